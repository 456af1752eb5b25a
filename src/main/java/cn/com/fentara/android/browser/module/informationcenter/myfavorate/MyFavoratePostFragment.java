/*
 * Shows the user's favourite posts or favourite forums in a paged list, choosing the mode from the
 * "fragmenttitle" argument and the data source from MyFavorateMainActivity.firstType. Each
 * onResume reloads through initData, which either asks a network collect service or reads the
 * local store on an AsyncTask; results come back through a CollectListener or a Handler that
 * refill postData or forumData and toggle the no-data view. In edit mode the adapters report taps
 * to the delete handlers, which toggle items in the activity's static removal lists; the result
 * button then confirms and cancels those favourites remotely and locally before refreshing the
 * list and the delete count.
 */
package cn.com.fentara.android.browser.module.informationcenter.myfavorate;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.model.Posts;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.informationcenter.mypost.PostResult;
import cn.com.fentara.android.browser.service.collect.CollectListener;
import cn.com.fentara.android.browser.service.collect.CollectService4Local;
import cn.com.fentara.android.browser.service.collect.CollectService4Network;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.pagelistview.PageListView;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏-帖子/论坛显示框
 */
public class MyFavoratePostFragment extends MyfavourateBaseFragment {
	private static final int DIALOG_UPLOAD_DELETING = 0x111;
	/**
	 * The title argument is compared with these two labels to pick posts or forums; any other
	 * title leaves the list without an adapter and makes most branches below do nothing.
	 */
	public static final String POST = "帖子";
	public static final String FORUM = "论坛";
	private String title = "";

	/**
	 * Message codes for the local-store results posted by getDataFromDb, kept apart from the codes
	 * 0 to 2 that MyFavorateHandler also handles.
	 */
	public static final int MESSAGE_GET_LOCAL_POST_DATA = 0x300;
	public static final int MESSAGE_GET_LOCAL_FORUM_DATA = 0x400;

	/**
	 * Backing lists are final and shared with the adapters, so loads clear and refill them in
	 * place and then call notifyDataSetChanged rather than replacing them.
	 */
	private final ArrayList<Posts> postData = new ArrayList<Posts>();
	private final ArrayList<Forum> forumData = new ArrayList<Forum>();
	private MyFavoratePostAdpater postAdapter;
	private MyFavorateForumAdapter forumAdapter;
	/**
	 * Set to false when initData starts a load and to true once its result has been applied to the
	 * list.
	 */
	public boolean loadFinished = false;
	private FrameLayout progressbar;

	private ImageView imageView_nodata;
	private LinearLayout favorate_nodata;
	private TextView textView_result;
	private PageListView listView;

	private ProgressDialog mDialog;

	/**
	 * Returns loadFinished as it stands, so true means the last load has completed.
	 */
	public boolean isLoading() {
		return loadFinished;
	}

	/**
	 * Nothing shown here sets this to true; while it is false initData always shows the progress
	 * bar and clearData always empties the list first.
	 */
	private boolean isLoadMore = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle bundle = getArguments();
		// Title decides the mode for the rest of this fragment's life; both adapters are built so
		// either can be attached in onCreateView.
		title = bundle.getString("fragmenttitle");
		forumAdapter = new MyFavorateForumAdapter(getActivity(),
				doforumDeleteHandler, forumData);
		postAdapter = new MyFavoratePostAdpater(getActivity(),
				doPostDeleteHandler, postData);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = null;

		// With no container no layout is inflated and null is returned, so the view fields stay
		// null.
		if (container != null) {
			view = inflater.inflate(R.layout.app_favorate_listview_post, null);
			progressbar = (FrameLayout) view
					.findViewById(R.id.progressbar_layout);
			progressbar.setVisibility(View.GONE);
			// 初始化没有数据显示框
			initNoDataView(view);
			// 初始化结果框
			textView_result = (TextView) view
					.findViewById(R.id.textView_result);
			textView_result.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// With nothing selected for this tab the button only shows a toast; otherwise
					// deleteData asks for confirmation first.
					if (POST.equals(title)
							&& MyFavorateMainActivity.removeId_post.isEmpty()) {
						ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);

					} else if (FORUM.equals(title)

							&& MyFavorateMainActivity.removeId_forum.isEmpty()) {
						ToastUtils.show(getActivity(), "您当前未选择任何选项", Toast.LENGTH_LONG);


					} else {
						// 显示对话框
						deleteData();

					}
				}
			});

			// Sets the delete button's visibility and count from the current edit state before the
			// list is shown.
			checkResultText();
			listView = (PageListView) view.findViewById(R.id.favorate_listview);
			if (POST.equals(title)) {
				listView.setAdapter(postAdapter);
			} else if (FORUM.equals(title)) {
				listView.setAdapter(forumAdapter);
			}
			listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view,
						int position, long id) {
					try {
						if (POST.equals(title)) {
							if (!postData.isEmpty()) {
								// Taps open the post only when this tab is not in edit mode; in
								// edit mode the adapter's delete handler deals with selection
								// instead.
								if (!MyFavorateMainActivity.editingStates
										.get("帖子")) {
									String postId = (postData
										.get(position)).getId();

									// 直接通过post中的id进入帖子详情
									if(postId != null && !"".equals(postId)){
										BbsUITools.startPostActivity(getActivity(), postId);
									}

								}
							}

						} else if (FORUM.equals(title)) {
							if (!forumData.isEmpty()) {

								if (!MyFavorateMainActivity.editingStates
										.get("论坛")) {

									// Forums are opened by their pid together with their name;
									// entries with a null or empty pid are ignored.
									String postId = (forumData
											.get(position)).getPid();
									if (postId != null && !"".equals(postId)) {
										BbsUITools.startForumActivity(getActivity(), postId, forumData.get(position).getName(), false, 0);
									}
								}
							}
						}
					} catch (ArrayIndexOutOfBoundsException e) {
						Logs.e("dev", "The array is over index!");
					}
				}
			});
		}

		return view;
	}

	/**
	 * 初始化没有数据显示框
	 */
	private void initNoDataView(View view) {

		imageView_nodata = (ImageView) view
				.findViewById(R.id.imageView_nodata);
		favorate_nodata = (LinearLayout) view
				.findViewById(R.id.favorate_nodata);
		TextView noData1 = (TextView) view.findViewById(R.id.textView_nodata1);
		TextView noData2 = (TextView) view.findViewById(R.id.textView_nodata2);

		if (POST.equals(title)) {
			imageView_nodata
					.setImageResource(R.drawable.app_favorate_nodata_posts);
			noData1.setText(getResources().getString(
					R.string.app_favorate_nodata_post1));
			noData2.setText(getResources().getString(
					R.string.app_favorate_nodata_post2));
		} else if (FORUM.equals(title)) {
			imageView_nodata
					.setImageResource(R.drawable.app_favorate_nodata_forum);
			noData1.setText(getResources().getString(
					R.string.app_favorate_nodata_forum1));
			noData2.setText(getResources().getString(
					R.string.app_favorate_nodata_forum2));
		}
	}

	/**
	 * Starts one load for the current tab; the result arrives later through handler or
	 * MyFavorateHandler, which hide the progress bar and set loadFinished.
	 */
	private void initData() {
		if (!isLoadMore) {
			progressbar.setVisibility(View.VISIBLE);
		}
		if (POST.equals(title)) {
			loadFinished = false;
			// 4096: 网络数据源，否则读取本地数据
			if (MyFavorateMainActivity.firstType == 4096) {
				// Network post results go to the CollectListener field, while network forum
				// results go to MyFavorateHandler as message code 0.
				cn.com.fentara.android.browser.service.collect.CollectService4Network
					.getCollectByPosts(getActivity(), -1, -1, handler);
			}else {
				// Local reads use type 3 for posts and 2 for forums, matching getDataFromDb.
				getDataFromDb(MyFavorateHandler, 3);
			}
		} else if (FORUM.equals(title)) {
			loadFinished = false;

			if (MyFavorateMainActivity.firstType == 4096) {
				MyFavorateService.sGetFavorateList(MyFavorateHandler, getActivity());
			}else {
				getDataFromDb(MyFavorateHandler, 2);
			}
		}
	}

	/**
	 * Receives network post favourites: it clears postData, appends any non-empty result list and
	 * shows the no-data view when nothing was appended, so a null result leaves an empty list with
	 * the no-data view shown.
	 */
	private CollectListener handler = new CollectListener() {

		@Override
		public void getPostsList(PostResult postResult) {

			progressbar.setVisibility(View.GONE);
			loadFinished = true;
			clearData();
			if (postResult != null) {
				PostResult result = postResult;
				if (result != null && result.getPostList() != null && !result.getPostList().isEmpty()) {
					postData.addAll(result.getPostList());
				}
			}

			if (postData.isEmpty()) {
				favorate_nodata.setVisibility(View.VISIBLE);
			} else {
				favorate_nodata.setVisibility(View.INVISIBLE);
			}
			postAdapter.notifyDataSetChanged();
		}

	};

	/**
	 * The Handler is created with the no-arg constructor while the fragment is built, so it runs
	 * on that thread's Looper and the list and view updates below happen there, not on the
	 * AsyncTask thread.
	 */
	private Handler MyFavorateHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				// 网络论坛收藏数据
				case 0:
					try {
						// msg.obj carries the forum list as JSON text; a parse failure empties the
						// list, shows the no-data view and a "加载失败" toast.
						ArrayList<Forum> forums = MyFavorateService.getForumListFromJson(String.valueOf(msg.obj));
						clearData();
						progressbar.setVisibility(View.INVISIBLE);
						if (forums != null && !forums.isEmpty()) {
							forumData.addAll(forums);
							forumAdapter.notifyDataSetChanged();
							favorate_nodata.setVisibility(View.GONE);
						} else {
							favorate_nodata.setVisibility(View.VISIBLE);
						}
						forumAdapter.notifyDataSetChanged();
					} catch (JSONException e) {
						e.printStackTrace();
						clearData();
						progressbar.setVisibility(View.INVISIBLE);
						favorate_nodata.setVisibility(View.VISIBLE);
						forumAdapter.notifyDataSetChanged();
						ToastUtils.show(getActivity(), "加载失败", Toast.LENGTH_SHORT);
					}
				// Case 0 has no break, so after parsing it continues here and also sets
				// loadFinished to true.
				case 1:
				case 2:
					loadFinished = true;
					break;
				case MESSAGE_GET_LOCAL_POST_DATA:
					progressbar.setVisibility(View.GONE);
					clearData();
					// Local post results arrive as an ArrayList of Posts; null or empty shows the
					// no-data view and leaves postData empty.
					ArrayList<Posts> getPostData = (ArrayList<Posts>) msg.obj;
					if (getPostData != null && !getPostData.isEmpty()) {
						postData.addAll(getPostData);
						postAdapter.notifyDataSetChanged();
					}

					if (getPostData != null && !getPostData.isEmpty()) {
						favorate_nodata.setVisibility(View.GONE);
					} else {
						favorate_nodata.setVisibility(View.VISIBLE);
					}
					loadFinished = true;
					postAdapter.notifyDataSetChanged();
					break;
				case MESSAGE_GET_LOCAL_FORUM_DATA:
					progressbar.setVisibility(View.GONE);
					clearData();
					// Same as the post case but for forums: clear, append, toggle the no-data
					// view, then notify.
					ArrayList<Forum> getForumData = (ArrayList<Forum>) msg.obj;
					if (getForumData != null && !getForumData.isEmpty()) {
						forumData.addAll(getForumData);
						favorate_nodata.setVisibility(View.GONE);
					} else {
						favorate_nodata.setVisibility(View.VISIBLE);
					}
					loadFinished = true;
					forumAdapter.notifyDataSetChanged();
					break;
			}
		}
	};

	/**
	 * 加载之前清除数据集合，否则会出现数据重叠现象
	 */
	private void clearData() {
		// Only a fresh load clears; a load-more would append to the existing entries.
		if (!isLoadMore) {
			if (POST.equals(title)) {
				postData.clear();
			} else if (FORUM.equals(title)) {
				forumData.clear();
			}
		}
	}

	/**
	 * 本地数据初始化数据源，type 3 为帖子，2 为论坛
	 */
	private void getDataFromDb(final Handler handler, final int type) {
		// The store is read inside doInBackground and the list is sent as a Message, so the
		// handler applies it on its own thread; a type other than 2 or 3 starts nothing.
		if (type == 3) {
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					Message msg = new Message();
					msg.obj = CollectService4Local.getCollectPostsList();
					msg.what = MESSAGE_GET_LOCAL_POST_DATA;
					handler.sendMessage(msg);
					return null;
				}
			}.execute("");
		} else if (type == 2) {
			new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					Message msg = new Message();
					msg.obj = CollectService4Local.getCollectForumList();
					msg.what = MESSAGE_GET_LOCAL_FORUM_DATA;
					handler.sendMessage(msg);
					return null;
				}
			}.execute("");
		}
	}

	/**
	 *  删除方法主体
	 */
	private void deleteData() {

		// 加上对话框
		AlertDialog.Builder alertBuilder = new AlertDialog.Builder(getActivity());

		// Only the positive button deletes; it shows the progress dialog before
		// deleteSelectedData, which dismisses it when done.
		alertBuilder
				.setTitle("删除收藏")
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {

								showProssDialog();
								deleteSelectedData();
							}
						})
				.setNegativeButton("取消",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
							}
						});

		AlertDialog dialog = alertBuilder.create();
		dialog.show();

	}

	/**
	 * 删除选中的收藏，同时删除本地缓存。
	 */
	private void deleteSelectedData() {
		if (POST.equals(title)) {
			// This is the activity's static list itself, not a copy, so the success callback reads
			// whatever it holds when the response arrives and its clear() empties the shared
			// selection.
			final LinkedList<Posts> deletDataIds = MyFavorateMainActivity.removeId_post;
			int size = deletDataIds.size();
			// Network mode cancels remotely first and only on success cancels each item in the
			// local store and drops it from postData; on failure the selection is kept so the user
			// can retry.
			if (MyFavorateMainActivity.firstType == 4096) {
				CollectService4Network.cancelPosts(getActivity(), deletDataIds ,new CollectListener() {
					@Override
					public void onSuccess(JSONObject json) {
						for (int i = 0; i < deletDataIds.size(); i++) {
							CollectService4Local
								.cancelPosts(deletDataIds.get(i).getId());
							MyFavorateService.removeDataByObject(postData, deletDataIds.get(i));
						}

						dismissDialog();
						deletDataIds.clear();
						checkResultText();
						refreshPage();
						postAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure() {
						dismissDialog();
						checkResultText();
						ToastUtils.show(getActivity(), "网络不通畅,取消收藏失败!", Toast.LENGTH_LONG);
					}
				});


			} else {
				// Local mode takes each entry off the head of the shared queue; for example with 3
				// selected the loop runs 3 times, and a failed cancel shows a toast but still
				// removes that entry from the selection.
				for (int i = 0; i < size; i++) {
					if (MyFavorateMainActivity.removeId_post.size() > 0) {

						Posts post = MyFavorateMainActivity.removeId_post.remove();
						if (CollectService4Local.cancelPosts(post.getId())) {
							MyFavorateService.removeDataByObject(postData, post);
						}else {
							ToastUtils.show(getActivity(), "取消收藏失败", Toast.LENGTH_LONG);
						}
						// Called on each pass; after the first it finds the dialog already hidden
						// and does nothing.
						dismissDialog();
					}
				}

				refreshPage();
				checkResultText();
				postAdapter.notifyDataSetChanged();
			}



		} else if (FORUM.equals(title)) {
			int size = MyFavorateMainActivity.removeId_forum.size();

			// Same shared static list as the activity's forum selection; forums are cancelled by
			// pid rather than id.
			final LinkedList<Forum> deletDataIds = MyFavorateMainActivity.removeId_forum;

			if (MyFavorateMainActivity.firstType == 4096) {
				CollectService4Network.cancelBBS(getActivity(), deletDataIds ,new CollectListener() {
					@Override
					public void onSuccess(JSONObject json) {
						// The forum path dismisses the dialog before the local cleanup, unlike the
						// post path, which does it after.
						dismissDialog();
						int size = deletDataIds.size();
						for (int i = 0; i < size; i++) {
							CollectService4Local.cancelBBS(deletDataIds.get(i).getPid());
							MyFavorateService.removeDataByObject(forumData, deletDataIds.get(i));

						}
						refreshPage();
						deletDataIds.clear();
						checkResultText();
						forumAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure() {
						dismissDialog();
						checkResultText();
						ToastUtils.show(getActivity(), "网络不通畅,取消收藏失败!", Toast.LENGTH_LONG);
					}
				});
			} else {
				// As with posts, each forum is removed from the head of the queue whether or not
				// the local cancel succeeds, and removeDataByObject runs only on success.
				for (int i = 0; i < size; i++) {
					if (MyFavorateMainActivity.removeId_forum.size() > 0) {
						Forum forum = MyFavorateMainActivity.removeId_forum.remove();
						if (CollectService4Local.cancelBBS(forum.getPid())) {
							MyFavorateService.removeDataByObject(forumData, forum);
						}
						else {
							ToastUtils.show(getActivity(), "取消收藏失败", Toast.LENGTH_LONG);
						}
					}

					dismissDialog();
				}
				refreshPage();
				checkResultText();
				forumAdapter.notifyDataSetChanged();
			}
		}
	}

	@Override
	public void refreshPage() {
		if (POST.equals(title)) {
			if (postAdapter != null) {
				if (postData.size() != 0) {
					favorate_nodata.setVisibility(View.GONE);
				} else {
					favorate_nodata.setVisibility(View.VISIBLE);
				}
				postAdapter.notifyDataSetChanged();
			}
		} else if (FORUM.equals(title)) {
			if (forumAdapter != null) {
				if (forumData.size() != 0) {
					favorate_nodata.setVisibility(View.GONE);
				} else {
					favorate_nodata.setVisibility(View.VISIBLE);
				}
				forumAdapter.notifyDataSetChanged();
			}
		}

	}

	@Override
	public void checkResultText() {
		int size = 0;
		if (MyFavorateMainActivity.editingStates.get(title)) {
			textView_result.setVisibility(View.VISIBLE);

		} else {
			textView_result.setVisibility(View.GONE);
		}

		if (POST.equals(title)) {
			size = MyFavorateMainActivity.removeId_post.size();
		} else if (FORUM.equals(title)) {
			size = MyFavorateMainActivity.removeId_forum.size();
		}

		if (size > 0) {
			textView_result.setTextColor(getResources().getColor(
					R.color.white));
			textView_result
					.setBackgroundResource(R.drawable.infor_center_result_bg_red);

		} else {
			textView_result.setTextColor(getResources().getColor(
					R.color.white));
			textView_result
					.setBackgroundResource(R.drawable.infor_center_result_bg_gray);
		}
		textView_result.setText(
				"删除(" + size + ")");
	}

	/**
	 * 向待删除列表中添加删除数据，已存在时则从列表中移除
	 */
	private void markDeleteData(Object object) {
		if (POST.equals(title)) {
			Posts posts = (Posts) object;
			if (!MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_post, posts)) {
				MyFavorateMainActivity.removeId_post.add(posts);

			} else {
				MyFavorateService.removeDataByObject(MyFavorateMainActivity.removeId_post, posts);

			}
		} else if (FORUM.equals(title)) {
			Forum forum = (Forum) object;
			if (!MyFavorateService.checkExsist(MyFavorateMainActivity.removeId_forum, forum)) {
				MyFavorateMainActivity.removeId_forum.add(forum);
			} else {
				MyFavorateService.removeDataByObject(MyFavorateMainActivity.removeId_forum, forum);

			}
		}
		refreshPage();
		checkResultText();
	}

	private void clearRemoveList() {
		// Casts the host to MyFavorateMainActivity, so this fragment must be attached to that
		// activity; it asks the activity to clear the selection for this tab's label.
		MyFavorateMainActivity activity = (MyFavorateMainActivity) getActivity();
		if (POST.equals(title)) {
			activity.clearRemoveContainer("帖子");
		} else if (FORUM.equals(title)) {
			activity.clearRemoveContainer("论坛");
		}
	}

	/**
	 * The adapters call these when an entry is tapped in edit mode; null data shows a "删除失败" toast
	 * and changes nothing.
	 */
	private MyFavoratePostAdpater.DeletePostHandler doPostDeleteHandler = new MyFavoratePostAdpater.DeletePostHandler() {
		@Override
		public void doDelete(Posts data) {
			if (data == null) {
				ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
				return;
			} else {
				markDeleteData(data);
			}
		}
	};
	private MyFavorateForumAdapter.DeleteForumHandler doforumDeleteHandler = new MyFavorateForumAdapter.DeleteForumHandler() {
		@Override
		public void doDelete(Forum data) {
			if (data == null) {
				ToastUtils.show(getActivity(), "删除失败", Toast.LENGTH_SHORT);
				return;
			} else {
				markDeleteData(data);
			}
		}
	};

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		// The data source is recomputed on every resume and the list reloaded, so a change of
		// source takes effect when the user returns to this screen.
		MyFavorateMainActivity.firstType = MyFavorateMainActivity
				.initDateSouce(getActivity());
		initData();
	}

	/**
	 * The progress dialog is created once on first use and reused for later deletes.
	 */
	private void showProssDialog() {
		if (null == mDialog) {
			mDialog = new ProgressDialog(getActivity());
			mDialog.setInverseBackgroundForced(true);
			mDialog.setTitle("正在删除...");
		}
		mDialog.show();
	}

	/**
	 * Safe to call when no dialog was ever created or it is already hidden.
	 */
	private void dismissDialog() {
		if (null != mDialog) {
			if (mDialog.isShowing()) {
				mDialog.dismiss();
			}
		}
	}

}
