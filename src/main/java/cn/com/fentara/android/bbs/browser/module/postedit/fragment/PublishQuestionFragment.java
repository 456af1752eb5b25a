/*
 * Supplies the question tab of the publish screen on top of BasePublishFragment, adding only its
 * page type and a factory that packs launch arguments into a Bundle.
 */
package cn.com.fentara.android.bbs.browser.module.postedit.fragment;

import android.os.Bundle;

import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;

/**
 * 发帖页的“提问”标签：编辑器全部在 BasePublishFragment，帖子类型为 1（question）。
 */
public class PublishQuestionFragment extends BasePublishFragment {

    /** Page type of the question tab (PostPublishActivity postType 1). */
    public static final int PAGE_TYPE = 1;

    /**
     * Overwrites the bean's type with 1 before storing it, so the caller's bean is changed; a null
     * bean leaves the "postSendBean" key absent.
     */
    public static PublishQuestionFragment newInstance(PostSendBean postBean, int fromActivity, int fromType) {
        PublishQuestionFragment fragment = new PublishQuestionFragment();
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
        // Matches the type newInstance writes into the bean.
        return PAGE_TYPE;
    }
}
