/*
 * A bottom popup that gathers a phone number, consent to the personal-information statement and a
 * chosen car model, then passes them to a Callback to claim discounts. onCreate binds the layout,
 * sets up the dealer-discount and platform-discount lists, the consent link and the phone field,
 * and installs click listeners. It then calls bindData(null) to show placeholders, and later
 * bindData calls fill the car, price and list views. The listeners, check() and bindData share
 * mAgreed, mPhone and mData. The submit button reaches the callback only after check() passes.
 */
package cn.com.fentara.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.LayoutViewGetDiscountBinding;
import cn.com.fentara.android.bean.DiscountResultBean;
import cn.com.fentara.android.browser.module.askprice.LiuZiHelper;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.common.rongyun.ClickSpan;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.helper.ArticleHandlerProtocol;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;
import java.util.Locale;

/**
 * @desc 获取优惠弹窗
 */
public class GetDiscountPopupView extends BottomPopupView {
    /**
     * Bound in onCreate, so bindData and the list helpers must not run before the popup has been
     * created.
     */
    private LayoutViewGetDiscountBinding mBinding;
    private Callback mCallback;
    /**
     * Flipped by the consent icon and overwritten by bindData through setAgreeStatus.
     */
    private boolean mAgreed = false;
    /**
     * Set only by bindData when both sgId and modelId are non-zero; read by check() and by the
     * model selector click.
     */
    private DiscountResultBean.Data mData;
    /**
     * Comes either from the logged-in account's number, if it parses as a long, or from whatever
     * is typed into the phone field.
     */
    private String mPhone;
    private DiscountAdapter mDiscountAdapter;
    private DealerDiscountAdapter mDealerDiscountAdapter;

    public GetDiscountPopupView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_view_get_discount;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The view binding wraps the inflated content view of the popup, not the popup itself.
        mBinding = LayoutViewGetDiscountBinding.bind(getPopupImplView());
        initView();
        initListener();
        // Starts in the "choose a model" state until the caller supplies real data.
        bindData(null);
    }

    private void initListener() {
        mBinding.closeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        mBinding.agreeIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            mAgreed = !mAgreed;
            setAgreeStatus(mAgreed);
        });
        mBinding.carNameTv.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            if (mCallback != null) {
                // Passes the stored sgName, or an empty string when no complete record has been
                // bound yet.
                mCallback.toSelectModel(mData == null ? "" :  mData.sgName);
            }
        });
        mBinding.getDiscountBtn.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (check()) {
                if (mCallback != null) {
                    mCallback.toGetDiscount(mData, mPhone);
                }
            }
        });
    }

    /**
     * Checks consent first, then phone length, then the model, and toasts only the first failure.
     * An empty phone or one shorter than 11 characters fails, and so does missing data or a
     * modelId of 0.
     */
    private boolean check() {
        if (!mAgreed) {
            ToastUtils.show("请勾选《个人信息披露及保护声明》");
            return false;
        }
        if (TextUtils.isEmpty(mPhone) || mPhone.length() < 11) {
            ToastUtils.show("请输入正确的手机号码");
            return false;
        }
        if (mData == null || mData.modelId == 0) {
            ToastUtils.show("请选择车型");
            return false;
        }
        return true;
    }

    /**
     * Keeps the field and the icon in step, so callers only need to pass the wanted state.
     */
    private void setAgreeStatus(boolean agreed) {
        mAgreed = agreed;
        if (agreed) {
            mBinding.agreeIv.setImageResource(R.drawable.ask_price_agree);
        } else {
            mBinding.agreeIv.setImageResource(R.drawable.ask_price_unagree);
        }
    }

    private void initView() {
        mBinding.dealerDiscountRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.dealerDiscountRv.setAdapter(mDealerDiscountAdapter = new DealerDiscountAdapter(getContext()));
        mBinding.dealerDiscountRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Computed once when the decoration is created, not on every layout pass.
            final int top = DisplayUtils.dp2px(8f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // The first row gets no top offset, so the 8dp gap appears only between rows.
                if (parent.getChildLayoutPosition(view) > 0) {
                    outRect.top = top;
                }
            }
        });
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("我已阅读并同意《个人信息披露及保护声明》，已开启信息保护，提交后经销商会尽快与您联系");
        // Indices 7 to 19 cover 《 and the statement title, ending just before 》. Flag 18 is
        // Spanned.SPAN_INCLUSIVE_INCLUSIVE, and a click opens the protocol page.
        spannableStringBuilder.setSpan(new ClickSpan("#FF2D313E") {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                LiuZiHelper.jumpPersonInfoProtocol(view.getContext());
            }
        }, 7, 19, 18);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickSpan.
        mBinding.personalTextTv.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.personalTextTv.setText(spannableStringBuilder);
        mBinding.subsidiesRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mBinding.subsidiesRv.setAdapter(mDiscountAdapter = new DiscountAdapter());
        mBinding.subsidiesRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int top = DisplayUtils.dp2px(5f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Unlike the dealer list, every row including the first gets the 5dp top offset.
                outRect.top = top;
            }
        });

        if (AccountUtils.isLogin()) {
            mPhone = AccountUtils.getBindPhotoNum();
            // Long.parseLong throws on null or non-digit text, which resets mPhone to an empty
            // string, so the field becomes editable.
            try {
                Long.parseLong(mPhone);
            } catch (Exception e) {
                mPhone = "";
                e.printStackTrace();
            }
        }
        // A number of exactly 11 characters is masked and locked while mPhone keeps the full
        // value, e.g. 12345678901 shows "123****8901(本机号码)".
        if (!TextUtils.isEmpty(mPhone) && mPhone.length() == 11) {
            String previous = mPhone.substring(0, 3);
            String later = mPhone.substring(7);
            mBinding.phoneNumEdt.setText(previous + "****" + later + "(本机号码)");
            mBinding.phoneNumEdt.setEnabled(false);
        } else {
            // Otherwise the field is editable and capped at 11 characters, and each edit is copied
            // into mPhone for check() and the callback.
            mBinding.phoneNumEdt.setEnabled(true);
            mBinding.phoneNumEdt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
            mBinding.phoneNumEdt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    mPhone = s.toString();
                }
            });
        }
    }

    public void bindData(DiscountResultBean.Data data) {
        // A null record or a zero sgId or modelId shows placeholder texts, the 60dp dealer
        // placeholder and unchecked consent, and leaves mData untouched.
        if (data == null || data.sgId == 0 || data.modelId == 0) {
            mBinding.carNameTv.setText("请选择车型");
            mBinding.carStyleTv.setText("暂无车型");
            mBinding.carPriceTv.setText("经销商报价：暂无报价  指导价：暂无报价");
            GlideUtils.loadImage("", mBinding.carIv, R.drawable.icon_article_discount_default_car);
            mBinding.subsidiesTipTv.setText("领取后可在“我的-优惠券”中查看");
            setDealerDiscountAdapterData(null, "选择车型后可查看", 1);
            setDiscountAdapterData(null, "选择车型后可查看");
            setAgreeStatus(false);
        } else {
            this.mData = data;
            mBinding.carNameTv.setText(data.sgName);
            mBinding.carStyleTv.setText(data.modelName);
            String priceString = "经销商报价：暂无报价  指导价：暂无报价";
            // Picks among four texts: both prices empty keeps the default, and one empty price
            // shows "暂无报价" in its place, e.g. dealerPrice "" with price "X" gives "经销商报价：暂无报价
            // 指导价：X".
            if (!TextUtils.isEmpty(data.dealerPrice) || !TextUtils.isEmpty(data.price)) {
                if (TextUtils.isEmpty(data.dealerPrice) && !TextUtils.isEmpty(data.price)) {
                    priceString = String.format(Locale.US, "经销商报价：暂无报价  指导价：%s", data.price);
                } else if (!TextUtils.isEmpty(data.dealerPrice) && TextUtils.isEmpty(data.price)) {
                    priceString = String.format(Locale.US, "经销商报价：%s  指导价：暂无报价", data.dealerPrice);
                } else {
                    priceString = String.format(Locale.US, "经销商报价：%s  指导价：%s", data.dealerPrice, data.price);
                }

            }
            mBinding.carPriceTv.setText(priceString);
            GlideUtils.loadImage(data.touPic, mBinding.carIv, R.drawable.icon_article_discount_default_car);
            mBinding.subsidiesTipTv.setText(data.discountsTip);
            // Type 2 hides the whole dealer section when the record has no dealer discounts.
            setDealerDiscountAdapterData(data.dealerDiscounts, "暂无经销商优惠", 2);
            setDiscountAdapterData(data.discountsTexts, "暂无平台优惠");
            // 默认勾选
            setAgreeStatus(TextUtils.equals(data.defaultAgree, "1"));
        }
    }

    /**
     * An empty or null list clears the rows and shows the message as a header with 40dp bottom
     * padding. Real data removes that header first so it does not stay above the rows.
     */
    private void setDiscountAdapterData(List<String> list, String emptyMsg) {
        if (list == null || list.isEmpty()) {
            mDiscountAdapter.setNewData(null);
            mDiscountAdapter.setHeaderView(buildNoData(emptyMsg, 0, Res.dp2px(40f)));
        } else {
            mDiscountAdapter.removeAllHeaderView();
            mDiscountAdapter.setNewData(list);
        }
    }

    private void setDealerDiscountAdapterData(List<DiscountResultBean.DealerDiscount> list, String emptyMsg, int type) {
        // Made visible on every call, so a section hidden by an earlier empty type-2 call comes
        // back.
        mBinding.dealerDiscountCl.setVisibility(View.VISIBLE);
        if (list == null || list.isEmpty()) {
            mDealerDiscountAdapter.setNewData(null);
            // Type 1, used before a model is chosen, shows a 60dp placeholder. Any other type
            // hides the section and sets a zero-padding header.
            if (type == 1) {
                mDealerDiscountAdapter.setHeaderView(buildNoData(emptyMsg, 0, Res.dp2px(60f)));
            } else {
                mBinding.dealerDiscountCl.setVisibility(View.GONE);
                mDealerDiscountAdapter.setHeaderView(buildNoData(emptyMsg, 0, Res.dp2px(0f)));
            }
        } else {
            mDealerDiscountAdapter.removeAllHeaderView();
            mDealerDiscountAdapter.setNewData(list);
        }
    }

    /**
     * Builds a 12sp grey text view used as a list's empty-state header, with the given top and
     * bottom padding in pixels.
     */
    private TextView buildNoData(String text, int top, int bottom) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextSize(12);
        textView.setTextColor(Color.parseColor("#848792"));
        textView.setPadding(0, top, 0, bottom);
        return textView;
    }

    @Override
    protected void onKeyboardHeightChange(int height) {
        super.onKeyboardHeightChange(height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    public void setCallback(Callback callback) {
        this.mCallback = callback;
    }

    /**
     * Implemented by the host to open model selection and to submit the discount request once
     * check() has passed.
     */
    public interface Callback {
        void toSelectModel(String modelName);

        void toGetDiscount(DiscountResultBean.Data data, String phone);
    }

    /**
     * Shows each platform discount string as one row in layout_adapter_discount.
     */
    private static class DiscountAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public DiscountAdapter() {
            super(R.layout.layout_adapter_discount);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.subsidiesTv, item);
        }
    }


    private static class DealerDiscountAdapter extends BaseQuickAdapter<DiscountResultBean.DealerDiscount, BaseViewHolder> {
        private final ArticleHandlerProtocol mArticleHandlerProtocol;
        public DealerDiscountAdapter(Context context) {
            super(R.layout.layout_adapter_dealer_discount);
            // The constructor casts the context to Activity, so the popup must be built with an
            // Activity context.
            this.mArticleHandlerProtocol = new ArticleHandlerProtocol((Activity) context, "", "");
        }

        @Override
        protected void convert(BaseViewHolder helper, DiscountResultBean.DealerDiscount item) {
            helper.setText(R.id.tv_discount, item.text);
            // A tap first offers the item's protocol to ArticleHandlerProtocol, and only if that
            // returns false is it dispatched as a URL from the view's Activity.
            helper.itemView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                if (v.getContext() == null) return;
                if (!mArticleHandlerProtocol.handleProtocol(item.protocol)) {
                    AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.protocol);
                }

            });
        }
    }
}
