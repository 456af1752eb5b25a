/*
 * Lists service entries as an icon and a title; the entry titled 排行榜 also shows a tip label, sized
 * to its text, when CarDataUtils reports that a tip should show. The adapter registers with the
 * default EventBus in its constructor and rebinds every row when a ConfigEvent of type 20 arrives,
 * so its owner has to call unRegisterEvent to end that. Tapping the 排行榜 entry tells CarDataUtils
 * to change its tip state before the item's URL is dispatched.
 */
package cn.com.fentara.android.browser.module.inforCenter.adapters;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.event.ConfigEvent;
import cn.com.fentara.android.browser.module.inforCenter.models.MineServicesConfigModel;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的服务
 */
public class MineServeAdapter extends BaseQuickAdapter<MineServicesConfigModel, BaseViewHolder> implements OnItemClickListener {

    /**
     * Pixel sizes computed once: dp22 is the minimum tip width and dp5 the padding added to the
     * measured text width.
     */
    private int dp22;
    private int dp5;
    public MineServeAdapter() {
        super(R.layout.item_mine_serve);
        setOnItemClickListener(this);
        dp22 = Res.dp2px(22.0F);
        dp5 = Res.dp2px(5.0F);
        // From here EventBus keeps a reference to this adapter until unRegisterEvent runs;
        // registration needs a @Subscribe method, which onEvent supplies.
        EventBus.getDefault().register(this);
    }



    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineServicesConfigModel mineServicesConfigModel) {
        GlideUtils.loadImage(
                mineServicesConfigModel.getIcon(),
                (ImageView) baseViewHolder.getView(R.id.id_item_icon)
        );
        baseViewHolder.setText(R.id.id_item_tv, mineServicesConfigModel.getTitle());
        // Only the 排行榜 row can show the tip; every other row hides it, which also clears a tip
        // left visible on a recycled holder.
        if ("排行榜".equals(mineServicesConfigModel.getTitle()) && isShowTip()) {
            String tipName = CarDataUtils.getTipName();
            //动态设置控件宽度
            try{
                TextView tvTip = baseViewHolder.getView(R.id.id_item_tip);
                ViewGroup.LayoutParams layoutParams = tvTip.getLayoutParams();
                if(layoutParams!=null){
                    float measureText = tvTip.getPaint().measureText(tipName);
                    // Example at density 2 (dp5 = 10px, dp22 = 44px): a tip 30px wide gives 40 and
                    // is raised to 44, while one 50px wide gives 60 and keeps it.
                    int width = Math.round(dp5 + measureText);
                    layoutParams.width = width<=dp22 ? dp22 : width ;
                    tvTip.setLayoutParams(layoutParams);
                }
            } catch (Exception e){

            }

            baseViewHolder.setText(R.id.id_item_tip, tipName);
            baseViewHolder.setVisible(R.id.id_item_tip, true);
        } else {
            baseViewHolder.setGone(R.id.id_item_tip, true);
        }
    }

    private boolean isShowTip() {
        return CarDataUtils.isShowTip();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        MineServicesConfigModel item = getItem(position);
        if (item == null || ContextHelper.INSTANCE.currentActivity() == null)
            return;

        // Only the 排行榜 entry updates the tip state, and it does so before the jump.
        if ("排行榜".equals(item.getTitle())){
            CarDataUtils.changeTipModel();
        }
        AppUriJumpUtils.dispatchByUrl(
                ContextHelper.INSTANCE.currentActivity(),
                item.getUrl()
        );
    }

    /**
     * After this call, type-20 ConfigEvents no longer refresh the list.
     */
    public void unRegisterEvent(){//释放资源
        Log.d("排行榜需求", "unRegisterEvent: 排行榜需求 3");
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivery on the main thread is required because notifyDataSetChanged touches the
     * RecyclerView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ConfigEvent event){
        // Other event types are ignored; type 20 rebinds every row, so convert reads the current
        // tip state again.
        if (20 == event.type){
            Log.d("排行榜需求", "onEvent: 更新 排行榜需求 3");
            notifyDataSetChanged();
        }
    }
}
