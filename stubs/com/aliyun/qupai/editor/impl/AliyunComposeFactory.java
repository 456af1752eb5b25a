// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.qupai.editor.impl;

import android.content.Context;

import com.aliyun.qupai.editor.AliyunIComposeCallBack;
import com.aliyun.qupai.editor.AliyunIVodCompose;

public class AliyunComposeFactory {
    private static final int ERROR_UNAVAILABLE = -1;

    /** Composing refuses: init fails and compose reports an error to its callback. */
    public static AliyunIVodCompose createAliyunVodCompose() {
        return new AliyunIVodCompose() {
            @Override
            public int init(Context context) {
                return ERROR_UNAVAILABLE;
            }

            @Override
            public void release() {
            }

            @Override
            public int compose(String configPath, String outputPath, AliyunIComposeCallBack callBack) {
                if (callBack != null) {
                    callBack.onComposeError(ERROR_UNAVAILABLE);
                }
                return ERROR_UNAVAILABLE;
            }

            @Override
            public int cancelCompose() {
                return ERROR_UNAVAILABLE;
            }
        };
    }
}
