/*
 * Author profile model parsed by fastjson: name, counts, avatar, introduction, share link, follow
 * flag, a list of honor tags and live room info.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.pc.livelibrary.models.LiveAuthorRoomInfo;

import java.util.List;

public class ExpertSubjectMainBean {
    @JSONField(name = "authorId")
    public int authorId;
    @JSONField(name = "authorName")
    public String authorName;
    /**
     * Counts are strings, kept exactly as the JSON sends them.
     */
    @JSONField(name = "auticleCount")
    public String auticleCount;
    @JSONField(name = "fansCount")
    public String fansCount;
    @JSONField(name = "headPic")
    public String headPic;
    @JSONField(name = "honorTagList")
    public List<HonorTagListDTO> honorTagList;
    @JSONField(name = "introduct")
    public String introduct;
    @JSONField(name = "shareUrl")
    public String shareUrl;
    /**
     * Stays 0 when the key is absent, since the initializer runs before parsing.
     */
    @JSONField(name = "isFocus")
    public int isFocus = 0;
    public LiveAuthorRoomInfo liveRoomInfo;

    public static class HonorTagListDTO {
        @JSONField(name = "description")
        public String description;
        @JSONField(name = "honorTagImgUrl")
        public String honorTagImgUrl;
        @JSONField(name = "name")
        public String name;
        @JSONField(name = "redirectUrl")
        public String redirectUrl;
        /**
         * This is boxed, so a tag without a sort value stays null.
         */
        @JSONField(name = "sort")
        public Integer sort;


    }
}
