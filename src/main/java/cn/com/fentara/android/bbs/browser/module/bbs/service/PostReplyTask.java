/*
 * Builds and sends a forum reply, either to a whole post or to one floor of it, after uploading
 * any attached pictures. PostTask.run drives the steps. init sizes the lists and resets the
 * counters. uploadPic sends each local picture in order to Qiniu or Alibaba storage, chosen by
 * Yun.PLATFORM, with GIFs going through UploadService.uploadPhotos, and collects the resulting
 * URLs in imgUrlList. uploadUpcPic then hands the full-size URLs to Qiniu, and uploadContent
 * appends one img tag per URL to the message and posts it with the login session cookie, reporting
 * through state, progress and listener.onUpdate.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.service;

import android.content.Context;
import android.text.TextUtils;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.service.upload.AlibabaUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.QiniuUploadService;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.service.upload.Yun;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsLogUtil;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsPicLog;
import cn.com.fentara.android.bbs.browser.service.upload.log.BbsStepLog;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;

import com.velrelin.android.basic.MFStatInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

public class PostReplyTask extends PostTask {

	/**
	 * 回复帖子
	 */
	public static final int REPLAY_POST = 1;
	/**
	 * 回复楼
	 */
	public static final int REPLAY_FLOOR = 2;
	private Context context;
	private List<String> picFilePaths = new ArrayList<String>();
	private String content;
	private String title;
	private String postId;
	private String floorId;
	/**
	 * 1代表回复的是帖子，2表示回复的是楼
	 */
	private int type;

	public PostReplyTask(Context context, List<String> serviceLocalList,
			String content, String title, String postId, String floorId,
			int type, BbsPostReplayAsyncService.IUploaderListener listener) {
		this.context = context;
		// Copies the caller's paths into this task's own list, so later changes to
		// serviceLocalList do not alter which pictures are uploaded.
		picFilePaths.addAll(serviceLocalList);
		this.content = content;
		this.title = title;
		this.postId = postId;
		this.floorId = floorId;
		this.type = type;
		this.listener = listener;
	}

	@Override
	public void init() {
		BbsLogUtil.init(context);
		state = PostTask.BEGIN;
		total = picFilePaths.size();
		for (int i = 0; i < picFilePaths.size(); i++) {
			// One empty size entry per picture lets the compress and upload helpers, which receive
			// sizeList with the current index, fill it by position; handComments later reads the
			// same position for each img tag.
			sizeList.add("");
		}
		retryNum = 0;
		index = 0;
		if (listener != null) {
			// Reports BEGIN with progress 0 before any upload starts.
			listener.onUpdate(this);
		}
	}

	@Override
	public void uploadPic() {
		String levelStr = "";
		if (TextUtils.isEmpty("")) {
			// levelStr becomes "c" plus a random number from 0 to 599, for example "c417", and is
			// passed with every picture upload of this run.
			levelStr = "c" + new Random().nextInt(600);
		}
		while (index < total) {
			// lastIndex equal to index means the current picture is still waiting on an
			// asynchronous Qiniu callback; the loop spins until onSucess advances index or onFail
			// lowers lastIndex, which lets the same index be sent again.
			if (lastIndex == index) {
				continue;
			}
			lastIndex = index;
			try {
				if (index == total) {
					continue;
				}
				final BbsPicLog bbsPicLog = new BbsPicLog();
				String filePath = picFilePaths.get(index);
				bbsPicLog.setPicName(filePath);
				// Files ending in gif skip compression and are sent whole by
				// UploadService.uploadPhotos in the else branch.
				if (!filePath.endsWith("gif")) {
					byte[] sendBytes = UploadService.compressReplyQN(filePath, sizeList,
							index, bbsPicLog);
					// An empty byte array from compressReplyQN means no compressed data was
					// produced, so the file is uploaded by path instead of as bytes.
					if (sendBytes.length <= 0) {
						if (Yun.PLATFORM == 1) {
							QiniuUploadService.getInstance().upload(filePath,
									levelStr, new QiniuUploadService.QiniuUploadCallBack() {

										@Override
										public void onSucess(String key) {
											// The stored URL points at the 700x700 variant: key
											// "a/b.jpg" becomes "a/b_700x700.jpg", and
											// uploadUpcPic later reverses this replacement.
											String path = key.replace(".jpg",
													"_700x700.jpg");
											imgUrlList.add(path);
											bbsPicLog.setPicAddress(path);
											BbsLogUtil.addPiclog(bbsPicLog);
											// progress and index advance only on success, which
											// releases the spin at the top of the loop for the
											// next picture.
											progress++;
											index++;
											setState(BEGIN);
											listener.onUpdate(PostReplyTask.this);
										}

										@Override
										public void onFail(int statusCode) {
											setState(NETWORK_FAIL);
											sizeList.remove(index);
											lastIndex--;
											retryNum++;
										}
									});
						} else {
							// The Alibaba upload returns the URL directly, so this branch advances
							// synchronously; an empty URL stops the loop with NETWORK_FAIL, which
							// run treats as fatal.
							String picUrl = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(
									filePath, levelStr);
							if (TextUtils.isEmpty(picUrl)) {
								setState(NETWORK_FAIL);
								listener.onUpdate(this);
								return;
							}
							bbsPicLog.setPicAddress(picUrl);
							BbsLogUtil.addPiclog(bbsPicLog);
							imgUrlList.add(picUrl);
							progress++;
							index++;
							listener.onUpdate(this);
						}
					} else {
						if(Yun.PLATFORM==1){
							QiniuUploadService.getInstance().upload(sendBytes, levelStr,
									new QiniuUploadService.QiniuUploadCallBack() {

										@Override
										public void onSucess(String key) {
											String path = key.replace(".jpg",
													"_700x700.jpg");
											imgUrlList.add(path);
											bbsPicLog.setPicAddress(path);
											BbsLogUtil.addPiclog(bbsPicLog);
											progress++;
											index++;
											setState(BEGIN);
											listener.onUpdate(PostReplyTask.this);
										}

										@Override
										public void onFail(int statusCode) {
											setState(NETWORK_FAIL);
											lastIndex--;
											retryNum++;
										}
									});
						}else{
							String picUrl = AlibabaUploadService.getInstance(context.getApplicationContext()).upload(sendBytes,
									levelStr);
							if (TextUtils.isEmpty(picUrl)) {
								setState(NETWORK_FAIL);
								listener.onUpdate(this);
								return;
							}
							bbsPicLog.setPicAddress(picUrl);
							BbsLogUtil.addPiclog(bbsPicLog);
							imgUrlList.add(picUrl);
							progress++;
							index++;
							listener.onUpdate(this);
						}
					}

				} else {// 如果是gif
					String uploadPhotos = UploadService.uploadPhotos(context,
							picFilePaths.get(index), sizeList, index);
					// An empty result means the GIF upload failed; state becomes NETWORK_FAIL and
					// the loop ends without advancing index.
					if (TextUtils.isEmpty(uploadPhotos)) {
						setState(NETWORK_FAIL);
						listener.onUpdate(this);
						return;
					}
					imgUrlList.add(uploadPhotos);
					bbsPicLog.setPicAddress(imgUrlList.get(index));
					BbsLogUtil.addPiclog(bbsPicLog);
					progress++;
					index++;
					setState(BEGIN);
					listener.onUpdate(this);
				}
			} catch (Exception e) {
				e.printStackTrace();
				setState(NETWORK_FAIL);
				listener.onUpdate(this);
				retryNum++;
				lastIndex--;
				return;
			}
			// Once any failure has been counted in retryNum, the loop returns after this pass
			// instead of moving to the next picture.
			if (retryNum > 0) {
				return;
			}
		}
	}

	@Override
	public void uploadUpcPic(List<String> picList) {
		List<String> resultList = new ArrayList<String>();
		for (int i = 0; i < picList.size(); i++) {
			// Turns each 700x700 URL back into the full-size one, for example "x_700x700.jpg" into
			// "x.jpg", before passing the list to QiniuUploadService.uploadYunPic.
			String path = picList.get(i).replace("_700x700.jpg", ".jpg");
			resultList.add(path);
		}
		// Nothing is sent or logged when no URLs were collected.
		if (resultList.size() > 0) {
			BbsStepLog bbsLog = new BbsStepLog();
			long currentTime = System.currentTimeMillis();
			QiniuUploadService.uploadYunPic(context, -1, resultList);
			long endTime = System.currentTimeMillis();
			long time = endTime - currentTime;
			bbsLog.setPicName("切图");
			bbsLog.setTime(time);
			BbsLogUtil.addStep(bbsLog);
		}
	}

	@Override
	public void uploadContent() {
		BbsStepLog bbsLog = new BbsStepLog();
		long currentTime = System.currentTimeMillis();
		StringBuilder sb = handComments(imgUrlList, sizeList);
		// Picture tags follow the user's text after a space and newline; with no pictures the
		// message is sent unchanged.
		if (!TextUtils.isEmpty(sb.toString())) {
			content = content + " \n" + sb.toString();
		}
		BbsLogUtil.addContent(content);
		Map<String, String> vals = new HashMap<String, String>();
		// Both reply types send agent and topicId; replying to a floor also sends replyToId with
		// floorId.
		if (type == REPLAY_POST) {
			vals.put("agent", LibEnv.POST_SOURCE);
			vals.put("topicId", postId);
		} else {
			vals.put("agent", LibEnv.POST_SOURCE);
			vals.put("topicId", postId);
			vals.put("replyToId", floorId);
		}
		vals.put("message", content);
		// Missing MFStatInfo values are sent as empty strings.
		vals.put("MAC", MFStatInfo.getString("mac_addr", ""));
		vals.put("IMEI", MFStatInfo.getString("device_id", ""));
		vals.put("IMSI", AppUtils.getCarrierNo(context));
		vals.put("LONGITUDE", LibEnv.longitude);
		vals.put("LATITUDE", LibEnv.latitude);
		vals.put("travelReply", "true");
		try {
			String result = uploadContentMap(context, Urls.BBS_REPLY_NEW,
					vals, listener);
			BbsLogUtil.addResponse(result);
			// The content step counts toward progress whether or not the post succeeds, so
			// getProcess reaches 100 once the request returns.
			progress++;
			listener.onUpdate(this);
			if (result != null) {
				serverJson = result;
				JSONObject json = new JSONObject(result);
				int status = json.optInt("status", -1);
				// A JSON status of 0 means success; any other value, including -1 when status is
				// missing, sets FAIL, and desc becomes the message either way.
				if (status == 0) {
					// 发帖成功
					setState(SUCCESS);
					try {
						// Waits 300 ms before the final listener update further down this block.
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				} else {
					// 发帖失败
					setState(FAIL);
				}

				setMessage(json.optString("desc"));

			} else {
				// 发帖失败
				setState(FAIL);
			}

			listener.onUpdate(this);
			long endTime = System.currentTimeMillis();
			long time = endTime - currentTime;
			bbsLog.setPicName("上传内容");
			bbsLog.setTime(time);
			BbsLogUtil.addStep(bbsLog);
		} catch (Exception e) {
			e.printStackTrace();
			setState(FAIL);
			listener.onUpdate(this);
			long endTime = System.currentTimeMillis();
			long time = endTime - currentTime;
			bbsLog.setPicName("上传内容");
			bbsLog.setTime(time);
			BbsLogUtil.addStep(bbsLog);
		}
	}

	public String uploadContentMap(Context context, String path,
			Map<String, String> valuesMap, BbsPostReplayAsyncService.IUploaderListener uploadLisener)
			throws IOException {
		String result = null;
		// Posting needs a logged-in account; without one, or on any HTTP code other than 200, this
		// sets FAIL and returns null, which uploadContent also treats as FAIL.
		if (AccountUtils.isLogin(context)) {
			String sessionId = AccountUtils.getLoginAccount(context).getSessionId();
			Map<String, String> cachedHeader = new HashMap<String, String>();
			// The session id goes into the Cookie header after
			// EnvUtil.COMMON_SESSION_ID_IN_COOKIE, and the request is marked as XMLHttpRequest.
			cachedHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
					+ sessionId);
			cachedHeader.put("x-requested-with", "XMLHttpRequest");

			HttpManager.PCResponse response = HttpManager
					.getInstance()
					.syncRequest(path, HttpManager.RequestType.FORCE_NETWORK,
							HttpManager.RequestMode.POST, path, cachedHeader, valuesMap);
			if (response.getCode() == 200) {
				result = response.getResponse().trim();

			} else {
				// 上传失败
				setState(FAIL);
			}
		} else {
			// 无登录状态
			setState(FAIL);
		}
		return result;
	}

	/**
	 * Emits one line per non-empty URL: "[img=S]URL[/img]" when the size S at the same position is
	 * non-empty, otherwise "[img]URL[/img]"; for example URLs ["u1"] with sizes ["s1"] give
	 * "[img=s1]u1[/img]\n".
	 */
	private StringBuilder handComments(List<String> picUrllist,
			List<String> sizeList2) {

		List<String> picUrllist3 = handleEmptyUrls(picUrllist);

		StringBuilder sb = new StringBuilder();
		int size = picUrllist3.size();
		for (int i = 0; i < size; i++) {
			try {
				if (!TextUtils.isEmpty(picUrllist3.get(i))) {
					if (!TextUtils.isEmpty(sizeList2.get(i))) {
						sb.append("[img=").append(sizeList2.get(i)).append("]");
					} else {
						sb.append("[img]");
					}
					sb.append(picUrllist3.get(i)).append("[/img]\n");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
		return sb;

	}

	/**
	 * Returns a new list holding the non-null, non-empty URLs in their original order; null input
	 * returns null.
	 */
	private List<String> handleEmptyUrls(List<String> picUrllist) {
		if (picUrllist == null) {
			return null;
		}
		int size = picUrllist.size();
		List<String> picUrllist3 = new ArrayList<String>(size);
		for (String picUrl : picUrllist) {
			if (!TextUtils.isEmpty(picUrl)) {
				picUrllist3.add(picUrl);
			}
		}
		return picUrllist3;
	}

}
