/*
 * Models one content item: display data, author and channel details, click and exposure counter
 * URLs, paging position and a nested set of dislike tags. Many fields carry a @SensorsName key,
 * and some keys sit on two fields of different names or types, so anything reading those keys
 * meets both. Most fields are private behind plain getters and setters, but a group of public
 * fields is read and written directly. Identity rests only on id and pchannel_id: equals and
 * hashCode both use that pair, so items that match on those two count as one in hash-based sets
 * and maps.
 */
package cn.com.fentara.android.browser.model;

import cn.com.fentara.android.browser.utils.SensorsName;

import java.util.List;

public class RsDataEntity {
    private String channel_cn_name;
    /**
     * Same key as channel_en_name's neighbours below. classfy (int) and dalbelia_content_type
     * (String) both use "dalbelia_content_type".
     */
    @SensorsName("dalbelia_content_category")
    private String channel_en_name;
    @SensorsName("dalbelia_content_type")
    private int classfy;
    /**
     * Null until setDislike is called; getDislike hands back this same object, so edits made
     * through it change this item.
     */
    private DislikeEntity dislike;

    @SensorsName("dalbelia_card_form")
    private String guide_type;
    /**
     * Starts as a non-null string so that equals can call id.equals on a freshly built item. With
     * pchannel_id it forms the identity, so do not change it while the item is in a HashSet or is
     * a HashMap key.
     */
    @SensorsName("dalbelia_content_id")
    private String id = "";
    private String is_fixed;
    /**
     * Second half of the identity pair, also non-null from the start; two items with the same id
     * but different pchannel_id are not equal.
     */
    private String pchannel_id = "";
    private String pic_url;
    private String position;
    @SensorsName("dalbelia_author_Id")
    public String dalbelia_author_Id;
    /**
     * Shares the key "dalbelia_author_name" with the public field dalbelia_author_name below.
     */
    @SensorsName("dalbelia_author_name")
    private String tag_2;
    @SensorsName("dalbelia_author_name")
    public String dalbelia_author_name;
    /**
     * Readable through getRelateSerialId, but this class has no setter for it or for
     * relateSerialName.
     */
    @SensorsName("dalbelia_series_id")
    private String relateSerialId;
    @SensorsName("dalbelia_series_name")
    private String relateSerialName;
    /**
     * Shares the key "dalbelia_content_source" with the public field dalbelia_content_source below.
     */
    @SensorsName("dalbelia_content_source")
    private String tag_3;
    @SensorsName("dalbelia_content_source")
    public String dalbelia_content_source;



    @SensorsName("dalbelia_content_type")
    public String dalbelia_content_type;

    @SensorsName("dalbelia_content_name")
    private String title;
    @SensorsName("dalbelia_publish_time")
    public String mtime;// 发布时间
    @SensorsName("dalbelia_exposure_preseat")
    public String dalbelia_exposure_preseat;
    /**
     * Like the other public dalbelia_ fields, it has no accessors, so callers assign it directly.
     */
    @SensorsName("dalbelia_page_name")
    public String dalbelia_page_name;
    private String url;
    // 文章所属一级频道
    @SensorsName("dalbelia_content_category1")
    public String dalbelia_content_category1;

    // 文章所属二级频道
    @SensorsName("dalbelia_content_category2")
    public String dalbelia_content_category2;

    // 内容所属频道ID
    @SensorsName("dalbelia_content_channel")
    public String dalbelia_content_channel;

    /**
     * A long defaulting to 0; toString prints it bare, not quoted like the string fields.
     */
    @SensorsName("dalbelia_play_num")
    public long dalbelia_play_num;
    private String duration;
    private String modelId;
    private String commentId;
    private String serialId;
    private String mediaId;
    private String clickCountUrl;
    private String exposureCountUrl;
    /**
     * Both default to 0 until set, and nothing in this class checks their range.
     */
    private int pageNo;
    private int seq;
    private String headPic;// Ip 动态的 作者头像
    private String intro;// Ip 动态 的 作者简介
    private boolean isFollow;// ip动态 的 关注状态

    /**
     * Public, yet also wrapped by getImageWidth and setImageWidth; both paths read and write the
     * same field, and imageHeight works the same way.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Public with no accessors, as is authorName, so both are set by direct assignment.
     */
    public int cmtNum;// 评论数目
    public String authorName;// 作者名称
    private String authorId;// 作者id
    private String author;
    /**
     * The explicit false matches Java's default for boolean, so a new item starts with the flag
     * off either way.
     */
    private boolean isDisplayHead = false;

    /**
     * Set apart from ipId, so a true flag does not by itself ensure that ipId holds a non-zero
     * value.
     */
    private boolean isIp;
    private long ipId;
    private String kindId;
    private String userLevel;
    /**
     * Readable through getPictureConditions, but this class has no setter for it.
     */
    private Photo pictureConditions;
    private String cateName;
    private String consultationUrl;
    /**
     * Defaults to false and is changed only through setHadExposure; it is the one field toString
     * leaves out.
     */
    private boolean isHadExposure;
    public String dalbelia_series_name;
    /**
     * 责编id
     */
    @SensorsName("dalbelia_responsible_editor_id")
    private String editorInChargeId;
    /**
     * 责编name
     */
    @SensorsName("dalbelia_responsible_editor")
    private String editorInChargeName;

    public int getImageWidth() {
        return imageWidth;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public void setConsultationUrl(String consultationUrl) {
        this.consultationUrl = consultationUrl;
    }

    public String getCateName() {
        return cateName;
    }

    public void setCateName(String cateName) {
        this.cateName = cateName;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public void setUserLevel(String userLevel) {
        this.userLevel = userLevel;
    }

    /**
     * Boolean accessors drop the field's is prefix: isIp() reads and setIp writes the field isIp,
     * the same pattern as isDisplayHead, isFollow and isHadExposure.
     */
    public boolean isIp() {
        return isIp;
    }

    public void setIp(boolean ip) {
        isIp = ip;
    }

    public long getIpId() {
        return ipId;
    }

    public void setIpId(long ipId) {
        this.ipId = ipId;
    }

    public String getKindId() {
        return kindId;
    }

    public void setKindId(String kindId) {
        this.kindId = kindId;
    }

    public String getAuthorId() {
        return authorId;
    }

    public void setAuthorId(String authorId) {
        this.authorId = authorId;
    }

    public boolean isDisplayHead() {
        return isDisplayHead;
    }

    public void setDisplayHead(boolean displayHead) {
        isDisplayHead = displayHead;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public boolean isFollow() {
        return isFollow;
    }

    public void setFollow(boolean follow) {
        isFollow = follow;
    }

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
     * Replaces half of the identity pair read by equals and hashCode, so set it before the item
     * goes into a hash-based collection, not after.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setIs_fixed(String is_fixed) {
        this.is_fixed = is_fixed;
    }

    /**
     * Same rule as setId: it changes the hash, so set it before the item is hashed.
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

    /**
     * Writes tag_1, whose field is declared further down among the getters.
     */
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

    private String tag_1;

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

    /**
     * tag_3 can be read through this getter, but this class has no setter for it.
     */
    public String getTag_3() {
        return tag_3;
    }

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

    public Photo getPictureConditions() {
        return pictureConditions;
    }

    public String getConsultationUrl() {
        return consultationUrl;
    }

    public boolean isHadExposure() {
        return isHadExposure;
    }

    public void setHadExposure(boolean hadExposure) {
        isHadExposure = hadExposure;
    }

    /**
     * Groups a list of tag_data entries, a single tag_default and a list of tag_report entries,
     * all null at first. tag_report has a getter but no setter. There is no toString override, so
     * RsDataEntity.toString shows this object in Object's default class-name-and-hash form.
     */
    public static class DislikeEntity {
        private List<TagDataEntity> tag_data;
        private TagDefaultEntity tag_default;
        private List<TagDataEntity> tag_report;

        public List<TagDataEntity> getTag_report() {
            return tag_report;
        }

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
         * Same three fields as TagDataEntity but a separate class, so an instance of one cannot be
         * stored where the other is expected.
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

        /**
         * Element type of both tag_data and tag_report; type starts at 0 and both strings start
         * null until set.
         */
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
     * Compares only id and pchannel_id and ignores every other field; null or any non-RsDataEntity
     * argument yields false, since instanceof is false for null. Two items with id "101" and
     * pchannel_id "7" are equal even when their titles differ.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof RsDataEntity) {
            return id.equals(((RsDataEntity) o).id) && pchannel_id.equals(((RsDataEntity) o).pchannel_id);
        }
        return false;
    }

    /**
     * Combines the same two fields as equals, so equal items always hash alike, and a null field
     * counts as 0. For id "a" (hash 97) and pchannel_id "b" (hash 98) the result is 31 * 97 + 98 =
     * 3105.
     */
    @Override
    public int hashCode() {
        return 31 * (id == null ? 0 : id.hashCode()) + (pchannel_id == null ? 0 : pchannel_id.hashCode());
    }

    /**
     * Writes each field as name=value, with strings in single quotes and numbers and booleans
     * bare; a null string prints as 'null'.
     */
    @Override
    public String toString() {
        return "RsDataEntity{" +
                "channel_cn_name='" + channel_cn_name + '\'' +
                ", channel_en_name='" + channel_en_name + '\'' +
                ", classfy=" + classfy +
                ", dislike=" + dislike +
                ", guide_type='" + guide_type + '\'' +
                ", id='" + id + '\'' +
                ", is_fixed='" + is_fixed + '\'' +
                ", pchannel_id='" + pchannel_id + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", position='" + position + '\'' +
                ", tag_1='" + tag_1 + '\'' +
                ", tag_2='" + tag_2 + '\'' +
                ", tag_3='" + tag_3 + '\'' +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", duration='" + duration + '\'' +
                ", modelId='" + modelId + '\'' +
                ", commentId='" + commentId + '\'' +
                ", serialId='" + serialId + '\'' +
                ", mediaId='" + mediaId + '\'' +
                ", relateSerialId='" + relateSerialId + '\'' +
                ", relateSerialName='" + relateSerialName + '\'' +
                ", clickCountUrl='" + clickCountUrl + '\'' +
                ", exposureCountUrl='" + exposureCountUrl + '\'' +
                ", pageNo=" + pageNo +
                ", seq=" + seq +
                ", pictureConditions=" + pictureConditions +
                ", consultationUrl='" + consultationUrl + '\'' +
                ", dalbelia_series_name='" + dalbelia_series_name + '\'' +
                ", cmtNum=" + cmtNum +
                ", authorName='" + authorName + '\'' +
                ", imageWidth=" + imageWidth +
                ", imageHeight=" + imageHeight +
                ", editorInChargeId='" + editorInChargeId + '\'' +
                ", editorInChargeName='" + editorInChargeName + '\'' +
                ", dalbelia_content_type='" + dalbelia_content_type + '\'' +
                ", dalbelia_content_category1='" + dalbelia_content_category1 + '\'' +
                ", dalbelia_content_category2='" + dalbelia_content_category2 + '\'' +
                ", dalbelia_content_source='" + dalbelia_content_source + '\'' +
                ", dalbelia_author_Id='" + dalbelia_author_Id + '\'' +
                ", dalbelia_author_name='" + dalbelia_author_name + '\'' +
                ", mtime='" + mtime + '\'' +
                ", dalbelia_exposure_preseat='" + dalbelia_exposure_preseat + '\'' +
                ", dalbelia_page_name='" + dalbelia_page_name + '\'' +
                ", dalbelia_content_channel='" + dalbelia_content_channel + '\'' +
                ", dalbelia_play_num=" + dalbelia_play_num +
                ", headPic='" + headPic + '\'' +
                ", intro='" + intro + '\'' +
                ", isFollow=" + isFollow +
                ", authorId='" + authorId + '\'' +
                ", author='" + author + '\'' +
                ", isDisplayHead=" + isDisplayHead +
                ", isIp=" + isIp +
                ", ipId=" + ipId +
                ", kindId='" + kindId + '\'' +
                ", userLevel='" + userLevel + '\'' +
                ", cateName='" + cateName + '\'' +
                '}';
    }
}
