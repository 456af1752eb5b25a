/*
 * Collects a travel post's properties: date, spend, days, a list of up to three type tags,
 * destination cities, and a notes/guide choice. It returns them to the caller as result extras.
 * onCreate builds the views, reads the caller's earlier values from the launch extras into both
 * working fields and ori* snapshot fields, then renders them. Tags and cities are picked in
 * separate activities, launched for a result with the request codes below, and merged back in
 * onActivityResult. On back, hasChanged compares the screen against the snapshots to decide
 * whether to offer saving.
 */
package cn.com.fentara.android.bbs.browser.module.traveledit;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.TravelCity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Description:填写属性
 */
public class TravelInfoActivity extends FragmentActivity implements View.OnClickListener {
    private NormalDialog mSaveDraftDialog = null;
    private RadioGroup rgContentAtttibution;
    private LinearLayout infoTypeLineTwoLayout;
    private RelativeLayout infoTypeAddOneLayout, infoTypeAddTwoLayout;
    private RadioButton rbTravelNotes, rbTravelStages;
    private RelativeLayout infoTypeOneLayout, infoTypeTwoLayout, infoTypeThreeLayout;
    private TextView infoTypeOneText, infoTypeTwoText, infoTypeThreeText;
    private ImageView infoTypeOneDel, infoTypeTwoDel, infoTypeThreeDel;
    private ImageView backBtn;
    private TextView commitBtn;
    private TextView infoDateView;
    private EditText infoSpendView, infoDaysView;
    private TextView infoAddressView;
    private DatePickerDialog pickerDialog;
    /**
     * Chosen date parts, with -1 in the year meaning no date yet. The month is kept 1-based,
     * unlike Calendar and DatePicker, which count from 0.
     */
    private int mYear = -1, mMonth = -1, mDay = -1;
    /**
     * Today's date from Calendar, filled in initData; the month here is 0-based, so it can go
     * straight into the picker.
     */
    private int currentYear, currentMonth, currentDay;
    /**
     * Current time in milliseconds, used as the picker's latest selectable date.
     */
    private long limitTime;
    private String infoSpend, infoDays, infoAddress, infoAttribution;
    /**
     * Values as received at launch, never changed afterwards, so hasChanged can tell edits apart
     * from what the caller sent.
     */
    private String oriInfoDate, oriInfoSpend, oriInfoDays, oriInfoAddress, oriInfoAttribution;
    /**
     * Id of the first type entry of each tag received at launch; null when no tags were passed in.
     */
    private ArrayList<Integer> oriTypeIds;
    private Context mContext;

    /**
     * 旅游攻略
     */
    private int travelType = 1;


    /**
     * 默认打开的Travel
     */
    private int defaultInitTravel = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before initView, because every findViewById depends on this layout.
        setContentView(R.layout.lib_travel_info_activity);

        mContext = this;

        // Order matters: initIntent registers a listener on the radio group found by initView.
        // initData's null check and setInfoDate depend on what initIntent read.
        initView();
        initIntent();
        initData();
        initListener();
    }

    private void initView() {
        backBtn = (ImageView) findViewById(R.id.travel_info_top_left);
        commitBtn = (TextView) findViewById(R.id.travel_info_top_send);
        infoDateView = (TextView) findViewById(R.id.lib_travel_info_date);
        infoSpendView = (EditText) findViewById(R.id.travel_info_spend);
        infoDaysView = (EditText) findViewById(R.id.travel_info_days);
        infoAddressView = (TextView) findViewById(R.id.travel_info_address);

        infoTypeOneLayout = (RelativeLayout) findViewById(R.id.travel_info_tag_one);
        infoTypeOneText = (TextView) findViewById(R.id.travel_info_tag_one_text);
        infoTypeOneDel = (ImageView) findViewById(R.id.travel_info_tag_one_del);

        infoTypeTwoLayout = (RelativeLayout) findViewById(R.id.travel_info_tag_two);
        infoTypeTwoText = (TextView) findViewById(R.id.travel_info_tag_two_text);
        infoTypeTwoDel = (ImageView) findViewById(R.id.travel_info_tag_two_del);

        infoTypeThreeLayout = (RelativeLayout) findViewById(R.id.travel_info_tag_three);
        infoTypeThreeText = (TextView) findViewById(R.id.travel_info_tag_three_text);
        infoTypeThreeDel = (ImageView) findViewById(R.id.travel_info_tag_three_del);

        infoTypeAddOneLayout = (RelativeLayout) findViewById(R.id.travel_info_tag_add_one);
        infoTypeAddTwoLayout = (RelativeLayout) findViewById(R.id.travel_info_tag_add_two);
        infoTypeLineTwoLayout = (LinearLayout) findViewById(R.id.travel_info_tag_three_layout);

        rgContentAtttibution = (RadioGroup) findViewById(R.id.rg_content_atttibution);
        rbTravelNotes = (RadioButton) findViewById(R.id.rb_travel_notes);
        rbTravelStages = (RadioButton) findViewById(R.id.rb_travel_stages);

        // Gives every tag slot and both add buttons half the screen width, less a 35 dip
        // allowance. For example, on a 1080 px screen where 35 dip converts to 105 px, each slot
        // gets (1080 - 105) / 2 = 487 px after integer division.
        int itemWidth = (LibEnv.screenWidth - DisplayUtils.convertDIP2PX(this, 35.0F)) / 2;
        ViewGroup.LayoutParams lp = infoTypeOneLayout.getLayoutParams();
        lp.width = itemWidth;
        infoTypeOneLayout.setLayoutParams(lp);
        lp = infoTypeTwoLayout.getLayoutParams();
        lp.width = itemWidth;
        infoTypeTwoLayout.setLayoutParams(lp);
        lp = infoTypeThreeLayout.getLayoutParams();
        lp.width = itemWidth;
        infoTypeThreeLayout.setLayoutParams(lp);
        lp = infoTypeAddOneLayout.getLayoutParams();
        lp.width = itemWidth;
        infoTypeAddOneLayout.setLayoutParams(lp);
        lp = infoTypeAddTwoLayout.getLayoutParams();
        lp.width = itemWidth;
        infoTypeAddTwoLayout.setLayoutParams(lp);
    }

    private void initIntent() {

        Bundle bundle = getIntent().getExtras();

        try {
            // Each extra is read only when present, so absent keys keep the field defaults, such
            // as travelType 1 and a -1 year. A missing extras bundle also lands in the catch
            // below.
            if (bundle.containsKey("infoDate")) {
                oriInfoDate = bundle.getString("infoDate", "");
                // split takes a regex, so the dot is escaped. An empty date is skipped. Otherwise
                // exactly three numeric parts are expected. Anything else throws, and the catch
                // below stops reading all later extras.
                if (!TextUtils.isEmpty(oriInfoDate)) {
                    String[] infoDates = oriInfoDate.split("\\.");
                    mYear = Integer.valueOf(infoDates[0]);
                    mMonth = Integer.valueOf(infoDates[1]);
                    mDay = Integer.valueOf(infoDates[2]);
                }
            }

            if (bundle.containsKey("infoSpend")) {
                oriInfoSpend = bundle.getString("infoSpend", "");
                infoSpend = oriInfoSpend;
            }

            if (bundle.containsKey("infoDays")) {
                oriInfoDays = bundle.getString("infoDays", "");
                infoDays = oriInfoDays;
            }

            if (bundle.containsKey("infoAddress")) {
                oriInfoAddress = bundle.getString("infoAddress", "");
                infoAddress = oriInfoAddress;
            }

            if (bundle.containsKey("travelType")) {
                // Both fields take the value, so the launch choice is remembered separately from
                // later radio changes.
                defaultInitTravel = travelType = bundle.getInt("travelType", 0);
            }

            if (bundle.containsKey("infoTypes")) {
                dataArrayBeans = (ArrayList<TravelTypeBean.DataArrayBean>) bundle
                        .getSerializable("infoTypes");
                if (dataArrayBeans != null) {
                    // Only the first type entry's id of each tag is recorded. The later comparison
                    // in hasChanged uses the same entry.
                    oriTypeIds = new ArrayList<>();
                    for (TravelTypeBean.DataArrayBean bean : dataArrayBeans) {
                        oriTypeIds.add(bean.getTypeArray().get(0).getId());
                    }
                }
            }

            if (bundle.containsKey("citys")) {
                selectCitys = (ArrayList<TravelCity>) bundle.getSerializable("citys");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Only fires on user or programmatic check changes, so infoAttribution stays null until
        // the user taps a radio button, and commit then sends a null attribution.
        rgContentAtttibution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                if (id == rbTravelNotes.getId()) {
                    setContentAttributionByType(0);
                    infoAttribution = "游记";
                    travelType = 0;
                } else if (id == rbTravelStages.getId()) {
                    setContentAttributionByType(1);
                    infoAttribution = "攻略";
                    travelType = 1;
                }
            }
        });
    }

    private void initData() {
        // Guarantees a non-null list, which refreshInfoType, the delete handlers and hasChanged
        // all call size or remove on.
        if (dataArrayBeans == null) {
            dataArrayBeans = new ArrayList<TravelTypeBean.DataArrayBean>();
        }

        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        // Taken at the same moment as the date fields, so the picker cannot go past the moment
        // this screen opened.
        limitTime = calendar.getTimeInMillis();

        setInfoDate();
    }

    private void initListener() {
        backBtn.setOnClickListener(this);
        commitBtn.setOnClickListener(this);
        infoDateView.setOnClickListener(this);
        infoTypeAddOneLayout.setOnClickListener(this);
        infoTypeAddTwoLayout.setOnClickListener(this);
        infoTypeOneDel.setOnClickListener(this);
        infoTypeTwoDel.setOnClickListener(this);
        infoTypeThreeDel.setOnClickListener(this);

        // Passes the current city selection so the address screen can open with it, and waits for
        // TRAVEL_ADDRESS_REQUEST in onActivityResult.
        infoAddressView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("initAddressSelect", selectCitys);
                IntentUtils.startActivityForResult(TravelInfoActivity.this, TravelAddressSelectActivity.class, bundle, TRAVEL_ADDRESS_REQUEST);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.travel_info_top_left) {//返回按钮
            onBackPressed();
        } else if (v.getId() == R.id.travel_info_top_send) {//发送按钮
            onCommit();
        } else if (v.getId() == R.id.lib_travel_info_date) {//点击日期
            showDatePicker();
        } else if (v.getId() == R.id.travel_info_tag_add_one || v.getId() == R.id.travel_info_tag_add_two) {//添加新的类别按钮
            Bundle bundle = new Bundle();
            bundle.putSerializable("infoTypes", dataArrayBeans);
            IntentUtils.startActivityForResult(TravelInfoActivity.this, TravelTypeActivity.class, bundle, TRAVEL_TYPE_REQUEST);
        } else if (v.getId() == R.id.travel_info_tag_one_del) {
            dataArrayBeans.remove(0);
            refreshInfoType();
        } else if (v.getId() == R.id.travel_info_tag_two_del) {
            dataArrayBeans.remove(1);
            refreshInfoType();
        } else if (v.getId() == R.id.travel_info_tag_three_del) {
            dataArrayBeans.remove(2);
            refreshInfoType();
        }
    }

    @Override
    public void onBackPressed() {
        // Leaves straight away when nothing differs from the launch values. Otherwise the dialog
        // decides between finishing with or without a result.
        if (hasChanged()) {
            showIfSaveDraftDialog();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads the date, spend, days and address from the views' current text, not from the stored
     * fields, so what the user typed is what gets returned. Tags and cities are sent as the live
     * lists.
     */
    public void onCommit() {
        String infoType = infoAddressView.getText().toString();

        Intent data = new Intent();
        data.putExtra("infoDate", infoDateView.getText().toString());
        data.putExtra("infoSpend", infoSpendView.getText().toString());
        data.putExtra("infoDays", infoDaysView.getText().toString());
        data.putExtra("infoTypes", dataArrayBeans);
        data.putExtra("infoAddress", infoAddressView.getText().toString());
        data.putExtra("citys", selectCitys);
        data.putExtra("attribution", infoAttribution);
        data.putExtra("travelType", travelType);

        // Ends this screen with RESULT_OK. The draft dialog's save path also reaches here.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Renders the stored values into the views and runs both on start and after each date pick.
     * The date is formatted as year.MM.DD with zero padding, so month 3 and day 12 give ".03.12";
     * a -1 year leaves the date view as it is.
     */
    private void setInfoDate() {
        if (mYear != -1) {
            String infoDate = mYear + "." + (mMonth > 9 ? "" : "0") + mMonth
                    + "." + (mDay > 9 ? "" : "0") + mDay;
            infoDateView.setText(infoDate);
        }

        // Empty spend and days values leave the views untouched, keeping any hint or typed text.
        if (!TextUtils.isEmpty(infoSpend)) {
            infoSpendView.setText(infoSpend);
        }

        if (!TextUtils.isEmpty(infoDays)) {
            infoDaysView.setText(infoDays);
        }

        // City names are joined with a full-width comma, so two cities A and B show as "A，B".
        if (selectCitys!=null&&selectCitys.size() > 0) {
            String cityText = "";
            for (int i = 0; i < selectCitys.size(); i++) {
                if (i == 0) {
                    cityText += selectCitys.get(0).getTagTxt();
                } else {
                    cityText += "，" + selectCitys.get(i).getTagTxt();
                }
            }

            infoAddressView.setText(cityText);
        }
        // Restyles the radio buttons to match travelType without checking either button, so the
        // radio listener does not fire here.
        setContentAttributionByType(travelType);
        refreshInfoType();
    }

    /**
     * Styles the two buttons from an attribution text rather than a type number; empty or other
     * texts change nothing.
     */
    private void setContentAttribution(String attribution) {
        if (!TextUtils.isEmpty(attribution)) {
            if ("游记".equals(attribution)) {
                rbTravelNotes.setBackgroundResource(R.drawable.bg_corner4_c_border_007adf_solid_white);
                rbTravelStages.setBackgroundResource(R.drawable.bg_corner4_c_border_e8e8e8_solid_white);
                rbTravelNotes.setTextColor(mContext.getResources().getColor(R.color.c_007ADF));
                rbTravelStages.setTextColor(mContext.getResources().getColor(R.color.c_333333));
            } else if ("攻略".equals(attribution)) {
                rbTravelNotes.setBackgroundResource(R.drawable.bg_corner4_c_border_e8e8e8_solid_white);
                rbTravelStages.setBackgroundResource(R.drawable.bg_corner4_c_border_007adf_solid_white);
                rbTravelNotes.setTextColor(mContext.getResources().getColor(R.color.c_333333));
                rbTravelStages.setTextColor(mContext.getResources().getColor(R.color.c_007ADF));
            }
        }
    }

    /**
     * The selected button gets the blue-bordered background and blue text, the other the grey
     * border and dark text. Types other than 0 and 1 leave both unchanged.
     */
    private void setContentAttributionByType(int type) {
        if (type == 0) {
            rbTravelNotes.setBackgroundResource(R.drawable.bg_corner4_c_border_007adf_solid_white);
            rbTravelStages.setBackgroundResource(R.drawable.bg_corner4_c_border_e8e8e8_solid_white);
            rbTravelNotes.setTextColor(mContext.getResources().getColor(R.color.c_007ADF));
            rbTravelStages.setTextColor(mContext.getResources().getColor(R.color.c_333333));
        } else if (type == 1) {
            rbTravelNotes.setBackgroundResource(R.drawable.bg_corner4_c_border_e8e8e8_solid_white);
            rbTravelStages.setBackgroundResource(R.drawable.bg_corner4_c_border_007adf_solid_white);
            rbTravelNotes.setTextColor(mContext.getResources().getColor(R.color.c_333333));
            rbTravelStages.setTextColor(mContext.getResources().getColor(R.color.c_007ADF));
        }
    }

    private void showDatePicker() {
        // The stored month is 1-based and the picker's is 0-based, hence the minus one. With no
        // date yet, today's Calendar values are used, which are already 0-based.
        int pickerYear = mYear, pickerMonth = mMonth - 1, pickerDay = mDay;
        if (pickerYear == -1) {
            pickerYear = currentYear;
            pickerMonth = currentMonth;
            pickerDay = currentDay;
        }

        pickerDialog = new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                mYear = year;
                // Converts the picker's 0-based month back to the 1-based form that setInfoDate
                // formats, so picking index 2 stores 3.
                mMonth = month + 1;
                mDay = dayOfMonth;
                setInfoDate();
            }
        }, pickerYear, pickerMonth, pickerDay);
        // Blocks dates after the moment captured in initData.
        pickerDialog.getDatePicker().setMaxDate(limitTime);
        pickerDialog.show();
    }


    private ArrayList<TravelTypeBean.DataArrayBean> dataArrayBeans;

    /**
     * 刷新列表
     */
    private void refreshInfoType() {
        // Shows one slot per tag plus an add button while fewer than three exist. One tag shows
        // slot one and the first add button. Two tags open the second row with the second add
        // button. Three tags hide both add buttons. Any other size, including 0, hides slots one
        // and two and the second row, leaving only the first add button.
        if (dataArrayBeans.size() == 1) {
            infoTypeOneText.setText(dataArrayBeans.get(0).getTypeArray().get(0).getDesc());
            infoTypeOneLayout.setVisibility(View.VISIBLE);
            infoTypeTwoLayout.setVisibility(View.GONE);
            infoTypeLineTwoLayout.setVisibility(View.GONE);
            infoTypeAddOneLayout.setVisibility(View.VISIBLE);
        } else if (dataArrayBeans.size() == 2) {
            infoTypeOneText.setText(dataArrayBeans.get(0).getTypeArray().get(0).getDesc());
            infoTypeOneLayout.setVisibility(View.VISIBLE);
            infoTypeTwoText.setText(dataArrayBeans.get(1).getTypeArray().get(0).getDesc());
            infoTypeTwoLayout.setVisibility(View.VISIBLE);
            infoTypeThreeLayout.setVisibility(View.GONE);
            infoTypeLineTwoLayout.setVisibility(View.VISIBLE);
            infoTypeAddOneLayout.setVisibility(View.GONE);
            infoTypeAddTwoLayout.setVisibility(View.VISIBLE);
        } else if (dataArrayBeans.size() == 3) {
            infoTypeOneText.setText(dataArrayBeans.get(0).getTypeArray().get(0).getDesc());
            infoTypeOneLayout.setVisibility(View.VISIBLE);
            infoTypeTwoText.setText(dataArrayBeans.get(1).getTypeArray().get(0).getDesc());
            infoTypeTwoLayout.setVisibility(View.VISIBLE);
            infoTypeThreeText.setText(dataArrayBeans.get(2).getTypeArray().get(0).getDesc());
            infoTypeThreeLayout.setVisibility(View.VISIBLE);
            infoTypeLineTwoLayout.setVisibility(View.VISIBLE);
            infoTypeAddOneLayout.setVisibility(View.GONE);
            infoTypeAddTwoLayout.setVisibility(View.GONE);
        } else {
            infoTypeOneLayout.setVisibility(View.GONE);
            infoTypeTwoLayout.setVisibility(View.GONE);
            infoTypeAddOneLayout.setVisibility(View.VISIBLE);
            infoTypeLineTwoLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 是否保存已填写内容的提示框
     */
    private void showIfSaveDraftDialog() {
        // Built once on first use and reused on later back presses, since the buttons' actions do
        // not depend on changing state.
        if (mSaveDraftDialog == null) {
            mSaveDraftDialog = new NormalDialog.Builder(this, false)
                    .setMessage("尚未保存，是否保存已填写内容？")
                    .setPositiveButton("不保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            finish();
                        }
                    }).setNegativeButton("保存", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            onCommit();
                            finish();

                        }
                    }).showChooseDialog();
        }
        mSaveDraftDialog.show();
    }

    /**
     * Compares the screen with the launch snapshots in a fixed order and returns at the first
     * difference. The order is the notes/guide choice, then an all-empty early exit, then date,
     * days, spend, address, and finally the tags.
     */
    private boolean hasChanged() {
        String date = infoDateView.getText().toString().trim();
        String spend = infoSpendView.getText().toString().trim();
        String days = infoDaysView.getText().toString().trim();
        String address = infoAddressView.getText().toString().trim();
        String type = null;
        if (travelType == 0) {
            type = "游记";
        } else {
            type = "攻略";
        }

        //游记 攻略 修改
        if (defaultInitTravel != travelType) {
            return true;
        }

        // When every field is blank and no tags remain, nothing is reported, even if the launch
        // values were non-empty.
        if (TextUtils.isEmpty(date) && TextUtils.isEmpty(spend)
                && TextUtils.isEmpty(days) && TextUtils.isEmpty(address) && dataArrayBeans.size() == 0) {
            return false;
        } else if ((!TextUtils.isEmpty(oriInfoDate) && !oriInfoDate.equals(date)) || TextUtils.isEmpty(oriInfoDate) && !TextUtils.isEmpty(date)) {
            return true;
        } else if ((!TextUtils.isEmpty(oriInfoDays) && !oriInfoDays.equals(days)) || TextUtils.isEmpty(oriInfoDays) && !TextUtils.isEmpty(days)) {
            return true;
        } else if ((!TextUtils.isEmpty(oriInfoSpend) && !oriInfoSpend.equals(spend)) || TextUtils.isEmpty(oriInfoSpend) && !TextUtils.isEmpty(spend)) {
            return true;
        } else if ((!TextUtils.isEmpty(oriInfoAddress) && !oriInfoAddress.equals(address)) || TextUtils.isEmpty(oriInfoAddress) && !TextUtils.isEmpty(address)) {
            return true;
        } else {
            if (oriTypeIds != null && oriTypeIds.size() > 0) {
                // Different counts are an immediate change. For equal counts, each original id
                // must appear among the current tags' first-entry ids; counts are not matched per
                // id.
                if (oriTypeIds.size() != dataArrayBeans.size()) {
                    return true;
                } else {
                    boolean tagFound;
                    for (int item : oriTypeIds) {
                        tagFound = false;
                        for (TravelTypeBean.DataArrayBean bean : dataArrayBeans) {
                            if (item == bean.getTypeArray().get(0).getId()) {
                                tagFound = true;
                                break;
                            }
                        }
                        if (!tagFound) {
                            return true;
                        }
                    }
                }
            } else {
                // No tags at launch: any tag added now is a change.
                if ((oriTypeIds == null || oriTypeIds.size() == 0) && dataArrayBeans.size() > 0) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Request codes passed when starting the type and address pickers, matched in
     * onActivityResult.
     */
    public static final int TRAVEL_TYPE_REQUEST = 1;
    public static final int TRAVEL_ADDRESS_REQUEST = 2;

    /**
     * Cities chosen on the address screen; null until they arrive from the launch extras or an
     * address result. The address view shows their joined names.
     */
    ArrayList<TravelCity> selectCitys = null;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A returned tag list replaces the contents of dataArrayBeans in place and refreshes the
        // slots. A null list or a missing extra keeps the current tags.
        if (requestCode == TRAVEL_TYPE_REQUEST && resultCode == RESULT_OK) {
            if (data.hasExtra("infoTypes")) {
                ArrayList<TravelTypeBean.DataArrayBean> infoTypes = (ArrayList<TravelTypeBean.DataArrayBean>)
                        data.getSerializableExtra("infoTypes");
                if (infoTypes != null) {
                    dataArrayBeans.clear();
                    dataArrayBeans.addAll(infoTypes);
                    refreshInfoType();
                }
            }
        } else if (requestCode == TRAVEL_ADDRESS_REQUEST && resultCode == RESULT_OK) {
            // Address text and city list are taken independently: either extra may be present
            // without the other. The view shows the returned text rather than rebuilding it from
            // the cities.
            if (data != null) {
                if (data.hasExtra("infoAddress")) {
                    String infoAddress = data.getStringExtra("infoAddress");
                    refreshInfoAddress(infoAddress);
                }
                if (data.hasExtra("citys")) {
                    selectCitys = (ArrayList<TravelCity>) data.getSerializableExtra("citys");
                }
            }
        }

        // Forwarded after handling, so the framework and any fragments still receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void refreshInfoAddress(String infoAddress) {
        // Only updates the address view's text; selectCitys is set separately from the "citys"
        // extra.
        if (infoAddressView != null) {
            infoAddressView.setText(infoAddress);
        }
    }
}
