/*
 * Shows a city picker by placing a CityChooseFragment into the city_choose container; init builds
 * the fragment's arguments and swaps the fragment in through the support fragment manager.
 */
package cn.com.fentara.android.browser.module.information.ui;

import android.os.Bundle;
import androidx.fragment.app.FragmentManager;
import android.widget.LinearLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.BaseStartFragmentActivity;

/**
 * Description: <资讯城市选择的 activity><br>
 */

public class CityChooseActivity extends BaseStartFragmentActivity {

    private LinearLayout cityChooese;
    private CityChooseFragment cityChooseFragment;
    private FragmentManager fragmentManager;

    @Override
    protected void loadViewLayout() {
        this.setContentView(R.layout.activity_city_choose_layout);
    }

    @Override
    protected void findViewById() {
        cityChooese = (LinearLayout) this.findViewById(R.id.city_choose);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        cityChooseFragment = new CityChooseFragment();
        Bundle bundle = new Bundle();
        // Arguments are set before the fragment is attached, so the fragment can read open_tag 3
        // and the key string from getArguments when it is created.
        bundle.putInt("open_tag", 3);
        bundle.putString("key", "information_ctiy");
        cityChooseFragment.setArguments(bundle);
        fragmentManager = getSupportFragmentManager();
        // replace rather than add removes any fragment already in the container, so running init
        // again does not stack a second picker.
        fragmentManager.beginTransaction().replace(R.id.city_choose, cityChooseFragment).commit();
    }


}
