/*
 * Manages one notice view that floats at the top of the screen in its own window. showNotice
 * creates the view, builds window parameters and adds the view hidden. show repositions it through
 * updateLayout and makes it visible, while hide only sets it to GONE. hideNotice removes it from
 * the window manager and drops the reference. The noticeView and layoutParams fields are shared by
 * every method, so updateLayout relies on createLayoutParams having already filled layoutParams.
 */
package com.huawei.hms.game;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huawei.appmarket.component.buoycircle.impl.view.NoticeContainerView;

public class BuoyAutoHideManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static BuoyAutoHideManager instance = new BuoyAutoHideManager();
    /**
     * The one notice view currently tracked; null before showNotice and after hideNotice, and each
     * method checks it before use.
     */
    private NoticeContainerView noticeView;
    /**
     * Window parameters last built by createLayoutParams; updateLayout changes their y value and
     * hands them to updateViewLayout.
     */
    private WindowManager.LayoutParams layoutParams;

    public static BuoyAutoHideManager getInstance() {
        return instance;
    }

    /**
     * For a non-Activity context or the specific package named here, this uses an overlay window
     * that lets touches outside pass through and lays out over the full screen; for an ordinary
     * Activity it uses an application window that is only non-focusable. Either way the window
     * spans the full width at the top with translucent pixels, and the result is stored in the
     * field as well as returned.
     */
    private WindowManager.LayoutParams createLayoutParams() {
        Context context = noticeView.getContext();
        if ("com.huawei.hwid".equals(context.getPackageName()) || !(context instanceof Activity)) {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        } else {
            layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        }
        layoutParams.gravity = Gravity.TOP;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.setTitle("com.huawei.hms.game.circle");
        // Position is adjusted only when the helper says this context needs it and the floating
        // window has already been added.
        if (NoticePositionHelper.getInstance().needsAdjust(context)) {
            if (FloatWindowManager.getInstance().isWindowAdded()) {
                NoticePositionHelper.getInstance().adjustLayoutParams(layoutParams);
            }
        }
        return layoutParams;
    }

    private WindowManager getWindowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    /**
     * Sets the window's vertical offset: 0 when no offset is needed; for a non-Activity context,
     * the helper's offset only once the floating window is added; for an Activity, only when it
     * uses the notch area and is not in multi-window mode. In other offset cases y keeps its
     * previous value.
     */
    private void updateLayout() {
        if (noticeView != null) {
            Context context = noticeView.getContext();
            if (!NoticePositionHelper.getInstance().needsOffset(context)) {
                layoutParams.y = 0;
            } else {
                if (!(context instanceof Activity)) {
                    if (FloatWindowManager.getInstance().isWindowAdded()) {
                        layoutParams.y = NoticePositionHelper.getInstance().getOffsetY(context);
                    }
                } else if (NoticePositionHelper.getInstance().usesNotchArea((Activity) context)
                        && !StatusBarUtil.isMultiWindowMode(context)) {
                    layoutParams.y = NoticePositionHelper.getInstance().getOffsetY(context);
                }
            }
            Configuration configuration = context.getResources().getConfiguration();
            if (configuration != null) {
                int orientation = configuration.orientation;
            }
            // On Android 10 and above, the background view gets a top margin equal to the status
            // bar height, set on a copied FrameLayout params object.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                LinearLayout noticeBg = (LinearLayout) noticeView.findViewById(ResourceHelper.getIdId("top_notice_bg"));
                if (noticeBg != null && (noticeBg.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                    FrameLayout.LayoutParams noticeBgLayoutParams = (FrameLayout.LayoutParams) noticeBg.getLayoutParams();
                    FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(noticeBgLayoutParams);
                    newParams.setMargins(0, StatusBarUtil.getStatusBarHeight(context), 0, 0);
                    noticeBg.setLayoutParams(newParams);
                }
            }
            // Applies the recomputed parameters to the view already added by showNotice.
            getWindowManager(context).updateViewLayout(noticeView, layoutParams);
        }
    }

    public void hide() {
        if (noticeView != null) {
            noticeView.setVisibility(View.GONE);
        }
    }

    /**
     * Refuses null contexts and finishing Activities, logging each case. Each call creates a new
     * view and overwrites the field, and the view is added as GONE so it stays hidden until show
     * is called.
     */
    public void showNotice(Context context) {
        if (context != null) {
            if ((!(context instanceof Activity)) || !((Activity) context).isFinishing()) {
                try {
                    noticeView = new NoticeContainerView(context);
                    WindowManager.LayoutParams layoutParams = createLayoutParams();
                    noticeView.setVisibility(View.GONE);
                    getWindowManager(context).addView(noticeView, layoutParams);
                    GameLogger.info("BuoyAutoHideManager", "end showNotice");
                } catch (Exception e) {
                    GameLogger.error("BuoyAutoHideManager", "createNotice hide notice meet exception");
                    if (noticeView != null) {
                        noticeView.setVisibility(View.GONE);
                    }
                    try {
                        hideNotice(context);
                    } catch (Exception removeException) {
                        GameLogger.error("BuoyAutoHideManager", "createNotice notice view was not attached");
                    }
                }
                return;
            }
            GameLogger.error("BuoyAutoHideManager", "showNotice error, activity is finishing!");
            return;
        }
        GameLogger.error("BuoyAutoHideManager", "showNotice error, activity is null!");
    }

    /**
     * Ignores null; otherwise adopts the given view and recomputes both the window type and its
     * offset.
     */
    public void setNoticeView(NoticeContainerView noticeView) {
        if (noticeView != null) {
            this.noticeView = noticeView;
            layoutParams = createLayoutParams();
            updateLayout();
        }
    }

    public void setShowBackground(boolean showBackground) {
        if (noticeView != null) {
            noticeView.setShowBackground(showBackground);
        }
    }

    /**
     * Uses screen coordinates for non-Activity contexts and for Activities that draw into the
     * notch area outside multi-window mode, and window coordinates otherwise, so x and y must be
     * in the matching space. For a view at (100, 50) sized 200 by 80, the right edge is 300 and
     * the bottom edge is 130; x is checked against 100 to 300 and y only against 130.
     */
    public boolean isTouchInNotice(float x, float y) {
        if (noticeView != null) {
            Context context = noticeView.getContext();
            int[] location = new int[2];
            if (!(context instanceof Activity)) {
                noticeView.getNoticeView().getLocationOnScreen(location);
            } else if (!StatusBarUtil.isMultiWindowMode(context)
                    && NoticePositionHelper.getInstance().usesNotchArea((Activity) context)) {
                noticeView.getNoticeView().getLocationOnScreen(location);
            } else {
                noticeView.getNoticeView().getLocationInWindow(location);
            }
            int leftMargin = location[0];
            int topMargin = location[1];
            int rightMargin = noticeView.getNoticeView().getWidth() + leftMargin;
            int bottomMargin = noticeView.getNoticeView().getHeight() + topMargin;
            return x >= ((float) leftMargin) && x <= ((float) rightMargin) && y <= ((float) bottomMargin);
        }
        return false;
    }

    public void show() {
        if (noticeView != null) {
            updateLayout();
            noticeView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Notices are enabled unless the cached remind mode equals "nomind"; a null mode counts as
     * enabled.
     */
    public boolean isNoticeEnabled(Context context) {
        return !"nomind".equals(ConfigCache.getInstance().getRemindMode(context));
    }

    /**
     * The reference is cleared in finally, so even when removeView throws, the manager forgets the
     * view while the exception still reaches the caller.
     */
    public void hideNotice(Context context) {
        if (context == null) {
            GameLogger.error("BuoyAutoHideManager", "hideNotice error, activity is null!");
            return;
        }
        if (noticeView != null) {
            try {
                getWindowManager(context).removeView(noticeView);
            } finally {
                noticeView = null;
            }
        }
    }
}
