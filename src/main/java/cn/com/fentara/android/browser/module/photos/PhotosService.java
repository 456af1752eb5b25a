/*
 * Helpers for the photo album screens: they parse album JSON into Photos and PhotosItem models,
 * load four shared animations, work out screen orientation, pause image loading while a list
 * flings, open activities with a fixed transition and share one photo. The animation fields are
 * static and stay null until initAnim runs, so callers must load them before use. Sharing starts
 * with a PhotosShareParams built from chained setters and passed to photosShare. photosShare
 * checks the network and the disk cache, then hands the content and a Mofang-logging listener to
 * MFSnsService.
 */
package cn.com.fentara.android.browser.module.photos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView.OnScrollListener;

import cn.com.fentara.android.bitmap.util.ImageCache;
import cn.com.fentara.android.bitmap.util.ImageFetcher;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.Photos;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PhotosService {
	public static final String PHOTOS_ONLINE_LIST = "OnlineProductDetailFragment";

	// 图集列表
	public static final String PHOTOS = "photos";
	public static final String PHOTOS_DEATIL = "photosDetail";
	public static final String PHOTOS_CAR_SERIAL = "carSerialPhotos";
	public static final String PHOTOS_CAR_MODEL = "carModelPhotos";
	public static final String ONLINE_PRODUCT_DETAIL = "OnlineProductDetailFragment";
	
	public static boolean FIRST_LAST_ONE_TOAST = true;

	/**
	 * These are shared by every caller and stay null until initAnim has been called.
	 */
	public static Animation animRightOut = null;
	public static Animation animRightIn = null;
	public static Animation animBottomOut = null;
	public static Animation animBottomIn = null;

	/**
	 * Each call reloads all four animations and replaces the instances held in the static fields.
	 */
	public static void initAnim(Context context) {
		animRightOut = AnimationUtils.loadAnimation(context, R.anim.right_fade_out);
		animRightIn = AnimationUtils.loadAnimation(context, R.anim.right_fade_in);
		animBottomOut = AnimationUtils.loadAnimation(context, R.anim.bottom_fade_out);
		animBottomIn = AnimationUtils.loadAnimation(context, R.anim.bottom_fade_in);
		// 保持动画结束状态
		animRightOut.setFillAfter(true);
		animRightIn.setFillAfter(true);
		animBottomOut.setFillAfter(true);
		animBottomIn.setFillAfter(true);
	}
	
	/**
	 * Compares the default display's width and height. It returns 1 when width <= height, so a
	 * square screen counts as portrait, and 0 otherwise; for example, 720x1280 gives 1 and
	 * 1280x720 gives 0.
	 */
	public static int getScreenOrientation(Activity activity) {
		int orientation;
		if (activity.getWindowManager().getDefaultDisplay().getWidth() <= activity
				.getWindowManager().getDefaultDisplay().getHeight()) {// 竖屏
			orientation = 1;
		} else {// 横屏
			orientation = 0;
		}
		return orientation;
	}
	
	/**
	 * Returns null only for null input. A missing count reads as 0 and missing strings read as
	 * empty through the opt methods. When "groups" is absent, the group list is never set on the
	 * result.
	 */
	public static Photos getPhotosData(JSONObject data) {
		if (data == null) {
			return null;
		}
		Photos photos = new Photos();
		photos.setCount(data.optInt("count"));
		ArrayList<Photos.PhotosA> s = new ArrayList<Photos.PhotosA>();
		JSONArray arr = data.optJSONArray("groups");
		if (arr != null) {
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				// An entry that is not an object yields null here and is skipped.
				JSONObject o = arr.optJSONObject(i);
				if (o != null) {
					Photos.PhotosA a = new Photos.PhotosA();
					a.setCover(o.optString("cover"));
					a.setName(o.optString("name"));
					a.setId(o.optString("id"));
					a.setPhotoCount(o.optInt("photoCount"));
					a.setUrl(o.optString("url"));
					// A group that is already in the list, judged by PhotosA equality, is not
					// added again, so a repeated entry is kept once.
					if (!s.contains(a)) {
						s.add(a);
					}
				}
			}
			photos.setPhotosAList(s);
		}
		return photos;
	}

	/**
	 * Parses single photos the same way as getPhotosData and also reads "num". Duplicates are kept
	 * because nothing checks for them.
	 */
	public static PhotosItem getPhotosItemData(JSONObject data) {
		if (data == null) {
			return null;
		}
		PhotosItem photos = new PhotosItem();
		photos.setCount(data.optInt("count"));
		photos.setNum(data.optInt("num"));
		ArrayList<PhotosItem.PhotosItemA> s = new ArrayList<PhotosItem.PhotosItemA>();
		JSONArray arr = data.optJSONArray("photos");
		if (arr != null) {
			int len = arr.length();
			for (int i = 0; i < len; i++) {
				JSONObject o = arr.optJSONObject(i);
				if (o != null) {
					PhotosItem.PhotosItemA a = new PhotosItem.PhotosItemA();
					a.setName(o.optString("name"));
					a.setThumbUrl(o.optString("thumbUrl"));
					a.setThumb(o.optString("thumb"));
					a.setUrl(o.optString("url"));
					s.add(a);
				}
			}
			photos.setPhotosItemAList(s);
		}
		return photos;
	}

	/**
	 * Pauses the fetcher only while the list flings, and resumes it at rest or during a touch
	 * scroll. Any other state value leaves the pause flag as it was.
	 */
	public static void setImageFetcherOnScrollStateChanged(int scrollState,
			ImageFetcher mImageFetcher) {
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_IDLE:
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			mImageFetcher.setPauseWork(false);
			break;

		case OnScrollListener.SCROLL_STATE_FLING:
			mImageFetcher.setPauseWork(true);
			break;
		}
	}

	public static void startActivity(Activity activity, Class<?> cls,
			Bundle extras) {
		Intent it = new Intent(activity, cls);
		if (extras != null) {
			it.putExtras(extras);
		}
		activity.startActivity(it);
		// The transition override applies to the launch because it is called right after
		// startActivity.
		activity.overridePendingTransition(R.anim.left_fade_in,
				R.anim.sham_translate);
	}
	
	/**
	 * 图片分享
	 */
	public static class PhotosShareParams {
		/**
		 * Setters return this so that calls can be chained. The title has no public field and can
		 * only be reached through its accessors.
		 */
		public Context context;
		private String title;
		public String catalogId;
		public PhotosItem.PhotosItemA item;
		/**
		 * This is the zero-based index of the shared photo; the share text shows it plus one.
		 */
		public int position;
		public int size;
		public String getCatalogId() {
			return catalogId;
		}
		public Context getContext() {
			return context;
		}
		public PhotosItem.PhotosItemA getItem() {
			return item;
		}
		public int getPosition() {
			return position;
		}
		public int getSize() {
			return size;
		}
		public String getTitle() {
			return title;
		}
		public PhotosShareParams setCatalogId(String catalogId) {
			this.catalogId = catalogId;
			return this;
		}
		public PhotosShareParams setContext(Context context) {
			this.context = context;
			return this;
		}
		public PhotosShareParams setItem(PhotosItem.PhotosItemA item) {
			this.item = item;
			return this;
		}
		public PhotosShareParams setPosition(int position) {
			this.position = position;
			return this;
		}
		public PhotosShareParams setSize(int size) {
			this.size = size;
			return this;
		}
		public PhotosShareParams setTitle(String title) {
			this.title = title;
			return this;
		}
		
	}
	
	/**
	 * A null params returns silently. Otherwise the context and item are used without checks, so
	 * both must be set. The network is checked first, then the photo's URL must already be in the
	 * disk cache; either failure shows a toast and stops.
	 */
	public static void photosShare(PhotosShareParams params) {
		
		if (params == null) {
			return;
		}
		
		if (!NetworkUtils.isNetworkAvailable(params.getContext())) {
			SimpleToast.show(params.getContext(), "未找到网络连接！", 0);
			return;
		} else if (ImageCache.getInputStreamFromDiskCache(params
				.getItem().getUrl()) == null) {
			SimpleToast.show(params.getContext(), "正在加载中,请稍后再试！",
					0);
			return;
		}
		// The title falls back only when the item name is null. It then uses the params title, or
		// the catalog id when a catalog id is present and the title is null.
		String title = params.getItem().getName();
		if (title == null) {
			if (params.getCatalogId() == null) {
				title = params.getTitle();
			} else {
				if ( params.getTitle() == null ) {
					title = params.getCatalogId();
				} else {
					title = params.getTitle();
				}
			}
		}
		MFSnsShareContent shareContent = new MFSnsShareContent();
		// For position 0 of 12 with title A, this yields 《A》 1/12 with a trailing space.
		shareContent.setContent("《" + title + "》 " + (params.getPosition() + 1)
				+ "/" + params.getSize() + " ");
		String url = params.getItem().getUrl();
		shareContent.setHideContent(url
				+ " "
				+ params.getContext().getString(
						R.string.fentara_topic));
		// The Tencent Weibo hidden content wraps the photo URL with an app-schema address for this
		// album by catalog id, followed by the topic string.
		shareContent.setQqWeiboHideContent(
				"http://api.example/v3/cms/rewrite?u="
						+ url
						+ "&w="
						+ params.getContext().getResources()
								.getString(R.string.fentara_app_schema)
						+ "://album-photo/" + params.getCatalogId()
						+ " "
						+ params.getContext().getString(
								R.string.fentara_topic));
		shareContent.setImage(url);
		shareContent.setTitle("《" + title + "》");
		shareContent.setUrl(url);
		shareContent.setWapUrl(url);

		// 添加监听器
		MFSnsShareListener mfSnsShareListener = new MFSnsShareListener() {

			@Override
			public void onFailed(Context context, String type) {
			}

			@Override
			public void onPause(Context context) {
				Mofang.onPause((Activity) context);
			}

			@Override
			public void onRenrenSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "人人网");
			}

			@Override
			public void onResume(Context context) {
				Mofang.onResume((Activity) context, "图集-分享页面");
			}

			@Override
			public void onSinaSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "新浪微博");
			}

			@Override
			public void onSucceeded(Context context) {
			}

			@Override
			public void onTencentQQSucceeded(Context context, Object response) {
				Mofang.onEvent((Activity) context, "分享功能使用", "QQ好友");
			}

			@Override
			public void onTencentQzoneSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "QQ空间");
			}

			@Override
			public void onTencentWeiBoSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "腾讯微博");
			}

			@Override
			public void onWeiXinFriendsSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "微信朋友圈");
			}

			@Override
			public void onWeiXinSucceeded(Context context) {
				Mofang.onEvent((Activity) context, "分享功能使用", "微信");
			}
		};
		
		MFSnsService.share(params.getContext(), shareContent,
				mfSnsShareListener);
	}
}
