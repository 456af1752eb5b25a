/*
 * Data model for a paged list of articles and videos, filled from JSON by fastjson. The outer
 * class holds the page numbers, total and response code, and each ArticleListDTO holds one entry's
 * media, author, timing and engagement data. Annotated fields map to the JSON keys named in their
 * annotations, while the unannotated public fields, such as the praise, comment and follow state,
 * bind by their own field names.
 */
package cn.com.fentara.android.browser.module.library.expert.expertsubject.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;

import java.util.List;

public class ExpertSubjectAllBean {

    @JSONField(name = "articleList")
    public List<ArticleListDTO> articleList;
    /**
     * Primitive ints stay 0 when their key is missing from the JSON, so a sent 0 cannot be told
     * apart from an absent key.
     */
    @JSONField(name = "code")
    public int code;
    /**
     * pageNo, pageSize, pageCount and total are stored as sent; nothing here checks them against
     * the size of articleList.
     */
    @JSONField(name = "pageCount")
    public int pageCount;
    @JSONField(name = "pageNo")
    public int pageNo;
    @JSONField(name = "pageSize")
    public int pageSize;
    @JSONField(name = "total")
    public int total;

    public static class ArticleListDTO {

        @JSONField(name = "cover")
        public String cover;
        @JSONField(name = "durationSimple")
        public String durationSimple;
        @JSONField(name = "id")
        public int id;
        @JSONField(name = "logo")
        public String logo;
        @JSONField(name = "mediaId")
        public String mediaId;
        @JSONField(name = "mediaType")
        public int mediaType;
        /**
         * This is a boxed Long, unlike the int fields, so it is null when the key is absent.
         */
        @JSONField(name = "mtime")
        public Long mtime;
        @JSONField(name = "pubDate")
        public String pubDate;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "type")
        public int type;
        @JSONField(name = "url")
        public String url;
        @JSONField(name = "videoArticleFlag")
        public int videoArticleFlag;
        @JSONField(name = "viewCount")
        public int viewCount;
        @JSONField(name = "articleId")
        public int articleId;
        @JSONField(name = "authorName")
        public String authorName;
        @JSONField(name = "coverPic")
        public String coverPic;
        @JSONField(name = "createAt")
        public Long createAt;
        @JSONField(name = "firstFrameImg")
        public String firstFrameImg;
        public int showPraiseNum;
        public boolean praised;
        public int cmtNum;
        public boolean followed = false;
        public String shareUrl;
        public String introduction;

        /**
         * cmtCount and cmtNum are separate fields that nothing here keeps in step.
         */
        @JSONField(name = "cmtCount")
        public int cmtCount;
        public List<LittleArticleListData.RelateBean> articleBrandSerialList; // 关联车系
        /**
         * Width and height have public fields plus accessors, and both reach the same storage.
         */
        public int imageWidth;
        public int imageHeight;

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

        /**
         * Prints every field of the entry, with the list printed through its own toString.
         */
        @Override
        public String toString() {
            return "ArticleListDTO{" +
                    "cover='" + cover + '\'' +
                    ", durationSimple='" + durationSimple + '\'' +
                    ", id=" + id +
                    ", logo='" + logo + '\'' +
                    ", mediaId='" + mediaId + '\'' +
                    ", mediaType=" + mediaType +
                    ", mtime=" + mtime +
                    ", pubDate='" + pubDate + '\'' +
                    ", title='" + title + '\'' +
                    ", type=" + type +
                    ", url='" + url + '\'' +
                    ", videoArticleFlag=" + videoArticleFlag +
                    ", viewCount=" + viewCount +
                    ", articleId=" + articleId +
                    ", authorName='" + authorName + '\'' +
                    ", coverPic='" + coverPic + '\'' +
                    ", createAt=" + createAt +
                    ", firstFrameImg='" + firstFrameImg + '\'' +
                    ", showPraiseNum=" + showPraiseNum +
                    ", praised=" + praised +
                    ", cmtNum=" + cmtNum +
                    ", followed=" + followed +
                    ", shareUrl='" + shareUrl + '\'' +
                    ", introduction='" + introduction + '\'' +
                    ", cmtCount=" + cmtCount +
                    ", imageWidth=" + imageWidth +
                    ", imageHeight=" + imageHeight +
                    ", articleBrandSerialList=" + articleBrandSerialList +
                    '}';
        }
    }
}
