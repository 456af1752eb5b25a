/*
 * Hosts SubcribeSumFragment and passes it the extras of the starting intent, such as the series
 * fields sent from the subscription grid.
 */
package cn.com.fentara.android.browser.module.subscibe;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.utils.ViewUtils;

public class SubcribeSumActivity extends BaseMultiImgActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.initNightMode(getApplicationContext());
        setContentView(R.layout.subcribe_carserial_sumary_layout);
        // On recreation the fragment manager restores the fragment already added, so adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            init();
        }
    }

    private void init() {
        Intent intent= getIntent();
        Fragment currentFragment = SubcribeSumFragment.newInstance(intent.getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.content, currentFragment).commit();
    }
}
