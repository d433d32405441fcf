/*
 * Pools GParticleSprite instances made from one particle effect loaded through GAssetsManager,
 * placing each created sprite in a given group and tracking live sprites in buff. Every instance
 * registers itself in a static table, and updateParticleSystem walks that table to detach finished
 * sprites and return them to their pool. When isCloseSpriteTransform is set, create turns
 * transform and additive blending off on each sprite and free turns them back on before the sprite
 * is pooled. dispose unregisters the system and disposes its live sprites and the effect template.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.Pool;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.util.GAssetsManager;

public class MyParticleSystem extends Pool<GParticleSprite> implements Disposable{
    /**
     * Shared by every instance; entries are removed only in dispose.
     */
    private static Array<MyParticleSystem> particleManagerTable = new Array<>();
    private boolean isCloseSpriteTransform;
    /**
     * Sprites handed out by create that have not yet been freed.
     */
    private Array<GParticleSprite> buff = new Array<>();
    private Group group;
    public MyParticleSystem(String effectPath,Group g){
        this(effectPath,g,true);
    }
    public MyParticleSystem(String effectPath,Group g,boolean isCloseSpriteTransform){
        // libGDX Pool arguments: initial capacity 5, and at most 20 free sprites kept.
        super(5, 20);
        group = g;
        this.isCloseSpriteTransform = isCloseSpriteTransform;
        effectSample = GAssetsManager.getParticleEffect(effectPath);
        for(ParticleEmitter e : effectSample.getEmitters()){
            for(Sprite s : e.getSprites()){
            // The flip check leaves a sprite that is already flipped as it is, so it is not
            // flipped back.
            if(!s.isFlipY()){
                s.flip(false, true);
            }
            }
        }
        particleManagerTable.add(this);
    }
    /**
     * Template that every pooled sprite is built from.
     */
    private final ParticleEffect effectSample;

    @Override
    protected GParticleSprite newObject() {
        return new GParticleSprite(effectSample);
    }

    /**
     * Completed sprites are detached from the group and from buff before going back to the pool.
     */
    private void update(){
        for(GParticleSprite p: buff){
            if(p.isComplete()){
                group.removeActor(p);
                p.remove();
                buff.removeValue(p, true);
                free(p);
            }
        }
    }
    public static void updateParticleSystem(){
        for(MyParticleSystem manager : particleManagerTable){
            manager.update();
        }
    }

    @Override
    public void clear(){
        for(GParticleSprite p:buff){
            p.remove();
            free(p);
            group.removeActor(p);
        }
        buff.clear();
    }

    public void setTransform(boolean l){group.setTransform(l);}

    @Override
    public GParticleSprite obtain() {
        return super.obtain();
    }

    /**
     * The interactable flag is ignored.
     */
    public GParticleSprite create(float x,float y,boolean interactable){
        return create(x,y);
    }

    public GParticleSprite create(float x,float y){
        GParticleSprite p = obtain();
        group.addActor(p);
        // Reset runs after the sprite joins the group, so a reused sprite starts its effect over.
        p.reset();
        buff.add(p);
        if(isCloseSpriteTransform){
            p.setTransform(false);
            p.setAdditive(false);
        }
        p.setPosition(x, y);
        return p;
    }
    @Override
    public void free(GParticleSprite object) {
        if(object == null) return;
        object.setTransform(true);
        object.setAdditive(true);
        super.free(object);
    }

    public void setLoop(boolean loop){
        // Sets continuous on the template's emitters.
        for(ParticleEmitter e : effectSample.getEmitters()){
            e.setContinuous(loop);
        }
    }

    @Override
    public void dispose() {
        particleManagerTable.removeValue(this, true);
        // buff is emptied before clear() runs, so the disposed sprites are not returned to the
        // pool.
        for(GParticleSprite gps : buff){
            gps.dispose();
        }
        buff.clear();
        effectSample.dispose();
        clear();
    }

}
