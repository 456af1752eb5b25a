/*
 * Holds one entry of the forum square feed: either a post with its author, forum, counts, tags and
 * images, or an ad slot. The entry reports its kind through getItemType so that a multi-type list
 * adapter can pick a layout. The no-argument constructor leaves itemType at 101. The other
 * constructor sets a caller-chosen type and an AdUtils.AdInfo and leaves every post field at its
 * default.
 */
package cn.com.fentara.android.browser.module.home.bbs.model;

import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.BaseModel;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class BBSSquareChoiceModel extends BaseModel implements MultiItemEntity {//主帖
    public int id;
    public long dalbelia_publish_time;
    public String dalbelia_content_type;
    public String dalbelia_content_source;
    public int tid;
    public String url;
    public int fid;
    public String forumName;
    public int authorId;
    public String authorNickname;
    public String authorHead;
    public String authorCarName;
    public String authorRoleName;
    public boolean authorVip;
    public long createAt;
    public int replyCount;
    public String title;
    public String brief;
    public String lastPostMessage;
    public long releaseAt;
    public int praiseCount;
    public boolean praised;
    public boolean isPick;
    public boolean isPick2;
    public boolean isRecommend;
    public String img;
    public String imgOrigin;
    public String authorCityName;
    public String color;
    public int sgId;
    public List<SerialgroupArrayDTO> serialgroupArray;
    /**
     * imgArray starts empty, but serialgroupArray and preView stay null until they are set, so
     * callers must check those two.
     */
    public List<String> imgArray = new ArrayList<>();
    public int style;
    public String tag;
    public String tagCategoryFirstName;
    public String tagCategorySecName;
    public List<?> preView;
    public int appkey;
    public String topicType;
    public String tags;
    public String group;

    public int imgType;
    public String dalbelia_author_Id;
    public String from;
    public String image2;
    public String pubDate;
    public String wapUrl;
    public String articleType;
    public int periods;
    public int itemType = 101;//默认是正常数据101

    public int type;

    /**
     * Only the two-argument constructor sets this, so it is null for entries built with the
     * no-argument constructor.
     */
    public AdUtils.AdInfo adInfo;

    /**
     * The adapter's view type comes from itemType alone. The separate type field plays no part in
     * it.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public BBSSquareChoiceModel(){

    }
    public BBSSquareChoiceModel(int itemType, AdUtils.AdInfo adInfo){

        this.itemType = itemType ;
        this.adInfo = adInfo;
    }

    /**
     * This is a static nested class, so it can be created without an enclosing instance.
     */
    public static class SerialgroupArrayDTO {


        public int serialgroupId;
        public String serialgroupName;
    }
}
