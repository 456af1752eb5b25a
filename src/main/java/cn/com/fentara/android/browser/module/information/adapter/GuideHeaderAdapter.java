/*
 * Builds one image tile per HeaderItem and appends it to a caller-supplied LinearLayout, rather
 * than acting as a list adapter. setData stores the list and at once inflates and adds a tile for
 * each item. Each tile loads its image and, on tap, reports an event chosen by the item's name,
 * then opens CarPriceHeaderActivity with the item's id, its name and the counter id. The counter
 * id is read when the tap happens, so setCounterId may be called before or after setData.
 */
package cn.com.fentara.android.browser.module.information.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.module.information.header.CarPriceHeaderActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.List;

public class GuideHeaderAdapter {

    private List<HeaderItem> data;

    private Context context;

    private ImageLoaderConfig config;

    private LinearLayout container;

    /**
     * One LayoutParams instance is shared by every tile. It wraps content, has weight 1 so the
     * tiles split the container's spare space evenly along its orientation, and has a margin5 gap
     * on the left and right of each tile.
     */
    private LinearLayout.LayoutParams layoutParams;

    private int counterId;

    private ImageLoaderConfig configs = null;// 顶部图

    public GuideHeaderAdapter(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int margin = context.getResources().getDimensionPixelSize(R.dimen.margin5);
        layoutParams.setMargins(margin, 0, margin, 0);
        layoutParams.weight = 1;
        // Image options used for every tile, with app_thumb_default_80_60 set as the loader's
        // default resource id.
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);

    }

    public void setCounterId(int countId) {
        this.counterId = countId;
    }

    /**
     * Tiles are appended and views already in the container are not removed, so a second call adds
     * a second set. A null list or null container adds nothing.
     */
    public void setData(List<HeaderItem> data) {
        this.data = data;
        initView();
    }

    private void initView() {
        if (data != null && container != null) {
            for (int i = 0; i < data.size(); i++) {
                container.addView(getItemView(i));
            }
        }
    }

    /**
     * The layout is inflated without a parent, so the shared layoutParams must be set by hand
     * before the tile is added. The size check only guards against an empty list; position must be
     * a valid index, which initView ensures by looping over data.size().
     */
    private View getItemView(final int position) {
        View contentView = LayoutInflater.from(context).inflate(
                R.layout.single_imageview_item, null);
        contentView.setLayoutParams(layoutParams);
        ImageView imageView = (ImageView) contentView.findViewById(R.id.grid_item_img);
        if (data != null && data.size() > 0) {
            ImageLoader.load(data.get(position).getImage(), imageView, configs, null);
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is looked up again by position at tap time, so changing the list's
                    // contents later changes what the tile opens. A name outside the six bands
                    // reports no event but still opens the price screen.
                    String name = data.get(position).getName();
                    if ("≦10万".equals(name)) {//10万及以下
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_BELOW_10, "event", null, 0, null, null, null);
                    } else if ("10-15万".equals(name)) {//10到15万
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_10_15, "event", null, 0, null, null, null);
                    } else if ("15-20万".equals(name)) {//15到20万
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_15_20, "event", null, 0, null, null, null);
                    } else if ("20-30万".equals(name)) {//20到30万
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_20_30, "event", null, 0, null, null, null);
                    } else if ("30-50万".equals(name)) {//30到50万
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_30_50, "event", null, 0, null, null, null);
                    } else if ("≧50万".equals(name)) {//50万及以上
                        Mofang.onExtEvent(context, Config.GUIDE_BUY_ABOVE_50, "event", null, 0, null, null, null);
                    }
                    // context is cast to Activity here and again at startActivity, so the adapter
                    // must be built with an Activity, or a tap throws ClassCastException.
                    Intent intent = new Intent((Activity)context, CarPriceHeaderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", data.get(position).getId());
                    bundle.putString("name", data.get(position).getName());
                    bundle.putInt("counterId", counterId);
                    intent.putExtras(bundle);
                    // The counter increment and the screen launch both use the counterId current
                    // at tap time.
                    CountUtils.incCounterAsyn(counterId);
                    IntentUtils.startActivity((Activity) context, intent);
                }
            });
        }
        return contentView;
    }

}
