/*
 * Shows two independent toast-like banners in a live-chat view, one for user-entry messages and
 * one for praise messages. Each banner keeps a FIFO list and a busy flag. An add call either
 * queues the message or, when idle, posts it to a Handler that shows it with a bottom-in animation
 * and schedules a hide message 1300 ms later. The hide step shows the next queued item or, with
 * the list empty, clears the flag and hides the view. All list and flag access happens through
 * these calls and the Handler's thread, and destroy drops pending messages.
 */
package cn.com.fendevio.tcloud.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fendevio.tcloud.common.msg.TCChatEntity;
import cn.com.fendevio.tcloud.common.msg.TCChatMsgListAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class KOCEnterAnimHelper {

    /**
     * Message.what codes understood by EnterHandler; each show code is paired with its hide code.
     */
    private static final int TYPE_ENTER = 0;
    private static final int TYPE_ENTER_HIDE = 1;
    private static final int TYPE_PRAISE = 2;
    private static final int TYPE_PRAISE_HIDE = 3;

    /**
     * Milliseconds each banner stays up before its hide message runs.
     */
    private static final int TYPE_ENTER_DELAY = 1300;

    private Handler mHandler;
    private TextView mTvTip;
    private TextView mTvPraise;
    private Context mContext;
    private Animation mEnterAnim;
    private Animation mPraiseAnim;
    private List<TCChatEntity> mEnterList = new ArrayList<>();
    private List<TCChatEntity> mPraiseList = new ArrayList<>();

    private boolean mIsShowEnterAnim = false;
    private boolean mIsShowPraiseAnim = false;

    private TCChatMsgListAdapter mAdapter;

    public KOCEnterAnimHelper(Context context,
                              TextView tvTip,
                              TextView tvPraise,
                              TCChatMsgListAdapter adapter) {
        mContext = context;
        mHandler = new EnterHandler(this);
        mTvTip = tvTip;
        mTvPraise = tvPraise;
        mEnterAnim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in);
        mPraiseAnim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_in);
        mAdapter = adapter;
    }


    /**
     * The flag is set here, not in showEnterMsg, so a second add before the handler runs only
     * queues. For A, B and C added together, A shows first, then B after 1300 ms, then C after
     * 2600 ms.
     */
    public void addEnterMsg(TCChatEntity msg) {
        mEnterList.add(msg);
        if (!mIsShowEnterAnim) {
            mIsShowEnterAnim = true;
            TCChatEntity tmp = mEnterList.remove(0);
            Message message = Message.obtain(mHandler, TYPE_ENTER, tmp);
            mHandler.sendMessage(message);
        }
    }

    private void showEnterMsg(TCChatEntity msg) {
        mIsShowEnterAnim = true;
        SpannableString span = new SpannableString(msg.getSenderName() + msg.getContent());
        // Colors only the sender-name prefix. With EXCLUSIVE_INCLUSIVE, text inserted right after
        // the name would take on the color too.
        span.setSpan(new ForegroundColorSpan(Res.getColor(R.color.danmuColor)), 0, msg.getSenderName().length(),Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvTip.setTextColor(Res.getColor(R.color.colorTextWhite));
        mTvTip.setText(span);
        mTvTip.setVisibility(View.VISIBLE);
        mTvTip.startAnimation(mEnterAnim);
        scrollBottom();

        // The hide message carries no entity; handleMessage then casts a null obj, which the hide
        // cases never read.
        Message message = Message.obtain(mHandler, TYPE_ENTER_HIDE);
        mHandler.sendMessageDelayed(message, TYPE_ENTER_DELAY);
    }

    /**
     * Runs for each hide message, so the banner view stays visible while the queue drains and is
     * set to GONE only once the list is empty.
     */
    private void hideEnterMsg() {
        //如果list中还有，则继续展示 如果没有，就继续隐藏
        if (!mEnterList.isEmpty()) {
            TCChatEntity tmp = mEnterList.remove(0);
            Message message = Message.obtain(mHandler, TYPE_ENTER, tmp);
            mHandler.sendMessage(message);
        } else {
            mIsShowEnterAnim = false;
            mTvTip.setVisibility(View.GONE);
        }
    }

    /**
     * Same pipeline as addEnterMsg, but with its own list, flag and TextView, so praise banners
     * never wait on entry banners.
     */
    public void addPraiseMsg(TCChatEntity msg) {
        mPraiseList.add(msg);
        if (!mIsShowPraiseAnim) {
            mIsShowPraiseAnim = true;
            TCChatEntity tmp = mPraiseList.remove(0);
            Message message = Message.obtain(mHandler, TYPE_PRAISE, tmp);
            mHandler.sendMessage(message);
        }

    }

    private void showPraiseMsg(TCChatEntity msg) {
        mIsShowPraiseAnim = true;
        SpannableString span = new SpannableString(msg.getSenderName() + msg.getContent());
        span.setSpan(new ForegroundColorSpan(Res.getColor(R.color.danmuColor)), 0, msg.getSenderName().length(),
                Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvPraise.setTextColor(Res.getColor(R.color.colorTextWhite));
        mTvPraise.setText(span);
        mTvPraise.setVisibility(View.VISIBLE);
        mTvPraise.startAnimation(mPraiseAnim);
        scrollBottom();

        Message message = Message.obtain(mHandler, TYPE_PRAISE_HIDE);
        mHandler.sendMessageDelayed(message, TYPE_ENTER_DELAY);
    }

    private void hidePraiseMsg() {
        //如果list中还有，则继续展示 如果没有，就继续隐藏
        if (!mPraiseList.isEmpty()) {
            TCChatEntity tmp = mPraiseList.remove(0);
            Message message = Message.obtain(mHandler, TYPE_PRAISE, tmp);
            mHandler.sendMessage(message);
        } else {
            mIsShowPraiseAnim = false;
            mTvPraise.setVisibility(View.GONE);
        }
    }

    /**
     * Passing null removes every pending show and hide message of both kinds from this Handler.
     */
    public void destroy() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static class with a weak reference so pending delayed messages do not keep the helper alive.
     * The no-argument Handler constructor binds to the creating thread's Looper, so the helper
     * must be built on a thread that has one.
     */
    private static class EnterHandler extends Handler {
        /**
         * Use WeakReference to avoid Memory Leak
         * <p>
         * 使用static内部类 + 弱引用 避免内存泄露
         */
        private WeakReference<KOCEnterAnimHelper> helperWeakReference;

        public EnterHandler(KOCEnterAnimHelper helper) {
            helperWeakReference = new WeakReference<KOCEnterAnimHelper>(helper);
        }

        @Override
        public void handleMessage(Message msg) {
            KOCEnterAnimHelper helper = helperWeakReference.get();
            // Messages that arrive after the helper has been collected are silently dropped.
            if (helper == null)
                return;
            int what = msg.what;
            TCChatEntity entity = (TCChatEntity) msg.obj;
            switch (what) {
                case TYPE_ENTER:
                    helper.showEnterMsg(entity);
                    break;
                case TYPE_ENTER_HIDE:
                    helper.hideEnterMsg();
                    break;
                case TYPE_PRAISE:
                    helper.showPraiseMsg(entity);
                    break;
                case TYPE_PRAISE_HIDE:
                    helper.hidePraiseMsg();
                    break;
            }
        }
    }

    /**
     * Called from each show step so the chat list stays scrolled to its newest row while a banner
     * appears.
     */
    private void scrollBottom() {
        mAdapter.scrollToBottom();
    }

}
