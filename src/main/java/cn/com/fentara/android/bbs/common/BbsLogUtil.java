/*
 * Builds one diagnostic record for publishing a post and uploads it as a form POST. init starts
 * the record, uploading any earlier one first, fills in device, account and app-version fields,
 * and logs its own duration as the first step. The add methods write to that shared record only
 * while it exists. uploadLog serializes the record to JSON, sends it through doPost and clears it,
 * so init must run again before later entries are kept.
 */
package cn.com.fentara.android.bbs.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.utils.app.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;
import com.mato.sdk.instrumentation.HttpInstrumentation;
import com.mato.sdk.instrumentation.Instrumented;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * 记录发表帖子的log
 *
 */
@Instrumented
public class BbsLogUtil {

    /**
     * The record in progress, shared by every method. It is null before init and after each
     * upload, and while it is null the add methods do nothing.
     */
    private static BbsLog bbsLog;
    /**
     * Milliseconds, used for both the connect timeout and the read timeout in doPost.
     */
    private static final int TIMEOUT_IN_MILLIONS = 5000;

    /**
     * 初始化
     *
     * @param context
     */
    public static void init(Context context) {
        long startTime = System.currentTimeMillis();
        // An unsent record is uploaded before it is replaced; uploadLog nulls the field, and the
        // next line then starts a fresh record.
        if (bbsLog != null) {
            uploadLog(context);
        }
        bbsLog = new BbsLog();
        PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bbsLog.setOs("android");
        bbsLog.setDeviceId(Mofang.getDevId(context));
        bbsLog.setDeviceName(Build.BRAND + " " + Build.MODEL);
        bbsLog.setDeviceVer(Build.VERSION.RELEASE);
        if (AccountUtils.getLoginAccount(context) != null) {
            bbsLog.setUserID(AccountUtils.getLoginAccount(context).getUserId());
        }
        // With no logged-in account, the user ID stays unset and the nickname is set to null.
        bbsLog.setNickName(AccountUtils.getLoginAccount(context) == null ? null : AccountUtils.getLoginAccount(
                context).getUsername());
        if (packageInfo != null) {
            bbsLog.setAppVer(packageInfo.versionName);
        }

        BbsStepLog log = new BbsStepLog();
        // Measures how long init itself took. For example, a start at 1000 ms and a now of 1012 ms
        // gives a first step named 日志初始化 with time 12.
        long t = System.currentTimeMillis() - startTime;
        log.setTime(t);
        log.setPicName("日志初始化");
        addStep(log);
    }

    /**
     * 添加图片日志
     */
    public static void addPiclog(BbsPicLog picLog) {
        if (bbsLog != null) {
            bbsLog.getPicLogs().add(picLog);
        }
    }

    /**
     * 添加流程日志
     *
     */
    public static void addStep(BbsStepLog step) {
        if (bbsLog != null) {
            bbsLog.getStepLogs().add(step);
        }
    }

    /**
     * 添加帖子内容
     */
    public static void addContent(String conent) {
        if (bbsLog != null) {
            bbsLog.setContent(conent);
        }

    }

    public static void addResponse(String response) {
        if (bbsLog != null) {
            bbsLog.setServerReponse(response);
        }
    }

    public static void uploadLog(Context context) {
        String appKey = "http://v.velrelin.com/catlog/";
        appKey += AppUtils.getAppKey(context);
        Gson gson = new Gson();
        // Serializes the whole record, including its step and picture lists.
        String json = gson.toJson(bbsLog);
        try {
            // Encoded because the JSON travels as the value of the catlog form field.
            json = URLEncoder.encode(json, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        doPost(appKey, "catlog=" + json);
        // Cleared whatever doPost returned, because doPost swallows its errors; a failed upload is
        // not retried.
        bbsLog = null;
    }


    public static String doPost(String url, String param) {
        PrintWriter out = null;
        BufferedReader in = null;
        String result = "";
        try {
            URL realUrl = new URL(AppHttpHost.rewrite(url));
            HttpURLConnection conn = (HttpURLConnection) HttpInstrumentation.openConnection(realUrl);
            // 设置通用的请求属性
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("connection", "Keep-Alive");
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");


            // 发送POST请求必须设置如下两行
            conn.setUseCaches(false);
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
            conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
            // The body is written only when param is non-blank; otherwise the POST goes out with
            // no body.
            if (param != null && !param.trim().equals("")) {
                out = new PrintWriter(conn.getOutputStream());
                out.print(param);
                out.flush();
            }

            in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
            String line = null;

            // Lines are joined with no separator, so a reply of a and b on two lines returns ab.
            while ((line = in.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (out != null) {
                    out.close();
                }
                if (in != null) {
                    in.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return result;
    }


}
