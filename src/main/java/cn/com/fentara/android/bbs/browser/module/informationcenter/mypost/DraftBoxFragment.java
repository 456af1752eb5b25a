/*
 * Shows the locally saved post drafts as a list, opens a tapped draft in the matching editor, lets
 * the user tick drafts and delete them, and shows the progress of a draft being sent in the
 * background. The list is reloaded from PostsDaoNew in initData on each resume and after each send
 * ends. The same list object is handed to DraftListAdapter, which also reads the static isEditing
 * and deleteList fields. Tick taps come back through the handler as messages whose arg1 is the
 * draft's dustbinId. onCreate must run first because it creates the dao and both lists; onStop
 * releases the send callback that onResume passes to BbsPostAsyncService.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.config.ClassConfig;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.dao.PostsDaoNew;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱
 */
public class DraftBoxFragment extends Fragment {

	/**
	 * Kept across onCreateView calls, so the layout is inflated and wired only once per fragment
	 * instance.
	 */
	private View rootView;
	private ListView listview;
	/**
	 * 用于存放将要删除的草稿 dustbinId
	 */
	public static List<Integer> deleteList;

	/**
	 * original帖子列表
	 */
	public List<PostSendBean> datas;

	/**
	 * dao实例
	 */
	private PostsDaoNew dao;

	private DraftListAdapter mAdapter;

	private TextView resultTv;

	/**
	 * lv是否处于编辑状态
	 */
	public static boolean isEditing;

	/**
	 * 为空时的回调
	 */
	private onEmptyListener onEmptyListener;
	/**
	 * 草稿箱为空时特殊布局
	 */
	private LinearLayout noDataLayout;
	/**
	 * 当前草稿箱正在发送的帖子
	 */
	private TextView sendPostProView;
	/**
	 * Index of the last tapped row, -1 until a row is tapped; it is set even when the tap does not
	 * open a draft.
	 */
	private int currentPosition = -1;

	/**
	 * 草稿发送状态回调
	 */
	private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {

		@Override
		public void onProgress(int progress) {
			// Each progress report rewrites the label, e.g. 40 gives "发表中(40%)...", and makes sure
			// the bar is visible.
			sendPostProView.setText("发表中(" + progress + "%)...");
			showSendProgressView(true);
		}

		@Override
		public void onSuccess(String forumUrl, String topciId, int id) {

			// The event is reported only in the club build; after it the bar is hidden and the
			// list reloaded, so the row picks up whatever the dao now holds for the sent draft.
			if (ClassConfig.isClub) {
				Mofang.onExtEvent(DraftBoxFragment.this.getActivity(),
						LibConfig.SEND_POST_SUCCESS, "event", null, 0, null, null,
						null);
			}
			showSendProgressView(false);
			initData();
		}

		@Override
		public void onFail(int id) {

			if (ClassConfig.isClub) {
				Mofang.onExtEvent(DraftBoxFragment.this.getActivity(),
						LibConfig.SEND_POST_FAIL, "event", null, 0, null, null,
						null);
			}
			showSendProgressView(false);
			initData();
		}

	};

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setOnEmptyListener(
			DraftBoxFragment.onEmptyListener onEmptyListener) {
		this.onEmptyListener = onEmptyListener;
	}

	public interface onEmptyListener {
		public void onEmpty();
	}

	/**
	 * listView ITEM点击事件
	 */
	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// A draft opens only when not in edit mode, when it is not the one currently being
			// sent, and when the dao still holds it.
			currentPosition = position;
			// 非编辑状态,才可点击进入
			if (!isEditing && datas.get(position).getDustbinId() != BbsPostAsyncService
					.getSendingDustbinId()
					&& PostsDaoNew.getInstance(getActivity()).query(datas.get(position).getDustbinId()) != null) {
				if (position > datas.size()) {
					return;
				}

				PostSendBean postSendBean = datas.get(position);

                // 类型 5 为游记
                if (postSendBean.getType() == 5)
                {
                	// Drafts of type 5 go to the travel editor and all other types to the normal
                	// post editor, each given the draft's dustbinId.
                	BbsUITools.startTravelEditActivity(getActivity(), postSendBean.getForumId(),
							postSendBean.getForumName(), postSendBean.getCarSerialId(), postSendBean.getTopicId(),
							postSendBean.getFloorId(), postSendBean.getDustbinId(), 1);
                }
                else
                {
                	BbsUITools.startPostSendActivity(getActivity(), postSendBean.getForumId(),
							postSendBean.getForumName(), postSendBean.getType(), null, null,
							postSendBean.getCarSerialId(), postSendBean.getTopicId(),
							postSendBean.getFloorId(), postSendBean.getDustbinId(), 1);
                }

			}
		}
	};

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isEditing and deleteList are static, so each new instance resets them; otherwise it
		// would inherit edit mode and ticks from an earlier instance.
		isEditing = false;
		dao = PostsDaoNew.getInstance(getActivity());
		deleteList = new ArrayList<Integer>();
		datas = new ArrayList<PostSendBean>();
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		if (rootView == null) {
			// Inflated with no parent, so the root's layout params come from the container that
			// later holds it.
			rootView = inflater.inflate(R.layout.lib_draft_box_fragment, null);
			initView();
		}
		return rootView;
	}

	private void initView() {
		listview = (ListView) rootView.findViewById(R.id.listView_draft);
		noDataLayout = (LinearLayout) rootView.findViewById(R.id.no_draft_layout);
		resultTv = (TextView) rootView.findViewById(R.id.textView_result);
		// The adapter gets this fragment's handler so its checkbox taps arrive in handleMessage.
		mAdapter = new DraftListAdapter(getActivity(), handler);
		listview.setAdapter(mAdapter);
		listview.setOnItemClickListener(itemClickListener);

		resultTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 有草稿时才执行删除
				if (datas == null || datas.size() <= 0) {
					return;
				}
				deleteFromData();
			}
		});
		sendPostProView = (TextView) rootView.findViewById(R.id.bbs_post_send_progress);
	}

	@Override
	public void onResume() {
		super.onResume();
		// When checkIsDraftBox returns false for this callback, any leftover progress bar is
		// hidden.
		if (!BbsPostAsyncService.checkIsDraftBox(sendPostCallback)) {
			showSendProgressView(false);
		}
		// Reloading on every resume picks up drafts saved or sent while the fragment was away.
		initData();
		Mofang.onResume(getActivity(), ClassConfig.isClub ? "我的-草稿箱" : "我的草稿箱");
		Mofang.onExtEvent(getActivity(), LibConfig.MY_DRAFT, "page", null, 0, null, null, null);
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Mofang.onPause(getActivity());
	}

	@Override
	public void onStop() {
		// Released before super.onStop so the service stops calling back into views of a stopped
		// fragment.
		BbsPostAsyncService.releaseCallback(sendPostCallback);
		super.onStop();
	}

	private void initData() {
		// datas is replaced by a fresh list, and setData below hands the same object to the
		// adapter, so later removals in deleteFromData show in the list.
		datas = dao.queryAll();
		if (datas != null && datas.size() > 0) {
			// 没有草稿特殊布局
			noDataLayout.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);

		} else {
			// 没有草稿特殊布局
			listview.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			// onEmpty fires on every reload that finds no drafts, not only the first.
			if (onEmptyListener != null) {
				onEmptyListener.onEmpty();
			}
		}
		mAdapter.setData(datas);
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 是否显示草稿箱发送进度框
	 * @param isShow
     */
	private void showSendProgressView(boolean isShow) {
		// Visibility is changed only when it differs from the requested state.
		if (isShow) {
			if (sendPostProView.getVisibility() == View.GONE) {
				sendPostProView.setVisibility(View.VISIBLE);
			}
		}
		else {
			if (sendPostProView.getVisibility() == View.VISIBLE){
				sendPostProView.setVisibility(View.GONE);
			}
		}
	}


	private void setResultState() {
		// With 3 ticked drafts the button reads "删除(3)" in white on red; with none it reads
		// "删除(0)" in black on gray.
		if (deleteList.size() != 0) {
			resultTv.setText("删除(" + deleteList.size() + ")");
			resultTv.setTextColor(getResources().getColor(R.color.white));
			resultTv.setBackgroundColor(getResources().getColor(
					R.color.background_color_red));
		} else {
			resultTv.setText("删除(0)");
			resultTv.setTextColor(getResources().getColor(R.color.black));
			resultTv.setBackgroundColor(getResources().getColor(
					R.color.gray));
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// A tap toggles the dustbinId: an id already in deleteList is removed, a new one is
			// added unless that draft is being sent.
			int id = msg.arg1;
			if (deleteList.contains(id)) {
				int len = deleteList.size();
				// The index is searched because remove(int) on a List of Integer removes by
				// position, not by value.
				for (int i = 0; i < len; i++) {
					if (deleteList.get(i) == id) {
						deleteList.remove(i);
						break;
					}
				}
			} else {
				if (BbsPostAsyncService.getSendingDustbinId() != id)
					deleteList.add(id);
			}
			setResultState();

			mAdapter.notifyDataSetChanged();
		};
	};

	/**
	 * 切换编辑状态
	 */
	public void changeEditMode() {
		// The delete button shows only in edit mode; the adapter refresh shows or hides the
		// checkbox on every row.
		if (isEditing) {
			resultTv.setVisibility(View.VISIBLE);
		} else {
			resultTv.setVisibility(View.GONE);
		}
		setResultState();
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * 从数据源中删除
	 */
	private void deleteFromData() {
		// For each ticked id the first matching row is removed and deleted from the dao; length is
		// lowered because datas shrinks. Example: rows [4,7,9] with ticks [9,4] remove 9 at k=2,
		// then 4 at k=0, leaving [7].
		int length = datas.size();
		int dSize = deleteList.size();
		if (dSize <= 0) {
			ToastUtils.show(getActivity(), "您还没选择要删除的选项", Toast.LENGTH_SHORT);
			return;
		}
		for (int i = 0; i < dSize; i++) {
			for (int k = 0; k < length; k++) {
				if (datas.get(k).getDustbinId() == deleteList.get(i).intValue()) {
					datas.remove(k);
					Log.e("Test", "delete 3");
					dao.delete(deleteList.get(i).intValue());
					length--;
					break;
				}
			}
		}

		// Ticks are cleared and the button reset to its gray zero state once the rows are gone.
		deleteList.clear();
		resultTv.setText("删除(0)");
		resultTv.setTextColor(Color.BLACK);
		resultTv.setBackgroundColor(getActivity().getResources().getColor(
				R.color.gray));
		mAdapter.notifyDataSetChanged();
		if (datas != null && datas.size() > 0) {
			// 没有草稿特殊布局
			noDataLayout.setVisibility(View.GONE);
			listview.setVisibility(View.VISIBLE);
			// Unlike initData, this also shows or hides the delete button with the list.
			resultTv.setVisibility(View.VISIBLE);

		} else {
			// 没有草稿特殊布局
			listview.setVisibility(View.GONE);
			noDataLayout.setVisibility(View.VISIBLE);
			resultTv.setVisibility(View.GONE);
			if (onEmptyListener != null) {
				onEmptyListener.onEmpty();
			}
		}
	}

	/**
	 * 编辑或者完成按钮事件 编辑草稿
	 *
	 * @param isEdit
	 *            是否处于编 辑状态
	 */
	public void editDraft(boolean isEdit) {
		// Without a login the user is sent to the login screen and edit mode is left unchanged.
		if (!AccountUtils.isLogin(getActivity())) {
			IntentUtils.startLoginActivity(getActivity(), true, null);
		} else {
			isEditing = isEdit;
			changeEditMode();
		}
	}
}
