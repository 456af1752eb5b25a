/*
 * Keeps one static diagnostics record at a time and sends it as form-encoded JSON in a POST. init
 * uploads any pending record, then starts a new one with device, account and app-version details.
 * The add methods fill that record, and uploadLog posts it through doPost and then drops it.
 */
package cn.com.fentara.android.bbs.browser.service.upload.log;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.utils.app.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;

import com.google.gson.Gson;
import com.velrelin.android.basic.Mofang;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class BbsLogUtil {

	/**
	 * Shared by all static methods. It is null before init and after uploadLog, and the add
	 * methods check for that state.
	 */
	private static BbsLog bbsLog;
	private static final int TIMEOUT_IN_MILLIONS = 5000;

	public static void init(Context context) {
		// The elapsed time saved as the first step covers everything below, including any upload
		// of the previous record.
		long startTime = System.currentTimeMillis();
		// A record left from an earlier init is sent before it is replaced, so its entries are not
		// discarded.
		if (bbsLog != null) {
			uploadLog(context);
		}
		bbsLog = new BbsLog();
		PackageInfo info = null;
		PackageManager manager = context.getPackageManager();
		try {
			info = manager.getPackageInfo(context.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		bbsLog.setOs("android");
		bbsLog.setDeviceId(Mofang.getDevId(context));
		bbsLog.setDeviceName(Build.BRAND + " " + Build.MODEL);
		bbsLog.setDeviceVer(Build.VERSION.RELEASE);
		// getLoginAccount re-reads and re-parses the stored account on each call. With no account,
		// the user ID stays unset and the nickname is null.
		if (AccountUtils.getLoginAccount(context) != null) {
			bbsLog.setUserID(AccountUtils.getLoginAccount(context).getUserId());
		}
		bbsLog.setNickName(AccountUtils.getLoginAccount(context) != null ? AccountUtils
				.getLoginAccount(context).getUsername() : null);
		if (info != null) {
			bbsLog.setAppVer(info.versionName);
		}
		BbsStepLog bbsStepLog = new BbsStepLog();
		bbsStepLog.setTime(System.currentTimeMillis() - startTime);
		bbsStepLog.setPicName("日志初始化");
		addStep(bbsStepLog);
	}

	public static void addPiclog(BbsPicLog log) {
		if (bbsLog != null) {
			bbsLog.getPicLogs().add(log);
		}
	}

	public static void addStep(BbsStepLog log) {
		if (bbsLog != null) {
			bbsLog.getStepLogs().add(log);
		}
	}
	public static void addContent(String content) {
		if (bbsLog != null) {
			bbsLog.setContent(content);
		}
	}
	public static void addResponse(String res) {
		if (bbsLog != null) {
			bbsLog.setServerReponse(res);
		}
	}

	public static void uploadLog(Context context) {
		String url = "http://v.velrelin.com/catlog/"
				+ AppUtils.getAppKey(context);
		// Gson serialises the whole record, and Uri.encode makes it fit as the value of the single
		// catlog form field.
		String param = "catlog=" + Uri.encode(new Gson().toJson(bbsLog));
		doPost(url, param);
		// Clearing the record turns later add calls into no-ops until init runs again.
		bbsLog = null;
	}

	public static String doPost(String url, String param) {
		String response = "";
		PrintWriter out = null;
		BufferedReader reader = null;
		URL httpUrl;
		try {
			httpUrl = new URL(AppHttpHost.rewrite(url));
			HttpURLConnection conn = (HttpURLConnection) httpUrl
					.openConnection();
			// 设置通用的请求属性
			conn.setRequestProperty("accept", "*/*");
			conn.setRequestProperty("connection", "Keep-Alive");
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Content-Type",
					"application/x-www-form-urlencoded");
			conn.setUseCaches(false);
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setReadTimeout(TIMEOUT_IN_MILLIONS);
			conn.setConnectTimeout(TIMEOUT_IN_MILLIONS);
			// A null or blank param sends no body.
			if (param != null && !param.trim().equals("")) {
				// 获取URLConnection对象对应的输出流
				out = new PrintWriter(conn.getOutputStream());
				out.print(param);
				out.flush();
			}
			// 定义BufferedReader输入流来读取URL的响应
			reader = new BufferedReader(new InputStreamReader(
					conn.getInputStream()));
			String line;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without separators, so a body of "ok" and "done" on two lines
				// returns "okdone".
				response += line;
			}
		} catch (Exception e) {
			// Failures are only printed. The caller gets whatever was read so far, or an empty
			// string if nothing was read.
			e.printStackTrace();
		} finally {
			if (out != null) {
				out.close();
			}
			try {
				if (reader != null) {
					reader.close();
				}
			} catch (IOException ex) {
				ex.printStackTrace();
			}
		}
		return response;
	}

}
