package cn.com.fentara.android.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ExpertModel;
import cn.com.pc.framwork.module.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of the first rankCount items (e.g. the recommended experts), each inflated from the item
 * layout and sharing the row's width equally. initItemView builds the views, refreshItemView
 * fills them again from the current items (each expert's avatar and name); a tap reports the
 * item's position.
 */
public class ExpertImageLayout extends LinearLayout {

    public interface onItemClickListener {
        void onItemClickListener(int position);
    }

    private final List<Object> mItems = new ArrayList<>();
    private int mRankCount;
    private int mItemLayout;
    private boolean mLoad;
    private onItemClickListener mListener;

    public ExpertImageLayout(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ExpertImageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ExpertImageLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /** Number of items shown (the first ones). */
    public void setRankCount(int rankCount) {
        mRankCount = rankCount;
    }

    public void setLoad(boolean load) {
        mLoad = load;
    }

    /** Whether the row was filled once already. */
    public boolean isLoad() {
        return mLoad;
    }

    public void setItems(List<?> items) {
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
    }

    public void setItemLayout(int itemLayout) {
        mItemLayout = itemLayout;
    }

    public void setListener(onItemClickListener listener) {
        mListener = listener;
    }

    private int shownCount() {
        return mRankCount > 0 ? Math.min(mRankCount, mItems.size()) : mItems.size();
    }

    /** Builds one view per shown item. */
    public void initItemView() {
        removeAllViews();
        if (mItemLayout == 0) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        int count = shownCount();
        for (int i = 0; i < count; i++) {
            View itemView = inflater.inflate(mItemLayout, this, false);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            addView(itemView, params);
            final int position = i;
            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener != null) {
                        mListener.onItemClickListener(position);
                    }
                }
            });
        }
        refreshItemView();
    }

    /** Fills the item views from the current items (rebuilding them when the count changed). */
    public void refreshItemView() {
        if (getChildCount() != shownCount()) {
            initItemView();
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            bindItem(getChildAt(i), mItems.get(i));
        }
    }

    /** An expert's avatar and name into the item layout's fine_images and tv_bottom_til. */
    private void bindItem(View itemView, Object item) {
        if (!(item instanceof ExpertModel.ExpertData)) {
            return;
        }
        ExpertModel.ExpertData expert = (ExpertModel.ExpertData) item;
        TextView name = itemView.findViewById(R.id.tv_bottom_til);
        if (name != null) {
            name.setText(expert.getName());
        }
        ImageView avatar = itemView.findViewById(R.id.fine_images);
        if (avatar != null) {
            ImageLoader.load(expert.getImage(), avatar, R.drawable.kol_head_default, R.drawable.kol_head_default, null);
        }
    }
}
