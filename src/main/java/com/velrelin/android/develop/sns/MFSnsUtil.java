/*
 * Wraps calls to QQ/QZone, Tencent Weibo, Sina Weibo and WeChat: it fetches user info and the QQ
 * openid over HTTP GET, posts text and image shares over HTTP POST, and maps Sina and QQ JSON
 * replies to mf_share_* result keys. Login state lives in the "platforms" SharedPreferences as one
 * JSON string per platform number, which isAuthorized and getOpenUser read and loginOut blanks.
 * Share images are downloaded into the app's private cacheImg directory, and the last url is
 * recorded in the "uploadImage" preferences so callers can check it before downloading again. The
 * Weibo client share needs two calls in order: uploadToSinaAllInOne from an Activity, then
 * doResultIntent with the intent the Weibo app returns.
 */
package com.velrelin.android.develop.sns;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MFSnsUtil {

	private static String TAG = "MFSnsUtil";

	/**
	 * Builds a platform-specific GET query and returns the raw response body, or "" when the
	 * request throws. Platforms 2 and 3 go to the QQ graph endpoint, 1 to Sina (openid is sent as
	 * uid), and 5 to WeChat.
	 */
	public static String getUserInfo(int platform, String access_token,  String openid){
		// The QQ parameters start with "&" because they are appended after "format=json", giving
		// "format=json&oauth_consumer_key=...&access_token=...&openid=...".
		StringBuilder sb = new StringBuilder();
		sb.append("&").append("oauth_consumer_key=").append(MFSnsConfig.CONSUMER_KEY_TECENT);
		sb.append("&").append("access_token=").append(access_token);
		sb.append("&").append("openid=").append(openid);
		
		String url = null;
		String param = null;
		String format = null;
		switch (platform) {
		case 2://user info get
		case 3:
			url = "https://graph.qq.com/user/get_user_info";
			param = sb.toString();
			format = "format=json";
			break;
		case 1://sinaweibo get
			url = "https://api.weibo.com/2/users/show.json";
			StringBuilder sina = new StringBuilder();
			sina.append("access_token=").append(access_token);
			sina.append("&").append("uid=").append(openid);
			
			param = sina.toString();
			// Sina and WeChat need no format prefix, so an empty string keeps format + param equal
			// to the bare query.
			format = "";
			break;
		case 5:
			url = "https://api.weixin.qq.com/sns/userinfo";
			StringBuilder wechat = new StringBuilder();
			wechat.append("access_token=").append(access_token);
			wechat.append("&").append("openid=").append(openid);
			
			param = wechat.toString();
			format = "";
			break;
		default:
			format = null;
			param = null;
			break;
		}

		String result = "";
		try {
			// Any exception from the request is swallowed, so callers cannot tell a network
			// failure from an empty reply.
			result = MFSnsHttpUtil.httpGet(url, format + param);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
		return result;
	}
	/**
	 * Shared between uploadToSinaAllInOne and doResultIntent, and replaced with a new handler on
	 * each call to either.
	 */
	private static WbShareHandler shareHandler ;
    /*****
     * 分享到新浪微博客户端
     * @param context 
     * @param shareContent 微博内容
     * @return
     *
     */
	public static String uploadToSinaAllInOne(Context context , MFSnsShareContent shareContent){
		
		// 1. 初始化微博的分享消息
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        // Each optional field is turned into "" when null, so the text and title never carry the
        // word "null" from string concatenation.
        String hideStr = shareContent.getHideContent() == null ? "" : shareContent.getHideContent()+"";
        String imgUrl = shareContent.getImage() == null ? "" : shareContent.getImage()+"";
        String title = shareContent.getTitle() == null ? "" : shareContent.getTitle()+"";
        String url = shareContent.getUrl() == null ? "" : shareContent.getUrl()+"";


        TextObject textObject = new TextObject();
        textObject.text = shareContent.getContent()+hideStr;
        textObject.title = title;
        textObject.actionUrl = url;
        weiboMessage.textObject = textObject;

        // Always a path, even if no image was ever downloaded; decodeFile then yields null and the
        // share falls back to text only.
        String imgCachPath = getCachUrl( context );

        ImageObject imageObject = new ImageObject();
        Bitmap bitmap = null;

        // An explicit share file takes priority over the cached download from saveImage.
        if(shareContent.getShareImgFile()!=null){
        	bitmap = BitmapFactory.decodeFile(shareContent.getShareImgFile().getAbsolutePath());
        }else if( !TextUtils.isEmpty( imgCachPath ) ){
        	bitmap = BitmapFactory.decodeFile(imgCachPath);
        }

        // 没有可用图片时只分享文字
        if(bitmap != null) {
            // Bitmaps over 512 KB are shrunk by the square root of the size ratio, so the pixel
            // area, and with it the byte count, drops by that ratio. For example, 1000x1000
            // ARGB_8888 is 4,000,000 bytes; the ratio is about 7.63 and its square root about
            // 2.76, giving 362x362, or 524,176 bytes, just under 524,288.
            int bitmapSize = bitmap.getByteCount();

            if(bitmapSize > 512 * 1024){
                double indexSize = Math.sqrt((double) bitmapSize /  (512 * 1024 ));
                int width = (int)(bitmap.getWidth() / indexSize);
                int height = (int)(bitmap.getHeight() / indexSize);
                bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            imageObject.setImageObject(bitmap);

            // The image is attached only when the Weibo app is found, so without the app only the
            // text object is shared.
            if(isWeiboInstall(context)) {
                weiboMessage.imageObject = imageObject;
            }
        }

        // The context must be an Activity, or this cast throws ClassCastException; the result
        // arrives later through doResultIntent, and this method always returns null.
        shareHandler  = new WbShareHandler((Activity) context);
        shareHandler.registerApp();
        shareHandler.shareMessage(weiboMessage, false);

		return null;

	}


    /******
     * 分享回调
     * @param context
     * @param intent
     * @param shareListener
     *
     */
	public static void doResultIntent(final Activity context, Intent intent, final MFSnsShareListener shareListener ){
        // Builds and registers a fresh handler, because the result intent may reach an Activity
        // other than the one that started the share.
        shareHandler  = new WbShareHandler(context);
        shareHandler.registerApp();
        shareHandler.doResultIntent(intent, new WbShareCallback() {
            @Override
            public void onWbShareSuccess() {
                // A successful share fires two callbacks in order: the generic onSucceeded and
                // then the Sina-specific onSinaSucceeded.
                if(shareListener != null){
                    shareListener.onSucceeded(context);
                    shareListener.onSinaSucceeded(context);
                }
            }

            @Override
            public void onWbShareCancel() {
                if(shareListener != null){
                    shareListener.onFailed(context , "cancel");
                }
            }

            @Override
            public void onWbShareFail() {
                // Failure is reported exactly like cancellation, so the listener receives the same
                // "cancel" message for both.
                if(shareListener != null){
                    shareListener.onFailed(context , "cancel");
                }
            }
        });
    }

	/**********
	 * 分享到sina服务器
	 * @param text content
	 * @param consumer_key key
	 * @param token token
	 * @param secret_key key
	 * @return
	 */
	public static String uploadToSina(String text,String consumer_key,String token,String secret_key){
	   // Only the token and the text are sent; the consumer and secret key arguments are not put
	   // into the request.
	   String url="https://api.weibo.com/2/statuses/update.json";
           Map<String ,String > paramsMap=new HashMap<String ,String >();
	   paramsMap.put("access_token",token);
	   paramsMap.put("status",text);
	   HttpManager httpManager=HttpManager.getInstance();
	   String result=httpManager.syncRequest(url,HttpManager.RequestType.FORCE_NETWORK,HttpManager.RequestMode.POST,url,null,paramsMap).getResponse();

	   // The raw reply is turned into an mf_share_* key, so callers receive a result key and not
	   // the server JSON.
	   result= parseSinaResult(result);

	  return result;
	}

	/**
	 * Posts text to Sina Weibo for the signed-in user (openid is not needed by the endpoint).
	 */
	public static String uploadToSina(String text, String token, String openid) {
		// Delegates to the four-argument version; openid is not passed on, and the secret key is
		// null.
		return uploadToSina(text, MFSnsConfig.CONSUMER_KEY_SINA, token, null);
	}

	/**
	 * Posts text to Tencent Weibo (t/add_t) for the signed-in user; returns the server reply.
	 */
	public static String uploadToTecent(String text, String token, String openid) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("oauth_consumer_key", MFSnsConfig.CONSUMER_KEY_TECENT);
		paramsMap.put("access_token", token);
		paramsMap.put("openid", openid);
		paramsMap.put("format", "json");
		paramsMap.put("content", text);
		// Unlike the Sina variants, the raw server reply is returned without being mapped to a
		// result key.
		return HttpManager.getInstance().syncRequest(MFSnsConfig.ADD_URL_TECENT2, HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.POST, MFSnsConfig.ADD_URL_TECENT2, null, paramsMap).getResponse();
	}

	/**
	 * Shares a link to QZone (share/add_share); returns the server reply.
	 */
	public static String addShare(String summary, String token, String openid, String images, String title,
								  String url, String comment) {
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("oauth_consumer_key", MFSnsConfig.CONSUMER_KEY_QZONE);
		paramsMap.put("access_token", token);
		paramsMap.put("openid", openid);
		paramsMap.put("format", "json");
		paramsMap.put("title", title);
		paramsMap.put("url", url);
		paramsMap.put("comment", comment);
		paramsMap.put("summary", summary);
		// The images parameter is sent only when it is non-empty, so a text-only share omits the
		// key entirely.
		if (!TextUtils.isEmpty(images)) {
			paramsMap.put("images", images);
		}
		return HttpManager.getInstance().syncRequest(MFSnsConfig.ADD_SHARE_QZONE, HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.POST, MFSnsConfig.ADD_SHARE_QZONE, null, paramsMap).getResponse();
	}

	/**
	 * Makes the signed-in Sina user follow screenName (friendships/create); returns the server
	 * reply (JSON with the followed user's id, or an error_code).
	 */
	public static String addAttentionSina(String token, String screenName) {
		String url = "https://api.weibo.com/2/friendships/create.json";
		Map<String, String> paramsMap = new HashMap<String, String>();
		paramsMap.put("access_token", token);
		paramsMap.put("screen_name", screenName);
		return HttpManager.getInstance().syncRequest(url, HttpManager.RequestType.FORCE_NETWORK,
				HttpManager.RequestMode.POST, url, null, paramsMap).getResponse();
	}

    /******
     * 分享带图片服务器
     * @param platform qq分享或这sina
     * @param text content
     * @param access_token  token
     * @param openid
     * @param picFile 分享图片local file
     * @return
     *
     */
	public static String uploadWithPic(int platform,String text,String access_token,String openid,File picFile){
		// Only platform 1 (Sina) is handled; any other platform returns "" without making a
		// request.
		String result="";
		if(platform== 1){
		     result= uploadWithPicToSina(text,access_token,openid,picFile);
		}
		return result;
	}

    /******
     * 分享到sina
     * @param text content
     * @param access_token
     * @param openid
     * @param picFile
     * @return
     *
     */
	public static String uploadWithPicToSina(String text,String access_token,String openid,File picFile){
		String url="https://api.weibo.com/2/statuses/share.json";
		Map<String ,String> paramsMap=new HashMap<String ,String >();
		try {
			URLEncoder.encode(access_token,"UTF-8");
            paramsMap.put("access_token",access_token);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		Map<String ,String > headers=new HashMap<String ,String >();
		// Sent as multipart, with the image in the "pic" part named after the local file and the
		// token and status as plain form fields.
		headers.put("Content-Type","multipart/form-data");
		headers.put("User-Agent","Android Multipart HTTP Client 1.0");

		HttpManager httpManager=HttpManager.getInstance();
		try {
			Log.e("snsdebug","encode==="+URLEncoder.encode(text,"UTF-8"));
			paramsMap.put("status",text);
			String response=httpManager.syncRequestWithFile("pic",picFile.getName(),url,null,HttpManager.RequestMediaType.FILE,
					picFile,url,headers,paramsMap).getResponse();
			String result=parseSinaResult(response);
			// Returns an mf_share_* key from parseSinaResult, or "" if UTF-8 encoding of the text
			// throws.
			return result;
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			return "";
		}
	}
	
	/**************
	 * 获取qq分享的openid
	 * @param access_token
	 * @return
	 */
	public static String getUserOpenId(String access_token){
		String data = "access_token=" + access_token;
		
		String json = "";
		
		String url="https://graph.qq.com/oauth2.0/me";
		
		String result="";
		try {
			result=MFSnsHttpUtil.httpGet(url,data);
			// The reply wraps the JSON in extra text, so only the span from the first "{" to the
			// first "}" is parsed. A reply with no braces makes substring throw, which the catch
			// turns into "".
			json=result.substring(result.indexOf("{"),result.indexOf("}")+1);
			JSONObject obj=new JSONObject(json);
			String openId=obj.optString("openid","");
			return openId;
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}

    /*****
     * 用户是否授权用户信息
     * @param context
     * @param platform  qq还是sina
     * @return 是否授权
     */
	public static boolean isAuthorized(Context context,int platform){
    	// Each platform's login JSON is stored under the key "platform" plus its number, for
    	// example "platform1" for Sina.
    	SharedPreferences sp = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
    	String result = sp.getString("platform"+platform, "");
    	
    	// An empty string counts as not logged in; loginOut writes "" instead of removing the key.
    	if(result.equals("")){
    		return false;
    	}
    	
    	MFSnsUser user = parseUser(context, result);
    	long expire = user.getExpire();
		long loginTime = user.getLoginTime();
		// expires_in is read as seconds, and 30 minutes are taken off as a margin before it is
		// converted to milliseconds. For example, expires_in 7200 makes the login expire 5,400,000
		// ms (90 minutes) after login_time.
		if(System.currentTimeMillis()-loginTime > (expire-30*60)*1000){
			return false;
		}
    	
    	return true;
	}

	/****
	 * 获取授权用户信息
	 * @param context
	 * @param platform
	 * @return
	 */
	public static MFSnsUser getOpenUser(Context context,int platform){
		SharedPreferences sp = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
    	String result = sp.getString("platform"+platform, "");

		// Returns null when nothing is stored or the stored string is not valid JSON.
		return parseUser(context, result);

	}
	/******
	 * 用户登出
	 * @param context
	 * @param platform qq还是sina
	 * @return
	 */
	public static boolean loginOut(Context context,int platform){
		SharedPreferences sp = context.getSharedPreferences("platforms", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		// Writes "" rather than removing the key; isAuthorized and parseUser both treat "" as no
		// login.
		editor.putString("platform"+platform,"");
		editor.commit();

		return true;
	}

    /******
     * 解析用户信息
     * @param context
     * @param result 结果json
     * @return
     *
     */
	private static MFSnsUser parseUser(Context context,String result){
		// A null or empty string gives null; otherwise the result is null only if the JSON itself
		// cannot be parsed, since the opt getters never throw.
		if(result == null || "".equals(result)){
			return null;
		}

		MFSnsUser user = null;
		try {
			JSONObject obj = new JSONObject(result);
			user = new MFSnsUser();
			// Missing string fields become "", and missing numbers become 0. A login_time of 0
			// makes isAuthorized treat the login as expired.
			user.setAccessToken(obj.optString("access_token"));
			user.setOpenId(obj.optString("openid"));
			user.setBrief(obj.optString("brief"));
			user.setGender(obj.optString("gender"));
			user.setNickname(obj.optString("nickname"));
			user.setExpire(obj.optLong("expires_in"));
			user.setIcons(new String[]{obj.optString("icon_50"),obj.optString("icon_180")});
			user.setLoginTime(obj.optLong("login_time"));
			if(obj.has("unionid")){
				user.setUnionid(obj.optString("unionid"));
				
				// As a side effect, the WeChat unionid is also copied into separate preferences
				// each time a user containing it is parsed.
				PreferencesUtils.setPreferences(context, "WEIXIN_UNIONID_PRE", "WEIXIN_UNIONID_KEY", obj.optString("unionid"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return user;
	}

    /******
     * 解析新浪分享结果
     * @param result
     * @return
     */
	public static String parseSinaResult(String result){
		// Any reply that is not a JSON object falls through to the generic failure key.
		String res="mf_share_failed";
		try {

			JSONObject object=new JSONObject(result);
			// A reply without error_code counts as success, because the missing code defaults to
			// 0.
			int errorCode = object.optInt("error_code",0);

			/*** 20005:上传图片的类型不符  20006:图片过大
			 * 20012:发送微博内容过长  21316:token被撤销
			 */
			switch (errorCode){
				case 0:
					res = "mf_share_success";
					break;
				case 400:
					res="mf_share_repeat";
					break;
				case 500:
				    res="mf_share_net_error";
					break;
				case 10023:
					res="mf_share_out_send_limit";
					break;
				case 20005:
					res="mf_share_image_type_error";
					break;
				case 20006:
					res="mf_share_image_too_large";
					break;
				case 20012:
					res="mf_share_text_too_large";
					break;
				case 21316:
					res="mf_share_token_invalid";
					break;
				default:
					res="mf_share_failed";
					break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			res="mf_share_failed";
		}
		return res;
	}

    /*****
     * 解析腾讯分享结果
     * @param result
     * @return
     */
	private static String parseQQResult(String result){
		// Starts as "", which is what is returned for ret 4 with an errcode other than 0, 8 or 10.
		String res="";
		try {
			JSONObject object=new JSONObject(result);
			int errorCode = object.optInt("error_code",0);
			// Any non-zero top-level error_code is reported as a network error before ret is
			// looked at.
			if(errorCode != 0){
				return "mf_share_net_error";
			}
			// A missing ret or errcode defaults to -1, so a reply without ret maps to
			// mf_share_failed.
			int ret = object.optInt("ret",-1);
			int errcode = object.optInt("errcode",-1);
			
			switch (ret) {
			case 0://ret为0就认为调用成功了
				res = "mf_share_success"; 
				break;
			case 3:
				res = "mf_share_token_invalid";
				break;
			case 4:
				
				if(errcode == 0){
					res = "mf_share_success";
				}else if(errcode == 8){
					res = "mf_share_text_too_large";
				}else if(errcode == 10){
					res = "mf_share_out_send_limit";
				}
				
				break;
			default:
				res = "mf_share_failed";
				break;
			}
		} catch (JSONException e) {
			res = "mf_share_failed";
			e.printStackTrace();
		}
		
		return res;
	}
	
	/**
	 * Chunk size in bytes for copying downloads to the cache files.
	 */
	public static final int BUFFER = 1024;
	/**
     * 分享图片使用
     */
    public static File saveImage(Context context,String url){

    	// Returns null for an empty url; in every other case it returns the cache file, even when
    	// the download failed and the file is missing or partial.
    	if(TextUtils.isEmpty(url))
    		return null;

        OutputStream output = null;
        InputStream in = null;
        try {
        	in = HttpManager.getInstance().syncRequestForInputStream(url,HttpManager.RequestMode.GET,url,null,null).getInputStream();

        	File dir = context.getDir("cacheImg", 0);
        	final String fileName = "shareImg.cache";
        	File file = new File(dir.getAbsolutePath(), fileName);
        	
        	output = new FileOutputStream(file);
        	
            byte data[] = new byte[BUFFER];
            // The url is recorded before the copy starts and is reset to "" if anything throws, so
            // getCach matches only after a download that did not fail.
            setCach(context,url);
            for (;;) {
                int count = in.read(data);
                if (count <= 0)
                    break;
                output.write(data, 0, count);
                output.flush();
            }
        } catch (Exception e) {
        	setCach(context,"");
            e.printStackTrace();
        } finally {
            try {
            	
            	if(output != null)
					output.close();
            	
            	if(in != null)
            		in.close();
            	
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
		File dir = context.getDir("cacheImg", 0);
		final String fileName = "shareImg.cache";
        // Rebuilds the same path, because the file variable inside the try block is out of scope
        // here.
        return new File(dir.getAbsolutePath(), fileName);
    }

	/**
	 * Reads len bytes from offset, and a len of -1 means the whole file. Returns null for a null
	 * path, a missing file, a negative offset, a non-positive length, or a range past the end; for
	 * example, offset 90 with len 20 on a 100-byte file gives 110 > 100, so null.
	 */
	public static byte[] readFromFile(String filePath, int offset, int len) {
		if (filePath == null) {
			return null;
		}

		File file = new File(filePath);
		if (!file.exists()) {
			Log.i(TAG, "readFromFile: file not found");
			return null;
		}

		if (len == -1) {
			len = (int) file.length();
		}

		{
			Log.d(TAG, "readFromFile : offset = " + offset + " len = " + len + " offset + len = " + (offset + len));
		}

		if (offset < 0) {
			Log.e(TAG, "readFromFile invalid offset:" + offset);
			return null;
		}
		if (len <= 0) {
			Log.e(TAG, "readFromFile invalid len:" + len);
			return null;
		}
		if (offset + len > (int) file.length()) {
			Log.e(TAG, "readFromFile invalid file len:" + file.length());
			return null;
		}

		byte[] b = null;
		RandomAccessFile in = null;
		try {
			in = new RandomAccessFile(filePath, "r");
			// The array is exactly len bytes, and readFully fills it completely or throws.
			b = new byte[len]; // 创建合适文件大小的数组
			in.seek(offset);
			in.readFully(b); // 读取文件中的内容到b[]数组
		} catch (Exception e) {
			Log.e(TAG, "readFromFile : errMsg = " + e.getMessage());
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return b;
	}

	/**********
	 * 保存授权分享平台
	 * @param context
	 * @param platform
	 * @param platform_indentity
	 */
	public static void savePlatformSelected(Context context, final int platform,
											String platform_indentity){
		SharedPreferences sp=context.getSharedPreferences("platform_state", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor=sp.edit();
		// Kept in "platform_state", a separate preferences file from the login data under
		// "platforms".
		editor.putString("platform_state"+platform,platform_indentity);
		editor.commit();
	}

    /**********
     *
     * @param str  string to count
     * @return new count length
     */
	public static int lengthOfQuanJiao(String str) {
		if(str == null)
			return 0;
	    float sum = 0;  
	    StringBuffer sb = new StringBuffer(str);  
	    for (int i = 0; i < sb.length(); i++) {  
	        // Splits by UTF-16 unit, so each half of a surrogate pair is measured separately.
	        String item = str.substring(i, i + 1);  
	        try {  
	            item = new String(item.getBytes("utf8"));  
	        } catch (Exception e) {  
	  
	        }  
	  
	        // The byte count uses the default charset, and any character taking more than one byte
	        // counts as full width.
	        if (item.getBytes().length > 1) {  
	            sum += 1;  
	        } else {  
	            sum += 0.5;  
	        }  
	    }  
	    return Math.round(sum);  
	}


    /*****
     * 判断缓存图片是否存在
     */
    public static  boolean getCach(Context context,String url){
		// True only when url equals the last url saveImage recorded; after a failed download the
		// stored value is "", which no real url matches.
		SharedPreferences sp = context.getSharedPreferences("uploadImage", 0);
		String imageUrl = sp.getString("imageUrl","");
		if(url.equals(imageUrl)){
			return true;
		}
    	return false;
    }

    public static void setCach(Context context,String imageUrl){
		SharedPreferences sp = context.getSharedPreferences("uploadImage", 0);
		SharedPreferences.Editor editor = sp.edit();
		editor.putString("imageUrl",imageUrl);
		editor.commit();
    }

    public static String getCachUrl(Context context){

        // Same directory and file name that saveImage writes to, so this path points at the last
        // downloaded share image.
        return context.getDir("cacheImg", 0).getAbsolutePath().toString()+"/shareImg.cache";
    }


    /**
     * Downloads the WeChat mini program cover to its own cache file (next to the share image
     * cache) and records its url, so getCacheForMini can tell it is there.
     */
    public static File saveImageForMiniProgram(Context context, String url) {
        // Uses a different file and preferences key from saveImage, so the mini program cover and
        // the share image do not overwrite each other.
        File file = new File(getCacheUrlForMini(context));
        if (TextUtils.isEmpty(url)) {
            // An empty url returns the cache file without downloading, so whatever cover was
            // cached earlier is kept.
            return file;
        }
        OutputStream output = null;
        InputStream in = null;
        SharedPreferences sp = context.getSharedPreferences("uploadImage", 0);
        try {
            in = HttpManager.getInstance().syncRequestForInputStream(url, HttpManager.RequestMode.GET, url, null, null).getInputStream();
            output = new FileOutputStream(file);
            byte data[] = new byte[BUFFER];
            int count;
            while ((count = in.read(data)) > 0) {
                output.write(data, 0, count);
            }
            output.flush();
            // Unlike saveImage, the url is recorded only after the whole stream has been copied.
            sp.edit().putString("miniImageUrl", url).commit();
        } catch (Exception e) {
            sp.edit().putString("miniImageUrl", "").commit();
            e.printStackTrace();
        } finally {
            try {
                if (output != null)
                    output.close();
                if (in != null)
                    in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /** True when the mini program cover of url was downloaded last. */
    public static boolean getCacheForMini(Context context, String url) {
        SharedPreferences sp = context.getSharedPreferences("uploadImage", 0);
        // Null-safe: a null url returns false instead of throwing.
        return url != null && url.equals(sp.getString("miniImageUrl", ""));
    }

    /** Path of the mini program cover cache file. */
    public static String getCacheUrlForMini(Context context) {
        return context.getDir("cacheImg", 0).getAbsolutePath() + "/shareImgMini.cache";
    }

    /******
     * 是否安装微博新浪客户端
     * @param context
     * @return
     *
     */
    public static boolean isWeiboInstall(Context context){

		// Scans every installed package for the Weibo client's package name and stops at the first
		// match.
		List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
		boolean isWeiboInstalled = false;
		if (packageInfos != null) {
			for (int i = 0; i < packageInfos.size(); i++) {
				String packageName = packageInfos.get(i).packageName;
				if (packageName.equals("com.sina.weibo")) {
					isWeiboInstalled = true;
					break;
				}
			}
		}

    	return isWeiboInstalled;
	}

}
