/*
 * Wraps one list item view for adapter reuse. The first request for a row inflates the layout and
 * stores the helper as the root view's tag. A recycled convertView hands back that same helper, so
 * each child view is found by id once and then served from a SparseArray cache. Setters return the
 * helper so calls can be chained. Image loading falls back to the config's default image when no
 * network load should happen.
 */
package cn.com.fentara.android.bbs.common.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.ImageLoaderUtils;

public class ViewHolderHelper {

	/**
	 * Maps view id to the child view found under mConvertView; retrieveView fills it on first use.
	 */
	private final SparseArray<View> mViews;

	private View mConvertView;

	private int mPosition;

	public int mLayoutResId;

	/**
	 * Not assigned in this class; when it is null, loadImage creates a fresh config on each call.
	 */
	protected ImageLoaderConfig mImageLoaderConfig;

	private Context mContext;

	private ViewHolderHelper(Context context, ViewGroup parent, int layoutResId, int position) {
		mContext = context;
		mViews = new SparseArray<View>();
		mLayoutResId = layoutResId;
		mPosition = position;
		mConvertView = LayoutInflater.from(context).inflate(layoutResId, parent, false);
		// The tag links the row view back to this helper; getViewHolderHelper reads it when the
		// view is recycled.
		mConvertView.setTag(this);
	}

	/**
	 * 拿到一个ViewHolder对象
	 */
	public static ViewHolderHelper getViewHolderHelper(Context context, View convertView, ViewGroup parent, int layoutResId) {
		// Position -1 marks a helper created without a row position.
		return getViewHolderHelper(context, convertView, parent, layoutResId, -1);
	}

	/**
	 * 拿到一个ViewHolder对象
	 */
	public static ViewHolderHelper getViewHolderHelper(Context context, View convertView, ViewGroup parent, int layoutResId, int position) {
		if (convertView == null) {
			return new ViewHolderHelper(context, parent, layoutResId, position);
		}
		// A recycled view returns its helper unchanged, so the layoutResId and position given here
		// are ignored and getPosition keeps the value from creation. The caller must pass a
		// convertView inflated from the same layout.
		return (ViewHolderHelper) convertView.getTag();
	}

	/**
	 * 设置背景颜色
	 */
	public ViewHolderHelper setBackgroundColor(int color) {
		mConvertView.setBackgroundColor(color);
		return this;
	}

	/**
	 * 通过viewId获取控件
	 */
	public <T extends View> T getView(int viewId) {
		return retrieveView(viewId);
	}
	
	@SuppressWarnings("unchecked")
	protected <T extends View> T retrieveView(int viewId) {
		// The first call for an id runs findViewById and caches the result; later calls for that
		// id skip the search. Because the cast is unchecked, a wrong view type fails with
		// ClassCastException at the caller.
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}

	/**
	 * 设置文本
	 */
	public ViewHolderHelper setText(int viewId, String text) {
		TextView view = retrieveView(viewId);
		view.setText(text);
		return this;
	}

	public ViewHolderHelper setTextColor(int viewId, int textColor) {
		TextView view = retrieveView(viewId);
		view.setTextColor(textColor);
		return this;
	}

	public ViewHolderHelper setCompoundDrawables(int viewId, Drawable left, Drawable top, Drawable right, Drawable bottom) {
		TextView view = retrieveView(viewId);
		view.setCompoundDrawables(left, top, right, bottom);
		return this;
	}

	/**
	 * 设置背景图片
	 */
	public ViewHolderHelper setBackgroundResource(int viewId, int backgroundResId) {
		View view = retrieveView(viewId);
		view.setBackgroundResource(backgroundResId);
		return this;
	}
	
	
	public ViewHolderHelper setTag(int viewId, Object tag) {
		View view = retrieveView(viewId);
		view.setTag(tag);
		return this;
	}
	
	public ViewHolderHelper setTag(int viewId,int key,Object tag) {
		View view = retrieveView(viewId);
		view.setTag(key,tag);
		return this;
	}

	public ViewHolderHelper setVisibility(int viewId, int visibility) {
		View view = retrieveView(viewId);
		view.setVisibility(visibility);
		return this;
	}

	public ViewHolderHelper setLayoutParams(int viewId, ViewGroup.LayoutParams layoutParamsResId) {
		View view = retrieveView(viewId);
		view.setLayoutParams(layoutParamsResId);
		return this;
	}

	public ViewHolderHelper setOnClickListener(int viewId, View.OnClickListener listener) {
		View view = retrieveView(viewId);
		view.setOnClickListener(listener);
		return this;
	}

	public ViewHolderHelper setOnLongClickListener(int viewId, View.OnLongClickListener listener) {
		View view = retrieveView(viewId);
		view.setOnLongClickListener(listener);
		return this;
	}

	public ViewHolderHelper setImageBitmap(int viewId, Bitmap bitmap) {
		ImageView view = retrieveView(viewId);
		view.setImageBitmap(bitmap);
		return this;
	}

	public ViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
		ImageView view = retrieveView(viewId);
		view.setImageDrawable(drawable);
		return this;
	}

	public ViewHolderHelper setImageResource(int viewId, int imageResId) {
		ImageView view = retrieveView(viewId);
		view.setImageResource(imageResId);
		return this;
	}

	/**
	 * 加载网络图片
	 */
	public ViewHolderHelper loadImage(int viewId, String url, ImageLoader loaderImpl) {
		ImageView iv = retrieveView(viewId);
		// Uses the static ImageLoader.load with a null config and listener, so neither the default
		// image nor save-flow mode applies here.
		ImageLoader.load(url, iv, null, null);
		return this;
	}

	public ViewHolderHelper loadImage(int viewId, String url) {
		return loadImage(viewId, url, true);
	}

	/***
	 * 加载网络图片
	 */
	public ViewHolderHelper loadImage(int viewId, String url, boolean shouldLoad) {
		return loadImage(viewId, url, this.mImageLoaderConfig, null, shouldLoad);
	}

	public ViewHolderHelper loadImage(int viewId, String url, ImageLoaderConfig mImageLoaderConfig, ImageLoadingListener mImageLoaderListener) {
		return loadImage(viewId, url, mImageLoaderConfig, mImageLoaderListener, true);
	}

	public ViewHolderHelper loadImage(int viewId, String url, ImageLoaderConfig mImageLoaderConfig, ImageLoadingListener mImageLoaderListener, boolean shouldLoad) {
		// A null config is replaced so that getDefResId is available for the fallback below.
		if (mImageLoaderConfig == null)
			mImageLoaderConfig = ImageLoaderUtils.newConfigInstance();

		// 省流量模式或无地址时显示默认图
		if (!TextUtils.isEmpty(url) && shouldLoad && !LibEnv.isSaveFlow)
			ImageLoader.load(url, (ImageView) retrieveView(viewId), mImageLoaderConfig, mImageLoaderListener);
		else ((ImageView) retrieveView(viewId)).setImageResource(mImageLoaderConfig.getDefResId());
		return this;
	}

	public View getConvertView() {
		return mConvertView;
	}

	public int getPosition() {
		return mPosition;
	}

}
