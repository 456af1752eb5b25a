/*
 * Runs a tap-the-points captcha. getCaptcha fetches a cookie from Set-Cookie, then loads a
 * thumbnail and a main image with that cookie, and the main image's arrival reveals six tap
 * targets. Each tap drops a numbered badge (1 to 3, in tap order) on one of six grid cells, or
 * removes it if that cell is tapped again; filling the third slot posts the chosen cells' preset
 * coordinates with the cookie. The JSON reply shows a right or wrong icon and informs
 * CaptchaListener, and mHandler schedules the follow-up step. mNumberPos, cookieHeader and
 * canClick are the state shared across these callbacks.
 */
package cn.com.fentara.android.bbs.common.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ImageCaptchaView extends RelativeLayout {

	/**
	 * HALF_SECOND delays hiding the view after a right answer in toast mode; ONE_SECOND delays the
	 * automatic refresh after a wrong answer.
	 */
	private static final int HALF_SECOND = 500;
	private static final int ONE_SECOND = 1000;
	/**
	 * Matched with indexOf, so any cookie entry or segment that merely contains this text counts
	 * as a match.
	 */
	private static final String COOKIE_KEY = "pointCaptch";//用于获取cookie中的值
	private static final String REFERER_HEADER = "Referer";
	private static final String REFERER_VALUE = "http://client.example";
	/**
	 * The response header map is looked up by exact key, so both spellings are tried.
	 */
	private static final String SET_COOKIE_1 = "Set-Cookie";
	private static final String SET_COOKIE_2 = "set-cookie";
	private static final String COOKIE = "Cookie";
	// 打码失败后，刷新图片
	private static final int REFRESH_WHAT = 17;
	// 打码成功后，toast模式关闭view
	private static final int CHECK_RIGHT_WHAT = 18;
	// 默认全部图片的高度、宽度
	private static final int IMAGE_WIDTH = 210;
	private static final int IMAGE_HEIGHT = 136;

	/**
	 * A view's index in mViews (0 to 5) is the position index used by mNumberPos, mCoordinate and
	 * mNumberCoordinate.
	 */
	private List<Integer> mViewIds = Arrays.asList(R.id.btn1, R.id.btn2,
			R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6);
	private List<View> mViews = new ArrayList<View>();
	/**
	 * Six (x, y) pairs, with position i at entries 2i and 2i+1. These are the values posted to the
	 * server, not the on-screen badge positions.
	 */
	private List<Integer> mCoordinate;
	// 数字的宽度
	private static int NUMBER_WIDTH;
	// 当前验证码的宽度、高度
	private static int CAPTCHA_WIDTH;
	private static int CAPTCHA_HEIGHT;
	// 一共3个数字的坐标
	private List<Integer> mNumberCoordinate;

	private RelativeLayout mLayout;
	private RelativeLayout mCaptchaLayout;
	private TextView mTipTv;

	private CaptchaListener mCaptchaListener;
	// 选中的位置
	private List<Integer> mNumberPos = new ArrayList<Integer>();
	/**
	 * Slot i of mNumberPos holds the position tapped i-th, or -1 when empty; badge i in mNumberTvs
	 * shows the text i+1.
	 */
	private List<TextView> mNumberTvs = new ArrayList<TextView>();
	private ImageView mCloseIv;
	private ImageView mThumbIv;
	private ImageView mCaptchaIv;
	private ImageView mRightIv;
	private ImageView mWrongIv;
	private TextView mRefreshIv;
	private boolean mToastMode;
	// cookie
	private Map<String, String> cookieHeader = new HashMap<String, String>();
	// 是否可以刷新
	private boolean canClick = true;

	/**
	 * Built with no looper argument, so messages run on the thread that created the view. Delayed
	 * messages carry the step that follows a check result.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == REFRESH_WHAT) {
				getCaptcha();
			} else if (msg.what == CHECK_RIGHT_WHAT) {
				if (mToastMode) {
					//恢复初始状态,view关闭
					setVisibility(GONE);
				}
			} else {
				super.handleMessage(msg);
			}
		}
	};

	/**
	 * 刷新监听
	 */
	private OnClickListener refreshListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			//隐藏键盘
			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					ImageCaptchaView.this.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// 立即刷新
			mHandler.removeMessages(REFRESH_WHAT);
			// Removing the pending auto-refresh first stops it from firing after this fetch and
			// replacing the new image.
			getCaptcha();
		}
	};
	
	private OnClickListener buttonsListener = new OnClickListener() {
		@Override
		public void onClick(View v) {
			//隐藏键盘
			InputMethodManager imm = (InputMethodManager) getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(
					ImageCaptchaView.this.getWindowToken(),
					InputMethodManager.HIDE_NOT_ALWAYS);
			// 按钮监听
			int index = mViews.indexOf(v);
			// indexOf yields 0 to 5 here, because only the six views in mViews have this listener.
			placeNumber(index);
		}
	};

	/**
	 * 关闭按钮监听
	 */
	private OnClickListener closeListener = new OnClickListener() {
		@Override
		public void onClick(View arg0) {
			// This listener is attached only to the close icon that setToastMode creates.
			setVisibility(GONE);
			if (mCaptchaListener != null) {
				mCaptchaListener.onClose();
			}
		}
	};

	public ImageCaptchaView(Context context) {
		super(context);
		initView(context);
	}

	public ImageCaptchaView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ImageCaptchaView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public void setCaptchaListener(CaptchaListener listener) {
		mCaptchaListener = listener;
	}

	/**
	 * Order matters here: mCaptchaLayout must be found before the badges are added to it, and init
	 * needs all three badges to exist.
	 */
	@SuppressWarnings({ "deprecation", "unchecked" })
	private void initView(Context context) {
		// 初始化数据
		NUMBER_WIDTH = DisplayUtils.convertDIP2PX(getContext(), 26);
		// These pixel sizes feed mNumberCoordinate, the centres of a 3-by-2 grid at x = 1/6, 1/2,
		// 5/6 of the width and y = 1/4, 3/4 of the height; with CAPTCHA_WIDTH 420 the x centres
		// are 70, 210 and 350.
		CAPTCHA_WIDTH = DisplayUtils.convertDIP2PX(getContext(), IMAGE_WIDTH);
		CAPTCHA_HEIGHT = DisplayUtils.convertDIP2PX(getContext(), IMAGE_HEIGHT);

		// x、y轴坐标(默认6个位置的坐标)
		mCoordinate = Arrays.asList(38, 37, 115, 37, 192, 37, 38, 111, 115,
				111, 192, 111);
		// x、y轴坐标(默认3个数字的坐标)
		mNumberCoordinate = Arrays.asList(CAPTCHA_WIDTH / 6,
				CAPTCHA_HEIGHT / 4, CAPTCHA_WIDTH / 2, CAPTCHA_HEIGHT / 4,
				CAPTCHA_WIDTH * 5 / 6, CAPTCHA_HEIGHT / 4, CAPTCHA_WIDTH / 6,
				CAPTCHA_HEIGHT * 3 / 4, CAPTCHA_WIDTH / 2,
				CAPTCHA_HEIGHT * 3 / 4, CAPTCHA_WIDTH * 5 / 6,
				CAPTCHA_HEIGHT * 3 / 4);

		LayoutInflater.from(context).inflate(R.layout.captcha_layout, this);
		mLayout = (RelativeLayout) findViewById(R.id.captcha_layout);
		mTipTv = (TextView) findViewById(R.id.tv_tip);
		mThumbIv = (ImageView) findViewById(R.id.iv_thumb);
		mCaptchaLayout = (RelativeLayout) findViewById(R.id.captcha_rl);
		mCaptchaIv = (ImageView) findViewById(R.id.iv_captcha);
		mRightIv = (ImageView) findViewById(R.id.check_right);
		mWrongIv = (ImageView) findViewById(R.id.check_wrong);
		mRefreshIv = (TextView) findViewById(R.id.tv_refresh);

		// 将view遍历放到集合中
		for (int id : mViewIds) {
			// The inflated layout must contain all six ids, or v is null here. The buttons stay
			// hidden until the main image loads.
			View v = findViewById(id);
			v.setOnClickListener(buttonsListener);
			v.setVisibility(View.GONE);
			mViews.add(v);
		}
		// 初始化数字
		for (int i = 0; i < 3; i++) {
			initNumberTv(i);
		}
		mRefreshIv.setOnClickListener(refreshListener);

		// init hides the freshly added badges, which initNumberTv left INVISIBLE, and fills
		// mNumberPos with three empty slots.
		init();
		// 隐藏键盘
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Because it now has a click listener, the root view also consumes taps on its
				// empty areas, including the mask in toast mode, so those taps don't reach views
				// beneath.
				InputMethodManager imm = (InputMethodManager) getContext()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(
						ImageCaptchaView.this.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		});
	}

	/**
	 * Returns to the no-selection state. Every refresh goes through here, so stale selections
	 * never carry over to a new image.
	 */
	private void init() {
		// 每次重新显示的时候，这些数据都需要初始化
		mNumberPos.clear();
		for (int i = 0; i < 3; i++) {
			mNumberTvs.get(i).setVisibility(View.GONE);
			mNumberPos.add(-1);
		}
		setDefaultImage();
	}

	/**
	 * The FrameLayout params are converted by the RelativeLayout on addView, which is why
	 * placeNumber can cast them to RelativeLayout params.
	 */
	private void initNumberTv(int index) {
		TextView tv = new TextView(getContext());
		tv.setText(String.valueOf(index + 1));
		tv.setTextColor(Color.rgb(255, 255, 255));
		tv.setBackgroundResource(R.drawable.captcha_number_bg);
		tv.setGravity(Gravity.CENTER);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				NUMBER_WIDTH, NUMBER_WIDTH);
		tv.setVisibility(View.INVISIBLE);
		mCaptchaLayout.addView(tv, params);
		mNumberTvs.add(tv);
	}

	/**
	 * 选中位置回调
	 */
	private void placeNumber(int index) {
		// 点击后，更新选中的位置数据，更新数字视图
		int pos = mNumberPos.indexOf(index);
		// Trace: taps on positions 4, 1, 4 give [4,-1,-1], then [4,1,-1], then [-1,1,-1] with
		// badge "1" hidden; a following tap on 5 gives [5,1,-1], and badge "1" reappears on cell
		// 5.
		if (pos == -1) {
			// 没有选中过，找空位放进去(从前向后放)
			for (int i = 0; i < 3; i++) {
				if (mNumberPos.get(i) == -1) {
					pos = i;
					break;
				}
			}
			if (pos != -1) {
				mNumberPos.set(pos, index);
				TextView tv = mNumberTvs.get(pos);

				LayoutParams params = (LayoutParams) tv.getLayoutParams();
				// The badge is centred on the cell; with centre x 70 and NUMBER_WIDTH 52 the left
				// margin is 44.
				params.leftMargin = mNumberCoordinate.get(2 * index)
						- NUMBER_WIDTH / 2;
				params.topMargin = mNumberCoordinate.get(2 * index + 1)
						- NUMBER_WIDTH / 2;
				tv.setLayoutParams(params);
				// The answer is posted only when the filled slot is 2. Slots fill from the front,
				// so slot 2 is chosen only once slots 0 and 1 are taken, and all three positions
				// are then set.
				tv.setVisibility(View.VISIBLE);
			} else {
				return;
			}
		} else {
			// 选中过，删除掉
			mNumberPos.set(pos, -1);
			mNumberTvs.get(pos).setVisibility(View.GONE);
			return;
		}
		// 放满后，立即检查答案
		if (pos == 2) {
			//发送后台接口，检查答案
			postCoordinate();
		}
	}

	/**
	 * 如果为true(单独验证码弹窗)，根据需求必须调用该方法，
	 * 否则，验证码逻辑一直存在，验证码会一直显示。
	 */
	public void setToastMode() {
		// Turns the widget into a popup card: mask background, a white card 262dp wide, a new tip
		// text and a close icon.
		mToastMode = true;
		setBackgroundResource(R.color.car_mask);
		mLayout.setBackgroundResource(R.color.white);

		int side = DisplayUtils.convertDIP2PX(getContext(), 32);
		int d = side / 2;
		LayoutParams params = (LayoutParams) mLayout.getLayoutParams();
		params.width = DisplayUtils.convertDIP2PX(getContext(), 262);
		mLayout.setLayoutParams(params);
		mTipTv.setText("请从下图\n依次点击");

		mCloseIv = new ImageView(getContext());
		LayoutParams params2 = new LayoutParams(side, side);
		params2.addRule(ALIGN_TOP, R.id.captcha_layout);
		params2.addRule(ALIGN_RIGHT, R.id.captcha_layout);
		// Negative margins of half the 32dp side put the icon's centre on the card's top-right
		// corner.
		params2.rightMargin = -d;
		params2.topMargin = -d;
		mCloseIv.setImageResource(R.drawable.captcha_close);
		mCloseIv.setOnClickListener(closeListener);
		addView(mCloseIv, params2);
	}

	/**
	 * 获取验证码（刷新）
	 */
	public void getCaptcha() {
		// canClick blocks overlapping fetches; it is set back to true in both callbacks.
		if (!canClick) {
			return;
		}
		canClick = false;
		//重新初始化
		init();
		String url = UrlBuilder.url(Urls.CAPTCHA_URL).build();
		// 发起网络请求，获取cookie
		Map<String, String> header = new HashMap<String, String>();
		header.put(REFERER_HEADER, REFERER_VALUE);
		HttpManager.getInstance().asyncRequest(url,
				new RequestCallBackHandler() {
					@Override
					public void onFailure(final int pcErrorCode, final Exception error) {
						//获取图片失败后，恢复初始默认状态
						setDefaultImage();
						//可以点击刷新
						canClick = true;
						//弹toast提示
						Toast toast = Toast.makeText(getContext(),
								"刷新失败，请稍后再尝试", Toast.LENGTH_SHORT);
						toast.setGravity(Gravity.CENTER, 0, 0);
						toast.show();
					}

					@Override
					public void onResponse(final Object object,
							final HttpManager.PCResponse response) {
						//可以点击刷新
						canClick = true;
						// A response with a code other than 200 does nothing further, leaving the
						// default state that init set.
						if (response.getCode() == 200) {
							// 获取的cookie（获取pointCaptch，这个才是有用的，后面带到提交答案的请求里面）
							Map<String, List<String>> headers = response
									.getHeaders();
							List<String> cookies = headers.get(SET_COOKIE_1);
							if (cookies == null || cookies.isEmpty()) {
								//兼容小写的key
								cookies = headers.get(SET_COOKIE_2);
							}
							// If neither spelling is present, the user is told the refresh failed
							// and no images are requested.
							if (cookies == null) {
								//没有获取到验证码，提示失败
								Toast toast = Toast.makeText(getContext(),
										"刷新失败，请稍后再尝试", Toast.LENGTH_SHORT);
								toast.setGravity(Gravity.CENTER, 0, 0);
								toast.show();
								return;
							}
							// 获取到验证码
							for (String string : cookies) {
								// Only the first entry containing COOKIE_KEY is used, because of
								// the outer break below.
								if (string.indexOf(COOKIE_KEY) == -1) {
									continue;
								}
								// A value such as "pointCaptch=abc; Path=/" splits into segments,
								// and the "pointCaptch=abc" segment becomes the Cookie header sent
								// later.
								String[] strs = string.split(";");
								for (String string2 : strs) {
									if (string2.indexOf(COOKIE_KEY) != -1) {
										cookieHeader.put(COOKIE, string2);
										// 根据pointCaptch获取缩略图和大图，并加载
										long timeMillis = System
												.currentTimeMillis();
										// Both URLs share one timestamp, and the changing query
										// value makes every refresh request a new URL.
										String thumbUrl = UrlBuilder
												.url(Urls.CAPTCHA_THUMB)
												.param("stamp", timeMillis)
												.build();
										String captchaUrl = UrlBuilder
												.url(Urls.CAPTCHA_IMG)
												.param("stamp", timeMillis)
												.build();
										loadImageWithCookie(thumbUrl,
												mThumbIv);
										loadImageWithCookie(captchaUrl,
												mCaptchaIv);
										break;
									}
								}
								break;
							}
						}
					}

					@Override
					public Object doInBackground(final HttpManager.PCResponse response) {
						return null;
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
	}

	/**
	 * 获取到cookie后加载图片（需要带上cookie）
	 */
	private void loadImageWithCookie(String url, final ImageView iv) {
		// Both images are requested with cookieHeader. A failure on either one resets both images
		// and hides the buttons.
		RequestCallBackHandler ResponseHandler = new RequestCallBackHandler() {

			@Override
			public void onFailure(int errorCode, Exception exception) {
				setDefaultImage();
			}

			@Override
			public void onResponse(Object object, HttpManager.PCResponse response) {
				if (response.getCode() == 200) {
					byte[] bytes = response.getBytes();
					Bitmap bmp;
					bmp = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
					iv.setImageBitmap(bmp);
					iv.setVisibility(VISIBLE);
					mRightIv.setVisibility(GONE);
					mWrongIv.setVisibility(GONE);
					// Only the main image reveals the tap targets, so taps cannot happen before
					// the picture is shown.
					if (iv == mCaptchaIv) {
						//显示按钮
						hideButtons(false);
					}
				}
			}

			@Override
			public Object doInBackground(HttpManager.PCResponse response) {
				return null;
			}
		};
		HttpManager.getInstance().asyncRequestForBytes(url, ResponseHandler,
				HttpManager.RequestMode.GET, url, cookieHeader, null);
	}

	/**
	 * 恢复初始状态
	 */
	private void setDefaultImage() {
		// Resets only the views; mNumberPos is cleared separately in init.
		mRefreshIv.setVisibility(VISIBLE);
		mThumbIv.setImageResource(R.drawable.app_thumb_default_80_60);
		mCaptchaIv.setImageResource(R.drawable.app_thumb_default_80_60);
		// 隐藏数字
		hideNumbers();
		hideButtons(true);
		mRightIv.setVisibility(GONE);
		mWrongIv.setVisibility(GONE);
	}

	/**
	 * 显示打码成功图标
	 */
	private void setRightVisible() {
		hideNumbers();
		hideButtons(true);
		mRightIv.setVisibility(View.VISIBLE);
		mWrongIv.setVisibility(View.GONE);
		if (!mToastMode) {
			// INVISIBLE keeps the refresh control's space in the layout, so the layout does not
			// shift. In toast mode the refresh control stays because the whole view hides shortly
			// afterwards.
			mRefreshIv.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * 显示打码失败图标
	 */
	private void setWrongVisible() {
		// The refresh control stays as it is, and a new captcha follows after ONE_SECOND.
		hideNumbers();
		hideButtons(true);
		mRightIv.setVisibility(View.GONE);
		mWrongIv.setVisibility(View.VISIBLE);
	}

	private void hideNumbers() {
		for (TextView tv : mNumberTvs) {
			tv.setVisibility(View.GONE);
		}
	}

	/**
	 * 初始加载图片或者刷新的时候，按钮默认为隐藏的
	 */
	private void hideButtons(boolean hide) {
		int visibility = hide ? View.GONE : View.VISIBLE;
		for (View v : mViews) {
			v.setVisibility(visibility);
		}
	}

	/**
	 * 发送后台接口，检查答案
	 */
	private void postCoordinate() {
		// Builds "x,y,x,y,x,y" in slot order; for mNumberPos [4,1,5] it sends
		// "115,111,115,37,192,111".
		String url = Urls.CAPTCHA_CHECK;
		Map<String, String> map = new HashMap<String, String>();
		// 拼接提交的数据
		StringBuilder sb = new StringBuilder();
		for (int index : mNumberPos) {
			sb.append(mCoordinate.get(2 * index) + ",");
			sb.append(mCoordinate.get(2 * index + 1) + ",");
		}
		// Drops the trailing comma. There are always three entries, so the builder is never empty.
		sb.deleteCharAt(sb.length() - 1);
		map.put("captcha_point", sb.toString());
		// The check runs after the data is built. When offline, the badges stay on screen and
		// nothing is sent.
		if (!NetworkUtils.isNetworkAvailable(getContext())) {
			ToastUtils.show(getContext(), "无法联网,操作无法执行", Toast.LENGTH_SHORT);
			return;
		}
		HttpManager.getInstance().asyncRequest(url,
				new RequestCallBackHandler() {
					@Override
					public void onFailure(final int pcErrorCode, final Exception error) {
						if (mCaptchaListener != null) {
							mCaptchaListener.onCheck(false, null);
						}
					}

					@Override
					public void onResponse(final Object object,
							final HttpManager.PCResponse response) {
						if (response.getCode() == 200) {
							try {
								JSONObject jObj = new JSONObject(
										response.getResponse());
								// Code 0 means the answer was accepted; any other value counts as
								// wrong.
								int code = jObj.optInt("code");
								if (code == 0) {// 打码成功
									setRightVisible();
									if (mCaptchaListener != null) {
										mCaptchaListener.onCheck(true,
												cookieHeader.get(COOKIE));
									}
									// In toast mode this hides the view; otherwise the handler
									// does nothing with it.
									mHandler.sendEmptyMessageDelayed(
											CHECK_RIGHT_WHAT, HALF_SECOND);
								} else {// 打码失败
									setWrongVisible();
									if (mCaptchaListener != null) {
										mCaptchaListener.onCheck(false, null);
									}
									mHandler.sendEmptyMessageDelayed(
											REFRESH_WHAT, ONE_SECOND);
								}
							} catch (Exception e) {
								e.printStackTrace();
								if (mCaptchaListener != null) {
									mCaptchaListener.onCheck(false, null);
								}
							}
						} else {
							// A response with a code other than 200 is handled like a wrong
							// answer, including the automatic refresh.
							setWrongVisible();
							if (mCaptchaListener != null) {
								mCaptchaListener.onCheck(false, null);
							}
							mHandler.sendEmptyMessageDelayed(
									REFRESH_WHAT, ONE_SECOND);
						}
					}

					@Override
					public Object doInBackground(final HttpManager.PCResponse response) {
						return null;
					}
				}, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, null,
				cookieHeader, map);
	}

	/**
	 * 回调接口
	 */
	public interface CaptchaListener {
		/**
		 * onCheck receives true with the stored Cookie segment only on success, and false with
		 * null otherwise. onClose fires from the toast-mode close icon.
		 */
		void onCheck(boolean b, String cookie);

		void onClose();
	}

}
