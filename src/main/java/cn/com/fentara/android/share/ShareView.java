/*
 * Bottom popup listing seven share targets in a horizontal row, with the card option first. The
 * listener is given at construction. onCreate builds the row through initView. Tapping a target
 * passes its position and entry to the listener and then dismisses the popup, and the cancel icon
 * dismisses it too. The popup's content comes from the layout named by getImplLayoutId.
 */
package cn.com.fentara.android.share;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.lxj.xpopup.core.BottomPopupView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareView extends BottomPopupView {

    private RecyclerView mShareRecyclerView;

    private ImageView mCancelIv;
    private ShareAdapter adapter;
    private OnShareItemClick shareItemClick;

    /**
     * The listener may be null; taps then only dismiss the popup.
     */
    public ShareView(@NonNull Context context, ShareView.OnShareItemClick clickListener) {
        super(context);
        this.shareItemClick = clickListener;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    /**
     * The order here is both the display order and the position passed to the listener, so index 0
     * is the card entry.
     */
    private List<ShareTypeBean> shareDataList = new ArrayList<ShareTypeBean>() {{

        add(new ShareTypeBean(R.drawable.share_card_animation_2, "制作卡片", ShareTypeBean.ShareType.TYPE_CARD));
        add(new ShareTypeBean(R.drawable.velrelin_share_qqfriends_tag_88, "微信好友", ShareTypeBean.ShareType.TYPE_FRIEND));
        add(new ShareTypeBean(R.drawable.velrelin_share_webchat_tag_88, "朋友圈", ShareTypeBean.ShareType.TYPE_CIRCLE));
        add(new ShareTypeBean(R.drawable.velrelin_share_sina_tag_88, "微博", ShareTypeBean.ShareType.TYPE_WEI_BO));
        add(new ShareTypeBean(R.drawable.velrelin_share_qq_friend_tag_88, "QQ好友", ShareTypeBean.ShareType.TYPE_QQ));
        add(new ShareTypeBean(R.drawable.velrelin_share_qzone_tag_88, "QQ空间", ShareTypeBean.ShareType.TYPE_ZONE));
        add(new ShareTypeBean(R.drawable.velrelin_copy_tag_88, "复制链接", ShareTypeBean.ShareType.TYPE_COPY));
    }};


    private int margin_4;

    private void initView() {
        margin_4 = ScreenUtil.dipToPx(DalbeliaBrowser.context, 4);
        mShareRecyclerView = findViewById(R.id.view_share_recycler);
        mCancelIv = findViewById(R.id.iv_share_cancel);
        // Cancel only dismisses the popup; the listener is not called.
        mCancelIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            dismiss();
        });
        mShareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mShareRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets per item: 20dp above, 20dp after each item but 16dp after the last
                // (index 6 here), 16dp before the first and none between. A single item would get
                // 16dp on both sides.
                int position = parent.getChildLayoutPosition(view);
                outRect.top = margin_4 * 5;
                if (position == state.getItemCount() - 1) {
                    outRect.right = margin_4 * 4;
                } else {
                    outRect.right = margin_4 * 5;
                }
                if (position == 0) {
                    outRect.left = margin_4 * 4;
                } else {
                    outRect.left = 0;
                }
            }
        });

        adapter = new ShareAdapter(shareDataList);
        // The listener's boolean is ignored here: the popup dismisses after every tap, with or
        // without a listener.
        adapter.setShareItemClick((position, data) -> {
            if (shareItemClick != null) {
                shareItemClick.onShareItemClick(position, data);
            }
            dismiss();
        });
        mShareRecyclerView.setAdapter(adapter);
    }

    @Override
    protected int getImplLayoutId() {
        // This layout must contain view_share_recycler and iv_share_cancel, which initView looks
        // up.
        return R.layout.layout_view_share;
    }



    /**
     * Called before dismiss, so the listener runs while the popup is still showing.
     */
    public interface OnShareItemClick {

        /**
         * 点击分享项时回调
         *
         * @param position
         * @param data
         * @return 分享卡片视图中是否随后隐藏
         */
        boolean onShareItemClick(int position, ShareTypeBean data);
    }
}
