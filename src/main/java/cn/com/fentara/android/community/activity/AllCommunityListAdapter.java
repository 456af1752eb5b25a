/*
 * Binds the all-communities list through a multi-type adapter: type 0 rows use the letter layout,
 * and types 1 and 2 share the club-row layout bound by AllCommunityItemView. convert picks the
 * binding by the bean's runtime class, while each bean's item type picks the layout. The activity
 * sets one callbacks object, and it is applied to every club row at bind time, together with the
 * follow-button flag given at construction.
 */
package cn.com.fentara.android.community.activity;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseMultiItemQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.bean.AllCommunityBaseBean;
import cn.com.fentara.android.community.bean.AllCommunityClubBean;
import cn.com.fentara.android.community.bean.AllCommunityPinYinBean;
import cn.com.fentara.android.community.bean.AllCommunitySubClubBean;
import cn.com.fentara.android.community.widget.AllCommunityItemView;

import java.util.List;

public class AllCommunityListAdapter extends BaseMultiItemQuickAdapter<AllCommunityBaseBean, BaseViewHolder> {

    /**
     * Set by the activity after construction; rows bound before it is set get null callbacks.
     */
    private AllCommunityItemView.Callbacks mCallbacks;
    /**
     * False in selection mode, so rows hide their follow state.
     */
    private boolean mShowFollowStatus;

    public AllCommunityListAdapter(List<AllCommunityBaseBean> data,boolean showFollowStatus) {
        super(data);
        mShowFollowStatus = showFollowStatus;
        // Each bean's item type must match one of these keys to get a layout: 0 for letter rows, 1
        // and 2 for club rows.
        addItemType(0, R.layout.item_all_community_pinyin);
        addItemType(1, R.layout.item_all_community_list);
        addItemType(2, R.layout.item_all_community_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllCommunityBaseBean entity) {
        // A bean matching none of the three classes is left unbound.
        if (entity instanceof AllCommunityPinYinBean) {
            bindPinYinView(helper, (AllCommunityPinYinBean) entity);
        } else if (entity instanceof AllCommunityClubBean) {
            bindClubView(helper, (AllCommunityClubBean) entity);
        } else if (entity instanceof AllCommunitySubClubBean) {
            bindSubClubView(helper, (AllCommunitySubClubBean) entity);
        }

    }

    //A B...这样的view的布局
    private void bindPinYinView(BaseViewHolder helper, AllCommunityPinYinBean entity) {
        helper.setText(R.id.letterTv, entity.pinYin);
    }

    private void bindClubView(BaseViewHolder helper, AllCommunityClubBean entity) {
        // Binds only when the inflated row root is an AllCommunityItemView.
        if (helper.itemView instanceof AllCommunityItemView) {
            ((AllCommunityItemView)helper.itemView).setCallbacks(mCallbacks);
            ((AllCommunityItemView)helper.itemView).bindData(entity,mShowFollowStatus);
        }
    }

    private void bindSubClubView(BaseViewHolder helper, AllCommunitySubClubBean entity) {
        if (helper.itemView instanceof AllCommunityItemView) {
            ((AllCommunityItemView)helper.itemView).setCallbacks(mCallbacks);
            ((AllCommunityItemView)helper.itemView).bindData(entity,mShowFollowStatus);
        }
    }

    public void setCallbacks(AllCommunityItemView.Callbacks callbacks) {
        mCallbacks = callbacks;
    }
}
