/*
 * Wraps one share action string, passed in at construction.
 */
package com.aliyun.svideo.common.beans;

public class ShareEvent {
    public String shareAction;

    public ShareEvent(String shareAction) {
        this.shareAction = shareAction;
    }
}
