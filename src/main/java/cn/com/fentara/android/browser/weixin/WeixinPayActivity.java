/*
 * Screen for WeChat app payment with two buttons: one shows whether the installed WeChat reports a
 * high enough API level for payment, the other fetches an order and starts payment. The pay
 * handler requests an order over HTTPS, parses the JSON reply and, unless it carries a retcode,
 * fills a PayReq and passes it to WeChat through the api handle. That handle is created in
 * onCreate with the configured app id and shared by both click handlers and the request callback.
 * Both clicks and each new intent are reported to the analytics helpers.
 */
package cn.com.fentara.android.browser.weixin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.http.PCHttpManager;

import com.velrelin.android.develop.sns.MFSnsConfig;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WeixinPayActivity extends Activity {

    /**
     * Created in onCreate; both click listeners and the async callback use it, so neither button
     * may be clicked before onCreate has run.
     */
    private IWXAPI api;
    private final String responseStr = "{"
            + "\"appid\":\"WEIXIN_APP_ID\","
            + "\"partnerid\":\"WEIXIN_PARTNER_ID\","
            + "\"package\":\"Sign=WXPay\","
            + "\"noncestr\":\"15c82fad73fbdb9af22b9ea1d6c02042\","
            + "\"timestamp\":1587004539,"
            + "\"prepayid\":\"WEIXIN_PREPAY_ID\","
            + "\"sign\":\"WEIXIN_PAY_SIGN\"}";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay);
		api = WXAPIFactory.createWXAPI(WeixinPayActivity.this, MFSnsConfig.CONSUMER_WEIXIN_APPID);
		// This listener is attached in onCreate, so check_pay_btn works before any pay click.
		Button checkPayBtn = (Button)findViewById(R.id.check_pay_btn);
		checkPayBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
                // Prints "true" or "false" depending on whether the reported WeChat API level
                // reaches the threshold below.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
				// 微信客户端支持支付的最低 SDK 版本
				boolean payFlag = api.getWXAppSupportAPI() >= 570425345;
				Toast.makeText(WeixinPayActivity.this, String.valueOf(payFlag), Toast.LENGTH_SHORT).show();
			}
		});
		Button appayBtn = (Button) findViewById(R.id.appay_btn);
		appayBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Looked up again so the async callback can hold a final reference to the same
                // button.
                final Button btn = (Button) findViewById(R.id.appay_btn);
				// Disabled while the order request is pending so repeated taps do not start
				// parallel order fetches.
				btn.setEnabled(false);
				Toast.makeText(WeixinPayActivity.this, "获取订单中...", Toast.LENGTH_SHORT).show();
				try {
					final String path = "https://wxpay.wxutil.com/pub_v2/app/app_pay.php";
					PCHttpManager.getInstance().asyncRequest(path,
							new AliLogRequestCallback(path) {

								@Override
								public void onFailure(int errCode, Exception e) {
									// Re-enabling here lets the user retry after a network
									// failure.
									Toast.makeText(WeixinPayActivity.this, "获取订单失败", Toast.LENGTH_SHORT).show();
									btn.setEnabled(true);
								}

								@Override
								public void onResponse(Object data,
													   HttpManager.PCResponse response) {
									String responseStr = response.getResponse();
									// On an empty response body no toast is shown and the button
									// is not re-enabled in this callback.
									if (!TextUtils.isEmpty(responseStr)) {
										try {
											JSONObject json = new JSONObject(responseStr);
											// Any reply containing a retcode key is treated as an
											// error, whatever its value, and its retmsg is shown.
											if (json.has("retcode")) {
												Log.d("PAY_GET", "返回错误" + json.getString("retmsg"));
												Toast.makeText(WeixinPayActivity.this, "返回错误" + json.getString("retmsg"), Toast.LENGTH_SHORT).show();
											}else{
						    					// Each field is read with getString. A missing key
						    					// throws a JSONException, which the catch below
						    					// turns into a toast. The numeric timestamp is
						    					// coerced to its string form.
						    					PayReq req = new PayReq();
						    					req.appId = json.getString("appid");
						    					req.partnerId = json.getString("partnerid");
						    					req.prepayId = json.getString("prepayid");
						    					req.nonceStr = json.getString("noncestr");
						    					req.timeStamp = json.getString("timestamp");
						    					req.packageValue = json.getString("package");
						    					req.sign = json.getString("sign");
						    					req.extData = "app data"; // optional
						    					Toast.makeText(WeixinPayActivity.this, "正常调起支付", Toast.LENGTH_SHORT).show();
						    					// Hands the filled request to the WeChat client;
						    					// this method does not read the payment result.
						    					api.sendReq(req);
											}
										} catch (Exception e) {
											Log.e("PAY_GET","异常："+e.getMessage());
											Toast.makeText(WeixinPayActivity.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
										}
										
										// Runs after both the error branch and the success branch,
										// and after a parse exception.
										btn.setEnabled(true);
									}
								}

								@Override
								public Object doInBackground(HttpManager.PCResponse data) {
									return null;
								}
							}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, path,
							null, null);
				} catch (Exception e) {
					// Catches exceptions thrown while issuing the request; the button is not
					// re-enabled on this path.
					Log.e("PAY_GET","异常："+e.getMessage());
					Toast.makeText(WeixinPayActivity.this, "异常："+e.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		});
	
	}
	
	@Override
	protected void onNewIntent(Intent paramIntent) {
		super.onNewIntent(paramIntent);
		PushAutoTrackHelper.onNewIntent(this, paramIntent);
	}
}
