/*
 * Shows a dealer's hot-selling models as a two-column grid inside one row of an outer list.
 * setData takes the section's data, refills the shared model list and refreshes the inner adapter,
 * which binds each model to a ModelHolder. Each ModelHolder reads the dealer id from the outer
 * holder's last data when clicked, so clicks need setData to have run first. Taps on a card open
 * the model's detail page, taps on the ask-price button open the price query screen after posting
 * an analytics event, and the "more" button switches the hosting activity to another tab.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.SensorsExtKt;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Shared with ModelAdapter; setData refills it in place so the adapter, which reads this
     * field, sees the new rows.
     */
    private final List<Data.DataEntity.HotModelsEntity> list = new ArrayList<>();
    private final RecyclerView recyclerView;
    /**
     * Latest section data; both click paths in ModelHolder take the dealer id from it.
     */
    private Data.DataEntity dataEntity;

    public ModelViewHolder(View itemView) {
        super(itemView);

        recyclerView = (RecyclerView) itemView.findViewById(R.id.model_list);
        // Two columns, filled row by row from top to bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(), 2, GridLayoutManager.VERTICAL, false));
        final float density = itemView.getResources().getDisplayMetrics().density;
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Even positions sit in the left column and get the wide outer margin on the left;
                // odd ones get it on the right. At density 3 an even item gets 60px left, 30px
                // right and 24px top and bottom, so the 60px gap between columns matches the outer
                // margins.
                if (parent.getChildAdapterPosition(view) % 2 == 0) {
                    outRect.set((int) (20 * density), (int) (8 * density), (int) (10 * density), (int) (8 * density));
                } else {
                    outRect.set((int) (10 * density), (int) (8 * density), (int) (20 * density), (int) (8 * density));
                }
            }
        });
        recyclerView.setAdapter(new ModelAdapter());

        // The "more" button is handled by this holder's own onClick.
        itemView.findViewById(R.id.more).setOnClickListener(this);
    }

    /**
     * data must be a Data.DataEntity; the hot-model list replaces the previous rows and the whole
     * grid is redrawn.
     */
    public void setData(Object data) {
        dataEntity = (Data.DataEntity) data;
        list.clear();
        list.addAll(dataEntity.getHotModels());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // The view's context must be a DealerMainActivity, or this cast throws.
        DealerMainActivity activity = (DealerMainActivity) v.getContext();
        activity.toTab2();
    }

    private class ModelAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ModelHolder(View.inflate(parent.getContext(), R.layout.dealer_model_holder_item, null));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            holder.setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class ModelHolder extends BaseViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView title, price1, price2, tag;
        private Data.DataEntity.HotModelsEntity model;

        ModelHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
            title = (TextView) itemView.findViewById(cn.com.fentara.android.browser.R.id.title);
            price1 = (TextView) itemView.findViewById(R.id.price_1);
            price2 = (TextView) itemView.findViewById(R.id.price_2);
            // ORs in the strike-through flag so the existing paint flags are kept.
            price2.getPaint().setFlags(price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tag = (TextView) itemView.findViewById(R.id.tag);

            itemView.findViewById(R.id.ask_price).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        public void setData(Object data) {
            model = (Data.DataEntity.HotModelsEntity) data;
            RecommandUtil.loadImage(model.getSerialBaiPic(), image, R.drawable.app_thumb_default_320_240);
            title.setText(model.getModelName());
            // The dealer price is shown with the number bold and the unit sign at 12dp. For
            // "12.58万" the sign is at index 5, so "12.58" is bold and the sign is small.
            SpannableString priceSpannableString = new SpannableString(model.getDealerPrice());
            // When the sign is missing or comes first, the index is not above 0 and the text stays
            // plain.
            if(model.getDealerPrice().indexOf("万")>0) {
                priceSpannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, model.getDealerPrice().indexOf("万"), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                priceSpannableString.setSpan(new AbsoluteSizeSpan(12, true), model.getDealerPrice().indexOf("万"), model.getDealerPrice().indexOf("万") + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            price1.setText(priceSpannableString);
            price2.setText(model.getPrice());

            // A positive discount such as "1.5" shows the tag as two lines ending in "1.5万". Zero,
            // a negative value or text that cannot be parsed hides it.
            try {
                float number = Float.parseFloat(model.getDiscount());
                if (number > 0) {
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("降价\n" + model.getDiscount() + "万");
                } else {
                    tag.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // A null or non-numeric discount lands here; the tag is hidden as well.
                tag.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // A tap on the card opens the car detail page for this dealer and model, with the
            // dealer id also passed on its own.
            if (v == itemView) {
                Bundle bundle = new Bundle();
                bundle.putString("url", Urls.DEALER_DETAIL + "?dealerId=" + dataEntity.getDealer().getId() + "&modelId=" + model.getModelId());
                bundle.putString("dealerId", "" + dataEntity.getDealer().getId());
                IntentUtils.startActivity(v.getContext(), CarDetailActivity.class, bundle);
                Mofang.onExtEvent(v.getContext(), 13068, "event", null, 0, null, null, null);
            } else if (v.getId() == R.id.ask_price) {

                // The ask-price button opens the price query screen with the city choice turned
                // off and a fixed source marker.
                Intent intent = new Intent(v.getContext(), CarModelQueryPriceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("dealerId", "" + dataEntity.getDealer().getId());
                bundle.putBoolean("choose_city_key", false);
                bundle.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
                bundle.putString("modelId", "" + model.getModelId());
                bundle.putString("modelName", model.getModelName());
                intent.putExtras(bundle);

                //神策埋点
                Map map = new HashMap<>();
                // The analytics map carries the dealer and model ids, a series id fixed at "-1",
                // and fixed page and source labels.
                map.put("eventName", "DalbeLiaGetlowPriceClick");
                map.put("dalbelia_page_name", "经销商-主页");
                map.put("dalbelia_source", "热销车型-获取底价");
                map.put("dalbelia_model_id", model.getModelId());
                map.put("dalbelia_series_id", "-1");
                map.put("dalbelia_dealer_id", dataEntity.getDealer().getId());
                SensorsExtKt.toSensorPost(map);

                // The analytics post is sent before the screen starts, then a further fixed
                // analytics event is recorded.
                v.getContext().startActivity(intent);

                Mofang.onExtEvent(v.getContext(), 13069, "event", null, 0, null, null, null);
            }
        }

    }


}
