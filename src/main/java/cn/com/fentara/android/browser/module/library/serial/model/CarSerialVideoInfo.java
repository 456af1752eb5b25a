package cn.com.fentara.android.browser.module.library.serial.model;

import java.io.Serializable;

/**
 * One video of a series' video list (Gson). videoType "pcVideo" marks the site's own videos, whose
 * "kind" is shown in place of the author.
 */
public class CarSerialVideoInfo implements Serializable {

	public String id;
	public String title;
	public String cover;
	public String durationSimple;
	public String videoType;
	public String kind;
	public String author;
	public int playNum;
	public boolean isYuanchuang;//是否原创

	public String getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getCover() {
		return cover;
	}

	public String getDurationSimple() {
		return durationSimple;
	}

	public String getVideoType() {
		return videoType;
	}
}
