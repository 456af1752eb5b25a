/*
 * Shows a car model's detailed parameters as a web page and lets the user add that model to the
 * comparison list or remove it. initView inflates the shared top bar, wires the left button to
 * back and the right button to the comparison toggle, then loads the URL that getUrl builds from
 * the intent extras. getUrl also reads the model's id, title, photo and series id, and sets the
 * toggle label from the stored comparison state. clickAddOrCancelVs later flips that state.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.webview.FentaRaWebView;
import cn.com.fentara.android.common.webview.FentaRaWebViewLayout;

import com.velrelin.android.basic.Mofang;

/**
 * 车型参数详情
 */
public class CarModelParamsActivity extends BaseFragmentActivity {
	private String carModelTitle;
	private String carModelId;

	private String carSerialId;
	private String carModelPhoto;

	private FentaRaWebView webView;

	private TextView add;
	private boolean isAdd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.car_model_params_activity);
		initView();
	}


	/**
	 * One listener serves both top-bar buttons and dispatches on the view id.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.app_top_banner_left_layout) {
				CarModelParamsActivity.this.onBackPressed();

			} else if (id == R.id.app_top_banner_right_layout) {
				clickAddOrCancelVs();
			}

		}
	};

	private void initView() {
		RelativeLayout topView = (RelativeLayout) findViewById(R.id.car_model_params_activity_add_top);
		CarService.addTopLayout(topView, getLayoutInflater());
		add = (TextView) topView.findViewById(R.id.app_top_banner_right_text);
		add.setVisibility(View.VISIBLE);
		add.setTextColor(getResources().getColor(R.color.car_listview_select));
		View backView = findViewById(R.id.app_top_banner_right_layout);
		backView.setBackgroundResource(R.drawable.app_top_right_bg);



		if (carModelTitle != null) {
			((TextView)findViewById(R.id.app_top_banner_centre_text)).setText(carModelTitle);
		}
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(clickListener);
		findViewById(R.id.app_top_banner_right_layout).setOnClickListener(clickListener);
		((TextView)findViewById(R.id.app_top_banner_centre_text)).setText("车型参数");
		FentaRaWebViewLayout webViewLayout = (FentaRaWebViewLayout) findViewById(R.id.car_model_params_activity_webview_layout);
		if(webViewLayout != null){
			webView = webViewLayout.getWebView();
			if(webView != null){
				// getUrl runs only after add has been found, because it writes the toggle label as
				// well as reading the extras.
				String url = getUrl();
				webView.loadcomplexUrl(url);

			}
		}
	}
	/**
	 * 获取参数详情连接
	 * @return
	 */
	private String getUrl(){
		// With no intent or no extras the result stays empty, and carModelId and the toggle label
		// stay unset.
		String url = "";
		if(getIntent() != null){
			Bundle b = getIntent().getExtras();
			if(b != null){
				carModelId = b.getString("carModelId");
				// The model id is appended directly to the base URL. A missing id is concatenated
				// as the text null.
				url = Urls.CAR_MODEL_PARAMETER + carModelId;

				// isAddVs checks whether this model is already in the comparison store. The label
				// reads 对比 when it is not and 取消 when it is.
				isAdd = CarService.isAddVs(this, carModelId);
				if(!isAdd){
					add.setText("对比");
				}else{
					add.setText("取消");
				}
				carModelTitle = b.getString("carModelTitle");
				carModelPhoto = b.getString("carModelPhoto");
				carSerialId = b.getString("carSerialId");
			}
		}
		return url;
	}

	/**
	 * 设置对比或取消对比
	 */
	private void clickAddOrCancelVs(){
		// isAdd is flipped only after a second isAddVs check confirms the change. If the delete or
		// add did not take effect, the label, the flag and the toast all stay as they were.
		if(isAdd){//取消对比
			CarService.deleteCarVsSelectData(this, carModelId);
			if(!CarService.isAddVs(this, carModelId)){
				add.setText("对比");
				ToastUtils.show(this, "已取消对比", Toast.LENGTH_SHORT);
				isAdd = !isAdd;
			}
		}else{//添加对比
			CarService.setCarVsSelectItem(carSerialId, carModelId, carModelTitle, carModelPhoto, this);
			if(CarService.isAddVs(this, carModelId)){
				add.setText("取消");
				ToastUtils.show(this, "已添加对比", Toast.LENGTH_SHORT);
				isAdd = !isAdd;
			}
		}
	}


	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "找车-车型详细参数");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
