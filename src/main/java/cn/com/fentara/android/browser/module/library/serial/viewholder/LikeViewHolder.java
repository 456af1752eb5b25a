/*
 * Shows a paged grid of serial recommendations from a LikeData item and handles taps on its cells.
 * The outer holder keeps the visible page in list, which the inner LikeAdapter reads. For that
 * reason both setData and change refill list and then notify the adapter. Pages hold six entries
 * in a three-column grid that does not scroll by itself, and the change button toggles between the
 * first and second page. Each cell opens an ad page, the serial page, test-drive booking or a
 * price query, depending on the entry's flags and the view tapped.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.data.LikeData;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.activity.CarAdActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class LikeViewHolder extends ViewHolder implements View.OnClickListener {


    private RecyclerView content;
    private List<LikeData.SerialDataEntity> list = new ArrayList<>();
    /**
     * The current page, only ever 0 or 1. setData does not reset it, so a rebind shows the same
     * page.
     */
    private int index = 0;

    private LikeData likeData;

    public LikeViewHolder(View itemView) {
        super(itemView);
        itemView.findViewById(R.id.change).setOnClickListener(this);
        content = (RecyclerView) itemView.findViewById(R.id.content);
        // Vertical scrolling is turned off so the grid lays out all its cells inside the outer
        // list instead of scrolling on its own.
        content.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        content.setAdapter(new LikeAdapter());
    }

    @Override
    public void setData(Object object) {
        likeData = (LikeData) object;
        list.clear();

        // pages of 6, clamped to the available entries
        List<LikeData.SerialDataEntity> serialData = likeData.getSerialData();
        // With 8 entries, page 0 covers 0..6 and page 1 covers 6..8. With 4 entries, page 1 starts
        // at min(6, 4) = 4 and comes out empty.
        int from = Math.min(index * 6, serialData.size());
        list.addAll(serialData.subList(from, Math.min(from + 6, serialData.size())));


        content.getAdapter().notifyDataSetChanged();
    }

    /**
     * Relies on setData having run first, because it reads likeData. index cycles 0, 1, 0, so only
     * the first twelve entries can ever appear.
     */
    public void change() {
        list.clear();
        index = (index + 1) % 2;
        List<LikeData.SerialDataEntity> serialData = likeData.getSerialData();
        int from = Math.min(index * 6, serialData.size());
        list.addAll(serialData.subList(from, Math.min(from + 6, serialData.size())));

        content.getAdapter().notifyDataSetChanged();
    }


    /**
     * The holder is registered only on the change button, so every click here advances the page.
     */
    @Override
    public void onClick(View v) {
        Mofang.onExtEvent(v.getContext(), 12108, "event", null, 0, null, null, null);
        change();
    }

    class LikeAdapter extends RecyclerView.Adapter<ItemViewHolder> {


        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(View.inflate(parent.getContext(), R.layout.car_serial_like_item, null));
        }

        @Override
        public void onBindViewHolder(ItemViewHolder holder, int position) {
            LikeData.SerialDataEntity data = list.get(position);
            RecommandUtil.loadImage(data.getBaiPic(), holder.image, R.drawable.app_thumb_default_80_60);
            holder.name.setText(data.getName());
            holder.price.setText(data.getLowestPrice());
            // jumpPageType 2 labels the button for test-drive booking and any other value labels
            // it for the price query. ItemViewHolder.onClick makes the same test.
            if (data.getJumpPageType() == 2) {
                holder.btn.setText("预约试驾");
            } else {
                holder.btn.setText("获取底价");
            }
            // Both the button and the cell carry the entry, because the click handler reads it
            // from whichever view was tapped.
            holder.btn.setTag(data);
            holder.itemView.setTag(data);
        }


        @Override
        public int getItemCount() {
            return list.size();
        }
    }


    static class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView name, price, btn;

        ItemViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(com.aliyun.demo.R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            price = (TextView) itemView.findViewById(R.id.price);
            btn = (TextView) itemView.findViewById(R.id.btn);
            btn.setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            LikeData.SerialDataEntity data = (LikeData.SerialDataEntity) v.getTag();
            // An entry with jqdjAd 1 opens CarAdActivity with its jumpUrl on any tap, whether on
            // the cell or the button. This check comes before the other branches.
            if (data.getJqdjAd() == 1) {
                Bundle data1 = new Bundle();
                data1.putString("url", data.getJumpUrl());
                IntentUtils.startActivity(v.getContext(), CarAdActivity.class, data1);
                return;
            }
            // A tap on the cell itself opens the serial page with the entry's id and name. A tap
            // on the button picks booking or price query instead.
            if (v == itemView) {
                Mofang.onExtEvent(v.getContext(), 12109, "event", null, 0, null, null, null);
                Bundle data1 = new Bundle();
                data1.putString("id", "" + data.getId());
                data1.putString("carSerialTitle", data.getName());
                IntentUtils.startActivity((Activity) v.getContext(), CarSerialActivity.class, data1);
            } else if (v.getId() == R.id.btn) {//此区域内不加广告 直接询价或预约试驾
                if (data.getJumpPageType() == 2) {
                    Mofang.onExtEvent(v.getContext(), 12104, "event", null, 0, null, null, null);
                    CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                    // Test-drive booking from here lets the user choose a city, unlike the dealer
                    // row, which turns that off.
                    params.setCarSerialId(data.getId() + "").setFrom(Config.TEST_DRIVE_SUCCESS_POST_CAR_SERIAL_LIST).setNeedChooseCity(true);
                    CarModelService.toCarModelReserveDriveActivity((Activity) v.getContext(), params);
                } else {
                    Mofang.onExtEvent(v.getContext(), 12103, "event", null, 0, null, null, null);
                    CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                    params.setCarSerialId(data.getId() + "").setCls(CarModelQueryPriceActivity.class).setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_LIST);
                    CarModelService.toCarModelQueryPriceActivity((Activity) v.getContext(), params, "车系询底价");
                }
            }
        }
    }
}
