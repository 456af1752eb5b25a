/*
 * Describes one image with id, size, paths, a selection flag and a modification time.
 */
package cn.com.fentara.android.bbs.browser.model;

import java.io.Serializable;

/**
 * 封装一个图片的实体类
 */
public class ImageItem implements Serializable, Comparable<ImageItem> {
	public String imageId;
	public int imageWidth;
	public int imageHeight;

	public String thumbnailPath;
	public String imagePath;
	public boolean isSelected = false;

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
	 * Subtracts this item's date from the other's, so newer items sort first: this 200 against 100
	 * gives -100, placing the 200 item earlier.
	 */
	@Override
	public int compareTo(ImageItem another) {
		return (int) (another.getDate_modified() - getDate_modified());
	}

}
