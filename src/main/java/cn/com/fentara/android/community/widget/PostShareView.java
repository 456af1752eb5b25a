/*
 * Fills a post-share card from a PostShareApiModel and tells an ImageLoadedCallback once the
 * images have finished loading. The card holds the author avatar and badge, name, certification
 * label, post and interaction counts, title, content, up to three thumbnails and a QR code.
 * bindData resets the load counter and works out how many loads to expect. It then starts the
 * avatar and badge loads, sets the text fields and hands the pictures to setPicListView. Every
 * image goes through loadImage, whose success, failure and exception paths each call
 * checkAllImageLoaded, so the counter advances once per finished load whatever its outcome. The
 * counter and the expected total belong to one bindData call and are only reset by the next one.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.databinding.ViewPostShareBinding;
import cn.com.dalbelia.android.browser.ui.poster.ImageLoadedCallback;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideRoundTransform;
import cn.com.fentara.android.community.bean.PostShareApiModel;
import cn.com.fentara.android.community.square.bean.SquareRecommendResponse;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.StringUtils;
import cn.com.fentara.video.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PostShareView extends ConstraintLayout {

    /**
     * The three thumbnail views in display order; setPicListView pairs view i with picture i of
     * the post, so any picture past the third gets no view.
     */
    private final List<ImageView> mPicListView = new ArrayList<>();

    private ViewPostShareBinding mBinding;
    private ImageLoadedCallback mCallback;

    /**
     * Finished loads (success, failure or exception) since the last bindData; loads are only
     * counted while a callback is set.
     */
    private int mImageLoadedNum = 0;

    /**
     * Number of loads bindData expects: avatar, badge icon if present, and one per entry in
     * item.images, or one for the cover when there are no images.
     */
    private int mImageLength = 0;

    public PostShareView(@NonNull Context context) {
        this(context, null);
    }

    public PostShareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public PostShareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(@NonNull Context context) {
        // Inflates the layout directly into this view, so the binding's children become children
        // of this ConstraintLayout.
        mBinding = ViewPostShareBinding.inflate(LayoutInflater.from(context), this);
        mPicListView.clear();
        mPicListView.add(mBinding.pic1Iv);
        mPicListView.add(mBinding.pic2Iv);
        mPicListView.add(mBinding.pic3Iv);
    }

    /**
     * Sets the width as given and the height to width divided by ratio, truncated; for example
     * width 300 px and ratio 1.5 give a height of 200 px. The view's layout params must be
     * ConstraintLayout params for the cast.
     */
    private void setImageViewRatio(ImageView view, float ratio, int width) {
        if (view == null) {
            return;
        }
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        lp.width = width;
        lp.height = (int) (width / ratio);
        view.setLayoutParams(lp);
    }

    /**
     * Has two layouts: a row of fixed-height tiles when the post is not a video and has two or
     * more pictures, otherwise a view sized from the picture's aspect, with play icon and duration
     * for videos or a long-picture tag for images.
     */
    private void setPicListView(PostShareApiModel item) {
        boolean isVideo = item.isVideo();
        List<SquareRecommendResponse.Image> images = item.images == null ? Collections.emptyList() : item.images;
        List<SquareRecommendResponse.Image> imageList = new ArrayList<>(images);
        // A post with no images but a cover is treated as one picture built from the cover's size
        // and URL, so it takes the single-view path.
        if (imageList.isEmpty() && !TextUtils.isEmpty(item.cover)) {
            SquareRecommendResponse.Image image = new SquareRecommendResponse.Image();
            image.width = item.coverWidth;
            image.height = item.coverHeight;
            image.thumbnailUrl = item.cover;
            image.url = item.cover;
            imageList.add(image);
        }

        int imgOrVideoCount = imageList.size();

        // The overlays start hidden and only the single-view branch shows them again.
        mBinding.playIv.setVisibility(GONE);
        mBinding.videoTimeTv.setVisibility(GONE);
        mBinding.longPicTag.setVisibility(GONE);

        mBinding.pic1Iv.setVisibility(View.GONE);
        mBinding.pic2Iv.setVisibility(View.GONE);
        mBinding.pic3Iv.setVisibility(View.GONE);
        // Each of the three views ends VISIBLE when it has a picture and INVISIBLE otherwise, so
        // the GONE set just above never lasts past this loop.
        for (int i = 0; i < mPicListView.size(); i++) {
            ImageView img = mPicListView.get(i);
            if (i < imgOrVideoCount) {
                SquareRecommendResponse.Image image = imageList.get(i);
                Pair<Float, Boolean> ret = CommunityContentUtils.getImageRadioAndIsLongPic(image.width, image.height);
                boolean isLandscape = image.width > image.height;
                img.setVisibility(VISIBLE);
                if (!isVideo && imgOrVideoCount != 1) {
                    // Width 0 lets the layout constraints share the row among the tiles, while the
                    // height is fixed at 73dp.
                    LayoutParams lp = (LayoutParams) img.getLayoutParams();
                    lp.width = 0;
                    lp.height = Res.dp2px(73);
                    img.setLayoutParams(lp);
                    RequestOptions roundCorners = null;
                    // The first tile and the last visible tile get mirrored rounding arguments,
                    // and a middle tile gets none: with two pictures tiles 0 and 1 are rounded,
                    // with three or more tiles 0 and 2.
                    if (i == 0) {
                        roundCorners = new RequestOptions().transform(new GlideRoundTransform(4, 0, 4, 0));
                    } else if ((i == 1 && imgOrVideoCount == 2) || i == 2) {
                        roundCorners = new RequestOptions().transform(new GlideRoundTransform(0, 4, 0, 4));
                    }
                    loadImage(img, image.thumbnailUrl, roundCorners);
                } else {
                    // A landscape picture (width greater than height) gets a 217dp wide view, any
                    // other picture 150dp, and the height follows from the ratio the utility
                    // returns.
                    setImageViewRatio(img, ret.first, Res.dp2px(isLandscape ? 217 : 150));
                    loadImage(img, image.thumbnailUrl, new RequestOptions().transform(new GlideRoundTransform(4)));
                    if (isVideo) {
                        mBinding.videoTimeTv.setText(StringUtils.getTimeFormat(item.duration));
                        mBinding.playIv.setVisibility(VISIBLE);
                        // The play icon always shows for a video, but a zero or negative duration
                        // hides the time label while keeping its space.
                        mBinding.videoTimeTv.setVisibility(item.duration > 0 ? VISIBLE : INVISIBLE);
                    } else {
                        mBinding.longPicTag.setVisibility(ret.second ? VISIBLE : GONE);
                    }
                }
            } else {
                img.setVisibility(INVISIBLE);
            }
        }

        // Pictures beyond the three views show as a count, for example five pictures give "+2".
        if (imgOrVideoCount > 3) {
            mBinding.moreCoverTv.setVisibility(View.VISIBLE);
            mBinding.moreCoverTv.setText("+" + (imgOrVideoCount - 3));
        } else {
            mBinding.moreCoverTv.setVisibility(View.GONE);
        }

    }

    /**
     * Loads url as a bitmap with the optional transform; the listener sets the bitmap itself and
     * returns false so Glide still delivers to the target. Every outcome, including an exception
     * while building the request, reports one finished load.
     */
    private void loadImage(ImageView imageView, String url, RequestOptions roundCorners) {
        try {
            RequestBuilder<Bitmap> builder = Glide.with(imageView.getContext())
                    .asBitmap()
                    .load(url);
            if (roundCorners != null) {
                builder = builder.apply(roundCorners);
            }
            builder.listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    Log.d("PostShareView", "onLoadFailed .... url = " + url + "  isFirstResource = " + isFirstResource);
                    checkAllImageLoaded();
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("PostShareView", "onResourceReady .... url = " + url + "  isFirstResource = " + isFirstResource);
                    imageView.setImageBitmap(resource);
                    checkAllImageLoaded();
                    return false;
                }
            }).into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
            checkAllImageLoaded();
        }
    }

    /**
     * Counts one finished load and posts the callback 50 ms later when the count equals the
     * expected total or is 3 or more. The check runs after each load, so each load counted from
     * the third onward posts it.
     */
    private void checkAllImageLoaded() {
        if (mCallback != null) {
            mImageLoadedNum++;
            // With five images mImageLength is 6, but only four loads start (avatar plus three
            // tiles), so the count never reaches 6 and the >= 3 test is what sends the callback.
            if (mImageLoadedNum == mImageLength || mImageLoadedNum >= 3) {
                postDelayed(() -> mCallback.onAllImageLoaded(), 50);
            }
        }
    }

    /**
     * A null item leaves the view and the previous callback untouched.
     */
    public void bindData(PostShareApiModel item, ImageLoadedCallback callback) {
        if (item == null) {
            return;
        }
        mCallback = callback;
        mImageLoadedNum = 0;
        // Expected loads are the pictures (1 for a cover alone, 0 if neither) plus 1 for the
        // avatar; for example three images give 4, and a badge below adds one more.
        mImageLength = (item.images == null || item.images.isEmpty()
                ? (TextUtils.isEmpty(item.cover) ? 0 : 1) : item.images.size()) + 1;
        // The avatar is cropped to a circle and falls back to a default face drawable on error.
        loadImage(mBinding.headIv, item.avatar, RequestOptions.circleCropTransform().error(R.drawable.bbs_comment_face_default));
        if (!TextUtils.isEmpty(item.userIcon)) {
            mImageLength += 1;
            mBinding.vIv.setVisibility(View.VISIBLE);
            loadImage(mBinding.vIv, item.userIcon, RequestOptions.circleCropTransform());
        } else {
            mBinding.vIv.setVisibility(View.INVISIBLE);
        }
        mBinding.nameTv.setText(item.nickname);

        // Only the first certification entry is shown.
        if (item.certList != null && !item.certList.isEmpty()) {
            mBinding.identityTv.setText(item.certList.get(0));
            mBinding.identityTv.setVisibility(VISIBLE);
        } else {
            mBinding.identityTv.setVisibility(GONE);
        }

        mBinding.postNumTv.setText("动态 " + item.postNum);
        mBinding.interactNumTv.setText("互动 " + item.interactNum + "次");

        CommunityContentUtils.setTitle(mBinding.titleTv, item.title, 24, false);

        CommunityContentUtils.setContent(mBinding.contentTv, item.title, item.content, false, 3);

        setPicListView(item);

        // The QR code encodes the post's short URL with an extra "ad" query parameter added by
        // UrlBuilder.
        String url = UrlBuilder.url(item.shortUrl).param("ad", 24564).build();
        mBinding.wrapperView.setQrcodeUrl(url);
    }
}
