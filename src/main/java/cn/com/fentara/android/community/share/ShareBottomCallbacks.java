/*
 * Receives share-target clicks from the share sheet and, optionally, its dismissal.
 */
package cn.com.fentara.android.community.share;

import cn.com.fentara.android.community.share.bean.ShareTargetBean;

public interface ShareBottomCallbacks {

    void onShareItemClick(ShareTargetBean shareTargetBean);

    default void onDismiss(){}
}
