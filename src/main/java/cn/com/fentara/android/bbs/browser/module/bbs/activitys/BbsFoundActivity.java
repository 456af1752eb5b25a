/*
 * Shows the forum-finder screen as tabs that swap fragments inside one container. Three parallel
 * lists hold, at the same index, a tab's indicator view, its fragment and the statistics ID
 * reported when it is shown, so every insertion must touch all three at one position. A
 * recent-history tab is included only when ReadHistoryUtil returns a non-empty list, either at
 * creation or on a later resume. switchContent shows the chosen fragment and hides the others in
 * one transaction, sending the favourites tab to a validation screen in one case.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BBSBaseFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BbsCollectForumFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BbsReadHistoryFragment;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 *         Description: bbs 发现页
 */
public class BbsFoundActivity extends BaseFragmentActivity {
	private List<Fragment> fragments;
	private List<TextView> indicators;
	private ImageView topBackBtn;
	private TextView topTitle;
	/**
	 * Kept as fields because switchContent reuses the manager set in initView and starts a new
	 * transaction on each switch.
	 */
	FragmentTransaction fragmentTransaction;
	FragmentManager fragmentManager;
	private List<Integer> bbsCounts;// 对应论坛的统计ID
	private List<ReadHistory> readHistories;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lib_bbs_found_activity);
		// Loaded before initView, which decides from it whether the history tab is built.
		readHistories = ReadHistoryUtil.getUnCollectedRead4Size(this);
		initView();
	}

	@Override
	public void onResume() {
		super.onResume();
		// 之前没有最近浏览时，重新读取并补上最近浏览页
		if (readHistories == null || readHistories.size() == 0) {
			try {
				readHistories = ReadHistoryUtil.getUnCollectedRead4Size(this);
				if ((readHistories != null) && (readHistories.size() > 0)) {
					// Prevents inserting the history tab twice; it goes in at index 0 of all three
					// lists so later indices still match across them.
					if (!(fragments.get(0) instanceof BbsReadHistoryFragment)) {
						indicators.add(0, (TextView) findViewById(R.id.bbs_main_indicator_record));
						indicators.get(0).setVisibility(View.VISIBLE);
						fragments.add(0, new BbsReadHistoryFragment());
						indicators.get(0).setOnClickListener(onClickListener);
						bbsCounts.add(0, LibConfig.LIB_RECENT_SCAN);
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// 初始化界面
	private void initView() {
		topBackBtn = (ImageView) findViewById(R.id.app_top_banner_left);
		topTitle = (TextView) findViewById(R.id.app_top_banner_title);
		topTitle.setText("选择论坛");// 界面标题
		topTitle.setVisibility(View.VISIBLE);
		topBackBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});

		fragments = new ArrayList<Fragment>();
		indicators = new ArrayList<TextView>();
		bbsCounts = new ArrayList<Integer>();

		if ((readHistories != null) && (readHistories.size() > 0)) {
			indicators.add((TextView) findViewById(R.id.bbs_main_indicator_record));// 最近浏览
			indicators.get(0).setVisibility(View.VISIBLE);
			fragments.add(new BbsReadHistoryFragment());// 最近浏览
			bbsCounts.add(LibConfig.LIB_RECENT_SCAN);
		} else {
			// Without history the tab is hidden and kept out of the lists, so the car-series tab
			// becomes index 0.
			findViewById(R.id.bbs_main_indicator_record).setVisibility(View.GONE);
		}

		indicators.add((TextView) findViewById(R.id.bbs_main_indicator_serial));// 按车系
		fragments.add(BBSBaseFragment.newInstance("车系", false, false));// 车系
		bbsCounts.add(LibConfig.BBS_CAR_SERIREL);
		indicators.add((TextView) findViewById(R.id.bbs_main_indicator_local));// 按地区
		fragments.add(BBSBaseFragment.newInstance("地区", false, false));// 地区
		bbsCounts.add(LibConfig.BBS_AREA);
		indicators.add((TextView) findViewById(R.id.bbs_main_indicator_theme));// 按主题
		fragments.add(BBSBaseFragment.newInstance("主题", false, false));// 主题
		bbsCounts.add(LibConfig.BBS_MULTIPLE);
		indicators.add((TextView) findViewById(R.id.bbs_main_indicator_collect));// 我的收藏
		fragments.add(new BbsCollectForumFragment());// 我的收藏
		bbsCounts.add(LibConfig.BBS_COLLECTION);

		// 初始状态（车系）
		for (int i = 0; i < indicators.size(); i++) {
			if (indicators.get(i).getId() == R.id.bbs_main_indicator_serial) {
				fragmentManager = getSupportFragmentManager();
				fragmentTransaction = fragmentManager.beginTransaction();
				fragmentTransaction.add(R.id.bbs_main_framelayout, fragments.get(i));
				fragmentTransaction.commit();
				indicators.get(i).setSelected(true);
			}
			indicators.get(i).setOnClickListener(onClickListener);
		}
	}

	/**
	 * 
	 * Description:按钮响应事件
	 * 
	 */
	private View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switchContent(v.getId());
		}
	};

	private void switchContent(int id) {

		fragmentTransaction = fragmentManager.beginTransaction();
		for (int i = 0; i < indicators.size(); i++) {
			if (indicators.get(i).getId() == id) {
				// 是否是收藏
				if (indicators.get(i).getId() == R.id.bbs_main_indicator_collect) {
					// 已登录且 hadBind 为 0 时先进入验证页
					if (AccountUtils.isLogin(this) && (LibEnv.hadBind == 0)) {
						IntentUtils.startActivity(this, BbsValidateActivity.class, null);
						switchContent(R.id.bbs_main_indicator_serial);// 切回车系
						return;
					}
				}
				// A fragment added earlier is only shown again, keeping its state; otherwise it is
				// added to the container now.
				if (fragments.get(i).isAdded()) {
					fragmentTransaction.show(fragments.get(i));
				} else {
					fragmentTransaction.add(R.id.bbs_main_framelayout, fragments.get(i));
				}
				indicators.get(i).setSelected(true);
				// Reports a page event with this tab's ID from bbsCounts, which shares its index
				// with indicators.
				Mofang.onExtEvent(this, bbsCounts.get(i), "page", null, 0, null, null, null);
			} else {
				// Fragments never added need nothing; added ones are hidden rather than removed,
				// so their state survives switching.
				if (fragments.get(i).isAdded()) {
					fragmentTransaction.hide(fragments.get(i));
				}
				indicators.get(i).setSelected(false);
			}
		}
		fragmentTransaction.commit();
	}

}
