/*
 * Card screen layered in a FrameLayout: a blurred backdrop, the card image with a loading bar
 * until an image is shown, and a horizontal row of four share targets. A caller supplies the image
 * either as a base64 JPEG string through bindData or as a ready bitmap through bindBitmap, and
 * supplies the backdrop through bindBlurData. The cancel icon hides the view. Tapping a target
 * asks the ShareView.OnShareItemClick listener whether to hide, and the view hides anyway when no
 * listener is set.
 */
package cn.com.fentara.android.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.DalbeliaBrowser;
import cn.com.fentara.android.browser.utils.ScreenUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class ShareCardView extends FrameLayout {

    private RecyclerView mShareRecyclerView;

    private ImageView mCancelIv;
    private ShareAdapter adapter;
    private ShareView.OnShareItemClick shareItemClick;
    private ImageView mCardIv;
    private ProgressBar mLoadingBar;
    private ImageView mBlurIv;

    public ShareCardView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ShareCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Built by a field initializer, which runs right after super() and before each constructor
     * calls initView, so the list is already filled when the adapter copies it.
     */
    private final List<ShareTypeBean> shareDataList = new ArrayList<ShareTypeBean>() {{

        add(new ShareTypeBean(R.drawable.velrelin_share_qqfriends_tag_88, "微信好友", ShareTypeBean.ShareType.TYPE_FRIEND));
        add(new ShareTypeBean(R.drawable.velrelin_share_webchat_tag_88, "朋友圈", ShareTypeBean.ShareType.TYPE_CIRCLE));
        add(new ShareTypeBean(R.drawable.velrelin_share_sina_tag_88, "微博", ShareTypeBean.ShareType.TYPE_WEI_BO));
        add(new ShareTypeBean(R.drawable.velrelin_share_qq_friend_tag_88, "QQ好友", ShareTypeBean.ShareType.TYPE_QQ));
    }};

    public void setShareItemClick(final ShareView.OnShareItemClick clickListener) {
        this.shareItemClick = clickListener;
    }

    private int margin_4;

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_share_card, this);

        // Base spacing unit of 4dp converted to pixels; the item offsets below are multiples of
        // it.
        margin_4 = ScreenUtil.dipToPx(DalbeliaBrowser.context, 4);
        mBlurIv = findViewById(R.id.iv_blur);
        mShareRecyclerView = findViewById(R.id.view_card_share_recycler);
        mCancelIv = findViewById(R.id.iv_card_share_cancel);
        mCardIv = findViewById(R.id.iv_card);
        mLoadingBar = findViewById(R.id.view_loading_bar);
        // Cancel only sets the view to GONE; it stays attached and can be shown again with
        // setVisibility.
        mCancelIv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            setVisibility(GONE);
        });
        mShareRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));

        mShareRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Offsets per item: 20dp above, 20dp after each item but 16dp after the last, 16dp
                // before the first and none between. With margin_4 at 8px (2x density), the first
                // item gets left 32px and right 40px, and the last item gets right 32px.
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
        adapter.setShareItemClick((position, data) -> {
            // Defaults to true, so the card hides when no listener is set. A listener can return
            // false to keep the card showing.
            boolean isDismiss = true;
            if (shareItemClick != null) {
                isDismiss = shareItemClick.onShareItemClick(position, data);
            }
            setVisibility(isDismiss ? GONE : VISIBLE);
        });
        mShareRecyclerView.setAdapter(adapter);
    }

    /**
     * Returns the decoded bitmap, or null for empty input or for any exception during decoding; in
     * those cases the loading bar stays visible. Only the JPEG data-URL prefix is stripped before
     * decoding.
     */
    public Bitmap bindData(String imgBase64) {
        try {
            if (TextUtils.isEmpty(imgBase64)) {
                return null;
            }
            if (imgBase64.contains("data:image/jpeg;base64,")) {
                imgBase64 = imgBase64.replaceAll("data:image/jpeg;base64,", "");
            }
            // BitmapFactory returns null for bytes it can't decode. That null is still set on the
            // image, the loading bar is hidden, and null is returned.
            Bitmap bitmap = base64ToBitmap(imgBase64);
            mCardIv.setImageBitmap(bitmap);
            mLoadingBar.setVisibility(GONE);
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The same display step as bindData, for a bitmap the caller already has.
     */
    public void bindBitmap(Bitmap bitmap) {
        mCardIv.setImageBitmap(bitmap);
        mLoadingBar.setVisibility(GONE);
    }

    private Bitmap base64ToBitmap(String imgBase64) {
        byte[] bitmapBytes = Base64.decode(imgBase64, Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);
    }

    public void bindBlurData(BitmapDrawable bitmapDrawable) {
        mBlurIv.setImageDrawable(bitmapDrawable);
    }
}
