/*
 * Shows a bottom-anchored dialog of moderation choices for one user. The first choice toggles
 * between mute and unmute, based on the forbidden flag given to the constructor. The second is a
 * kick-out action, and cancel simply closes the dialog. Each choice is passed, with the user id,
 * to the Callback set through setCallback, and then the dialog dismisses itself.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;

import com.aliyun.demo.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class UserManageDialog extends TCBaseDialog implements View.OnClickListener {

    private final Context mContext;
    private final List<Manger> mDatas = new ArrayList<>();

    private int mUserId;
    private String mNick;
    private Callback mCallback;
    private TextView mTvForbiddenComment;
    private TextView mTvKickOut;
    private boolean mForbidden;

    public UserManageDialog(Context context, int userId, String nick, boolean isForbidden) {
        super(context);
        mContext = context;
        Window window = getWindow();
        // With no window, the constructor stops here: the fields keep their defaults, and no
        // layout or click listener is set.
        if (window == null) {
            return;
        }
        mForbidden = isForbidden;
        mUserId = userId;
        mNick = nick;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        window.setWindowAnimations(R.style.dialog_bottom_style);
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(cn.com.dalbelia.android.browser.R.layout.dialog_live_user_manage);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        findViewById(com.pc.utils.R.id.tv_cancel).setOnClickListener(this);
        mTvForbiddenComment = findViewById(cn.com.dalbelia.android.browser.R.id.tv_forbidden_comment);
        mTvKickOut = findViewById(cn.com.dalbelia.android.browser.R.id.tv_kick_out);
        // The label offers the opposite of the current state, so a user who is already forbidden
        // sees the cancel-forbidden text.
        if (mForbidden) {
            mTvForbiddenComment.setText(Manger.CANCEL_FORBIDDEN.getContent());
        } else {
            mTvForbiddenComment.setText(Manger.FORBIDDEN.getContent());
        }
        mTvKickOut.setOnClickListener(this);
        mTvForbiddenComment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Cancel closes the dialog even when no callback has been set.
        if (id == com.pc.utils.R.id.tv_cancel) {
            dismiss();
            return;
        }

        // With no callback, the two action clicks do nothing and the dialog stays open.
        if (mCallback == null) {
            return;
        }
        if (id == cn.com.dalbelia.android.browser.R.id.tv_forbidden_comment) {
            // This passes the requested new state, so a dialog built with isForbidden true calls
            // onClickForbidden(userId, false).
            mCallback.onClickForbidden(mUserId, !mForbidden);
        } else if (id == cn.com.dalbelia.android.browser.R.id.tv_kick_out) {
            mCallback.onClickKickOut(mUserId);
        }

        dismiss();
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClickForbidden(int userId, boolean forbidden);

        void onClickKickOut(int userId);
    }

    /**
     * These are display labels for moderation actions. This dialog uses only the FORBIDDEN and
     * CANCEL_FORBIDDEN texts.
     */
    public enum Manger {
        FORBIDDEN("禁言"),
        CANCEL_FORBIDDEN("解除禁言"),
        KICK_OUT("踢出房间"),
        ADD_MANAGER("设为管理员"),
        REMOVE_MANAGER("取消管理员资格");

        Manger(String content) {
            mContent = content;
        }

        private final String mContent;

        public String getContent() {
            return mContent;
        }
    }

}
