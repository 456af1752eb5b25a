/*
 * Starts contact actions with a sales person from an Activity: opening a sales page, opening an IM
 * conversation, or placing a call. The Activity is held through a WeakReference. Each method first
 * fetches it and returns silently if it has been collected, so calls made after the screen is gone
 * do nothing. The sale argument is dereferenced without a check, so callers must pass a non-null
 * one.
 */
package cn.com.fentara.android.browser.module.library.serial.data;

import android.app.Activity;
import android.os.Bundle;

import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.CarSerialDealer;
import cn.com.fentara.android.browser.module.dealer.DealerHelper;
import cn.com.fentara.android.browser.module.personal.PersonMainActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.rongyun.ConversationActivity;
import cn.com.fentara.android.common.rongyun.PcConversation;

import com.aliyun.svideo.common.beans.GoldenSalesBean;

import java.lang.ref.WeakReference;

public class SerialContactSalesProxy {
    public static final int CONTACT_SALE_PHONE_REQUEST_CODE = 10;
    private final WeakReference<Activity> mRef;

    public SerialContactSalesProxy(Activity activity) {
        this.mRef = new WeakReference<>(activity);
    }

    public void personalMain(CarSerialDealer.GoldSale sale) {
        Activity activity = mRef.get();
        if (activity == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("dealerId", String.valueOf(sale.getDealerId()));

        StringBuilder stringBuilder = new StringBuilder();
        // Example: salesId 42 yields SALES_PAGE?salesId=42&type=live&askType=other, and a
        // logged-in user with id 7 adds &userId=7. Each value is appended as it is.
        stringBuilder.append(Urls.SALES_PAGE).append("?").append("salesId=").append(sale.getSalesId()).append("&").append("type=live").append("&").append("askType=other");

        if (AccountUtils.isLogin(activity)) {
            stringBuilder.append("&userId=").append(AccountUtils.getUserId(activity));
        }
        bundle.putString("url", stringBuilder.toString());
        IntentUtils.startActivity(activity, PersonMainActivity.class, bundle);
    }

    public void imCover(CarSerialDealer.GoldSale sale, String seriesId, String modelId, boolean isToCallVoice, GoldenSalesBean goldenSalesBean) {
        Activity activity = mRef.get();
        if (activity == null) {
            return;
        }
        // Keys the conversation on the sale's IM user id and copies the sale's name, ids, avatar,
        // mobile, dealer and identity into it. getDealerName fills both the dealer name and the
        // dealer short name.
        PcConversation entry = new PcConversation(String.valueOf(sale.getImUserId()));
        entry.setTargetName(sale.getName());
        entry.setSalesId(String.valueOf(sale.getSalesId()));
        entry.setPortraitUrl(sale.getHeadUrl());
        entry.setId(String.valueOf(sale.getImId()));
        entry.setMobile(sale.getMobile());
        entry.setDealerName(sale.getDealerName());
        entry.setDealerId(String.valueOf(sale.getDealerId()));
        entry.setLevel(sale.getIdentity());
        entry.setDealerShortName(sale.getDealerName());
        Bundle bundle = new Bundle();
        bundle.putParcelable("conversation", entry);
        // The golden sales entry is optional; without it the GoldSaleEntry key is left out of the
        // bundle rather than stored as null.
        if (goldenSalesBean != null) {
            bundle.putSerializable("GoldSaleEntry", goldenSalesBean);
        }
        bundle.putBoolean("isSendOnCreate", true);
        bundle.putString("serial", seriesId);
        bundle.putString("model", modelId);
        bundle.putBoolean("toCallVoice", isToCallVoice);
        // Logged-in users go straight to ConversationActivity. Others go through
        // IntentUtils.startLoginActivity with the same target class and bundle.
        if (AccountUtils.isLogin(activity)) {
            IntentUtils.startActivity(activity, ConversationActivity.class, bundle);
        } else {
            IntentUtils.startLoginActivity(activity, ConversationActivity.class, bundle);
        }
    }

    public void callPhone(String mobile, String dealerId, String salesId) {
        Activity activity = mRef.get();
        if (activity == null) {
            return;
        }
        DealerHelper.callPhone(activity, mobile, dealerId, salesId);
    }

}
