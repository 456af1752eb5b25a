/*
 * One row of the mixed video list. type tells the adapter which of the three payload fields to
 * read, and getItemType passes it on to choose the row layout.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

import cn.com.fentara.android.browser.module.library.serial.data.CarGreenBookVideoItem;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.entity.MultiItemEntity;

import java.io.Serializable;

public class GreenBookAdapterData implements MultiItemEntity, Serializable {

    public static final int TYPE_VIDEO = 1;
    public static final int TYPE_SECTION = 2;
    public static final int TYPE_SECOND_SECTION = 3;
    /**
     * Defaults to a video row; the adapter reads only the payload field that matches type.
     */
    public int type = TYPE_VIDEO;
    public GreenBookSectionBean sectionBean;
    public GreenBookSecondSectionBean secondSectionBean;
    public CarGreenBookVideoItem videoBean;


    @Override
    public int getItemType() {
        return type;
    }

}
