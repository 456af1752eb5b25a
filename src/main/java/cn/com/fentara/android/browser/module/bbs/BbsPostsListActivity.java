package cn.com.fentara.android.browser.module.bbs;

import androidx.fragment.app.Fragment;

/**
 *
 * 帖子列表
 */
@Deprecated
public class BbsPostsListActivity extends Fragment {

}
