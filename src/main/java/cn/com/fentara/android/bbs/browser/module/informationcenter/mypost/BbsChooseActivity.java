/*
 * Lets the user pick a forum, either to hand back to the calling screen or to copy a post into.
 * onCreate reads the intent extras into a PostSendBean and mFromActivity, builds the views, loads
 * read history, and then fills the pager: a "最近浏览" tab with a history page comes first when
 * history exists, followed by forum-category pages and a final collected-forums page. A chosen
 * forum arrives through setBbsId. For mFromActivity 110 or 210 it is returned as an activity
 * result; otherwise the user confirms and send() hands the post to BbsPostAsyncService, closing
 * the screen on success.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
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
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.PagerIndicator;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛选择界面
 *
 */
public class BbsChooseActivity extends FragmentActivity {
    /**
     * 返回按钮
     */
    private FrameLayout backLayout;
    /**
     * 页面指示器
     */
    private PagerIndicator pageIndicator;
    /**
     * 发帖bean
     */
    private PostSendBean postSendBean;
    /**
     * 来源界面
     */
    private int mFromActivity;
    private BBSViewPager viewPager;
    private Adapter adapter;
    private List<Fragment> fragments;
    private TextView app_top_banner_left_text;
    private TextView postTitle;
    private String[] mOtherTabName;
    private List<ReadHistory> readHistories;
    private TextView tv_latestRecord;
    /**
     * Index of the last page reported by onPageSelected, or -1 before any selection. Being static,
     * it is shared by all instances of this activity in the process and outlives each one.
     */
    public static int latestCurrentItem = -1;

    public BBSViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_bbs_find);
        initIntent();
        initView();
        readHistories = ReadHistoryUtil.getUnCollectedRead4Size(BbsChooseActivity.this);
        initLatestRecordLabel();
        initData();
    }

    /**
     * Copies the launch extras into a fresh PostSendBean. Without extras the bean keeps its
     * defaults and mFromActivity stays 0, so a later choice takes the copy-post path in setBbsId.
     */
    private void initIntent() {
        postSendBean = new PostSendBean();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            postSendBean.setNodeId(bundle.getString("nodeId"));
            postSendBean.setTitle(bundle.getString("nodeTitle", ""));
            postSendBean.setForumId(bundle.getString("bbsId"));
            postSendBean.setForumName(bundle.getString("bbsName"));
            postSendBean.setTopicId(bundle.getString("postId", null));
            postSendBean.setFloorId(bundle.getString("floorId", null));
            // A dustbinId of -1 means none was passed; initData may still replace it from the
            // database.
            postSendBean.setDustbinId(bundle.getInt("dustbinId", -1));
            postSendBean.setCarSerialId(bundle.getString("carSerialId", null));
            mFromActivity = bundle.getInt("fromActivity");
            int postType = bundle.getInt("postType", 0);
            postSendBean.setType(postType);
        }
    }

    /**
     * Looks up a stored dustbin id for the topic and uses it only when it is 0 or more, so a -1
     * lookup keeps the value from the intent. The send type is always reset to 0.
     */
    private void initData() {
        int dustbinId = PostsDaoNew.getInstance(this).getDustbinIdByTopicId(postSendBean.getTopicId());
        if (dustbinId > -1) {
            postSendBean.setDustbinId(dustbinId);
        }
        postSendBean.setSendType(0);
    }

    private void initView() {
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        postTitle = (TextView) findViewById(R.id.app_top_banner_centre_text);
        app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        postTitle.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        // 210 is the same mFromActivity value that setBbsId answers with result code 220, so both
        // places must change together.
        if (mFromActivity == 210) {
            postTitle.setText("选择发游记论坛");
        } else {
            postTitle.setText("选择论坛");
        }


        viewPager = (BBSViewPager) findViewById(R.id.bbs_main_viewpager);
        pageIndicator = (PagerIndicator) findViewById(R.id.bbs_main_indicator);
        // Created here, but filled only in initLatestRecordLabel, which onCreate calls after
        // loading history.
        fragments = new ArrayList<>();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The history label is shown as selected only while history exists and page 0, the
                // history page, is showing. Every other case gets the unselected grey.
                if (tv_latestRecord != null) {
                    if (readHistories != null && readHistories.size() > 0) {
                        if (position == 0) {
                            tv_latestRecord.setSelected(true);
                            tv_latestRecord.setTextColor(Color.parseColor("#FF007ADF"));
                        } else {
                            tv_latestRecord.setSelected(false);
                            tv_latestRecord.setTextColor(Color.parseColor("#FF666666"));
                        }
                    } else {
                        tv_latestRecord.setSelected(false);
                        tv_latestRecord.setTextColor(Color.parseColor("#FF666666"));
                    }
                }
                latestCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        //返回
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onExtEvent(this, LibConfig.BBS_POST_MAIN_COPY_CHOOSE, "page", null, 0, null, null, null);
    }

    /**
     * 设置界面
     */
    private void initLatestRecordLabel() {
        // Rebuilds the page list from scratch, so a repeated call does not stack a second set of
        // fragments.
        fragments.clear();
        if (readHistories != null && readHistories.size() > 0) {
            tv_latestRecord = new TextView(this);
            tv_latestRecord.setPadding(DisplayUtils.convertDIP2PX(this, 12f), DisplayUtils.convertDIP2PX(this, 12f), DisplayUtils.convertDIP2PX(this, 12f), DisplayUtils.convertDIP2PX(this, 12f));
            tv_latestRecord.setText("最近浏览");
            tv_latestRecord.setTextSize(14);
            tv_latestRecord.setGravity(Gravity.CENTER);
            // The label is inserted at index 0 of the indicator before setHost, so the extra tab
            // lines up with the history fragment added at position 0.
            pageIndicator.addView(tv_latestRecord, 0);
            mOtherTabName = this.getResources().getStringArray(R.array.lib_bbs_other_tab_names_with_latest_record);
            // With history, the first name gets the read-history page, the last gets the
            // collected-forums page, and the rest get category pages. For example, four names give
            // [history, category, category, collected], and the first name's text is never passed
            // to a fragment.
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
            mOtherTabName = this.getResources().getStringArray(R.array.lib_bbs_other_tab_names);
            // Without history, every name except the last becomes a category page, and the last
            // becomes the collected-forums page.
            for (int i = 0; i < mOtherTabName.length; i++) {
                if (i == mOtherTabName.length - 1) {
                    fragments.add(BbsCollectForumFragment.newInstance(true));
                } else {
                    fragments.add(BBSBaseFragment.newInstance(mOtherTabName[i], true, false));
                }
            }
        }
        if (adapter != null) {
            adapter = null;
        }
        // A new adapter is built on every call so the pager reads the freshly filled fragments
        // list.
        adapter = new Adapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        pageIndicator.setHost(viewPager);
        viewPager.setOffscreenPageLimit(0);
        viewPager.setCanSilde(true);
        pageIndicator.requestLayout();

    }

    /**
     * Does nothing if either the id or the name is empty. For mFromActivity 110 it finishes with
     * result 120 and extras toFid/moveName. For 210 it finishes with result 220 and extras
     * targetFid/targetFname. Any other value asks for confirmation before copying the post.
     */
    public void setBbsId(final String bbsId, String bbsName) {
        if (!TextUtils.isEmpty(bbsId) && !TextUtils.isEmpty(bbsName)) {
            if (110 == mFromActivity) {
                Intent data = new Intent();
                data.putExtra("toFid", bbsId);
                data.putExtra("moveName", bbsName);
                setResult(120, data);
                finish();
            } else if (210 == mFromActivity) {
                Intent data = new Intent();
                data.putExtra("targetFid", bbsId);
                data.putExtra("targetFname", bbsName);
                setResult(220, data);
                finish();
            } else {
                String mesTxt = "";
                // Names already containing "论坛" are used whole. Otherwise any "分会" part is cut off
                // and "论坛" is appended, so "X分会" becomes "X论坛" in the message.
                if (bbsName.contains("论坛")) {
                    mesTxt = "是否要将帖子复制到" + bbsName + "？";
                } else {
                    if (bbsName.contains("分会")) {
                        String[] temp = bbsName.split("分会");
                        if (temp != null && temp.length > 0) {
                            bbsName = temp[0];
                        }
                    }
                    mesTxt = "是否要将帖子复制到" + bbsName + "论坛？";
                }
                // The positive button is labelled "取消" and only dismisses the dialog; the negative
                // button "是的" is the one that sends.
                new NormalDialog.Builder(BbsChooseActivity.this, false)
                        .setMessage(mesTxt)
                        .setPositiveButton("取消", getResources().getColor(R.color.app_setting_textcolor_describe), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("是的", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                send(bbsId);
                            }
                        })
                        .showChooseDialog()
                        .show();
            }
        }
    }

    // 发送帖子
    private void send(String bbsId) {
        // Checks run in order: network, then login, then account lock. The first failure shows its
        // message and stops before anything is queued.
        if (!NetworkUtils.isNetworkAvailable(getApplicationContext())) {
            SendPostToast.show(getApplicationContext(), "网络异常");
            return;
        }
        if (!AccountUtils.isLogin(this)) {
            SendPostToast.show(getApplicationContext(), "抱歉,发表帖子需要先登录!");
            return;
        }
        if (AccountUtils.getLoginAccount(this).isLocked()) {
            ToastUtils.show(BbsChooseActivity.this, "您的账号已被锁，请联系管理员", 0);
            return;
        }
        // A false result from sendPost leaves the screen open and tells the user to wait, so
        // another attempt can be made later.
        if (BbsPostAsyncService.sendPost(getApplicationContext(), postSendBean, mFromActivity, bbsId)) {
            sendOverExist();
        } else {
            ToastUtils.show(getApplicationContext(), "发帖中，请稍后再发", 0);
        }
    }

    /**
     * 发送完成后关闭当前页面
     */
    private void sendOverExist() {
        finish();
        // Runs after finish() to replace the default closing animation with a right fade-out.
        overridePendingTransition(0, R.anim.right_fade_out);
    }

    /**
     * Serves pages straight from the activity's fragments list.
     */
    private class Adapter extends FragmentStatePagerAdapter {

        public Adapter(FragmentManager fm) {
            super(fm);
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild every page whenever the
            // data set changes, instead of reusing old fragments.
            return PagerAdapter.POSITION_NONE;
        }


    }

}
