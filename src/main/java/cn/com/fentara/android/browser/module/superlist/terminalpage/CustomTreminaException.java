/*
 * Status panel that inflates the terminal_page_loading layout into itself and switches between
 * three child panels: loading, no data and network error. Each constructor inflates first and then
 * calls initView, because initView looks up children that exist only after inflation. Tapping the
 * error panel while a reload listener is set switches the panel to loading and then calls reLoad.
 */
package cn.com.fentara.android.browser.module.superlist.terminalpage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class CustomTreminaException extends RelativeLayout {

	private Context context;
	private ImageView exception_image;
	private TextView exception_text;
	
	private LoadViewReloadListener reLoadListener;
	
	private LinearLayout exceptionLayout;
	private LinearLayout noDataLayout;
	private LinearLayout loadingLayout;
	/**
	 * Reacts only to the error layout, and only when a listener is set; loading is shown before
	 * reLoad so the panel already reflects the retry.
	 */
	private OnClickListener clickListener = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if (v.getId() == R.id.terma_exceptionLayout) {
				if (reLoadListener != null) {
					loadingOrLoaded(true, false);
					reLoadListener.reLoad();
				}
			}
			
		}
	};
	
	public interface LoadViewReloadListener {
		public void reLoad();
	}

	public void setReLoadListener(LoadViewReloadListener reLoadListener) {
		this.reLoadListener = reLoadListener;
	}

	public CustomTreminaException(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		inflateResource(context);
		initView();
	}
	
	
	public CustomTreminaException(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		inflateResource(context);
		initView();

	}
	
	public CustomTreminaException(Context context) {

		super(context);
		this.context = context;
		inflateResource(context);
		initView();
	}
	
	/**
	 * false uses GONE, so the panel also gives up its layout space.
	 */
	public void setEnableVisibile(boolean enableVisibile){
		if(enableVisibile){
			this.setVisibility(VISIBLE); 

		}else{
			this.setVisibility(GONE);
		}
	}
	
	// 初始化Resource
	private void inflateResource(Context context) { 
		LayoutInflater.from(context).inflate(R.layout.terminal_page_loading, this);

	}
	
	
	private void initView(){
		noDataLayout = (LinearLayout)findViewById(R.id.page_nodata_linear);
		loadingLayout = (LinearLayout)findViewById(R.id.page_loading_liner);
		exceptionLayout = (LinearLayout)findViewById(R.id.terma_exceptionLayout);
		exception_image = (ImageView)findViewById(R.id.terema_exception_img);
		exception_text = (TextView)findViewById(R.id.terema_excetion_hint);
		
		exceptionLayout.setOnClickListener(clickListener);
	}
	
	
	/**
	 * loading : true 为loading
	 * 		   :false 为noDate
	 * 
	 * allHide :false loading/noDate
	 * 		   :true hideAll
	 * 
	 * @param loading
	 * @param allHide
	 */
	public void loadingOrLoaded(boolean loading,boolean allHide) {
		if (loading) {
			exceptionLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.VISIBLE);
		} else {
			exceptionLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			loadingLayout.setVisibility(View.GONE);
		}
		if(allHide){
			exceptionLayout.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.GONE);
			loadingLayout.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * 网络错误的异常视图（提示文字+显示 / 隐藏）
	 */
	public void showNetworkError() {
		this.noDataLayout.setVisibility(View.GONE);
		this.loadingLayout.setVisibility(View.GONE);

		this.exceptionLayout.setVisibility(View.VISIBLE);
		this.exceptionLayout.setEnabled(true);
		if (null != this.exception_text) {
			this.exception_text.setText(context.getString(R.string.hit_network_failure));
			this.exception_text.setVisibility(View.VISIBLE);
			if (null != this.exception_image) {
				this.exception_image.setVisibility(View.VISIBLE);
			}
			setVisibility(View.VISIBLE);
		}
	}

}
