/*
 * Plain data holder for one read-history record: an int id, a title, a URL, a type, a string read
 * id, extra text, a flag and a photo, each stored and returned unchanged through its setter and
 * getter.
 */
package cn.com.fentara.android.browser.model;

public class ReadHistory {

	/**
	 * Starts as an empty string, while every other String field starts as null.
	 */
	private String serialPhoto = "";
	public String getSerialPhoto() {
		return serialPhoto;
	}
	public void setSerialPhoto(String serialPhoto) {
		this.serialPhoto = serialPhoto;
	}

	private int id;
	private String readTittl ;
	private String readUrl;
	private int readType;
	private String readId;
	private String extra;
	private int flag;
	
	public void setFlag(int flag) {
		this.flag = flag;
	}


	public String getExtra() {
		return extra;
	}


	public void setExtra(String extra) {
		this.extra = extra;
	}


	public int getFlag() {
		return flag;
	}


	public int getReadType() {
		return readType;
	}


	public void setReadType(int readType) {
		this.readType = readType;
	}


	public String getReadId() {
		return readId;
	}


	public void setReadId(String readId) {
		this.readId = readId;
	}


	public String getReadTittl() {
		return readTittl;
	}


	public void setReadTittl(String readTittl) {
		this.readTittl = readTittl;
	}


	public String getReadUrl() {
		return readUrl;
	}


	public void setReadUrl(String readUrl) {
		this.readUrl = readUrl;
	}


	public int getId() {
		return id;
	}


	public void setId(int id) {
		this.id = id;
	}

	
	
}
