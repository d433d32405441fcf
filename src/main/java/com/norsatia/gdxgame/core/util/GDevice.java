/*
 * Sends the back, Escape, menu and chosen custom keys from the stage to one handler object.
 * setDeviceKeyListener asks the input to catch back and menu, then swaps the single stage listener
 * kept in installed for a new one. The new listener checks back and Escape first, then menu, then
 * the custom keys in array order. It goes through GStage.getStage, which creates the stage on
 * first use.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

/** The device keys: back (and Escape on the desktop), menu and the screen's own keys. */
public class GDevice {

    /**
     * The listener now on the stage, kept so the next call can remove it; only one is installed at
     * a time.
     */
    private static InputListener installed;

    /** Handlers of the device keys. */
    public static abstract class GDeviceKeyListener {

        /** The two flags of the callers; nothing in the game reads them. */
        public GDeviceKeyListener(boolean flag1, boolean flag2) {
        }

        public abstract void runBackKey();

        public abstract void runMenuKey();

        public abstract void runCustomKey(int keyCode);
    }

    /** Sends the device keys and customKeys to listener, in place of the listener set before. */
    public static void setDeviceKeyListener(final int[] customKeys, final GDeviceKeyListener listener) {
        // Catching back and menu stops the platform from acting on them itself, so they reach the
        // stage as key events.
        Gdx.input.setCatchKey(Keys.BACK, true);
        Gdx.input.setCatchKey(Keys.MENU, true);
        if (installed != null) {
            GStage.getStage().removeListener(installed);
        }
        installed = new InputListener() {
            @Override
            public boolean keyDown(InputEvent event, int keycode) {
                // Escape is treated as back, so the desktop has a back key.
                if (keycode == Keys.BACK || keycode == Keys.ESCAPE) {
                    listener.runBackKey();
                    return true;
                }
                if (keycode == Keys.MENU) {
                    listener.runMenuKey();
                    return true;
                }
                // customKeys is read on every key press, not copied, so later changes to the array
                // take effect; a matched key returns true to mark the event handled.
                for (int key : customKeys) {
                    if (key == keycode) {
                        listener.runCustomKey(keycode);
                        return true;
                    }
                }
                // Keys that match nothing are reported as not handled.
                return false;
            }
        };
        GStage.getStage().addListener(installed);
    }
}
