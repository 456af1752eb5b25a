/*
 * Generic list-backed base for Android ListView and GridView adapters. It owns a list of items,
 * answers BaseAdapter's count and item lookups from it, and offers add, replace, remove and update
 * operations on it. Every constructor runs init, which installs a new empty ArrayList and an
 * inflater for the given context. None of the mutators call notifyDataSetChanged, so callers must
 * trigger that themselves for the view to refresh.
 */
package com.aliyun.apsara.alivclittlevideo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDataAdapter<T> extends BaseAdapter {

    private static final String TAG = "BaseDataAdapter";
    public Context mContext;
    protected List<T> mDatas = null;
    protected ListView mListView = null;
    protected GridView mGridView = null;
    protected LayoutInflater mInflater = null;
    protected boolean radioSelect = false;
    protected boolean isWifi = false;
    protected int guidePos = 0;

    public BaseDataAdapter(Context context) {
        super();
        this.mContext = context;
        init();
    }

    public BaseDataAdapter(Context context, ListView listView) {
        this(context);
        mListView = listView;
    }

    public BaseDataAdapter(Context context, GridView gridView) {
        this(context);
        mGridView = gridView;
    }

    /**
     * init has already run, so clearData empties the freshly created list, not the caller's. The
     * caller's list then replaces it by reference, so later mutations through this adapter change
     * that same list. Passing null leaves mDatas null: getCount and getItem handle that, but
     * addData, clearData and getData dereference it.
     */
    public BaseDataAdapter(Context context, List<T> datas) {
        this(context);



        if(datas != null) {
            clearData();
        }
        mDatas = datas;
    }




    public BaseDataAdapter(Context context, List<T> datas, ListView listView) {
        this(context, datas);
        mListView = listView;
    }

    public BaseDataAdapter(Context context, List<T> datas, GridView gridView) {
        this(context, datas);
        mGridView = gridView;
    }

    /**
     * The dow flag is never read; this behaves exactly like the (Context, List) constructor.
     */
    public BaseDataAdapter(Context context,boolean dow, List<T> datas) {
        this(context);



        if(datas != null) {
            clearData();
        }
        mDatas = datas;
    }

    /**
     * The dow flag is never read; this matches the single-Context constructor.
     */
    public BaseDataAdapter(Context context,boolean dow) {
        super();
        this.mContext = context;
        init();
    }


    private void init() {
        mDatas = new ArrayList<T>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        if(mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Any position at or beyond the current size yields null instead of an exception.
        if(mDatas != null && position < mDatas.size()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * 更新数据，删除原来数据
     *
     * @param listDatas
     */
    public void resetData(List<T> listDatas) {
        // Clears first, so a null listDatas leaves the adapter empty rather than unchanged.
        clearData();
        addAll(listDatas);
    }


    /**
     * 添加一个数据
     */
    public void addData(T listDatas) {
        mDatas.add(listDatas);
    }

    public void addData(int i,T listDatas) {
        mDatas.add(i,listDatas);
    }

    /**
     * 清除数据
     */
    public void clearData() {
        mDatas.clear();
    }


    /**
     * 添加组数据
     */
    public void addAll(List<T> listDatas) {
        // Recreates the list when it is null, which is the case after a constructor was given null
        // data.
        if (mDatas == null) {
            mDatas = new ArrayList<T>();
        }

        if (listDatas != null) {
            mDatas.addAll(listDatas);
        }
    }

    /**
     * 获取数据
     */
    public T getData(int position) {
        if(position < mDatas.size()) {
            return mDatas.get(position);
        } else {
            return null;
        }
    }


    /**
     * 获取数据
     */
    public List<T> getDatas() {
        return mDatas;
    }

    public void remove(T t) {
        mDatas.remove(t);
    }

    /**
     * Matching uses equals through indexOf: the first equal element is replaced, otherwise t is
     * appended; null is ignored.
     */
    public void update(T t) {
        if (t != null) {
            int index = mDatas.indexOf(t);
            if (index == -1) {
                mDatas.add(t);
            } else {
                mDatas.set(index, t);
            }
        }
    }

    public Context getContext() {
        return mContext;
    }

    /**
     * 返回当前position是否可见
     *
     * @param firstVisibleItem
     * @return
     */
    public boolean isPositionVisiable(int firstVisibleItem) {
        // This is only a bounds check, true for 0 <= index < size; it does not look at what is on
        // screen.
        if (firstVisibleItem < mDatas.size() && firstVisibleItem >= 0) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * 更新某一个item
     *
     * @param t
     * @param position
     */
    public void set(int position, T t) {
        // A null item or an index outside the list is silently ignored.
        if (t != null && isPositionVisiable(position)) {

            mDatas.set(position, t);
        }

    }

    public void clear() {
        mDatas.clear();
    }

    public void setWifi(boolean wifi) {
        isWifi = wifi;
    }

    /**
     * Looks up a drawable by name in the app's own package; Resources.getIdentifier returns 0 when
     * no such resource exists.
     */
    public int getResId(String  variableName){
        return mContext.getResources().getIdentifier(variableName,"drawable",mContext.getPackageName());
    }
}
