package cn.com.fentara.android.browser.model;

import java.util.List;

/**
 * 图片分组对象
 * 
 */

public class ImageBucket {
	//图片总数
	public int count = 0;
	//图片所在文件夹路径
	public String bucketName;
	//文件夹下图片数据
	public List<ImageItem> imageList;
}
