/*
 * Maps a list of data items onto RecyclerView rows, with up to three single-row extras around
 * them: a header row, a footer row and a load-more row. While the data is empty, an empty row
 * takes their place, optionally kept beside the header and footer. getItemCount and
 * getItemViewType lay positions out as header, data, footer, load-more, and every data position
 * passed to callbacks is the adapter position minus getHeaderLayoutCount(). onCreateViewHolder
 * reuses the single header, footer and empty containers, while data rows get holders built by
 * reflection from the subclass's holder type argument. Load-more runs as a small state machine:
 * binding a row near the end requests a page, and the caller answers with loadMoreComplete,
 * loadMoreEnd or loadMoreFail, each of which re-renders the load-more row.
 */
package cn.com.fentara.android.common.widget.recyclerviewadapterhelper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import cn.com.fentara.android.browser.R;

/**
 * RecyclerView adapter with one item layout (or several, see {@link BaseMultiItemQuickAdapter}),
 * an optional header row, footer row, empty view and load-more row. Subclasses bind each data
 * item in {@link #convert(BaseViewHolder, Object)}.
 *
 * @param <T> the data type
 * @param <K> the view holder type, {@link BaseViewHolder} or a subclass of it
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {

    public static final String TAG = BaseQuickAdapter.class.getSimpleName();

    /**
     * View types of the extra rows. Data rows take their type from getDefItemViewType, and a
     * subclass row type equal to one of these values would be created and bound as that extra row.
     */
    public static final int HEADER_VIEW = 0x00000111;
    public static final int LOADING_VIEW = 0x00000222;
    public static final int FOOTER_VIEW = 0x00000333;
    public static final int EMPTY_VIEW = 0x00000555;
    /**
     * View type of ad rows: holders for it come from {@link #createAdViewHolder()}.
     */
    public static final int AD_VIEW = 1000;

    /**
     * States of the load-more row. DEFAULT shows none of its views and allows a request, LOADING
     * shows the progress view, FAIL the retry view and END the end view; see autoLoadMore and
     * convertLoadMoreView.
     */
    private static final int LOAD_MORE_DEFAULT = 1;
    private static final int LOAD_MORE_LOADING = 2;
    private static final int LOAD_MORE_FAIL = 3;
    private static final int LOAD_MORE_END = 4;

    protected Context mContext;
    /**
     * Layout for data rows. It stays 0 when the constructor got 0; BaseMultiItemQuickAdapter
     * passes none and picks a layout per item type instead.
     */
    protected int mLayoutResId;
    protected LayoutInflater mLayoutInflater;
    /**
     * The caller's list is kept as given, not copied, so changes made to it outside the adapter
     * show only after a notify call.
     */
    protected List<T> mData;

    /**
     * Set by onAttachedToRecyclerView (first attach only), bindToRecyclerView or
     * setOnLoadMoreListener; used to post load requests and by getViewByPosition.
     */
    private RecyclerView mRecyclerView;

    // header, footer, empty
    private LinearLayout mHeaderLayout;
    /**
     * Each extra is one container: all header views live in mHeaderLayout, which forms a single
     * adapter row, and likewise the footers and the empty view.
     */
    private LinearLayout mFooterLayout;
    private FrameLayout mEmptyLayout;
    /**
     * mIsUseEmpty gates the empty row; the two Enable flags decide whether the header and footer
     * still appear next to it.
     */
    private boolean mIsUseEmpty = true;
    private boolean mHeadAndEmptyEnable;
    private boolean mFootAndEmptyEnable;

    // load more
    private RequestLoadMoreListener mRequestLoadMoreListener;
    /**
     * mNextLoadEnable false means the last page was reached, mLoadMoreEnable switches the row on
     * or off, and mLoading blocks a second request until the caller answers.
     */
    private boolean mNextLoadEnable = false;
    private boolean mLoadMoreEnable = false;
    private boolean mLoading = false;
    /**
     * With this set and no next page, the load-more row is dropped instead of showing the end
     * view.
     */
    private boolean mLoadMoreEndGone = false;
    private int mLoadMoreStatus = LOAD_MORE_DEFAULT;
    /**
     * Distance from the end, in adapter positions, at which binding a row triggers a request; 1
     * means only the last row.
     */
    private int mPreLoadNumber = 1;

    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public BaseQuickAdapter(@LayoutRes int layoutResId, @Nullable List<T> data) {
        // A null list becomes a new empty one, so mData is never null; setNewData keeps the same
        // rule.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (layoutResId != 0) {
            this.mLayoutResId = layoutResId;
        }
    }

    public BaseQuickAdapter(@Nullable List<T> data) {
        this(0, data);
    }

    public BaseQuickAdapter(@LayoutRes int layoutResId) {
        this(layoutResId, null);
    }

    /**
     * Implement this method and use the helper to adapt the view to the given item.
     *
     * @param helper A fully initialized helper.
     * @param item   The item that needs to be displayed.
     */
    protected abstract void convert(K helper, T item);

    // ------------------------------------------------------------------ data

    /**
     * Replaces the data and redraws the list; load-more starts over.
     */
    public void setNewData(@Nullable List<T> data) {
        // Load-more state is reset only when a listener exists, so the row can appear again for
        // the new data.
        this.mData = data == null ? new ArrayList<T>() : data;
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoadMoreEnable = true;
            mLoading = false;
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
        }
        notifyDataSetChanged();
    }

    @NonNull
    public List<T> getData() {
        return mData;
    }

    /**
     * Get the data item associated with the specified position in the data set; null when the
     * position is outside the data.
     */
    @Nullable
    public T getItem(int position) {
        if (position >= 0 && position < mData.size()) {
            return mData.get(position);
        }
        return null;
    }

    /**
     * Removes the item at the data position and animates its row away.
     */
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        // Rows are shifted by the header row. Example: with one header, data position 3 removes
        // adapter row 4, and then rows from 4 onward are rebound so their holders see their new
        // positions.
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // Once the list is empty the empty row may replace everything, so a full refresh is used.
        if (mData.size() == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeChanged(internalPosition, mData.size() - position);
        }
    }

    // ------------------------------------------------------------------ counts and types

    @Override
    public int getItemCount() {
        int count;
        // In empty mode the empty row replaces the data, footer and load-more rows: the count is
        // 1, plus the header and the footer only when their Enable flags are set and they have
        // children. Example: header enabled and footer not gives 2.
        if (getEmptyViewCount() == 1) {
            count = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                count++;
            }
            if (mFootAndEmptyEnable && getFooterLayoutCount() != 0) {
                count++;
            }
        } else {
            // Example: one header, 10 items, no footer and an active load-more row give 1 + 10 + 0
            // + 1 = 12.
            count = getHeaderLayoutCount() + mData.size() + getFooterLayoutCount() + getLoadMoreViewCount();
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if (getEmptyViewCount() == 1) {
            // In empty mode the positions run header, empty, footer when a header is kept,
            // otherwise empty, footer; getItemCount keeps the position range to the rows that
            // actually exist.
            boolean header = mHeadAndEmptyEnable && getHeaderLayoutCount() != 0;
            switch (position) {
                case 0:
                    return header ? HEADER_VIEW : EMPTY_VIEW;
                case 1:
                    return header ? EMPTY_VIEW : FOOTER_VIEW;
                case 2:
                    return FOOTER_VIEW;
                default:
                    return EMPTY_VIEW;
            }
        }
        int numHeaders = getHeaderLayoutCount();
        if (position < numHeaders) {
            return HEADER_VIEW;
        }
        // Past the header, positions index the data; past the data comes the footer row, and
        // anything after that is the load-more row.
        int adjPosition = position - numHeaders;
        int adapterCount = mData.size();
        if (adjPosition < adapterCount) {
            return getDefItemViewType(adjPosition);
        }
        adjPosition = adjPosition - adapterCount;
        if (adjPosition < getFooterLayoutCount()) {
            return FOOTER_VIEW;
        }
        return LOADING_VIEW;
    }

    /**
     * View type of a data row; 0 unless a subclass has several row types.
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    /**
     * Fixed types take the full width in grid and staggered layouts, and onBindViewHolder does not
     * pass them to convert.
     */
    protected boolean isFixedViewType(int type) {
        return type == EMPTY_VIEW || type == HEADER_VIEW || type == FOOTER_VIEW || type == LOADING_VIEW;
    }

    // ------------------------------------------------------------------ holders

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Context and inflater are taken from the parent on each creation.
        this.mContext = parent.getContext();
        this.mLayoutInflater = LayoutInflater.from(mContext);
        K baseViewHolder;
        switch (viewType) {
            case LOADING_VIEW:
                baseViewHolder = createBaseViewHolder(getItemView(R.layout.quick_view_load_more, parent));
                break;
            case HEADER_VIEW:
                // Header, empty and footer rows reuse the same container view; detach first takes
                // it out of any former parent, because a view can have only one parent and an
                // earlier holder may still hold it.
                baseViewHolder = createBaseViewHolder(detach(mHeaderLayout));
                break;
            case EMPTY_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mEmptyLayout));
                break;
            case FOOTER_VIEW:
                baseViewHolder = createBaseViewHolder(detach(mFooterLayout));
                break;
            default:
                baseViewHolder = onCreateDefViewHolder(parent, viewType);
                // Only data rows get item click and long-click handlers, and only for listeners
                // already set at this moment.
                bindViewClickListener(baseViewHolder);
        }
        baseViewHolder.setAdapter(this);
        return baseViewHolder;
    }

    private static View detach(View view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
        return view;
    }

    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // AD_VIEW rows use createAdViewHolder when it returns a holder; any other type, or a null
        // ad holder, inflates mLayoutResId.
        if (viewType == AD_VIEW) {
            K adHolder = createAdViewHolder();
            if (adHolder != null) {
                return adHolder;
            }
        }
        return createBaseViewHolder(parent, mLayoutResId);
    }

    /**
     * Holder for rows of type {@link #AD_VIEW}; adapters that have ad rows return one, the others
     * have none (null) and such rows use the item layout.
     */
    @Nullable
    protected K createAdViewHolder() {
        return null;
    }

    protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
        return createBaseViewHolder(getItemView(layoutResId, parent));
    }

    protected View getItemView(@LayoutRes int layoutResId, ViewGroup parent) {
        // The inflater can still be null when this is called before onCreateViewHolder; it is then
        // created from the parent's context.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(parent.getContext());
        }
        // With attachToRoot false the parent supplies the layout params, and RecyclerView adds the
        // view itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Creates the holder for a view: an instance of the adapter's holder type K (found from the
     * subclass's type arguments), or a plain BaseViewHolder.
     */
    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        // Walks from the runtime class up through its superclasses until one's generic superclass
        // names a BaseViewHolder type. Example: for A extends BaseQuickAdapter<String, MyHolder>,
        // A's generic superclass yields MyHolder.
        Class temp = getClass();
        Class z = null;
        while (z == null && null != temp) {
            z = getInstancedGenericKClass(temp);
            temp = temp.getSuperclass();
        }
        K k = null;
        if (z != null) {
            k = createGenericKInstance(z, view);
        }
        // When no holder type is found or reflection fails, a plain BaseViewHolder is created.
        return k != null ? k : (K) new BaseViewHolder(view);
    }

    @SuppressWarnings("unchecked")
    private K createGenericKInstance(Class z, View view) {
        try {
            Constructor constructor;
            // A non-static inner holder class needs the enclosing instance as its first
            // constructor argument. The lookup uses the adapter's runtime class for that
            // parameter, so it matches only a holder declared in that class.
            if (z.isMemberClass() && !Modifier.isStatic(z.getModifiers())) {
                constructor = z.getDeclaredConstructor(getClass(), View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(this, view);
            } else {
                constructor = z.getDeclaredConstructor(View.class);
                constructor.setAccessible(true);
                return (K) constructor.newInstance(view);
            }
        } catch (NoSuchMethodException | IllegalAccessException | InstantiationException
                | InvocationTargetException e) {
            // Any reflection failure is printed and yields null, which leads to the BaseViewHolder
            // fallback.
            e.printStackTrace();
        }
        return null;
    }

    private Class getInstancedGenericKClass(Class z) {
        Type type = z.getGenericSuperclass();
        if (type instanceof ParameterizedType) {
            // Type arguments are checked in order; the first that is a BaseViewHolder class, or a
            // parameterized type whose raw class is one, is returned.
            Type[] types = ((ParameterizedType) type).getActualTypeArguments();
            for (Type temp : types) {
                if (temp instanceof Class) {
                    Class tempClass = (Class) temp;
                    if (BaseViewHolder.class.isAssignableFrom(tempClass)) {
                        return tempClass;
                    }
                } else if (temp instanceof ParameterizedType) {
                    Type rawType = ((ParameterizedType) temp).getRawType();
                    if (rawType instanceof Class && BaseViewHolder.class.isAssignableFrom((Class) rawType)) {
                        return (Class) rawType;
                    }
                }
            }
        }
        return null;
    }

    private void bindViewClickListener(final BaseViewHolder baseViewHolder) {
        if (baseViewHolder == null) {
            return;
        }
        final View view = baseViewHolder.itemView;
        if (mOnItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is an adapter position; NO_POSITION covers a holder that
                    // was removed or not yet laid out. The listener field is read again because it
                    // may have been cleared since the holder was created.
                    int position = baseViewHolder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION || mOnItemClickListener == null) {
                        return;
                    }
                    // Example: with a header row, the row at layout position 3 reports data
                    // position 2.
                    mOnItemClickListener.onItemClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
        if (mOnItemLongClickListener != null) {
            view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = baseViewHolder.getLayoutPosition();
                    if (position == RecyclerView.NO_POSITION || mOnItemLongClickListener == null) {
                        return false;
                    }
                    return mOnItemLongClickListener.onItemLongClick(BaseQuickAdapter.this, v, position - getHeaderLayoutCount());
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        // Runs for every bound row, so bringing a row near the end into view is what requests the
        // next page.
        autoLoadMore(position);
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case LOADING_VIEW:
                convertLoadMoreView(holder);
                break;
            case HEADER_VIEW:
            case EMPTY_VIEW:
            case FOOTER_VIEW:
                break;
            default:
                // Data rows get the item at the position minus the header row.
                convert(holder, getItem(position - getHeaderLayoutCount()));
                break;
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull K holder) {
        super.onViewAttachedToWindow(holder);
        int type = holder.getItemViewType();
        // In a StaggeredGridLayoutManager the header, footer, empty and load-more rows span all
        // columns.
        if (isFixedViewType(type)) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Only the first RecyclerView is remembered here; bindToRecyclerView replaces it.
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = (GridLayoutManager) manager;
            // The previous lookup is kept and still asked for data rows, so a span lookup set
            // before attachment keeps working; fixed rows take the full span count.
            final GridLayoutManager.SpanSizeLookup old = gridManager.getSpanSizeLookup();
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    if (isFixedViewType(type)) {
                        return gridManager.getSpanCount();
                    }
                    return old != null ? old.getSpanSize(position) : 1;
                }
            });
        }
    }

    @Nullable
    public RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /** Makes this the adapter of recyclerView and remembers the list (getRecyclerView). */
    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        // setAdapter is skipped when this adapter is already set.
        if (recyclerView.getAdapter() != this) {
            recyclerView.setAdapter(this);
        }
    }

    /**
     * The child view of the row at the adapter (layout) position, or null when that row is not
     * on screen.
     */
    @Nullable
    public View getViewByPosition(int position, @IdRes int viewId) {
        return getViewByPosition(mRecyclerView, position, viewId);
    }

    @Nullable
    public View getViewByPosition(RecyclerView recyclerView, int position, @IdRes int viewId) {
        if (recyclerView == null) {
            return null;
        }
        // position is an adapter position, so it counts the header row.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (!(viewHolder instanceof BaseViewHolder)) {
            return null;
        }
        return ((BaseViewHolder) viewHolder).getView(viewId);
    }

    // ------------------------------------------------------------------ header / footer / empty

    public LinearLayout getHeaderLayout() {
        return mHeaderLayout;
    }

    public LinearLayout getFooterLayout() {
        return mFooterLayout;
    }

    public int getHeaderLayoutCount() {
        // Returns 0 or 1: all header views share one row, and an empty container gives no row.
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    public int getFooterLayoutCount() {
        if (mFooterLayout == null || mFooterLayout.getChildCount() == 0) {
            return 0;
        }
        return 1;
    }

    /**
     * The empty row shows only when a non-empty empty container exists, mIsUseEmpty is set and
     * there is no data.
     */
    public int getEmptyViewCount() {
        if (mEmptyLayout == null || mEmptyLayout.getChildCount() == 0) {
            return 0;
        }
        if (!mIsUseEmpty) {
            return 0;
        }
        if (mData.size() != 0) {
            return 0;
        }
        return 1;
    }

    private int getHeaderViewPosition() {
        // -1 means the header has no row at present: the empty row is shown and headers are not
        // kept beside it.
        if (getEmptyViewCount() == 1 && !mHeadAndEmptyEnable) {
            return -1;
        }
        return 0;
    }

    private int getFooterViewPosition() {
        if (getEmptyViewCount() == 1) {
            // In empty mode the footer follows the empty row (position 1) or the header and empty
            // rows (position 2), and it exists only with mFootAndEmptyEnable; otherwise it comes
            // after the header and the data.
            int position = 1;
            if (mHeadAndEmptyEnable && getHeaderLayoutCount() != 0) {
                position++;
            }
            if (mFootAndEmptyEnable) {
                return position;
            }
            return -1;
        }
        return getHeaderLayoutCount() + mData.size();
    }

    public int addHeaderView(View header) {
        return addHeaderView(header, -1);
    }

    public int addHeaderView(View header, int index) {
        if (mHeaderLayout == null) {
            mHeaderLayout = new LinearLayout(header.getContext());
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            // RecyclerView.LayoutParams let the container serve directly as a row: full width,
            // height wrapping its content.
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int childCount = mHeaderLayout.getChildCount();
        // An out-of-range index appends. Example: index 5 with 2 children becomes 2, and 2 is
        // returned.
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detach(header);
        mHeaderLayout.addView(header, index);
        // Only the first child creates the header row, so only then is an insertion announced;
        // later children grow the existing row without a notify.
        if (mHeaderLayout.getChildCount() == 1) {
            int position = getHeaderViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * Replaces the first header view (or adds it when there is none).
     */
    public int setHeaderView(View header) {
        if (mHeaderLayout == null || mHeaderLayout.getChildCount() <= 0) {
            return addHeaderView(header, 0);
        }
        // The row already exists, so swapping its first view needs no notify.
        mHeaderLayout.removeViewAt(0);
        detach(header);
        mHeaderLayout.addView(header, 0);
        return 0;
    }

    public int addFooterView(View footer) {
        return addFooterView(footer, -1);
    }

    /**
     * As addFooterView(footer, index), with the footer row laid out in orientation
     * (LinearLayout.HORIZONTAL for a footer at the end of a horizontal list).
     */
    public int addFooterView(View footer, int index, int orientation) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            if (orientation == LinearLayout.HORIZONTAL) {
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
            } else {
                mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        // The orientation is applied even to an existing container, while its layout params stay
        // as they were first created.
        mFooterLayout.setOrientation(orientation == LinearLayout.HORIZONTAL ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        return addFooterView(footer, index);
    }

    public int addFooterView(View footer, int index) {
        if (mFooterLayout == null) {
            mFooterLayout = new LinearLayout(footer.getContext());
            mFooterLayout.setOrientation(LinearLayout.VERTICAL);
            mFooterLayout.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        final int childCount = mFooterLayout.getChildCount();
        if (index < 0 || index > childCount) {
            index = childCount;
        }
        detach(footer);
        mFooterLayout.addView(footer, index);
        if (mFooterLayout.getChildCount() == 1) {
            int position = getFooterViewPosition();
            if (position != -1) {
                notifyItemInserted(position);
            }
        }
        return index;
    }

    /**
     * Replaces the first footer view (or adds it when there is none).
     */
    public int setFooterView(View footer) {
        if (mFooterLayout == null || mFooterLayout.getChildCount() <= 0) {
            return addFooterView(footer, 0);
        }
        mFooterLayout.removeViewAt(0);
        detach(footer);
        mFooterLayout.addView(footer, 0);
        return 0;
    }

    public void removeHeaderView(View header) {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        int position = getHeaderViewPosition();
        mHeaderLayout.removeView(header);
        // The row is removed only when the last header view goes; removing a view that is not a
        // child leaves the row in place.
        if (mHeaderLayout.getChildCount() == 0 && position != -1) {
            notifyItemRemoved(position);
        }
    }

    public void removeAllHeaderView() {
        if (getHeaderLayoutCount() == 0) {
            return;
        }
        int position = getHeaderViewPosition();
        mHeaderLayout.removeAllViews();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    public void removeFooterView(View footer) {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        int position = getFooterViewPosition();
        mFooterLayout.removeView(footer);
        // As with headers, the footer row disappears only once its last view is removed.
        if (mFooterLayout.getChildCount() == 0 && position != -1) {
            notifyItemRemoved(position);
        }
    }

    public void removeAllFooterView() {
        if (getFooterLayoutCount() == 0) {
            return;
        }
        int position = getFooterViewPosition();
        mFooterLayout.removeAllViews();
        if (position != -1) {
            notifyItemRemoved(position);
        }
    }

    /**
     * The view shown instead of the rows while the data is empty.
     */
    public void setEmptyView(View emptyView) {
        boolean insert = false;
        if (mEmptyLayout == null) {
            mEmptyLayout = new FrameLayout(emptyView.getContext());
            final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The empty view's own width and height carry over to the row; without layout params
            // it fills the list.
            final ViewGroup.LayoutParams lp = emptyView.getLayoutParams();
            if (lp != null) {
                layoutParams.width = lp.width;
                layoutParams.height = lp.height;
            }
            mEmptyLayout.setLayoutParams(layoutParams);
            insert = true;
        }
        // Any earlier empty view is replaced, and mIsUseEmpty is switched back on.
        mEmptyLayout.removeAllViews();
        detach(emptyView);
        mEmptyLayout.addView(emptyView);
        mIsUseEmpty = true;
        // Only a newly created container that is shown right away triggers a full refresh;
        // replacing the content of an existing one does not notify.
        if (insert && getEmptyViewCount() == 1) {
            notifyDataSetChanged();
        }
    }

    @Nullable
    public View getEmptyView() {
        return mEmptyLayout;
    }

    // ------------------------------------------------------------------ load more

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Turns load-more on: when the list is scrolled to its end the listener is asked for the next
     * page; answer with {@link #loadMoreComplete()}, {@link #loadMoreEnd(boolean)} or
     * {@link #loadMoreFail()}.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener requestLoadMoreListener, RecyclerView recyclerView) {
        this.mRequestLoadMoreListener = requestLoadMoreListener;
        // Turns load-more on and clears the in-flight flag so the row can show at once;
        // mLoadMoreStatus keeps its value.
        this.mNextLoadEnable = true;
        this.mLoadMoreEnable = true;
        this.mLoading = false;
        if (mRecyclerView == null) {
            mRecyclerView = recyclerView;
        }
    }

    public int getLoadMoreViewCount() {
        // The row needs a listener, load-more switched on and some data, and it is dropped after
        // loadMoreEnd(true).
        if (mRequestLoadMoreListener == null || !mLoadMoreEnable) {
            return 0;
        }
        if (!mNextLoadEnable && mLoadMoreEndGone) {
            return 0;
        }
        if (mData.size() == 0) {
            return 0;
        }
        return 1;
    }

    private int getLoadMoreViewPosition() {
        // The load-more row always follows the header, data and footer rows.
        return getHeaderLayoutCount() + mData.size() + getFooterLayoutCount();
    }

    public boolean isLoading() {
        return mLoading;
    }

    /**
     * No more pages: shows the end row, or removes the row when {@code gone} is true.
     */
    public void loadMoreEnd(boolean gone) {
        // Does nothing while the row is absent; loadMoreComplete and loadMoreFail use the same
        // guard.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = false;
        mLoadMoreEndGone = gone;
        // With gone, mLoadMoreEndGone makes getLoadMoreViewCount return 0, matching the removal
        // announced here; the position itself does not depend on that count.
        if (gone) {
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreStatus = LOAD_MORE_END;
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /**
     * The requested page has arrived; the next one may be asked for.
     */
    public void loadMoreComplete() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // Clears the in-flight flag and returns the row to DEFAULT, so the next bind near the end
        // can request again.
        mNextLoadEnable = true;
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // mNextLoadEnable stays as it is; the row shows the retry view until it is tapped.
        mLoadMoreStatus = LOAD_MORE_FAIL;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void setEnableLoadMore(boolean enable) {
        // Comparing the counts before and after the switch decides whether the row is inserted,
        // removed or left alone.
        int oldLoadMoreCount = getLoadMoreViewCount();
        mLoadMoreEnable = enable;
        int newLoadMoreCount = getLoadMoreViewCount();
        if (oldLoadMoreCount == 1) {
            if (newLoadMoreCount == 0) {
                notifyItemRemoved(getLoadMoreViewPosition());
            }
        } else if (newLoadMoreCount == 1) {
            mLoadMoreStatus = LOAD_MORE_DEFAULT;
            notifyItemInserted(getLoadMoreViewPosition());
        }
    }

    /** Start loading more once the last visible item is within this many items of the end. */
    public void setPreLoadNumber(int preLoadNumber) {
        // Values of 1 or below are ignored, keeping the previous number.
        if (preLoadNumber > 1) {
            mPreLoadNumber = preLoadNumber;
        }
    }

    /** Shows the loading footer again (e.g. for a retry) and refreshes it. */
    public void notifyLoadMoreToLoading() {
        // Resetting to DEFAULT and rebinding the row lets autoLoadMore fire again when that row is
        // bound; a load already in progress is left alone.
        if (mLoadMoreStatus == LOAD_MORE_LOADING) {
            return;
        }
        mLoadMoreStatus = LOAD_MORE_DEFAULT;
        notifyItemChanged(getLoadMoreViewPosition());
    }

    /** Appends items at the end of the data. */
    public void addData(@NonNull java.util.Collection<? extends T> newData) {
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        // Adding to an empty list removes the empty row and may add the load-more row, which a
        // range insert would not describe, so a full refresh is used.
        if (wasEmpty) {
            notifyDataSetChanged();
            return;
        }
        // Example: one header, 10 items and 5 new ones insert 5 rows starting at adapter position
        // 15 - 5 + 1 = 11.
        notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
    }

    private void autoLoadMore(int position) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // Example: with 21 rows and mPreLoadNumber 1, a request is made only when position 20, the
        // last row, is bound.
        if (position < getItemCount() - mPreLoadNumber) {
            return;
        }
        // Only DEFAULT requests; LOADING, FAIL and END wait for loadMoreComplete, a retry tap or
        // new data.
        if (mLoadMoreStatus != LOAD_MORE_DEFAULT) {
            return;
        }
        // The status changes before the request, so the load-more row bound in this pass shows
        // progress.
        mLoadMoreStatus = LOAD_MORE_LOADING;
        if (!mLoading) {
            mLoading = true;
            if (mRecyclerView != null) {
                // Posting runs the listener after the current bind pass, so a listener that
                // changes the adapter does not do so from inside onBindViewHolder.
                mRecyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mRequestLoadMoreListener != null) {
                            mRequestLoadMoreListener.onLoadMoreRequested();
                        }
                    }
                });
            } else {
                // Without a RecyclerView the request runs synchronously during binding.
                mRequestLoadMoreListener.onLoadMoreRequested();
            }
        }
    }

    private void convertLoadMoreView(final BaseViewHolder holder) {
        // Exactly one of the three views is visible in LOADING, FAIL or END; in DEFAULT all three
        // are gone.
        holder.getView(R.id.load_more_loading_view).setVisibility(
                mLoadMoreStatus == LOAD_MORE_LOADING ? View.VISIBLE : View.GONE);
        View failView = holder.getView(R.id.load_more_load_fail_view);
        failView.setVisibility(mLoadMoreStatus == LOAD_MORE_FAIL ? View.VISIBLE : View.GONE);
        holder.getView(R.id.load_more_load_end_view).setVisibility(
                mLoadMoreStatus == LOAD_MORE_END ? View.VISIBLE : View.GONE);
        // Tapping the retry view returns to DEFAULT and rebinds the row, which, being at the end,
        // makes autoLoadMore request the page again.
        failView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLoadMoreStatus == LOAD_MORE_FAIL) {
                    mLoadMoreStatus = LOAD_MORE_DEFAULT;
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            }
        });
    }

    // ------------------------------------------------------------------ click listeners

    /**
     * Interface definition for a callback to be invoked when an item in this RecyclerView has
     * been clicked; position is the data position.
     */
    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    /**
     * Callback for clicks on the child views a holder registered with addOnClickListener.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    /**
     * Callback for long presses on an item; position is the data position. Returns whether the
     * press was consumed.
     */
    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    @Nullable
    public final OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    @Nullable
    public final OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }
}
