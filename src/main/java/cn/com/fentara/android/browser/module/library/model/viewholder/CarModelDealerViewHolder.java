/*
 * Binds one dealer of a car model's dealer list to a row view and sends taps on that row to the
 * matching screen or action. The constructor looks up every child view once and fixes some
 * behavior: a read-only rating bar and an animated live icon. setData then fills, shows or hides
 * those views from a CarSerialDealer and tags the row with that same object, which onClick reads
 * back. The inherited carModelDataModel supplies the model id, series id and sale state that
 * choose the button label and the ask-price destination. The static callPhone asks for
 * confirmation before dialing and also posts the number, dealer id and series id to a price
 * endpoint.
 */
package cn.com.fentara.android.browser.module.library.model.viewholder;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.LiveDealer;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.dealer.DealerHelper;
import cn.com.fentara.android.browser.module.library.model.CarModelDealerMapActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.CarDataUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.SensorsExtKt;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.rongyun.IMSalersActivity;
import cn.com.fendevio.tcloud.utils.UIHelper;

import com.aliyun.svideo.common.beans.GoldenSalesBean;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import com.bumptech.glide.Glide;
import com.velrelin.android.basic.Mofang;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 车型库经销商列表holder
 */
public class CarModelDealerViewHolder extends ModelBaseViewHolder implements View.OnClickListener {


    /**
     * Shown only when the dealer's online flag is 1; online dealers never get the 4S name prefix.
     */
    private final TextView isOnlineText;//是否线上经销
    private final TextView dealerNameText;
    private final TextView dealerPriceText;

    private final TextView modelDiscountText;//直降

    private final TextView dealerAddressText;
    private final TextView dealerCarsNumText;//是否有车
    private final TextView dealerCityText;//售车范围
    private final TextView askPriceButton;

    private final TextView dealerDiscountTitleText;
    /**
     * Visible only when the dealer has a non-empty coupon title; a tap opens the dealer's Alipay
     * protocol URI.
     */
    private final TextView kuyangcheText;
    private final View kuyangcheLayout;
    private final View dealerDiscountView;

    private final RelativeLayout dealerBottomLayout;
    /**
     * Up to three sales-staff avatars, drawn with negative left margins so they overlap.
     */
    private final CircularImage dealerIcon0;
    private final CircularImage dealerIcon1;
    private final CircularImage dealerIcon2;
    private final LinearLayout dealerIcon0Layout;
    private final RelativeLayout dealerImLayout;
    private final LinearLayout addressLayout;

    private final ImageView liveIv;

    /**
     * Always a five-star bar with half-star steps; the constructor swallows its touches so it only
     * displays the score.
     */
    private final RatingBar mScoreRatingBar;//车款评分
    private final TextView mScoreText;//车款评分
    private final View mDealerScoreAndDiscountView; //评分和领券
    private final TextView mScoreFlagshipIcon; //是否旗舰店
    private final TextView mGetDiscountText; //领券
    private final ImageView mGetDiscountIcon; //领券icon
    private final View mDealerDivider;
    private final View mAskPriceLayout;

    /**
     * Replaced on each tap of the IM area and passed as the entry to the chat screen.
     */
    private GoldenSalesBean salesBean;

    /**
     * obj must be a CarSerialDealer, because the cast fails otherwise. Every visibility is set in
     * both branches because the holder is recycled and would keep the previous row's state.
     */
    @Override
    public void setData(Object obj) {
        CarSerialDealer dealer = (CarSerialDealer) obj;
        // Offline dealers whose aq contains "4S" or equals "1" get a "4S·" prefix; for example a
        // short name "X" becomes "4S·X".
        String aq = dealer.getAq();
        if (dealer.getIsOnline() == 1) {
            isOnlineText.setVisibility(View.VISIBLE);
            dealerNameText.setText(dealer.getDealerShortName());
        } else {
            isOnlineText.setVisibility(View.GONE);
            if (aq.contains("4S") || "1".equals(aq)) {
                dealerNameText.setText("4S·" + dealer.getDealerShortName());
            } else {
                dealerNameText.setText(dealer.getDealerShortName());
            }
        }

        // Starts from the dealer's lowest price. The first model whose id matches the current
        // model id replaces it only if that model has a non-empty price, and the loop stops at
        // that match either way.
        String price = dealer.getLowerPrice();
        if (dealer.getModels() != null && dealer.getModels().size() > 0) {
            for (CarSerialDealer.DealerModel model : dealer.getModels()) {
                if (model.getId().equals(String.valueOf(carModelDataModel.modelId))) {
                    if (!TextUtils.isEmpty(model.getPrice())) {
                        price = model.getPrice();
                    }
                    break;
                }
            }
        }
        // The price may arrive as the literal text "null". In that case, or when it is empty, the
        // price view is cleared.
        if (!TextUtils.isEmpty(price) && !"null".equals(price)) {
            // Appends the 万 unit and shrinks only that last character to 12dp; for example "25.98"
            // becomes "25.98万" with the 万 drawn small.
            SpannableString spannableString = new SpannableString(price + "万");
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            dealerPriceText.setText(spannableString);
        } else {
            dealerPriceText.setText("");
        }

        //优惠信息
        if (TextUtils.isEmpty(dealer.getMaxDiscount()) || dealer.getMaxDiscount().contains("null") || dealer.getMaxDiscount().equals("0") || dealer.getMaxDiscount().equals("0.0") || dealer.getMaxDiscount().equals("0.00")) {
            modelDiscountText.setVisibility(View.GONE);
            if (dealer.getStars() > 0) {
                mDealerScoreAndDiscountView.setVisibility(View.VISIBLE);
            } else {
                mDealerScoreAndDiscountView.setVisibility(View.GONE);
            }
            mGetDiscountIcon.setVisibility(View.GONE);
            mGetDiscountText.setVisibility(View.GONE);
        } else {
            mDealerScoreAndDiscountView.setVisibility(View.VISIBLE);
            modelDiscountText.setVisibility(View.VISIBLE);
            modelDiscountText.setText("直降" + dealer.getMaxDiscount() + "万");
            mGetDiscountIcon.setVisibility(View.VISIBLE);
            mGetDiscountText.setVisibility(View.VISIBLE);
        }

        // Any exception from the VIP getters is caught, and the flagship badge then keeps whatever
        // state it already had.
        try {
            Log.d("经销商列", "setData: -->vipStr:" + dealer.getVipStr() + " vip:" + dealer.getVip());
            if (!TextUtils.isEmpty(dealer.getVipStr())) {
                mScoreFlagshipIcon.setText(dealer.getVipStr());
                mScoreFlagshipIcon.setVisibility(View.VISIBLE);
            } else {
                mScoreFlagshipIcon.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }


        // The stock state may arrive as a code or as its label: "1" or "现车充足" gives ample stock,
        // "2" or "可预订" gives bookable. Any other non-empty value falls to "少量现车", and an empty
        // value hides the label.
        String stat = dealer.getModelType();
        if (TextUtils.isEmpty(stat)) {
            dealerCarsNumText.setVisibility(View.GONE);
        } else {
            dealerCarsNumText.setVisibility(View.VISIBLE);
            if ("1".equals(stat) || "现车充足".equals(stat)) {
                dealerCarsNumText.setText("现车充足");
            } else if ("2".equals(stat) || "可预订".equals(stat)) {
                dealerCarsNumText.setText("可预订");
            } else {
                dealerCarsNumText.setText("少量现车");
            }
        }

        //售车范围
        switch (dealer.getNamelistRange()) {
            case 0:
                dealerCityText.setVisibility(View.VISIBLE);
                dealerCityText.setText("售本市");
                break;
            case 1:
                dealerCityText.setVisibility(View.VISIBLE);
                dealerCityText.setText("售本省");
                break;
            case 2:
                dealerCityText.setVisibility(View.VISIBLE);
                dealerCityText.setText("售全国");
                break;
            case 3:
                dealerCityText.setVisibility(View.VISIBLE);
                dealerCityText.setText("售多市");
                break;
            default:
                dealerCityText.setVisibility(View.GONE);
                break;
        }

        // State ids 0 and 3 turn the button into a test-drive booking, and every other state asks
        // for the lowest price. onClick repeats the same test to choose the destination, so the
        // two must stay in step.
        if (carModelDataModel != null && carModelDataModel.modelOverview != null) {
            if (carModelDataModel.modelOverview.stateId == 3 || carModelDataModel.modelOverview.stateId == 0) {
                askPriceButton.setText("预约试驾");
            } else {
                askPriceButton.setText("获取底价");
            }
        } else {
            askPriceButton.setText("获取底价");
        }
        // When asking for a price is disabled for this series, both the button and its layout are
        // disabled and the text turns pale orange. This block only ever disables them.
        if (CarDataUtils.isDisableAskPrice(carModelDataModel.serialId)) {
            askPriceButton.setEnabled(false);
            int color = Res.getColor(cn.com.fentara.android.browser.R.color.dalbelia_color_disabled_orange_FFE0CC);
            askPriceButton.setTextColor(color);
            mAskPriceLayout.setEnabled(false);
        }

        // The rating and its text appear only for a positive star count; the text fills the score
        // into a string resource.
        if (dealer.getStars() > 0) {
            mScoreRatingBar.setVisibility(View.VISIBLE);
            mScoreText.setVisibility(View.VISIBLE);
            mScoreRatingBar.setRating(dealer.getStars());
            mScoreText.setText(Res.getString(R.string.car_comment_car_score, String.valueOf(dealer.getStars())));
        } else {
            mScoreRatingBar.setVisibility(View.GONE);
            mScoreText.setVisibility(View.GONE);
        }

        // The dealer news title is hidden when it is empty or contains "null", and its container
        // is hidden with it.
        if (!TextUtils.isEmpty(dealer.getDealerNewsTitle()) && !dealer.getDealerNewsTitle().contains("null")) {
            dealerDiscountView.setVisibility(View.VISIBLE);
            dealerDiscountTitleText.setVisibility(View.VISIBLE);
            dealerDiscountTitleText.setText(dealer.getDealerNewsTitle());
        } else {
            dealerDiscountTitleText.setVisibility(View.GONE);
            dealerDiscountView.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(dealer.getAddress())) {
            addressLayout.setVisibility(View.GONE);
        } else {
            addressLayout.setVisibility(View.VISIBLE);

            // The distance is shown only when it is positive and not Double.MAX_VALUE; otherwise
            // the address appears alone. Below 1000 it is shown in whole meters, for example 850
            // gives "850m".
            if (!(dealer.getDistance() <= 0) && dealer.getDistance() != Double.MAX_VALUE) {
                String distanceText;
                if (dealer.getDistance() < 1000) {
                    distanceText = (int) dealer.getDistance() + "m";
                } else {
                    //都是公里了
                    float kilometer = (float) dealer.getDistance() / 1000;
                    if (kilometer >= 1 && kilometer < 999) {
                        //公里数1~999显示区间
                        DecimalFormat decimalFormat = new DecimalFormat("##0.0");
                        distanceText = decimalFormat.format(kilometer) + "km";
                    } else {
                        distanceText = ">999km";
                    }
                }
                // Combines the distance text and the address through a string resource.
                dealerAddressText.setText(Res.getString(R.string.new_car_on_sell_content, distanceText, dealer.getAddress()));
            } else {
                dealerAddressText.setText(dealer.getAddress());
            }
        }

        // Takes at most the first three gold sales in reverse index order. With five sales, i runs
        // 2, 1, 0, so tmp is [s2, s1, s0]. With two sales, tmp is [s1, s0].
        if (dealer.getGoldSales() != null && dealer.getGoldSales().size() > 0) {
            List<CarSerialDealer.GoldSale> tmp = new ArrayList<>();
            for (int i = Math.min(2, dealer.getGoldSales().size() - 1); i >= 0; i--) {
                tmp.add(dealer.getGoldSales().get(i));
            }
            if (tmp.size() > 0) {
                dealerIcon0Layout.setVisibility(View.VISIBLE);
                RecommandUtil.loadImage(tmp.get(0).getHeadUrl(), dealerIcon0, com.aliyun.demo.R.drawable.user_header);
                // The first avatar's container is pulled 10dp left only when a second avatar
                // exists, and is reset to 0 otherwise. The reset matters because a recycled row
                // may still carry the negative margin.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) dealerIcon0Layout.getLayoutParams();
                if (tmp.size() > 1) {
                    params.leftMargin = -DisplayUtils.convertDIP2PX(dealerIcon1.getContext(), 10);
                    dealerIcon1.setVisibility(View.VISIBLE);
                    RecommandUtil.loadImage(tmp.get(1).getHeadUrl(), dealerIcon1, com.aliyun.demo.R.drawable.user_header);
                } else {
                    params.leftMargin = 0;
                    dealerIcon1.setVisibility(View.GONE);
                }
                dealerIcon0Layout.setLayoutParams(params);
                // Same overlap rule one step further: the second avatar shifts 10dp left only when
                // a third avatar is shown.
                RelativeLayout.LayoutParams iconParams = (RelativeLayout.LayoutParams) dealerIcon1.getLayoutParams();
                if (tmp.size() > 2) {
                    iconParams.leftMargin = -DisplayUtils.convertDIP2PX(dealerIcon1.getContext(), 10);
                    dealerIcon2.setVisibility(View.VISIBLE);
                    RecommandUtil.loadImage(tmp.get(2).getHeadUrl(), dealerIcon2, com.aliyun.demo.R.drawable.user_header);
                } else {
                    iconParams.leftMargin = 0;
                    dealerIcon2.setVisibility(View.GONE);
                }
                dealerIcon1.setLayoutParams(iconParams);
                dealerImLayout.setVisibility(View.VISIBLE);
            } else {
                dealerImLayout.setVisibility(View.GONE);
            }

        } else {
            dealerImLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(dealer.getCouponTitle())) {
            kuyangcheLayout.setVisibility(View.VISIBLE);
            kuyangcheText.setText(dealer.getCouponTitle());
        } else {
            kuyangcheLayout.setVisibility(View.GONE);
        }


        // Several views carry the dealer as their tag, but onClick reads the dealer only from
        // itemView's tag.
        itemView.setTag(obj);
        dealerAddressText.setTag(obj);
        askPriceButton.setTag(obj);
        itemView.findViewById(R.id.car_dealer_ask_tel_btn).setTag(obj);
        kuyangcheLayout.setTag(obj);
        dealerDiscountView.setTag(obj);
        dealerImLayout.setTag(obj);


        // Listeners are set on every bind. The discount view, the address layout and the live icon
        // get theirs once, in the constructor.
        itemView.setOnClickListener(this);
        dealerAddressText.setOnClickListener(this);
        askPriceButton.setOnClickListener(this);
        itemView.findViewById(R.id.car_dealer_ask_tel_btn).setOnClickListener(this);
        kuyangcheLayout.setOnClickListener(this);
        dealerImLayout.setOnClickListener(this);

        // The bottom section is shown only when the dealer is flagged to show it.
        if (dealer.isShowDealer()) {
            dealerBottomLayout.setVisibility(View.VISIBLE);
        } else {
            dealerBottomLayout.setVisibility(View.GONE);
        }

        //直播浮层
        if (dealer.getLiveDealer() != null) {
            liveIv.setVisibility(View.VISIBLE);
        } else {
            liveIv.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the divider's space, so row heights stay the same with
        // or without it.
        if (dealer.isNoDivider()) {
            mDealerDivider.setVisibility(View.INVISIBLE);
        } else {
            mDealerDivider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Resolves every child view once. setData and onClick then reuse these references instead of
     * searching the tree on each bind, except for the phone button, which is looked up each time.
     */
    public CarModelDealerViewHolder(View itemView) {
        super(itemView);
        this.isOnlineText = itemView.findViewById(R.id.is_online);
        this.dealerNameText = itemView.findViewById(R.id.dealer_name);
        this.dealerPriceText = itemView.findViewById(R.id.dealer_price);
        this.modelDiscountText = itemView.findViewById(R.id.model_discount);
        this.dealerAddressText = itemView.findViewById(R.id.dealer_address_text);
        this.dealerCarsNumText = itemView.findViewById(R.id.dealer_cars_num);
        this.dealerCityText = itemView.findViewById(R.id.dealer_city);
        this.askPriceButton = itemView.findViewById(R.id.car_dealer_ask_price_btn);


        this.dealerDiscountTitleText = itemView.findViewById(R.id.dealer_discount_title);
        this.kuyangcheText = itemView.findViewById(R.id.kuyangcheTv);
        this.kuyangcheLayout = itemView.findViewById(R.id.kuyangche_layout);

        this.dealerDiscountView = itemView.findViewById(R.id.dealer_discount_view);
        dealerDiscountView.setOnClickListener(this);

        this.dealerBottomLayout = itemView.findViewById(R.id.re_dealer_bottom);
        this.dealerIcon0 = itemView.findViewById(R.id.dealer_icon0);
        this.dealerIcon1 = itemView.findViewById(R.id.dealer_icon1);
        this.dealerIcon2 = itemView.findViewById(R.id.dealer_icon2);
        this.dealerIcon0Layout = itemView.findViewById(R.id.dealer_icon0_layout);
        this.dealerImLayout = itemView.findViewById(R.id.dealer_im_layout);
        this.addressLayout = itemView.findViewById(R.id.dealer_address_layout);
        this.addressLayout.setOnClickListener(this);

        this.liveIv = itemView.findViewById(R.id.live_iv);
        liveIv.setOnClickListener(this);


        mScoreRatingBar = itemView.findViewById(R.id.model_dealer_score_rating);
        mScoreRatingBar.setNumStars(5);
        mScoreRatingBar.setStepSize(0.5f);
        // Returning true consumes every touch event, so the user cannot change the displayed
        // score.
        mScoreRatingBar.setOnTouchListener((v, event) -> true);

        mScoreText = itemView.findViewById(R.id.model_dealer_score);

        mDealerScoreAndDiscountView = itemView.findViewById(R.id.dealer_score_discount_view);
        mScoreFlagshipIcon = itemView.findViewById(R.id.score_flagship_icon);
        mGetDiscountText = itemView.findViewById(R.id.dealer_discount_get_text);
        mGetDiscountIcon = itemView.findViewById(R.id.dealer_discount_get_icon);

        try {
            // Plays the live badge as an animated GIF. A failure to start the load is printed, and
            // the view is left without the animation.
            Glide.with(liveIv).asGif().load(R.drawable.icon_live_4).into(liveIv);
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDealerDivider = itemView.findViewById(R.id.dealer_divider);
        mAskPriceLayout = itemView.findViewById(R.id.car_dealer_ask_price_layout);
    }


    /**
     * The view's context must be an Activity, because it is cast for starting screens and
     * transitions. The dealer comes from itemView's tag, which setData set before any click could
     * happen.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        CarSerialDealer dealer = (CarSerialDealer) itemView.getTag();
        Activity activity = (Activity) v.getContext();
        switch (v.getId()) {
            // Opens the on-sale screen with a detail URL built from the dealer id and app version,
            // and also passes the dealer id and series id separately.
            case R.id.dealer_root:
                Mofang.onExtEvent(v.getContext(), 10526, "event", null, 0, null, null, null);
                Intent intent = new Intent(activity, OnSaleCarSerialsActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(Config.KEY_URL, UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL)
                        .param("dealerId", dealer.getId())
                        .param("v", Env.versionName)
                        .build());
                bundle.putString("dealerId", dealer.getId() + "");
                bundle.putString("serialId", String.valueOf(carModelDataModel.serialId));
                intent.putExtras(bundle);

                activity.startActivity(intent);
                break;

            // The address text and the address container both open the map.
            case R.id.dealer_address_text:
            case R.id.dealer_address_layout:
                Mofang.onExtEvent(v.getContext(), 10527, "event", null, 0, null, null, null);
                toDealerMapActivity(dealer);
                break;

            // An empty protocol does nothing. If no app can handle the URI,
            // ActivityNotFoundException is caught and a toast asks the user to install Alipay.
            case R.id.kuyangche_layout://点击酷养车
                try {
                    if (!TextUtils.isEmpty(dealer.getAlipayProtocol())) {
                        Intent it = new Intent();
                        it.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse(dealer.getAlipayProtocol());
                        it.setData(content_url);
                        activity.startActivity(it);
                    }
                } catch (ActivityNotFoundException e) {
                    ToastUtils.showCenter(activity, "请先安装支付宝", Toast.LENGTH_SHORT);
                }
                break;
            // Nothing happens when the model data or its overview is null. State 0 or 3 opens
            // AskPriceActivity as Type 1 with entry 1253 and logs a test-drive event. Any other
            // state uses the price path below.
            case R.id.car_dealer_ask_price_btn:
                if (carModelDataModel != null && carModelDataModel.modelOverview != null) {
                    if (carModelDataModel.modelOverview.stateId == 0 || carModelDataModel.modelOverview.stateId == 3) {
                        Mofang.onExtEvent(activity, Config.CAR_SERIAL_BOTTOM_TEST_DRIVER, "event", "", 0, null, null, null);
                        Bundle b = new Bundle();
                        b.putInt("Type", 1);
                        b.putString("ModelId", String.valueOf(carModelDataModel.modelId));
                        b.putString("SerialId", String.valueOf(carModelDataModel.serialId));
                        b.putString("EntryId", "1253");
                        IntentUtils.startActivity(v.getContext(), AskPriceActivity.class, b);
                        Map<String, Object> param = new HashMap<>();
                        param.put("eventName", "DalbeLiaBookTestDriveClick");
                        param.put("dalbelia_page_name", "车型详情页");
                        param.put("dalbelia_source", "车型详情页-经销商列表-预约试驾");
                        param.put("dalbelia_model_id", String.valueOf(carModelDataModel.modelId));
                        param.put("dalbelia_series_id", String.valueOf(carModelDataModel.serialId));
                        SensorsExtKt.toSensorPost(param);
                    } else {
                        // With no manufacturer sale URL, AskPriceActivity opens as Type 0 with
                        // entry 1217. Otherwise the dealer id is appended as did, joined with "&"
                        // if the URL already has a query. For example "a?b=1" with dealer 42 gives
                        // "a?b=1&did=42", and "a" gives "a?did=42".
                        if (TextUtils.isEmpty(carModelDataModel.manuSaleUrl)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putInt("Type", 0);
                            bundle1.putString("ModelId", String.valueOf(carModelDataModel.modelId));
                            bundle1.putString("SerialId", String.valueOf(carModelDataModel.serialId));
                            bundle1.putString("EntryId", "1217");
                            IntentUtils.startActivity(v.getContext(), AskPriceActivity.class, bundle1);
                        } else {
                            if (carModelDataModel.manuSaleUrl.contains("?")) {
                                AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, carModelDataModel.manuSaleUrl + "&did=" + dealer.getId(), 0);
                            } else {
                                AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, carModelDataModel.manuSaleUrl + "?did=" + dealer.getId(), 0);
                            }
                        }
                        Map<String, Object> param = new HashMap<>();
                        param.put("eventName", "DalbeLiaGetlowPriceClick");
                        param.put("dalbelia_page_name", "车型详情页");
                        param.put("dalbelia_source", "车型详情页-经销商列表-获取底价");
                        param.put("dalbelia_model_id", String.valueOf(carModelDataModel.modelId));
                        param.put("dalbelia_series_id", String.valueOf(carModelDataModel.serialId));
                        param.put("dalbelia_dealer_id", dealer.getId() + "");
                        SensorsExtKt.toSensorPost(param);
                    }
                }
                break;
            // Hands the series id, phone number and dealer id to callPhone, which handles an empty
            // number itself.
            case R.id.car_dealer_ask_tel_btn:
                Mofang.onExtEvent(activity, Config.CAR_SERIAL_DEALER_TEL, "event", "", 0, null, null, null);
                callPhone(v.getContext(), String.valueOf(carModelDataModel.serialId), dealer.getPhone(), dealer.getId() + "");
                break;
            //优惠
            case R.id.dealer_discount_view:
                if (!TextUtils.isEmpty(dealer.getMaxDiscount()) && !dealer.getMaxDiscount().contains("null") && !dealer.getMaxDiscount().equals("0") && !dealer.getMaxDiscount().equals("0.00") && !dealer.getMaxDiscount().equals("0.0")) {
                    DealerHelper.showDealerDiscountPopup(activity, dealer, String.valueOf(carModelDataModel.serialId), "2096", 0);
                } else {
                    Log.d("CarSerialDealerView", "maxDiscount empty, do nothing");
                }
                break;
            case R.id.dealer_im_layout:
                Mofang.onExtEvent(activity, 13053, "event", null, 0, null, null, null);
                // Describes the series as JSON for the chat screen. Any exception inside the try
                // is printed, and the screen still opens with whatever had been filled in.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("type", "serial");
                    jsonObject.put("link", "");
                    jsonObject.put("serialId", carModelDataModel.serialId);
                    jsonObject.put("serialName", carModelDataModel.serialGroupName);
                    jsonObject.put("serialPic", carModelDataModel.modelOverview.baiPic_400x300);
                    jsonObject.put("serialPrice", carModelDataModel.modelOverview.gfPrice);

                    salesBean = new GoldenSalesBean();
                    salesBean.setSerialGroupId(String.valueOf(carModelDataModel.serialId));
                    salesBean.setEntryPortal(192);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Bundle serialBundle = new Bundle();
                // Passes the dealer's gold sales list, the entry bean and the series JSON to the
                // chat screen.
                serialBundle.putSerializable("goldSales", dealer.getGoldSales());
                serialBundle.putSerializable("GoldSaleEntry", salesBean);
                serialBundle.putString("serial", jsonObject.toString());
                IntentUtils.startActivity(activity, IMSalersActivity.class, serialBundle);
                // Uses the same animation for entering and leaving.
                activity.overridePendingTransition(com.aliyun.demo.R.anim.sham_translate, com.aliyun.demo.R.anim.sham_translate);
                break;
            case R.id.live_iv:

                startLivePlay(dealer.getLiveDealer());
                break;
        }
    }

    /**
     * Opens the portrait live room by its id as a string. Then it logs one of two event ids,
     * chosen by whether this row's item view type is 3.
     */
    private void startLivePlay(LiveDealer liveDealer) {
        UIHelper.startSinglePortraitLiveActivity(itemView.getContext(), liveDealer.getRoomId() + "");
        if (getItemViewType() == 3) {
            Mofang.onExtEvent(itemView.getContext(), 13386, "event", null, 0, null, null, null);
        } else {
            Mofang.onExtEvent(itemView.getContext(), 13379, "event", null, 0, null, null, null);
        }
    }


    /**
     * Opens the map screen only from the granted callback, passing mapX as jing, mapY as wei, and
     * the dealer's name and address. Any exception while requesting permissions is swallowed, so
     * the tap then does nothing.
     */
    protected void toDealerMapActivity(CarSerialDealer dealer) {
        try {
            Permissions.checkPermissionAndRequest(itemView.getContext(), 0, new Permissions.OnPermissionHandler() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    Intent intent = new Intent(itemView.getContext(), CarModelDealerMapActivity.class);
                    intent.putExtra("jing", dealer.getMapX());
                    intent.putExtra("wei", dealer.getMapY());
                    intent.putExtra("name", dealer.getDealerName());
                    intent.putExtra("address", dealer.getAddress());
                    itemView.getContext().startActivity(intent);
                }
            });
        } catch (Exception e) {
        }
    }

    public static String dealerId;
    public static String phoneNumber;

    //电话询价
    public static void callPhone(final Context mContext, final String sgId, final String phone, final String dealerIdStr) {
        try {
            if (!TextUtils.isEmpty(phone)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext).setTitle("确认").setMessage("确认拨打:" + phone + "?").setPositiveButton("确认", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    Mofang.onExtEvent(mContext, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                    // Replaces each 转 with a comma before dialing; dialers treat a comma as a
                    // pause before the digits that follow.
                    AppUriJumpUtils.callPhone(mContext, phone.replace("转", ","));
                }).setNegativeButton("取消", (dialog, which) -> {
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    dialog.cancel();
                });
                builder.show();
                // The request is sent as soon as the dialog is shown, so it goes out whether the
                // user confirms or cancels.
                Map<String, String> param = new HashMap<>();
                param.put("poc400Phone", phone);//经销商电话
                param.put("dealerId", dealerIdStr); //经销商id
                param.put("sgId", sgId);//车系id
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, param);
            } else {
                Toast.makeText(mContext, "无法获取电话", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ex) {
            Log.e("TAG", "error" + ex.getMessage());
        }
    }


}
