/*
 * Inflates an interaction panel for a video page: a car-series card (picture, name, action label)
 * and "all videos", collect, comment and praise buttons. init runs from every constructor, so the
 * child views exist before any setter is called. Each setter writes straight into those children
 * and keeps no state of its own. Click handling is supplied entirely by the caller through the
 * set…Click methods and bindCarData.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class VideoInteractView extends FrameLayout {
    private View mCarSerialLayout;
    private TextView mCarNameTV;
    private TextView mAskPriceTv;
    private ImageView mCarPicIV;
    private InteractIconButton mVideoAllIconBtn;
    private InteractIconButton mCollectIconBtn;
    private InteractIconButton mCommentIconBtn;
    private InteractPraiseButton mPraiseIconBtn;

    public VideoInteractView(Context context) {
        super(context);
        init(context);
    }

    public VideoInteractView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public VideoInteractView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this as the root attaches the layout's children directly to this
        // FrameLayout. Every findViewById below depends on those ids existing in that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_view_video_interact, this);
        mCarSerialLayout = findViewById(R.id.view_car_serial_info);
        mCarPicIV = findViewById(R.id.iv_car_pic);
        mCarNameTV = findViewById(R.id.tv_car_name);
        mAskPriceTv = findViewById(R.id.tv_ask_price);
        mVideoAllIconBtn = findViewById(R.id.icon_button_all);
        mCollectIconBtn = findViewById(R.id.icon_button_collect);
        mCommentIconBtn = findViewById(R.id.icon_button_comment);
        mPraiseIconBtn = findViewById(R.id.icon_button_praise);

        // Icons and the first two labels are fixed here. The collect button uses a selector, so
        // its selected state later swaps the icon; the comment and praise labels come from their
        // setters.
        mVideoAllIconBtn.bindImageData(R.drawable.icon_green_video_all);
        mCollectIconBtn.bindImageData(R.drawable.selector_green_video_collect);
        mCommentIconBtn.bindImageData(R.drawable.icon_green_video_comment);
        mVideoAllIconBtn.bindTextData("合集");
        mCollectIconBtn.bindTextData("收藏");
    }

    public void setCarLayoutVisible(boolean isShow) {
        // INVISIBLE keeps the card's space in the layout, unlike GONE.
        mCarSerialLayout.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 绑定车系数据
     */
    public void bindCarData(String serialImg, String serialName, int level, OnClickListener onClickListener) {
        // A null or empty URL collapses the picture with GONE instead of showing a placeholder.
        if (TextUtils.isEmpty(serialImg)) {
            mCarPicIV.setVisibility(GONE);
        } else {
            mCarPicIV.setVisibility(VISIBLE);
            // Any exception thrown while starting the load is printed and swallowed, so the name
            // and price fields below still bind. Black is shown until the image arrives.
            try {
                Glide.with(getContext()).load(serialImg).apply(new RequestOptions().placeholder(android.R.color.black)).into(mCarPicIV);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (TextUtils.isEmpty(serialName)) {
            mCarNameTV.setVisibility(GONE);
        } else {
            mCarNameTV.setVisibility(VISIBLE);
            mCarNameTV.setText(serialName);
        }
        // Levels 1 and 3 show the ask-price label and level 4 the test-drive label; every other
        // level hides it.
        if (level == 1 || level == 3) {
            mAskPriceTv.setVisibility(VISIBLE);
            mAskPriceTv.setText("询底价");
        } else if (level == 4) {
            mAskPriceTv.setVisibility(VISIBLE);
            mAskPriceTv.setText("预约试驾");
        } else {
            mAskPriceTv.setVisibility(GONE);
        }
        // The card and the action label share one listener, so the caller tells them apart by the
        // clicked view.
        mCarSerialLayout.setOnClickListener(onClickListener);
        mAskPriceTv.setOnClickListener(onClickListener);
    }

    public void setPraiseData(String number, boolean isSelected, boolean isAnim) {
        mPraiseIconBtn.bindTextData(number);
        // The second flag is passed on to the button to choose whether the state change is
        // animated.
        mPraiseIconBtn.setIsSelected(isSelected, isAnim);
    }


    public void setPraiseClick(OnClickListener onClickListener) {
        mPraiseIconBtn.setOnClickListener(onClickListener);
    }

    public void setCommentData(String number) {
        mCommentIconBtn.bindTextData(number);
    }

    public void setCommentClick(OnClickListener onClickListener) {
        mCommentIconBtn.setOnClickListener(onClickListener);
    }


    /**
     * 设置收藏状态显示
     */
    public void setIsCollect(boolean isCollect) {
        // The selected state and the label change together, so the icon and the text cannot
        // disagree.
        mCollectIconBtn.setIsSelected(isCollect);
        mCollectIconBtn.bindTextData(isCollect ? "已收藏" : "收藏");
    }

    public void setCollectClick(OnClickListener onClickListener) {
        mCollectIconBtn.setOnClickListener(onClickListener);
    }


    /**
     * 设置视频列表按钮显示
     *
     * @param isShow true 显示  false 隐藏
     */
    public void setVideoListShow(boolean isShow) {
        // INVISIBLE keeps the button's slot so the neighbouring buttons do not shift.
        mVideoAllIconBtn.setVisibility(isShow ? VISIBLE : INVISIBLE);
    }

    /**
     * 设置视频列表点击
     */
    public void setVideoListClick(OnClickListener onClickListener) {
        mVideoAllIconBtn.setOnClickListener(onClickListener);
    }
}
