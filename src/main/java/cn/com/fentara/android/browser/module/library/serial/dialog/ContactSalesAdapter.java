/*
 * Shows dealers and salespeople from one untyped list in a RecyclerView. getItemViewType picks the
 * sales row for CarSerialDealer.GoldSale entries and the dealer row for everything else.
 * onCreateViewHolder inflates the matching layout and passes the adapter's current click listener
 * to the holder. onBindViewHolder hands the element to the holder's setData, and the holder keeps
 * it so its click handlers can forward dial, profile and message actions to ContactClickListener.
 * Each holder captures the listener when it is constructed, so the listener must be set before any
 * rows are created.
 */
package cn.com.fentara.android.browser.module.library.serial.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialDealer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class ContactSalesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context mContext;

    /**
     * This may be null, in which case getItemCount reports 0. Every element must be either a
     * GoldSale or a CarSerialDealer, because every non-GoldSale element is bound as a
     * CarSerialDealer.
     */
    private List<Object> mListData;

    private static final int VIEW_TYPE_DEALER = 0; //经销商
    private static final int VIEW_TYPE_SALES = 1; //销售

    public ContactSalesAdapter(Context context, List<Object> list) {
        mContext = context;
        mListData = list;
    }

    /**
     * The adapter keeps the given list reference instead of copying it, and notifyDataSetChanged
     * redraws every row.
     */
    public void resetData(List<Object> list) {
        mListData = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The listener value is read at this point. Calling setContactClickListener later does not
        // reach holders that already exist.
        if (viewType == VIEW_TYPE_DEALER) {
            return new DealerHolder(View.inflate(parent.getContext(), R.layout.item_contact_dealer, null), mContactClickListener);
        } else {
            return new SalesHolder(View.inflate(parent.getContext(), R.layout.item_contact_sales, null), mContactClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The raw cast works only because getItemViewType chose the holder whose type matches this
        // element.
        if (holder instanceof AbstractViewHolder) {
            AbstractViewHolder abstractViewHolder = (AbstractViewHolder) holder;
            abstractViewHolder.setData(mListData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (mListData.get(position) instanceof CarSerialDealer.GoldSale) {
            return VIEW_TYPE_SALES;
        } else {
            return VIEW_TYPE_DEALER;
        }
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    abstract static class AbstractViewHolder<T> extends RecyclerView.ViewHolder {
        public AbstractViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public abstract void setData(T t);
    }

    /**
     * Both the call icon and a tap on the whole row dial the dealer's phone with the dealer id as
     * the desc argument. They differ only in the merge flag: true for the icon, false for the row.
     */
    static class DealerHolder extends ContactSalesAdapter.AbstractViewHolder<CarSerialDealer> {
        private final RelativeLayout mRootView;
        private final ImageView mCallIv;
        private final TextView mNameTv;
        private final TextView mAddressTv;

        private CarSerialDealer dealerData;

        public DealerHolder(View itemView, ContactClickListener contactClickListener) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.layout_contact_dealer);
            mCallIv = itemView.findViewById(R.id.iv_contact_dealer_call);
            mNameTv = itemView.findViewById(R.id.tv_contact_dealer_name);
            mAddressTv = itemView.findViewById(R.id.tv_contact_dealer_address);

            mCallIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    // Taps that arrive before the first setData are ignored, because dealerData is
                    // still null.
                    if (contactClickListener == null || dealerData == null) return;
                    contactClickListener.callPhone(dealerData.getPhone(), String.valueOf(dealerData.getDealerId()), true);
                }
            });
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (contactClickListener == null || dealerData == null) return;
                    contactClickListener.callPhone(dealerData.getPhone(), String.valueOf(dealerData.getDealerId()), false);
                }
            });
        }

        @Override
        public void setData(CarSerialDealer carSerialDealer) {
            this.dealerData = carSerialDealer;
            StringBuilder nameText = new StringBuilder();
            // If Aq is "4S店" and the short name is "X", the label becomes "4S·X". A null or empty
            // Aq shows just the short name.
            if (!android.text.TextUtils.isEmpty(carSerialDealer.getAq()) && carSerialDealer.getAq().contains("4S")) {
                nameText.append("4S·");
            }
            nameText.append(carSerialDealer.getDealerShortName());
            mNameTv.setText(nameText.toString());
            mAddressTv.setText(carSerialDealer.getAddress());
        }
    }

    /**
     * A tap on the row opens personalMain, the call icon dials the salesperson's mobile number,
     * and the message icon calls imCover with isDealer set to false.
     */
    static class SalesHolder extends ContactSalesAdapter.AbstractViewHolder<CarSerialDealer.GoldSale> {
        private final RelativeLayout mRootView;
        private final ImageView mAvatarIv;
        private final TextView mNameTv;
        private final TextView mScoreTv;//tag
        private final TextView mDescTv; //评分
        private final TextView mHowLongTv;
        private final ImageView mCallIv;
        private final ImageView mMsgIv;

        private CarSerialDealer.GoldSale goldSale;

        public SalesHolder(View itemView, ContactClickListener contactClickListener) {
            super(itemView);
            mRootView = itemView.findViewById(R.id.layout_contact_sales);
            mAvatarIv = itemView.findViewById(R.id.iv_contact_sales_avatar);
            mNameTv = itemView.findViewById(R.id.tv_contact_sales_name);
            mScoreTv = itemView.findViewById(R.id.tv_contact_sales_score);
            mDescTv = itemView.findViewById(R.id.tv_contact_sales_desc);
            mHowLongTv = itemView.findViewById(R.id.tv_contact_sales_how_long);
            mCallIv = itemView.findViewById(R.id.iv_contact_sales_call);
            mMsgIv = itemView.findViewById(R.id.iv_contact_sales_msg);

            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (contactClickListener == null) return;
                    if (goldSale == null) return;
                    contactClickListener.personalMain(goldSale);
                }
            });
            mCallIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (contactClickListener == null) return;
                    // Dialing is skipped when the mobile number is null. The dealer id is passed
                    // as a string in the desc argument.
                    if (goldSale.getMobile() == null) return;
                    contactClickListener.callPhone(goldSale.getMobile(), String.valueOf(goldSale.getDealerId()), true);
                }
            });
            mMsgIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    if (contactClickListener == null) return;
                    if (goldSale == null) return;
                    contactClickListener.imCover(goldSale, false);
                }
            });

        }

        @Override
        public void setData(CarSerialDealer.GoldSale goldSale) {
            this.goldSale = goldSale;
            mNameTv.setText(goldSale.getName());
            double score = goldSale.getCommentScore();
            // For a score of 4.5 the view shows "4.5  " with two trailing spaces. A whole score
            // such as 5 appears as "5.0".
            mDescTv.setText(score + "  ");

            // The text is cleared explicitly because holders are recycled. Without this, a row
            // with no value would keep the previous item's text.
            if (!android.text.TextUtils.isEmpty(goldSale.getHowLong())) {
                mHowLongTv.setText(goldSale.getHowLong());
            } else {
                mHowLongTv.setText("");
            }

            // mScoreTv shows the tag text and is hidden when the tag is empty. Visibility is set
            // in both branches so that a recycled row does not keep a stale state.
            if (android.text.TextUtils.isEmpty(goldSale.getTag())) {
                mScoreTv.setVisibility(View.GONE);
            } else {
                mScoreTv.setText(goldSale.getTag());
                mScoreTv.setVisibility(View.VISIBLE);
            }
            // Glide loads the avatar with a circle crop and shows the placeholder while loading.
            // If the request throws, the same placeholder is set directly.
            try {
                Glide.with(mAvatarIv.getContext())
                        .load(goldSale.getHeadUrl())
                        .apply(new RequestOptions().circleCrop().placeholder(com.aliyun.demo.R.drawable.user_header))
                        .into(mAvatarIv);
            } catch (Exception e) {
                e.printStackTrace();
                mAvatarIv.setImageResource(com.aliyun.demo.R.drawable.user_header);
            }
        }
    }

    /**
     * This may be null; every click handler checks for null before calling it.
     */
    private ContactClickListener mContactClickListener;

    public void setContactClickListener(ContactClickListener contactClickListener) {
        mContactClickListener = contactClickListener;
    }

    /**
     * callPhone receives the dealer id as a string in desc. merge is true from the call icons and
     * false from a tap on a dealer row. The dialog's close button invokes close.
     */
    public interface ContactClickListener {
        /**
         * 点击拨号
         *
         * @param number 电话号码
         */
        void callPhone(String number, String desc, boolean merge);

        /**
         * 点击销售条目
         *
         * @param goldSale
         */
        void personalMain(CarSerialDealer.GoldSale goldSale);

        /**
         * 点击私信
         *
         * @param goldSale
         */
        void imCover(CarSerialDealer.GoldSale goldSale, boolean isDealer);

        void close();

    }
}
