/*
 * Bottom popup for writing a comment, with an optional vote choice and an emoji panel that swaps
 * places with the soft keyboard. When the popup is created, onCreate looks up the views, fills the
 * emoji pager, wires the listeners and shows up to four vote options from the data given to the
 * constructor. Tapping a vote option stores its index in mCurrentSelectVoteIndex, which getVoteId
 * later turns into an option id. Pressing send dismisses the popup and passes the typed text and
 * that id to the registered CommentWriteListener. Set the reply nickname before the popup is
 * created, because it is read only while the views are set up.
 */
package cn.com.fentara.android.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.model.PostExpression;
import cn.com.fentara.android.bbs.common.widget.ViewPagerPointIndicator;
import cn.com.fentara.android.bean.VoteResponseBean;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.module.bbs.utils.AutoSmileyParser;
import cn.com.fentara.android.browser.module.information.adapter.CommentExpressionAdapter;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.rongyun.CustomKPSwitchConflictUtil;
import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.dreamtobe.kpswitch.widget.KPSwitchPanelRelativeLayout;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class CommentWriteView extends BottomPopupView {

    //投票选项容器 展示的TextView最多四个
    private final TextView[] voteTvList = new TextView[4];

    //默认选中状态是-1 未选中
    private int mCurrentSelectVoteIndex = -1;
    private TextView mSendCommentTv;
    private EditText mInputCommentEt;
    private KPSwitchPanelRelativeLayout mSwitchPanelLayout;
    private ImageView mSwitchKeyboardIv;
    private ViewPager mExpressionPager;
    private ViewPagerPointIndicator mExpressionIndicatorView;
    private List<PostExpression> mExpressions;
    private CommentExpressionAdapter mExpressionAdapter;
    /**
     * May stay null; the send click then just closes the popup without reporting the comment.
     */
    private CommentWriteListener mCommentListener;
    /**
     * Read once, in initView, to build the input hint; setting it after the popup has been created
     * has no visible effect.
     */
    private String mReplyNickName;

    /**
     * May be null or have no options; the vote row is then hidden and getVoteId returns an empty
     * string.
     */
    private final VoteResponseBean.Data mVoteData;
    private View mVoteLayout;
    private Drawable sendBtnDrawable;
    /**
     * The global layout listener returned by KeyboardUtil.attach in initListener, kept so that
     * onDestroy can detach it from the activity.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mKeyboardLayoutListener;

    /**
     * The context must be an Activity, because initListener and onDestroy cast it to one for the
     * keyboard utilities.
     */
    public CommentWriteView(Context context, VoteResponseBean.Data voteData) {
        super(context);
        mVoteData = voteData;
    }

    /**
     * @param replyNickName 评论对象的用户名
     */
    public void setReplyNickName(String replyNickName) {
        mReplyNickName = replyNickName;
    }

    public void setCommentWriteListener(CommentWriteListener listener) {
        mCommentListener = listener;
    }


    @Override
    protected void onCreate() {
        // initView has to run first, because the other three steps use the views it looks up.
        super.onCreate();
        initView();
        initExpression();
        initListener();
        bindVoteData();
    }

    @Override
    public void dismiss() {
        // The soft keyboard is hidden and input focus dropped before the base class dismisses the
        // popup; the send button relies on this, since it calls dismiss before invoking the
        // listener.
        KeyboardUtils.hideSoftInput(this);
        mInputCommentEt.clearFocus();
        super.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The field is nulled after detaching, so a repeated onDestroy does not detach the same
        // listener twice.
        if (mKeyboardLayoutListener != null) {
            KeyboardUtil.detach((Activity) getContext(), mKeyboardLayoutListener);
            mKeyboardLayoutListener = null;
        }
    }

    @Override
    public BasePopupView show() {
        // The input is null until onCreate has run initView, so this only affects later shows; on
        // the first show, initView requests focus instead.
        if (mInputCommentEt != null) {
            mInputCommentEt.requestFocus();
        }
        return super.show();
    }

    private void initView() {
        mVoteLayout = findViewById(R.id.layout_comment_vote);
        voteTvList[0] = findViewById(R.id.tv_vote_blue);
        voteTvList[1] = findViewById(R.id.tv_vote_orange);
        voteTvList[2] = findViewById(R.id.tv_vote_green);
        voteTvList[3] = findViewById(R.id.tv_vote_red);

        mInputCommentEt = findViewById(R.id.et_comment_input);
        mSendCommentTv = findViewById(R.id.tv_send_comment);
        mSwitchKeyboardIv = findViewById(R.id.iv_switch_keyboard);
        mSwitchPanelLayout = findViewById(R.id.layout_switch_panel);
        mExpressionPager = findViewById(R.id.view_pager_expression);
        mExpressionIndicatorView = findViewById(R.id.view_indicator_expression);
        //提示文案：回复@用户名：
        if (!TextUtils.isEmpty(mReplyNickName)) {
            mInputCommentEt.setHint("回复@" + mReplyNickName + "：");
        }
        mInputCommentEt.requestFocus();
        // Send starts disabled; the text watcher set in initListener enables it once the input
        // holds at least one character.
        mSendCommentTv.setEnabled(false);
    }

    private void bindVoteData() {
        // Null data, null options or an empty option list all hide the whole vote row, and the
        // slots are left untouched.
        if (mVoteData == null || mVoteData.options == null || mVoteData.options.size() == 0) {
            mVoteLayout.setVisibility(GONE);
            return;
        }
        mVoteLayout.setVisibility(VISIBLE);
        int voteNum = mVoteData.options.size();
        // The loop runs over the four slots, not the options: with two options, slots 0 and 1 show
        // text and slots 2 and 3 are gone; with six options, only the first four appear.
        for (int i = 0; i < voteTvList.length; i++) {
            if (i < voteNum) {
                voteTvList[i].setVisibility(VISIBLE);
                voteTvList[i].setText(mVoteData.options.get(i).optionText);
            } else {
                voteTvList[i].setVisibility(GONE);
            }
        }
    }


    private void initExpression() {
        // The adapter is built on this same list, and the click handler below reads the clicked
        // emoji from it by position.
        mExpressions = AutoSmileyParser.getExpressionList(getContext());
        mExpressionAdapter = new CommentExpressionAdapter(getContext(), mExpressions);
        mExpressionPager.setAdapter(mExpressionAdapter);
        mExpressionIndicatorView.setCount(5);
        mExpressionIndicatorView.setCurrentFocus(0);

        mExpressionAdapter.notifyDataSetChanged();
        mExpressionAdapter.setOnExpressionClickListener(new CommentExpressionAdapter.OnExpressionClickListener() {
            @Override
            public void onExpressionClick(int position) {
                PostExpression emotion = mExpressions.get(position);
                // The emoji code is inserted at the cursor, or at the start of the selection when
                // text is selected.
                int selectedStart = mInputCommentEt.getSelectionStart();
                mInputCommentEt.getEditableText().insert(selectedStart, emotion.getExpressionText());

                // The whole text is parsed again so that codes appear as smileys, but setText
                // moves the cursor; the next step puts it back after the inserted code, e.g. a
                // cursor at 3 plus a four-character code gives 7.
                CharSequence info = AutoSmileyParser.replace(FentaraBrowser.context, mInputCommentEt.getText());
                mInputCommentEt.setText(info);
                // 定位光标位置
                mInputCommentEt.setSelection(selectedStart + emotion.getExpressionText().length());
            }

            @Override
            public void onDeleteClick() {
                // 模拟按下删除按钮
                mInputCommentEt.onKeyDown(KeyEvent.KEYCODE_DEL, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
            }
        });

        mExpressionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Moves the indicator's focused dot to the page that was swiped to.
                mExpressionIndicatorView.setCurrentFocus(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    private void initListener() {

        // Each slot's index is copied into a local so that its lambda reports its own slot.
        for (int i = 0; i < voteTvList.length; i++) {
            int voteIndex = i;
            voteTvList[i].setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);

                changeVoteState(voteIndex);
            });
        }

        // The returned listener is kept for onDestroy to detach; the cast needs an Activity
        // context.
        mKeyboardLayoutListener = KeyboardUtil.attach((Activity) getContext(), mSwitchPanelLayout);
        CustomKPSwitchConflictUtil.attach(mSwitchPanelLayout, mSwitchKeyboardIv, null, mInputCommentEt, new CustomKPSwitchConflictUtil.SwitchClickListener() {
            @Override
            public void onClickSwitch(boolean visible) {
                // When the panel is to show, focus is cleared and the keyboard hidden first; when
                // it closes, the panel is hidden before the keyboard comes back. The icon's
                // selected state follows the panel state.
                if (visible) {
                    mInputCommentEt.clearFocus();
                    KeyboardUtil.hideKeyboard(mInputCommentEt);
                    mSwitchPanelLayout.setVisibility(View.VISIBLE);
                } else {
                    mSwitchPanelLayout.setVisibility(View.GONE);
                    mInputCommentEt.requestFocus();
                    KeyboardUtil.showKeyboard(mInputCommentEt);
                }
                mSwitchKeyboardIv.setSelected(visible);
            }

            @Override
            public void onClickMore() {

            }
        });

        mSendCommentTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // 发送评论
            // 评论内容
            final String comment = mInputCommentEt.getText().toString();
            // Empty text shows a toast and keeps the popup open.
            if (TextUtils.isEmpty(comment)) {
                ToastUtils.show("请输入评论");
                return;
            }
            // The popup closes before the listener runs; getVoteId reads only fields, so the
            // selected id is still available afterwards.
            dismiss();
            if (mCommentListener != null) {
                mCommentListener.commentSendClick(comment, getVoteId());
            }
        });

        mInputCommentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is enabled for any non-empty text, including text that is only whitespace.
                mSendCommentTv.setEnabled(s.length() > 0);
            }
        });
    }

    private void changeVoteState(int voteIndex) {
        // Single choice: the tapped slot becomes selected and all others are cleared. Tapping the
        // selected slot again keeps it selected, so a choice cannot be undone here.
        mCurrentSelectVoteIndex = voteIndex;
        for (int i = 0; i < voteTvList.length; i++) {
            voteTvList[i].setSelected(i == voteIndex);
        }
    }

    private String getVoteId() {
        // Returns an empty string when nothing is chosen, there is no vote data, or the index is
        // past the option list; otherwise it returns the chosen option's voteId as text, e.g.
        // index 1 gives options.get(1).voteId.
        if (mCurrentSelectVoteIndex == -1 || mVoteData == null || mVoteData.options == null
                || mCurrentSelectVoteIndex >= mVoteData.options.size()) {
            return "";
        }
        return String.valueOf(mVoteData.options.get(mCurrentSelectVoteIndex).voteId);
    }

    public void clearInputText() {
        // The input is null before the popup is created, so a call at that point does nothing.
        if (mInputCommentEt != null) {
            mInputCommentEt.setText("");
        }
    }

    @Override
    protected int getImplLayoutId() {
        // The popup content layout; it must contain every view id looked up in initView.
        return R.layout.layout_view_comment_write;
    }

    /**
     * voteId is an empty string when no vote option was chosen.
     */
    public interface CommentWriteListener {
        void commentSendClick(String commentText, String voteId);
    }

}
