/*
 * Shows a bottom sheet with one user's profile: nickname, avatar, follow, fan and like counts, a
 * follow button and a manage entry. The constructor inflates the layout and looks up the views.
 * updateData then fills them and stores the user id and follow state. A click on follow or manage
 * is reported with that id to a Callback, after which the dialog closes. Touching outside the
 * dialog also closes it.
 */
package cn.com.fendevio.tcloud.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.ScreenUtil;
import cn.com.fentara.android.common.widget.dialog.TCBaseDialog;
import cn.com.fendevio.tcloud.audience.TCLiveHelper;
import cn.com.fendevio.tcloud.common.utils.TCUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class UserProfileDialog extends TCBaseDialog implements View.OnClickListener {

    private final Context mContext;

    private TextView mTvFollowCount;
    private TextView mTvFans;
    private TextView mTvLike;
    private TextView mTvNick;
    private LinearLayout mLlManage;
    private TextView mTvFollow;

    private String mUserId;
    private Callback mCallback;
    private boolean mIsFollow;

    public UserProfileDialog(Context context) {
        super(context, R.style.dialog_transparent_style);
        mContext = context;
        Window window = getWindow();
        // Without a window, the constructor returns before the layout is inflated or any view is
        // looked up.
        if (window == null) {
            return;
        }
        window.setGravity(Gravity.BOTTOM);
        setContentView(R.layout.dialog_live_user_profile);
        window.setWindowAnimations(com.aliyun.demo.R.style.dialog_bottom_style);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        // ll_manage gets its click listener here and is also kept in mLlManage below so its
        // visibility can be changed.
        findViewById(R.id.ll_manage).setOnClickListener(this);
        mTvFollowCount = findViewById(R.id.tv_follow_count);
        mTvFans = findViewById(R.id.tv_fans);
        mTvLike = findViewById(R.id.tv_like);
        mTvNick = findViewById(R.id.tv_nick);
        mLlManage = findViewById(R.id.ll_manage);
        mTvFollow = findViewById(R.id.tv_follow);
        findViewById(R.id.ll_follow).setOnClickListener(this);
    }

    public void updateData(String userId, String nick, String avatarUrl, int followCount, int fansCount, int likeCount,
                           boolean isManager, boolean isFollow) {
        // The id and follow state are kept for onClick, which sends them back, so this method has
        // to run before the user can tap the dialog.
        mUserId = userId;
        mIsFollow = isFollow;
        mTvNick.setText(nick);
        ImageView avatar = findViewById(R.id.iv_avatar);
        // Each raw count is turned into display text by TCLiveHelper.getShowCount before it is
        // shown.
        mTvFollowCount.setText(TCLiveHelper.getShowCount(followCount));
        mTvFans.setText(TCLiveHelper.getShowCount(fansCount));
        mTvLike.setText(TCLiveHelper.getShowCount(likeCount));
        // user_header is passed as the default drawable for the avatar image.
        TCUtils.showPicWithUrl(mContext, avatar, avatarUrl, com.aliyun.demo.R.drawable.user_header);

        if (isManager) {
            //是管理员才显示管理功能
            mLlManage.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE, unlike GONE, keeps the manage area's space, so the layout stays the same
            // whether or not the user is a manager.
            mLlManage.setVisibility(View.INVISIBLE);
        }
        //已关注则置灰并去掉加号图标
        if (isFollow) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(Color.parseColor("#CCCCCC"));
            mTvFollow.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // The followed state removes the left icon and uses 0 sp padding, while the other
            // branch puts back the add icon with 10 sp padding.
            mTvFollow.setCompoundDrawablePadding(ScreenUtil.spToPx(mContext, 0.0F));
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(Color.parseColor("#FF9900"));
            mTvFollow.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_live_add_follow, 0, 0, 0);
            mTvFollow.setCompoundDrawablePadding(ScreenUtil.spToPx(mContext, 10.0F));
        }

    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        int id = v.getId();
        // Without a callback, taps do nothing and the dialog stays open.
        if (mCallback == null) {
            return;
        }
        if (id == R.id.ll_follow) {
            // This sends the wanted new state, so mIsFollow true gives onClickFollow(userId,
            // false). mIsFollow is not changed here; only the next updateData sets it.
            mCallback.onClickFollow(mUserId, !mIsFollow);
        } else if (id == R.id.ll_manage) {
            mCallback.onClickManage(mUserId);
        }
        // Every click that reaches a callback ends with the dialog closing.
        dismiss();
    }


    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {
        void onClickFollow(String userId, boolean follow);

        void onClickManage(String userId);
    }
}
