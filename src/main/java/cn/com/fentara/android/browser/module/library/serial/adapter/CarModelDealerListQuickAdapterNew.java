/*
 * Binds CarSerialDealer items to a RecyclerView through BaseQuickAdapter. Ordinary dealer rows
 * (modelAd 0) show name, price, stock, sales range, discount, distance and coupon, and ad rows
 * (modelAd 1) show the static ad held on DelearModelChildFragment. Taps on a row's child views all
 * reach one OnItemChildClickListener set in the constructors. It sends a Mofang.onExtEvent and
 * then opens a price-query, test-drive, dealer-detail or external-link screen, or passes an
 * address tap to OnContentClickListener. The phone button saves the dealer's number and id in
 * fields, asks the host for CALL_PHONE when needed, and relies on the host forwarding the result
 * to onRequestPermissionsResult, which then runs callPhone.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.model.PullScreenWebView;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.model.DealearModelFragment;
import cn.com.fentara.android.browser.module.library.model.DelearModelChildFragment;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.velrelin.android.basic.Mofang;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarModelDealerListQuickAdapterNew extends BaseQuickAdapter<CarSerialDealer, CarModelDealerListQuickAdapterNew.CarSerialDealerViewHolder> {

    /**
     * Extra event id sent after askId on the price button. It is only sent when setPriceId gave a
     * value above zero, so the default 0 sends nothing extra.
     */
    private int priceId;
    /**
     * Number of the last dealer whose call button was tapped. It is kept in a field because
     * callPhone may run later, after a permission round trip, and reads it from here.
     */
    private String number;
    /**
     * Id of that same dealer as text, saved with the number and sent in the call report.
     */
    private String dealerId;
    private final String carSerialId;
    private final String carSerialType;
    /**
     * Receives dealer_address taps; while null, those taps do nothing.
     */
    private OnContentClickListener contentClickListener;
    /**
     * With MODEL_UPCOMMING_SELL the price button is labelled and acts as a test-drive booking;
     * with any other value it requests a base price.
     */
    private CarSerialActivity.ModelType curModelType;
    /**
     * At most one of these two host fields is set, from the constructor's host argument. They
     * decide which object asks for CALL_PHONE, so that object's own permission callback gets the
     * result.
     */
    private Fragment mHostFragment;
    private Activity mHostActivity;
    /**
     * Row count used to hide the separator on the last row. Until setCount is called it stays 0,
     * so the check compares positions with -1.
     */
    private int count = 0;
    /**
     * Only type 1 shows the distance to the dealer; any other value hides it.
     */
    private int type;
    /**
     * Chooses the event ids in the first constructor, the price display style, the dealer-tap
     * event id and whether model fields go to the price screen.
     */
    private boolean isModelIn;
    private String carModelId, carModelName, imgUrl;
    private String carSerialName;
    /**
     * Event ids for the price, test-drive and call buttons, fixed by the constructors.
     */
    int askId;
    int driveId;
    private int telId;

    /**
     * Picks all three event ids from isModelIn, registers the shared child-click listener, and
     * stores the host as a fragment or an activity. A host of any other type leaves both fields
     * null, so the permission request falls back to the tapped row's activity. carSerialName stays
     * null with this constructor.
     */
    public CarModelDealerListQuickAdapterNew(Object host, List<CarSerialDealer> data, CarSerialActivity.ModelType currentModelType, String carSerialId,
                                             String carSerialType,int type,boolean isModelIn, String carModelId, String carModelName, String imgUrl) {
        super(R.layout.car_model_dealer_adapter_new, data);
        this.curModelType = currentModelType;
        this.carSerialId = carSerialId;
        this.carSerialType = carSerialType;
        this.type = type;
        this.isModelIn = isModelIn;
        this.carModelId = carModelId;
        this.carModelName = carModelName;
        this.imgUrl = imgUrl;

        if (isModelIn) {
            telId = Config.CAR_MODEL_DEALER_TEL;
            askId = Config.CAR_MODEL_DEALER_QUREPRICE;
            driveId = 4832;
        } else {
            telId = Config.CAR_SERIAL_DEALER_TEL;
            askId = Config.CAR_SERIAL_DEALER_QUREPRICE;
            driveId = Config.CAR_SERIAL_BOTTOM_TEST_DRIVER;
        }
        // The listener field is not null here, because field initialisers run right after super()
        // and before the rest of this body.
        setOnItemChildClickListener(listener);
        if (host instanceof Fragment) {
            this.mHostFragment = (Fragment) host;
        } else if (host instanceof Activity) {
            this.mHostActivity = (Activity) host;
        }
    }
    /**
     * Works like the first constructor but takes telId and carSerialName from the caller. It
     * always uses the model-level ask id and the fixed drive id, whatever isModelIn is.
     */
    public CarModelDealerListQuickAdapterNew(Object host, List<CarSerialDealer> data, CarSerialActivity.ModelType currentModelType, String carSerialId, String carSerialName,
                                             String carSerialType, int type, boolean isModelIn, String carModelId, String carModelName, String imgUrl,int telId) {
        super(R.layout.car_model_dealer_adapter_new, data);
        this.curModelType = currentModelType;
        this.carSerialId = carSerialId;
        this.carSerialName = carSerialName;
        this.carSerialType = carSerialType;
        this.type = type;
        this.isModelIn = isModelIn;
        this.carModelId = carModelId;
        this.carModelName = carModelName;
        this.imgUrl = imgUrl;
        this.telId = telId;
        this.askId = Config.CAR_MODEL_DEALER_QUREPRICE;
        this.driveId = 4832;
        setOnItemChildClickListener(listener);
        if (host instanceof Fragment) {
            this.mHostFragment = (Fragment) host;
        } else if (host instanceof Activity) {
            this.mHostActivity = (Activity) host;
        }
    }


    /**
     * Chooses an action by the tapped view's id. Only ids registered with addOnClickListener in
     * convert reach it, and taps on items whose modelAd is not 0 are ignored. The view's context
     * is cast to Activity, so the list must be shown with an activity context.
     */
    private BaseQuickAdapter.OnItemChildClickListener listener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
            CarSerialDealer dealer = (CarSerialDealer) adapter.getItem(position);
            // A null item ends the tap with no action.
            if (null == dealer) return;
            if (dealer.getModelAd() == 0) {
                final Activity context = (Activity) view.getContext();
                switch (view.getId()) {

                    // 获取底价
                    case R.id.car_dealer_ask_price_layout:
                        // Event 12146 is sent for every tap on this button, before the branch
                        // picks the test-drive or price-query path.
                        Mofang.onExtEvent(context, 12146, "event", "", 0, null, null, null);
                        if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) { // 预约试驾
                            Mofang.onExtEvent(context, driveId, "event", "", 0, null, null, null);
                            // The test-drive parameters carry the serial, this dealer's id and a
                            // fixed source value, with city choice turned off.
                            CarModelService.CarModelParams carModelParams = new CarModelService.CarModelParams();
                            carModelParams.setCarSerialId(carSerialId)
                                    .setFrom(Config.CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER)
                                    .setDealerId(dealer.getId() + "")
                                    .setNeedChooseCity(false);
                            CarModelService.toCarModelReserveDriveActivity(context, carModelParams);
                        } else {
                            Mofang.onExtEvent(context, askId, "event", "", 0, null, null, null);
                            // priceId is 0 unless setPriceId set it, so this event only goes out
                            // after a positive id was given.
                            if (priceId > 0)
                                Mofang.onExtEvent(context, priceId, "event", "", 0, null, null, null);
                            Intent intent = new Intent(context, CarModelQueryPriceActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("dealerId", dealer.getId() + "");
                            bundle.putBoolean("choose_city_key", false);
                            bundle.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
                            bundle.putString("serialId", carSerialId);
                            // Only model-level lists add the model id, name and image URL;
                            // serial-level lists send the serial id and dealer id alone.
                            if(isModelIn){
                                bundle.putString("modelId",carModelId);
                                bundle.putString("modelName",carModelName);
                                bundle.putString("url", imgUrl);
                            }
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                        break;
                    case R.id.car_dealer_ask_tel_btn:
                        Mofang.onExtEvent(context, 12145, "event", "", 0, null, null, null);
                        // The number and dealer id go into fields before any prompt, because
                        // callPhone may run later from onRequestPermissionsResult and reads them
                        // there.
                        number = dealer.getPhone();
                        dealerId = dealer.getId() + "";
                        Mofang.onExtEvent(context, telId, "event", "", 0, null, null, null);
                        // On API 23 and above without CALL_PHONE, a prompt dialog is shown and its
                        // yes button asks for the permission with request code 1, the code
                        // onRequestPermissionsResult checks. Below 23, or with the permission
                        // already granted, callPhone runs at once.
                        if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            if (mHostActivity != null) {
                                // The dialog field is assigned from this return value and read in
                                // the callbacks. Those only run on a later user tap, after the
                                // assignment has finished.
                                dialog = DialogUtils.showPermissionDialog(context, true, 4, -1, new RequestPermissionDialog.callBack() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void yes() {
                                        dialog.dismiss();
                                        mHostActivity.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    }
                                });
                            } else if (mHostFragment != null) {
                                dialog = DialogUtils.showPermissionDialog(context, true, 4, -1, new RequestPermissionDialog.callBack() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void yes() {
                                        dialog.dismiss();
                                        // The fragment gets the result in its own callback and
                                        // must pass it on to this adapter's
                                        // onRequestPermissionsResult for the call to go ahead.
                                        mHostFragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    }
                                });
                            } else {
                                // With neither host set, the dialog is shown with other arguments
                                // and the row's own activity asks for the permission.
                                dialog = DialogUtils.showPermissionDialog(context, false, 0, 3, new RequestPermissionDialog.callBack() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }

                                    @Override
                                    public void yes() {
                                        dialog.dismiss();
                                        context.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    }
                                });
                            }
                        } else {
                            callPhone();
                        }
                        break;
                    case R.id.dealer_root:
                        // Model-level and serial-level lists report the dealer tap under different
                        // event ids.
                        Mofang.onExtEvent(context, isModelIn ? 7061 : 10526, "event", null, 0, null, null, null);

                        Intent intent = new Intent(context, OnSaleCarSerialsActivity.class);
                        Bundle bundle = new Bundle();
                        // The detail URL carries dealerId and a fixed v parameter. Serial type,
                        // dealer id and serial id travel in the same bundle.
                        bundle.putString(Config.KEY_URL, UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL).param("dealerId", dealer.getId()).param("v", "5.5.9").build());
                        bundle.putString( "serialType", carSerialType);
                        bundle.putString("dealerId", dealer.getId() + "");
                        bundle.putString("serialId", carSerialId);
                        intent.putExtras(bundle);
                        context.startActivity(intent);

                        break;
                    case R.id.dealer_address:
                        if (contentClickListener != null) {
                            contentClickListener.onDealerClick(dealer);
                        }
                        break;
                    case R.id.kuyangche_layout:
                        // A row with an empty protocol link ignores the tap, though its coupon
                        // block still shows whenever a coupon title exists.
                        if (!TextUtils.isEmpty(dealer.getAlipayProtocol())) {
                            Mofang.onExtEvent(context,isModelIn? 7944:7943,"event",null,0,new String[]{carSerialId},null,null);
                            // The link opens with ACTION_VIEW. If no installed app handles it,
                            // startActivity throws ActivityNotFoundException and a toast asks the
                            // user to install the app first.
                            try {
                                Intent i = new Intent();
                                i.setAction(Intent.ACTION_VIEW);
                                i.setData(Uri.parse(dealer.getAlipayProtocol()));
                                context.startActivity(i);
                            } catch (ActivityNotFoundException e) {
                                ToastUtils.showCenter(context, "请先安装支付宝", Toast.LENGTH_SHORT);
                            }
                        }
                        break;
                }
            }
        }
    };

    /**
     * 监听内容点击
     */
    public void setContentClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    /**
     * Ad rows of kind 1 get view type 1000. Every other row returns its modelAd value unchanged,
     * so ordinary dealers are type 0.
     */
    @Override
    public int getItemViewType(int position) {
        CarSerialDealer item = mData.get(position);
        if (item.getModelAd() == 1) {
            return 1000;
        }
        return item.getModelAd();
    }

    @Override
    protected CarSerialDealerViewHolder createAdViewHolder() {
        // The ad layout is inflated with a null parent, so the layout params on its root element
        // are not applied.
        return createBaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.model_dealear_ad_item, null));
    }

    /**
     * Set this to the number of rows so that the last one hides its separator line.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Changes the price button's label for rows bound afterwards and its action for taps made
     * afterwards. Rows already on screen keep their label until they are bound again.
     */
    public void setModelType(CarSerialActivity.ModelType modelType) {
        curModelType = modelType;
    }

    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    @Override
    protected void convert(final CarSerialDealerViewHolder helper, final CarSerialDealer item) {
        if (item.getModelAd() == 0) {
            // 展商名称
            if(item.getAq().contains("4S")){
                helper.setText(R.id.dealer_name, "4S"+"\u00b7"+item.getDealerShortName());
            }else{
                helper.setText(R.id.dealer_name, item.getDealerShortName());
            }
            // 底价
			if(isModelIn){
				if(0==item.getIsMarketPrice()){
					float price = item.getPrice();
					if(price>0){
						helper.setText(R.id.dealer_price, "" + price);
						helper.setVisible(R.id.tv_discountprice_tip,true);
						helper.setVisible(R.id.dealer_price,true);
					}else{
						helper.setText(R.id.dealer_price, "暂无报价");
						helper.setVisible(R.id.tv_discountprice_tip,false);
						helper.setVisible(R.id.dealer_price,true);
					}
				}else{
					String discountPrice = item.getDiscountPrice();
					if(!TextUtils.isEmpty(discountPrice)){
						helper.setText(R.id.dealer_price, "" + discountPrice);
						helper.setVisible(R.id.tv_discountprice_tip,true);
						helper.setVisible(R.id.dealer_price,true);
					}else{
						helper.setText(R.id.dealer_price, "暂无报价");
						helper.setVisible(R.id.tv_discountprice_tip,false);
						helper.setVisible(R.id.dealer_price,true);
					}
				}
			}else{
				helper.setText(R.id.dealer_price, "" + item.getPriceRange());
			}
            // 地址
            helper.setText(R.id.dealer_address_text, item.getAddress());
            // modelType 1 and 2 each have their own stock label, and any other non-empty value,
            // such as 3, gets the last label.
            String modelType = item.getModelType();
            if (TextUtils.isEmpty(modelType)) {
                helper.setVisible(R.id.dealer_cars_num,false);
            } else {
                helper.setVisible(R.id.dealer_cars_num,true);
                if (modelType.equals("1")) {
                    helper.setText(R.id.dealer_cars_num, "现车充足");
                } else if (modelType.equals("2")) {
                    helper.setText(R.id.dealer_cars_num, "可预订");
                } else {
                    helper.setText(R.id.dealer_cars_num, "少量现车");
                }
            }

			//去计算蒙层
			helper.getView(R.id.tv_model_cal).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With no listener set, a tap on the calculate button sends no event and does
					// nothing. The listener receives the holder's position at tap time.
					if(onModelCalClickListener!=null){
						Mofang.onExtEvent(mContext, 12144, "event", "", 0, null, null, null);
						onModelCalClickListener.onGoCalculateClick(helper.getAdapterPosition());
					}
                }
            });
            // Hides sep_line on the row whose position is count-1. For example, count 5 hides it
            // on position 4.
            if(helper.getAdapterPosition() == count-1){
                helper.setVisible(com.aliyun.demo.R.id.sep_line,false);
            }else {
                helper.setVisible(com.aliyun.demo.R.id.sep_line,true);
            }
            // 可订范围
            int nameListRange = item.getNameListRange();
            // nameListRange 0 hides the label and 1 to 4 each pick a sales-range text. Any other
            // value shows the view and leaves its text as it was.
            if (nameListRange == 0) {
                helper.setVisible(R.id.dealer_city,false);
            } else {
                helper.setVisible(R.id.dealer_city,true);
                if (nameListRange == 1) {
                    helper.setText(R.id.dealer_city, "售本市");
                } else if (nameListRange == 2) {
                    helper.setText(R.id.dealer_city, "售本省");
                } else if (nameListRange == 3) {
                    helper.setText(R.id.dealer_city, "售全国");
                } else if (nameListRange == 4) {
                    helper.setText(R.id.dealer_city, "售多市");
                }
            }
            /*   最高优惠 */
            String maxDiscount = item.getMaxDiscount();
            // Zero written as 0 or 0.0 counts as no discount. A value of 1.5 shows as 最高优惠1.5万.
            if (TextUtils.isEmpty(maxDiscount) || "0".equals(maxDiscount)|| "0.0".equals(maxDiscount)) {
                helper.getView(R.id.tv_maxdiscount).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.tv_maxdiscount).setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_maxdiscount,"最高优惠"+maxDiscount+"万");
            }
            //文本控制
            if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                helper.setText(R.id.car_dealer_ask_price_btn, "预约试驾");
            } else if (curModelType == CarSerialActivity.ModelType.MODEL_ON_SELL) {
                helper.setText(R.id.car_dealer_ask_price_btn, "获取底价");
            } else {
                helper.setText(R.id.car_dealer_ask_price_btn, "获取底价");
            }

            //优惠活动标题
            if (TextUtils.isEmpty(item.getDealerNewsTitle())) {
                helper.setVisible(R.id.dealer_discount, false);
            } else {
                helper.setVisible(R.id.dealer_discount, true);
                helper.setText(R.id.dealer_discount_title, item.getDealerNewsTitle());
            }

            helper.setText(R.id.dealer_address_text, item.getAddress());

            // ---------------------- OnClickListener ----------------------
            helper.addOnClickListener(R.id.dealer_address);
            helper.addOnClickListener(R.id.car_dealer_ask_tel_btn);
            helper.addOnClickListener(R.id.car_dealer_ask_price_layout);
            helper.addOnClickListener(R.id.dealer_root);
            // When isShowDealer is false, the price, call and calculate buttons are hidden, but
            // address and dealer_root taps still work.
            if (item.isShowDealer()) {
                helper.getView(R.id.car_dealer_ask_price_layout).setVisibility(View.VISIBLE);
                helper.getView(R.id.car_dealer_ask_tel_btn).setVisibility(View.VISIBLE);
                helper.getView(R.id.tv_model_cal).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.car_dealer_ask_price_layout).setVisibility(View.GONE);
                helper.getView(R.id.car_dealer_ask_tel_btn).setVisibility(View.GONE);
                helper.getView(R.id.tv_model_cal).setVisibility(View.GONE);
            }
            if (type == 1) {
                // Distance needs the user's longitude and latitude from Env and the dealer's mapX
                // and mapY, all non-empty. Otherwise it is hidden.
                if (!TextUtils.isEmpty(Env.longitude) && !TextUtils.isEmpty(Env.latitude) && !TextUtils.isEmpty(item.getMapX()) && !TextUtils.isEmpty(item.getMapY())) {
                    // This is the string form of Double.MIN_VALUE, treated here as "no location
                    // fix". Only the distance is hidden, and the coupon block below is still
                    // updated for this row.
                    if (Env.latitude.equals("4.9E-324")) {
                        helper.setVisible(R.id.dealer_dis,false);
                    } else {
                        helper.setVisible(R.id.dealer_dis,true);
                        // If parsing any coordinate throws, dis stays 0 and the row shows 0m.
                        int dis = 0;
                        try {
                            dis = (int) GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude), Double.parseDouble(item.getMapX()), Double.parseDouble(item.getMapY()));
                        } catch (Exception e) {

                        }
                        String distanceStr = null;
                        // Under 1000 metres shows whole metres, for example 850m. From 1000 up the
                        // value is divided into kilometres and formatted with one decimal, so 1500
                        // shows as 1.5km. At 999000 and above, where km reaches 999, it shows
                        // >999km.
                        if (dis < 1000) {
                            distanceStr = dis + "m";
                        } else {
                            float km = dis / (float) 1000;
                            if (km >= 1 && km < 999) {
                                DecimalFormat formater = new DecimalFormat("##0.0");
                                distanceStr = formater.format(km) + "km";
                            } else {
                                distanceStr = ">999km";
                            }
                        }
                        helper.setText(R.id.dealer_dis, distanceStr);
                    }
                } else {
                    helper.setVisible(R.id.dealer_dis, false);
                }
            } else {
                helper.setVisible(R.id.dealer_dis,false);
            }
            // The coupon block shows only when a coupon title exists, and its text is that title.
            if (!TextUtils.isEmpty(item.getCouponTitle())) {
                helper.setVisible(R.id.kuyangche_layout,true);
                helper.setText(R.id.kuyangcheTv,item.getCouponTitle());
            } else {
                helper.setVisible(R.id.kuyangche_layout,false);
            }
            // The id is registered even when the block is hidden, and a gone view receives no
            // taps.
            helper.addOnClickListener(R.id.kuyangche_layout);
        }else if(item.getModelAd() == 1){
			// The static ad is read again when the user taps, so the tap uses the ad held at that
			// moment. It counts the 3D click and the click through AdUtils and opens the ad URL
			// full screen. mContext is cast to Activity for this.
			helper.getView(R.id.tl_ad_ll).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AdUtils.AdInfo curAd = (null != DelearModelChildFragment.adTl551 ? DelearModelChildFragment.adTl551
							: null);

					if (null != curAd && null != mContext) {
						AdUtils.incCounterAsyn(curAd.getClick3dCounter());
						AdUtils.incCounterAsyn(curAd.getClickCounter());
						PullScreenWebView.startFullscreenWebView((Activity) mContext,
								PullScreenWebViewActivity.class, curAd.getUrl());
					}
				}
			});
			// The ad row reads the same static field that DelearModelChildFragment holds, and when
			// it is null the row is left as it was.
			AdUtils.AdInfo curAd = (null != DelearModelChildFragment.adTl551 ? DelearModelChildFragment.adTl551
					: null);
			if(null != curAd){
				if (null != curAd) {
					String tlImgUrl = curAd.getContent();
					String tlText = curAd.getTitle();
					// A missing image or title hides the ad and its line and ends the binding
					// early.
					if(TextUtils.isEmpty(tlImgUrl) ||TextUtils.isEmpty(tlText)){
						helper.setVisible(R.id.tl_ad_ll, false);
						helper.setVisible(R.id.compete_line, false);
						return;
					}
					String divisionNames = curAd.getKinds();
					// The ad shows only when its kinds text contains the current model's kind in
					// square brackets, such as [X], or contains [全部]. The kind comes from the
					// static carModelFragment on DealearModelFragment, so that must be set before
					// ad rows bind.
					if (divisionNames.contains("["+ DealearModelFragment.carModelFragment.carModelBean.getKind()+"]")||curAd.getKinds().contains("[全部]") ) {
						helper.setVisible(R.id.tl_ad_ll, true);
						helper.setVisible(R.id.compete_line, true);
						ImageLoader.load(tlImgUrl, (CornerImageView) helper.getView(R.id.tl_ad_iv),
								R.drawable.car_serial_head_img_default, R.drawable.car_serial_head_img_default,
								null);
						helper.setText(R.id.tl_ad_tv, tlText);
						// Marks the item and passes the ad's getVcArrUris to AdUtils.excuAdCount
						// each time this row is bound.
						item.setVD(true);
						AdUtils.excuAdCount(curAd.getVcArrUris());
					} else {
						helper.setVisible(R.id.tl_ad_ll, false);
						helper.setVisible(R.id.compete_line, false);
					}
				} else {
					helper.setVisible(R.id.tl_ad_ll, false);
					helper.setVisible(R.id.compete_line, false);
				}

			}
		}
    }

    /**
     * Gives BaseQuickAdapter a concrete holder type to work with, and adds nothing to
     * BaseViewHolder.
     */
    public static class CarSerialDealerViewHolder extends BaseViewHolder {
        public CarSerialDealerViewHolder(View view) {
            super(view);
        }
    }

	/**
	 * Hosts call this from their own permission callback. Only request code 1 with CALL_PHONE
	 * granted goes on to callPhone with the saved number. Every other result, including other
	 * request codes, shows the settings hint toast.
	 */
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		if(requestCode == 1 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED){
			callPhone();
		}else{
			ToastUtils.show(mContext, "请到设置-权限管理中开启", Toast.LENGTH_SHORT);
		}
	}
	private Dialog dialog;
	/**
	 * Shows a confirm dialog with the saved number, and on confirm dials it directly with
	 * ACTION_CALL. 转 is replaced by a comma, which dialers treat as a pause before the extension
	 * digits. An empty number shows a toast instead. Any exception thrown while building the
	 * dialog or sending the report is logged and dropped.
	 */
	private void callPhone() {
		try {
			if (!TextUtils.isEmpty(number)) {
				new AlertDialog.Builder(mContext)
						.setTitle("确认")
						.setMessage("确认拨打:" + number + "?")
						.setPositiveButton("确认", new DialogInterface.OnClickListener() {
							@Override
							@SuppressLint("MissingPermission")
							public void onClick(DialogInterface dialog, int which) {
								Mofang.onExtEvent(mContext, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
								String dialNumber = number.replace("转", ",");
								Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + dialNumber));
								mContext.startActivity(intent);
							}
						})
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).show();
				//上报次数
				Map<String, String> param = new HashMap<>();
				param.put("poc400Phone", number);
				param.put("dealerId", dealerId);
				param.put("sgId", carSerialId);
				param.put("modelId", carModelId);
				HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, param);
			} else {
				Toast.makeText(mContext, "无法获取电话", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			Log.e("TAG", "error = " + e.getMessage());
		}
	}


	//去计算弹层
	private OnModelCalClickListener onModelCalClickListener = null;

	/**
	 * Set this to make the calculate button do anything at all.
	 */
	public void setOnModelCalClickListener(OnModelCalClickListener onModelCalClickListener) {
		this.onModelCalClickListener = onModelCalClickListener;
	}

	/**
	 * Receives the adapter position of the row whose calculate button was tapped.
	 */
	public interface OnModelCalClickListener{
		void onGoCalculateClick(int position);
	}

    public void onGoCalculateClick(Context context, CarSerialModel carSerialModel) {
    }
}
