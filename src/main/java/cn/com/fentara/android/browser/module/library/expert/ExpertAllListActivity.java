/*
 * Hosts two ExpertNoFragment pages in a NoScrollViewPager, type 0 ("全部", all) and type 1 ("已关注",
 * followed), and switches between them from a radio group. onCreate builds the fragment list
 * before initView, because the pager adapter created there is handed that same list. Each radio
 * change updates DEFAULT_RADIA_CHILD, recolours both labels, moves the pager and asks the matching
 * fragment to reload. The activity is also each fragment's reload listener, and onResume reloads
 * both lists whenever the screen is returned to after the first showing.
 */
package cn.com.fentara.android.browser.module.library.expert;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.NoScrollViewPager;

import java.util.ArrayList;

public class ExpertAllListActivity extends BaseFragmentActivity implements ExpertNoFragment.onClickReLoadListener {
    private final static String TAG = "ExpertAllListActivity";

    private TextView app_top_banner_left_text;
    private TextView app_top_banner_centre_text;

    private RadioGroup ra_group;
    private RadioButton rb_all, rb_cennerned;

    /**
     * Only 0 (all) and 1 (followed) are used; setRadiaChildTextColor reads it to decide which
     * label gets the selected colour.
     */
    private int DEFAULT_RADIA_CHILD = 0;//当前被选中的radia的索引

    private NoScrollViewPager viewPager = null;
    private ExpertFragmentPageAdapter viewPagerAdapter = null;
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();

    private ExpertNoFragment currentFragmeng;
    /**
     * Lets the first onResume after onCreate skip the reload, since the fragments are just being
     * created at that point.
     */
    private boolean isFirst = true;

    private ExpertNoFragment allFragment, concernedFragment;

    private LinearLayout ll_no_root;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isFirst = true;
        setContentView(R.layout.expertno__list_layout);

        // Must run before initView, which hands fragmentsList to the adapter that later reads it
        // in getItem.
        initFragmentList();

        initView();

    }

    private void initView() {
        // The pager id comes from a different R class than the other views on this screen.
        viewPager = (NoScrollViewPager) findViewById(com.aliyun.demo.R.id.viewPager);
        ll_no_root = (LinearLayout) findViewById(R.id.ll_no_root);
        // With only two pages, a limit of 2 keeps the page that is not shown alive instead of
        // rebuilding it on each switch.
        viewPager.setOffscreenPageLimit(2);//默认缓存两个
        // Title order must match fragmentsList order (index 0 all, index 1 followed), because the
        // adapter reads both arrays by the same position and takes its page count from the titles.
        viewPagerAdapter = new ExpertFragmentPageAdapter(getSupportFragmentManager()
                , new String[]{"全部", "已关注"}//全部已关注
                , fragmentsList);
        viewPager.setAdapter(viewPagerAdapter);

        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        app_top_banner_centre_text = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_centre_text.setText("太平洋号");
        app_top_banner_left_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExpertAllListActivity.this.finish();
            }
        });

        ra_group = (RadioGroup) findViewById(R.id.ra_group);
        rb_all = (RadioButton) findViewById(R.id.rb_all);
        rb_cennerned = (RadioButton) findViewById(R.id.rb_cennerned);

        // Paints the starting colours for index 0 before any check change has fired.
        setRadiaChildTextColor();

        ra_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_all:
                        DEFAULT_RADIA_CHILD = 0;
                        setRadiaChildTextColor();
                        viewPager.setCurrentItem(0);
                        if (allFragment != null)
                            allFragment.loadDataInActivity(false, 0);
                        break;
                    case R.id.rb_cennerned:
                        DEFAULT_RADIA_CHILD = 1;
                        viewPager.setCurrentItem(1);
                        setRadiaChildTextColor();
                        // concernedFragment is always set by initFragmentList, which runs before
                        // this listener is attached.
                        concernedFragment.refreshListViewByConcerned(1);
                        break;

                }
            }
        });
    }

    private void getCurrentFragment() {
        currentFragmeng = viewPagerAdapter.getCurrentFragment();
    }


    private void initFragmentList() {
        // The list is created with the field, so this branch always runs; clearing it first stops
        // a second call from adding duplicate pages.
        if (fragmentsList != null) {
            fragmentsList.clear();
            allFragment = ExpertNoFragment.newInstance(0);
            fragmentsList.add(allFragment);
            concernedFragment = ExpertNoFragment.newInstance(1);
            fragmentsList.add(concernedFragment);
            // Registers this activity so each fragment can call back into onParentLoadDara to
            // reload both lists.
            allFragment.setListener(this);
            concernedFragment.setListener(this);
        }

    }

    /**
     * Any value other than 0 or 1 leaves the current colours unchanged.
     */
    private void setRadiaChildTextColor() {
        switch (DEFAULT_RADIA_CHILD) {
            case 0:
                rb_all.setTextColor(getResources().getColor(R.color.expertlist_tv_selected));
                rb_cennerned.setTextColor(getResources().getColor(R.color.c_666666));

                break;
            case 1:
                rb_all.setTextColor(getResources().getColor(R.color.c_666666));
                rb_cennerned.setTextColor(getResources().getColor(R.color.expertlist_tv_selected));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Trace: on the first resume isFirst is true, so nothing reloads and the flag drops to
        // false. On a later return, both lists reload, and if page 1 is showing, the followed list
        // is refreshed as well.
        if (!isFirst)
            onParentLoadDara();
        isFirst = false;
        if (!isFirst && viewPager.getCurrentItem() == 1) {
            concernedFragment.refreshListViewByConcerned(1);
        }
        // Reapplies the page background on every resume.
        ll_no_root.setBackgroundColor(getResources().getColor(R.color.expert_main_bg));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * Reached from fragment reload requests and from onResume; it reloads the all list with type 0
     * and the followed list with type 1.
     */
    @Override
    public void onParentLoadDara() {
        //重新加载列表
        if (allFragment != null)
            allFragment.loadDataInActivity(false, 0);
        if (concernedFragment != null)
            concernedFragment.loadDataInActivity(false, 1);
    }
}
