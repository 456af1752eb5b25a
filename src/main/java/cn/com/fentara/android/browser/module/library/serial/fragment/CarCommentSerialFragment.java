/*
 * Shows the car series owner-review H5 page in a WebView and answers the page's DSBridge calls
 * through the ActionCallbacks methods. onCreate builds the URL from the carSerialId argument, or
 * takes a url argument in its place, and registers on EventBus. The view is inflated once, and
 * initView configures the WebView, adds the bridge object and loads the URL with an appVersion
 * query. Requests that finish later, such as car model selection, login and calendar permission,
 * park their CompletionHandler in a field; EventBus events, dialog buttons or permission results
 * complete it afterwards. pageIn, pageOut and the isInPage flag tell the page when it appears or
 * disappears, and exposure is reported through DogCat.
 */
package cn.com.fentara.android.browser.module.library.serial.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.common.even.UserEvent;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemHaveUnSaleActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsSelectBrandActivity;
import cn.com.fentara.android.browser.module.library.vs.event.AddCarModelV2Event;
import cn.com.fentara.android.browser.module.more.utils.CarModelChooseEvent;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.common.calendar.CalendarBean;
import cn.com.fentara.android.common.calendar.CalendarUtils;
import cn.com.fentara.android.common.model.js.DSBridgeCommonModel;
import cn.com.fentara.android.common.webview.ActionCallbacks;
import cn.com.fentara.android.common.webview.DSBridgeJsApi;
import cn.com.fentara.android.common.webview.SlidingConflictWebView;
import cn.com.fentara.android.common.widget.NewCustomException;

import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.pc.livelibrary.dialog.LiveCommonDialog;
import com.pc.utils.json.JsonUtil;
import com.pc.utils.permission.Permissions;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;

/**
 * 车系页口碑的Fragment
 * 增加了竖滑嵌套的滑动冲突处理
 */
public class CarCommentSerialFragment extends BaseSerialFragment implements ActionCallbacks {

    /**
     * Inflated once and reused when the view is recreated, so the WebView and its loaded page
     * survive onDestroyView.
     */
    private View root;

    /**
     * Event name and properties are set by the page through setPageExposureData; the disappear
     * report is sent only once both are set.
     */
    protected String mEventName;
    protected String mPageName;
    protected JSONObject mExposureProperty;

    /**
     * 格式化H5页面
     * 参数1：车系id
     */
    private String mUrl;

    /**
     * Only one pending H5 callback is held for login and calendar requests. Each such call
     * replaces it, so replies always go to the latest caller.
     */
    private CompletionHandler<String> mHandler;

    /**
     * Pending H5 callback for a car-model selection. It is cleared once answered.
     */
    private CompletionHandler<String> mCarModelHandler;

    private CalendarBean mCalendarBean;
    private NewCustomException mNewCustomException;

    private SlidingConflictWebView mWebView;


    /**
     * True between pageIn and pageOut; onResume and onStop notify the page only while it is set,
     * so a tab that is not shown gets no lifecycle calls from them.
     */
    private Boolean isInPage = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);

        if (getArguments() != null) {
            String carSerialId = getArguments().getString("carSerialId");
            // The url argument, when present, replaces this formatted carSerialId URL.
            mUrl = String.format(Urls.CAR_COMMENT_SERIAL_TAB_H5_URL, carSerialId);
            String url = getArguments().getString("url");
            if(url != null){
                mUrl = url;
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (root == null) {
            // Inflated with no parent because the same root is returned on later calls and
            // detached again in onDestroyView.
            root = inflater.inflate(R.layout.fragment_car_serial_car_owner_comment, null);
            initView();
        }
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        mPageName = "CarCommentSerialFragment";
        // mEventName can still be null here if the page has not yet called setPageExposureData.
        DogCat.INSTANCE.pageAppearInMillisByPageName(mEventName, mPageName, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (!TextUtils.isEmpty(mEventName) && mExposureProperty != null) {
            DogCat.INSTANCE.pageDisAppearInMillisByPageName(mEventName, mPageName, true, mExposureProperty);
        }
        if(isInPage){
            SlidingConflictWebView mWebView = this.mWebView;
            // Runs the page's viewDisappear JavaScript function in the loaded document.
            JSHookAop.loadUrl(mWebView, "javascript:viewDisappear()");
            mWebView.loadUrl("javascript:viewDisappear()");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isInPage){
            SlidingConflictWebView mWebView = this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript:viewDidAppear()");
            mWebView.loadUrl("javascript:viewDidAppear()");
        }

    }

    @Override
    public void pageIn() {
        super.pageIn();
        isInPage = true;
        // Before the view exists only the flag changes; the next onResume then sends viewDidAppear
        // because isInPage is set.
        if(mWebView != null){
            SlidingConflictWebView mWebView = this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript:viewDidAppear()");
            mWebView.loadUrl("javascript:viewDidAppear()");
        }
        mPageName = "CarCommentSerialFragment";
        DogCat.INSTANCE.pageAppearInMillisByPageName(mEventName, mPageName, true);
    }

    @Override
    public void pageOut() {
        super.pageOut();
        isInPage = false;
        if(mWebView != null){
            SlidingConflictWebView mWebView = this.mWebView;
            JSHookAop.loadUrl(mWebView, "javascript:viewDisappear()");
            mWebView.loadUrl("javascript:viewDisappear()");
        }
        // Same guard as in onStop, so the disappear report needs both values from
        // setPageExposureData.
        if (!TextUtils.isEmpty(mEventName) && mExposureProperty != null) {
            DogCat.INSTANCE.pageDisAppearInMillisByPageName(mEventName, mPageName, true, mExposureProperty);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CarModelChooseEvent carModelChooseEvent) {
        // Only a pending selection is answered, and the handler is cleared afterwards, so a second
        // event for the same request is ignored.
        if (mCarModelHandler != null) {
            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
            dsBridgeCommonModel.setData(carModelChooseEvent);
            mCarModelHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            mCarModelHandler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddCarModelV2Event event) {
        if (mCarModelHandler != null && event.selectModel != null) {
            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
            // Only the model id is forwarded, wrapped as a CarModelChooseEvent with an empty
            // second field, so the page receives the same JSON shape as from the other event.
            dsBridgeCommonModel.setData(new CarModelChooseEvent(event.selectModel.getCarModelId(), ""));
            mCarModelHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            mCarModelHandler = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserEvent userEvent) {
        Log.d("全局登录", "onEvent: ----> event:" + userEvent);
        // Only type 111 completes the handler, and mHandler is not cleared here, so it stays the
        // target for later events of that type.
        if (userEvent.type == 111) {
            Log.d("全局登录", "onEvent: ----> 登录");
            if (mHandler != null) {
                DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                dsBridgeCommonModel.setData("登录成功");
                mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (root.getParent() != null) { // 从父布局移除缓存的 root，便于再次添加
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate; events keep arriving while only the view is
        // destroyed, since registration follows the fragment rather than its view.
        EventBus.getDefault().unregister(this);
    }


    private void initView() {
        Log.d("嵌套滑动", "initView:----->初始化 1");
        mNewCustomException = root.findViewById(R.id.view_page_status);
        // The loading state stays shown until the WebView reports more than 80 percent progress.
        mNewCustomException.loading();

        mWebView = root.findViewById(R.id.car_owner_comment_web);

        //首选项属性设置
        mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        mWebView.getSettings().setDatabaseEnabled(true);
        mWebView.getSettings().setUserAgentString(mWebView.getSettings().getUserAgentString() + "/DalbeLiaApp");
        mWebView.getSettings().setUseWideViewPort(true);
        // Text zoom is fixed at 100 percent, so the system font size setting does not scale the
        // page.
        mWebView.getSettings().setTextZoom(100);
        // 先设置完全适应宽度
        mWebView.getSettings().setLoadWithOverviewMode(true);
        mWebView.getSettings().setGeolocationEnabled(true);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);

        //添加JS代理
        DSBridgeJsApi dsBridge = new DSBridgeJsApi(mWebView);
        dsBridge.setActionCallbacks(this);
        // The bridge routes page calls to this fragment's ActionCallbacks methods; the empty
        // namespace lets the page call them without a prefix.
        mWebView.addJavascriptObject(dsBridge, "");

        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);

                // Progress arrives in steps up to 100; for example, 60 keeps the loader, while 85
                // and then 100 each call loaded().
                if (newProgress > 80) {
                    mNewCustomException.loaded();
                }
            }

        });

        //加载页面
        if (mUrl.contains("?")) {
            // A URL that already holds a query gets &appVersion=<versionName>, and one without
            // gets ?appVersion=<versionName>; since initView runs only when root is first
            // inflated, the suffix is added once per instance.
            mUrl = mUrl + "&appVersion=" + Env.versionName;
        } else {
            mUrl = mUrl + "?appVersion=" + Env.versionName;
        }

        JSHookAop.loadUrl(mWebView, mUrl);
        mWebView.loadUrl(mUrl);
    }

    /**
     * 选择车系车型页面
     *
     * @param bundle  参数
     * @param handler 回调
     */
    @Override
    public void startSelectCarModel(Bundle bundle, CompletionHandler<String> handler) {
        if (mWebView.getContext() != null) {
            // The bundle is passed both as intent extras and as the startActivity options
            // argument.
            Intent intent = new Intent(mWebView.getContext(), CarVsAddItemHaveUnSaleActivity.class);
            intent.putExtras(bundle);
            mWebView.getContext().startActivity(intent, bundle);
            // Stored only once the activity is started, and answered later by one of the onEvent
            // handlers; a newer request replaces an unanswered one.
            this.mCarModelHandler = handler;
        }
    }

    /**
     * 添加车型
     *
     * @param bundle  车型参数
     * @param handler 回调
     */
    @Override
    public void startAddCarModel(Bundle bundle, CompletionHandler<String> handler) {
        if (mWebView.getContext() != null) {
            Intent intent = new Intent(mWebView.getContext(), CarVsSelectBrandActivity.class);
            intent.putExtras(bundle);
            mWebView.getContext().startActivity(intent, bundle);
            // Shares mCarModelHandler with startSelectCarModel, so the first selection event to
            // arrive completes whichever of the two requests was made last.
            this.mCarModelHandler = handler;
        }
    }

    @Override
    public void login(CompletionHandler<String> handler) {
        // Stored before login starts so the UserEvent of type 111 can reply; it is stored even
        // when no activity is attached and nothing is launched.
        this.mHandler = handler;
        if (getActivity() != null) {
            IntentUtils.startLoginActivity(getActivity(), BaseDSBridgeWebViewActivity.class, null);
        }
    }

    @Override
    public void setCalendar(String key, String title, String notes, long startDate, long endDate, boolean isAllDay, CompletionHandler<String> handler) {
        if (getActivity() != null) {
            // The event is added directly only when write and read calendar permissions are both
            // already granted; otherwise the request is parked and the dialog asks the user.
            if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_CALENDAR) == PackageManager.PERMISSION_GRANTED) {
                String uri = CalendarUtils.addCalender(getActivity(), title, startDate, endDate, isAllDay, notes);
                if (!TextUtils.isEmpty(uri)) {
                    // Cached under the page's key together with the created event uri, so
                    // getCalendarList can return it later.
                    SerializeUtils.cacheBean(key, new CalendarBean(uri, key, title, notes, startDate, endDate, isAllDay));
                    DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                    dsBridgeCommonModel.setData(uri);
                    handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                }
            } else {
                mHandler = handler;
                // Stored with an empty uri, which is filled in once permission is granted and the
                // event is created.
                mCalendarBean = new CalendarBean("", key, title, notes, startDate, endDate, isAllDay);
                showCreateReminderDialog();
            }
        }
    }

    @Override
    public void getCalendarList(List<String> keyList, CompletionHandler<String> handler) {
        // For example, keys [a, b] where only a was cached give a list holding a's bean; a null or
        // empty key list replies with an empty string as data instead of a list.
        if (keyList != null && keyList.size() > 0) {
            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();

            List<CalendarBean> list = new ArrayList<>();
            for (String key : keyList) {
                CalendarBean serializeObject = SerializeUtils.getBean(key, CalendarBean.class);
                if (serializeObject != null) {
                    list.add(serializeObject);
                }
            }
            dsBridgeCommonModel.setData(list);
            handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        } else {
            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
            dsBridgeCommonModel.setData("");
            handler.complete(JsonUtil.toJson(dsBridgeCommonModel));
        }
    }

    @Override
    public void setPageExposureData(String event, JSONObject eventData) {
        // Both values are kept until the page sets them again, and they drive the disappear
        // reports in onStop and pageOut.
        mEventName = event;
        mExposureProperty = eventData;
    }

    /**
     * This and the following empty callbacks accept the bridge call and do nothing, so any handler
     * passed in gets no reply from this fragment.
     */
    @Override
    public void realNameAuth(CompletionHandler<String> handler) {

    }

    @Override
    public void creatorAuth(String buttonState, CompletionHandler<String> handler) {

    }

    @Override
    public void setNavigationStyle(String style, String bgColor, int background, int isReduction, boolean iconReversal, int navigationBarStyle) {

    }

    @Override
    public void setShareContent(MFSnsShareContent contentObj) {

    }

    @Override
    public void startShareContent(MFSnsShareContent contentObj) {

    }

    @Override
    public void setShareCardData(JSONObject jsonObject) {

    }


    @Override
    public void showCommentPopup(String url, String id, String contentType, int category, int anonymous) {

    }

    @Override
    public void requestNewWebView(String url) {

    }

    @Override
    public void showCommentPopup(String batchType, String url, String batchImages, int currentPage, int totalPages, CompletionHandler<String> handler) {

    }

    @Override
    public void selectAddress(String url, CompletionHandler<String> handler) {

    }

    @Override
    public void webviewAnchorLocation(Object object) {
        // Returns early while the host is absent, finishing or destroyed, so the header is only
        // expanded on a live CarSerialActivity; the object argument is not used.
        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
            return;
        }
        if (getActivity() instanceof CarSerialActivity) {
            ((CarSerialActivity) getActivity()).expandedHeader();
        }
    }

    @Override
    public void changeDisableSliding(boolean isSliding) {
    }

    private void showCreateReminderDialog() {
        if (getActivity() != null) {
            // The left button reports a refusal to the parked handler; the right button starts the
            // permission requests.
            LiveCommonDialog.showCommonDialog(getActivity(), "开启日历提醒", "该功能需要开启手机日历权限，请前往开启", "取消", "去开启")
                    .setListener(new LiveCommonDialog.DialogClickListener() {
                        @Override
                        public void onClickLeftBtn(View view, LiveCommonDialog dialog) {
                            dialog.dismiss();
                            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                            // Code 500, with the same text in data and msg, marks the refusal for
                            // the page.
                            dsBridgeCommonModel.setCode(500);
                            dsBridgeCommonModel.setData("用户未授予权限");
                            dsBridgeCommonModel.setMsg("用户未授予权限");
                            if (mHandler != null) {
                                mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                            }
                        }

                        @Override
                        public void onClickRightBtn(View v, LiveCommonDialog dialog) {
                            dialog.isDismissCallBack = false;

                            // 依次申请日历写入、读取权限
                            Permissions.checkPermissionAndRequest(getActivity(), 6, new Permissions.OnPermissionHandler() {
                                @Override
                                public void onGranted(List<String> permissions, boolean isAllGranted) {
                                    Permissions.checkPermissionAndRequest(getActivity(), 5, new Permissions.OnPermissionHandler() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean isAllGranted) {
                                            // Rebuilds the event from the bean parked by
                                            // setCalendar; the bean, the handler and the activity
                                            // must all still be present when the grant arrives.
                                            if (mCalendarBean != null && mHandler != null && getActivity() != null) {
                                                String uri = CalendarUtils.addCalender(getActivity(), mCalendarBean.getTitle(), mCalendarBean.getStartDate(), mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                                                if (!TextUtils.isEmpty(uri)) {
                                                    mCalendarBean.setUri(uri);
                                                    // The bean is cached with its new uri under the
                                                    // page's original key, matching what the direct path
                                                    // in setCalendar stores.
                                                    SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);

                                                    DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                                                    dsBridgeCommonModel.setData(uri);
                                                    mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                                }
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean isAllGranted) {
                                            DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                                            dsBridgeCommonModel.setCode(500);
                                            dsBridgeCommonModel.setData("跳转设置界面去授予权限");
                                            dsBridgeCommonModel.setMsg("跳转设置界面去授予权限");
                                            if (mHandler != null) {
                                                mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                            }
                                        }
                                    });

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean isAllGranted) {
                                    DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                                    dsBridgeCommonModel.setCode(500);
                                    dsBridgeCommonModel.setData("跳转设置界面去授予权限");
                                    dsBridgeCommonModel.setMsg("跳转设置界面去授予权限");
                                    if (mHandler != null) {
                                        mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                                    }
                                }
                            });

                        }
                    }).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Requires exactly two results, write then read, both granted; any other shape, including
        // a single result or the reverse order, takes the else branch.
        if (permissions.length == 2 && permissions[0].equals(Manifest.permission.WRITE_CALENDAR) && grantResults[0] == PackageManager.PERMISSION_GRANTED && permissions[1].equals(Manifest.permission.READ_CALENDAR) && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            // Only request code 1018 is handled, on both branches; results for other codes are
            // ignored here.
            if (requestCode == 1018) {
                if (mCalendarBean != null && mHandler != null && getActivity() != null) {
                    String uri = CalendarUtils.addCalender(getActivity(), mCalendarBean.getTitle(), mCalendarBean.getStartDate(), mCalendarBean.getEndDate(), mCalendarBean.isAllDay(), mCalendarBean.getNotes());
                    if (!TextUtils.isEmpty(uri)) {
                        mCalendarBean.setUri(uri);
                        SerializeUtils.cacheBean(mCalendarBean.getKey(), mCalendarBean);

                        DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                        dsBridgeCommonModel.setData(uri);
                        mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                    }
                }
            }
        } else {
            // A partial or missing grant for request code 1018 replies with the same code 500
            // refusal that the dialog's left button sends.
            if (requestCode == 1018 && mHandler != null) {
                DSBridgeCommonModel dsBridgeCommonModel = new DSBridgeCommonModel();
                dsBridgeCommonModel.setCode(500);
                dsBridgeCommonModel.setData("用户未授予权限");
                dsBridgeCommonModel.setMsg("用户未授予权限");
                if (mHandler != null) {
                    mHandler.complete(JsonUtil.toJson(dsBridgeCommonModel));
                }
            }
        }
    }
}
