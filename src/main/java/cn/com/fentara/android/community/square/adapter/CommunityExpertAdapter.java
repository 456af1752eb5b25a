/*
 * Sizes each expert card to a third of the usable screen width and leaves binding, along with the
 * shared callbacks, to the card view itself. Items whose view is not a CommunityExpertView are
 * left unbound.
 */
package cn.com.fentara.android.community.square.adapter;

import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.square.widget.CommunityExpertView;

public class CommunityExpertAdapter extends BaseQuickAdapter<CommunityExpertBean, BaseViewHolder> {

    /**
     * Shared by every card; it is handed over only in convert, so cards bound before setCallbacks
     * keep the old value until rebound.
     */
    private CommunityExpertView.Callbacks mCallbacks;

    public CommunityExpertAdapter() {
        super(R.layout.item_community_expert);
    }

    public int getItemWidth() {
        // Real screen width minus 60dp, split in three, e.g. 1080px with 60dp = 180px gives 300px.
        return (Res.getRealScreenWidth() - Res.dp2px(60)) / 3;
    }

    public void setCallbacks(CommunityExpertView.Callbacks callbacks) {
        mCallbacks = callbacks;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommunityExpertBean item) {
        if (helper.itemView instanceof CommunityExpertView) {
            ViewGroup.LayoutParams lp = helper.itemView.getLayoutParams();
            if (lp != null) {
                lp.width = getItemWidth();
                helper.itemView.setLayoutParams(lp);
            }
            ((CommunityExpertView) helper.itemView).setCallbacks(mCallbacks);
            ((CommunityExpertView) helper.itemView).bindData(item);
        }
    }
}
