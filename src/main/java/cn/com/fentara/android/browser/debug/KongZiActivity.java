/*
 * Hosts the debug pages in a ViewPager with one tab per page. The tabs are route jump, coordinate
 * editing and app info, in that order. The toolbar's navigation button forwards to onBackPressed.
 * SP_NAME names the preferences file that the coordinate page reads and writes.
 */
package cn.com.fentara.android.browser.debug;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.arch.BaseActivity;
import cn.com.fentara.android.browser.arch.BaseFragment;

import com.google.android.material.tabs.TabLayout;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class KongZiActivity extends BaseActivity {


  public static final String  TAG = "KongZiActivity";
  /**
   * The coordinate fragment uses this file name for its longitude and latitude keys.
   */
  public static final String SP_NAME = "kongzi_pre";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.layout_kongzi_activity);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    toolbar.setNavigationOnClickListener(v -> {
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
      onBackPressed();
    });
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    ViewPager pager = findViewById(R.id.pager);
    pager.setAdapter(new MPagerAdapter(getSupportFragmentManager()));
    TabLayout tabLayout = findViewById(R.id.tab_layout);
    tabLayout.setupWithViewPager(pager);
  }

  public static class MPagerAdapter extends FragmentPagerAdapter {

    /**
     * All three fragments are created once, when the adapter is constructed. Their order in this
     * array sets both the tab order and the page indices used by getItem and getPageTitle.
     */
    BaseFragment[] fragments = new BaseFragment[]{
        DebugRouteFragment.newInstance(),
        DebugGPSFragment.newInstance(),
        DebugInfoFragment.newInstance()
    };

    public MPagerAdapter(@NonNull FragmentManager fm) {
      // With this behaviour, only the page currently shown is moved to the resumed state. Pages
      // off screen stay started.
      super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
      return fragments[position];
    }

    @Override
    public int getCount() {
      return fragments.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
      // Tab titles come from each fragment's toString. For example, position 1 shows
      // DebugGPSFragment's "修改经纬度".
      return fragments[position].toString();
    }
  }
}
