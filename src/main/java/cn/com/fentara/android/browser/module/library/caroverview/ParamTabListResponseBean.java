/*
 * Wraps a ParamTabListBean with a numeric code and a message, all Serializable.
 */
package cn.com.fentara.android.browser.module.library.caroverview;

import java.io.Serializable;

public class ParamTabListResponseBean implements Serializable {
    public int code;
    public String message;
    public ParamTabListBean data;
}
