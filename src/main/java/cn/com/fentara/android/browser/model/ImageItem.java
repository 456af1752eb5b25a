/*
 * Describes one local image: its id, paths, size, selection flag and modification time. compareTo
 * orders items by that time.
 */
package cn.com.fentara.android.browser.model;

import java.io.Serializable;

/**
 * 图片数据，一个图片对应一个数据
 * 
 */
public class ImageItem implements Serializable, Comparable<ImageItem> {
	//图片id
	public String imageId;
	//原图地址
	public String imagePath;
	//缩略图地址
	public String thumbnailPath;
	
	public int imageWidth;
	public int imageHeight;
	
	public boolean isSelected = false;//是否被选中
	@Override
	public String toString() {
	return imagePath;
	}
	public long date_modified;
	
	public long getDate_modified() {
		return date_modified;
	}
	public void setDate_modified(long date_modified) {
		this.date_modified = date_modified;
	}
	
	/**
	 * Subtracts this item's time from the other item's time. With this=100 and another=300 the
	 * result is 200, so this item sorts after the newer one and the newest comes first.
	 */
	@Override
	public int compareTo(ImageItem another) {
		return (int)(another.getDate_modified()-this.getDate_modified());
	}
}
