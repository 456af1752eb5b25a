/*
 * Shows the user's collected forums in a list, reloading them on every resume from the server when
 * the user is logged in and online, and from the local store otherwise. Both sources post a
 * Message to collectHandler, which empties forumData, refills it, and toggles the progress and
 * no-data views. The adapter shares forumData. Tapping a row either passes the forum id and name
 * back to BbsChooseActivity in choose mode, or opens the forum.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.CollectService4Local;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.informationcenter.myfavorate.MyFavorateService;
import cn.com.fentara.android.bbs.browser.module.informationcenter.mypost.BbsChooseActivity;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;

public class BbsCollectForumFragment extends Fragment {

	/**
	 * The flag goes into the arguments bundle, which survives fragment re-creation, and onCreate
	 * reads it back.
	 */
	public static BbsCollectForumFragment newInstance(boolean isChoose) {
		Bundle args = new Bundle();
		args.putBoolean("isChoose", isChoose);
		BbsCollectForumFragment fragment = new BbsCollectForumFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private View mView;
	private PageListView collectListView;
	private CollectForumAdapter forumAdapter;
	/**
	 * The adapter holds this same list by reference, so the handler clears and refills it in place
	 * and then notifies the adapter, without ever handing over a new list.
	 */
	private final ArrayList<Forum> forumData = new ArrayList<Forum>();
	private Activity mActivity;
	/**
	 * Message code for results from the local store; network JSON arrives with code 0 instead.
	 */
	public static final int MESSAGE_GET_LOCAL_FORUM_DATA = 1024;
	private FrameLayout collectPB;
	private boolean isChoose;
	private LinearLayout collectNodata;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = getActivity();
		if (getArguments() != null) {
			// With no arguments isChoose stays false, so a click opens the forum.
			isChoose = getArguments().getBoolean("isChoose");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The inflated view is cached across view re-creation, so the views, adapter and listener
		// are set up only once.
		if (mView == null) {
			mView = inflater.inflate(R.layout.lib_bbs_collect_forum_fragment,
					null);
			initView();
			initDate();
			initListener();
		} else {
			ViewGroup parent = (ViewGroup) mView.getParent();
			// Clears the old parent's children so the cached view can be returned and attached to
			// a new container.
			if (parent != null)
				parent.removeAllViewsInLayout();
		}

		return mView;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Loading on every resume makes favourites changed on another screen show up on return.
		loadData();
	}

	private void initView() {
		collectListView = (PageListView) mView
				.findViewById(R.id.collect_forum_listview);
		collectPB = (FrameLayout) mView
				.findViewById(R.id.collect_forum_progress);
		collectNodata = (LinearLayout) mView
				.findViewById(R.id.collect_forum_nodate);
	}

	private void initDate() {
		forumAdapter = new CollectForumAdapter(mActivity, forumData);
		collectListView.setAdapter(forumAdapter);
	}

	private void initListener() {
		collectListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						if (forumData.isEmpty()) {
							return;
						}
						// A row whose pid is null or empty ignores the click.
						String forumId = forumData.get(position).getPid();
						if (forumId != null && !"".equals(forumId)) {
							if (isChoose) {
								// Choose mode assumes the host is BbsChooseActivity; any other
								// host fails the cast.
								if (getActivity() != null) {
									((BbsChooseActivity) getActivity())
											.setBbsId(
													forumId,
													forumData.get(position)
															.getName());
								}
							} else {
								BbsUITools.startForumActivity(mActivity,
										forumId, forumData.get(position)
												.getName(), false, 0, 0);
							}
						}
					}
				});
	}

	// what 0: JSON from the network; MESSAGE_GET_LOCAL_FORUM_DATA: list from the local store
	private Handler collectHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			// The Handler is built when the fragment is constructed, so this runs on that thread's
			// looper, even for messages posted from the background task.
			switch (msg.what) {
			case 0:
				try {
					ArrayList<Forum> thisData = MyFavorateService
							.getForumListFromJson(String.valueOf(msg.obj));
					clearData();
					collectPB.setVisibility(View.GONE);
					// A null or empty parse result shows the no-data view and leaves the list
					// empty.
					if (thisData == null || thisData.isEmpty()) {
						collectNodata.setVisibility(View.VISIBLE);
					} else {
						forumData.addAll(thisData);
						forumAdapter.notifyDataSetChanged();
						collectNodata.setVisibility(View.GONE);
					}

					forumAdapter.notifyDataSetChanged();
				} catch (JSONException e) {
					ToastUtils.show(mActivity, "请求数据失败", 0);
					// If the JSON fails to parse, the list is filled from the local store instead.
					getDataFromDb(collectHandler, 2);
				}
				break;
			case MESSAGE_GET_LOCAL_FORUM_DATA:
				collectPB.setVisibility(View.GONE);
				try {
					clearData();

					// msg.obj is the result of CollectService4Local.getCollectForumList(); any
					// exception is only printed, and the list stays cleared.
					ArrayList<Forum> forumList = (ArrayList<Forum>) msg.obj;
					if (forumList == null || forumList.isEmpty()) {
						collectNodata.setVisibility(View.VISIBLE);
					} else {
						forumData.addAll(forumList);
						collectNodata.setVisibility(View.GONE);
					}
					forumAdapter.notifyDataSetChanged();
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			}
		};
	};

	private void loadData() {
		// Logged in and online loads from the server. Logged in and offline shows a toast and
		// loads from the local store. Logged out loads from the local store.
		if (AccountUtils.isLogin(mActivity)) {
			if (NetworkUtils.isNetworkAvailable(mActivity)) {
				getDataFromNetWork();
			} else {
				ToastUtils.show(mActivity, "网络异常", 0);
				getDataFromDb(collectHandler, 2);
			}
		} else {
			getDataFromDb(collectHandler, 2);
		}
	}

	private void clearData() {
		forumData.clear();
	}

	private void getDataFromNetWork() {
		HashMap<String, String> headParams = new HashMap<String, String>();
		String sessionId = AccountUtils.getLoginAccount(mActivity)
				.getSessionId();
		// The session id is sent as a cookie so the server can tell whose favourites to return.
		headParams.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + sessionId);
		String uid = AccountUtils.getLoginAccount(mActivity).getUserId();
		// Only the first page is requested, with a page size of 100.
		String url = UrlBuilder.url(Urls.DOWNLOAD_FAVORITE_CONTENT + uid)
				.param("pageNo", 1).param("pageSize", 100).build();
		HttpManager.getInstance().asyncRequest(url,
				new RequestCallBackHandler() {
					@Override
					public Object doInBackground(HttpManager.PCResponse response) {
						// Nothing is parsed here; onResponse forwards the raw body, and the
						// handler parses it.
						return null;
					}

					@Override
					public void onFailure(int errorCode, Exception exception) {
						ToastUtils.show(mActivity, "网络异常", 0);
						// A failed request falls back to the local store, just as when the network
						// is down.
						getDataFromDb(collectHandler, 2);
					}

					@Override
					public void onResponse(Object result, HttpManager.PCResponse response) {

						Message message = Message.obtain();
						message.what = 0;
						// The raw response body is posted with code 0, which the handler parses as
						// JSON.
						message.obj = response.getResponse();
						collectHandler.sendMessage(message);
					}

				}, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, null,
				null);
	}

	// requestType 2 loads the collected forums from the local store
	private void getDataFromDb(final Handler handler, int requestType) {
		// Only requestType 2 starts a load; any other value does nothing.
		switch (requestType) {
		case 2:
			AsyncTask<String, String, String> localTask = new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					Message message = new Message();
					// Runs on the AsyncTask's background thread, so the local read happens off the
					// handler's thread, and the result is posted back as a message.
					message.obj = CollectService4Local.getCollectForumList();
					message.what = MESSAGE_GET_LOCAL_FORUM_DATA;
					handler.sendMessage(message);
					return null;
				}
			};
			localTask.execute("");
			break;
		}
	}

	private class CollectForumAdapter extends BaseAdapter {
		private Context context;
		private ArrayList<Forum> data;

		public CollectForumAdapter(Context context, ArrayList<Forum> data) {
			this.context = context;
			this.data = data;
		}

		@Override
		public int getCount() {
			// A null list gives zero rows.
			return data != null ? data.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Forum forum = data.get(position);
			ViewHolder viewHolder = null;
			// A new row is inflated and its views are cached in a ViewHolder tag; a recycled row
			// reuses its cached views.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(context).inflate(
						R.layout.lib_bbs_collect_forum_fragment_item, null);
				viewHolder.itemTopView = convertView
						.findViewById(R.id.collect_forum_item_top);
				viewHolder.collectForumTxt = (TextView) convertView
						.findViewById(R.id.collect_forum_item_txt);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			// Visibility is set in both branches because a recycled row may still carry the other
			// state.
			if (position == 0) {
				viewHolder.itemTopView.setVisibility(View.VISIBLE);
			} else {
				viewHolder.itemTopView.setVisibility(View.GONE);
			}
			// The row shows getPname(), while a click uses getPid() and getName().
			viewHolder.collectForumTxt.setText(forum.getPname());
			return convertView;
		}

		class ViewHolder {
			TextView collectForumTxt;
			View itemTopView;
		}

	}
}
