/*
 * Loads frame-animation packs into a static cache and hands their animations to actors. load()
 * parses a pack's script line by line into Anim and Frame records on top of a flipped atlas.
 * getAnimation() loads the pack on demand and looks up an animation by name. runInitScript() and
 * runFrameScript() pass the stored rows to the two parsers installed by the game. The cache and
 * parsers are static, so every actor shares them until unload().
 */
package com.norsatia.gdxgame.core.animation;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Frame-animation packs: animation/&lt;pack&gt;.pack, a flipped atlas, and animation/&lt;pack&gt;.txt, its
 * script (format in DEVELOPERS.md). A pack is loaded on first use if no one loaded it before.
 * The init parser gets each animation's init rows when an actor switches to it, the frame parser
 * each frame's rows when the frame shows.
 */
public class GAnimationManager {

    static final String PATH = "animation/";

    /**
     * Holds packs by name, shared by every actor, until unload() removes them.
     */
    private static final ObjectMap<String, Pack> packs = new ObjectMap<>();

    /**
     * While a parser is null, the rows it would receive are skipped.
     */
    private static GAnimationScriptParser initParser, frameParser;

    /** Reads an animation's script rows, e.g. {"area", "-20,-72,40,72"}. */
    public interface GAnimationScriptParser {
        void parse(Actor actor, String[][] script);
    }

    /** Told when an animation played once has shown its last frame. */
    public interface GAnimationCompleteListener {
        void complete(Actor actor);
    }

    public static void setInitParser(GAnimationScriptParser parser) {
        initParser = parser;
    }

    public static void setFrameParser(GAnimationScriptParser parser) {
        frameParser = parser;
    }

    /**
     * Does nothing if the pack is cached, so calling it before every lookup is cheap.
     */
    public static void load(String pack) {
        if (packs.containsKey(pack)) {
            return;
        }
        // The atlas is loaded flipped (true) to match the y-down stage.
        TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(PATH + pack + ".pack"), true);
        Pack p = new Pack(atlas);
        Anim anim = null;
        // Each line attaches to the latest anim, or to the latest frame for script lines. So an
        // anim line must come before its init and frame lines, and a frame before its script
        // lines.
        for (String line : Gdx.files.internal(PATH + pack + ".txt").readString("UTF-8").split("\n")) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\s+", 3);
            switch (f[0]) {
                case "anim":
                    // Starts a new Anim whose third field is its frame duration.
                    anim = new Anim(Float.parseFloat(f[2]));
                    p.anims.put(f[1], anim);
                    break;
                case "init":
                    anim.init.add(new String[]{f[1], f[2]});
                    break;
                case "frame":
                    String[] o = f[2].split("\\s+");
                    TextureRegion region = atlas.findRegion(f[1]);
                    if (region == null) {
                        // A missing region fails the whole load rather than leaving a frame with
                        // no image.
                        throw new GdxRuntimeException("No region " + f[1] + " in " + pack + ".pack");
                    }
                    anim.frames.add(new Frame(region, Float.parseFloat(o[0]), Float.parseFloat(o[1])));
                    break;
                case "script":
                    anim.frames.peek().script.add(new String[]{f[1], f[2]});
                    break;
                default:
                    throw new GdxRuntimeException("Bad line in " + pack + ".txt: " + line);
            }
        }
        // The pack is cached only after the whole file has parsed, so a load that throws leaves
        // nothing cached under that name.
        packs.put(pack, p);
    }

    /**
     * Anims already handed out still point at this atlas's regions, so unload a pack only when no
     * actor plays it.
     */
    public static void unload(String pack) {
        Pack p = packs.remove(pack);
        if (p != null) {
            p.atlas.dispose();
        }
    }

    /**
     * Loads the pack if needed, then throws rather than return null for an unknown name.
     */
    static Anim getAnimation(String pack, String name) {
        load(pack);
        Anim anim = packs.get(pack).anims.get(name);
        if (anim == null) {
            throw new GdxRuntimeException("No animation " + name + " in " + pack + ".txt");
        }
        return anim;
    }

    static void runInitScript(Actor actor, Anim anim) {
        // toArray(String[].class) yields the String[][] the parser takes. An animation with no
        // rows makes no call.
        if (initParser != null && anim.init.size > 0) {
            initParser.parse(actor, anim.init.toArray(String[].class));
        }
    }

    static void runFrameScript(Actor actor, Frame frame) {
        if (frameParser != null && frame.script.size > 0) {
            frameParser.parse(actor, frame.script.toArray(String[].class));
        }
    }

    private static final class Pack {
        final TextureAtlas atlas;
        final ObjectMap<String, Anim> anims = new ObjectMap<>();

        Pack(TextureAtlas atlas) {
            this.atlas = atlas;
        }
    }

    static final class Anim {
        /**
         * Frame duration in the same unit as the delta passed to act, used by GSimpleAnimation to
         * advance frames.
         */
        final float frameDuration;
        final Array<String[]> init = new Array<>();
        final Array<Frame> frames = new Array<>();

        Anim(float frameDuration) {
            this.frameDuration = frameDuration;
        }
    }

    static final class Frame {
        final TextureRegion region;
        /** The point of the frame that lies on the actor's position. */
        final float ox, oy;
        final Array<String[]> script = new Array<>();

        Frame(TextureRegion region, float ox, float oy) {
            this.region = region;
            this.ox = ox;
            this.oy = oy;
        }
    }
}
