package com.aliyun.svideo.editor.publish;

import com.aliyun.qupai.editor.AliyunIVodCompose;
import com.aliyun.qupai.editor.impl.AliyunComposeFactory;

/**
 * Hands out the SDK's compose-and-upload engine for publishing a short video.
 */
public final class ComposeFactory {

    public static final ComposeFactory INSTANCE = new ComposeFactory();

    private ComposeFactory() {
    }

    public AliyunIVodCompose getAliyunVodCompose() {
        return AliyunComposeFactory.createAliyunVodCompose();
    }
}
