/*
 * Lets the user pick a forum ("车友圈") and either returns that choice to the caller or copies a post
 * into it. initIntent fills a PostSendBean and mFromActivity from the intent extras. When
 * mFromActivity is 110 or 210, setBbsId returns the picked id and name as an activity result. Any
 * other value makes it ask for confirmation and then submit through BbsPostAsyncService. Tabs are
 * fragments in a view pager; when read history exists, an extra "最近浏览" label leads the indicator
 * and a history fragment leads the pager. The static latestCurrentItem keeps the last selected
 * page index.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BbsCollectForumFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BbsReadHistoryFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.BBSViewPager;
import cn.com.fentara.android.bbs.browser.module.bbs.widget.SendPostToast;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class BbsChooseActivity51900 extends FragmentActivity {


    private BBSViewPager viewPager;
    private PagerIndicator pageIndicator;
    private Adapter adapter;
    private PostSendBean postSendBean;
    private String[] mOtherTabName;
    private List<Fragment> fragments;
    private FrameLayout backLayout;
    private TextView app_top_banner_left_text;
    private TextView postTitle;
    private int mFromActivity;

    private TextView tv_latestRecord;
    private List<ReadHistory> readHistories;


    public BBSViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_find);
        // Order matters: initView needs mFromActivity for the title, initLatestRecordLabel needs
        // the views and readHistories, and initData needs the topic id from the extras.
        initIntent();
        initView();
        // Whether history exists decides the tab layout, and the page listener checks it again to
        // colour the label.
        readHistories = ReadHistoryUtil.getUnCollectedRead4Size();
        initLatestRecordLabel();
        initData();
    }

    private void initIntent() {
        postSendBean = new PostSendBean();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String nodeId = bundle.getString("nodeId");
            postSendBean.setNodeId(nodeId);
            String title = bundle.getString("nodeTitle", "");
            postSendBean.setTitle(title);

            String forumId = bundle.getString("bbsId");
            postSendBean.setForumId(forumId);
            String forumName = bundle.getString("bbsName");
            postSendBean.setForumName(forumName);

            postSendBean.setTopicId(bundle.getString("postId", null));
            postSendBean.setFloorId(bundle.getString("floorId", null));

            // -1 is the default when no dustbin id is passed; initData may replace it.
            postSendBean.setDustbinId(bundle.getInt("dustbinId", -1));
            postSendBean.setCarSerialId(bundle.getString("carSerialId", null));

            // This defaults to 0 when absent. 110 and 210 switch setBbsId to result-return mode,
            // and 210 also changes the title.
            mFromActivity = bundle.getInt("fromActivity");
            int type = bundle.getInt("postType", 0);
            postSendBean.setType(type);
        }
    }

    private void initData() {
        // A stored id overrides the extra. For example, a lookup of 3 replaces the passed value,
        // while -1 keeps whatever came from the intent.
        int dustbinId = PostsDaoNew.getInstance(this).getDustbinIdByTopicId(postSendBean.getTopicId());
        if (dustbinId > -1) {
            postSendBean.setDustbinId(dustbinId);
        }
        postSendBean.setSendType(0);
    }

    private void initView() {
        backLayout = findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = findViewById(R.id.app_top_banner_left_text);
        postTitle = findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        postTitle.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        if (mFromActivity == 210) {
            postTitle.setText("选择发游记车友圈");
        } else {
            postTitle.setText("选择车友圈");
        }
        viewPager = findViewById(R.id.bbs_main_viewpager);
        pageIndicator = findViewById(R.id.bbs_main_indicator);
        fragments = new ArrayList<>();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (tv_latestRecord != null) {
                    // Page 0 is the history tab only when histories exist; otherwise the label (if
                    // created) shows as unselected grey.
                    if (readHistories != null && readHistories.size() > 0 && position == 0) {
                        tv_latestRecord.setSelected(true);
                        tv_latestRecord.setTextColor(Color.parseColor("#FF007ADF"));
                    } else {
                        tv_latestRecord.setSelected(false);
                        tv_latestRecord.setTextColor(Color.parseColor("#FF666666"));
                    }
                }
                // Written on every page change and never reset in this class.
                latestCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, LibConfig.BBS_POST_MAIN_COPY_CHOOSE, "page", null, 0, null, null, null);
    }

    private void initLatestRecordLabel() {
        fragments.clear();
        if (readHistories != null && readHistories.size() > 0) {
            // The label exists only when there is history, and it is inserted as the indicator's
            // first child.
            tv_latestRecord = new TextView(this);
            tv_latestRecord.setPadding(DisplayUtils.dp2px(12), DisplayUtils.dp2px(12), DisplayUtils.dp2px(12), DisplayUtils.dp2px(12));
            tv_latestRecord.setText("最近浏览");
            tv_latestRecord.setTextSize(14);
            tv_latestRecord.setGravity(Gravity.CENTER);
            pageIndicator.addView(tv_latestRecord, 0);
            mOtherTabName = getResources().getStringArray(R.array.lib_bbs_other_tab_names_with_latest_record);
            // The first name gets the history fragment, the last gets collected forums, and each
            // name in between gets a BBSBaseFragment. For example, four names give history, two
            // base tabs, then collect.
            for (int i = 0; i < mOtherTabName.length; i++) {
                if (i == 0) {
                    fragments.add(BbsReadHistoryFragment.newInstance(true));
                } else if (i == mOtherTabName.length - 1) {
                    fragments.add(BbsCollectForumFragment.newInstance(true));
                } else {
                    fragments.add(BBSBaseFragment.newInstance(mOtherTabName[i], true, false));
                }
            }
            tv_latestRecord.setSelected(true);
            tv_latestRecord.setTextColor(Color.parseColor("#FF007ADF"));
        } else {
            // Without history, every name except the last becomes a BBSBaseFragment, and the last
            // is the collected-forums tab.
            mOtherTabName = getResources().getStringArray(R.array.lib_bbs_other_tab_names);
            for (int i = 0; i < mOtherTabName.length; i++) {
                if (i == mOtherTabName.length - 1) {//最后的收藏
                    fragments.add(BbsCollectForumFragment.newInstance(true));
                } else {
                    fragments.add(BBSBaseFragment.newInstance(mOtherTabName[i], true, false));
                }
            }
        }
        if (adapter != null) {
            adapter = null;
        }
        // A fresh adapter is built on each call, reading the `fragments` list just filled.
        adapter = new Adapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        pageIndicator.setHost(viewPager);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCanSilde(true);
        pageIndicator.requestLayout();
    }

    /**
     * 点击 车友圈 后返回
     */
    public void setBbsId(String bbsId, String bbsName) {
        // A click with an empty id or name does nothing.
        if (TextUtils.isEmpty(bbsId) || TextUtils.isEmpty(bbsName)) {
            return;
        }
        // In mode 110, result code 120 carries "toFid"/"moveName". In mode 210, result code 220
        // carries "targetFid"/"targetFname". Both finish without any confirmation.
        if (110 == mFromActivity) {
            Intent intent = new Intent();
            intent.putExtra("toFid", bbsId);
            intent.putExtra("moveName", bbsName);
            setResult(120, intent);
            finish();
            return;
        } else if (210 == mFromActivity) {
            Intent intent = new Intent();
            intent.putExtra("targetFid", bbsId);
            intent.putExtra("targetFname", bbsName);
            setResult(220, intent);
            finish();
            return;
        }
        String text;
        // Names containing "分会" are cut at the first "分会" and get "车友圈" appended. For example,
        // "XX分会" becomes "是否要将帖子复制到XX车友圈？". If the split yields no parts, the full name is kept.
        if (bbsName.contains("论坛") || bbsName.contains("车友圈")) {
            text = "是否要将帖子复制到" + bbsName + "？";
        } else if (bbsName.contains("分会")){
            String[] split = bbsName.split("分会");
            if (split != null && split.length > 0){
                bbsName = split[0];
            }
            text = "是否要将帖子复制到" + bbsName + "车友圈？";
        }else {
            text = "是否要将帖子复制到" + bbsName + "车友圈？";
        }
        new NormalDialog.Builder(this, false)
                .setMessage(text)
                .setPositiveButton("取消", getResources().getColor(R.color.app_setting_textcolor_describe), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("是的", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        dialog.dismiss();
                        send(bbsId);
                    }
                })
                .showChooseDialog()
                .show();
    }

    private void send(String bbsId) {
        // Checks run in order: network, then login, then account lock. The first failure shows a
        // message and stops.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            SendPostToast.show(getApplicationContext(), getString(R.string.network_unavailable));
            return;
        }
        if (!AccountUtils.isLogin(this)) {
            SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }
        boolean isLock = AccountUtils.getLoginAccount(this).isLocked();
        if (isLock) {//被锁
            ToastUtils.show(this, "您的账号已被锁，请联系管理员", Toast.LENGTH_SHORT);
            return;
        }
        // A false return from sendPost is reported as a post already being sent; only success
        // closes the screen.
        if (BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean, mFromActivity, bbsId)) {
            sendOverExist();
        } else {
            ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", Toast.LENGTH_SHORT);
        }
    }

    private void sendOverExist() {
        finish();
        // The screen closes with no enter animation and the right_fade_out exit animation.
        overridePendingTransition(0, R.anim.right_fade_out);
    }

    /**
     * Pages come straight from the activity's `fragments` list. POSITION_NONE makes every
     * notifyDataSetChanged treat all pages as changed, so they are rebuilt.
     */
    private class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * Static, so it is shared by all instances and keeps its value after the activity closes; it
     * stays -1 until a page is selected.
     */
    public static int latestCurrentItem = -1;
}
