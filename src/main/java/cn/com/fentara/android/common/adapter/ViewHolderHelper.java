/*
 * Caches the child views of one inflated list-item layout so that repeated adapter binding does
 * not repeat findViewById. getViewHolderHelper inflates a new row when convertView is null and
 * stores the helper in the row's tag; otherwise it reads the helper back from that tag. The
 * setters find children through retrieveView's per-row SparseArray cache and return this, so calls
 * can be chained. loadImage either shows the config's default image resource or hands the path to
 * ImageLoader.
 */
package cn.com.fentara.android.common.adapter;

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
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.common.config.Env;

public class ViewHolderHelper {

    private Context mContext;
    /**
     * Maps a view id to its child view. An id that is not found stores null, so that id is
     * searched again on every call.
     */
    private final SparseArray<View> mViews;

    private View mConvertView;
    /**
     * Layout inflated for this row; getViewHolderHelper does not compare it when reusing a row.
     */
    public int mLayoutResId;

    /**
     * Set only at construction, so a reused helper keeps the position it was created with; the
     * shorter factory passes -1.
     */
    private int mPosition;

    /**
     * 设置ImageLoader参数,如果不设置则使用默认参数
     */
    protected ImageLoaderConfig mImageLoaderConfig;

    private ViewHolderHelper(Context context, ViewGroup parent, int layoutId,
                             int position) {
        this.mContext = context;
        this.mViews = new SparseArray<View>();

        this.mLayoutResId = layoutId;
        this.mPosition = position;
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent,
                false);
        // Storing the helper in the root's tag is what lets getViewHolderHelper recover it from a
        // recycled convertView; code that overwrites the root tag breaks reuse.
        mConvertView.setTag(this);
    }

    /**
     * 拿到一个ViewHolderHelper对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @return
     */
    public static ViewHolderHelper getViewHolderHelper(Context context,
                                                       View convertView, ViewGroup parent, int layoutId) {

        // Uses -1 as the position when the caller does not supply one.
        return getViewHolderHelper(context, convertView, parent, layoutId, -1);
    }

    /**
     * 拿到一个ViewHolderHelper对象
     *
     * @param context
     * @param convertView
     * @param parent
     * @param layoutId
     * @param position
     * @return
     */
    public static ViewHolderHelper getViewHolderHelper(Context context,
                                                       View convertView, ViewGroup parent, int layoutId,
                                                       int position) {

        if (convertView == null) {
            return new ViewHolderHelper(context, parent, layoutId, position);
        }
        // Precondition: convertView must come from a row built by this helper with the same
        // layoutId, because the tag is cast and returned without checking layout or position.
        return (ViewHolderHelper) convertView.getTag();
    }

    /**
     * 设置背景颜色
     *
     * @param color
     * @return ViewHolderHelper
     */
    public ViewHolderHelper setBackgroundColor(int color) {
        mConvertView.setBackgroundColor(color);
        return this;
    }

    /**
     * 获取当前的View对象
     *
     * @param viewId
     * @return
     */
    public <T extends View> T getView(int viewId) {

        return retrieveView(viewId);
    }

    /**
     * 如果有缓存，就直接返回该View，否则通过findViewById查找并缓存
     *
     * @param viewId
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T retrieveView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

    /**
     * 设置TextView的内容
     *
     * @param viewId
     * @param text
     * @return
     */
    public ViewHolderHelper setText(int viewId, String text) {
        ((TextView) retrieveView(viewId)).setText(text);
        return this;
    }

    public ViewHolderHelper setTextColor(int viewId, int textColor) {
        ((TextView) retrieveView(viewId)).setTextColor(textColor);
        return this;

    }

    public ViewHolderHelper setCompoundDrawables(int viewId, Drawable left,
                                                 Drawable top, Drawable right, Drawable bottom) {
        ((TextView) retrieveView(viewId)).setCompoundDrawables(left, top,
                right, bottom);
        return this;
    }

    /**
     * 设置背景
     *
     * @param viewId
     * @param backgroundRes
     * @return
     */
    public ViewHolderHelper setBackgroundResource(int viewId, int backgroundRes) {
        retrieveView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * setTag
     *
     * @param viewId
     * @param tag
     * @return
     */
    public ViewHolderHelper setTag(int viewId, Object tag) {
        retrieveView(viewId).setTag(tag);
        return this;
    }

    public ViewHolderHelper setTag(int viewId, int key, Object tag) {
        retrieveView(viewId).setTag(key, tag);
        return this;
    }

    /**
     * 设置View的可见性
     *
     * @param viewId
     * @param visibility
     * @return
     */
    public ViewHolderHelper setVisibility(int viewId, int visibility) {
        retrieveView(viewId).setVisibility(visibility);
        return this;
    }

    /**
     * 动态设置View布局属性
     *
     * @param id
     * @param params
     * @return
     */
    public ViewHolderHelper setLayoutParams(int id, ViewGroup.LayoutParams params) {
        retrieveView(id).setLayoutParams(params);
        return this;

    }



    /**
     * 设置点击事件
     *
     * @param viewId
     * @param listener
     * @return
     */
    public ViewHolderHelper setOnClickListener(int viewId,
                                               View.OnClickListener listener) {
        retrieveView(viewId).setOnClickListener(listener);
        return this;
    }

    /**
     * 设置长按事件
     *
     * @param viewId
     * @param listener
     * @return
     */
    public ViewHolderHelper setOnLongClickListener(int viewId,
                                                   View.OnLongClickListener listener) {
        retrieveView(viewId).setOnLongClickListener(listener);
        return this;
    }

    /**
     * 设置Image的位图
     *
     * @param viewId
     * @param bitmap
     * @return
     */
    public ViewHolderHelper setImageBitmap(int viewId, Bitmap bitmap) {
        ((ImageView) retrieveView(viewId)).setImageBitmap(bitmap);
        return this;
    }

    /**
     * 设置ImageView的Drawable
     *
     * @param viewId
     * @param drawable
     * @return
     */
    public ViewHolderHelper setImageDrawable(int viewId, Drawable drawable) {
        ((ImageView) retrieveView(viewId)).setImageDrawable(drawable);
        return this;
    }

    /**
     * 设置ImageView的图片资源
     *
     * @param viewId
     * @param resId
     * @return
     */
    public ViewHolderHelper setImageResource(int viewId, int resId) {
        ((ImageView) retrieveView(viewId)).setImageResource(resId);
        return this;
    }

    public ViewHolderHelper loadImage(int viewId, String path) {
        // Delegates with loadImage true and the instance's mImageLoaderConfig, which is null
        // unless a subclass or caller sets it.
        loadImage(viewId,path,true);
        return this;
    }

    public ViewHolderHelper loadImage(int viewId, String path,boolean loadImage) {

        // A null mImageLoaderConfig is replaced by a fresh default config in the five-argument
        // overload.
        loadImage(viewId,path,mImageLoaderConfig,null,loadImage);
        return this;
    }

    public ViewHolderHelper loadImage(int viewId, String path,ImageLoaderConfig imageLoaderConfig,ImageLoadingListener loadingListener) {
        // Explicit config and listener, with loading always enabled.
        loadImage(viewId,path,imageLoaderConfig,loadingListener,true);
        return this;
    }

    public ViewHolderHelper loadImage(int viewId, String path,ImageLoaderConfig imageLoaderConfig,ImageLoadingListener loadingListener,boolean loadImage) {

        // A new config is built on each call without a config, so defaults are not shared between
        // calls.
        if (imageLoaderConfig == null) {
            imageLoaderConfig = ImageLoaderUtils.newConfigInstance();
        }
        // Any one of an empty or null path, loadImage false, or Env.isSaveFlow shows the config's
        // default resource; for example, path "" with loadImage true still shows getDefResId and
        // never calls ImageLoader.
        if (TextUtils.isEmpty(path) || !loadImage || Env.isSaveFlow) {
            ((ImageView) retrieveView(viewId)).setImageResource(imageLoaderConfig.getDefResId());
        } else {
            // The loading listener is used only on this branch; when the default resource is shown
            // it is never notified.
            ImageLoader.load(path, (ImageView) retrieveView(viewId), imageLoaderConfig, loadingListener);
        }
        return this;
    }

    public View getConvertView() {
        return mConvertView;
    }

    /**
     * Returns the creation-time position, or -1 if the shorter factory was used, not the position
     * currently bound.
     */
    public int getPosition() {
        return mPosition;
    }


}
