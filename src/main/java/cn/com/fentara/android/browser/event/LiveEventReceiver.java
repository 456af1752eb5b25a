package cn.com.fentara.android.browser.event;

import android.app.Activity;
import android.os.Bundle;

import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.module.askprice.AskPriceActivity;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.community.share.ShareModule;
import cn.com.fentara.android.community.share.bean.ShareBean;
import cn.com.fentara.android.community.share.bean.ShareListFinal;

import com.aliyun.svideo.common.utils.pcutils.DialogUtils;
import com.pc.livelibrary.dialog.LiveBottomWebViewDialog;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Takes the live rooms' {@link LiveEvent}s (LiveRoomActivity through LiveRoomViewModel, and the replay
 * LivePlayBackActivity post them) and opens, over the page in front, what each one hands over. Registered on
 * EventBus at the app's start (DalbeliaBrowser.initApp), so it answers whichever page opened the room.
 */
public class LiveEventReceiver {

    @Subscribe
    public void onEvent(LiveEvent event) {
        Activity activity = ContextHelper.INSTANCE.currentActivity();
        if (activity == null) {
            return;
        }
        if (event.type == LiveEvent.LIVE_SHARE) {
            ShareBean shareBean = new ShareBean();
            shareBean.title = event.shareTitle;
            shareBean.content = event.shareDesc;
            shareBean.url = event.shareUrl;
            shareBean.wapUrl = event.shareUrl;
            shareBean.firstPic = event.shareRoomCover;
            new ShareModule(activity).showShareView(shareBean, ShareListFinal.TopCommunityShareList,
                    ShareListFinal.SecondCommunityShareList, null);
        } else if (event.type == LiveEvent.LIVE_INFORMER) {
            // reporting needs a login, as the live pages' own report asks first
            if (!AccountUtils.isLogin(activity)) {
                IntentUtils.startActivity(activity, LoginActivity.class, null);
                return;
            }
            DialogUtils.showReportDialog(activity, event.roomID, event.shareUrl, (type, content) -> { });
        } else if (event.type == LiveEvent.WEB_DIALOG) {
            LiveBottomWebViewDialog.createDialog(activity, event.activityUrl).show();
        } else if (event.type == LiveEvent.ASK_PRICE) {
            Bundle bundle = new Bundle();
            bundle.putString("SerialId", event.serialId);
            bundle.putString("ModelId", "0");   // the series, no model: as a series' other ask-price entries
            bundle.putString("EntryId", String.valueOf(event.EntryId));
            bundle.putInt("Type", event.isSubscribe ? 1 : 0);
            IntentUtils.startActivity(activity, AskPriceActivity.class, bundle);
        } else if (event.type == LiveEvent.CONTACT_SALES) {
            // The program finds a series' salespeople only through a dealer, which the room doesn't name: the series
            // card opens the series page, as a series card in a chat does.
            JSONObject serial = new JSONObject();
            try {
                serial = new JSONObject(event.sellSerialData);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", event.serialId);
            bundle.putString("carSerialImage", serial.optString("serialPic"));
            bundle.putString("carSerialTitle", serial.optString("serialName"));
            IntentUtils.startActivity(activity, CarSerialActivity.class, bundle);
        }
    }
}
