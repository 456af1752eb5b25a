/*
 * Shows a paged, pull-to-refresh list of group-buy discount entries for the selected city. When a
 * load comes back empty, it shows a sign-up form (car, name, phone) as a list footer in place of
 * the bottom banner. Loads go through DiscountInfo.DiscountHelper: loadData resets to page 1 and
 * replaces the adapter contents, while loadMoreData steps pageNo up to a pageEnd derived from the
 * reported total. City and car selections arrive as bus events that a BusEventAdapter turns into
 * AttachInfo updates, immediate reloads or a reload deferred to onResume. Form text is written to
 * preferences on stop and read back by an AsyncTask.
 */
package cn.com.fentara.android.browser.module.more.discount;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.BrandItem;
import cn.com.fentara.android.browser.model.DiscountInfo;
import cn.com.fentara.android.browser.model.ResultBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.event.CityEvent;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.utils.ChannelUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.BusEventAdapter;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PriceDiscountFragment extends BaseFragment {

    /**
     * Used as the list's refresh time tag and as the key passed to ToastUtils.showSaveFlow.
     */
    private static final String TAG = PriceDiscountFragment.class.getSimpleName();
    private PullToRefreshListView mListView;
    private TextView mHeadSumaryText;
    private TextView mRegisterButton;
    private View mView;
    /**
     * Query and paging state shared by loadData, loadMoreData, register and the bus callbacks;
     * created in initConfig before any view exists.
     */
    private AttachInfo mAttachInfo;
    /**
     * Created lazily and reused by every load, so its pageNo entry is overwritten on each request.
     */
    private Map<String, String> mRequestParams;
    private DiscountInfo.DiscountHelper mDiscountHelper;
    private FrameLayout mContainer;
    private CustomException mExceptionView;
    private String mEmptySumaryHead;
    private LinearLayout mEmptyDiscountView;
    private LinearLayout mEmptyViewLayout;
    private EditText mNameEditText;
    private EditText mPhoneNumberEditText;
    private TextView mCarTextView;
    private LinearLayout mBottomBanner;
    private LinearLayout mBottomViewContainer;
    private PriceDiscountAdapter mAdapter;
    private BusEventAdapter mBusEventAdapter;
    /**
     * Promotion URL rebuilt by initRequestParams on each load and handed to the detail screen; it
     * stays empty until the first load starts.
     */
    String url = "";
    /**
     * Set when a city event arrives while the fragment is in the background; onResume consumes it
     * by reloading.
     */
    private boolean paramsChanged = false;
    /**
     * Blocks a second sign-up while one request is in flight; cleared in both the response and
     * failure callbacks.
     */
    private boolean isRegisting = false;
    /**
     * True while the sign-up form footer is shown; load-more is ignored then.
     */
    private boolean isEmptyViewShow = false;
    /**
     * Footers can only be added once, so these flags record whether addFooterView has already run
     * for the form and the banner.
     */
    private boolean emptyadded = false;
    private boolean bottomViewAdded = false;
    /**
     * Cleared by the first loadData callback of any kind; its negation is the last argument to
     * getContent.
     */
    private boolean isFirstLoad = true;

    View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View arg0) {
            int id = arg0.getId();
            // Dispatches by view id for the register button, the car picker field, the exception
            // view and the banner's button.
            if (id == R.id.pricedown_register_button) {
                Mofang.onEvent(getActivity(), "tuan_click");
                register();
            } else if (id == R.id.input_carname_edittext) {
                Bundle bundle = new Bundle();
                // The car picker receives this fragment's toString() as the result key, plus the
                // source code 7 and the add flag.
                bundle.putString("reult_class_key",
                        PriceDiscountFragment.this.toString());
                bundle.putInt("from", 7);
                bundle.putBoolean("add", true);
                IntentUtils.startActivity(getActivity(), CarVsAddActivity.class,
                        bundle);
            } else if (id == R.id.exceptionView) {
                reLoad();
            } else if (id == R.id.iwantgo) {
                CountUtils.incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                IntentUtils.startActivity(getActivity(), IWantGoActity.class,
                        null);
            }
        }
    };
    PullToRefreshListView.PullAndRefreshListViewListener mPullAndRefreshLinstener = new PullToRefreshListView.PullAndRefreshListViewListener() {
        @Override
        public void onRefresh() {
            loadData();
        }

        @Override
        public void onLoadMore() {
            // Load-more is suppressed while the empty form is showing, because the last load
            // returned nothing to page through.
            if (!isEmptyViewShow) {
                loadMoreData();
            }
        }
    };
    private AdapterView.OnItemClickListener onListItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {
            // ListView positions include header views, so the header count is subtracted to get an
            // adapter index. For example, with one header, position 1 becomes index 0.
            position = position
                    - (parent instanceof ListView ? ((ListView) parent)
                    .getHeaderViewsCount() : 0);
            // Taps on footer rows (the form or the banner) land past the adapter count, and taps
            // on headers go negative; both are ignored.
            if (position >= mAdapter.getCount() || position < 0)
                return;
            DiscountInfo.TuanGou tuanGou = (DiscountInfo.TuanGou) mAdapter
                    .getItem(position);

            Intent intent = new Intent(getActivity(),
                    PriceDiscountDetailActivity.class);
            intent.putExtra("id", tuanGou.id);
            intent.putExtra("shareUrl", tuanGou.url);
            intent.putExtra("shareImage", tuanGou.banner);
            intent.putExtra("modelId", "0");
            intent.putExtra(Config.KEY_FROM_WHERE, Config.KEY_MAIN_DETAIL);
            // The detail screen receives the list URL last built by initRequestParams.
            intent.putExtra(Config.KEY_URL, url);

            Mofang.onExtEvent(getActivity(), Config.TUAN_MAIN_LIST, "event", "", 0, null, null, null);


            IntentUtils.startActivity(getActivity(), intent);

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initConfig must run here, before onCreateView, because initView reads mAttachInfo,
        // mAdapter and mEmptySumaryHead.
        initConfig();
        ToastUtils.showSaveFlow(TAG, Env.isSaveFlow, getActivity());
        // Paired with the unregister in onDestroy; events reach the onEvent methods below.
        BusProvider.getEventBusInstance().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Without a container no UI is provided.
        if (container == null)
            return null;
        // The inflated view is kept across onCreateView calls. On reuse, it is detached from its
        // previous parent so it can be returned again; note that this clears every child of that
        // parent.
        if (mView == null) {
            mView = inflater.inflate(R.layout.price_discount_layout,
                    null);
            initView(mView);
        } else {
            ViewGroup parent = (ViewGroup) mView.getParent();
            if (parent != null)
                parent.removeAllViewsInLayout();
        }
        return mView;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Field text is read here on the main thread, then written to preferences off the main
        // thread by the SAVE_PAGE task.
        InitPageValueFromLocal vl = new InitPageValueFromLocal();
        String name = mNameEditText.getText().toString();
        String carName = mCarTextView.getText().toString();
        String number = mPhoneNumberEditText.getText().toString();
        vl.setdata(StringUtils.replaceNullPoint(name), StringUtils.replaceNullPoint(carName), StringUtils.replaceNullPoint(number));
        vl.execute(new Integer[]{InitPageValueFromLocal.SAVE_PAGE});
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * pageEnd starts at 1, so loadMoreData stops immediately until a successful loadData
     * recomputes it.
     */
    private final class AttachInfo {
        String cityName = null;
        int pageEnd = 1;
        int pageNo = 1;
        int pageSize = 20;
        String cityId = null;
        String modelId = null;
        String serialId = null;
        String brandId = null;

        /**
         * Only serialId is required; register refuses to submit without it, even when the car text
         * is filled.
         */
        protected boolean isParamsCorrect() {
            return !TextUtils.isEmpty(serialId);
        }

    }

    /**
     * Builds the empty form first, because it creates the fields the restore task fills. The
     * restore runs again here because the run started in initConfig may finish before these fields
     * exist, and its onPostExecute skips null fields.
     */
    private void initView(View view) {
        mContainer = (FrameLayout) view.findViewById(R.id.out_container);
        mListView = (PullToRefreshListView) view
                .findViewById(R.id.price_discount_listview);
        initEmptyView();
        new InitPageValueFromLocal().execute(new Integer[]{InitPageValueFromLocal.RESTORE_PAGE});
        initBottomView();
        mListView.setTimeTag(TAG);
        mListView.setPullAndRefreshListViewListener(mPullAndRefreshLinstener);
        mListView.setPullLoadEnable(true);
        mListView.setOnItemClickListener(onListItemClickListener);
        mListView.setFooterDividersEnabled(false);
        mListView.setAdapter(mAdapter);
        mExceptionView = (CustomException) view.findViewById(R.id.exceptionView);
        mExceptionView
                .setClickReLoadListener(new CustomException.LoadViewReloadListener() {

                    @Override
                    public void reLoad() {
                        PriceDiscountFragment.this.reLoad();
                    }
                });
        final InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Starts the initial refresh through the list's header display.
        updateDiscount();
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        break;
                    // When a touch scroll begins, any focused form field loses focus and the soft
                    // keyboard is hidden.
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        // 滑动时隐藏键盘并清除焦点
                        View v = view.findFocus();
                        if (v instanceof EditText) {
                            EditText et = (EditText) v;
                            imm.hideSoftInputFromWindow(et.getWindowToken(), 0);
                        }
                        if (v != null)
                            v.clearFocus();
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }

    /**
     * The banner is built once. It is wrapped in a container so the footer can be collapsed by
     * setting the banner's height to 0 instead of removing it.
     */
    private void initBottomView() {
        if (mBottomBanner == null) {
            mBottomViewContainer = new LinearLayout(getActivity());
            mBottomBanner = (LinearLayout) getLayoutInflater(null).inflate(
                    R.layout.pricediscount_bottombanner_layout, null);
            mBottomViewContainer.addView(mBottomBanner);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            mBottomBanner
                    .setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            mBottomBanner.findViewById(R.id.iwantgo).setOnClickListener(
                    onClickListener);
        }
    }

    /**
     * Runs from onCreate. setCity here finds no header text view yet, so it only stores the city,
     * and initEmptyView later builds the header from it.
     */
    private void initConfig() {
        isFirstLoad = true;
        mAttachInfo = new AttachInfo();
        mDiscountHelper = DiscountInfo.DiscountHelper.getInstance(getActivity());
        mEmptySumaryHead = getResources().getString(
                R.string.pricediscount_empty_suamry_head);
        setCity();
        mAdapter = new PriceDiscountAdapter(getActivity());
        // First restore attempt; the form fields may not exist yet, which is why initView starts
        // another.
        new InitPageValueFromLocal().execute(new Integer[]{InitPageValueFromLocal.RESTORE_PAGE});
        // Each callback covers a different lifecycle moment: on arrival, state is updated; when
        // resumed but hidden, a city change reloads directly; when resumed and shown, it refreshes
        // through the header; in the background, it only flags a reload for onResume.
        mBusEventAdapter = new BusEventAdapter(PriceDiscountFragment.this) {

            @Override
            public void onRecevieBegin(BusEventAdapter.IEvent event) {
                if (event instanceof CityEvent)
                    setCity();
                else if (event instanceof BrandItem)
                    setBrand((BrandItem) event);

            }

            @Override
            public void onRecevieInforInOnResumeButHide(BusEventAdapter.IEvent event) {
                if (event instanceof CityEvent) {
                    mExceptionView.setVisible(false, false);
                    loadData();
                } else if (event instanceof BrandItem) {
                    BrandItem item = (BrandItem) event;
                }
            }

            @Override
            public void onRecevieInforInOnResumeAndShow(BusEventAdapter.IEvent event) {
                if (event instanceof CityEvent) {
                    mExceptionView.setVisible(false, false);
                    updateDiscount();
                } else if (event instanceof BrandItem) {
                    // The NullPointerException catch covers the case where the form view has not
                    // been built.
                    try {
                        BrandItem item = (BrandItem) event;
                        if (!TextUtils.isEmpty(item.resultName)) {
                            mCarTextView.setText(item.resultName);
                        }
                    } catch (NullPointerException e) {

                    }
                }

            }

            @Override
            public void onRecevieInBack(BusEventAdapter.IEvent event) {
                if (event instanceof CityEvent) {
                    paramsChanged = true;
                }
            }

            @Override
            public void onRecevieFinished(BusEventAdapter.IEvent event) {

            }
        };
    }

    /**
     * Stores the chosen brand, serial and model ids used by register. It clears the car text; the
     * visible-resume callback sets the name when resultName is non-empty.
     */
    private void setBrand(BrandItem item) {
        try {
            mAttachInfo.brandId = item.brandId;
            mAttachInfo.serialId = item.carserialId;
            mAttachInfo.modelId = item.resultId;
            mCarTextView.setText("");
        } catch (NullPointerException e) {

        }
    }

    /**
     * The form lives inside a wrapper LinearLayout so showEmptyView and hideOrRemoveEmptyView can
     * toggle it by visibility and height while it stays attached as a footer. The city input is
     * hidden because the city comes from setCity.
     */
    private void initEmptyView() {
        mEmptyDiscountView = new LinearLayout(getActivity());
        emptyadded = false;
        mEmptyViewLayout = (LinearLayout) getLayoutInflater(null).inflate(
                R.layout.pricediscount_emptydiscount_layout, null);
        mEmptyViewLayout.findViewById(R.id.input_city_edittext).setVisibility(
                View.GONE);
        mEmptyDiscountView.addView(mEmptyViewLayout);
        mEmptyViewLayout
                .setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        mHeadSumaryText = (TextView) mEmptyViewLayout
                .findViewById(R.id.pricediscount_empty_sumary_head_part1);
        mHeadSumaryText.setText(mAttachInfo.cityName + mEmptySumaryHead);
        mCarTextView = (TextView) mEmptyViewLayout
                .findViewById(R.id.input_carname_edittext);
        mNameEditText = (EditText) mEmptyViewLayout
                .findViewById(R.id.input_name_edittext);
        mPhoneNumberEditText = (EditText) mEmptyViewLayout
                .findViewById(R.id.input_phone_number_edittext);
        mRegisterButton = (TextView) mEmptyViewLayout
                .findViewById(R.id.pricedown_register_button);
        mRegisterButton.setOnClickListener(onClickListener);
        mCarTextView.setOnClickListener(onClickListener);

    }

    /**
     * Checks run in order: all three fields non-empty, no submission in flight, serialId present,
     * then phone format. The first failing check shows a toast and returns without a request.
     */
    private void register() {
        String carName = mCarTextView.getText().toString().trim();
        String name = mNameEditText.getText().toString().trim();
        String phone = mPhoneNumberEditText.getText().toString().trim();
        if (TextUtils.isEmpty(carName) || TextUtils.isEmpty(name)
                || TextUtils.isEmpty(phone)) {
            ToastUtils.show(getActivity(), "抱歉：您输入的信息不全，请补全信息。",
                    Toast.LENGTH_LONG);
            return;
        }
        if (isRegisting) {
            ToastUtils
                    .show(getActivity(), "报名信息正在提交中...", Toast.LENGTH_LONG);
            return;
        }
        if (!mAttachInfo.isParamsCorrect()) {
            ToastUtils.show(getActivity(), "请求参数错误", Toast.LENGTH_LONG);
            return;
        }
        Map<String, String> signUpParams = new HashMap<>();

        try {
            String phoneNumber = phone.trim();
            // The phone must be exactly 11 characters and match the pattern; for example,
            // 13812345678 passes and a 10-digit number is rejected by the length test.
            if (phoneNumber.length() != 11
                    || !phoneNumber.matches("1[3|5|7|8|][0-9]{9}")) {
                ToastUtils.show(getActivity(), "请输入正确的手机号码",
                        Toast.LENGTH_LONG);
                return;
            }

            PreferencesUtils.getPreference(getActivity(),
                    "discount.config",
                    "phone_number", "");
            // Fields are packed into one JSON string sent as the single form parameter named
            // param, together with the selected serial id and city id.
            JSONObject json = new JSONObject();
            json.put("phone", phone);
            json.put("userName", name);
            json.put("carSerialId", mAttachInfo.serialId);
            json.put("isInitMsg", "1");
            json.put("origin", "4");
            json.put("regionId", mAttachInfo.cityId);
            signUpParams.put("param", json.toString());
            // Set just before the asynchronous POST so repeated taps hit the in-progress toast.
            isRegisting = true;
            HttpManager.getInstance().asyncRequest(Urls.REGISTER,
                    new RequestCallBackHandler() {

                        @Override
                        public Object doInBackground(HttpManager.PCResponse response) {
                            return null;
                        }

                        @Override
                        public void onResponse(Object data,
                                               HttpManager.PCResponse response) {
                            // The raw body is decoded into a ResultBean; only code 200 counts as
                            // success. Otherwise the server's message is shown if present, else a
                            // generic failure toast.
                            String code = response.getResponse();
                            if (!TextUtils.isEmpty(code)) {
                                ResultBean bean = ResultBean.decode(code);
                                if (bean != null && bean.code == 200) {
                                    ToastUtils.show(getActivity(), "报名成功",
                                            Toast.LENGTH_LONG);
                                    doAfterRegisterSucess();
                                    CountUtils
                                            .incCounterAsyn(Config.COUNTER_TO_GROUP_BUY);
                                } else {
                                    if (bean != null
                                            && !TextUtils.isEmpty(bean.message)) {
                                        ToastUtils.show(getActivity(),
                                                bean.message,
                                                Toast.LENGTH_LONG);
                                    } else {
                                        ToastUtils.show(getActivity(), "报名失败",
                                                Toast.LENGTH_LONG);
                                    }

                                }
                            } else {
                                ToastUtils.show(getActivity(), "报名失败",
                                        Toast.LENGTH_LONG);
                            }
                            isRegisting = false;
                        }

                        @Override
                        public void onFailure(int httpCode, Exception error) {
                            isRegisting = false;
                            ToastUtils.show(getActivity(), "报名失败",
                                    Toast.LENGTH_LONG);
                        }
                    }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.POST,
                    Urls.REGISTER, null, signUpParams);
        } catch (Exception e) {
            // Exceptions from building the JSON or starting the request end with a generic error
            // toast.
            e.printStackTrace();
            ToastUtils.show(getActivity(), "报名信息有误", Toast.LENGTH_LONG);
            return;
        }
    }

    /**
     * After a successful sign-up only the car text is cleared; name and phone stay for reuse.
     */
    private void doAfterRegisterSucess() {
        mCarTextView.setText("");
    }

    /**
     * Resets to page 1 and replaces the list contents. The three callbacks decide between showing
     * results with the banner or the empty form.
     */
    private void loadData() {
        mAttachInfo.pageNo = 1;
        initRequestParams();
        mDiscountHelper.initRequsetParams(mRequestParams);
        mDiscountHelper.getContent(new DiscountInfo.DiscountHelper.CallBack() {

            @Override
            public void onSucess(DiscountInfo info) {
                if (isFirstLoad) {
                    isFirstLoad = false;
                }
                mExceptionView.setVisible(false, false);
                mListView.stopRefresh(true);
                mListView.stopLoadMore();
                mDiscountHelper.checkData(info.tuanGous);
                if (mListView.getAdapter() == null)
                    mListView.setAdapter(mAdapter);
                // pageEnd is the ceiling of total / pageSize: a total of 45 with pageSize 20 gives
                // 2 + 1 = 3 pages, 40 gives 2, and 0 gives 0.
                mAttachInfo.pageEnd = info.total / mAttachInfo.pageSize
                        + (info.total % mAttachInfo.pageSize != 0 ? 1 : 0);
                mAdapter.resetData(info.tuanGous);
                // If the adapter is still empty after checkData and resetData, the no-data text
                // appears in the exception view, but the sign-up form is shown only from onEmpty.
                if (mAdapter.getCount() == 0) {
                    mExceptionView.loaded();
                    mExceptionView.setNoDataWithNoImage("暂无活动");
                } else {
                    hideOrRemoveEmptyView();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure() {
                if (isFirstLoad) {
                    isFirstLoad = false;
                }
                mListView.stopRefresh(true);
            }

            @Override
            public void onEmpty() {
                if (isFirstLoad) {
                    isFirstLoad = false;
                }
                if (mAdapter != null) {
                    mAdapter.clear();
                    mListView.stopRefresh(false);
                    mAdapter.notifyDataSetChanged();
                }
                showEmptyView();

                mExceptionView.loaded();
                mExceptionView.setNoDataWithNoImage("暂无活动");
            }
        }, mExceptionView, false, !isFirstLoad);
    }

    /**
     * Swaps the footers: the banner collapses, and the form footer is added on first use and then
     * made visible at wrap-content height.
     */
    private void showEmptyView() {

        hideBottomView();
        isEmptyViewShow = true;
        if (mEmptyDiscountView == null)
            return;
        if (!emptyadded) {
            // Added as a non-selectable footer, so taps on it do not reach onListItemClickListener
            // as item clicks.
            mListView.addFooterView(mEmptyDiscountView, null, false);
            emptyadded = !emptyadded;
        }
        mEmptyDiscountView.setVisibility(View.VISIBLE);

        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyViewLayout
                .getLayoutParams();
        if (params == null)
            params = (LinearLayout.LayoutParams) generateDefaultLayoutParams();

        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mEmptyViewLayout.setLayoutParams(params);
    }

    /**
     * Reverses showEmptyView: the banner is shown, and the form stays attached as a footer but is
     * hidden and collapsed to height 0.
     */
    private void hideOrRemoveEmptyView() {
        showBottomView();
        isEmptyViewShow = false;
        if (mEmptyDiscountView != null) {
            mEmptyDiscountView.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mEmptyViewLayout
                    .getLayoutParams();
            if (params == null)
                params = (LinearLayout.LayoutParams) generateDefaultLayoutParams();
            params.height = 0;
            mEmptyViewLayout.setLayoutParams(params);
        }
    }

    /**
     * Adds the banner container as a footer only on first call; after that it only restores
     * visibility and wrap-content height.
     */
    private void showBottomView() {
        if (mBottomBanner == null)
            return;
        if (!bottomViewAdded) {
            bottomViewAdded = !bottomViewAdded;

            mListView.addFooterView(mBottomViewContainer, null, false);
        }
        mBottomViewContainer.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottomBanner
                .getLayoutParams();
        if (params == null)
            params = (LinearLayout.LayoutParams) generateDefaultLayoutParams();
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        mBottomBanner.setLayoutParams(params);
    }

    /**
     * Hides the banner by visibility and zero height; the footer itself stays in the list.
     */
    private void hideBottomView() {
        if (mBottomBanner != null) {
            mBottomViewContainer.setVisibility(View.GONE);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mBottomBanner
                    .getLayoutParams();
            if (params == null)
                params = (LinearLayout.LayoutParams) generateDefaultLayoutParams();
            params.height = 0;
            mBottomBanner.setLayoutParams(params);
        }
    }

    /**
     * Fallback params (MATCH_PARENT width, WRAP_CONTENT height, weight 0) for a view that has none
     * yet.
     */
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LinearLayout.LayoutParams(-1, -2, 0);
    }

    /**
     * Only pageSize and pageNo are put into the map; the city is applied through initChannelId and
     * through the URL kept for the detail screen.
     */
    private void initRequestParams() {
        if (mRequestParams == null)
            mRequestParams = new HashMap<>();
        mDiscountHelper.initChannelId(mAttachInfo.cityId);

        url = UrlBuilder.url(Urls.PRICE_DOWN_PROMOTION + mAttachInfo.cityId)
                .param("inreview", "0").build();

        mRequestParams.put("pageSize", String.valueOf(mAttachInfo.pageSize));
        mRequestParams.put("pageNo", String.valueOf(mAttachInfo.pageNo));

    }

    /**
     * Stops at the last page; for example, with pageEnd 3 and pageNo 3, nothing is requested.
     */
    private void loadMoreData() {
        if (mAttachInfo.pageNo >= mAttachInfo.pageEnd) {
            mListView.stopLoadMore();
            return;
        }
        // The page is advanced before the request. onFailure rolls it back so the next load-more
        // retries the same page, while onEmpty keeps the advanced value.
        mAttachInfo.pageNo += 1;
        initRequestParams();
        mDiscountHelper.initRequsetParams(mRequestParams);
        mDiscountHelper.getContent(new DiscountInfo.DiscountHelper.CallBack() {

            @Override
            public void onSucess(DiscountInfo info) {
                mExceptionView.setVisible(false, false);
                mAdapter.addAll(info.tuanGous);
                mAdapter.notifyDataSetChanged();
                mListView.stopLoadMore();
            }

            @Override
            public void onFailure() {
                mAttachInfo.pageNo -= 1;
                mListView.stopLoadMore();

            }

            @Override
            public void onEmpty() {
                mExceptionView.setVisible(false, false);
            }

        }, mExceptionView, true, true);
    }

    /**
     * Makes the exception view visible before starting a fresh page-1 load; used by both the
     * exception view's click and its reload listener.
     */
    private void reLoad() {
        mExceptionView.setVisible(true, false);
        loadData();
    }

    /**
     * Reads the stored city selection, passing a default city and province. The form header is
     * updated only once both the view and the text parts exist.
     */
    private void setCity() {
        ChannelUtils.SelectedCity selectedCity = ChannelUtils.getSelectedCity(getActivity(),
                "information_ctiy", "", "广州",
                "广东", "广州");
        if (selectedCity != null) {
            mAttachInfo.cityName = selectedCity.getName();
            mAttachInfo.cityId = selectedCity.getId();
        }
        if (mHeadSumaryText != null && !TextUtils.isEmpty(mEmptySumaryHead)
                && !TextUtils.isEmpty(mAttachInfo.cityName)) {
            mHeadSumaryText.setText(mAttachInfo.cityName + mEmptySumaryHead);
        }
    }

    /**
     * Performs the reload deferred by onRecevieInBack after a city change, then clears the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (paramsChanged) {
            loadData();
            paramsChanged = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Bus subscriber methods; both hand the event to mBusEventAdapter, which picks the callback
     * for the current lifecycle state.
     */
    public void onEvent(CityEvent event) {
        mBusEventAdapter.filterEvent(event);
    }

    public void onEvent(BrandItem event) {
        mBusEventAdapter.filterEvent(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusProvider.getEventBusInstance().unregister(this);
    }

    /**
     * Shows the pull header and starts a refresh through the list widget.
     */
    private void updateDiscount() {
        mListView.showHeaderAndRefresh();
    }

    /**
     * Reads or writes the form's text in the save_state_mainpage preferences off the main thread,
     * chosen by the first Integer argument. Each run needs a new instance, as AsyncTask executes
     * only once. onPostExecute fills only the phone and name fields, and only those that exist.
     */
    protected final class InitPageValueFromLocal extends AsyncTask<Integer, String, String> {
        public static final String PREFER_FILE_NAME = "save_state_mainpage";

        static final int RESTORE_PAGE = 1;

        static final int SAVE_PAGE = 2;

        private String mCarName;

        private String mName;

        private String mPhoneNumber;

        /**
         * Becomes true once setdata runs: RESTORE_PAGE sets it in the background, and SAVE_PAGE
         * writes only if the caller set it beforehand.
         */
        private boolean initData = false;

        public void setdata(String name, String carName, String number) {
            this.initData = true;
            this.mCarName = carName;
            this.mName = name;
            this.mPhoneNumber = number;
        }

        @Override
        protected String doInBackground(Integer... params) {
            Long currentTimeMillis = System.currentTimeMillis();
            if (params != null && params.length > 0) {
                int operation = params[0];
                // Restore collects the stored car name, name and number through setdata, so
                // onPostExecute sees initData true; missing keys default to empty strings.
                if (operation == RESTORE_PAGE) {
                    String carName = PreferencesUtils.getPreference(getActivity(), PREFER_FILE_NAME, "car_name", "");
                    setdata(PreferencesUtils.getPreference(
                            getActivity(), PREFER_FILE_NAME, "name", ""), carName, PreferencesUtils.getPreference(
                            getActivity(), PREFER_FILE_NAME, "number", ""));
                } else if (operation == SAVE_PAGE) {

                    if (initData) {
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "car_name", StringUtils.replaceNullPoint(mCarName));
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "name", StringUtils.replaceNullPoint(mName));
                        PreferencesUtils.setPreferences(getActivity(), PREFER_FILE_NAME, "number", StringUtils.replaceNullPoint(mPhoneNumber));
                    }

                }
            }


            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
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
}
