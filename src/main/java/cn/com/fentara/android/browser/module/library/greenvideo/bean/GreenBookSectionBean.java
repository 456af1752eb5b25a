/*
 * One section of a tab: name and type, its own videos, optional second-level categories, two share
 * URLs and two stored position values.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;

import java.io.Serializable;
import java.util.List;

public class GreenBookSectionBean implements Serializable {
    public int sectionPosition;
    public String sectionType;
    public String sectionName;
    public List<CarGreenBookVideoItem> videoList;
    public List<GreenBookSecondSectionBean> secondSections;

    public String wapShareUrl;
    public String minShareUrl;

    public int adapterPosition;
}
