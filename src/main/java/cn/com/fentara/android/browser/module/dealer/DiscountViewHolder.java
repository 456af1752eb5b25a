/*
 * Shows a dealer's market messages as a nested vertical RecyclerView with 1px grey dividers
 * between rows. setData replaces the shared list with the entity's messages and refreshes the
 * inner adapter, whose row holders read that same list. Tapping the "all" view opens the dealer's
 * activity page in DealerWebActivity, and tapping a row opens that message's discount page. Both
 * click paths read dataEntity for the dealer id, so they depend on setData having run first.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class DiscountViewHolder extends BaseViewHolder implements View.OnClickListener {
    private final RecyclerView recyclerView;
    private final List<Data.DataEntity.MarketMessagesEntity> list = new ArrayList<>();
    private Data.DataEntity dataEntity;
    private final Paint paint = new Paint();

    public DiscountViewHolder(View itemView) {
        super(itemView);
        paint.setColor(0xffececec);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.saler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every row after the first gets a 1px top gap, which onDraw fills with the
                // divider; position 0 gets none.
                if (parent.getChildAdapterPosition(view) > 0) {
                    outRect.set(0, 1, 0, 0);
                }
            }

            @Override
            public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Starts at 1 so that no line is drawn above the first child. Each line is full
                // width and 1px tall, in the gap just above the child's top edge.
                for (int i = 1; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(0, child.getTop() - 1, parent.getMeasuredWidth(), child.getTop(), paint);
                }
            }
        });

        recyclerView.setAdapter(new DiscountAdapter());
        // Clicks on the "all" view go to this holder's onClick, which opens the dealer's activity
        // page.
        itemView.findViewById(com.jaeger.library.R.id.all).setOnClickListener(this);
    }

    @Override
    public void setData(Object object) {
        dataEntity = (Data.DataEntity) object;
        // The adapter reads this same list instance, so it is cleared and refilled in place and
        // then every row is rebound.
        list.clear();
        list.addAll(dataEntity.getMarketMessages());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        Bundle bundle = new Bundle();
        // The dealer id goes both into the page URL and as a separate string extra for the web
        // activity.
        bundle.putString("url", Urls.DEALER_ACTIVITY + "?dealerId=" + dataEntity.getDealer().getId());
        bundle.putString("dealerId", dataEntity.getDealer().getId() + "");
        IntentUtils.startActivity(v.getContext(), DealerWebActivity.class, bundle);
    }

    /**
     * Non-static inner class, so a row's click can read the outer dataEntity for the dealer id
     * alongside its own message.
     */
    private class DiscountHolder extends BaseViewHolder implements View.OnClickListener{
        private final ImageView image;
        private final TextView title;
        private final TextView tag1;
        private final TextView tag2;
        private Data.DataEntity.MarketMessagesEntity discount;
        DiscountHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
            title = (TextView) itemView.findViewById(cn.com.fentara.android.browser.R.id.title);
            tag1 = (TextView) itemView.findViewById(R.id.tag_1);
            tag2 = (TextView) itemView.findViewById(R.id.tag_2);
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {
            discount = (Data.DataEntity.MarketMessagesEntity) object;
            RecommandUtil.loadImage(discount.getSgBaiPicSrc(), image, R.drawable.app_thumb_default_80_60);
            title.setText(discount.getTitle());
            tag1.setText(discount.getRemainTime());
            // The update time is shown after a fixed label, while the first tag shows the
            // remaining time as is.
            tag2.setText("更新时间"+discount.getUpdateTime());
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            Bundle bundle = new Bundle();
            // Builds the same discounts URL shape, dealerId plus newsId, that the sale-promotion
            // link in DealerWebActivity opens, then logs event 13074 after starting the page.
            bundle.putString("url", Urls.DEALER_DISCOUNTS + "?dealerId=" + dataEntity.getDealer().getId()+"&newsId="+discount.getId());
            bundle.putString("dealerId", dataEntity.getDealer().getId() + "");
            IntentUtils.startActivity(v.getContext(), DealerWebActivity.class, bundle);
            Mofang.onExtEvent(v.getContext(), 13074, "event", null, 0, null, null, null);
        }
    }

    private class DiscountAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the row's XML layout params are not applied by the
            // inflater.
            return new DiscountHolder(View.inflate(parent.getContext(), R.layout.dealer_discount_holder_item, null));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // The position indexes the list that setData fills, so rows always reflect the last
            // bound entity.
            holder.setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }
}
