package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostReplayAsyncService;
import cn.com.fentara.android.bbs.browser.module.widget.ViewPagerIndicatorBbs;
import cn.com.fentara.android.bbs.browser.service.upload.UploadListener;
import cn.com.fentara.android.bbs.browser.utils.InternalConfigUtil;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;

import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONObject;

public class MyMessageActivityNew extends FragmentActivity {
    public static int replyPosition;
    public static int replyPosition1;
    public static boolean isReply = false;
    public static boolean isReplyNoRead = false;
    public static boolean isReplyNoRead1 = false;
    private Fragment replyFragment;
    private Fragment all999Fragment;
    private Fragment vigiousFragment;
    private Fragment praiseToMeFragment;
    private ArrayList<Fragment> fragmentsList;
    private ImageView backLayout;
    private TextView titleView;
    private ViewPager viewPager;
    public ViewPagerIndicatorBbs mIndicator;
    private PostRepleyAdapter adapter;
    private ImageView bgAssistIv;
    private int[] mofangCount = {LibConfig.MY_POST_REPLY_LIST, LibConfig.PRAISE_TO_ME, LibConfig.LIB_ASSIST99,
            LibConfig.LIB_VIGIOUS};

    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    private void initMofangCountServiceBean() {
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();

        mofangCountServiceBean.getNameList().add("我的-帖子回复列表");
        mofangCountServiceBean.getNameList().add("我的-赞我的页");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_my_message_activity_new);
        fragmentsList = new ArrayList<Fragment>();
        //回复我的
        replyFragment = ReplyFragment.newInstance();
        //赞我的
        praiseToMeFragment = PraiseToMeFragment.newInstance();
        //助攻999
        all999Fragment = All999Fragment.newInstance();
        //爆帖
        vigiousFragment = VigiousFragment.newInstance();

        fragmentsList.add(replyFragment);
        fragmentsList.add(praiseToMeFragment);

        initMofangCountServiceBean();

        initView();
    }

    private TextView replyPostProView;
    private View replyPostLine;

    /**
     * 初始化界面
     */
    private void initView() {

        backLayout = (ImageView) findViewById(R.id.app_top_banner_left);

        titleView = (TextView) findViewById(R.id.app_top_banner_title);
        titleView.setText("论坛回复");
        titleView.setVisibility(View.VISIBLE);

        viewPager = (ViewPager) findViewById(R.id.repley_message_viewpager);
        mIndicator = (ViewPagerIndicatorBbs) findViewById(R.id.repley_message_indicator);
        bgAssistIv = (ImageView) findViewById(R.id.bg_bbs_assist999_iv);
        adapter = new PostRepleyAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        mIndicator.setHost(viewPager, new ViewPagerIndicatorBbs.Listener() {
            @Override
            public TextView onInitIndicator(int position) {
                TextView textView = new TextView(MyMessageActivityNew.this);
                textView.setText(viewPager.getAdapter().getPageTitle(position));
                textView.setGravity(Gravity.CENTER);
                textView.setTextColor(0xff333333);
                return textView;
            }
            @Override
            public void onIndicatorSelected(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new PagerChangerListener());

        if (LibEnv.praiseNum > 0) {
            mIndicator.setPoint(1, true);
            LibEnv.praiseNum = 0;
        }

        backLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });

        // 回帖进度
        replyPostProView = (TextView) findViewById(R.id.bbs_post_reply_progress);
        replyPostLine = findViewById(R.id.bbs_post_reply_line);
    }


    // 设置左侧返回图标
    private void setBackIconDrawleft(TextView mTextView, int id) {
        mTextView.setCompoundDrawablesWithIntrinsicBounds(makeBackIcon(id), null, null, null);
    }

    /**
     * 构造左侧返回图标
     */
    private Drawable makeBackIcon(int drawableId) {
        Drawable d = this.getResources().getDrawable(drawableId);
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
        return d;
    }

    @Override
    protected void onResume() {
        super.onResume();
        BbsPostReplayAsyncService.setPostReplayListener(listener);
        if (null != mofangCountServiceBean) {
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }
        if (null != viewPager) {
            Mofang.onExtEvent(this, mofangCount[viewPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        BbsPostReplayAsyncService.releasePostReplayListener();
        if (replyPostProView.getVisibility() == View.VISIBLE) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
        }
        FragmentEventUtil.onPause(this, mofangCountServiceBean, viewPager.getCurrentItem());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 200:
                if (data != null) {
                    int pos = data.getIntExtra("pos", -1);
                    if (pos > -1) {
                        replyPosition = pos;
                        replyPosition1 = pos;
                        isReply = true;
                        isReplyNoRead = true;
                    }
                }
                break;

            default:
                break;
        }
    }

    //首次进入论坛回复
    public void showBgView() {
        boolean isFirstInBbsMyMessage = PreferencesUtils.getPreference(MyMessageActivityNew.this, "FirstInBbsMyMessage",
                "isFirstInBbsMyMessage", true);
        if (isFirstInBbsMyMessage) {
            bgAssistIv.setVisibility(View.VISIBLE);
            bgAssistIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    bgAssistIv.setVisibility(View.GONE);
                }
            });
            PreferencesUtils.setPreferences(MyMessageActivityNew.this, "FirstInBbsMyMessage",
                    "isFirstInBbsMyMessage", false);
        }
    }

    class PostRepleyAdapter extends FragmentStatePagerAdapter {

        public PostRepleyAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int pos) {
            FragmentEventUtil.onGetItem(MyMessageActivityNew.this,mofangCountServiceBean,pos);

            return fragmentsList.get(pos);
        }

        @Override
        public int getCount() {
            return fragmentsList == null ? 0 : fragmentsList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String result = "";
            switch (position) {
                case 0:
                    result = "回复我的";
                    break;

                case 1:
                    result = "赞我的";
                    break;

                case 2:
                    result = "助攻999";
                    break;

                case 3:
                    result = "爆帖";
                    break;

                default:
                    break;
            }
            return result;
        }


    }

    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int position, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int position) {

            if (null != mofangCountServiceBean) {
                FragmentEventUtil.onPageSelected(MyMessageActivityNew.this, mofangCountServiceBean, position);
            }

            if (position == 1) {
                mIndicator.setPoint(1, false);
            }


        }

    }


    private PostReplayListener listener = new PostReplayListener();

    /**
     * 帖子回复监听
     */
    public class PostReplayListener extends UploadListener {

        @Override
        public void onSuccess() {

        }

        @Override
        public void onProgress(int mProgress) {
            if (replyPostProView.getVisibility() == View.GONE) {
                replyPostProView.setVisibility(View.VISIBLE);
                replyPostLine.setVisibility(View.VISIBLE);
            }
            replyPostProView.setText("回帖中(" + mProgress + "%)...");
        }

        @Override
        public void onFailure(int errCode, int requestId, String msg) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            if (errCode == 1) {
            } else {
                try {
                    if (!TextUtils.isEmpty(msg)
                            && InternalConfigUtil.getJsonType(msg) == InternalConfigUtil.JSON_TYPE.JSON_OBJECT) {
                        JSONObject obj = new JSONObject(msg);
                        String desc = obj.optString("desc");
                        if (!TextUtils.isEmpty(desc)) {
                            Toast.makeText(MyMessageActivityNew.this, desc, Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onSuccess(String msg) {
            replyPostProView.setVisibility(View.GONE);
            replyPostLine.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(msg)) {
                SettingSaveUtil.setCookGthcsTime(MyMessageActivityNew.this, System.currentTimeMillis());
                PreferencesUtils.setPreferences(MyMessageActivityNew.this, "postReply", "postReply", "");
                SettingSaveUtil.setCookGthcsTime(MyMessageActivityNew.this, System.currentTimeMillis());
                ((ReplyFragment)replyFragment).reFreshList();
            }
        }

        @Override
        public void onTotal(int total) {

        }
    }

}
