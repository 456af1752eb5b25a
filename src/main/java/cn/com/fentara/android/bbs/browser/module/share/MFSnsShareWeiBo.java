package cn.com.fentara.android.bbs.browser.module.share;

import com.velrelin.android.develop.sns.MFSnsShareListener;

/**
 * Same thing as {@link com.velrelin.android.develop.sns.MFSnsShareWeiBo}: this package's name for it (layouts and bbs code use this one).
 */
public class MFSnsShareWeiBo extends com.velrelin.android.develop.sns.MFSnsShareWeiBo {
    public MFSnsShareWeiBo() {
        super();
    }

    public MFSnsShareWeiBo(MFSnsShareListener lisenter) {
        super(lisenter);
    }
}
