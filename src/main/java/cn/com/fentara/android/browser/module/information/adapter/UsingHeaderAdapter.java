/*
 * Fills a caller-supplied LinearLayout with one image-and-label view per UsingCar item, instead of
 * acting as an Android list adapter. setData stores the list and appends a view for each item. All
 * item views share one layout params object with weight 1, so they split the row's width evenly. A
 * click reports an event for eight known category names, increments the counter set through
 * setCounterId, and opens CarUsingActivity with the item's name, position and counter id. The
 * context has to be an Activity, because the click handler casts it to one.
 */
package cn.com.fentara.android.browser.module.information.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.UsingCar;
import cn.com.fentara.android.browser.module.information.header.CarUsingActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.List;

/**
 * 头部控件的adapter，
 * 包括所有类别控件的显示和它们的点击事件的实现
 */

public class UsingHeaderAdapter {

    private Context             context;

    private LinearLayout        container;

    private List<UsingCar> data;

    private LinearLayout.LayoutParams layoutParams;

    private ImageLoaderConfig config = null;
    private ImageLoaderConfig configs = null;

    // 对应内容的统计id
    private int        counterId;

    /**
     * The id is read when a click happens, not when views are built, so calling this after setData
     * still changes the id that clicks use.
     */
    public void setCounterId(int counterId) {
        this.counterId = counterId;
    }

    public UsingHeaderAdapter(Context context, LinearLayout container) {
        this.context = context;
        this.container = container;
        config = ImageLoaderUtils.newConfigInstance(ImageLoaderUtils.ImgDefault.IMAGE_SQUARE_BIG);
        // One params object is shared by all item views: wrap-content size, horizontal margins
        // from R.dimen.margin5 on both sides, and weight 1.
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int padding_05 = context.getResources().getDimensionPixelSize(R.dimen.margin5);
        layoutParams.setMargins(padding_05, 0, padding_05, 0);
        layoutParams.weight = 1;

        // configs, with app_thumb_default_80_60 as its default resource, is the config passed to
        // ImageLoader for item images.
        configs = new ImageLoaderConfig.Builder().build();
        configs.setDefResId(R.drawable.app_thumb_default_80_60);
    }

    public void setData(List<UsingCar> data) {
        this.data = data;
        // Views are appended without removing existing children, so each call adds a full new set
        // after any earlier ones.
        initView();
    }

    private void initView() {
        if (data != null && container != null) {
            // A null list or container adds nothing.
            for (int i = 0; i < data.size(); i++) {
                View view = getItemView(i);
                container.addView(view);
            }
        }
    }

    private View getItemView(final int position) {
        // The view is inflated with a null parent, so its layout params are set explicitly on the
        // next line.
        View view = LayoutInflater.from(context).inflate(R.layout.car_using_grid_item, null);
        view.setLayoutParams(layoutParams);

        ImageView img = (ImageView) view.findViewById(R.id.grid_item_img);
        TextView text = (TextView) view.findViewById(R.id.grid_item_tv);

        // Because initView only loops over existing items, this list is non-empty whenever
        // getItemView runs.
        if (data != null && data.size() > 0) {
            ImageLoader.load(data.get(position).getImage(), img, configs, null);
            text.setText(data.get(position).getName());

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares the name against eight fixed category names and reports the
                    // matching Config constant through Mofang.onExtEvent. Any other name reports
                    // no event but still opens the activity.
                    String typeName = data.get(position).getName();
                    if("驾驶技巧".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_JIASHI, "event", null, 0, null, null, null); //魔方事件
                    } else if("保养知识".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_BAOYANG, "event", null, 0, null, null, null); //魔方事件
                    } else if("汽车保险".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_BAOXIAN, "event", null, 0, null, null, null); //魔方事件
                    } else if("事故处理".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_SHIGU, "event", null, 0, null, null, null); //魔方事件
                    } else if("交通违章".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_WEIZHANG, "event", null, 0, null, null, null); //魔方事件
                    } else if("汽车安全".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_ANQUAN, "event", null, 0, null, null, null); //魔方事件
                    } else if("用品知识".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_YONGPIN, "event", null, 0, null, null, null); //魔方事件
                    } else if("轮胎知识".equals(typeName)) {
                        Mofang.onExtEvent(context, Config.CAR_USING_LUNTAI, "event", null, 0, null, null, null); //魔方事件
                    }
                    // The extras carry the name, the position (the item's index in data) and
                    // counterId for CarUsingActivity.
                    Intent intent = new Intent((Activity) context, CarUsingActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("name", data.get(position).getName());
                    bundle.putInt("position", position);
                    bundle.putInt("counterId", counterId);
                    intent.putExtras(bundle);
                    // Counts the click under counterId before the new screen is started.
                    CountUtils.incCounterAsyn(counterId);
                    IntentUtils.startActivity((Activity) context, intent);
                }
            });
        }
        return view;
    }
}
