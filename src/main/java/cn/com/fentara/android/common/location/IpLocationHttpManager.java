/*
 * Fetches the device's city from a server-side IP lookup, caches the result and reports it to
 * analytics, retrying failed requests up to a configurable number of attempts. getHttpLocation
 * builds the request and hands it to IOkHttps with an anonymous BaseHttpHandler. The handler's
 * onSuccess, onError and onFinish share the instance fields mCurrentCount, mRetryCount and
 * mSucceed, and the static flags on FentaRaLocationService. A city with a name and a non-zero id
 * is serialized under "PORT_CITY_DATA_V2", where LocationHelper.getPortCity reads it back. onError
 * re-enters getHttpLocation for each retry, so every attempt gets its own handler.
 */
package cn.com.fentara.android.common.location;

import android.text.TextUtils;
import android.util.Log;

import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.model.PortCityModel;
import cn.com.fentara.android.browser.utils.EncryptionAlgorithmUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.SerializeUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.utils.UserInfoCollectUtils;

import com.pc.utils.http.BaseHttpHandler;
import com.pc.utils.http.IOkHttps;
import com.pc.utils.json.JsonUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.HashMap;
import java.util.Map;

public class IpLocationHttpManager {
    private static final String TAG = "GPS工具";
    /**
     * Total number of attempts, not extra retries: the default of 1 means a failed request is not
     * repeated.
     */
    private int mRetryCount = 1;
    /**
     * 1-based number of the current attempt. onError increments it, it is never reset, and it is
     * shared by every call made on this instance.
     */
    private int mCurrentCount = 1;

    /**
     * 成功标识
     */
    private boolean mSucceed = false;

    /**
     * Returns this so the call can be chained before getHttpLocation. For example, 3 allows the
     * first request plus two retries.
     */
    public IpLocationHttpManager setRetryCount(int retryCount) {
        mRetryCount = retryCount;
        return this;
    }

    /**
     * @param isFromLauncher 是否主线调用
     * @param type           请求类型，小于等于2时上传日志
     */
    public void getHttpLocation(final boolean isFromLauncher, final int type) {
        getHttpLocation(isFromLauncher, type, null);
    }

    /**
     * @param isFromLauncher      是否主线调用
     * @param type                请求类型，小于等于2时上传日志
     * @param ipLocationCallbacks 定位结果回调
     */
    public void getHttpLocation(final boolean isFromLauncher, final int type,
                                final FentaRaLocationService.IpLocationCallbacks ipLocationCallbacks) {
        //判断类型是否要上传日志，type <= 2 时要上传
        final boolean isUploadLog = type <= 2;
        // Only requests that do not upload logs (type greater than 2) are suppressed by the flag.
        // A type of 1 or 2 always sends a request.
        if(FentaRaLocationService.hasIpLocation && !isUploadLog) {
            Log.d("接口工具", "getHttpLocation: 已经获取定位");
            return;
        }
        // Set before the request is sent, so repeated non-logging calls return early while a
        // lookup is in flight. Each failure path sets it back to false.
        FentaRaLocationService.hasIpLocation = true;
        // The analytics distinct id is encoded and sent as the "tid" query parameter. The error
        // path logs it too.
        final String tid = EncryptionAlgorithmUtil.encode(SensorsDataAPI.sharedInstance().getDistinctId());

        String url = new UrlBuilder.ParamsBuilder(Urls.getCityByIp())
                .param("tid", tid)
                .build();
        Map<String, String> headMap = new HashMap<>();
        // Outside production builds a fixed X-Forwarded-For header is sent, so the server resolves
        // that address instead of the caller's.
        if (!EnvUtil.isProduct) {
            headMap.put("X-Forwarded-For", "203.0.113.10");
        }
        Log.d("接口工具", "getHttpLocation: " + url);
        // Snapshot of the attempt number for this particular handler. onFinish compares this
        // value, not the live counter, which later retries may have advanced.
        final int requestCount = mCurrentCount;

        IOkHttps.getIns().get(url, null, headMap, new BaseHttpHandler<PortCityModel>() {
            private static final long serialVersionUID = 8414780071251754952L;

            @Override
            public void onSuccess(PortCityModel data) {
                Log.d(TAG, "接口工具 loadCityLocation-onSuccess: data:" + JsonUtil.toJson(data));
                mSucceed = true;
                if (200 == data.code && data.data != null) {
                    // A 200 response counts as a failure when the name is empty or the id is 0.
                    // Control then falls through to reset hasIpLocation at the end of onSuccess.
                    if (TextUtils.isEmpty(data.data.name) || data.data.id == 0) {
                        FentaRaLocationService.ipMsg = "app-android-pcautoip-1";
                        Log.d(TAG, "接口工具 loadCityLocation-onSuccess:城市名字 :" + data.data.name);
                        if (ipLocationCallbacks != null) {
                            ipLocationCallbacks.onIpLocationFailed();
                        }
                    } else {
                        Log.d(TAG, "接口工具 loadCityLocation-onSuccess:缓存成功 :" + data.data.name);
                        //缓存基本data
                        SerializeUtils.encode("PORT_CITY_DATA_V2", JsonUtil.toJson(data.data));
                        FentaRaLocationService.ipMsg = "app-android-pcautoip-0";
                        Env.ipLocationErrorMsg = "IP地址：" + data.data.ip;
                        if (!TextUtils.isEmpty(data.data.msg)) {
                            Env.ipLocationErrorMsg += "；ip定位msg:" + data.data.msg;
                        }
                        Log.d(TAG, "接口工具 loadCityLocation-onSuccess:ipMsg :" + FentaRaLocationService.ipMsg);

                        //收集ip埋点
                        Map<String, String> map = UserInfoCollectUtils.collectIPCommonParam();
                        map.put("ipAddr", EncryptionAlgorithmUtil.encode(data.data.ip));
                        UserInfoCollectUtils.collect(37, map);
                        FentaRaLocationService.hasIpLocation = true;
                        //上报神策数据
                        SensorsHelper.INSTANCE.trackGpsInfo("ip", data.data.name, data.data.ip);
                        if (ipLocationCallbacks != null) {
                            ipLocationCallbacks.onIpLocationSuccess(data.data);
                        }
                        // Returning here skips the reset below, so hasIpLocation stays true after
                        // a successful lookup.
                        return;
                    }
                } else {
                    FentaRaLocationService.ipMsg = "app-android-pcautoip-2";

                    if (isFromLauncher) {
                        SensorsHelper.INSTANCE.trackGpsInfo("default", "广州", "");
                    }

                    Log.d(TAG, "接口工具 onSuccess: 定位失败:--->" + " data:" + data);
                    if (ipLocationCallbacks != null) {
                        ipLocationCallbacks.onIpLocationFailed();
                    }
                }
                // Reached only on the two failure branches, which lets a later call try again.
                FentaRaLocationService.hasIpLocation = false;
            }

            @Override
            public void onError(String errorMsg) {
                Log.d(TAG, "接口工具 onFailure: 定位失败:--->" + " errorMsg:" + errorMsg + " tid:" + tid +
                        " ,当前请求次数：" + mCurrentCount + " ,总共重试次数：" + mRetryCount);

                FentaRaLocationService.ipMsg = "app-android-pcautoip-2";
                FentaRaLocationService.hasIpLocation = false;
                mSucceed = false;
                // With mRetryCount 3, a failure on attempt 1 moves the counter to 2 and resends. A
                // failure on attempt 3 falls through to the default tracking and the failure
                // callback.
                if (IpLocationHttpManager.this.mCurrentCount < mRetryCount) {
                    ++IpLocationHttpManager.this.mCurrentCount;
                    getHttpLocation(isFromLauncher, type, ipLocationCallbacks);
                    return;
                }

                // Only launcher-initiated lookups record the default city with analytics once the
                // retries are used up.
                if (isFromLauncher) {
                    SensorsHelper.INSTANCE.trackGpsInfo("default", "广州", "");
                }

                if (ipLocationCallbacks != null) {
                    ipLocationCallbacks.onIpLocationFailed();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                Log.d(TAG, "接口工具 1-onFinish: ");
                //需上传日志的请求在成功或重试用尽后上传日志
                if (isUploadLog && (mSucceed || requestCount >= mRetryCount)) {
                    Log.d(TAG, "接口工具上传日志 ip接口请求是否成功：mSucceed = " + mSucceed + " mCurrentCount = " + mCurrentCount + " mRetryCount = " + mRetryCount);
                    FentaRaLocationService.enrollErrorLog();
                }
            }
        });
    }

}
