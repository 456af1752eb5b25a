/*
 * Activity base that installs a fixed title bar and tab layout in onCreate. It looks up the bar's
 * views and wires the left area to onBackPressed. Subclasses fill the bar through guarded setters:
 * empty text or a null listener leaves the current state unchanged. The protected view fields are
 * usable only after super.onCreate returns.
 */
package cn.com.fentara.android.browser.module;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.common.ScaleAnimationImageView;
import cn.com.fentara.android.browser.module.home.ViewPagerIndicator;
import cn.com.fentara.android.browser.utils.StringUtils;

public class BaseTitleTabActivity51100 extends BaseFragmentActivity{
	private TextView mCenterTv;
	private TextView mBackTv;
	protected ImageView mRightIv;
	private FrameLayout mBackLayout;
	private RelativeLayout mCenterLayout;
	protected ImageView mCenterIv;
	protected LinearLayout mRightLayout;
	protected TextView mRightTv;
	protected ScaleAnimationImageView mCollectIv;
	protected RelativeLayout titleBar;
	protected ViewPagerIndicator viewpagerIndicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set before initViews, since every lookup below depends on it.
		setContentView(R.layout.base_title_tab_activity_51100);
		initViews();
		initListener();
	}
	
	private void initListener() {
		mBackLayout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Going through onBackPressed means subclass overrides also apply to the title
				// bar's back area.
				onBackPressed();
			}
		});
	}

	private void initViews() {
		mCenterTv = (TextView) findViewById(R.id.app_top_banner_centre_text);
		mBackTv = (TextView) findViewById(R.id.app_top_banner_left_text);
		mRightIv = (ImageView) findViewById(R.id.app_top_banner_right_image);
		mBackLayout = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		mCenterLayout = (RelativeLayout) findViewById(R.id.app_top_banner_centre_layout);
		mCenterIv = (ImageView) findViewById(R.id.app_top_banner_centre_image);
		mRightLayout = (LinearLayout) findViewById(R.id.app_top_banner_right_layout);
		mRightTv = (TextView) findViewById(R.id.app_top_banner_right_text);
		mCollectIv = (ScaleAnimationImageView) findViewById(R.id.app_top_banner_favorit_image);
		titleBar = (RelativeLayout) findViewById(R.id.app_top_banner_content);
		viewpagerIndicator = (ViewPagerIndicator) findViewById(R.id.viewpager_indicator);
	}
	/**
	 * 中间标题设置
	 * @param txtLeft
	 */
	protected void setCenter(String txtLeft)
	{
		// Empty text changes nothing, so a title shown earlier stays visible.
		if(!StringUtils.isEmpty(txtLeft)){
			mCenterTv.setVisibility(View.VISIBLE);
			mCenterTv.setText(txtLeft);
		}
	}
	

	
	
	/**
	 * 中间按钮设置
	 * @param txtCenter
	 */
	protected void setCenterEclipiseNot(String txtCenter)
	{
		if(!StringUtils.isEmpty(txtCenter)){
			mCenterTv.setVisibility(View.VISIBLE);
			mCenterTv.setText(txtCenter);
			// TruncateAt.START drops the beginning of long text and keeps its end visible.
			mCenterTv.setEllipsize(TextUtils.TruncateAt.START);
		}
	}
	
	/**
	 * 设置右边按钮
	 * @param txtRight
	 */
	protected void setRightText(String txtRight)
	{
		if(!StringUtils.isEmpty(txtRight)){
			mRightTv.setText(txtRight);
			mRightTv.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 设置右边按钮颜色
	 * @param color
	 */
	protected void setRightTextColor(int color){
		// Takes a resolved color value, not a color resource id.
		mRightTv.setTextColor(color);
	}
	
	/**
	 * 设置左边标题栏
	 */
	protected void setLeftText(String left){
		if(!StringUtils.isEmpty(left)){
			mBackTv.setVisibility(View.VISIBLE);
			mBackTv.setText(left);
		}
	}

	/**
	 * 设置右边按钮监听
	 * @param listener
	 */
	protected void setRightTextListener(View.OnClickListener listener){
		// A null listener leaves any earlier listener in place rather than clearing it.
		if(listener!= null){
			mRightTv.setOnClickListener(listener);
		}
	}
	
	/**
	 * 设置中间按钮监听
	 * @param listener
	 */
	protected void setCenterListener(View.OnClickListener listener){
		if(listener != null){
			// Set on the whole center layout, so clicks on the center image count too.
			mCenterLayout.setOnClickListener(listener);
		}
	}
	
	protected void setBackgroundColor(int color){
		// Guarded because the bar may be missing from the layout, which would leave titleBar null.
		if(null != titleBar){
			titleBar.setBackgroundColor(color);
		}
	}
	
}
