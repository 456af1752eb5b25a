/*
 * Serializable data holder for one video entry, with public mutable fields for author, media URLs,
 * counters, flags and times. It also holds a list of linked brand and serial entries and declares
 * no methods.
 */
package com.aliyun.apsara.alivclittlevideo.net;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SerialVideoItem implements Serializable {
    private static final long serialVersionUID = 3449955351969439361L;

    public String logo;
    public int authorId;
    public String createAt;
    public int id;
    public boolean followed;
    public String coverPic;
    public String cover;
    public String authorName;
    public String url;
    public String title;
    public int cmtNum;
    public String mediaId;
    public String sdUrl;
    public String hdUrl;
    public String firstFrameImg;
    public String verticalImg;
    public int showPraiseNum;
    public String durationSimple;
    public int viewCount;
    public String introduction;
    public String coverPic640;
    public String fhdUrl;
    public String appUrl;
    public String tagCatetoryFirstName;
    public String tagCatetorySecName;
    public int articleId;
    public int popularity; // 热度
    public long createTime;


    public int type;
    public int videoArticleFlag;
    public int mediaType;
    public String pubDate;
    /**
     * Raw List type, so the element type is not checked at compile time; it starts empty.
     */
    public List imgList = new ArrayList<>();
    public boolean praised; // 已赞
    public long mtime;

    /**
     * Starts empty rather than null, so callers can iterate it before it is filled.
     */
    public List<ArticleBrandSerialListEntity> articleBrandSerialList = new ArrayList<>();

    /**
     * Implements Serializable so the enclosing item can be serialized with its entries.
     */
    public static class ArticleBrandSerialListEntity implements Serializable {
        public int brandId;
        public String brandName;
        public int serialId;
        public String serialName;
    }
}
