package com.velrelin.android.basic.feedback;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.velrelin.android.basic.Mofang;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * User feedback: submitting a message, fetching the developers' replies, and the local
 * conversation (the "velrelin_feedback" preferences, oldest first).
 */
public class MFFeedbackService {

    private static final String TAG = "MFFeedbackService";
    private static final String FEEDBACK_URL = "https://m.appvendor.example/feedback/";
    private static final String PREFS = "velrelin_feedback";
    private static final String KEY_LIST = "list";
    private static final String KEY_LAST_REPLY = "last_reply_time";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .addInterceptor(cn.com.pc.framwork.module.http.AppHttpHost.INTERCEPTOR)
            .build();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** The whole local conversation, oldest first. */
    public static synchronized List<MFFeedback> getLocalAllReply(Context context) {
        List<MFFeedback> list = new ArrayList<MFFeedback>();
        String json = prefs(context).getString(KEY_LIST, "[]");
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.optJSONObject(i);
                if (o == null) {
                    continue;
                }
                MFFeedback fb = new MFFeedback(o.optString("content"));
                fb.setUserType(o.optInt("user_type"));
                fb.setTimestamp(o.optString("timestamp"));
                fb.setPhotoUrl(o.optString("photo_url", null));
                list.add(fb);
            }
        } catch (JSONException e) {
            Log.e(TAG, "local feedback unreadable: " + e);
        }
        return list;
    }

    private static synchronized void saveLocal(Context context, List<MFFeedback> added) {
        List<MFFeedback> all = getLocalAllReply(context);
        all.addAll(added);
        JSONArray array = new JSONArray();
        try {
            for (MFFeedback fb : all) {
                JSONObject o = new JSONObject();
                o.put("content", fb.getFeedback());
                o.put("user_type", fb.getUserType());
                o.put("timestamp", fb.getTimestamp());
                if (fb.getPhotoUrl() != null) {
                    o.put("photo_url", fb.getPhotoUrl());
                }
                array.put(o);
            }
        } catch (JSONException e) {
            Log.e(TAG, "feedback not saved: " + e);
            return;
        }
        prefs(context).edit().putString(KEY_LIST, array.toString()).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Sends feedback; on success it joins the local conversation. */
    public static void submit(Context context, final MFFeedback feedback, final MFFeedbackSubmitListener listener) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final FormBody.Builder form = new FormBody.Builder()
                .add("app_key", Mofang.getAppKey(app))
                .add("devid", Mofang.getDevId(app))
                .add("content", feedback.getFeedback() == null ? "" : feedback.getFeedback())
                .add("user_type", String.valueOf(feedback.getUserType()))
                .add("timestamp", feedback.getTimestamp() == null ? "" : feedback.getTimestamp());
        if (!TextUtils.isEmpty(feedback.getPhotoUrl())) {
            form.add("photo_url", feedback.getPhotoUrl());
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                String reply = request(new Request.Builder().url(FEEDBACK_URL + "submit").post(form.build()).build());
                boolean ok = false;
                if (reply != null) {
                    try {
                        ok = new JSONObject(reply).optInt("code", -1) == 0;
                    } catch (JSONException e) {
                        Log.e(TAG, "submit reply unreadable: " + e);
                    }
                }
                if (ok) {
                    List<MFFeedback> added = new ArrayList<MFFeedback>();
                    added.add(feedback);
                    saveLocal(app, added);
                }
                final boolean success = ok;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (success) {
                            listener.onSubmitSucceeded(feedback);
                        } else {
                            listener.onSubmitFailed();
                        }
                    }
                });
            }
        }).start();
    }

    /** Fetches new replies, adds them to the local conversation and reports them. */
    public static void update(Context context, MFFeedbackReplyListener listener) {
        fetchReplies(context, listener, true);
    }

    /** Reports the replies not fetched yet, without adding them to the local conversation. */
    public static void getNewMsgNum(Context context, MFFeedbackReplyListener listener) {
        fetchReplies(context, listener, false);
    }

    private static void fetchReplies(Context context, final MFFeedbackReplyListener listener, final boolean store) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final long since = prefs(app).getLong(KEY_LAST_REPLY, 0);
        final String url = FEEDBACK_URL + "replies?app_key=" + Mofang.getAppKey(app)
                + "&devid=" + Mofang.getDevId(app) + "&since=" + since;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<MFFeedback> replies = new ArrayList<MFFeedback>();
                long newest = since;
                String reply = request(new Request.Builder().url(url).build());
                if (reply != null) {
                    try {
                        JSONArray array = new JSONObject(reply).optJSONArray("replies");
                        for (int i = 0; array != null && i < array.length(); i++) {
                            JSONObject o = array.getJSONObject(i);
                            long ts = o.optLong("timestamp");
                            if (ts <= since) {
                                continue;
                            }
                            MFFeedback fb = new MFFeedback(o.optString("content"));
                            fb.setUserType(MFFeedback.USER_TYPE_DEVELOPER);
                            fb.setTimestamp(String.valueOf(ts));
                            replies.add(fb);
                            newest = Math.max(newest, ts);
                        }
                    } catch (JSONException e) {
                        Log.e(TAG, "replies unreadable: " + e);
                    }
                }
                if (store && !replies.isEmpty()) {
                    saveLocal(app, replies);
                    prefs(app).edit().putLong(KEY_LAST_REPLY, newest).apply();
                }
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (replies.isEmpty()) {
                            listener.onDetectedNothing();
                        } else {
                            listener.onDetectedNewReplies(replies);
                        }
                    }
                });
            }
        }).start();
    }

    private static String request(Request request) {
        Response response = null;
        try {
            response = CLIENT.newCall(request).execute();
            ResponseBody body = response.body();
            return response.isSuccessful() && body != null ? body.string() : null;
        } catch (IOException | IllegalArgumentException e) {
            Log.e(TAG, "feedback request failed: " + e);
            return null;
        } finally {
            if (response != null) {
                response.close();
            }
        }
    }
}
