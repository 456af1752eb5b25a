/*
 * Builds a share card from a ShareCardBean and can render it to a bitmap for sharing. The
 * constructors inflate the card layout and cache its child views. setQrCodeInfo then fills the QR
 * image from Base64 bytes, sets a fixed title and the author name, loads the cover through Glide
 * and shows or collapses the serial row. getShareBitmap should be called only after the view has
 * been laid out, because it sizes the bitmap from the view's current width and height.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aliyun.svideo.common.R;
import com.aliyun.svideo.common.beans.ShareCardBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class ArticleShareCardView extends FrameLayout {

    private ImageView mQrCodeIv;

    private ImageView mCoverIv;
    private TextView mNickTv;
    private TextView mTitleTv;

    /**
     * Holds the serial name and picture. It is shown only when the bean has serial names and is
     * set to GONE otherwise, so it takes no space in the card.
     */
    private LinearLayout mSerialLayout;
    private ImageView mSerialIm;
    private TextView mSerialName;

    public ArticleShareCardView(Context context) {
        super(context);
        initView(context);
    }

    public ArticleShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ArticleShareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    /**
     * All three constructors call this, so every cached child reference is set before any setter
     * can run.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.article_share_card, this);
        mQrCodeIv = findViewById(R.id.share_card_qrcode);
        mCoverIv = findViewById(R.id.article_card_cover);
        mNickTv = findViewById(R.id.article_nick);
        mTitleTv = findViewById(R.id.article_title);
        mSerialLayout = findViewById(R.id.article_serial_layout);
        mSerialIm = findViewById(R.id.serial_cover);
        mSerialName = findViewById(R.id.serial_name);

    }



    /**
     * Every step sits inside one outer try. The first exception stops all later steps and is only
     * printed, so a failing bean can leave the card partly filled.
     */
    public void setQrCodeInfo(ShareCardBean bean) {

        try {
            // A null or malformed codeBinary throws here. The outer catch then skips the title,
            // nick, cover and serial steps.
            byte[] codeBinary = Base64.decode(bean.codeBinary, Base64.DEFAULT);
            Bitmap bmp = BitmapFactory.decodeByteArray(codeBinary, 0, codeBinary.length);
            // decodeByteArray returns null when the bytes are not a decodable image. In that case
            // the QR view keeps whatever it showed before.
            if (bmp != null) {
                mQrCodeIv.setImageBitmap(bmp);
            }

            mTitleTv.setText("快来围观我的短视频");
            mNickTv.setText(bean.authorName);

            try {
                // This inner catch stops a synchronous Glide failure, such as a request against a
                // destroyed activity, from aborting the serial step. The error drawable is shown
                // instead.
                Glide.with(mCoverIv).load(bean.cover).
                        apply(new RequestOptions()
                                .error(R.drawable.article_error)
                                .placeholder(R.drawable.article_error)
                                .fitCenter())
                        .into(mCoverIv);
            } catch (Exception e) {
                e.printStackTrace();
                if (mCoverIv != null) {
                    mCoverIv.setImageResource(R.drawable.article_error);
                }
            }

            // An empty or null serialNames hides the whole serial row.
            if (!TextUtils.isEmpty(bean.serialNames)) {
                mSerialLayout.setVisibility(VISIBLE);
                mSerialName.setText(bean.serialNames);

                try {
                    Glide.with(mSerialIm).load(bean.serialBaiPic).apply(new RequestOptions().fitCenter()).into(mSerialIm);
                } catch (Exception e) {
                    e.printStackTrace();
                    mSerialIm.setImageResource(R.drawable.article_error);
                }

            } else {
                mSerialLayout.setVisibility(GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Get Share bitmap
     * @return bitmap
     */
    public Bitmap getShareBitmap() {
        // Width and height are 0 before layout, and Bitmap.createBitmap rejects a zero size. For
        // example, a 720x1280 card yields a 720x1280 ARGB_8888 bitmap of about 3.7 MB.
        int w = getWidth();
        int h = getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bmp);
        //背景的颜色，这里背景色是白色
        bitmapCanvas.drawColor(Color.WHITE);
        // The view and its children are drawn over the white fill, so any transparent areas of the
        // card come out white in the shared image.
        draw(bitmapCanvas);
        return bmp;
    }


}
