/*
 * A list adapter for a car's dealer discount offers: getView inflates or reuses one row per
 * discount model and fills in the name, the price in 万, a reduction badge and a gift badge. It
 * also wires three click paths. The ask-price button opens CarModelNeedPromoteActivity with the
 * model's details. The row itself opens CarDiscountActivity for the serial and area. The call
 * button posts a PRICE_400 request, checks the CALL_PHONE permission on API 23 and above, and then
 * goes through callPhone's confirm dialog. The dialog field holds the permission dialog so its own
 * callbacks can dismiss it.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.module.library.model.CarModelNeedPromoteActivity;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CarAssitantDiscountChildAdapter extends BaseDataAdapter<AssistantCarItemModel.AssistantDiscountModel> {

    /**
     * Built once in each constructor from the given context and reused for every row inflation.
     */
    private LayoutInflater inflater = null;
    private List<AssistantCarItemModel.AssistantDiscountModel> modelList;

    public CarAssitantDiscountChildAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }


    /**
     * getView reads items from the list held here, so this constructor must be used whenever
     * getView runs; the single-argument constructor leaves modelList null.
     */
    public CarAssitantDiscountChildAdapter(Context c, List<AssistantCarItemModel.AssistantDiscountModel> list) {
        super(c, list);
        inflater = LayoutInflater.from(c);
        modelList = list;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    private String image;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and its
        // views are looked up once and cached in a ViewHolder stored as the view's tag; recycled
        // rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.assistant_item_discount_child, null);
            holder.tv_model_name = (TextView) convertView.findViewById(R.id.tv_model_name);
            holder.tv_model_price = (TextView) convertView.findViewById(R.id.tv_model_price);
            holder.tv_down = (TextView) convertView.findViewById(R.id.tv_down);
            holder.tv_gift = (TextView) convertView.findViewById(R.id.tv_gift);
            holder.tv_btn_call = (TextView) convertView.findViewById(R.id.tv_btn_call);
            holder.tv_btn_askprice = (TextView) convertView.findViewById(R.id.tv_btn_askprice);
            holder.ll_discount_root = (LinearLayout) convertView.findViewById(R.id.ll_discount_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Listeners are set again on every bind, even for recycled rows, so each click handler
        // captures the model for the current position rather than one from an earlier binding.
        final AssistantCarItemModel.AssistantDiscountModel assistantDiscountModel = modelList.get(position);
        holder.tv_btn_askprice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast of mContext to Activity in startActivity throws ClassCastException when
                // the adapter was built with a non-Activity context; the catch means the click
                // then only logs.
                try {
                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                    Intent intent = new Intent(mContext, CarModelNeedPromoteActivity.class);
                    intent.putExtra("modelId", String.valueOf(assistantDiscountModel.getModelId()));
                    intent.putExtra("modelName", assistantDiscountModel.getModelName());
                    intent.putExtra("dealerId", String.valueOf(assistantDiscountModel.getDealerId()));
                    intent.putExtra("url", "");
                    intent.putExtra("serialId", assistantDiscountModel.getSerialId());
                    intent.putExtra("url", assistantDiscountModel.getImage());
                    intent.putExtra("modelPrice", "" + assistantDiscountModel.getPrice());
                    intent.putExtra("areaId", assistantDiscountModel.getrId());
                    intent.putExtra("areaName", assistantDiscountModel.getrName());
                    // Only one price extra is sent: discount when the reduction parses above zero
                    // (e.g. "2.0" gives "2.0"), otherwise giftPrice set to the model price, but
                    // only if haveGift is nonzero. A null or non-numeric reduction throws inside
                    // this try, so neither extra is added and the activity still starts.
                    try {
                        double price = Double.parseDouble(assistantDiscountModel.getReducePrice());
                        if (price > 0) {
                            intent.putExtra("discount", "" + price);
                        } else {
                            if (!(assistantDiscountModel.getHaveGift() == 0)) {
                                intent.putExtra("giftPrice", "" + assistantDiscountModel.getPrice());
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    IntentUtils.startActivity((Activity) mContext, intent);
                } catch (ClassCastException e) {
                    e.printStackTrace();
                }

            }
        });

        holder.ll_discount_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Returns early when position falls outside mDatas before anything is logged or
                // launched.
                if (position >= mDatas.size() || position < 0) {
                    return;
                }
                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                Intent intent = new Intent();
                intent.setClass(mContext, CarDiscountActivity.class);
                intent.putExtra("assistant", "assistant");
                intent.putExtra("areaId", assistantDiscountModel.getrId());
                intent.putExtra("city", assistantDiscountModel.getrName());
                intent.putExtra(Config.KEY_CAR_SERIAL_ID, assistantDiscountModel.getSerialId());
                mContext.startActivity(intent);
            }
        });
        holder.tv_btn_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The PRICE_400 request is sent before the permission check, so it goes out on
                // every tap, even if no call follows.
                final String phone = assistantDiscountModel.getPhone();
                Map<String, String> map = new HashMap<>();
                map.put("poc400Phone", phone);
                map.put("dealerId", assistantDiscountModel.getDealerId());
                map.put("sgId", assistantDiscountModel.getSerialId());
                map.put("modelId", assistantDiscountModel.getModelId());
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, Urls.PRICE_400,null, map);

                // Runtime permission checks exist only from API 23 (M); older devices grant
                // CALL_PHONE at install and go straight to callPhone.
                if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.M) {
                    if(ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // The returned dialog is kept in the field so both callbacks can dismiss
                        // it. Choosing yes asks the hosting Activity for CALL_PHONE with request
                        // code 1, and no call is placed from this tap.
                        dialog = DialogUtils.showPermissionDialog(mContext, true, 4, -1, new RequestPermissionDialog.callBack() {
                            @Override
                            public void cancel() {
                                dialog.dismiss();
                            }

                            @Override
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
        if (assistantDiscountModel != null) {
            holder.tv_model_name.setText(assistantDiscountModel.getModelName());
            holder.tv_model_price.setText(assistantDiscountModel.getPrice() + "万");
            try {
                // The badge is hidden for empty, "0" and "0.0" reductions; any other string is
                // shown as-is, e.g. "1.5" becomes "↓ 1.5万".
                if (!TextUtils.isEmpty(assistantDiscountModel.getReducePrice()) && !"0.0".equals(assistantDiscountModel.getReducePrice()) && !"0".equals(assistantDiscountModel.getReducePrice())) {
                    holder.tv_down.setText("↓ " + assistantDiscountModel.getReducePrice() + "万");
                    holder.tv_down.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_down.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Any nonzero haveGift value counts as having a gift.
            if (assistantDiscountModel.getHaveGift() != 0) {
                holder.tv_gift.setText("送礼包");
                holder.tv_gift.setVisibility(View.VISIBLE);
            } else {
                holder.tv_gift.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's views so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_model_name, tv_model_price, tv_btn_askprice, tv_down, tv_gift, tv_btn_call;
        LinearLayout ll_discount_root;
    }
    /**
     * Holds the permission dialog shown by the call button; each new prompt replaces the
     * reference.
     */
    private Dialog dialog;
    /**
     * 拨打电话
     */
    private void callPhone(final String phoneNumber) {
        try {
            // Does nothing when the context is null. An empty or null number only produces a
            // toast, and no dialog opens.
            if (mContext == null || TextUtils.isEmpty(phoneNumber)) {
                if (TextUtils.isEmpty(phoneNumber)) {
                    Toast.makeText(mContext, "无法获取电话", Toast.LENGTH_SHORT).show();
                }
            } else {
                new AlertDialog.Builder(mContext)
                        .setTitle("确认")
                        .setMessage("确认拨打:" + phoneNumber +"?")
                        .setPositiveButton("确认",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Each 转 becomes a comma, which dialers treat as a pause,
                                        // so digits after it are sent once the call connects, e.g.
                                        // "4001234567转89" dials "tel:4001234567,89".
                                        String callPhone=phoneNumber.replace("转",",");

                                        Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + callPhone));
                                        // The permission is checked again at the moment of
                                        // dialing; if it has been revoked, the confirm button
                                        // silently does nothing.
                                        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                                            return;
                                        }
                                        ((Activity)mContext).startActivity(i);
                                    }
                                })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                })
                        .show();
            }
        } catch (Exception e) {
            // Any failure while building or showing the dialog is only logged.
            Log.e("TAG","e= "+e.getMessage());
        }
    }
}
