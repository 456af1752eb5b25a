/*
 * Feeds MainFragment's horizontal tag row with plain tag strings and tracks which tag is selected.
 * MainFragment sets the tags and the sale state through setData, which resets the selection to the
 * first tag. A click on a tag records its position, highlights it, and calls back into the
 * fragment to hide the row, scroll to the top and filter the models by the tag's text.
 * TagItemDecoration spaces the tags and draws a line across the top of the row.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

/**
 * 销售状态tag适配器
 */
public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private ArrayList<String> data = new ArrayList<>();
    private MainFragment fragment;
    /**
     * Sale state passed back with each tag click, so the fragment knows which model list to
     * filter.
     */
    private CarSerialActivity.ModelType type;
    /**
     * Adapter position of the highlighted tag; reset to 0 by setData and set on each click.
     */
    private int selectedPosition = 0;

    TagAdapter(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each tag is a bare TextView styled in TagViewHolder's constructor.
        TextView textView = new TextView(parent.getContext());
        return new TagViewHolder(textView);
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // Reached through super from the payload overload below, which then sets the selected
        // state.
        holder.textView.setText(data.get(position));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // On every full bind, only the last clicked tag (the first tag by default) is shown as
        // selected.
        holder.textView.setSelected(position == selectedPosition);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void setData(List<String> sales, CarSerialActivity.ModelType type) {
        this.type = type;
        selectedPosition = 0;
        data.clear();
        // A null list leaves the row empty rather than failing.
        if (sales != null) {
            data.addAll(sales);
        }
        notifyDataSetChanged();
    }

    public class TagViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView textView;

        TagViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setMinWidth(itemView.getResources().getDimensionPixelOffset(R.dimen.margin66));
            textView.setPadding(itemView.getResources().getDimensionPixelOffset(R.dimen.margin10), 0,
                    itemView.getResources().getDimensionPixelOffset(R.dimen.margin10), 0);
            textView.setBackgroundResource(R.drawable.car_serial_btn_bg1);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(12);
            textView.setTextColor(itemView.getResources().getColorStateList(R.color.article_vote_text_selector, null));
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                    itemView.getResources().getDimensionPixelOffset(R.dimen.margin30)));

            textView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Recorded so that views bound later show the right selection; the loop below only
            // updates the tag views currently attached.
            selectedPosition = getAdapterPosition();
            ViewGroup parent = (ViewGroup) v.getParent();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                view.setSelected(v == view);
            }
            fragment.hideSubMenu();
            fragment.scrollToTop();
            // The shown text is the tag string itself, so it is passed back as the filter key
            // together with the stored type.
            fragment.setData(type, (String) textView.getText());
        }
    }

    public static class TagItemDecoration extends RecyclerView.ItemDecoration {
        Paint paint = new Paint();

        TagItemDecoration() {
            paint.setColor(0xfff0f0f0);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The first tag gets a margin20 lead and a margin12 gap, the last ends with margin20,
            // and the rest get margin12 after them. A single tag falls in the first case, so it
            // ends with margin12 rather than margin20.
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.set(parent.getResources().getDimensionPixelOffset(R.dimen.margin20), 0, parent.getResources()
                        .getDimensionPixelOffset(R.dimen.margin12), 0);
            } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                outRect.set(0, 0, parent.getResources()
                        .getDimensionPixelOffset(R.dimen.margin20), 0);
            } else {
                outRect.set(0, 0,
                        parent.getResources().getDimensionPixelOffset(R.dimen.margin12), 0);
            }
        }

        @Override
        public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
            super.onDrawOver(c, parent, state);
            // Draws a line at the top of the row, from margin20 in to margin20 short of
            // Env.screenWidth.
            c.drawLine(parent.getResources().getDimensionPixelOffset(R.dimen.margin20),
                    0, Env.screenWidth - parent.getResources().getDimensionPixelOffset(R.dimen.margin20),
                    0, paint);
        }
    }

}
