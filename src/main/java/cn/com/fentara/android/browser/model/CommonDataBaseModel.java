/*
 * Generic response whose payload is kept as a raw string.
 */
package cn.com.fentara.android.browser.model;

public class CommonDataBaseModel extends BaseModel {

    private static final long serialVersionUID = 7067039164182402237L;

    public String data; // 数据
}
