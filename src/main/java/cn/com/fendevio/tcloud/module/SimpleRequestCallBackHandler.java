/*
 * A no-op RequestCallBackHandler: responses and failures are ignored and background parsing yields
 * null, so callers override only what they need.
 */
package cn.com.fendevio.tcloud.module;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

public class SimpleRequestCallBackHandler extends RequestCallBackHandler {
    @Override
    public void onResponse(Object object, HttpManager.PCResponse response) {

    }

    @Override
    public void onFailure(int errorCode, Exception e) {

    }

    @Override
    public Object doInBackground(HttpManager.PCResponse pcResponse) {
        return null;
    }
}
