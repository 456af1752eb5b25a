/*
 * Hosts a SmallVideoFragment in page_center_layout, hands it the launching intent's extras as
 * arguments, and finishes when the top banner's left text is tapped.
 */
package cn.com.fentara.android.browser.module.video;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import android.view.View;

import cn.com.dalbelia.android.browser.R;

public class SmallVideoActivity extends FragmentActivity {
    public static final String TAG = "SmallVideoActivity";

    SmallVideoFragment fragment = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_smallvideo_activity);
        FragmentManager fm = getSupportFragmentManager();
        // The fragment is added only on first creation. After recreation the FragmentManager has
        // already restored it, so it is looked up rather than added a second time.
        if (savedInstanceState == null) {
            fragment = new SmallVideoFragment();
            fragment.setArguments(getIntent().getExtras());
            fm.beginTransaction().add(R.id.page_center_layout, fragment).commitAllowingStateLoss();
        } else {
            fragment = (SmallVideoFragment) fm.findFragmentById(R.id.page_center_layout);
        }
        findViewById(R.id.app_top_banner_left_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
