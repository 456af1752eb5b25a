/*
 * Pop-up menu on a dealer page with three entries: open the message center, share the current
 * page, and open the dealer's shop page. The host supplies the share fields and the dealer id
 * through setters before any click. Each click dismisses the popup, performs its action, then
 * records an analytics event, either directly or through an optional listener. onResume asks the
 * IM manager for the total unread count and mirrors it onto the menu's message entry and onto an
 * external view passed in by the host.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.adapter.MFSnsShareAdapterListener;
import cn.com.fentara.android.common.mofang.MFSnsShareExceptDesc;
import cn.com.fentara.android.common.rongyun.RongImManager;
import cn.com.fentara.android.community.messagecenter.NewMessageCenterActivity;

import com.velrelin.android.basic.Mofang;
import com.velrelin.android.develop.sns.MFSnsService;
import com.velrelin.android.develop.sns.MFSnsShareContent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import io.rong.imlib.RongIMClient;

public class MenuDialog extends PopupWindow implements View.OnClickListener {
    /**
     * View owned by the host, outside this popup, whose selected state follows the unread count
     * together with the menu's message entry.
     */
    private final View msg;
    /**
     * Assigned in setContentView, which the PopupWindow constructor calls with contentView, so it
     * is set before the constructor's onResume call runs.
     */
    private View message;
    /**
     * Null until setShareData is called; read only when the share entry is clicked.
     */
    private String title, shareUrl, imgUrl, desc;
    private String dealerId;

    public MenuDialog(View contentView, int width, int height, boolean focusable, View msg) {
        super(contentView, width, height, focusable);
        this.msg = msg;
        // Queries the unread count once at construction; the host can call onResume again to
        // refresh both selected states.
        onResume();
    }

    public void setShareData(String title, String shareUrl, String imgUrl, String desc) {
        this.title = title;
        this.shareUrl = shareUrl;
        this.imgUrl = imgUrl;
        this.desc = desc;
    }

    public void setDealerId(String dealerId) {
        this.dealerId = dealerId;
    }

    public void onResume() {
        RongImManager.getInstants().getTotalUnreadCount(new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                // A count of 3 selects both views and 0 deselects them, so a refresh after
                // messages are read clears the mark.
                message.setSelected(integer > 0);
                msg.setSelected(integer > 0);
            }

            // Errors are ignored, leaving both selected states as they were.
            @Override
            public void onError(RongIMClient.ErrorCode e) {
            }
        });
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);

        message = contentView.findViewById(R.id.text_1);
        message.setOnClickListener(this);

        contentView.findViewById(R.id.text_2).setOnClickListener(this);
        contentView.findViewById(R.id.text_3).setOnClickListener(this);

        setOutsideTouchable(true);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        // Each branch dismisses first, then acts, then reports: with no listener a fixed analytics
        // event is sent, otherwise the listener gets the entry's index instead (0 messages, 1
        // share, 2 shop).
        switch (v.getId()) {
            case R.id.text_1:
                dismiss();
                NewMessageCenterActivity.start(getContentView().getContext(), "");
                if (mEventPointListener == null) {
                    Mofang.onExtEvent(v.getContext(), 13057, "event", null, 0, null, null, null);
                } else {
                    mEventPointListener.eventPointByIndex(0);
                }
                break;

            case R.id.text_2:
                dismiss();
                share();

                if (mEventPointListener == null) {
                    Mofang.onExtEvent(v.getContext(), 13058, "event", null, 0, null, null, null);
                } else {
                    mEventPointListener.eventPointByIndex(1);
                }
                break;

            case R.id.text_3:
                dismiss();
                Bundle bundle = new Bundle();
                // dealerId is appended as-is, so setDealerId must run before this entry is
                // clicked.
                bundle.putString("url", Urls.DEALER_SHOP + "?dealerId=" + dealerId);
                IntentUtils.startActivity(v.getContext(), DealerDetailActivity.class, bundle);

                if (mEventPointListener == null) {
                    Mofang.onExtEvent(v.getContext(), 13059, "event", null, 0, null, null, null);
                } else {
                    mEventPointListener.eventPointByIndex(2);
                }
                break;
        }
    }

    /**
     * Without a network connection it shows a toast and returns, so no share sheet opens.
     */
    private void share() {
        if (!NetworkUtils.isNetworkAvailable(getContentView().getContext())) {
            ToastUtils.show(getContentView().getContext(), "未找到网络连接！", 0);
            return;
        }

        showWeibo();
    }


    /**
     * Builds the share payload from the fields given to setShareData and opens the SNS share UI
     * with it.
     */
    public void showWeibo() {

        MFSnsShareContent mfSnsShareContent = new MFSnsShareContent();

        // Hidden content joins the topic string resource, the page link and a fixed download-link
        // suffix.
        String shareUrl2 = getContentView().getResources().getString(R.string.fentara_topic) + shareUrl
                + "，下载链接：http://www1.carsite.example/mobile/download.html";

        // The web and plain URLs stay unset when shareUrl is null or empty.
        if (shareUrl != null && !shareUrl.equals("")) {
            mfSnsShareContent.setWapUrl(shareUrl);
            mfSnsShareContent.setUrl(shareUrl);
        }

        mfSnsShareContent.setTitle(title);
        // A null or empty imgUrl falls back to a fixed default share image.
        if (!TextUtils.isEmpty(imgUrl)) {
            mfSnsShareContent.setImage(imgUrl);
        } else {
            mfSnsShareContent.setImage("https://www1.carsite.example/images/wap112/share2.png");
        }

        // desc fills both the description and the body text.
        mfSnsShareContent.setDescription(desc);
        mfSnsShareContent.setContent(desc);
        mfSnsShareContent.setHideContent(shareUrl2);

        MFSnsShareExceptDesc mfSnsShareExceptDesc = new MFSnsShareExceptDesc();

        // The share listener is tagged with a fixed page label and the shared URL.
        MFSnsShareAdapterListener mfSnsShareAdapterListener = new MFSnsShareAdapterListener("车系页-分享页面", shareUrl);

        MFSnsService.shareOri(getContentView().getContext(), mfSnsShareContent, mfSnsShareExceptDesc, mfSnsShareAdapterListener, null, null);

    }


    /**
     * While null, onClick sends the fixed analytics events itself; once set, the listener replaces
     * them.
     */
    private EventPointListener mEventPointListener;

    interface EventPointListener {
        void eventPointByIndex(int index);
    }

    /**
     * Passing null restores the default analytics events.
     */
    public void setEventPointListener(EventPointListener listener) {
        this.mEventPointListener = listener;
    }
}
