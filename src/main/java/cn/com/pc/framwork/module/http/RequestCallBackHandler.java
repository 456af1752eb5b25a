package cn.com.pc.framwork.module.http;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Callback for HttpManager requests. The response is first handed to doInBackground on the thread
 * that delivered it (OkHttp's worker for async calls), and doInBackground's result is then passed,
 * together with the response, to onResponse on the main thread. Failures reach onFailure on the
 * main thread, with HttpManager.getExceptionCode of the exception as code. The owner argument (the
 * Activity, Fragment, View or Context that asked) is accepted for the callers' sake and not kept.
 */
public abstract class RequestCallBackHandler implements HttpManager.RequestCallBack {

    protected static final int MSG_SUCCESS = 1;
    protected static final int MSG_FAILURE = 2;
    private Handler handler;

    public RequestCallBackHandler() {
        initHandler();
    }

    public RequestCallBackHandler(Object owner) {
        initHandler();
    }

    /**
     * Creates the main-thread handler that turns the messages of this callback into onResponse /
     * onFailure calls. Subclasses may override it to keep the handler (getHandler()).
     */
    public void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_SUCCESS:
                        Object[] result = (Object[]) msg.obj;
                        onResponse(result[0], (HttpManager.PCResponse) result[1]);
                        break;
                    case MSG_FAILURE:
                        onFailure(msg.arg1, (Exception) msg.obj);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public Handler getHandler() {
        return handler;
    }

    protected void sendMessage(Message msg) {
        if (handler == null) {
            initHandler();
        }
        handler.sendMessage(msg);
    }

    @Override
    public void onReceiveResponse(HttpManager.PCResponse pcResponse) {
        Object result;
        try {
            result = doInBackground(pcResponse);
        } catch (Exception e) {
            onReceiveFailure(pcResponse != null ? pcResponse.getCode() : HttpManager.getExceptionCode(e), e);
            return;
        }
        Message msg = Message.obtain();
        msg.what = MSG_SUCCESS;
        msg.obj = new Object[]{result, pcResponse};
        sendMessage(msg);
    }

    @Override
    public void onReceiveFailure(Exception e) {
        onReceiveFailure(HttpManager.getExceptionCode(e), e);
    }

    public void onReceiveFailure(int code, Exception e) {
        Message msg = Message.obtain();
        msg.what = MSG_FAILURE;
        msg.arg1 = code;
        msg.obj = e;
        sendMessage(msg);
    }

    /** Runs off the main thread; its result becomes the first argument of onResponse. */
    public abstract Object doInBackground(HttpManager.PCResponse pcResponse);

    /** Main thread: the request succeeded. */
    public abstract void onResponse(Object result, HttpManager.PCResponse pcResponse);

    /** Main thread: the request failed. */
    public abstract void onFailure(int code, Exception e);
}
