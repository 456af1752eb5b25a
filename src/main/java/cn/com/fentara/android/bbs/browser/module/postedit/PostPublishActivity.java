/*
 * Hosts three publishing fragments (normal, question and travel) in a view pager. Each fragment
 * gets its own PostSendBean, and all three beans are filled from the same intent extras. Tab taps
 * go through switchPanel. When animated, it asks the current fragment for showIfChangeTapDialog
 * and leaves the actual switch to changeTabEnd, which commits mNextIndex. The publish, save and
 * back actions are all delegated to the fragment on the current page. When the activity is
 * destroyed, a page-view event is tracked with the last page shown and how long the page was open.
 */
package cn.com.fentara.android.bbs.browser.module.postedit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.postedit.fragment.BasePublishFragment;
import cn.com.fentara.android.bbs.browser.module.postedit.fragment.PostFragmentPageAdapter;
import cn.com.fentara.android.bbs.browser.module.postedit.fragment.PublishNormalFragment;
import cn.com.fentara.android.bbs.browser.module.postedit.fragment.PublishQuestionFragment;
import cn.com.fentara.android.bbs.browser.module.postedit.fragment.PublishTravelFragment;
import cn.com.fentara.android.bbs.common.ui.HackyViewPager;
import cn.com.fentara.android.browser.BasePCActivity;
import cn.com.fentara.android.browser.utils.PreferencesUtil;
import cn.com.fentara.android.browser.utils.SensorsUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PostPublishActivity extends BasePCActivity implements View.OnClickListener {

    /**
     * mCurrentIndex is the page shown; mNextIndex holds a requested page until changeTabEnd makes
     * it current.
     */
    private int mCurrentIndex = 0;
    private int mNextIndex = 0;

    private ImageView mBackIv;//返回
    private TextView mNormalSelectIv;//普通
    private TextView mQuestionSelectIv;//提问
    private TextView mTravelSelectIv;//游记
    private TextView mPublishTv;//发布

    private TextView mSaveTv;//保存草稿

    private HackyViewPager mViewPager;

    private List<Fragment> mFragmentList;
    private PostFragmentPageAdapter mAdapter;
    private PostSendBean postSendBean;
    private PostSendBean questionSendBean;
    private PostSendBean travelSendBean;

    private int mFromActivity;

    /**
     * onCreate maps 1 to page 1 and 5 to page 2; any other value, 0 included, opens page 0.
     */
    private int mPostType;// 0 普通 1 提问 5 游记

    /**
     * Set at the end of onCreate; track reports the milliseconds elapsed since then.
     */
    private long pageStartTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.lib_post_publish_activity);
        // initIntent must run first, since it builds the beans and reads mPostType and
        // mFromActivity, which initView passes to the fragments.
        initIntent();
        initView();
        initListener();
        // Example: postType 5 gives index 2, so the travel page opens.
        int index = 0;

        if (mPostType == 1) {
            index = 1;
        } else if (mPostType == 5) {
            index = 2;
        }
        // hasAnim is false here, so the same-index guard and the dialog are skipped and
        // changeTabEnd runs at once. This applies the tab selection even when index is 0.
        switchPanel(index, false);
        Log.d("发帖页", "onCreate: [----> ");
        pageStartTime = System.currentTimeMillis();

    }

    private void track() {
        try {
            JSONObject object = new JSONObject();
            // The name comes from mCurrentIndex at destroy time, so it reflects the last page
            // shown. The duration is sent as a string of milliseconds.
            object.put("dalbelia_page_name", mCurrentIndex == 0 ? "车友圈-普通帖发帖页" : mCurrentIndex == 1 ? "车友圈-提问帖发帖页" : mCurrentIndex == 2 ? "车友圈-游记帖发帖页" : "");
            object.put("$event_duration", "" + (System.currentTimeMillis() - pageStartTime));
            SensorsUtil.track(object, "DalbeLiaPageView");
            Log.d("发帖页", "track: ----> 埋点完成:");
        } catch (Exception e) {
            Log.e("发帖页", "track: ----> e:", e);
        }
    }

    private void initIntent() {
        // The beans are created before the extras check, so the fragments receive non-null beans
        // even without extras.
        postSendBean = new PostSendBean();
        questionSendBean = new PostSendBean();
        travelSendBean = new PostSendBean();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mPostType = extras.getInt("postType", 0);
            // -1 means no draft. Only the bean matching mPostType receives the id: postType 1 with
            // dustbinId 7 gives the question bean 7 and the other two -1.
            int dustbinId = extras.getInt("dustbinId", -1);

            postSendBean.setNodeId(extras.getString("nodeId"));
            postSendBean.setTitle(extras.getString("nodeTitle", ""));
            postSendBean.setForumId(extras.getString("bbsId"));
            postSendBean.setForumName(extras.getString("bbsName"));
            postSendBean.setTopicId(extras.getString("postId", null));
            postSendBean.setFloorId(extras.getString("floorId", null));
            postSendBean.setDustbinId(mPostType == 0 ? dustbinId : -1);
            postSendBean.setCarSerialId(extras.getString("carSerialId", null));

            // The question and travel beans copy the same node, title, forum, topic, floor and
            // series values from the normal bean.
            questionSendBean.setNodeId(postSendBean.getNodeId());
            questionSendBean.setTitle(postSendBean.getTitle());
            questionSendBean.setForumId(postSendBean.getForumId());
            questionSendBean.setForumName(postSendBean.getForumName());
            questionSendBean.setTopicId(postSendBean.getTopicId());
            questionSendBean.setFloorId(postSendBean.getFloorId());
            questionSendBean.setDustbinId((mPostType == 1 ? dustbinId : -1));
            questionSendBean.setCarSerialId(postSendBean.getCarSerialId());

            travelSendBean.setNodeId(postSendBean.getNodeId());
            travelSendBean.setTitle(postSendBean.getTitle());
            travelSendBean.setForumId(postSendBean.getForumId());
            travelSendBean.setForumName(postSendBean.getForumName());
            travelSendBean.setTopicId(postSendBean.getTopicId());
            travelSendBean.setFloorId(postSendBean.getFloorId());
            travelSendBean.setDustbinId((mPostType == 5 ? dustbinId : -1));
            travelSendBean.setCarSerialId(postSendBean.getCarSerialId());

            // getInt with no default yields 0 when the key is absent.
            mFromActivity = extras.getInt("fromActivity");

            // This checks only the normal bean's dustbin id, so the cleanup runs only when
            // postType was 0 and a dustbinId was passed.
            if (postSendBean.getDustbinId() != -1) {
                String fail_drafts_ids = PreferencesUtils.getPreference(this, "FailDrafts", "fail_drafts_ids", "");
                // The stored value is pipe-separated, and it is rebuilt with each entry except the
                // opened draft, each followed by "|". Example: "3|7|" with id 7 splits into "3"
                // and "7" and becomes "3|".
                String[] split = fail_drafts_ids.split("\\|");
                String new_fail_drafts_ids = "";
                for (String draft : split) {
                    if (!draft.equals(postSendBean.getDustbinId() + ""))
                        new_fail_drafts_ids += draft + "|";
                }

                // Reads go through PreferencesUtils and writes go through PreferencesUtil, both
                // using the same preference name and key.
                PreferencesUtil.setPreferences(this, "FailDrafts", "fail_drafts_ids", new_fail_drafts_ids);
            }
        }
    }

    private void initView() {
        mBackIv = (ImageView) findViewById(R.id.iv_post_back);
        mNormalSelectIv = (TextView) findViewById(R.id.tv_tab_normal);
        mQuestionSelectIv = (TextView) findViewById(R.id.tv_tab_question);
        mTravelSelectIv = (TextView) findViewById(R.id.tv_tab_travel);

        mPublishTv = (TextView) findViewById(R.id.tv_post_publish);
        mSaveTv = (TextView) findViewById(R.id.tv_post_save);

        mViewPager = findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();
        // The order is fixed as 0 normal, 1 question, 2 travel. Every index check in this class
        // relies on that order.
        mFragmentList.add(PublishNormalFragment.newInstance(postSendBean, mFromActivity, mPostType));
        mFragmentList.add(PublishQuestionFragment.newInstance(questionSendBean, mFromActivity, mPostType));
        mFragmentList.add(PublishTravelFragment.newInstance(travelSendBean, mFromActivity, mPostType));
        mAdapter = new PostFragmentPageAdapter(getSupportFragmentManager(), mFragmentList);
        mViewPager.setAdapter(mAdapter);
        // A limit of 3 covers all three pages, so ViewPager keeps every fragment and its input
        // alive across tab changes.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCanScroll(false);
    }

    private void initListener() {
        mBackIv.setOnClickListener(this);
        mPublishTv.setOnClickListener(this);
        mSaveTv.setOnClickListener(this);
        mNormalSelectIv.setOnClickListener(this);
        mQuestionSelectIv.setOnClickListener(this);
        mTravelSelectIv.setOnClickListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("发帖页", "onDestroy: [----> onDestroy:" + this.mCurrentIndex);
        // Called after super.onDestroy, so the reported duration covers the whole life of the
        // page.
        track();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.iv_post_back) {
            finish();
        } else if (v.getId() == R.id.tv_tab_normal) {
            switchPanel(0, true);
        } else if (v.getId() == R.id.tv_tab_question) {
            switchPanel(1, true);
        } else if (v.getId() == R.id.tv_tab_travel) {
            switchPanel(2, true);
        } else if (v.getId() == R.id.tv_post_publish) {
            // The travel page publishes through PublishTravelFragment.send, and the other pages
            // through BasePublishFragment.send.
            if (mCurrentIndex == 2) {
                if (mFragmentList != null && mFragmentList.size() > 2 && mFragmentList.get(2) instanceof PublishTravelFragment) {
                    ((PublishTravelFragment) mFragmentList.get(2)).send();
                }
            } else if (mFragmentList != null && mFragmentList.size() > mCurrentIndex + 1 && mFragmentList.get(mCurrentIndex) instanceof BasePublishFragment) {
                ((BasePublishFragment) mFragmentList.get(mCurrentIndex)).send();
            }
        } else if (v.getId() == R.id.tv_post_save) {
            // Saving a draft acts only on the travel page, which matches the save button being
            // visible only there.
            if (mCurrentIndex == 2) {
                if (mFragmentList != null && mFragmentList.size() > 2 && mFragmentList.get(2) instanceof PublishTravelFragment) {
                    ((PublishTravelFragment) mFragmentList.get(2)).saveToDB();
                }
            }
        }
    }

    private void switchPanel(int index, boolean hasAnim) {
        mNextIndex = index;
        // A repeated tap on the current tab does nothing. Calls with hasAnim false bypass this
        // check.
        if (mCurrentIndex == index && hasAnim) {
            //相同就不变化
            return;
        }
        hideSoftInput();
        // This path does not switch pages itself. mNextIndex already holds the target, and the
        // page changes only once changeTabEnd is called afterwards.
        if (hasAnim) {
            if (mFragmentList != null && mFragmentList.size() > 0) {
                if (mCurrentIndex == 2) {
                    if (mFragmentList.get(2) instanceof PublishTravelFragment) {
                        ((PublishTravelFragment) mFragmentList.get(2)).showIfChangeTapDialog();
                    }
                } else {
                    if (mFragmentList.get(mCurrentIndex) instanceof BasePublishFragment) {
                        ((BasePublishFragment) mFragmentList.get(mCurrentIndex)).showIfChangeTapDialog();
                    }
                }
            }
        } else {
            changeTabEnd();
        }
    }

    /**
     * Makes the requested page current, selects exactly one tab, and shows the save button only
     * for page 2.
     */
    public void changeTabEnd() {
        mCurrentIndex = mNextIndex;
        mNormalSelectIv.setSelected(mNextIndex == 0);
        mQuestionSelectIv.setSelected(mNextIndex == 1);
        mTravelSelectIv.setSelected(mNextIndex == 2);
        mSaveTv.setVisibility(mNextIndex == 2 ? View.VISIBLE : View.GONE);

        mViewPager.setCurrentItem(mNextIndex);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // PostSendBean must be Serializable to be stored under these three keys.
        outState.putSerializable("bean", postSendBean);
        outState.putSerializable("questionSendBean", questionSendBean);
        outState.putSerializable("travelSendBean", travelSendBean);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A bean missing from the bundle leaves the current field unchanged.
        PostSendBean bean = (PostSendBean) savedInstanceState.getSerializable("bean");
        if (bean != null) {
            postSendBean = bean;
        }
        PostSendBean questionSendBean = (PostSendBean) savedInstanceState.getSerializable("questionSendBean");
        if (bean != null) {
            this.questionSendBean = questionSendBean;
        }
        PostSendBean travelSendBean = (PostSendBean) savedInstanceState.getSerializable("travelSendBean");
        if (travelSendBean != null) {
            this.travelSendBean = travelSendBean;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void hideSoftInput() {
        final InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard hides whichever field holds
            // focus.
            imm.hideSoftInputFromWindow(PostPublishActivity.this.getWindow().getDecorView().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        // Back is handed to the current page's fragment whenever its type matches. The default
        // back behaviour runs only when no fragment took it.
        boolean hasBackPressed = false;

        if (mFragmentList != null && mFragmentList.size() > 0) {
            if (mCurrentIndex == 2) {
                if (mFragmentList.get(2) instanceof PublishTravelFragment) {
                    ((PublishTravelFragment) mFragmentList.get(2)).onBackPressed();
                    hasBackPressed = true;
                }
            } else {
                if (mFragmentList.get(mCurrentIndex) instanceof BasePublishFragment) {
                    ((BasePublishFragment) mFragmentList.get(mCurrentIndex)).onBackPressed();
                    hasBackPressed = true;
                }
            }
        }
        if (!hasBackPressed) {
            super.onBackPressed();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }
}
