/*
 * Fills a car-model list row from a CarSerialModel and sends taps on the row and its three buttons
 * to other screens: test-drive booking or price query, a calculator, the compare list, or a model
 * detail page. setData writes labels, prices and badges, then attaches the same model as the tag
 * of the row and each button. onClick reads that tag back, so it acts only after setData has run.
 * Serial info and list type come from the base-class setters, and several paths cast the view's
 * context to Activity or CarSerialActivity. A nested holder shows a plain section title row.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.CarSerialModel;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelService;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

public class ModelViewHolder extends ViewHolder implements View.OnClickListener {


    private TextView modelNameTv;
    private TextView descriptionsTv;
    private TextView nowPriceTv;
    private TextView oldPriceTv;
    private TextView vsButton;
    private TextView calculateBtn;
    private TextView askPriceBtn;
    private TextView msTag;
    private TextView stopProductIcon;
    private TextView discountTv;

    /**
     * One listener instance serves the row and all three buttons, and onClick tells them apart by
     * view id. A tap on the row reaches the item_layout case only when the root view carries that
     * id.
     */
    public ModelViewHolder(View itemView) {
        super(itemView);
        stopProductIcon = (TextView) itemView.findViewById(R.id.car_model_stop_product_icon);
        modelNameTv = itemView.findViewById(R.id.car_model_name);
        descriptionsTv = itemView.findViewById(R.id.car_model_descriptions);
        nowPriceTv = itemView.findViewById(R.id.car_model_now_price);
        oldPriceTv = itemView.findViewById(R.id.car_model_old_price);
        vsButton = itemView.findViewById(R.id.car_model_vs_btn);
        calculateBtn = itemView.findViewById(R.id.car_model_cal_btn);
        askPriceBtn = itemView.findViewById(R.id.car_model_ask_price_btn);
        msTag = (TextView) itemView.findViewById(R.id.ms_tag);
        discountTv = itemView.findViewById(R.id.car_model_discount);

        itemView.setOnClickListener(this);
        vsButton.setOnClickListener(this);
        calculateBtn.setOnClickListener(this);
        askPriceBtn.setOnClickListener(this);
    }

    /**
     * Each call builds a new rounded rectangle, with corner radius taken from margin2 and filled
     * with the given ARGB color, so the two badge styles never share one drawable instance.
     */
    private GradientDrawable getDrawable(int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setCornerRadius(itemView.getResources().getDimensionPixelOffset(R.dimen.margin2));
        gradientDrawable.setColor(color);
        return gradientDrawable;
    }

    /**
     * The holder is reused for other rows, so the visibility checks below set both the shown and
     * the hidden case rather than relying on the layout's defaults.
     */
    @Override
    public void setData(Object data) {
        CarSerialModel carSerialModel = (CarSerialModel) data;

        // A gzs of 3 shows the "免税" tag and 2 shows "减税". Any other value hides the tag entirely,
        // using GONE.
        if (carSerialModel.getGzs() == 3) {
            msTag.setVisibility(View.VISIBLE);
            msTag.setText("免税");
        } else if (carSerialModel.getGzs() == 2) {
            msTag.setVisibility(View.VISIBLE);
            msTag.setText("减税");
        } else {
            msTag.setVisibility(View.GONE);
        }

        modelNameTv.setText(carSerialModel.getModelName());
        // For new-power rows, the subsidy price line appears only when status is "在售" and yqQdms
        // is neither 0 nor 4. For example, status "在售" with yqQdms 1 and an empty range yields
        // "补贴后售价：暂无报价". Any other case shows the energy consumption text.
        if (carSerialModel.getIsNewPower() == 1) {
            descriptionsTv.setVisibility(View.VISIBLE);
            if (("在售".equals(carSerialModel.getStatus())) && carSerialModel.getYqQdms() != 0 && carSerialModel.getYqQdms() != 4) {
                if (TextUtils.isEmpty(carSerialModel.getBtPriceRange())) {
                    descriptionsTv.setText("补贴后售价：暂无报价");
                } else {
                    descriptionsTv.setText("补贴后售价：" + carSerialModel.getBtPriceRange());
                }
            } else {
                descriptionsTv.setText(carSerialModel.getEnergyConsumption());
            }
        } else if (carSerialModel.getIsNewPower() == 0 && !TextUtils.isEmpty(carSerialModel.getTwoConfig())) {
            descriptionsTv.setVisibility(View.VISIBLE);
            descriptionsTv.setText(carSerialModel.getTwoConfig());
        } else {
            descriptionsTv.setText("");
            descriptionsTv.setVisibility(View.INVISIBLE);
        }
        // A non-empty maxDiscount becomes "降…万"; for example, "1.5" shows as "降1.5万".
        if (TextUtils.isEmpty(carSerialModel.getMaxDiscount())) {
            discountTv.setVisibility(View.GONE);
        } else {
            discountTv.setVisibility(View.VISIBLE);
            discountTv.setText("降" + carSerialModel.getMaxDiscount() + "万");
        }
        //是否展开计算器
        if (carSerialModel.isCalculateOn()) {
            calculateBtn.setEnabled(false);
        } else {
            // "暂无报价", "0" and "0.0" all count as no price and disable the calculator. Any other
            // string gets "万" appended, and only that last character is sized at 12 dip. For
            // example, "12.98" becomes "12.98万" with the span covering index 5 to 6.
            if ("暂无报价".equals(carSerialModel.getMinPrice()) || "0".equals(carSerialModel.getMinPrice())
                    || "0.0".equals(carSerialModel.getMinPrice())) {
                nowPriceTv.setText("暂无报价");
                calculateBtn.setEnabled(false);
            } else {
                SpannableString ss_text = new SpannableString(carSerialModel.getMinPrice() + "万");
                ss_text.setSpan(new AbsoluteSizeSpan(12, true), ss_text.length() - 1,
                        ss_text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                nowPriceTv.setText(ss_text);
                calculateBtn.setEnabled(true);
            }
        }

        // Uses the same three no-price strings as the current price. An upcoming-sale list
        // prefixes the official price with "预售价：", while every other type uses "官方价:".
        if ("暂无报价".equals(carSerialModel.getOldPrice()) || "0".equals(carSerialModel.getOldPrice())
                || "0.0".equals(carSerialModel.getOldPrice())) {
            oldPriceTv.setText("暂无报价");
        } else {
            oldPriceTv.setText(curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL ?
                    "预售价：" + carSerialModel.getOldPrice() + "万"
                    : "官方价:" + carSerialModel.getOldPrice() + "万");
        }
        // Only the upcoming-sale list labels the button "预约试驾", and every other type shows "获取底价".
        // onClick branches on the same type.
        if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
            askPriceBtn.setText("预约试驾");
        } else if (curModelType == CarSerialActivity.ModelType.MODEL_OFF_SELL) {
            askPriceBtn.setText("获取底价");
        } else {
            askPriceBtn.setText("获取底价");
        }

        // "停产在售" is checked first, so it wins even when isNews is 1. Otherwise "新上市" appears when
        // either the state string says so or isNews equals 1.
        if ("停产在售".equals(carSerialModel.getSpecialState())) {
            stopProductIcon.setVisibility(View.VISIBLE);
            stopProductIcon.setText(carSerialModel.getSpecialState());
            stopProductIcon.setTextColor(0xffaaaaaa);
            stopProductIcon.setBackground(getDrawable(0xfff8f8f8));
        } else if ("新上市".equals(carSerialModel.getSpecialState()) || carSerialModel.getIsNews() == 1) {
            stopProductIcon.setVisibility(View.VISIBLE);
            stopProductIcon.setText("新上市");
            stopProductIcon.setTextColor(0xFFff9900);
            stopProductIcon.setBackground(getDrawable(0xfffff5e5));
        } else {
            stopProductIcon.setVisibility(View.GONE);
        }

        // This compare-button styling is repeated in onClick, so the two copies must change
        // together.
        if (carSerialModel.isVsModel()) {
            vsButton.setText("取消对比");
            vsButton.setTextColor(Color.LTGRAY);
            vsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            vsButton.setText("对比");
            vsButton.setTextColor(0xff3C82F0);
            vsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_serial_pk_add_selector, 0, 0, 0);
        }

        // onClick reads these tags, so every clickable view must carry the current model.
        vsButton.setTag(carSerialModel);
        calculateBtn.setTag(carSerialModel);
        askPriceBtn.setTag(carSerialModel);
        itemView.setTag(carSerialModel);
    }

    @Override
    public void onClick(View v) {
        // Taps on a view without a CarSerialModel tag, such as before setData has run, are
        // ignored.
        if (v.getTag() instanceof CarSerialModel) {
            CarSerialModel carSerialModel = (CarSerialModel) v.getTag();
            switch (v.getId()) {
                //试驾/获取底价
                case R.id.car_model_ask_price_btn:
                    // The upcoming-sale branch opens test-drive booking with city choice enabled,
                    // passing getUrl() as the previous URL. The branch reads carSerialInfo, so
                    // setCarSerialInfo must have been called.
                    if (curModelType == CarSerialActivity.ModelType.MODEL_UPCOMMING_SELL) {
                        //预约试驾点击
                        Mofang.onExtEvent(v.getContext(), Config.CAR_SERIAL_LIST_TEST_DRIVER, "event", "", 0, null, null,
                                null);

                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        params.setCarSerialId(carSerialInfo.getCarSerialId()).setCarModelId(carSerialModel.getModelId())
                                .setFrom(Config.TEST_DRIVE_SUCCESS_POST_CAR_SERIAL_LIST).setCarModelTitle(carSerialModel.getModelName())
                                .setCarModelPhoto(carSerialModel.getModelImage()).setPreUrl(getUrl()).setNeedChooseCity(true);
                        CarModelService.toCarModelReserveDriveActivity((Activity) v.getContext(), params);
                    } else {
                        //否则即为询底价
                        CarModelService.CarModelParams params = new CarModelService.CarModelParams();
                        // Unlike the booking params, the price query also carries the official
                        // price and the target activity class, and it is opened with the "车系询底价"
                        // label.
                        params.setCarSerialId(carSerialInfo.getCarSerialId()).setCarModelId(carSerialModel.getModelId()).setCarModelTitle(carSerialModel.getModelName())
                                .setCarModelPhoto(carSerialModel.getModelImage()).setGfPrice(carSerialModel.getOldPrice()).setCls(CarModelQueryPriceActivity.class)
                                .setFrom(Config.QUERY_PRICE_SUCCESS_SERIAL_LIST).setPreUrl(getUrl());
                        CarModelService.toCarModelQueryPriceActivity((Activity) v.getContext(), params, "车系询底价");
                        Mofang.onExtEvent(v.getContext(), 10506, "event", "", 0, null, null, null);
                    }
                    break;
                //计算器
                case R.id.car_model_cal_btn:
                    Mofang.onExtEvent(v.getContext(), 10524, "event", "", 0, null, null, null);
                    // The calculator opens only when both serial info and model exist. The name
                    // joins the serial name and model name with a space.
                    if (carSerialInfo != null && carSerialModel != null) {
                        String name = carSerialInfo.getCarSerialName() + " " + carSerialModel.getModelName();
                        String price = carSerialModel.getMinPrice() + "";
                        Bundle bundle = new Bundle();
                        bundle.putString("price", price);
                        bundle.putString("name", name);
                        bundle.putDouble("pl", carSerialModel.getPl());
                        String rjBzzw = carSerialModel.getRjBzzw();
                        // The last slash-separated piece of rjBzzw becomes the int extra, with "4"
                        // used when rjBzzw is empty. For example, "4/5/7" gives 7.
                        String pp = "4";
                        if (!TextUtils.isEmpty(rjBzzw)) {
                            String[] s = rjBzzw.split("/");
                            if (s.length > 0) {
                                pp = s[s.length - 1];
                            }
                        }
                        bundle.putInt("rjBzzw", Integer.parseInt(pp));
                        bundle.putInt("introduce", carSerialModel.getIntroduce());
                        // Reading brandName requires the hosting context to be a
                        // CarSerialActivity.
                        bundle.putString("brand_name_key", ((CarSerialActivity) (v.getContext())).brandName);
                        bundle.putString("gzs", carSerialModel.getGzs() + "");
                        bundle.putString("yqQdms", carSerialModel.getYqQdms() + "");
                        IntentUtils.startActivity((Activity) v.getContext(), InsuranceCalcActivity.class, bundle);
                    }
                    break;
                //车型对比
                case R.id.car_model_vs_btn:
                    Mofang.onExtEvent(v.getContext(), 10525, "event", "", 0, null, null, null);
                    // haveResult becomes true only when the activity accepts the add or still
                    // holds the model to cancel. The button is restyled only in those cases, so a
                    // refused add leaves it unchanged.
                    boolean haveResult = false;
                    if (!carSerialModel.isVsModel()) {
                        //未对比则添加
                        haveResult = ((CarSerialActivity) (v.getContext())).addVs(carSerialInfo.getCarSerialId(),
                                carSerialModel.getModelId(), carSerialInfo.getCarSerialName() + " " + carSerialModel.getModelName()
                                , carSerialModel.getModelImage());
                        //如果添加成功，将model设置为 vsModel
                        if (haveResult) {
                            carSerialModel.setVsModel(true);
                        }
                    } else if (carSerialModel.isVsModel()) {
                        // Cancelling happens only if the activity still lists this model id.
                        // Otherwise the model's flag stays true and the button keeps its "取消对比"
                        // look.
                        if (((CarSerialActivity) (v.getContext())).containModel(carSerialModel.getModelId())) {
                            haveResult = true;
                            ((CarSerialActivity) (v.getContext())).cancelVs(carSerialModel.getModelId());
                            carSerialModel.setVsModel(false);

                        }
                    }
                    if (haveResult && carSerialModel.isVsModel()) {
                        vsButton.setText("取消对比");
                        vsButton.setTextColor(Color.LTGRAY);
                        vsButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    } else if (haveResult && !carSerialModel.isVsModel()) {
                        vsButton.setText("对比");
                        vsButton.setTextColor(0xff3C82F0);
                        vsButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.car_serial_pk_add_selector, 0, 0, 0);
                    }
                    break;
                case R.id.item_layout:
                    Mofang.onExtEvent(v.getContext(), 10523, "event", "", 0, null, null, null);
                    // Row taps need both model and serial info; the detail page is then opened
                    // through toCarModelActivity.
                    if (carSerialModel != null && carSerialInfo != null) {
                        toCarModelActivity(carSerialInfo.getCarSerialId(), carSerialInfo.getDetailModelId(),
                                carSerialModel.getModelId(), carSerialInfo != null ? carSerialInfo.getCarSerialName() : "",
                                carSerialModel.getModelName(), carSerialModel.getModelImage());
                    }
                    break;

            }
        }
    }

    /**
     * If the serial id, model id, model name or image is empty, a toast is shown and nothing
     * opens. Empty detailModelId or serial name values are still passed through. The activity
     * starts with request code 1.
     */
    private void toCarModelActivity(String carSerialId, String detailModelId, String modelId, String carSerialName, String modelName, String modelImage) {
        if (TextUtils.isEmpty(carSerialId) ||
                TextUtils.isEmpty(modelId) || TextUtils.isEmpty(modelName) || TextUtils.isEmpty(modelImage)) {
            ToastUtils.show(itemView.getContext().getApplicationContext(), "暂无该款车型信息", Toast.LENGTH_SHORT);
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
        bundle.putString("carSerialTitle", carSerialName);
        bundle.putString("id", modelId);
        bundle.putString("modelImage", modelImage);
        bundle.putString("modelName", modelName);
        bundle.putString("detailModelId", detailModelId);
        IntentUtils.startActivityForResult((Activity) itemView.getContext(), CarModelActivity.class, bundle, 1);
    }


    /**
     * Builds the page URL from the serial id, the current city id from Env and fixed format and
     * platform params. carSerialInfo must be set before this is called.
     */
    public String getUrl() {
        return UrlBuilder.url(Urls.CAR_SERIAL_WEB_VIEW)
                .param("serialId", carSerialInfo.getCarSerialId())
                .param("regionId", Env.getCityId())
                .param("hasDealers", "1")
                .param("fmt", "json")
                .param("platform", "4")
                .param("v", "5.7.4")
                .build();
    }

    /**
     * The item view itself must be a TextView, because it is cast directly. The row height is 14
     * times margin2, and setData expects a CharSequence.
     */
    public static class ModelTitleViewHolder extends ViewHolder {
        TextView textView;

        public ModelTitleViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            // The single-argument setTextSize uses sp units, so 12 here scales with the user's
            // font setting.
            textView.setTextSize(12);
            textView.setTextColor(0xff999999);
            textView.setBackgroundColor(0xfff8f8f8);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    textView.getResources().getDimensionPixelOffset(R.dimen.margin2) * 14));
            textView.setPadding(
                    textView.getResources().getDimensionPixelOffset(R.dimen.margin20),
                    0, 0, 0);
        }

        @Override
        public void setData(Object data) {
            textView.setText((CharSequence) data);
        }
    }

}
