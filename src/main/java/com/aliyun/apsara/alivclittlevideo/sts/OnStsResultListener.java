package com.aliyun.apsara.alivclittlevideo.sts;

/**
 * Result of an STS token refresh.
 */
public interface OnStsResultListener {
    void onSuccess(StsTokenInfo tokenInfo);

    void onFail();
}
