/*
 * Extends MFSnsShareContent with a head image URL, which the constructor fills from the logged-in
 * account's photo URL.
 */
package cn.com.fentara.android.common.decoration;

import android.content.Context;

import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.utils.AccountUtils;

import com.velrelin.android.develop.sns.MFSnsShareContent;

/**
 * 描述：对MFSnsShareContent的装饰类
 */
public class MFSnsShareContentDecoration extends MFSnsShareContent {
    private static final long serialVersionUID = 3692033014077072962L;
    private String headImageUrl = "";

    public MFSnsShareContentDecoration(Context context) {
        // Without a logged-in account, headImageUrl keeps its empty-string default. It is never
        // null unless a setter call or the account passes null.
        Account account = AccountUtils.getLoginAccount(context);
        if (account != null) {
            setHeadImageUrl(account.getPhotoUrl());
        }
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }
}
