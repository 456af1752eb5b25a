/*
 * A mutable model of one forum topic that also runs the requests for that topic. Paging, show
 * style, clicked floor and login state go into a topic-page URL, which is fetched with a
 * hand-built Cookie header. The returned HTML's metadata is parsed back into this object's fields
 * before the listener sees the body. Favorite-ID and praise-status lookups and image replies
 * handed to a background service reuse the topic id and context. The request and upload methods
 * read the context, listener and picture list that the Context constructor sets, so objects from
 * the other constructors serve only as plain data.
 */
package cn.com.fentara.android.bbs.browser.module.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.MetadataUtils;
import cn.com.fentara.android.bbs.browser.utils.RandomBbsUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.StringUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Fields mix caller-set request state (id, floorId, clickFloor, content, picFilePaths) with values
 * overwritten by praseArticleMetadata after each successful getContent().
 */
public class Posts {

	 // 显示内容样式，全部
    public static final int SHOWSTYLE_ALL = 1;
    // 显示内容样式，楼主
    public static final int SHOWSTYLE_MODERATOR = 2;
	    
	/**
	 * Topic id: sent as topicId, fed to RandomBbsUtils for the c parameter, used as tid and
	 * topicId in the favorite and praise calls, and passed as the postId extra on reply.
	 */
	private String id;// 帖子ID
	private String title = "";// 标题
	private String content;// 内容
	/**
	 * Floor to jump to or reply to; it is only read in the URL builders when clickFloor is 1, and
	 * it is always passed to the reply service.
	 */
	private String floorId; // 楼ID
	private String url;// 链接地址
	/**
	 * Only the Context constructor creates this list; upload prunes it in place, so callers
	 * holding the same list see files removed.
	 */
	private List<String> picFilePaths;// 准备上传的图片路径列表
	/**
	 * Sent as pageNo; the getContent4* helpers set it before fetching, and parsing overwrites it
	 * with the server's pageNo (default 1).
	 */
	private int currentPage = 1;// 当前页码，默认第1页
	private int pageCount = 1;// 总页码，默认1页
	/**
	 * Kept as a string with "-1" as its initial value; nothing in this class changes it apart from
	 * setCollectId.
	 */
	private String collectId = "-1";// 收藏ID
	/**
	 * Stored as text because parsing builds it from an int, e.g. userId 12345 becomes "12345"; it
	 * is sent as authorId only in moderator show style.
	 */
	private String moderatorId;// 楼主ID
	private String shareUrl;// 分享链接
	private String author;// 作者
	private int authorId;// 作者ID
	private String authorPhoto;// 作者头像
	private boolean isLock;// 是否被锁
	/**
	 * Set to "精" when the topic is picked and to "荐" when it is recommended; the recommend check
	 * runs later, so a topic with both ends up "荐".
	 */
	private String flag = "";// 标记
	private String forumName;// 论坛名字
	private int viewNum;// 帖子浏览数
	private String bbsId;// 帖子所在论坛ID
	private long createAt;// 帖子创建时间
	private String bbsName;// 论坛名字
	private long lastReplyTimeStamp;// 最后回复时间戳
	private String preView;
	private boolean isContainImage;
	private boolean isPick;
	/**
	 * 1 when isPick is true, 2 when isPick2 is true (isPick2 is checked second and wins),
	 * otherwise left at its previous value.
	 */
	private int pick;
	private boolean isRecommend;
	private boolean isBestAnswer;
	private String firstPic;
	private int replyNum;
	private String userName;
	private boolean isQuestionPost = false;// 是否提问帖
	private int pick1;// 0 为普通帖，1 为推荐帖
	private int praiseNum = 0;
	private int clickFloor;
	/**
	 * Chooses the authorId sent with the URL: SHOWSTYLE_ALL sends 0, any other style sends
	 * moderatorId.
	 */
	private int showStyle = SHOWSTYLE_ALL;
	private String message;
	private int allowCreateLiveNode;
	/**
	 * Unlike topicType, parsing fills this only while it is empty, so a value set by the caller is
	 * kept.
	 */
	private String postType;// 帖子类型
	private boolean special;// 是否是专业认证用户
	private String topicType;// 帖子类型
	private boolean modifyPickB;
	private String modifyPickBTips;
	private int allowDeleteTopic; //是否允许删除
	private int allowRecommendTopic; //是否允许推荐帖子
	private int allowLockUser; //是否允许禁言
	private int allowLockUserGlobal; //是否允许全局禁言
	private int allowSettingPick1; //是否允许设置主迷你帖
	private int allowSettingPick2; //是否允许设置子迷你帖
	private int allowTopTopic; //是否允许置顶
	private int allowLockTopic;// 是否允许锁帖
	private int allowMoveTopic;// 是否允许移动帖子
	private int allowModify;// 是否允许修改帖子
	private int forbidModifyDailyChoice;// 是否禁止改变日常帖子

	private int editor;
	private int topicId;
	private int pid;

	public void setCoverImage(String coverImage) {
		this.coverImage = coverImage;
	}

	public String getCoverImage() {
		return coverImage;
	}

	private String coverImage;
	private List<TitlesBean> titles;//帖子标签
	private boolean overSevenDay;

	public List<TitlesBean> getTitles() {
		return titles;
	}

	public void setTitles(List<TitlesBean> titles) {
		this.titles = titles;
	}

	public int getAllowDeleteTopic() {
		return allowDeleteTopic;
	}

	public void setAllowDeleteTopic(int allowDeleteTopic) {
		this.allowDeleteTopic = allowDeleteTopic;
	}

	public int getAllowLockUser() {
		return allowLockUser;
	}

	public void setAllowLockUser(int allowLockUser) {
		this.allowLockUser = allowLockUser;
	}

	public int getAllowLockUserGlobal() {
		return allowLockUserGlobal;
	}

	public void setAllowLockUserGlobal(int allowLockUserGlobal) {
		this.allowLockUserGlobal = allowLockUserGlobal;
	}

	public int getAllowRecommendTopic() {
		return allowRecommendTopic;
	}

	public void setAllowRecommendTopic(int allowRecommendTopic) {
		this.allowRecommendTopic = allowRecommendTopic;
	}

	public int getAllowSettingPick1() {
		return allowSettingPick1;
	}

	public void setAllowSettingPick1(int allowSettingPick1) {
		this.allowSettingPick1 = allowSettingPick1;
	}

	public int getAllowSettingPick2() {
		return allowSettingPick2;
	}

	public void setAllowSettingPick2(int allowSettingPick2) {
		this.allowSettingPick2 = allowSettingPick2;
	}

	public int getAllowTopTopic() {
		return allowTopTopic;
	}

	public void setAllowTopTopic(int allowTopTopic) {
		this.allowTopTopic = allowTopTopic;
	}


	public int getAllowLockTopic() {
		return allowLockTopic;
	}

	public void setAllowLockTopic(int allowLockTopic) {
		this.allowLockTopic = allowLockTopic;
	}

	public int getAllowMoveTopic() {
		return allowMoveTopic;
	}

	public void setAllowMoveTopic(int allowMoveTopic) {
		this.allowMoveTopic = allowMoveTopic;
	}

	public int getAllowModify() {
		return allowModify;
	}

	public void setAllowModify(int allowModify) {
		this.allowModify = allowModify;
	}

	public int getForbidModifyDailyChoice() {
		return forbidModifyDailyChoice;
	}

	public void setForbidModifyDailyChoice(int forbidModifyDailyChoice) {
		this.forbidModifyDailyChoice = forbidModifyDailyChoice;
	}

	public void setOverSevenDay(boolean overSevenDay) {
		this.overSevenDay = overSevenDay;
	}

	public boolean isOverSevenDay() {
		return overSevenDay;
	}

	/**
	 * Needed by every URL builder, request and upload; it stays null unless the Context
	 * constructor or setContext supplied it.
	 */
	private Context context;

	/**
	 * Only getContent() reports to it: onSuccess with the HTML after metadata is parsed, or
	 * onFail(e) on request failure.
	 */
	private OnRequestListener onRequestListener;

	public interface OnRequestListener {
		void onSuccess(String response);

		void onFail();

		void onFail(Exception e);
	}

	/**
	 * Leaves context, listener and picFilePaths null, so the network and upload methods cannot be
	 * used on this instance until they are set.
	 */
	public Posts() {

	}

	public Posts(String bbsId) {
		this.bbsId = bbsId;
	}

	/**
	 * The only constructor that prepares an object for getContent() and upload, since both need
	 * the listener or the picture list it creates.
	 */
	public Posts(Context context, OnRequestListener onRequestListener) {
		this.context = context;
		this.onRequestListener = onRequestListener;
		picFilePaths = new ArrayList<String>();
	}

	/**
	 * True only while less than 420000 has passed between the time SettingSaveUtil saved and
	 * System.currentTimeMillis(); otherwise the gthcs cookie piece is left out.
	 */
	public boolean addGTHCS(Context context) {
		long cookGTHCSTime = SettingSaveUtil.getCookGTHCSTime(context);

		if ((System.currentTimeMillis() - cookGTHCSTime) < 420000) {
			return true;
		}
		return false;
	}

	/**
	 * Builds the topic-page URL that both getContent overloads request; it reads currentPage,
	 * showStyle, moderatorId, id and clickFloor at call time, so set them first.
	 */
	public String getPostUrl() {
		// 图片规则
		int picRule = 2;

		// 判断当前网络状态
		int networkState = NetworkUtils.getNetworkState(context);
		// Only network state 2 uses the saved picture rule; every other state falls back to rule
		// 2.
		if (networkState == 2) {
			picRule = SettingSaveUtil.getPicruleState(context);
		} else {
			picRule = 2;
		}

		// special is 1 only for a logged-in account whose isSpecial() is true, otherwise 0.
		int special = 0;
		if (AccountUtils.isLogin(context)) {
			if (AccountUtils.getLoginAccount(context).isSpecial()) {
				special = 1;
			}
		}

		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS);
		// Among the three URL builders, only this one also adds appKey and the text-size code;
		// e.g. page 3 in moderator mode for moderatorId "12345" sends pageNo=3 and authorId=12345.
		builder.param("pageNo", currentPage)
        .param("pageSize", "19")
        .param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : moderatorId)
        .param("picRule", picRule)
        .param("topicId", getId())
        .param("special", special)
		.param("app", "pcautobrowser")
		.param("c", RandomBbsUtils.getResult(getId()))
        .param("v", LibEnv.versionName)
		.param("appKey", AppUtils.getAppKey(context))
        .param("inreview", "0")
				.param("size", getTextSize());
		// appType=club is added only when the build is configured as club.
		if(ClassConfig.isClub) {
			builder.param("appType", "club");
		}

		// 点击楼层时，定位到指定楼层
		if (getClickFloor() == 1) {
			// When a floor was clicked, the floor id is sent as postId and also set as the URL
			// anchor through the builder.
			builder.param("postId", getFloorId()).anchor(getFloorId());
		}

		return builder.build();
	}

	/**
	 * Maps the saved text size to a server code: 16→1, 18→2, 20→3; any other value, e.g. 14, also
	 * gives 2.
	 */
	private int getTextSize() {
		int size = 1;
		switch (SettingSaveUtil.getTextSizeState(context)) {
			case 16:
				size = 1;
				break;
			case 18:
				size = 2;
				break;
			case 20:
				size = 3;
				break;
			default:
				size = 2;
				break;
		}
		return size;
	}

	/**
	 * 获取地址
	 */
	public String getPostUrl(String avatarBase64) {
		// 图片规则
		int picRule = 2;

		// 判断当前网络状态
		int networkState = NetworkUtils.getNetworkState(context);
		// Same picture-rule, special and query logic as getPostUrl(), without the size parameter
		// and with appKey added after the club check.
		if (networkState == 2) {
			picRule = SettingSaveUtil.getPicruleState(context);
		} else {
			picRule = 2;
		}

		int special = 0;
		if (AccountUtils.isLogin(context)) {
			if (AccountUtils.getLoginAccount(context).isSpecial()) {
				special = 1;
			}
		}

		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS);
		builder.param("pageNo", currentPage)
				.param("pageSize", 19)
                .param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : moderatorId)
                .param("picRule", picRule)
                .param("topicId", getId())
                .param("special", special)
				.param("app", "pcautobrowser")
				.param("c", RandomBbsUtils.getResult(getId()))
                .param("v", LibEnv.versionName)
                .param("inreview", "0");
		if(ClassConfig.isClub) {
			builder.param("appType", "club");
		}

		builder.param("appKey", AppUtils.getAppKey(context));
		if (getClickFloor() == 1) {
			builder.param("postId", getFloorId());
			// The anchor is appended by string concatenation here, e.g. floor "88" ends the URL
			// with "#88".
			return builder.build() + "#" + getFloorId();
		}
		return builder.build();
	}

	/**
	 * 获得回复页数
	 */
	public String getPostUrlCount() {
		// 图片规则
		int picRule = 2;

		// 判断当前网络状态
		int networkState = NetworkUtils.getNetworkState(context);
		if (networkState == 2) {
			picRule = SettingSaveUtil.getPicruleState(context);
		} else {
			picRule = 2;
		}

		int special = 0;
		if (AccountUtils.isLogin(context)) {
			if (AccountUtils.getLoginAccount(context).isSpecial()) {
				special = 1;
			}
		}

		// Same query as getPostUrl() but without appKey, size or an anchor.
		UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.BBS_POSTS);
		builder.param("pageNo", currentPage)
		.param("pageSize", 19)
		.param("authorId", showStyle == SHOWSTYLE_ALL ? 0 : moderatorId)
		.param("picRule", picRule)
		.param("topicId", getId())
		.param("special", special).param("app", "pcautobrowser")
		.param("c", RandomBbsUtils.getResult(getId()))
		.param("v",  LibEnv.versionName)
		.param("inreview", "0");

		if(ClassConfig.isClub) {
			builder.param("appType", "club");
		}

		// 点击楼层时，带上楼层ID
		if (getClickFloor() == 1) {
			// Here the postId value is the bare floor ID. Floor "88" gives the
			// value "88".
			builder.param("postId", getFloorId());
		}

		return builder.build();
	}

	/**
	 * 内容能够允许分页
	 */
	public void getContent4PageNum(int selectedPageNum) {
		// Changes the page before fetching; show style stays as it was, so paging keeps the
		// current all/moderator view.
		this.currentPage = selectedPageNum;
		getContent();
	}

	/**
	 * 楼主内容
	 */
	public void getContent4Moderator() {
		// Moderator view restarts at page 1 and relies on moderatorId from an earlier parse or
		// setModeratorId.
		this.currentPage = 1;
		this.showStyle = SHOWSTYLE_MODERATOR;
		getContent();
	}

	/**
	 * 默认内容
	 */
	public void getContent4All() {
		// Returns to page 1 of the full view, which sends authorId 0.
		this.currentPage = 1;
		this.showStyle = SHOWSTYLE_ALL;
		getContent();
	}

	/**
	 * Same cookie and URL as getContent(), but the caller's handler receives the response, so no
	 * metadata parsing or listener call happens here.
	 */
	public void getContent(final RequestCallBackHandler callBackHandler) {
		Map<String, String> header = new HashMap<>();

		String cookieStr = "";

		// The cookie is built piece by piece; logged in inside the window it holds the gthcs piece
		// followed by the session cookie name, the session id and ";".
		if (addGTHCS(context)) {
			cookieStr += "gthcs=gothoughtHCS;";
		}

		if (AccountUtils.isLogin(context)) {
			String sessionId = AccountUtils.getLoginAccount(context)
					.getSessionId();
			cookieStr += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";";
		}

		// An empty string means neither piece applied, and then no Cookie header is sent at all.
		if (!TextUtils.isEmpty(cookieStr)) {
			header.put("Cookie", cookieStr);
		}

		// The URL also serves as the request's cache key argument, always with FORCE_NETWORK.
		final String requestUrl = getPostUrl();

		HttpManager.getInstance().asyncRequest(requestUrl, callBackHandler,
				HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrl, header,
				null);
	}



	/**
	 * The fetch used by getContent4PageNum, getContent4Moderator and getContent4All, so they all
	 * depend on context and onRequestListener being set.
	 */
	public void getContent() {
		Map<String, String> header = new HashMap<>();
		String cookieStr = "";

		if (addGTHCS(context)) {
			cookieStr += "gthcs=gothoughtHCS;";
		}

		if (AccountUtils.isLogin(context)) {
			String sessionId = AccountUtils.getLoginAccount(context)
					.getSessionId();
			cookieStr += EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId + ";";
		}

		if (!TextUtils.isEmpty(cookieStr)) {
			header.put("Cookie", cookieStr);
		}

		final String requestUrl = getPostUrl();
		HttpManager.getInstance().asyncRequest(requestUrl,
				new RequestCallBackHandler() {

					@Override
					public void onFailure(int stater, Exception e) {
						// Only the exception variant of onFail is called here.
						onRequestListener.onFail(e);
					}

					@Override
					public Object doInBackground(HttpManager.PCResponse response) {

						return null;
					}

					@Override
					public void onResponse(Object response, HttpManager.PCResponse pcResponse) {
						// Metadata is parsed before onSuccess so that the listener already sees
						// updated fields such as currentPage, title and permissions.
						if (!TextUtils.isEmpty(pcResponse.getResponse())) {
							String html = pcResponse.getResponse();
							praseArticleMetadata(html);
							onRequestListener.onSuccess(html);
						}
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, requestUrl, header, null);
	}

	/**
	 * 解析帖子属性
	 */
	public void praseArticleMetadata(final String html) {

		// MetadataUtils extracts the metadata from the HTML; a null result or an empty one leaves
		// every field unchanged.
		MetadataUtils.Metadata metadata = MetadataUtils.praseHtml(html);
		if (metadata != null) {

			try {

				// Each field falls back to the default given here when its key is missing, e.g. a
				// missing forumName gives "太平洋" and missing permissions give 0.
				if (metadata.size() > 0) {
					currentPage = metadata.getInt("pageNo", 1);
					bbsId = metadata.getString("forumId", "0");
					title = StringUtils.replaceSpecialchar(metadata.getString(
							"title", ""));
					shareUrl = metadata.getString("webUrl", "");
					// The fallback 1 becomes the string "1" when userId is absent.
					moderatorId = metadata.getInt("userId", 1) + "";
					userName = metadata.getString("username", "");
					praiseNum = metadata.getInt("praiseNum", 0);

					if (metadata.get("isContainImage") != null) {
						isContainImage = (Boolean) metadata
								.get("isContainImage");
					}

					if (metadata.get("isPick") != null) {
						isPick = (Boolean) metadata.get("isPick");
						// A false isPick leaves flag and pick as they were; only true sets them.
						if (isPick) {
							flag = "精";
							pick = 1;

						}
					}
					// Checked after isPick, so a topic with both flags ends with pick 2.
					if (metadata.get("isPick2") != null) {//迷你帖、算精帖
						if ((Boolean) metadata.get("isPick2")){
							pick = 2;
						}
					}

					// Recommended sets pick1 to 1 and flag to "荐"; not recommended resets pick1 to
					// 0 but leaves flag untouched.
					if (metadata.get("isRecommend") != null) {
						isRecommend = (Boolean) metadata.get("isRecommend");
						if (isRecommend) {
							pick1 = 1;
							flag = "荐";
						} else {
							pick1 = 0;
						}
					}

					// The raw value is cast to Long and the Boolean flags are cast directly; a
					// value of another type throws, which the catch below absorbs.
					if (metadata.get("createAt") != null) {
						createAt = (Long) metadata.get("createAt");
					}

					if (metadata.get("isLock") != null) {
						isLock = (Boolean) metadata.get("isLock");
					}

					viewNum = metadata.getInt("view", 0);
					replyNum = metadata.getInt("replyCount", 0);
					userName = metadata.getString("nickname", "");
					bbsName = metadata.getString("forumName", "太平洋");
					firstPic = metadata.getString("firstPic", "");
					preView = metadata.getString("preView", "");

					allowCreateLiveNode = metadata.getInt(
							"allowCreateLiveNode", 0);

					topicType = metadata.getString("topicType", "");

					// titles is replaced only when the key exists, so an older list survives a
					// response without titles.
					if (metadata.get("titles") != null) {
						JSONArray titlesArray = (JSONArray) metadata.get("titles");
						titles = parseTitles(titlesArray);
					}

					showManageBtn = metadata.getInt("showManageBtn", 0);
					allowDeleteTopic = metadata.getInt("allowDeleteTopic", 0);
					allowLockUser = metadata.getInt("allowLockUser", 0);
					allowLockUserGlobal = metadata.getInt("allowLockUserGlobal", 0);
					allowRecommendTopic = metadata.getInt("allowRecommendTopic", 0);
					allowSettingPick1 = metadata.getInt("allowSettingPick1", 0);
					allowSettingPick2 = metadata.getInt("allowSettingPick2", 0);
					allowTopTopic = metadata.getInt("allowTopTopic", 0);
					allowLockTopic = metadata.getInt("allowLockTopic", 0);
					allowMoveTopic = metadata.getInt("allowMoveTopic", 0);
					allowModify = metadata.getInt("allowModify", 0);
					forbidModifyDailyChoice = metadata.getInt("forbidModifyDailyChoice", 0);
					pid = metadata.getInt("pid", 0);

					// Filled from topicType only while empty, so repeated fetches do not overwrite
					// the first value.
					if (TextUtils.isEmpty(postType)) {
						postType = metadata.getString("topicType", "");
					}
				}
			} catch (Exception e) {
				// Fields assigned before the exception keep their new values and later ones keep
				// their old ones; the caller still gets onSuccess.
				e.printStackTrace();
			}
		}

	}

	/**
	 * Converts each array entry into a TitlesBean, using optInt and optString defaults (0 and an
	 * empty string) for missing id or title keys.
	 */
	private List<TitlesBean> parseTitles(JSONArray titlesArray) {
		List<TitlesBean> titles = new ArrayList<>();
		for (int i = 0; i < titlesArray.length(); i++) {
			JSONObject titleObject = titlesArray.optJSONObject(i);
			TitlesBean bean = new TitlesBean();
			bean.setId(titleObject.optInt("id"));
			bean.setTitle(titleObject.optString("title"));
			titles.add(bean);
		}
		return titles;
	}

	/**
	 * One topic tag: the numeric id and display text taken from each object in the metadata's
	 * titles array.
	 */
	public static class TitlesBean {
		private int id;
		private String title;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}

	/**
	 * POSTs tid and the session tag to the favorite endpoint; when logged out the session
	 * parameter is an empty string and no Cookie is added.
	 */
	public void getFavoriteId(RequestCallBackHandler callBackHandler) {
		HashMap<String, String> headers = HttpManager.getDefaultHeader(context);
		String sessionIdTag = "";
		if (AccountUtils.isLogin(context)) {
			String sessionId = AccountUtils.getLoginAccount(context)
					.getSessionId();
			sessionIdTag = sessionId + ";";
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
					+ sessionIdTag);
		}
		Map<String, String> parameter = new HashMap<String, String>();
		parameter.put(EnvUtil.COMMON_SESSION_ID_IN_COOKIE, sessionIdTag);
		parameter.put("tid", getId());

		HttpManager.getInstance().asyncRequest(Urls.BBS_FAVORITE_ID,
				callBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST,
				Urls.BBS_FAVORITE_ID, headers, parameter);
	}

	/**
	 * 查询是否点赞
	 */
	public void getPraiseStatue(RequestCallBackHandler callBackHandler) {
		// GET query with topicId and createAt; createAt is 0 unless parsing or setCreateAt has set
		// it.
		HashMap<String, String> headers = HttpManager.getDefaultHeader(context);
		String sessionIdTag = "";
		if (AccountUtils.isLogin(context)) {
			String sessionId = AccountUtils.getLoginAccount(context)
					.getSessionId();
			sessionIdTag = sessionId + ";";
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
					+ sessionIdTag);
		}

		Map<String, String> parameters = new HashMap();
		parameters.put("topicId", getId());
		parameters.put("createAt", getCreateAt() + "");

		HttpManager.getInstance().asyncRequest(Urls.BBS_PRAISE_STATUE,
				callBackHandler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET,
				Urls.BBS_PRAISE_STATUE, headers, parameters);

	}

	public void replyPosts() {
		upload(1);
	}

	public void replyFloor() {
		upload(2);
	}

	/**
	 * type 1 is sent by replyPosts and 2 by replyFloor; the service receives all of content, id,
	 * floorId and the pruned picture list.
	 */
	private void upload(int type) {
		// 倒序遍历，移除不存在的图片时不会跳过后续元素
		for (int i = picFilePaths.size() - 1; i >= 0; i--) {
			File file = new File(picFilePaths.get(i));
			if (!file.exists()) {
				picFilePaths.remove(i);
			}
		}
		// Work is handed to BbsPostReplayAsyncService; this method returns once startService is
		// called.
		Intent intent = new Intent(context, BbsPostReplayAsyncService.class);
		// The cast requires picFilePaths to be an ArrayList, as the Context constructor creates.
		intent.putStringArrayListExtra("picList", (ArrayList<String>) picFilePaths);
		intent.putExtra("content", content);
		intent.putExtra("postId", id);
		intent.putExtra("floorId", floorId);
		intent.putExtra("type", type);
		context.startService(intent);

	}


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

	public void setLock(boolean isLock) {
		this.isLock = isLock;
	}

	public boolean isQuestionPost() {
		return isQuestionPost;
	}

	public void setQuestionPost(boolean isQuestionPost) {
		this.isQuestionPost = isQuestionPost;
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

	public void setContainImage(boolean isContainImage) {
		this.isContainImage = isContainImage;
	}

	public boolean isPick() {
		return isPick;
	}

	public void setPick(boolean isPick) {
		this.isPick = isPick;
	}

	public boolean isRecommend() {
		return isRecommend;
	}

	public void setRecommend(boolean isRecommend) {
		this.isRecommend = isRecommend;
	}

	public boolean isBestAnswer() {
		return isBestAnswer;
	}

	public void setBestAnswer(boolean isBestAnswer) {
		this.isBestAnswer = isBestAnswer;
	}

	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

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

	/**
	 * Declared after its accessors; defaults to 0 and is only changed through setCollectTime.
	 */
	private long collectTime;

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

	/**
	 * Set by parsing from showManageBtn (default 0) alongside the allow* permission fields.
	 */
	private int showManageBtn;

	public int getShowManageBtn() {
		return showManageBtn;
	}

	public void setShowManageBtn(int showManageBtn) {
		this.showManageBtn = showManageBtn;
	}

	public int getTopicId() {
		return topicId;
	}

	public void setTopicId(int topicId) {
		this.topicId = topicId;
	}

	/**
	 * Parsed from the metadata's pid with fallback 0; separate from id and topicId, which parsing
	 * never sets.
	 */
	public int getPid() {
		return pid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}
}
