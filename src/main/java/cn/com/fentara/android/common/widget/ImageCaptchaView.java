/*
 * Shows a point-click image captcha. It fetches a session cookie, uses that cookie to load a
 * thumbnail hint and a main image, and lets the user tap three of six fixed spots on the main
 * image. Each tap goes through buttonsListener into placeNumber, which fills or clears one of
 * three numbered badges tracked in mNumberPos. Filling the third badge triggers postCoordinate,
 * which posts the chosen points with the same cookie held in cookieHeader. The result reaches the
 * host through CaptchaListener, and mHandler either schedules a fresh captcha after a wrong answer
 * or hides the view after a success in toast mode; canClick keeps getCaptcha from starting a
 * second fetch while one is in flight.
 */
package cn.com.fentara.android.common.widget;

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
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Urls;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ImageCaptchaView extends RelativeLayout {
    
    /**
     * onCheck gets the stored cookie segment as its token only on success; every failure path that
     * notifies the host passes false with a null token.
     */
    public interface CaptchaListener {
        /** 校验结果(success)，校验结果token(cookie) */
        void onCheck(boolean success, String token);
        
        /** 关闭回调 */
        void onClose();
    }
    
    private static final int ONE_SECOND = 1000;
    private static final int HALF_SECOND = 500;
    
    private static final String REFERER_HEADER = "Referer";
    private static final String REFERER_VALUE = "http://app.autoportal.example";
    private static final String SET_COOKIE_1 = "Set-Cookie";
    private static final String SET_COOKIE_2 = "set-cookie";
    private static final String COOKIE = "Cookie";
    private static final String COOKIE_KEY = "pointCaptch";
    
    private static final int IMAGE_WIDTH = 210;
    private static final int IMAGE_HEIGHT = 136;
    
    private static final int REFRESH_WHAT = 17;
    private static final int CHECK_RIGHT_WHAT = 18;
    
    /**
     * Pixel sizes converted from dp in initView; being static, they are shared by all instances
     * and rewritten each time one is constructed.
     */
    private static int NUMBER_WIDTH;
    private static int CAPTCHA_WIDTH;
    private static int CAPTCHA_HEIGHT;
    
    private RelativeLayout mLayout;
    private TextView mTipTv;
    private ImageView mThumbIv;
    private RelativeLayout mCaptchaLayout;
    private ImageView mCaptchaIv;
    private ImageView mRightIv;
    private ImageView mWrongIv;
    private TextView mRefreshIv;
    private ImageView mCloseIv;
    
    /**
     * Six tap targets; a button's position in this list is the index used to pick its x,y pair,
     * with indices 0-2 taking the top-row coordinates and 3-5 the bottom row.
     */
    private List<Integer> mViewIds = Arrays.asList(R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4, R.id.btn5, R.id.btn6);
    private List<View> mViews = new ArrayList<View>();
    private List<TextView> mNumberTvs = new ArrayList<TextView>();
    /**
     * Three slots, one per badge numbered 1 to 3; each holds the tapped button index (0 to 5) or
     * -1 when that badge is not placed.
     */
    private List<Integer> mNumberPos = new ArrayList<Integer>();
    
    /**
     * x,y pairs in unscaled units, sent to the server as captcha_point; unlike mNumberCoordinate
     * they are not converted to pixels.
     */
    private List<Integer> mCoordinate;
    /**
     * Pixel centres of the six cells of the displayed image, used only to position the badges.
     */
    private List<Integer> mNumberCoordinate;
    
    /**
     * Holds a single Cookie entry taken from the captcha response; it is reused for both image
     * requests and the check POST, and its value is the token passed to onCheck on success.
     */
    private Map<String, String> cookieHeader = new HashMap<String, String>();
    private boolean mToastMode;
    private boolean canClick = true;
    private CaptchaListener mCaptchaListener;
    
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
    
    public void setCaptchaListener(CaptchaListener captchaListener) {
        mCaptchaListener = captchaListener;
    }
    
    private void initView(Context context) {
        // These sizes must be set first, because the badge coordinates below and the badge layout
        // params in initNumberTv both depend on them.
        NUMBER_WIDTH = DisplayUtils.convertDIP2PX(getContext(), 26);
        CAPTCHA_WIDTH = DisplayUtils.convertDIP2PX(getContext(), IMAGE_WIDTH);
        CAPTCHA_HEIGHT = DisplayUtils.convertDIP2PX(getContext(), IMAGE_HEIGHT);
        
        /** 六个关键点坐标 */
        mCoordinate = Arrays.asList(
                new Integer[]{38, 37, 115, 37, 192, 37, 38, 111, 115, 111, 192, 111});
        
        /** 数字坐标,按整图计算 */
        mNumberCoordinate = Arrays.asList(
                new Integer[]{CAPTCHA_WIDTH / 6, CAPTCHA_HEIGHT / 4, CAPTCHA_WIDTH / 2, CAPTCHA_HEIGHT / 4, 
                        CAPTCHA_WIDTH * 5 / 6, CAPTCHA_HEIGHT / 4, CAPTCHA_WIDTH / 6, CAPTCHA_HEIGHT * 3 / 4, 
                        CAPTCHA_WIDTH / 2, CAPTCHA_HEIGHT * 3 / 4, CAPTCHA_WIDTH * 5 / 6, CAPTCHA_HEIGHT * 3 / 4});
        
        LayoutInflater.from(context).inflate(R.layout.captcha_layout, this);
        mLayout = (RelativeLayout) findViewById(R.id.captcha_layout);
        mTipTv = (TextView) findViewById(R.id.tv_tip);
        mThumbIv = (ImageView) findViewById(R.id.iv_thumb);
        mCaptchaLayout = (RelativeLayout) findViewById(R.id.captcha_rl);
        mCaptchaIv = (ImageView) findViewById(R.id.iv_captcha);
        mRightIv = (ImageView) findViewById(R.id.check_right);
        mWrongIv = (ImageView) findViewById(R.id.check_wrong);
        mRefreshIv = (TextView) findViewById(R.id.tv_refresh);
        
        // Buttons start hidden and appear only after the main image loads.
        for (int id : mViewIds) {
            View view = findViewById(id);
            view.setOnClickListener(buttonsListener);
            view.setVisibility(View.GONE);
            mViews.add(view);
        }
        // Badges must exist before init(), which hides them through mNumberTvs and refills
        // mNumberPos.
        for (int i = 0; i < 3; i++) {
            initNumberTv(i);
        }
        
        mRefreshIv.setOnClickListener(refreshListener);
        init();
        
        // Tapping empty space in the view dismisses the soft keyboard.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        });
    }
    
    /**
     * Resets all three slots to -1 and returns the images to placeholders; runs at construction
     * and before each fetch.
     */
    private void init() {
        mNumberPos.clear();
        
        for (int i = 0; i < 3; i++) {
            mNumberTvs.get(i).setVisibility(View.GONE);
            mNumberPos.add(-1);
        }
        setDefaultImage();
    }
    
    private void initNumberTv(int number) {
        TextView tv = new TextView(getContext());
        tv.setText(String.valueOf(number + 1));
        tv.setTextColor(Color.rgb(255, 255, 255));
        tv.setBackgroundResource(R.drawable.captcha_number_bg);
        tv.setGravity(Gravity.CENTER);
        // The RelativeLayout converts these FrameLayout params when the view is added, which is
        // why placeNumber can cast them to RelativeLayout.LayoutParams.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(NUMBER_WIDTH, NUMBER_WIDTH);
        tv.setVisibility(View.INVISIBLE);
        mCaptchaLayout.addView(tv, params);
        mNumberTvs.add(tv);
    }
    
    /** 放置提示数字 */
    private void placeNumber(int index) {
        // A button that already holds a badge is found here and toggled off; otherwise the button
        // takes the first free slot.
        int key = mNumberPos.indexOf(index);
        if (key == -1) {
            for (int i = 0; i < 3; i++) {
                int pos = mNumberPos.get(i);
                if (pos == -1) {
                    key = i;
                    break;
                }
            }
            
            // All three slots are full, so the tap is ignored.
            if (key == -1) {
                return;
            }
            
            mNumberPos.set(key, index);
            TextView tv = mNumberTvs.get(key);
            RelativeLayout.LayoutParams params = (LayoutParams) tv.getLayoutParams();
            // Centres the badge on its cell: for index 4 the pair is (CAPTCHA_WIDTH/2,
            // CAPTCHA_HEIGHT*3/4), and half of NUMBER_WIDTH is subtracted from each coordinate.
            params.leftMargin = mNumberCoordinate.get(index * 2) - NUMBER_WIDTH/2;
            params.topMargin = mNumberCoordinate.get(index * 2 + 1) - NUMBER_WIDTH/2;
            tv.setLayoutParams(params);
            tv.setVisibility(View.VISIBLE);
            
            // The search stops at the first -1, so slot 2 is filled only when slots 0 and 1 are
            // already filled, and all three points exist before posting.
            if (key == 2) {
                postCoordinate();
            }
        } else {
            mNumberPos.set(key, -1);
            mNumberTvs.get(key).setVisibility(View.GONE);
        }
    }
    
    /**
     * Restyles the view as a masked popup with a white 262dp panel and adds a close button;
     * mCloseIv exists only after this call.
     */
    public void setToastMode() {
        mToastMode = true;
        this.setBackgroundResource(R.color.car_mask);
        mLayout.setBackgroundResource(R.color.white);
        int length = DisplayUtils.convertDIP2PX(getContext(), 32);
        int offset = length / 2;
        LayoutParams layoutParams = (LayoutParams) mLayout.getLayoutParams();
        layoutParams.width = DisplayUtils.convertDIP2PX(getContext(), 262);
        mLayout.setLayoutParams(layoutParams);
        mTipTv.setText("请从下图\n依次点击");
        
        mCloseIv = new ImageView(getContext());
        LayoutParams params = new LayoutParams(length, length);
        params.addRule(ALIGN_TOP, R.id.captcha_layout);
        params.addRule(ALIGN_RIGHT, R.id.captcha_layout);
        // Negative margins of half the button size let it straddle the panel's top-right corner,
        // so a 32dp button overlaps the panel by 16dp on each side.
        params.topMargin = -offset;
        params.rightMargin = -offset;
        mCloseIv.setImageResource(R.drawable.captcha_close);
        mCloseIv.setOnClickListener(closeListener);
        this.addView(mCloseIv, params);
    }
    
    /** 获取验证图片 */
    public void getCaptcha() {
        if (!canClick) {
            return;
        }
        canClick = false;
        // Placeholders and cleared badges show while the request runs.
        init();
        
        String url = UrlBuilder.url(Urls.CAPTCHA_URL).build();
        Map<String, String> header = new HashMap<String, String>();
        header.put(REFERER_HEADER, REFERER_VALUE);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            
            @Override
            public void onFailure(int errCode, Exception e) {
                setDefaultImage();
                canClick = true;
                Toast toast = Toast.makeText(getContext(), "刷新失败，请稍后再尝试", Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
            
            @Override
            public void onResponse(Object resultDesc, PCResponse pcResponse) {
                // Reset before any early return, so a later refresh is allowed even when this
                // response is unusable.
                canClick = true;
                int responseCode = pcResponse.getCode();
                // A non-200 response leaves the placeholders from init() in place and shows no
                // message.
                if (responseCode != 200) {
                    return;
                }
                
                Map<String, List<String>> headers = pcResponse.getHeaders();
                // Both spellings of the header name are tried.
                List<String> cookies = headers.get(SET_COOKIE_1);
                if (cookies == null || cookies.isEmpty()) {
                    cookies = headers.get(SET_COOKIE_2);
                }
                
                if (cookies == null) {
                    Toast toast = Toast.makeText(getContext(), "刷新失败，请稍后再尝试", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    return;
                }
                
                // Only the first cookie line containing COOKIE_KEY is used, and only its matching
                // name=value segment is kept, e.g. "pointCaptch=v1; Path=/" stores
                // "pointCaptch=v1". If no line matches, no image is requested and the placeholders
                // stay.
                for (String cookie : cookies) {
                    if (cookie.indexOf(COOKIE_KEY) != -1) {
                        String[] parts = cookie.split(";");
                        for (String content : parts) {
                            if (content.indexOf(COOKIE_KEY) ==-1) {
                                continue;
                            }
                            
                            cookieHeader.put(COOKIE, content);
                            // Both image URLs share one timestamp.
                            long stamp = System.currentTimeMillis();
                            String captURL = UrlBuilder.url(Urls.CAPTCHA_THUMB).param("stamp", stamp).build();
                            String satURL = UrlBuilder.url(Urls.CAPTCHA_IMG).param("stamp", stamp).build();
                            loadImageWithCookie(captURL, mThumbIv);
                            loadImageWithCookie(satURL, mCaptchaIv);
                            return;
                        }
                        return;
                    }
                }
            }
            
            @Override
            public Object doInBackground(PCResponse data) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
    }
    
    /** 带cookie加载图片 */
    private void loadImageWithCookie(String url, final ImageView iv) {
        // Sends the stored cookie header with the image request.
        HttpManager.getInstance().asyncRequestForBytes(url, new RequestCallBackHandler() {
            
            @Override
            public void onFailure(int errCode, Exception e) {
                // A failure loading either image resets both images to placeholders and hides the
                // buttons.
                setDefaultImage();
            }
            
            @Override
            public void onResponse(Object resultDesc, PCResponse pcResponse) {
                int responseCode = pcResponse.getCode();
                if (responseCode != 200) {
                    return;
                }
    
                byte[] bytes = pcResponse.getBytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                iv.setImageBitmap(bitmap);
                iv.setVisibility(View.VISIBLE);
                // Clearing the result icons here covers a reload that follows a check.
                mRightIv.setVisibility(View.GONE);
                mWrongIv.setVisibility(View.GONE);
                // Buttons become tappable only when the main image has loaded, not the thumbnail.
                if (iv == mCaptchaIv) {
                    hideButtons(false);
                }
            }
            
            @Override
            public Object doInBackground(PCResponse data) {
                return null;
            }
        }, HttpManager.RequestMode.GET, url, cookieHeader, null);
    }
    
    /** 置默认图片 */
    private void setDefaultImage() {
        // Refresh stays visible so the user can retry from the placeholder state.
        mRefreshIv.setVisibility(View.VISIBLE);
        mThumbIv.setImageResource(R.drawable.app_thumb_default_80_60);
        mCaptchaIv.setImageResource(R.drawable.app_thumb_default_80_60);
        hideNumbers();
        hideButtons(true);
        mRightIv.setVisibility(View.GONE);
        mWrongIv.setVisibility(View.GONE);
    }
    
    /** 显示校验成功 */
    private void setRightVisible() {
        hideNumbers();
        hideButtons(true);
        mRightIv.setVisibility(View.VISIBLE);
        mWrongIv.setVisibility(View.GONE);
        // Outside toast mode the refresh control is hidden but keeps its space; in toast mode the
        // whole view is hidden half a second later instead.
        if (!mToastMode) {
            mRefreshIv.setVisibility(View.INVISIBLE);
        }
    }
    
    /** 显示校验失败 */
    private void setWrongVisible(int checkCode, String message) {
        hideNumbers();
        hideButtons(true);
        mRightIv.setVisibility(View.GONE);
        mWrongIv.setVisibility(View.VISIBLE);
        // Code 2 shows the server message and fetches a new captcha at once, cancelling any
        // pending delayed refresh so that only one fetch starts.
        if (checkCode == 2) {
            ToastUtils.show(getContext(), message, Toast.LENGTH_SHORT);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            mHandler.removeMessages(REFRESH_WHAT);
            getCaptcha();
        } else {
            mWrongIv.setImageResource(R.drawable.captcha_check_wrong);
        }
    }
    
    /** 隐藏数字 */
    private void hideNumbers() {
        for (TextView tv : mNumberTvs) {
            tv.setVisibility(View.GONE);
        }
    }
    
    /** 隐藏或显示按钮 */
    private void hideButtons(boolean isHide) {
        for (View view : mViews) {
            view.setVisibility(isHide ? View.GONE : View.VISIBLE);
        }
    }
    
    /**
     * Runs the delayed actions posted by postCoordinate: REFRESH_WHAT fetches a new captcha, and
     * CHECK_RIGHT_WHAT hides the view in toast mode after the success tick has been shown.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == REFRESH_WHAT) {
                getCaptcha();
            } else if (msg.what == CHECK_RIGHT_WHAT) {
                if (mToastMode) {
                    setVisibility(View.GONE);
                }
            } else {
                super.handleMessage(msg);
            }
        }
    };
    
    private OnClickListener refreshListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // Dropping a pending delayed refresh keeps a second fetch from following right after
            // this one.
            mHandler.removeMessages(REFRESH_WHAT);
            getCaptcha();
        }
    };
    
    private OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            setVisibility(View.GONE);
            if (mCaptchaListener != null) {
                mCaptchaListener.onClose();
            }
        }
    };
    
    private OnClickListener buttonsListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            // The view's position in mViews gives the button index 0 to 5.
            int index = mViews.indexOf(v);
            placeNumber(index);
        }
    };
    
    /** 提交坐标校验 */
    private void postCoordinate() {
        // captcha_point follows the slot order, so the badge numbers give the click order: slots
        // [0, 4, 2] produce "38,37,115,111,192,37".
        Map<String, String> params = new HashMap<String, String>();
        StringBuilder builder = new StringBuilder();
        for (int index : mNumberPos) {
            builder.append(mCoordinate.get(index * 2) + ",");
            builder.append(mCoordinate.get(index * 2 + 1) + ",");
        }
        
        // The builder is never empty here, because mNumberPos always has three entries.
        builder.deleteCharAt(builder.length() - 1);    // 删除最后的逗号
        params.put("captcha_point", builder.toString());
        
        // Without a network the badges stay placed and all slots stay full, so taps on free
        // buttons are ignored until a badge is tapped off or the captcha is refreshed.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            ToastUtils.show(getContext(), "无法联网,操作无法执行", Toast.LENGTH_SHORT);
            return;
        }
        
        HttpManager.getInstance().asyncRequest(Urls.CAPTCHA_CHECK, new RequestCallBackHandler() {
            
            @Override
            public void onFailure(int errCode, Exception e) {
                // A transport failure reports false to the host without changing the view.
                if (mCaptchaListener != null) {
                    mCaptchaListener.onCheck(false, null);
                }
            }
            
            @Override
            public void onResponse(Object object, PCResponse pcResponse) {
                int responseCode = pcResponse.getCode();
                // A non-200 response updates neither the view nor the listener.
                if (responseCode == 200) {
                    try {
                        JSONObject json = new JSONObject(pcResponse.getResponse());
                        int checkCode = json.optInt("code");
                        String message = json.optString("message");
                        // Code 0 is success: the tick shows, the host gets the cookie segment as
                        // token, and CHECK_RIGHT_WHAT follows after 500 ms.
                        if (checkCode == 0) {
                            setRightVisible();
                            if (mCaptchaListener != null) {
                                mCaptchaListener.onCheck(true, cookieHeader.get(COOKIE));
                            }
                            mHandler.sendEmptyMessageDelayed(CHECK_RIGHT_WHAT, HALF_SECOND);
                        } else {
                            // Code 2 reloads immediately and does not notify the listener.
                            if (checkCode == 2) {
                                ToastUtils.show(getContext(), message, Toast.LENGTH_SHORT);
                                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                                mHandler.removeMessages(REFRESH_WHAT);
                                getCaptcha();
                            } else {
                                // Any other code shows the wrong icon, reports failure and
                                // schedules a new captcha after one second.
                                setWrongVisible(checkCode, message);
                                if (mCaptchaListener != null) {
                                    mCaptchaListener.onCheck(false, null);
                                }
                                mHandler.sendEmptyMessageDelayed(REFRESH_WHAT, ONE_SECOND);
                            }
                        }
                    } catch (Exception e) {
                        // A parsing or handling error reports failure but leaves the badges and
                        // buttons as they were.
                        e.printStackTrace();
                        if (mCaptchaListener != null) {
                            mCaptchaListener.onCheck(false, null);
                        }
                    }
                }
            }
            
            @Override
            public Object doInBackground(PCResponse data) {
                return null;
            }
            
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, null, cookieHeader, params);
    }
}
