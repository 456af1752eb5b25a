/*
 * Holds a message's text, sender and serialId. LiveCommentModel maps a numeric cmd such as 26 to
 * the list item type.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

/**
 * 打赏的 公屏信息 im消息cmd为26 27
 */
public class LiveImMsg26_27Model extends BaseModel {

    public int accountId;
    public String content;
    public String contentAchor;
    public String nickName;
    public int serialId;
}
