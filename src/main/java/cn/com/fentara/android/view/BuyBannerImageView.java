/*
 * Shows one banner image. Each call to bindData loads the image and reports an exposure event to
 * the app's tracking object with fixed page and content names. The view keeps no state other than
 * the image view found in init.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 你购车我买单 banner
 */
public class BuyBannerImageView extends FrameLayout {

    private ImageView mBannerIv;

    public BuyBannerImageView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BuyBannerImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BuyBannerImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_buy_banner, this);
        mBannerIv = findViewById(R.id.iv_buy_banner);
    }

    public void bindData(String imgUrl) {
        // The night thumbnail drawable is passed to the loader as the default image.
        RecommandUtil.loadImage(imgUrl,mBannerIv,R.drawable.app_thumb_default_320_240_night);
        // Tracking runs on every bindData call, so binding again reports the exposure again. A
        // JSONException from put is only printed; the image still shows and the event is not sent.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_page_name", "文章终端页");
            jsonObject.put("dalbelia_content_name", "你购车我买单");
            DogCat.INSTANCE.trackExposure(this, "DalbeLiaActivityBannerContentExposure", "buy_banner_article", jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
