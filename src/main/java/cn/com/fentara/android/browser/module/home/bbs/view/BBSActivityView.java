/*
 * Custom frame view that shows one posting-activity card (image, title, summary) and hides itself
 * when there is nothing current to show. Each constructor runs init, which inflates the card
 * layout into this view and looks up the child views that bindData later fills. Callers call
 * bindData with a bean; the view becomes visible and logs one exposure event only when the bean is
 * non-null and passes the end-time check. The close icon hides the whole card without clearing its
 * data.
 */
package cn.com.fentara.android.browser.module.home.bbs.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.BBSActivityResult;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.SensorsUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.json.JSONObject;

public class BBSActivityView extends FrameLayout {

    private ImageView mPhotoIv;
    private TextView mTitleTv;
    private TextView mDescTv;
    private ImageView mCloseIv;

    public BBSActivityView(Context context) {
        super(context);
        init(context);
    }

    public BBSActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BBSActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated layout directly under this FrameLayout,
        // so the id lookups below search that layout.
        LayoutInflater.from(context).inflate(R.layout.layout_bbs_activity_view, this);
        mPhotoIv = findViewById(R.id.iv_avatar);
        mTitleTv = findViewById(com.pc.utils.R.id.tv_title);
        mDescTv = findViewById(com.aliyun.demo.R.id.tv_desc);
        mCloseIv = findViewById(com.aliyun.demo.R.id.iv_close);
        // Closing only sets the view to GONE; a later bindData call with a current bean makes it
        // visible again.
        mCloseIv.setOnClickListener(view -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
            setVisibility(GONE);
        });
    }

    /**
     * Reports an exposure event with a fixed element name; any exception from building or sending
     * the JSON is dropped, so a failed report never blocks binding.
     */
    private void track(){
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_element_name", "发帖活动");
            SensorsUtil.track(jsonObject, "DalbeLiaPageElementExposure");
        } catch (Exception e) {
        }
    }

    /**
     * A null bean, or one whose endTime fails TimeUtils.contains(0, endTime), hides the whole
     * card. Otherwise the image loads with a 1dp corner radius, and the title and summary rows are
     * each hidden when their text is null or empty.
     */
    public void bindData(BBSActivityResult.BBSActivityBean activityBean) {
        if (activityBean != null && TimeUtils.contains(0, activityBean.endTime)) {
            GlideUtils.loadImageRoundConnerWithRadius(activityBean.url, mPhotoIv, DisplayUtils.dp2px(1));
            if (!TextUtils.isEmpty(activityBean.name)) {
                mTitleTv.setText(activityBean.name);
                mTitleTv.setVisibility(VISIBLE);
            } else {
                mTitleTv.setVisibility(GONE);
            }
            if (!TextUtils.isEmpty(activityBean.summary)) {
                mDescTv.setText(activityBean.summary);
                mDescTv.setVisibility(VISIBLE);
            } else {
                mDescTv.setVisibility(GONE);
            }
            // The exposure is reported on every successful bind, so binding the same bean twice
            // logs it twice.
            track();
            setVisibility(VISIBLE);
        } else {
            setVisibility(GONE);
        }
    }
}
