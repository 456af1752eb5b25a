/*
 * Handles full-screen HTML5 video and console messages for a WebView inside an Activity.
 * onShowCustomView moves the player's view into videoContainer, hides noVideoView and frees the
 * screen orientation. onHideCustomView reverses this and locks portrait. isFullScreen keeps the
 * two calls paired, so a second show or an unmatched hide does nothing to the layout. Console
 * messages that mention "networkerror" make the page run its own showTips().
 */
package cn.com.fentara.android.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.com.dalbelia.android.browser.R;

import java.util.Locale;

public class VideoWebChromeClient extends WebChromeClient {
	private Activity activity;//webview所在的Activity
    private View noVideoView;//一个布局
    private ViewGroup videoContainer;//一个布局
    /**
     * Saved on show and told that the view is hidden on exit, so WebView can release its
     * full-screen player.
     */
    private CustomViewCallback callback;
    private boolean isFullScreen;
    
    private WebView webView;

	public boolean isFullScreen() {
		return isFullScreen;
	}

	public VideoWebChromeClient(Activity activity, View noVideoView, ViewGroup videoViewContainer, WebView webView) {
		super();
		this.activity = activity;
		this.noVideoView = noVideoView;
		this.videoContainer = videoViewContainer;
		this.webView = webView;
	}
	
	@SuppressLint("NewApi")
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
		if (activity == null) {
			return true;
		}
		
		// The match ignores case, e.g. "NetworkError: fetch failed" triggers showTips().
		if (consoleMessage != null && !TextUtils.isEmpty(consoleMessage.message())
				&& consoleMessage.message().toLowerCase(Locale.CHINA).contains("networkerror")) {
			if (webView != null) {
				webView.loadUrl("javascript:showTips()");
			}
		}
		
		// Returning true marks the message as handled, so WebView does not log it by default.
		return true;
	}

	@Override
	public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
		// Only one custom view at a time: a second request is refused by telling its callback at
		// once that it is hidden.
		if (isFullScreen) {
			customViewCallback.onCustomViewHidden();
			return;
		}
        isFullScreen = true;
        if(noVideoView!=null)
        noVideoView.setVisibility(View.GONE);
        
        videoContainer.setVisibility(View.VISIBLE);
        videoContainer.addView(view);
        callback = customViewCallback;
        // Unspecified lets the sensor or user choose, so playback can turn to landscape.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
    }

    @Override
    public void onHideCustomView() {
    	if (!isFullScreen) {
			return;
		}
        isFullScreen = false;
        
        if (noVideoView!=null)
        noVideoView.setVisibility(View.VISIBLE);
        videoContainer.setVisibility(View.GONE);
        // Clears the player view so the next onShowCustomView starts with an empty container.
        videoContainer.removeAllViewsInLayout();
        if(callback!=null)
        callback.onCustomViewHidden();
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT); //竖屏
        
    }
    
    @Override
    public View getVideoLoadingProgressView() {
    	// Shown while a video is loading, inflated fresh on each call with no parent.
    	return LayoutInflater.from(activity).inflate(R.layout.app_progressbar, null);
    }
}
