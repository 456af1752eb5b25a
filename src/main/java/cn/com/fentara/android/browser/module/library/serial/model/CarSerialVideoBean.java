/*
 * Paged response: total count, page number, page size and page total, together with a list of
 * CarSerialVideoInfo entries.
 */
package cn.com.fentara.android.browser.module.library.serial.model;

import java.util.List;

public class CarSerialVideoBean {

	public int total;//数据条数
	public int pageNo;//当前页码 ，
	public int pageSize;//数据页码 ，
	public int totalPage;//总页码  ，
	public List<CarSerialVideoInfo> data;//数据信息数组
	
}
