/*
 * Draws a non-negative integer as a row of digit images cut from one strip of len equal-width
 * cells, where cell i shows digit i. Each draw splits the number into digits and places them by
 * the anchor, with spacing added between digits. setNum clamps negative values to 0, so the digit
 * arithmetic only ever sees values of 0 or more.
 */
package com.norsatia.gdxgame.gameLogic;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class MyNumber extends MyImage{
    /**
     * Index equals digit value, so the strip must hold at least 10 cells for every digit to be
     * drawn.
     */
    TextureRegion[] numbers;
    private int num;
    /**
     * Cell width is the strip width divided by the cell count; a strip 200 px wide with len 10
     * gives 20 px cells.
     */
    private int sizeX,sizeY,sizeW,sizeH;
    private float spacing;
    public MyNumber(TextureRegion t,float x,float y,int a,float spacing,int num,int len) {
        super(t, x, y, a);
        init(t,spacing,num,len);
    }

    public MyNumber(TextureRegion t, float x, float y, int a, float spacing, int num, int len, boolean simpleTransform) {
        super(t, x, y, a, simpleTransform);
        init(t,spacing,num,len);
    }

    private void init(TextureRegion t,float spacing,int num,int len){
        Texture p = t.getTexture();
        this.numbers = new TextureRegion[len];
        this.sizeX = t.getRegionX();
        this.sizeY = t.getRegionY()-t.getRegionHeight();
        // Integer division drops leftover pixels at the right end of the strip.
        this.sizeW = t.getRegionWidth()/numbers.length;
        this.sizeH = t.getRegionHeight();

        for(int i = 0; i < numbers.length; i++){
            numbers[i] = new TextureRegion(p, sizeX + sizeW * i, sizeY, sizeW, sizeH);
            // Each cell is flipped vertically once, when it is built.
            numbers[i].flip(false,true);
        }
        setNum(num);
        this.spacing = spacing;
    }
    //textureRegion参数的数字图需要全部数字整合在一起，例如：0,1,2排列起来的图
    public MyNumber(String pack, float x, float y, int a, float spacing,int num,int len){
        super(pack,x,y,a);
        TextureRegion[] ts = new TextureRegion[len];
        Texture p = getTextureRegion().getTexture();
        // This constructor slices the whole texture from its origin, not only the named region.
        this.sizeW = p.getWidth()/ts.length;
        sizeH = p.getHeight();
        for(int i = 0;i < ts.length;i++){
            ts[i] = new TextureRegion(p,sizeW * i,0,sizeW,sizeH);
            ts[i].flip(false,true);
        }
        this.numbers = ts;
        setNum(num);
        this.spacing = spacing;
    }

    @Override
    public void draw(Batch batch, float alpha) {
        // Digits are stored least significant first: 305 gives {5,0,3}. The do-while makes 0 yield
        // a single digit.
        int[] nums;
        int len = 0;
        int a = num;
        do{
            a /= 10;
            len++;
        }while (a > 0);
        nums = new int[len];
        a = num;
        for(len = 0;;){
            nums[len++] = a % 10;
            a /= 10;
            if(a <= 0){
                break;
            }
        }
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * alpha);
        // anchor values: 0 top, 1 bottom, 2 top left, 3 bottom left, 4 center
        switch(getAnchor()){
            case 0:
                // The loop runs from the last stored digit, so the most significant digit is drawn
                // first. With 305, a 20 px cell and spacing 2, anchor 0 places digits at x+0, x+22
                // and x+44.
                for(int i = nums.length;i > 0;i--){
                    batch.draw(numbers[nums[i - 1]], this.getX() + (nums.length - 1) * sizeW - sizeW * (i - 1) + spacing * (nums.length - i), this.getY());
                }
                break;
            case 1:
                for(int i = nums.length;i > 0;i--){
                    batch.draw(numbers[nums[i - 1]], this.getX() + (nums.length - 1) * sizeW - sizeW * (i - 1) + spacing * (nums.length - i), this.getY() - sizeH);
                }
                break;
            case 2:
                // Anchors 2 and 3 shift leftward by cell widths: for 305 with a 20 px cell and
                // spacing 2, the digits land at x-40, x-18 and x+4.
                for(int i = nums.length;i > 0;i--){
                    batch.draw(numbers[nums[i - 1]], this.getX()  - sizeW * (i - 1) + spacing * (nums.length - i), this.getY());
                }
                break;
            case 3:
                for(int i = nums.length;i > 0;i--){
                    batch.draw(numbers[nums[i - 1]], this.getX()  - sizeW * (i - 1) + spacing * (nums.length - i), this.getY() - sizeH);
                }
                break;
            case 4:
                for(int i = nums.length;i > 0;i--){
                    // Centres the digits on x when spacing is 0: three 20 px digits start at x-30.
                    // The halves use int division; an anchor outside 0-4 draws nothing.
                    batch.draw(numbers[nums[i - 1]], ((nums.length - 1) * sizeW / 2) + this.getX() - sizeW / 2  - sizeW * (i - 1) + spacing * (nums.length - i), this.getY() - sizeH / 2);
                }

        }
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = Math.max(0, num);
    }

    /**
     * Counts spacing once per digit: 305 with a 20 px cell and spacing 2 gives 66.
     */
    public float getNumImageWidth(){
        int len = 0,a = getNum();
        do{
            a /= 10;
            len++;
        }while (a > 0);
        return sizeW * len + len * spacing;
    }
}
