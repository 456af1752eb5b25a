/*
 * Reports a received IM message to the server as an asynchronous POST through HttpManager. The
 * POST carries the message sequence and the logged-in receiver, room and activity IDs. The
 * callbacks only log the outcome, so callers learn nothing about success or failure.
 */
package cn.com.fendevio.liveroom.roomsutls;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.Map;

public class ImMessageUploadUtils {
    private static final String TAG = ImMessageUploadUtils.class
            .getName();

    /**
     * Returns without sending anything when msgSeq is null or empty. The id argument becomes
     * activityId and cntrId becomes roomId.
     */
    public static void incCounterAsyn(final Context context,final String id,final String cntrId,final String msgSeq) {
        if (TextUtils.isEmpty(msgSeq)) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("contentType", "application/json");
        params.put("data", msgSeq);
        // getUserId is called on the returned account with no null check, so this needs a
        // logged-in user.
        params.put("recvId", AccountUtils.getLoginAccount(context).getUserId());
        params.put("roomId", cntrId);
        params.put("activityId", id);
        String requestUrl = UrlBuilder.url(Urls.IMMESSAGE_UPLOAD).build();
        Log.i("imupload","incCounterAsyn url ="+requestUrl);
        HttpManager.getInstance().asyncRequest(requestUrl,
                new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse)
                    {
                        // Returning null here means onResponse receives null as its first
                        // argument.
                        return null;
                    }

                    @Override
                    public void onFailure(int resultCode, Exception exception)
                    {
                        Log.i("imupload","pcResponse =  fail");
                    }

                    @Override
                    public void onResponse(Object o, HttpManager.PCResponse pcResponse)
                    {
                        Log.i("imupload","pcResponse = "+pcResponse.getResponse());
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, requestUrl, headers, params);


    }

}
