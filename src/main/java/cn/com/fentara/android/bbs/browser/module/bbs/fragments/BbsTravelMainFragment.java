/*
 * Shows four tabs of travel forum posts and a compose button. `initView` fills four maps keyed by
 * the same tab tags: the indicator view, the child fragment, the click event id and the page event
 * id. `switchContent` reads these maps to show one child fragment and hide the others. It also
 * records `currentTag`, which the compose click uses to pick its analytics event. The compose path
 * checks login and forum nickname binding, then starts the forum picker for a result. When the
 * picker answers, `onActivityResult` opens the post editor.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.ToastAnimation;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

public class BbsTravelMainFragment extends Fragment {
    /**
     * Sent as the request code when the forum picker is started, and also passed to it as the
     * "fromActivity" extra; `onActivityResult` only reacts when this code comes back.
     */
    public static final int REQUEST_CODE = 210;
    /**
     * The only result code from the picker that leads on to the editor.
     */
    public static final int RESULT_CODE = 220;
    private ImageView travelSendImage;
    private LinearLayout bbsTravelIndicator;
    /**
     * These four maps always share the same key set, the tab tags added in `initView`, so a lookup
     * with one of those tags never returns null.
     */
    private Map<Integer, TextView> indicators;
    private Map<Integer, Fragment> fragments;
    private Map<Integer, Integer> bbsTravelCounts;
    private Map<Integer, Integer> bbsTravelPages;
    /**
     * Tag of the tab shown last; the compose click uses it to look up its event id in
     * `bbsTravelCounts`.
     */
    private int currentTag;

    /**
     * Banner that `initView` shows only while the network is available and that `showToast`
     * animates.
     */
    private RelativeLayout resultErrorLl;

    private TextView coutnTv;

    /**
     * Cached root view, inflated once and reused when the fragment's view is created again.
     */
    private View mView;
    FragmentManager fragmentManager;
    FragmentTransaction fragmentTransaction;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused view may still be attached to its previous container, and a view with a parent
        // cannot be added to another one. That is why the old parent's children are removed before
        // `mView` is returned.
        if(mView == null){
            mView = inflater.inflate(R.layout.lib_bbs_travel_main_fragment, null);
            initView();
        }else{
            ViewGroup group = (ViewGroup) mView.getParent();
            if(group != null){
                group.removeAllViewsInLayout();
            }
        }

        return mView;
    }

    private void initView() {
        travelSendImage = (ImageView) mView.findViewById(R.id.bbs_travel_edit);
        bbsTravelIndicator = (LinearLayout) mView.findViewById(R.id.bbs_travel_main_indicator);
        resultErrorLl = (RelativeLayout) mView.findViewById(R.id.id_result_ll);
        coutnTv = (TextView) mView.findViewById(R.id.regist_result_tv);
        fragments = new HashMap<>();
        indicators = new HashMap<>();
        bbsTravelCounts = new HashMap<>();
        bbsTravelPages = new HashMap<>();
        TextView recommendIndicator = (TextView) mView.findViewById(R.id.bbs_travel_indicator_recommend);
        recommendIndicator.setOnClickListener(onClickListener);
        indicators.put(BbsTravelFragment.TAG_RECOMMEND, recommendIndicator);
        fragments.put(BbsTravelFragment.TAG_RECOMMEND, BbsTravelFragment.newInstance(BbsTravelFragment.TAG_RECOMMEND));
        bbsTravelCounts.put(BbsTravelFragment.TAG_RECOMMEND, LibConfig.BBS_TRAVEL_RECOMMEND_EVENT);
        bbsTravelPages.put(BbsTravelFragment.TAG_RECOMMEND, LibConfig.BBS_TRAVEL_RECOMMEND_PAGE);

        TextView allIndicator = (TextView) mView.findViewById(R.id.bbs_travel_indicator_all);
        allIndicator.setOnClickListener(onClickListener);
        indicators.put(BbsTravelFragment.TAG_ALL, allIndicator);
        fragments.put(BbsTravelFragment.TAG_ALL, BbsTravelFragment.newInstance(BbsTravelFragment.TAG_ALL));
        bbsTravelCounts.put(BbsTravelFragment.TAG_ALL, LibConfig.BBS_TRAVEL_ALL_EVENT);
        bbsTravelPages.put(BbsTravelFragment.TAG_ALL, LibConfig.BBS_TRAVEL_ALL_PAGE);

        TextView travelIndicator = (TextView) mView.findViewById(R.id.bbs_travel_indicator_travel);
        travelIndicator.setOnClickListener(onClickListener);
        indicators.put(BbsTravelFragment.TAG_TRAVEL, travelIndicator);
        fragments.put(BbsTravelFragment.TAG_TRAVEL, BbsTravelFragment.newInstance(BbsTravelFragment.TAG_TRAVEL));
        bbsTravelCounts.put(BbsTravelFragment.TAG_TRAVEL, LibConfig.BBS_TRAVEL_TRAVEL_EVENT);
        bbsTravelPages.put(BbsTravelFragment.TAG_TRAVEL, LibConfig.BBS_TRAVEL_TRAVEL_PAGE);

        TextView strategyIndicator = (TextView) mView.findViewById(R.id.bbs_travel_indicator_strategy);
        strategyIndicator.setOnClickListener(onClickListener);
        indicators.put(BbsTravelFragment.TAG_STRATEGY, strategyIndicator);
        fragments.put(BbsTravelFragment.TAG_STRATEGY, BbsTravelFragment.newInstance(BbsTravelFragment.TAG_STRATEGY));
        bbsTravelCounts.put(BbsTravelFragment.TAG_STRATEGY, LibConfig.BBS_TRAVEL_STRATEGY_EVENT);
        bbsTravelPages.put(BbsTravelFragment.TAG_STRATEGY, LibConfig.BBS_TRAVEL_STRATEGY_PAGE);

        // Must be set before the `switchContent` call below, because that method begins its
        // transaction on this manager.
        fragmentManager = getChildFragmentManager();
        switchContent(BbsTravelFragment.TAG_RECOMMEND);
        indicators.get(BbsTravelFragment.TAG_RECOMMEND).setSelected(true);

        travelSendImage.setOnClickListener(onClickListener);


        // Without a host activity the network check is skipped, and the banner and count text keep
        // the visibility set in the layout.
        if (getActivity() != null) {
            if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                resultErrorLl.setVisibility(View.GONE);
                coutnTv.setVisibility(View.GONE);
            } else {
                resultErrorLl.setVisibility(View.VISIBLE);
                coutnTv.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only works after `onCreateView` has run, because `bbsTravelIndicator` is assigned in
     * `initView`.
     */
    public void setIndicatorVisible(int visibility) {
        bbsTravelIndicator.setVisibility(visibility);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The click event for the current tab is logged before any check, so it is recorded
            // even when the user is sent to log in or to bind a nickname.
            if (v.getId() == R.id.bbs_travel_edit) {
                Mofang.onExtEvent(getActivity(), bbsTravelCounts.get(currentTag), "event", null, 0, null, null, null);
                if (!AccountUtils.isLogin(getActivity())) {
                    IntentUtils.startLoginActivity(getActivity(), null);
                } else {
                    //检测论坛昵称
                    if (LibEnv.hadBind == 0) {
                        IntentUtils.startActivity(getActivity(), BbsValidateActivity.class, null);
                        return;
                    }
                    //跳转到发帖
                    Intent intent = new Intent(getActivity(), BbsChooseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("fromActivity", REQUEST_CODE);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, REQUEST_CODE);
                    // Called right after the launch so that this transition animation applies to
                    // the picker screen.
                    getActivity().overridePendingTransition(R.anim.right_fade_in, R.anim.sham_translate);
                }
            } else if (v.getId() == R.id.bbs_travel_indicator_recommend) {
                switchContent(BbsTravelFragment.TAG_RECOMMEND);
            } else if (v.getId() == R.id.bbs_travel_indicator_all) {
                switchContent(BbsTravelFragment.TAG_ALL);
            } else if (v.getId() == R.id.bbs_travel_indicator_travel) {
                switchContent(BbsTravelFragment.TAG_TRAVEL);
            } else if (v.getId() == R.id.bbs_travel_indicator_strategy) {
                switchContent(BbsTravelFragment.TAG_STRATEGY);
            }
        }
    };

    /**
     * Everything happens in one transaction. The chosen tab is shown, or added if it has never
     * been added, and every other added tab is hidden. For example, the first switch to TAG_ALL
     * adds that fragment and hides RECOMMEND, and switching back to RECOMMEND only shows and
     * hides. Fragments are never removed, so each tab keeps its state. A tag that is not in the
     * map hides every tab and leaves `currentTag` unchanged.
     */
    public void switchContent(int tag) {
        fragmentTransaction = fragmentManager.beginTransaction();
        for (Map.Entry<Integer, TextView> entry : indicators.entrySet()) {
            // The Integer key is unboxed here, so the tags are compared by value.
            if (entry.getKey() == tag) {
                entry.getValue().setSelected(true);
                if (fragments.get(entry.getKey()).isAdded()) {
                    fragmentTransaction.show(fragments.get(entry.getKey()));
                } else {
                    fragmentTransaction.add(R.id.bbs_travel_framelayout, fragments.get(entry.getKey()));
                }
                currentTag = tag;

                // A page event is logged on every switch, including the first one from `initView`.
                Mofang.onExtEvent(getActivity(), bbsTravelPages.get(tag), "page", null, 0, null, null, null);
            } else {
                entry.getValue().setSelected(false);
                if (fragments.get(entry.getKey()).isAdded()) {
                    fragmentTransaction.hide(fragments.get(entry.getKey()));
                }
            }
        }

        // The commit is scheduled rather than run at once, so `isAdded()` may not yet reflect this
        // transaction if a second switch follows right away.
        fragmentTransaction.commit();
    }

    /**
     * Plays a 2500 ms animation on the banner. It is skipped when the banner or any of its
     * ancestors is not visible, for example when `initView` hid it because there was no network.
     */
    public void showToast() {
        ToastAnimation toastAnimation = new ToastAnimation();
        toastAnimation.setDuration(2500);
        if (resultErrorLl.isShown()) {
            resultErrorLl.startAnimation(toastAnimation);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both the picker's request code and its success code must match. Other results, such as a
        // cancelled picker, are ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {

            if (data != null) {
                String targetFid = data.getStringExtra("targetFid");
                String targetFname = data.getStringExtra("targetFname");
                // Without a forum id the editor is not opened; the forum name may be null and is
                // passed on as it is.
                if (!TextUtils.isEmpty(targetFid))
                    BbsUITools.startTravelEditActivity(getActivity(), targetFid, targetFname, null, null, null, null, 11);
            }
        }
    }
}
