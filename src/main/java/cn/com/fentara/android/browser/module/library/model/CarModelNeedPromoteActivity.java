/*
 * Runs the discount-request page on top of the price-query activity. onCreate sets the page ids
 * and the mode, and getUrl builds the form URL from the interface header plus fields taken from
 * the intent. When the web form reports its submission result through carSummitRet, a status code
 * read from the callback URL picks the outcome: a success dialog that can lead on to a follow-up
 * info page, a failure dialog, or a network toast. Mofang page and event calls, along with async
 * counters, track the page view, the submission outcome and the follow-up page.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.DoTaskUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.velrelin.android.basic.Mofang;

import java.net.URLDecoder;

//我要优惠
public class CarModelNeedPromoteActivity extends CarModelQueryPriceActivity {

    private static final String TAG = "CarModelNeedPromoteActivity";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both ids are set after super.onCreate returns, so any use of them inside the parent's
        // onCreate still sees the earlier values.
        pageId = 8288;
        goSerialId = 8304;
        setTitle("我要询价");
        // 设置模式
        mode = 1;
    }

    /**
     * 设置接口头
     */
    @Override
    protected String setInterfaceHeader() {
        // Province and city names are joined with no separator, so a province A and a city B give
        // userArea=AB. getUrl adds its query parameters on top of this base.
        return Urls.I_WANT_PROMOTION + "?userArea=" + Env.proName + Env.cityName;
    }

    /**
     * 汽车提交返回结果
     *
     * @param webView
     * @param url
     */
    @Override
    protected void carSummitRet(WebView webView, String url) {
        CountUtils.incCounterAsyn(Config.COUNTER_GET_PROMOTION);
        // Starts at 1, so the failure branch runs for a URL that lacks '?', '&' or '=', and for
        // one whose status cannot be parsed.
        int ret = 1;
        try {
            // 0表示提交成功 1提交失败表示 2表示网络异常
            if (url.contains("?") && url.contains("&") && url.contains("=")) {
                // Takes the value of the first query parameter. For a callback of
                // .../ret?status=0&url=x the query is status=0&url=x, the first pair is status=0,
                // and 0 becomes ret. A pair with no value or a non-numeric value throws, the catch
                // below handles it, and ret stays 1.
                String status = url.split("\\?")[1].split("&")[0].split("=")[1];
                ret = Integer.parseInt(status);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ret == 0) {
            // The task call is made only for a logged-in user, but guests still get the success
            // dialog.
            if (AccountUtils.isLogin(this)) {
                DoTaskUtils.doTask(this, 166, Urls.DO_TASK, false);
            }
            handleMofangSuccessEvent();
            String subUrl = "";
            // The follow-up page is the text after the first 'url=', up to any second occurrence,
            // and it is then URL-decoded. Without that marker subUrl stays empty.
            if (url.contains("url=")) {
                subUrl = URLDecoder.decode(url.split("url=")[1]);
            }
            Mofang.onEvent(this, "autolib_ask4price", "提交成功"); // 魔方成功失败事件
            final MyCustomDialog dialog = new MyCustomDialog(this, "恭喜您，信息已提交成功！\n 稍后会有商家与您联系", "填写更多购车信息，获得更优质服务", Config.QUERY_DISCOUNT_CLOSE_DIALOG);
            // Copied into a final local so the anonymous listener and the runnable can capture it.
            final String finalSubUrl = subUrl;
            dialog.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {

                    // The follow-up work runs one second after the tap. It is posted to a Handler
                    // created on the thread that runs onClick, which is the main thread.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            Mofang.onExtEvent(CarModelNeedPromoteActivity.this, Config.QUERY_DISCOUNT_MORE_INFO, "event", null, 0, null, null, null);
                            dialog.cancel();
                            loadUrl(finalSubUrl);
                            // The title changes only when a network is available. Otherwise the
                            // old title stays, but the URL load is still attempted.
                            if (NetworkUtils.isNetworkAvailable(CarModelNeedPromoteActivity.this)) {
                                setTitle("购车信息填写");
                            }
                            // Pausing and then resuming the Mofang session moves page tracking
                            // from this page to the info-filling page without leaving the
                            // activity.
                            Mofang.onPause(CarModelNeedPromoteActivity.this);
                            Mofang.onResume(CarModelNeedPromoteActivity.this, "我要优惠-购车信息填写页");
                            Mofang.onExtEvent(CarModelNeedPromoteActivity.this, Config.QUERY_DISCOUNT_COMMIT_INFO_PAGE, "page", finalSubUrl, 0, null, null, null);
                        }
                    }, 1000);
                }
            });

            dialog.show();

        } else if (ret == 1) {
            handleMofangFailEvent();
            Mofang.onEvent(this, "autolib_ask4price", "提交失败"); // 魔方成功失败事件
            final MyCustomDialog dialog = new MyCustomDialog(this, " 抱歉，信息提交失败！\n     请您重新提交。", "再来试试", Config.QUERY_DISCOUNT_CLOSE_DIALOG);
            dialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();

        } else if (ret == 2) {
            // Status 2 only shows a toast, with no dialog. Any other status value matches no
            // branch, and nothing is shown.
            ToastUtils.showNetworkException(this);
        }
    }

    @Override
    protected void doMofangOnEventAtOnCreate() {
        // getUrl already carries a query string, so the serial id is appended with '&' as a uuid
        // parameter for the counter.
        CountUtils.incCounterAsyn(Config.IWANTPRICE, getUrl() + "&uuid=" + mSerialId);
        Mofang.onEvent(this, "autolib_ask4price", "我要优惠");
        Mofang.onExtEvent(this, Config.IWANTPRICE, "page", getUrl(), 0, new String[]{mSerialId}, null, null);
    }

    @Override
    protected void doMofangOnResume() {
        Mofang.onResume(this, "购车优惠-我要优惠");
    }

    @Override
    protected String getUrl() {
        UrlBuilder.ParamsBuilder paramsBuilder = UrlBuilder.url(setInterfaceHeader());
        // Fields from the intent are added only when an intent exists. The app key, channel,
        // device id and alipay parameters below are added in every case.
        if (getIntent() != null) {
            paramsBuilder
                    .param("modelId", mModelId)
                    .param("modelName", mModelName)
                    .param("serialId", mSerialId)
                    .param("url", mImageUrl)
                    .param("dealerId", mDelearId)
                    .param("areaId", mCityId)
                    .param("areaName", mCityName)
                    .param("modelPrice", mModelPrice);
            // Discount, gift price and model type are sent only when non-empty. The fields before
            // them are passed unconditionally.
            if (!TextUtils.isEmpty(mDiscount)) {
                paramsBuilder.param("discount", mDiscount);
            }
            if (!TextUtils.isEmpty(mGiftPrice)) {
                paramsBuilder.param("giftPrice", mGiftPrice);
            }
            if (!TextUtils.isEmpty(mModelType)) {
                paramsBuilder.param("modelType", mModelType);
            }
            paramsBuilder.param("v", "5.7.2");
        }
        // The two branches differ only in the referer parameter, which is added when a referer URL
        // is set.
        if (!TextUtils.isEmpty(mRefererUrl)) {
            paramsBuilder.param("appKey", AppUtils.getAppKey(getApplicationContext()))
                    .param("chId", AppUtils.getAppChannel(getApplicationContext()))
                    .param("devId", Mofang.getDevId(getApplicationContext()))
                    .param("referer", mRefererUrl);
        } else {
            paramsBuilder.param("appKey", AppUtils.getAppKey(getApplicationContext()))
                    .param("chId", AppUtils.getAppChannel(getApplicationContext()))
                    .param("devId", Mofang.getDevId(getApplicationContext()));
        }
        return paramsBuilder.param(LibEnv.ALIPAYASKPRICE, LibEnv.alipayAskPrice).build();

    }

    @Override
    protected void handleMofangClickEvent() {
        Mofang.onExtEvent(this, Config.QUERY_DISCOUNT_COMMIT_INFO, "event", null, 0, null, null, null);
    }


}
