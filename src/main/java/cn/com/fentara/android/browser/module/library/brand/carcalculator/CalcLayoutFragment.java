/*
 * Drives the loan calculator input form: it reads the car choice and price from the host
 * InsuranceCalcActivity, keeps the price field grouped with commas as the user types, and records
 * the down-payment and repayment choices from radio buttons. Pressing the start view copies the
 * form back into the activity's fields and calls its startCal. The fragment keeps its inflated
 * view across onCreateView calls, and initialize must run after that view exists because it looks
 * up every widget in it. refreshView shows or hides the loan rows from the activity's currPos, and
 * notifyDataSetChanged reloads the car and price from the activity.
 */
package cn.com.fentara.android.browser.module.library.brand.carcalculator;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;

import java.math.BigInteger;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * Registers itself as the listener for all eight radio buttons, so onCheckedChanged below
 * dispatches on the button's view id.
 */
public class CalcLayoutFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    /*****UI*********/
    private View view;
    /**
     * Set in initialize from getActivity(); the cast means the host must be an
     * InsuranceCalcActivity, which also holds the shared car, price and loan fields this form
     * reads and writes.
     */
    private InsuranceCalcActivity mActivity;
    private TextView carselectET;
    private EditText carPriceET;
    private TextView firstPayET;
    private TextView creditbackET;
    private TextView begincalculator;

    private RelativeLayout carSelectLL;
    private RelativeLayout carPriceLL;
    private RelativeLayout firstPayLL;
    private RelativeLayout creditbackLL;

    private CalcSlidingAdapter firstPayAdapter;
    private CalcSlidingAdapter creditbackAdapter;
    // 首付比例
    private String downPayment = "30%";
    // 还款年限
    private String repayment = "3";
    private RadioButton rb_12;
    private RadioButton rb_24;
    private RadioButton rb_30;
    private RadioButton rb_36;
    private RadioButton rb_40;
    private RadioButton rb_50;
    private RadioButton rb_60;
    private RadioButton rb_600;

    private LinearLayout mCreditPayLl;
    private TextView mMonthlyPayTv;
    private TextView mTotalPriceTv;

    /**
     * US-locale integer formatter, so the price is grouped with commas whatever the device locale
     * is; startCalculator strips those commas again. It is static and shared by all instances.
     */
    private static NumberFormat usFormat = NumberFormat.getIntegerInstance(Locale.US);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in a field and reused when the fragment's view is created
        // again; on reuse it is first taken out of its old parent so it can be attached to the new
        // container.
        if (view == null) {
            view = inflater.inflate(R.layout.calc_fragment, null);
        } else {
            ViewGroup p = (ViewGroup) view.getParent();
            if (p != null) {
                p.removeAllViewsInLayout();
            }
        }

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initialize needs the view from onCreateView and sets mActivity, which initDialogData
        // then passes to its adapters, so this order must hold.
        initialize();
        initDialogData();
    }


    /**
     * Setting the price text runs the watcher, which regroups it with commas; the loan rows are
     * then shown or hidden again from currPos.
     */
    public void notifyDataSetChanged() {
        carselectET.setText(mActivity.carSelect);
        carPriceET.setText(mActivity.carPrice);
        refreshView();
    }

    /**
     * Clears the four text fields but leaves downPayment, repayment and the radio buttons as they
     * are; the empty price is skipped by the watcher.
     */
    public void reset() {
        carPriceET.setText("");
        carselectET.setText("");
        creditbackET.setText("");
        firstPayET.setText("");
    }

    /**
     * 初始化控件
     */
    private void initialize() {
        mActivity = (InsuranceCalcActivity) getActivity();
        carSelectLL = (RelativeLayout) view.findViewById(R.id.carSelectLL);
        carPriceLL = (RelativeLayout) view.findViewById(R.id.carPriceLL);
        firstPayLL = (RelativeLayout) view.findViewById(R.id.firstPayLL);
        creditbackLL = (RelativeLayout) view.findViewById(R.id.creditbackLL);

        carPriceET = (EditText) view.findViewById(R.id.carPriceET);
        carselectET = (TextView) view.findViewById(R.id.carselectET);
        firstPayET = (TextView) view.findViewById(R.id.firstPayET);
        creditbackET = (TextView) view.findViewById(R.id.creditbackET);
        begincalculator = (TextView) view.findViewById(R.id.begincalculator);
        // These reset the defaults to match the field initializers. Any radio button that is
        // still checked on a reused view then sets them again below.
        downPayment = "30%";
        repayment = "3";


        rb_12 = (RadioButton) view.findViewById(R.id.rb_12);
        rb_24 = (RadioButton) view.findViewById(R.id.rb_24);
        rb_36 = (RadioButton) view.findViewById(R.id.rb_36);
        rb_600 = (RadioButton) view.findViewById(R.id.rb_600);
        rb_30 = (RadioButton) view.findViewById(R.id.rb_30);
        rb_40 = (RadioButton) view.findViewById(R.id.rb_40);
        rb_50 = (RadioButton) view.findViewById(R.id.rb_50);
        rb_60 = (RadioButton) view.findViewById(R.id.rb_60);

        mMonthlyPayTv = (TextView) view.findViewById(R.id.monthly_pay_tv);
        mTotalPriceTv = (TextView) view.findViewById(R.id.total_price_tv);
        mCreditPayLl = (LinearLayout) view.findViewById(R.id.credit_pay_ll);

        rb_12.setOnCheckedChangeListener(this);
        rb_24.setOnCheckedChangeListener(this);
        rb_36.setOnCheckedChangeListener(this);
        rb_600.setOnCheckedChangeListener(this);
        rb_30.setOnCheckedChangeListener(this);
        rb_40.setOnCheckedChangeListener(this);
        rb_50.setOnCheckedChangeListener(this);
        rb_60.setOnCheckedChangeListener(this);
        // Setting a listener does not fire for a button that is already checked, so checked
        // buttons are replayed here to bring downPayment, repayment and the month label in line
        // with the view's current state.
        for (RadioButton rb : new RadioButton[]{rb_12, rb_24, rb_36, rb_600, rb_30, rb_40, rb_50, rb_60}) {
            if (rb.isChecked()) {
                onCheckedChanged(rb, true);
            }
        }

        // These hides are provisional: refreshView further down sets the loan rows from currPos.
        firstPayLL.setVisibility(View.GONE);
        creditbackLL.setVisibility(View.GONE);

        mCreditPayLl.setVisibility(View.GONE);

        carselectET.setText(mActivity.carSelect);
        // The price starts empty on each initialize; the watcher is attached only later, so this
        // call does not reach it.
        carPriceET.setText("");

        carSelectLL.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Bundle bundle = new Bundle();
                bundle.putString("title", "选择车型");
                bundle.putInt("from", 0);
                bundle.putString("reult_class_key", getActivity().toString());
                // show is set to 1 on the activity before the car picker opens; the bundle passes
                // the title, from 0 and the activity's toString under reult_class_key.
                mActivity.show = 1;
                IntentUtils.startActivity(mActivity, CarVsAddActivity.class, bundle);
            }
        });

        carPriceET.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // When the price field loses focus, the soft keyboard is hidden using the decor
                // view's window token.
                if (!b) {
                    InputMethodManager manager = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    manager.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        carPriceET.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // Empty text, as after reset, is left alone; any other text is regrouped.
                if (!TextUtils.isEmpty(temp)) {
                    // The watcher is removed around setText, since setText would otherwise call
                    // afterTextChanged again and never stop.
                    carPriceET.removeTextChangedListener(this);
                    // Commas from the previous pass are stripped before parsing, so only digits
                    // reach the parser. For example, "1234567" becomes "1,234,567".
                    String format = "" + usFormat.format(new BigInteger(temp.replaceAll("\\,", "")));
                    carPriceET.setText(format);
                    // The cursor is moved to the end so typing continues after the last digit of
                    // the regrouped text.
                    carPriceET.setSelection(format.length());
                    carPriceET.addTextChangedListener(this);
                }
            }
        });

        refreshView();

        // 开始计算
        begincalculator.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                startCalculator();
            }
        });
    }

    /**
     * currPos 0 hides the down-payment, repayment and monthly-pay rows and labels the total as the
     * full price; any other value shows them and labels the total as the down payment.
     */
    private void refreshView() {
        if (mActivity.currPos == 0) {
            firstPayLL.setVisibility(View.GONE);
            creditbackLL.setVisibility(View.GONE);
            mCreditPayLl.setVisibility(View.GONE);
            mTotalPriceTv.setText("全款总价");
        } else {
            firstPayLL.setVisibility(View.VISIBLE);
            creditbackLL.setVisibility(View.VISIBLE);
            mCreditPayLl.setVisibility(View.VISIBLE);
            mTotalPriceTv.setText("首付");
        }
    }


    /**
     * 计算跳转
     */
    public void startCalculator() {
        // Commas added by the watcher are stripped, so "1,234,567" is stored as "1234567";
        // downPayment and repayment come from the radio buttons, not from the two text views.
        if (canCalc()) {
            mActivity.carSelect = carselectET.getText() + "";
            mActivity.carPrice = "" + carPriceET.getText().toString().replaceAll("\\,", "");
            mActivity.carFisrtPay = "" + downPayment;
            mActivity.carCreditYear = "" + repayment;
            mActivity.startCal();

        } else {
            // Reached when both the price and the car selection are blank.
            Toast.makeText(mActivity, "请输入价格或者选择车型", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 初始化选择框数据
     */
    private void initDialogData() {

        // 首付成数
        firstPayAdapter = new CalcSlidingAdapter(mActivity, new String[]{"30%", "40%", "50%", "60%"});
        // Three columns per row and item 0 preselected, so "30%" is marked when the grid first
        // shows; the callback copies the picked item into firstPayET and ignores an empty result.
        firstPayAdapter.setNumCol(3);
        firstPayAdapter.setDefaultPosition(0);
        firstPayAdapter.setTitleText("请选择首付比例");
        firstPayAdapter.setResultCallBack(new CalcSlidingAdapter.SingleChoiceResult() {

            @Override
            public void getResult(String str) {
                if (!TextUtils.isEmpty(str)) {
                    firstPayET.setText(str);
                }
            }
        });

        // 还款年限
        creditbackAdapter = new CalcSlidingAdapter(mActivity, new String[]{
                "1", "2", "3", "5"});
        // Same setup for repayment years: "1" is preselected and a pick goes into creditbackET.
        creditbackAdapter.setNumCol(3);
        creditbackAdapter.setDefaultPosition(0);
        creditbackAdapter.setTitleText("请选择还款年限");
        creditbackAdapter.setResultCallBack(new CalcSlidingAdapter.SingleChoiceResult() {
            @Override
            public void getResult(String str) {
                if (!TextUtils.isEmpty(str)) {
                    creditbackET.setText(str);
                }
            }
        });
    }

    /**
     * 是否有足够的条件计算
     */
    private boolean canCalc() {
        // True when either the price or the car selection has non-blank text; whitespace-only text
        // counts as blank because of trim.
        return !"".equals(carPriceET.getText().toString().trim()) ||
                !"".equals(carselectET.getText().toString().trim());
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only the checked event acts, so the button being unchecked in the same group does not
        // overwrite the value. The first four ids set repayment in years and the month label, for
        // example rb_600 gives "5" and 60 months; the last four set downPayment.
        switch (buttonView.getId()) {
            case R.id.rb_12:
                if (isChecked) {
                    // 还款年限
                    repayment = "1";
                    mMonthlyPayTv.setText("月供(12个月)");
                }
                break;
            case R.id.rb_24:
                if (isChecked) {
                    // 还款年限
                    repayment = "2";
                    mMonthlyPayTv.setText("月供(24个月)");
                }
                break;
            case R.id.rb_36:
                if (isChecked) {
                    // 还款年限
                    repayment = "3";
                    mMonthlyPayTv.setText("月供(36个月)");
                }
                break;
            case R.id.rb_600:
                if (isChecked) {
                    // 还款年限
                    repayment = "5";
                    mMonthlyPayTv.setText("月供(60个月)");
                }
                break;
            case R.id.rb_30:
                if (isChecked) {
                    downPayment = "30%";
                }
                break;
            case R.id.rb_40:
                if (isChecked) {
                    downPayment = "40%";
                }
                break;
            case R.id.rb_50:
                if (isChecked) {
                    downPayment = "50%";

                }
                break;
            case R.id.rb_60:
                if (isChecked) {
                    downPayment = "60%";
                }
                break;
            default:
                break;
        }
    }
}
