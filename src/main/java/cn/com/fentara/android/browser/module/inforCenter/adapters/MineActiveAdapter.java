/*
 * Lists activity entries (icon, name, subtitle and a new badge) with at most three rows shown,
 * reports an exposure event each time a row is bound and a click event on each tap, then routes
 * the tap. Logged-out users with a store-click URL go through the mall's login check; other
 * logged-out users get the quick login dialog and no navigation. Logged-in users are dispatched
 * straight to the item's URL. Both tracking paths send the entry name and its position in a JSON
 * payload.
 */
package cn.com.fentara.android.browser.module.inforCenter.adapters;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.inforCenter.CreditActivity;
import cn.com.fentara.android.browser.module.inforCenter.models.MineActivityModel;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 活动专区
 */
public class MineActiveAdapter extends BaseQuickAdapter<MineActivityModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Registering the adapter as its own item click listener is what routes row taps to
     * onItemClick.
     */
    public MineActiveAdapter() {
        super(R.layout.item_mine_active);
        setOnItemClickListener(this);
    }

    @Override
    public int getItemCount() {
        // Caps the rows shown without trimming the data: 5 items show 3 rows, 2 items show 2, and
        // an empty list shows none.
        return Math.min(super.getItemCount(), 3);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineActivityModel mineActivityModel) {
        GlideUtils.loadImage(
                mineActivityModel.icon,
                (ImageView) baseViewHolder.getView(R.id.id_item_icon)
        );
        baseViewHolder.setText(R.id.id_item_title, mineActivityModel.name);
        baseViewHolder.setText(R.id.id_item_subtitle, mineActivityModel.text);
        baseViewHolder.setVisible(R.id.id_newtip, mineActivityModel.isNew);

        //埋点曝光
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_name",mineActivityModel.name);
            // getItemPosition gives the model's index in the data, so the second item is reported
            // with position 1 and the id suffix "InfoCenterConfigView_index_1"; this runs on every
            // bind, including when a recycled row is rebound.
            jsonObject.put("dalbelia_position_number", getItemPosition(mineActivityModel));
            DogCat.INSTANCE.trackExposure(baseViewHolder.getView(R.id.id_item_icon),"DalbeLiaActivityAreaContentExposure","InfoCenterConfigView_index_"+getItemPosition(mineActivityModel),jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MineActivityModel item = getItem(position);
        // Without an item or a foreground activity there is nothing to open and nothing to host
        // the dialog, so the tap is ignored and not tracked.
        if (item == null || ContextHelper.INSTANCE.currentActivity() == null)
            return;

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_name",item.name);
            // Click tracking uses the adapter position passed in, while exposure uses
            // getItemPosition.
            jsonObject.put("dalbelia_position_number", position);
            DogCat.INSTANCE.trackClick(view,"DalbeLiaActivityAreaContentClick",jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (!AccountUtils.isLogin()) {
            // A null or empty URL fails this test and falls through to the login dialog.
            if (!TextUtils.isEmpty(item.url) && item.url.startsWith("pcautobrowser://store-click/")) {
                CreditActivity.gotoGoldCoinMallWithLoginCheck(item.url);
            } else {
                final Bundle bundle = new Bundle();
                bundle.putBoolean("mission_agent", true);

                IntentUtils.showLoginQuickDialog(
                        ContextHelper.INSTANCE.currentActivity(),
                        null,
                        bundle,
                        false,
                        true,
                        null,
                        Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                        false
                );
            }
        } else {
            // The fixed label passed here is sent as the jump's source for this section.
            AppUriJumpUtils.dispatchByUrl(
                    ContextHelper.INSTANCE.currentActivity(),
                    null,
                    item.url,
                    0,
                    "我的-活动专区"
            );
        }

    }
}
