/*
 * Static helpers that shift AdapterView click positions by the ListView header count and apply the
 * title text color and list item background to a TextView.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.res.Resources;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

/**
 * view工具类
 */
public class ViewUtils {

    private static final String TAG = "ViewUtils";

    /**
     * 格式化ListView的点击位置.
     *
     * @param position ListView原始的点击位置,注意这个position是包括HeaderView和FooterView在内的.
     * @return 格式化后的ListView的位置, 比如ListView有1个HeaderView,
     *         点击HeaderView时返回-1. 使用时, position < 0 则判断用户点击的是Header.
     */
    public static int fomatListViewPosition(final AdapterView<?> adapterView,
            final int position) {
        int newPosition = position;
        if (adapterView instanceof ListView) {
            final int headerViewsCount = ((ListView) adapterView)
                    .getHeaderViewsCount();
            newPosition -= headerViewsCount;
        }

        return newPosition;
    }

    /**
     * 获取Listview的ListView.HeaderView的个数.
     *
     * @param adapterView AdapterView实例
     * @return Listview的HeaderView的个数
     */
    public static int getListViewPosition(final AdapterView<?> adapterView) {
        if (adapterView instanceof ListView) {
            return ((ListView) adapterView).getHeaderViewsCount();
        }
        return 0;
    }

    public static void initNightMode(Context context){
    }

    /**
     * 设置TextView的文字颜色和背景
     */
    public static void handleTextViewNightMode(TextView textView){
        if(textView == null){
            return;
        }
        Resources resources = textView.getContext().getResources();
        // A missing resource is swallowed: if the color lookup throws, neither change is applied,
        // and if only the drawable is missing, the new text color stays.
        try {
            textView.setTextColor(resources.getColor(R.color.textcolor_title));
            textView.setBackgroundResource(R.drawable.app_listview_item_bg);
        } catch (Resources.NotFoundException e) {
        }
    }

}
