package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

/**
 * Same thing as {@link cn.com.fentara.android.browser.module.informationcenter.otherpost.PostResult}: this package's name for it (layouts and bbs code use this one).
 */
public class PostResult extends cn.com.fentara.android.browser.module.informationcenter.otherpost.PostResult {
}
