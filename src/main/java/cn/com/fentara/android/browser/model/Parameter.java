/*
 * Holds the inputs of a vehicle lookup: region name and abbreviation, plate number, engine number,
 * VIN, phone, and a year and month. All are strings with plain accessors, and none is checked.
 */
package cn.com.fentara.android.browser.model;

public class Parameter {
	private String regionStr;//城市名,示例--北京市
	private String abbrStr;//城市缩写,示例--BJ
	private String numStr;//车牌号
	private String engineStr;//发动机号
	private String vinStr;//车辆识别代号
	private String telStr;
	/**
	 * Year and month are stored separately as text; nothing checks that they are numeric or form a
	 * valid date.
	 */
	private String yearStr;//年
	private String monthStr;//月
	public String getRegionStr() {
		return regionStr;
	}
	public void setRegionStr(String regionStr) {
		this.regionStr = regionStr;
	}
	public String getAbbrStr() {
		return abbrStr;
	}
	public void setAbbrStr(String abbrStr) {
		this.abbrStr = abbrStr;
	}
	public String getNumStr() {
		return numStr;
	}
	public void setNumStr(String numStr) {
		this.numStr = numStr;
	}
	public String getEngineStr() {
		return engineStr;
	}
	public void setEngineStr(String engineStr) {
		this.engineStr = engineStr;
	}
	public String getVinStr() {
		return vinStr;
	}
	public void setVinStr(String vinStr) {
		this.vinStr = vinStr;
	}
	public String getTelStr() {
		return telStr;
	}
	public void setTelStr(String telStr) {
		this.telStr = telStr;
	}
	public String getYearStr() {
		return yearStr;
	}
	public void setYearStr(String yearStr) {
		this.yearStr = yearStr;
	}
	public String getMonthStr() {
		return monthStr;
	}
	public void setMonthStr(String monthStr) {
		this.monthStr = monthStr;
	}
}
