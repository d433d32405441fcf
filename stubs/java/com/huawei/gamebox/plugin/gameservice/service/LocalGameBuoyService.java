// Stand-in for the market app's buoy service (not rebuilt): the big buoy window's state and the red-dot news, answered to each request; a host binds it for "com.huawei.gamebox.GAME_BUOY_SERVICE".
package com.huawei.gamebox.plugin.gameservice.service;

import android.os.RemoteException;

import com.huawei.hms.game.ConnectionTaskRegistry;

import org.json.JSONException;
import org.json.JSONObject;

public class LocalGameBuoyService extends IGameBuoyService.Stub {
    private boolean bigBuoyShown;
    private boolean news;

    /** Marks whether the market has news for the player, which the red dot tells. */
    public synchronized void setNews(boolean news) {
        this.news = news;
    }

    public synchronized boolean isBigBuoyShown() {
        return bigBuoyShown;
    }

    @Override
    public void request(RequestInfo requestInfo, ICallback callback) throws RemoteException {
        String method = requestInfo.getMethod();
        try {
            JSONObject reply = new JSONObject();
            synchronized (this) {
                switch (method) {
                    case ConnectionTaskRegistry.SHOW_BIG_BUOY:
                        bigBuoyShown = true;
                        reply.put("retCode", 0);
                        break;
                    case ConnectionTaskRegistry.FINISH_BIG_BUOY:
                        // Closing the big window hands the small buoy back; then the client may unbind.
                        if (bigBuoyShown) {
                            bigBuoyShown = false;
                            callback.response(ConnectionTaskRegistry.BUOY_DIALOG_FINISHED, new JSONObject().put("retCode", 2).toString());
                        }
                        reply.put("retCode", 0);
                        break;
                    case ConnectionTaskRegistry.RED_INFO:
                        reply.put("isNeedRed", news ? 1 : 0);
                        break;
                    case ConnectionTaskRegistry.NEW_RED_NOTICE:
                        reply.put("hasNewRedNotice", news ? 1 : 0);
                        break;
                    default:
                        reply.put("retCode", 1).put("retDesc", "unknown method " + method);
                }
            }
            callback.response(method, reply.toString());
        } catch (JSONException e) {
            throw new RemoteException(e.getMessage());
        }
    }
}
