/*
 * Shows forum post titles in a ListView that it adds to a given root view, taken either from the
 * read history or from a paged JSON address. fillListView builds the list once and calls refresh,
 * which either rebuilds posts from the history or asks load for page 1. load downloads a page,
 * parses it with the search-posts parser and adds it to posts, while the scroll listener calls
 * load for the next page; the loading flag, pageNo and total, shared between them, stop duplicate
 * or extra requests. showPosts copies the titles from posts into the adapter's list.
 */
package cn.com.fentara.android.browser.module.autobbs.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.com.fentara.android.browser.model.AutoBbsSearchPostsModel;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.autobbs.bbs.post.AutoBbsPostsActivity;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostsListJsonParse;
import cn.com.fentara.android.browser.module.autobbs.utils.DownJsonUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of forum posts inside a page's root view. Without an address it shows the posts read
 * recently (read history); with one it shows the posts of that JSON address (e.g. search
 * results), loading the next page when the list is scrolled to its end. A tap opens the post.
 */
public class AutoBbsPosts {

    private final Context context;
    private final View rootView;
    private String jsonUrl;
    private ListView listView;
    private ArrayAdapter<String> adapter;
    private final List<Posts> posts = new ArrayList<Posts>();
    private final List<String> titles = new ArrayList<String>();
    private int pageNo = 1;
    /**
     * Comes from the last parsed page and stays 0 until one arrives, which keeps the scroll
     * listener from paging before the first load.
     */
    private int total;
    private boolean loading;
    /**
     * Index of the last row on screen, updated on every scroll callback and read when scrolling
     * stops.
     */
    private int lastVisible;

    /** Recently read posts. */
    public AutoBbsPosts(Context ctx, View rootView) {
        this(ctx, rootView, null);
    }

    /** The posts of a JSON address (first page). */
    public AutoBbsPosts(Context ctx, View rootView, String jsonUrl) {
        this.context = ctx;
        this.rootView = rootView;
        this.jsonUrl = jsonUrl;
    }

    public void setJsonUrl(String jsonUrl) {
        this.jsonUrl = jsonUrl;
    }

    public ListView getListView() {
        return listView;
    }

    /** The address of page pageNo; by default the first page's address with its pageNo changed. */
    protected String assembleJsonUrl(int pageNo) {
        if (jsonUrl == null) {
            return null;
        }
        // Example: "s?pageNo=1&q=a" with page 3 becomes "s?pageNo=3&q=a"; without a pageNo,
        // "s?q=a" becomes "s?q=a&pageNo=3" and "s" becomes "s?pageNo=3".
        if (jsonUrl.matches(".*[?&]pageNo=\\d+.*")) {
            return jsonUrl.replaceFirst("([?&]pageNo=)\\d+", "$1" + pageNo);
        }
        return jsonUrl + (jsonUrl.contains("?") ? "&" : "?") + "pageNo=" + pageNo;
    }

    /** Creates the list in the root view (once) and fills it. */
    public void fillListView() {
        if (listView == null) {
            listView = new ListView(context);
            adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, titles);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (position >= 0 && position < posts.size()) {
                        Posts p = posts.get(position);
                        Bundle bundle = new Bundle();
                        bundle.putString("title", p.getTitle());
                        bundle.putSerializable("posts", p);
                        IntentUtils.startActivity(context, AutoBbsPostsActivity.class, bundle);
                    }
                }
            });
            listView.setOnScrollListener(new AbsListView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(AbsListView view, int scrollState) {
                    // The next page is asked for only when scrolling has stopped, an address is
                    // set, no request is in flight, the last shown row is at or past the last post
                    // and fewer posts are held than total. Example: 20 posts of total 45 with row
                    // 19 visible loads pageNo + 1.
                    if (scrollState == SCROLL_STATE_IDLE && jsonUrl != null && !loading
                            && lastVisible >= posts.size() - 1 && posts.size() < total) {
                        load(pageNo + 1);
                    }
                }

                @Override
                public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                    lastVisible = firstVisibleItem + visibleItemCount - 1;
                }
            });
            if (rootView instanceof ViewGroup) {
                ((ViewGroup) rootView).addView(listView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        refresh();
    }

    /** Reloads: the read history again, or the first page of the address. */
    public void refresh() {
        if (listView == null) {
            return;
        }
        // The history branch clears posts and shows them at once; the address branch keeps the old
        // rows until page 1 has been parsed.
        if (jsonUrl == null) {
            posts.clear();
            List<ReadHistory> history = ReadHistoryUtil.getRead(ReadHistoryUtil.AUTOBBS_POSTS, true);
            if (history != null) {
                for (ReadHistory h : history) {
                    posts.add(new Posts(h.getReadId(), h.getReadTittl(), h.getFlag()));
                }
            }
            showPosts();
        } else {
            load(1);
        }
    }

    private void load(final int page) {
        // Page 1 uses the address exactly as given; other pages go through assembleJsonUrl, which
        // subclasses may override.
        String url = page == 1 ? jsonUrl : assembleJsonUrl(page);
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Set before the request so the scroll listener cannot start a second one; both the
        // success and the failure callbacks reset it.
        loading = true;
        new DownJsonUtils() {
            @Override
            public void parseJSON(JSONObject jsonObject) {
                loading = false;
                AutoBbsSearchPostsModel model = AutoBbsPostsListJsonParse.SearchPostsJsonParse.getModel(jsonObject);
                // posts is cleared only for page 1, so later pages append; a page 1 that parses to
                // no model still clears the list.
                if (page == 1) {
                    posts.clear();
                }
                if (model != null) {
                    // pageNo and total move only when parsing gives a model, so a page that gives
                    // none is asked for again on the next qualifying scroll.
                    pageNo = page;
                    total = model.getTotal();
                    if (model.getTopicsList() != null) {
                        for (AutoBbsSearchPostsModel.SearchTopic topic : model.getTopicsList()) {
                            if (topic != null) {
                                // Search results carry no flag here, so these posts get flag 0.
                                posts.add(new Posts(String.valueOf(topic.getTopicId()), topic.getTitle(), 0));
                            }
                        }
                    }
                }
                showPosts();
            }

            @Override
            protected boolean isShowFailureToast() {
                return true;
            }

            @Override
            protected void onFailure(Throwable throwable, String strMsg) {
                loading = false;
                super.onFailure(throwable, strMsg);
            }
        }.downJson(context, url, null);
    }

    private void showPosts() {
        // Titles are rebuilt from posts on each call, keeping adapter rows aligned with posts by
        // position for the click handler.
        titles.clear();
        for (Posts p : posts) {
            titles.add(p.getTitle());
        }
        adapter.notifyDataSetChanged();
    }
}
