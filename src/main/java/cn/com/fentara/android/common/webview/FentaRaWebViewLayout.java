/*
 * Wraps a FentaRaWebView in a FrameLayout and stacks a CustomException error view above it. The
 * error view's progress bar and the error view itself are handed to the web view so it can show
 * them while loading or on failure. Both start hidden. Tapping the error view's exceptionLayout
 * makes the web view reload. setExceptionView lets callers show or hide the error view and change
 * its hint text.
 */
package cn.com.fentara.android.common.webview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

/**
 * 
 * 自定义 webView 异常布局
 *
 */
public class FentaRaWebViewLayout extends FrameLayout {
	private View mExceptionView;
	private FentaRaWebView mWebView; 
	private View mProgressBar;
	
	public FentaRaWebViewLayout(Context context) {
		super(context);
		initView(context);
	}

	public FentaRaWebViewLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public FentaRaWebViewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context);
	}

	private void initView(Context context) {
		mWebView = new FentaRaWebView(context);
		if(mWebView != null) {
			mWebView.setOnTouchListener(null);
			
			mExceptionView = new CustomException(context);
			// The progress bar belongs to the error view. Passing it to the web view lets the web
			// view show loading inside the same overlay.
			mProgressBar = ((CustomException)mExceptionView).getProgressBar();
			mWebView.setProgressBar(mProgressBar);
			mWebView.setExceptionView(mExceptionView);
			
			if(mProgressBar != null) {
				//设置中心显示
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.round_progress_bar_size), (int) context.getResources().getDimension(R.dimen.round_progress_bar_size));
				layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
				mProgressBar.setLayoutParams(layoutParams);
			}
			
			if(mExceptionView != null) {
				LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
				mExceptionView.setLayoutParams(layoutParams);
				mExceptionView.setVisibility(View.VISIBLE);
			}
		}
		
		// Order matters: a FrameLayout draws later children above earlier ones, so the error view
		// covers the web view when visible.
		mAddView(mWebView);
		mAddView(mExceptionView);
		
		mProgressBar.setVisibility(View.GONE);
		((CustomException)mExceptionView).setVisible(false, false);
		
		initClick();
	}

	private void initClick() {
		if(mExceptionView != null) {
			mExceptionView.findViewById(R.id.exceptionLayout).setOnClickListener(clickListener);
		}
	}
	
	/**
	 * Field initialisers run before the constructor body, so this listener already exists when
	 * initView calls initClick.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View view) {
			if(view.getId() == R.id.exceptionLayout) {
				if(mWebView != null) {
					mWebView.reLoadData();
				}
			}
		}
	};

	/**
	 * 添加组件
	 * @param view
	 */
	public void mAddView(View view) {
		if(view != null) {
			addView(view);
		}
	}

	public FentaRaWebView getWebView() {
		return mWebView;
	}

	/**
	 * 设置
	 * @param isException 异常
	 * @param customHint 文字提示
	 */
	public void setExceptionView(boolean isException, boolean isAnim, String customHint) {
		if(mExceptionView != null) {
			((CustomException)mExceptionView).setVisible(isException, isAnim);
			// An empty or null hint keeps whatever hint the error view already shows.
			if(!TextUtils.isEmpty(customHint)) {
				((CustomException)mExceptionView).setCustomHit(customHint);
			}
		}
	}
}
