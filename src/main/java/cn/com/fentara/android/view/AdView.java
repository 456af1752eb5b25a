/*
 * Shows one advertisement as either a text block or an image, both inflated from one layout with
 * separate containers and tag views. Clicking a container reports adClick, and clicking its tag
 * reports adCloseClick, to the single registered AdClickListener; each click is first logged with
 * SensorsDataAutoTrackHelper. bindData decides which container is visible, fills it, and then
 * fires the ad's view counters.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.ad.AdUtils;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class AdView extends FrameLayout{

    private FrameLayout mTextAdLayout;
    private ImageView mPhotoIv;
    private TextView mTextTagTv;
    private TextView mPhotoTagTv;
    private TextView mTextTv;
    private FrameLayout mPhotoAdLayout;

    /**
     * May be null; clicks before setAdClickListener is called are logged but otherwise ignored.
     */
    private AdClickListener mClickListener;

    public AdView(Context context) {
        super(context);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public AdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_ad, this);
        mTextAdLayout = ((FrameLayout) findViewById(R.id.layout_txt_ad));
        mTextTv = ((TextView) findViewById(R.id.tv_ad_content));
        mTextTagTv = ((TextView) findViewById(R.id.tv_text_ad_tag));
        mPhotoAdLayout = ((FrameLayout) findViewById(R.id.layout_photo_ad));
        mPhotoIv = ((ImageView) findViewById(R.id.iv_ad));
        mPhotoTagTv = ((TextView) findViewById(R.id.tv_photo_ad_tag));
        mTextAdLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClickListener != null) mClickListener.adClick();
        });
        // The tag inside each container reports a close request instead of an ad click.
        mTextTagTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClickListener != null) mClickListener.adCloseClick();
        });
        mPhotoAdLayout.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClickListener != null) mClickListener.adClick();
        });
        mPhotoTagTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mClickListener != null) mClickListener.adCloseClick();
        });
    }

    public void bindData(AdUtils.AdInfo adInfo, boolean isTextAd) {
        if (isTextAd) {
            mTextAdLayout.setVisibility(VISIBLE);
            mPhotoAdLayout.setVisibility(GONE);
            mTextTv.setText(adInfo.getContent());
        } else {
            // A non-text ad is shown as an image only when its content starts with "http";
            // otherwise the content falls back to the text layout, so an image ad whose content is
            // plain text still renders as text.
            if (adInfo.getContent().startsWith("http")) {
                mTextAdLayout.setVisibility(GONE);
                mPhotoAdLayout.setVisibility(VISIBLE);
                RecommandUtil.loadImage(adInfo.getContent(), mPhotoIv, R.drawable.app_thumb_default_320_240_night);
            } else {
                mTextAdLayout.setVisibility(VISIBLE);
                mPhotoAdLayout.setVisibility(GONE);
                mTextTv.setText(adInfo.getContent());
            }
        }
        // View counters fire on every bindData call, so binding the same ad again counts another
        // view; any exception is printed and swallowed so that a counting failure does not break
        // binding.
        try {
            AdUtils.incCounterAsyn(adInfo.getViewCounter());
            AdUtils.incCounterAsyn(adInfo.getView3dCounter());
            AdUtils.excuAdCount(adInfo.getVcArrUris());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setAdClickListener(AdClickListener clickListener) {
        mClickListener = clickListener;
    }

    public interface AdClickListener {
        void adClick();
        void adCloseClick();
    }
}
