/*
 * Feeds the guide header strip. Price ranges are read from the config file price_header.config on
 * a background thread, then published on the main thread into this adapter and into the shared
 * InformationHeaderService.guideheaderData list, which CarPriceHeaderActivity copies for its range
 * panel. Each item shows an image. A tap logs an analytics event chosen by the range name, bumps
 * counter 360 and opens CarPriceHeaderActivity with the range id and name.
 */
package cn.com.fentara.android.browser.module.information.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.HeaderItem;
import cn.com.fentara.android.browser.module.information.InformationHeaderService;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class GuideHeaderAdapter extends RecyclerView.Adapter {
    /**
     * Incremented on every tap and passed on as counterId, which the range screen forwards to the
     * articles it opens.
     */
    private static final int COUNT_ID = 360;
    private Context context;
    /**
     * Empty until the background load finishes, so the strip starts with no items.
     */
    private List<HeaderItem> data = new ArrayList<HeaderItem>();

    public GuideHeaderAdapter(Context context) {
        this.context = context;
        // The load starts in the constructor. The list is changed only in onPostExecute, which
        // AsyncTask runs on the main thread, so binding never sees a half-filled list.
        new AsyncTask<Void, Void, Void>() {
            private List<HeaderItem> items;

            @Override
            protected Void doInBackground(Void... params) {
                try {
                    JSONObject json = InternalConfigUtil.getJsonObjectByFile(GuideHeaderAdapter.this.context, "price_header.config");
                    items = new ArrayList<HeaderItem>(InformationHeaderService.getGuideHeadParamFromJson(json));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                // On a read failure items stays null, so data keeps its current content and the
                // strip is just redrawn.
                if (items != null) {
                    data.clear();
                    data.addAll(items);
                    // Refills the shared list in place, so holders of that same list object see
                    // the new ranges. A range screen created before this finishes keeps the copy
                    // it made, which may be empty.
                    if (InformationHeaderService.guideheaderData != null) {
                        InformationHeaderService.guideheaderData.clear();
                        InformationHeaderService.guideheaderData.addAll(data);
                    }
                }
                notifyDataSetChanged();
            }
        }.execute();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.single_imageview_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImageLoader.load(data.get(position).getImage(), ((ViewHolder) holder).image, R.drawable.app_thumb_default_80_60,
                R.drawable.app_thumb_default_80_60, null);
        // The position is kept on the item view because each holder attaches its click listener
        // once and reads the current position from the tag when tapped.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.grid_item_img);
            itemView.setOnClickListener(onClickListener);
        }

        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = (Integer) v.getTag();
                String name = data.get(pos).getName();
                // Names outside these six ranges log no event but still open the range screen.
                if ("≦10万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_BELOW_10, "event", null, 0, null, null, null);
                } else if ("10-15万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_10_15, "event", null, 0, null, null, null);
                }else if ("15-20万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_15_20, "event", null, 0, null, null, null);
                }else if ("20-30万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_20_30, "event", null, 0, null, null, null);
                }else if ("30-50万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_30_50, "event", null, 0, null, null, null);
                } else if ("≧50万".equals(name)) {
                    Mofang.onExtEvent(context, Config.GUIDE_BUY_ABOVE_50, "event", null, 0, null, null, null);
                }

                Intent intent = new Intent(context, CarPriceHeaderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", data.get(pos).getId());
                bundle.putString("name", data.get(pos).getName());
                bundle.putInt("counterId", COUNT_ID);
                intent.putExtras(bundle);
                CountUtils.incCounterAsyn(COUNT_ID);
                // The context is cast to Activity, so the adapter must be created with an
                // Activity, as GuideFragment does with getActivity().
                IntentUtils.startActivity((Activity) context, intent);
            }
        };
    }


}
