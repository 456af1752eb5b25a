/*
 * Shows a list of expert users with an avatar, a name, a title and a follow button whose look
 * follows the follow state. The button is hidden when the logged-in user is the expert. Taps on it
 * are sent to the adapter's child click listener.
 */
package cn.com.fentara.android.community.square.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;

public class ExpertListAdapter extends BaseQuickAdapter<CommunityExpertBean, BaseViewHolder> {

    public ExpertListAdapter() {
        super(R.layout.item_expert_list);
    }


    @Override
    protected void convert(BaseViewHolder helper, CommunityExpertBean item) {
        UserAvatarView mAvatarView = helper.getView(R.id.user_avatar_view);
        mAvatarView.setAvatar(item.avatar, item.userIcon);

        helper.setText(R.id.name_tv, item.nickname);
        helper.setText(R.id.title_tv, item.userTitle);

        TextView mfollowTitle = helper.getView(R.id.follow_tv);
        // INVISIBLE hides the button but keeps its space, so the row layout does not shift for the
        // user's own entry.
        if (AccountUtils.isLogin() && TextUtils.equals(AccountUtils.getUserId(), item.id)) {
            mfollowTitle.setVisibility(View.INVISIBLE);
        } else {
            // Both branches set visibility, text, background and color, because recycled rows
            // would otherwise keep the previous expert's button state.
            mfollowTitle.setVisibility(View.VISIBLE);
            // Only followStat 1 gets the followed style; any other value, 0 included, shows the
            // follow prompt.
            if (item.followStat == 1) {
                mfollowTitle.setText("已关注");
                mfollowTitle.setBackgroundResource(R.drawable.shape_expert_followed_bg);
                mfollowTitle.setTextColor(Color.parseColor("#FFE0CC"));
            } else {
                mfollowTitle.setText("+ 关注");
                mfollowTitle.setBackgroundResource(R.drawable.shape_expert_follow_bg);
                mfollowTitle.setTextColor(Color.parseColor("#FF6400"));
            }
        }

        helper.addOnClickListener(R.id.follow_tv);
    }
}
