// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.qupai.import_core;

import android.content.Context;

import com.aliyun.svideo.sdk.external.struct.common.AliyunClip;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

public class AliyunImportCreator {

    /** Clips are refused and no project configuration is written: its path is empty. */
    public static AliyunIImport getImportInstance(Context context) {
        return new AliyunIImport() {
            @Override
            public void setVideoParam(AliyunVideoParam param) {
            }

            @Override
            public int addMediaClip(AliyunClip clip) {
                return -1;
            }

            @Override
            public String generateProjectConfigure() {
                return "";
            }
        };
    }
}
