package cn.com.fentara.android.browser.module.bbs;

import android.support.v4.app.Fragment;

/**
 *
 * 帖子列表
 */
@Deprecated
public class BbsPostsListActivity extends Fragment {

}
