/*
 * One tab: id, name, sections and share URLs; Gson fills tabId from either the "tabId" or the
 * "tagId" JSON key.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GreenBookTabBean implements Serializable {
    @SerializedName(value = "tabId", alternate = {"tagId"})
    public String tabId;
    public String tabName;
    public List<GreenBookSectionBean> sections;

    public String wapShareUrl;
    public String minShareUrl;
}
