/*
 * Sends vote changes to the server and fetches an item's current up and down counts. The four vote
 * methods each pass an action code from UpdownService to sendOperate. sendOperate posts id, type
 * and action as name-value pairs through UploadService.uploadContent on a new thread, and reports
 * neither success nor failure back. getUpDownCount builds a query URL carrying a JSON-like
 * parameter. It hands the parsed first pair of counts to an UpdownStateListener, and upDownCount
 * is the only listener method it calls.
 */
package cn.com.fentara.android.browser.service.updown;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.service.upload.UploadService;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 顶踩网络化操作--交换服务器
 *
 */
public class UpdownService4Network {
	/**
	 * 顶
	 */
	protected static void up(Context context,String id,int type) {
		sendOperate(context,id, type, UpdownService.OPERATE_UP);
	}

	/**
	 * 取消顶 
	 */
	protected static void cancelUp(Context context,String id,int type) {
		sendOperate(context,id, type, UpdownService.OPERATE_CANCEL_UP);
	}

	/**
	 * 踩 
	 */
	protected static void down(Context context,String id,int type) {
		sendOperate(context,id, type, UpdownService.OPERATE_DOWN);
	}

	/**
	 * 取消踩
	 */
	protected static void cancelDown(Context context,String id,int type) {
		sendOperate(context,id, type, UpdownService.OPERATE_CANCEL_DOWN);
	}

	/**
	 * 实际发送服务器
	 * @param id
	 * @param type
	 * @param action
	 */
	protected static void sendOperate(final Context context,final String id, final int type, final int action) {
		// Each call starts its own thread. Errors are only printed, so the local record written by
		// UpdownService stays even if the upload fails.
		new Thread(new Runnable() {
			public void run() {
				List<NameValuePair> pairs = new ArrayList<NameValuePair>();
				pairs.add(new BasicNameValuePair("id", id));
				pairs.add(new BasicNameValuePair("type", "" + type));
				pairs.add(new BasicNameValuePair("action", "" + action));
				try {
					UploadService.uploadContent(context, Urls.APP_UP_DOWN,pairs);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
	

	/**
	 * 获取顶踩数量
	 * { Flag: 1, params: [ { type: 1, id: 100014 }, { type: 2, id: 20121106161953529 } ] }
	 * @param id
	 * @param type
	 * @param updownStateListener
	 */
	protected static void getUpDownCount(Context context,String id,int type,
			final UpdownService.UpdownStateListener updownStateListener) {
		String url = "https://api.autoportal.example/v3/cmt/getUpsDowns?params=";
		String url2 ="{flag:1,params:";//[{type:[type],id:[id]}]}
		// For type 2 and id 100014, the parameter becomes {flag:1,params:[{type:2,id:100014}]}.
		// The values are inserted as they are.
		url = url + url2 + "[{type:"+type+",id:"+id+"}]}";
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
			@Override
			public void onResponse(Object data, HttpManager.PCResponse response) {
				String r = response.getResponse();
				// An empty response calls no listener method, whereas onFailure reports 0 and 0.
				if (!TextUtils.isEmpty(r)) {
					int[] i = getUpDownsCount(r);
					updownStateListener.upDownCount(i[0], i[1]);
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onFailure(int arg0, Exception e) {
				// A failure is reported as zero counts, the same values a real empty result would
				// give.
				updownStateListener.upDownCount(0, 0);
			}

		}, HttpManager.RequestType.NETWORK_FIRST, url);
	}

	// 服务器数据样式: [{"ups": 20, "id": 100014, "downs": 9}]
	private static int[] getUpDownsCount(String json) {
		int[] i=new int[2];
		try {
			// Only the first array element is read, and optInt gives 0 for a missing field. For
			// example, ups 20 and downs 9 give {20, 9}. An empty array or malformed text throws
			// JSONException here, which leaves both slots at 0.
			JSONArray array = new JSONArray(json);
		    JSONObject jObj = array.getJSONObject(0);
			i[0] = jObj.optInt("ups");
			i[1] = jObj.optInt("downs");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return i;
	}
}
