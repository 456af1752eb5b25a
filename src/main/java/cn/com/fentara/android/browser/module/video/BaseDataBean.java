/*
 * Serializable paging fields shared by list responses: item total, current page, page count and
 * page size.
 */
package cn.com.fentara.android.browser.module.video;

import java.io.Serializable;

public class BaseDataBean implements Serializable{
    public int total;
    public int pageNo;
    public int totalPage;
    public int pageSize;
}
