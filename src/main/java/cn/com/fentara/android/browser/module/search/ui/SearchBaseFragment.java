/*
 * Base class for the search result fragments. It gives empty handlers for every filter-selection
 * callback, so each subclass overrides only the ones it uses. It also provides a shared helper
 * that shows the no-result view with the search keyword highlighted.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.main.TopBannerFragment;
import cn.com.fentara.android.browser.module.search.logic.SearchLogic;

/**
 * 搜索界面的Fragment的基类
 */
public class SearchBaseFragment extends TopBannerFragment implements SearchLayerFragment.OnFilterItemSelectedListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 
     * 方法说明: 初始化无结果界面的显示
     * 
     * @param rootView 无结果的root View <br>
     *            return：void
     */
    protected void initNoResultView(View rootView) {
        int redColor = getResources().getColor(R.color.search_text_red);
        SearchLogic.showView(rootView);
        TextView tv_noresult_keyword = (TextView) rootView.findViewById(R.id.tv_noresult_keyword);
        String string = "对不起,没有找到和“" + SearchLogic.KEYWORD + "”相关的结果";
        SpannableString styledText = new SpannableString(string);
        // The highlight starts at index 10, the length of the prefix "对不起,没有找到和“". For the keyword
        // "abc", characters 10 to 13 are colored red.
        styledText.setSpan(
                new ForegroundColorSpan(redColor),
                10,
                10 + SearchLogic.KEYWORD.length(),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_noresult_keyword.setText(styledText);
    }

    /**
     * Do-nothing default; subclasses that filter by city override it.
     */
    @Override
    public void onCitySelected(String city) {
    }

    @Override
    public void onSortSelected(String sort) {
    }

    @Override
    public void onTimeSelected(String time) {
    }

    @Override
    public void onTopicForumSelected(String topicForum) {
    }

    @Override
    public void onTopicTypeSelected(String topicType) {
    }

    @Override
    public void onClusterQuerySelected(String clusterQuery) {
    }

}
