/*
 * Keeps viewer avatars for a RecyclerView in a LinkedList, with the newest viewer at index 0 and
 * at most 50 entries. addItem rejects null input, a null userid, the pusher's own id and ids
 * already listed. It then inserts at the front and drops the tail beyond the cap, notifying the
 * adapter of both changes. removeItem removes the first entry whose userid matches. Each row is an
 * ImageView built in code, sized 32 dp, into which Glide loads headpic with a circle crop.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.LinkedList;

import cn.com.fendevio.tcloud.common.msg.TCSimpleUserInfo;

/**
 * Avatars of the viewers in a live room, newest first, at most TOP_STORGE_MEMBER of them.
 */
public class TCUserAvatarListAdapter extends RecyclerView.Adapter<TCUserAvatarListAdapter.AvatarViewHolder> {

    /**
     * Sets the cap on the list, and also gives the position used to report the removal of the tail
     * entry.
     */
    private static final int TOP_STORGE_MEMBER = 50;

    private final Context mContext;
    private final String mPusherId;
    private final LinkedList<TCSimpleUserInfo> mUserAvatarList = new LinkedList<>();

    public TCUserAvatarListAdapter(Context context, String pusherId) {
        mContext = context;
        mPusherId = pusherId;
    }

    /** Adds a viewer; false when it is the anchor or already listed. */
    public boolean addItem(TCSimpleUserInfo userInfo) {
        if (userInfo == null || userInfo.userid == null || userInfo.userid.equals(mPusherId)) {
            return false;
        }
        // A linear scan over at most 50 entries, matched by userid only.
        for (TCSimpleUserInfo info : mUserAvatarList) {
            if (userInfo.userid.equals(info.userid)) {
                return false;
            }
        }
        mUserAvatarList.addFirst(userInfo);
        // Example: with 50 entries, adding gives 51, so the last one is dropped. Removal is
        // reported at position 49, the old last position, before the insertion at 0 is reported,
        // which keeps each notification valid against the state left by the one before.
        if (mUserAvatarList.size() > TOP_STORGE_MEMBER) {
            mUserAvatarList.removeLast();
            notifyItemRemoved(TOP_STORGE_MEMBER - 1);
        }
        notifyItemInserted(0);
        return true;
    }

    public void removeItem(String userId) {
        for (int i = 0; i < mUserAvatarList.size(); i++) {
            // Listed entries never have a null userid because addItem rejects those; a null userId
            // argument matches nothing and the method returns without a change.
            if (mUserAvatarList.get(i).userid.equals(userId)) {
                mUserAvatarList.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public AvatarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Converts 32 dp to pixels, so at density 3 the view is 96 px with a 12 px end margin.
        int size = (int) (32 * mContext.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(mContext);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMarginEnd(size / 8);
        view.setLayoutParams(lp);
        return new AvatarViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AvatarViewHolder holder, int position) {
        // Glide ties the request to the ImageView, so binding a recycled view replaces the load
        // still pending from its earlier position.
        Glide.with(mContext).load(mUserAvatarList.get(position).headpic)
                .apply(new RequestOptions().circleCrop())
                .into((ImageView) holder.itemView);
    }

    @Override
    public int getItemCount() {
        return mUserAvatarList.size();
    }

    static class AvatarViewHolder extends RecyclerView.ViewHolder {
        AvatarViewHolder(@NonNull ImageView itemView) {
            super(itemView);
        }
    }
}
