/*
 * Shows a swipeable full-screen gallery of the BigPhotoBean list passed in the launching Intent,
 * with a page counter, a save button and a button that fetches a full-resolution copy. onCreate
 * reads the Intent, builds the pager and its PhotosPagerAdapter, then fills the counter. The
 * adapter loads each page's image and records success in the shared down map, which the save
 * button checks before writing a file. The high-resolution path runs checkNetWork then
 * loadHightImage, which swaps the new bitmap into the adapter's current PhotoView and clears the
 * bean's download flag so initNums hides the button. A single tap on a photo closes the screen; a
 * double tap does not.
 */
package cn.com.fentara.android.bbs.common.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.BitmapLoadingListener;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.BigPhotoBean;
import cn.com.fentara.android.bbs.browser.utils.ImageUtils;
import cn.com.fentara.android.bbs.browser.utils.SettingSaveUtil;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.photo.PhotoViewAttacher;
import cn.com.fentara.android.bbs.common.ui.HackyViewPager;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.ui.photoview.PhotoView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import okhttp3.ProgressResponseListener;

public class ImageShowActivity extends FragmentActivity {

	private HackyViewPager imagesPager;

	private TextView currentNums;
	private TextView hightLoadBtn;
	private ImageView download;
	private RelativeLayout bottomLayout;

	private PhotosPagerAdapter pagerAdapter;

	/**
	 * Shared by reference with the adapter, so URL and flag changes made here show up when pages
	 * are rebuilt.
	 */
	private ArrayList<BigPhotoBean> images;
	/**
	 * Keyed by pager position; written by the adapter's load callbacks and by loadHightImage, read
	 * only by setDetailImageDownload.
	 */
	private Map<Integer, Boolean> down;// 图片是否加载完成

	/**
	 * Starts from the Intent and follows onPageSelected; the async callbacks compare against it to
	 * see whether the user is still on their page.
	 */
	private int currentIndex;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// From API 23 on, content is laid out behind the status bar so the photo can use the whole
		// screen.
		if (android.os.Build.VERSION.SDK_INT >= 23) {
			getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
		}
		setContentView(R.layout.lib_image_show_activity);
		// Must run before initView, because the adapter is built from images; initNums needs the
		// views that initView finds.
		getIntentDate();
		initView();
		initNums();
	}

	private void getIntentDate() {
		currentIndex = getIntent().getIntExtra("currentIndex", 0);
		images = (ArrayList<BigPhotoBean>) getIntent().getSerializableExtra("images");
		if (images != null && images.size() > 0) {
			for (int i = 0; i < images.size(); i++) {
				BigPhotoBean bean = images.get(i);
				// A download value of 1 marks a bean whose full-resolution version has not been
				// shown yet.
				if (bean.getDownload() == 1) {//下载查看高清图的状态
					String url = bean.getImageUrl();
					String str = url.replace("//issl.", "//img.");
					String nativeUrl = str.replace(url.substring(url.lastIndexOf("_"), url.lastIndexOf(".")), "");
					// If the full-resolution file is already cached, the bean switches to it and
					// drops the flag, so the button never appears for that page.
					if (ImageLoader.getCache(this, nativeUrl) != null && ImageLoader.getCache(this, nativeUrl).exists()) {
						images.get(i).setImageUrl(nativeUrl);
						images.get(i).setDownload(0);
					}
				}
			}
		}
	}

	private void initView() {
		imagesPager = (HackyViewPager) findViewById(R.id.images_page);
		down = new HashMap<Integer, Boolean>();
		pagerAdapter = new PhotosPagerAdapter(this, images, down);
		imagesPager.setAdapter(pagerAdapter);
		currentNums = (TextView) findViewById(R.id.image_show_current_nums);
		hightLoadBtn = (TextView) findViewById(R.id.image_show_high_load);
		download = (ImageView) findViewById(R.id.image_show_download);
		bottomLayout = (RelativeLayout) findViewById(R.id.re_bottom);

		hightLoadBtn.setText("查看高清图)");
		imagesPager.setCurrentItem(currentIndex);
		imagesPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// Re-enables the button when moving to another page, so a high-resolution load
				// still running for the old page doesn't lock it here.
				if (currentIndex != position) {
					hightLoadBtn.setClickable(true);
				}
				currentIndex = position;
				initNums();
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {

			}

			@Override
			public void onPageScrollStateChanged(int arg0) {

			}
		});
		download.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setDetailImageDownload(currentIndex);
			}
		});


		hightLoadBtn.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View arg0, MotionEvent arg1) {
				// Only gives press-colour feedback while the button is clickable; returning false
				// lets the click listener still fire.
				if (hightLoadBtn.isClickable()) {
					if (arg1.getAction() == MotionEvent.ACTION_DOWN) {
						hightLoadBtn.setTextColor(Color.rgb(55, 55, 55));
					} else if (arg1.getAction() == MotionEvent.ACTION_UP) {
						hightLoadBtn.setTextColor(Color.WHITE);
					}
				} else {
					hightLoadBtn.setTextColor(Color.WHITE);
				}
				return false;
			}
		});

		hightLoadBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				checkNetWork();
			}
		});

		// Registering even a null listener makes the bar clickable, so taps on it are consumed
		// instead of reaching the pager beneath.
		bottomLayout.setOnClickListener(null);
	}

	/**
	 * Requires images to be non-null and currentIndex in range; for example index 2 of 5 images
	 * shows "3/5".
	 */
	private void initNums() {
		currentNums.setText((currentIndex + 1) + "/" + images.size());
		if (images.get(currentIndex).getDownload() == 1) {
			hightLoadBtn.setText("查看高清图");
			hightLoadBtn.setVisibility(View.VISIBLE);
		} else {
			hightLoadBtn.setVisibility(View.GONE);
		}
	}

	private void setDetailImageDownload(int position) {
		// A missing entry means the page was never loaded, and false means it failed; both end in
		// the "not finished" toast.
		if (down.get(position) != null && down.get(position)) {
			if (images != null && images.size() > position) {
				// The file name is derived from the URL, so saving the same image twice gives the
				// same name.
				String fileName = getCacheKey(images.get(position).getImageUrl());
				String suffix = ".jpg";
				ImageUtils.insertImage(this, images.get(position).getImageUrl(), fileName + suffix);
			}
		} else {
			ToastUtils.show(getApplicationContext(), "图片还未下载完成", 0);
		}
	}

	private void checkNetWork() {
		if (NetworkUtils.isNetworkAvailable(this)) {
			// A saved setting lets the user skip the mobile-data warning on later requests.
			if (NetworkUtils.isWifiAvailable(this) || SettingSaveUtil.isAdminLoadImageWithoutWIFI(this)) {
				loadHightImage();
			} else {
				Dialog dialog = new NormalDialog.Builder(this, false)
						.setMessage("你当前处于非WiFi网络环境，查\n看高清图将耗费较多数据流量").setPositiveButton("取消", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						}).setNegativeButton("继续下载", new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
								// Choosing to continue stores the setting, so the next request
								// goes straight to loadHightImage.
								SettingSaveUtil.saveAdminLoadImageWithoutWIFI(ImageShowActivity.this);
								loadHightImage();
							}
						}).showChooseDialog();
				dialog.show();
			}
		} else {
			ToastUtils.show(this, "网络异常", 0);
		}
	}

	private void loadHightImage() {
		// Blocks repeat taps until the load fails or the user swipes to another page.
		hightLoadBtn.setClickable(false);
		Mofang.onExtEvent(this, LibConfig.BBS_POST_IMAGE_HIGHT, "event", "", 0, null, null, null);
		// Captured so the callbacks update the bean that was requested even if the user swipes
		// away before they run.
		final int currentItemId = currentIndex;
		final PhotoView photoView = pagerAdapter.getmCurrentPhotoView();
		String url = images.get(currentItemId).getImageUrl();
		String str = url.replace("//issl.", "//img.");
		final String nativeUrl = str.replace(url.substring(url.lastIndexOf("_"), url.lastIndexOf(".")), "");
		ImageLoader.getBitmap(ImageShowActivity.this, nativeUrl, new BitmapLoadingListener() {
					@Override
					public void onSuccess(final Bitmap bitmap) {
						// Marks the page as saveable right away, before the UI update is posted.
						down.put(currentItemId, true);
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								images.get(currentItemId).setDownload(0);
								images.get(currentItemId).setImageUrl(nativeUrl);
								if (currentIndex == currentItemId) {
									photoView.setImageBitmap(bitmap);
									hightLoadBtn.setText("已完成");
								}
								// Leaves "已完成" visible for one second, then hides the button only
								// if the user is still on that page.
								new Handler().postDelayed(new Runnable() {
									@Override
									public void run() {
										if (currentIndex == currentItemId) {
											hightLoadBtn.setVisibility(View.GONE);
										}
									}
								}, 1000);
							}
						});
					}

					@Override
					public void onError() {
						hightLoadBtn.setClickable(true);
						hightLoadBtn.setText("查看高清图");
					}
				}, 0, 0,
				new ProgressResponseListener() {
					@Override
					public void onResponseProgress(final long bytesRead, final long contentLength, boolean done) {
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								// The length check prevents division by zero when the size is
								// unknown; 51200 of 204800 bytes shows "25%".
								if (currentItemId == currentIndex && contentLength > 0) {
									int prg = (int) (bytesRead * 100 / contentLength);
									hightLoadBtn.setText(prg + "%");
								}
							}
						});
					}
				});
	}


	/**
	 * Returns a name-based UUID string of the key's bytes, so equal URLs always map to the same
	 * name; null or blank keys yield null.
	 */
	private String getCacheKey(final String key) {
		if (null == key || key.trim().length() <= 0) {
			return null;
		}
		final UUID uid = UUID.nameUUIDFromBytes(key.getBytes());
		return uid.toString();
	}

	/**
	 * Builds one FrameLayout page per bean, each holding a PhotoView and a progress bar, and
	 * tracks which page's PhotoView is current.
	 */
	public class PhotosPagerAdapter extends PagerAdapter {
		private Activity context;
		private PhotoView mCurrentPhotoView;

		private List<BigPhotoBean> imagesList;
		/**
		 * 图片是否加载完成
		 */
		private Map<Integer, Boolean> down;

		/**
		 * Timestamps of pending taps, shared between the UI thread and the sleeper thread in
		 * singleTap, hence every access is synchronized.
		 */
		private List<Long> times = new ArrayList<>();
		private static final int TIMET = 300;// 双击之间的时间间隔不超过300毫秒

		public PhotosPagerAdapter(Activity context, List<BigPhotoBean> imagesList, Map<Integer, Boolean> down) {
			this.context = context;
			this.imagesList = imagesList;
			this.down = down;
		}

		@Override
		public int getCount() {
			return imagesList != null ? imagesList.size() : 0;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (FrameLayout) arg1;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return null;
		}

		@Override
		public void setPrimaryItem(ViewGroup container, int position, Object object) {
			super.setPrimaryItem(container, position, object);
			// Called as pages settle, so mCurrentPhotoView always points at the visible page that
			// loadHightImage draws into.
			mCurrentPhotoView = (PhotoView) ((View) object).findViewById(R.id.photos_gridview_detail_big_image);
		}

		public PhotoView getmCurrentPhotoView() {
			return mCurrentPhotoView;
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			// Positions past the list end produce no page and return null.
			if (imagesList != null && position < imagesList.size()) {
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.lib_article_big_image_item, null);
				PhotoView photoView = (PhotoView) layout.findViewById(R.id.photos_gridview_detail_big_image);
				final ProgressBar progressBar = (ProgressBar) layout.findViewById(R.id.gridview_image_load_progress);

				((ViewPager) container).addView(layout);
				photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
					private boolean needShow;

					@Override
					public void onStartMove() {
						// Hides the bottom bar and the page's black backdrop while the photo is
						// being dragged, and onFinishMove restores them.
						findViewById(R.id.re_bottom).setVisibility(View.GONE);
						layout.findViewById(R.id.default_black_bg).setVisibility(View.GONE);
					}

					@Override
					public void onFinishMove() {
						findViewById(R.id.re_bottom).setVisibility(View.VISIBLE);
						layout.findViewById(R.id.default_black_bg).setVisibility(View.VISIBLE);
					}

					@Override
					public void onViewTap(View view, float x, float y) {

					}
				});

				photoView.setPhotoViewAttacherTouchLListener(new PhotoViewAttacher.PhotoViewAttacherTouchLListener() {

					@Override
					public void up() {
					}

					@Override
					public void singleTap() {
						// Two taps less than TIMET apart count as a double tap and clear the list;
						// a second tap arriving later closes the screen.
						synchronized (times) {
							times.add(SystemClock.uptimeMillis());
							if (times.size() == 2) {
								long duration = times.get(times.size() - 1) - times.get(0);
								if (duration < TIMET) {// 连续双击
									times.clear();
								} else {
									times.remove(0);
									context.finish();
								}
							}
						}

						// Waits TIMET and closes only if exactly one tap is still recorded. For
						// example, taps at 0 and 200 ms clear the list, so this check finds it
						// empty; a lone tap at 0 is still there at 300 ms and closes the screen.
						new Thread(new Runnable() {
							@Override
							public void run() {
								try {
									Thread.sleep(TIMET);
									synchronized (times) {
										if (times.size() == 1) {
											times.clear();
											context.finish();
										}
									}
								} catch (InterruptedException e) {
									e.printStackTrace();
								}
							}
						}).start();

					}

					@Override
					public void right() {

					}

					@Override
					public void left() {
					}

					@Override
					public void down() {
					}

					@Override
					public boolean action() {
						return true;
					}
				});
				BigPhotoBean imageBean = imagesList.get(position);
				if (imageBean != null) {
					photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
					// Values of -1 mean MATCH_PARENT, so the photo fills the page and is centred.
					FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
					lp.gravity = Gravity.CENTER;
					photoView.setLayoutParams(lp);

					ImageLoader.load(imageBean.getImageUrl(), photoView,
							R.drawable.app_thumb_default_80_60,  R.drawable.app_thumb_default_80_60,
							new ImageLoadingListener() {

								@Override
								public void onSuccess() {
									// Marks the page as saveable for the download button.
									down.put(position, true);
									progressBar.setVisibility(View.GONE);
								}

								@Override
								public void onError() {
									ToastUtils.show(ImageShowActivity.this, "加载失败", 0);
									// Stored as false rather than left out, so the page still
									// counts as not saveable.
									down.put(position, false);
									progressBar.setVisibility(View.GONE);
								}
							});
				}
				return layout;
			}
			return null;
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView((FrameLayout) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Forces every page to be recreated whenever the adapter is notified of a change, so
			// updated URLs take effect.
			return PagerAdapter.POSITION_NONE;
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports a page-view event on each resume, not just on first display.
		Mofang.onExtEvent(this, LibConfig.BBS_POST_LARGE_PIC, "page", null, 0, null, null, null);
	}
}
