/*
 * Shares a card view with its own identifiers: it returns fixed values from iden and code and
 * returns its stored id from idenId, which the parent ShareLayout uses. Before sharing, the bitmap
 * is passed to the code-display listener; at share time, the share code and QR bitmap go to the
 * share listener. The three card-loading callbacks switch visibility between the card image, the
 * loading text and the failure text.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * @Type ShareLayoutExpert
 * @Desc 专家分享布局
 */
public class ShareLayoutExpert extends ShareLayout {

    private ImageView iv_qrcode;
    private LinearLayout ll_card_content;
    /**
     * Defaults to empty, so instances built through the two XML-style constructors report an empty
     * idenId.
     */
    private String id = "";


    public ShareLayoutExpert(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ShareLayoutExpert(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The attrs argument is not passed on; only the one-argument parent constructor runs.
     */
    public ShareLayoutExpert(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id = id;
    }



    public ShareLayoutExpert(Context context, String id, View view) {
        super(context, view);
        this.id = id;
    }

    public ShareLayoutExpert(Context context, String id, View view, String url) {
        super(context, view);
        this.id = id;
        // Set after super returns, so any use of mUrl inside the parent constructor sees the
        // earlier value.
        this.mUrl = url;
    }

    @Override
    protected int iden() {
        return 4;
    }

    @Override
    protected String idenId() {
        return id;
    }

    @Override
    protected void shareBeforeControl(final Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        // Nothing is displayed when the bitmap is null or no listener is attached.
        if (bitmap != null && codeDisplayInterface != null) {
            codeDisplayInterface.displayCode(bitmap);
        }
    }

    @Override
    protected void shareControl(String shareCode, Bitmap qrCode, boolean isSystem) {
        super.shareControl(shareCode, qrCode, isSystem);
        // The listener runs after the parent's own share handling has finished.
        if (shareInterface != null){
            shareInterface.openShare(shareCode, qrCode, isSystem);
        }
    }

    @Override
    protected int code() {
        return 1;
    }

    @Override
    protected void loadCardViewBefore() {
        super.loadCardViewBefore();
        // In each load state exactly one of the three views is visible: loading here, the failure
        // text on failure, and the card on success.
        ivCard.setVisibility(View.GONE);
        tv_card_loading.setVisibility(View.VISIBLE);
        tv_card_fail.setVisibility(View.GONE);
    }

    @Override
    protected void loadCardViewFailure() {
        super.loadCardViewFailure();
        tv_card_loading.setVisibility(View.GONE);
        tv_card_fail.setVisibility(View.VISIBLE);
        ivCard.setVisibility(View.GONE);
    }

    @Override
    protected void loadCardViewSuccess() {
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(View.GONE);
        tv_card_fail.setVisibility(View.GONE);
        ivCard.setVisibility(View.VISIBLE);
    }
}
