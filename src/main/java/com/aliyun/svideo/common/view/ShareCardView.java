/*
 * Builds a share card from SNS share content and a QR code, then renders it to a bitmap. setData
 * sets the cover, nickname and title, and setQrCodeInfo sets the description line and the QR
 * image. The two setters touch separate views, so they can be called in either order.
 * getShareBitmap captures the card at its laid-out size.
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
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.develop.sns.MFSnsShareContent;

public class ShareCardView extends FrameLayout {

    private ImageView mCoverIv;
    private TextView mNickTv;
    private TextView mDescTv;
    private TextView mContentTv;
    private ImageView mQrCodeIv;

    public ShareCardView(Context context) {
        super(context);
        initView(context);
    }

    public ShareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    public ShareCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_share_card, this);
        mCoverIv = findViewById(R.id.iv_share_card_cover);
        mNickTv = findViewById(R.id.tv_share_card_nick);
        mDescTv = findViewById(R.id.tv_share_card_desc);
        mContentTv = findViewById(R.id.tv_share_card_content);
        mQrCodeIv = findViewById(R.id.iv_share_card_qrcode);
    }


    /**
     * A null argument leaves the card unchanged. The cover load is the only guarded step, so a
     * synchronous Glide failure still lets the text fields be filled.
     */
    public void setData(MFSnsShareContent data) {
        if (data == null) {
            return;
        }
        try {
            Glide.with(mCoverIv).load(data.getImage()).apply(new RequestOptions().fitCenter()).into(mCoverIv);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An empty or null nickname falls back to a string resource, so the nick field is never
        // left blank by this method.
        if (TextUtils.isEmpty(data.getNickName())) {
            mNickTv.setText(R.string.no_nick_name_tips);
        } else {
            mNickTv.setText(data.getNickName());
        }

        mContentTv.setText(data.getTitle());
    }

    /**
     * The description joins the non-empty parts. For example, "Movie" and "720P" give "Movie  |
     * 720P", and an empty project with "720P" gives "  |  720P". When both are empty, the previous
     * description stays.
     */
    public void setQrCodeInfo(String qrCodeBase64, String project, String resolution) {

        StringBuilder desc = new StringBuilder();
        if (!TextUtils.isEmpty(project)) {
            desc.append(project);
        }
        if (!TextUtils.isEmpty(resolution)) {
            desc.append("  |  ").append(resolution);
        }
        if (!TextUtils.isEmpty(desc.toString())) {
            mDescTv.setText(desc.toString());
        }

        // No exception is caught here, so a null or malformed Base64 string throws to the caller
        // after the description has already been set.
        byte[] asBytes = Base64.decode(qrCodeBase64, Base64.DEFAULT);
        Bitmap bmp = BitmapFactory.decodeByteArray(asBytes, 0, asBytes.length);
        // decodeByteArray returns null for bytes that are not an image, which clears the QR view.
        mQrCodeIv.setImageBitmap(bmp);
    }

    /**
     * Get Share bitmap
     *
     * @return bitmap
     */
    public Bitmap getShareBitmap() {
        // The view must be laid out first, because Bitmap.createBitmap throws for a zero width or
        // height.
        int w = getWidth();
        int h = getHeight();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = false;
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas bitmapCanvas = new Canvas(bmp);
        //背景的颜色，这里背景色是白色
        bitmapCanvas.drawColor(Color.WHITE);
        // The view is drawn over the white fill, so transparent parts of the card appear white in
        // the shared bitmap.
        draw(bitmapCanvas);
        return bmp;
    }

}
