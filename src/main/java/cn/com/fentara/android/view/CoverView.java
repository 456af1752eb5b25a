/*
 * Frame view that shows an article cover image and hides itself when no URL is given. All three
 * constructors inflate the same layout into this frame and keep its image view for bindData.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.gilde.GlideUtils;

public class CoverView extends FrameLayout {

    private ImageView mCoverIv;

    public CoverView(Context context) {
        super(context);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CoverView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_cover, this);
        mCoverIv = findViewById(R.id.iv_article_cover);
    }

    public void bindData(String coverUrl) {
        // A null or empty URL hides the whole view, and a later non-empty URL shows it again; the
        // image loads with a default drawable as placeholder.
        if (TextUtils.isEmpty(coverUrl)) {
            this.setVisibility(GONE);
            return;
        }
        this.setVisibility(VISIBLE);
        GlideUtils.loadImage(coverUrl, mCoverIv, com.aliyun.demo.R.drawable.bbs_image_default);
    }
}
