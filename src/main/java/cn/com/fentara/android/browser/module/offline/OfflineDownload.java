/*
 * Runs one offline article download. The constructor posts a progress notification and calls
 * preArticleList, which blocks for ten seconds and then gathers articles from OfflineApiService.
 * starOfflineDownloadArticle sets the mode and runs download(). For each article, download() warms
 * the image through the HTTP cache and fetches the zip when its unpacked meta.json is missing. It
 * queues finished zips for a background unzip thread and reports progress. Static state is shared
 * across threads and instances: switcher runs from list preparation to the end of a run and ends
 * the network poller and the cleanup pass; cancel stops copying and notifications.
 */
package cn.com.fentara.android.browser.module.offline;

import cn.com.fentara.android.browser.module.offlinedownload.OfflineActivity;
import cn.com.fentara.android.browser.module.offlinedownload.OfflineZip;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import androidx.core.app.NotificationCompat;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.framework.http.client.HttpClient;
import cn.com.fentara.common.android.utils.FileUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.common.android.utils.ZipUtils;

import com.velrelin.android.basic.Mofang;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineDownload {

	/** 离线下载 通知内容 **/
	public final String notificationTitle = "离线下载";
	public final String offlineTitle = "正在下载今日头条";
	/** 手动下载标志 **/
	public static final int TYPE_HAND = 1;
	/** 自动下载标志 **/
	public static final int TYPE_AUTO = 0;
	/**
	 * Counts zips fetched this run. It picks the final message: up to date or how many were
	 * updated.
	 */
	private int newDownloadCount = 0;
	/** 切换开关 **/
	public static boolean switcher = false;
	/** 取消离线下载 **/
	public static boolean cancel = false;
	/** 下载类型 0/自动 1/手动 **/
	public static int offlineType = 0;

	private static final int BUFFER = 8192; // 8kb 8192
	private File downloadFile;
	private Context context;
	private List<OfflineZip> downloadList;

	/**
	 * Ids of fetched zips waiting to be unpacked. The unzip thread always works on and removes the
	 * head.
	 */
	private List<Long> unzipList;
	/**
	 * Refreshed only by the constructor and checkNetworkState, so per-chunk checks can see a value
	 * up to one poll (5 s) old.
	 */
	private int currentNetworkState = 0;
	/**
	 * Set false by a failed per-chunk network check. This ends the article loop in download().
	 */
	private boolean currentDownloadState = true;

	private Thread unzipThread;
	/**
	 * Static, so each new instance replaces the builder and manager that cancel() and every notify
	 * use.
	 */
	public static NotificationCompat.Builder downloadNotification;
	public static NotificationManager downloadNotificationManager;
	private Intent downloadContentIntent;
	private PendingIntent downloadPendingIntent;
	// 进度也显示的图标
	private static int iconID = 0;

	public OfflineDownload(Context context) {
		this.context = context.getApplicationContext();
		currentNetworkState = NetworkUtils.getNetworkState(this.context);
		/*** 显示进度的通知 */
		downloadNotificationManager = (NotificationManager) this.context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		downloadNotification = new NotificationCompat.Builder(context);
		downloadContentIntent = new Intent(context, OfflineActivity.class);
		downloadContentIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent. Tapping any update
		// opens OfflineActivity as single top.
		downloadPendingIntent = PendingIntent.getActivity(this.context, 0,
				downloadContentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		iconID = R.drawable.app_icon;
		// Only type 0 shows the starting notification. With type 1, notify posts only the 100%
		// completion update.
		if (OfflineService.type == 0) {
			downloadNotification.setSmallIcon(iconID)
					.setContentTitle(notificationTitle)
					.setContentIntent(downloadPendingIntent).setAutoCancel(true)
					.setTicker("开启离线下载").setDefaults(1).setProgress(100, 0, false)
					.setContentText("下载进度").build();
			// Id 0 is shared by every update and by cancel(), so each post replaces the previous
			// one.
			downloadNotificationManager.notify(0, downloadNotification.build());
		}
		// 从服务器获取下载文件
		preArticleList();
	}

	public static void cancel() {
		// The flag is read after each copied chunk, after each article, and by notify, which stops
		// posting once it is set. Needs a prior constructor call to have set the manager.
		cancel = true;
		downloadNotificationManager.cancel(0);
	}

	public static void clearOfflineCache() {
		// Each folder is emptied only when it exists as a directory.
		if (Env.offlineZip.exists() && Env.offlineZip.isDirectory()) {
			FileUtils.deleteDirectory(Env.offlineZip, false);
		}
		if (Env.offlineUnZip.exists() && Env.offlineUnZip.isDirectory()) {
			FileUtils.deleteDirectory(Env.offlineUnZip, false);
		}

	}

	private synchronized boolean hasPendingUnZip() {
		if (unzipList != null && !unzipList.isEmpty()) {
			return true;
		}
		// Clearing the thread reference under the same lock as syncUnZip means an id queued after
		// this point makes syncUnZip start a new thread.
		unzipThread = null;
		return false;
	}

	/**
	 * The argument is only overwritten, never read. The check uses the field.
	 */
	private synchronized void syncUnZip(Thread thread) {
		if (unzipThread == null || !unzipThread.isAlive()) {
			unzipThread = thread = new Thread() {
				public void run() {
					while (hasPendingUnZip()) {
						try {
							// For id 42 this unpacks 42.zip from the zip folder into folder 42
							// under the unzip folder. An unpack failure is printed, and the
							// finally block still drops the id.
							ZipUtils.unZipFolder(Env.offlineZip + File.separator + unzipList.get(0) + ".zip", Env.offlineUnZip + File.separator + File.separator + unzipList.get(0));
						} catch (Exception e) {
							e.printStackTrace();
						} finally {
							try {
								if (null != unzipList && !unzipList.isEmpty()) {
									// 删除已经解压的Zip文件
									File backupFile = new File(Env.offlineZip
											+ File.separator + unzipList.get(0)
											+ ".zip");
									if (null != backupFile
											&& backupFile.exists()) {
										backupFile.delete();
									}
								}
								if (unzipList != null && unzipList.size() > 0) {
									// With a Long argument this is remove(Object), which removes
									// the first equal element, i.e. the head just handled.
									unzipList.remove(unzipList.get(0));
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
				};
			};
			thread.start();
		}
	}

	/**
	 * Copies the URL into the file and returns the byte total it tracked. It throws when no stream
	 * comes back, or when cancel or a network check stops the copy.
	 */
	public long download(String urlString, File file, boolean acceptRange)
			throws Exception {
		long readedSize = -1;
		int rangeSize = 0;
		// Without range support any existing file is removed, so the write starts empty.
		if (!acceptRange && file.exists() && file.isFile()) {
			file.delete();
		}

		// 是否支持断点
		if (acceptRange && file.exists()) {
			// 当前已经下载大小
			InputStream is = null;
			try {
				is = new FileInputStream(file);
				rangeSize = is.available();
			} catch (IOException e) {
				throw e;
			} finally {
				if (is != null) {
					is.close();
					is = null;
				}
			}
		}
		// With 1024 bytes already on disk this sends "bytes=1024-".
		if (rangeSize > 0) {
			HttpClient.getHttpClientInstance().addHeader(
					"RANGE",
					new StringBuilder("bytes=").append(rangeSize).append("-")
							.toString());
		}

		InputStream content = null;
		FileOutputStream fout = null;

		try {
			// HTTP连接
			content = HttpClient.getHttpClientInstance().downloadWithCache(
					urlString, null, null);
			if (content != null) {
				// Appends only in range mode. Otherwise it overwrites.
				fout = new FileOutputStream(file, acceptRange);
				byte[] bytes = new byte[BUFFER];
				int cacheSize = -1;
				// Each chunk re-checks the network before writing. A failed check leaves that
				// chunk unwritten and records the result in currentDownloadState.
				while ((cacheSize = content.read(bytes)) > 0
						&& (currentDownloadState = staticCheckNetworkState())) {
					fout.write(bytes, 0, cacheSize);
					fout.flush();
					readedSize += cacheSize;
					if (cancel) {
						break;
					}
				}
				// Turning a stop into an exception makes the caller report a failure and skip
				// queuing the partial zip.
				if (cancel || !currentDownloadState) {
					throw new Exception("Download interrupted: " + urlString);
				}
				// A stream that yields nothing returns 0 rather than failing.
				if (readedSize < 0) {
					readedSize = 0;
				}
			}
		} catch (Exception e) {
			throw e;
		} finally {
			if (fout != null) {
				fout.close();
				fout = null;
			}
			if (content != null) {
				content.close();
				content = null;
			}
		}
		// 未获取到下载内容
		if (readedSize < 0) {
			throw new Exception("Download file fail: " + urlString);
		}
		return readedSize;

	}

	public void download() {
		// An empty list returns before the resets and clear at the end.
		// starOfflineDownloadArticle's finally still clears switcher.
		if (downloadList == null || downloadList.size() == 0) {
			if (OfflineService.type == 0) {
				notify(notificationTitle, "没有离线文章可下载.", 100, 1);
			}
			return;
		}
		notify(offlineTitle, "准备中", 0);
		newDownloadCount = 0;
		// 动态切换网络状态
		dynamicCheckNetworkd();
		int listSize = downloadList.size();
		// 上次刷新通知的时间
		long nowTime = System.currentTimeMillis();
		notify(offlineTitle + "(0" + "/" + listSize + ")", "下载进度 : 0%", 0);
		// Synchronized because the unzip thread removes ids while this loop adds them.
		unzipList = Collections.synchronizedList(new ArrayList<Long>());
		for (int i = 0; i < listSize && currentDownloadState == true; i++) {
			try {
				if (downloadList.get(i).getImage() != null) {
					// The image stream is closed unread. Image errors are printed, and the
					// article's zip step still runs.
					CacheParams cacheParams = new CacheParams(
							2, 14 * 24 * 60 * 2 * 30,
							false);
					InputStream imageStream = HttpClient.getHttpClientInstance().downloadWithCache(
							downloadList.get(i).getImage(), cacheParams, null);
					if (imageStream != null) {
						imageStream.close();
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				File metaJson = new File(Env.offlineUnZip + File.separator
						+ File.separator + downloadList.get(i).getId()
						+ File.separator + "meta.json");
				// A meta.json present means the article is already unpacked, so it is neither
				// fetched nor counted.
				if (!metaJson.exists()) {
					downloadFile = new File(Env.offlineZip + File.separator
							+ downloadList.get(i).getId() + ".zip");
					download(downloadList.get(i).getUrl(), downloadFile, false);
					unzipList.add(downloadList.get(i).getId());
					// After cancel the id stays queued but no unzip thread is started for it.
					if (!cancel) {
						syncUnZip(unzipThread);
					}
					newDownloadCount++;
				}
			} catch (Exception e) {
				e.printStackTrace();
				// i is zero-based, so a failure at i = 3 of 10 shows "(3/10)" and 30%.
				notify("下载失败" + "(" + i + "/" + listSize + ")",
						"下载进度 : " + i * 100 / listSize + "%",
						i * 100 / listSize, 1);

			}
			if (cancel) {
				break;
			}

			// Posts progress only when more than 8 ms have passed since the last post, e.g. i = 5
			// of 20 shows 25%.
			if (System.currentTimeMillis() - nowTime > 8) {
				notify(offlineTitle + "(" + i + "/" + listSize + ")",
						"下载进度 : " + i * 100 / listSize + "%", i * 100
								/ listSize);
				nowTime = System.currentTimeMillis();
			}
		}
		if (!cancel) {
			if (!currentDownloadState) {
				if (OfflineService.type == 0) {
					notify(notificationTitle, "网络设置更改,离线文章下载失败.", 100, 1);
				}
			} else if (newDownloadCount <= 0) {
				if (OfflineService.type == 0) {
					notify(notificationTitle, "离线下载文章已经是最新.", 100, 1);
				}
			} else {
				notify(notificationTitle, "离线下载成功,更新了" + newDownloadCount
						+ "篇文章.", 100, 1);
				Mofang.onEvent(context, "离线下载统计", "成功");
			}
		}
		// Clearing switcher ends the poller thread. clear() then prunes unpacked folders against
		// this run's list.
		switcher = false;
		cancel = false;
		clear();
	}

	public void dynamicCheckNetworkd() {
		// Re-reads the network every 5 s while switcher is true, so it can run one extra sleep
		// after the download ends.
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
			};
		}.start();
	}

	public boolean checkNetworkState() {
		currentNetworkState = NetworkUtils.getNetworkState(context);
		return staticCheckNetworkState();
	}

	public boolean staticCheckNetworkState() {
		boolean result = false;
		boolean offlineStatus = SettingSaveUtil.getOfflineStatus(context);
		// Auto mode needs the offline setting on and state 1. Manual mode accepts any state but 0.
		// Any other mode value yields false.
		if (offlineType == 0) {
			// 自动下载
			if (offlineStatus && offlineStatus
					&& currentNetworkState == 1) {
				result = true;
			}
		} else if (offlineType == 1) {
			// 手动下载
			if (currentNetworkState != 0) {
				result = true;
			}
		}
		return result;
	}

	public void clear() {
		// After an API failure the list may be partial, so nothing is deleted.
		if (OfflineApiService.offlineApiException) {
			return;
		}
		new Thread() {
			public void run() {
				try {
					File[] files = Env.offlineUnZip.listFiles();
					if (files == null || files.length <= 0) {
						return;
					}
					for (File file : files) {
						if (switcher) {
							break;
						}
						if (file == null) {
							continue;
						}
						String fileName = file.getName();
						// Long.valueOf on a non-numeric folder name throws, and the outer catch
						// then ends the whole pass.
						if (fileName != null && !"".equals(fileName)
								&& !fileName.equals("null")) {
							OfflineZip offlineZip = new OfflineZip();
							offlineZip.setId(Long.valueOf(fileName));
							// Deletes each unpacked folder whose id is not in this run's list. A
							// new run switching on switcher stops the loop.
							if (!downloadList.contains(offlineZip)) {
								FileUtils.delete(file);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			};
		}.start();
	}

	public void notify(String title, String content, int progress) {
		notify(title, content, progress, 0);

	}

	public void notify(String title, String content, int progress, int flag) {
		if (!cancel) {
			downloadNotification.setSmallIcon(iconID).setContentTitle(title)
					.setContentIntent(downloadPendingIntent)
					.setAutoCancel(true).setTicker(null).setDefaults(flag)
					.setContentText(content);
			// Progress 100 clears the bar with setProgress(0, 0). The flag is passed to
			// setDefaults, and callers use 1 for final and failure messages.
			if (progress != 100) {
				downloadNotification.setProgress(100, progress,
						false);
			} else {
				downloadNotification.setProgress(0, 0,
						false);
			}
			if (OfflineService.type == 1) {
				if (progress == 100) {
					downloadNotificationManager.notify(0,
							downloadNotification.build());
				}
			} else {
				downloadNotificationManager.notify(0,
						downloadNotification.build());
			}
		}
	}

	public void preArticleList(){
		// Set before the ten-second sleep, so a receiver firing during preparation sees a download
		// in progress.
		switcher = true;
		notify(notificationTitle, "准备中", 0);
		downloadList = new ArrayList<OfflineZip>();
		try {
			Thread.sleep(10 * 1000);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		try {
			for (long channel : OfflineApiService.getChannels()) {
				List<OfflineZip> temp = OfflineApiService
						.getArticleList(channel);
				if (temp != null && temp.size() > 0) {
					downloadList.addAll(temp);
				}
			}
		} catch (Exception e1) {
			notify(notificationTitle, "获取离线文章列表失败", 100, 1);
			e1.printStackTrace();
			switcher = false;
		}
	}

	public void starOfflineDownloadArticle(final Context context, int type) {
		// The mode chosen here decides which network states let download() keep copying. The
		// context argument is not used.
		offlineType = type;
		try {
			download();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			switcher = false;
		}
	}

}
