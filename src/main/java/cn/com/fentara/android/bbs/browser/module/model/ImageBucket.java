/*
 * Groups image items under a bucket name. count is stored separately from imageList.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.util.List;

public class ImageBucket {
	public int count = 0;
	public String bucketName;
	public List<ImageItem> imageList;
}
