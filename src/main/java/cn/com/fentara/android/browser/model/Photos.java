/*
 * Models a list of picture albums: a count, plus PhotosA groups read from the JSON key "groups".
 * Setters return this, so calls can be chained, and PhotosA is Serializable so it can be written
 * with Java serialization.
 */
package cn.com.fentara.android.browser.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Photos {

	/**
	 * Independent of the list size; it keeps whatever value was set or parsed.
	 */
	private int count;

	/**
	 * Filled from the key "groups"; renaming the field does not change the key that is read.
	 */
	@SerializedName("groups")
	private ArrayList<PhotosA> photosAList;


	public ArrayList<PhotosA> getPhotosAList() {
		return photosAList;
	}

	public Photos setPhotosAList(ArrayList<PhotosA> photosAList) {
		this.photosAList = photosAList;
		return this;
	}

	public int getCount() {
		return count;
	}

	public Photos setCount(int count) {
		this.count = count;
		return this;
	}

	/**
	 * One album entry. Its fields are public, and most setters return this for chaining, but
	 * setDesc returns void, so a chain must end before it.
	 */
	public static class PhotosA implements Serializable {
		/**
		 * Kept fixed at 1; changing it makes Java serialization reject albums written before the
		 * change.
		 */
		private static final long serialVersionUID = 1L;

		public String id;
		public String name;
		public String cover;
		public String desc;

		public String url;//Webview链接needed
		/**
		 * Private, unlike its neighbours; it is read through isAd() and set through setIsAd, while
		 * a field-based mapper uses the key "isAd".
		 */
		private boolean isAd;
		private String toUrl;
		public int photoCount;//专辑图片总量needed
		public boolean isAd() {
			return isAd;
		}

		public PhotosA setIsAd(boolean isAd) {
			this.isAd = isAd;
			return this;
		}

		public String getId() {
			return id;
		}

		public PhotosA setId(String id) {
			this.id = id;
			return this;
		}

		public String getCover() {
			return cover;
		}

		public PhotosA setCover(String cover) {
			this.cover = cover;
			return this;
		}


		public String getName() {
			return name;
		}

		public PhotosA setName(String name) {
			this.name = name;
			return this;
		}

		public int getPhotoCount() {
			return photoCount;
		}

		public PhotosA setPhotoCount(int photoCount) {
			this.photoCount = photoCount;
			return this;
		}

		public String getDesc() {
			return desc;
		}

		public void setDesc(String desc) {
			this.desc = desc;
		}

		public String getUrl() {
			return url;
		}

		public PhotosA setUrl(String url) {
			this.url = url;
			return this;
		}

		public String getToUrl() {
			return toUrl;
		}

		public PhotosA setToUrl(String toUrl) {
			this.toUrl = toUrl;
			return this;
		}
	}
}
