// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.duanqu.transcode;

/** No media parser: every value is unknown (null). */
public class NativeParser {

    public int init(String path) {
        return -1;
    }

    public String getValue(int key) {
        return null;
    }

    public void release() {
    }

    public void dispose() {
    }
}
