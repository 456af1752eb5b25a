/*
 * Supplies the normal-post tab of the publish screen on top of BasePublishFragment, adding only
 * its page type and a factory that packs launch arguments into a Bundle.
 */
package cn.com.fentara.android.bbs.browser.module.postedit.fragment;

import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;

/**
 * 发帖页的“普通帖”标签：编辑器全部在 BasePublishFragment，帖子类型为 0。
 */
public class PublishNormalFragment extends BasePublishFragment {

    /** Page type of the normal-post tab (PostPublishActivity postType 0). */
    public static final int PAGE_TYPE = TYPE_SNED_POSTS;

    /**
     * Sets PAGE_TYPE on the given bean before storing it, so the caller's bean is changed too; a
     * null bean leaves the "postSendBean" key absent.
     */
    public static PublishNormalFragment newInstance(PostSendBean postBean, int fromActivity, int fromType) {
        PublishNormalFragment fragment = new PublishNormalFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("fromActivity", fromActivity);
        bundle.putInt("fromType", fromType);
        if (postBean != null) {
            postBean.setType(PAGE_TYPE);
            bundle.putSerializable("postSendBean", postBean);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int currentPageType() {
        // Returns the same constant that newInstance writes into the bean.
        return PAGE_TYPE;
    }
}
