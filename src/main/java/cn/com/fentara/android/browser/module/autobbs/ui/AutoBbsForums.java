/*
 * Shows the titles of recently visited forums, read from the read history, in a ListView that it
 * adds to the given root view. fillListView must run first: it builds the list, adapter and click
 * handler once, and refresh does nothing until then. forums and names are filled side by side, so
 * a row's position picks the same entry in both.
 */
package cn.com.fentara.android.browser.module.autobbs.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The forums visited recently (read history), as a list inside a page's root view; a tap opens
 * the forum's post list.
 */
public class AutoBbsForums {

    private final Context context;
    private final View rootView;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private final List<ReadHistory> forums = new ArrayList<ReadHistory>();
    private final List<String> names = new ArrayList<String>();

    public AutoBbsForums(Context ctx, View rootView) {
        this.context = ctx;
        this.rootView = rootView;
    }

    public ListView getListView() {
        return listView;
    }

    /** Creates the list in the root view (once) and fills it. */
    public void fillListView() {
        if (listView == null) {
            listView = new ListView(context);
            // The adapter wraps names itself, so refresh changes the shown rows by editing that
            // list and then notifying the adapter.
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, names);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Positions outside forums are ignored, so a click never reads past the list.
                    if (position >= 0 && position < forums.size()) {
                        ReadHistory forum = forums.get(position);
                        Bundle bundle = new Bundle();
                        // The forum's read id is sent under both "bbsId" and "id", together with
                        // its title, to the post list screen.
                        bundle.putString("bbsId", forum.getReadId());
                        bundle.putString("id", forum.getReadId());
                        bundle.putString("title", forum.getReadTittl());
                        IntentUtils.startActivity(context, AutoBbsPostListActivity.class, bundle);
                    }
                }
            });
            // The list is attached only when the root view is a ViewGroup; otherwise it is created
            // but not shown.
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).addView(listView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        refresh();
    }

    /** Reads the forum history again. */
    public void refresh() {
        if (listView == null) {
            return;
        }
        forums.clear();
        names.clear();
        List<ReadHistory> history = ReadHistoryUtil.getRead(ReadHistoryUtil.AUTOBBS_FORUMS, true);
        // A null history leaves both lists empty, and the adapter is still notified so old rows
        // disappear.
        if (history != null) {
            for (ReadHistory h : history) {
                forums.add(h);
                names.add(h.getReadTittl());
            }
        }
        adapter.notifyDataSetChanged();
    }
}
