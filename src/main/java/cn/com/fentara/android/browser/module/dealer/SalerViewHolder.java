/*
 * Shows a dealer's gold sales consultants as a vertical list inside one row of an outer list, with
 * a one-pixel divider between rows. setData takes the section's data, refills the shared
 * consultant list and refreshes the inner adapter, which binds each consultant to a SalerHolder.
 * Each row loads a round avatar and shows the name, customer count, tenure text and an optional
 * tag. A tap on a row opens the consultant's profile, and the call and message buttons start a
 * phone call or an IM conversation. The "all" button opens the dealer's full sales list in a web
 * page. A serial id set by the host is attached to IM conversations when present.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class SalerViewHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Shared with SalerAdapter; setData refills it in place so the adapter sees the new rows.
     */
    private final List<Data.DataEntity.GoldSalesEntity> list = new ArrayList<>();
    private final RecyclerView recyclerView;
    /**
     * Opaque light gray paint for the dividers drawn by the item decoration.
     */
    private final Paint paint = new Paint();
    /**
     * Latest section data; the "all" button and row taps take the dealer id from it, so they need
     * setData to have run.
     */
    private Data.DataEntity dataEntity;
    /**
     * Read only by toIMConver; when null or empty, no entry bean is attached to the conversation.
     */
    private String mSerialId;

    public SalerViewHolder(View itemView) {
        super(itemView);

        paint.setColor(0xffececec);
        recyclerView = (RecyclerView) itemView.findViewById(R.id.saler_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Every row except the first gets 1px of top offset, so there is no divider above
                // the list.
                if (position > 0) {
                    outRect.set(0, 1, 0, 0);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                super.onDraw(c, parent, state);
                // Starts at child index 1, so the first child on screen gets no line. Each other
                // child gets a full-width 1px line at its top edge.
                for (int i = 1; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(0, child.getTop(), parent.getMeasuredWidth(), child.getTop() + 1, paint);
                }
            }
        });
        recyclerView.setAdapter(new SalerAdapter());

        // The "all" button is handled by this holder's own onClick.
        itemView.findViewById(com.jaeger.library.R.id.all).setOnClickListener(this);
    }

    public String getmSerialId() {
        return mSerialId;
    }

    public void setSerialId(String serialId) {
        this.mSerialId = serialId;
    }

    /**
     * data must be a Data.DataEntity; its gold-sales list replaces the previous rows and the whole
     * list is redrawn.
     */
    public void setData(Object data) {
        dataEntity = (Data.DataEntity) data;
        list.clear();
        list.addAll(dataEntity.getGoldSales());
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    /**
     * Opens the dealer's sales-list page in the dealer web screen, passing the dealer id in both
     * the URL and the bundle.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        Bundle bundle = new Bundle();
        bundle.putString("url", Urls.DEALER_SALES_LIST + "?dealerId=" + dataEntity.getDealer().getId());
        bundle.putString("dealerId", "" + dataEntity.getDealer().getId());
        IntentUtils.startActivity(v.getContext(), DealerWebActivity.class, bundle);
    }

    private class SalerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new SalerHolder(View.inflate(parent.getContext(), R.layout.dealer_saler_holder_item, null));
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

    private class SalerHolder extends BaseViewHolder implements View.OnClickListener {
        private final ImageView image;
        private final TextView name, count1, count2, tag;
        private Data.DataEntity.GoldSalesEntity saler;

        SalerHolder(View itemView) {
            super(itemView);

            image = (ImageView) itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            count1 = (TextView) itemView.findViewById(R.id.count_1);
            count2 = (TextView) itemView.findViewById(R.id.count_2);
            tag = (TextView) itemView.findViewById(R.id.tag);

            itemView.findViewById(R.id.call).setOnClickListener(this);
            itemView.findViewById(R.id.sms).setOnClickListener(this);
            itemView.setOnClickListener(this);
        }

        /**
         * data must be a Data.DataEntity.GoldSalesEntity; each field is set on every bind because
         * holders are recycled.
         */
        public void setData(Object data) {
            saler = (Data.DataEntity.GoldSalesEntity) data;
            try {
                // Avatar is cropped to a circle; the default avatar shows while it loads and
                // replaces it if the load fails.
                Glide.with(image)
                        .load(saler.getHeadUrl())
                        .apply(new RequestOptions()
                                .placeholder(com.aliyun.demo.R.drawable.user_header)
                                .error(com.aliyun.demo.R.drawable.user_header)
                                .transform(new CircleCrop()))
                        .into(image);
            } catch (Exception e) {
                // If building the Glide request throws, the default avatar is set directly.
                if (image != null) {
                    image.setImageResource(com.aliyun.demo.R.drawable.user_header);
                }
            }

            name.setText(saler.getName());
            // Customer count is wrapped in a fixed label and unit, e.g. 120 becomes "服务客户数：120人".
            count1.setText("服务客户数：" + saler.getCustomerCount() + "人");
            count2.setText(saler.getHowLong());
            // A null or empty tag hides the tag view; otherwise it is shown with the text, so
            // recycled rows never keep an old tag.
            if (TextUtils.isEmpty(saler.getTag())) {
                tag.setVisibility(View.GONE);
            } else {
                tag.setVisibility(View.VISIBLE);
                tag.setText(saler.getTag());
            }
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // A row tap opens the consultant's profile page. The dealer id comes from the outer
            // holder's data and the sales id from this row.
            if (v == itemView) {
                Bundle bundle = new Bundle();
                bundle.putString("dealerId", "" + dataEntity.getDealer().getId());
                String url = Urls.SALES_PAGE + "?salesId=" + saler.getSalesId() + "&type=live&askType=other";
                // The user id is added only when logged in, e.g. user 42 gives a URL ending
                // "&askType=other&userId=42".
                bundle.putString("url", AccountUtils.isLogin() ? url + "&userId=" + AccountUtils.getUserId() : url);
                IntentUtils.startActivity(v.getContext(), PersonMainActivity.class, bundle);
                Mofang.onExtEvent(v.getContext(), 13071, "event", null, 0, null, null, null);
            } else {
                switch (v.getId()) {
                    case R.id.call:
                        // Calls the consultant's mobile number through the shared dealer helper,
                        // with its other arguments left empty.
                        DealerViewHolder.callPhone(v.getContext(), "", saler.getMobile(), "");
                        Mofang.onExtEvent(v.getContext(), 13072, "event", null, 0, null, null, null);
                        break;
                    case R.id.sms:
                        // Opens a text chat; this is the only caller of toIMConver and it always
                        // passes false.
                        toIMConver(false);
                        Mofang.onExtEvent(v.getContext(), 13073, "event", null, 0, null, null, null);
                        break;
                }
            }
        }


        /**
         * 去IM客服聊天
         */
        private void toIMConver(boolean toCallVoice) {
            // The conversation is keyed by the consultant's IM user id as a string, and the other
            // consultant fields are copied onto it.
            PcConversation pcConversation = new PcConversation(saler.getImUserId() + "");
            pcConversation.setTargetName(saler.getName());
            pcConversation.setSalesId(saler.getSalesId() + "");
            pcConversation.setPortraitUrl(saler.getHeadUrl());
            pcConversation.setId(saler.getImId());
            pcConversation.setMobile(saler.getMobile());
            pcConversation.setDealerName(saler.getDealerName());
            pcConversation.setDealerId(saler.getDealerId() + "");
            pcConversation.setLevel(saler.getIdentity());
            // The dealer name fills both the full name and the short name.
            pcConversation.setDealerShortName(saler.getDealerName());

            Bundle bundle = new Bundle();
            bundle.putParcelable("conversation", pcConversation);

            // An entry bean with the serial id and a fixed portal code is attached only when a
            // serial id was set.
            if (!TextUtils.isEmpty(mSerialId) && saler != null) {
                GoldenSalesBean bean = new GoldenSalesBean();
                bean.setSerialGroupId(mSerialId);
                bean.setEntryPortal(194);
                bundle.putSerializable("GoldSaleEntry", bean);
            }

            bundle.putBoolean("toCallVoice", toCallVoice);
            // Logged-in users go straight to the conversation screen; others go through
            // startLoginActivity with the same target and bundle.
            if (AccountUtils.isLogin()) {
                IntentUtils.startActivity(itemView.getContext(), ConversationActivity.class, bundle);
            } else {
                IntentUtils.startLoginActivity(itemView.getContext(), ConversationActivity.class, bundle);
            }
        }
    }
}
