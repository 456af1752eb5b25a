package cn.com.fentara.android.browser.module.more.price;

import android.os.Bundle;
import androidx.fragment.app.Fragment;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

/**
 * Brand / level chooser of the price-down lists: hosts CarBrandChooseFragment. The intent extras are handed to the fragment as its arguments.
 */
public class CarBrandChooseActivity extends BaseFragmentActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty_fragment_container);
        if (savedInstanceState == null) {
            Fragment fragment = new CarBrandChooseFragment();
            Bundle args = getIntent() != null && getIntent().getExtras() != null
                    ? new Bundle(getIntent().getExtras()) : new Bundle();
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        }
    }
}
