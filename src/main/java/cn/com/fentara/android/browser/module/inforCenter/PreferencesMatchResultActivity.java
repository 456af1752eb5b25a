/*
 * Runs a two-step car-series match for a price and tag preference and shows the matched series six
 * at a time in a grid. After a 250 ms delay, startMatchAnimation plays a 2000 ms frame animation
 * with a percentage counter while match() sends the first request. disPlay() turns that reply into
 * comma-joined id and match lists and sends a second request, and endDisplay() parses its reply,
 * splits it into pages and shows the first one. The field requestType is shared between the
 * network callbacks and the timer posted by startMatchAnimation, so whichever finishes last, the
 * animation or the second reply, is the one that reveals the results. swichSateDisplay moves the
 * screen between loading, failure, no-match and result layouts, and the rematch button steps
 * through the already loaded list without asking the server again.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.PersistableBundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.model.AiCar;
import cn.com.fentara.android.browser.model.PreMatchResultModel;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.aicar.AiCarSelectActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Every callback, timer and network result here ends up touching views; the Handlers in the fields
 * are created while the activity is built on the main thread, so their posts run on the main
 * looper.
 */
public class PreferencesMatchResultActivity extends FragmentActivity {
    /**
     * Preference tags sent as the "tags" parameter of the first request; read from the intent
     * extra and replaced by the saved value when the activity is recreated.
     */
    private String tags = "";
    private MatchCarSeriesGirdAdapter matchCarSeriesGirdAdapter = null;
    /**
     * Holds only the page being shown (at most six entries) copied out of preMatchResultModels;
     * the grid adapter reads it and onClick hands it to AiCarSelectActivity.
     */
    private ArrayList<SerialsEntity> displayMatchResultModels = new ArrayList<>();
    private ImageView iv_back;
    private Context mContext;
    private GridView gvMatchRusult;
    private LayoutInflater inflater;
    private ImageView ivMatchProgress;
    private TextView tv_carseries_match_degress;
    private ImageView iv_time_degress;
    private RelativeLayout re_rematch;
    private ImageView iv_end;
    private Animation animBottomIn = null;
    /**
     * One-based page counter that loadDisplayData increments after showing a page, so between
     * calls it names the next page to show.
     */
    private int currentPage = 1;
    private int totalPage = 0;
    /**
     * Scratch values used while startMatchAnimation fills the times map.
     */
    private int duration = 0;
    private int currentDegress = 0;
    /**
     * Tick index (0 to 99) mapped to the percentage that tick writes into the counter text;
     * rebuilt on each animation run.
     */
    private HashMap<Integer, Integer> times = new HashMap<>();
    /**
     * Runs the 100 counter ticks posted by startMatchAnimation.
     */
    private Handler mHandlerTimeDegressRunnable = new Handler();
    public static final String TAG = "PreferencesMatchResultActivity";
    /**
     * Ids of the series in the first reply, in reply order.
     */
    private ArrayList<Integer> seriesIds = new ArrayList<>();

    /**
     * Time the first request was sent; compared with endTime, taken when the second reply arrives,
     * to decide whether the animation has already ended.
     */
    private long startTime = 0;
    private long endTime = 0;

    AnimationDrawable animDrawable;
    AnimationDrawable animDrawableTime;
    private String matchPrice;
    /**
     * Length of one match animation in milliseconds; the 17 frames get 2000 / 17 = 117 ms each and
     * the counter moves every 2000 / 100 = 20 ms.
     */
    private long aninationTime = 2000;

    /**
     * Body of the second reply, kept until the animation timer shows it.
     */
    private String jsonTmp = "";
    /**
     * Body of the first reply, handed to disPlay.
     */
    private String json1 = "";

    private RelativeLayout re_contain;
    private RelativeLayout re_contents;
    private TextView tv_match_result;
    private TextView tv_match_count;
    private LinearLayout llResetPerferences;
    private TextView tvReset;
    private RelativeLayout reStateContain, reMatchLoading;
    private ImageView ivStatePic;
    private TextView tvStateText, tvStateText1;
    /**
     * Last state passed to swichSateDisplay, one of the constants below.
     */
    public int state = 1;

    /**
     * Screen states handled by swichSateDisplay.
     */
    public static final int LOADING = 1, REQUEST_FAIL = 2, NETWORK_FAIL = 3, NOT_MATCH = 4, OK = 5;

    private TextView tv_re_preferences;
    private AiCar aiCar;
    /**
     * Full list of matched series from the second reply; stays null until a first reply with
     * status 200 has been parsed.
     */
    private ArrayList<SerialsEntity> preMatchResultModels;
    private TextView tv_finish_text;
    /**
     * Read by the timer in startMatchAnimation when the animation ends: 0 means no result yet, 1
     * means a result or next page is waiting, 2 means a request failed, 3 means the result was
     * already shown because it arrived after the animation.
     */
    private int requestType;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("cww", "PreferencesMatchResultActivityoncreate");
        mContext = this;
        inflater = LayoutInflater.from(mContext);
        setContentView(R.layout.activity_preference_match_result__layout);
        // Views must be found before initData, because both the state switch and the animations
        // use them.
        initView();
        initAnim();
        // Intent extras are read first so that saved values restored just below take precedence
        // over them.
        initIntent();
        if (savedInstanceState != null) {
            matchPrice = savedInstanceState.getString("price");
            tags = savedInstanceState.getString("tags");
            Log.e("cww", "matchPrice===" + matchPrice + "~~tags==" + tags);
        }
        // Starts last, because the request needs matchPrice and tags to be set.
        initData();


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("cww", "PreferencesMatchResultActivity~~onNewIntent");
    }

    private void initIntent() {
        matchPrice = getIntent().getStringExtra("price");
        tags = getIntent().getStringExtra("tags");
    }

    private void initAnim() {
        animBottomIn = AnimationUtils.loadAnimation(mContext, R.anim.bottom_fade_in);
        // Overrides the duration from the resource with 400 ms; fillAfter false lets the view
        // return to its own state when the animation ends.
        animBottomIn.setDuration(400);
        animBottomIn.setFillAfter(false);

    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onSaveInstanceState(savedInstanceState, persistentState);
        savedInstanceState.putString("price", matchPrice);
        savedInstanceState.putString("tags", tags);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("price", matchPrice);
        outState.putString("tags", tags);
    }

    private void initView() {
        // Counter background animation; it is attached to iv_time_degress and started in
        // startMatchAnimation.
        animDrawableTime = (AnimationDrawable) getResources().getDrawable(R.drawable.caries_match_loading_dregress_bg);
        gvMatchRusult = (GridView) findViewById(R.id.gv_match_result);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // Grid cells have no click handling, and the transparent selector keeps a touched cell
        // from being highlighted.
        gvMatchRusult.setOnItemClickListener(null);
        gvMatchRusult.setSelector(new ColorDrawable(Color.TRANSPARENT));
        iv_time_degress = (ImageView) findViewById(R.id.iv_time_degress);
        re_rematch = (RelativeLayout) findViewById(R.id.re_rematch);
        iv_end = (ImageView) findViewById(R.id.iv_end);

        reMatchLoading = (RelativeLayout) findViewById(R.id.re_match_loading);
        tv_finish_text = (TextView) findViewById(R.id.tv_finish_text);
        ivMatchProgress = (ImageView) findViewById(R.id.iv_match_progress);
        reStateContain = (RelativeLayout) findViewById(R.id.re_state_contain);
        ivStatePic = (ImageView) findViewById(R.id.iv_state_pic);
        tvStateText = (TextView) findViewById(R.id.tv_state_text);
        tvStateText1 = (TextView) findViewById(R.id.tv_state_text1);
        tv_re_preferences = (TextView) findViewById(R.id.tv_re_preferences);

        tv_carseries_match_degress = (TextView) findViewById(R.id.tv_carseries_match_degress);

        re_contain = (RelativeLayout) findViewById(R.id.re_contain);
        re_contents = (RelativeLayout) findViewById(R.id.re_contents);
        tv_match_result = (TextView) findViewById(R.id.tv_match_result);
        tv_match_count = (TextView) findViewById(R.id.tv_match_count);
        llResetPerferences = (LinearLayout) findViewById(R.id.ll_reset_preference);
        tvReset = (TextView) findViewById(R.id.tv_reset);

        // Created once here; it is attached to the grid only in endDisplay, after the first page
        // has been filled.
        if (matchCarSeriesGirdAdapter == null) {
            matchCarSeriesGirdAdapter = new MatchCarSeriesGirdAdapter();
        }


        // This text is visible only in the NOT_MATCH state and opens the preference settings
        // screen.
        tv_re_preferences.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11137,"event",null,0,null,null,null);

                resetPreference();
            }
        });

        iv_end.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11134,"event",null,0,null,null,null);

                // Sends the whole task to the background instead of finishing this screen.
                PreferencesMatchResultActivity.this.moveTaskToBack(true);
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11133,"event",null,0,null,null,null);

                PreferencesMatchResultActivity.this.finish();

            }
        });

    }

    private void initData() {

        // Without a connection the network failure view is shown and no animation or request
        // starts.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swichSateDisplay(NETWORK_FAIL);
            return;
        }

        swichSateDisplay(LOADING);
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swichSateDisplay(NETWORK_FAIL);
            return;
        }
        // After a 250 ms delay the animation starts and the first request is sent together, so
        // startTime in match() lines up with the animation's start.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                initMatchAnimation();
                startMatchAnimation(false);
                // Set after startMatchAnimation has posted its end timer; the timer reads
                // requestType 2000 ms later, so this reset still applies and clears a 2 left over
                // from a failed try.
                requestType = 0;//初始状态是请求的
                match();
            }
        }, 250);
    }

    private void initMatchAnimation() {
        // A new drawable is built on each initData; its frames are looked up by name,
        // preference_match_animation1 to preference_match_animation17.
        animDrawable = new AnimationDrawable();
        for (int i = 0; i < 17; i++) {
            int resId = getResources().getIdentifier("preference_match_animation" + (i + 1), "drawable",
                    getPackageName());
            Drawable drawable = getResources().getDrawable(resId);
            // The integer cast gives 117 ms per frame, so the 17 frames run about 1989 ms.
            animDrawable.addFrame(drawable, (int) (aninationTime / 17));
        }
        // One-shot, so the image stays on the last frame when the run ends.
        animDrawable.setOneShot(true);
        ivMatchProgress.setImageDrawable(animDrawable);
    }

    /**
     * Sends no request: requestType 1 makes the animation's end timer run with isReload true, and
     * that shows the next cached page.
     */
    private void reMatch() {
        Mofang.onExtEvent(mContext,11135,"event",null,0,null,null,null);
        requestType = 1;
        swichSateDisplay(LOADING);
        startMatchAnimation(true);
    }

    public void onClick(View v) {
        // Sends only the current page's series, under the key "cars".
        if (v.getId() == R.id.re_result_look) {
            Bundle b = new Bundle();
            b.putParcelableArrayList("cars", displayMatchResultModels);
            IntentUtils.startActivity(PreferencesMatchResultActivity.this, AiCarSelectActivity.class, b);

            Mofang.onExtEvent(PreferencesMatchResultActivity.this,11136,"event",null,0,null,null,null);
        }
    }

    /**
     * 开启匹配动画
     */
    private void startMatchAnimation(final boolean isReload) {

        tv_finish_text.setVisibility(View.VISIBLE);
        if (iv_time_degress != null) {
            // Starting is posted to the view's queue, so the drawable starts only after it has
            // been set on the view.
            iv_time_degress.setImageDrawable(animDrawableTime);
            iv_time_degress.post(new Runnable() {
                @Override
                public void run() {
                    animDrawableTime.start();
                }
            });
        }

        if (ivMatchProgress != null) {
            ivMatchProgress.setImageDrawable(animDrawable);
            ivMatchProgress.post(new Runnable() {
                @Override
                public void run() {
                    animDrawable.start();
                }
            });

            // The map and the running duration are reset, so that a rematch rebuilds the same 100
            // steps from zero.
            times.clear();
            duration = 0;
            // Tick i fires at (i + 1) * 20 ms and shows about i + 1 percent: i = 0 gives 20 ms and
            // 1, i = 49 gives 1000 ms and 50, i = 99 gives 2000 ms and 100.
            for (int i = 0; i < 100; i++) {//aninationTime ==2000ms //100个数字 20ms走动一次
                duration = (int) (duration + aninationTime / 100);
                // The division is done in float and the product is cast to int, so any fraction is
                // cut off.
                currentDegress = (int) ((float) duration / aninationTime * 100);
                times.put(i, currentDegress);
                mHandlerTimeDegressRunnable.postDelayed(new TimeDegressRunnable(i), duration);
            }

            new Handler().postDelayed(new Runnable() {//动画总时长结束后再处理，防止接口先于动画返回时提前显示结果

                @Override
                public void run() {
                    // Posted after the 100 ticks with the same end delay, so when it runs it
                    // overwrites the counter text set by the last tick.
                    if (requestType == 1) {//请求成功返回的
                        tv_carseries_match_degress.setText("100");
                        tv_finish_text.setVisibility(View.VISIBLE);
                        tv_finish_text.setText("匹配完成");
                        stopTimeAnimation();
                        // The 50 ms delay lets "100" and the finish text show before the view
                        // switches; a first run parses jsonTmp through endDisplay, while a rematch
                        // shows the next page of the list already held.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                iv_time_degress.setImageResource(R.drawable.preferences_match_bg1);
                                if (!isReload) {
                                    endDisplay(jsonTmp);
                                } else {
                                    loadDisplayData();
                                    Log.e("cww", "ok111");
                                    swichSateDisplay(OK);
                                    re_contents.startAnimation(animBottomIn);
                                }

                            }
                        }, 50);

                    } else if (requestType == 2) {

                        // The failure view is chosen by the connection state at the moment the
                        // animation ends.
                        if (!NetworkUtils.isNetworkAvailable(mContext)) {
                            swichSateDisplay(NETWORK_FAIL);
                        } else {
                            swichSateDisplay(REQUEST_FAIL);
                        }

                    }else if (requestType==3){

                    }
                    else if (requestType == 0) {
                        // No second reply yet, so the last frame and 99 stay on screen; a later
                        // reply finds the elapsed time over aninationTime and shows itself through
                        // the requestType 3 path.
                        ivMatchProgress.setImageResource(R.drawable.preference_match_animation17);
                        tv_carseries_match_degress.setText("99");

                    }
                }
            }, aninationTime);
        }

    }

    /**
     * Stops the match frame animation; any exception is printed and ignored.
     */
    private void stopAnimation() {
        try {
            if (animDrawable != null) {
                animDrawable.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as stopAnimation, for the counter background animation.
     */
    private void stopTimeAnimation() { //dregress
        try {
            if (animDrawableTime != null) {
                animDrawableTime.stop();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 匹配车系
     */
    private void match() {
        // First request: device id, the chosen price and tags, and the city id as regionId.
        final String visitPath = UrlBuilder.url(Urls.PREFERENCES_MATCH_CARSERIRS)
                .param("deviceId", Env.deviceId)
                .param("price", matchPrice)
                .param("tags", tags)
                .param("regionId", Env.cityId)
                .build();
        // Taken right after the animation starts, so the time elapsed by the second reply measures
        // how far the animation has run.
        startTime = System.currentTimeMillis();

        HttpManager.getInstance().asyncRequest(visitPath, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // Nothing is parsed in the background; the body is read in onResponse.
                return null;
            }

            @Override
            public void onFailure(int errorCode, Exception error) {
                // Shows the failure view at once and sets requestType 2, so the end timer shows
                // the matching failure view again when it runs.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    swichSateDisplay(NETWORK_FAIL);
                } else {
                    swichSateDisplay(REQUEST_FAIL);
                }
                requestType = 2;//请求失败的
                if (animDrawable != null){
                    animDrawable.stop();
                }
            }

            @Override
            public void onResponse(Object tag, HttpManager.PCResponse response) {
                if (response != null) {
                    // A null response leaves json1 as it was before this call.
                    json1 = response.getResponse();
                }

                // disPlay runs 200 ms after the reply arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        disPlay(json1);
                    }
                }, 200);

            }
        }, HttpManager.RequestType.FORCE_NETWORK, visitPath);
    }

    /**
     * Copies page currentPage of preMatchResultModels into the grid's list, updates the count and
     * the bottom button, and advances the page; once currentPage passes totalPage, it does
     * nothing.
     */
    private void loadDisplayData() {

        if (currentPage <= totalPage) {
            int sum = preMatchResultModels.size();
            if (preMatchResultModels != null && sum > 0) {
                // Pages hold six items: with 14 items (temp = 2, three pages) page 1 covers 0 to
                // 5, page 2 covers 6 to 11, and page 3 covers 12 to 12 + 2 - 1 = 13; with 12 items
                // temp is 0 and page 2 ends at 2 * 6 - 1 = 11.
                int start = (currentPage - 1) * 6;
                int end = 0;
                int temp = sum % 6;
                if (temp == 0) {
                    end = currentPage * 6 - 1;
                } else {
                    if (currentPage == totalPage) {
                        end = (currentPage - 1) * 6 + temp - 1;
                    } else {
                        end = currentPage * 6 - 1;
                    }
                }

                if (displayMatchResultModels != null) {
                    // The list is cleared first so that the grid shows one page only, not pages
                    // piled on each other.
                    displayMatchResultModels.clear();
                }
                for (int i = start; i <= end; i++) {
                    displayMatchResultModels.add(preMatchResultModels.get(i));

                }
                // Tells the grid that its list changed, so it redraws the new page.
                matchCarSeriesGirdAdapter.notifyDataSetChanged();
                if (displayMatchResultModels != null){
                    setMatchCountDisplay(displayMatchResultModels.size());
                }

                // Runs before the increment below, so displayMatchBtn sees the number of the page
                // just shown.
                displayMatchBtn();
            }

            stopAnimation();

            // Moves on, so the next reMatch shows the page after this one.
            currentPage++;
        }
    }

    /**
     * Only checks the first reply and sends the second request; the series that end up in the grid
     * come from the second reply, in endDisplay.
     */
    private void disPlay(String joson) {

        // Status 200 leads to the second request, 201 means nothing matched, and any other status
        // is a failure. A parse exception shows the failure view.
        try {
            JSONObject jsonObject = new JSONObject(joson);

            jsonObject.optString("msg");
            int code = jsonObject.optInt("status");

            if (code == 200) {
                // The list is reused and cleared, so a retry does not add to results from an
                // earlier try.
                if (preMatchResultModels == null) {
                    preMatchResultModels = new ArrayList<>();
                } else {
                    preMatchResultModels.clear();
                }
                JSONArray serialArray = jsonObject.optJSONArray("serials");
                String serialIds = "";
                String matchDetails = "";
                if (serialArray != null) {
                    // Ids are refilled only when the reply has a "serials" array; otherwise the
                    // earlier ids stay.
                    seriesIds.clear();
                    for (int i = 0; i < serialArray.length(); i++) {
                        JSONObject serial = serialArray.optJSONObject(i);
                        seriesIds.add(serial.optInt("id"));
                        PreMatchResultModel model = new PreMatchResultModel();
                        model.setBaiPic(serial.optString("image"));
                        model.setCarSeriesId(serial.optString("id"));
                        model.setCarSeriesName(serial.optString("name"));
                        model.setMatchDegress(serial.optString("match"));
                        // The first entry is added with no leading comma: ids 10 and 20 with match
                        // values "85%" and "" give serialIds "10,20" and matchDetails "85,".
                        if (i == 0) {
                            serialIds += serial.optInt("id");
                            String matchVal = serial.optString("match");
                            if (!TextUtils.isEmpty(matchVal)) {
                                // When the value contains "%", its last character is dropped, so
                                // "85%" becomes "85".
                                if (matchVal.contains("%")) {
                                    matchVal = matchVal.substring(0, matchVal.length() - 1);
                                }
                            } else {
                                matchVal = "";
                            }
                            matchDetails += matchVal;
                        } else {
                            serialIds += "," + serial.optInt("id");
                            String matchVal = serial.optString("match");
                            if (!TextUtils.isEmpty(matchVal)) {
                                if (matchVal.contains("%")) {
                                    matchVal = matchVal.substring(0, matchVal.length() - 1);
                                }
                            } else {
                                matchVal = "";
                            }
                            matchDetails += "," + matchVal;
                        }
                    }
                }
                String url = "";

                // Second request, with the joined match values and series ids from the first
                // reply.
                url = UrlBuilder.url(Urls.PREFERENCES_MATCH_RESULT)
                        .param("deviceId", Env.deviceId)
                        .param("matchs", matchDetails)
                        .param("serialIds", serialIds)
                        .param("regionId", Env.cityId)
                        .build();


                HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {
                        return null;
                    }

                    @Override
                    public void onFailure(int errorCode, Exception error) {
                        try {
                            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                                swichSateDisplay(NETWORK_FAIL);
                            } else {
                                swichSateDisplay(REQUEST_FAIL);
                            }

                            // Marks the failure, so the end timer, if it has not run yet, shows
                            // the failure view instead of results.
                            requestType = 2;//请求失败的
                            if (animDrawable != null){
                                animDrawable.stop();
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onResponse(Object tag, HttpManager.PCResponse response) {
                        if (response != null) {
                            try {

                                // Both requests count toward the elapsed time, because startTime
                                // was taken before the first request.
                                endTime = System.currentTimeMillis();
                                String json = response.getResponse();
                                if (endTime - startTime > aninationTime) {//第一种情况动画执行时间完成后结果以返回
                                    // By now the end timer has already run and seen no result, so
                                    // the result is shown here directly; value 3 keeps the timer's
                                    // branches from acting on it.
                                    requestType = 3;
                                    tv_carseries_match_degress.setText("100");
                                    tv_finish_text.setVisibility(View.VISIBLE);
                                    tv_finish_text.setText("匹配完成");
                                    stopTimeAnimation();
                                    jsonTmp = json;
                                    endDisplay(json);
                                    Log.e("cww", "json1111111");
                                } else if (endTime - startTime < aninationTime) {//第二种情况动画未执行完成结果先返回了
                                    //未完成的话需要100的时候先暂停然后结束后在该界面刷新
                                    requestType = 1;
                                    // Left for the end timer, which shows it once the animation
                                    // finishes.
                                    jsonTmp = json;
                                    Log.e("cww", "json2222222");
                                } else if (endTime - startTime == aninationTime) {//第三种情况只是为了写全判断，这种几乎小于百万分之一的概率
                                    // Handled like an early reply: the end timer shows the stored
                                    // body.
                                    requestType = 1;
                                    jsonTmp = json;
                                    Log.e("cww", "json222222");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }, HttpManager.RequestType.FORCE_NETWORK, url);

            } else if (code == 201) {
                // Status 201 means no series matched.
                swichSateDisplay(NOT_MATCH);
            } else {
                swichSateDisplay(REQUEST_FAIL);
            }

        } catch (Exception e) {
            e.printStackTrace();
            // A first reply that cannot be parsed counts as a failed request, and requestType 2
            // lets the end timer show the failure too.
            swichSateDisplay(REQUEST_FAIL);
            requestType = 2;
        }
    }

    /**
     * Parses the second reply into AiCar, adds its series to the list, works out the page count,
     * shows page one and switches to the result view; an empty body does nothing.
     */
    private void endDisplay(String json) {
        if (!TextUtils.isEmpty(json)) {
            aiCar = JsonUtils.fromJson(json, AiCar.class);
            // A body that cannot be parsed, or any status other than 0, shows the request failure
            // view.
            if (aiCar == null || aiCar.getStatus() != 0) {
                swichSateDisplay(REQUEST_FAIL);
            }
            if (aiCar != null) {
                if (aiCar.getStatus() == 0) {
                    if (aiCar.getSerials() != null) {
                        // Added to the list that disPlay cleared, so it holds only this match's
                        // series.
                        preMatchResultModels.addAll(aiCar.getSerials());
                    }
                    aiCar.getSerials();
                    if (preMatchResultModels != null) {
                        // The result view is switched on before paging, so the grid and its
                        // counters are visible.
                        swichSateDisplay(OK);
                        Log.e("cww", "ok2222");
                        conbineSeriesIds();

                        if (preMatchResultModels != null && preMatchResultModels.size() > 0) {
                            // The page count is the size divided by six, rounded up: 14 items give
                            // 14 / 6 + 1 = 3 pages and 12 items give 2.
                            if (preMatchResultModels.size() % 6 != 0) {
                                totalPage = preMatchResultModels.size() / 6 + 1;
                            } else {
                                totalPage = preMatchResultModels.size() / 6;
                            }
                            // Paging starts over at the first page for each new result.
                            currentPage = 1;
                            loadDisplayData();
                            if (gvMatchRusult != null) {
                                // The adapter is set only after the first page is in
                                // displayMatchResultModels.
                                gvMatchRusult.setAdapter(matchCarSeriesGirdAdapter);
                            }

                            // Reports the result page to Mofang as a page view with id 11017.
                            Mofang.onResume(this, "匹配结果（有）");
                            Mofang.onExtEvent(this, 11017, "page", null, 0, null, null, null);

                            swichSateDisplay(OK);
                            Log.e("cww", "ok333");
                            re_contents.startAnimation(animBottomIn);
                        } else {
                            // A status 0 reply with no series shows the no-match view.
                            swichSateDisplay(NOT_MATCH);
                        }
                    }
                }
            }
        }
    }

    /**
     * Sets the bottom bar for the page just shown: with one page it offers a preference reset,
     * before the last of several pages it offers rematch (the next page), and on the last page it
     * is greyed out and disabled and the separate reset link is shown.
     */
    private void displayMatchBtn() {
        if (totalPage == 1) {//界面显示有匹配到的车系，只有一页的话重新设置喜好这边可以点击的
            tv_match_result.setText("重置喜好");
            tv_match_result.setTextColor(mContext.getResources().getColor(R.color.color_333333));
            re_rematch.setEnabled(true);

            llResetPerferences.setVisibility(View.GONE);
            re_rematch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent(mContext,11137,"event",null,0,null,null,null);

                    resetPreference();
                }
            });

        } else { //界面显示有匹配到的车系，大于一页的内容
            // More pages follow, so the bar runs reMatch, which shows the next cached page.
            if (currentPage < totalPage) {
                re_rematch.setEnabled(true);
                tv_match_result.setText("重新匹配");
                tv_match_result.setTextColor(mContext.getResources().getColor(R.color.color_333333));
                llResetPerferences.setVisibility(View.GONE);

                re_rematch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        reMatch();
                    }
                });

            } else if (currentPage == totalPage) {
                // Last of several pages: nothing more to show, so only the reset link stays
                // active.
                tv_match_result.setText("无更多匹配车系");
                tv_match_result.setTextColor(mContext.getResources().getColor(R.color.color_ececec));

                llResetPerferences.setVisibility(View.VISIBLE);
                tvReset.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Mofang.onExtEvent(mContext,11138,"event",null,0,null,null,null);

                        resetPreference();
                    }
                });
                re_rematch.setEnabled(false);

            }
        }
    }

    /**
     * Opens PreferencesSettingActivity with type 1; this screen stays in the back stack.
     */
    private void resetPreference() {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 1);
        // The cast holds because mContext is set to this activity in onCreate.
        IntentUtils.startActivity((Activity) mContext, PreferencesSettingActivity.class, bundle);
    }

    /**
     * Joins the stored series ids with commas, for example 10, 20, 30 into "10,20,30"; no ids give
     * an empty string.
     */
    private String conbineSeriesIds() {
        String seriesIds = "";
        if (this.seriesIds != null) {
            for (int i = 0; i < this.seriesIds.size(); i++) {
                if (i == 0) {
                    seriesIds += this.seriesIds.get(i);
                } else {
                    seriesIds += "," + this.seriesIds.get(i);
                }
            }
        }
        return seriesIds;
    }

    /**
     * 切换状态显示
     */
    private void swichSateDisplay(int state) {
        // Each branch sets the visibility of all of its views, so any state can follow any other.
        this.state = state;


        if (this.state == LOADING) {
            reStateContain.setVisibility(View.GONE);
            reMatchLoading.setVisibility(View.VISIBLE);
            re_contents.setVisibility(View.GONE);
            tv_re_preferences.setVisibility(View.GONE);
            // Shows the progress image again, because the OK state hides it.
            if (ivMatchProgress.getVisibility() == View.INVISIBLE || ivMatchProgress.getVisibility() == View.GONE){
                ivMatchProgress.setVisibility(View.VISIBLE);
            }

        } else if (this.state == REQUEST_FAIL) {
            reStateContain.setVisibility(View.VISIBLE);
            reMatchLoading.setVisibility(View.GONE);
            ivStatePic.setImageResource(R.drawable.request_fail_bg);
            tvStateText.setText("请求失败");
            re_contents.setVisibility(View.GONE);
            tv_re_preferences.setVisibility(View.GONE);
            tvStateText1.setVisibility(View.VISIBLE);
            tvStateText1.setText("重试");
            // In this state only the "retry" label reruns the match; a click on the rest of the
            // container does nothing.
            reStateContain.setOnClickListener(null);
            tvStateText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The retry reruns initData from the connection check, with a new animation
                    // and a new first request.
                    initData();
                    Mofang.onExtEvent(mContext,11147,"event",null,0,null,null,null);
                }
            });

            Mofang.onResume(this, "请求失败");
            Mofang.onExtEvent(this, 11020, "page", null, 0, null, null, null);


        } else if (this.state == NETWORK_FAIL) {
            reStateContain.setVisibility(View.VISIBLE);
            reMatchLoading.setVisibility(View.GONE);
            ivStatePic.setImageResource(R.drawable.network_fail_bg);
            tvStateText.setText("网络异常");
            re_contents.setVisibility(View.GONE);
            tv_re_preferences.setVisibility(View.GONE);
            tvStateText1.setVisibility(View.VISIBLE);
            tvStateText1.setText("刷新页面");
            // In the network state the whole container is clickable and reruns initData.
            reStateContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Mofang.onExtEvent(mContext, 11144, "event", null, 0, null, null, null);

                    initData();
                }
            });

            Mofang.onResume(this, "网络异常");
            Mofang.onExtEvent(this, 11019, "page", null, 0, null, null, null);

        } else if (this.state == NOT_MATCH) {
            reStateContain.setVisibility(View.VISIBLE);
            reMatchLoading.setVisibility(View.GONE);
            ivStatePic.setImageResource(R.drawable.not_match_bg);
            // No retry here; the reset-preferences text below is the only way forward.
            reStateContain.setOnClickListener(null);
            tvStateText.setText("哎呀~\n竟然没有符合您要求的车系");
            re_contents.setVisibility(View.GONE);
            tvStateText1.setVisibility(View.GONE);
            tv_re_preferences.setVisibility(View.VISIBLE);


            Mofang.onResume(this, "匹配结果（无）");
            Mofang.onExtEvent(this, 11018, "page", null, 0, null, null, null);

        } else if (this.state == OK) {
            reStateContain.setVisibility(View.GONE);
            // The progress image is hidden 50 ms later, while the loading area stays visible
            // together with the results.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivMatchProgress.setVisibility(View.INVISIBLE);
                }
            },50);

            reMatchLoading.setVisibility(View.VISIBLE);
            re_contain.setVisibility(View.VISIBLE);
            re_contents.setVisibility(View.VISIBLE);
            tv_re_preferences.setVisibility(View.GONE);
        }

    }

    /**
     * 设置匹配结果数量显示
     */
    private void setMatchCountDisplay(int count) {

        SpannableString ss = new SpannableString("默认颜色红颜色");
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#FF0000"));
        ss.setSpan(span, 4, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The count is wrapped in an orange font tag, so for 6 the text reads "成功匹配 6 款推荐车系" with
        // the 6 coloured.
        String html = "成功匹配 <font color='#FF8905'>" + count + "</font> 款推荐车系";
        tv_match_count.setText(Html.fromHtml(html));

    }

    /**
     * Backed by displayMatchResultModels, so the grid shows only the current page.
     */
    class MatchCarSeriesGirdAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displayMatchResultModels.size();
        }

        @Override
        public Object getItem(int i) {
            return displayMatchResultModels.get(i);
        }

        @Override
        public long getItemId(int i) {
            // The row position serves as the item id.
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            MatchCarSeriesGridViewHolder holder;
            // A new row is inflated only when none can be reused; its views are cached in the
            // holder kept in the row's tag.
            if (view == null) {
                view = inflater.inflate(R.layout.match_carseries_grid_item_layout, null);
                holder = new MatchCarSeriesGridViewHolder();
                holder.reItemRoot = (RelativeLayout) view.findViewById(R.id.re_match_result_item_root);
                holder.ivPic = (ImageView) view.findViewById(R.id.iv_carseries_pic);
                holder.ivCarSeriesName = (TextView) view.findViewById(R.id.tv_carseries_name);
                holder.ivMatchDegress = (TextView) view.findViewById(R.id.tv_carseries_degress);
                view.setTag(holder);
            } else {
                holder = (MatchCarSeriesGridViewHolder) view.getTag();
            }

            SerialsEntity model = displayMatchResultModels.get(i);

            holder.ivCarSeriesName.setText(model.getSerialName());

            // The match text is hidden when the value is empty or "0".
            if (TextUtils.isEmpty(model.getMatch()) || "0".equals(model.getMatch())) {
                holder.ivMatchDegress.setVisibility(View.GONE);
            } else {
                holder.ivMatchDegress.setVisibility(View.VISIBLE);
                holder.ivMatchDegress.setText("匹配度：" + model.getMatch());
            }

            // The same default picture is passed in both drawable arguments of the image load.
            ImageLoader.load(model.getBaiPic(), holder.ivPic,
                    R.drawable.preference_carseries_default_pic,
                    R.drawable.preference_carseries_default_pic, null);
            return view;
        }
    }

    private void matchSeriesByIds() {

    }

    /**
     * Caches the views of one grid row so that getView does not search for them on each bind.
     */
    class MatchCarSeriesGridViewHolder {
        ImageView ivPic;
        TextView ivCarSeriesName;
        TextView ivMatchDegress;
        RelativeLayout reItemRoot;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the Mofang.onResume calls made by the state and result views.
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.e("cww", "PreferencesMatchResultActivityonDestory");


    }


    /**
     * One step of the percentage counter; pos selects its entry in times.
     */
    class TimeDegressRunnable implements Runnable {
        int pos = 0;

        public TimeDegressRunnable() {

        }

        public TimeDegressRunnable(int pos) {
            this.pos = pos;
        }

        @Override
        public void run() {
            Log.e("cww", "currentDegress===" + times.get(pos));
            // The value is looked up when the tick runs, not when it was posted, so a later refill
            // of times changes what a pending tick shows.
            tv_carseries_match_degress.setText(times.get(pos) + "");
        }
    }
}
