/*
 * Fetches the offline download catalogue and photo-set details over HTTP, and reads back the
 * meta.json files that describe unpacked downloads. getArticleList merges three arrays from one
 * response (focus, topData and data) into a deduplicated list of OfflineZip entries with download
 * URLs, aiming at allcount items. getPhotoList also saves the raw response as meta.json, which the
 * meta readers at the end can parse later. Failures in fetching, parsing or writing are swallowed
 * and recorded in the static offlineApiException flag, which getChannels clears.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.Json4Object;
import cn.com.fentara.android.browser.model.PhotosItem;
import cn.com.fentara.android.browser.module.photo.service.PhotosService;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.framework.cache.CacheManager;
import cn.com.fentara.android.framework.http.client.HttpClient;
import cn.com.fentara.common.android.utils.Logs;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OfflineApiService {
	/**
	 * Caps how many topData items are read, and is the total that the data array fills the list up
	 * to.
	 */
	private static final int allcount = 30;
	private static String articleListUrl = Urls.OFFLINE_DOWNLOAD_LIST;
	private static String articleDownUrl = Urls.OFFLINE_ARTICLE_DOWNLOAD_URL;
	private static String postsDownUrl = Urls.OFFLINE_POSTS_DOWNLOAD_URL;
	/**
	 * Only getChannels resets this; each catch block in the fetch and write methods sets it.
	 */
	public static boolean offlineApiException = false;/*
													 * 检查api是不是能正常数据
													 * 的有效性
													 */

	public static synchronized List<Long> getChannels() {
		// Resets the failure flag before returning a fixed one-element list holding channel id 1.
		offlineApiException = false;
		List<Long> channelNames = new ArrayList<Long>();
		channelNames.add(Long.valueOf("1"));

		return channelNames;
	}

	public static List<OfflineZip> getArticleList(Long channelId) {
		// Stays null if the body is empty or an exception hits before the focus array is read; a
		// later exception returns the items gathered so far, with offlineApiException set.
		List<OfflineZip> zipsResult = null;
		String url = UrlBuilder.url(articleListUrl + channelId)
				.param("pageNo", 1).param("pageSize", 60).param("v", "4.0.0")
				.param("inreview", "0").build();
		InputStream is = null;
		Logs.i("TAG", "离线下载列表Url = " + url);
		try {
			is = HttpClient.getHttpClientInstance().downloadWithCache(url, null,
					null);
			String content = FileUtils.readTextInputStream(is);
			if (content == null) {
				Logs.e("jy", "离线文章列表为空");
			} else {
				Logs.i("jy", "离线下载列表 = " + content);
				JSONObject json = new JSONObject(content);
				// focus is required: a missing key throws, sets the failure flag and leaves the
				// result null.
				JSONArray jsonArray = json.getJSONArray("focus");

				OfflineZip offlineZip;
				zipsResult = new ArrayList<OfflineZip>();

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jsonItem = jsonArray.getJSONObject(i);
					String articletype=jsonItem.optString("articleType");
					if(articletype!=null&&articletype.equals("n")){//焦点图，只保留 articleType 为 n 的项
						offlineZip = Json4Object.fromJson(jsonItem,
								OfflineZip.class);
						if (offlineZip != null) {
							offlineZip.setUrl(articleDownUrl + offlineZip.getId()
									+ ".zip");
							offlineZip.setType(OfflineZip.TYPE_ARTICLE);
							// Deduplication relies on OfflineZip.equals; the first occurrence is
							// kept and later copies are dropped.
							if (!zipsResult.contains(offlineZip))
								zipsResult.add(offlineZip);
						}
					}
				}
				int focusNum = zipsResult.size();
				
				Logs.i("TAG","离线下载焦点图focus文章==="+focusNum+"篇");
				
				// add topdata
				jsonArray = json.optJSONArray("topData");

				if (jsonArray != null) {
					// topData is capped independently of focus, so the list can already reach
					// allcount or more here, in which case the data loop below does not run.
					for (int i = 0; i < allcount && i < jsonArray.length(); i++) {

						JSONObject jsonItem = jsonArray.getJSONObject(i);

						offlineZip = Json4Object.fromJson(jsonItem,
								OfflineZip.class);

						if (offlineZip != null) {
							// Only types 1 and 2 get a zip URL; entries of other types are kept
							// without one.
							switch (offlineZip.getType()) {
							case 1:// 文章
								offlineZip.setUrl(articleDownUrl
										+ offlineZip.getId() + ".zip");
								break;
							case 2:// 帖子
								offlineZip.setUrl(postsDownUrl
										+ offlineZip.getId() + ".zip");
								break;
							default:
								break;
							}
							// 结果集不包含，则取得
							if (!zipsResult.contains(offlineZip))
								zipsResult.add(offlineZip);
						}
					}
				}
				Logs.i("TAG","离线下载topData==="+(zipsResult.size()-focusNum)+"篇");
				int size = zipsResult.size();
				int countSize = size;
				// add data
				jsonArray = json.optJSONArray("data");

				if (jsonArray != null) {
					// The bound is re-evaluated each pass, so decrementing countSize extends the
					// loop by one to replace a skipped item. Example: with 20 items already the
					// bound is 10; one duplicate drops countSize to 19 and the bound to 11, so ten
					// new items are still added if data has them.
					for (int i = 0; i < allcount - countSize; i++) {
						Logs.i("TAG","i="+i+"countSize="+ countSize);
						// Once data runs out, the remaining passes do nothing, leaving the list
						// short of allcount.
						if (i >= jsonArray.length())
							continue;
						JSONObject jsonItem = jsonArray.getJSONObject(i);

						offlineZip = Json4Object.fromJson(jsonItem,
								OfflineZip.class);
						
						if (offlineZip != null) {
							// 结果集包含，则去重操作
							if (zipsResult.contains(offlineZip)) {
								for (int j = 0; j < zipsResult.size(); j++)
									if (zipsResult.get(j).equals(offlineZip)) {
										Logs.i("TAG","重复的文章id="+offlineZip.getId());
										// A duplicate contributes only its image, stored as the
										// extra image of the entry already in the list.
										zipsResult.get(j).setExtraImage(
												jsonItem.optString("image"));
										break;
									}
								countSize--;

							} else {
								if (offlineZip.getType() == 1) {// 文章
									offlineZip.setUrl(articleDownUrl
											+ offlineZip.getId() + ".zip");
									zipsResult.add(offlineZip);
								} else if (offlineZip.getType() == 2) {// 帖子
									// Posts from data keep the image field from the item JSON; no
									// zip URL is set for them here.
									String image = jsonItem
											.optString("image");
									offlineZip.setImage(image);
									zipsResult.add(offlineZip);
								} else if (offlineZip.getType() == 3) {
									zipsResult.add(offlineZip);
								} else {
									countSize--;// 去掉此返回值，重新查找
								}
							}
						}
					}
				}
				Logs.i("TAG","离线下载data文章==="+(zipsResult.size()-size)+"篇");
			}
		} catch (Exception e) {
			offlineApiException = true;
			e.printStackTrace();
		} finally {
			// The stream is closed on every path; a failure to close is only printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}

		return zipsResult;
	}
	
	
	public static PhotosItem getPhotoList(long id){
		PhotosItem photosItem = null;
		String url = UrlBuilder.url(Urls.PHOTOS_LIST_DETAIL)
				.param("modelId", id).build();
		InputStream is = null;
		try{			
			is = HttpClient.getHttpClientInstance().downloadWithCache(url, null, null);
			String content = FileUtils.readTextInputStream(is);
			if (content == null) {
				Logs.e("TAG", "离线图集列表为空");
			} else{
				// The raw response is written before parsing, so meta.json exists even if the
				// PhotosService parse then fails.
				createPhotosMetaFile(id,content);
				JSONObject json = new JSONObject(content);
				photosItem = PhotosService.getPhotosItemData(json);
			}
		}catch(Exception e){
			offlineApiException = true;
			e.printStackTrace();
		}finally{		
			if(is != null){
				try{
					is.close();
				} catch(IOException e1){
					e1.printStackTrace();
				}
			}	
		}
		return photosItem;
	}
	//离线图集 创建一个meta.json的json文件
	private static void createPhotosMetaFile(long id, String content){
		// Each photo set gets its own folder under the offline unzip root, named by its id.
		String path = CacheManager.offlineUnZip + File.separator + id;
		File file = new File(path);
		if(!file.exists()){
			file.mkdirs();
		}
		path = CacheManager.offlineUnZip + File.separator + id + File.separator + "meta.json";
		file = new File(path);
		BufferedWriter out = null;
		try{
		    file.createNewFile();
		    out = new BufferedWriter(new FileWriter(file));
		    out.write(content);
		    out.flush();
		    out.close();
		    // Nulling the writer after a successful close tells the finally block that the write
		    // succeeded and the file must be kept.
		    out = null;
		}catch(IOException e){
		    offlineApiException = true;
		    e.printStackTrace();
		}finally{
		    if(out != null){
		        try{
		            out.close();
		        }catch(IOException e1){
		            e1.printStackTrace();
		        }
		        // Reached only when the write failed after the writer was opened, so the partial
		        // meta.json is deleted.
		        file.delete();
		    }
		}
	}
	/**
	 * Any failure in reading or parsing propagates to the caller; unlike the fetch methods, this
	 * does not set offlineApiException.
	 */
	public static JSONObject getMetaJson(String filePath)  throws Exception{
		JSONObject metaJson = null;
		File metaFile;
		String meta;

		metaFile = new File(filePath);
		meta = FileUtils.readTextFile(metaFile);
		metaJson = new JSONObject(meta);

		return metaJson;
	}

	public static List<String> getHtmlFiles(String filePath) throws Exception {

		return getMetaListByName(filePath, "html");
	}

	public static List<String> getAdImages(String filePath) throws Exception {

		return getMetaListByName(filePath, "ad-img");
	}

	private static List<String> getMetaListByName(String filePath, String name)
			throws Exception {
		List<String> result = new ArrayList<String>();

		JSONObject metaJson = getMetaJson(filePath);
		// getJSONArray throws if the key is missing, so a meta file without the html or ad-img
		// array fails the whole call instead of returning an empty list.
		JSONArray jsonArray = metaJson.getJSONArray(name);

		for (int i = 0; i < jsonArray.length(); i++) {
			String nameRow = jsonArray.getString(i);
			result.add(nameRow);
		}

		return result;
	}

}
