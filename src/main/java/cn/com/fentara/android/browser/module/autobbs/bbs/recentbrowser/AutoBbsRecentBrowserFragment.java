/*
 * Shows the user's recently browsed forums and posts as two lists in one view, with the two title
 * labels acting as tabs that switch which list is visible. The root view is inflated and wired
 * once, then reused each time the fragment's view is recreated. A delete icon opens a confirmation
 * dialog whose positive button clears the history and refreshes both lists. Both lists also reload
 * from history on every resume.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs.recentbrowser;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsForums;
import cn.com.fentara.android.browser.module.autobbs.ui.AutoBbsPosts;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;

public class AutoBbsRecentBrowserFragment extends BaseFragment {

	private static final String TAG = "AutoBbsRecentBrowserFragment";
	private static final boolean locDbg = true;

	private static final int ORANGE_COLOR = Color.parseColor("#ff8d00");
	private static final int GRAY_COLOR = Color.parseColor("#999999");
	/**
	 * Overwritten with the clicked view's id on each click and read only inside the click
	 * listener.
	 */
	private int id = R.id.forum;

	private View rootView;

	private TextView postsTitle;
	private TextView forumTitle;
	private View delImg;
	private ListView forumListView;
	private ListView postsListView;
	private AutoBbsForums forums;
	private AutoBbsPosts posts;

	/**
	 * Both list helpers are built against the same root view; the posts list starts hidden, so the
	 * forum tab is what shows first.
	 */
	private void initViews(View view) {
		FragmentActivity activity = getActivity();
		
		forums = new RecentBrowserForums(activity, view);
		forums.fillListView();
		forumListView = forums.getListView();
		
		posts = new RecentBrowserPosts(activity, view);
		posts.fillListView();
		postsListView = posts.getListView();
		postsListView.setVisibility(View.GONE);

		postsTitle = (TextView) view.findViewById(R.id.posts);
		forumTitle = (TextView) view.findViewById(R.id.forum);
		delImg = view.findViewById(R.id.del_img);
		// Runs after the title and delete views are looked up, since the listener is attached to
		// those fields.
		setViewsOnClickListener();
	}

	private void setViewsOnClickListener() {
		postsTitle.setOnClickListener(listener);
		forumTitle.setOnClickListener(listener);
		delImg.setOnClickListener(listener);
	}

	private AlertDialog dialog;
	/**
	 * The positive button clears the history and then refreshes both lists so neither keeps
	 * showing deleted entries; the negative button only closes the dialog.
	 */
	private final DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
			case DialogInterface.BUTTON_POSITIVE: {
				ReadHistoryUtil.delAllRecord(2, 1);
				posts.refresh();
				forums.refresh();
				break;
			}
			case DialogInterface.BUTTON_NEGATIVE: {
				dialog.dismiss();
				break;
			}
			default:
				break;
			}
		}
	};

	/**
	 * Keeps exactly one list visible: the tapped title turns orange and shows its list, while the
	 * other title turns gray and its list is hidden.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			id = v.getId();
			if (id == postsTitle.getId()) {
				postsTitle.setTextColor(ORANGE_COLOR);
				forumTitle.setTextColor(GRAY_COLOR);
				postsListView.setVisibility(View.VISIBLE);
				forumListView.setVisibility(View.GONE);
			} else if (id == forumTitle.getId()) {
				forumTitle.setTextColor(ORANGE_COLOR);
				postsTitle.setTextColor(GRAY_COLOR);
				postsListView.setVisibility(View.GONE);
				forumListView.setVisibility(View.VISIBLE);
			} else if (id == delImg.getId()) {
				showDelDialog();
			}
		}
	};

	private void showDelDialog() {
		dialog = new AlertDialog.Builder(getActivity()).setTitle("确定删除所有记录?").setPositiveButton("删除", dialogClickListener).setNegativeButton("取消", dialogClickListener)
				.create();
		dialog.show();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The first call inflates and initialises the view; later calls skip initViews and reuse
		// the cached view, so the list helpers and listeners are created only once per fragment
		// instance.
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.auto_bbs_recent_browser, null);
			initViews(rootView);
		} else {
			// Detach the cached view from its old parent before reusing it
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null)
				parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public void onPause() {
		super.onPause();
		if (locDbg)
			Log.v(TAG, "onPause");
	}

	@Override
	public void onResume() {
		super.onResume();
		// Depends on onCreateView having already created posts and forums, which the fragment
		// lifecycle ensures happens before onResume.
		posts.refresh();
		forums.refresh();
	}

	/**
	 * Callable only after the view has been created, because forumTitle is assigned in initViews.
	 */
	public void setForumTitle(String title) {
		forumTitle.setText(title);
	}

	public void setPostsTitle(String title) {
		postsTitle.setText(title);
	}
	
	/**
	 * These subclasses add no behaviour; they only pass the context and root view through to their
	 * base classes.
	 */
	private static class RecentBrowserForums extends AutoBbsForums {

		public RecentBrowserForums(Context ctx, View rootView) {
			super(ctx, rootView);
		}
	}

	private static class RecentBrowserPosts extends AutoBbsPosts {

		public RecentBrowserPosts(Context ctx, View rootView) {
			super(ctx, rootView);
		}
	}
}
