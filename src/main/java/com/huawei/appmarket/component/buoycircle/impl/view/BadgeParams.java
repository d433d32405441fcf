/*
 * Holds a badge's width, height and four margins in dp and turns them into pixel
 * FrameLayout.LayoutParams anchored to the top-right corner. Callers fill all six values at once
 * through setAll, and createLayoutParams converts each one through StatusBarUtil.dpToPx with the
 * context it is given. Every value stays 0 until setAll runs.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.huawei.hms.game.StatusBarUtil;

public class BadgeParams {
    private int width; //单位dp
    private int height; //单位dp

    private int rightMargin; //该值单位dp
    private int leftMargin; //该值单位dp
    private int topMargin;  //该值单位dp
    private int bottomMargin; //该值单位dp

    public int getBottomMargin() {
        return bottomMargin;
    }

    /**
     * Converts width, height and each margin separately from dp to pixels. Because gravity is
     * TOP|RIGHT, rightMargin and topMargin set the badge's offset from the corner it is pinned to.
     */
    public FrameLayout.LayoutParams createLayoutParams(Context context) {
        FrameLayout.LayoutParams ret = new FrameLayout.LayoutParams(
                StatusBarUtil.dpToPx(context, getWidth()),
                StatusBarUtil.dpToPx(context, getHeight()),
                Gravity.TOP | Gravity.RIGHT);
        ret.rightMargin = StatusBarUtil.dpToPx(context, getRightMargin());
        ret.leftMargin = StatusBarUtil.dpToPx(context, getLeftMargin());
        ret.topMargin = StatusBarUtil.dpToPx(context, getTopMargin());
        ret.bottomMargin = StatusBarUtil.dpToPx(context, getBottomMargin());

        return ret;
    }

    /**
     * Argument order is width, height, right, left, top, bottom, so the right margin comes before
     * the left one and callers must pass values in that order. Values are stored as given, with no
     * range check, so a negative margin passes straight through.
     */
    public void setAll(int width, int height, int rightMargin, int leftMargin,
                       int topMargin, int bottomMargin) {
        this.width = width;
        this.height = height;
        this.rightMargin = rightMargin;
        this.leftMargin = leftMargin;
        this.topMargin = topMargin;
        this.bottomMargin = bottomMargin;
    }

    /**
     * 获取高度
     *
     * @return dp单位的高度
     */
    public int getHeight() {
        return height;
    }

    /**
     * 获取左边距
     *
     * @return dp单位的左边距
     */
    public int getLeftMargin() {
        return leftMargin;
    }

    /**
     * 获取右边距
     *
     * @return dp单位的右边距
     */
    public int getRightMargin() {
        return rightMargin;
    }

    /**
     * 获取上边距
     *
     * @return dp单位的上边距
     */
    public int getTopMargin() {
        return topMargin;
    }

    /**
     * 获取宽度
     *
     * @return dp单位的宽度
     */
    public int getWidth() {
        return width;
    }

    /**
     * Prints the stored dp values, not the converted pixel sizes.
     */
    @Override
    public String toString() {
        return "FloatWindowBadgeParams[" + "width=" + width + "," + "height=" + height + ","
                + "rightMargin=" + rightMargin + "," + "leftMargin=" + leftMargin + ","
                + "topMargin=" + topMargin + "," + "bottomMargin=" + bottomMargin;
    }

}
