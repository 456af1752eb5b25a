/*
 * Shows a full-screen, two-page swipeable intro. The first page is a stretched image. The second
 * is an inflated layout whose tap area is scaled from a 720x1280 design to the current screen.
 * Tapping that area writes false to the first-run preference, opens DalbeliaMainTabActivity and
 * finishes this screen. The page views are built once into lists in init, and GuideAdapter adds
 * and removes those same views as the pager scrolls. Mofang gets page start and stop calls in
 * onResume and onPause.
 */
package cn.com.fentara.android.browser.module.main;

import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

/**
 * 引导
 * 
 */
public class GuideActivity extends BaseStartActivity {

	private ViewPager viewPager;
	private ArrayList<View> lists;
	/**
	 * Pixel size of the guide artwork. bottomMargin, width and height below are measured on that
	 * design and rescaled to the screen in initView.
	 */
	private int imageWidth = 720;
	private int imageHeight = 1280;
	private int bottomMargin = 158;
	private int width = 345;
	private int height = 86;

	@Override
	protected void loadViewLayout() {
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.app_guide_activity);
	}

	@Override
	protected void findViewById() {
		viewPager = (ViewPager) findViewById(R.id.viewpager);
	}

	@Override
	protected void setListener() {
	}

	@Override
	protected void init() {
		// Pages must exist before the adapter is set, because getCount reads lists.
		initView();
		viewPager.setAdapter(new GuideAdapter());
	}

	/**
	 * 初始化图片
	 */
	@SuppressWarnings("deprecation")
	private void initView() {
		lists = new ArrayList<View>();
		ImageView img1 = new ImageView(this);
		img1.setScaleType(ImageView.ScaleType.FIT_XY);
		img1.setImageResource(R.drawable.app_guide1);
		lists.add(img1);
		RelativeLayout view = (RelativeLayout) LayoutInflater.from(this)
				.inflate(R.layout.activity_guide_activity_image, null, false);
		View clickViews = view.findViewById(R.id.click_view);
		RelativeLayout.LayoutParams layoutParams 
		= (RelativeLayout.LayoutParams) clickViews.getLayoutParams();
		// Multiplying before dividing keeps integer precision: on a 1080-pixel-wide screen, 345 *
		// 1080 / 720 gives 517 after truncation.
		layoutParams.width = width * Env.screenWidth / imageWidth;
		layoutParams.height = height * Env.screenHeight / imageHeight;
		// With a 1920-pixel-tall screen, the height becomes 86 * 1920 / 1280 = 129 and the margin
		// 158 * 1920 / 1280 = 237.
		layoutParams.bottomMargin = bottomMargin * Env.screenHeight / imageHeight;
		clickViews.setLayoutParams(layoutParams);
		clickViews.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PreferencesUtils.setPreferences(
						getApplicationContext(),
						"app_first_in400",
						"isFirst550", false);

				IntentUtils.startActivity(GuideActivity.this,
						DalbeliaMainTabActivity.class, null);
				// Finishing removes the guide, so back from the main tab does not return here.
				GuideActivity.this.finish();

			}
		});

		lists.add(view);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "新手引导");
	}

	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.setClassLoader(getClass().getClassLoader());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Once lists is null, getCount reports 0 pages.
		viewPager = null;
		lists = null;
	}

	private class GuideAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return lists != null ? lists.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The same view object stays in lists, so instantiateItem can add it again later.
			container.removeView(lists.get(position));

		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// The page view itself is returned as the key object, which the identity check in
			// isViewFromObject relies on.
			container.addView(lists.get(position));
			return lists.get(position);
		}
	}

}
