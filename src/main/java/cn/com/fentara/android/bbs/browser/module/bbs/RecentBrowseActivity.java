/*
 * Shows the forums the user browsed recently as a grid, and each tile opens its forum. Every
 * onResume reloads the read history through an AsyncTask: the query runs off the UI thread, then
 * the result is trimmed and bound on it. At most 20 entries are kept, and a trailing "论坛" is
 * removed from each title. A fresh adapter over historyList is installed each time, and init does
 * nothing, so the grid fills only after onResume runs.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.RecentBrowseAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.common.config.ClassConfig;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.widget.FixedGridView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class RecentBrowseActivity extends BaseStartActivity implements View.OnClickListener {
	private TextView topBannerLeftTv,topBannerCentreTv;
	private RelativeLayout app_top_banner_content;
	private FixedGridView gridView;
	private RecentBrowseAdapter adapter = null;
	
	/**
	 * Shared by the adapter and the item click handler. Grid positions index it directly, with no
	 * header offset.
	 */
	private List<ReadHistory> historyList = new ArrayList<ReadHistory>();

	@Override
	protected void loadViewLayout() {
		setContentView(R.layout.lib_recent_browse_activity);
	}

	@Override
	protected void findViewById() {
		app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
		topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		gridView = (FixedGridView) findViewById(R.id.recent_browse_gv);
		topBannerCentreTv.setText("最近浏览");
		
		app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
		
		topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
		// The back arrow is set as the left compound drawable of the back text view.
		setBackIconDrawleft(topBannerLeftTv,R.drawable.black_back_arrow);
		topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
	}

	private void setBackIconDrawleft(TextView backTextview, int resId) {
		Drawable drawable = makeBackIcon( resId);
		backTextview.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
	}
	
	private Drawable makeBackIcon(int drawableInt) {
		Drawable drawable = getResources().getDrawable(drawableInt);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	@Override
	protected void setListener() {
		topBannerLeftTv.setOnClickListener( this);
		gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The null check skips a null entry, so tapping it does nothing.
				ReadHistory bean = historyList.get(position);
				if(bean != null)
				BbsUITools.startForumActivity(RecentBrowseActivity.this, bean.getReadId(), bean.getReadTittl(), false, LibConfig.BBS_SQUARE);
			}
			
		} );
	}
	
	@Override
	protected void init() {
	}
	
	private void dbLoadData(){
		new AsyncTask<Void, Void, List<ReadHistory>>(){

			@Override
			protected List<ReadHistory> doInBackground(Void... arg0) {
				// Read history is loaded in doInBackground, off the UI thread. onPostExecute then
				// updates historyList and the grid back on the UI thread.
				List<ReadHistory> forums = ReadHistoryUtil.getUnCollectedRead4Size(RecentBrowseActivity.this);
				return forums;
			}
			
			@Override
			protected void onPostExecute(List<ReadHistory> forums) {
				// show at most 20 entries
				int len = 20;
				// When the result is null or empty, the grid keeps whatever it showed before.
				if (null != forums && forums.size() > 0) {
					// For example, 35 entries give len 20, and 7 entries give len 7.
					len = forums.size() <= len ? forums.size() : len;
					historyList.clear();
					for (int i = 0; i < len; i++) {
						ReadHistory bean = forums.get(i);
						String forumName = bean.getReadTittl();
						// strip the trailing "论坛" suffix from the forum name
						if(forumName != null && forumName.endsWith("论坛")){
							// The two-character suffix is cut, so a title "X论坛" becomes "X". The
							// shortened title is written back into the bean object itself.
							forumName = forumName.substring(0, forumName.length() - 2);
							bean.setReadTittl(forumName);
						}
						historyList.add(bean);
					}
					// A new adapter is installed on every load instead of notifying the existing
					// one.
					adapter = new RecentBrowseAdapter(RecentBrowseActivity.this, historyList);
					gridView.setAdapter(adapter);
				}
				
			}
			
		}.execute();
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// The back text is the only view registered with this listener.
		if (id == R.id.app_top_banner_left_text) {
			finish();

		}
	}
	
	@Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means history recorded in other screens shows up when the user
        // returns here.
        dbLoadData();
        Mofang.onResume(this, "论坛-最近浏览");
        if( ClassConfig.isClub ){
        	Mofang.onExtEvent(this, LibConfig.BBS_RECENT_BROWSE, "page", null, 0, null, null, null);
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }
}
