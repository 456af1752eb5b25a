/*
 * Response wrapper: a status code, a message and the list payload.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

public class GreenBookListResponseBean {
    public int code;
    public String message;
    public GreenBookListDataBean data;
}
