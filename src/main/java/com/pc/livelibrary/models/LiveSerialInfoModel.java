/*
 * Read-only view of one room entry: the fields are private, with getters but no setters or
 * constructor. Values stay 0 or null unless something outside the class fills them, such as
 * reflective JSON parsing.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

public class LiveSerialInfoModel extends BaseModel{

    private int sceen;
    private int roomId;
    private String headPic;
    private String title;
    private String operationTitle;
    private int brandId;
    private String mixedPlayURL;
    private int serialId;

    /**
     * Returns operationTitle under the yunyingTitle name, which PcLiveDataModel uses as a field.
     */
    public String getYunyingTitle() {
        return operationTitle;
    }

    public int getRoomId() {
        return roomId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public String getTitle() {
        return title;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getSerialId() {
        return serialId;
    }

    public String getMixedPlayURL() {
        return mixedPlayURL;
    }

    public int getSceen() {
        return sceen;
    }
}
