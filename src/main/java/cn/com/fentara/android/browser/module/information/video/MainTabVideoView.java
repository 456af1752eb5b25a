/*
 * Inflates a video card layout into this RelativeLayout and fills it from one InfoData record
 * through setData. Every constructor calls init, which inflates the layout and caches the child
 * views, so setData can run only after construction. Empty values hide the duration and kind
 * labels. Empty title, date or cover fields leave whatever those views already show.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

public class MainTabVideoView extends RelativeLayout implements MainVideoInterface {

	private RelativeLayout mTopContainerLayout;
	private FitScaleImageView mBigImageIv;

	private RelativeLayout mBottomLayout;
	private TextView mTitleTv;
	private TextView mDateTv;
	private TextView mCountTv;
	private ImageView mPlayIv;
	private TextView mTimeTv;
	private TextView mTypeTv;

	public MainTabVideoView(Context context) {
		super(context);
		init(context);
	}

	public MainTabVideoView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public MainTabVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context);
	}

	/**
	 * The layout is inflated with this view as its root, so its children attach directly here. The
	 * ids come from both the app's R class and the com.aliyun.demo R class, and the layout must
	 * contain all of them.
	 */
	private void init(Context context) {
		View.inflate(context, R.layout.main_tab_video_item, this);

		mTitleTv = (TextView) findViewById(R.id.main_video_title);
		mDateTv = (TextView) findViewById(R.id.date);
		mTimeTv = (TextView)findViewById(com.aliyun.demo.R.id.time);
		mTypeTv = (TextView) findViewById(R.id.name);
		mCountTv = (TextView) findViewById(R.id.count);
		mPlayIv = (ImageView)findViewById(R.id.iv_play);

		mBigImageIv = (FitScaleImageView)findViewById(com.aliyun.demo.R.id.image);

		mTopContainerLayout = (RelativeLayout) findViewById(com.aliyun.demo.R.id.top);
		mBottomLayout = (RelativeLayout) findViewById(com.aliyun.demo.R.id.bottom);
	}

	@Override
	public void setData(InfoData infoEntity) {
		// A null entity changes nothing, so any earlier content stays on screen.
		if (infoEntity != null) {
			String mainTitle = infoEntity.getTitle();
			String time = infoEntity.getDurationSimple();
			int viewCount = infoEntity.getViewCount();
			String type = infoEntity.getKind();
			String bigImgUrl = infoEntity.getCover();
			long timeSend = infoEntity.getMtime();
			String isYuanChuang = infoEntity.getIsYuanChuang();
			String dateString = TimeUtils.getExpertArticleTime(timeSend);
			// An empty date or title leaves the previous text in place rather than clearing it.
			if(!TextUtils.isEmpty(dateString)){
				mDateTv.setText(dateString);
			}
			if (!StringUtils.isEmpty(mainTitle)) {
				mTitleTv.setText(mainTitle);
			}

			if (!StringUtils.isEmpty(time)) {
				mTimeTv.setText(time);
				mTimeTv.setVisibility(VISIBLE);
			} else {
				mTimeTv.setVisibility(GONE);
			}

			// the kind label is only shown for original content
			if (!StringUtils.isEmpty(type)&&"1".equals(isYuanChuang)) {
				mTypeTv.setText(type);
				mTypeTv.setVisibility(VISIBLE);
			} else {
				mTypeTv.setVisibility(GONE);
			}

			// With no cover URL the image view is not touched. Otherwise the default thumbnail is
			// used for both the placeholder and the error image.
			if (!StringUtils.isEmpty(bigImgUrl)) {
				ImageLoader.load(bigImgUrl, mBigImageIv,R.drawable.app_thumb_default_640_330,R.drawable.app_thumb_default_640_330,null);
			}

			// counts above 9999 are shown in units of ten thousand with one decimal
			if (viewCount > 9999) {
				// Dividing by 1000.0, rounding, then dividing by 10.0 keeps one decimal in units
				// of ten thousand. For example, 12345 gives 12.345, which rounds to 12 and shows
				// as "1.2万". 100000 gives 10.0 and shows as "10.0万".
				double dou = Math.round(viewCount / 1000.0) / 10.0;
				mCountTv.setText(dou + "万");
			} else {
				// Counts of 9999 or less, including zero, are shown as the raw number.
				mCountTv.setText(viewCount + "");
			}
		}
	}
}
