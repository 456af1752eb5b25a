/*
 * Hosts two Assists999Fragment lists in the reply_show_page container: type 1 under the "正在进行" tab
 * and type 2 under the "已经完成" tab. It switches between them by hiding one list and showing or
 * adding the other. Both children are registered in the child fragment manager under fixed tags,
 * so when the view is built again the existing instances are found and reused rather than added
 * twice. initView must run before initData, because initData sets the selected state of the tab
 * views.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

public class All999Fragment extends Fragment implements View.OnClickListener {
    private Fragment completeFragment;
    private Fragment underwayFragment;

    private TextView underwayTv;
    private TextView completeTv;
    private TextView titleTV;
    private TextView whatTV;
    private FrameLayout replyShowPage;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager fragmentManager;

    /**
     * Sent under the "id" key to PostsActivity when the title is tapped, the same key
     * Assists999Fragment uses for a post's tid.
     */
    private final String TITLE_TOPIC_ID = "15638979";

    /**
     * initData looks fragments up by these tags and switchContent adds them under the same tags,
     * so each tag must stay paired with its fragment.
     */
    private static final String UNDERWAY_TAG = "underway";
    private static final String COMPLETE_TAG = "complete";

    /**
     * @return All999Fragment
     */
    public static All999Fragment newInstance() {
        All999Fragment fragment = new All999Fragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_fragment, null);
        initView(view);
        initData();
        return view;
    }

    private void initData() {
        fragmentManager = getChildFragmentManager();
        Fragment underway = fragmentManager.findFragmentByTag(UNDERWAY_TAG);
        Fragment complete = fragmentManager.findFragmentByTag(COMPLETE_TAG);
        // A fragment found by tag is reused; otherwise a new one is built. A new complete fragment
        // is only added when its tab is first chosen.
        underwayFragment = underway != null ? underway : Assists999Fragment.newInstance(1);
        completeFragment = complete != null ? complete : Assists999Fragment.newInstance(2);
        if (underway == null) {
            fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.reply_show_page, underwayFragment, UNDERWAY_TAG);
            fragmentTransaction.commit();
        }
        // The complete tab counts as selected only if its fragment exists and is visible. On first
        // launch complete is null, so the underway tab is selected.
        boolean completeShown = complete != null && !complete.isHidden();
        underwayTv.setSelected(!completeShown);
        completeTv.setSelected(completeShown);
    }

    private void initView(View view) {
        titleTV = (TextView) view.findViewById(R.id.title_tv);
        underwayTv = (TextView) view.findViewById(R.id.reply_show_all);
        completeTv = (TextView) view.findViewById(R.id.reply_show_unread);
        whatTV = (TextView) view.findViewById(R.id.reply_show_what);
        replyShowPage = (FrameLayout) view.findViewById(R.id.reply_show_page);
        titleTV.setVisibility(View.VISIBLE);
        underwayTv.setText("正在进行");
        completeTv.setText("已经完成");
        titleTV.setOnClickListener(this);
        underwayTv.setOnClickListener(this);
        completeTv.setOnClickListener(this);
        whatTV.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.reply_show_all) {
            underwayTv.setSelected(true);
            completeTv.setSelected(false);
            // Arguments run from the tab being left to the tab being opened.
            switchContent(completeFragment, underwayFragment);
        } else if (id == R.id.reply_show_unread) {
            underwayTv.setSelected(false);
            completeTv.setSelected(true);
            switchContent(underwayFragment, completeFragment);
        } else if (id == R.id.title_tv) {
            Bundle bundle = new Bundle();
            bundle.putString("id", TITLE_TOPIC_ID);
            IntentUtils.startActivity(getActivity(), PostsActivity.class, bundle);
        }
    }

    /**
     * 切换内容的方法
     *
     * @param from fragment
     * @param to   fragment
     */
    private void switchContent(Fragment from, Fragment to) {
        fragmentTransaction = fragmentManager.beginTransaction();
        // The first visit to a tab adds its fragment under its tag, and later visits only show it,
        // so each list keeps what it has loaded. The tag is chosen by comparing identity with
        // completeFragment.
        if (!to.isAdded()) {
            fragmentTransaction.hide(from).add(R.id.reply_show_page, to,
                    to == completeFragment ? COMPLETE_TAG : UNDERWAY_TAG).commit();
        } else {
            fragmentTransaction.hide(from).show(to).commit();
        }
    }
}
