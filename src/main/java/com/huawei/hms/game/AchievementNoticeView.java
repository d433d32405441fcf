/*
 * A FrameLayout that inflates the finish layout into itself by resource name and sets its text to
 * the formatted finish string with the achievement name. It keeps the inner view that
 * AchievementFinishNotice animates.
 */
package com.huawei.hms.game;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.huawei.hms.utils.ResourceLoaderUtil;

/**
 * Notice view: inflates its layout into itself, fills in the achievement name, and exposes the
 * inner view that gets animated.
 */
public class AchievementNoticeView extends FrameLayout {
    private View topNoticeView;

    public AchievementNoticeView(Context context, String achievementName) {
        super(context);
        // Inflating with this as the root attaches the layout and returns this view, so the
        // lookups below search the new children.
        View rootView = LayoutInflater.from(context).inflate(getResources().getLayout(ResourceLoaderUtil.getLayoutId("hms_game_achievement_finish")), this);
        this.topNoticeView = rootView.findViewById(ResourceLoaderUtil.getIdId("achievemnet_notice_view"));
        ((TextView) rootView.findViewById(ResourceLoaderUtil.getIdId("achievement_finish_text"))).setText(ResourceLoaderUtil.getString("hms_game_achievement_finish_notice", achievementName));
    }

    /**
     * Returns null if the layout has no such id, and showAchievementNotice then starts nothing.
     */
    public View getTopNoticeView() {
        return this.topNoticeView;
    }
}
