/*
 * Builds a scrolling map background as a scene2d group from the element list that MyData.bgData
 * holds for one id: still images, animated sprites and particle effects, each repeated loopNum
 * times and given a forever-repeating horizontal move. loadData must run before init, because init
 * picks its atlas from the fields that loadData fills according to MyRank.tempBgIndex. freeMapbg
 * takes down what init built: it returns pooled children, frees the particles, unloads the
 * animation pack and unloads the atlas set for the current tempBgIndex, so that index must still
 * match the one used by loadData.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RepeatAction;
import com.badlogic.gdx.utils.SnapshotArray;
import com.norsatia.gdxgame.core.animation.GAnimationManager;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSprite;
import com.norsatia.gdxgame.core.exSprite.particle.GParticleSystem;
import com.norsatia.gdxgame.core.util.GAssetsManager;
import com.norsatia.gdxgame.core.util.GGroupEx;
import com.norsatia.gdxgame.gameLogic.scene.MyRank;

public class MyMapBackground extends GGroupEx {
    /**
     * Atlas chosen by init for the current id; image elements look up their regions here.
     */
    private TextureAtlas bgAtlas;
    private TextureAtlas bgAtlasSky;
    private TextureAtlas bgAtlas1;
    private TextureAtlas bgAtlas2;
    private TextureAtlas bgAtlas3;
    private TextureAtlas bgAtlas4;
    private TextureAtlas bgAtlas5;
    private TextureAtlas bgAtlas6;
    private TextureAtlas bgAtlas7;
    private TextureAtlas bgAtlas8;
    private TextureAtlas bgAtlas9;
    /**
     * Element type codes, compared with each bgElement's type in init; any other type adds
     * nothing.
     */
    private static final byte BG_IMAGE = 0;
    private static final byte BG_ANIMATION = 1;
    private static final byte BG_PARTICLE = 2;

    /**
     * Pack loaded by the most recent animation element in init, kept so free and freeMapbg can
     * unload it; each later animation element overwrites it.
     */
    private String bgAnimationPack;
    /**
     * Created anew on every init; particle elements are placed in it, and its own loop action
     * moves all of them together.
     */
    private GEffectGroup particleGroup;
    private int id;
    public MyMapBackground(){
        super();
    }
    /**
     * Moves the actor to whichX over length seconds, snaps it back to NowX at once, and repeats
     * forever. For example, with x=0, loopLength=800 and j=1, the copy starts at -800, slides to
     * 0, then jumps back to -800.
     */
    private Action getLoopAction(float whichX,float NowX,float y,float length) {
        return Actions.repeat(RepeatAction.FOREVER, Actions.sequence(Actions.moveTo(whichX,y,length),Actions.moveTo(NowX,y,0)));
    }

    @Override
    public void free() {
        // Detaches all children and unloads the animation pack; the texture atlases stay loaded.
        clearChildren();
        if(bgAnimationPack!=null){
            GAnimationManager.unload(bgAnimationPack);
            bgAnimationPack=null;
        }
    }

    public void freeMapbg() {

        imgNum=0;
        spriteNum=0;
        // Each handled branch steps i back by one, so that once the freed child has left the
        // array, the child that moved into index i is not skipped; children of other classes stay
        // and are passed over.
        SnapshotArray<Actor> temp = getChildren();
        for(int i=0;i<temp.size;i++){
            if(temp.get(i).getClass() ==MyPoolImage.class){

                ((MyPoolImage)temp.get(i)).free();
                i--;
                imgNum++;
            }else if(temp.get(i).getClass() ==MyPoolSprite.class){
                ((MyPoolSprite)temp.get(i)).free();
                i--;
                spriteNum++;
            }else if(temp.get(i).getClass() ==GGroupEx.class){
                GGroupEx gr = (GGroupEx)temp.get(i);
                gr.clear();
                gr.remove();
                i--;
                groupNum++;
            }

        }
        // Particle sprites are freed one by one before the group itself is cleared and detached.
        for(int i=0;i< particleGroup.getChildren().size;i++){
            ((GParticleSprite)particleGroup.getChildren().get(i)).free();
        }
        particleGroup.clear();
        particleGroup.remove();
        // Stops this group's own actions and detaches it from its parent before the assets it
        // draws from are released.
        this.clearActions();
        this.clear();
        this.remove();
        this.clearChildren();

    if(bgAnimationPack!=null){
        GAnimationManager.unload(bgAnimationPack);
        bgAnimationPack = null;
    }
    // Unloads by the current MyRank.tempBgIndex, not by the id given to init.
    unLoadTextureAltas();
    }

    /**
     * Counts of images, sprites and plain groups found in the last freeMapbg pass.
     */
    int imgNum;
    int spriteNum;
    int groupNum;

    public int getId() {
        return id;
    }

    /**
     * Id is the index into MyData.bgData and also selects the atlas through the switch below.
     */
    public void init(final int Id){
        id=Id;
        System.out.println(id+"id");
        MyData.BGData data;
        System.out.println((MyData.bgData == null)+"sssssssssss");

            data = MyData.bgData.get(id);

        particleGroup=new GEffectGroup();
        // Ids 0-5 map to bgAtlas1-6, 6 maps to the sky atlas, and 7-9 map to bgAtlas7-9; an id
        // whose set loadData did not fill leaves bgAtlas null.
        switch(id){
            case 0:bgAtlas=bgAtlas1;break;
            case 1:bgAtlas=bgAtlas2;break;
            case 2:bgAtlas=bgAtlas3;break;
            case 3:bgAtlas=bgAtlas4;break;
            case 4:bgAtlas=bgAtlas5;break;
            case 5:bgAtlas=bgAtlas6;break;
            case 6:bgAtlas=bgAtlasSky;break;
            case 7:bgAtlas=bgAtlas7;break;
            case 8:bgAtlas=bgAtlas8;break;
            case 9:bgAtlas=bgAtlas9;break;
        }
        for(int i=0;i<data.bgElement.length;i++) {
            int type = data.bgElement[i].type;
            int loopLength = data.bgElement[i].loopLength;
            int loopNum = data.bgElement[i].loopNum;
            float loopTime = data.bgElement[i].loopTime;
            float x = data.bgElement[i].x;
            float y = data.bgElement[i].y;
            String imageName = data.bgElement[i].imageName;
            switch (type) {
                case BG_IMAGE:

                    // Copy j sits loopLength*j to the left of x and travels one loopLength to the
                    // right, so the copies tile the strip end to end.
                    for (int j=0;j <loopNum;j++){
                        MyPoolImage pi= MyPoolImage.getInstance(bgAtlas.findRegion(imageName), x -j* loopLength, y, 0, null,0);
                            pi.addAction(getLoopAction(x - j * loopLength + loopLength,x-j*loopLength, y,loopTime));
                            this.addActor(pi);
                    }
                    break;
                case BG_ANIMATION:
                    bgAnimationPack=data.animationPack;
                    // The pack is loaded before any sprite asks for its animations.
                    GAnimationManager.load(bgAnimationPack);

                    for (int j = 0; j < loopNum; j++) {
                            MyPoolSprite ps =MyPoolSprite.getInstance(bgAnimationPack, imageName, x - j * loopLength, y, null, -1);
                            ps.addAction(getLoopAction(x - j * loopLength + loopLength,x-j*loopLength,y,loopTime));
                            this.addActor(ps);
                    }
                    break;
                case BG_PARTICLE:
                    // Particle elements are skipped entirely when isFluency is true; in that case
                    // the particle group is never added.
                    if(!MyData.gameData.isFluency()){
                    // A zero loopLength leaves the group still; otherwise the whole group slides
                    // from 0 to loopLength on x and snaps back.
                    if(loopLength!=0) {
                        Action a = getLoopAction(loopLength, 0, 0, loopTime);
                        particleGroup.addAction(a);
                    }
                    for (int j = 0; j < loopNum; j++) {
                        GParticleSystem ps = new GParticleSystem(imageName + ".p", "particle.pack", 5, 20);
                        ps.setToAdditiveGroup(true);
                        ps.setLoop(true);
                        ps.create(x-j*loopLength,y,particleGroup);
                    }
                        this.addActor(particleGroup);}
                    break;
            }
        }
    }

    public void run() {}

    /**
     * Loads one of three atlas sets by MyRank.tempBgIndex; index 6, or any other value, loads only
     * the sky atlas.
     */
    public void loadData(){
        switch (MyRank.tempBgIndex){
            case 0:case 1:case 2:
                this.bgAtlas1 = GAssetsManager.getTextureAtlas("bg1.pack");
                this.bgAtlas2 = GAssetsManager.getTextureAtlas("bg2.pack");
                this.bgAtlas3 = GAssetsManager.getTextureAtlas("bg3.pack");
                break;
            case 3:case 4:case 5:
                this.bgAtlas4 = GAssetsManager.getTextureAtlas("bg4.pack");
                this.bgAtlas5 = GAssetsManager.getTextureAtlas("bg5.pack");
                this.bgAtlas6 = GAssetsManager.getTextureAtlas("bg6.pack");
                break;
            case 7:case 8:case 9:
                this.bgAtlas7 = GAssetsManager.getTextureAtlas("bg7.pack");
                // bgAtlas8 is filled from bg9.pack and bgAtlas9 from bg8.pack, so id 8 draws from
                // bg9.pack.
                this.bgAtlas8 = GAssetsManager.getTextureAtlas("bg9.pack");
                this.bgAtlas9 = GAssetsManager.getTextureAtlas("bg8.pack");
                break;
        }
        // The sky atlas is fetched for every index.
        this.bgAtlasSky=GAssetsManager.getTextureAtlas("bgsky.pack");
    }
    /**
     * The pack names here mirror loadData per index; bgsky.pack is not unloaded here, only its
     * field is cleared.
     */
    public void unLoadTextureAltas(){
        switch (MyRank.tempBgIndex){
            case 0:case 1:case 2:
                GAssetsManager.unloadTextureAtlas("bg1.pack");
                GAssetsManager.unloadTextureAtlas("bg2.pack");
                GAssetsManager.unloadTextureAtlas("bg3.pack");
                break;
            case 3:case 4:case 5:
                GAssetsManager.unloadTextureAtlas("bg4.pack");
                GAssetsManager.unloadTextureAtlas("bg5.pack");
                GAssetsManager.unloadTextureAtlas("bg6.pack");
                break;
            case 7:case 8:case 9:
                GAssetsManager.unloadTextureAtlas("bg7.pack");
                GAssetsManager.unloadTextureAtlas("bg9.pack");
                GAssetsManager.unloadTextureAtlas("bg8.pack");
                break;
        }
        // All atlas fields are cleared whichever set was unloaded, so init must be preceded by
        // loadData again.
        this.bgAtlas1 =null;
               this.bgAtlas2 =null;
               this.bgAtlas3 =null;
               this.bgAtlas4 =null;
               this.bgAtlas5 =null;
               this.bgAtlas6 =null;
               this.bgAtlas7 =null;
               this.bgAtlas8 =null;
               this.bgAtlas9 =null;
               this.bgAtlasSky =null;
    }


}
