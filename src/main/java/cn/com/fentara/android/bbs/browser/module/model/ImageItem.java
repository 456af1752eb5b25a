/*
 * Describes one image by its paths, size and modification time. Sorting puts the newest first.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import java.io.Serializable;

public class ImageItem implements Serializable,Comparable<ImageItem> {
	public String imageId;
	public String thumbnailPath;
	public String imagePath;
	public int imageHeight;
	public int imageWidth;
	public long date_modified;
	public boolean isSelected = false;

	@Override
	public String toString() {
		return imagePath;
	}

	public long getDate_modified() {
		return date_modified;
	}

	public void setDate_modified(long date_modified) {
		this.date_modified = date_modified;
	}

	@Override
	public int compareTo(ImageItem item) {
		// Subtracts this time from the other's, so this 100 against other 200 gives 100 and the
		// newer item sorts first.
		return (int) (item.getDate_modified() - this.getDate_modified());
	}
}
