/*
 * Hosts a forum's post list as four filter tabs over a non-swipe pager, plus a sort toggle and a
 * new-post button. Tab clicks and page changes both go through switchTab, and mCurrentTabPos keeps
 * the tab row and the pager in step. The sort toggle changes the label text, then posts a BBSEvent
 * of type 204. Each SerialBBsCarPageFragment then calls getOrderBy on this parent and reloads when
 * the order has changed. On every resume a live-post permission request for forumId runs and
 * stores its result in allowCreateLiveNode.
 */
package cn.com.fentara.android.browser.module.home.bbs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.arch.ContextHelper;
import cn.com.fentara.android.browser.config.LibConfig;
import cn.com.fentara.android.browser.config.LibEnv;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.home.bbs.event.BBSEvent;
import cn.com.fentara.android.browser.module.library.comparison.NoScrollViewPager;
import cn.com.fentara.android.browser.module.library.serial.fragment.BaseSerialFragment;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.LogUtilKt;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class SerialBBsCarFragment extends BaseSerialFragment {

    /**
     * Inflated once and kept across view recreations; onDestroyView detaches it from its old
     * parent so onCreateView can hand the same view back.
     */
    private View root;
    private TextView mAllTv;
    private TextView mPickTv;
    private TextView mTravelTv;
    private TextView mQuestionTv;
    private TextView mTypeTv;
    /**
     * Labels shown by mTypeTv; which one is showing decides the sort value that getOrderBy
     * returns.
     */
    private String newReply = "最新回复";
    private String newPost = "最新发表";
    private ImageView mPostIv;
    private String forumId;
    private String forumName;
    private Adapter mViewPageAdapter;
    private NoScrollViewPager mViewPager;
    /**
     * Written only by the response handler in getLivePermission; it stays false until a response
     * carries rights.allowCreateLiveNode.
     */
    private boolean allowCreateLiveNode = false;
    /**
     * Starts at 0 to match the tab that initView selects by hand.
     */
    private int mCurrentTabPos = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // newInstance puts only forumId, so forumName stays null for fragments created through it.
        Bundle arguments = getArguments();
        if (arguments != null) {
            forumId = arguments.getString("forumId");
            forumName = arguments.getString("forumName");
        }

    }

    public static SerialBBsCarFragment newInstance(String forumId) {
        SerialBBsCarFragment serialBBsCarFragment = new SerialBBsCarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("forumId", forumId);
        serialBBsCarFragment.setArguments(bundle);
        return serialBBsCarFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A second call, after the view was destroyed, reuses the existing root and skips
        // initView, so listeners and the adapter are not created again.
        if (root == null) {
            root = inflater.inflate(R.layout.fragment_serial_bbs_car, null);
            initView();
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the permission is fetched again after returning from login or
        // posting.
        getLivePermission();
    }

    /**
     * Clicks pass needChangePage true to move the pager; onPageSelected passes false because the
     * pager has already moved. Example: on tab 0, clicking tab 2 selects and bolds tv_travel, sets
     * mCurrentTabPos to 2, jumps the pager to page 2 without animation and scrolls that page to
     * the top.
     */
    private void switchTab(int pos, boolean needChangePage) {
        // mCurrentTabPos is updated before setCurrentItem, so the onPageSelected callback that
        // setCurrentItem triggers returns here and does not run the update twice.
        if (mCurrentTabPos == pos) {
            return;
        }
        mAllTv.setSelected(pos == 0);
        mPickTv.setSelected(pos == 1);
        mTravelTv.setSelected(pos == 2);
        mQuestionTv.setSelected(pos == 3);

        mAllTv.getPaint().setFakeBoldText(pos == 0);
        mPickTv.getPaint().setFakeBoldText(pos == 1);
        mTravelTv.getPaint().setFakeBoldText(pos == 2);
        mQuestionTv.getPaint().setFakeBoldText(pos == 3);

        mCurrentTabPos = pos;

        if (needChangePage) {
            mViewPager.setCurrentItem(pos, false);
            scrollCurrentToTop(pos);
        }
    }

    private void scrollCurrentToTop(int pos) {
        // The slot may hold the instance that instantiateItem put back; instanceof is false for
        // null, so a missing slot is skipped.
        if (mViewPageAdapter != null && mViewPageAdapter.fragments[pos] instanceof SerialBBsCarPageFragment) {
            ((SerialBBsCarPageFragment) mViewPageAdapter.fragments[pos]).scrollToTop();
        }
    }

    private void initView() {

        mAllTv = root.findViewById(R.id.tv_all);
        // Tab 0 is selected directly because switchTab(0, …) would return early while
        // mCurrentTabPos is still 0.
        mAllTv.setSelected(true);
        mAllTv.getPaint().setFakeBoldText(true);

        mPickTv = root.findViewById(R.id.tv_pick);
        mTravelTv = root.findViewById(R.id.tv_travel);
        mQuestionTv = root.findViewById(R.id.tv_question);

        mTypeTv = root.findViewById(R.id.tv_type);
        mPostIv = root.findViewById(R.id.btnPost);

        mViewPager = root.findViewById(R.id.serial_small_video_page);

        // The adapter passes forumId to every page through its arguments.
        mViewPageAdapter = new Adapter(getChildFragmentManager(), forumId);

        mViewPager.setAdapter(mViewPageAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab row in step when the pager changes page; the page is not scrolled.
                switchTab(position, false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAllTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                switchTab(0, true);
            }
        });
        mPickTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                switchTab(1, true);
            }
        });
        mTravelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                switchTab(2, true);
            }
        });
        mQuestionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                switchTab(3, true);
            }
        });
        mTypeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The label is swapped before the event is posted, because subscribers read the
                // new order back through getOrderBy.
                if (mTypeTv.getText().equals(newReply)) {
                    mTypeTv.setText(newPost);
                } else {
                    mTypeTv.setText(newReply);
                }
                scrollCurrentToTop(mCurrentTabPos);
                // Only the page that is visible to the user reloads; see
                // SerialBBsCarPageFragment.updateData.
                EventBus.getDefault().post(new BBSEvent(204));

            }
        });
        mPostIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                // The checks run in order: network, then login, then account binding (hadBind 0
                // opens the validation screen). Analytics is recorded and the post editor is
                // opened only after all three pass.
                if (!NetworkUtils.isNetworkAvailable(ContextHelper.application)) {
                    ToastUtils.show(ContextHelper.INSTANCE.currentActivity(), getString(R.string.network_unavailable), Toast.LENGTH_SHORT);
                    return;
                }
                if (!AccountUtils.isLogin(ContextHelper.application)) {
                    IntentUtils.startLoginActivity(ContextHelper.INSTANCE.currentActivity(), null);
                    return;
                }

                if (LibEnv.hadBind == 0) {
                    IntentUtils.startActivity(ContextHelper.INSTANCE.currentActivity(), BbsValidateActivity.class, null);
                    return;
                }

                Mofang.onExtEvent(getContext(), LibConfig.POST_FORUM_POST, "event",
                        null, 0, null, null, null);

                BbsUITools.startPostSendActivity(ContextHelper.INSTANCE.currentActivity(), forumId, forumName, 0, null, null, null, null, null, null, 0);


            }
        });
    }


    /**
     * Four page fragments are created up front, one per tab; the array index is the tab position.
     */
    public static class Adapter extends FragmentStatePagerAdapter {

        Fragment[] fragments = {new SerialBBsCarPageFragment(),
                new SerialBBsCarPageFragment(),
                new SerialBBsCarPageFragment(),
                new SerialBBsCarPageFragment()};
        private final String forumId;

        public Adapter(@NonNull FragmentManager fragmentManager, String forumId) {
            super(fragmentManager);
            this.forumId = forumId;
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Each call replaces the fragment's arguments with forumId and the position, which the
            // page uses to choose its filter.
            Fragment fragment = fragments[i];
            Bundle bundle = new Bundle();
            bundle.putString("forumId", forumId);
            bundle.putInt("position", i);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The superclass can return a fragment other than the array entry, such as one
            // restored from saved state. Storing it keeps scrollCurrentToTop pointed at the page
            // that is actually attached.
            Object item = super.instantiateItem(container, position);
            fragments[position] = (Fragment) item;
            return item;
        }
    }

    public String getOrderBy() {
        // Returns "replyat" when the label equals newReply and "postat" for any other text.
        return TextUtils.equals(mTypeTv.getText().toString(), newReply) ? "replyat" : "postat";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the kept root lets the next onCreateView attach it to a new container.
        if (root.getParent() != null) {
            ((ViewGroup) root.getParent()).removeView(root);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /* 直播权限 */
    private void getLivePermission() {
        // Nothing is requested when the user is logged out or forumId is empty;
        // allowCreateLiveNode then keeps its previous value.
        if (!AccountUtils.isLogin(ContextHelper.application) || TextUtils.isEmpty(forumId)) {
            return;
        }
        Map<String, String> headers = new HashMap<>();
        Map<String, String> params = new HashMap<>();
        Account account = AccountUtils.getLoginAccount(ContextHelper.application);
        // The session cookie is added only when a session id exists; otherwise the request goes
        // without a Cookie header.
        if (!TextUtils.isEmpty(account.getSessionId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        params.put("forumId", forumId);
        LogUtilKt.log("判断是否有发直播贴的权限" + "url=" + Urls.LIVE_POST_EDIT_PERMISSION + "?forumId=" + forumId);
        // doInBackground returns null, so onResponse parses the raw body itself. A failure
        // callback does nothing, and a parse error leaves allowCreateLiveNode unchanged.
        PCHttpManager.getInstance().asyncRequest(
                Urls.LIVE_POST_EDIT_PERMISSION,
                new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int code, Exception e) {

                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse pcResponse) {
                        return null;
                    }

                    @Override
                    public void onResponse(Object data, HttpManager.PCResponse pcResponse) {
                        String response = pcResponse.getResponse();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // optBoolean gives false when the key is missing, so a "rights" object
                            // without the flag resets it to false.
                            JSONObject permissionObject = jsonObject.optJSONObject("rights");
                            if (permissionObject != null) {
                                allowCreateLiveNode = permissionObject.optBoolean("allowCreateLiveNode");
                            }
                        } catch (Exception e) {
                        }

                    }
                },
                HttpManager.RequestType.FORCE_NETWORK,
                HttpManager.RequestMode.GET,
                Urls.LIVE_POST_EDIT_PERMISSION,
                headers,
                params
        );
    }


}
