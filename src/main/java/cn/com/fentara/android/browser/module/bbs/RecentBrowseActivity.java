/*
 * Shows recently read forums in a grid, styled for night or day according to Env.isNightMode. The
 * base activity's hooks set the layout, look up and colour the top banner, and wire the back text
 * and grid clicks. Then init starts a background load of read history, whose result fills
 * historyList and a RecentBrowseAdapter. Tapping a cell opens that forum through BbsUITools, and
 * resume and pause report the page to Mofang.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.BaseStartActivity;
import cn.com.fentara.android.browser.module.bbs.adapter.RecentBrowseAdapter;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.FixedGridView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * ClassName : RecentBrowseActivity 论坛 类描述 : BBS论坛
 */
public class RecentBrowseActivity extends BaseStartActivity implements View.OnClickListener {
	private RelativeLayout app_top_banner_content;
	private TextView topBannerLeftTv;
	private TextView topBannerCentreTv;
	private FixedGridView gridView;
	private RecentBrowseAdapter adapter = null;
	/**
	 * Backs both the adapter and the click handler, so a grid position indexes straight into it.
	 * The list is filled only in onPostExecute.
	 */
	private List<ReadHistory> historyList = new ArrayList<ReadHistory>();

	@Override
	protected void loadViewLayout() {

		if (Env.isNightMode) {
			setContentView(R.layout.recent_browse_activity_night);
		} else {
			setContentView(R.layout.recent_browse_activity);
		}

	}

	@Override
	protected void findViewById() {
		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
		topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		gridView = (FixedGridView) findViewById(R.id.recent_browse_gv);

		topBannerCentreTv.setText("常用论坛");

		if (Env.isNightMode) {
			app_top_banner_content.setBackgroundColor(getResources().getColor(R.color.app_mission_root_bg_night));
			topBannerLeftTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
			setBackIconDrawleft(topBannerLeftTv, R.drawable.back_arrow);
			topBannerCentreTv.setTextColor(getResources().getColor(R.color.mission_footer_999999));
		} else {
			app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
			topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
			setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
			topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		}
	}

	/**
	 * Puts the icon in the left slot of the text view and clears the top, right and bottom slots.
	 */
	private void setBackIconDrawleft(TextView backTextview, int resId) {
		Drawable rightIcon = makeBackIcon(resId);
		backTextview.setCompoundDrawablesWithIntrinsicBounds(rightIcon, null, null, null);
	}

	/**
	 * 生成返回箭头图标
	 * 
	 * @return 返回图标
	 */
	private Drawable makeBackIcon(int drawableInt) {
		Drawable icon = getResources().getDrawable(drawableInt);
		// Bounds come from the drawable's minimum width and height, so the icon keeps its own
		// size.
		icon.setBounds(0, 0, icon.getMinimumWidth(), icon.getMinimumHeight());
		return icon;
	}

	@Override
	protected void setListener() {
		topBannerLeftTv.setOnClickListener(this);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				ReadHistory bean = historyList.get(position);
				// A tap passes the forum's id and its shortened title to the forum screen,
				// together with Config.BBS_SQUARE.
				if (bean != null) {
					BbsUITools.startForumActivity(RecentBrowseActivity.this, bean.getReadId(), bean.getReadTittl(), false,
					        Config.BBS_SQUARE);
				}
			}
		});
	}

	@Override
	protected void init() {
		// 加载论坛列表数据
		dbLoadData();
	}

	private void dbLoadData() {
		// The history query runs in doInBackground, off the main thread; onPostExecute then
		// updates the list and grid on the main thread.
		new AsyncTask<Void, Void, List<ReadHistory>>() {

			@Override
			protected List<ReadHistory> doInBackground(Void... params) {
				return ReadHistoryUtil.getUnCollectedRead4Size(2, true, 30);
			}

			@Override
			protected void onPostExecute(List<ReadHistory> forums) {
				int len = 20;
				// A null or empty result leaves the grid as it was. Otherwise at most 20 entries
				// are kept, so 25 results show 20 and 7 results show 7.
				if (forums != null && forums.size() > 0) {
					len = forums.size() <= 20 ? forums.size() : 20;
					// Clearing first stops repeated loads from appending the same entries again.
					historyList.clear();
					for (int i = 0; i < len; i++) {
						ReadHistory bean = forums.get(i);
						String forumName = bean.getReadTittl();
						// A trailing two-character "论坛" is cut off, so "摄影论坛" becomes "摄影". The
						// shortened title is written back into the bean itself.
						if (forumName != null && forumName.endsWith("论坛")) {
							forumName = forumName.substring(0, forumName.length() - 2);
							bean.setReadTittl(forumName);
						}

						historyList.add(bean);
					}

					// Each successful load builds a new adapter instead of refreshing the old one.
					adapter = new RecentBrowseAdapter(RecentBrowseActivity.this, historyList);
					gridView.setAdapter(adapter);
				}
			}
		}.execute();
	}

	@Override
	public void onClick(View v) {
		// Only the back text is registered with this listener, and tapping it closes the screen.
		switch (v.getId()) {
		case R.id.app_top_banner_left_text:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "论坛-最近浏览");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}
}
