/*
 * Lists the most recently read forums as a grid that can be tapped, and reloads the list each time
 * the screen resumes. An AsyncTask fetches the entries from ReadHistoryUtil off the main thread,
 * then caps the list at 20 and trims the titles on the main thread. It copies the entries into
 * historyList and builds a fresh RecentBrowseAdapter over that list. The grid's click listener
 * reads the same historyList by position, so the list and the adapter's data must stay in the same
 * order.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.BaseStartActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.RecentBrowseAdapter;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.model.ReadHistory;
import cn.com.fentara.android.bbs.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.bbs.common.widget.FixedGridView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 最近浏览
 */
public class RecentBrowseActivity extends BaseStartActivity implements View.OnClickListener {

    private RelativeLayout app_top_banner_content;
    private TextView topBannerLeftTv, topBannerCentreTv;
    private FixedGridView gridView;
    /**
     * Changed only in onPostExecute, on the main thread; the grid click handler uses a tapped
     * position as a direct index into this list.
     */
    private List<ReadHistory> historyList = new ArrayList<ReadHistory>();
    /**
     * Replaced by a new adapter on every load that returns entries, instead of notifying the
     * existing one.
     */
    private RecentBrowseAdapter adapter = null;


    @Override
    protected void loadViewLayout() {
        setContentView(R.layout.lib_recent_browse_activity);
    }

    @Override
    protected void findViewById() {
        app_top_banner_content = (RelativeLayout) findViewById(R.id.app_top_banner_content);
        topBannerLeftTv = (TextView) findViewById(R.id.app_top_banner_left_text);
        topBannerCentreTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
        gridView = ((FixedGridView) findViewById(R.id.recent_browse_gv));

        topBannerCentreTv.setText("最近浏览");
        app_top_banner_content.setBackgroundColor(Color.parseColor("#f5f5f5"));
        topBannerLeftTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
        setBackIconDrawleft(topBannerLeftTv, R.drawable.black_back_arrow);
        topBannerCentreTv.setTextColor(getResources().getColor(R.color.infocenter_textcolor));
    }

    /**
     * Puts the back arrow on the left side of the banner text; the drawable's bounds come from
     * makeBackIcon.
     */
    private void setBackIconDrawleft(TextView textView, int rourd) {
        Drawable newdDrawable = makeBackIcon(rourd);
        textView.setCompoundDrawablesWithIntrinsicBounds(newdDrawable, null, null, null);
    }

    /**
     * Loads the drawable resource and sets its bounds from its minimum width and height.
     */
    private Drawable makeBackIcon(int rourd) {
        Drawable drawable = this.getResources().getDrawable(rourd);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        return drawable;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void setListener() {
        topBannerLeftTv.setOnClickListener(this);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A grid position maps one-to-one onto historyList, so a tap reads the entry
                // directly; a null entry makes the tap do nothing.
                ReadHistory history = historyList.get(position);
                if (history != null) {
                    BbsUITools.startForumActivity(RecentBrowseActivity.this, history.getReadId(), history.getReadTittl(),
                            false, LibConfig.BBS_SQUARE, 0);
                }
            }
        });
    }


    /**
     * 数据库加载
     */
    private void dbLoadData() {
        // doInBackground only queries the stored history; all changes to historyList and the grid
        // happen in onPostExecute, on the main thread.
        new AsyncTask<Void, Void, List<ReadHistory>>() {
            @Override
            protected List<ReadHistory> doInBackground(Void... params) {
                List<ReadHistory> list = ReadHistoryUtil.getUnCollectedRead4Size(RecentBrowseActivity.this);
                return list;
            }

            ;

            protected void onPostExecute(List<ReadHistory> list) {
                // When the query returns null or no rows, historyList and the adapter are left as
                // they were, so the list from an earlier resume stays on screen.
                if (list != null && list.size() > 0) {
                    // Shows at most 20 entries: a result of 35 rows fills 20 cells, while 7 rows
                    // fill 7.
                    int size = list.size() > 20 ? 20 : list.size();
                    historyList.clear();
                    for (int i = 0; i < size; i++) {
                        ReadHistory history = list.get(i);
                        String readTittl = history.getReadTittl();
                        // Removes the two-character suffix "论坛" in place on the entry itself:
                        // "摄影论坛" becomes "摄影", and a title that is exactly "论坛" becomes empty.
                        if (readTittl != null && readTittl.endsWith("论坛")) {
                            history.setReadTittl(readTittl.substring(0, readTittl.length() - 2));
                        }
                        historyList.add(history);
                    }
                    adapter = new RecentBrowseAdapter(RecentBrowseActivity.this, historyList);
                    gridView.setAdapter(adapter);
                }
            }


        }.execute();
    }

    @Override
    public void onClick(View v) {
        // Only the banner's back text is registered with this listener, so any other id is
        // ignored.
        if (v.getId() == R.id.app_top_banner_left_text) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so forums read on other screens appear after the user comes
        // back.
        dbLoadData();
        Mofang.onResume(this, "论坛-最近浏览");
        // The extra page event is sent only when ClassConfig.isClub is set.
        if (ClassConfig.isClub) {
            Mofang.onExtEvent(this, LibConfig.BBS_RECENT_BROWSE, "page", null, 0, null, null, null);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the Mofang.onResume call made in onResume.
        Mofang.onPause(this);
    }


}
