/*
 * Generic response carrying only a status code and a message.
 */
package cn.com.fentara.android.browser.model;

public class CommonFieldModel extends BaseModel {

    private static final long serialVersionUID = -8818061330876410585L;

    public int code; // 返回状态码
    public String message; // 返回信息
}
