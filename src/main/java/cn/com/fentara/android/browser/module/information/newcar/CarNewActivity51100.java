/*
 * Screen with a fixed title and a back button that hosts NewCarFragment51100. onCreate sets the
 * layout and creates the fragment. initView then places the fragment into fragment_layout, and
 * initListener makes the left banner area call onBackPressed.
 */
package cn.com.fentara.android.browser.module.information.newcar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class CarNewActivity51100 extends BaseFragmentActivity {
	
	private static final String TAG = CarNewActivity51100.class.getSimpleName();
	private TextView titleTv;
	private NewCarFragment51100 newCarFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_car_layout);
		newCarFragment = new NewCarFragment51100();
		initView();
		initListener();
	}

	private void initView(){
		titleTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		titleTv.setText("新车上市");
		// replace rather than add, so after a recreate the restored fragment in this container is
		// swapped out instead of being stacked under a new one.
		getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, newCarFragment).commit();
	}
	
	private void initListener(){
		findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new View.OnClickListener(){@Override public void onClick(View v) {onBackPressed();}});
	}
	
}
