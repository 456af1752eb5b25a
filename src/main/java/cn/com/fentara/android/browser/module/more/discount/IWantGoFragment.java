/*
 * Shows a sign-up form for a group-buy offer: it collects a car series, a name, a phone number and
 * a city, then posts them to a registration URL as one JSON string. The city and car series are
 * picked on other screens that report back through the event bus; car picks are matched to this
 * fragment by its toString() value. A background task restores the name and phone number from
 * preferences once the view exists. The same task writes the form back on every stop, and again
 * just before the screen closes after a successful submission. Submitting needs the
 * privacy-statement checkbox ticked, and an in-flight flag blocks repeat requests.
 */
package cn.com.fentara.android.browser.module.more.discount;

import android.graphics.Paint;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.ResultBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.information.ui.CityChooseFragment;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.activity.FullScreenWebViewActivity;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.common.android.utils.Logs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class IWantGoFragment extends BaseFragment implements
        View.OnClickListener {

    private static final String TAG = "IWantGoFragment";
    private LinearLayout mEmptyViewLayout;
    private CheckBox protocol;

    private CityChooseFragment mCityChooseFragment;
    private SlidingLayerManager mSlidingLayerManager;
    /**
     * Holds the city and the chosen car series id that go into the request. It is created in
     * onCreate, so it already exists when the view is built and when events arrive.
     */
    private AttachInfo mAttachInfo;
    private TextView mCarTextView;
    private TextView mHeadSumaryTextPart1;
    private TextView mHeadSumaryTextPart2;
    private EditText mNameEditText;
    private EditText mPhoneNumberEditText;
    private TextView mCityTextView;
    private TextView mProtocolTv;


    private boolean isNoCompleteFeedback = true;
    /**
     * Set to true just before the async request starts, and set back to false in both onFailure
     * and onResponse.
     */
    private boolean isRegisting = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateView, because that method reads mAttachInfo.cityName to prefill
        // the city field.
        initConfig();
        // Registering lets the two onEvent overloads receive city and car picks. The unregister in
        // onDestroy balances it.
        BusProvider.getEventBusInstance().register(this);

    }

    /**
     * Takes a city pick from any sender, with no source check. The null check covers events that
     * arrive before onCreateView has bound the field. Only the shown text changes here, not
     * mAttachInfo.
     */
    public void onEvent(CityEvent event) {
        if (event != null && !TextUtils.isEmpty(event.mName) && mCityTextView != null) {
            mCityTextView.setText(event.mName);
        }
    }

    /**
     * Acts only when fromClass equals this fragment's toString(), the same value chooseCarSerial
     * sends as "reult_class_key", so picks made for other screens are ignored. An empty resultName
     * leaves both the label and serialId unchanged.
     */
    public void onEvent(BrandItem event) {
        if (event != null && event.getFromClass().equals(toString())) {
            if (!TextUtils.isEmpty(event.resultName)) {
                mCarTextView.setText(event.resultName);
                // The stored series id is what isParamsCorrect checks and what the request sends
                // as carSerialId.
                mAttachInfo.serialId = event.carserialId;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Arguments "cityid" and "cityNames" win when a city id is given. If the id is null or empty,
     * or there are no arguments, both the id and the name come from Env. For example, arguments
     * holding only "cityNames" still end up with Env.cityName.
     */
    private void initConfig() {
        mAttachInfo = new AttachInfo();
        String cityId = null, cityName = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            cityId = bundle.getString("cityid");
            cityName = bundle.getString("cityNames");
        }
        if (TextUtils.isEmpty(cityId)) {
            cityId = Env.getCityId();
            cityName = Env.cityName;
        }

        mAttachInfo.cityId = cityId;
        mAttachInfo.cityName = cityName;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so this layout becomes the fragment's whole root view.
        mEmptyViewLayout = (LinearLayout) getLayoutInflater(null).inflate(R.layout.pricediscount_emptydiscount_layout, null);
        mHeadSumaryTextPart1 = (TextView) mEmptyViewLayout.findViewById(R.id.pricediscount_empty_sumary_head_part1);
        mHeadSumaryTextPart2 = (TextView) mEmptyViewLayout.findViewById(R.id.pricediscount_empty_sumary_head_part2);
        mHeadSumaryTextPart1.setText("没有您想要的团购活动？");
        mHeadSumaryTextPart2.setText("您可以报名参加三人微团购活动！");
        mCarTextView = (TextView) mEmptyViewLayout.findViewById(R.id.input_carname_edittext);
        mNameEditText = (EditText) mEmptyViewLayout.findViewById(R.id.input_name_edittext);
        mPhoneNumberEditText = (EditText) mEmptyViewLayout.findViewById(R.id.input_phone_number_edittext);
        mCityTextView = (TextView) mEmptyViewLayout.findViewById(R.id.input_city_edittext);
        mEmptyViewLayout.findViewById(R.id.pricedown_register_button).setOnClickListener(this);
        // Prefills the city only when a name is known; otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(mAttachInfo.cityName)) {
            mCityTextView.setText(mAttachInfo.cityName);
        }
        mCityTextView.setOnClickListener(this);
        mCarTextView.setOnClickListener(this);
        protocol = (CheckBox) mEmptyViewLayout.findViewById(R.id.protocol);
        mProtocolTv = (TextView) mEmptyViewLayout.findViewById(R.id.protocol_tv);
        // setFlags replaces every paint flag with the underline flag alone, so antialiasing has to
        // be turned back on by the next line.
        mProtocolTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mProtocolTv.getPaint().setAntiAlias(true);
        mProtocolTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onProtocolClick();
            }
        });
        return mEmptyViewLayout;
    }

    /**
     * Opens the privacy statement in a full-screen web view, passing the title and address under
     * the "title" and "url" keys.
     */
    public void onProtocolClick() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "个人信息保护声明");
        bundle.putString("url", "http://www1.autoportal.example/zt/gz20171127/declare/app.html");
        IntentUtils.startActivity(getActivity(), FullScreenWebViewActivity.class, bundle);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Restoring here, after the views exist, lets onPostExecute fill the edit texts. The
        // preference reads themselves run off the main thread.
        new InitPageValueFromLocal().execute(InitPageValueFromLocal.RESTORE_PAGE);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Saving on each stop keeps the typed name, car and number across leaving the screen.
        saveState();

    }

    /**
     * Reads the view texts on the main thread and hands plain strings to the task through setdata,
     * so the background save never touches views.
     */
    private void saveState() {
        InitPageValueFromLocal initTask = new InitPageValueFromLocal();
        String userName = mNameEditText.getText().toString();
        String carName = mCarTextView.getText().toString();
        String number = mPhoneNumberEditText.getText().toString();
        initTask.setdata(StringUtils.replaceNullPoint(userName), StringUtils.replaceNullPoint(carName), StringUtils.replaceNullPoint(number));
        initTask.execute(InitPageValueFromLocal.SAVE_PAGE);
    }

    /**
     * Reuses the existing sliding layer when its fragment is still attached. Otherwise it builds a
     * new manager, opens it after a 100 ms delay, and gives the chooser its layer.
     */
    private void showChooseCityMenu() {
        if (mSlidingLayerManager == null
                || mSlidingLayerManager.isFragmentRemoved(mCityChooseFragment)) {
            // Because force is false, a new chooser is made only when no manager exists yet. When
            // the old chooser was removed, that same instance is reattached.
            initAndGetCityChooseView(false);
            mSlidingLayerManager = new SlidingLayerManager(getActivity());
            mSlidingLayerManager.setSlidingView(mCityChooseFragment, getActivity().getSupportFragmentManager());
            mSlidingLayerManager.openLayerDelayed(100);
            mCityChooseFragment.setSlidingLayer(mSlidingLayerManager.getSlidingLayer());

        } else {
            mSlidingLayerManager.openLayer();
        }
    }

    /**
     * The chooser gets this fragment's toString() as "fromclass", alongside a fixed key.
     */
    private void initAndGetCityChooseView(boolean force) {
        if (mSlidingLayerManager == null || force) {
            Bundle b = new Bundle();
            b.putString("fromclass", toString());
            b.putString("key", "information_ctiy");
            mCityChooseFragment = new CityChooseFragment();
            mCityChooseFragment.setArguments(b);

        }
    }

    @Override
    public void onClick(View v) {
        // The register button reaches register() only when the protocol checkbox is ticked;
        // otherwise a toast asks the user to accept the statement.
        int id = v.getId();
        if (R.id.input_city_edittext == id) {
            showChooseCityMenu();
        } else if (R.id.pricedown_register_button == id) {
            if (!protocol.isChecked()) {
                ToastUtils.show(getActivity(), "请阅读并同意《个人信息保护声明》", 0);
            } else {
                register();
            }
        } else if (R.id.input_carname_edittext == id) {
            chooseCarSerial();
        }
    }

    /**
     * Opens the car-selection screen. Its answer comes back through onEvent(BrandItem), matched on
     * the "reult_class_key" value set here.
     */
    private void chooseCarSerial() {
        Bundle bundle = new Bundle();
        bundle.putString("reult_class_key", this.toString());
        bundle.putInt("from", 7);
        bundle.putBoolean("add", true);
        IntentUtils.startActivity(getActivity(), CarVsAddActivity.class, bundle);
    }


    /**
     * Checks run in this order: all three trimmed fields are non-empty, no request is in flight, a
     * series id is set, and the phone number has a valid form. Each failure shows a toast and
     * returns without sending anything.
     */
    private void register() {

        String carName = mCarTextView.getText().toString().trim();
        String masterName = mNameEditText.getText().toString().trim();
        String phoneNumber = mPhoneNumberEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(carName) && !TextUtils.isEmpty(masterName) && !TextUtils.isEmpty(phoneNumber)) {

            // This guard blocks a second submission while one is in flight. It is cleared on
            // failure or on any response.
            if (isRegisting) {
                ToastUtils.show(getActivity(), "报名信息正在提交中...", 1);
                return;
            }

            if (!mAttachInfo.isParamsCorrect()) {
                ToastUtils.show(getActivity(), "请求参数错误", 1);
                return;
            }
            Map<String, String> rp = new HashMap<String, String>();
            try {
                String numberStr = phoneNumber.trim();
                // The pattern needs exactly 11 digits: a 1, then 3, 5, 7 or 8, then nine more
                // digits. For example, "13912345678" passes, while "12912345678" fails on its
                // second digit.
                if (numberStr.length() != 11 || !numberStr.matches("1[3578][0-9]{9}")) {
                    ToastUtils.show(getActivity(), "请输入正确的手机号码", 1);
                    return;
                }

                PreferencesUtils.getPreference(getActivity(), "discount.config", "phone_number", "");
                // The whole object is serialized into a single "param" form field. carSerialId and
                // regionId come from mAttachInfo rather than from the visible text.
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("phone", phoneNumber);
                jsonObject.put("userName", masterName);
                jsonObject.put("carSerialId", mAttachInfo.serialId);
                jsonObject.put("isInitMsg", "1");
                jsonObject.put("origin", "4");
                jsonObject.put("regionId", mAttachInfo.cityId);
                rp.put("param", jsonObject.toString());

                Logs.d(TAG, "RequestParams = " + rp);
                // The flag is raised and the counter bumped only after every check has passed, so
                // rejected attempts are neither blocked nor counted.
                isRegisting = true;
                CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                // Sent as a POST with network-first handling; the callback below reads the raw
                // response text.
                HttpManager.getInstance().asyncRequest(Urls.REGISTER, new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int requestId, Exception error) {
                        Logs.d(TAG, error.toString());
                        isRegisting = false;
                        ToastUtils.show(getActivity(), "报名失败", 1);
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse result) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object doInBackgroundResult, HttpManager.PCResponse result) {
                        String res = result.getResponse();
                        // Cleared before parsing, so any response, even an empty one, allows
                        // another submit. An empty body shows no toast at all.
                        isRegisting = false;
                        if (!TextUtils.isEmpty(res)) {

                            ResultBean rb = ResultBean.decode(res);

                            // Code 200 counts as success. It shows a toast, stores the phone
                            // number in "discount.config", and two seconds later saves the form
                            // and goes back. The getActivity check skips that step if the fragment
                            // was detached in the meantime.
                            if (rb != null && rb.code == 200) {
                                isNoCompleteFeedback = PreferencesUtils.getPreference(IWantGoFragment.this.getActivity(), "feedbakc_score", "isComplete", true);
                                ToastUtils.show(getActivity(), "报名成功", 1);
                                PreferencesUtils.setPreferences(getActivity(), "discount.config", "phone_number", numberStr);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (getActivity() != null) {
                                            saveState();
                                            getActivity().onBackPressed();
                                        }
                                    }
                                }, 2000);
                            } else if (rb != null && !TextUtils.isEmpty(rb.message)) {
                                // A non-success result shows the server's message when there is
                                // one; otherwise a generic failure toast.
                                ToastUtils.show(getActivity(), rb.message, 1);
                            } else {
                                ToastUtils.show(getActivity(), "报名失败", 1);
                            }
                        }
                    }
                }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST, Urls.REGISTER, null, rp);

            } catch (Exception e) {
                // Catches anything thrown while validating or building the JSON and request,
                // including JSONException from put, and reports it with a toast.
                e.printStackTrace();
                ToastUtils.show(getActivity(), "报名信息有误", 1);
                return;
            }
        } else {
            // Shown when the car, name or phone field is empty after trimming.
            ToastUtils.show(getActivity(), "抱歉：您输入的信息不全，请补全信息。", 1);
        }
    }


    /**
     * 初始化从本地获取的数据
     */
    protected final class InitPageValueFromLocal extends AsyncTask<Integer, String, String> {

        /**
         * This preference file stores car_name, name and number. Restore puts back only the name
         * and phone number; the car name is written but never reapplied to its field.
         */
        public static final String PREFER_FILE_NAME = "save_state";
        /**
         * These opcodes are passed as the first execute argument; any other value makes the task
         * do nothing but log.
         */
        static final int RESTORE_PAGE = 1;
        static final int SAVE_PAGE = 2;
        private String mCarName;
        private String mName;
        private String mPhoneNumber;
        /**
         * Becomes true once setdata runs, either from saveState before a save or inside a restore.
         * It gates both the save writes and the field refill in onPostExecute.
         */
        private boolean initData = false;

        public void setdata(String name, String carName, String phoneNumber) {
            initData = true;
            mCarName = carName;
            mName = name;
            mPhoneNumber = phoneNumber;
        }

        @Override
        protected String doInBackground(Integer... integers) {
            final long begin = System.currentTimeMillis();
            if (integers != null && integers.length > 0) {
                int id = integers[0];
                // Reads the three keys, each defaulting to "", and stores them through setdata so
                // that onPostExecute can apply them on the main thread.
                if (id == RESTORE_PAGE) {
                    String carname = PreferencesUtils.getPreference(getActivity(), PREFER_FILE_NAME, "car_name", "");
                    String name = PreferencesUtils.getPreference(getActivity(), PREFER_FILE_NAME, "name", "");
                    String number = PreferencesUtils.getPreference(getActivity(), PREFER_FILE_NAME, "number", "");
                    setdata(name, carname, number);
                } else if (id == SAVE_PAGE) {
                    // A save task with no prior setdata call writes nothing.
                    if (initData) {
                        Logs.d(TAG, "mCarName = " + mCarName + "|| mName = " + mName + " ||mPhoneNumber = " + mPhoneNumber);
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "car_name", StringUtils.replaceNullPoint(mCarName));
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "name", StringUtils.replaceNullPoint(mName));
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "number", StringUtils.replaceNullPoint(mPhoneNumber));
                    }

                }
            }
            Logs.d(TAG, "@@@@ save page take time =  " + (System.currentTimeMillis() - begin));
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Runs after saves as well as restores, so a save rewrites the two fields with the
            // text they already had. The null checks cover views that were never bound.
            if (initData) {
                if (mPhoneNumberEditText != null) {
                    mPhoneNumberEditText.setText(StringUtils.replaceNullPoint(mPhoneNumber));
                }
                if (mNameEditText != null) {
                    mNameEditText.setText(StringUtils.replaceNullPoint(mName));
                }
            }
        }
    }

    /**
     * Holds the request parameters. Only cityId, cityName and serialId are ever assigned.
     */
    private class AttachInfo {
        String modelId;
        String cityId;
        String serialId;
        String discountId;
        String cityName;

        /**
         * True only after a car series has been picked through onEvent(BrandItem), since that is
         * the only place serialId is assigned.
         */
        protected boolean isParamsCorrect() {
            return !TextUtils.isEmpty(serialId);
        }
    }
}
