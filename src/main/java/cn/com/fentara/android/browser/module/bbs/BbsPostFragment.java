package cn.com.fentara.android.browser.module.bbs;

import cn.com.fentara.android.browser.module.BaseFragment;

/**
 * 
 *帖子列表 fragment
 */
@Deprecated
public class BbsPostFragment extends BaseFragment {
}
