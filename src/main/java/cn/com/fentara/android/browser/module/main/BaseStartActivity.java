/*
 * Template base for the start-up screens. onCreate stores the activity as mContext and hides the
 * title bar, then calls loadViewLayout, findViewById, setListener and init in that fixed order.
 */
package cn.com.fentara.android.browser.module.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

public abstract class BaseStartActivity extends Activity {

	/** 上下文环境 */
	protected Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mContext = this;
		// This must run before any setContentView, which subclasses make in loadViewLayout;
		// Android rejects a feature request once content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		initView();
	}

	/**
	 * 初始化视图
	 */
	private void initView() {
		// 加载视图布局
		loadViewLayout();
		// 查找组件
		findViewById();
		// 设置监听
		setListener();
		// 初始化数据
		init();
	}

	/**
	 * 加载视图布局
	 */
	protected abstract void loadViewLayout();

	/**
	 * 查找组件
	 */
	protected abstract void findViewById();

	/**
	 * 初始化数据
	 */
	protected abstract void init();

	/**
	 * 设置listener
	 */
	protected abstract void setListener();
}
