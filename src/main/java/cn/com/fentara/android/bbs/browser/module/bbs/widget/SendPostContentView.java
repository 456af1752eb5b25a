/*
 * Builds an editable post as a list of child rows, one per PostsBean.PostItem, each with a text
 * box, an image preview, a delete icon and an edit label. Three structures must stay
 * index-aligned: the child views, mViewholders and mViewDataHolders, with mChildrenCount tracking
 * their size. Every widget in a row carries the row's position as its tag, and listeners read that
 * tag when an event fires to find the matching item. Text edits are written back into the item.
 * Delete goes through a confirm dialog and then removeViewInternerl, which re-tags the rows below.
 * Image edits and removals are reported through EditButtonCallBack, and addLastView appends image
 * items while keeping a blank row at the end.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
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

import cn.com.fentara.android.bbs.browser.module.model.PostsBean;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.browser.module.bbs.utils.AsyncImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class SendPostContentView extends LinearLayout {

    public interface FocusCallBack {
        public void onFocus(View view);

        public void onFocusChange(View view);
    }

    public interface EditButtonCallBack {
        public void onEditButtonClicked(int position, PostsBean.PostItem item);

        public void onEditDeleteImage(PostsBean.PostItem item);
    }

    private static final String TAG = "SendPostContentView";
    /**
     * Item at index i backs child view i; getData hands out this list itself, so callers see and
     * can change the live state.
     */
    private LinkedList<PostsBean.PostItem> mViewDataHolders = null;
    private LinkedList<ViewHolder> mViewholders = null;
    private AsyncImageLoader imageLoader = null;
    /**
     * Incremented in makeView and decremented on removal, so a newly made row's position is
     * mChildrenCount - 1.
     */
    private int mChildrenCount = 0;
    private Drawable noPicDrawable;
    private OnResizeLayoutLinstener mResizeLayout;
    private FocusCallBack mCallBack;
    private EditButtonCallBack mBack;
    private SmileyParser smileyParser;
    /**
     * Fresh blank item that addLastView compares against the last item to decide whether the
     * trailing row is still blank.
     */
    private PostsBean.PostItem EMPY_ITEM;
    /**
     * Built on the first delete request and reused for all later ones.
     */
    private AlertDialog mAlertDialog = null;

    /**
     * Counts, per image name, how many times addLastView has added that image. The counts only
     * rise, because removing a row does not lower them.
     */
    private HashMap<String, Integer> mItemDuplicationCount;

    public SendPostContentView(Context context) {
        super(context);
        init();
    }

    public SendPostContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public SendPostContentView(Context context, AttributeSet attrs,
                               int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Converts the configured image width and height before creating the loader. It then adds one
     * blank row, so position 0 exists from the start. requestFirstChildFocuse and addLastView both
     * rely on that row being there.
     */
    private void init() {
        int width = DisplayUtils
                .convertPX2DIP(
                        getContext(),
                        getResources().getDimension(
                                R.dimen.postitem_image_width));
        int height = DisplayUtils
                .convertPX2DIP(
                        getContext(),
                        getResources().getDimension(
                                R.dimen.postitem_image_height));
        mViewholders = new LinkedList<SendPostContentView.ViewHolder>();
        mViewDataHolders = new LinkedList<PostsBean.PostItem>();
        imageLoader = new AsyncImageLoader(getContext(), width, height);
        smileyParser = new SmileyParser();
        EMPY_ITEM = new PostsBean.PostItem();
        makeAndAddViewByData(new PostsBean.PostItem());
        mItemDuplicationCount = new HashMap<String, Integer>();
        noPicDrawable = getResources().getDrawable(
                R.drawable.post_no_pic_show_icon);
    }

    /**
     * Reports the layout bounds to the resize listener after the normal layout pass.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (mResizeLayout != null)
            mResizeLayout.onResize(l, t, r, b);
    }

    public void setOnResizeLinstener(OnResizeLayoutLinstener onResizeLayout) {
        mResizeLayout = onResizeLayout;
    }

    public void setFocusCallBack(FocusCallBack callBack) {
        this.mCallBack = callBack;
    }

    public void setEditButtonCallBack(EditButtonCallBack callBack) {
        mBack = callBack;
    }

    public boolean contains(PostsBean.PostItem item) {
        return this.mViewDataHolders.contains(item);
    }

    /**
     * Returns true when no item has either comment text or an image URL; an empty list also
     * returns true.
     */
    public synchronized boolean isDataEmpty() {
        List<PostsBean.PostItem> items = mViewDataHolders;
        boolean isEmpty = true;
        for (PostsBean.PostItem item : items) {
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

    public synchronized List<PostsBean.PostItem> getData() {
        return mViewDataHolders;
    }

    public void makeAndAddViewByData(PostsBean.PostItem data) {
        if (data != null) {
            View view = makeView(data);
            addView(view);
        }
    }

    /**
     * Assumes at least one row; mViewholders.get(0) throws if the list is empty.
     */
    public void requestFirstChildFocuse() {
        ViewHolder holder = mViewholders.get(0);
        holder.contentEditeText.requestFocus();
    }

    /**
     * Appends both the data and the holder at the end of their lists, so the returned view must
     * also be added as the last child for indices to line up. makeAndAddViewByData does this.
     */
    public View makeView(PostsBean.PostItem data) {
        mChildrenCount++;
        final ViewHolder holder = new ViewHolder();
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.lib_post_item_layout_new, null);
        mViewDataHolders.add(data);
        mViewholders.add(holder);

        setViewholder(holder, view, mChildrenCount - 1, false);
        holder.contentEditeText.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void afterTextChanged(Editable s) {
                try {
                    // The position is read from the tag at event time, not captured at creation,
                    // so it stays correct after removals re-tag later rows. A NullPointerException
                    // from a missing tag or item is printed and ignored.
                    int position = (Integer) holder.contentEditeText.getTag();
                    PostsBean.PostItem item = mViewDataHolders
                            .get(position);
                    item.mComments = s.toString();
                    mViewDataHolders.set(position, item);

                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
        holder.cancelImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int position = (Integer) holder.cancelImageView.getTag();
                showDialog(position);
            }
        });
        // Reads the edit label's tag, which is fine because setViewholder gives all four widgets
        // of a row the same position.
        holder.iconImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mBack != null) {
                    int position = (Integer) holder.editeBtnTextView.getTag();
                    mBack.onEditButtonClicked(position,
                            mViewDataHolders.get(position));
                }
            }
        });
        // Gaining focus reports onFocus; losing it reports onFocusChange.
        holder.contentEditeText
                .setOnFocusChangeListener(new OnFocusChangeListener() {

                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (mCallBack != null) {
                            if (hasFocus)
                                mCallBack.onFocus(v);
                            else
                                mCallBack.onFocusChange(v);
                        }
                    }
                });
        updateView(holder, mChildrenCount - 1, data);
        return view;
    }

    /**
     * Mutable position shared between showDialog and the positive-button listener, so the single
     * reused dialog deletes whichever row was clicked last.
     */
    class DataHolder {
        int position;
    }

    private DataHolder mDataHolder;

    /**
     * The first call builds the dialog and binds it to a new DataHolder; later calls only update
     * that holder's position before showing the dialog again.
     */
    private void showDialog(int position) {
        if (mAlertDialog == null) {
            mDataHolder = new DataHolder();
            mDataHolder.position = position;
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            mAlertDialog = builder
                    .setPositiveButton("确定",
                            new OnclickAdapterListenser(mDataHolder))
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

    /**
     * Removes the child view first, then re-tags each later holder to i - 1 before dropping the
     * holder and data at position. Example: with rows 0 to 3, deleting 1 gives holders 2 and 3 the
     * tags 1 and 2. If the removed item has an image, mBack must be set, because onEditDeleteImage
     * is called without a null check.
     */
    private void removeViewInternerl(int position) {
        removeViewAt(position);
        int childrenCount = mViewholders.size();

        for (int i = position + 1; i < childrenCount; i++) {
            ViewHolder holder = mViewholders.get(i);
            setViewholder(holder, null, i - 1, true);

        }
        mViewholders.remove(position);
        PostsBean.PostItem postItem = mViewDataHolders.get(position);
        if (postItem != null && !TextUtils.isEmpty(postItem.mImageUrl)) {
            // 清理图片
            mBack.onEditDeleteImage(postItem);
        }
        mViewDataHolders.remove(position);
        mChildrenCount--;
    }

    /**
     * With reset false and a view given, the four widgets are looked up in the view; otherwise the
     * holder must already have them. In every case all four tags are set to position.
     */
    private void setViewholder(ViewHolder holder, View view, int position,
                               boolean reset) {
        if (!reset && view != null) {
            holder.iconImageView = (ImageView) view
                    .findViewById(R.id.postitem_image_imageview);
            holder.contentEditeText = (EditText) view
                    .findViewById(R.id.postitem_content_edittext);
            holder.cancelImageView = (ImageView) view
                    .findViewById(R.id.postitem_cancel_and_drag_textview);
            holder.editeBtnTextView = (TextView) view
                    .findViewById(R.id.postitem_editor_textview);
        }
        holder.cancelImageView.setTag(position);
        holder.contentEditeText.setTag(position);
        holder.editeBtnTextView.setTag(position);
        holder.iconImageView.setTag(position);
    }

    /**
     * When there is no child at position, the item is appended as a new last row instead of being
     * placed at position. Otherwise the data at position is replaced, the row is re-tagged and
     * then refilled.
     */
    public void updateView(int position, PostsBean.PostItem item) {
        View view = getChildAt(position);
        if (view == null) {
            // 没有对应的子控件时，创建并添加
            makeAndAddViewByData(item);
        } else {
            mViewDataHolders.set(position, item);
            final ViewHolder holder = mViewholders.get(position);
            setViewholder(holder, view, position, true);
            updateView(holder, position, item);
        }
    }

    /**
     * Example: starting with the single blank row, the first image gives count 1, so the image row
     * and a new blank row are appended, making 3 rows. The next image finds a blank last row with
     * count 3, so it fills row 2 and appends a blank row 3.
     */
    public void addLastView(PostsBean.PostItem item) {
        int count = getChildCount();
        PostsBean.PostItem lastItem = mViewDataHolders.get(count - 1);
        int duplicationCount = 0;
        try {
            // For a name not yet in the map, get returns null and unboxing it throws; the catch
            // leaves the count at 0, so a first add records 1.
            duplicationCount = mItemDuplicationCount.get(item.mImageName);
        } catch (Exception e) {
        }
        // 计数提多张重复附图
        duplicationCount++;
        mItemDuplicationCount.put(item.mImageName, duplicationCount);
        item.DuplicateCount = duplicationCount;

        if (lastItem.equals(EMPY_ITEM) && count >= 3) {
            // 放到最后的空白子控件
            updateView(count - 1, item);
            // 再添加空白行
            makeAndAddViewByData(new PostsBean.PostItem());
        } else {
            // 创建子控件，并在最后添加空白行
            makeAndAddViewByData(item);
            makeAndAddViewByData(new PostsBean.PostItem());
        }

    }

    /**
     * Row 0 never shows the delete icon, so the first row cannot be removed through the dialog.
     * Rows with an image URL show the preview and edit label and get a description hint; rows
     * without one get the plain hint and the placeholder drawable.
     */
    private void updateView(final ViewHolder holder, int position, PostsBean.PostItem item) {
        if (position == 0) {
            holder.cancelImageView.setVisibility(GONE);
        } else {
            holder.cancelImageView.setVisibility(VISIBLE);
        }
        if (TextUtils.isEmpty(item.mImageUrl)) {
            holder.iconImageView.setVisibility(GONE);
            holder.contentEditeText.setHint("输入内容");
            holder.editeBtnTextView.setVisibility(GONE);
        } else {
            holder.iconImageView.setVisibility(VISIBLE);
            holder.editeBtnTextView.setVisibility(VISIBLE);
            holder.contentEditeText.setHint("输入对该图片的描述");
        }
        if (!TextUtils.isEmpty(item.mImageUrl)) {
            Bitmap bitmap = null;
            // A cropped item has its cached bitmap dropped and the flag cleared, which leaves
            // bitmap null and forces a fresh load below. Otherwise a cached bitmap is used
            // directly.
            if (!item.mCroped){
                bitmap = imageLoader.getBitmap(item.mImageUrl);
            }else {
                imageLoader.removeCache(item.mImageUrl);
                item.mCroped = false;
            }
            // Loads asynchronously, and the callback sets the bitmap on this holder's image view
            // when it arrives.
            if (bitmap == null) {
                imageLoader.loadBitmap(item.mImageUrl,
                        new AsyncImageLoader.ImageCallback() {
                            @Override
                            public void imageLoaded(Bitmap imageDrawable,
                                                    String imageUrl) {
                                holder.iconImageView
                                        .setImageBitmap(imageDrawable);
                            }
                        });
            } else {
                holder.iconImageView.setImageBitmap(bitmap);
                holder.editeBtnTextView.setVisibility(GONE);
            }
        } else {
            holder.iconImageView.setImageDrawable(noPicDrawable);
        }
        // Text is cleared when the item has no comments. Otherwise the EditText shows the
        // item's comments.
        if (TextUtils.isEmpty(item.mComments))
            holder.contentEditeText.setText("");
        else
            holder.contentEditeText.setText(item.mComments);
        invalidate();
    }

    /**
     * Caches the four widgets of one row; its index in mViewholders equals the row's child index.
     */
    private static final class ViewHolder {
        private ImageView iconImageView;
        private EditText contentEditeText;
        private ImageView cancelImageView;
        private TextView editeBtnTextView;

    }

    /**
     * Positive dialog button: removes the row whose position is stored in the shared DataHolder
     * when the button is clicked, then requests a redraw.
     */
    class OnclickAdapterListenser implements DialogInterface.OnClickListener {
        private DataHolder mDataHolder;

        OnclickAdapterListenser(DataHolder data) {
            mDataHolder = data;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (mDataHolder != null) {
                removeViewInternerl(mDataHolder.position);
                postInvalidate();
            }

        }

    }

}
