/*
 * Wraps one lazily made libGDX AssetManager behind static methods that take bare names. GRes turns
 * each name into a full path. load() queues an asset for update(), and get() finishes loading it
 * on the spot. Textures are flipped by hand and cached as regions. The particle atlas is loaded
 * before any effect that draws from it.
 */
package com.norsatia.gdxgame.core.util;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader.BitmapFontParameter;
import com.badlogic.gdx.assets.loaders.ParticleEffectLoader.ParticleEffectParameter;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader.TextureAtlasParameter;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * The game's one asset manager (internal files). Names are bare ("public.pack"); the folder comes
 * from {@link GRes}. A get loads the asset at once if it is not loaded yet; a load queues it for
 * {@link #update()}. Atlases, fonts and particle images are flipped for the y-down stage.
 */
public class GAssetsManager {

    /** The atlas of the particle images (texture/particle.pack). */
    private static final String PARTICLE_ATLAS = "particle.pack";

    /**
     * Made on first use by manager(), so no other method needs to check for null.
     */
    private static AssetManager manager;
    /**
     * Whole-texture regions by bare name, flipped once; unloadTexture() drops the entry with the
     * texture.
     */
    private static final ObjectMap<String, TextureRegion> regions = new ObjectMap<>();

    private static AssetManager manager() {
        if (manager == null) {
            manager = new AssetManager();
        }
        return manager;
    }

    private static <T> void load(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
        // The contains() check covers loaded and queued assets. Each path is held at most once, so
        // a single unload() frees it however often it was loaded.
        if (!manager().contains(path)) {
            manager().load(path, type, parameter);
        }
    }

    private static <T> T get(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
        // Blocks until this asset is loaded.
        if (!manager().isLoaded(path)) {
            load(path, type, parameter);
            manager().finishLoadingAsset(path);
        }
        return manager().get(path, type);
    }

    private static void unload(String path) {
        // Unloading a path that was never loaded is ignored.
        if (manager().contains(path)) {
            manager().unload(path);
        }
    }

    private static BitmapFontParameter flippedFont() {
        BitmapFontParameter p = new BitmapFontParameter();
        p.flip = true;
        return p;
    }

    private static ParticleEffectParameter particleParameter() {
        ParticleEffectParameter p = new ParticleEffectParameter();
        // Points the effect's emitters at images in the particle atlas instead of separate files.
        p.atlasFile = GRes.getTexturePath(PARTICLE_ATLAS);
        return p;
    }

    /** Whether the asset at this full path (a GRes path) is loaded. */
    public static boolean isLoaded(String path) {
        return manager().isLoaded(path);
    }

    /** Loads the next queued assets; true when the queue is done. */
    public static boolean update() {
        return manager().update();
    }

    /** Loading progress of the queue, 0 to 100. */
    public static float getProgress() {
        // AssetManager reports 0 to 1; this scales it to 0 to 100.
        return manager().getProgress() * 100;
    }

    public static boolean isFinished() {
        return manager().isFinished();
    }

    public static void loadTextureAtlas(String name) {
        // TextureAtlasParameter(true) loads the atlas flipped for the y-down stage.
        load(GRes.getTexturePath(name), TextureAtlas.class, new TextureAtlasParameter(true));
    }

    public static TextureAtlas getTextureAtlas(String name) {
        return get(GRes.getTexturePath(name), TextureAtlas.class, new TextureAtlasParameter(true));
    }

    public static void unloadTextureAtlas(String name) {
        unload(GRes.getTexturePath(name));
    }

    public static void loadBitmapFont(String name) {
        load(GRes.getFontPath(name), BitmapFont.class, flippedFont());
    }

    public static BitmapFont getBitmapFont(String name) {
        return get(GRes.getFontPath(name), BitmapFont.class, flippedFont());
    }

    public static void unloadFont(String name) {
        unload(GRes.getFontPath(name));
    }

    /** A single image of texture/ as a whole, flipped region. */
    public static TextureRegion getTextureRegion(String name) {
        TextureRegion region = regions.get(name);
        // The cached region is rebuilt if its texture was unloaded by another path, so it never
        // refers to a disposed texture.
        if (region == null || !isLoaded(GRes.getTexturePath(name))) {
            region = new TextureRegion(get(GRes.getTexturePath(name), Texture.class, null));
            // Plain textures load unflipped, so the region is flipped vertically here.
            region.flip(false, true);
            regions.put(name, region);
        }
        return region;
    }

    public static void unloadTexture(String name) {
        // The region is dropped first so the next getTextureRegion() builds it from a fresh
        // texture.
        regions.remove(name);
        unload(GRes.getTexturePath(name));
    }

    public static Sound getSound(String name) {
        return get(GRes.getSoundPath(name), Sound.class, null);
    }

    public static void unloadSound(String name) {
        unload(GRes.getSoundPath(name));
    }

    /** Queues a particle effect of particle/, after its flipped images (particle.pack). */
    public static void loadParticleEffect(String name) {
        // The flipped atlas is queued first, so the atlas held at that path is the flipped one the
        // effect's images come from.
        loadTextureAtlas(PARTICLE_ATLAS);
        load(GRes.getParticlePath(name), ParticleEffect.class, particleParameter());
    }

    public static ParticleEffect getParticleEffect(String name) {
        // The atlas is made ready before the effect, for the same reason as in
        // loadParticleEffect().
        getTextureAtlas(PARTICLE_ATLAS);
        return get(GRes.getParticlePath(name), ParticleEffect.class, particleParameter());
    }

    public static void unloadParticleEffect(String name) {
        // Only the effect is unloaded; the particle atlas stays, since other effects share it.
        unload(GRes.getParticlePath(name));
    }

    /**
     * The atlas spine/&lt;name&gt;.atlas of a skeleton. It is not flipped: the skeleton flips itself
     * (setFlipY), and that flip turns its images too.
     */
    public static TextureAtlas getSpineTextureAtlas(String name) {
        // The name is given without ".atlas"; the extension is added here.
        return get(GRes.getSpinePath(name + ".atlas"), TextureAtlas.class, null);
    }

    /** Unloads a skeleton's atlas, named with its extension ("yaojiang.atlas"). */
    public static void unloadSpineTexturleAtlas(String atlasName) {
        unload(GRes.getSpinePath(atlasName));
    }
}
