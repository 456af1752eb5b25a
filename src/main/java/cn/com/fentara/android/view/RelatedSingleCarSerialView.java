/*
 * Shows one related car series as a card in a horizontal RecyclerView, plus an optional companion
 * FocusCarSerialView. The caller sets the companion with setFocusCarSerialView before calling
 * bindData. bindData shows or hides this view, an outer view and the companion together, gives the
 * adapter a one-item list and hands recommendSg to the companion. The adapter binds each row
 * through the static setSerialGroupData, which fills the name, photo, price text, tip badge,
 * full-view links and action buttons, and sets click handlers that open screens and send analytics
 * events tagged with the stored page name.
 */
package cn.com.fentara.android.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.activity.NewArticleActivity;
import cn.com.fentara.android.bean.RelatedCarSerialResponseBean;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.helper.ArticleSensorsHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class RelatedSingleCarSerialView extends LinearLayoutCompat {

    /**
     * Horizontal list that holds the card; bindData always gives it exactly one item.
     */
    private RecyclerView mRelatedCarSerialRv;
    private RelatedCarSerialAdapter mAdapter;
    /**
     * Optional companion; while it is null, bindData skips all visibility and binding work for it.
     */
    private FocusCarSerialView mFocusCarSerialView;

    public RelatedSingleCarSerialView(Context context) {
        this(context, null);
    }

    public RelatedSingleCarSerialView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelatedSingleCarSerialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing true attaches the layout's children directly to this LinearLayoutCompat, which
        // setOrientation then stacks vertically.
        LayoutInflater.from(context).inflate(R.layout.layout_view_related_single_car_serial, this, true);
        setOrientation(VERTICAL);

        TextView titleTv = findViewById(com.pc.utils.R.id.title);
        mRelatedCarSerialRv = findViewById(R.id.related_car_serial_rv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mRelatedCarSerialRv.setLayoutManager(layoutManager);
        // Starts with no data; rows appear only after bindData calls setNewData.
        mAdapter = new RelatedCarSerialAdapter(R.layout.layout_item_related_car_serial, null);
        mRelatedCarSerialRv.setAdapter(mAdapter);
    }

    public void setFocusCarSerialView(FocusCarSerialView view) {
        mFocusCarSerialView = view;
    }

    /**
     * Forwards to the adapter, which passes the name into every exposure and click event the card
     * sends.
     */
    public void setPageName(String pageName) {
        mAdapter.setPageName(pageName);
    }

    /**
     * Adapter over SerialGroup items; it keeps the ad URL and page name set by the outer view and
     * passes both to setSerialGroupData each time it binds a row.
     */
    private static class RelatedCarSerialAdapter extends BaseQuickAdapter<RelatedCarSerialResponseBean.SerialGroup, BaseViewHolder> {
        private String mAdUrl;
        private String mPageName;

        public void setAdUrl(String adUrl) {
            this.mAdUrl = adUrl;
        }

        public void setPageName(String pageName) {
            this.mPageName = pageName;
        }

        public RelatedCarSerialAdapter(int layoutResId, List<RelatedCarSerialResponseBean.SerialGroup> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, RelatedCarSerialResponseBean.SerialGroup item) {
            // Runs each time the adapter binds this row, so the exposure event below is sent once
            // per bind.
            setSerialGroupData(helper, item, mAdUrl, mPageName);
            //相关车系模块 曝光 1页面元素曝光事件
            ArticleSensorsHelper.trackPageElementExposure(helper.itemView, "id_related_car_serial_view", mPageName, "相关车系模块");
        }
    }

    /**
     * Needs only the holder, the item and the page name, not the outer view. The holder's layout
     * must contain every view id used here. Each shown state sets or clears the properties it
     * uses, so a recycled holder does not keep the previous item's state.
     */
    public static void setSerialGroupData(BaseViewHolder helper, RelatedCarSerialResponseBean.SerialGroup item, String adUrl, String pageName) {
        helper.setText(R.id.car_serial_name_tv, item.name);
        ImageView imageView = helper.getView(R.id.car_serial_iv);
        GlideUtils.loadImage(item.photo, imageView, R.drawable.app_thumb_default_80_60);
        // Opens the series screen with the item id as a string; the click is tracked after the
        // screen is started.
        imageView.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);

            Bundle bundle = new Bundle();
            bundle.putString("id", String.valueOf(item.id));
            bundle.putString("pageFrom", "文章详情页_其他");
            IntentUtils.startActivity(v.getContext(), CarSerialActivity.class, bundle);

            //相关车系-车系点击 2页面元素点击事件
            ArticleSensorsHelper.trackClick(pageName, "相关车系-车系点击");

        });


        // The two texts are joined and each gets its own color span. Example: priceText1 "From "
        // (5 chars) and priceText2 "9.98" give "From 9.98", colored over 0..5 and 5..9.
        String priceTips = item.priceText1 + item.priceText2;
        SpannableStringBuilder ssb = new SpannableStringBuilder(priceTips);
        // An empty priceText1 gives an end index of 0, a zero-length span.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#2D313E")), 0, TextUtils.isEmpty(item.priceText1) ? 0 : item.priceText1.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        if (!TextUtils.isEmpty(item.priceText2)) {
            ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6300")), priceTips.indexOf(item.priceText2), priceTips.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        helper.setText(R.id.car_serial_tip_1_tv, ssb);

        TextView tvTip2 = (TextView) helper.getView(R.id.car_serial_tip_2_tv);

        //降价标势:优先分期，再降价
        if (!TextUtils.isEmpty(item.fqText)) {
            // fqText takes priority over priceReduction. Both styled branches set the same
            // properties (color, typeface, size in sp, padding, background, start drawable), so a
            // recycled badge never mixes the two styles.
            tvTip2.setVisibility(View.VISIBLE);
            tvTip2.setText(item.fqText);
            tvTip2.setTextColor(Color.parseColor("#FF6400"));
            tvTip2.getPaint().setTypeface(Typeface.DEFAULT);
            tvTip2.setTextSize(10);

            //  4,2,4,2
            int padding_4 = Res.dp2px(4);
            int padding_2 = Res.dp2px(2);
            tvTip2.setPadding(padding_4, padding_2, padding_4, padding_2);
            tvTip2.setBackgroundResource(R.drawable.shape_article_fq_bg);
            tvTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        } else if (!TextUtils.isEmpty(item.priceReduction)) {
            tvTip2.setVisibility(View.VISIBLE);
            tvTip2.setText(item.priceReduction);
            tvTip2.setTextColor(Color.parseColor("#10BA75"));
            tvTip2.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
            tvTip2.setTextSize(14);

            // Clears the padding and background that the installment style may have left when this
            // holder was last bound.
            tvTip2.setPadding(0, 0, 0, 0);
            tvTip2.setBackgroundResource(0);
            tvTip2.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.icon_green_arrow_down, 0, 0, 0);
        } else {
            // GONE frees the badge's space when neither text is present.
            tvTip2.setVisibility(View.GONE);
        }

        //看外观
        boolean isHasApperance = !TextUtils.isEmpty(item.appearFullviewLink);
        // The click listener below is attached whatever this flag is.
        helper.setINVisible(R.id.see_vr_layout, isHasApperance);
        helper.setOnClickListener(R.id.see_vr_layout, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (v.getContext() == null) {
                return;
            }

            // The full-view link reaches FullScreenWebView3DActivity as the "url" extra; the
            // interior block below does the same with fullviewLink.
            Intent intent = new Intent(v.getContext(), FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", item.appearFullviewLink);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        });

        //看内饰
        boolean isHasInterior = !TextUtils.isEmpty(item.fullviewLink);
        helper.setINVisible(R.id.see_interior_layout, isHasInterior);
        helper.setOnClickListener(R.id.see_interior_layout, v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (v.getContext() == null) {
                return;
            }

            Intent intent = new Intent(v.getContext(), FullScreenWebView3DActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("url", item.fullviewLink);
            intent.putExtras(bundle);
            v.getContext().startActivity(intent);
        });

        boolean isHasPriceButton = false;
        // The button shows only when the button object exists and show equals 1; any other value
        // hides it.
        if (item.button1 != null && item.button1.show == 1) {
            isHasPriceButton = true;
            helper.setVisible(R.id.car_serial_price_btn, true);
            helper.setText(R.id.car_serial_price_btn, item.button1.text);
            helper.setOnClickListener(R.id.car_serial_price_btn, v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                //处理广告，替换协议
                if (v.getContext() == null) {
                    return;
                }
                // Inside NewArticleActivity its protocol handler gets the first chance. Any other
                // context, or a protocol the handler declines, falls through to AppUriJumpUtils.
                boolean isHasHandle = false;
                if (v.getContext() instanceof NewArticleActivity) {
                    isHasHandle = ((NewArticleActivity) v.getContext()).getHandlerProtocol().handleProtocol(item.button1.protocol);
                }
                if (!isHasHandle) {
                    AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.button1.protocol);
                }


                //获取底价 2页面元素点击
                if (item.id > 0 && item.button1.protocol != null && item.button1.protocol.startsWith("pcautobrowser://auto-ask-price/")) {
                    // This branch and the two below pick the event by protocol prefix and need a
                    // positive id; a protocol matching none of the prefixes sends no event.
                    ArticleSensorsHelper.trackGetlowPriceClick(pageName, "相关车系-获取底价", String.valueOf(item.id));
                }
                //分期购车 2页面元素点击
                else if (item.id > 0 && item.button1.protocol != null && item.button1.protocol.startsWith("pcautobrowser://modelPayment/")) {
                    ArticleSensorsHelper.trackCarPurchaseClick(pageName, "相关车系-分期购车", String.valueOf(item.id), "");
                }
                //预约试驾 2页面元素点击
                else if (item.id > 0 && item.button1.protocol != null && (item.button1.protocol.startsWith("pcautobrowser://dalbelia-appoint4driving/") ||
                        item.button1.protocol.startsWith("pcaction://drive-dialog/"))) {
                    ArticleSensorsHelper.trackBookTestDriveClick(pageName, "相关车系-预约试驾", String.valueOf(item.id), "");
                }


            });
        } else {
            // Hiding the button also removes its listener, so a recycled holder cannot fire the
            // previous item's protocol.
            helper.setVisible(R.id.car_serial_price_btn, false);
            helper.setOnClickListener(R.id.car_serial_price_btn, null);
        }

        boolean isHasCallBtn = false;
        if (item.button2 != null && item.button2.show == 1) {
            isHasCallBtn = true;
            helper.setVisible(R.id.car_serial_call_btn, true);
            helper.setText(R.id.car_serial_call_btn, item.button2.text);
            helper.setOnClickListener(R.id.car_serial_call_btn, v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                //处理广告，替换协议
                if (v.getContext() == null) {
                    return;
                }
                // Same dispatch order as the price button, but the call event below is sent on
                // every click, with no id or protocol check.
                boolean isHasHandle = false;
                if (v.getContext() instanceof NewArticleActivity) {
                    isHasHandle = ((NewArticleActivity) v.getContext()).getHandlerProtocol().handleProtocol(item.button2.protocol);
                }
                if (!isHasHandle) {
                    AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.button2.protocol);
                }

                //致电咨询 2页面元素点击
                ArticleSensorsHelper.trackClick(pageName, "相关车系-致电咨询");

            });
        } else {
            helper.setVisible(R.id.car_serial_call_btn, false);
            helper.setOnClickListener(R.id.car_serial_call_btn, null);
        }

        if (!isHasPriceButton && !isHasCallBtn) {
            // Runs only when neither button is shown, adding setINVisible(false) calls on top of
            // the setVisible(false) calls above.
            helper.setINVisible(R.id.car_serial_call_btn, false);
            helper.setINVisible(R.id.car_serial_price_btn, false);
        }

    }

    /**
     * view is an outer container that is shown or hidden together with this view; it is used on
     * both paths, so it must be non-null.
     */
    public void bindData(RelatedCarSerialResponseBean.Data data, String adUrl, String pageName, View view) {


        // A null payload or a missing serialGroup hides all three views and skips recommendSg,
        // even when recommendSg is present.
        if (data == null || data.serialGroup == null) {
            view.setVisibility(View.GONE);
            setVisibility(View.GONE);
            if (mFocusCarSerialView != null) {
                mFocusCarSerialView.setVisibility(View.GONE);
            }
            return;
        }
        view.setVisibility(View.VISIBLE);
        setVisibility(View.VISIBLE);
        if (mFocusCarSerialView != null) {
            mFocusCarSerialView.setVisibility(View.VISIBLE);
        }

        // The adapter always receives a one-item list, so the horizontal list shows a single card.
        List<RelatedCarSerialResponseBean.SerialGroup> list = new ArrayList<>();
        list.add(data.serialGroup);
        // Set before setNewData so rows bound from the new list already see the ad URL and page
        // name.
        setAdUrl(adUrl);
        setPageName(pageName);
        mAdapter.setNewData(list);

        if (mFocusCarSerialView != null) {
            mFocusCarSerialView.bindData(data.recommendSg, pageName);
        }
    }

    public void setAdUrl(String adUrl) {
        mAdapter.setAdUrl(adUrl);
    }

}
