/*
 * Builds the 我的 tab indicator and refreshes its unread badge. getInfoCenterIndicator inflates the
 * layout and runs setInforCenterMask once; setInforCenterMask can be called again on the same view
 * whenever the count changes.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.NewMsgCountUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;

/**
 * "我的"选项卡的指示器：图标、标题，以及未读消息角标。
 */
public class InfoCenterIndicatorManager {

    /**
     * 创建"我的"选项卡的指示器（带角标），角标按当前未读数显示。
     */
    public static ViewGroup getInfoCenterIndicator(Context context) {
        // Inflated without a parent, so the root's XML layout params are not applied until the
        // caller adds it to a tab.
        ViewGroup indicator = (ViewGroup) LayoutInflater.from(context)
                .inflate(R.layout.tab_indicator_for_infocenter, null);
        setInforCenterMask(context, indicator);
        return indicator;
    }

    /**
     * 按 NewMsgCountUtil.total 刷新角标：未登录或没有未读时隐藏，超过 99 显示 "99+"。
     */
    public static void setInforCenterMask(Context context, ViewGroup indicator) {
        if (indicator == null) {
            return;
        }
        View dot = indicator.findViewById(R.id.app_message_mark);
        TextView countView = (TextView) indicator.findViewById(R.id.tv_app_message_mark);
        // Logged-out users always get zero, whatever NewMsgCountUtil.total holds.
        int total = AccountUtils.isLogin(context) ? NewMsgCountUtil.total : 0;
        if (dot != null) {
            // The plain dot is hidden in every case; only the number badge is used.
            dot.setVisibility(View.GONE);
        }
        if (countView == null) {
            return;
        }
        if (total > 0) {
            countView.setVisibility(View.VISIBLE);
            countView.setText(total > 99 ? "99+" : String.valueOf(total));
        } else {
            countView.setVisibility(View.GONE);
        }
    }
}
