/*
 * Binds each dealer row for one car series: name, optional bracketed tag, lowest price, largest
 * discount, address, and a distance shown only when location data allows. Each row has three click
 * targets: the row itself opens the series' on-sale list, the ask-price button opens the price
 * query screen, and the call button reports the call to the server before dialing. The series id
 * comes from a field the owner sets through setCarSerialId, not from the row data, so it must be
 * set before any click. The Context must be an Activity, because every navigation and permission
 * request casts it to one.
 */
package cn.com.fentara.android.browser.module.intelligentcar;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.more.price.OnSaleCarSerialsActivity;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.GPSUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Row type is AssistantDealerValueModel; the row layout id (or ids) goes to the base adapter,
 * which supplies mContext and calls bindView for each row.
 */
public class DealerValueViewAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantDealerValueModel> {
    private int mPosition = 0;


    /**
     * baiPic and serialName are only stored and read back here; carSerialId is sent as "serialId"
     * in both screen bundles and as "sgId" in the call report.
     */
    private String baiPic;
    private String serialName;
    private String carSerialId;

    public String getBaiPic() {
        return baiPic;
    }

    public void setBaiPic(String baiPic) {
        this.baiPic = baiPic;
    }

    public String getSerialName() {
        return serialName;
    }

    public void setSerialName(String serialName) {
        this.serialName = serialName;
    }

    public String getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

    /**
     * position is kept in mPosition; the two constructors differ only in passing one row layout id
     * or an array of them.
     */
    public DealerValueViewAdapter(Context context, List<AssistantCarItemModel.AssistantDealerValueModel> mList,
                                  int itemId, int position) {
        super(context, mList, itemId);
        this.mPosition = position;
    }

    public DealerValueViewAdapter(Context context, List<AssistantCarItemModel.AssistantDealerValueModel> mList,
                                  int[] itemId, int position) {
        super(context, mList, itemId);
        this.mPosition = position;
    }


    /**
     * model aliases data so the click listeners can read the row they were bound with; rebinding
     * the holder replaces all three listeners.
     */
    @Override
    protected void bindView(BaseRecycleViewHolder holder, int position, final AssistantCarItemModel.AssistantDealerValueModel data) {
        final AssistantCarItemModel.AssistantDealerValueModel model = data;

        // Sends the same event id as the ask-price button, then opens the on-sale list for this
        // series and dealer; the dealer id is turned into a String by concatenation.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("serialId", carSerialId);
                bundle.putString("dealerId", "" + model.getDealerId());
                IntentUtils.startActivity((Activity) mContext, OnSaleCarSerialsActivity.class, bundle);
            }
        });
        // The tag is hidden with GONE when empty, so recycled rows never keep a previous dealer's
        // tag.
        if (!TextUtils.isEmpty(model.getAq())) {
            holder.getView(R.id.tv_aq).setVisibility(View.VISIBLE);
            holder.setTextView(R.id.tv_aq, "[" + model.getAq() + "]");
        } else {
            holder.getView(R.id.tv_aq).setVisibility(View.GONE);
        }
        holder.setTextView(R.id.tv_modelname, model.getDealerName());
        Log.e("cww", "getDealerName====" + model.getDealerName() + "sedsdsa===" + getSerialName());


        // "0" and "0.0" count as no price, as do null and empty: "12.5" shows "12.5万起", while
        // "0.0" shows "暂无报价".
        if (!TextUtils.isEmpty(model.getLowerPrice()) && !"0.0".equals(model.getLowerPrice()) && !"0".equals(model.getLowerPrice())) {
            holder.setTextView(R.id.tv_price, model.getLowerPrice() + "万起");
        } else {
            holder.setTextView(R.id.tv_price, "暂无报价");
        }
        // Same zero rule for the discount, but the view is hidden instead of filled: "1.2" shows
        // "↓ 1.2万", while "0" hides the label.
        String maxDiscount = model.getMaxDiscount();
        if ((TextUtils.isEmpty(maxDiscount)) || "0".equals(maxDiscount) || "0.0".equals(maxDiscount)) {
            holder.getView(R.id.tv_discount).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_discount).setVisibility(View.VISIBLE);
            holder.setTextView(R.id.tv_discount, "↓ " + model.getMaxDiscount() + "万");
        }

        holder.setTextView(R.id.tv_address, model.getAddress());

        // choose_city_key is false, so this bundle differs from the row click only by that flag
        // and by the target screen.
        holder.getView(R.id.tv_btn_askprice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("serialId", carSerialId);
                bundle.putString("dealerId", "" + model.getDealerId());
                bundle.putBoolean("choose_city_key", false);

                IntentUtils.startActivity((Activity) mContext, CarModelQueryPriceActivity.class, bundle);
            }
        });
        // The call report is posted first, so it is sent on every tap, including when permission
        // is then refused or the number is empty.
        holder.getView(R.id.tv_btn_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final String phone = model.getPhone();
                Map<String, String> map = new HashMap<String, String>();
                map.put("poc400Phone", phone);
                map.put("dealerId", "" + model.getDealerId());
                map.put("sgId", carSerialId);
                // FORCE_NETWORK POST to PRICE_400 carrying the phone, dealer id and series id; no
                // callback is given, so the result is not used here.
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400, null, map);

                // 判断是否需要申请权限
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    // On Android 6.0 and later, without CALL_PHONE granted, an explanation dialog
                    // is shown instead of calling, and this tap never reaches callPhone.
                    if (ContextCompat.checkSelfPermission((Activity) mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The dialog is stored in the dialog field so both callbacks can dismiss
                        // it; the single field is shared by every row of this adapter.
                        dialog = DialogUtils.showPermissionDialog(mContext, true, 4,
                                -1, new RequestPermissionDialog.callBack() {
                                    @Override
                                    public void cancel() {
                                        dialog.dismiss();
                                    }
                                    // Asks the Activity for CALL_PHONE with request code 1; the
                                    // result goes to that Activity, and the user must tap call
                                    // again to dial.
                                    public void yes() {
                                        dialog.dismiss();
                                        ((Activity) mContext).requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
                                    }
                                });
                    } else {
                        callPhone(phone);
                    }
                } else {
                    callPhone(phone);
                }
            }
        });
        //显示距离
        if (model.getType() == 0) {
            // Type 0 rows never show a distance, and the divider is hidden along with it.
            holder.getView(R.id.tv_dis).setVisibility(View.GONE);
            holder.getView(com.aliyun.demo.R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_dis).setVisibility(View.VISIBLE);
            holder.getView(com.aliyun.demo.R.id.view_line).setVisibility(View.VISIBLE);
            // A distance needs all four strings: the device's longitude and latitude from Env, and
            // the dealer's mapX and mapY; if any is null or empty, both views are hidden.
            if (!TextUtils.isEmpty(Env.longitude) && !TextUtils.isEmpty(Env.latitude) && !TextUtils.isEmpty(model.getMapX()) && !TextUtils.isEmpty(model.getMapY())) {
                // A latitude equal to the literal "4.9E-324" is treated like a missing location.
                if (Env.latitude.equals("4.9E-324")) {
                    holder.getView(R.id.tv_dis).setVisibility(View.GONE);
                    holder.getView(com.aliyun.demo.R.id.view_line).setVisibility(View.GONE);
                } else {
                    holder.getView(R.id.tv_dis).setVisibility(View.VISIBLE);
                    holder.getView(com.aliyun.demo.R.id.view_line).setVisibility(View.VISIBLE);
                    int distance = 0;
                    // A parse failure is swallowed and distance stays 0, so the row shows "0m";
                    // the double result is truncated to int.
                    try {
                        distance = (int) GPSUtil.getDistance(Double.parseDouble(Env.longitude), Double.parseDouble(Env.latitude),
                                Double.parseDouble(model.getMapX()), Double.parseDouble(model.getMapY()));
                    } catch (Exception e) {
                    }
                    String disText = "";
                    // Below 1000 the whole number is shown with "m": 850 gives "850m".
                    if (distance < 1000) {
                        disText = distance + "m";
                    } else {
                        // Otherwise it is divided by 1000 and shown with one decimal: 1534 gives
                        // 1.534 and "1.5km"; 999000 gives 999.0, which fails dis < 999 and shows
                        // ">999km".
                        float dis = distance / 1000f;
                        if (dis >= 1 && dis < 999) {
                            DecimalFormat df = new DecimalFormat("##0.0");
                            disText = df.format(dis) + "km";
                        } else {
                            disText = ">999km";
                        }
                    }
                    holder.setTextView(R.id.tv_dis, disText);
                }
            } else {
                holder.getView(R.id.tv_dis).setVisibility(View.GONE);
                holder.getView(com.aliyun.demo.R.id.view_line).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Holds the current permission dialog; it is overwritten on each call tap.
     */
    private Dialog dialog;

    /**
     * Shows a confirmation dialog, then starts an ACTION_CALL intent, which needs the CALL_PHONE
     * permission at run time on Android 6.0 and later.
     */
    private void callPhone(final String phoneNumber) {
        // An empty number shows the "无法获取电话" toast and returns; a null context also returns, but
        // without a toast.
        if (mContext == null || TextUtils.isEmpty(phoneNumber)) {
            if(TextUtils.isEmpty(phoneNumber))
                Toast.makeText(mContext, "无法获取电话", Toast.LENGTH_SHORT).show();
            return;
        }
        new android.app.AlertDialog.Builder(mContext)
                .setTitle("确认")
                .setMessage("确认拨打:" + phoneNumber + "?")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Each "转" in the number becomes a comma before it is put into the tel:
                        // URI.
                        String num = phoneNumber.replace("转", ",");
                        Intent intent = new Intent("android.intent.action.CALL",
                                Uri.parse("tel:" + num));
                        ((Activity) mContext).startActivity(intent);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
    }

}
