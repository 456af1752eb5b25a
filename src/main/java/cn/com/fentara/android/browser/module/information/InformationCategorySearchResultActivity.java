package cn.com.fentara.android.browser.module.information;

import cn.com.fentara.android.browser.module.search.ui.SearchAppActivity;

/**
 * The information centre's search screen (opened from the old info-centre menu): it is the app's
 * search (SearchAppActivity), which searches articles among the other kinds.
 */
public class InformationCategorySearchResultActivity extends SearchAppActivity {
}
