/*
 * Shows a web page as a transparent full-screen overlay fragment on top of an activity's content
 * view, and routes share and image-save requests from that page to native share UI.
 * newInstanceAndAdd puts the fragment into a shared container frame. initView then loads the URL
 * with app parameters added, and the first resource load reveals the overlay, fires the show
 * consumer and records a page-appear event. Load errors, SSL errors and back presses remove the
 * fragment through onRemoveWebView. The JavaScript bridge calls startShareContent, which opens
 * either the share-card layout or the platform picker. Both paths first fill defaults into the
 * shared MFSnsShareContent in setShareData, and two share listeners call the page's appShare() on
 * success.
 */
package cn.com.fentara.android.common.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.util.Consumer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import cn.com.fentara.android.bbs.browser.module.widget.ShareBase64Layout;
import cn.com.fentara.android.bbs.browser.utils.ShareUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListenerPullCard;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.decoration.MFSnsShareContentDecoration;
import cn.com.fentara.android.common.localh5.LocalH5Helper;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.webview.ActionCallbacks;
import cn.com.fentara.android.common.webview.BaseWebViewClient;
import cn.com.fentara.android.common.webview.BaseWebViewSupportDsBridge;
import cn.com.fentara.android.common.webview.DSBridgeJsApi;
import cn.com.fentara.android.common.webview.util.WebViewUtil;

import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.velrelin.android.develop.sns.MFSnsConfig;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.velrelin.android.develop.sns.MFSnsShareListener;
import com.velrelin.android.develop.sns.MFSnsShareService;
import com.velrelin.android.develop.sns.MFSnsShareUtil;
import com.velrelin.android.develop.sns.activity.MFSnsSelectPlatformNewActivity;
import com.pc.utils.NetworkUtil;
import com.pc.utils.R;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.OWebView;

/**
 * Implements ActionCallbacks so the DSBridgeJsApi registered in initView can hand share content
 * and exposure data to this fragment; most other bridge actions have empty bodies here.
 */
public class FullScreenWebViewFragment extends BaseFragment implements ActionCallbacks {
    /**
     * Inflated layout; initView and initSaveView look up all child views in it, so it must be set
     * before either runs.
     */
    private View root;
    /**
     * Null until onCreateView runs, so setUrl and any JavaScript call made through it need the
     * view to exist first.
     */
    private BaseWebViewSupportDsBridge mWebView;
    /**
     * Stays true until the first resource load sets it to false; callers read it through
     * canQuit().
     */
    private boolean canQuit = true;
    /**
     * Image address cut from the last clickSave-photo link; SaveTask downloads from it, and it is
     * null until such a link has been intercepted.
     */
    private String saveUrl;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * Argument URL after WebViewUtil has added the app parameters; this is what initView loads.
     */
    String url;
    private boolean showAfterDone;
    /**
     * Created in setShareLayoutChild during initView; the null checks in gotoShareCard and the
     * card listener cover calls made before that.
     */
    private ShareBase64Layout shareWebViewLayout = null;
    /**
     * Page address used for sharing and the taskId lookup; it starts empty and is set by callers,
     * and setShareData rewrites it in place by stripping the app markers.
     */
    public String mUrl = "";
    /**
     * Used as the share title and content when the share content has none, before the fixed
     * default text is used.
     */
    public String mTitle = "";
    /**
     * Shared by startShareContent, setShareContent, setShareData and both listeners; setShareData
     * creates a decoration instance if it is still null.
     */
    private MFSnsShareContent mfSnsShareContent;
    /**
     * Set only by newInstanceAndAdd when it creates a new fragment, and accepted with true once,
     * on the first resource load.
     */
    protected Consumer<Boolean> show;
    /**
     * Accepted with true just before the fragment removes itself, provided it is still attached to
     * an activity.
     */
    public Consumer<Boolean> back;
    /**
     * Set to the current time each time gotoShareCard runs, including when the share layout is
     * missing.
     */
    public long lastClickTime = 0;
    /**
     * Used only when mUrl or the share URL starts with LocalH5Helper.LOCAL_HOST_PRE; in that case
     * it replaces them in setShareData.
     */
    public String mRealUrl;//改为原链接用
    /**
     * Container that receives the ShareBase64Layout; gotoShareCard makes it visible.
     */
    protected LinearLayout ll_share_layout;
    /**
     * Passed to the ShareBase64Layout constructor and made visible by openShareLayoutUp.
     */
    protected LinearLayout ll_share_layout_src;
    //采集相关
    protected String mPageName;
    /**
     * Set by setPageExposureData; while it is empty, onDestroy sends no disappear event.
     */
    protected String mEventName;
    protected JSONObject mExposureProperty;
    /**
     * When non-empty, onDestroy writes it into mExposureProperty under dalbelia_source.
     */
    protected String dalbeliaSource;
    /**
     * Guards the reveal block in onLoadResource so that it runs once per fragment.
     */
    protected boolean isShowing = false;

    /**
     * Arguments travel in a Bundle so they survive re-creation; initView reads them back when the
     * view is created.
     */
    public static FullScreenWebViewFragment newInstance(boolean showAfterDone, String url) {
        FullScreenWebViewFragment fragment = new FullScreenWebViewFragment();
        Bundle args = new Bundle();
        args.putBoolean("showAfterDone", showAfterDone);
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns null when the context is not a FragmentActivity. If the container already holds one
     * of these fragments, that instance is returned unchanged, its show consumer is not replaced
     * and no new URL is loaded. Callers can use setUrl, but only after the view exists.
     */
    public static FullScreenWebViewFragment newInstanceAndAdd(Context context, boolean showAfterDone, String url, Consumer<Boolean> show) {
        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;

            // The container frame is created at most once per content view, at full size (-1 is
            // MATCH_PARENT), and is then found by id on later calls.
            ViewGroup rootView = activity.findViewById(android.R.id.content);
            FrameLayout frameLayout = rootView.findViewById(R.id.fragment_container_view_tag);
            if (frameLayout == null) {
                frameLayout = new FrameLayout(context);
                frameLayout.setId(R.id.fragment_container_view_tag);
                rootView.addView(frameLayout, -1, -1);
            }

            Fragment fmt = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container_view_tag);
            FullScreenWebViewFragment fullScreenWebViewFragment;
            // A fragment of another type in the container is replaced by a new overlay; an
            // existing overlay is reused.
            if (!(fmt instanceof FullScreenWebViewFragment)) {
                FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
                fullScreenWebViewFragment = FullScreenWebViewFragment.newInstance(showAfterDone, url);
                fullScreenWebViewFragment.show = show;
                ft.replace(R.id.fragment_container_view_tag, fullScreenWebViewFragment);
                // Allows the commit after the activity has saved its state; the transaction runs
                // later, so the returned fragment has no view yet.
                ft.commitAllowingStateLoss();
            } else {
                fullScreenWebViewFragment = (FullScreenWebViewFragment) fmt;
            }

            return fullScreenWebViewFragment;
        }

        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Builds the view tree here because initView reads root right away.
        root = inflater.inflate(cn.com.dalbelia.android.browser.R.layout.pullscreen_webview_layout_3, container, false);
        initView();
        return root;
    }

    /**
     * Syncs cookies for the address before loading it so the page request carries them; mWebView
     * must already exist.
     */
    public void setUrl(String url) {
        mWebView.syncCookie(getContext(), url);
        mWebView.loadUrl(url);
    }

    private void initView() {
        if (getArguments() != null) {
            url = getArguments().getString("url");
            // The injected URL replaces the raw argument, so every later load and the tracking use
            // the version with app parameters.
            url = WebViewUtil.injectAppParamToUrl(DalbeliaBrowser.context, url);
            showAfterDone = getArguments().getBoolean("showAfterDone");
        }
        // Page name for tracking is the fragment's toString() with that package prefix removed
        // wherever it appears.
        mPageName = toString().replace("cn.com.fentara.android.browser.", "");
        mWebView = root.findViewById(com.aliyun.demo.R.id.webview);
        // A zero colour is fully transparent, so the activity stays visible behind the overlay
        // until the page draws.
        mWebView.setBackgroundColor(0);
        // Client that reveals the overlay on the first resource load, closes it on load failures,
        // and intercepts save-photo and app links.
        BaseWebViewClient webViewClient = new BaseWebViewClient(getActivity()) {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // onReceivedError with a request also fires for sub-resources, so only a failed
                // main page closes the overlay.
                if (request.isForMainFrame()) {
                    onRemoveWebView();
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                // HTTP error statuses are reported for every resource the page loads, so only a
                // 4xx or 5xx response for the main page removes this fragment.
                super.onReceivedHttpError(view, request, errorResponse);
                if (request.isForMainFrame()) {
                    onRemoveWebView();
                }
            }

            // Any SSL error reported for this page removes the overlay after the base client has
            // handled it.
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                onRemoveWebView();
            }

            // The legacy callback gives no request to check, so every error it reports removes the
            // overlay.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                onRemoveWebView();
            }

            // Fires for each resource, but only the first call does the work. On that first call
            // isShowing goes from false to true, the show consumer receives true, the WebView
            // grows to MATCH_PARENT in both directions, canQuit turns false and the appear event
            // is recorded. Later calls only run super.
            @Override
            public void onLoadResource(WebView webView, String s) {
                super.onLoadResource(webView, s);
                if (!isShowing) {
                    isShowing = true;
                    if (show != null) {
                        show.accept(true);
                    }
                    ViewGroup.LayoutParams layoutParams = mWebView.getLayoutParams();
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    mWebView.setLayoutParams(layoutParams);
                    canQuit = false;
                    customerOnStart();
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("pcaction://clickSave-photo")) {
                    saveUrl = url.replace("pcaction://clickSave-photo?imgUrl=", "");
                    ImageUtils.insertImage(getContext(), saveUrl, "images");
                    return true;
                }
                // Web and pcautobrowser links go to AppUriJumpUtils, and its return value decides
                // whether the WebView still loads them itself.
                if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("pcautobrowser")) {
                    return AppUriJumpUtils.dispatchByUrl(getActivity(), mWebView, url, 0);
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        };
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setJavascriptCloseWindowListener(new OWebView.JavascriptCloseWindowListener() {
            @Override
            public boolean onClose() {
                return false;
            }
        });
        // Registering under the empty namespace exposes the bridge methods without a prefix;
        // setActionCallbacks lets them call startShareContent and the other ActionCallbacks
        // methods here.
        DSBridgeJsApi jsApi = new DSBridgeJsApi(mWebView);
        jsApi.setActionCallbacks(this);
        mWebView.addJavascriptObject(jsApi, "");
        // The client is set before loadUrl so that the first load already reports through the
        // overrides above.
        mWebView.setWebViewClient(webViewClient);
        mWebView.loadUrl(url);
        // Must run before setShareLayoutChild, which reads ll_share_layout and ll_share_layout_src
        // assigned here.
        initSaveView();
        setShareLayoutChild();
    }

    /**
     * Runs from the first onLoadResource; if setPageExposureData has not been called by then,
     * mEventName is still null.
     */
    private void customerOnStart() {
        DogCat.INSTANCE.pageAppearInMillisByPageName(mEventName, mPageName, true);
    }

    /**
     * Always consumes the back press and removes the overlay, whatever page state the WebView is
     * in.
     */
    @Override
    public boolean onBackPressed() {
        onRemoveWebView();
        return true;
    }

    /**
     * Can be reached several times, for example from an error followed by back. The try block
     * catches the exception thrown when the fragment has no manager or state is already saved, so
     * a repeated removal only prints a stack trace.
     */
    @Override
    public void onRemoveWebView() {
        try {
            if (getActivity() != null) {
                if (back != null) {
                    back.accept(true);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports false once the page has started loading resources.
     */
    public boolean canQuit() {
        return canQuit;
    }

    /**
     * The disappear event is sent only when setPageExposureData supplied an event name and
     * properties. dalbelia_source is written into the caller's own JSONObject.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (!TextUtils.isEmpty(mEventName) && mExposureProperty != null) {
            if (!TextUtils.isEmpty(dalbeliaSource)) {
                try {
                    mExposureProperty.put("dalbelia_source", dalbeliaSource);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            DogCat.INSTANCE.pageDisAppearInMillisByPageName(mEventName, mPageName, true, mExposureProperty);

        }
    }

    /**
     * 设置分享布局子view
     */
    private void setShareLayoutChild() {
        // The layout starts INVISIBLE with no display or share interface; gotoShareCard later
        // makes it visible and gives it a listener.
        shareWebViewLayout = new ShareBase64Layout(getContext(), ll_share_layout_src);
        shareWebViewLayout.setCodeDisplayInterface(null);
        shareWebViewLayout.setVisibility(View.INVISIBLE);
        shareWebViewLayout.setShareInterface(null);
        ll_share_layout.addView(shareWebViewLayout);

    }

    /**
     * Builds the save-image bottom sheet: cancel dismisses it and save starts SaveTask, which
     * downloads saveUrl.
     */
    private void initSaveView() {
        ll_share_layout = root.findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout);
        ll_share_layout_src = root.findViewById(cn.com.dalbelia.android.browser.R.id.ll_share_layout_src);
        View v = LayoutInflater.from(getContext()).inflate(cn.com.dalbelia.android.browser.R.layout.dialog_save, null);
        v.findViewById(com.aliyun.demo.R.id.cancel).setOnClickListener(v1 -> bottomSheetDialog.dismiss());
        v.findViewById(cn.com.dalbelia.android.browser.R.id.save).setOnClickListener(v1 -> savePicture());
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(v);
        bottomSheetDialog.setCanceledOnTouchOutside(true);
        // getWindow() is set once the dialog is constructed; clearing the design_bottom_sheet
        // background lets the inflated layout's own shape show.
        bottomSheetDialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
    }

    /**
     * Each click starts a new task, and the task dismisses the dialog before downloading.
     */
    private void savePicture() {
        new SaveTask().execute();
    }

    public MFSnsShareContent getShareContent() {
        return mfSnsShareContent;
    }

    /**
     * The bridge can call this off the main thread, so the UI work is posted to it; getActivity()
     * must be non-null when it is called. Card shares with an empty posterBase64 ask the page for
     * a poster and still open the card with the empty value. Other shares pass an empty channel,
     * which opens the platform picker.
     */
    @Override
    public void startShareContent(MFSnsShareContent shareContent) {
        mfSnsShareContent = shareContent;
        getActivity().runOnUiThread(() -> {

            if (!getActivity().isDestroyed() && isAdded()) {
                if (mfSnsShareContent.isShareCard()) {
                    if (TextUtils.isEmpty(mfSnsShareContent.posterBase64)) {
                        mWebView.loadUrl("javascript:getSharePoster()");//分享内容可能从页面传入，没有传入的性况下才从h5取
                    }
                    gotoShareCard(mfSnsShareContent.posterBase64);
                } else {
                    shareWeibo("", "", "");
                }
            }
        });
    }
    /**
     * 打开分享名片
     */
    private void gotoShareCard(String sharePic) {
        if (shareWebViewLayout != null && shareWebViewLayout.isOpenShare()) {
            return;
        }
        if (shareWebViewLayout != null) {
            if (!NetworkUtil.getInstance().isNetworkAvailable()) {
                ToastUtils.show("未找到网络连接！");
                return;
            }
            ll_share_layout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setVisibility(View.VISIBLE);
            shareWebViewLayout.setShareType(0);
            shareWebViewLayout.setBase64SharePic(sharePic);
            setShareData("","");
            shareWebViewLayout.setShareListener(listenerCard);
            shareWebViewLayout.setContentMessage(mfSnsShareContent);
            openShareLayoutUp();
            shareWebViewLayout.setBackground();
            shareWebViewLayout.isShowTip(false);
            shareWebViewLayout.shareCardClick();
            shareWebViewLayout.setQZoneVisible(false);
            shareWebViewLayout.setSystemShareVisible(false);
            shareWebViewLayout.setCopyVisible(false);
            shareWebViewLayout.setSavePic2systemVisible(false);
            shareWebViewLayout.setCloseCenterVisible(true);
        }
        lastClickTime = System.currentTimeMillis();
    }


    /**
     * 分享卡片打开动画
     */
    protected void openShareLayoutUp() {
        // Setting the open flag makes a second gotoShareCard call return early until the layout
        // closes.
        shareWebViewLayout.setOpenShare(true);
        shareWebViewLayout.animationUp(false);
        ll_share_layout_src.setVisibility(View.VISIBLE);
    }

    private void setShareData(String appId, String miniPath) {
        if (mUrl.startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
            mUrl = mRealUrl; //本地资源用原链接
        }
        mUrl = mUrl.replace("&FromApp", "")
                .replace("&FromPCapp=DALBELIA_INFO_ANDROID_" + Env.versionName, "").replace("&FromPCapp=DALBELIA_INFO_ANDROID", "");
        if (mfSnsShareContent == null) {
            // Content is created here when neither the bridge nor setShareContent supplied any.
            mfSnsShareContent = new MFSnsShareContentDecoration(getContext());
        }
        if (!TextUtils.isEmpty(appId)) {
            mfSnsShareContent.setAppId(appId);
        }
        if (!TextUtils.isEmpty(miniPath)) {
            mfSnsShareContent.setAppPath(miniPath);
            // The mini-program type is 2 when EnvUtil.isTest is set and 0 otherwise, and it is set
            // only when a path is given.
            mfSnsShareContent.setMiniProgramType(EnvUtil.isTest ? 2 : 0);
        }
        // Share text format: a leading space, the URL, the fentara_card string, then the download
        // text.
        String url = " " + mUrl + getString(cn.com.dalbelia.android.browser.R.string.fentara_card) + "，下载链接：http://www.autoapp.example/mobile/download.html";
        // A URL already on the content takes priority over mUrl; only a local-host URL is swapped
        // for mRealUrl before both hidden texts are built from it.
        if (!TextUtils.isEmpty(mfSnsShareContent.getUrl())) {
            if (mfSnsShareContent.getUrl().startsWith(LocalH5Helper.LOCAL_HOST_PRE) && !TextUtils.isEmpty(mRealUrl)) {
                mfSnsShareContent.setUrl(mRealUrl);
                mfSnsShareContent.setWapUrl(mRealUrl);
            }
            mfSnsShareContent.setHideContent(" " + mfSnsShareContent.getUrl() + getString(cn.com.dalbelia.android.browser.R.string.fentara_card) + "，下载链接：http://www.autoapp.example/mobile/download.html");
            mfSnsShareContent.setQqWeiboHideContent(" " + mfSnsShareContent.getUrl() + getString(cn.com.dalbelia.android.browser.R.string.fentara_card) + "，下载链接：http://www.autoapp.example/mobile/download.html");
        } else {
            mfSnsShareContent.setWapUrl(mUrl);
            mfSnsShareContent.setUrl(mUrl);
            mfSnsShareContent.setHideContent(url);
            mfSnsShareContent.setQqWeiboHideContent(url);
        }
        // The title falls back first to mTitle, then to the fixed text; content follows the same
        // order below.
        if (TextUtils.isEmpty(mfSnsShareContent.getTitle())) {
            if (TextUtils.isEmpty(mTitle)) {
                mfSnsShareContent.setTitle("这篇内容不错，点击看看。");
            } else {
                mfSnsShareContent.setTitle(mTitle);
            }
        }
        if (TextUtils.isEmpty(mfSnsShareContent.getContent())) {
            if (TextUtils.isEmpty(mTitle)) {
                mfSnsShareContent.setContent("这篇内容不错，点击看看。");
            } else {
                mfSnsShareContent.setContent(mTitle);
            }
        }
        if (TextUtils.isEmpty(mfSnsShareContent.getImage())) {
            mfSnsShareContent.setImage("https://www.autoapp.example/images/wap112/share2.png");
        }
        // The description copies the content, which by this point has been filled by the step
        // above.
        if (TextUtils.isEmpty(mfSnsShareContent.getContent())) {
            mfSnsShareContent.setDescription("这篇内容不错，点击看看。");
        } else {
            mfSnsShareContent.setDescription(mfSnsShareContent.getContent());
        }
        // A content flagged with isShareMiniProgram == 1 gets this app id even when an appId
        // argument was set above.
        if (1 == mfSnsShareContent.isShareMiniProgram) {//默认分享到该小程序
            mfSnsShareContent.setAppId("YOUR_MINIPROGRAM_ORIGINAL_ID");
        }
    }

    @Override
    public void setShareContent(MFSnsShareContent shareContent) {
        try {
            mfSnsShareContent = shareContent;
        } catch (Exception e) {

        }
    }

    @Override
    public void setPageExposureData(String eventName, JSONObject exposureProperty) {
        mEventName = eventName;
        mExposureProperty = exposureProperty;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // The WebView's history goes into the fragment's own bundle; onViewStateRestored reads
            // it back after onCreateView has run.
            mWebView.saveState(outState);
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (mWebView != null && savedInstanceState != null) {
            mWebView.restoreState(savedInstanceState);
        }
    }


    @Override
    public void creatorAuth(String callBackName, CompletionHandler<String> completionHandler) {

    }

    @Override
    public void login(CompletionHandler<String> completionHandler) {

    }

    @Override
    public void realNameAuth(CompletionHandler<String> completionHandler) {

    }

    @Override
    public void selectAddress(String address, CompletionHandler<String> completionHandler) {

    }

    @Override
    public void requestNewWebView(String url) {

    }

    @Override
    public void changeDisableSliding(boolean disable) {

    }

    @Override
    public void startAddCarModel(Bundle bundle, CompletionHandler<String> completionHandler) {

    }

    @Override
    public void startSelectCarModel(Bundle bundle, CompletionHandler<String> completionHandler) {

    }

    @Override
    public void showCommentPopup(String docId, String title, String shareUrl, int netState, int replyCount) {

    }

    @Override
    public void showCommentPopup(String docId, String title, String shareUrl, int netState, int replyCount, CompletionHandler<String> completionHandler) {

    }

    @Override
    public void setNavigationStyle(String title, String titleColor, int topBackgroundColor, int bottomBackgroundColor, boolean showCancel, int statusBarStyle) {

    }

    @Override
    public void getCalendarList(List<String> requestList, CompletionHandler<String> completionHandler) {
        //不需要实现
    }

    @Override
    public void setCalendar(String title, String description, String location, long startDate, long endDate, boolean isRemind, CompletionHandler<String> completionHandler) {
        //不需要实现
    }

    @Override
    public void setShareCardData(JSONObject data) {
        //不要实现
    }

    protected void openShareLayout(MFSnsShareContent content, ShareUtils.Callback callback, MFSnsShareListener listener) {

    }

    /**
     * Downloads saveUrl and stores the image in the device gallery. doInBackground blocks on
     * Glide's submit().get(), so it must stay off the main thread. Any failure returns null and
     * shows the failure toast.
     */
    private class SaveTask extends AsyncTask<Void, Void, Bitmap> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            bottomSheetDialog.dismiss();
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            try {
                return Glide.with(getContext()).asBitmap().load(saveUrl).submit().get();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap == null) {
                Toast.makeText(getContext(), "保存失败，请重试", Toast.LENGTH_SHORT).show();
            } else {
                // insertImage returns the new item's URI as text, or null; only on a non-empty
                // result is a media-scan broadcast sent and the success toast shown.
                String result = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, "111", null);
                if (!TextUtils.isEmpty(result)) {
                    getActivity().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse(result)));
                    Toast.makeText(getContext(), "保存成功", Toast.LENGTH_SHORT).show();
                }

            }
        }
    }

    /**
     * Checks the network first, so showWeibo, and the setShareData changes it makes, run only when
     * a connection is available.
     */
    public void shareWeibo(String appId, String miniPath, String shareChannel) {
        if (!NetworkUtil.getInstance().isNetworkAvailable()) {
            ToastUtils.show(this.getContext(),"未找到网络连接！", Toast.LENGTH_SHORT);
            return;
        }
        showWeibo(appId, miniPath, shareChannel);
    }

    /**
     * An empty channel opens the platform picker with the content, the mini-program flag and
     * listener1. Otherwise the channel key picks a fixed platform code and request code. Keys
     * match case-sensitively, and an unknown key shares nothing, although setShareData has already
     * updated the content.
     */
    public void showWeibo(String appId, String miniPath, String shareChannel) {
        setShareData(appId, miniPath);
        MFSnsShareExceptDesc mshareExceptDesc = new MFSnsShareExceptDesc();
        // Registers a new MFSnsShareExceptDesc with the share service before either path; the same
        // instance performs the direct channel shares below.
        MFSnsShareService.setMfSnsShare(mshareExceptDesc);
        if (TextUtils.isEmpty(shareChannel)) {
            Intent intent = new Intent(getActivity(), MFSnsSelectPlatformNewActivity.class);
            intent.putExtra("content", mfSnsShareContent);
            intent.putExtra("ShareProgram", 1 == mfSnsShareContent.isShareMiniProgram);
            // The listener is set on the activity class before startActivity so the picker can
            // report results to this fragment.
            MFSnsSelectPlatformNewActivity.setShareListener(listener1);
            this.startActivity(intent);
            getActivity().overridePendingTransition(MFSnsConfig.getIdByReflection(getContext(), "anim", "bottom_fade_in"),
                    MFSnsConfig.getIdByReflection(getContext(), "anim", "bottom_fade_out"));
        } else {
            switch (shareChannel) {
                case "wechat":
                    MFSnsShareUtil.setImage(getActivity(), mfSnsShareContent.getImage());
                    mshareExceptDesc.share(getContext(), 1, mfSnsShareContent, listener1, 112);
                    break;
                case "moments":
                    MFSnsShareUtil.setImage(getActivity(), mfSnsShareContent.getImage());
                    mshareExceptDesc.share(getContext(), 2, mfSnsShareContent, listener1, 113);
                    break;
                case "qq":
                    MFSnsShareUtil.setImage(getActivity(), mfSnsShareContent.getImage());
                    mshareExceptDesc.share(getContext(), 3, mfSnsShareContent, listener1, 114);
                    break;
                case "qzone":
                    MFSnsShareUtil.setImage(getActivity(), mfSnsShareContent.getImage());
                    mshareExceptDesc.share(getContext(), 4, mfSnsShareContent, listener1, 115);
                    break;
                case "weibo":
                    MFSnsShareUtil.setImage(getActivity(), mfSnsShareContent.getImage());
                    mshareExceptDesc.share(getContext(), 5, mfSnsShareContent, listener1, 116);
                    break;
            }
        }
    }

    /**
     * Listener for the share-card layout. Successes close the card on some channels and call the
     * page's appShare(); a general success can also report a task.
     */
    MFSnsShareListener listenerCard = new MFSnsShareAdapterListenerPullCard() {

        @Override
        public void onTencentWeiBoSucceeded(Context context) {
            super.onTencentWeiBoSucceeded(context);
        }

        @Override
        public void onWeiBoShareStep(Context context) {
            super.onWeiBoShareStep(context);
            Log.i("cww", "onWeiBoShareStep");
        }

        @Override
        public void onWeiBoShareLoginSuccess(Context context) {
            super.onWeiBoShareLoginSuccess(context);
            Log.i("cww", "onWeiBoShareLoginSuccess");
        }

        @Override
        public void onTencentQQSucceeded(Context context, Object o) {
            super.onTencentQQSucceeded(context, o);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean isOnline) {
            if (!isOnline) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if(mfSnsShareContent!=null&&!TextUtils.isEmpty(mfSnsShareContent.getUrl())){
                cm.setPrimaryClip((ClipData.newPlainText(null, mfSnsShareContent.getUrl())));
            }else{
                cm.setPrimaryClip((ClipData.newPlainText(null, mUrl)));
            }

        }

        @Override
        public void onFailed(Context context, String errorMessage) {
            super.onFailed(context, errorMessage);
        }

        @Override
        public void onPause(Context context) {
            super.onPause(context);
        }

        @Override
        public void onResume(Context context) {
            super.onResume(context);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        @Override
        public void onComplete(Object o) {
            super.onComplete(o);
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
            if (shareWebViewLayout != null) {
                shareWebViewLayout.close();
            }
            if (mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context, Integer.parseInt(URLUtils.getParams(mUrl).get("taskId")),
                            Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                }
            }
        }

        @Override
        public void shareItemClick(String target) {
            // sensorParams must be JSON object text. The clicked target is added as
            // dalbelia_share_type; on a parse error the stack trace is printed and nothing is
            // tracked.
            if (mfSnsShareContent != null && !TextUtils.isEmpty(mfSnsShareContent.sensorParams)) {
                try {
                    JSONObject object = new JSONObject(mfSnsShareContent.sensorParams);
                    object.put("dalbelia_share_type",target);
                    DogCat.INSTANCE.track("DalbeLiaContentShare", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
    /**
     * Listener for the platform picker and the direct channel shares; it matches listenerCard
     * except that it has no share-card layout to close.
     */
    MFSnsShareListener listener1 = new MFSnsShareAdapterListener() {
        @Override
        public void onTencentQQSucceeded(Context context, Object o) {
            super.onTencentQQSucceeded(context, o);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinFriendsSucceeded(Context context) {
            super.onWeiXinFriendsSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinSucceeded(Context context) {
            super.onWeiXinSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onSinaSucceeded(Context context) {
            super.onSinaSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onWeiXinNoSupported(Context context, boolean isOnline) {
            if (!isOnline) {
                Toast.makeText(context, "您尚未安装微信或微信版本过低", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onTencentQzoneSucceeded(Context context) {
            super.onTencentQzoneSucceeded(context);
            mWebView.loadUrl("javascript: appShare()");
        }

        @Override
        public void onTextSharedCopy(Context context) {
            super.onTextSharedCopy(context);
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if(mfSnsShareContent!=null&&!TextUtils.isEmpty(mfSnsShareContent.getUrl())){
                cm.setPrimaryClip((ClipData.newPlainText(null, mfSnsShareContent.getUrl())));
            }else{
                cm.setPrimaryClip((ClipData.newPlainText(null, mUrl)));
            }

        }

        @Override
        public void onFailed(Context context, String errorMessage) {
            super.onFailed(context, errorMessage);
        }

        @Override
        public void onPause(Context context) {
            super.onPause(context);
        }

        @Override
        public void onResume(Context context) {
            super.onResume(context);
        }

        @Override
        public void onSelectedPause(Context context) {
            super.onSelectedPause(context);
        }

        @Override
        public void onSelectedResume(Context context) {
            super.onSelectedResume(context);
        }

        @Override
        public void onSucceeded(Context context) {
            super.onSucceeded(context);
            if (mUrl.contains("taskId")) {
                try {
                    DoTaskUtils.doTask(context, Integer.parseInt(URLUtils.getParams(mUrl).get("taskId")),
                            Urls.DO_TASK, false);
                } catch (NumberFormatException e) {
                }
            }
        }

        @Override
        public void shareItemClick(String target) {
            if (mfSnsShareContent != null && !TextUtils.isEmpty(mfSnsShareContent.sensorParams)) {
                try {
                    JSONObject object = new JSONObject(mfSnsShareContent.sensorParams);
                    object.put("dalbelia_share_type",target);
                    DogCat.INSTANCE.track("DalbeLiaContentShare", object);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };
}
