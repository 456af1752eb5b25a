/*
 * Binds a list of car dealers into rows showing name, price, stock, sales range, distance and
 * offers, and turns taps on each row's parts into screen launches, events or phone calls. convert
 * fills one row and registers which child views are clickable, and the shared child-click listener
 * switches on the tapped view's id. Constructor flags (isModelIn, type) and the mutable model type
 * decide labels, event ids and where the price button goes. Calling a dealer is a two-step flow:
 * the tap stores the number and dealer id in fields, and callPhone reads them later, either at
 * once or after the host forwards a CALL_PHONE permission result to onRequestPermissionsResult.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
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
import android.view.View;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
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

/**
 * Each row uses the car_serial_dealer_adapter layout, and clicks go through the listener set in
 * the constructors, not through per-row listeners.
 */
public class CarSerialDealerListQuickAdapter extends BaseQuickAdapter<CarSerialDealer, CarSerialDealerListQuickAdapter.CarSerialDealerViewHolder> {
    /**
     * Chooses both the price-button label in convert and the branch taken when that button is
     * tapped.
     */
    private CarSerialActivity.ModelType curModelType;
    private OnContentClickListener contentClickListener;
    private final String carSerialId;
    private final String carSerialType;
    /**
     * Only the value 1 turns on the distance line; any other value hides it.
     */
    private int type;
    /**
     * True when the list belongs to one car model rather than a whole serial; it switches price
     * text, discount visibility, event ids and the extra model extras sent to the price screen.
     */
    private boolean isModelIn;
    private String carModelId;
    private String carModelName;
    private String imgUrl;
    /**
     * At most one of these two is set, from the constructor's host argument; they decide which
     * object asks for the CALL_PHONE permission.
     */
    private Activity mHostActivity;
    private Fragment mHostFragment;
    public static class CarSerialDealerViewHolder extends BaseViewHolder {
        public CarSerialDealerViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Event ids come from isModelIn: model lists get the model tel and ask ids and the fixed drive
     * id 4832, serial lists get the serial ids.
     */
    public CarSerialDealerListQuickAdapter(Object host, List<CarSerialDealer> list, CarSerialActivity.ModelType modelType, String carSerialId, String carSerialType, int type, boolean isModelIn, String carModelId, String carModelName, String imgUrl) {
        super(R.layout.car_serial_dealer_adapter, list);
        curModelType =  modelType;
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
        setOnItemChildClickListener(listener);
        // A host that is neither a Fragment nor an Activity leaves both host fields null, and
        // permission requests then go through the tapped view's Activity.
        if(host instanceof Fragment){
            mHostFragment = (Fragment) host;
        }else if (host instanceof Activity){
            mHostActivity = (Activity) host;
        }
    }

    /**
     * Takes the tel event id from the caller, while the ask and drive ids are always the model
     * ones whatever isModelIn says.
     */
    public CarSerialDealerListQuickAdapter(Object host, List<CarSerialDealer> list, CarSerialActivity.ModelType modelType, String carSerialId, String carSerialType, int type, boolean isModelIn, String carModelId, String carModelName, String imgUrl, int telId) {
        super(R.layout.car_serial_dealer_adapter, list);
        curModelType = modelType;
        this.carSerialId = carSerialId;
        this.carSerialType = carSerialType;
        this.type = type;
        this.isModelIn = isModelIn;
        this.carModelId = carModelId;
        this.carModelName = carModelName;
        this.imgUrl = imgUrl;
        this.telId = telId;
        askId = Config.CAR_MODEL_DEALER_QUREPRICE;
        driveId = 4832;
        setOnItemChildClickListener(listener);
        if(host instanceof Fragment){
            mHostFragment = (Fragment) host;
        }else if (host instanceof Activity){
            mHostActivity = (Activity) host;
        }
    }

    /**
     * Only the address tap uses this listener; if none is set, that tap does nothing.
     */
    public void setContentClickListener(OnContentClickListener contentClickListener) {
        this.contentClickListener = contentClickListener;
    }

    /**
     * Tap handling sees the new type at once, but button labels change only when rows are bound
     * again.
     */
    public void setModelType(CarSerialActivity.ModelType modelType) {
        curModelType = modelType;
    }

    /**
     * Zero means no extra event; any positive id is reported in addition to askId when the price
     * button opens the price screen.
     */
    private int priceId = 0;
    public void setPriceId(int priceId) {
        this.priceId = priceId;
    }

    /**
     * Event ids reported for the price button (askId), the call button (telId) and the test-drive
     * button (driveId), chosen in the constructors.
     */
    int askId;
    private int telId;
    int driveId;

    /**
     * Called for each row bind, so every view's text and visibility is set on both branches to
     * clear state left from a recycled row.
     */
    @Override
    protected void convert(final CarSerialDealerViewHolder helper, final CarSerialDealer item) {
        // Dealers whose getAq text contains "4S" get a "[4S]" prefix on their short name.
        if (item.getAq().contains("4S")) {
            helper.setText(R.id.dealer_name, "[4S]" + item.getDealerShortName());
        } else {
            helper.setText(R.id.dealer_name, item.getDealerShortName());
        }
        /**
         * baojia  价格
         */
        if (isModelIn) {
            // isMarketPrice 0 shows the numeric price, e.g. 12.5 becomes "12.5万"; a price of 0 or
            // below shows the no-quote text.
            if (item.getIsMarketPrice() == 0) {
                float f;
                if ((f = item.getPrice()) > 0) {
                    helper.setText(R.id.dealer_price, f + "万");
                } else {
                    helper.setText(R.id.dealer_price, "暂无报价");
                }
            } else {
                // Any other isMarketPrice shows the discount price string as given, with the
                // no-quote text when it is null or empty.
                String dis = item.getDiscountPrice();
                if (!TextUtils.isEmpty(dis)) {
                    helper.setText(R.id.dealer_price, dis + "万");
                } else {
                    helper.setText(R.id.dealer_price, "暂无报价");
                }
            }
            // The discount badge is only shown for a positive amount, e.g. 1.2 shows "1.2万".
            if (item.getDiscount() > 0) {
                helper.setText(R.id.model_discount, item.getDiscount() + "万");
                helper.setVisible(R.id.model_discount, true);
            } else {
                helper.setVisible(R.id.model_discount, false);
            }
        } else {
            // Serial lists show the price range as text and never show the discount badge.
            helper.setText(R.id.dealer_price, item.getPriceRange() + "");
            helper.setVisible(R.id.model_discount, false);
        }
        helper.setText(R.id.dealer_address_text, item.getAddress());
        // Stock label: "1" means plenty in stock, "2" means orderable, and any other non-empty
        // value means a few in stock; empty hides the label.
        String modelType = item.getModelType();
        if (TextUtils.isEmpty(modelType)) {
            helper.setVisible(R.id.dealer_cars_num, false);
        } else {
            helper.setVisible(R.id.dealer_cars_num, true);
            if (modelType.equals("1")) {
                helper.setText(R.id.dealer_cars_num, "现车充足");
            } else if (modelType.equals("2")) {
                helper.setText(R.id.dealer_cars_num, "可预订");
            } else {
                helper.setText(R.id.dealer_cars_num, "少量现车");
            }
        }
        // Sales range codes 1 to 4 map to city, province, nationwide and multi-city; 0 hides the
        // label.
        int nameListRange = item.getNameListRange();
        if (nameListRange == 0) {
            helper.setVisible(R.id.dealer_city, false);
        } else {
            helper.setVisible(R.id.dealer_city, true);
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
        // Upcoming models get a test-drive label; on-sale and every other type get the
        // lowest-price label.
        if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
            //未上市 预约试驾
            helper.setText(R.id.car_dealer_ask_price_btn, "预约试驾");
        } else if (curModelType == CarSerialActivity.ModelType.MODEL_ON_SELL) {
            //在售 获取底价
            helper.setText(R.id.car_dealer_ask_price_btn, "获取底价");
        } else {
            helper.setText(R.id.car_dealer_ask_price_btn, "获取底价");
        }
        // The offer strip is shown only when the dealer has a news title.
        if (TextUtils.isEmpty(item.getDealerNewsTitle())) {
            helper.setVisible(R.id.dealer_discount, false);
        } else {
            helper.setVisible(R.id.dealer_discount, true);
            helper.setText(R.id.dealer_discount_title, item.getDealerNewsTitle());
        }
        helper.setText(R.id.dealer_address_text, item.getAddress());
        // These ids are the cases handled in the child-click listener; a view not registered here
        // never reaches it.
        helper.addOnClickListener(R.id.dealer_address);
        helper.addOnClickListener(R.id.car_dealer_ask_tel_btn);
        helper.addOnClickListener(R.id.car_dealer_ask_price_layout);
        helper.addOnClickListener(R.id.dealer_root);
        helper.addOnClickListener(R.id.claim_logo);
        if (type == 1) {
            // Distance needs both the device position in Env and the dealer's map coordinates as
            // non-empty strings; missing any of them hides it.
            if (!TextUtils.isEmpty(Env.longitude) && !TextUtils.isEmpty(Env.latitude)
                    && !TextUtils.isEmpty(item.getMapX()) && !TextUtils.isEmpty(item.getMapY())) {
                // 4.9E-324 is Double.MIN_VALUE, i.e. no valid location
                if (Env.latitude.equals("4.9E-324")) {
                    helper.setVisible(R.id.dealer_dis, false);
                } else {
                    helper.setVisible(R.id.dealer_dis, true);
                    // If any coordinate fails to parse, the exception is swallowed and distance
                    // stays 0, so the row shows "0m".
                    int distance = 0;
                    try {
                        distance = (int) GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude), Double.parseDouble(item.getMapX()), Double.parseDouble(item.getMapY()));
                    } catch (Exception e) {
                    }
                    String dis = "";
                    // Under 1000 metres the value is shown in metres, e.g. 850 gives "850m".
                    if (distance < 1000) {
                        dis = distance + "m";
                    } else {
                        // Kilometres are shown with one decimal below 999, e.g. 12340 gives 12.34
                        // and then "12.3km"; 999000 or more, e.g. 999500 giving 999.5, shows
                        // ">999km".
                        float v = (float) distance / 1000;
                        if (v >= 1 && v < 999) {
                            DecimalFormat df = new DecimalFormat("##0.0");
                            dis = df.format(v) + "km";
                        } else {
                            dis = ">999km";
                        }
                    }
                    helper.setText(R.id.dealer_dis, dis);
                }
            } else {
                helper.setVisible(R.id.dealer_dis, false);
            }
        } else {
            helper.setVisible(R.id.dealer_dis, false);
        }
        // The coupon strip appears only with a coupon title; its tap opens the coupon protocol
        // link.
        if (!TextUtils.isEmpty(item.getCouponTitle())) {
            helper.setVisible(R.id.kuyangche_layout, true);
            helper.setText(R.id.kuyangcheTv, item.getCouponTitle());
        } else {
            helper.setVisible(R.id.kuyangche_layout, false);
        }
        helper.addOnClickListener(R.id.kuyangche_layout);
    }

    /**
     * Shared by the permission dialog callbacks so they can dismiss the dialog; it is assigned
     * before either callback can run.
     */
    private Dialog dialog;

    /**
     * One listener serves every row; the position picks the dealer and the view id picks the
     * action.
     */
    private OnItemChildClickListener listener = new OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
            // A position with no item does nothing.
            final CarSerialDealer item = (CarSerialDealer) adapter.getItem(position);
            if (item == null) {
                return;
            }
            // Requires rows to be inflated with an Activity context, since the view's context is
            // cast to Activity for starting screens and requesting permissions.
            final Activity context = (Activity) view.getContext();
            switch (view.getId()) {
                case R.id.dealer_address:
                    if (contentClickListener != null) {
                        contentClickListener.onDealerClick(item);
                    }
                    break;
                // A row tap reports event 7061 for model lists or 10526 for serial lists, then
                // opens the dealer detail page.
                case R.id.dealer_root:
                    Mofang.onExtEvent(context, isModelIn ? 7061 : 10526, "event", null, 0, null, null, null);
                    Intent iOnSale = new Intent(context, OnSaleCarSerialsActivity.class);
                    Bundle bundle = new Bundle();
                    // The detail URL carries the dealer id and a fixed v parameter; the same
                    // dealer id and the serial id and type also go into the bundle.
                    String url = UrlBuilder.url(Urls.CAR_MODEL_DEALER_DETAIL).param("dealerId", item.getId()).param("v", "5.5.9").build();
                    bundle.putString(Config.KEY_URL, url);
                    bundle.putString("serialType", carSerialType);
                    bundle.putString("dealerId", "" + item.getId());
                    bundle.putString("serialId", carSerialId);
                    iOnSale.putExtras(bundle);
                    context.startActivity(iOnSale);
                    break;
                case R.id.car_dealer_ask_price_layout:
                    // Upcoming models go to the reserve-drive flow for this dealer without
                    // choosing a city; all other types open the price query screen.
                    if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                        Mofang.onExtEvent(context, driveId, "event", "", 0, null, null, null);
                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        params.setCarSerialId(carSerialId).setFrom(Config.CAR_SERIAL_BOTTOM_DEAL_TEST_DRIVER).setDealerId(item.getId() + "")
                            .setNeedChooseCity(false);
                        CarModelService.toCarModelReserveDriveActivity(context, params);
                    } else {
                        Mofang.onExtEvent(context, askId, "event", "", 0, null, null, null);
                        if (priceId > 0) {
                            Mofang.onExtEvent(context, priceId, "event", "", 0, null, null, null);
                        }
                        Intent intent = new Intent(context, CarModelQueryPriceActivity.class);
                        bundle = new Bundle();
                        bundle.putString("dealerId", item.getId() + "");
                        bundle.putBoolean("choose_city_key", false);
                        bundle.putInt(Config.KEY_FROM_WHERE, Config.QUERY_PRICE_SUCCESS_SERIAL_BOTTOM);
                        bundle.putString("serialId", carSerialId);
                        // Model lists also pass the model id, name and image URL so the price
                        // screen can show that model.
                        if (isModelIn) {
                            bundle.putString("modelId", carModelId);
                            bundle.putString("modelName", carModelName);
                            bundle.putString("url", imgUrl);
                        }
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }
                    break;
                case R.id.car_dealer_ask_tel_btn:
                    // Stored in fields because callPhone may run later, after a permission round
                    // trip; the last tapped dealer is the one called.
                    number = item.getPhone();
                    dealerId = item.getId() + "";
                    Mofang.onExtEvent(context, telId, "event", "", 0, null, null, null);
                    // Below API 23 the permission is granted at install, so the call dialog opens
                    // straight away.
                    if (Build.VERSION.SDK_INT >= 23 && ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        //表示未授权时
                        if(mHostActivity!=null){
                            dialog = DialogUtils.showPermissionDialog(context, false, 0, 3, new RequestPermissionDialog.callBack() {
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
                        }else if(mHostFragment!=null){
                            dialog = DialogUtils.showPermissionDialog(context, false, 0, 3, new RequestPermissionDialog.callBack() {
                                @Override
                                public void cancel() {
                                    dialog.dismiss();
                                }
                                @Override
                                public void yes() {
                                    dialog.dismiss();
                                    mHostFragment.requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                }
                            });
                        }else{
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
                // Opens a fixed web page in the pull-screen web view.
                case R.id.claim_logo:
                    Bundle mbundle = new Bundle();
                    mbundle.putString("url", "http://www1.example/zt/gz20180307/djbz/wap/index.html?browser=commonwebview");
                    IntentUtils.startActivity(context, PullScreenWebViewActivity.class, mbundle);
                    break;
                case R.id.kuyangche_layout:
                    // Without a protocol link the tap does nothing; with one, event 7944 for model
                    // lists or 7943 for serial lists is reported with the serial id.
                    if (!TextUtils.isEmpty(item.getAlipayProtocol())) {
                        Mofang.onExtEvent(context, isModelIn ? 7944 : 7943, "event", null, 0, new String[]{carSerialId}, null, null);
                        try {
                            Intent intents = new Intent();
                            intents.setAction("android.intent.action.VIEW");
                            Uri url1 = Uri.parse(item.getAlipayProtocol());//url为你要链接的地址
                            intents.setData(url1);
                            context.startActivity(intents);
                        } catch (ActivityNotFoundException e) {
                            ToastUtils.showCenter(context, "请先安装支付宝", Toast.LENGTH_SHORT);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Runs only when the host forwards its permission result here; it places the call only for
     * request code 1 with CALL_PHONE granted, and shows a settings hint for any other result.
     */
    public void  onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults){
        if(requestCode == 1 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) &&
                grantResults[0] == PackageManager.PERMISSION_GRANTED){
            callPhone();
        }else{
            ToastUtils.show(mContext,"请到设置-权限管理中开启",Toast.LENGTH_SHORT);
        }
    }

    /**
     * Filled by the call-button tap and read by callPhone and the request sent from it.
     */
    private String number;
    private String dealerId;

    /**
     * Shows a confirm dialog for the stored number and, in the same step, posts the number, dealer
     * id, serial id and model id to the PRICE_400 URL, so that request goes out before the user
     * confirms or cancels.
     */
    private void callPhone() {
        try {
            if (!TextUtils.isEmpty(number)) {
                new AlertDialog.Builder(mContext).setTitle("确认")//设置对话框标题
                        .setMessage("确认拨打:" + number + "?")//设置显示的内容
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            @SuppressLint("MissingPermission")
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                Mofang.onExtEvent(mContext, Config.CAR_SERIAL_BOTTOM_PHONE_INQUIRY_SURE, "event", "", 0, null, null, null);
                                // Replaces the extension marker with a comma so the digits after
                                // it are dialed after a pause.
                                String s = number.replace("转", ",");
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + s));
                                mContext.startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加取消
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();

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
            Log.i("TAG", "e" + e.getMessage());
        }
    }
}
