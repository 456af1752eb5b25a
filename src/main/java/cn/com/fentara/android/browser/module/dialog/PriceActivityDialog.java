package cn.com.fentara.android.browser.module.dialog;

import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.com.fentara.android.browser.utils.Data;
import cn.com.fentara.android.browser.utils.Detail;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Pieces of the half-price activity popup (HalfPriceDialog) that its web page talks to.
 */
public final class PriceActivityDialog {

    private PriceActivityDialog() {
    }

    /**
     * JavaScript interface of the half-price activity page: hands the page the invitation that
     * opened the popup (inviter's avatar and nickname, prize, activity phase and page URL).
     */
    public static class PriceJs {

        private final Context context;
        private final Data data;

        public PriceJs(Context context, Data data) {
            this.context = context;
            this.data = data;
        }

        @JavascriptInterface
        public String getUrl() {
            return data != null ? data.getUrl() : "";
        }

        @JavascriptInterface
        public int getSuccess() {
            return data != null ? data.getSuccess() : 0;
        }

        /**
         * The invitation as JSON: {"imgUrl","nickName","prize","actPhase"}; "{}" when there is none.
         */
        @JavascriptInterface
        public String getDetail() {
            JSONObject json = new JSONObject();
            Detail detail = data != null ? data.getDetail() : null;
            if (detail != null) {
                try {
                    json.put("imgUrl", detail.getImgUrl());
                    json.put("nickName", detail.getNickName());
                    json.put("prize", detail.getPrize());
                    json.put("actPhase", detail.getActPhase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return json.toString();
        }
    }
}
