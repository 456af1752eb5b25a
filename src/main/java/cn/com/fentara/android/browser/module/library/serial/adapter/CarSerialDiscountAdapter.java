/*
 * Shows a paged list of dealer price-cut offers for one car series, with a loading footer and an
 * end-of-list row after the offers. Offers and the two row markers share one Object list. The
 * strings "Footer" and "NoMore" act as markers that getItemViewType maps to their own view types.
 * Every other entry is a PriceDownInfo.PriceDown bound by DiscountHolder. Paging code appends
 * pages with setDataList and drives the footer through addFooter, stopLoadMore and hasNoMore, and
 * each row's clicks read the offer back from the tapped view's tag.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PriceDownInfo;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelNeedPromoteActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.viewholder.DealerViewHolder;
import cn.com.fentara.android.browser.module.more.price.PriceDownDetailActivity;
import cn.com.fentara.android.browser.utils.DialogUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.NumberUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.ui.dialog.RequestPermissionDialog;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * description: 车系降价的Adapter
 */

public class CarSerialDiscountAdapter extends RecyclerView.Adapter<BaseViewHolder> implements LoadMoreAdapter {

    /**
     * Holds PriceDown entries plus at most one "Footer" and one "NoMore" string, since addFooter
     * and hasNoMore skip a marker that is already present.
     */
    private List<Object> objects = new ArrayList<>();//所以实体数据

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is the offer row, 1 the loading footer inflated from the pull-list footer layout,
        // and 2 a footer widget put in state 3 for the end of the list. Both footers get
        // MATCH_PARENT width explicitly because a view inflated or built without a parent has no
        // RecyclerView layout params.
        switch (viewType) {
            case 0:
                return new DiscountHolder(View.inflate(parent.getContext(), R.layout.car_serial_discount_list_item, null));
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_pull_listview_footer, null);
                view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            case 2:
                PullToRefreshListViewFooter nofooter = new PullToRefreshListViewFooter(parent.getContext());
                nofooter.setState(3);
                nofooter.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(nofooter);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Every holder gets its raw entry, so the footer holders receive the marker string itself.
        holder.setData(objects.get(position));
    }


    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Comparing from the literal's side means PriceDown entries simply don't match. Anything
        // that is not a marker falls to the default type 0, which onCreateViewHolder turns into an
        // offer row.
        if ("Footer".equals(objects.get(position))) {
            return 1;
        } else if ("NoMore".equals(objects.get(position))) {
            return 2;
        }
        return super.getItemViewType(position);
    }

    /**
     * Appends the page after whatever is already in the list, markers included, and redraws
     * everything; null only triggers the redraw.
     */
    public void setDataList(List<PriceDownInfo.PriceDown> t) {
        if (t != null) {
            objects.addAll(t);
        }
        notifyDataSetChanged();

    }

    /**
     * Empties the list without notifying the RecyclerView; the notifyDataSetChanged in the next
     * setDataList call brings the view back in line.
     */
    public void clear() {
        objects.clear();
    }

    @Override
    public void addFooter() {
        // The notify position is the index of the entry just appended, e.g. 20 offers put the
        // footer at position 20.
        if (!objects.contains("Footer")) {
            objects.add("Footer");
            notifyItemInserted(objects.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // remove(Object) drops the first "Footer" string and reports whether it existed. Notifying
        // at the new size treats the footer as the last entry, e.g. 21 entries shrink to 20 and
        // position 20 is removed.
        if (objects.remove("Footer")) {
            notifyItemRemoved(objects.size());
        }
    }

    @Override
    public void hasNoMore() {
        if (!objects.contains("NoMore")) {
            objects.add("NoMore");
            notifyItemInserted(objects.size() - 1);
        }
    }

    /**
     * Binds one offer (model name, price with a small 万 unit, dealer, sales-area tag, cut amount)
     * and routes taps on the row and its calculator, phone and ask-price buttons.
     */
    static class DiscountHolder extends BaseViewHolder implements View.OnClickListener {

        TextView price;
        TextView name;
        TextView cal;
        TextView phone;
        TextView ask;
        TextView shop;
        TextView tag;
        TextView discount;

        /**
         * Kept as a field so the permission prompt's callbacks can dismiss the dialog they belong
         * to.
         */
        private Dialog dialog;

        DiscountHolder(View view) {
            super(view);
            name = (TextView) view.findViewById(R.id.car_model_name);
            price = (TextView) view.findViewById(R.id.car_model_price);
            tag = (TextView) view.findViewById(R.id.dealer_city);
            shop = (TextView) view.findViewById(R.id.car_shop_name);
            discount = (TextView) view.findViewById(R.id.car_model_discount);
            cal = (TextView) view.findViewById(R.id.car_model_cal_btn);
            phone = (TextView) view.findViewById(R.id.car_dealer_ask_tel_btn);
            ask = (TextView) view.findViewById(R.id.car_dealer_ask_price_btn);

            cal.setOnClickListener(this);
            phone.setOnClickListener(this);
            ask.setOnClickListener(this);

            view.setOnClickListener(this);
        }

        @Override
        public void onClick(final View view) {
            // The tag is the PriceDown that setData stored on this very view, so the row and every
            // button resolve to the same offer.
            final PriceDownInfo.PriceDown dealer = (PriceDownInfo.PriceDown) view.getTag();
            if (view == itemView) {
                PriceDownDetailActivity.startActicity(view.getContext(), 0, String.valueOf(dealer.modelId), String.valueOf(dealer.dealerNewsId), dealer.modelName, dealer.serialGroupId, dealer.image);
            } else {
                switch (view.getId()) {
                    case R.id.car_model_cal_btn:
                        String title = dealer.modelName;
                        String price = dealer.price + "";
                        Bundle bundle = new Bundle();
                        bundle.putString("price", price);
                        bundle.putString("name", title);
                        // The brand name is read from the hosting screen, so this row must be
                        // shown inside a CarSerialActivity or the cast throws.
                        bundle.putString("brand_name_key", ((CarSerialActivity) view.getContext()).brandName);
                        IntentUtils.startActivity((Activity) view.getContext(), InsuranceCalcActivity.class, bundle);
                        break;
                    case R.id.car_dealer_ask_price_btn:
                        Intent intent = new Intent(view.getContext(), CarModelNeedPromoteActivity.class);
                        intent.putExtra("modelId", String.valueOf(dealer.modelId));
                        intent.putExtra("modelName", dealer.modelName);
                        intent.putExtra("dealerId", String.valueOf(dealer.dealerId));
                        intent.putExtra("dealerName", dealer.dealerName);
                        intent.putExtra("url", dealer.image);
                        intent.putExtra("serialId", dealer.serialGroupId);
                        intent.putExtra(Config.KEY_URL, "");
                        intent.putExtra("modelPrice", dealer.price + "");
                        // The ask-price form gets one offer detail. It is the cut in 万 when there
                        // is one (e.g. 15000 becomes "1.5"), otherwise the gift price if the
                        // dealer has a gift, otherwise the model type.
                        if (dealer.discount > 0.0) {
                            intent.putExtra("discount", dealer.discount / 10000.0 + "");
                        } else {
                            if (dealer.haveGift != 0) {
                                intent.putExtra("giftPrice", dealer.giftPrice + "");
                            } else {
                                intent.putExtra("modelType", dealer.modelType + "");
                            }
                        }
                        Mofang.onExtEvent(view.getContext(), Config.CARSERIES_DISCOUNT_MINE, "event", null, 0, null, null, null);
                        IntentUtils.startActivity((Activity) view.getContext(), intent);
                        break;
                    case R.id.car_dealer_ask_tel_btn:
                        //魔方统计
                        Mofang.onExtEvent(view.getContext(), 4352, "event", null, 0, null, null, null);
                        // With CALL_PHONE granted the dealer is dialled at once. Otherwise the
                        // number and dealer id are parked in DealerViewHolder's static fields and
                        // a prompt is shown before the permission is requested.
                        if (ContextCompat.checkSelfPermission(view.getContext(),
                                Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            DealerViewHolder.callPhone(view.getContext(), "", dealer.phone, dealer.dealerId + "");
                        } else {
                            DealerViewHolder.phoneNumber = dealer.phone;
                            DealerViewHolder.dealerId = dealer.dealerId + "";
                            dialog = DialogUtils.showPermissionDialog(view.getContext(), true, 4,
                                    -1, new RequestPermissionDialog.callBack() {

                                        @Override
                                        public void cancel() {
                                            dialog.dismiss();
                                        }

                                        @Override
                                        public void yes() {
                                            // Closes the prompt first, then asks for CALL_PHONE
                                            // with request code 1; Activity.requestPermissions
                                            // needs API 23 or later.
                                            dialog.dismiss();
                                            ((Activity) view.getContext()).requestPermissions(new String[]{
                                                    Manifest.permission.CALL_PHONE}, 1);
                                        }
                                    });
                        }
                        break;
                    default:
                        break;
                }
            }
        }

        @Override
        public void setData(Object t) {
            final PriceDownInfo.PriceDown dealer = (PriceDownInfo.PriceDown) t;
            name.setText(dealer.realModelName);
            // Example: a price of 12.98 becomes "12.98万", and the span covers only the last
            // character, so the unit is drawn at 12dp while the number keeps the layout's size.
            SpannableString spStr = new SpannableString(dealer.price + "万");
            AbsoluteSizeSpan span12 = new AbsoluteSizeSpan(12, true);
            spStr.setSpan(span12, spStr.length() - 1, spStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            price.setText(spStr);
            // Only a dealer type of exactly "4S店" adds the "4S·" prefix; an empty or different
            // type shows the bare name.
            if (!TextUtils.isEmpty(dealer.dealerType) && dealer.dealerType.equals("4S店")) {
                shop.setText("4S·" + dealer.dealerName);
            } else {
                shop.setText(dealer.dealerName);
            }
            // namelistRange picks the sales-area tag: 0 this city, 1 this province, 2 nationwide,
            // 3 several cities. Any other value hides the tag and clears its text so a recycled
            // row keeps no old label.
            switch (dealer.namelistRange) {
                case 0:
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("售本市");
                    break;
                case 1:
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("售本省");
                    break;
                case 2:
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("售全国");
                    break;
                case 3:
                    tag.setVisibility(View.VISIBLE);
                    tag.setText("售多市");
                    break;
                default:
                    tag.setVisibility(View.GONE);
                    tag.setText("");
                    break;
            }
            // The cut is divided by 10000 to show it in 万, e.g. 15000 is formatted from 1.5. Zero
            // or a negative cut clears the text so a recycled row shows no stale amount.
            if (dealer.discount > 0.0) {

                String priceDown = NumberUtils.DecimalFormatTwo(dealer.discount / 10000.0);
                discount.setText("降" + priceDown + "万");
            } else {
                discount.setText("");
            }

            // Every clickable view carries the bound offer so onClick can read it back from
            // whichever view was tapped.
            cal.setTag(t);
            phone.setTag(t);
            ask.setTag(t);
            itemView.setTag(t);

        }
    }

}
