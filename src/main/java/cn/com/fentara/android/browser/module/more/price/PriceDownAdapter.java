/*
 * Binds dealer price-cut entries to rows showing the dealer, model, current price, derived
 * original price, cut amount and gift, guarantee and sale-area tags. Container, ask-price and call
 * clicks are passed to an onPriceItemClickListener set through setListener. The guarantee logo
 * opens a fixed web page. mMofangLabel, given in the constructor or through setmMofangLabel, tells
 * call which analytics event to log after the user confirms a phone call.
 */
package cn.com.fentara.android.browser.module.more.price;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.BaseSimpleAdapter;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NumberUtils;
import cn.com.fentara.android.common.activity.PullScreenWebViewActivity;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

import java.text.NumberFormat;

/**
 * 车款降价adapter
 */
public class PriceDownAdapter extends BaseSimpleAdapter<PriceDownInfo.PriceDown> {
    private static final String PRICE_DOWN_TAG = "↓";
    private static final String PRICE_BEFORE_TAG = "";
    private static final String PRICE_TAG        = "万";

    private static final String TAG              = "PriceDownAdapter";

    /**
     * FROM_* values are the expected mMofangLabel values. Only FROM_PRICE_DOWN_LIST and
     * FROM_CAR_DISCOUNT select an extra event in call.
     */
    public static final int FROM_CAR_SERIES = 2; // 来自车系页面的询底价
    public static final int FROM_PRICE_DOWN_LIST = 1; // 来自降价列表
    public static final int FROM_CAR_MODEL = 0; // 来自车款页面
    public static final int FROM_CAR_DISCOUNT = 3; // 来自车款页面的优惠信息模块
    /**
     * Stays null until setListener is called. Container and ask-price clicks are then dropped.
     */
    private onPriceItemClickListener listener;
    private int mMofangLabel;
    private Context context;

    private String preUrl = "";

    /**
     * 询底价、电话和条目的点击事件接口
     */
    public interface onPriceItemClickListener {
        public void onAskPriceItemClick(PriceDownInfo.PriceDown priceDownBean);

        public void onCallItemClick(PriceDownInfo.PriceDown priceDownBean);

        public void onContainerItemClick(ViewGroup parent, int position);
    }

    public void setListener(onPriceItemClickListener listener) {
        this.listener = listener;
    }

    public void setPreUrl(String preUrl) {
        this.preUrl = preUrl;
    }

    public void setmMofangLabel(int value) {
        this.mMofangLabel = value;
    }

    /**
     * value becomes mMofangLabel. The context is kept for toasts and for the Activity cast when
     * the guarantee logo is clicked.
     */
    public PriceDownAdapter(Context context, int value) {
        super(context);
        this.mMofangLabel = value;
        this.context = context;
        context.getResources();
    }

    @Override
    public void onNightModeChange() {

    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(getContext()).inflate(
                    R.layout.pricedown_discount_listview_item, null);
            setholder(convertView, holder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Any exception is printed and leaves the row partly bound with values from its previous
        // item. A null item also leaves the recycled row unchanged.
        try {
            final PriceDownInfo.PriceDown item = (PriceDownInfo.PriceDown) getItem(position);
            if (item != null) {
                // Only the exact dealerType "4S店" gets the "[4S]" prefix before the dealer name.
                if (!TextUtils.isEmpty(item.dealerType) && item.dealerType.equals("4S店")) {
                    holder.textViewShopAddress.setText("[4S]" + item.dealerName);
                } else {
                    holder.textViewShopAddress.setText(item.dealerName);
                }
                holder.textViewPrice.setText(String.valueOf(item.price + PRICE_TAG));
                holder.textViewPriceDown.setTextColor(getContext().getResources().getColor(R.color.green_bg));
                // price is in 万 and discount in yuan, so the original price is rebuilt in yuan and
                // then converted back. For price 12.58 and discount 5000, this gives 125800 + 5000
                // = 130800, or 13.08.
                double temp = item.price * 10000.0 + item.discount;
                // The cast to float happens before the division, so the value carries float
                // precision before formatting.
                temp = (float) temp / 10000.0;
                // The default-locale number format keeps at most two decimals and may add grouping
                // separators for large values.
                NumberFormat nf = NumberFormat.getNumberInstance();
                nf.setMaximumFractionDigits(2);
                String primePrice = nf.format(temp);
                holder.pricedown_prime_price.setText(primePrice + PRICE_TAG);

                // The cut is converted from yuan to 万 before formatting; 5000 becomes 0.5, which
                // is shown after the down arrow. A zero or negative discount hides the cut text.
                if (item.discount > 0) {
                    String money = NumberUtils.DecimalFormatTwo(item.discount / 10000.0);
                    holder.textViewPriceDown.setText(PRICE_DOWN_TAG + money + PRICE_TAG);
                    holder.textViewPriceDown.setVisibility(View.VISIBLE);
                    holder.textViewNumberTag.setVisibility(View.GONE);

                } else {
                    holder.textViewNumberTag.setVisibility(View.GONE);
                    holder.textViewPriceDown.setVisibility(View.GONE);
                }

                //是否是价格保障经销商
                if (item.priceGuarantee == 1) {
                    holder.claimTag.setVisibility(View.VISIBLE);
                    holder.claimLogo.setVisibility(View.VISIBLE);
                } else {
                    holder.claimTag.setVisibility(View.GONE);
                    holder.claimLogo.setVisibility(View.GONE);
                }

                if (item.haveGift != 0) {
                    holder.textViewLibao.setText("送礼包");
                    holder.textViewLibao.setVisibility(View.VISIBLE);
                } else {
                    holder.textViewLibao.setVisibility(View.GONE);
                }

                // The number tag ends up hidden on every bound row, whatever the branches above
                // did.
                holder.textViewNumberTag.setVisibility(View.GONE);

                holder.textViewTitile.setText(item.modelName);

                // Range codes 0 to 3 map to city, province, nationwide and multi-city labels. Any
                // other code hides the tag and clears its text.
                switch (item.namelistRange) {
                case 0:
                    holder.textViewSaleTag.setVisibility(View.VISIBLE);
                    holder.textViewSaleTag.setText("售本市");
                    break;
                case 1:
                    holder.textViewSaleTag.setVisibility(View.VISIBLE);
                    holder.textViewSaleTag.setText("售本省");
                    break;
                case 2:
                    holder.textViewSaleTag.setVisibility(View.VISIBLE);
                    holder.textViewSaleTag.setText("售全国");
                    break;
                case 3:
                    holder.textViewSaleTag.setVisibility(View.VISIBLE);
                    holder.textViewSaleTag.setText("售多市");
                    break;
                default:
                    holder.textViewSaleTag.setVisibility(View.GONE);
                    holder.textViewSaleTag.setText("");
                    break;
                }

                // Listeners are replaced on every bind and capture this call's position and item,
                // so a recycled view always reports the row it currently shows.
                holder.container.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onContainerItemClick(parent, position);
                        }
                    }
                });

                holder.textViewAskLowPrice.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                        if (listener != null) {
                            listener.onAskPriceItemClick(item);

                        }
                    }
                });
                // Unlike the other two listener calls, this one makes no null check on listener.
                holder.textViewCall.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        listener.onCallItemClick(item);
                    }
                });
                // The adapter must be built with an Activity context, because the click casts
                // context to Activity before starting the web page.
                holder.claimLogo.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", "http://www.portal.example/zt/gz20180307/djbz/wap/index.html?browser" +
                                "=commonwebview");
                        IntentUtils.startActivity((Activity) context, PullScreenWebViewActivity.class, bundle);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds one row's child views, filled once by setholder and stored as the view tag.
     */
    private final class ViewHolder {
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
        RelativeLayout container;
        ImageView claimTag;
        TextView claimLogo;
    }

    /**
     * Must run before the first bind of a new view, because getView reads every field here without
     * null checks.
     */
    private void setholder(View convertView, ViewHolder temp) {
        temp.textViewCall = (TextView) convertView.findViewById(R.id.pricedown_discount_call_textview);
        temp.textViewAskLowPrice = (LinearLayout) convertView.findViewById(R.id.pricedown_discount_ask_price);
        temp.textViewShopAddress = (TextView) convertView.findViewById(R.id.pricedown_discount_shop_address);
        temp.textViewPrice = (TextView) convertView.findViewById(R.id.pricedown_discount_price);
        temp.textViewPriceDown = (TextView) convertView.findViewById(R.id.pricedown_discount_price_down);
        temp.textViewLibao = (TextView) convertView.findViewById(R.id.pricedown_discount_libao);
        temp.textViewNumberTag = (TextView) convertView.findViewById(R.id.number_tag);
        temp.textViewSaleTag = (TextView) convertView.findViewById(R.id.area_tag);
        temp.textViewTitile = (TextView) convertView.findViewById(R.id.pricedown_discount_title);
        temp.container = (RelativeLayout) convertView.findViewById(R.id.pricedown_discount_container);
        temp.pricedown_prime_price = (TextView) convertView.findViewById(R.id.pricedown_prime_price);
        temp.claimTag = (ImageView) convertView.findViewById(R.id.claim_tag);
        temp.claimLogo = (TextView) convertView.findViewById(R.id.claim_logo);
    }

    /**
     * 弹出确认框后拨打经销商电话
     */
    @SuppressLint("NewApi")
    private void call(final Activity activity, final String number) {
        // The event and the call counter are recorded before validation, so they count attempts
        // that have no number.
        Mofang.onEvent(activity, "autolib_ask4price", "电话咨询");

        CountUtils.incCounterAsyn(Config.COUNTER_CALL);// 点击量统计 电话询底价
        // A null activity, or a null or empty number, ends the call here. Only a missing number
        // shows a toast; a null activity returns silently.
        if (activity == null || number == null || "".equals(number)) {
            if (TextUtils.isEmpty(number)) {
                Toast.makeText(context, "无法获取电话", Toast.LENGTH_SHORT).show();
            }

            return;
        }
        try {
            AlertDialog.Builder confirmDialog = null;
            // From API 11 the builder takes a theme argument, passed here as 0.
            if (Build.VERSION.SDK_INT >= 11) {
                confirmDialog = new AlertDialog.Builder(activity, 0);
            } else {
                confirmDialog = new AlertDialog.Builder(activity);
            }
            confirmDialog.setTitle("确认")
                    .setMessage("确认拨打:" + number + "?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Mofang.onEvent(activity, "经销商电话", "拨打经销商电话");
                            // Only the price-down list and car-discount labels log an extra event,
                            // and any other label logs none.
                            if (mMofangLabel == PriceDownAdapter.FROM_PRICE_DOWN_LIST) {
                                Mofang.onExtEvent(activity, Config.DISCOUNT_MAIN_PHONE_INQUIRY_SURE, "event", "", 0, null,
                                                  null, null);
                            } else if (mMofangLabel == PriceDownAdapter.FROM_CAR_DISCOUNT) {
                                Mofang.onExtEvent(activity, Config.CAR_SERIAL_DISCOUNT_PHONE_INQUIRY_SURE, "event", "",
                                                  0, null, null, null);
                            }
                            // Replaces "转" with "," so the digits after it are dialed after a
                            // pause, as an extension. For example, "4008001234转567" becomes
                            // "4008001234,567".
                            String phoneNumber = number.replace("转", ",");
                            // From Android M, CALL_PHONE is a runtime permission. Without it the
                            // user gets a toast and no call is made.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && ContextCompat.checkSelfPermission
                                    (activity, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                                Toast.makeText(activity, "请到设置-权限管理中开启权限", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // ACTION_CALL dials straight away without opening the dialer, which is
                            // why the permission check above is needed.
                            Intent intentCall = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNumber));
                            activity.startActivity(intentCall);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Cancel only closes the dialog, so no call is placed.
                            dialog.cancel();
                        }
                    }).show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
