package cn.com.fentara.android.browser.module.library.serial.comment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarModelChooseActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.model.CarModel;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

/**
 * First step of publishing a comment. Tapping the car model field opens the car model chooser, and
 * the next button opens the second step.
 */
public class PublishCommentActivity extends BaseFragmentActivity implements View.OnClickListener {
	private TextView carModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes before
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.publish_comment_activity);
		initView();
	}

	private void initView() {
		Button nextButton = (Button) findViewById(R.id.the_next_button);
		carModel = (TextView) findViewById(R.id.publish_carserial_tv);
		
		nextButton.setOnClickListener(this);
		carModel.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.the_next_button:
				Intent intent = new Intent(this, PublishCommentTwoActivity.class);
				startActivity(intent);
				break;
			case R.id.publish_carserial_tv:
				SoftInputUtils.closedSoftInput(this);
				// The request code must match the one checked in onActivityResult, or the chosen
				// model is ignored.
				IntentUtils.startActivityForResult(PublishCommentActivity.this,CarModelChooseActivity.class,null,CarOwnerApproveNewActivity.CHOOSE_BRAND_REQUEST);
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result for this request updates the label; a null data intent is
		// skipped.
		if(requestCode == CarOwnerApproveNewActivity.CHOOSE_BRAND_REQUEST && resultCode == RESULT_OK ){
			if(data != null){
				// Expects the "carModel" extra to hold a CarModel, since getModelName is called on
				// it directly.
				CarModel mCarModel = (CarModel)data.getSerializableExtra("carModel");
				carModel.setText(mCarModel.getModelName());
			}
		}
	}

	/**
	 * Opens the comment publishing page from the activity on screen (or the application context
	 * when there is none), for a series and optionally one of its models; source names the entry.
	 */
	public static void startPage(String modelId, String modelName, String serialId, String serialName, String source) {
		android.content.Context context = cn.com.fentara.android.browser.arch.ContextHelper.INSTANCE.currentActivity();
		Intent intent = new Intent(context != null ? context : cn.com.fentara.android.browser.arch.ContextHelper.application,
				PublishCommentActivity.class);
		intent.putExtra("modelId", modelId);
		intent.putExtra("modelName", modelName);
		intent.putExtra("carSerialId", serialId);
		intent.putExtra("serialId", serialId);
		intent.putExtra("serialName", serialName);
		intent.putExtra("source", source);
		if (context == null) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			cn.com.fentara.android.browser.arch.ContextHelper.application.startActivity(intent);
		} else {
			context.startActivity(intent);
		}
	}

	/**
	 * Id of the car series this screen is about, from the launch extras ("carSerialId", else
	 * "serialId"); "" when it was opened without one. Used by the page tracking.
	 */
	public String getCarSerialId() {
		android.os.Bundle extras = getIntent() != null ? getIntent().getExtras() : null;
		if (extras == null) {
			return "";
		}
		String id = extras.getString("carSerialId");
		if (android.text.TextUtils.isEmpty(id)) {
			id = extras.getString("serialId");
		}
		return id != null ? id : "";
	}
}
