package cn.com.fentara.android.browser.module.autobbs.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;

import org.json.JSONObject;

/**
 * Loads a JSON document of the forum (network first, the cache when offline) and hands the parsed
 * object to {@link #parseJSON(JSONObject)} on the main thread. A progress bar passed to
 * {@link #downJson(Context, String, ProgressBar)} is shown while loading. Failures (network or a
 * body that is no JSON object) go to {@link #onFailure(Throwable, String)}, with a toast when
 * {@link #isShowFailureToast()} says so.
 */
public abstract class DownJsonUtils {

    private Context context;

    /** Handles the loaded document. */
    public abstract void parseJSON(JSONObject jsonObject);

    /** Whether a failure is also shown as a toast (default: no). */
    protected boolean isShowFailureToast() {
        return false;
    }

    /** Called when loading or parsing failed; by default the failure is logged. */
    protected void onFailure(Throwable throwable, String strMsg) {
        Log.w("DownJsonUtils", strMsg, throwable);
    }

    /** Loads url without a progress bar. */
    public void downJson(Context context, String url) {
        downJson(context, url, null);
    }

    public void downJson(Context context, final String url, final ProgressBar progressBar) {
        this.context = context;
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                hide(progressBar);
                JSONObject json = null;
                try {
                    json = new JSONObject(response.getResponse());
                } catch (Exception e) {
                    fail(e, "数据解析失败");
                    return;
                }
                parseJSON(json);
            }

            @Override
            public void onFailure(int status, Exception e) {
                hide(progressBar);
                fail(e, "网络异常");
            }
        }, HttpManager.RequestType.NETWORK_FIRST, url);
    }

    private void fail(Throwable throwable, String msg) {
        if (isShowFailureToast() && context != null) {
            SimpleToast.show(context, msg, Toast.LENGTH_SHORT);
        }
        onFailure(throwable, msg);
    }

    private static void hide(ProgressBar progressBar) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }
}
