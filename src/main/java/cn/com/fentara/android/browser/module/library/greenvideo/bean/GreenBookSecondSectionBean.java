/*
 * A second-level category inside a section: its name, its videos, an int display flag and two
 * stored position values.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;

import java.io.Serializable;
import java.util.List;

public class GreenBookSecondSectionBean implements Serializable {
    public int secondSectionPosition;
    public int isShowCate;
    public String cateName;
    public List<CarGreenBookVideoItem> videoList;

    public int adapterPosition;
}
