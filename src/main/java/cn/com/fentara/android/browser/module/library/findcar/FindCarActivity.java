/*
 * Hosts FindCarFragment under a title bar whose left text acts as a back button, and passes the
 * activity's intent extras to the fragment as its arguments.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class FindCarActivity extends BaseFragmentActivity {
    private FrameLayout mBackBtn;
    private int from = -1;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.find_car_activity_layout);
        initView();
        // The fragment is added only on a fresh start; after recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null && findViewById(R.id.fragment_container) != null) {
            FindCarFragment findCarFragment = new FindCarFragment();
            if (getIntent() != null)
                findCarFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, findCarFragment).commit();
        }
    }

    /**
     * Swaps the left banner image for the left text, wires that text to back navigation and sets
     * the centre title.
     */
    private void initView() {
        findViewById(R.id.app_top_banner_left_image).setVisibility(View.GONE);
        findViewById(R.id.app_top_banner_left_text).setVisibility(View.VISIBLE);
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FindCarActivity.this.onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.app_top_banner_centre_text)).setText("条件选车");
    }
}
