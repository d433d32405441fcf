/*
 * Shows a TextView as a red-dot badge laid over another view. initBadge sets the background,
 * centred text and, when needed, FrameLayout params built from BadgeParams. setTargetView moves
 * the badge into a new FrameLayout that takes the target's old place, so the badge is drawn over
 * it. getBadgeGravity and setBadgeGravity cast the current layout params to
 * FrameLayout.LayoutParams without a check, so they depend on those params already being in place,
 * for example from initBadge with non-null params.
 */
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.game.ResourceHelper;
import com.huawei.hms.game.StatusBarUtil;

public class BadgeView extends TextView {
    public BadgeView(Context context) {
        super(context, null, android.R.attr.textViewStyle);
    }

    public void initBadge(BadgeParams params) {
        // Params are replaced only when the current ones are not FrameLayout params, so margins
        // and gravity set earlier survive a repeat call. Null params leave the layout untouched.
        if (!(this.getLayoutParams() instanceof FrameLayout.LayoutParams) && params != null) {
            this.setLayoutParams(params.createLayoutParams(this.getContext()));
        }
        // The drawable is looked up by name at runtime through ResourceHelper.
        this.setBackgroundResource(ResourceHelper.getDrawableId("c_buoycircle_red_dot"));
        this.setGravity(Gravity.CENTER);
        // Empty text makes the badge show as a plain dot until setBadgeCount is called.
        this.setBadgeCount("");
    }

    /**
     * Get the alignment of the badge, using Gravity constants
     *
     * @return Gravity constant
     */
    public int getBadgeGravity() {
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) this.getLayoutParams();
        return parms.gravity;
    }

    /**
     * Set the text on the Badge
     *
     * @param badgeCount The quantity of the text on the Badge
     */
    public void setBadgeCount(String badgeCount) {
        this.setText(badgeCount);
    }

    /**
     * Set the alignment of the badge, using Gravity constants
     *
     * @param gravity Gravity constant
     */
    public void setBadgeGravity(int gravity) {
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) this.getLayoutParams();
        parms.gravity = gravity;

        // The params are set again so the change in gravity triggers a new layout pass.
        this.setLayoutParams(parms);
    }

    /**
     * Set the layout of the Badge
     *
     * @param params 包含宽高间距的一些参数
     */
    public void setBadgeLayoutParams(BadgeParams params) {
        // Only the four margins are updated here. Width, height and gravity are left as they are.
        // The method returns silently when the badge has no layout params or params is null.
        FrameLayout.LayoutParams parms = (FrameLayout.LayoutParams) this.getLayoutParams();
        if (parms == null || params == null) {
            return;
        }
        parms.rightMargin = StatusBarUtil.dpToPx(getContext(), params.getRightMargin());
        parms.leftMargin = StatusBarUtil.dpToPx(getContext(), params.getLeftMargin());
        parms.topMargin = StatusBarUtil.dpToPx(getContext(), params.getTopMargin());
        parms.bottomMargin = StatusBarUtil.dpToPx(getContext(), params.getBottomMargin());

        this.setLayoutParams(parms);
    }

    /**
     * The badge always leaves its current parent first, so passing null simply removes it. If the
     * target has no ViewGroup parent, the badge stays detached.
     */
    public void setTargetView(View target) {
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
        if (target == null) {
            return;
        }

        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parentContainer = (ViewGroup) target.getParent();
            int index = parentContainer.indexOfChild(target);
            parentContainer.removeView(target);

            // The wrapper takes over the target's layout params and child index, so the
            // surrounding layout is unchanged, while the target fills the wrapper.
            FrameLayout badgeContainer = new FrameLayout(this.getContext());
            ViewGroup.LayoutParams parentlayoutParams = target.getLayoutParams();
            badgeContainer.setLayoutParams(parentlayoutParams);
            target.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            parentContainer.addView(badgeContainer, index, parentlayoutParams);
            badgeContainer.addView(target);
            // The badge is added after the target, so it is drawn on top of it.
            badgeContainer.addView(this);
        }
    }
}
