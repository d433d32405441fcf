/*
 * Extends the anchored image with up and down regions and an optional press listener that swaps
 * between them and tints the button. The listener calls the parent's setTextureRegion directly, so
 * a press changes only what is shown, while the overridden setTextureRegion replaces both regions
 * at once for callers. standOut adds a pulse that never ends.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

/**
 * A named image button. Its name is the actor name that listeners switch on. While pressed it
 * shows its down region and is tinted darker, unless setCanNotChangeColor(true) keeps its colour
 * (a locked button keeps its grey); on release it shows its up region and white again.
 */
public class MyImgButton extends MyImage {
    private static final float PRESSED = 0.8f;

    private TextureRegion up, down;
    private boolean canNotChangeColor;

    public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor) {
        this(up, down, x, y, name, anchor, true);
    }

    /** pressLook false: the button does not change its look itself (its own listener does). */
    public MyImgButton(TextureRegion up, TextureRegion down, float x, float y, String name, int anchor,
            boolean pressLook) {
        // The super constructor runs the overridden setTextureRegion before these fields are
        // assigned, which makes up and down both the up region; the next two lines then set them
        // properly.
        super(up, x, y, anchor);
        this.up = up;
        this.down = down;
        setName(name);
        if (pressLook) {
            addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    // Calling through super bypasses the override, which would overwrite up with
                    // the down region and lose the up look.
                    MyImgButton.super.setTextureRegion(MyImgButton.this.down);
                    if (!canNotChangeColor) {
                        // The alpha is kept, so a faded button stays faded while it is tinted to
                        // 80%.
                        setColor(PRESSED, PRESSED, PRESSED, getColor().a);
                    }
                    // Answering true makes the stage send this listener the matching touchUp.
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyImgButton.super.setTextureRegion(MyImgButton.this.up);
                    if (!canNotChangeColor) {
                        // The reset is always to white, so a colour set before the press is lost
                        // on release.
                        setColor(1, 1, 1, getColor().a);
                    }
                }
            });
        }
    }

    /** One region for both states. */
    public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
        this(region, region, x, y, name, anchor);
    }

    /** Changes the picture of both states. */
    @Override
    public void setTextureRegion(TextureRegion region) {
        up = down = region;
        super.setTextureRegion(region);
    }

    public void setCanNotChangeColor(boolean canNotChangeColor) {
        this.canNotChangeColor = canNotChangeColor;
    }

    /** Highlights the button: it swells to scale and back, about its centre, for as long as it lives. */
    public void standOut(float scale) {
        // The origin goes to the centre so the scale grows evenly; each half of the pulse lasts
        // 0.4 s. Calling this again adds a second forever action alongside the first.
        setOrigin(getWidth() / 2, getHeight() / 2);
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(scale, scale, 0.4f),
                Actions.scaleTo(1, 1, 0.4f))));
    }
}
