/*
 * Builds a tabbed forum page whose tabs are kept in three parallel lists (indicator views,
 * fragments and event codes) that share one index per tab. initView fills the lists with an
 * optional reading-history tab first, then four fixed tabs. It adds only the serial tab's fragment
 * to the container at first. Each indicator click goes through switchContent, which shows or adds
 * the chosen fragment, hides the rest and reports the selection. onResume can insert the history
 * tab at index 0 later, when history appears after the view was built.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.bbs.common.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class BbsFoundFragment extends Fragment {

	/**
	 * Inflated once and reused by every later onCreateView call.
	 */
	private View mView;
	/**
	 * indicators, fragments and bbsCounts stay aligned by index; any insertion must go to the same
	 * position in all three.
	 */
	private List<TextView> indicators;
	private List<Fragment> fragments;
	private List<Integer> bbsCounts;

	/**
	 * Read in onCreate so initView already knows whether the history tab exists.
	 */
	private List<ReadHistory> readHistories;
	
		/**
		 * Assigned only in initView, when the serial indicator is met; switchContent depends on it
		 * being set.
		 */
		FragmentManager fragmentManager;
		FragmentTransaction fragmentTransaction;
		

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		readHistories = ReadHistoryUtil.getUnCollectedRead4Size(getActivity());

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		if (mView == null) {
			mView = inflater.inflate(R.layout.lib_bbs_found, null);
			initView();
		} else {

			// A reused view may still sit in its old parent, and a view with a parent cannot be
			// attached again, so that parent is emptied first.
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null) {
				parent.removeAllViewsInLayout();
			}
		}
		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();

		// Retried only while there is no history; once the tab exists the list is non-empty and
		// this is skipped.
		if (readHistories == null || readHistories.size() == 0) {
			try {

				readHistories = ReadHistoryUtil.getUnCollectedRead4Size(getActivity());
				if (readHistories != null && readHistories.size() > 0 && !(fragments.get(0) instanceof BbsReadHistoryFragment)) {
					// Insertion at index 0 keeps the lists aligned: [serial, local, theme,
					// collect] becomes [record, serial, local, theme, collect].
					indicators.add(0, (TextView) mView.findViewById(R.id.bbs_main_indicator_record));
					indicators.get(0).setVisibility(View.VISIBLE);
					fragments.add(0, new BbsReadHistoryFragment());
					indicators.get(0).setOnClickListener(onClickListener);
					bbsCounts.add(0, LibConfig.LIB_RECENT_SCAN);

				}

			} catch (Exception e) {

			}

		}

	}

	private void initView() {

		fragments = new ArrayList<Fragment>();
		indicators = new ArrayList<TextView>();
		bbsCounts = new ArrayList<Integer>();

		if (readHistories != null && readHistories.size() > 0) {
			indicators.add((TextView) mView.findViewById(R.id.bbs_main_indicator_record));
			indicators.get(0).setVisibility(View.VISIBLE);
			fragments.add(new BbsReadHistoryFragment());
			bbsCounts.add(LibConfig.LIB_RECENT_SCAN);
		} else {
			// With no history the record indicator is hidden and no list entry is made for it.
			mView.findViewById(R.id.bbs_main_indicator_record).setVisibility(View.GONE);
		}
		indicators.add((TextView) mView.findViewById(R.id.bbs_main_indicator_serial));
		fragments.add(BBSBaseFragment.newInstance("\u8f66\u7cfb", false));
		bbsCounts.add(LibConfig.BBS_CAR_SERIREL);

		indicators.add((TextView) mView.findViewById(R.id.bbs_main_indicator_local));
		fragments.add(BBSBaseFragment.newInstance("\u5730\u533a", false));
		bbsCounts.add(LibConfig.BBS_AREA);

		indicators.add((TextView) mView.findViewById(R.id.bbs_main_indicator_theme));
		fragments.add(BBSBaseFragment.newInstance("\u4e3b\u9898", false));
		bbsCounts.add(LibConfig.BBS_MULTIPLE);

		indicators.add((TextView) mView.findViewById(R.id.bbs_main_indicator_collect));
		fragments.add(new BbsCollectForumFragment());
		bbsCounts.add(LibConfig.BBS_COLLECTION);

		// Only the serial tab is added and selected here; the other fragments are added lazily by
		// switchContent.
		for (int i = 0; i < indicators.size(); i++) {
	
				if(indicators.get(i).getId() == R.id.bbs_main_indicator_serial){
					fragmentManager = getChildFragmentManager();
					fragmentTransaction = fragmentManager.beginTransaction();
					fragmentTransaction.add(R.id.bbs_main_framelayout, fragments.get(i));
					fragmentTransaction.commit();
					indicators.get(i).setSelected(true);
				
			}
			indicators.get(i).setOnClickListener(onClickListener);
		}
	}

	/**
	 * One listener serves all indicators; the clicked view's id picks the tab.
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switchContent(v.getId());
		}
	};

	/**
	 * 更改论坛切换的fragment
	 * 
	 * @param id
	 *            当前id
	 */
	private void switchContent(int id) {
		// One transaction covers the whole loop and is committed once at the end.
		fragmentTransaction = fragmentManager.beginTransaction();

		for (int i = 0; i < indicators.size(); i++) {
			if (indicators.get(i).getId() == id) {
				if(indicators.get(i).getId() == R.id.bbs_main_indicator_collect){
					// For the collect tab, a logged-in user with LibEnv.hadBind equal to 0 is sent
					// to BbsValidateActivity and the serial tab is selected instead; the recursive
					// call builds and commits its own transaction, and the return skips this one.
					if(AccountUtils.isLogin(getActivity()) && LibEnv.hadBind == 0){
						IntentUtils.startActivity(getActivity(),BbsValidateActivity.class, null);
						switchContent(R.id.bbs_main_indicator_serial);
						return;
					}
				}
				if (fragments.get(i).isAdded()) { // 判断fragment是否已经被添加，如果已添加则显示出来
					fragmentTransaction.show(fragments.get(i));
				} else {
					fragmentTransaction.add(R.id.bbs_main_framelayout, fragments.get(i));
				}
				indicators.get(i).setSelected(true);
					// 统计当前选中的页面
					Mofang.onExtEvent(getActivity(), bbsCounts.get(i), "page", null, 0, null, null, null);

			} else {
				// Only fragments that were already added are hidden; the others were never placed
				// in the container.
				if (fragments.get(i).isAdded()) {
					fragmentTransaction.hide(fragments.get(i));
				}
				indicators.get(i).setSelected(false);
			}
		}
		fragmentTransaction.commit();
	}
}
