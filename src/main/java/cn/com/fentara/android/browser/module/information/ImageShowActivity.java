/*
 * Shows an article's images in a swipeable full-screen pager, with a page counter, an optional
 * caption overlay and a save button. onCreate reads the intent extras, then builds the pager and
 * wires its listeners, then sets the counter, then sizes the caption area for the current
 * orientation; each step reads fields the earlier ones filled. The down map is handed to the
 * adapter, and saving is allowed only for positions mapped to true. currentPos is the shared
 * cursor: the page listener moves it, and the counter and save button read it.
 */
package cn.com.fentara.android.browser.module.information;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.ArticleBigPhotoPro.Pic;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.ActivityUtils;
import cn.com.fentara.android.browser.utils.ImageUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.common.ui.HackyViewPager;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类说明：资讯文章大图展示页
 */
public class ImageShowActivity extends BaseFragmentActivity {

	private RelativeLayout re_mengceng;
	private RelativeLayout re_bottom;

	private HackyViewPager imagesPager;
	private ArticlPhotosPagerAdapter pagerAdapter;
	private TextView currentNums;
	private ImageView download;

	private String imageRootDir;
	private ArrayList<String> images;
	/**
	 * Position-to-loaded flags shared with the adapter; a missing key counts as not loaded.
	 */
	private Map<Integer, Boolean> down;

	// 当前图片位置
	private int currentPos;
	/**
	 * Analytics page name; when empty, onResume reports nothing.
	 */
	private String mMofangName;
	private TextView tv_desc;
	private ScrollView scrollview;
	private String allPics;
	/**
	 * Captions parsed from the allpic extra; null when that extra is absent, which keeps the
	 * caption overlay hidden on every page.
	 */
	private ArrayList<Pic> allPicsList;
	private Configuration config;
	private View back;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Lets content draw behind the status bar on API 23 and up; older devices keep the default
		// layout.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0才用
			getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.image_show_activity);
		// Must run before initView, which passes images and imageRootDir into the adapter.
		getIntentDate();
		initView();
		initNums();
		if (ActivityUtils.isScreenOrientationPortrait(this)) {
			// 竖屏
			screenChangeForResult(true);
		} else {
			// 横屏
			screenChangeForResult(false);
		}
	}

	private void getIntentDate() {
		currentPos = getIntent().getIntExtra("pos", 0);
		images = getIntent().getStringArrayListExtra("images");
		imageRootDir = getIntent().getStringExtra("articleRootDir");
		mMofangName = getIntent().getStringExtra("mofang");
		allPics = getIntent().getStringExtra("allpic");
		// Any parse error leaves allPicsList as it was when the failure hit: null, or partly
		// filled with the captions read so far.
		try {
			// Expected shape is an object whose all_pic array holds objects with url and dec; a
			// missing url or dec becomes an empty string through optString.
			if (allPics != null) {
				JSONObject allPicObject = new JSONObject(allPics);
				JSONArray allPic = allPicObject.optJSONArray("all_pic");
				allPicsList = new ArrayList<Pic>();
				for (int i = 0; i < allPic.length(); i++) {
					JSONObject jsonObject = allPic.getJSONObject(i);
					Pic pic = new Pic();
					pic.setUrl(jsonObject.optString("url"));
					pic.setDec(jsonObject.optString("dec"));
					allPicsList.add(pic);
				}
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	private void initView() {
		imagesPager = (HackyViewPager) findViewById(R.id.images_page);
		re_mengceng = (RelativeLayout) findViewById(R.id.re_mengceng);
		re_bottom = (RelativeLayout) findViewById(R.id.re_bottom);
		down = new HashMap<Integer, Boolean>();
		pagerAdapter = new ArticlPhotosPagerAdapter(this, images, imageRootDir, down);
		pagerAdapter.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
			// Remembers whether the overlay was visible when a drag began, so onFinishMove
			// restores only what it hid.
			private boolean needshow;

			@Override
			public void onViewTap(View view, float x, float y) {
			}

			@Override
			public void onStartMove() {
				// Color 0 is fully transparent, so the root background is cleared during the drag.
				findViewById(R.id.root).setBackgroundColor(0);
				if (re_mengceng.getVisibility() == View.VISIBLE) {
					re_mengceng.setVisibility(View.GONE);
					needshow = true;
				} else {
					needshow = false;
				}
				re_bottom.setVisibility(View.GONE);
			}

			@Override
			public void onFinishMove() {
				if (needshow) {
					re_mengceng.setVisibility(View.VISIBLE);
				}
				// The bottom bar always comes back, unlike the overlay.
				re_bottom.setVisibility(View.VISIBLE);
			}
		});

		imagesPager.setAdapter(pagerAdapter);
		tv_desc = (TextView) findViewById(com.aliyun.demo.R.id.tv_desc);
		scrollview = (ScrollView) findViewById(R.id.scrollview);
		currentNums = (TextView) findViewById(R.id.image_show_current_nums);
		download = (ImageView) findViewById(R.id.image_show_download);

		// Jumps to the start image from the intent; the caption checks below also use currentPos.
		imagesPager.setCurrentItem(currentPos);
		if (allPicsList == null) {
			re_mengceng.setVisibility(View.GONE);
		}
		if (allPicsList != null)
			if (allPicsList.size() > currentPos) {
				tv_desc.setText(allPicsList.get(currentPos).getDec());
			}
		// The overlay shows only when a caption exists for this index and is non-empty; e.g. pos 3
		// with 3 captions takes the else branch and stays hidden.
		if (allPicsList != null && allPicsList.size() > currentPos) {
			if (TextUtils.isEmpty(allPicsList.get(currentPos).getDec())) {
				re_mengceng.setVisibility(View.GONE);
			} else {
				re_mengceng.setVisibility(View.VISIBLE);
			}
		} else {
			re_mengceng.setVisibility(View.GONE);
		}

		imagesPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(int position) {
				// Updating currentPos first keeps the counter and the save button on the page now
				// shown.
				currentPos = position;
				initNums();
				if (allPicsList != null && allPicsList.size() > position) {
					if (TextUtils.isEmpty(allPicsList.get(position).getDec())) {
						re_mengceng.setVisibility(View.GONE);
					} else {
						re_mengceng.setVisibility(View.VISIBLE);
					}
					tv_desc.setText(allPicsList.get(position).getDec());
				} else {
					re_mengceng.setVisibility(View.GONE);
				}
			}
		});

		download.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setDetailImageDownload(currentPos);
			}
		});
	}

	private void initNums() {
		// Shown one-based: position 0 of 5 images reads 1/5. The images extra must be present,
		// since size() is called on it.
		currentNums.setText((currentPos + 1) + "/" + images.size());
	}

	private void setDetailImageDownload(final int position) {
		// Null means no flag has been recorded for this position yet, which is treated the same as
		// not loaded.
		if (down.get(position) != null && down.get(position)) {
			// 下载图片
			if (images != null && images.size() > position) {
				// The name comes from the URL: the same URL always gives the same name-based UUID,
				// so repeated saves of one image use one file name.
				String imageFileName = getCacheKey(images.get(position)) + ".jpg";
				ImageUtils.insertImage(this, images.get(position), imageFileName, imageRootDir);
			}
		} else {
			// 图片未下载完成
			ToastUtils.show(getApplicationContext(), "图片还未下载完成", Toast.LENGTH_SHORT);
		}
	}

	private String getCacheKey(String url) {
		// A blank or null URL gives null, which the caller turns into the name null.jpg.
		return (url == null || url.trim().length() <= 0) ? null : UUID.nameUUIDFromBytes(url.getBytes()).toString();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A page view is reported only when a page name came with the intent; the two known names
		// also send an extra page event.
		if (!TextUtils.isEmpty(mMofangName)) {
			// 魔方事件统计onResume页面
			Mofang.onResume(this, mMofangName);
			if (mMofangName.equals("行家-文章大图")) {
				// 魔方事件统计（圖片查看頁）
				Mofang.onExtEvent(this, 10623, "page", null, 0, null, null, null);
			} else if (mMofangName.equals("资讯-文章大图")) {
				Mofang.onExtEvent(this, Config.ARTICLE_BIG_IMAGE, "page", null, 0, null, null, null);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Paired with the resume call, but runs whether or not a page name was set.
		Mofang.onPause(this);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Anything not landscape, including an undefined orientation, is handled as portrait.
		if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
			// 横屏
			screenChangeForResult(false);
		} else {
			// 竖屏
			screenChangeForResult(true);
		}
	}
	private void screenChangeForResult(boolean isCurrentPortrait){
		// The caption scroll area and its text share one height: 58dp in landscape, 102dp in
		// portrait, converted to pixels for the current density.
		ViewGroup.LayoutParams layoutParams =  scrollview.getLayoutParams();
		ViewGroup.LayoutParams layoutParams2 =  tv_desc.getLayoutParams();
		if (!isCurrentPortrait){
			layoutParams.height= DisplayUtils.dip2px(this,58);
			layoutParams2.height= DisplayUtils.dip2px(this,58);
		}else {
			layoutParams.height= DisplayUtils.dip2px(this,102);
			layoutParams2.height= DisplayUtils.dip2px(this,102);
		}
		// Setting the params back makes the views take the new heights.
		scrollview.setLayoutParams(layoutParams);
		tv_desc.setLayoutParams(layoutParams2);
	}
}
