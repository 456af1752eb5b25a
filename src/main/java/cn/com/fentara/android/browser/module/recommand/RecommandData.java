/*
 * Holds a parsed recommendation response: a list of pinned items, one pinned item, focus images,
 * the main feed list, a timeout, a chat flag and liked series, each stored and returned as given.
 * Its RsDataEntity fields use the model package's class. The RsDataEntity nested below is a
 * separate item type with dislike tags and reporting URLs, and two of its items are equal when
 * their id and channel id match.
 */
package cn.com.fentara.android.browser.module.recommand;

import cn.com.fentara.android.browser.model.InfoFocus;
import cn.com.fentara.android.browser.model.Photo;
import cn.com.fentara.android.browser.module.home.HomeHeadText;

import java.util.ArrayList;
import java.util.List;

public class RecommandData {
    /**
     * Stored and returned unchanged; nothing in this class reads it.
     */
    private int fromRsData;
    /**
     * 推荐接口中的置顶新闻列表
     */
    private ArrayList<cn.com.fentara.android.browser.model.RsDataEntity> topData;
    /**
     * 推荐接口中的置顶新闻
     */
    private cn.com.fentara.android.browser.model.RsDataEntity topnews;
    /**
     * 推荐接口中的焦点图
     */
    private List<InfoFocus> focus;
    /**
     * 推荐接口中的资讯流内容
     */
    private List<cn.com.fentara.android.browser.model.RsDataEntity> rsData;

    /**
     * 超时时间
     */
    private int rsTimeout;

    /**
     * Getter and setter sit above the field they use and pass the int through unchanged.
     */
    public int getIsShowChat() {
        return isShowChat;
    }

    public void setIsShowChat(int isShowChat) {
        this.isShowChat = isShowChat;
    }

    private int isShowChat;

    private List<HomeHeadText> likeSerials;

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show through
     * getTopData.
     */
    public void setTopData(ArrayList<cn.com.fentara.android.browser.model.RsDataEntity> topData) {
        this.topData = topData;
    }

    /**
     * Holds one model item apart from topData; nothing here keeps the two in step.
     */
    public void setTopnews(cn.com.fentara.android.browser.model.RsDataEntity topnews) {
        this.topnews = topnews;
    }

    public void setFocus(List<InfoFocus> focus) {
        this.focus = focus;
    }

    /**
     * Stores the reference as given, so the feed list is shared with the caller and stays null
     * until set.
     */
    public void setRsData(List<cn.com.fentara.android.browser.model.RsDataEntity> rsData) {
        this.rsData = rsData;
    }

    public ArrayList<cn.com.fentara.android.browser.model.RsDataEntity> getTopData() {
        return topData;
    }

    public cn.com.fentara.android.browser.model.RsDataEntity getTopnews() {
        return topnews;
    }

    public List<InfoFocus> getFocus() {
        return focus;
    }

    public List<cn.com.fentara.android.browser.model.RsDataEntity> getRsData() {
        return rsData;
    }

    public void setFromRsData(int fromRsData) {
        this.fromRsData = fromRsData;
    }

    public int getFromRsData() {
        return fromRsData;
    }

    /**
     * Passed through as given; this class neither checks nor scales the value.
     */
    public void setRsTimeout(int rsTimeout) {
        this.rsTimeout = rsTimeout;
    }

    public int getRsTimeout() {
        return rsTimeout;
    }

    public List<HomeHeadText> getLikeSerials() {
        return likeSerials;
    }


    /**
     * Nested feed item with simple setters and getters; it is distinct from the model RsDataEntity
     * used by the outer fields.
     */
    public static class RsDataEntity {
        /**
         * Defaults to an empty string, not null, because equals calls id.equals on the receiver;
         * pchannel_id is defaulted for the same reason.
         */
        private String id = "";
        private String pic_url;
        private String url;
        private String title;
        private String pchannel_id = "";
        private String channel_cn_name;
        private String channel_en_name;
        private String is_fixed;
        private String position;
        private String tag_1;
        private String tag_2;
        /**
         * The reasons offered for this item, as a default tag plus a list of choices; null until
         * setDislike runs.
         */
        private DislikeEntity dislike;
        private String guide_type;
        private int classfy;

        private String duration;
        private String modelId;//模板Id
        private String commentId;//评论Id
        private String serialId;//车系Id
        private String mediaId;//媒体id
        private String relateSerialId;//相关车系id
        private String relateSerialName;//相关车系名称
        private String tag_3;//标签

        private int pageNo; //页码数


        //上报使用
        private int seq;//位置
        private String clickCountUrl;
        private String exposureCountUrl;

        public Photo getPictureConditions() {
            return pictureConditions;
        }


        private Photo pictureConditions;

        public String getConsultationUrl() {
            return consultationUrl;
        }

        private String consultationUrl;


        public void setChannel_cn_name(String channel_cn_name) {
            this.channel_cn_name = channel_cn_name;
        }

        public void setChannel_en_name(String channel_en_name) {
            this.channel_en_name = channel_en_name;
        }

        public void setClassfy(int classfy) {
            this.classfy = classfy;
        }

        public void setDislike(DislikeEntity dislike) {
            this.dislike = dislike;
        }

        public void setGuide_type(String guide_type) {
            this.guide_type = guide_type;
        }

        /**
         * Passing null here replaces the empty default, and a later equals call on this item would
         * then throw.
         */
        public void setId(String id) {
            this.id = id;
        }

        public void setIs_fixed(String is_fixed) {
            this.is_fixed = is_fixed;
        }

        /**
         * Follows the same null rule as setId, since pchannel_id also feeds equals.
         */
        public void setPchannel_id(String pchannel_id) {
            this.pchannel_id = pchannel_id;
        }

        public void setPic_url(String pic_url) {
            this.pic_url = pic_url;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public void setTag_1(String tag_1) {
            this.tag_1 = tag_1;
        }

        public void setTag_2(String tag_2) {
            this.tag_2 = tag_2;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getChannel_cn_name() {
            return channel_cn_name;
        }

        public String getChannel_en_name() {
            return channel_en_name;
        }

        public int getClassfy() {
            return classfy;
        }

        public DislikeEntity getDislike() {
            return dislike;
        }

        public String getGuide_type() {
            return guide_type;
        }

        public String getId() {
            return id;
        }

        public String getIs_fixed() {
            return is_fixed;
        }

        public String getPchannel_id() {
            return pchannel_id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public String getPosition() {
            return position;
        }

        public String getTag_1() {
            return tag_1;
        }

        public String getTag_2() {
            return tag_2;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getDuration() {
            return duration;
        }

        public void setModelId(String modelId) {
            this.modelId = modelId;
        }

        public String getModelId() {
            return modelId;
        }

        public void setCommentId(String commentId) {
            this.commentId = commentId;
        }

        public String getCommentId() {
            return commentId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

        public String getMediaId() {
            return mediaId;
        }

        public String getRelateSerialId() {
            return relateSerialId;
        }

        public String getRelateSerialName() {
            return relateSerialName;
        }

        public String getTag_3() {
            return tag_3;
        }

        /**
         * pageNo and seq are ints that read 0 until they are set.
         */
        public void setPageNo(int pageNo) {
            this.pageNo = pageNo;
        }

        public int getPageNo() {
            return pageNo;
        }

        public void setSeq(int seq) {
            this.seq = seq;
        }

        public int getSeq() {
            return seq;
        }

        public void setClickCountUrl(String clickCountUrl) {
            this.clickCountUrl = clickCountUrl;
        }

        public String getClickCountUrl() {
            return clickCountUrl;
        }

        public void setExposureCountUrl(String exposureCountUrl) {
            this.exposureCountUrl = exposureCountUrl;
        }

        public String getExposureCountUrl() {
            return exposureCountUrl;
        }

        /**
         * Pairs one fallback tag with a list of selectable tags; both are stored references and
         * null until set.
         */
        public static class DislikeEntity {
            private TagDefaultEntity tag_default;
            private List<TagDataEntity> tag_data;

            public void setTag_default(TagDefaultEntity tag_default) {
                this.tag_default = tag_default;
            }

            public void setTag_data(List<TagDataEntity> tag_data) {
                this.tag_data = tag_data;
            }

            public TagDefaultEntity getTag_default() {
                return tag_default;
            }

            public List<TagDataEntity> getTag_data() {
                return tag_data;
            }

            /**
             * Has the same three fields as TagDataEntity but is a separate type, so a default tag
             * cannot go into the tag_data list.
             */
            public static class TagDefaultEntity {
                private int type;
                private String value;
                private String value_name;

                public void setType(int type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getValue_name() {
                    return value_name;
                }
            }

            public static class TagDataEntity {
                private int type;
                private String value;
                private String value_name;

                public void setType(int type) {
                    this.type = type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public int getType() {
                    return type;
                }

                public String getValue() {
                    return value;
                }

                public String getValue_name() {
                    return value_name;
                }
            }
        }

        /**
         * Example: two items with id "a" in channels "x" and "y" are not equal; two with id "a" in
         * channel "x" are equal whatever their titles or URLs.
         */
        @Override
        public boolean equals(Object values) {
            // instanceof is false for null, so equals(null) returns false without reading any
            // field.
            if (values instanceof RsDataEntity) {
                return this.id.equals(((RsDataEntity) values).id) && this.pchannel_id.equals(((RsDataEntity) values).pchannel_id);
            }
            return false;
        }
    }
}
