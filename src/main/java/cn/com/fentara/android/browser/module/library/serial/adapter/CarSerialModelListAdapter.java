/*
 * Binds CarSerialModel rows into a sectioned list of car models, showing price, tags, state icons
 * and action buttons for each. getView inflates a row once per recycled view and wires the shared
 * clickListener to the item, compare, calculate and ask-price views. On each bind it refreshes the
 * contents and stores the ViewHolder as the tag on those views. clickListener reads that tag back
 * and routes by view id to the OnModelBtnClickListener. curModelType, fixed at construction, picks
 * the ask-price button's label and whether its click goes to onTestDriver or onAskPriceClick,
 * while section headers and separators come from SectionListAdapter's section positions.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.SectionListAdapter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CarSerialModelListAdapter extends SectionListAdapter {

    private final Context context;
    /**
     * Fixed for the adapter's life; compared against MODEL_UPCOMMING_SELL both when binding the
     * ask-price button and when handling its click.
     */
    private final CarSerialActivity.ModelType curModelType;

    /**
     * One per inflated row, shared as the tag of the clickable child views; model is replaced on
     * every bind.
     */
    private class ViewHolder {
        TextView modelSectionNameTv;
        View modelLayout;
        View modelDesLayout;
        ImageView stopProductIcon;
        TextView modelNameTv;
        TextView descriptionsTv;
        TextView nowPriceTv;
        TextView btnowPriceTv;
        TextView oldPriceTv;
        ImageView vsButton;
        ImageView calculateBtn;
        TextView askPriceBtn;
        LinearLayout askPriceLayout;
        TextView msTag;
        TextView jsTag;
        TextView btTag;
        View sepLine;
        ImageView claimTag;
        CarSerialModel model;
    }

    public static interface OnModelBtnClickListener {
        /**
         * Returns whether the compare action went through; only then does the click handler
         * repaint the compare button from model.isVsModel().
         */
        public boolean onVsClick(CarSerialModel model);

        public void onGoCalculateClick(CarSerialModel model);

        public void onAskPriceClick(CarSerialModel model);

        public void onDescriptionClick(CarSerialModel model);

        public void onTestDriver(CarSerialModel model);
    }

    private OnModelBtnClickListener listener;

    public void setOnModelBtnClickListener(OnModelBtnClickListener listener) {
        this.listener = listener;
    }

    public CarSerialModelListAdapter(LayoutInflater inflater, ArrayList<CarSerialModel> models,
            CarSerialActivity.ModelType curModelType) {
        super(inflater, models);
        this.curModelType = curModelType;
        // Taken from the inflater and used for colors and analytics events.
        this.context = inflater.getContext();
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Clicks are handled only from views whose tag was set to the holder at the end of
            // getView; anything else is ignored, as are all clicks while no listener is set.
            if ((v.getTag() != null) && (v.getTag() instanceof ViewHolder)) {
                ViewHolder holder = (ViewHolder) v.getTag();
                CarSerialModel model = holder.model;
                final int id = v.getId();
                if (listener != null) {
                    switch (id) {
                        case R.id.item_layout:
                            listener.onDescriptionClick(model);
                            break;
                        case R.id.car_model_vs_btn:
                            boolean success = listener.onVsClick(model);
                            // The icon is chosen from model.isVsModel() as read after the listener
                            // returns, gray when set and blue when not; a false result leaves the
                            // icon unchanged.
                            if (success && model.isVsModel()) {
                                holder.vsButton.setImageResource(R.drawable.car_serial_pk_add_disabled);
                                holder.vsButton.setBackgroundResource(R.drawable.car_serial_circle_gray);
                            } else if (success && !model.isVsModel()) {
                                holder.vsButton.setImageResource(R.drawable.car_serial_pk_add);
                                holder.vsButton.setBackgroundResource(R.drawable.car_serial_circle_blue);
                            }
                            break;
                        case R.id.car_model_cal_btn:
                            listener.onGoCalculateClick(model);
                            break;
                        case R.id.car_model_ask_price_layout:
                            // For upcoming models the test-drive event is logged before the
                            // callback; for all other types the ask-price callback runs first and
                            // event 10506 is logged after it.
                            if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                                if (context != null) {
                                    Mofang.onExtEvent(context, Config.CAR_SERIAL_LIST_TEST_DRIVER, "event", "", 0,
                                            null, null, null);
                                }
                                listener.onTestDriver(model);
                            } else {
                                listener.onAskPriceClick(model);
                                if (context != null) {
                                    Mofang.onExtEvent(context, 10506, "event", "", 0, null, null, null);
                                }
                            }
                            break;

                        default:
                            break;
                    }
                }
            }
        }
    };

    @Override
    public synchronized int getCount() {
        // Null data counts as zero rows.
        return data == null ? 0 : data.size();
    }

    @TargetApi(16)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Listeners are attached only on first inflation; recycled rows reuse them and rely on the
        // tags refreshed at the end of each bind.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.car_serial_model_list_item, null);

            holder.modelLayout = convertView.findViewById(R.id.item_layout);
            holder.modelSectionNameTv = (TextView) convertView.findViewById(R.id.car_model_section_name);
            holder.modelDesLayout = convertView.findViewById(R.id.car_model_des_layout);
            holder.stopProductIcon = (ImageView) convertView.findViewById(R.id.car_model_stop_product_icon);
            holder.modelNameTv = (TextView) convertView.findViewById(R.id.car_model_name);
            holder.descriptionsTv = (TextView) convertView.findViewById(R.id.car_model_descriptions);
            holder.nowPriceTv = (TextView) convertView.findViewById(R.id.car_model_now_price);
            holder.btnowPriceTv = (TextView) convertView.findViewById(R.id.car_model_now_btprice);
            holder.oldPriceTv = (TextView) convertView.findViewById(R.id.car_model_old_price);
            holder.vsButton = (ImageView) convertView.findViewById(R.id.car_model_vs_btn);
            holder.calculateBtn = (ImageView) convertView.findViewById(R.id.car_model_cal_btn);
            holder.askPriceBtn = (TextView) convertView.findViewById(R.id.car_model_ask_price_btn);
            holder.msTag = (TextView) convertView.findViewById(R.id.ms_tag);
            holder.jsTag = (TextView) convertView.findViewById(R.id.js_tag);
            holder.btTag = (TextView) convertView.findViewById(R.id.bt_tag);
            holder.sepLine = convertView.findViewById(R.id.sep_line);
            holder.askPriceLayout = (LinearLayout) convertView.findViewById(R.id.car_model_ask_price_layout);
            holder.claimTag = (ImageView) convertView.findViewById(R.id.claim_tag);

            holder.modelLayout.setOnClickListener(clickListener);
            holder.vsButton.setOnClickListener(clickListener);
            holder.calculateBtn.setOnClickListener(clickListener);
            holder.askPriceLayout.setOnClickListener(clickListener);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (data != null && position < data.size()) {
            CarSerialModel model = (CarSerialModel) data.get(position);
            // getGzs() holds a single value, so at most one of the two tags shows (3 or 2); any
            // other value hides both.
            if (model.getGzs() == 3) {
                holder.msTag.setVisibility(View.VISIBLE);
            } else {
                holder.msTag.setVisibility(View.GONE);
            }
            if (model.getGzs() == 2) {
                holder.jsTag.setVisibility(View.VISIBLE);
            } else {
                holder.jsTag.setVisibility(View.GONE);
            }
            // Any nonzero btPrice shows the bt tag.
            if (model.getBtPrice() == 0) {
                holder.btTag.setVisibility(View.GONE);
            } else {
                holder.btTag.setVisibility(View.VISIBLE);
            }
            // A header appears only on the first row of a section and only if the model has
            // section text; for example, with rows 0 to 2 in one section and 3 to 4 in the next,
            // rows 0 and 3 show headers.
            int section = getSectionForPosition(position);
            if (getPositionForSection(section) == position) {
                if (holder.modelSectionNameTv != null && !TextUtils.isEmpty(model.getSection())) {
                    holder.modelSectionNameTv.setVisibility(View.VISIBLE);
                    holder.modelSectionNameTv.setText(model.getSection());
                } else {
                    holder.modelSectionNameTv.setVisibility(View.GONE);
                }

            } else {
                holder.modelSectionNameTv.setVisibility(View.GONE);
            }

            // The separator is hidden when the next row opens a new section, since that row
            // carries its own header; in the example above row 2 hides it, while the last row, 4,
            // always shows it.
            if (position + 1 != getCount()) {
                section = getSectionForPosition(position + 1);
                if (getPositionForSection(section) == position + 1) {
                    holder.sepLine.setVisibility(View.GONE);
                } else {
                    holder.sepLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.sepLine.setVisibility(View.VISIBLE);
            }
            holder.modelNameTv.setText(model.getModelName());

            // The text view stays visible if either the descriptions or the bt text is present,
            // but it only displays the energy consumption or the descriptions; energy consumption
            // wins for models with getIsNewPower() == 1 when it is non-empty.
            if (TextUtils.isEmpty(model.getDescriptions()) && TextUtils.isEmpty(model.getBtText())) {
                holder.descriptionsTv.setVisibility(View.GONE);
            } else {
                holder.descriptionsTv.setVisibility(View.VISIBLE);
                if (model.getIsNewPower() == 1 && !TextUtils.isEmpty(model.getEnergyConsumption())) {
                    holder.descriptionsTv.setText(model.getEnergyConsumption());
                } else {
                    holder.descriptionsTv.setText(model.getDescriptions());
                }
            }

            // When isCalculateOn() is true, only the calculate button is grayed here and the price
            // branches below are skipped.
            if (model.isCalculateOn()) {
                holder.calculateBtn.setImageResource(R.drawable.car_serial_cal_disabled);
                holder.calculateBtn.setBackgroundResource(R.drawable.car_serial_circle_gray);
            } else {
                // The placeholder string, "0" and "0.0" all mean there is no usable minimum price.
                // The placeholder is shown in red, and the calculate button is disabled, which
                // stops clicks reaching clickListener even though it stays clickable.
                if ("暂无报价".equals(model.getMinPrice()) || "0".equals(model.getMinPrice())
                        || "0.0".equals(model.getMinPrice())) {
                    holder.nowPriceTv.setText("暂无报价");
                    holder.btnowPriceTv.setVisibility(View.GONE);
                    holder.nowPriceTv.setTextColor(context.getResources().getColor(R.color.textcolor_red));
                    holder.calculateBtn.setClickable(true);
                    holder.calculateBtn.setEnabled(false);
                    holder.calculateBtn.setImageResource(R.drawable.car_serial_cal_disabled);
                    holder.calculateBtn.setBackgroundResource(R.drawable.car_serial_circle_gray);
                } else {
                    // With a bt price range, the range plus a suffix is shown and btnowPriceTv is
                    // revealed without its text being set here. Otherwise the minimum price gets
                    // the unit suffix, so 12.5 is shown as 12.5万起.
                    if (!TextUtils.isEmpty(model.getBtPriceRange())) {
                        holder.btnowPriceTv.setVisibility(View.VISIBLE);
                        holder.nowPriceTv.setText(model.getBtPriceRange() + "起");
                        holder.calculateBtn.setEnabled(true);
                        holder.calculateBtn.setClickable(true);
                        holder.calculateBtn.setImageResource(R.drawable.car_serial_cal);
                        holder.calculateBtn.setBackgroundResource(R.drawable.car_serial_circle_blue);
                    } else {
                        holder.nowPriceTv.setText(model.getMinPrice() + "万起");
                        holder.btnowPriceTv.setVisibility(View.GONE);
                        holder.calculateBtn.setEnabled(true);
                        holder.calculateBtn.setClickable(true);
                        holder.calculateBtn.setImageResource(R.drawable.car_serial_cal);
                        holder.calculateBtn.setBackgroundResource(R.drawable.car_serial_circle_blue);
                    }
                }
            }

            // The same three no-price values blank the old price; otherwise the prefix depends on
            // curModelType, so 15.8 on a non-upcoming list reads 官方价:15.8万.
            if ("暂无报价".equals(model.getOldPrice()) || "0".equals(model.getOldPrice())
                    || "0.0".equals(model.getOldPrice())) {
                holder.oldPriceTv.setText("");
            } else {
                holder.oldPriceTv.setText(curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL
                        ? "预售价：" + model.getOldPrice() + "万" : "官方价:" + model.getOldPrice() + "万");
            }

            // Only the label differs by type: upcoming models get the test-drive label and every
            // other type the base-price label, all with the same background, blue text and enabled
            // state.
            if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                holder.askPriceLayout.setBackgroundResource(R.drawable.car_serial_ask_price_bg_default2);
                holder.askPriceBtn.setTextColor(Color.rgb(0, 122, 223));
                holder.askPriceBtn.setText("预约试驾");
                holder.askPriceLayout.setEnabled(true);
                holder.askPriceLayout.setClickable(true);
            } else if (curModelType == CarSerialActivity.ModelType.MODEL_OFF_SELL) {
                holder.askPriceLayout.setBackgroundResource(R.drawable.car_serial_ask_price_bg_default2);
                holder.askPriceBtn.setTextColor(Color.rgb(0, 122, 223));
                holder.askPriceBtn.setText("获取底价");
                holder.askPriceLayout.setEnabled(true);
                holder.askPriceLayout.setClickable(true);
            } else {
                holder.askPriceLayout.setBackgroundResource(R.drawable.car_serial_ask_price_bg_default2);
                holder.askPriceBtn.setTextColor(Color.rgb(0, 122, 223));
                holder.askPriceBtn.setText("获取底价");
                holder.askPriceLayout.setEnabled(true);
                holder.askPriceLayout.setClickable(true);
            }

            //claim tag
            if (model.getPriceGuarantee() == 1) {
                holder.claimTag.setVisibility(View.VISIBLE);
            } else {
                holder.claimTag.setVisibility(View.GONE);
            }

            // The checks run in order, so a model in the first special state gets the
            // stop-production icon even when getIsNews() is 1. A model matching none of the
            // states, with getIsNews() not 1, hides the icon.
            if ("停产在售".equals(model.getSpecialState())) {
                holder.stopProductIcon.setVisibility(View.VISIBLE);
                holder.stopProductIcon.setImageResource(R.drawable.car_model_stop_product_icon);
            } else if ("新上市".equals(model.getSpecialState()) || model.getIsNews() == 1) {
                holder.stopProductIcon.setVisibility(View.VISIBLE);
                holder.stopProductIcon.setImageResource(R.drawable.car_model_new_product_icon);
            } else if ("限时促销".equals(model.getSpecialState())) {
                holder.stopProductIcon.setVisibility(View.VISIBLE);
                holder.stopProductIcon.setImageResource(R.drawable.car_model_discount_icon);
            } else {
                holder.stopProductIcon.setVisibility(View.GONE);
            }

            // Follows the same icon rule as the compare click handler, so a recycled row shows the
            // compare state of its current model.
            if (model.isVsModel()) {
                holder.vsButton.setImageResource(R.drawable.car_serial_pk_add_disabled);
                holder.vsButton.setBackgroundResource(R.drawable.car_serial_circle_gray);
            } else {
                holder.vsButton.setImageResource(R.drawable.car_serial_pk_add);
                holder.vsButton.setBackgroundResource(R.drawable.car_serial_circle_blue);
            }
            // Stored before tagging so clicks on this row report the current model; modelDesLayout
            // is tagged too but gets no click listener in this adapter.
            holder.model = model;

            holder.modelDesLayout.setTag(holder);
            holder.modelLayout.setTag(holder);
            holder.vsButton.setTag(holder);
            holder.calculateBtn.setTag(holder);
            holder.askPriceLayout.setTag(holder);

        }
        return convertView;
    }
}
