/*
 * Shows owner reviews for a car series or one model, reading ids and names from the launching
 * intent and hosting a CarOwnerCommentFragment that does the loading. onCreate must call
 * initConfig before init and initFragment, because both read the ids and names it stores. Tab taps
 * and assistant jumps pass a tag string to the fragment's loadData. A model picker in a sliding
 * layer swaps the fragment's model and records the choice so the publish button can pass it on.
 * Publishing first checks login and account binding.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelChooseFragment;
import cn.com.fentara.android.browser.module.library.serial.adapter.CarModelListAdapter;
import cn.com.fentara.android.browser.module.library.serial.comment.PublishCommentActivityT;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CarOwnerCommentActivity extends BaseFragmentActivity {
    /**
     * Passed as "fromPage" to the publish screen so it knows it was opened from here.
     */
    public static final int CAROWNER = 2;

    // 车系点评页各标签的统计事件id
    private static final int[] serials = new int[] {
            7947, 7948, 7949, 7950, 7951, 7952, 7953, 7954, 7955, 7956, 7957
    };

    // 车型点评页各标签的统计事件id
    private static final int[] models = new int[] {
            7962, 7963, 7964, 7965, 7966, 7967, 7968, 7969, 7970, 7971, 7972
    };
    private TextView mCenterTv, mRightTv;
    private LinearLayout mLayout;
    private ImageView mCommnetIv;
    // 评论参数
    private String carModelName, carSerialName;
    // 评论参数
    private String carModelId, carSerialId;

    /**
     * assistantJumpTabByIndex maps an index to one of these ten tags; an index outside 0..9 gives
     * an empty tag instead.
     */
    public static final String [] tags = new String[]{"advantageScore", "drawbackScore", "surfaceText", "interiorText", "spaceText", "configureText", "powerText", "controlText", "consumptionText", "comfortText"};

    /**
     * 滑动抽屉管理
     */
    private SlidingLayerManager slidingLayerManager;

    /**
     * 车型选择页面
     */
    private CarModelChooseFragment carModelChooseFragment;

    private HorizontalScrollView tabscroll;

    /**
     * 传递的车型进评论页面车型名称
     */
    private String transModelName;
    /**
     * 传递的车型进评论页面车型id
     */
    private String transModelId;
    /**
     * 传递给评论页面的isDDC标识
     */
    private int transisDDC;

    /**
     * Chooses between the models and serials event ids in onTabClick and is forwarded to the
     * fragment and the model picker.
     */
    boolean isModelPage = false;// 点评页 判断是否是model 点评页。


    /**
     * Both default to -1 when the intent lacks them and are only forwarded to the fragment.
     */
    private int index = -1;
    private int from = -1;
    public static int FROM_ASSISTANT = 100;
    private CarOwnerCommentFragment commentFragment;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_owner_comment_activity);
        index = getIntent().getIntExtra("index",-1);
        from = getIntent().getIntExtra("from",-1);

        initConfig();

        init();

        initFragment();
    }


    private void initFragment() {
        // The fragment is attached only when at least one id arrived; otherwise commentFragment
        // stays null. commitAllowingStateLoss does not throw if the activity state has already
        // been saved.
        if(!TextUtils.isEmpty(carModelId) || !TextUtils.isEmpty(carSerialId)) {
            commentFragment = CarOwnerCommentFragment.newInstance(carSerialId, carModelId, isModelPage,index,from);
            getSupportFragmentManager().beginTransaction().replace(R.id.contentLL,commentFragment).commitAllowingStateLoss();
        }
    }

    /**
     * Reads isDDC from the fragment's loaded bean; it falls back to 0 when there is no fragment or
     * its data has not arrived yet.
     */
    private int getCommnetDatas(){
        int  isDDC = 0;
        if(commentFragment != null) {
            CarCommentBean carCommentBean = commentFragment.getDatas();
            if(carCommentBean !=null) {
                isDDC = carCommentBean.getIsDDC();
            }
        }
        return isDDC;
    }

    /**
     * 发表评论
     */
    private View.OnClickListener commentListener=new View.OnClickListener() {
        @Override
        public void onClick(final View v) {

            Bundle bundle =new Bundle();
            // 传入车型名称和车型id
            if(!TextUtils.isEmpty(transModelName)){
                bundle.putString("carModelName", transModelName);
                bundle.putString("carModelId", transModelId);
                // isDDC is read at click time, so it reflects whatever data the fragment holds at
                // that moment.
                transisDDC = getCommnetDatas();
                bundle.putInt("isDDC", transisDDC);
                bundle.putInt("fromPage", CAROWNER);
            }
            Intent intent = new Intent();
            intent.putExtras(bundle);

            if (AccountUtils.isLogin(getApplicationContext())) {
                // A hadBind of 0 means the account is not bound: validation opens and this screen
                // closes without publishing.
                if(DalbeliaBrowser.hadBind==0){
                    //未绑定
                    Intent mIntent = new Intent(CarOwnerCommentActivity.this,PostValidateActivity.class);
                    startActivity(mIntent);
                    finish();
                    return;
                }
                //发表评论
                IntentUtils.startActivity(CarOwnerCommentActivity.this, PublishCommentActivityT.class,bundle);
            }else {
                // When logged out, the login screen opens and is given the publish target and
                // bundle to continue to.
                IntentUtils.startLogingActivity(CarOwnerCommentActivity.this,PublishCommentActivityT.class,bundle);
            }
        }
    };


    private void initConfig() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            carModelId = bundle.getString(Config.KEY_CAR_MODEL_ID);
            carSerialId = bundle.getString(Config.KEY_CAR_SERIAL_ID);
            carSerialName = bundle.getString(Config.KEY_CAR_TITLE);
            carModelName = bundle.getString("carModelName");
            isModelPage = bundle.getBoolean("isModelPage");
            // The values handed to the publish screen start as the intent's model and are replaced
            // when a model is picked.
            transModelId = carModelId;
            transModelName = carModelName;
        }
    }



    private void init() {
        mCommnetIv = (ImageView) findViewById(R.id.comment_iv);
        mCenterTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        mRightTv = (TextView)findViewById(R.id.app_top_banner_right_text);
        mLayout = (LinearLayout) findViewById(R.id.tab_title_layout);
        tabscroll = (HorizontalScrollView) findViewById(R.id.tabscroll);
        // The first tab starts selected, matching the initial load, which has no tag.
        mLayout.getChildAt(0).setSelected(true);
        // With no model name the title falls back to the all-models text.
        if (TextUtils.isEmpty(carModelName)) {
            mCenterTv.setText("全部车型");
        }else{
            mCenterTv.setText(carModelName);
        }

        mRightTv.setText("选择车型");

        mRightTv.setVisibility(View.VISIBLE);
        mRightTv.setTextColor(Color.parseColor("#007AE9"));

        mRightTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != slidingLayerManager) {
                    // The picker fragment is built on the first tap and reused afterwards; the
                    // layer then opens after a 100 ms delay.
                    initModelChooseFragment();
                    slidingLayerManager.openLayerDelayed(100);
                }
            }
        });

        slidingLayerManager = new SlidingLayerManager(this);
        findViewById(R.id.app_top_banner_left_layout).setOnClickListener(new
                                                                                 View.OnClickListener() {
                                                                                     @Override
                                                                                     public void onClick(View v) {
                                                                                         onBackPressed();
                                                                                     }
                                                                                 });

        mCommnetIv.setOnClickListener(commentListener);
    }

    /**
     * Selects only the tapped child, loads data filtered by the child's view tag, and logs an
     * event by its position. For example, the third child (index 2) on a series page logs 7949.
     */
    public void onTabClick(View v) {
        for (int i = 0, size = mLayout.getChildCount(); i < size; i++) {
            View childAt = mLayout.getChildAt(i);
            childAt.setSelected(v == childAt);
        }
        commentFragment.loadData((String) v.getTag());
        int index = mLayout.indexOfChild(v);
        Mofang.onExtEvent(this, isModelPage ? models[index] : serials[index], "event", null, 0, new String[]{carSerialId}, null, null);

    }


    public void assistantJumpTabByIndex(int index) {
        try {
            String tag = "";
            if (index >= 0) {
                if (tags != null && tags.length > 0 && index < tags.length){
                    tag = tags[index];
                }
            }
            // The loop starts at 1 and child 0 is cleared after it, so for an index from 1 to
            // childCount-1 exactly that child ends up selected.
            for (int i = 1; i < mLayout.getChildCount(); i++) {
                if (i == index) {
                    final View childAt = mLayout.getChildAt(i);
                    childAt.setSelected(true);
                    // Tabs past index 5 need the row scrolled by five widths of the first tab; a
                    // 120 px tab gives scrollTo(600, 0). The scroll is posted 400 ms later rather
                    // than run at once, because getWidth returns 0 until the row has been laid
                    // out.
                    if (index > 5) {//靠后的标签需要滚动一屏
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    int width = mLayout.getChildAt(0).getWidth();
                                    tabscroll.scrollTo(width * 5, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 400);

                    }
                } else {
                    mLayout.getChildAt(i).setSelected(false);
                }
            }
            mLayout.getChildAt(0).setSelected(false);
            commentFragment.loadData(tag);
        } catch (Exception e) {
            e.printStackTrace();
            commentFragment.loadData("");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page name and event depend on whether a model id arrived, not on isModelPage.
        if(!TextUtils.isEmpty(carModelId)) {
            Mofang.onResume(this, "找车-车型点评页");
            Mofang.onExtEvent(this, Config.CAR_MODEL_COMMENT, "page", null, 0, new String[]{carSerialId}, null, null);
        }else {
            Mofang.onResume(this, "找车-车系点评页");
            Mofang.onExtEvent(this, Config.CAR_SERIAL_COMMENT, "page", null, 0, new String[]{carSerialId}, null, null);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with Mofang.onResume so the page timing is closed each time the screen leaves the
        // foreground.
        Mofang.onPause(this);
    }


    /**
     * 初始化车型列表的sliding layer view
     */
    private void initModelChooseFragment() {
        // The arguments are set once, so later changes to carModelId do not reach the picker.
        if (null == carModelChooseFragment) {
            // 传递参数
            Bundle args = new Bundle();
            args.putString(Config.KEY_CAR_SERIAL_ID, carSerialId);
            args.putString(Config.KEY_CAR_MODEL_ID, carModelId);
            args.putString(Config.KEY_CAR_TITLE, carSerialName);
            args.putBoolean("isModelPage", isModelPage);
            args.putBoolean("isShowModel", true);
            // The state list holds 0 and 3 and is passed through to the picker as is.
            ArrayList<Integer> stateList = new ArrayList<Integer>();
            stateList.add(0);
            stateList.add(3);
            args.putIntegerArrayList("state", stateList);
            carModelChooseFragment = new CarModelChooseFragment();
            carModelChooseFragment.setArguments(args);
            /**
             * 设置车型变化监听
             */
            carModelChooseFragment
                    .setListener(new CarModelListAdapter.OnCarModelClickListener() {
                        @Override
                        public void onModelClick(boolean isClose,
                                                 String carModelName, String carModelId) {
                            // true表示只关闭
                            if (!isClose) {
                                // 重新加载数据
                                reloadData(carModelId);
                                // An empty name leaves the old title in place, but transModelName
                                // is still cleared below, so publishing then sends no model.
                                if (!TextUtils.isEmpty(carModelName)) {
                                    //选中车型
                                    mCenterTv.setText(carModelName);
                                }
                                transModelName = carModelName;
                                transModelId = carModelId;
                            }
                            // The layer closes both after a pick and after a close-only click.
                            if (null != slidingLayerManager) {
                                slidingLayerManager.closeLayer();
                            }
                        }
                    });

            slidingLayerManager.setSlidingView(carModelChooseFragment,
                    getSupportFragmentManager());
        }
    }


    /**
     * 重新加载数据
     */
    private void reloadData(String carModelId) {
        if (commentFragment != null) {
            // The second argument tells the fragment whether a specific model is selected; an
            // empty id means it goes back to the whole series.
            commentFragment.loadModelData(carModelId, !TextUtils.isEmpty(carModelId));
        }
    }
}
