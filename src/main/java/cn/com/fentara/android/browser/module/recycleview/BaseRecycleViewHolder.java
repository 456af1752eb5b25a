/*
 * Holds one RecyclerView row and finds its child views by id, caching each lookup in a SparseArray
 * so repeated binds skip findViewById. The setters go through getView, do nothing when the id is
 * not in the row, and return the holder so calls can be chained. Images load with Glide using the
 * context given at construction.
 */
package cn.com.fentara.android.browser.module.recycleview;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * Row holder of BaseRecycleViewAdapter. Looked-up views are cached by id.
 */
public class BaseRecycleViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> views = new SparseArray<>();
    private final Context context;

    public BaseRecycleViewHolder(Context context, View itemView) {
        super(itemView);
        this.context = context;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller. A missing id stores null, which SparseArray reads as absent, so that id is
     * searched again on every call.
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseRecycleViewHolder setTextView(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setText(text == null ? "" : text);
        }
        return this;
    }

    public BaseRecycleViewHolder setTextViewColor(int viewId, int color) {
        TextView textView = getView(viewId);
        if (textView != null) {
            textView.setTextColor(color);
        }
        return this;
    }

    /** Loads the image at url into the ImageView; an empty url clears it. */
    public BaseRecycleViewHolder setImageUrl(int viewId, String url) {
        ImageView imageView = getView(viewId);
        if (imageView == null) {
            return this;
        }
        if (TextUtils.isEmpty(url)) {
            // Clearing cancels any Glide load still pending for this recycled view, so an older
            // url cannot land on a row that now has none.
            Glide.with(context).clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            Glide.with(context).load(url).into(imageView);
        }
        return this;
    }

    /** Same as setImageUrl; kept for the rows that load serial pictures. */
    public BaseRecycleViewHolder setImageResUrl(int viewId, String url) {
        return setImageUrl(viewId, url);
    }
}
