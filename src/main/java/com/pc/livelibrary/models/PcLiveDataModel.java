/*
 * One item in LiveBrandPortModel's data list, holding brand, serial and room ids, a header
 * picture, two titles and the room type as plain public fields.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class PcLiveDataModel extends BaseModel {

        public int brandId;
        public int serialId;
        public String headPic;
        public int roomId;
        public String title;
        public String yunyingTitle;
        public int roomType;

}
