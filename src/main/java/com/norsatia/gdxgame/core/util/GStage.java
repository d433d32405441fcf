/*
 * Creates one Stage on first use, with a y-down 848×480 camera stretched to the window. It adds
 * one GLayerGroup per GLayer in declaration order and makes the stage the input processor. Every
 * accessor goes through getStage, so the stage and its layers always exist before a layer is
 * touched. A layer group can be paused to stop its actors' act while they are still drawn.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.viewport.StretchViewport;

import java.util.Comparator;

/**
 * The one stage of the game, 848×480 with y growing downward, made on first use. It holds one
 * group per {@link GLayer}, in the layers' order, and is the input processor.
 */
public class GStage {

    /**
     * World size in stage units; StretchViewport scales it to any window, so a window of another
     * shape distorts the picture.
     */
    public static final int WIDTH = 848, HEIGHT = 480;

    /** Reset by the level around the boss-kill slow-down. */
    public static float bossDeathDelta, delayTime;

    private static Stage stage;
    /**
     * Indexed by GLayer ordinal; null until getStage first runs.
     */
    private static GLayerGroup[] layers;

    /** A layer's group; a paused layer does not act. */
    public static class GLayerGroup extends Group {
        /**
         * Only act is skipped, so draw and hit still run and a paused layer stays visible and
         * touchable.
         */
        private boolean pause;

        public void setPause(boolean pause) {
            this.pause = pause;
        }

        @Override
        public void act(float delta) {
            if (!pause) {
                super.act(delta);
            }
        }
    }

    public static Stage getStage() {
        if (stage == null) {
            OrthographicCamera camera = new OrthographicCamera();
            // true makes y grow downward, with (0,0) at the top left.
            camera.setToOrtho(true, WIDTH, HEIGHT);
            stage = new Stage(new StretchViewport(WIDTH, HEIGHT, camera));
            layers = new GLayerGroup[GLayer.values().length];
            for (GLayer l : GLayer.values()) {
                layers[l.ordinal()] = new GLayerGroup();
                layers[l.ordinal()].setName(l.name());
                // Groups are added in ordinal order, so later layers draw on top and are hit
                // first.
                stage.addActor(layers[l.ordinal()]);
            }
            // Set only when the stage is first made; any processor set earlier is replaced.
            Gdx.input.setInputProcessor(stage);
        }
        return stage;
    }

    public static GLayerGroup getLayer(GLayer layer) {
        // Called for its side effect, so that layers is filled before it is indexed.
        getStage();
        return layers[layer.ordinal()];
    }

    public static void addToLayer(GLayer layer, Actor actor) {
        getLayer(layer).addActor(actor);
    }

    public static void removeActor(GLayer layer, Actor actor) {
        getLayer(layer).removeActor(actor);
    }

    public static void clearLayer(GLayer layer) {
        // clearChildren removes only the actors; the layer group keeps its own listeners, actions
        // and pause flag.
        getLayer(layer).clearChildren();
    }

    public static void clearAllLayers() {
        for (GLayer l : GLayer.values()) {
            clearLayer(l);
        }
    }

    /** Re-orders the group's children, and so their draw order. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Actor> void sort(Group group, Comparator<T> comparator) {
        // The cast drops the generics: every child must be a T or the comparator throws
        // ClassCastException. The sorted order becomes the draw order.
        group.getChildren().sort((Comparator) comparator);
    }
}
