/*
 * Base fragment that builds its view once, fetches the forum tree through BBSPostService and
 * selects the child forum whose name contains its "tag" argument, then calls updateFragment. The
 * fetch result comes back through freshHandler. A message with what 1 carries the root Forum, and
 * what 0 shows a toast plus a failure view whose reload reruns initData. Until initOver is true,
 * messages are re-posted every 50 ms instead of being handled. A cached root with children skips
 * the request. newInstance builds a BbsForumFragment with the tag and isChoose arguments.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.fragment.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import cn.com.pc.framwork.utils.app.ToastUtils;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.browser.module.bbs.BbsForumFragment;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BBSPostService;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.List;

public abstract class BBSBaseFragment extends Fragment {

	protected Forum mRootForum;
	protected Forum mCurrentForum;
	/**
	 * Checked by freshHandler; until it is true, forum results keep waiting in the message queue.
	 */
	protected boolean initOver = false;
	private View mView;
	protected String tag;
	protected boolean isChoose;
	protected Activity activity;
	protected boolean isNightMode = false;
	protected SparseArray<Forum> mDatas;
	protected View mProgressBar;
	protected CustomException mExceptionView;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	/**
	 * 初始化View
	 */
	protected abstract View initView(LayoutInflater inflater);
	/**
	 * 数据初始化完成后更新界面
	 */
	protected abstract void updateFragment();
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container no view is made, and arguments and data are not loaded.
		if (container == null)
			return null;
		// The view is built once and then reused. On recreation it must leave its old parent,
		// because a view cannot be added to two parents. Only this view is removed from that parent.
		if (mView == null) {
			// Arguments come from newInstance and are read only on the first build.
			tag = getArguments().getString("tag");
			isChoose = getArguments().getBoolean("isChoose");
			mView = initView(inflater);
			initData();
		} else {
			ViewGroup parent = (ViewGroup) mView.getParent();
			if (parent != null) {
				parent.removeView(mView);
			}
		}
		return mView;
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	private Handler freshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int what = msg.what;
			if (initOver) {
				if (what == 1) {
					// A null root leaves the progress bar visible and updates nothing.
					mRootForum = (Forum) msg.obj;
					if (mRootForum != null) {
						if (mProgressBar != null) {
							mProgressBar.setVisibility(View.INVISIBLE);
						}
						handleForumData();
					} 
				}else if (what == 0) {
					ToastUtils.show(getActivity(), "您的应用内部数据可能被误删了！", 1);
					if (mProgressBar != null) {
						mProgressBar.setVisibility(View.INVISIBLE);
					}
					if(mExceptionView != null){
						mExceptionView.setLoadFaileException();
						mExceptionView.setVisibility(View.VISIBLE);
						mExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
							@Override
							public void reLoad() {
								initData();
							}
						});
					}
				}
			} else {
				postUntilViewInited(msg);
			}
		}

		// 界面尚未初始化完成时，延迟重新投递消息
		private void postUntilViewInited(Message msg) {
			Message m = Message.obtain();
			m.obj = msg.obj;
			m.what = msg.what;
			sendMessageDelayed(m, 50);
		}
	};

	private void handleForumData() {
		// For the tag equal to this literal, no child forum is picked and updateFragment is not
		// called.
		if (!tag.equals("精选日报")) {
			List<Forum> rootForum = mRootForum.getChildren();
			if (rootForum != null) {
				mCurrentForum = getCurrentForum(rootForum);
				updateFragment();
			}
		}
	}

	protected  void initData() {
		// The forum list is fetched only when no root is cached or the root has no children;
		// otherwise the cached tree is used without a request.
		if (mRootForum==null||mRootForum.getChildren() == null || 
				(mRootForum.getChildren()!=null && mRootForum.getChildren().size() == 0)) {
			BBSPostService.getForum(freshHandler, activity);
		} else {
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.INVISIBLE);
			}
			handleForumData();
		}
	}

	private Forum getCurrentForum(List<Forum> rootForum) {
		Forum currentForum = null;
		// Every child is checked, so the last match wins; null is returned when none matches, and
		// handleForumData still calls updateFragment.
		for (int i = 0; i < rootForum.size(); i++) {
			if (rootForum.get(i).getPname().contains(tag)) {
				currentForum = rootForum.get(i);
			}else if(rootForum.get(i).getPname().contains("综合") && "主题".equals(tag)){
				currentForum = rootForum.get(i);
				currentForum.setPname("主题");
			}
		}
		return currentForum;
	}

	public static BBSBaseFragment newInstance(String tag, boolean isChoose) {
		Bundle bundle = new Bundle();
		bundle.putString("tag", tag);
		bundle.putBoolean("isChoose", isChoose);
		// Always returns a BbsForumFragment, with its arguments stored under the keys read in
		// onCreateView.
		BBSBaseFragment bbsOtherFragment = new BbsForumFragment();
		bbsOtherFragment.setArguments(bundle);
		return bbsOtherFragment;
	}
}
