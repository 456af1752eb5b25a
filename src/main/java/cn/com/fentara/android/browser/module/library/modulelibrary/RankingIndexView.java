/*
 * Tab title that only switches between bold and regular on selection. It never changes the text
 * size, unlike the main-index tab, which also resizes.
 */
package cn.com.fentara.android.browser.module.library.modulelibrary;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 选车页排行榜 tab 标题：选中项加粗。
 */
public class RankingIndexView extends SimplePagerTitleView {

    public RankingIndexView(Context context) {
        super(context);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTypeface(Typeface.DEFAULT_BOLD);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTypeface(Typeface.DEFAULT);
    }
}
