/*
 * Holds the home recommend feed response as public fields with accessor pairs and no logic. The
 * top level carries the status, the timeout flag, the list of RsDataBean cards and a map of
 * article details. Each card is one wide flat bean whose fields serve every card kind, with nested
 * bean types for the lists some kinds carry. A field a card's data does not set stays at its
 * default: 0 or false for primitives, and null for Strings, objects, lists and the Integer fields.
 */
package cn.com.fentara.android.browser.module.home.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import cn.com.fentara.android.bean.NewArticleBean;
import cn.com.fentara.android.browser.model.result.CarNew;
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointApiModel;
import cn.com.fentara.android.browser.module.home.hotpoint.model.HotPointModel;
import cn.com.fentara.android.browser.module.library.serial.data.AIQuestionEntryItem;
import cn.com.fentara.android.browser.module.newhome.model.RecommendTodayModel;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;

/**
 * Response of the home recommend feed (parsed with Gson): code "0" on success, the cards in rsData,
 * rsTimeout 1 when the recommend service timed out, and simpleArticles with the article details
 * keyed by id. Field names are the JSON keys.
 */
public class HomeRecommendEntity implements Serializable {
    /**
     * A String, so success is a string comparison with "0". An absent code is null, so
     * "0".equals(code) still works while code.equals("0") would throw.
     */
    public String code;
    public String message;
    /**
     * An int, so an absent key reads 0, the same as no timeout.
     */
    public int rsTimeout;
    /**
     * Has no initial value: an absent rsData stays null, so callers must check for null before
     * iterating.
     */
    public List<RsDataBean> rsData;
    /**
     * The keys are Strings, so an int id such as 1234 has to be looked up as "1234". An absent map
     * is null.
     */
    public Map<String, NewArticleBean.ArticleDataBean> simpleArticles;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getRsTimeout() {
        return rsTimeout;
    }

    public void setRsTimeout(int rsTimeout) {
        this.rsTimeout = rsTimeout;
    }

    public List<RsDataBean> getRsData() {
        return rsData;
    }

    public void setRsData(List<RsDataBean> rsData) {
        this.rsData = rsData;
    }

    public Map<String, NewArticleBean.ArticleDataBean> getSimpleArticles() {
        return simpleArticles;
    }

    public void setSimpleArticles(Map<String, NewArticleBean.ArticleDataBean> simpleArticles) {
        this.simpleArticles = simpleArticles;
    }

    /** One card of the feed; classfy (and for ads adType) tells its kind. */
    public static class RsDataBean implements Serializable {
        /**
         * An int, so a missing id reads 0 and cannot be told apart from a real id of 0.
         */
        public int id;
        /**
         * An int, so a card without classfy reads 0 and cannot be told apart from a card of kind
         * 0.
         */
        public int classfy;
        public int type;
        public String typeValue;
        /**
         * title and showTitle are separate strings, and nothing here falls back from one to the
         * other; each is null when absent.
         */
        public String title;
        public String showTitle;
        /**
         * summary, content, intro and introduct are four separate text fields, each null when
         * absent.
         */
        public String summary;
        public String content;
        public String intro;
        public String introduct;
        public String name;
        /**
         * url, appUrl, wapUrl, appDetailUrl, appForumUrl and consultationUrl are independent
         * strings; none is derived from another here.
         */
        public String url;
        public String appUrl;
        public String wapUrl;
        public String appDetailUrl;
        public String appForumUrl;
        public String consultationUrl;
        /**
         * authorId is an int, while dalbelia_author_Id further down is a String, so comparing the
         * two needs a conversion.
         */
        public int authorId;
        public String authorName;
        public String headPic;
        /**
         * Read through isFollow() and written through setFollow(), so the bean property is
         * "follow" while the field is isFollow; isFullWidth and isNewPower follow the same
         * pattern.
         */
        public boolean isFollow;
        public String areaName;
        /**
         * mtime, pubDate and dayTime are kept as text and not parsed here, while liveStartAt is a
         * long.
         */
        public String mtime;
        public String pubDate;
        public String dayTime;
        public long liveStartAt;
        /**
         * Kept as text; nothing here turns it into a number.
         */
        public String duration;
        /**
         * cmtNum, forwardCount, popuNum and count are ints, so a missing count reads as 0.
         */
        public int cmtNum;
        public int forwardCount;
        public int popuNum;
        /**
         * An Integer, unlike the int counts above: it is null when absent, and unboxing it into an
         * int then throws NullPointerException.
         */
        public Integer likeNum;
        public int count;
        /**
         * An Integer like likeNum, so it can be null and must be checked before unboxing.
         */
        public Integer topicId;
        /**
         * An int flag, not a boolean; it reads 0 when absent.
         */
        public int isVideo;
        public String channelId;
        public String channelName;
        /**
         * cover, coverImg, image, touPic and baiPic are separate picture fields; nothing here
         * chooses among them.
         */
        public String cover;
        public String coverImg;
        public String image;
        public String touPic;
        public String baiPic;
        public String video;
        public String mediaId;
        /**
         * Both read 0 when absent, so a ratio built from them must guard against zero: 600 / 0 in
         * int arithmetic throws ArithmeticException, and 600f / 0 gives Infinity.
         */
        public int imageWidth;
        public int imageHeight;
        /**
         * imgType and picType further down are separate int codes, and both read 0 when absent.
         */
        public int imgType;
        public boolean isFullWidth;
        /**
         * A snake-case name kept as the key; its accessors getGuide_type and setGuide_type keep
         * the underscore.
         */
        public String guide_type;
        /**
         * Null when absent, like every list in this class; none of them starts as an empty list.
         */
        public List<GuidePicsBean> guidePics;
        public List<String> imgArr;
        /**
         * Null for a card that carries no dislike choices.
         */
        public DislikeBean dislike;
        /**
         * The serial ids here are Strings, while carSerialId below and SerialGroupBean.serialId
         * are ints, so matching a card's serial across these fields needs a conversion, such as
         * "123" against 123.
         */
        public String relateSerialId;
        public String relateSerialName;
        public String serialId;
        public String serialName;
        /**
         * These flat Strings sit next to the serialGroup object, and nothing here keeps the two in
         * step.
         */
        public String serialGroupId;
        public String serialGroupName;
        public SerialGroupBean serialGroup;
        /**
         * The A and B fields form two parallel sets of id, name and picture, continued by the
         * model names, prices and advantages further down; each is null when absent.
         */
        public String serialAId;
        public String serialAName;
        public String serialATouPic;
        public String serialBId;
        public String serialBName;
        public String serialBTouPic;
        /**
         * Ids kept as Strings, separate from the serialReport and competeReport objects below,
         * which are filled on their own.
         */
        public String serialReportId;
        public String competReportId;
        public String evaluationId;
        public int carSerialId;
        public String carSerialTitle;
        public String brandName;
        public String brandLogo;
        public String priceRange;
        public boolean isNewPower;
        public String latestMessage;
        public String manuId;
        public String show;
        public String showName;
        /**
         * An int, so a card without adType reads 0 and cannot be told apart from adType 0.
         */
        public int adType;
        public String uniqueADkey;
        public String adtxt;
        public String btntxt;
        public String buttonName;
        public String tagPos;
        /**
         * touri, ccuri, cc3duri, vcuri and vc3duri are plain Strings with no logic here; each is
         * null when absent.
         */
        public String touri;
        public String ccuri;
        public String cc3duri;
        public String vcuri;
        public String vc3duri;
        /**
         * The dalbelia_ fields keep their snake-case keys, and their accessors keep the
         * underscores, as in getDalbelia_author_Id. Only dalbelia_play_num is an int, reading 0
         * when absent; the rest are Strings, null when absent.
         */
        public String dalbelia_author_Id;
        public String dalbelia_author_name;
        public String dalbelia_content_type;
        public String dalbelia_content_category1;
        public String dalbelia_content_category2;
        public String dalbelia_content_channel;
        public String dalbelia_content_form;
        public String dalbelia_content_source;
        public int dalbelia_play_num;
        public String dalbelia_recommend_source;
        public String dalbelia_content_exposure_source;
        /**
         * Java serialization of a card also writes every object held in these fields, so each
         * element type must be Serializable or writeObject throws NotSerializableException. list
         * holds several RecommendListBean items, while shortVideo holds a single one.
         */
        public List<RecommendListBean> list;
        public RecommendListBean shortVideo;
        public List<ArticleListBean> articleList;
        public List<RecordsBean> records;
        public List<IntelligentCarRankBean> videoBasicVOList;
        public List<EvaluationVideo> videoList;
        public List<SgLabelListBean> sgLabelList;
        public List<CarNew> data;
        public List<RecommendTodayModel> cardData;
        /**
         * hotData and useHotData hold two different element types; nothing here converts one into
         * the other.
         */
        public List<HotPointApiModel> hotData;
        public List<HotPointModel> useHotData;
        public List<Disadvantage> disadvantage;
        public List<String> dataSource;
        public List<AIQuestionEntryItem> aiQuestionList;
        public List<LittleArticleListData.RelateBean> articleBrandSerialList;
        /**
         * serialReport and competeReport share ReportBean, so both sides carry the same four
         * fields, and each object is null when absent.
         */
        public ReportBean serialReport;
        public ReportBean competeReport;
        public String recommendSource;
        /**
         * Both ints, so a missing score or rank reads 0.
         */
        public int totalScore;
        public int rank;
        public List<ModuleListBean> moduleList;
        /**
         * The model prices are Strings, kept as text rather than numbers.
         */
        public String serialAModelName;
        public String serialBModelName;
        public String serialAModelPrice;
        public String serialBModelPrice;
        public String serialAAdvantage;
        public String serialBAdvantage;
        /**
         * An int, so a missing position reads 0 and cannot be told apart from the first position.
         */
        public int position;
        public String globalId;
        public String picUrl;
        public String dalbelia_page_name;
        public String dalbelia_exposure_preseat;
        public int picType;
        /**
         * Transient: left out of Java serialization and, with Gson's default settings, not read
         * from the JSON, so every parsed or deserialized card starts at false until
         * setHadExposure(true) is called.
         */
        public transient boolean hadExposure;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getClassfy() {
            return classfy;
        }

        public void setClassfy(int classfy) {
            this.classfy = classfy;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTypeValue() {
            return typeValue;
        }

        public void setTypeValue(String typeValue) {
            this.typeValue = typeValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getShowTitle() {
            return showTitle;
        }

        public void setShowTitle(String showTitle) {
            this.showTitle = showTitle;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getAppUrl() {
            return appUrl;
        }

        public void setAppUrl(String appUrl) {
            this.appUrl = appUrl;
        }

        public String getWapUrl() {
            return wapUrl;
        }

        public void setWapUrl(String wapUrl) {
            this.wapUrl = wapUrl;
        }

        public String getAppDetailUrl() {
            return appDetailUrl;
        }

        public void setAppDetailUrl(String appDetailUrl) {
            this.appDetailUrl = appDetailUrl;
        }

        public String getAppForumUrl() {
            return appForumUrl;
        }

        public void setAppForumUrl(String appForumUrl) {
            this.appForumUrl = appForumUrl;
        }

        public String getConsultationUrl() {
            return consultationUrl;
        }

        public void setConsultationUrl(String consultationUrl) {
            this.consultationUrl = consultationUrl;
        }

        public int getAuthorId() {
            return authorId;
        }

        public void setAuthorId(int authorId) {
            this.authorId = authorId;
        }

        public String getAuthorName() {
            return authorName;
        }

        public void setAuthorName(String authorName) {
            this.authorName = authorName;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public boolean isFollow() {
            return isFollow;
        }

        public void setFollow(boolean isFollow) {
            this.isFollow = isFollow;
        }

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getPubDate() {
            return pubDate;
        }

        public void setPubDate(String pubDate) {
            this.pubDate = pubDate;
        }

        public String getDayTime() {
            return dayTime;
        }

        public void setDayTime(String dayTime) {
            this.dayTime = dayTime;
        }

        public long getLiveStartAt() {
            return liveStartAt;
        }

        public void setLiveStartAt(long liveStartAt) {
            this.liveStartAt = liveStartAt;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public int getCmtNum() {
            return cmtNum;
        }

        public void setCmtNum(int cmtNum) {
            this.cmtNum = cmtNum;
        }

        public int getForwardCount() {
            return forwardCount;
        }

        public void setForwardCount(int forwardCount) {
            this.forwardCount = forwardCount;
        }

        public int getPopuNum() {
            return popuNum;
        }

        public void setPopuNum(int popuNum) {
            this.popuNum = popuNum;
        }

        public Integer getLikeNum() {
            return likeNum;
        }

        public void setLikeNum(Integer likeNum) {
            this.likeNum = likeNum;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public Integer getTopicId() {
            return topicId;
        }

        public void setTopicId(Integer topicId) {
            this.topicId = topicId;
        }

        /**
         * Named getIsVideo because the field is an int; the is-getter form applies only to
         * booleans.
         */
        public int getIsVideo() {
            return isVideo;
        }

        public void setIsVideo(int isVideo) {
            this.isVideo = isVideo;
        }

        public String getChannelId() {
            return channelId;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getCoverImg() {
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getTouPic() {
            return touPic;
        }

        public void setTouPic(String touPic) {
            this.touPic = touPic;
        }

        public String getBaiPic() {
            return baiPic;
        }

        public void setBaiPic(String baiPic) {
            this.baiPic = baiPic;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getMediaId() {
            return mediaId;
        }

        public void setMediaId(String mediaId) {
            this.mediaId = mediaId;
        }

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

        public int getImgType() {
            return imgType;
        }

        public void setImgType(int imgType) {
            this.imgType = imgType;
        }

        public boolean isFullWidth() {
            return isFullWidth;
        }

        public void setFullWidth(boolean isFullWidth) {
            this.isFullWidth = isFullWidth;
        }

        public String getGuide_type() {
            return guide_type;
        }

        public void setGuide_type(String guide_type) {
            this.guide_type = guide_type;
        }

        public List<GuidePicsBean> getGuidePics() {
            return guidePics;
        }

        public void setGuidePics(List<GuidePicsBean> guidePics) {
            this.guidePics = guidePics;
        }

        public List<String> getImgArr() {
            return imgArr;
        }

        public void setImgArr(List<String> imgArr) {
            this.imgArr = imgArr;
        }

        public DislikeBean getDislike() {
            return dislike;
        }

        public void setDislike(DislikeBean dislike) {
            this.dislike = dislike;
        }

        public String getRelateSerialId() {
            return relateSerialId;
        }

        public void setRelateSerialId(String relateSerialId) {
            this.relateSerialId = relateSerialId;
        }

        public String getRelateSerialName() {
            return relateSerialName;
        }

        public void setRelateSerialName(String relateSerialName) {
            this.relateSerialName = relateSerialName;
        }

        public String getSerialId() {
            return serialId;
        }

        public void setSerialId(String serialId) {
            this.serialId = serialId;
        }

        public String getSerialName() {
            return serialName;
        }

        public void setSerialName(String serialName) {
            this.serialName = serialName;
        }

        public String getSerialGroupId() {
            return serialGroupId;
        }

        public void setSerialGroupId(String serialGroupId) {
            this.serialGroupId = serialGroupId;
        }

        public String getSerialGroupName() {
            return serialGroupName;
        }

        public void setSerialGroupName(String serialGroupName) {
            this.serialGroupName = serialGroupName;
        }

        public SerialGroupBean getSerialGroup() {
            return serialGroup;
        }

        public void setSerialGroup(SerialGroupBean serialGroup) {
            this.serialGroup = serialGroup;
        }

        public String getSerialAId() {
            return serialAId;
        }

        public void setSerialAId(String serialAId) {
            this.serialAId = serialAId;
        }

        public String getSerialAName() {
            return serialAName;
        }

        public void setSerialAName(String serialAName) {
            this.serialAName = serialAName;
        }

        public String getSerialATouPic() {
            return serialATouPic;
        }

        public void setSerialATouPic(String serialATouPic) {
            this.serialATouPic = serialATouPic;
        }

        public String getSerialBId() {
            return serialBId;
        }

        public void setSerialBId(String serialBId) {
            this.serialBId = serialBId;
        }

        public String getSerialBName() {
            return serialBName;
        }

        public void setSerialBName(String serialBName) {
            this.serialBName = serialBName;
        }

        public String getSerialBTouPic() {
            return serialBTouPic;
        }

        public void setSerialBTouPic(String serialBTouPic) {
            this.serialBTouPic = serialBTouPic;
        }

        public String getSerialReportId() {
            return serialReportId;
        }

        public void setSerialReportId(String serialReportId) {
            this.serialReportId = serialReportId;
        }

        public String getCompetReportId() {
            return competReportId;
        }

        public void setCompetReportId(String competReportId) {
            this.competReportId = competReportId;
        }

        public String getEvaluationId() {
            return evaluationId;
        }

        public void setEvaluationId(String evaluationId) {
            this.evaluationId = evaluationId;
        }

        public int getCarSerialId() {
            return carSerialId;
        }

        public void setCarSerialId(int carSerialId) {
            this.carSerialId = carSerialId;
        }

        public String getCarSerialTitle() {
            return carSerialTitle;
        }

        public void setCarSerialTitle(String carSerialTitle) {
            this.carSerialTitle = carSerialTitle;
        }

        public String getBrandName() {
            return brandName;
        }

        public void setBrandName(String brandName) {
            this.brandName = brandName;
        }

        public String getBrandLogo() {
            return brandLogo;
        }

        public void setBrandLogo(String brandLogo) {
            this.brandLogo = brandLogo;
        }

        public String getPriceRange() {
            return priceRange;
        }

        public void setPriceRange(String priceRange) {
            this.priceRange = priceRange;
        }

        public boolean isNewPower() {
            return isNewPower;
        }

        public void setNewPower(boolean isNewPower) {
            this.isNewPower = isNewPower;
        }

        public String getLatestMessage() {
            return latestMessage;
        }

        public void setLatestMessage(String latestMessage) {
            this.latestMessage = latestMessage;
        }

        public String getManuId() {
            return manuId;
        }

        public void setManuId(String manuId) {
            this.manuId = manuId;
        }

        public String getShow() {
            return show;
        }

        public void setShow(String show) {
            this.show = show;
        }

        public String getShowName() {
            return showName;
        }

        public void setShowName(String showName) {
            this.showName = showName;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getUniqueADkey() {
            return uniqueADkey;
        }

        public void setUniqueADkey(String uniqueADkey) {
            this.uniqueADkey = uniqueADkey;
        }

        public String getAdtxt() {
            return adtxt;
        }

        public void setAdtxt(String adtxt) {
            this.adtxt = adtxt;
        }

        public String getBtntxt() {
            return btntxt;
        }

        public void setBtntxt(String btntxt) {
            this.btntxt = btntxt;
        }

        public String getButtonName() {
            return buttonName;
        }

        public void setButtonName(String buttonName) {
            this.buttonName = buttonName;
        }

        public String getTagPos() {
            return tagPos;
        }

        public void setTagPos(String tagPos) {
            this.tagPos = tagPos;
        }

        public String getTouri() {
            return touri;
        }

        public void setTouri(String touri) {
            this.touri = touri;
        }

        public String getCcuri() {
            return ccuri;
        }

        public void setCcuri(String ccuri) {
            this.ccuri = ccuri;
        }

        public String getCc3duri() {
            return cc3duri;
        }

        public void setCc3duri(String cc3duri) {
            this.cc3duri = cc3duri;
        }

        public String getVcuri() {
            return vcuri;
        }

        public void setVcuri(String vcuri) {
            this.vcuri = vcuri;
        }

        public String getVc3duri() {
            return vc3duri;
        }

        public void setVc3duri(String vc3duri) {
            this.vc3duri = vc3duri;
        }

        public String getDalbelia_author_Id() {
            return dalbelia_author_Id;
        }

        public void setDalbelia_author_Id(String dalbelia_author_Id) {
            this.dalbelia_author_Id = dalbelia_author_Id;
        }

        public String getDalbelia_author_name() {
            return dalbelia_author_name;
        }

        public void setDalbelia_author_name(String dalbelia_author_name) {
            this.dalbelia_author_name = dalbelia_author_name;
        }

        public String getDalbelia_content_type() {
            return dalbelia_content_type;
        }

        public void setDalbelia_content_type(String dalbelia_content_type) {
            this.dalbelia_content_type = dalbelia_content_type;
        }

        public String getDalbelia_content_category1() {
            return dalbelia_content_category1;
        }

        public void setDalbelia_content_category1(String dalbelia_content_category1) {
            this.dalbelia_content_category1 = dalbelia_content_category1;
        }

        public String getDalbelia_content_category2() {
            return dalbelia_content_category2;
        }

        public void setDalbelia_content_category2(String dalbelia_content_category2) {
            this.dalbelia_content_category2 = dalbelia_content_category2;
        }

        public String getDalbelia_content_channel() {
            return dalbelia_content_channel;
        }

        public void setDalbelia_content_channel(String dalbelia_content_channel) {
            this.dalbelia_content_channel = dalbelia_content_channel;
        }

        public String getDalbelia_content_form() {
            return dalbelia_content_form;
        }

        public void setDalbelia_content_form(String dalbelia_content_form) {
            this.dalbelia_content_form = dalbelia_content_form;
        }

        public String getDalbelia_content_source() {
            return dalbelia_content_source;
        }

        public void setDalbelia_content_source(String dalbelia_content_source) {
            this.dalbelia_content_source = dalbelia_content_source;
        }

        public int getDalbelia_play_num() {
            return dalbelia_play_num;
        }

        public void setDalbelia_play_num(int dalbelia_play_num) {
            this.dalbelia_play_num = dalbelia_play_num;
        }

        public String getDalbelia_recommend_source() {
            return dalbelia_recommend_source;
        }

        public void setDalbelia_recommend_source(String dalbelia_recommend_source) {
            this.dalbelia_recommend_source = dalbelia_recommend_source;
        }

        public String getDalbelia_content_exposure_source() {
            return dalbelia_content_exposure_source;
        }

        public void setDalbelia_content_exposure_source(String dalbelia_content_exposure_source) {
            this.dalbelia_content_exposure_source = dalbelia_content_exposure_source;
        }

        public List<RecommendListBean> getList() {
            return list;
        }

        public void setList(List<RecommendListBean> list) {
            this.list = list;
        }

        public RecommendListBean getShortVideo() {
            return shortVideo;
        }

        public void setShortVideo(RecommendListBean shortVideo) {
            this.shortVideo = shortVideo;
        }

        public List<ArticleListBean> getArticleList() {
            return articleList;
        }

        public void setArticleList(List<ArticleListBean> articleList) {
            this.articleList = articleList;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public List<IntelligentCarRankBean> getVideoBasicVOList() {
            return videoBasicVOList;
        }

        public void setVideoBasicVOList(List<IntelligentCarRankBean> videoBasicVOList) {
            this.videoBasicVOList = videoBasicVOList;
        }

        public List<EvaluationVideo> getVideoList() {
            return videoList;
        }

        public void setVideoList(List<EvaluationVideo> videoList) {
            this.videoList = videoList;
        }

        public List<SgLabelListBean> getSgLabelList() {
            return sgLabelList;
        }

        public void setSgLabelList(List<SgLabelListBean> sgLabelList) {
            this.sgLabelList = sgLabelList;
        }

        public List<CarNew> getData() {
            return data;
        }

        public void setData(List<CarNew> data) {
            this.data = data;
        }

        public List<RecommendTodayModel> getCardData() {
            return cardData;
        }

        public void setCardData(List<RecommendTodayModel> cardData) {
            this.cardData = cardData;
        }

        public List<HotPointApiModel> getHotData() {
            return hotData;
        }

        public void setHotData(List<HotPointApiModel> hotData) {
            this.hotData = hotData;
        }

        public List<HotPointModel> getUseHotData() {
            return useHotData;
        }

        public void setUseHotData(List<HotPointModel> useHotData) {
            this.useHotData = useHotData;
        }

        public List<Disadvantage> getDisadvantage() {
            return disadvantage;
        }

        public void setDisadvantage(List<Disadvantage> disadvantage) {
            this.disadvantage = disadvantage;
        }

        public List<String> getDataSource() {
            return dataSource;
        }

        public void setDataSource(List<String> dataSource) {
            this.dataSource = dataSource;
        }

        public List<AIQuestionEntryItem> getAiQuestionList() {
            return aiQuestionList;
        }

        public void setAiQuestionList(List<AIQuestionEntryItem> aiQuestionList) {
            this.aiQuestionList = aiQuestionList;
        }

        public List<LittleArticleListData.RelateBean> getArticleBrandSerialList() {
            return articleBrandSerialList;
        }

        public void setArticleBrandSerialList(List<LittleArticleListData.RelateBean> articleBrandSerialList) {
            this.articleBrandSerialList = articleBrandSerialList;
        }

        public ReportBean getSerialReport() {
            return serialReport;
        }

        public void setSerialReport(ReportBean serialReport) {
            this.serialReport = serialReport;
        }

        public ReportBean getCompeteReport() {
            return competeReport;
        }

        public void setCompeteReport(ReportBean competeReport) {
            this.competeReport = competeReport;
        }

        public String getRecommendSource() {
            return recommendSource;
        }

        public void setRecommendSource(String recommendSource) {
            this.recommendSource = recommendSource;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getRank() {
            return rank;
        }

        public void setRank(int rank) {
            this.rank = rank;
        }

        public List<ModuleListBean> getModuleList() {
            return moduleList;
        }

        public void setModuleList(List<ModuleListBean> moduleList) {
            this.moduleList = moduleList;
        }

        public String getSerialAModelName() {
            return serialAModelName;
        }

        public void setSerialAModelName(String serialAModelName) {
            this.serialAModelName = serialAModelName;
        }

        public String getSerialBModelName() {
            return serialBModelName;
        }

        public void setSerialBModelName(String serialBModelName) {
            this.serialBModelName = serialBModelName;
        }

        public String getSerialAModelPrice() {
            return serialAModelPrice;
        }

        public void setSerialAModelPrice(String serialAModelPrice) {
            this.serialAModelPrice = serialAModelPrice;
        }

        public String getSerialBModelPrice() {
            return serialBModelPrice;
        }

        public void setSerialBModelPrice(String serialBModelPrice) {
            this.serialBModelPrice = serialBModelPrice;
        }

        public String getSerialAAdvantage() {
            return serialAAdvantage;
        }

        public void setSerialAAdvantage(String serialAAdvantage) {
            this.serialAAdvantage = serialAAdvantage;
        }

        public String getSerialBAdvantage() {
            return serialBAdvantage;
        }

        public void setSerialBAdvantage(String serialBAdvantage) {
            this.serialBAdvantage = serialBAdvantage;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getGlobalId() {
            return globalId;
        }

        public void setGlobalId(String globalId) {
            this.globalId = globalId;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public void setPicUrl(String picUrl) {
            this.picUrl = picUrl;
        }

        public String getDalbelia_page_name() {
            return dalbelia_page_name;
        }

        public void setDalbelia_page_name(String dalbelia_page_name) {
            this.dalbelia_page_name = dalbelia_page_name;
        }

        public String getDalbelia_exposure_preseat() {
            return dalbelia_exposure_preseat;
        }

        public void setDalbelia_exposure_preseat(String dalbelia_exposure_preseat) {
            this.dalbelia_exposure_preseat = dalbelia_exposure_preseat;
        }

        public int getPicType() {
            return picType;
        }

        public void setPicType(int picType) {
            this.picType = picType;
        }

        public boolean isHadExposure() {
            return hadExposure;
        }

        public void setHadExposure(boolean hadExposure) {
            this.hadExposure = hadExposure;
        }

        /** 不感兴趣 / 举报 choices of an entry. */
        public static class DislikeBean implements Serializable {
            /**
             * tag_data and tag_report are lists and tag_default is a single object, each null when
             * absent. The type, value and value_name fields below repeat the fields each tag
             * carries.
             */
            public List<TagDataBean> tag_data;
            public TagDefaultBean tag_default;
            public List<TagReportBean> tag_report;
            public int type;
            public String value;
            public String value_name;

            public List<TagDataBean> getTag_data() {
                return tag_data;
            }

            public void setTag_data(List<TagDataBean> tag_data) {
                this.tag_data = tag_data;
            }

            public TagDefaultBean getTag_default() {
                return tag_default;
            }

            public void setTag_default(TagDefaultBean tag_default) {
                this.tag_default = tag_default;
            }

            public List<TagReportBean> getTag_report() {
                return tag_report;
            }

            public void setTag_report(List<TagReportBean> tag_report) {
                this.tag_report = tag_report;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public String getValue_name() {
                return value_name;
            }

            public void setValue_name(String value_name) {
                this.value_name = value_name;
            }

            /**
             * TagDataBean, TagReportBean and TagDefaultBean share type, value and value_name but
             * are separate classes, so an item of one cannot go into another's list without
             * copying.
             */
            public static class TagDataBean implements Serializable {
                public int type;
                public String value;
                public String value_name;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValue_name() {
                    return value_name;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

            }
            /**
             * The same three fields as TagDataBean, in a type of its own.
             */
            public static class TagReportBean implements Serializable {
                public int type;
                public String value;
                public String value_name;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValue_name() {
                    return value_name;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

            }
            /**
             * The three shared fields plus value_default.
             */
            public static class TagDefaultBean implements Serializable {
                public int type;
                public String value;
                public String value_name;
                public String value_default;

                public int getType() {
                    return type;
                }

                public void setType(int type) {
                    this.type = type;
                }

                public String getValue() {
                    return value;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public String getValue_name() {
                    return value_name;
                }

                public void setValue_name(String value_name) {
                    this.value_name = value_name;
                }

                public String getValue_default() {
                    return value_default;
                }

                public void setValue_default(String value_default) {
                    this.value_default = value_default;
                }

            }
        }
        /**
         * picWidth and picHeight read 0 when absent, so sizing from them must guard against
         * dividing by zero.
         */
        public static class GuidePicsBean implements Serializable {
            public String picUrl;
            public int picWidth;
            public int picHeight;

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(int picWidth) {
                this.picWidth = picWidth;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(int picHeight) {
                this.picHeight = picHeight;
            }

        }
        /**
         * Four URL strings besides pic, each null when absent; nothing here chooses among them.
         */
        public static class ArticleListBean implements Serializable {
            public String appUrl;
            public String title;
            public String pic;
            public int picWidth;
            public int picHeight;
            public String hdUrl;
            public String bdUrl;
            public String fhdUrl;
            public String sdUrl;

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public int getPicWidth() {
                return picWidth;
            }

            public void setPicWidth(int picWidth) {
                this.picWidth = picWidth;
            }

            public int getPicHeight() {
                return picHeight;
            }

            public void setPicHeight(int picHeight) {
                this.picHeight = picHeight;
            }

            public String getHdUrl() {
                return hdUrl;
            }

            public void setHdUrl(String hdUrl) {
                this.hdUrl = hdUrl;
            }

            public String getBdUrl() {
                return bdUrl;
            }

            public void setBdUrl(String bdUrl) {
                this.bdUrl = bdUrl;
            }

            public String getFhdUrl() {
                return fhdUrl;
            }

            public void setFhdUrl(String fhdUrl) {
                this.fhdUrl = fhdUrl;
            }

            public String getSdUrl() {
                return sdUrl;
            }

            public void setSdUrl(String sdUrl) {
                this.sdUrl = sdUrl;
            }

        }
        /**
         * Has its own id, type and typeId ints, separate from the card's id and type; each reads 0
         * when absent.
         */
        public static class IntelligentCarRankBean implements Serializable {
            public int id;
            public int type;
            public int typeId;
            public String cover;
            public String videoTitle;
            public String url;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public int getTypeId() {
                return typeId;
            }

            public void setTypeId(int typeId) {
                this.typeId = typeId;
            }

            public String getCover() {
                return cover;
            }

            public void setCover(String cover) {
                this.cover = cover;
            }

            public String getVideoTitle() {
                return videoTitle;
            }

            public void setVideoTitle(String videoTitle) {
                this.videoTitle = videoTitle;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

        }
        public static class RecordsBean implements Serializable {
            public String serialId;
            public String serialName;
            public String modelPic;
            public int score;
            /**
             * Null when absent, so reading rankScore.fullScore needs a null check first.
             */
            public RankScoreBean rankScore;

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getModelPic() {
                return modelPic;
            }

            public void setModelPic(String modelPic) {
                this.modelPic = modelPic;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public RankScoreBean getRankScore() {
                return rankScore;
            }

            public void setRankScore(RankScoreBean rankScore) {
                this.rankScore = rankScore;
            }

            /**
             * Wraps a single int that reads 0 when absent.
             */
            public static class RankScoreBean implements Serializable {
                public int fullScore;

                public int getFullScore() {
                    return fullScore;
                }

                public void setFullScore(int fullScore) {
                    this.fullScore = fullScore;
                }

            }
        }
        /** One side of an intelligent-car PK. */
        public static class ReportBean implements Serializable {
            /**
             * serialId is a String here, while SerialGroupBean.serialId is an int.
             */
            public String serialId;
            public String serialName;
            public String picUrl;
            public int totalScore;

            public String getSerialId() {
                return serialId;
            }

            public void setSerialId(String serialId) {
                this.serialId = serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public int getTotalScore() {
                return totalScore;
            }

            public void setTotalScore(int totalScore) {
                this.totalScore = totalScore;
            }

        }
        /** One tested module of an intelligent-car evaluation. */
        public static class ModuleListBean implements Serializable {
            /**
             * Both are ints that read 0 when absent. With fullScore 0, the int ratio score /
             * fullScore throws ArithmeticException.
             */
            public String name;
            public int score;
            public int fullScore;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

            public int getFullScore() {
                return fullScore;
            }

            public void setFullScore(int fullScore) {
                this.fullScore = fullScore;
            }

        }
        public static class SgLabelListBean implements Serializable {
            public String text;
            public String appUrl;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getAppUrl() {
                return appUrl;
            }

            public void setAppUrl(String appUrl) {
                this.appUrl = appUrl;
            }

        }
        /**
         * brandId and serialId are ints here, unlike the String serialId on the card.
         */
        public static class SerialGroupBean implements Serializable {
            public int brandId;
            public String brandName;
            public int serialId;
            public String serialName;
            public String brandLogo;
            public String serialBaiPic;
            /**
             * An int code that reads 0 when absent.
             */
            public int sellStatus;

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getBrandName() {
                return brandName;
            }

            public void setBrandName(String brandName) {
                this.brandName = brandName;
            }

            public int getSerialId() {
                return serialId;
            }

            public void setSerialId(int serialId) {
                this.serialId = serialId;
            }

            public String getSerialName() {
                return serialName;
            }

            public void setSerialName(String serialName) {
                this.serialName = serialName;
            }

            public String getBrandLogo() {
                return brandLogo;
            }

            public void setBrandLogo(String brandLogo) {
                this.brandLogo = brandLogo;
            }

            public String getSerialBaiPic() {
                return serialBaiPic;
            }

            public void setSerialBaiPic(String serialBaiPic) {
                this.serialBaiPic = serialBaiPic;
            }

            public int getSellStatus() {
                return sellStatus;
            }

            public void setSellStatus(int sellStatus) {
                this.sellStatus = sellStatus;
            }

        }
        public static class RecommendListBean implements Serializable {
            /**
             * articleId and likeNum are Integers and null when absent, while agreeCount and cmtNum
             * are ints that read 0.
             */
            public Integer articleId;
            public String title;
            public String url;
            public int authorId;
            public String authorName;
            public String logo;
            public String introduct;
            public String name;
            public String job;
            public String personpic;
            public String appCollectUrl;
            public String appDetailUrl;
            public int agreeCount;
            public Integer likeNum;
            public int cmtNum;
            public long createTime;
            public String firstFrameImg;
            public String verticalImg;
            public String hdUrl;
            public String sdUrl;
            public String sharePath;
            public String shareUrl;
            public int imageWidth;
            public int imageHeight;
            /**
             * Read through isFollowed() and written through setFollowed(), so the bean property is
             * "followed".
             */
            public boolean isFollowed;
            public String dalbelia_recommend_source;
            /**
             * The same element type as the card's own articleBrandSerialList; null when absent.
             */
            public List<LittleArticleListData.RelateBean> articleBrandSerialList;

            public Integer getArticleId() {
                return articleId;
            }

            public void setArticleId(Integer articleId) {
                this.articleId = articleId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            public int getAuthorId() {
                return authorId;
            }

            public void setAuthorId(int authorId) {
                this.authorId = authorId;
            }

            public String getAuthorName() {
                return authorName;
            }

            public void setAuthorName(String authorName) {
                this.authorName = authorName;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getJob() {
                return job;
            }

            public void setJob(String job) {
                this.job = job;
            }

            public String getPersonpic() {
                return personpic;
            }

            public void setPersonpic(String personpic) {
                this.personpic = personpic;
            }

            public String getAppCollectUrl() {
                return appCollectUrl;
            }

            public void setAppCollectUrl(String appCollectUrl) {
                this.appCollectUrl = appCollectUrl;
            }

            public String getAppDetailUrl() {
                return appDetailUrl;
            }

            public void setAppDetailUrl(String appDetailUrl) {
                this.appDetailUrl = appDetailUrl;
            }

            public int getAgreeCount() {
                return agreeCount;
            }

            public void setAgreeCount(int agreeCount) {
                this.agreeCount = agreeCount;
            }

            public Integer getLikeNum() {
                return likeNum;
            }

            public void setLikeNum(Integer likeNum) {
                this.likeNum = likeNum;
            }

            public int getCmtNum() {
                return cmtNum;
            }

            public void setCmtNum(int cmtNum) {
                this.cmtNum = cmtNum;
            }

            public long getCreateTime() {
                return createTime;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public String getFirstFrameImg() {
                return firstFrameImg;
            }

            public void setFirstFrameImg(String firstFrameImg) {
                this.firstFrameImg = firstFrameImg;
            }

            public String getVerticalImg() {
                return verticalImg;
            }

            public void setVerticalImg(String verticalImg) {
                this.verticalImg = verticalImg;
            }

            public String getHdUrl() {
                return hdUrl;
            }

            public void setHdUrl(String hdUrl) {
                this.hdUrl = hdUrl;
            }

            public String getSdUrl() {
                return sdUrl;
            }

            public void setSdUrl(String sdUrl) {
                this.sdUrl = sdUrl;
            }

            public String getSharePath() {
                return sharePath;
            }

            public void setSharePath(String sharePath) {
                this.sharePath = sharePath;
            }

            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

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

            public boolean isFollowed() {
                return isFollowed;
            }

            public void setFollowed(boolean isFollowed) {
                this.isFollowed = isFollowed;
            }

            public String getDalbelia_recommend_source() {
                return dalbelia_recommend_source;
            }

            public void setDalbelia_recommend_source(String dalbelia_recommend_source) {
                this.dalbelia_recommend_source = dalbelia_recommend_source;
            }

            public List<LittleArticleListData.RelateBean> getArticleBrandSerialList() {
                return articleBrandSerialList;
            }

            public void setArticleBrandSerialList(List<LittleArticleListData.RelateBean> articleBrandSerialList) {
                this.articleBrandSerialList = articleBrandSerialList;
            }

        }
    }
}
