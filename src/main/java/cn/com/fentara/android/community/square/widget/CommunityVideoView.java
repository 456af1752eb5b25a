/*
 * A card view for a video post. The constructors inflate the layout and cache its child views.
 * bindData then fills the card from the bean's data: it sizes and loads the cover, and sets the
 * duration, title, body text, author block and footer. The footer gets club and theme labels plus
 * like, comment and forward counts. The display flags and callback setters pass straight through
 * to the cached footer and user views, so they can only work once a constructor has run initView.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.gilde.GlideUtils;
import cn.com.fentara.android.community.square.bean.CommunitySquareVideoBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.StringUtils;
import cn.com.fentara.android.community.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class CommunityVideoView extends ConstraintLayout {
    public CommunityVideoView(Context context) {
        this(context, null);
    }

    public CommunityVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    //用户信息部分
    private CommunityUserView mUserInfoView;
    //文章图片
    private ImageView mCoverIv;
    //标题
    private TextView mTitleTv;
    //正文
    private TextView mContentTv;
    //底部tag、点赞，评论，转发
    private CommunityMultiPicFootView mFootView;
    //视频播放时间
    private TextView mVideoTimeTv;
    //精华标签
    private View mSuperiorTagTv;

    /**
     * Inflating with attachToRoot true makes the layout's views direct children of this card. That
     * is why findViewById on this works right after. Every other method reads the fields cached
     * here.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_video, this, true);

        mUserInfoView = findViewById(R.id.user_view);
        mCoverIv = findViewById(R.id.cover_iv);
        mTitleTv = findViewById(R.id.title_tv);
        mContentTv = findViewById(R.id.content_tv);
        mFootView = findViewById(R.id.foot_view);
        mVideoTimeTv = findViewById(R.id.video_time_tv);
        mSuperiorTagTv = findViewById(R.id.superiorTagTv);
    }

    public void bindShowBottomComponent(boolean showBottomComponent) {
        // The flag goes to the footer, which decides what its bottom row shows.
        mFootView.bindShowBottomComponent(showBottomComponent);
    }

    public void bindShowAuditStatus(boolean showAuditStatus, boolean isAuditFail) {
        mFootView.bindShowAuditStatus(showAuditStatus, isAuditFail);
    }

    public void setBottomComponentCallbacks(CommunityMultiPicFootView.Callbacks callbacks) {
        if (mFootView != null) {
            mFootView.setCallbacks(callbacks);
        }
    }

    public void setUserComponentCallbacks(CommunityUserView.CommunityUserViewCallbacks callbacks) {
        if (mUserInfoView != null) {
            mUserInfoView.setCallbacks(callbacks);
        }
    }

    public void bindData(CommunitySquareVideoBean bean) {
        // A null bean or empty data leaves the card showing whatever it was last bound with.
        if (bean == null || bean.data == null) {
            return;
        }
        final SquareRecommendResponse res = bean.data;
        float picRatio;
        // A zero width or height falls back to a 3:4 ratio (0.75), which also avoids dividing by
        // zero. For example, 0x1080 gives 0.75 and takes the portrait size below.
        if (res.coverHeight == 0 || res.coverWidth == 0) {
            picRatio = 3.0f / 4;
        } else {
            picRatio = (float) res.coverWidth / res.coverHeight;
        }

        ViewGroup.LayoutParams layoutParams = mCoverIv.getLayoutParams();
        // The cover gets only two box sizes, whatever the real ratio. Above 1 it is landscape:
        // 217dp wide at 16:9, about 122dp high. Otherwise it is portrait: 150x200dp at 3:4. For
        // example, 1920x1080 gives 1.78 and is landscape, while a square 1080x1080 gives exactly 1
        // and is portrait.
        if (picRatio > 1) {
            layoutParams.width = Res.dp2px(217f);
            layoutParams.height = Res.dp2px(217f * 9 / 16);
        } else {
            layoutParams.width = Res.dp2px(150f);
            layoutParams.height = Res.dp2px(150f * 4 / 3);
        }
        // Setting the params back applies the changed width and height to the view.
        mCoverIv.setLayoutParams(layoutParams);
        UiUtils.allCorner(mCoverIv, 4);
        GlideUtils.loadImage(res.cover, mCoverIv);
        // The superior tag shows only when the post is flagged superior and the helper also allows
        // it for this title and content.
        mSuperiorTagTv.setVisibility(res.isSuperior() && CommunityContentUtils.showPicSuperiorTag(res.title, res.content) ? View.VISIBLE : View.GONE);


        mVideoTimeTv.setText(StringUtils.getTimeFormat(res.duration));
        CommunityContentUtils.setTitle(mTitleTv, res.title, res.isSuperior());
        CommunityContentUtils.setContent(mContentTv, res.title, res.content, res.isSuperior());

        mUserInfoView.setData(res);

        // Clubs come first, then themes, in one Object list because the two types are mixed. Null
        // or empty lists add nothing, so the footer can receive an empty list.
        List<Object> labels = new ArrayList<>();
        if (res.clubs != null && !res.clubs.isEmpty()) {
            labels.addAll(res.clubs);
        }
        if (res.themes != null && !res.themes.isEmpty()) {
            labels.addAll(res.themes);
        }
        mFootView.bindData(labels, res.likeNum, res.commentNum, res.forwardNum, res);
    }
}
