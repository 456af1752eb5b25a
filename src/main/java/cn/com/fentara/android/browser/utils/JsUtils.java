package cn.com.fentara.android.browser.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.AppHttpHost;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.browser.model.CommentTemplet;
import cn.com.fentara.android.common.config.Urls;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public class JsUtils {

	private static final String SP_NAME = "js";
	private static final String JS_VERSION_KEY = "version";
	private static final String JS_PATH_KEY = "path";

	public static String PATH = "";
	public static String mDir = "";
	private static String mFileName = "";
	private static int version;

	public static void init(Context context, String fileName, int version) {
		init(context, fileName, "", version);
	}

	public static void init(Context context, String fileName, String path, int version) {

		if (context == null) {
			return;
		}

		// A null or empty path falls back to the app's internal files directory; for example, path
		// "/sdcard/x" gives mDir "/sdcard/x/html/".
		if (path == null || path.isEmpty()) {
			mDir = context.getFilesDir().getPath().toString() + "/html/";
		} else {
			mDir = path + "/html/";
		}

		// A null or empty fileName keeps whatever mFileName already holds.
		if (fileName != null && !fileName.isEmpty()) {
			mFileName = fileName;
		}
		String finalPath = "file://";
		PATH = finalPath + (getPath(context).equals("") ? mDir : getPath(context));
		JsUtils.version = version;
		// The bundled template is unpacked only when mDir does not exist, so a template that is
		// already there, downloaded or not, is kept across launches.
		initTemplet(context, JsUtils.version);
	}

	private static void initTemplet(Context mContext, int version) {
		File newDir = new File(mDir);
		// 如果当前文件夹不存在
		if (!newDir.exists()) {
			InputStream in = null;
			OutputStream out = null;
			try {
				newDir.mkdirs();
				File zipFile = new File(newDir, mFileName);
				// The zip is copied out of assets under the same name into mDir, then extracted
				// next to itself.
				zipFile.createNewFile();
				in = mContext.getAssets().open(mFileName);
				out = new FileOutputStream(zipFile);
				// copy returns -1 on a read or write error; a zero-byte copy still counts as
				// success.
				if (copy(in, out) < 0) {
					throw new IOException("copy failed");
				}
				UnZipUtils.unZipFiles(zipFile, mDir);
				// The version is saved only after unzip returns, so a failure leaves the stored
				// version unchanged.
				saveVerstion(mContext, version);
			} catch (IOException e) {
				e.printStackTrace();
				// Removing the whole directory on failure makes the next init retry, because
				// directory existence is the only check.
				deleteFiles(newDir);
			} catch (Exception e) {
				e.printStackTrace();
				deleteFiles(newDir);
			} finally {
				try {
					if (in != null) {
						in.close();
					}

					if (out != null) {
						out.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 将数据从输入流拷贝到输出流，并返回长度
	 */
	private static int copy(InputStream in, OutputStream out) {
		// Returns the total bytes copied, or -1 if an IOException occurs; it closes both streams
		// itself in every case.
		byte[] buffer = new byte[8 * 1024];
		int count = 0;
		int n = 0;
		BufferedInputStream bis = new BufferedInputStream(in);
		BufferedOutputStream bos = new BufferedOutputStream(out);
		try {
			while ((n = bis.read(buffer)) != -1) {
				bos.write(buffer, 0, n);
				count += n;
			}
			bos.flush();
		} catch (IOException e) {
			e.printStackTrace();
			count = -1;
		} finally {
			try {
				bis.close();
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return count;
	}

	/**
	 * Depth-first: children are removed before their parent because File.delete does not remove a
	 * non-empty directory.
	 */
	private static void deleteFiles(File file) {
		File[] children = file.listFiles();
		if (children != null) {
			for (File child : children) {
				deleteFiles(child);
			}
		}
		file.delete();
	}

	public static boolean checkUpdate(Context context, int version) {
		// 更新逻辑
		if (version > 0) {

			// The stored version defaults to -1, so version 3 with nothing saved returns true; a
			// version of 0 or less always returns false.
			if (version > getVerstion(context)) {
				return true;
			}
		}
		return false;
	}

	/** 是否正在下载js模板,避免重复下载 */
	private static boolean isLoading;

	public static void downLoadTemplet(final Context context) {
		if (isLoading) {
			return;
		}
		// isLoading is set back to false on every exit: empty response, parse error, no update
		// needed, request failure, and the download thread's finally block.
		isLoading = true;
		final String url = Urls.ARTICLE_UPDATE;
		HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}

			@Override
			public void onResponse(Object result, HttpManager.PCResponse responses) {
				String jsonStr = responses.getResponse();
				if (!TextUtils.isEmpty(jsonStr)) {
					try {
						JSONObject jsonObject = new JSONObject(jsonStr);
						CommentTemplet templet = CommentTemplet.parse(jsonObject);
						// The comparison is by string, so any difference from the stored number,
						// even a lower one, starts a download; remote "12" against stored 12
						// matches and does nothing.
						if (!TextUtils.isEmpty(templet.getResVer()) && !templet.getResVer().equals((getVerstion(context)) + "") && !TextUtils.isEmpty(templet.getUrl())) {
							downLoadtempletFile(context, templet);
						} else {
							isLoading = false;
						}
					} catch (JSONException e) {
						isLoading = false;
					}
				} else {
					isLoading = false;
				}
			}

			@Override
			public void onFailure(int statusCode, Exception e) {
				isLoading = false;
			}
		}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, null, null);
	}

	public static void downLoadtempletFile(final Context context, final CommentTemplet templet) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				InputStream in = null;
				int count = 0;
				FileOutputStream out = null;
				boolean deleted = false;
				try {
					String urlString = templet.getUrl();
					// 模板是https 强制使用https
					if (templet.getUrl().startsWith("http://") && templet.getUrl().contains(".vendor.example") && !templet.getUrl().contains("nohttps=1")) {
						urlString = urlString.replace("http://", "https://");
					}

					URL url = new URL(AppHttpHost.rewrite(urlString));
					URLConnection urlc = url.openConnection();
					// getContentLength gives -1 when the length is unknown, and that case is later
					// treated as an incomplete download.
					int length = urlc.getContentLength();
					// If mDir is unset or the directory is missing, nothing is downloaded;
					// isLoading is still cleared in finally.
					if (mDir != null && !mDir.isEmpty()) {
						File directory = new File(mDir);
						// 如果模板文件夹存在，那么先删除
						if (directory.exists()) {
							// 删除旧模板
							FileUtils.deleteDirectory(directory, false);
							// Records that the old template is gone, so the catch block knows it
							// must restore the assets copy.
							deleted = true;
							// 开始下载新模板 mDir路径下
							final File zipFile = new File(mDir, mFileName);
							out = new FileOutputStream(zipFile);
							in = urlc.getInputStream();
							count = copy(in, out);

							// 下载成功之后解压
							if (length != -1 && count == length) {
								UnZipUtils.unZipFiles(zipFile, mDir);
								saveVerstion(context, Integer.parseInt(templet.getResVer()));
							} else {
								// Short download: the directory is wiped again and the bundled zip
								// and the version from init are put back.
								FileUtils.deleteDirectory(directory, false);
								// 下载不完整，恢复assets中的模板
								final File zipAssetsFile = new File(mDir, mFileName);
								copy(context.getAssets().open(mFileName), new FileOutputStream(zipAssetsFile));
								UnZipUtils.unZipFiles(zipAssetsFile, mDir);
								saveVerstion(context, version);
							}
						}
					}

				} catch (Exception e1) {
					e1.printStackTrace();
					if (deleted) {
						try {
							// 恢复assets中的模板
							FileUtils.deleteDirectory(new File(mDir), false);
							final File zipAssetsFile = new File(mDir, mFileName);
							copy(context.getAssets().open(mFileName), new FileOutputStream(zipAssetsFile));
							UnZipUtils.unZipFiles(zipAssetsFile, mDir);
							saveVerstion(context, version);
						} catch (Exception e2) {
							e2.printStackTrace();
						}
					}
				} finally {
					// Cleared here whichever branch ran, so a later downLoadTemplet call can start
					// again.
					isLoading = false;
					try {
						if (out != null) {
							out.close();
						}

						if (in != null) {
							in.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}).start();

	}

	public abstract static class JsonHttpHandler {

		public void onFailure(Context ctx, Throwable e, String errorResponse) {
		}

		public abstract void onSuccess(int statusCode, JSONObject response);
	}

	// 获取保存的版本号
	public static int getVerstion(Context context) {
		SharedPreferences sharedPre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		// Returns -1 when no version has been saved.
		return sharedPre.getInt(JS_VERSION_KEY, -1);
	}

	// 保存版本号
	public static void saveVerstion(Context context, int id) {
		SharedPreferences sharedPre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPre.edit();
		editor.putInt(JS_VERSION_KEY, id);
		// commit writes synchronously, so the value is stored before this method returns.
		editor.commit();
	}

	// 取得保存的模板文件路径
	public static String getPath(Context context) {
		SharedPreferences sharedPre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		return sharedPre.getString(JS_PATH_KEY, "");
	}

	// 存模板文件路径
	private static void savePath(Context context, String path) {
		SharedPreferences sharedPre = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPre.edit();
		editor.putString(JS_PATH_KEY, path);
		editor.commit();
	}

}
