/*
 * Groups images under a bucket name; count is kept separately, not read from imageList.
 */
package cn.com.fentara.android.bbs.browser.model;

import java.util.List;

/**
 * 封装图片文件夹对象 比如说 "相机"(bucketName="相机")文件夹下面有n个图片(imageList), 图片数量是count
 */
public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
