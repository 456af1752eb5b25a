/*
 * Reads a downloaded post's HTML from local storage on a background thread, then loads the post's
 * page file into a WebView, showing the progress widget while reading. The first execute argument
 * picks the file: "first" uses the first name listed by OfflineManager.parseMeta, and any other
 * value uses "<currentPage>.html". The text read is passed to the handler as a response, and
 * failures go to handler.onFailure.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.os.AsyncTask;
import android.webkit.WebView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.FileUtils;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.common.widget.CustomException;

import java.io.File;
import java.io.IOException;

import org.json.JSONException;

/**
 * 将指定的帖子渲染到webView
 */
public class ReadPostsTask extends AsyncTask<String, String, String> {

	private RequestCallBackHandler handler;
	private CustomException progressBar;
	private String postsRootDir;
	private WebView webView;
	private int currentPage;
	
	public ReadPostsTask(){}
	
	/**
	 * The post argument is not stored.
	 */
	public ReadPostsTask(RequestCallBackHandler handler,CustomException progressBar,String postsRootDir
			,Posts post, WebView webView,int currPage){
		this.handler = handler;
		this.progressBar = progressBar;
		this.postsRootDir = postsRootDir;
		this.webView = webView;
		this.currentPage = currPage;
	}
	
	@Override
	protected String doInBackground(String... params) {
		String html = null;
		try {
			// params[0] must be non-null; any value other than "first" reads the current page
			// file.
			if(params[0].equals("first")){
				String namess[] = OfflineManager.parseMeta(postsRootDir);
				if(namess != null && namess.length > 0){
					File htmlFile = new File(postsRootDir+"/"+namess[0]);
					html = FileUtils.readTextFile(htmlFile);
				}else{
					// html stays null, so onPostExecute loads nothing and only stops the progress
					// widget.
					handler.onFailure(-1, new JSONException("article meta.json error"));
				}
			}else{
				File pageFile = new File(postsRootDir+"/"+currentPage+".html");
				html = FileUtils.readTextFile(pageFile);
			}
		} catch (IOException e) {
			e.printStackTrace();
			if (handler != null) {
				handler.onFailure(-1, e);
			}
		}
		return html;
	}
	
	@Override
	protected void onPostExecute(String result) {
		// The content read only gates loading and feeds the handler; the WebView always loads
		// "<currentPage>.html" from disk, even in "first" mode.
		if (result != null && !"".equals(result)) {
			webView.loadUrl("file://"+postsRootDir+"/"+currentPage+".html");
			if (handler != null) {//fill handler 
				// The handler gets the file text wrapped in a PCResponse with code 0.
				handler.onResponse(null,new HttpManager.PCResponse(result,null,0));
			}
		}
		// Runs whether or not loading succeeded, so the widget never stays in its loading state.
		progressBar.loaded();//stop custom progress bar 
		super.onPostExecute(result);
	}
	
	@Override
	protected void onPreExecute() {
		progressBar.loading();
		super.onPreExecute();
	}

}
