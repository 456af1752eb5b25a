/*
 * Downloads the home-page offline content in one session and reports progress to the user. The
 * constructor posts notification 0 and builds the item list from every channel; download() then
 * walks that list, fetching each preview image into the HTTP cache, each article or post as a zip,
 * and each photo set as separate image files. Zips are queued in unzipList and unpacked one at a
 * time by a background thread while later items keep downloading. Progress goes to the shared
 * notification and to broadcasts on "offline_progress_action", and a poller thread re-reads
 * network state every five seconds while switcher is true. The static cancel flag, raised by
 * cancel(), ends the session after the current item.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import cn.com.pc.framwork.utils.ZipUtils;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.framework.http.client.HttpClient;
import cn.com.fentara.common.android.utils.Logs;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * One instance serves one session: the list from preArticleList() is the input to download(), and
 * clear() later compares the extracted folders against that same list.
 */
public class OfflineDownload {
	private File downloadFile;
	/**
	 * Filled by preArticleList(). If fetching fails partway, it keeps the items gathered before
	 * the failure.
	 */
	private List<OfflineZip> downloadList;
	//等待解压的文件集合
	private List<Long> unzipList;
	/**
	 * Zero means no network. The poller thread refreshes it, and the byte loop in download(String,
	 * File, boolean) reads it without querying again.
	 */
	private int currentNetworkState = 0;
	/**
	 * Set to false by the byte loop when the network drops, which also ends the item loop in
	 * download() and picks the failure message.
	 */
	private boolean currentDownloadState = true;
	/**
	 * Static so cancel() can stop a running session without the instance. notify() posts nothing
	 * while it is set.
	 */
	public static boolean cancel = false;
	private Thread unzipThread;
	public static NotificationManager downloadNotificationManager;
	public static NotificationCompat.Builder downloadNotification;
	private Intent downloadContentIntent;
	private PendingIntent downloadPendingIntent;
	/**
	 * Last percentage reached, kept static so other classes can read it. It is 100 once download()
	 * has finished.
	 */
	public static int progress;
	/**
	 * True from preArticleList() until the session ends. The network poller runs only while it is
	 * true, and clear() stops its sweep when it turns true again.
	 */
	public static boolean switcher = false;
	private static final int BUFFER = 8192;
	public final String notificationTitle = "离线下载";
	public final String offlineTitle = "正在下载首页内容";
	private static int iconID = 0;
	private Context context;
	// 新增离线下载篇数
	private int newDownloadCount = 0;
	// 新增离线下载文章页数
	private int newDownloadArticle = 0;
	// 新增离线下载帖子页数
	private int newDownloadPosts = 0;
	// 新增离线下载图集页数
	private int newDownloadPhotos = 0;
	/**
	 * Reused for every progress broadcast: 0 to 100 normally, -1 when there is nothing to
	 * download.
	 */
	private Intent progressIntent;

	/**
	 * Starting the constructor resets progress and cancel and immediately fetches the item list,
	 * so download() can run straight after.
	 */
	public OfflineDownload(Context context) {
		this.context = context.getApplicationContext();
		OfflineDownload.progress = 0;
		progressIntent = new Intent();
		progressIntent.setAction("offline_progress_action");
		currentNetworkState = NetworkUtils.getNetworkState(this.context);
		downloadNotificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new NotificationCompat.Builder(context);
		downloadContentIntent = new Intent(context, OfflineActivity.class);
		downloadPendingIntent = PendingIntent.getActivity(this.context,
				0, downloadContentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		iconID = R.drawable.app_icon;
		downloadNotification.setSmallIcon(iconID).setContentTitle(notificationTitle).setContentIntent(downloadPendingIntent)
		.setAutoCancel(true).setTicker("开始下载最新资讯").setProgress(100, 0, false).setContentText("下载进度").build();
		// Notification id 0 is shared by notify() and cancel(), so every later update replaces
		// this one.
		downloadNotificationManager.notify(0, downloadNotification.build());
		cancel = false;
		preArticleList();
	}
	/**
	 * 离线下载选取项的入口函数
	 */
	public void preArticleList() {
		switcher = true;
		notify(notificationTitle, "准备中", 0);
		downloadList = new ArrayList<OfflineZip>();
		try {
			List<Long> channels = OfflineApiService.getChannels();
			for (Long ids : channels) {
				List<OfflineZip> channelArticleDownList = OfflineApiService.getArticleList(ids);
				if(channelArticleDownList != null && channelArticleDownList.size() > 0)
				    downloadList.addAll(channelArticleDownList);
			}
		} catch (Exception e) {
			// With progress 100, notify() hides the bar and leaves only the failure text.
			notify(notificationTitle, "获取离线内容列表失败", 100, 1);
			e.printStackTrace();
			switcher = false;
		}
	}

	/**
	 * Whether download() returns or throws, switcher is cleared in the finally block so the poller
	 * thread stops.
	 */
	public void starOfflineDownload(Context context) {
		try {
			download();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			switcher = false;
		}
	}

	/**
	 * Synchronized on the instance, so a second call waits for the first session to finish. The
	 * per-file download it calls takes the same monitor again, which is allowed because the lock
	 * is reentrant.
	 */
	public synchronized void download() {
		if (downloadList == null || downloadList.size() == 0) {
			notify(notificationTitle, "没有离线内容可下载.", 100, 1);
			progressIntent.putExtra("progress", -1);
			context.sendBroadcast(progressIntent);
			return;
		} else {
			notify(offlineTitle, "准备中", 0);
		}
		// This must run after switcher is set, or the poller exits at once. It ends when switcher
		// is cleared at the end of this method.
		dynamicCheckNetworkd();
		int size = downloadList.size();
		long start = System.currentTimeMillis();
		notify(offlineTitle + "(0/" + size + ")", "下载进度 : " + 0 + "%", 0);
		// The unzip thread reads this list concurrently and removes each entry once it has been
		// extracted.
		unzipList = new ArrayList<Long>();
		//下载离线文章内容
		for (int i = 0; i < size; i++) {
			if (!currentDownloadState) {
				break;
			}
			try {
				// 设定缓存策略为：有网时网络获取，缓存周期为14天
				if (downloadList.get(i).getImage() != null && !"".equals(downloadList.get(i).getImage())) {
					CacheParams cp = new CacheParams(2, 1209600, false);
					HttpClient.getHttpClientInstance().downloadWithCache(downloadList.get(i).getImage(), cp, null);
					// 下载与焦点图重复的文章预览图
					String extraImage = downloadList.get(i).getExtraImage();
					if (extraImage != null && !"".equals(extraImage)) {
						Logs.i("jy", "下载与焦点图重复的文章预览图 Url = " + downloadList.get(i).getExtraImage());
						HttpClient.getHttpClientInstance().downloadWithCache(extraImage, cp, null);
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				Logs.e("jy", "下载缩略图缓存失败");
			}
			try {
				// 判断文章离线文件是否已经存在
				File zipFile = new File(CacheManager.offlineUnZip + File.separator + downloadList.get(i).getId() + File.separator + "meta.json");
				// Photo sets are always fetched item by item, because downloadPhotos skips files
				// that already exist. Other types are skipped entirely once their meta.json has
				// been extracted.
				if(downloadList.get(i).getType() == OfflineZip.TYPE_PHOTOS){
					downloadPhotos(downloadList.get(i).getId());
				}else if (!zipFile.exists()) {
					// 创建用于保存离线下载文件的文件对象
					downloadFile = new File(CacheManager.offlineZip + File.separator + downloadList.get(i).getId() + ".zip");
					// 离线文章文件下载
					download(downloadList.get(i).getUrl(), downloadFile, false);
					unzipList.add(downloadList.get(i).getId());
					// Passing the thread field lets syncUnZip start a new worker only when none is
					// alive, so ids are extracted in the order they were queued.
					if (!cancel)
						syncUnZip(unzipThread);//保证解压文件顺序
					CountNewDownload(downloadList.get(i).getType());
				}
			} catch (Exception e) {
				Logs.i("TAG", "下载异常");
				e.printStackTrace();
			}
			if (cancel)
				break;
			// The value is 8 ms. Example: with size 10, after item index 3 the text reads (3/10)
			// and the bar shows 3*100/10 = 30.
			if(System.currentTimeMillis() - start > 8){	//限制通知发送频率
				progress = i * 100 / size;
				notify(offlineTitle + "(" + i + "/" + size + ")", "下载进度 : " + (i * 100 / size) + "%", (i * 100 / size));
				start = System.currentTimeMillis();
			}
			// This uses the index before the item is counted, so the last item broadcasts
			// (size-1)*100/size. The final 100 is sent after the loop.
			progressIntent.putExtra("progress", i * 100 / size);
			context.sendBroadcast(progressIntent);
		}
		progress = 100;
		if (!cancel) {
			if (!currentDownloadState) {
				notify(notificationTitle, "网络不给力,离线下载失败.", 100, 1);
			} else {
				Mofang.onEvent(context, "离线下载统计", "完成");
				if (newDownloadCount <= 0)
					notify(notificationTitle, "离线下载已经是最新.", 100, 1);
				else
					notify(notificationTitle, "离线下载成功,共下载了" + newDownloadCount + "篇首页内容", 100, 1);
			}
		}
		Logs.i("TAG", "共更新了" + newDownloadArticle + "篇文章" + newDownloadPosts + "条帖子" + newDownloadPhotos + "个图集.");
		if (!cancel) {
			progressIntent.putExtra("progress", 100);
			context.sendBroadcast(progressIntent);
		}
		// Clearing switcher here also stops the network poller. The cleanup in clear() then runs
		// on its own thread.
		switcher = false;
		cancel = false;
		clear();
	}
	
	/**
	 * 下载离线文章图集
	 */
	private void downloadPhotos(long id){
		// Each image goes to <offlineUnZip>/<id>/<url without scheme>.cache. The whole set counts
		// once as a new download if at least one image was fetched.
		PhotosItem photosItem = OfflineApiService.getPhotoList(id);
		ArrayList<PhotosItem.PhotosItemA> photosItemAList = photosItem.getPhotosItemAList();
		int downloadNum = 0; //新下载的图片数
		if(photosItemAList != null){
			for(PhotosItem.PhotosItemA photosItemA : photosItemAList){
				// 下载离线图集大图
				String path = CacheManager.offlineUnZip + File.separator + id;
				File baseDir = new File(path);
				// Example: for a url whose host and path are host/a/b.jpg, the file is
				// <offlineUnZip>/<id>/host/a/b.jpg.cache, and its parent folder host/a is created.
				String url = photosItemA.getUrl().replace("http://", "").replace("https://", "");
				path += File.separator + url + ".cache";
				File parent = new File(path.substring(0, path.lastIndexOf("/")));
				// This keeps the write inside the set's folder. A url path that resolves outside
				// it, for example through ".." segments, is skipped.
				if (isWithin(baseDir, new File(path))) {
					if (!parent.exists()) {
						parent.mkdirs();
					}
					try{
						//如果图片文件不存在或者文件不可读，就下载，否则不下载
						File photoFile = new File(path);
						Logs.i("TAG", "path=" + path + "---exists=" + photoFile.exists() + "---isfile" + photoFile.isFile());
						if(!photoFile.exists() || !photoFile.isFile()){
							download(photosItemA.getUrl(), new File(path), false);
							downloadNum++;
						}
					}catch(Exception e){
						Logs.e("TAG", "离线图片下载失败" + e.toString());
						e.printStackTrace();
					}
				}
				// 下载离线图集小图
				String thumbSrc = photosItemA.getThumb();
				url = thumbSrc.replace("http://", "").replace("https://", "");
				// An empty thumb falls back to getThumbUrl().
				if(url == null || "".equals(url)){
					thumbSrc = photosItemA.getThumbUrl();
					url = thumbSrc.replace("http://", "").replace("https://", "");
				}
				path = CacheManager.offlineUnZip + File.separator + id + File.separator + url + ".cache";
				parent = new File(path.substring(0, path.lastIndexOf("/")));
				if (isWithin(baseDir, new File(path))) {
					if (!parent.exists()) {
						parent.mkdirs();
					}
					try{
						//如果图片文件不存在或者文件不可读，就下载，否则不下载
						File photoFile = new File(path);
						if(!photoFile.exists() || !photoFile.isFile()){
							download(thumbSrc, new File(path), false);
							downloadNum++;
						}
					}catch(Exception e){
						Logs.e("jy", "离线图片下载失败" + e.toString());
						e.printStackTrace();
					}
				}
			}
			Logs.i("TAG", "downloadNum=" + downloadNum);
			if(downloadNum > 0)
				CountNewDownload(OfflineZip.TYPE_PHOTOS);
		}
	}
	/**
	 * Canonical paths resolve ".." and symbolic links before the comparison is made.
	 */
	private static boolean isWithin(File base, File target) {
		try {
			String basePath = base.getCanonicalPath();
			String targetPath = target.getCanonicalPath();
			// The trailing separator stops a sibling such as <offlineUnZip>/123 from matching base
			// <offlineUnZip>/12, and it excludes the base folder itself.
			return targetPath.startsWith(basePath + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * 统计新下载的篇数和各类型对应篇数
	 * 
	 * @param type 离线内容类型
	 */
	private void CountNewDownload(int type) {
		// Any type other than article or posts is counted as a photo set.
		newDownloadCount++;
		if (type == OfflineZip.TYPE_ARTICLE) {
			newDownloadArticle++;
		} else if (type == OfflineZip.TYPE_POSTS) {
			newDownloadPosts++;
		} else {
			newDownloadPhotos++;
		}
	}

	/**
	 * 清理离线下载中无用文件
	 */
	public void clear() {
		// This is skipped when the API service reports an exception, so a failed list fetch cannot
		// cause deletions.
		if (!OfflineApiService.offlineApiException) {
			new Thread() {
				public void run() {
					try {
						// Each child is a folder named by an item id.
						File[] files = CacheManager.offlineUnZip.listFiles();
						if (files == null || files.length <= 0)
							return;
						for (File zip : files) {
							if(switcher){
								return;
							}
							if(zip == null)
								continue;
							String name = zip.getName();
							if (name == null || "".equals(name) || name.equals("null"))
								continue;
							OfflineZip off = new OfflineZip();
							// The folder is kept only if downloadList contains an OfflineZip with
							// this id, as decided by OfflineZip's equality. Anything else is
							// deleted.
							off.setId(Long.valueOf(name));
							if (downloadList.contains(off))
								continue;
							else
								FileUtils.delete(zip);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	public void notify(String title, String text, int progress) {
		notify(title, text, progress, 0);
	}

	/**
	 * A progress of 100 removes the bar, which the final messages use. Other values are shown out
	 * of 100.
	 */
	public void notify(String title, String text, int progress, int sound) {
		if (!cancel) {
			downloadNotification.setSmallIcon(iconID).setContentTitle(title).setContentIntent(downloadPendingIntent)
					.setAutoCancel(true).setTicker(null).setContentText(text);
			if (progress != 100)
				downloadNotification.setProgress(100, progress, false);
			else
				downloadNotification.setProgress(0, 0, false);
			downloadNotificationManager.notify(0, downloadNotification.build());
		}
	}

	/**
	 * Reports the cached state without querying the system, so the byte loop can check it cheaply
	 * for every buffer.
	 */
	public boolean staticCheckNetworkState() {
		if (currentNetworkState != 0)
			return true;
		else
			return false;
	}

	/**
	 * Assigning the local parameter has no effect on unzipThread. The field is updated explicitly
	 * after start().
	 */
	private void syncUnZip(Thread unzip) {
		if (unzip == null || !unzip.isAlive()) {
			unzip = new Thread() {
				@Override
				public void run() {
					// The worker always takes the head of the list, extracts it, then deletes the
					// zip and removes the head even when extraction fails. It exits when the list
					// is empty, and the next call starts a new worker.
					while (unzipList != null && !unzipList.isEmpty()) {
						if (unzipList != null && !unzipList.isEmpty() && unzipList.size() > 0) {
							try {
								// The target is <offlineUnZip>/<id>, which is the folder
								// download() later checks for meta.json.
								ZipUtils.unZipFolder(CacheManager.offlineZip + File.separator + unzipList.get(0) + ".zip",CacheManager.offlineUnZip + File.separator + File.separator + unzipList.get(0));
							} catch (Exception e) {
								e.printStackTrace();
								Logs.e("jy", "离线文件解压失败"+e.toString());
							} finally {
								try {
									if (unzipList != null && !unzipList.isEmpty()) {
										File file = new File(CacheManager.offlineZip + File.separator + unzipList.get(0)+ ".zip");
										if (file != null && file.exists()) {
											file.delete();
										}
									}
									if (unzipList != null && unzipList.size() > 0) {
										// This removes by value, which is the first occurrence of
										// this id.
										unzipList.remove(unzipList.get(0));
									}
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						}
					}
				}
			};
			unzip.start();
			unzipThread = unzip;
		}
	}

	public boolean checkNetworkState() {
		currentNetworkState = NetworkUtils.getNetworkState(context);
		return staticCheckNetworkState();
	}

	/**
	 * This polls every 5 s on a separate thread while switcher is true, so a dropped connection is
	 * noticed within about five seconds.
	 */
	public void dynamicCheckNetworkd() {
		new Thread() {
			public void run() {
				while (switcher) {
					try {
						Thread.sleep(5000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					checkNetworkState();
				}
			}
		}.start();
	}

	/**
	 * This also removes notification 0. download() stops after its current item, and notify()
	 * stays silent until wake() or the end of a session clears the flag.
	 */
	public static void cancel() {
		cancel = true;
		if (downloadNotificationManager != null) {
			downloadNotificationManager.cancel(0);
		}
	}

	public static void wake() {
		cancel = false;
	}

	/**
	 * 下载文件
	 * 
	 * @param urlStr
	 *            下载地址
	 * @param dest
	 *            保存的文件
	 * @param append
	 *            是否续传
	 * @return long
	 */
	public synchronized long download(String urlStr, File dest, boolean append) throws Exception {
		// -1 marks a failure thrown below: the client returns no stream, or the stream is cut short
		// by a lost network or a cancel; an empty stream is reported as 0.
		long total = -1;
		// 如果文件存在不能续传，删除原文件
		if (!append && dest.exists() && dest.isFile()) {
			// Without append the file is always replaced, so a partial file from an earlier run is
			// never mixed with new bytes.
			dest.delete();
		}
		// 续传文件，则获取文件大小
		int currentPostion = 0;
		if (append && dest.exists()) {
			FileInputStream in = null;
			try {
				in = new FileInputStream(dest);
				// available() on a file stream is used as the existing length and is taken as the
				// resume offset.
				currentPostion = in.available();
			} catch (IOException e) {
				throw e;
			} finally {
				if (in != null)
					in.close();
			}
		}
		// This sets RANGE on the shared client instance, so the header is not limited to this
		// request.
		if (currentPostion > 0) {
			// 如果续传，则更改续传请求
			HttpClient.getHttpClientInstance().addHeader("RANGE", "bytes=" + currentPostion + "-");
		}
		InputStream is = null;
		FileOutputStream out = null;
		boolean stopped = false;
		try {
			// 创建连接
			is = HttpClient.getHttpClientInstance().download(urlStr, null);
			if (is != null) {
				total = 0;
				out = new FileOutputStream(dest, append);
				byte[] buf = new byte[BUFFER];
				int len = 0;
				// read() runs before the network check. If the network dropped, the chunk just
				// read is not written, and currentDownloadState becomes false for download() as
				// well.
				while ((len = is.read(buf)) > 0 && (currentDownloadState = staticCheckNetworkState())) {
					out.write(buf, 0, len);
					out.flush();
					total += len;
					if(cancel)
						break;
				}
				if (total < 0) {
					total = 0;
				}
				// A cancel or a lost network counts as a failure even though some bytes were
				// written.
				stopped = cancel || !currentDownloadState;
			}
		} finally {
			if (out != null) {
				out.close();
			}
			if (is != null) {
				is.close();
			}
		}
		// A partial file is deleted unless resuming, and total set to -1 makes the check below
		// throw.
		if (stopped) {
			if (!append)
				dest.delete();
			total = -1;
		}
		if (total < 0) {
			Logs.e("TAG", "离线文件下载失败Download file fail: " + urlStr);
			throw new Exception("Download file fail: " + urlStr);
		}
		Logs.e("TAG", "离线文件下载成功Download file success: " + urlStr);
		return total;
	}
}
