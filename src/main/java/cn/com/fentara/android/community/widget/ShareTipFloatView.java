/*
 * Shows share-hint bubbles and keeps the stored "already shown" flags that decide whether to show
 * them. The static getters and setters keep one boolean per hint in the "community_guide_pre"
 * preferences, plus the date the post hint last showed. Each setter only ever records "shown".
 * addFloatView builds a bubble, places it just below the anchor view, measured from the end side
 * of the activity's content frame, and returns it; the close icon then hides it.
 */
package cn.com.fentara.android.community.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewShareTipFloatBinding;
import cn.com.fentara.android.browser.utils.DateUtils;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 分享提示气泡
 */
public class ShareTipFloatView extends LinearLayout {

    private ViewShareTipFloatBinding mBinding;

    public ShareTipFloatView(Context context) {
        this(context, null);
    }

    public ShareTipFloatView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareTipFloatView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public ShareTipFloatView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public static boolean isClubHasShow(Context context) {
        return PreferencesUtil.getPreference(context, "community_guide_pre", "share_tip_club_has_show", false);
    }

    public static void setClubHasShow(Context context) {
        PreferencesUtil.setPreferences(context, "community_guide_pre", "share_tip_club_has_show", true);
    }

    public static boolean isTopicHasShow(Context context) {
        return PreferencesUtil.getPreference(context, "community_guide_pre", "share_tip_topic_has_show", false);
    }

    public static void setTopicHasShow(Context context) {
        PreferencesUtil.setPreferences(context, "community_guide_pre", "share_tip_topic_has_show", true);
    }

    public static boolean isPostHasShow(Context context) {
        return PreferencesUtil.getPreference(context, "community_guide_pre", "share_tip_post_has_show", false);
    }

    public static void setPostHasShow(Context context) {
        PreferencesUtil.setPreferences(context, "community_guide_pre", "share_tip_post_has_show", true);
    }

    /**
     * Compares the date saved by setPostTodayHasShow, written with DateUtils.getNowDay, against
     * today.
     */
    public static boolean isPostTodayHasShow(Context context) {
        String date = PreferencesUtil.getPreference(context, "community_guide_pre", "share_tip_float_show_date", "");
        return DateUtils.IsToday(date);
    }

    public static void setPostTodayHasShow(Context context) {
        PreferencesUtil.setPreferences(context, "community_guide_pre", "share_tip_float_show_date", DateUtils.getNowDay());
    }

    public static boolean isMineSignHasShow(Context context) {
        return PreferencesUtil.getPreference(context, "community_guide_pre", "sign_has_show", false);
    }

    public static void setMineSignHasShow(Context context) {
        PreferencesUtil.setPreferences(context, "community_guide_pre", "sign_has_show", true);
    }

    /**
     * Only an Activity context gives access to the content frame; with any other context the
     * bubble is built but never attached, and the caller still receives it. The width is 227dp for
     * post hints and 255dp otherwise, the height 45dp, and each kind gets its own text.
     */
    public static ShareTipFloatView addFloatView(View anchor, boolean isPost) {
        ShareTipFloatView view = new ShareTipFloatView(anchor.getContext());
        if (anchor.getContext() instanceof Activity) {
            int[] location = new int[2];
            int[] parentLocation = new int[2];
            anchor.getLocationOnScreen(location);
            Activity activity = (Activity) anchor.getContext();
            ViewGroup root = activity.findViewById(android.R.id.content);
            root.getLocationOnScreen(parentLocation);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(Res.dp2px(isPost ? 227 : 255), Res.dp2px(45));
            lp.gravity = Gravity.END | Gravity.TOP;
            // The top margin is the anchor's top relative to the content frame plus its height
            // plus 5dp, so the bubble starts 5dp below the anchor.
            lp.topMargin = location[1] - parentLocation[1] + anchor.getHeight() + Res.dp2px(5);
            // The end margin starts from the gap between the anchor's right edge and the screen's
            // right edge, then subtracts 56dp and adds 16dp. At density 1, a 1080 px screen and a
            // 100 px anchor at x 900 give 80 - 56 + 16 = 40 px.
            lp.setMarginEnd((ScreenUtil.getScreenWidth(anchor.getContext()) - location[0] - anchor.getWidth() - Res.dp2px(56)) + Res.dp2px(16));
            view.setLayoutParams(lp);
            view.setTip(isPost ? "觉得内容不错就分享一下吧" : "支持快速分享到微信啦，试试吧 ");
            root.addView(view);
        }
        return view;
    }

    public static ShareTipFloatView addFloatView(View anchor) {
        return addFloatView(anchor, false);
    }

    private void init(Context context) {
        // Inflates into this LinearLayout, then applies the bubble background, centres the content
        // and adds 6dp of top padding.
        mBinding = ViewShareTipFloatBinding.inflate(LayoutInflater.from(context), this);
        setBackgroundResource(R.drawable.img_share_tip_bg);
        setGravity(Gravity.CENTER);
        setPadding(0, Res.dp2px(6), 0, 0);
        // The close icon hides the bubble with GONE but leaves it in the view tree, and show()
        // makes it visible again.
        mBinding.iv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            setVisibility(GONE);
        });

        // consume clicks on the bubble itself
        setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public void setTip(String text) {
        mBinding.tv.setText(text);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

}
