/*
 * Hosts three tabbed lists in a ViewPager, in a fixed order: the "post" list, the reply list and
 * the "excellent" list. It also records statistics for the visible tab and shows progress and
 * failure banners for a post being sent. onCreate builds the fragments in that order, and
 * mofangCount and the names in initMofangCountServiceBean must match it index by index. initView
 * then wires the adapter and tab indicator, and getIntentData picks the starting tab from a
 * 1-based "pageType". sendPostCallback is handed to BbsPostAsyncService in onResume and released
 * in onStop. A successful send retitles matching items in the first tab.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.FragmentEventUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.pageindicator.TabPageIndicatorFivePointZeroStyle;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的帖子页面，包含我的帖子、我的回复帖、我的精华帖
 */
public class MyPostMainActivity extends BaseFragmentActivity {
    private FrameLayout backLayout;
    private TextView app_top_banner_left_text;
    private TextView postTitle;
    public static final int MESSAGE_LISTVIEW_GET_DATA = 0;//加载listview数据
    private ViewPager myPostPager;
    private MyPostPagerAdapter mPagerAdapter;
    private TabPageIndicatorFivePointZeroStyle mIndicator;
    private RelativeLayout app_top_banner_content;
    private ArrayList<Fragment> fragmentsList;
    /**
     * Updated by PagerChangerListener and read by sendPostCallback to decide whether the first tab
     * should be refreshed.
     */
    private int currentPosition = 0;


    //各子页面对应的墨方统计计数id
    private int[] mofangCount = new int[] {
            Config.MY_POST_LIST, //我的发帖列表计数
            Config.MY_REPLY_POST_LIST,//我的回帖列表计数
            Config.MY_PICK_POST_LIST//我的精华列表计数

    };



    //墨方统计相关======================================================
    private FragmentEventUtil.FragmentEventServiceBean mofangCountServiceBean;

    /**
     * 初始化各子页面的墨方统计事件名称
     */
    private void initMofangCountServiceBean(){
        // Must run before initView, because the pager adapter receives this bean.
        mofangCountServiceBean = new FragmentEventUtil.FragmentEventServiceBean();

        /**页面名称按ViewPager中子页面的顺序添加
         */
        mofangCountServiceBean.getNameList().add("我的-我的帖子列表");
        mofangCountServiceBean.getNameList().add("我的-回帖列表");
        mofangCountServiceBean.getNameList().add("我的-精华帖列表");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.app_post);

        fragmentsList= new ArrayList<Fragment>();
        // Index 0 here is what sendPostCallback casts to MyPostFragment, so this order must be
        // kept.
        fragmentsList.add(MyPostFragment.newInstance("post"));//获取我的帖子fragment
        fragmentsList.add(new MyReplyPostFragment());//我的回复帖子
        fragmentsList.add(MyPostFragment.newInstance("excellent"));//获取我的精华帖fragment

        initMofangCountServiceBean();

        initView();
        // Runs after initView because it needs myPostPager to exist.
        getIntentData();
    }

    private int pageType;

    /**
     * 得到要显示的子页面
     */
    private void getIntentData(){

        Intent intent=this.getIntent();
         // The extra is 1-based and defaults to 1. Example: TYPE_POSTS_JING (3) selects index 2,
         // the "excellent" list.
         pageType= intent.getIntExtra("pageType",1);
        //页面索引0代表我的发帖，1代表我的回复，2代表我的精华帖
        myPostPager.setCurrentItem(pageType-1, true);

    }

    /**
     * 初始化相关布局
     */
    private void initView() {
        /*** actionbar ***/
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        backLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        app_top_banner_left_text = (TextView) findViewById(R.id.app_top_banner_left_text);
        postTitle=(TextView) findViewById(R.id.app_top_banner_centre_text);

        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        app_top_banner_left_text.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(app_top_banner_left_text, R.drawable.black_back_arrow);
        postTitle.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        postTitle.setText(R.string.infor_center_my_post);

        /*** View ***/
        myPostPager = (ViewPager) findViewById(R.id.post_viewpager);
        mIndicator = (TabPageIndicatorFivePointZeroStyle) findViewById(R.id.post_indicator);

        // The adapter receives the fragment list and the statistics bean built earlier in
        // onCreate.
        mPagerAdapter= new MyPostPagerAdapter(getSupportFragmentManager(),
                fragmentsList,this,mofangCountServiceBean);

        myPostPager.setAdapter(mPagerAdapter);
        mIndicator.setViewPager(myPostPager);
        // Tab changes reach PagerChangerListener through the indicator, which feeds
        // currentPosition and the statistics.
        mIndicator.setOnPageChangeListener(new PagerChangerListener());

        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        initSendPostView();
    }

    private TextView sendPostProView;// 发帖进度提示
    private TextView sendPostFailView;// 发帖失败提示
    private View sendPostLine;

    /**
     * 初始化发帖进度显示及发帖失败
     */
    private void initSendPostView(){
        sendPostProView = (TextView) findViewById(R.id.bbs_post_send_progress);
        sendPostFailView = (TextView) findViewById(R.id.bbs_post_send_fail);
        sendPostFailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Tapping the failure banner opens the draft box and hides the banner.
                BbsUITools.startDraftBoxActivity(MyPostMainActivity.this);
                // 隐藏发帖失败提示
                showSendPostFailView(false);
            }
        });
        sendPostLine = findViewById(R.id.bbs_post_send_line);
    }

    private void setBackIconDrawleft(TextView back, int drawableImg) {
        Drawable backImg = makeBackIcon(drawableImg);
        back.setCompoundDrawablesWithIntrinsicBounds(backImg, null, null, null);
    }

    private Drawable makeBackIcon(int img) {
        Drawable drawable = getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private static final int HIDE_SEND_POST_FAIL = 0;
    /**
     * Posts the delayed auto-hide for the failure banner that showSendPostFailView schedules.
     */
    private Handler mHandler = new Handler(){
        public void handleMessage(Message msg){
            switch (msg.what) {
                case HIDE_SEND_POST_FAIL:
                    showSendPostFailView(false);
                    break;

                default:
                    super.handleMessage(msg);
                    break;
            }
        };
    };

    /**
     * 解析JSON数据
     */
    private PostResult getDataFromJson(JSONObject json) {
        // Maps each topic to a Posts object with id, image and title. Empty image or title values
        // are left unset.
        PostResult data = new PostResult();
        data.setPageNo(String.valueOf(json.optInt("pageNo")));
        data.setPageSize(String.valueOf(json.optInt("pageSize")));
        data.setTotal(String.valueOf(json.optInt("total")));
        ArrayList<Posts> dataList = new ArrayList<Posts>();
        JSONArray array = null;
        if (json != null && !"".equals(json)) {
            array = json.optJSONArray("topicList");
        }
        int length = array.length();
        
        for (int i = 0; i < length; i++) {
            Posts posts = new Posts();
            try {
                JSONObject object = (JSONObject) array.get(i);
                if (object != null) {
                    String id = String.valueOf(object.optInt("topicId"));
                    String picUrl = object.optString("image");
                    String title = object.optString("title");

                    // The id comes from String.valueOf of optInt, so it is never empty; a missing
                    // id becomes "0".
                    if (id != null && !"".equals(id)) {
                        posts.setId(id);
                    }
                    if (picUrl != null && !"".equals(picUrl)) {
                        posts.setLittlePicUrl(picUrl); // 图片地址
                    }
                    if (title != null && !"".equals(title)) {
                        posts.setTitle(title);
                    }
                    dataList.add(posts);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        data.setPostList(dataList);
        return data;
    }


    /**
     * pause方法中加入方法，包含回复页面的墨方统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Passes the visible tab so its page-end event is recorded.
        FragmentEventUtil.onPause(this, mofangCountServiceBean, myPostPager.getCurrentItem());
    }

    /**
     * resume方法中加入方法，包含回复页面的墨方统计
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(mofangCountServiceBean != null) {
            FragmentEventUtil.onResume(this, mofangCountServiceBean);
        }

        if(myPostPager != null){
            // Records a page event with the statistics id of the visible tab, so mofangCount must
            // cover every index.
            Mofang.onExtEvent(this, mofangCount[myPostPager.getCurrentItem()], "page", null, 0, null, null, null);
        }
        // Increments a counter through CountUtils.incCounterAsyn.
        CountUtils.incCounterAsyn(Config.COUNTER_PERSONAL_CENTER);

        // 检查是否是我的发帖
        if(!BbsPostAsyncService.checkIsMyPost(sendPostCallback)){
            showSendProgressView(false);
        }
    }

    @Override
    public void onStop() {
        // 隐藏发帖进度显示
        showSendProgressView(false);
        // 移除回调
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        // Releasing here pairs with the registration in onResume, so no callbacks arrive while the
        // activity is stopped.
        super.onStop();
    }

    /**
     * 监听ViewPager的切换事件
     */
    class PagerChangerListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Tracks the visible tab so that a send success only refreshes the first tab when that
            // tab is showing.
            currentPosition = arg0;
            if (mofangCountServiceBean != null) {
                FragmentEventUtil.onPageSelected(MyPostMainActivity.this, mofangCountServiceBean, arg0);
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    // 回调对象
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        @Override
        public void onSuccess(String postId, String title) {
            // 隐藏发帖进度显示
            showSendProgressView(false);

            // 发帖成功刷新界面
            if(currentPosition == 0){
                // Index 0 is always the "post" MyPostFragment, so the cast holds. refreshData only
                // retitles items already loaded.
                MyPostFragment fragment = (MyPostFragment)fragmentsList.get(currentPosition);
                fragment.refreshData(postId, title);
                
            }
            
        }
        @Override
        public void onProgress(int progress) {
            // Example: progress 45 shows "发表中(45%)...".
            sendPostProView.setText("发表中(" + progress + "%)...");

            showSendProgressView(true);
        }

        @Override
        public void onFail() {
            // 隐藏发帖进度显示
            showSendProgressView(false);
            // 显示发送失败
            showSendPostFailView(true);
        }
    };

    /**
     * 是否显示发帖进度条
     * 
     * @param isShow
     */
    private void showSendProgressView(boolean isShow){
        // Visibility is only changed when it differs from the requested state.
        if(isShow){
            if(sendPostProView.getVisibility() == View.GONE){
                sendPostProView.setVisibility(View.VISIBLE);
            }
        }else{
            if(sendPostProView.getVisibility() == View.VISIBLE){
                sendPostProView.setVisibility(View.GONE);
            }
        }
    }
    
    /**
     * 显示发帖错误提示
     * 
     * @param isShow
     */
    private void showSendPostFailView(boolean isShow){
        // Clearing any pending hide first restarts the 10-second timer on each show. Example: two
        // failures 5 seconds apart hide the banner 10 seconds after the second.
        mHandler.removeMessages(HIDE_SEND_POST_FAIL);
        if(isShow){
            if(sendPostFailView.getVisibility() == View.GONE){
                sendPostFailView.setVisibility(View.VISIBLE);
                // The divider is shown only when both the failure and progress banners are
                // visible.
                if(sendPostProView.getVisibility() == View.VISIBLE){
                    sendPostLine.setVisibility(View.VISIBLE);
                }
            }
            // 10秒后自动隐藏提示
            mHandler.sendEmptyMessageDelayed(HIDE_SEND_POST_FAIL, 10000);
        }else{
            if(sendPostFailView.getVisibility() == View.VISIBLE){
                sendPostFailView.setVisibility(View.GONE);
                sendPostLine.setVisibility(View.GONE);
            }
        }
    }
    

    /**
     * These values are the 1-based "pageType" extra read by getIntentData: 1, 2 and 3 open tabs 0,
     * 1 and 2.
     */
    public static final int TYPE_POSTS_MAIN = 1;
    public static final int TYPE_POSTS_REPLY = 2;
    public static final int TYPE_POSTS_JING = 3;

    public static boolean isEditting = false;

}
