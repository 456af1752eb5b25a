/*
 * Static UI helpers for the bbs module. They create popups sized in dip, set a favourite
 * checkbox's checked flag and background together, read the screen size, and launch activities
 * with extras and a slide-in transition. SelectCurPage adds or removes favourites for posts and
 * forums. When FavorateService.contentType is 1 it changes local records through isFavorate,
 * removeFavorate and favorate. Otherwise it sends an add or delete to the server, where a
 * favourite id of -1 means the item is not yet a favourite.
 */
package cn.com.fentara.android.browser.module.autobbs.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.Toast;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostsListModel;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import java.io.Serializable;
import java.util.Map;

public class UIUtils {
	/**
	 * 创建pop
	 * 
	 * @param resId
	 *            布局id
	 * @param height
	 *            pop高
	 * @param width
	 *            pop宽
	 */
	public static PopupWindow PopWindowCreate(Context context, int resId,
			int height, int width) {
		// The layout is inflated with a null parent, so the root's own layout params are dropped
		// and the size comes only from height and width.
		return PopWindowCreate(context,
				LayoutInflater.from(context).inflate(resId, null), height, width);
	}

	/**
	 * 创建pop
	 * 
	 * @param view
	 *            要显示的view
	 * @param height
	 *            pop高
	 * @param width
	 *            pop宽
	 */
	public static PopupWindow PopWindowCreate(Context context, View view,
			int height, int width) {
		// Both sizes come in as dip and are converted to pixels. The PopupWindow constructor takes
		// width before height, while this method's parameters take height first.
		width=DisplayUtils.convertDIP2PX(context, width);
		height=DisplayUtils.convertDIP2PX(context, height);
		PopupWindow popupWindow=new PopupWindow(view,width,height);
		return popupWindow;
	}

	/**
	 * 取消收藏状态设置
	 */
	public static void canclefavorate(CheckBox checkBox){
		// The checked flag and the drawable are always set together so the box's look matches its
		// state. favorateSuccess below is the exact mirror.
		checkBox.setChecked(false);
		checkBox.setBackgroundResource(R.drawable.app_collection_no);
	}

	/**
	 * 收藏成功状态信息
	 */
	public static void favorateSuccess(CheckBox checkBox){
		checkBox.setChecked(true);
		checkBox.setBackgroundResource(R.drawable.app_collection_have);
	}

	public interface CommandInterface {
		public void action();
	}
	
	/**
	 * 获取屏幕的宽度
	 */
	public static int getWindowWidth(Activity context) {
		// A null Activity fails here with a message rather than deep inside the window manager
		// call.
		if (context == null) {
			throw new NullPointerException("传进来的Activity参数为空");
		}
		// The width is the default display's width in pixels.
		return context.getWindowManager().getDefaultDisplay().getWidth();
	}

	/**
	 * 获取屏幕的高度
	 */
	public static int getWindowHeight(Activity context) {
		if (context == null) {
			throw new NullPointerException("传进来的Activity参数为空");
		}
		return context.getWindowManager().getDefaultDisplay().getHeight();
	}

	public static class IntentUtils {

		public static void forwardActivity(Activity activity,Class<? extends Activity> cls) {
			// This overload passes a null bundle to the shared startActivity helper.
			cn.com.fentara.android.browser.utils.IntentUtils.startActivity(activity,cls,null);
		}

		public static void forwardActivity(Activity activity,Class<? extends Activity> cls,Bundle bundle) {
			cn.com.fentara.android.browser.utils.IntentUtils.startActivity(activity,cls,bundle);
		}

		public static void forwardActivity(Activity activity,Class<? extends Activity> cls,String key,Serializable value){
			// This overload builds the Intent itself with one extra. The transition pair must be
			// applied right after startActivity to affect this launch.
			Intent in=new Intent(activity,cls);
			in.putExtra(key,value);
			activity.startActivity(in);
			activity.overridePendingTransition(R.anim.right_fade_in,R.anim.sham_translate);
		}

		public static void forwardActivity(Activity activity,Class<? extends Activity> cls,Map<String,Serializable> maps){
			Intent in=new Intent(activity,cls);
			// A null map is rejected before launching. An empty map still starts the activity,
			// with no extras.
			if(maps==null){
				throw new IllegalArgumentException(new NullPointerException("maps 为空"));
			}
			for(Map.Entry<String,Serializable> entry:maps.entrySet()){
				String key=entry.getKey();
				// Entries with a null key are skipped; a null value is still put.
				if(key!=null){
					in.putExtra(key,entry.getValue());
				}
			}
			activity.startActivity(in);
			activity.overridePendingTransition(R.anim.right_fade_in,R.anim.sham_translate);
		}
	}
	
	public static class  SelectCurPage{
		
		/**
		 * 收藏或取消收藏，未登录时只改本地记录，登录后同步到服务器
		 * @param contentType
		 * @param id
		 * @param title
		 * @param url
		 * @param favoriteId 为-1时表示尚未收藏
		 */
		public static void favorateCurrentPosts(Context context, int contentType,String id,String title,String url,int favoriteId,DownJsonUtils downJsonUtils) {
			// The favourite state is initialised before the network check, so it runs even when
			// the method returns offline.
			FavorateService.initDateState(context);
			if(!NetworkUtils.isNetworkAvailable(context)){
				SimpleToast.show(context, "无法联网，操作无法执行!", Toast.LENGTH_SHORT);
				return;
			}
			// Mode 1 toggles by asking whether the id is already a favourite. Any other mode
			// trusts favoriteId instead: -1 adds on the server, any other value deletes that
			// favourite.
			if(FavorateService.contentType == 1){
				if (FavorateService.isFavorate(id, contentType)) {
					FavorateService.removeFavorate(id, contentType);
				} else{
					FavorateService.favorate(contentType, id, title, url);
				}
			}else{
				if(favoriteId == -1) {
					synchroAdd2Service(context, contentType,id);
					// downJsonUtils is optional and is used only after an add, with the same url.
					if(downJsonUtils != null)
					downJsonUtils.downJson(context, url);
				} else {
					// The id is sent as text, so 42 becomes "42".
					synchroDel2Service(context, contentType, id, favoriteId +"");
				}
			}
		}
		
		/**
		 * 添加或删除选择的论坛收藏
		 * @param view 执行动画的view
		 * @param selForum
		 * @param updateSelState
		 */
		public static void favorateCurrentPosts(Context context,View view,SelForum selForum,UpdateSelState updateSelState) {
			if(!NetworkUtils.isNetworkAvailable(context)){
				SimpleToast.show(context, "未联网,不能操作!", Toast.LENGTH_SHORT);
				return;
			}
			if(FavorateService.contentType == 1){
				// A null forum ends silently, with no animation or toast.
				if(selForum.forum == null) return;
				if (FavorateService.isFavorate(selForum.forum.getForumId()+"",SelForum.SEL_TYPE)) {
					// For a removal the animation starts, the local record is removed, the caller
					// is told the new state is false, then a toast confirms it.
					view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.article_mode_scale_in));
					FavorateService.removeFavorate(selForum.forum.getForumId()+"", SelForum.SEL_TYPE);
					updateSelState.updateLoacal(false);
					SimpleToast.show(context, context.getString(R.string.favorate_cancle), Toast.LENGTH_SHORT);
				} else{
					// Adding also needs a url, which removal does not; a null url ends silently.
					if(selForum.forum == null ||selForum.url == null) return;
					view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.article_mode_scale_in));
					FavorateService.favorate(SelForum.SEL_TYPE, ""+selForum.forum.getForumId(),selForum.forum.getName(), selForum.url);
					updateSelState.updateLoacal(true);
					SimpleToast.show(context, context.getString(R.string.favorate_success), Toast.LENGTH_SHORT);
				}
			}else{
				if(selForum.forum == null ) return;
				// The favourite id is compared in its text form, so only a value that prints as
				// "-1" counts as not yet a favourite.
				if(("-1").equals(selForum.forum.getFavoriteId()+"")) {
					synchroAdd2Service(context, SelForum.SEL_TYPE, selForum.forum.getForumId()+"");
						// updateSelState may be null in this server branch, but the local branch
						// calls updateLoacal on it without a check.
						if(updateSelState != null) updateSelState.update();
				} else {
					synchroDel2Service(context, SelForum.SEL_TYPE, selForum.forum.getForumId()+"", selForum.forum.getFavoriteId() +"");
						if(updateSelState != null) updateSelState.update(); 
				}
			}
		}
		/**
		 * The add request carries only the item id and content type; the favourite id is left
		 * unset.
		 */
		private static void synchroAdd2Service(Context context,int contentType,String id){
			Favorate favorate=new Favorate();
			favorate.setId(id);
			favorate.setType(contentType);
			FavorateService.synchroAdd2ServiceFromObject(context,favorate);
		}

		private static void synchroDel2Service(Context context,int contentType,String id,String favorateId){
			Favorate favorate=new Favorate();
			favorate.setId(id);
			favorate.setType(contentType);
			// A delete also needs the server-side favourite id to name the record to drop.
			favorate.setFavorateId(favorateId);
			FavorateService.synchroDel2ServiceFromObject(context,favorate);
		}
		
		/**
		 * update() follows a server request; updateLoacal receives the new local state, true after
		 * adding and false after removing.
		 */
		public interface UpdateSelState{
			void update();
			void updateLoacal(boolean update);
		}
		
		public static class SelForum{
			/**
			 * Content type used for every forum favourite, in both the local and the server paths.
			 */
			private static final int SEL_TYPE = 2;
			private AutoBbsPostsListModel.Forum forum;
			private String url;
			public SelForum(AutoBbsPostsListModel.Forum forum, String url) {
				super();
				this.forum = forum;
				this.url = url;
			}
		}
	
	}
}
