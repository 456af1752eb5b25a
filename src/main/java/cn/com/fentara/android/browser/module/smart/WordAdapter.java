/*
 * Lists suggested question entries as small blue TextViews. setData replaces the whole list and
 * redraws it. Each bound view keeps its entry's message as its tag. A click sends that message to
 * SmartAssistantActivity and logs an event.
 */
package cn.com.fentara.android.browser.module.smart;

import android.graphics.Color;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class WordAdapter extends RecyclerView.Adapter<WordAdapter.WordHolder> {
    /**
     * The adapter's own list. setData copies into it, so later changes to the caller's list do not
     * show until setData is called again.
     */
    private ArrayList<SessionData.Header.NewquestionsEntity> mData = new ArrayList<>();

    @Override
    public WordHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The item view is a bare TextView. WordHolder styles it once, at creation.
        WordHolder holder = new WordHolder(new TextView(parent.getContext()));
        return holder;
    }

    @Override
    public void onBindViewHolder(WordHolder holder, int position) {
        // The title is shown, and the message is stored as the tag so onClick can send it.
        holder.textView.setText(mData.get(position).getTitle());
        holder.textView.setTag(mData.get(position).getMessage());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public void setData(List<SessionData.Header.NewquestionsEntity> data) {
        mData.clear();
        mData.addAll(data);
        // The whole list is replaced, so every row is redrawn.
        notifyDataSetChanged();
    }

    static class WordHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;
        public WordHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            textView.setTextSize(12);
            textView.setTextColor(Color.rgb(60, 130, 240));
            textView.setBackgroundResource(R.drawable.session_bg4);
            itemView.setOnClickListener(this);
        }
        /**
         * textView is the itemView itself, so its tag is the message bound for this position. The
         * context must be a SmartAssistantActivity.
         */
        @Override
        public void onClick(View v) {
            ((SmartAssistantActivity)v.getContext()).sendData((String) textView.getTag());
            Mofang.onExtEvent(v.getContext(), 11724,  "event",null, 0, null, null, null);
        }
    }
}
