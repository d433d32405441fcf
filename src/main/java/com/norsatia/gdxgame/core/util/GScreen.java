/*
 * Ties each screen's lifecycle to the shared stage. show adds the key listener before init, and
 * hide removes it before dispose, so key callbacks reach the screen only between the two. render
 * clears to black, runs the screen's logic, then acts and draws the stage, so actors see the
 * changes made by run in the same frame.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * A screen of the game on {@link GStage}: showing it runs {@link #init()}, leaving it runs
 * {@link #dispose()}, each frame runs {@link #run()} and then the stage. While it is shown, the
 * stage's keys reach {@link #gKeyDown(int)} and {@link #gKeyUp(int)}.
 */
public abstract class GScreen implements Screen {

    /**
     * One listener per screen instance, so the add in show and the remove in hide always pair up.
     */
    private final InputListener keys = new InputListener() {
        @Override
        public boolean keyDown(InputEvent event, int keycode) {
            return gKeyDown(keycode);
        }

        @Override
        public boolean keyUp(InputEvent event, int keycode) {
            return gKeyUp(keycode);
        }
    };

    /** Builds the screen; runs on every entry, also when the screen shown is shown again. */
    public abstract void init();

    /** The screen's logic of one frame. */
    public abstract void run();

    @Override
    public void show() {
        GStage.getStage().addListener(keys);
        init();
    }

    @Override
    public void hide() {
        GStage.getStage().removeListener(keys);
        // Screen resources are released on every hide, not only when the application ends, which
        // is why init has to rebuild them on each entry.
        dispose();
    }

    @Override
    public void render(float delta) {
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        // run comes before act so that logic changes are applied before the actors update and
        // draw.
        run();
        Stage stage = GStage.getStage();
        stage.act(delta);
        stage.draw();
    }

    @Override
    public void resize(int width, int height) {
        // true moves the camera back to the middle of the 848×480 world, so a resize never shifts
        // the view.
        GStage.getStage().getViewport().update(width, height, true);
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Returns false by default, so a key goes unhandled; subclasses override this and return true
     * for keys they use.
     */
    public boolean gKeyDown(int keycode) {
        return false;
    }

    public boolean gKeyUp(int keycode) {
        return false;
    }

    /** Leaves this screen for s; s may be this screen, which then runs dispose() and init(). */
    public void setScreen(GScreen s) {
        ((Game) Gdx.app.getApplicationListener()).setScreen(s);
    }
}
