/*
 * Shows a bottom popup where the user gives feedback on a recommended feed item. The user either
 * picks a dislike reason, or opens a second list of report reasons that slides in from the right.
 * Callers fill it with setData or setDataTagDefault, may set the item position and a Callback,
 * then call showWindow. A click records the choice in mSelectedDislikes, dislikeValue and
 * dislikeType, and sends it to one of four endpoints chosen by the constructor's isFromCms flag
 * and type string. It then notifies the Callback, logs an analytics event and dismisses. While
 * shown, the host Activity is dimmed, and the window is resized to fit whichever list is visible.
 */
package cn.com.fentara.android.browser.module.recommand;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;
import cn.com.fentara.android.browser.module.home.viewholder.ViewHolderViewPresenter;
import cn.com.fentara.android.browser.module.recommand.adapter.HomeRecommendNotInterestAdapter;
import cn.com.fentara.android.browser.module.recommand.adapter.HomeRecommendReportContentAdapter;
import cn.com.fentara.android.browser.utils.LogUtilKt;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.velrelin.android.basic.Mofang;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The Context must be an Activity, because darkenBackground and setWindowHeight cast it to one.
 * The window width is fixed to the screen width at construction.
 */
public class HomeRecommendNotInterestWindow extends PopupWindow {
    private static final String TAG = HomeRecommendNotInterestWindow.class.getSimpleName();


    private Context mContext;
    /**
     * Click positions from the reason adapter index straight into this list, so its order must
     * match the rows the adapter shows.
     */
    private List<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean> mDislikes = new ArrayList<>();
    private List<HomeRecommendEntity.RsDataBean.DislikeBean.TagReportBean> mReports = new ArrayList<>();
    /**
     * Fallback reason. sendDislikeCMS sends its value when no reason has been selected.
     */
    private HomeRecommendEntity.RsDataBean.DislikeBean.TagDefaultBean mDefault;
    /**
     * Holds at most one entry, because each click clears it before adding the chosen bean. That
     * bean may be a TagDataBean or a TagReportBean, hence the element type Object.
     */
    private List<Object> mSelectedDislikes = new ArrayList<>();
    private Callback callback;
    private View mAnchorView;
    private RecyclerView mWhyRecyclerView, mReportRecyclerView;
    private HomeRecommendNotInterestAdapter mNotInterestAdapter;
    private HomeRecommendReportContentAdapter mReportContentAdapter;
    private TextView mCancelTv;
    private boolean aboveAnchorView;
    private HomeRecommendEntity.RsDataBean data;
    /**
     * The last clicked reason's value and type are read by the send methods rather than passed to
     * them, so they must be assigned before any send call. A type of -1 means nothing has been
     * picked yet.
     */
    private String dislikeValue = "";
    private int dislikeType = -1;
    private View mRoot;
    private RelativeLayout mRl;

    /**
     * Feed position of the item, passed only to the analytics feedback event. It stays 0 unless
     * setAdapterPosition is called.
     */
    private int adapterPosition;

    /**
     * With isFromCms true, every choice goes to the CMS endpoint. Otherwise type picks the
     * endpoint: "1" to "3" the short-video and series endpoint, "4" to "7" the ICT endpoint, and
     * anything else the article endpoint. type is dereferenced with equals on that path, so it
     * must be non-null.
     */
    public HomeRecommendNotInterestWindow(final Context context, boolean isFromCms, String type) {
        super(context);
        mContext = context;
        mRoot = View.inflate(context, R.layout.recommand_not_interest, null);
        setContentView(mRoot);
        setWidth(ScreenUtil.getScreenWidth(mContext));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        setAnimationStyle(R.style.anim_bottom_in_out);

        mRl = mRoot.findViewById(R.id.rl);

        mWhyRecyclerView = mRoot.findViewById(R.id.whyRecyclerView);
        mWhyRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The reason adapter gets a 65 dp value. setWindowHeight later sizes the window from this
        // adapter's item heights.
        mNotInterestAdapter = new HomeRecommendNotInterestAdapter(ScreenUtil.dipToPx(mContext, 65));
        mWhyRecyclerView.setAdapter(mNotInterestAdapter);
        mNotInterestAdapter.setCallback(new HomeRecommendNotInterestAdapter.Callback() {
            @Override
            public void onItemClicked(int position) {
                if (mSelectedDislikes != null) {
                    HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean dataBean = mDislikes.get(position);
                    if (dataBean == null) return;

                    // A type 4 reason does not count as a choice. Its name becomes the report
                    // list's title and the report list slides in; nothing is recorded, sent or
                    // dismissed.
                    if (dataBean.getType() == 4) {
                        mReportContentAdapter.setTitle(dataBean.getValue_name());
                        showReportContent(true);
                        return;
                    }
                    // Clearing first keeps the selection to the single reason just clicked.
                    mSelectedDislikes.clear();
                    mSelectedDislikes.add(dataBean);
                    dislikeValue = dataBean.getValue();
                    dislikeType = dataBean.getType();

                    if (isFromCms) {
                        sendDislikeCMS();
                    } else {
                        if (type.equals("1") || type.equals("2") || type.equals("3")) {
                            sendDislikeShortVideoAndSerialPk();
                        } else if (type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7")) {
                            sendDislikeICT(type);
                        } else {
                            // Article path: the item id is the content, and the reason type maps
                            // to a reportType. For example, type 3 gives SERIAL, type 1 gives
                            // AUTHOR, and 2 or any other type gives CONTENT. data must already be
                            // set by setData.
                            String content = String.valueOf(data.getId());
                            String reportType;
                            if (dislikeType == 3) reportType = "SERIAL";
                            else if (dislikeType == 1) reportType = "AUTHOR";
                            else reportType = "CONTENT";
                            sendDislike(content, reportType);
                        }
                    }


                    if (callback != null) {
                        callback.onRemoved("将减少推荐类似内容");
                    }

                    // The analytics event is logged after the request has started and the callback
                    // has been told, labelled with the display name of the same position.
                    ViewHolderViewPresenter.INSTANCE.contentFeedbackPostSensor(data, adapterPosition, mDislikes.get(position).getValue_name());
                    dismiss();
                }
            }
        });

        mReportRecyclerView = mRoot.findViewById(R.id.reportRecyclerView);
        mReportRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mReportContentAdapter = new HomeRecommendReportContentAdapter(ScreenUtil.dipToPx(mContext, 51));
        mReportRecyclerView.setAdapter(mReportContentAdapter);
        // Starts the report list one window width to the right, off screen, so showReportContent
        // can slide it in to 0. getWidth here returns the screen width set above.
        mReportRecyclerView.setTranslationX(getWidth());
        mReportContentAdapter.setCallback(new HomeRecommendReportContentAdapter.Callback() {
            @Override
            public void onItemClicked(int position) {
                // A report click is always a final choice. On the article path it always sends
                // CONTENT whatever the reason's type, unlike the reason list, and its analytics
                // label gets a fixed prefix.
                HomeRecommendEntity.RsDataBean.DislikeBean.TagReportBean dataBean = mReports.get(position);
                if (dataBean == null) return;

                mSelectedDislikes.clear();
                mSelectedDislikes.add(dataBean);
                dislikeValue = dataBean.getValue();
                dislikeType = dataBean.getType();
                ViewHolderViewPresenter.INSTANCE.contentFeedbackPostSensor(data, adapterPosition, ("举报-" + dataBean.getValue_name()));
                if (isFromCms) {
                    sendDislikeCMS();
                } else {
                    if (type.equals("1") || type.equals("2") || type.equals("3")) {
                        sendDislikeShortVideoAndSerialPk();
                    } else if (type.equals("4") || type.equals("5") || type.equals("6") || type.equals("7")) {
                        sendDislikeICT(type);
                    } else {
                        String content = String.valueOf(data.getId());
                        sendDislike(content, "CONTENT");
                    }
                }

                if (callback != null) {
                    callback.onRemoved("反馈成功，感谢您做出的贡献");
                }
                dismiss();
            }

            @Override
            public void onBackClicked() {
                // Back on the report list slides it out and brings the reason list back without
                // dismissing the window.
                showReportContent(false);
            }
        });

        mCancelTv = mRoot.findViewById(com.aliyun.demo.R.id.cancelTv);
        // Cancel only dismisses; nothing is sent and the Callback is not told.
        mCancelTv.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            dismiss();
        });

        // The background drawable is fully transparent, so the only visible background is the
        // rounded white one that setRlCorner draws on mRl.
        setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
        fitPopupWindowOverStatusBar();
        setFocusable(true);
        setOutsideTouchable(true);
        // On dismiss, the Activity alpha returns to 1. If the report list was fully in view
        // (translation 0), it is slid back out so the next showWindow starts on the reason list.
        setOnDismissListener(() -> {
            darkenBackground(1f);
            if (mReportRecyclerView.getTranslationX() == 0) showReportContent(false);
        });
    }

    /**
     * Slides the report list between x = window width and x = 0 over 200 ms. When showing, the
     * reason list is hidden at once; when hiding, it only becomes visible again once the slide
     * ends, so the two lists never overlap. updateWindow runs before the animation so the window
     * height already matches the list coming into view.
     */
    private void showReportContent(boolean show) {
        PropertyValuesHolder reportTran = null;
        if (show) {
            reportTran = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, getWidth(), 0);
            mWhyRecyclerView.setVisibility(View.GONE);
        } else {
            reportTran = PropertyValuesHolder.ofFloat(View.TRANSLATION_X, 0, getWidth());
        }
        updateWindow(show);
        ObjectAnimator move = ObjectAnimator.ofPropertyValuesHolder(mReportRecyclerView, reportTran);

        move.setDuration(200);
        move.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                if (!show) {
                    mWhyRecyclerView.setVisibility(View.VISIBLE);
                }
            }
        });
        move.start();
    }

    /**
     * Sets the alpha of the host Activity's window: 0.5 while the popup shows, 1 on dismiss.
     * Returns without change when the context or the window is null, but a context that is not an
     * Activity fails the cast.
     */
    private void darkenBackground(Float bgcolor) {
        Activity activity = null;
        if (mContext == null) return;
        else activity = (Activity) mContext;

        Window window = activity.getWindow();
        if (window == null) return;

        WindowManager.LayoutParams lp = window.getAttributes();
        if (lp != null) {
            lp.alpha = bgcolor;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(lp);
        }
    }

    // Lets the popup be laid out over the status bar.
    public void fitPopupWindowOverStatusBar() {
        // Sets the hidden mLayoutInScreen field by reflection. If the field is missing or cannot
        // be accessed, the stack trace is printed and the popup keeps its default layout.
        try {
            Field mLayoutInScreen = PopupWindow.class.getDeclaredField("mLayoutInScreen");
            mLayoutInScreen.setAccessible(true);
            mLayoutInScreen.set(this, true);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces both lists from dislikeBean, leaving either one empty when the server sent null or
     * no entries, and hands them to the adapters. dislikeBean must be non-null. Call this before
     * showWindow, because clicks read data and setWindowHeight measures the adapters.
     */
    public void setData(HomeRecommendEntity.RsDataBean data, HomeRecommendEntity.RsDataBean.DislikeBean dislikeBean) {
        mDefault = dislikeBean.getTag_default();
        this.data = data;
        mDislikes.clear();
        if (dislikeBean.getTag_data() != null && !dislikeBean.getTag_data().isEmpty()) {
            mDislikes.addAll(dislikeBean.getTag_data());
        }
        mNotInterestAdapter.setData(mDislikes);

        mReports.clear();
        if (dislikeBean.getTag_report() != null && !dislikeBean.getTag_report().isEmpty()) {
            mReports.addAll(dislikeBean.getTag_report());
        }
        mReportContentAdapter.setData(mReports);
    }

    /**
     * Same as setData, except when tag_data is null or empty: it then builds one reason from
     * tag_default, using its value_default as the display name. The reason list is therefore empty
     * only when tag_default is also null.
     */
    public void setDataTagDefault(HomeRecommendEntity.RsDataBean data, HomeRecommendEntity.RsDataBean.DislikeBean dislikeBean) {
        mDefault = dislikeBean.getTag_default();
        this.data = data;
        mDislikes.clear();
        if (dislikeBean.getTag_data() != null && !dislikeBean.getTag_data().isEmpty()) {
            mDislikes.addAll(dislikeBean.getTag_data());
        } else {
            if (dislikeBean.getTag_default() != null) {
                HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean tagDataBean = new HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean();
                tagDataBean.setType(dislikeBean.getTag_default().getType());
                tagDataBean.setValue(dislikeBean.getTag_default().getValue());
                tagDataBean.setValue_name(dislikeBean.getTag_default().getValue_default());
                List<HomeRecommendEntity.RsDataBean.DislikeBean.TagDataBean> list = new ArrayList<>();
                list.add(tagDataBean);
                mDislikes.addAll(list);
            }
        }
        mNotInterestAdapter.setData(mDislikes);

        mReports.clear();
        if (dislikeBean.getTag_report() != null && !dislikeBean.getTag_report().isEmpty()) {
            mReports.addAll(dislikeBean.getTag_report());
        }
        mReportContentAdapter.setData(mReports);
    }

    private void updateViewLocation(int anchorViewLocationX) {
        setRlCorner(true);
    }

    /**
     * Builds the white background of mRl with a 2 dp corner radius. The radii array holds x/y
     * pairs for top-left, top-right, bottom-right and bottom-left. So when allCorner is false, the
     * bottom-right corner is squared if aboveAnchorView is true, and the top-right corner
     * otherwise.
     */
    private void setRlCorner(boolean allCorner) {
        GradientDrawable background = new GradientDrawable();
        int corner = ScreenUtil.dipToPx(mContext, 2);
        if (allCorner) background.setCornerRadius(corner); else if (aboveAnchorView) background.setCornerRadii(new float[]{corner, corner, corner, corner, 0, 0, corner, corner}); else background.setCornerRadii(new float[]{corner, corner, 0, 0, corner, corner, corner, corner});
        background.setColor(Color.WHITE);
        mRl.setBackground(background);
    }

    /**
     * Sizes mRl to the total item height of the list being shown, capped at half the real screen
     * height minus the status bar height. It then adds the cancel view's height and margins, and
     * applies the result to both the root view and the window.
     */
    private void setWindowHeight(boolean repost) {
        int height = 0;
        int rvTopMargin = 0;
        if (repost) height += mReportContentAdapter.getAllItemHeight(); else height += mNotInterestAdapter.getAllItemHeight();
        int screenHeight = ScreenUtil.getRealScreenHeight((Activity) mContext) / 2;

        int maxRvHeight = screenHeight + rvTopMargin - ScreenUtil.getStatusBarHeight(mContext);
        ViewGroup.LayoutParams lpRl = mRl.getLayoutParams();
        // When capped, the height is rounded down to whole rows using integer division. For
        // example, a cap of 1000 px with 150 px rows gives 1000 / 150 * 150 = 900. The item height
        // must be positive for this branch.
        if (height > maxRvHeight) {
            int currentItemHeight = 0;
            if (repost) currentItemHeight = mReportContentAdapter.getItemHeight(); else currentItemHeight = mNotInterestAdapter.getItemHeight();
            height = maxRvHeight / currentItemHeight * currentItemHeight;
        }
        if (lpRl != null) {
            lpRl.height = height;
            mRl.setLayoutParams(lpRl);
        }
        height += rvTopMargin;

        // The cancel view's layout height is added as is, so the layout is expected to give it a
        // fixed pixel size and margin layout params.
        ViewGroup.MarginLayoutParams lpCancelTv = ((ViewGroup.MarginLayoutParams) mCancelTv.getLayoutParams());
        height += lpCancelTv.height + lpCancelTv.topMargin + lpCancelTv.bottomMargin;

        ViewGroup.LayoutParams lpRoot = mRoot.getLayoutParams();
        if (lpRoot != null) {
            lpRoot.height = height;
            mRoot.setLayoutParams(lpRoot);
        }
        setHeight(height);
    }

    /**
     * Sizes the window for the reason list and shows it at the bottom centre of the anchor's
     * window. It then applies the rounded background, dims the Activity and reports an external
     * event. The anchor is stored because updateWindow reads it later.
     */
    public void showWindow(View anchorView) {
        mAnchorView = anchorView;
        int[] location = new int[2];
        anchorView.getLocationOnScreen(location);
        setWindowHeight(false);

        showAtLocation(anchorView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        updateViewLocation(location[0]);
        darkenBackground(0.5f);
        Mofang.onExtEvent(mContext, 8583, "event", null, 0, null, null, null);
    }

    /**
     * Resizes for the list selected by repost and applies the new size to the showing popup at
     * offset 0,0 with its current width. showWindow must have set mAnchorView first.
     */
    private void updateWindow(boolean repost) {
        int[] location = new int[2];
        mAnchorView.getLocationOnScreen(location);
        setWindowHeight(repost);
        update(0, 0, getWidth(), getHeight());
    }

    /**
     * Posts a JSON ArticleDisLikeRequest with a fixed site name to the article endpoint. It uses
     * the Sensors distinct id, or the anonymous id when that is empty. Success and failure are
     * only logged, and the window dismisses without waiting for the reply.
     */
    private void sendDislike(String content, String reportType) {
        String url = Urls.SEND_DISLIKE;
        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        distinctId = TextUtils.isEmpty(distinctId) ? SensorsDataAPI.sharedInstance().getAnonymousId() : distinctId;

        ArticleDisLikeRequest request = new ArticleDisLikeRequest("DalbeLia", distinctId, content, reportType);
        Log.d(TAG, "SEND_DISLIKE content " + content + " reportType " + reportType);
        String body = JsonUtil.toJson(request);
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", body, url, null, null, null, new HttpManager.RequestCallBack() {

            @Override
            public void onReceiveFailure(Exception e) {
                LogUtilKt.log("文章屏蔽接口失败msg =  " + e.getMessage());


            }

            @Override
            public void onReceiveResponse(HttpManager.PCResponse response) {
                LogUtilKt.log("文章屏蔽接口成功 response= " + response.toString());

            }
        });
    }

    /**
     * Request body for sendDislike, built fresh on each call.
     */
    static class ArticleDisLikeRequest {
        String distinctId;
        String site;
        String content;
        String reportType;

        public ArticleDisLikeRequest(String site, String distinctId, String content, String reportType) {
            this.distinctId = distinctId;
            this.site = site;
            this.content = content;
            this.reportType = reportType;
        }
    }

    /**
     * Body for the short-video and series endpoint. Its distinctId field is filled with the
     * selected reason's value, not a user id.
     */
    static class DisLikeRequest {
        String distinctId;
        int type;

        public DisLikeRequest(String distinctId, int type) {
            this.distinctId = distinctId;
            this.type = type;
        }

        public String getDistinctId() {
            return distinctId;
        }

        public void setDistinctId(String distinctId) {
            this.distinctId = distinctId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Sends a GET to the CMS endpoint, forcing a network request, with the chosen value as the
     * value query parameter. If nothing is selected it falls back to mDefault's value, so mDefault
     * must then be non-null. The reply is only logged.
     */
    private void sendDislikeCMS() {
        String url = Urls.SEND_DISLIKE_CMS + "?value=" + (mSelectedDislikes.size() > 0 ? dislikeValue : mDefault.getValue());
        LogUtilKt.log("屏蔽内容url = " + url);
        PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(mContext, url, null, "GET") {
            @Override
            public void onResponse(Object rsData, HttpManager.PCResponse response) {
                LogUtilKt.log("屏蔽接口成功 response= " + response.toString());

            }

            @Override
            public void onFailure(int errorcode, Exception e) {
                LogUtilKt.log("屏蔽接口失败 code= " + errorcode + " msg =  " + e.getMessage());
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
    }

    /**
     * Posts the selected value and type as JSON, with the value in the distinctId field. The reply
     * is only logged.
     */
    private void sendDislikeShortVideoAndSerialPk() {
        String url = Urls.SEND_DISLIKE1;
        LogUtilKt.log("短视频组，车系pk屏蔽接口url = " + url + "   distinctId=" + dislikeValue + "&type=" + dislikeType);

        DisLikeRequest disLikeRequest = new DisLikeRequest(dislikeValue, dislikeType);
        String body = JsonUtil.toJson(disLikeRequest);
        PCHttpManager.getInstance().asyncRequestWithContent("application/json; charset=utf-8", body, url, null, null, null, new HttpManager.RequestCallBack() {

            @Override
            public void onReceiveFailure(Exception e) {
                LogUtilKt.log("短视频组，车系pk屏蔽接口失败msg =  " + e.getMessage());


            }

            @Override
            public void onReceiveResponse(HttpManager.PCResponse response) {
                LogUtilKt.log("短视频组，车系pk屏蔽接口成功 response= " + response.toString());

            }
        });
    }


    /**
     * Maps type to a classfy code: "5" gives 32, "6" gives 33, "7" gives 34, and "4" or anything
     * else gives 31. It then sends a request with that code and the Sensors id, or the anonymous
     * id when the distinct id is empty. The selected reason's value and type are not sent on this
     * path.
     */
    private void sendDislikeICT(String type) {

        int classfy;
        switch (type) {
            case "5":
                classfy = 32;
                break;
            case "6":
                classfy = 33;
                break;
            case "7":
                classfy = 34;
                break;
            default:
                classfy = 31;
                break;
        }

        String distinctId = SensorsDataAPI.sharedInstance().getDistinctId();
        distinctId = TextUtils.isEmpty(distinctId) ? SensorsDataAPI.sharedInstance().getAnonymousId() : distinctId;

        String url = UrlBuilder.url(Urls.SEND_DISLIKE_ICT)
                .param("distinctId", distinctId)
                .param("classfy", classfy).build();

        LogUtilKt.log("ICT屏蔽接口url = " + url);
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object handledObject, HttpManager.PCResponse response) {
                LogUtilKt.log("ICT屏蔽接口onResponse = " + response.getResponse());
            }

            @Override
            public void onFailure(int errorCode, Exception e) {
                LogUtilKt.log("ICT屏蔽接口onFailure  " + e.toString());
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, Urls.SEND_DISLIKE_ICT);
    }

    /**
     * Told once a reason has been sent, with a message the host can show. It fires before the
     * network result is known.
     */
    public interface Callback {
        void onRemoved(String msg);

    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public int getAdapterPosition() {
        return adapterPosition;
    }

    /**
     * Set this before the user picks a reason, because both click handlers read it for the
     * analytics event.
     */
    public void setAdapterPosition(int adapterPosition) {
        this.adapterPosition = adapterPosition;
    }
}
