// Stand-in for the vendor SDK's small floating buoy: the app's icon on a solid disc with the tree's BadgeView red dot; a tap opens the big buoy.
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.huawei.hms.game.AppInfo;
import com.huawei.hms.game.FloatWindowManager;
import com.huawei.hms.game.StatusBarUtil;

public class SmallBuoyView extends FrameLayout {
    private final BadgeView badge;
    private WindowManager.LayoutParams windowParams;

    public SmallBuoyView(Context context, AppInfo appInfo) {
        super(context);
        ImageView icon = new ImageView(context);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(0xFFF08A24);
        icon.setBackground(disc);
        icon.setImageResource(context.getApplicationInfo().icon);
        int size = StatusBarUtil.dpToPx(context, 48);
        addView(icon, new FrameLayout.LayoutParams(size, size));
        badge = new BadgeView(context);
        BadgeParams params = new BadgeParams();
        params.setAll(10, 10, 0, 0, 0, 0);
        badge.initBadge(params);
        badge.setTargetView(icon);
        badge.setVisibility(View.GONE);
        setOnClickListener(view -> FloatWindowManager.getInstance().showBigBuoy(getContext(), 0));
    }

    /** On screen, the buoy asks whether to show its red dot. */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        FloatWindowManager.getInstance().queryRedInfo(getContext());
    }

    public void setWindowParams(WindowManager.LayoutParams windowParams) {
        this.windowParams = windowParams;
    }

    /** Hidden while the big buoy has taken its place. */
    public void updateVisibility() {
        setVisibility(FloatWindowManager.getInstance().isAutoHidden() ? View.GONE : View.VISIBLE);
    }

    /** Moves the window to the buoy's stored place, once it is on screen. */
    public void updateLayout() {
        if (windowParams != null && getParent() != null) {
            windowParams.x = FloatWindowManager.getInstance().getBuoyX();
            windowParams.y = FloatWindowManager.getInstance().getBuoyY();
            ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).updateViewLayout(this, windowParams);
        }
    }

    /** The red dot tells the player the market has news for them. */
    public void updateRedNotice(boolean hideRedNotice) {
        badge.setVisibility(hideRedNotice ? View.GONE : View.VISIBLE);
    }

    /** The buoy has no bar above its icon. */
    public int getTopBarHeight() {
        return 0;
    }
}
