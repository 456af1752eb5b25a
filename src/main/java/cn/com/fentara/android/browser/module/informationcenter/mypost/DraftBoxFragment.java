/*
 * Shows the drafts saved in PostsDao as a list, lets the user mark drafts and delete them while
 * MyPostMainActivity.isEditting is set, and reopens a draft in PostsActivityNew with its fields
 * packed into a Bundle. Drafts are reloaded from the dao on every onResume. Row check taps arrive
 * at handler, which toggles a draft's id in the static deleteList and refreshes the delete button.
 * The delete button removes marked drafts from both the list and the dao, then sends message 1 to
 * the handler given through setHandler. sendPostPublic checks the post and reply switches through
 * PostValidateUtils.bind, then opens either the editor or the validation screen with request code
 * 112.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.dao.PostsDao;
import cn.com.fentara.android.browser.model.PostsBean;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.PostsActivityNew;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateActivity;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftBoxFragment extends BaseFragment {

	private View view;
	private ListView listview;
	private DraftListAdapter mAdapter;
	private LinearLayout noDataLayout;
	private TextView resultTv;
	private PostsDao dao;
	/**
	 * Ids of the drafts marked for deletion, matched against PostsBean.dustbinId in
	 * deleteFromData; static, so one list is shared by every instance, and onCreate replaces it
	 * with an empty one.
	 */
	public static List<Integer> deleteList;
	private Handler parentHandler;

	public List<PostsBean> datas;
	private PostsBean bean;
	private boolean isRelySwitchs = false;// 回贴开关
	private boolean isSwitchs = false;// 发帖开关
	private boolean isResponse = false;

	/**
	 * Position of the last tapped row, -1 until the first tap.
	 */
	private int currentPosition = -1;

	public int getCurrentPosition() {
		return currentPosition;
	}

	/**
	 * Toggles the id in msg.arg1: an id already marked is unmarked, any other id is marked. The
	 * delete label and the rows are then redrawn.
	 */
	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int id = msg.arg1;
			if (deleteList.contains(id)) {
				int length = deleteList.size();
				// Searches for the index because deleteList.remove(id) with an int argument would
				// remove by position, not by value.
				for (int i = 0; i < length; i++) {
					if (deleteList.get(i) == id) {
						deleteList.remove(i);
						break;
					}
				}
			} else {
				deleteList.add(id);
			}
			setResultState();
			mAdapter.notifyDataSetChanged();
		}
	};

	/**
	 * Ignored in edit mode; otherwise the draft opens in PostsActivityNew, but only when
	 * PostValidateUtils.bindPre returns true.
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			currentPosition = position;
			if (!MyPostMainActivity.isEditting) {
				Mofang.onEvent(getActivity(), "posts_center", "草稿箱使用次数");
				if (position <= datas.size()) {
					Mofang.onEvent(getActivity(), "发帖回帖数量", "发帖绑定手机");
					bean = datas.get(position);
					// Uses the same keys as Intent2PostsActivityNew, so both paths start the
					// editor with the same extras.
					Bundle bundle = new Bundle();
					bundle.putInt("sendType", bean.sendType);
					bundle.putBoolean("hasData", true);
					bundle.putSerializable("listData",
							(Serializable) bean.mPostItems);
					bundle.putInt("dustbinId", bean.dustbinId);
					bundle.putString("postsId", bean.postId);
					bundle.putString("floorId", bean.floor_id);
					bundle.putString("floorNum", bean.floor);
					bundle.putString("postsTitle", bean.postTitle);
					bundle.putString("userId", bean.userId);
					bundle.putString("userName", bean.userName);
					bundle.putString("bbsId", bean.forumId);
					bundle.putString("bbsName", bean.forumTitle);
					bundle.putInt("postType", bean.postType);
					boolean b = PostValidateUtils.bindPre(getActivity(),PostsActivityNew.class, bundle);
					if(b){
						Intent intent = new Intent(getActivity(),
								PostsActivityNew.class);
						intent.putExtras(bundle);
						IntentUtils.startActivity(getActivity(), intent);
					}

				}
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every new fragment starts outside edit mode, because the flag is static on
		// MyPostMainActivity.
		MyPostMainActivity.isEditting = false;
		dao = PostsDao.getInstance(getActivity());
		deleteList = new ArrayList<Integer>();
		datas = new ArrayList<PostsBean>();
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		if (Env.isNightMode) {
			view = inflater.inflate(R.layout.draft_box_fragment_night, null);
		} else {
			view = inflater.inflate(R.layout.draft_box_fragment, null);
		}
		initView(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	private void initView(View view) {
		listview = (ListView) view.findViewById(R.id.listView_draft);
		noDataLayout = (LinearLayout) view.findViewById(R.id.no_draft_layout);
		resultTv = (TextView) view.findViewById(R.id.textView_result);
		// The adapter gets handler so that its row taps reach handleMessage above.
		mAdapter = new DraftListAdapter(getActivity(), handler);
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(itemClickListener);
		resultTv.setOnClickListener(new View.OnClickListener() {

			@SuppressWarnings("static-access")
			@Override
			public void onClick(View v) {
				// With no drafts loaded the delete button does nothing.
				if (datas != null && datas.size() > 0) {
					deleteFromData();
				}
			}
		});
	}

	// 删除数据
	@SuppressWarnings("static-access")
	private void deleteFromData() {
		int len = datas.size();
		int lenB = deleteList.size();

		// Pressing delete with nothing marked only shows a toast.
		if (lenB <= 0)
			ToastUtils.show(getActivity(), "您还没选择要删除的选项",
					Toast.LENGTH_SHORT);
		else {
			// For each marked id, removes the first draft with that dustbinId from the list and
			// the dao. len shrinks with the list to keep j in range. Example: ids [5,7,9] and mark
			// [7] give a match at j=1, leaving [5,9] and len 2.
			for (int i = 0; i < lenB; i++) {
				for (int j = 0; j < len; j++) {
					if (datas.get(j).dustbinId == deleteList.get(i)) {
						datas.remove(j);
						dao.delete(deleteList.get(i));
						len--;
						break;
					}
				}
			}

			// Marks are cleared after deletion. parentHandler must already be set through
			// setHandler before the button is used.
			deleteList.clear();
			mAdapter.notifyDataSetChanged();
			parentHandler.sendEmptyMessage(1);
			if (datas != null && datas.size() > 0) {
				noDataLayout.setVisibility(View.GONE);
				listview.setVisibility(View.VISIBLE);
			} else {
				listview.setVisibility(View.GONE);
				noDataLayout.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setHandler(Handler handler) {
		parentHandler = handler;
	}

	@Override
	public void onResume() {
		super.onResume();
	    // Reloading on each resume picks up drafts saved or deleted while another screen was
	    // showing.
	    initData();

	}

	/**
	 * Label shows the mark count: 3 marks give "删除(3)" in white on red, none gives "删除(0)" in
	 * black on gray.
	 */
	private void setResultState() {
		if (deleteList.size() != 0) {
			resultTv.setText("删除(" + deleteList.size() + ")");
			resultTv.setTextColor(getActivity().getResources().getColor(
					R.color.white));
			resultTv.setBackgroundColor(getActivity().getResources().getColor(
					R.color.background_color_red));
		} else {
			resultTv.setText("删除(0)");
			resultTv.setTextColor(getActivity().getResources().getColor(
					R.color.black));
			resultTv.setBackgroundColor(getActivity().getResources().getColor(
					R.color.gray));
		}
	}

	/**
	 * Call after changing MyPostMainActivity.isEditting, so the delete button and the rows follow
	 * the new mode.
	 */
	public void changeEditMode() {
		if (MyPostMainActivity.isEditting) {
			resultTv.setVisibility(View.VISIBLE);
		} else {
			resultTv.setVisibility(View.GONE);
		}
		setResultState();
		mAdapter.notifyDataSetChanged();
	}

	// 加载数据
	private void initData() {
		// datas is replaced by the dao result; null is treated the same as an empty list.
		datas = dao.query();
		if (datas != null && datas.size() > 0) {
			noDataLayout.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
		} else {
			listview.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
		}
		mAdapter.setData(datas);
		mAdapter.notifyDataSetChanged();
	}
	@Override
	public void onPause() {
		super.onPause(); 
	}

	// 发帖
	public void sendPostPublic(int positon) {
		sendPost(positon);
	}

	/**
	 * bean is kept so that the switch callback can build the Bundle for this draft.
	 */
	private void sendPost(int position) {
		if (!MyPostMainActivity.isEditting) {
			Mofang.onEvent(getActivity(), "posts_center", "草稿箱使用次数");
			if (position <= datas.size()) {
				PostValidateUtils.bind(getActivity(), postSwitchResult);
				bean = datas.get(position);
			}
		}
	}

	/**
	 * A failed switch check counts both switches as off, so the draft still opens in the editor.
	 */
	private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
		@Override
		public void onSuccess(boolean isPostsSwitch, boolean isRelySwitch) {
			isSwitchs = isPostsSwitch;
			isRelySwitchs = isRelySwitch;
			Intent2PostsActivityNew();
		}

		@Override
		public void onFailure(int statusCode, String error) {
			isSwitchs = false;
			isRelySwitchs = false;
			Intent2PostsActivityNew();
		}
	};

	private void Intent2PostsActivityNew() {
		// sendType 0 uses the post switch and any other value the reply switch. If the switch is
		// on, PostValidateActivity starts with request code 112; if it is off, the editor opens
		// directly.
		boolean switchState = bean.sendType == 0 ? isSwitchs : isRelySwitchs;
		if (!switchState) {
			Bundle bundle = new Bundle();
			bundle.putInt("sendType", bean.sendType);
			bundle.putBoolean("hasData", true);
			bundle.putSerializable("listData", (Serializable) bean.mPostItems);
			bundle.putInt("dustbinId", bean.dustbinId);
			bundle.putString("postsId", bean.postId);
			bundle.putString("floorId", bean.floor_id);
			bundle.putString("floorNum", bean.floor);
			bundle.putString("postsTitle", bean.postTitle);
			bundle.putString("userId", bean.userId);
			bundle.putString("userName", bean.userName);
			bundle.putString("bbsId", bean.forumId);
			bundle.putString("bbsName", bean.forumTitle);
			bundle.putInt("postType", bean.postType);
			Intent intent = new Intent(getActivity(), PostsActivityNew.class);
			intent.putExtras(bundle);
			IntentUtils.startActivity(getActivity(), intent);
		} else {
			IntentUtils.startActivityForResult(getActivity(),
					PostValidateActivity.class, null, 112);
		}
	}

}
