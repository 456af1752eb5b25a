/*
 * Specializes the shared ShareLayout for one share screen. It supplies an id string and fixed
 * codes to the base class, and forwards a generated code bitmap and the share request to
 * interfaces held by the base class. It also toggles the card image and its loading and failure
 * labels as the base class reports each loading stage.
 */
package cn.com.fentara.android.bbs.browser.module.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

public class ShareLayoutExpertVideo extends ShareLayout {
    private LinearLayout ll_card_content;
    private ImageView iv_qrcode;
    private String id="";

    /**
     * The attrs argument is dropped here and in the next constructor; id stays empty unless a
     * String is passed.
     */
    public ShareLayoutExpertVideo(Context context, AttributeSet attrs) {
        super(context);
    }

    public ShareLayoutExpertVideo(Context context, AttributeSet attrs, String id) {
        super(context);
        this.id=id;
    }

    public ShareLayoutExpertVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public ShareLayoutExpertVideo(Context context,String urlTime, View contentView) {
        super(context,contentView);
        id=urlTime;
    }
    /**
     * Works like the previous constructor but also stores url in the base-class field mUrl.
     */
    public ShareLayoutExpertVideo(Context context,String urlTime, View contentView, String url) {
        super(context,contentView);
        id=urlTime;
        mUrl = url;
    }
    @Override
    protected String idenId() {
        return id;
    }
    
    @Override
    protected void shareBeforeControl(Bitmap bitmap) {
        super.shareBeforeControl(bitmap);
        // Only a non-null bitmap reaches codeDisplayInterface, and nothing happens when that
        // interface is unset.
        if(bitmap!=null&&codeDisplayInterface!=null){
            codeDisplayInterface.displayCode(bitmap);
        }
    }
    @Override
    protected void shareControl(final String title, Bitmap bitmap, boolean isShortShare) {
        super.shareControl(title, bitmap, isShortShare);
        if (shareInterface != null) {
            shareInterface.openShare(title, bitmap, isShortShare);
        }

    }

    @Override
    protected void loadCardViewBefore() {
        super.loadCardViewBefore();
        // INVISIBLE keeps the card's layout space while loading; the failure label uses GONE here
        // and INVISIBLE in the other two states.
        ivCard.setVisibility(INVISIBLE);
        tv_card_loading.setVisibility(VISIBLE);
        tv_card_fail.setVisibility(GONE);
    }

    @Override
    protected void loadCardViewFailure() {
        super.loadCardViewFailure();
        tv_card_loading.setVisibility(INVISIBLE);
        tv_card_fail.setVisibility(VISIBLE);
        ivCard.setVisibility(INVISIBLE);
    }

    @Override
    protected void loadCardViewSuccess() {
        super.loadCardViewSuccess();
        tv_card_loading.setVisibility(INVISIBLE);
        tv_card_fail.setVisibility(INVISIBLE);
        ivCard.setVisibility(VISIBLE);
    }

    @Override
    protected int code() {
        return 2;
    }

    @Override
    protected int iden() {
        return 5;
    }
}
