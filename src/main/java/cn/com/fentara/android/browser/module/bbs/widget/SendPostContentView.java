/*
 * Keeps an editable vertical list of post rows, each a text box with an optional image, in step
 * with a parallel list of PostItem data and a parallel list of view holders. Rows are built by
 * makeView, which tags each row's widgets with its position; listeners read that tag at event time
 * to find the matching data entry, and text edits are written straight back into it. Deleting a
 * row through the confirm dialog removes the child, retags every later row and drops the matching
 * holder and item, so child index, holder index and data index stay equal. Image rows are added by
 * addLastView, which always leaves an empty text row at the end.
 */
package cn.com.fentara.android.browser.module.bbs.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.browser.module.bbs.utils.AsyncImageLoader;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * 论坛帖子发送内容
 */
public class SendPostContentView extends LinearLayout {

    private static final String TAG = "SendPostContentView";

    /**
     * 数据
     */
    private LinkedList<PostsBean.PostItem> mViewDataHolders = null;
    /**
     * view 持有对象
     */
    private LinkedList<ViewHolder> mViewholders = null;
    /**
     * image下载着
     */
    private AsyncImageLoader imageLoader = null;

    /**
     * Rows created minus rows deleted; makeView uses this count minus one as the new row's index,
     * so it must match the sizes of the two lists.
     */
    private int mChildrenCount = 0;

    private OnResizeLayoutLinstener mResizeLayout;

    private FocusCallBack mCallBack;

    private EditButtonCallBack mBack;

    /**
     * Created on the first delete request and then reused; later requests only change the position
     * stored in mDataHolder.
     */
    private AlertDialog mAlertDialog = null;

    private DataHolder mDataHolder;

    private SmileyParser smileyParser;

    /**
     * Placeholder item that addLastView compares the last row's item against, to decide whether to
     * fill that row instead of appending a new one.
     */
    private PostsBean.PostItem EMPY_ITEM;

    /**
     * Per image name, how many times addLastView has added it; the running value is copied into
     * each item's DuplicateCount.
     */
    private HashMap<String, Integer> mItemDuplicationCount;

    private Drawable mNoPicDrawable;

    public SendPostContentView(Context context) {
        super(context);
        init();
    }

    public SendPostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(11)
    public SendPostContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {

        // Image bounds for the loader come from dimension resources, converted by DisplayUtils
        // before they are passed to AsyncImageLoader.
        int maxWidth = DisplayUtils.convertPX2DIP(getContext(), getResources()
                .getDimension(R.dimen.postitem_image_width));
        int maxHeight = DisplayUtils.convertPX2DIP(getContext(), getResources()
                .getDimension(R.dimen.postitem_image_height));

        mViewholders = new LinkedList<ViewHolder>();

        mViewDataHolders = new LinkedList<PostsBean.PostItem>();

        imageLoader = new AsyncImageLoader(getContext(), maxWidth, maxHeight);

        smileyParser = new SmileyParser();

        EMPY_ITEM = new PostsBean.PostItem();

        // Every view starts with one empty row at index 0; requestFirstChildFocuse and the hidden
        // cancel button on row 0 rely on it.
        makeAndAddViewByData(new PostsBean.PostItem());

        mItemDuplicationCount = new HashMap<String, Integer>();

        mNoPicDrawable = getResources().getDrawable(R.drawable.post_no_pic_show_icon);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // After each layout pass the new bounds go to the resize listener, if one is set.
        super.onLayout(changed, l, t, r, b);
        if (mResizeLayout != null)
            mResizeLayout.onResize(l, t, r, b);
    }

    public void setOnResizeLinstener(OnResizeLayoutLinstener _linstener) {
        this.mResizeLayout = _linstener;
    }

    public void setFocusCallBack(FocusCallBack callback) {
        this.mCallBack = callback;
    }

    public void setEditButtonCallBack(EditButtonCallBack _callback) {
        this.mBack = _callback;
    }

    /**
     * Lookup goes through PostItem.equals on the data list.
     */
    public boolean contains(PostsBean.PostItem items) {
        return mViewDataHolders.contains(items);
    }

    /**
     * 判断数据是否为空数据
     *
     * @return
     */
    public synchronized boolean isDataEmpty() {
        // True when no item has a comment or an image URL; an empty list also gives true.
        boolean isEmpty = true;

        for (PostsBean.PostItem item : mViewDataHolders) {
            if (!TextUtils.isEmpty(item.mComments)) {
                isEmpty = false;
                break;
            }
            if (!TextUtils.isEmpty(item.mImageUrl)) {
                isEmpty = false;
                break;
            }
        }
        return isEmpty;
    }

    /**
     * 获取界面数据
     *
     * @return
     */
    public synchronized List<PostsBean.PostItem> getData() {
        // Returns the live list itself, so changes made by the caller change the rows' backing
        // data.
        return mViewDataHolders;
    }

    /**
     * 根据数据增加到界面View
     *
     * @param data
     */
    public void makeAndAddViewByData(final PostsBean.PostItem data) {
        // Null is ignored, so no row is created without a data item.
        if (data == null) {
            return;
        }
        View view = makeView(data);
        addView(view);
    }

    /**
     * 第一个子view请求焦点
     */
    public void requestFirstChildFocuse() {
        // Uses the holder of row 0, which init creates.
        ViewHolder holder = mViewholders.get(0);
        holder.contentEditeText.requestFocus();
    }

    /**
     * 制造View
     *
     * @param data
     */
    public View makeView(PostsBean.PostItem data) {

        // The counter is raised first so that the count minus one is the new row's index: with two
        // rows it becomes 3 and the new row is index 2.
        mChildrenCount++;

        final ViewHolder holder = new ViewHolder();

        // The layout is chosen by night mode when the row is created; existing rows keep the
        // layout they were built with.
        View view = LayoutInflater.from(getContext()).inflate(Env.isNightMode ? R.layout.post_item_layout_new_night
                : R.layout.post_item_layout_new, null);

        // 将数据池和被加入的数据对过来
        mViewDataHolders.add(data);
        // Data and holder are appended together here and the caller appends the view, keeping the
        // three lists in the same order.
        mViewholders.add(holder);

        // view同步化
        setViewholder(holder, view, mChildrenCount - 1, false);

        // 文字变化时同步到数据
        holder.contentEditeText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // The tag is read at edit time rather than captured, so after earlier rows are
                    // deleted the row writes to its current index.
                    int tag = (Integer) holder.contentEditeText.getTag();
                    PostsBean.PostItem item = mViewDataHolders.get(tag);
                    item.mComments = s.toString();
                    mViewDataHolders.set(tag, item);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

        holder.cancelImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The index is read from the tag at click time and handed to the confirm dialog.
                int position = (Integer) holder.cancelImageView.getTag();
                showDialog(position);
            }
        });

        // 添加点击事件
        holder.iconImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBack != null) {
                    // Reads the edit label's tag; setViewholder gives all four widgets of a row
                    // the same index.
                    int position = (Integer) holder.editeBtnTextView.getTag();
                    mBack.onEditButtonClicked(position, mViewDataHolders.get(position));
                }
            }
        });

        holder.contentEditeText.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mCallBack != null) {
                    if (hasFocus) {
                        mCallBack.onFocus(v);
                    } else {
                        mCallBack.onFocusChange(v);
                    }
                }
            }
        });
        // Visibility, image and text are filled only after the listeners are set, so setting the
        // text here also runs the watcher, which writes the same text back into the data.
        updateView(holder, mChildrenCount - 1, data);

        return view;
    }

    private void showDialog(int position) {
        if (mAlertDialog == null) {

            // The positive button's listener keeps this same holder, so updating position on later
            // calls points the one dialog at the new row.
            mDataHolder = new DataHolder();
            mDataHolder.position = position;

            AlertDialog.Builder buider = new AlertDialog.Builder(getContext());
            mAlertDialog = buider.setPositiveButton("确定", new OnclickAdapterListenser(mDataHolder))
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setTitle("是否确认删除?").create();
        } else {
            mDataHolder.position = position;
        }

        mAlertDialog.show();
    }

    class DataHolder {
        int position;
    }

    class OnclickAdapterListenser implements DialogInterface.OnClickListener {
        private DataHolder mDataHolder;

        OnclickAdapterListenser(DataHolder _dataHolder) {
            mDataHolder = _dataHolder;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mDataHolder != null) {
                // postInvalidate asks for a redraw once the row is gone.
                removeViewInternerl(mDataHolder.position);
                SendPostContentView.this.postInvalidate();
            }
        }
    }

    private void removeViewInternerl(int position) {

        // Order: child view first, then rows after position are retagged down by one while the
        // holder list still has its old indexes, then holder and data are dropped. Example: rows 0
        // to 3, delete 1: rows 2 and 3 become 1 and 2 before holder 1 is removed.
        removeViewAt(position);

        int size = mViewholders.size();
        for (int i = position + 1; i < size; i++) {
            ViewHolder holder = mViewholders.get(i);
            setViewholder(holder, null, i - 1, true);
        }

        mViewholders.remove(position);

        PostsBean.PostItem data = mViewDataHolders.get(position);

        // If the removed item had an image, the edit callback is told before the item is dropped.
        if (data != null && !TextUtils.isEmpty(data.mImageUrl)) {
            mBack.onEditDeleteImage(data);
        }
        mViewDataHolders.remove(position);

        mChildrenCount -= 1;
    }

    /**
     * 同步化View持有者和View
     *
     * @param holder
     * @param view
     */
    private void setViewholder(final ViewHolder holder, View view, final int index,
            boolean flash) {

        // With flash false and a view given, the widgets are looked up in the inflated layout;
        // otherwise the holder's existing widgets are kept and only retagged.
        if (!flash && view != null) {
            // 获取图标
            holder.iconImageView = (ImageView) view.findViewById(R.id.postitem_image_imageview);

            // 获取内容
            holder.contentEditeText = (EditText) view
                    .findViewById(R.id.postitem_content_edittext);
            holder.cancelImageView = (ImageView) view
                    .findViewById(R.id.postitem_cancel_and_drag_textview);
            holder.editeBtnTextView = (TextView) view.findViewById(R.id.postitem_editor_textview);

        }

        holder.cancelImageView.setTag(Integer.valueOf(index));
        holder.contentEditeText.setTag(Integer.valueOf(index));
        holder.editeBtnTextView.setTag(Integer.valueOf(index));
        holder.iconImageView.setTag(Integer.valueOf(index));
    }

    /**
     * 数据变成之后更新view视图
     *
     * @param position
     * @param item
     */
    public void updateView(int position, PostsBean.PostItem item) {

        // When there is no child at position, the item is appended as a new row instead, whatever
        // position was given.
        View view = getChildAt(position);

        if (view == null) {
            makeAndAddViewByData(item);
        } else {
            // 替换原有url值
            mViewDataHolders.set(position, item);

            ViewHolder holder = mViewholders.get(position);

            // Retags the row with position before its widgets are refreshed.
            setViewholder(holder, view, position, true);

            updateView(holder, position, item);
        }
    }

    /**
     * 在末尾添加子view
     *
     * @param item
     */
    public void addLastView(PostsBean.PostItem item) {

        int count = getChildCount();

        // Item of the current last row, compared with the placeholder below.
        PostsBean.PostItem o = mViewDataHolders.get(count - 1);

        int size = 0;
        try {
            // An unseen name gives null, which fails on unboxing and is caught as 0, so the first
            // add of a name gives 1 and the second gives 2.
            size = mItemDuplicationCount.get(item.mImageName);
        } catch (Exception e) {
            size = 0;
        }

        size += 1;

        mItemDuplicationCount.put(item.mImageName, size);

        item.DuplicateCount = size;

        // With at least three rows and a last item equal to the placeholder, that last row is
        // filled with the image and a new empty row follows; otherwise the image gets a new row
        // plus an empty one. Example: with 3 rows, row 2 is replaced and row 3 is added.
        if (o.equals(EMPY_ITEM) && count >= 3) {
            updateView(count - 1, item);
            makeAndAddViewByData(new PostsBean.PostItem());
        } else {
            makeAndAddViewByData(item);
            makeAndAddViewByData(new PostsBean.PostItem());
        }
    }

    private void updateView(final ViewHolder holder, final int index, PostsBean.PostItem item) {

        if (index == 0) {
            // Row 0 has no delete button, so the first row cannot be removed from the UI.
            holder.cancelImageView.setVisibility(View.GONE);
        } else {
            holder.cancelImageView.setVisibility(View.VISIBLE);
        }

        // Rows without an image URL show only text with a content hint; image rows show the
        // picture, the edit label and a description hint.
        if (TextUtils.isEmpty(item.mImageUrl)) {
            holder.iconImageView.setVisibility(View.GONE);
            holder.contentEditeText.setHint("输入内容");
            holder.editeBtnTextView.setVisibility(View.GONE);
        } else {
            holder.iconImageView.setVisibility(View.VISIBLE);
            holder.editeBtnTextView.setVisibility(View.VISIBLE);
            holder.contentEditeText.setHint("输入对该图片的描述");
        }

        if (!TextUtils.isEmpty(item.mImageUrl)) {

            Bitmap b = null;

            // For a cropped item the cache entry is dropped and the flag cleared, leaving b null
            // so the new image is loaded again below.
            if (!item.mCroped) {
                b = imageLoader.getBitmap(item.mImageUrl);
            } else {
                // 切割图片之后刷新
                imageLoader.removeCache(item.mImageUrl);
                item.mCroped = false;
            }

            if (b == null) {
                // When the async load finishes, the bitmap is set on this row's icon.
                imageLoader.loadBitmap(item.mImageUrl, new AsyncImageLoader.ImageCallback() {

                    @Override
                    public void imageLoaded(Bitmap imageDrawable, String imageUrl) {
                        holder.iconImageView.setImageBitmap(imageDrawable);
                    }
                });
            } else {
                // A cached bitmap is shown at once and the edit label is hidden.
                holder.iconImageView.setImageBitmap(b);
                holder.editeBtnTextView.setVisibility(View.GONE);
            }
        } else {
            holder.iconImageView.setImageDrawable(mNoPicDrawable);
        }

        // An empty comment clears the text. Otherwise the item's comment is put into the EditText.
        if (TextUtils.isEmpty(item.mComments)) {
            holder.contentEditeText.setText("");
        } else {
            holder.contentEditeText.setText(item.mComments);
        }

        invalidate();
    }

    private static final class ViewHolder {
        private ImageView iconImageView;
        private ImageView cancelImageView;
        private EditText contentEditeText;
        private TextView editeBtnTextView;
    }

    /**
     * 焦点切换
     *
     */
    public static interface FocusCallBack {
        public void onFocus(View view);

        public void onFocusChange(View view);
    }

    /**
     * 编辑激活
     *
     */
    public static interface EditButtonCallBack {
        public void onEditButtonClicked(int index, PostsBean.PostItem item);

        public void onEditDeleteImage(PostsBean.PostItem item);
    }
}
