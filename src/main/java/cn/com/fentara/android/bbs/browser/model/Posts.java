/*
 * Represents one forum topic and also drives loading it and replying to it. The URL builders
 * combine the topic id, currentPage and showStyle with the device's picture rule and the logged-in
 * account into a topic page request. getContent() sends that request with a Cookie header. On a
 * non-empty body, praseArticleMetadata copies page metadata into the fields, and then the
 * OnRequestListener gets the raw text. replyPosts and replyFloor hand the reply text, topic and
 * floor ids, and picture paths to BbsPostReplayAsyncService. The network and reply methods need
 * context set, and getContent() also needs the listener; the two-argument constructor provides
 * both.
 */
package cn.com.fentara.android.bbs.browser.model;

import cn.com.fentara.android.bbs.browser.module.model.Account;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Posts {
    /**
     * Selects the authorId query value: SHOWSTYLE_ALL sends 0, and any other style sends
     * moderatorId.
     */
    public static final int SHOWSTYLE_ALL = 1;
    public static final int SHOWSTYLE_MODERATOR = 2;
    private Context context;
    /**
     * The topic id. It is sent as topicId in the page URL and in the praise request, as tid in the
     * favorite request, and as the postId extra to the reply service.
     */
    private String id;
    private String url;
    private String shareUrl;
    private String firstPic;
    private String preView;//预览图

    private String bbsId;

    /**
     * 话题的评论图片本地路径
     */
    private List<String> picFilePaths;

    /**
     * Empty until parsing. Parsed titles pass through StringUtils.replaceSpecialchar before they
     * are stored.
     */
    private String title = "";
    /**
     * The page the URL builders request. praseArticleMetadata overwrites it with the page number
     * the server reports, defaulting to 1.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private String collectId = "-1";

    private String content;
    private String floorId;
    private String author;
    private String userName;
    private int authorId;
    private String authorPhoto;
    /**
     * A display mark set by praseArticleMetadata. It becomes "精" when isPick is true, is then
     * replaced by "荐" when isRecommend is also true, and otherwise stays empty.
     */
    private String flag = "";
    private String bbsName;
    private String forumName;
    private int viewNum;
    private int replyNum;
    private long createAt;
    private long lastReplyTimeStamp = 0;
    /**
     * Set only by the two-argument constructor. getContent() calls it for every outcome except an
     * empty response body.
     */
    private OnRequestListener onRequestListener;
    /**
     * Stored as a string. praseArticleMetadata fills it from userId, defaulting to "1".
     */
    private String moderatorId;
    private int showStyle = SHOWSTYLE_ALL;
    private boolean isLock;  //帖子是否锁定

    /***
     * 帖子是否为问答帖
     */
    private boolean isQuestionPost = false;

    /**
     * 是否允许创建直播室
     */
    private int allowCreateLiveNode;

    private String postType;//帖子类型
    private boolean isContainImage = false;//是否有图
    private boolean isPick;  //是否是精华
    private boolean isRecommend;  //是否是推荐
    private boolean isBestAnswer;  //是否最佳回复
    /**
     * Stays 0 until parsing. It is set to 1 when isPick is true and to 2 when isPick2 is true;
     * isPick2 wins when both are true.
     */
    private int pick;//精华标记
    /**
     * Set to 1 when isRecommend is true and to 0 when it is false. It is left unchanged when the
     * key is absent.
     */
    private int pick1;//推荐标记
    private boolean special;//是否特殊处理该贴。
    private String topicType; //话题类型
    private boolean modifyPickB;
    private String modifyPickBTips;//	 对应提示
    private int editor;
    //话题ID
    private int topicId;
    private int pid;

    private int praiseNum = 0;

    /**
     * The header name under which the gthcs and session cookie pairs are sent.
     */
    private static final String COOKIE = "Cookie";

    private int clickFloor;//点击回复达到楼层
    private long collectTime;//收藏操作的时间戳

    /**
     * The callback for getContent(). onSuccess receives the raw response after its metadata has
     * been parsed, and onFail(Exception) receives HTTP failures.
     */
    public interface OnRequestListener {
        void onSuccess(String content);

        void onFail(Exception error);

        void onFail();
    }

    public Posts(String bbsId) {
        this.bbsId = bbsId;
    }

    public Posts() {

    }

    /**
     * The only constructor that creates picFilePaths, as an ArrayList. upload() needs this,
     * because it iterates the list and casts it to ArrayList.
     */
    public Posts(Context context, OnRequestListener onRequestListener) {
        this.context = context;
        this.onRequestListener = onRequestListener;
        picFilePaths = new ArrayList<>();
    }

    /**
     * Returns true while less than seven minutes (420000 ms) have passed since the stored cookie
     * time. Example: a time stored 300000 ms ago gives true. At 420000 ms or more the result is
     * false, and the gthcs pair is left out of the Cookie header.
     */
    public boolean addGTHCS(Context mContext) {
        long cookieaddTime = SettingSaveUtil.getCookGTHCSTime(mContext);
        return !(System.currentTimeMillis() - cookieaddTime >= 7 * 60 * 1000);
    }


    /**
     * Builds the topic page URL from the current fields. Set id, currentPage, showStyle,
     * moderatorId, clickFloor and floorId before calling it.
     */
    public String getPostUrl() {
        // The picture rule defaults to 2. The saved setting is used only when the network state
        // equals 2.
        int pictureState = 2;
        if (NetworkUtils.getNetworkState(context) == 2) {
            pictureState = SettingSaveUtil.getPicruleState(context);
        }

        // Sends 1 only for a logged-in account flagged as special, and 0 otherwise.
        int special = 0;
        if (AccountUtils.isLogin(context)) {
            Account loginAccount = AccountUtils.getLoginAccount(context);
            special = loginAccount.isSpecial() ? 1 : 0;
        }

        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS)
                .param("pageNo", currentPage)
                .param("pageSize", "19")
                .param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : moderatorId)
                .param("picRule", pictureState)
                .param("topicId", getId())
                .param("special", special)
                .param("app", "pcautobrowser")
                .param("c", RandomBbsUtils.getResult(getId()))
                .param("v", LibEnv.versionName)
                .param("appKey", AppUtils.getAppKey(context))
                .param("inreview", "0");
        if (ClassConfig.isClub) {
            builder.param("appType", "club");
        }

        // When clickFloor is 1, the request adds floorId both as the postId parameter and as the
        // URL anchor.
        if (getClickFloor() == 1) {
            builder.param("postId",getFloorId()).anchor(getFloorId());
        }
        String postUrl = builder.build();
        return postUrl;
    }

    /**
     * Builds the same request as getPostUrl() but appends the anchor by hand after build().
     * Example: floorId "88" gives build() + "#88". authorId is taken from the moderatorId field.
     */
    public String getPostUrl(String moderatorId) {
        int pictureState = 2;
        if (NetworkUtils.getNetworkState(context) == 2) {
            pictureState = SettingSaveUtil.getPicruleState(context);
        }

        int special = 0;
        if (AccountUtils.isLogin(context)) {
            Account loginAccount = AccountUtils.getLoginAccount(context);
            special = loginAccount.isSpecial() ? 1 : 0;
        }

        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS)
                .param("pageNo", currentPage)
                .param("pageSize", 19)
                .param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : this.moderatorId)
                .param("picRule", pictureState)
                .param("topicId", getId())
                .param("special", special)
                .param("app", "pcautobrowser")
                .param("c", RandomBbsUtils.getResult(getId()))
                .param("v", LibEnv.versionName)
                .param("inreview", "0");
        if (ClassConfig.isClub) {
            builder.param("appType", "club");
        }

        builder.param("appKey",AppUtils.getAppKey(context));
        String postUrl;
        if (getClickFloor() == 1) {
            builder.param("postId", getFloorId());
            postUrl = builder.build() + "#" + getFloorId();
        } else {
            postUrl = builder.build();
        }

        return postUrl;
    }

    /**
     * A variant without appKey and without an anchor. It still adds postId when clickFloor is 1.
     */
    public String getPostUrlCount() {
        int pictureState = 2;
        if (NetworkUtils.getNetworkState(context) == 2) {
            pictureState = SettingSaveUtil.getPicruleState(context);
        }

        int special = 0;
        if (AccountUtils.isLogin(context)) {
            Account loginAccount = AccountUtils.getLoginAccount(context);
            special = loginAccount.isSpecial() ? 1 : 0;
        }

        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS)
                .param("pageNo", currentPage)
                .param("pageSize", 19)
                .param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : moderatorId)
                .param("picRule", pictureState)
                .param("topicId", getId())
                .param("special", special)
                .param("app", "pcautobrowser")
                .param("c", RandomBbsUtils.getResult(getId()))
                .param("v", LibEnv.versionName)
                .param("inreview", "0");
        if (ClassConfig.isClub) {
            builder.param("appType", "club");
        }

        if (getClickFloor() == 1) {
            builder.param("postId", getFloorId());
        }
        String postUrl = builder.build();
        return postUrl;
    }

    /**
     * This method and the two below set currentPage and showStyle before calling getContent(),
     * because getPostUrl() reads them during that call.
     */
    public void getContent4PageNum(int pageNum) {
        this.currentPage = pageNum;
        getContent();
    }

    /**
     * The moderator view restarts at page 1 and sends moderatorId as authorId.
     */
    public void getContent4Moderator() {
        this.currentPage = 1;
        this.showStyle = SHOWSTYLE_MODERATOR;
        getContent();
    }

    /**
     * The all-posts view restarts at page 1 and sends 0 as authorId.
     */
    public void getContent4All() {
        this.currentPage = 1;
        this.showStyle = SHOWSTYLE_ALL;
        getContent();
    }

    //可设置头一个callhander
    public void getContent(RequestCallBackHandler handle) {
        Map<String, String> headMap = new HashMap<>();

        // Cookie pairs are concatenated, each ending in ';'. Example: with a recent gthcs time and
        // a login, the header holds the gthcs pair followed by the session pair. With neither, no
        // Cookie header is added.
        String ckValues = "";
        if (addGTHCS(context)) {
            ckValues += "gthcs=gothoughtHCS;";
        }

        if (AccountUtils.isLogin(context)) {
            String mSession = AccountUtils.getLoginAccount(context).getSessionId();
            ckValues += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSession + ";";
        }
        if (!TextUtils.isEmpty(ckValues)) {
            headMap.put(COOKIE, ckValues);
        }
        String url =  getPostUrl();
        HttpManager.getInstance().asyncRequest(url, handle, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url , headMap, null);
    }

    public void getContent() {
        Map<String, String> headMap = new HashMap<>();

        String ckValues = "";
        if (addGTHCS(context)) {
            ckValues += "gthcs=gothoughtHCS;";
        }

        if (AccountUtils.isLogin(context)) {
            String mSession = AccountUtils.getLoginAccount(context).getSessionId();
            ckValues += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + mSession + ";";
        }
        if (!TextUtils.isEmpty(ckValues)) {
            headMap.put(COOKIE, ckValues);
        }

        String url =  getPostUrl();
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int statusCode, Exception error) {
                        onRequestListener.onFail(error);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object object, HttpManager.PCResponse response) {
                        // An empty body triggers neither onSuccess nor onFail, so the listener
                        // gets no callback for it.
                        if (!TextUtils.isEmpty(response.getResponse())) {
                            String response1 = response.getResponse();
                            // Metadata is parsed before onSuccess, so the listener already sees
                            // the updated title, page and counts.
                            praseArticleMetadata(response1);
                            onRequestListener.onSuccess(response1);
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headMap, null);
    }

    /**
     * Copies topic metadata found in the response HTML into fields; when no metadata is found,
     * nothing changes. Any exception, such as a failed cast of a value, is printed and stops
     * parsing, leaving the fields assigned up to that point.
     */
    public void praseArticleMetadata(final String response1) {
        MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(response1);
        try {
            if (metadata != null && metadata.size() > 0) {
                this.currentPage = metadata.getInt("pageNo", 1);
                this.bbsId = metadata.getString("forumId", "0");
                this.title = StringUtils.replaceSpecialchar(metadata.getString("title", ""));
                this.shareUrl = metadata.getString("webUrl", "");
                // userId becomes the string moderatorId, which the moderator view sends as
                // authorId.
                this.moderatorId = metadata.getInt("userId", 1) + "";
                this.userName = metadata.getString("username", "");
                this.praiseNum = metadata.getInt("praiseNum", 0);
                // Boolean and long values are cast only when their key is present, so absent keys
                // keep the previous field values.
                if (metadata.get("isContainImage") != null) {
                    this.isContainImage = (boolean) metadata.get("isContainImage");
                }
                if (metadata.get("isPick") != null) {
                    isPick = (boolean) metadata.get("isPick");
                    if (isPick) {
                        pick = 1;
                        this.flag = "精";
                    }
                }
                if (metadata.get("isPick2") != null) {
                    boolean isPick2 = (boolean) metadata.get("isPick2");
                    if (isPick2) {
                        pick = 2;
                    }
                }
                if (metadata.get("isRecommend") != null) {
                    this.isRecommend = (boolean) metadata.get("isRecommend");
                    if (isRecommend) {
                        pick1 = 1;
                        this.flag = "荐";
                    } else {
                        pick1 = 0;
                    }
                }
                if (metadata.get("createAt") != null) {
                    this.createAt = (long) metadata.get("createAt");
                }
                if (metadata.get("isLock") != null) {
                    this.isLock = (boolean) metadata.get("isLock");
                }
                this.viewNum = metadata.getInt("view", 0);
                this.replyNum = metadata.getInt("replyCount", 0);
                // nickname is read after username, so userName ends up as the nickname, or empty,
                // whatever username held.
                this.userName = metadata.getString("nickname", "");
                // A fixed forum name is used when forumName is missing.
                this.bbsName = metadata.getString("forumName", "太平洋");
                this.firstPic = metadata.getString("firstPic", "");
                this.preView = metadata.getString("preView", "");
                this.allowCreateLiveNode = metadata.getInt("allowCreateLiveNode", 0);
                // A postType already set by the caller is kept; only an empty one is filled from
                // topicType.
                if (TextUtils.isEmpty(postType)) {
                    this.postType = metadata.getString("topicType", "");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取收藏ID
     */
    public void getFavoriteId(RequestCallBackHandler callBackHandler) {
        // Starts from HttpManager's default headers. Without a login, sessionId stays empty and is
        // still sent as a POST parameter next to tid.
        Map<String, String> headMap = HttpManager.getDefaultHeader(context);
        String sessionId = "";
        if (AccountUtils.isLogin(context)) {
            sessionId = AccountUtils.getLoginAccount(context).getSessionId() + ";";
            headMap.put(COOKIE, EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
        }
        HashMap<String, String> params = new HashMap<>();
        params.put(EnvUtil.COMMON_SESSION_ID_IN_COOKIE, sessionId);
        params.put("tid", getId());

        String url = Urls.BBS_FAVORITE_ID ;
        HttpManager.getInstance().asyncRequest(url, callBackHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.POST, url, headMap, params);
    }

    //获取点赞信息
    public void getPraiseStatue(RequestCallBackHandler callBackHandler){
        // Sends topicId and createAt, so createAt must already be set, for example by
        // praseArticleMetadata; otherwise 0 is sent.
        Map<String, String> headMap = HttpManager.getDefaultHeader(context);
        if (AccountUtils.isLogin(context)) {
            headMap.put(COOKIE,EnvUtil.COMMON_SESSION_ID_IN_COOKIE+ AccountUtils.getLoginAccount(context).getSessionId() + ";");
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("topicId", getId());
        params.put("createAt", getCreateAt() + "");

        String url = Urls.BBS_PRAISE_STATUE;
        HttpManager.getInstance().asyncRequest(Urls.BBS_PRAISE_STATUE, callBackHandler, HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET, url, headMap, params);
    }

    /**
     * Type 1 marks a reply to the topic and type 2 a reply to a floor. The service receives the
     * value in the "type" extra.
     */
    public void replyPosts() {
        upload(1);
    }

    public void replyFloor() {
        upload(2);
    }

    /**
     * Removes paths whose files no longer exist, then passes the remaining list, the content, the
     * topic id and floorId to the service. The cast requires picFilePaths to be a non-null
     * ArrayList.
     */
    private void upload(int type) {

        // 从后往前遍历，删除时不会跳过元素
        for (int i = picFilePaths.size() - 1; i >= 0; i --) {
            File tempFile = new File(picFilePaths.get(i));
            if (!tempFile.exists()) {
                picFilePaths.remove(i);
            }
        }

        Intent intent = new Intent(context, BbsPostReplayAsyncService.class);
        intent.putStringArrayListExtra("picList", (ArrayList<String>) picFilePaths);
        intent.putExtra("content", content);
        // The postId extra carries the topic id; the floor is sent separately as floorId.
        intent.putExtra("postId", id);
        intent.putExtra("floorId", floorId);
        intent.putExtra("type", type);
        context.startService(intent);
    }

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBbsId() {
        return bbsId;
    }

    public void setBbsId(String bbsId) {
        this.bbsId = bbsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFloorId() {
        return floorId;
    }

    public void setFloorId(String floorId) {
        this.floorId = floorId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getPicFilePaths() {
        return picFilePaths;
    }

    public void setPicFilePaths(List<String> picFilePaths) {
        this.picFilePaths = picFilePaths;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getModeratorId() {
        return moderatorId;
    }

    public void setModeratorId(String moderatorId) {
        this.moderatorId = moderatorId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getAuthorId() {
        return authorId;
    }

    public void setAuthorId(int authorId) {
        this.authorId = authorId;
    }

    public String getAuthorPhoto() {
        return authorPhoto;
    }

    public void setAuthorPhoto(String authorPhoto) {
        this.authorPhoto = authorPhoto;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getForumName() {
        return forumName;
    }

    public void setForumName(String forumName) {
        this.forumName = forumName;
    }

    public int getViewNum() {
        return viewNum;
    }

    public void setViewNum(int viewNum) {
        this.viewNum = viewNum;
    }

    public long getCreateAt() {
        return createAt;
    }

    public void setCreateAt(long createAt) {
        this.createAt = createAt;
    }

    public String getBbsName() {
        return bbsName;
    }

    public void setBbsName(String bbsName) {
        this.bbsName = bbsName;
    }

    public String getPreView() {
        return preView;
    }

    public void setPreView(String preView) {
        this.preView = preView;
    }

    public String getFirstPic() {
        return firstPic;
    }

    public void setFirstPic(String firstPic) {
        this.firstPic = firstPic;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isLock() {
        return isLock;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public boolean isQuestionPost() {
        return isQuestionPost;
    }

    public void setQuestionPost(boolean questionPost) {
        isQuestionPost = questionPost;
    }

    public int getAllowCreateLiveNode() {
        return allowCreateLiveNode;
    }

    public void setAllowCreateLiveNode(int allowCreateLiveNode) {
        this.allowCreateLiveNode = allowCreateLiveNode;
    }

    public String getPostType() {
        return postType;
    }

    public void setPostType(String postType) {
        this.postType = postType;
    }

    public long getLastReplyTimeStamp() {
        return lastReplyTimeStamp;
    }

    public void setLastReplyTimeStamp(long lastReplyTimeStamp) {
        this.lastReplyTimeStamp = lastReplyTimeStamp;
    }

    public boolean isContainImage() {
        return isContainImage;
    }

    public void setContainImage(boolean containImage) {
        isContainImage = containImage;
    }

    public boolean isPick() {
        return isPick;
    }

    public void setPick(boolean pick) {
        isPick = pick;
    }

    public boolean isRecommend() {
        return isRecommend;
    }

    public void setRecommend(boolean recommend) {
        isRecommend = recommend;
    }

    public boolean isBestAnswer() {
        return isBestAnswer;
    }

    public void setBestAnswer(boolean bestAnswer) {
        isBestAnswer = bestAnswer;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    /**
     * Only the value 1 changes the URL builders, which then add postId and the floor anchor.
     */
    public int getClickFloor() {
        return clickFloor;
    }

    public void setClickFloor(int clickFloor) {
        this.clickFloor = clickFloor;
    }

    public int getPick1() {
        return pick1;
    }

    public void setPick1(int pick1) {
        this.pick1 = pick1;
    }

    /**
     * Set by praseArticleMetadata to 1 or 2; it stays at its previous value when neither pick key
     * is true.
     */
    public int getPick() {
        return pick;
    }

    public void setPick(int pick) {
        this.pick = pick;
    }

    public long getCollectTime() {
        return collectTime;
    }

    public void setCollectTime(long collectTime) {
        this.collectTime = collectTime;
    }

    public boolean isSpecial() {
        return special;
    }

    public void setSpecial(boolean special) {
        this.special = special;
    }

    public String getTopicType() {
        return topicType;
    }

    public void setTopicType(String topicType) {
        this.topicType = topicType;
    }

    public boolean isModifyPickB() {
        return modifyPickB;
    }

    public void setModifyPickB(boolean modifyPickB) {
        this.modifyPickB = modifyPickB;
    }

    public String getModifyPickBTips() {
        return modifyPickBTips;
    }

    public void setModifyPickBTips(String modifyPickBTips) {
        this.modifyPickBTips = modifyPickBTips;
    }

    public int getEditor() {
        return editor;
    }

    public void setEditor(int editor) {
        this.editor = editor;
    }

    public int getTopicId() {
        return topicId;
    }

    public void setTopicId(int topicId) {
        this.topicId = topicId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
