/*
 * Holds a list of items for a ListView or GridView adapter and leaves getView to subclasses. Every
 * constructor runs init, which makes an empty list, an inflater and the Wi-Fi flag. Constructors
 * that take a list then make the caller's list the backing store. The mutators add, replace,
 * update and remove items but do not call notifyDataSetChanged, so callers must do that.
 * displayImage loads URLs through ImageLoader and falls back to a default drawable when there is
 * no usable URL.
 */
package cn.com.fentara.android.common.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.module.imageloader.ImageTargetSize;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 支持简单数据支持的Adapter
 */
public abstract class BaseDataAdapter<T> extends BaseAdapter {

    private static final String TAG = BaseDataAdapter.class.getSimpleName();

    /**
     * Can be null when a list constructor receives null. getCount, getItem, addAll and resetData
     * check for that; the other accessors use the list directly.
     */
    protected List<T> mDatas = null;

    public Context mContext;

    protected ListView mListView = null;

    protected GridView mGridView = null;

    protected LayoutInflater mInflater = null;

    /**
     * Stays null unless a constructor or subclass calls initConfig. The two-argument displayImage
     * creates it on first use.
     */
    protected ImageLoaderConfig config = null;

    protected boolean radioSelect = false;

    /**
     * Computed once in init; setWifi lets a subclass refresh it later.
     */
    protected boolean isWifi = false; // 是否wifi网络

    protected int guidePos = 0; // 用户引导页面位置

    /**
     * 初始化imageLoader
     */
    protected void initConfig() {
        config = ImageLoaderUtils.newConfigInstance();
    }

    /**
     * 初始化imageLoader 带默认图
     *
     * @param id 显示默认类型
     */
    protected void initConfig(ImageLoaderUtils.ImgDefault id) {
        config = ImageLoaderUtils.newConfigInstance(id);
    }

    /**
     * 初始化imageLoader 带默认图和大小的
     *
     * @param id 显示默认类型
     */
    protected void initConfig(ImageLoaderUtils.ImgDefault id, ImageLoaderConfig.LoadPriority lp, ImageTargetSize targetSize) {
        config = ImageLoaderUtils.newConfigInstance(id, lp, targetSize);
    }

    public BaseDataAdapter(Context cx) {
        mContext = cx;
        // init must run before initConfig and before the list is assigned, because it replaces
        // mDatas with a new empty list.
        init();
    }

    public BaseDataAdapter(Context cx, ImageLoaderUtils.ImgDefault id) {
        mContext = cx;
        init();
        initConfig(id);
    }

    public BaseDataAdapter(Context cx, boolean isLoadImage) {
        mContext = cx;
        init();
        if (isLoadImage) {
            initConfig();
        }
    }

    /**
     * The given list becomes mDatas itself rather than a copy, so adapter changes also change the
     * caller's list. clearData only empties the list that init just made.
     */
    public BaseDataAdapter(Context cx, List<T> d) {
        mContext = cx;
        init();
        if (d != null) {
            this.clearData();
        }
        this.mDatas = d;
    }

    public BaseDataAdapter(Context cx, boolean isLoadImage, List<T> d) {
        mContext = cx;
        init();
        if (isLoadImage) {
            initConfig();
        }
        if (d != null) {
            this.clearData();
        }
        this.mDatas = d;
    }

    public BaseDataAdapter(Context cx, ListView lv) {
        // Uses the context-only constructor, so there is no image config until displayImage needs
        // one.
        this(cx);
        mListView = lv;
    }

    public BaseDataAdapter(Context cx, GridView gv) {
        this(cx);
        mGridView = gv;
    }

    public BaseDataAdapter(Context cx, List<T> d, ListView lv) {
        this(cx, d);
        mListView = lv;
    }

    public BaseDataAdapter(Context cx, List<T> d, GridView gv) {
        this(cx, d);
        mGridView = gv;
    }

    /**
     * Resets mDatas, so calling it after a list has been assigned would drop that list.
     */
    private void init() {
        mDatas = new ArrayList<T>();
        mInflater = LayoutInflater.from(mContext);
        // 网络状态 1 为 wifi
        isWifi = NetworkUtils.getNetworkState(mContext) == 1;
    }

    /**
     * get the How many items in the list of data
     */
    @Override
    public int getCount() {
        if (mDatas != null)
            return mDatas.size();
        else
            return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns null past the end instead of letting the list throw.
        if (mDatas == null || position >= mDatas.size())
            return null;

        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    /**
     * 重新设置数据
     *
     * @param newData
     */
    public void resetData(List<T> newData) {
        // If newData is null the adapter ends up empty. If mDatas was null, addAll creates a new
        // list.
        if (mDatas != null) {
            this.clearData();
        }
        this.addAll(newData);
    }

    public void addData(T data) {
        this.mDatas.add(data);
    }

    public void addData(int index, T data) {
        this.mDatas.add(index, data);
    }


    public void clearData() {
        this.mDatas.clear();
    }

    /**
     * A null argument adds nothing; a null mDatas is replaced by a new ArrayList first.
     */
    public void addAll(List<T> datas) {
        if (mDatas == null) {
            this.mDatas = new ArrayList<T>();
        }
        if (datas != null) {
            this.mDatas.addAll(datas);
        }
    }

    /**
     * 获取指定位置数据源
     */
    public T getData(int position) {
        // Returns null for positions at or past the end.
        if (position < mDatas.size()) {
            return mDatas.get(position);
        }

        return null;
    }

    /**
     * 获取数带组对象.
     */
    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * 删除指定数据.
     */
    public void remove(T data) {
        mDatas.remove(data);
    }

    /**
     * 更新数据
     */
    public void update(T data) {
        if (data != null) {
            // indexOf matches by equals, so the first equal item is replaced in place; otherwise
            // the item is appended at the end.
            int index = mDatas.indexOf(data);
            if (index == -1) {
                // 不存在item 添加
                mDatas.add(data);
            } else {
                // 存在当前item 更新
                mDatas.set(index, data);
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 判断position位置上item是否可见
     */
    public boolean isPositionVisiable(int position) {
        // True only for 0 ≤ position < size, whatever is actually on screen.
        return position < mDatas.size() && position >= 0;
    }

    /**
     * 设置指定位置data 更新view 显示
     * @param position
     * @param data
     */
    public void set(int position, T data) {
        // Ignores null data and positions outside the list, and never appends.
        if(data != null && this.isPositionVisiable(position)){
            this.mDatas.set(position, data);
        }
    }

    /**
     * 清除数据源
     * */
    public void clear(){
    	mDatas.clear();
    }

    /**
     * 显示图片
     *
     * @param urlPath   地址
     * @param imageView 显示图片
     */
    protected void displayImage(String urlPath, ImageView imageView, ImageLoaderConfig config, ImageLoadingListener loadListener) {
        // Null, empty and the literal text "null" all show the 80x60 default drawable instead of
        // starting a load.
        if (urlPath == null || TextUtils.isEmpty(urlPath) || urlPath.equals("null")) {
            if (imageView != null) {
                imageView.setImageResource(R.drawable.app_thumb_default_80_60);
            }
        } else {
            ImageLoader.load(urlPath, imageView, config, loadListener);
        }
    }

    /**
     * 显示图片
     *
     * @param urlPath   地址
     * @param imageView 要显示图片的imageView
     */
    protected void displayImage(String urlPath, ImageView imageView) {
        // Creates the default config on first use when no constructor made one.
        if (config == null) {
            initConfig();
        }
        displayImage(urlPath, imageView, config, null);
    }

    public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
    }

    public int getResId(String drawableName) {
        // Looks up a drawable in the app's own package by name. Resources.getIdentifier returns 0
        // when the name does not exist.
        return mContext.getResources().getIdentifier(drawableName, "drawable", mContext.getPackageName());
    }


}
