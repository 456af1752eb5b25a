/*
 * Feeds a RecyclerView with dealer price-drop rows, one per PriceDown, plus optional "Footer" and
 * "NoMore" string sentinels kept in the same datas list. getItemViewType maps each entry to a view
 * type, onCreateViewHolder builds the matching holder, and onBindViewHolder hands the entry to
 * that holder's setData. The row holder fills in the price, discount and sale-range labels and
 * routes taps to the price-item listener or the calculator listener set from outside. A load-more
 * caller adds and removes the sentinels through addFooter, stopLoadMore and hasNoMore; callPhone,
 * called directly or through a forwarded permission result, confirms and dials the stored number
 * and posts the related ids to Urls.PRICE_400.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PriceDownInfo.PriceDown;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.more.price.PriceDownAdapter;
import cn.com.fentara.android.browser.module.superlist.OnItemClickListener;
import cn.com.fentara.android.browser.utils.NumberUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelDiscountNewAdapter extends RecyclerView.Adapter<BaseViewHolder>implements LoadMoreAdapter {
    /**
     * Holds PriceDown rows mixed with the "Footer" and "NoMore" strings; indexes here are adapter
     * positions, so edits made through getDatas bypass the notify calls below.
     */
    public List<Object> datas = new ArrayList<>();
    /**
     * Receives calculator taps; while it is null those taps only report their event.
     */
    private OnModelCalClickListener onModelCalClickListener = null;

    private OnItemClickListener mOnItemDeleteListener;
    public static final int FROM_CAR_MODEL = 0;
    public static final int FROM_PRICE_DOWN_LIST = 1;
    public static final int FROM_CAR_SERIES = 2;
    public static final int FROM_CAR_DISCOUNT = 3;
    /**
     * carSerialId, carModelId and dealerId are sent by callPhone as sgId, modelId and dealerId,
     * and go into that request as null if never set.
     */
    private String carSerialId;
    private String carModelId;
    private String dealerId;//经销商Id
    /**
     * Used to inflate rows, resolve colours, report events, build the confirm dialog and start the
     * call activity, so an Activity context is expected for the dialog to show.
     */
    private Context context;
    /**
     * Gets container, ask-price and call taps from the rows; when null those taps do nothing
     * beyond event reporting.
     */
    private PriceDownAdapter.onPriceItemClickListener listener;
    /**
     * Number dialled by callPhone; an empty or null value makes callPhone show a toast instead of
     * the dialog.
     */
    private String number;
    private static final String PRICE_TAG = "万";
    private static final String PRICE_BEFORE_TAG = "";
    private static final String PRICE_DOWN_TAG = "↓";
    private String preUrl = "";

    public void setListener(PriceDownAdapter.onPriceItemClickListener listener) {
        this.listener = listener;
    }

    public ModelDiscountNewAdapter(Context context) {
        this.context = context;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }


    public String getCarSerialId() {
        return carSerialId;
    }

    public void setCarSerialId(String carSerialId) {
        this.carSerialId = carSerialId;
    }

    public String getCarModelId() {
        return carModelId;
    }

    public void setCarModelId(String carModelId) {
        this.carModelId = carModelId;
    }

    public List<Object> getDatas() {
        return datas;
    }

    /**
     * Replaces everything, any sentinel included, with the given rows and redraws the whole list.
     */
    public void setDatas(List<PriceDown> datas) {
        this.datas.clear();
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Appends after whatever is last in datas, so if a Footer or NoMore sentinel is present the
     * new rows land after it.
     */
    public void loadMoreData(List<PriceDown> datas) {
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public void setmOnItemDeleteListener(OnItemClickListener mOnItemDeleteListener) {
        this.mOnItemDeleteListener = mOnItemDeleteListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is the loading footer, type 2 the no-more footer built in code at state 3, and
        // every other type, PriceDown rows included, gets the row layout; both footers are wrapped
        // in EmptyViewHolder.
        if (viewType == 1) {
            return new BaseViewHolder.EmptyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null));
        } else if (viewType == 2) {
            PullToRefreshListViewFooter footer = new PullToRefreshListViewFooter(parent.getContext());
            footer.setState(3);
            return new BaseViewHolder.EmptyViewHolder(footer);
        }
        return new ViewHolder(View.inflate(context, R.layout.carmodel_discount_listview_item_51200, null));
    }
    /**
     * Not an override: the host Activity or Fragment must forward its permission result here for
     * the call to go ahead after the CALL_PHONE prompt. Only request code 1 with CALL_PHONE
     * granted as the first permission dials; every other result, including other request codes,
     * shows the settings hint.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == 1 && permissions.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            callPhone();
        } else {
            ToastUtils.show(context, "请到设置-权限管理中开启", Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void addFooter() {
        // contains compares by equality, so the list never holds two Footers; a new one always
        // goes at the end.
        if (!datas.contains("Footer")) {
            datas.add("Footer");
            notifyItemInserted(datas.size() - 1);
        }
    }

    public void addOne(PriceDown info) {
        datas.add(info);
        notifyItemInserted(datas.size() - 1);
    }

    @Override
    public void stopLoadMore() {
        // remove(Object) drops the first "Footer"; after removal datas.size() equals the index it
        // had when it was the last entry, as addFooter leaves it.
        if (datas.remove("Footer")) {
            notifyItemRemoved(datas.size());
        }
    }

    @Override
    public void hasNoMore() {
        // Guards against a second NoMore entry like addFooter does; it does not remove a Footer,
        // so both can be present at once.
        if (!datas.contains("NoMore")) {
            datas.add("NoMore");
            notifyItemInserted(datas.size() - 1);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder was created from the same entry's type in getItemViewType, so each holder
        // receives the kind of object it expects.
        holder.setData(datas.get(position));
    }

    class ModelDiscountHolder extends BaseViewHolder {
        public ModelDiscountHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void setData(Object data) {

        }
    }

    public interface OnModelCalClickListener {
        void onGoCalculateClick(int position);
    }

    public void setOnModelCalClickListener(OnModelCalClickListener onModelCalClickListener) {
        this.onModelCalClickListener = onModelCalClickListener;
    }

    @Override
    public int getItemCount() {
        Log.e("cww", "size====" + datas.size());
        // Both branches give datas.size(), so sentinels count as items.
        return datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // PriceDown entries and anything other than the two sentinels map to 4, which
        // onCreateViewHolder turns into a row ViewHolder; 1 and 2 must stay in step with the
        // footer branches there.
        Object o = datas.get(position);
        if (o instanceof PriceDown) {
            return 4;
        }
        if ("Footer".equals(o)) {
            return 1;
        }
        if ("NoMore".equals(o)) {
            return 2;
        }
        return 4;
    }

    public class ViewHolder extends BaseViewHolder {
        TextView textViewCall;
        LinearLayout textViewAskLowPrice;
        TextView textViewShopAddress;
        TextView textViewPrice;
        TextView textViewPriceDown;
        TextView textViewLibao;
        TextView textViewNumberTag;
        TextView textViewSaleTag;
        TextView textViewTitile;
        TextView pricedown_prime_price;
        TextView tv_model_cal;
        RelativeLayout container;


        public ViewHolder(View itemView) {
            super(itemView);
            textViewCall = (TextView) itemView.findViewById(R.id.pricedown_discount_call_textview);
            textViewAskLowPrice = (LinearLayout) itemView.findViewById(R.id.pricedown_discount_ask_price);
            textViewShopAddress = (TextView) itemView.findViewById(R.id.pricedown_discount_shop_address);
            textViewPrice = (TextView) itemView.findViewById(R.id.pricedown_discount_price);
            tv_model_cal = (TextView) itemView.findViewById(R.id.tv_model_cal);
            textViewPriceDown = (TextView) itemView.findViewById(R.id.pricedown_discount_price_down);
            textViewLibao = (TextView) itemView.findViewById(R.id.pricedown_discount_libao);
            textViewNumberTag = (TextView) itemView.findViewById(R.id.number_tag);
            textViewSaleTag = (TextView) itemView.findViewById(R.id.area_tag);
            textViewTitile = (TextView) itemView.findViewById(R.id.pricedown_discount_title);
            container = (RelativeLayout) itemView.findViewById(R.id.pricedown_discount_container);
            pricedown_prime_price = (TextView) itemView.findViewById(R.id.pricedown_prime_price);
        }

        @Override
        public void setData(Object data) {
            // The cast runs before the try, so only PriceDown entries may reach this holder.
            final PriceDown item = (PriceDown) data;
            if (item == null) {
                return;
            }
            try {
                // A dealer of type "4S店" gets a "4S·" prefix; any other or empty type shows the
                // bare dealer name.
                if (!TextUtils.isEmpty(item.dealerType) && item.dealerType.equals("4S店")) {
                    textViewShopAddress.setText("4S·" + item.dealerName);
                } else {
                    textViewShopAddress.setText(item.dealerName);
                }
                textViewPrice.setText(String.valueOf(PRICE_BEFORE_TAG + item.price));
                textViewPriceDown.setTextColor(context.getResources().getColor(R.color.green_bg));

                // price is in 万 (10,000) while discount is in plain units, so the pre-discount
                // price is price + discount / 10000; e.g. price 12.5 and discount 5000 give (5000
                // + 125000) / 10000 = 13.0, shown as "13万" because the formatter drops trailing
                // zeros.
                double prime_price = (((((float) (item.discount + item.price * 10000.0)) / 10000.00)));
                // Uses the default locale, so separators follow the device; at most two decimals
                // are kept.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                String s = nf.format(prime_price);
                pricedown_prime_price.setText(s + "万");

                // Only a positive discount shows the green drop label, e.g. 5000 becomes 0.5
                // before NumberUtils.DecimalFormatTwo formats it; zero or negative hides the
                // label.
                if (item.discount > 0) {
                    String dicount = item.discount / 10000.0 + "";
                    dicount = NumberUtils.DecimalFormatTwo(Double.parseDouble(dicount));
                    textViewPriceDown.setText("降" + dicount + PRICE_TAG);
                    textViewPriceDown.setVisibility(View.VISIBLE);
                    textViewNumberTag.setVisibility(View.GONE);
                } else {
                    textViewNumberTag.setVisibility(View.GONE);
                    textViewPriceDown.setVisibility(View.GONE);
                }

                if (item.haveGift != 0) {
                    textViewLibao.setText("送礼包");
                    textViewLibao.setVisibility(View.GONE);
                } else {
                    textViewLibao.setVisibility(View.GONE);
                }

                // Leaves the number tag hidden on every bind, whatever the branches above did.
                textViewNumberTag.setVisibility(View.GONE);
                // Prefers getRealModelName and falls back to modelName when it is empty or null.
                if (!TextUtils.isEmpty(item.getRealModelName())) {
                    textViewTitile.setText(item.getRealModelName());
                } else {
                    textViewTitile.setText(item.modelName);
                }
                // namelistRange 0 to 3 picks a sale-area tag; any other value hides the tag and
                // clears its text so a recycled row keeps no stale tag.
                switch (item.namelistRange) {
                    case 0:
                        textViewSaleTag.setVisibility(View.VISIBLE);
                        textViewSaleTag.setText("售本市");
                        break;
                    case 1:
                        textViewSaleTag.setVisibility(View.VISIBLE);
                        textViewSaleTag.setText("售本省");
                        break;
                    case 2:
                        textViewSaleTag.setVisibility(View.VISIBLE);
                        textViewSaleTag.setText("售全国");
                        break;
                    case 3:
                        textViewSaleTag.setVisibility(View.VISIBLE);
                        textViewSaleTag.setText("售多市");
                        break;
                    default:
                        textViewSaleTag.setVisibility(View.GONE);
                        textViewSaleTag.setText("");
                        break;
                }
                // Listeners are replaced on every bind, so the item captured below belongs to this
                // holder's latest binding. The container reads its position at tap time through
                // getAdapterPosition, which is RecyclerView.NO_POSITION (-1) once the row is gone,
                // and passes null as the first argument.
                container.setOnClickListener(new View.OnClickListener() {
                                                 @Override
                                                 public void onClick(View view) {
                                                     if (listener != null)
                                                         listener.onContainerItemClick(null, getAdapterPosition());
                                                 }
                                             }
                );
                // Reports event 7891 through Mofang even when no listener is set, then hands the
                // captured item to onAskPriceItemClick.
                textViewAskLowPrice.setOnClickListener(new View.OnClickListener() {
                                                           @Override
                                                           public void onClick(View view) {
                                                               Mofang.onExtEvent(context, 7891, "event", "", 0, null, null, null);
                                                               if (listener != null)
                                                                   listener.onAskPriceItemClick(item);
                                                           }
                                                       }
                );
                // Reports event 7890 first, then passes the captured item to onCallItemClick when
                // a listener is set.
                textViewCall.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Mofang.onExtEvent(context, 7890, "event", "", 0, null, null, null);
                                                        if (listener != null)
                                                            listener.onCallItemClick(item);
                                                    }
                                                }
                );
                // Passes the position, not the item, so the receiver must look the row up in
                // datas; -1 is possible here as for container taps.
                tv_model_cal.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        Mofang.onExtEvent(context, 12130, "event", "", 0, null, null, null);
                                                        if (onModelCalClickListener != null) {
                                                            onModelCalClickListener.onGoCalculateClick(getAdapterPosition());
                                                        }
                                                    }
                                                }
                );

            } catch (Exception e) {
                // A failure while binding leaves the row partly filled instead of crashing the
                // list.
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirming dials at once with ACTION_CALL, which needs CALL_PHONE granted;
     * onRequestPermissionsResult calls back into this method after the grant.
     */
    public void callPhone() {
        try {
            if (!TextUtils.isEmpty(number)) {
                new AlertDialog.Builder(context).setTitle("确认").setMessage("确认拨打:" + number + "?")
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                            @SuppressLint("MissingPermission")
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A "转" separator becomes a comma, which dialers treat as a pause
                                // before dialling the digits that follow.
                                String phoneNumber = number.replace("转", ",");
                                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                                context.startActivity(intent);
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).show();
                // The POST is sent as soon as the dialog is shown, before and regardless of the
                // user's choice, with any unset id put into the map as null.
                Map<String, String> params = new HashMap<>();
                params.put("poc400Phone", number);
                params.put("dealerId", dealerId);
                params.put("sgId", carSerialId);
                params.put("modelId", carModelId);
                HttpManager.getInstance().asyncRequest(Urls.PRICE_400, null, HttpManager.RequestType.FORCE_NETWORK,
                        HttpManager.RequestMode.POST, Urls.PRICE_400, null, params);
            } else {
                Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Failures here, such as building the dialog on a non-Activity context, are only
            // logged.
            Log.e("error", "e = " + e.getMessage());
        }
    }
}
