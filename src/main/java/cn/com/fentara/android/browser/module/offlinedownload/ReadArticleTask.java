/*
 * Loads one saved offline article page off the main thread, embeds an ad into it and shows the
 * page in a WebView. params[0] picks the page: "first" uses the first name listed in meta.json,
 * and any other value uses "<currentPage>.html". params[1] is the ad channel. The progress
 * widget's loading() and loaded() bracket the work. The handler receives the HTML on success, or a
 * failure when meta.json lists no pages.
 */
package cn.com.fentara.android.browser.module.offlinedownload;

import android.os.AsyncTask;
import android.webkit.WebView;

import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.browser.ad.EmbedAd;
import cn.com.fentara.android.common.widget.CustomException;

import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.io.File;

import org.json.JSONException;

@Instrumented
public class ReadArticleTask extends AsyncTask<String, String, String> {

	private RequestCallBackHandler handler;
	private CustomException progressBar;
	private String articleRootDir;
	private WebView webView;
	private int currentPage;
	private EmbedAd embedAd;

	public ReadArticleTask() {
	}

	public ReadArticleTask(RequestCallBackHandler handler, CustomException progressBar,
			String articleRootDir, WebView webView, int currentPage,
			 EmbedAd embedAd) {
		super();
		this.handler = handler;
		this.progressBar = progressBar;
		this.articleRootDir = articleRootDir;
		this.webView = webView;
		this.currentPage = currentPage;
		this.embedAd = embedAd;
	}

	@Override
	protected String doInBackground(String... params) {
		String html = null;
		// execute() must be given at least two parameters, since both params[0] and params[1] are
		// read.
		if (params[0].equals("first")) {
			String[] namess = OfflineManager.parseMeta(articleRootDir);
			if (namess != null && namess.length > 0) {
				File htmlFile = new File(articleRootDir + "/" + namess[0]);
				html = OfflineManager.invokePage(htmlFile, embedAd,"ad-article-title", params[1]);
			} else {
				// This callback runs on the background thread, not the UI thread. The task then
				// returns null, so nothing is loaded.
				handler.onFailure(0, new JSONException("prase article meta.json error"));
			}
		} else {
			File pageFile = new File(articleRootDir + "/" + currentPage + ".html");
			html = OfflineManager.invokePage(pageFile, embedAd,"ad-article-title", params[1]);
		}
		return html;
	}

	@Override
	protected void onPostExecute(String result) {
		if (result != null && !"".equals(result)) {
			if (webView instanceof WebView) {
				// The WebView loads the file URL built from currentPage, even in "first" mode. The
				// HTML with the embedded ad only reaches the handler.
				WebviewInstrumentation.loadUrl(webView, "file://" + articleRootDir + "/"
						+ currentPage + ".html");
			} else {
				webView.loadUrl("file://" + articleRootDir + "/" + currentPage + ".html");
			}
			handler.onResponse(result, null);
		}
		// Called whether or not a page was produced, so the loading indicator is always cleared.
		progressBar.loaded();
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		progressBar.loading();
		super.onPreExecute();
	}

}
