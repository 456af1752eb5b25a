/*
 * Maps an author-list response with an int code, a message and DataDTO entries holding author
 * counts, profile text and an int isFocus flag.
 */
package com.pc.livelibrary.models;

import cn.com.fentara.android.browser.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomAuthorMsgModel extends BaseModel {

    public int code;
    public String message;
    /**
     * Starts empty. DataDTO, unlike the outer class, does not extend BaseModel.
     */
    public List<DataDTO> data =new ArrayList<>();

    public static class DataDTO {

        public int authorId;
        public String authorName;
        public int auticleCount;
        public int fansCount;
        public String headPic;
        public String introduct;
        public int isFocus;
    }
}
