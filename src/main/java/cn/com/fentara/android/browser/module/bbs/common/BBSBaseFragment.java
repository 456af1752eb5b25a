/*
 * A base fragment that loads the forum tree once, picks the child forum whose pname equals the
 * "tag" argument, and hands it to subclasses through updateFragment(). onCreateView builds the
 * view through the subclass's initView and then calls initData, which reuses a cached mRootForum
 * or asks BBSPostService to fetch one and report back through freshHandler. The handler only acts
 * once initOver is true, so results that arrive before the subclass finishes its setup are held
 * back rather than lost. A failed load shows an exception view whose reload button runs initData
 * again.
 */
package cn.com.fentara.android.browser.module.bbs.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.bbs.BbsForumsFragment;
import cn.com.fentara.android.browser.module.bbs.utils.BBSPostService;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.common.android.utils.Logs;

import java.util.ArrayList;
import java.util.List;

/**
 * 论坛板块片段的基类
 */
public abstract class BBSBaseFragment extends BaseFragment {

    protected Activity activity;
    protected String tag;

    // 顶级板块信息
    protected Forum mRootForum;
    // 从顶级板块中获取当前板块的信息
    protected Forum mCurrentForum;

    protected SparseArray<Forum> mDatas;
    protected View mProgressBar;
    protected CustomException mExceptionView;

    protected ArrayList<String> mFriendsSectionNames;// 粘性排列名字item
    protected ArrayList<Integer> mFriendsSectionPosition;// 粘性排列item位置
    protected ArrayList<String> mRightIndexs;// 右边字母栏
    protected ArrayList<Integer> mRightIndexsCount;// 右边字母栏位置

    protected boolean initOver = false;
    protected boolean isNightMode = false;
    private static final String TAG = BBSBaseFragment.class.getSimpleName();

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // The view is built only once per fragment instance. On later calls the cached view is
        // detached from its old parent so it can be returned and attached again without rebuilding
        // or reloading data.
        if (mView == null) {
            tag = getArguments().getString("tag");
            mView = initView(inflater);
            initData();
        } else {
            ViewGroup viewGroup = (ViewGroup) mView.getParent();
            if (viewGroup != null) {
                viewGroup.removeAllViewsInLayout();
            }
        }
        return mView;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Message what 1 carries the loaded root Forum in obj, and what 0 reports a failed load. Any
     * other value does nothing once initOver is true.
     */
    private Handler freshHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            Logs.d(BBSBaseFragment.TAG, "freshHandler what = " + what);
            // This class reads initOver but never sets it. Until something sets it to true, every
            // message is reposted every 50 ms, so subclasses must set it after their views are
            // ready.
            if (initOver) {
                if (what == 1) {
                    mRootForum = (Forum) msg.obj;
                    Logs.d(BBSBaseFragment.TAG, "finish initData()");
                    if (mRootForum != null) {
                        if (mProgressBar != null) {
                            mProgressBar.setVisibility(View.INVISIBLE);
                        }
                        handleForumData();
                    }
                } else if (what == 0) {
                    ToastUtils.show(getActivity(), "您的应用内部数据可能被误删了！", Toast.LENGTH_LONG);
                    if (mProgressBar != null) {
                        mProgressBar.setVisibility(View.INVISIBLE);
                    }
                    if (mExceptionView != null) {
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

        // 视图尚未初始化完成时，延迟重发同一消息
        private void postUntilViewInited(Message msg) {
            // A fresh copy is sent because the handler may recycle the incoming message after
            // handleMessage returns.
            Message message = Message.obtain();
            message.obj = msg.obj;
            message.what = msg.what;
            this.sendMessageDelayed(message, 50);
        }
    };

    /**
     * Needs mRootForum to be non-null. Nothing happens when the root has no children or no child
     * matches the tag, so updateFragment is not called in those cases.
     */
    private void handleForumData() {
        List<Forum> rootForum = mRootForum.getChildren();
        if (rootForum != null) {
            mCurrentForum = getCurrentForum(rootForum);
            if (mCurrentForum != null) {
                mCurrentForum.getChildren();
                updateFragment();
            }
        }
    }

    protected void initData() {
        Logs.d(TAG, "initData()");
        // A fetch is started when there is no root, or when its child list is null or empty.
        // Otherwise the loaded tree is reused without a network call.
        if (mRootForum == null || (mRootForum.getChildren() != null && mRootForum.getChildren().size() == 0) || mRootForum.getChildren() == null) {
            BBSPostService.getForum(freshHandler, activity);
        } else {
            Logs.d(TAG, "static mRootForum not null!");
            if (mProgressBar != null) {
                mProgressBar.setVisibility(View.INVISIBLE);
            }
            handleForumData();
        }
    }

    protected abstract View initView(LayoutInflater inflater);

    protected abstract void updateFragment();

    /**
     * The whole list is scanned, so when several children share the tag the last match is
     * returned. The result is null when none match.
     */
    private Forum getCurrentForum(List<Forum> rootForum) {
        Forum currentForum = null;
        for (int i = 0; i < rootForum.size(); i++) {
            if (rootForum.get(i).getPname().equals(tag)) {
                currentForum = rootForum.get(i);
            }
        }
        return currentForum;
    }

    /**
     * The returned object is always a BbsForumsFragment, with the tag stored in its arguments for
     * onCreateView to read.
     */
    public static BBSBaseFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        BBSBaseFragment bbsOtherFragment = new BbsForumsFragment();
        bbsOtherFragment.setArguments(bundle);
        return bbsOtherFragment;
    }
}
