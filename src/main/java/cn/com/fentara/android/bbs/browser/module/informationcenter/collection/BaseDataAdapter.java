/*
 * Generic list adapter that owns its own list of items and offers add, remove, reset and lookup
 * helpers over it for the collection tabs. Subclasses supply getView and setEditState, and the
 * fragment sets the cancel listener that rows call back into. displayImage builds the image loader
 * config on first use and shows a default thumbnail for an empty URL.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏列表适配器基类
 */
public abstract class BaseDataAdapter<T> extends BaseAdapter {

    /**
     * 数据
     */
    protected List<T> mDatas = new ArrayList<T>();


    /**
     * Built on the first displayImage call rather than in the constructor.
     */
    protected ImageLoaderConfig config = null;

    public Context mContext;

    /**
     * 监听
     */
    protected MyCollectionActivity.onItemCancelListener listener;

    /**
     * The items are added into this adapter's own list, so later changes to the caller's list do
     * not show here, and null gives an empty adapter.
     */
    public BaseDataAdapter(Context context, List<T> mDatas) {
        this.mContext = context;

        if(mDatas != null){
            this.mDatas.addAll(mDatas);
        }
    }

    /**
     * 设置监听器
     */
    public void setOnItemCancelListener(MyCollectionActivity.onItemCancelListener listener) {
        this.listener = listener;
    }

    private void initConfig() {
        config = ImageLoaderUtils.newConfigInstance();
    }

    /**
     * 设置数组
     */
    public void setData(List<T> datas) {
        // Appends rather than replaces; resetData is the method that replaces the contents.
        if (datas != null) {
            mDatas.addAll(datas);
        }
    }

    @Override
    public int getCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // A position at or past the end returns null instead of throwing.
        if (mDatas == null || position >= mDatas.size()) {
            return null;
        }
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a click listener that receives the id receives the row
        // index.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * 设置编辑状态
     */
    public abstract void setEditState(boolean state);

    /**
     * Clears and then appends. For example, three items followed by resetData with two items
     * leaves two, and a null list leaves the adapter empty.
     */
    public void resetData(List<T> data) {
        clearData();
        addAll(data);
    }

    public void addData(T t) {
        mDatas.add(t);
    }

    public void addData(int location, T t) {
        mDatas.add(location, t);
    }

    public void clearData() {
        mDatas.clear();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mDatas.addAll(list);
        }
    }

    public T getData(int location) {
        if (location < mDatas.size()) {
            return mDatas.get(location);
        }
        return null;
    }

    /**
     * 返回当前适配器拥有的数据
     */
    public List<T> getDatas() {
        // Returns the live backing list, so changes made through it change the adapter's rows.
        return mDatas;
    }

    /**
     * Removes only the first item that equals the argument.
     */
    public void remove(T data) {
        mDatas.remove(data);
    }

    /**
     * A position at or past the end is ignored.
     */
    public void remove(int location) {
        if (mDatas.size() > location) {
            mDatas.remove(location);
        }
    }


    protected void displayImage(String imageUrl, final ImageView imageView, final ImageLoadingListener listenr) {
        if (config == null) {
            initConfig();
        }
        // An empty URL shows the default thumbnail without calling the loader.
        if (TextUtils.isEmpty(imageUrl)) {
            if (config != null) {
                imageView.setImageResource(R.drawable.app_thumb_default_80_60);
            }
        } else {
            ImageLoader.load(imageUrl, imageView, config, listenr);
        }

    }

}
