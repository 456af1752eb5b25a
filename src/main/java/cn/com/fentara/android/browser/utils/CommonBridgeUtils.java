/*
 * Opens the purchase-calculator web page for a car serial and model in the bridge web view
 * activity.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.text.TextUtils;

import cn.com.fentara.android.browser.CommonDSBridgeWebViewActivity;
import cn.com.fentara.android.browser.config.Urls;

public class CommonBridgeUtils {
    public static void jumpCarPurchaseCalculator(Context context, String serialId, String modelId) {
        String serialIdTemp = serialId;
        // Null or empty ids become empty strings, so String.format puts nothing into the URL
        // instead of the text "null"; the cleaned serial id is also passed to the activity.
        if (TextUtils.isEmpty(serialIdTemp)) {
            serialIdTemp = "";
        }
        String modelIdTemp = modelId;
        if (TextUtils.isEmpty(modelIdTemp)) {
            modelIdTemp = "";
        }
        String url = String.format(Urls.CAR_PURCHASE_CALCULATOR_FULL_H5, serialIdTemp, modelIdTemp);
        CommonDSBridgeWebViewActivity.start(context, url, serialIdTemp);
    }
}
