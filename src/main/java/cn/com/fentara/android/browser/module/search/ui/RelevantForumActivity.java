/*
 * Shows the related forums passed in the intent extras under "list" in a grid, and opens a forum
 * screen when one is tapped. onCreate sets up the views, then builds the adapter from the extras,
 * and then attaches the click listener to that adapter.
 */
package cn.com.fentara.android.browser.module.search.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.model.SearchPosts;
import cn.com.fentara.android.browser.module.BaseActivity;
import cn.com.fentara.android.browser.module.search.adapter.RelevantForumAdapter;
import cn.com.fentara.android.common.widget.FixedGridView;

import java.util.ArrayList;

public class RelevantForumActivity extends BaseActivity {
    private FixedGridView gridView;
    /**
     * The parcelable forum list read from the intent in initData.
     */
    private ArrayList<SearchPosts.RelatedForums> list ;
    private RelevantForumAdapter adapter;
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        findView();
        initData();
        initListeners();
    }

    private void findView() {
        View content = View.inflate(this, R.layout.relevent_forum_ll, null);
        ViewGroup contentLL = (ViewGroup) findViewById(R.id.contentLL);
        contentLL.addView(content);
        gridView = (FixedGridView) findViewById(R.id.search_forum_grid_layout);
        // Sets the title on the BaseActivity header.
        setCenter("相关论坛");
    }

    private void initData() {
        // getExtras() must be non-null here.
        list = getIntent().getExtras().getParcelableArrayList("list");
        // The adapter is created only when the list exists, but initListeners calls
        // adapter.setListener without a check, so the "list" extra must be present.
        if(list !=null) {
            adapter = new RelevantForumAdapter(this, list);
            gridView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    private void initListeners() {
        adapter.setListener(new RelevantForumAdapter.OnForumClickListener() {
            @Override
            public void onForumClick(int searchforumId, String forumName) {
                // The integer forum id is sent as a string, together with the forum's name.
                BbsUITools.startForumActivity(RelevantForumActivity.this, searchforumId + "", forumName , false, 0, 0);
            }

            @Override
            public void onMoreClick() {

            }
        });
    }
}
