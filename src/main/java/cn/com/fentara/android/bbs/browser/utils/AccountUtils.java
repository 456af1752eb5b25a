/*
 * Reads the logged-in account from a JSON string in app preferences and answers login checks from
 * it. Each check re-reads the stored string. pieceAvatarUrl builds an avatar image address from a
 * user id.
 */
package cn.com.fentara.android.bbs.browser.utils;

import android.content.Context;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.Json4Object;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountUtils {

    private static final int GAP = 2;
    private static final String ACCOUNT_KEY = "account_key";
    private static final String ACCOUNT_PRE = "account_pre";

    public static boolean isPcLogin(Context context) {
        Account account = getLoginAccount(context);
        return account != null && !account.getSessionId().equals("") && account.getType() == 1;
    }

    public static Account getLoginAccount(Context context) {
        if (context == null) return null;
        // The empty default means nothing is stored. That case, a null context and a parse failure
        // all return null.
        String jsonString = PreferencesUtils.getPreference(context, ACCOUNT_PRE, ACCOUNT_KEY, "");
        Account account = null;

        try {
            if (!jsonString.equals("")) {
                account = Json4Object.fromJson(new JSONObject(jsonString), Account.class);
                // The blank display name is filled only on the returned object, and the preference
                // is not rewritten here.
                if (account.getDisplayName().equals(""))
                    account.setDisplayName(account.getUsername());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return account;
    }

    public static boolean isLogin(Context context) {
        Account account = getLoginAccount(context);
        return account != null && !account.getSessionId().equals("");
    }

    public static String pieceAvatarUrl(String uid, int width, int height) {
        char[] uidc = uid.toCharArray();
        int length = uidc.length;
        if (length == 0) return uid;
        int size = uidc.length/2 - 1 + (uidc.length%2==0?0:1);
        char[] add = new char[uidc.length+size];
        add[0] = uidc[0];
        // Slashes land at indexes 2, 5, 8 and so on. "12345678" becomes "12/34/56/78", "12345"
        // becomes "12/34/5", and ids of length 1 or 2 get no slash.
        for (int i = 1,j = 1; i < add.length; i++) {
            if ((i-GAP) % 3  == 0) {
                add[i] = '/';
            }else {
                add[i] = uidc[j++];
            }
        }
        return "http://i6.avatar-host.example/images/upload/upc/face/"+ new String(add) + "/" + uid + "_" + width + "x" + height;
    }
}
