// Stand-in for the vendor SDK's notice at the top of the screen while the buoy is dragged: a bar ("top_notice_bg") with the text where a drop hides the buoy.
package com.huawei.appmarket.component.buoycircle.impl.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hms.game.ResourceHelper;

public class NoticeContainerView extends FrameLayout {
    private final LinearLayout background;
    private final TextView noticeView;

    public NoticeContainerView(Context context) {
        super(context);
        background = new LinearLayout(context);
        background.setId(ResourceHelper.getIdId("top_notice_bg"));
        background.setGravity(Gravity.CENTER);
        noticeView = new TextView(context);
        noticeView.setText(ResourceHelper.getStringId("c_buoycircle_hide_notice"));
        noticeView.setTextColor(Color.WHITE);
        background.addView(noticeView);
        addView(background, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setShowBackground(boolean showBackground) {
        background.setBackgroundColor(showBackground ? 0xCC333333 : Color.TRANSPARENT);
    }

    public View getNoticeView() {
        return noticeView;
    }
}
