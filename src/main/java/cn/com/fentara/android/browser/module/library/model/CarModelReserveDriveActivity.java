/*
 * Turns the inherited form activity into a test-drive booking page and changes only what it sends
 * and reports. onCreate runs the parent's setup, then logs a booking event, counts the view and
 * retitles the page. getUrl builds the form URL from scratch against the reverse-drive address.
 * carSummitRet turns the page's result link into a success or retry dialog, and setCar sends the
 * price to the page as a fourth value.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.AppUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.MyCustomDialog;

import com.velrelin.android.basic.Mofang;

public class CarModelReserveDriveActivity extends CarModelQueryPriceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Mofang.onEvent(this, "book-testdrive", "预约试驾");
        CountUtils.incCounterAsyn(Config.CAR_TEST_DRIVER, getUrl() + "&uuid=" + mSerialId);
        // The title is replaced after the parent's setup has run.
        setTitle("预约试驾");
    }

    @Override
    protected String setInterfaceHeader() {
        // userArea joins the province and city names with no separator: province P and city C give
        // ?userArea=PC.
        return Urls.I_WANT_PROMOTION + "?userArea=" + Env.proName + Env.cityName;
    }

    @Override
    protected void doMofangOnEventAtOnCreate() {
        // Counts the booking click under COUNTER_DATE_DRIVER, keyed by the form URL plus the
        // serial id, then logs the click event.
        CountUtils.incCounterAsyn(Config.COUNTER_DATE_DRIVER, getUrl() + "&uuid=" + mSerialId);
        Mofang.onEvent(this, "book-testdrive", "点击“预约试驾”");
    }

    @Override
    protected void doMofangOnResume() {
        // The page event carries the current form URL and the serial id.
        Mofang.onExtEvent(this, Config.DRIVER, "page", getUrl(), 0, new String[]{mSerialId}, null, null);
    }

    @Override
    protected void carSummitRet(WebView view, String content) {
        CountUtils.incCounterAsyn(Config.COUNTER_SUBMIT);
        // Any content without ret=0 takes the failure branch and shows the retry dialog, including
        // ret=1, ret=2 or an unknown code.
        if (content.contains("ret=0")) {
            Mofang.onEvent(this, "book-testdrive", "预约试驾成功");
            handleMofangSuccessEvent();
            final MyCustomDialog mydialog = new MyCustomDialog(this, "   恭喜您，预约成功！\n稍后会有商家与您联系", "知道啦", -1);
            mydialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing waits 2 * 1000 = 2000 ms after the tap, then dismisses the dialog
                    // and goes back.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mydialog.cancel();
                            onBackPressed();
                        }
                    }, 2 * 1000);
                }
            });
            mydialog.show();
        } else {
            Mofang.onEvent(this, "book-testdrive", "预约试驾失败");
            handleMofangFailEvent();
            final MyCustomDialog mydialog = new MyCustomDialog(this, "   抱歉，信息提交失败\n请你重新提交。", "再来试试", -1);
            mydialog.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only dismisses the dialog, so the form stays open for another submit.
                    mydialog.cancel();
                }
            });
            mydialog.show();
        }
    }

    @Override
    protected String getUrl() {
        // setInterfaceHeader is not consulted here; the base is Urls.CAR_MODEL_REVERSE_DRIVE.
        // Unlike the parent's version, the URL is built even when the intent has no extras, and
        // each optional field is added only when non-empty.
        String url = "";
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url(Urls.CAR_MODEL_REVERSE_DRIVE);
        if (!TextUtils.isEmpty(mSerialId)) {
            builder.param("serialId", mSerialId);
        }
        if (!TextUtils.isEmpty(mImageUrl)) {
            builder.param("url", mImageUrl);
        }
        // The area is sent only when the launcher turned city choice off and a city id is known.
        // For example, choose_city_key=false with city 1 adds areaId=1 and the matching areaName.
        if (!this.needChooseCity) {
            if (!TextUtils.isEmpty(mCityId)) {
                builder.param("areaId", mCityId);
                builder.param("areaName", mCityName);
            }
        }
        if (!TextUtils.isEmpty(mModelId)) {
            builder.param("modelId", mModelId);
        }
        if (!TextUtils.isEmpty(mModelName)) {
            builder.param("modelName", mModelName);
        }
        if (!TextUtils.isEmpty(mDelearId)) {
            builder.param("dealerId", mDelearId);
        }
        if (!TextUtils.isEmpty(mDelearName)) {
            builder.param("dealerName", mDelearName);
        }
        builder.param("appKey", AppUtils.getAppKey(getApplicationContext()))
                .param("chId", AppUtils.getAppChannel(getApplicationContext()))
                .param("devId", Mofang.getDevId(getApplicationContext()));
        if (!StringUtils.isEmpty(mRefererUrl)) {
            builder.param("referer", mRefererUrl);
        }
        // The version parameter comes last, after the optional referer.
        builder.param("v", "5.6.0");
        url = builder.build();
        return url;
    }

    /**
     * 描述 调用js方法
     *
     * @param modelId   车型id
     * @param modelName 车型
     * @param imageUrl  图片url
     */
    @Override
    protected void setCar(String modelId, String modelName, String imageUrl, String price) {
        // Builds the setCar call with the price as a fourth quoted argument: id 5, name A, url u
        // and price 10 give setCar(5,"A","u","10").
        StringBuilder builder = new StringBuilder(50);
        builder.append("setCar(").append(modelId).append(",\"").append(modelName)
                .append("\",\"").append(imageUrl).append("\",\"").append(price).append("\")");
        URLUtils.loadJsMethod(mWebView, builder.toString());
    }
}
