// Stand-in for the mobile-services core app: carries each TaskApiCall to the in-process stand-in service for its uri ("game.*", "iap.*", "pay.*") and hands the reply to the call's doExecute. Nothing goes over the network.
package com.huawei.hms.common.internal;

import android.os.Parcelable;
import android.text.TextUtils;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.iap.LocalPurchaseService;
import com.huawei.hms.jos.games.LocalGameService;

import org.json.JSONException;
import org.json.JSONObject;

public final class LocalHmsCore {
    /** Status code of a call whose uri no stand-in service answers. */
    public static final int API_NOT_FOUND = 404;

    /** Error code of a request that is not a JSON object. */
    public static final int BAD_REQUEST = 400;

    /** A stand-in service: answers one request from the request and its own state. */
    public interface Service {
        Reply answer(String uri, JSONObject request) throws JSONException;
    }

    /** A service's answer: error code 0 for success, the JSON body and an optional Intent. */
    public static final class Reply {
        final ResponseErrorCode code;
        final String body;

        public Reply(int errorCode, String reason, String body, Parcelable parcelable) {
            this.code = new ResponseErrorCode(0, errorCode, reason, parcelable);
            this.body = body;
        }

        public static Reply ok(Object body) {
            return new Reply(0, "success", String.valueOf(body), null);
        }

        public static Reply fail(int errorCode, String reason) {
            return new Reply(errorCode, reason, null, null);
        }
    }

    private LocalHmsCore() {
    }

    private static Service serviceFor(String uri) {
        if (uri == null) {
            return null;
        }
        if (uri.startsWith("game.")) {
            return LocalGameService.get();
        }
        if (uri.startsWith("iap.") || uri.startsWith("pay.")) {
            return LocalPurchaseService.get();
        }
        return null;
    }

    /** Runs the call at once: the returned task is complete unless the call leaves it pending. */
    public static <C, R> Task<R> execute(C client, TaskApiCall<C, R> call) {
        TaskCompletionSource<R> source = new TaskCompletionSource<>();
        Service service = serviceFor(call.getUri());
        ResponseErrorCode code;
        String body = null;
        if (service == null) {
            code = new ResponseErrorCode(API_NOT_FOUND, API_NOT_FOUND, "no service for " + call.getUri(), null);
        } else {
            try {
                String json = call.getRequestJson();
                Reply reply = service.answer(call.getUri(), new JSONObject(TextUtils.isEmpty(json) ? "{}" : json));
                code = reply.code;
                body = reply.body;
            } catch (JSONException e) {
                code = new ResponseErrorCode(0, BAD_REQUEST, "request is not a JSON object", null);
            }
        }
        call.doExecute(client, code, body, source);
        return source.getTask();
    }
}
