/*
 * Turns messages posted to a Handler into typed callbacks for favorite operations. Senders set
 * what to one of the OPERATE_ codes and put the payload in obj, or the favorite id in arg1.
 * handleMessage casts obj to the type that code implies and calls the matching method on the
 * handler's looper thread. Subclasses override only the callbacks they need; the others do
 * nothing.
 */
package cn.com.fentara.android.bbs.browser.service.collect;

import android.os.Handler;
import android.os.Message;

import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.PostResult;
import cn.com.fentara.android.bbs.browser.module.model.ArticleModel;
import cn.com.fentara.android.bbs.browser.module.model.CarSerialFavoritebean;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.module.model.VideoBean;

import java.util.List;

import org.json.JSONObject;

public class CollectListener extends Handler{
	//OK JSONObject
	public static final int OPERATE_SUCCESS = 0x00000000;
	//fail
	public static final int OPERATE_FAILURE = 0x00000001;
	//OK collectId
	public static final int OPERATE_GET_COLLECT_ID = 0x00000002;

	//获取收藏的帖子列表
	public static final int OPERATE_GET_POSTS = 0x00000003;

	//获取收藏文章列表
	public static final int OPERATE_GET_ARTICLES = 0x00000004;

	public static final int OPERATE_GET_CARTYPES = 0x00000005;
	//获取收藏论坛列表
	public static final int OPERATE_GET_FORUM = 0x00000006;

	public static final int OPERATE_GET_SERIAL = 0x00000007;

	public static final int OPERATE_GET_DEALER = 0x00000008;

	public static final int OPERATE_GET_EXPERT = 0x00000009;

	/**
	 * The codes are hex, so this one is 16 and the next two are 17 and 18; all codes stay distinct
	 * from 0 through 9.
	 */
	public static final int OPERATE_GET_VIDEO = 0x00000010;
	public static final int OPERATE_GET_POST = 0x00000011;
	public static final int OPERATE_GET_BBS = 0x00000012;

	public void onFailure(){}

	public void onSuccess(JSONObject jsonObject){}

	public void getArticleList(List<ArticleModel> list){}

	public void getExpertList(List<ExpertModel.ExpertArticle> list){}

	public void getCollectedId(int collectId){}

	public void getForumList(List<Forum> forumList){}

	public void getSerialList(List<CarSerialFavoritebean.CarSerialFavoriteItem> list){}

	public void getPostsList(PostResult result){}

	public void getVideoList(List<VideoBean.Data> videoList){}

	/**
	 * Private bridge used for OPERATE_GET_BBS, so that code and OPERATE_GET_FORUM both end in
	 * getForumList.
	 */
	private void getForumLists(List<Forum> forumList){
		getForumList(forumList);
	}

	public void getPostsLists(List<Posts> postsList){}

	/**
	 * A code without a branch here, such as OPERATE_GET_CARTYPES, is dropped with no callback. The
	 * List casts are unchecked, so an obj with the wrong element type fails only when its elements
	 * are used.
	 */
	@Override
	public void handleMessage(Message msg) {
		if(msg.what == OPERATE_SUCCESS){
			onSuccess((JSONObject)msg.obj);
		}else if(msg.what == OPERATE_FAILURE){
			onFailure();
		}else if (msg.what == OPERATE_GET_COLLECT_ID) {
			// arg1 carries the favorite id; CollectNewService.operate sets it to -1 when the
			// server gave no positive id.
			getCollectedId(msg.arg1);
		}else if (msg.what == OPERATE_GET_POSTS){
			getPostsList((PostResult)msg.obj);
		}else if (msg.what == OPERATE_GET_POST){
			getPostsLists((List<Posts>) msg.obj);
		}else if (msg.what == OPERATE_GET_BBS){
			getForumLists((List<Forum>) msg.obj);
		}else if (msg.what == OPERATE_GET_FORUM){
			getForumList((List<Forum>)msg.obj);
		}else if (msg.what == OPERATE_GET_ARTICLES){
			getArticleList((List<ArticleModel>)msg.obj);
		} else if (msg.what == OPERATE_GET_SERIAL){
			getSerialList((List<CarSerialFavoritebean.CarSerialFavoriteItem>)msg.obj);
		} else if (msg.what == OPERATE_GET_EXPERT){
			getExpertList((List<ExpertModel.ExpertArticle>)msg.obj);
		} else if (msg.what == OPERATE_GET_VIDEO){
			getVideoList((List<VideoBean.Data>)msg.obj);
		}
	}

}
