/*
 * List payload: the serial group's basic info plus its tabs, each holding sections of videos.
 */
package cn.com.fentara.android.browser.module.library.greenvideo.bean;

import cn.com.fentara.android.browser.module.library.serial.data.SerialGroupBasicInfo;

import java.io.Serializable;
import java.util.List;

public class GreenBookListDataBean implements Serializable {
        public SerialGroupBasicInfo serialGroupBasicInfo;

        public List<GreenBookTabBean> tabList;


}
