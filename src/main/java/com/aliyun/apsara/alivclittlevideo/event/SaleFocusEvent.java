/*
 * Follow state change keyed by a String author id plus a focus flag.
 */
package com.aliyun.apsara.alivclittlevideo.event;

public class SaleFocusEvent {

    public String authorId;
    public boolean isFocus;

    public SaleFocusEvent(String authorId, boolean isFocus) {
        this.authorId = authorId;
        this.isFocus = isFocus;
    }
}
