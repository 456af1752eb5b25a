/*
 * Loads the URL configuration map into Config at startup. It first tries a JSON file app.config in
 * the app's private files directory, then the bundled asset app.config, then a remote fetch. When
 * a Context is given, it then registers a callback so that JSON delivered by MFConfigService
 * overwrites the private file, and requests a remote update. innerJsonFile is shared static state:
 * getUrlCfgFromAppInnerFile sets it and the callback writes to it.
 */
package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.util.Log;

import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.common.android.utils.FileUtils;

import com.velrelin.android.basic.config.MFConfigListener;
import com.velrelin.android.basic.config.MFConfigService;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateOnlineCfg {
	
	/**
	 * Reassigned on each load; the onReceive callback writes only to this file.
	 */
	private static File innerJsonFile;
	/**
	 * Returns true only when the file exists, is non-empty and parses as JSON. On first run the
	 * file is created empty and false is returned, so loading falls back to assets. That empty
	 * file also lets the callback's exists() check pass later.
	 */
	private static boolean getUrlCfgFromAppInnerFile(Context context) {
		boolean isGot = false;
		String path = context.getFilesDir().getPath().toString() + "/app.config";
		innerJsonFile = new File(path);
		if (!innerJsonFile.exists()) {
			try {
				innerJsonFile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			FileInputStream fis = null;
			try {
				fis = new FileInputStream(innerJsonFile);
				if (fis != null) {
					String urlJsonStr = FileUtils.readTextInputStream(fis);
					if (urlJsonStr.equals("")) {
						return isGot;
					}
					Map<String, String> urls = jsonToMap(urlJsonStr);
					if (urls == null) {
						return isGot;
					}
					Config.setUrlConfigMap(urls);
				}
				isGot = true;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fis != null) {
					try {
						fis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		return isGot;
	}
	
	private static void getUrlCfgsFromAssets(Context context) {
		InputStream is = null;
		try {
//			第一步从assets文件夹中获取全局配置文件中的地址配置信息
			is = context.getAssets().open("app.config");
			if (is != null) {
				String urlJsonStr = FileUtils.readTextInputStream(is);
				Map<String, String> urls = jsonToMap(urlJsonStr);
				Config.setUrlConfigMap(urls);
			}
		} catch (Exception e) {
			e.printStackTrace();
//			当第一步无法从assets文件夹中获取到内容的时候, 从远程服务器上下载配置文件
			updateConfig(context);
			
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * A null context is only logged, and nothing is loaded or requested.
	 */
	public static void updateAppCfg(Context context) {
		if (context == null) {
			Log.e("UpdateOnlineCfg","传进来的Context对象为空");
		} else {
			if (!getUrlCfgFromAppInnerFile(context)) {
				getUrlCfgsFromAssets(context);
			} 
			// Runs whether or not the local load succeeded. If the asset step already failed,
			// updateConfig is requested a second time.
			updateAppInnerFile(context);
		}
		
	}
	
	@SuppressWarnings("unchecked")
	private static Map<String, String> jsonToMap(String jsonStr){
		Map<String, String> urls = null;
		if (jsonStr != null && !jsonStr.equals("")) {
			JSONObject jsonObject = null;
			try {
				jsonObject = new JSONObject(jsonStr);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (jsonObject != null) {
				urls = new HashMap<String, String>();
				String key = null;
				String value = null;
				Iterator<String> iter = jsonObject.keys();
				while (iter.hasNext()) {
					key = iter.next();
					value = jsonObject.optString(key);
					if (key != null && value != null) {
						urls.put(key, value);
					}
				}
			}
		}
		return urls;
	}
	
	/**
	 * 将数据存储至本地
	 * 
	 * @param context
	 * @param data
	 * @param filename
	 * @throws IOException
	 */
	private static void saveToLocal(Context context, String data, String filename) throws IOException {
		// Overwrites the named file in the private files directory with UTF-8 bytes. With null
		// data the file is created but left unchanged.
		if (context == null) {
			return;
		}
		File file = new File(context.getFilesDir().getPath().toString() + File.separator + filename);
		if (!file.exists()) {
			file.createNewFile();
		}
		if (data != null) {
			FileOutputStream fos = new FileOutputStream(file, false);
			byte[] bytes = new StringBuffer().append(data.toString()).toString().getBytes("UTF-8");
			fos.write(bytes);
			fos.close();
		}
	}
	
	/**
	 * 实时更新APP本地的配置文件
	 * @param context
	 */
	private static void updateAppInnerFile(Context context){
		// Replaces any callback set earlier on the singleton. Writes happen only when the file
		// exists, which the load step guarantees by creating it.
		MFConfigService.getInstance().setOnReceiveJSON(new MFConfigService.OnReceiveJson() {
					@Override
					public void onReceive(String jsonResult) {
						try {
							if (innerJsonFile != null && innerJsonFile.exists() && jsonResult != null) {
								FileUtils.writeTextFile(innerJsonFile, jsonResult);
							}
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				});
		updateConfig(context);
	}
	
	/**
	 * 从远程服务器端更新app的配置信息,获取服务器配置文件中的地址
	 * @param context
	 */
	private static void updateConfig(Context context){
		// A received map replaces the whole Config URL map. Failure and change notifications are
		// ignored, so the previously loaded map stays in effect.
		MFConfigService.getInstance().updateConfig(context, new MFConfigListener() {
			
			@Override
			public void onReceived(Context context, Map<String, String> map) {
				Config.setUrlConfigMap(map);
			}
			
			@Override
			public void onFailed(Context context) { }
			
			@Override
			public void onChanged(Context context, Map<String, String> map) { }
		});
		
	}
	
}
