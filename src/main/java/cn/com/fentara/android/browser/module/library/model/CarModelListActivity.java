/*
 * Hosts CarModelListFragment in a single container and passes the launching intent's extras to it
 * unchanged as its arguments, where it reads its model list.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class CarModelListActivity extends BaseFragmentActivity {

    private CarModelListFragment mCarModelListFragment;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_fragment_container);

        Bundle bundle = getIntent().getExtras();
        mCarModelListFragment = new CarModelListFragment();
        mCarModelListFragment.setArguments(bundle);

        // Each onCreate commits a fresh fragment into the container.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.app_fragment_container, mCarModelListFragment)
                .commit();
    }

}
