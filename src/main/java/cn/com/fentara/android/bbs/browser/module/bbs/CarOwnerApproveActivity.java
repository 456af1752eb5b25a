/*
 * Shows a car owner certification web page in a WebView and lets the page ask for a photo upload.
 * initData builds the page URL from the launch extras, syncs cookies and loads it, while a
 * WebViewClient switches between the page and an error view. When the page navigates to a URL
 * containing the carowner-auth marker, gotoAlbum opens a one-photo picker, and onActivityResult
 * passes the chosen path to CarAuthPicSender. CarAuthPicSender uploads on a background thread and
 * reports through listener messages, and the resulting image URL is returned to the page through
 * its upcComplete JavaScript function.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.accounts.NetworkErrorException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.ImageItem;
import cn.com.fentara.android.bbs.browser.service.upload.UploadListener;
import cn.com.fentara.android.bbs.browser.service.upload.UploadService;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.bbs.browser.utils.DialogUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.webview.BaseWebView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;
import com.mato.sdk.instrumentation.Instrumented;
import com.mato.sdk.instrumentation.WebviewInstrumentation;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 车主认证
 *
 */
@Instrumented
public class CarOwnerApproveActivity extends BaseFragmentActivity {
	private BaseWebView mWebView = null;
    private CustomException mExceptionView;
    private FrameLayout mTopBackIV;
    private TextView mTopTitleTV;
    /**
     * Page address. It stays empty if the activity starts without extras; otherwise initData
     * rebuilds it with FromApp and userId parameters.
     */
    private String url = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_activity_car_owner_approve_layout);
        // initView must run before initData, because initData loads the page and needs the client
        // and error view to be set up first.
        initView();
        initData();
    }

    private void initView() {
    	mWebView = (BaseWebView) findViewById(R.id.car_owner_approve_webview);
    	mTopTitleTV = (TextView) findViewById(R.id.app_top_banner_centre_text);
    	mTopTitleTV.setText("车主认证");
    	mExceptionView = (CustomException) findViewById(R.id.exceptionView);
        mTopBackIV = (FrameLayout)this.findViewById(R.id.app_top_banner_left_layout);
    	mTopBackIV.setOnClickListener(new View.OnClickListener() {
 			
 			@Override
 			public void onClick(View v) {
 				finish();
 			}
 		});
    	mWebView.setWebViewClient(new WebViewClient() {
    		// Shared by the callbacks of one load. onPageStarted resets it, either error callback
    		// sets it, and onPageFinished reads it so a failed load keeps the web view hidden.
    		boolean isError = false;
    		@Override
    		public void onPageStarted(WebView view, String url, Bitmap favicon) {
    			super.onPageStarted(view, url, favicon);
    			isError = false;
    			mExceptionView.loading();
    		}
    		
    		@Override
			public void onLoadResource(WebView view, String url) {
				super.onLoadResource(view, url);
				
			}
    		
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                isError = true;
                mExceptionView.loaded();
                ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
    			mWebView.setVisibility(View.GONE);
            }
            
            @Override
        	public void onReceivedSslError(WebView view,
        			SslErrorHandler handler, SslError error) {
        		super.onReceivedSslError(view, handler, error);
        		// An SSL error is treated like a network error: the page is hidden and the error
        		// view is shown.
        		isError = true;
        		mExceptionView.loaded();
        		ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
    			mWebView.setVisibility(View.GONE);
        	}

    		@Override
    		public void onPageFinished(WebView view, String url) {
    			super.onPageFinished(view, url);
    			if (!isError) {
    				mExceptionView.loaded();
        			mWebView.setVisibility(View.VISIBLE);
				}
    		}
    		
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A URL containing this marker is the page's request to pick a photo, and
				// returning true stops the WebView from navigating to it. AppUriJumpUtils handles
				// any other URL, and its return value decides whether the WebView loads that URL
				// itself.
				if (url.contains("pcautoclub://carowner-auth/")) {
					gotoAlbum();
					return true;
				}
				
				return AppUriJumpUtils.dispatchByUrl(CarOwnerApproveActivity.this, view, url);
			}
    		

		});
    	mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
			
			@Override
			public void reLoad() {
				// A retry from the error view passes true, so an offline retry also shows a short
				// toast.
				loadData(true);
			}
		});
    }

    private void loadData(boolean reLoad) {
		// Without a network, no load is tried and the error view is shown directly. The extra
		// toast appears only on a user retry, not on the first load from initData.
		if (NetworkUtils.isNetworkAvailable(this)) {
			WebviewInstrumentation.loadUrl(mWebView, url);
		} else {
			if (reLoad) {
				ToastUtils.show(this, "网络异常", Toast.LENGTH_SHORT);
			}
			mExceptionView.loaded();
			ToastUtils.exceptionToastWithView(mExceptionView, new NetworkErrorException(""));
		}
    }
    
    protected void loadJS(String imgUrl) {
    	// Calls the page's upcComplete function with the uploaded image URL, wrapped in single
    	// quotes as a JavaScript string literal.
    	WebviewInstrumentation.loadUrl(mWebView,"javascript:upcComplete('" + imgUrl + "')");
    }
    

    protected void gotoAlbum() {
    	// The picker gets an empty preselected list and a limit of one photo. Request code 0 is
    	// the value onActivityResult checks for.
    	List<String> imgPathList = new ArrayList<String>();
		Bundle bundle = new Bundle();
		bundle.putSerializable("photoList", (Serializable) imgPathList);
		bundle.putInt("maxCount", 1);
		IntentUtils.startActivityForResult(this, PhotoListActivity.class, bundle, 0);
    }

    private void initData() {
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			url = bundle.getString("url");
			// Adds FromApp and the logged-in user's id as parameters through UrlBuilder before the
			// page is first loaded.
			url = UrlBuilder.url(url)
					.param("FromApp", true)
					.param("userId", AccountUtils.getLoginAccount(this).getUserId())
					.build();
		}
		// The cookie sync for the final URL runs before loadData, so it happens ahead of the first
		// request.
		mWebView.syncCookie(this.getApplicationContext(), url);
		loadData(false);
	}
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back steps through the WebView's history first. Only when there is no earlier page does
		// the key go to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 comes from gotoAlbum. A result without a data intent is ignored.
		if (requestCode == 0 && data != null) {
			Bundle bunle = data.getExtras();
			ArrayList<ImageItem> tempList = (ArrayList<ImageItem>) bunle.getSerializable("selectedImageList");
			// Only the file paths of the selected images are uploaded. An empty or missing
			// selection does nothing.
			if (tempList != null && tempList.size() > 0) {
			List<String> uploadImages = new ArrayList<String>();
			for (ImageItem item : tempList) {
				uploadImages.add(item.imagePath);
			}
			uploadPic(uploadImages);
		}
		}
		
	}
	
	private void uploadPic(List<String> tempList) {
		CarAuthPicSender piSender = new CarAuthPicSender();
		// The progress dialog opened in onTotal is closed by either onSuccess() or onFailure.
		// onSuccess(Object) only forwards a String result to the page through loadJS.
		piSender.upLoad(tempList, new UploadListener() {

			@Override
			public void onTotal(int total) {
				DialogUtils.showProgressDialog(CarOwnerApproveActivity.this);
			}

			@Override
			public void onSuccess() {
				DialogUtils.hideProgressDialog();
			}
			
			@Override
			protected void onSuccess(Object obj) {
					if (obj instanceof String) {
						String url = (String) obj;
						loadJS(url);
					}
			}

			@Override
			public void onProgress(int progress) {
				
			}

			@Override
			public void onFailure(int failType, int failureCode, String failureMessage) {
				ToastUtils.show(getApplicationContext(), "上传失败", 2000);
				DialogUtils.hideProgressDialog();
			}

		});
	}
	
	/**
	 * Uploads local image files one at a time on its own thread and reports each stage to the
	 * UploadListener as a Message what code.
	 */
	private class CarAuthPicSender {
		/**
		 * Checked before each file. Once it is true, the thread returns without sending any more
		 * messages.
		 */
		protected boolean stopSendThread = false;

		public CarAuthPicSender() {

		}

		public void setStopSendThread(boolean stopSendThread) {
			this.stopSendThread = stopSendThread;
		}

		public void upLoad(final List<String> picFilePaths, final UploadListener uploadListener) {
			// The network and login checks run on the calling thread and send code 1 or 3 without
			// starting a thread.
			if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
				// network unavailable
				uploadListener.sendEmptyMessage(1);
			} else if (AccountUtils.getLoginAccount(getApplicationContext()) == null) {
				// not logged in
				uploadListener.sendEmptyMessage(3);

			} else {
				new Thread(new Runnable() {
					@Override
					public void run() {
						int progress = 0;
						List<String> imgUrlList = new ArrayList<String>();
						Message msg = new Message();
						// Code 6 is sent once, before any file is uploaded.
						msg.what = 6;
						uploadListener.sendMessage(msg);
						String url = "";
						int length = picFilePaths.size();
						for (int i = 0; i < length; i++) {
							if (stopSendThread) {
								return;
							}
							try {
								url = UploadService.uploadOtherPhotos(getApplicationContext(), picFilePaths.get(i));
								// Each success sends code 5 with the running count in arg1; for
								// example, two successful files send arg1 1 and then 2. An empty
								// result counts as a failure: code 2 is sent and the remaining
								// files are skipped.
								if (!TextUtils.isEmpty(url)) {
									imgUrlList.add(url);
									progress++;
									msg = new Message();
									msg.arg1 = progress;
									msg.what = 5;
									uploadListener.sendMessage(msg);
								} else {
									uploadListener.sendEmptyMessage(2);
									return;
								}
							} catch (IOException e) {
								// Any exception during an upload also ends the run with code 2 and
								// no completion message.
								uploadListener.sendEmptyMessage(2);
								return;
							}catch (Exception e) {
								e.printStackTrace();
								uploadListener.sendEmptyMessage(2);
								return;
							}
						}
						msg = new Message();
						msg.what = 4;
						// Code 4 carries only the URL from the last upload. Since the picker is
						// limited to one photo, that is the single uploaded image.
						msg.obj = url;
						uploadListener.sendMessage(msg);

					}
				}).start();
			}

		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// Mofang is told when the page pauses; onResume reports the page under its Chinese page
		// name.
		Mofang.onPause(this);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "车主认证页");
	}

}
