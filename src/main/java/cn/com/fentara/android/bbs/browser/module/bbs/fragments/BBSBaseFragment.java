/*
 * Serves as the base for forum tab fragments. It reads a tag and two choice flags from its
 * arguments, builds its view once, and picks the child forum whose name contains the tag. The root
 * forum comes from BBSPostService.getForum, which is handed freshHandler. Message what 1 carries
 * the root forum in obj, and what 0 reports a failure. Messages are re-queued every 50 ms until a
 * subclass sets initOver. After that, the matching child becomes mCurrentForum and updateFragment
 * runs.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.fragments;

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
import cn.com.fentara.android.bbs.browser.module.bbs.service.BBSPostService;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.List;

public abstract class BBSBaseFragment extends Fragment {
	/**
	 * Set in onAttach and passed to the forum service, so initData needs the fragment to be
	 * attached first.
	 */
	protected Activity activity ; 
	protected String tag ;
	protected boolean isChoose;
	protected boolean isSerialChoose; 
	protected Forum mCurrentForum;
	protected Forum mRootForum;
	protected CustomException mExceptionView;
	protected SparseArray<Forum> mDatas;
    protected View mProgressBar;
    
	private View mView;
	/**
	 * Until a subclass sets this, freshHandler re-queues messages instead of touching views.
	 */
	protected boolean initOver = false ;
    protected boolean isNightMode = false ;
    
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// With no container, no view is built and the arguments are not read, so tag stays null.
		if(container == null){
			return null;
		}
		
		// The view is built once and reused when the view is recreated. A view can have only one
		// parent, so it is first detached, and removeAllViewsInLayout clears every child of that
		// old parent.
		if(mView==null){
			// Relies on non-null arguments. newInstance supplies all three keys.
			tag = getArguments().getString("tag");
			isChoose = getArguments().getBoolean("isChoose");
			isSerialChoose = getArguments().getBoolean("isSerialChoose");
			
			// initView runs before initData so subclasses can assign mProgressBar and
			// mExceptionView, which the load path uses.
			mView=initView(inflater);
			
			initData();
		}else{
			ViewGroup parent = (ViewGroup) mView.getParent();
			if(parent!=null){
				parent.removeAllViewsInLayout();
			}
		}
		return mView;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	protected abstract View initView(LayoutInflater inflater);

	protected abstract void updateFragment();
	
	private Handler freshHandler = new Handler() {
		@Override
		public void handleMessage(android.os.Message msg) {
			int what = msg.what;
			if (initOver) {
				if (what == 1) {
					mRootForum = (Forum) msg.obj;
					// A null obj is ignored and leaves the progress bar showing.
					if (mRootForum != null) {
						if (mProgressBar != null) {
							mProgressBar.setVisibility(View.INVISIBLE);
						}
						handleForumData();
					}
				} else if (what == 0) {
					ToastUtils.show(getActivity(), "您的应用内部数据可能被误删了！", 1);
					if (mProgressBar != null) {
						mProgressBar.setVisibility(View.INVISIBLE);
					}
					
					if (mExceptionView != null) {
						mExceptionView.setLoadFaileException();
						mExceptionView.setVisibility(View.VISIBLE);
						// Reload retries the whole load through initData.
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
		};
		
		// Re-posts the message until the view has been initialised
		private void postUntilViewInited(Message msg) {
			// The message is copied rather than re-sent because the Looper recycles the original
			// once handleMessage returns.
			Message msgMux = Message.obtain();
			msgMux.obj = msg.obj;
			msgMux.what = msg.what;
			sendMessageDelayed(msgMux, 50);
		}
	};
	private void handleForumData() {
		// This one tag skips the child lookup and updateFragment entirely.
		if (!tag.equals("精选日报")) {
			List<Forum> children = mRootForum.getChildren(); 
			if (children == null) {
				return;
			}
			// mCurrentForum is null when no child matches, and updateFragment still runs.
			mCurrentForum=getCurrentForum(children);
			updateFragment();
		}
		
	}
	protected void initData() {
		// A cached root that has children skips the service call. A null root, or one with null or
		// empty children, triggers a fetch.
		if (mRootForum == null || mRootForum.getChildren() == null || (mRootForum.getChildren() != null && mRootForum.getChildren().size() == 0)) {
			BBSPostService.getForum(freshHandler,activity);
		} else {
			if (mProgressBar != null) {
				mProgressBar.setVisibility(View.INVISIBLE);
			}
			handleForumData();
		}
	}
	private Forum getCurrentForum(List<Forum> list) {
		Forum currentForum = null;
		for (int i = 0; i < list.size(); i++) {
			// The loop never breaks, so the last match wins. For example, tag A with children A1
			// and A2 picks A2.
			if (list.get(i).getPname().contains(tag)) {
				currentForum=list.get(i);
			}else if (list.get(i).getPname().contains("综合")&&"主题".equals(tag)) {
				currentForum=list.get(i);
				// Renames the child in place inside the shared root forum.
				currentForum.setPname("主题");
			}
		}
		return currentForum;
	}

	public static BBSBaseFragment newInstance(String title,boolean isChoose,boolean isSerialChoose){
		Bundle args=new Bundle();
		args.putString("tag", title);
		args.putBoolean("isChoose", isChoose);
		args.putBoolean("isSerialChoose", isSerialChoose);
		// Always builds the concrete BbsForumFragment subclass.
		BBSBaseFragment fragment = new BbsForumFragment();
		fragment.setArguments(args);
		return fragment;
	}
}
