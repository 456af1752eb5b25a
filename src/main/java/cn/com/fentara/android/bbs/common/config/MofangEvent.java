/*
 * Holds string constants for event tracking: fields named KEY mostly hold ASCII values in
 * snake_case or with hyphens, while Chinese values act as labels or names that sit beside a key to
 * split its count. Every field is a public static final String with a literal value, so each is a
 * compile-time constant that the Java compiler copies into the classes that use it. After a value
 * changes, those classes must be recompiled to pick it up. The class has no methods and no mutable
 * state.
 */
package cn.com.fentara.android.bbs.common.config;

public class MofangEvent {
		/** BBS 老模式 发表主题 */
		public final static String POST_SEND_SUCCESS = "send-topic-success";
		
		/** BBS 老模式 回复 */
		public final static String POST_REPLY_SUCCESS = "reply-topic-success";
		
		/** BBS 失败 */
		public final static String POST_SEND_FAILDE = "send-topic-fail";
		
		/** BBS 失败 */
		public final static String POST_REPLY_FAILED = "reply-topic-fail";
		
		/**
		 * Uses a hyphenated value like the four send and reply keys above, not the snake_case of
		 * most later keys, so the exact text must be copied rather than inferred from the field
		 * name.
		 */
		public final static String VEDIO = "video-click";
		
		/*******************************************************用户 登录模块*************************************************************/
			public final static String BIND_PHONE_NAME = "发帖绑定手机";
			/**
			 * The KEY suffix here names Chinese text, unlike the ASCII keys elsewhere in this
			 * class; the two NAME fields beside it are Chinese as well.
			 */
			public final static String BIND_PHONE_KEY = "发帖回帖数量";
			public final static String BIND_PHONE_SUCCESS_NAME = "发帖绑定手机成功";
		
		/*******************************************************网易新聞 专属模块*************************************************************/
			/** 个人中心 */
			public final static String PERSONAL_CENTER_KEY = "personal_center";
			/** 注册人数 */
			public final static String REGISTER_NUMBER_LABEL = "注册人数";
			/**
			 * REGISTER_NUMBER_LABEL above pairs by name with this ASCII key and carries the
			 * Chinese label text.
			 */
			public final static String REGISTER_NUMBER_KEY = "register_number";

			public final static String OTHER_PERSONAL_CENTER_KEY = "other_personal_center";

			/** 订阅成功后底部订阅 */
			public final static String SUBCRIBE_SUCESS_KEY = "subscribe_success";
			/** 订阅成功后文章底部订阅总数 */
			public final static String SUBCRIBE_SUCESS_ARTICLE_LABEL = "文章底部订阅";
			/** 最近浏览按钮显示 */
			public final static String NEARLY_VISIT_LABEL = "最近浏览点击数";

			public final static String LEFT_MENU_OPEN = "left_open";

			/** 进入个人中心页面点击次数统计 */
			public final static String ENTER_PERSONAL_CENTER_LABEL = "进入页面";
			/** 汽车资讯列表一级列表点击统计*/
			public final static String HOME_POSTS_ENTRY = "information_topic_entry";
			/**
			 * Two Chinese labels, for the home page and for series aggregation, that sit beside
			 * the HOME_POSTS_ENTRY key.
			 */
			public final static String HOME_POSTS_ENTRY_LABEL = "首页";
			public final static String MIXED_POSTS_ENTRY_LABEL = "车系聚合";
		    
			/** 发起聊天 */
		    public final static String PERSONAL_LETTER_KEY = "personal_letter";
			/** 我想聊天 */
		    public final static String SNED_PERSONAL_LETTER_LABEL = "发私信";
			/** 回复私信 */
			public final static String REPLY_PERSONAL_LETTER_LABEL = "回私信";

			/** 评论的排序*/
			public final static String COMMENT_ORDER_KEY = "live_comment_order";
			/**评论切换到正序标记标记*/
			public final static String COMMENT_POSITIVE_SEQUENCE_VALUE = "切换到正序";
			/**评论切换到倒序标记标记*/
			public final static String COMMENT_NEGATIVE_SEQUENCE_VALUE = "切换到倒序";

		/** 帖子排序 */
		public final static String POST_SHOW = "topics_sorting";
		/**
		 * Labels beside the topics_sorting key in POST_SHOW, covering sort orders, display modes
		 * and post-type filters by their text.
		 */
		public final static String POST_GET_NEW = "最近发表";
		public final static String POST_ALL = "全部帖";
		public final static String POST_IMAGE = "图文模式";
		public final static String POST_CONCISION = "简洁模式";
		public final static String POST_QUESTION = "提问帖";
		public final static String POST_JING = "精华帖";

		/** 下拉刷新 */
		public final static String POST_REFRESH = "刷新";
		/** 翻页 */
		public final static String POST_NEXT = "翻页";

		public final static String POST_GET_REPLYAT = "最新回复";
		
		public final static String POST_DELETE = "删帖";


		/** 帖子列表高级菜单 */
		public final static String POST_MENU = "posts_list_senior";
		public final static String POST_SCORE = "评分";
		
		public static final String POST_ADD_DIGEST = "加精";
		
		/** 论坛首页 */
		public final static String BBS_FRONTPAGE = "bbs_frontpage";
		/** 论坛帖子 */
		public final static String BBS_POST = "bbs_topic";
		
		/** 爱车之家PC传图 */
		
		public final static String CAR_HOME_KEY = "car_homepage_topic";
		
		/****************************收藏******************************************/
		/**收藏成功个数统计**/
		public final static String COLLECT_KEY = "车系收藏统计";
		/**
		 * COLLECT_KEY is itself Chinese text; these five labels split its count by collected item:
		 * series, article, dealer, forum and post.
		 */
		public final static String COLLECT_SERIAL_LABEL = "车系";
		public final static String COLLECT_ARTICLE_LABEL = "文章";
		public final static String COLLECT_DEALER_LABEL = "经销商";
		public final static String COLLECT_FORUM_LABEL = "论坛";
		public final static String COLLECT_POST_LABEL = "帖子";
		
		/** 发送经销商地址 */
		public final static String SEND_ADDRESS_KEY = "send_address";
		public final static String SEND_ADDRESS_LABEL = "发送经销商地址";

	    /****************************图片对比******************************************/
	    
	    /** 图片对比 */
	    public final static String PIC_COMPARE_LABEL = "图片对比";
		
	    
	    /********************用户搜索************************/
	    
	    public final static String INDEX_SEARCH_KEY = "autolib_searching";
	    /**
	     * Despite the KEY suffix, these three hold Chinese result-type text and are grouped under
	     * INDEX_SEARCH_KEY.
	     */
	    public final static String INDEX_SEARCH_GENERAL_KEY = "综合结果";
	    public final static String INDEX_SEARCH_ARTICLE_KEY = "文章结果";
	    public final static String INDEX_SEARCH_FORUM_KEY = "论坛结果";
	    
	    /** 精准选车更多条件 */
	    public final static String MORE_SEARCH_CLICK_KEY = "more_search_click";
	    public final static String MORE_SEARCH_CLICK_LABEL = "精准选车更多条件";
	    
	    /******************用户APP打开***************************/
	    /**
	     * 打开类型
	     */
	    public final static String INDEX_OPEN_KEY = "index_open";
	    /**
	     * 切换栏目
	     */
	    public final static String INDEX_OPEN_SWITCH_LABEL = "切换栏目";
	    /**
	     * 点击栏目
	     */
	    public final static String INDEX_OPEN_CLICK_LABEL = "点击栏目";
	    
		/**
		 * 车型点评离线下载
		 */
		public final static String OFFLINE_DOWNLOAD_KEY = "离线下载统计";
		/**
		 * 车型点评离线下载
		 */
		public final static String OFFLINE_DOWNLOAD__START_LABLE = "开始";
		/**
		 * 车型点评离线下载完成
		 */
		public final static String OFFLINE_DOWNLOAD__COMPLETE_LABLE = "完成";
		
		/**
		 * 点击热门品牌
		 */
		public final static String HOT_BRAND_LABEL= "热门品牌点击数";
		
	    /**
	     * 点击评论
	     */
	    public final static String PHOTO_COMMENT_LABEL= "点击评论";
	    
	    /****************车型对比**************/
	    public final static String AUTO_COMPARE_KEY = "autolib_compare";
	    public final static String AUTO_COMPARE_LABEL = "车型对比";
	    
	    /****************热门对比**************/
	    public final static String HOT_CAR_PK_KEY = "hot_car_pk_click";
	    public final static String HOT_CAR_PK_LABEL = "车型页热门对比按钮";
	    
		
		/****************我的发帖**************/
	    public final static String POSTS_CENTER_KEY = "posts_center";
		/**草稿箱使用次数*/
		public final static String POSTS_CENTER_LABEL= "草稿箱使用次数";


		/**快速回复触发*/
		public final static String POSTS_REPLY_LABEL= "快速回复触发";
		public final static String POSTS_PAGE_LABEL= "翻页功能使用";
		public final static String POSTS_REFRESH_LABEL= "刷新功能使用";
	    
	    /***************************************图集顶踩************************************/
	    
	    public final static String UP_DOWN_KEY = "up_down";
	    
	    /**
	     * This event name differs from UP_DOWN_KEY; each of the five labels below combines a
	     * content type (photo set, post or article) with either a list view or an end-page view.
	     */
	    public final static String UP_DOWN_EVENT_NAME = "列表顶踩统计";
	    /*******************图集顶踩数_列表*/
	    public final static String UP_DOWN_PHOTO_LABEL = "图集顶踩数_列表";
	    /*******************贴子顶踩数_终端*/
	    public final static String UP_DOWN_POSTS_LABEL = "帖子顶踩数_终端";
	    /*******************文章顶踩数_终端*/
	    public final static String UP_DOWN_ARTICLE_LABEL = "文章顶踩数_终端";
	    /*******************贴子顶踩数_列表*/
	    public final static String UP_DOWN_POSTS_LIST_LABEL = "帖子顶踩数_列表";
	    /*******************文章顶踩数_列表*/
	    public final static String UP_DOWN_ARTICLE_LIST_LABEL = "文章顶踩数_列表";
    /**
     * 图集图片
     */
    public final static String  ALBUM_PHOTO_KEY = "album_photo";

    //留资
    public final static String AUTOLIB_TESTDRIVER = "book-testdrive";
    /**
     * AUTOLIB_TESTDRIVER above uses a hyphen while these two use underscores, so each value must
     * be matched exactly as written.
     */
    public final static String AUTOLIB_ASK4PRICE = "autolib_ask4price";
    public final static String FORUM_ADD_NEW_KEY ="forum_add_new";
    
    public final static String FOCUS_LABEL = "关注按钮点击";
    
    //违章查询统计
    public final static String INFOCENTER_VIOLATION_QUERIES_KEY = "violation_queries";
    /**
     * Label text paired by name with the violation_queries key on the line above.
     */
    public final static String INFOCENTER_VIOLATION_QUERIES_LABEL = "违章查询";
    
    /**
     * Standalone Chinese value with no key field of its own in this class.
     */
    public final static String GOTO_OTHER = "他人主页";
}
