/*
 * Fills a video share card from a ShareCardBean and renders it to a bitmap. It follows the same
 * inflate, fill and capture sequence as the article card, but each field is hidden independently.
 * The title, the serial name and the serial picture use INVISIBLE when their data is empty, so the
 * layout keeps their space. getShareBitmap depends on the view already being laid out.
 */
package com.aliyun.svideo.common.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Base64;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.beans.ShareCardBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class GreenVideoShareCardView extends FrameLayout {

    private ImageView mQrCodeIv;
    private ImageView mCoverIv;
    private TextView mTitleTv;
    private ImageView mSerialIm;
    private TextView mSerialName;

    public GreenVideoShareCardView(Context context) {
        super(context);
        initView(context);
    }

    public GreenVideoShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GreenVideoShareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * This inflates a different layout from the article card but looks up the same child ids. Each
     * constructor calls it before the view can be used.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.green_video_share_card, this);
        mQrCodeIv = findViewById(R.id.share_card_qrcode);
        mCoverIv = findViewById(R.id.article_card_cover);
        mTitleTv = findViewById(R.id.article_title);
        mSerialIm = findViewById(R.id.serial_cover);
        mSerialName = findViewById(R.id.serial_name);

    }


    /**
     * The outer try stops at the first exception, which is only printed. For example, a null
     * codeBinary means none of the text or images below are set.
     */
    public void setQrCodeInfo(ShareCardBean bean) {

        try {
            byte[] codeBinary = Base64.decode(bean.codeBinary, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(codeBinary, 0, codeBinary.length);
            if (bmp != null) {
                mQrCodeIv.setImageBitmap(bmp);
            }

            // INVISIBLE rather than GONE keeps the title's slot, so the other elements do not
            // shift when the title is empty.
            if (TextUtils.isEmpty(bean.title)) {
                mTitleTv.setVisibility(INVISIBLE);
            } else {
                mTitleTv.setVisibility(VISIBLE);
                mTitleTv.setText(bean.title);
            }

            // This uses the same INVISIBLE rule as the title. An empty serialNames leaves a blank
            // area of the same size.
            if (TextUtils.isEmpty(bean.serialNames)) {
                mSerialName.setVisibility(INVISIBLE);
            } else {
                mSerialName.setVisibility(VISIBLE);
                mSerialName.setText(bean.serialNames);
            }


            // The request is bound to the view's Context rather than to the ImageView. The catch
            // shows the error drawable if Glide throws synchronously, and the serial steps below
            // still run.
            try {
                Glide.with(getContext()).load(bean.cover).
                        apply(new RequestOptions()
                                .error(R.drawable.article_error)
                                .placeholder(R.drawable.article_error)
                                .fitCenter())
                        .into(mCoverIv);
            } catch (Exception e) {
                e.printStackTrace();
                mCoverIv.setImageResource(R.drawable.article_error);
            }

            // The picture is checked on its own, separately from serialNames. A bean can therefore
            // show a serial name with no picture, or the reverse.
            if (TextUtils.isEmpty(bean.serialBaiPic)) {
                mSerialIm.setVisibility(INVISIBLE);
            } else {
                try {
                    Glide.with(getContext()).load(bean.serialBaiPic).apply(new RequestOptions().fitCenter()).into(mSerialIm);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The view is made visible even when the Glide call above threw. In that case it
                // shows whatever drawable it already had.
                mSerialIm.setVisibility(VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Get Share bitmap
     *
     * @return bitmap
     */
    public Bitmap getShareBitmap() {
        // Call this only after layout, because Bitmap.createBitmap throws for a zero width or
        // height. The result is always a bitmap of exactly the view's current size.
        int w = getWidth();
        int h = getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bmp);
        //背景的颜色，这里背景色是白色
        bitmapCanvas.drawColor(Color.WHITE);
        // The whole card is drawn on top of the white background, so transparent regions appear
        // white.
        draw(bitmapCanvas);
        return bmp;
    }

}
