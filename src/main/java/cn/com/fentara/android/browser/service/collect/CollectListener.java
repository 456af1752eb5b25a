/*
 * Delivers favourites results on the Handler's thread. handleMessage maps msg.what to one of the
 * empty callback methods and passes msg.obj cast to the expected type, or msg.arg1 for the
 * collect-id code. Callers subclass and override only the callbacks they need. A what value not
 * listed here is ignored.
 */
package cn.com.fentara.android.browser.service.collect;

import android.os.Handler;
import android.os.Message;

import cn.com.fentara.android.browser.model.ArticleModel;
import cn.com.fentara.android.browser.model.CarModel;
import cn.com.fentara.android.browser.model.CarSerialFavoritebean;
import cn.com.fentara.android.browser.model.Dealer;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.module.informationcenter.mypost.PostResult;

import java.util.List;

import org.json.JSONObject;

public class CollectListener extends Handler {

	/*
	 * 数据数插入成功
	 */
	public static final int OPERATE_SUCCESS = 0;
	
	/**
	 * 数据操作失败
	 */
	public static final int OPERATE_FAILURE = 1;
	
	/**
	 * 获取收藏id列表
	 */
	public static final int OPERATE_GET_COLLECT_ID = 2;
	
	/**
	 * 获取收藏帖子列表
	 */
	public static final int OPERATE_GET_POSTS = 3;
	
	/**
	 * 获取收藏文章
	 */
	public static final int OPERATE_GET_ARTICLES = 4;
	
	/**
	 * 获取收藏车型
	 */
	public static final int OPERATE_GET_CARTYPES = 5;
	
	/**
	 * 获取收藏论坛
	 */
	public static final int OPERATE_GET_FORUM = 6;
	
	/**
	 * 获取收藏车系
	 */
	public static final int OPERATE_GET_SERIAL = 7;
	
	/**
	 * 获取收藏经销商
	 */
	public static final int OPERATE_GET_DEALER = 8;
	
	/**
	 * The callback hooks are empty by default, so a result whose hook is not overridden is dropped
	 * without notice.
	 */
	public void getCartypeList(List<CarModel> list){//获取收藏车型
		
	}
	
	public void getArticleList(List<ArticleModel> list){//获取收藏文章 
		
	}
	
	public void getSerialList(List<CarSerialFavoritebean.CarSerialFavoriteItem> list){//获取收藏车系
		
	}
	public void getPostsList(PostResult result){//获取收藏帖子（分页信息和帖子）
	}

	public void getDealerList(List<Dealer> list){
		
	}
	public void getForumList(List<Forum> list){//获取收藏论坛
		
	}
	public void onSuccess(JSONObject obj){
		
	}
	
	public void onFailure() {
		
	}
	
	/**
	 * Receives the collect type from msg.arg1; msg.obj is not read for this code.
	 */
	public void getCollectedId(int collectType) {
		
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void handleMessage(Message msg) {
		// The List casts only check that obj is a List, so a list with the wrong element type
		// fails later, when the callback reads an element. A non-JSONObject sent with
		// OPERATE_SUCCESS fails right at this cast.
		if (msg.what == OPERATE_SUCCESS) {
			onSuccess((JSONObject)msg.obj);
		} else if (msg.what == OPERATE_FAILURE) {
			onFailure();
		} else if (msg.what == OPERATE_GET_COLLECT_ID) {
			getCollectedId(msg.arg1);
		} else if (msg.what == OPERATE_GET_ARTICLES) {
			getArticleList((List<ArticleModel>) msg.obj);
		} else if (msg.what == OPERATE_GET_CARTYPES) {
			getCartypeList((List<CarModel>)msg.obj);
		}else if (msg.what == OPERATE_GET_FORUM) {
			getForumList((List<Forum>)msg.obj);
		}else if (msg.what == OPERATE_GET_SERIAL) {
			getSerialList((List<CarSerialFavoritebean.CarSerialFavoriteItem>)msg.obj);
		}else if(msg.what == OPERATE_GET_DEALER){
			getDealerList((List<Dealer>)msg.obj);
		}else if(msg.what == OPERATE_GET_POSTS){
			// The instanceof test turns a null or wrongly typed obj into a null result instead of
			// a ClassCastException.
			getPostsList(msg.obj instanceof PostResult ? (PostResult) msg.obj : null);
		}
		
	}
}
