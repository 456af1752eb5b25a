/*
 * Describes a privacy update: an int version, with text fields that start as empty strings.
 */
package cn.com.fentara.android.browser.model;

public class PrivacyUpdateModel extends BaseModel {
	public int version;
	public String updateContent = "";
	public String privacyPageUrl = "";
	public String updateTime = "";
}
