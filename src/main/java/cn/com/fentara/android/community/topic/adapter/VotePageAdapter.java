/*
 * Pages through a list of hot votes, one CommunityVoteView per page. Each view gets the adapter's
 * own fixed callback objects, which forward to whatever outer callbacks are set when an event
 * fires, so setCallbacks and setVoteItemSizeChanged may run before or after binding. The vote
 * source model, by contrast, is handed over at bind time, so a new one reaches only pages bound
 * afterwards.
 */
package cn.com.fentara.android.community.topic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.vote.HotVoteModel;
import cn.com.fentara.android.community.vote.VoteSourceModel;
import cn.com.fentara.android.community.vote.widget.CommunityVoteView;

import java.util.List;

public class VotePageAdapter extends RecyclerView.Adapter<VotePageAdapter.ViewHolder> {
    private List<HotVoteModel> dataList;

    public VotePageAdapter(List<HotVoteModel> dataList) {
        this.dataList = dataList;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws every page.
     */
    public void setDataList(List<HotVoteModel> dataList) {
        this.dataList = dataList;
        this.notifyDataSetChanged();
    }

    public List<HotVoteModel> getDataList() {
        return dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_vote_page, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    /**
     * Returns null for a null or empty list or an index outside 0..size-1; with three items, index
     * 3 or -1 gives null.
     */
    public HotVoteModel getItem(int position) {
        if (dataList == null || dataList.isEmpty()) {
            return null;
        }
        if (position < 0 || position > (dataList.size() - 1)) {
            return null;
        }

        return dataList.get(position);
    }

    /**
     * Swaps in the new model only when both models are non-null and their ids compare equal with
     * ==. No notify call follows, so the page on screen keeps its old binding until rebound, and
     * the list must allow remove and add at an index.
     */
    public void notifyItemChange(int position, HotVoteModel newModel) {
        HotVoteModel oldModel = getItem(position);
        if (oldModel == null || newModel == null) {
            return;
        }
        if (oldModel.getId() == newModel.getId()) {
            dataList.remove(position);
            dataList.add(position, newModel);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null entry is skipped, leaving the view with whatever it showed before.
        HotVoteModel hotVoteModel = dataList.get(position);
        if (hotVoteModel != null) {
            holder.voteView.bind(false, hotVoteModel);
            holder.voteView.setSizeChangedCallback(internalSizeChangedCallback);
            holder.voteView.bindCallbacks(internalVoteCallbacks, voteSourceModel);
        }
    }

    CommunityVoteView.VoteCallbacks callbacks;

    VoteSourceModel voteSourceModel;
    public void setCallbacks(CommunityVoteView.VoteCallbacks callbacks, VoteSourceModel voteSourceModel) {
        this.callbacks = callbacks;
        this.voteSourceModel = voteSourceModel;
    }

    CommunityVoteView.OnSizeChangedCallback sizeChangedCallback;
    public void setVoteItemSizeChanged(CommunityVoteView.OnSizeChangedCallback callback) {
        this.sizeChangedCallback = callback;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        CommunityVoteView voteView;

        public ViewHolder(View itemView) {
            super(itemView);
            voteView = itemView.findViewById(R.id.voteView);
        }

        public CommunityVoteView getVoteView() {
            return voteView;
        }
    }

    /**
     * Each method checks callbacks on every call, so events are dropped while no outer callbacks
     * are set.
     */
    private final CommunityVoteView.VoteCallbacks internalVoteCallbacks = new CommunityVoteView.VoteCallbacks() {
        @Override
        public void onToSay(HotVoteModel voteModel) {
            if (callbacks != null) {
                callbacks.onToSay(voteModel);
            }
        }

        @Override
        public void onVoteSuccess(HotVoteModel voteModel) {
            if (callbacks != null) {
                callbacks.onVoteSuccess(voteModel);
            }
        }

        @Override
        public void onToLogin() {
            if (callbacks != null) {
                callbacks.onToLogin();
            }
        }
    };

    /**
     * Size changes are forwarded only while an outer callback is set.
     */
    private final CommunityVoteView.OnSizeChangedCallback internalSizeChangedCallback = (w, h, oldw, oldh, title) -> {
        if (sizeChangedCallback != null) {
            sizeChangedCallback.onSizeChanged(w, h, oldw, oldh, title);
        }
    };
}
