/*
 * Hosts FindCarModelListFragment and passes the launching intent's extras as its arguments. The
 * fragment's "url" must therefore come with the starting intent.
 */
package cn.com.fentara.android.browser.module.library.model;

import android.os.Bundle;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;

public class FindCarModelListActivity extends BaseFragmentActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_fragment_container);
        Bundle bundle = getIntent().getExtras();
        FindCarModelListFragment fragment = new FindCarModelListFragment();
        fragment.setArguments(bundle);
        // This runs on every onCreate, so a fresh fragment replaces any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.app_fragment_container, fragment).commit();
    }
}
