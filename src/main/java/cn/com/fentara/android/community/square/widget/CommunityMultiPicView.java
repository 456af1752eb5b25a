/*
 * Fills the content area of a multi-picture feed card: user header, title, body, up to three
 * thumbnails with a "+N" overlay, a highlight tag, and the CommunityMultiPicFootView footer.
 * initView inflates the layout and caches the child views. bindData pushes fields from the bean's
 * inner response into each child. The other setters forward configuration to the footer and the
 * user view, and the footer's flags must be set before bindData because it reads them while
 * binding.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.square.bean.CommunitySquareMultiPicBean;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.UiUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 多图（内容区）
 */
public class CommunityMultiPicView extends ConstraintLayout {
    private CommunityUserView mUserInfoView;
    private TextView mTitleTv;
    private TextView mContentTv;
    /**
     * The three thumbnail slots in display order; bindData indexes them by position.
     */
    private final List<ImageView> mPicListView = new ArrayList<>();
    private TextView mMoreCoverTv;
    private CommunityMultiPicFootView mFootView;
    private View mSuperiorTagTv;

    public CommunityMultiPicView(Context context) {
        this(context, null);
    }

    public CommunityMultiPicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityMultiPicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityMultiPicView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_multi_pic, this, true);

        mUserInfoView = findViewById(R.id.user_view);
        mTitleTv = findViewById(R.id.title_tv);
        mContentTv = findViewById(R.id.content_tv);
        mSuperiorTagTv = findViewById(R.id.superiorTagTv);
        // Cleared before adding so the list always holds exactly the three slots.
        mPicListView.clear();
        mPicListView.add((ImageView) findViewById(R.id.pic1_iv));
        mPicListView.add((ImageView) findViewById(R.id.pic2_iv));
        mPicListView.add((ImageView) findViewById(R.id.pic3_iv));
        mMoreCoverTv = findViewById(R.id.more_cover_tv);
        mFootView = findViewById(R.id.foot_view);
    }

    /**
     * The footer reads these flags during its own bindData, so this must be called before bindData
     * here.
     */
    public void bindShowAuditStatus(boolean showAuditStatus, boolean showViewPageNum) {
        mFootView.bindShowAuditStatus(showAuditStatus, showViewPageNum);
    }


    public void bindShowBottomComponent(boolean showBottomComponent) {
        mFootView.bindShowBottomComponent(showBottomComponent);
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

    public void bindData(CommunitySquareMultiPicBean data) {
        SquareRecommendResponse itemData;
        // A null bean or null inner response returns early, leaving whatever the views showed
        // before.
        if (data == null || (itemData = data.data) == null) {
            return;
        }

        List<SquareRecommendResponse.Image> images = itemData.images;
        if (images == null || images.isEmpty()) {
            // With no images, every slot, the overlay and the tag are GONE, so the picture row
            // takes no space.
            for (ImageView pic : mPicListView) {
                pic.setVisibility(GONE);
            }
            mMoreCoverTv.setVisibility(GONE);
            mSuperiorTagTv.setVisibility(GONE);
        } else {
            int picCount = images.size();
            int picIndex = 0;
            // Slots beyond the image count become INVISIBLE rather than GONE, so they keep their
            // width. With 2 images, slots 0 and 1 load pictures and slot 2 holds empty space.
            for (int i = 0; i < mPicListView.size(); i++) {
                ImageView pic = mPicListView.get(i);
                if (i < picCount) {
                    pic.setVisibility(VISIBLE);
                    picIndex++;
                    CommunityContentUtils.loadPostImage(pic, itemData.images.get(i).url);
                } else {
                    pic.setVisibility(INVISIBLE);
                }
            }

            // picIndex equals the smaller of the image count and 3. The outer edges of the visible
            // row get 4 rounded corners, and a middle image gets none.
            if (picIndex == 1) {
                UiUtils.allCorner(mPicListView.get(0), 4);
            } else if (picIndex == 2) {
                UiUtils.leftCorner(mPicListView.get(0), 4);
                UiUtils.rightCorner(mPicListView.get(1), 4);
            } else if (picIndex == 3) {
                UiUtils.leftCorner(mPicListView.get(0), 4);
                UiUtils.allCorner(mPicListView.get(1), 0);
                UiUtils.rightCorner(mPicListView.get(2), 4);
            }

            // Only the first three images are shown. With 5 images, the overlay reads "+2".
            if (picCount > 3) {
                mMoreCoverTv.setVisibility(VISIBLE);
                mMoreCoverTv.setText("+" + (picCount - 3));
            } else {
                mMoreCoverTv.setVisibility(GONE);
            }

            // The highlight tag is decided only when images exist; the no-image branch always
            // hides it.
            boolean show = itemData.isSuperior() && CommunityContentUtils.showPicSuperiorTag(itemData.title, itemData.content);
            mSuperiorTagTv.setVisibility(show ? VISIBLE : GONE);
        }

        CommunityContentUtils.setTitle(mTitleTv, itemData.title, itemData.isSuperior());
        CommunityContentUtils.setContent(mContentTv, itemData.title, itemData.content, itemData.isSuperior());

        mUserInfoView.setData(itemData);

        // Clubs are added before themes, so linked clubs appear first in the footer's horizontal
        // list.
        List<Object> itemList = new ArrayList<>();
        if (itemData.clubs != null && !itemData.clubs.isEmpty()) {
            itemList.addAll(itemData.clubs);
        }
        if (itemData.themes != null && !itemData.themes.isEmpty()) {
            itemList.addAll(itemData.themes);
        }
        mFootView.bindData(itemList, itemData.likeNum, itemData.commentNum, itemData.forwardNum, itemData);
    }
}
