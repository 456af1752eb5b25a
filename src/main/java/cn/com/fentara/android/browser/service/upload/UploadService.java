/*
 * Static helpers that make forum HTTP calls for the logged-in account. Each request carries a
 * session cookie built from EnvUtil.COMMON_SESSION_ID_IN_COOKIE and the account's session id, and
 * text posts also add an x-requested-with header. Post content goes through uploadContent,
 * uploadContentMap or uploadPostContent. These return the response body directly, so they wait on
 * the calling thread. Images go through the uploadPhotos variants, which compress non-GIF files to
 * JPEG and read the returned files array. The int constants are the message what codes that
 * UploadListener dispatches on.
 */
package cn.com.fentara.android.browser.service.upload;

import android.content.Context;
import android.os.Message;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestCallBack;
import cn.com.pc.framwork.module.http.HttpManager.RequestMediaType;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.BitmapUtil;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.postedit.PostSendBean;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 帖子上传
 *
 */
public class UploadService {
	private static final String TAG = "UploadService";
	/**
	 * 成功
	 */
	public static final int TYPE_SENDSUCCESS = 4;
	/**
	 * 正在发送
	 */
	public static final int TYPE_SENDING = 5;
	/**
	 * 开始发送
	 */
	public static final int TYPE_SEND_START = 6;
	/**
	 * 回复帖子成功
	 */
	public static final int TYPE_REPLYSUCCESS = 7;
	/**
	 * 网络异常
	 */
	public static final int TYPE_SENDFAIL_NETWORK_EXCEPTION = 1;
	/**
	 * 服务器异常
	 */
	public static final int TYPE_SENDFAIL_SERVER_EXCEPTION = 2;
	/**
	 * 帖子参数缺失
	 */
	public static final int TYPE_SENDFAIL_PARAMETER_LACK = 0;
	/**
	 * 未登录
	 */
	public static final int TYPE_SENDFAIL_NOT_LOGIN = 3;

	/**
	 * 上传内容
	 *
	 * @param context
	 * @param url
	 * @param paramsList
	 * @throws
	 */
	public static void uploadContent(Context context, String url,
			List<NameValuePair> paramsList) throws Exception {
		// Passes no listener, so a 401 response produces no message, and the response text is not
		// returned to the caller.
		uploadContent(context, url, paramsList, null);
	}
	public static String uploadContentMap(Context context, String url,
			Map<String,String> paramsList, UploadListener uploadListener) throws IOException {
		String responseString = null;
		// When the user is not logged in, or the status is anything but 200, the listener gets a
		// failure message and null is returned. uploadListener is used without a null check, so
		// callers must pass one.
		if (AccountUtils.isLogin(context)) {
			String session_id = AccountUtils
					.getLoginAccount(context).getSessionId();
			Map<String,String> headers = new HashMap<String, String>();
			headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
			headers.put("x-requested-with", "XMLHttpRequest");
			PCResponse pcResponse = null;
			pcResponse = HttpManager.getInstance().syncRequest(url, RequestType.FORCE_NETWORK, RequestMode.POST, url, headers, paramsList);
			if(pcResponse.getCode() == 200)
				responseString = pcResponse.getResponse().trim();
			else
				uploadListener.sendEmptyMessage(TYPE_SENDFAIL_NETWORK_EXCEPTION);
		}else {
			uploadListener.sendEmptyMessage(TYPE_SENDFAIL_NOT_LOGIN);
		}
		return responseString;
	}
	/**
	 * 上传内容
	 *
	 * @param context
	 * @param url
	 * @param paramsList
	 * @return 服务器的响应消息
	 * @throws
	 */
	public static String uploadContent(Context context, String url,
			List<NameValuePair> paramsList, UploadListener uploadListener) throws Exception {
		String responseString = null;
		Map<String,String> paramsMap = new HashMap<String, String>();
		// Only the first three pairs are copied. paramsList must therefore hold at least three
		// entries, since fewer throws IndexOutOfBoundsException, and any further pairs are not
		// sent. Pairs with the same name keep the later value.
		paramsMap.put(paramsList.get(0).getName(), paramsList.get(0).getValue());
		paramsMap.put(paramsList.get(1).getName(), paramsList.get(1).getValue());
		paramsMap.put(paramsList.get(2).getName(), paramsList.get(2).getValue());
		// The login check comes after the copy, so a short list fails even when logged out. A
		// logged-out call returns null without notifying the listener.
		if (!AccountUtils.isLogin(context)) {
			return responseString;
		}
		String session_id = AccountUtils
				.getLoginAccount(context).getSessionId();
		Map<String,String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
		headers.put("x-requested-with", "XMLHttpRequest");
		PCResponse pcResponse = null;
		pcResponse = HttpManager.getInstance().syncRequest(url, RequestType.NETWORK_FIRST,RequestMode.POST, url, headers, paramsMap);
		int code = pcResponse.getCode();
		// Any status from 200 through 307 counts as success. Example: a 302 returns its trimmed
		// body. A 401 sends what 2 with arg1 401, so UploadListener calls onFailure(2, 401, null).
		// A 500 throws IOException.
		if (code >= 200 && code < 308) {
			responseString = pcResponse.getResponse().trim();
		}else if(code==401){
		    Message msg = Message.obtain();
		    msg.what = 2;
		    msg.arg1 = code;
		    if (uploadListener != null) {
		        uploadListener.sendMessage(msg);
		    }
		} else {
			throw new IOException("SERVER REQUEST ERROR!!!");
		}
		return responseString;
	}
	/**
	 * 上传图片
	 *
	 * @param context
	 * @param picFilePath
	 * @param pos
	 *            图片在数组中的索引
	 * @param sizeList
	 *            存放图片大小的数组
	 * @return 上传后的图片url
	 * @throws
	 */
	public static String uploadPhotos(Context context, String picFilePath,List<String> sizeList,int pos) throws Exception{
		String responseString = null;
		String url = Urls.BBS_UPLOAD_IMG
		+ "application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&keepSrc=yes";

		String session_id =  AccountUtils
				.getLoginAccount(context).getSessionId();;
        Map<String,String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
        PCResponse pcResponse=null;
        // endsWith is case-sensitive. "a.gif" is sent as the raw file, while "a.GIF" is compressed
        // and uploaded as JPEG.
        if(!picFilePath.endsWith("gif")){
            byte[] data = null;
            try {
                data = BitmapUtil.compressBitmap(picFilePath, 1024, 1024, 1024);
            } catch (Exception e) {
                // If compression fails, an empty string is returned instead of an exception, so
                // the caller sees an empty URL for this image.
                return "";
            }
            // The multipart field is named file. Its file name is the current time in milliseconds
            // plus the extension.
            pcResponse= HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime()+".jpg",
                    url, null,RequestMediaType.IMAGE_JPG, data, url, headers, null);
        }else{
            File file=new File(picFilePath);
            pcResponse= HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime()+".gif",
                    url,null, RequestMediaType.FILE, file, url, headers, null);
        }

		// A null response throws IllegalStateException, while a response that getImgUrl cannot use
		// gives null.
		if(pcResponse!=null&&pcResponse.getResponse()!=null){
			responseString = getImgUrl(pcResponse.getResponse().trim(), sizeList, pos);
		}else{
			throw new IllegalStateException("SERVER REQUEST ERROR!!!");
		}
		return responseString;
	}
	/**
	 * 上传图片，把返回的url和宽高写入postWriteBean
	 * @param context
	 * @param postWriteBean
	 *
	 */
	public static boolean uploadPhotos(Context context,PostSendBean.PostContentBean postWriteBean) throws Exception{
		// Fills the bean directly and succeeds only when an entry whose fileName contains
		// _1024x1024 is found. Unlike getImgUrl, it does not fall back to the last entry.
		String picFilePath = postWriteBean.getLocalPath();
		String url = Urls.BBS_UPLOAD_IMG
				+ "application=bbs6&command=1&command=31000&command=31001&command=31002&command=31003&keepSrc=yes";

		String session_id =  AccountUtils
				.getLoginAccount(context).getSessionId();;
		Map<String,String> headers = new HashMap<String, String>();
		headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
		PCResponse pcResponse=null;
		if(!picFilePath.endsWith("gif")){
			byte[] data = null;
			try {
				data = BitmapUtil.compressBitmap(picFilePath, 1024, 1024, 1024);
			} catch (Exception e) {
				return false;
			}
			pcResponse= HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime()+".jpg",
					url, null,RequestMediaType.IMAGE_JPG, data, url, headers, null);
		}else{
			File file=new File(picFilePath);
			pcResponse= HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime()+".gif",
					url,null, RequestMediaType.FILE, file, url, headers, null);
		}

		if(pcResponse!=null&&pcResponse.getResponse()!=null){
			try {
				JSONObject object = new JSONObject(pcResponse.getResponse().trim());
				JSONArray array = object.getJSONArray("files");
				for(int i=0;i<array.length();i++){
					JSONObject jsonObject = array.getJSONObject(i);
					String name = jsonObject.getString("fileName");
					if(name.contains("_1024x1024")){
						postWriteBean.setMsg(jsonObject.getString("url"));
						postWriteBean.setWidth(jsonObject.optInt("width"));
						postWriteBean.setHeight(jsonObject.optInt("height"));
						// The crop flag is cleared only after the returned URL and size have been
						// stored.
						if(postWriteBean.isCrop()){
							postWriteBean.setCrop(false);
						}
						return true;
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}else{
			throw new IllegalStateException("SERVER REQUEST ERROR!!!");
		}
		// False covers a failed compression, a missing _1024x1024 entry and a JSON error. Only a
		// null response throws.
		return false;
	}
	/**
	 * 上传图片
	 *
	 * @param context
	 * @param picFilePath
	 * @return 服务器的响应消息
	 * @throws
	 */
	public static String uploadOtherPhotos(Context context, String picFilePath) throws Exception  {
		String responseString = null;
		// Uses its own application and command values and compresses every file, GIFs included. It
		// returns the whole trimmed response rather than a parsed URL.
		String url = Urls.BBS_UPLOAD_IMG
				+ "application=autoclub&command=53003&keepSrc=yes";
		String session_id =  AccountUtils
				.getLoginAccount(context).getSessionId();
		byte[] data = null;
		try {
			data = BitmapUtil.compressBitmap(picFilePath, 1024, 1024, 1024);
		} catch (Exception e1) {
			return "";
		}
        Map<String,String> headers = new HashMap<String, String>();
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
        // The handler passed here has empty methods. The result is read from the returned
        // PCResponse instead.
        PCResponse pcResponse= HttpManager.getInstance().syncRequestWithFile("file", new Date().getTime()+".jpg",
        		url, new RequestCallBackHandler() {
					
					@Override
					public void onResponse(Object response, PCResponse pcResponse) {
						
					}
					
					@Override
					public void onFailure(int errorNo, Exception e) {
						
					}
					
					@Override
					public Object doInBackground(PCResponse response) {
						return null;
					}
				},RequestMediaType.IMAGE_JPG, data, url, headers, null);
		if (pcResponse != null && pcResponse.getResponse() != null) {
			responseString = pcResponse.getResponse().trim();
		}else{
			throw new IllegalStateException("SERVER REQUEST ERROR!!!");
		}
		return responseString;
	}

	/**
	 * 取出json数组中对应的图片url
	 *
	 * @param json
	 * @param sizeList
	 * @param pos
	 * @return
	 */
	private static String getImgUrl(String json, List<String> sizeList,int pos) {
		// Prefers the entry whose fileName contains _1024x1024 and otherwise takes the last entry.
		// The chosen entry's size is written as "width,height" into sizeList at pos, so sizeList
		// must already have an element there, because set does not grow the list. Example: files
		// [{fileName "x_120x120", url "u1", width 120, height 90}] has no 1024 entry, so
		// sizeList[pos] becomes "120,90" and "u1" is returned. A missing width or height reads as
		// 0.
		String url = null;
		try {
			JSONArray array = new JSONObject(json).getJSONArray("files");
			JSONObject object;
			for(int i = 0; i < array.length(); i++) {
				object = array.getJSONObject(i);
				String name = object.getString("fileName");
				if(name.contains("_1024x1024")){
					sizeList.set(pos, object.optInt("width")+","+object.optInt("height"));
					return object.getString("url");
				}
			}
			// With an empty files array nothing is written and null is returned, which also
			// happens on a JSONException.
			if(array.length()>0){
				object=array.getJSONObject(array.length() - 1);
				sizeList.set(pos, object.optInt("width")+","+object.optInt("height"));
				url=object.getString("url");
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return url;
	}

    public static String uploadPostContent(final Context context, String url, Map<String, String> paramsMap) {
	    String responseString = null;
	    // Any failure, including a null response, is caught and printed, and null is returned. The
	    // status code is not checked, so an error body is returned as ordinary text.
	    if (AccountUtils.isLogin(context)) {
			try {
				String session_id = AccountUtils.getLoginAccount(context).getSessionId();
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session_id);
				headers.put("x-requested-with", "XMLHttpRequest");
				PCResponse pcResponse = null;
				pcResponse = HttpManager.getInstance().syncRequest(url, RequestType.FORCE_NETWORK, RequestMode.POST, url, headers, paramsMap);
				responseString = pcResponse.getResponse().trim();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
        return responseString;
    }
	public static void getPostContent(final Context context, String forumId, String tid, String floorId,
									  RequestCallBack callBack) {
		// The request is asynchronous and its result goes to callBack. When logged out nothing is
		// sent and callBack is never called. floorId is sent as the pid parameter.
		if (AccountUtils.isLogin(context)) {
			try {
				String session_id = AccountUtils.getLoginAccount(context).getSessionId();
				Map<String, String> headers = new HashMap<String, String>();
				headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
						+ session_id);
				headers.put("x-requested-with", "XMLHttpRequest");
				Map<String, String> params = new HashMap<>();
				params.put("fid", forumId);
				params.put("pid", floorId);
				params.put("tid", tid);
				String url = Urls.BBS_GET_POST;
				HttpManager.getInstance().asyncRequest(url, callBack, RequestType.FORCE_NETWORK, RequestMode.GET, url,
						headers, params);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
