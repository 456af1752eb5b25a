// Stand-in for the Aliyun short-video SDK (com.aliyun.svideo.sdk, com.aliyun.qupai, com.aliyun.crop, com.aliyun.editor, com.aliyun.common, com.duanqu.transcode), which no registry serves: the members this app calls, written from its callers. No media engine here: editing, import, crop, compose and thumbnails report failure or do nothing.
package com.aliyun.svideo.sdk.external.struct.form;

public class AspectForm {
    private int aspect;
    private String download;
    private String md5;
    private String path;

    public int getAspect() {
        return aspect;
    }

    public void setAspect(int aspect) {
        this.aspect = aspect;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
