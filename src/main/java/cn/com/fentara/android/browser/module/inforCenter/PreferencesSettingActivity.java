/*
 * Runs a screen where the user builds a preference profile by tapping tag bubbles inside a wide
 * horizontal scroll area and picking a price point on a custom seek bar. The selection is then
 * saved locally as JSON and the match-result screen is opened. onCreate fills the price keys,
 * binds the views, sizes the bubble container and builds the selected-tags list, then asks the
 * server for bubbles and the current price. Each bubble model and its view are stored under the
 * bubble title in two LinkedHashMaps. A bubble's selection lives in two places, the model's select
 * flag and its entry in preferenceBubbleModelSelects, and every select or deselect path updates
 * both. The current price key is shared through volumeKey, and an intent with type TYPE_RE sent to
 * a running instance resets everything.
 */
package cn.com.fentara.android.browser.module.inforCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.Json4List;
import cn.com.fentara.android.browser.model.PreferenceBubbleModel;
import cn.com.fentara.android.browser.model.PreferenceSaveModel;
import cn.com.fentara.android.browser.module.widget.PreferenceBubbleView;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.CustomPerferencePriceSeekBar;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 口味气泡页面
 */
public class PreferencesSettingActivity extends FragmentActivity {

    public static final String TAG = "PreferencesSettingActivity";
    /**
     * Enforced in addPreferencesSelect: once 10 tags are selected, the next tap shows a toast and
     * the bubble stays unselected.
     */
    private static final int MAX_SELECT_COUNT = 10;//最多可以选择的标签数量
    private Context mContext;
    /**
     * PRE_SAVE_PRE and PRE_SAVE_KEY are the two name arguments handed to PreferencesUtils for the
     * saved JSON. savePreferenceJson writes it, deletePreferenceJson overwrites it with an empty
     * string, and restorePreference reads it back.
     */
    public static final String PRE_SAVE_PRE = "pre_save_pre";
    public static final String PRE_SAVE_KEY = "pre_save_key";
    /**
     * Each isFirst flag lets its Mofang event fire only once. resetAll sets the slide, select and
     * delete flags back to true.
     */
    private boolean isFirstSlideBubble = true;//是否是第一次划动气泡
    private boolean isFirstSelectBubble = true;//是否是第一次选择气泡
    private boolean isFirstDelete = true;//是否是第一次删除标签
    /**
     * resetAll does not reset this flag, so event 11122 fires at most once per activity instance.
     */
    private boolean isFirstSetPrice = true;//是否第一次设置价格

    private LinearLayout ll_content;
    private HorizontalScrollView horPreferences;
    private RelativeLayout re_preferences_save;//口味保存设置
    private ImageView iv_back;//返回
    private TextView tv_clip;//偏好设置匹配结果入口
    private TextView tvSelectSeekPrice;
    private RecyclerView recyclerViewPreferences;//已选标签列表
    /**
     * Created in loadPreferencesSelectDatas over preferenceBubbleModelSelects. Code that changes
     * that list calls notifyDataSetChanged on this adapter so the row redraws.
     */
    private PreferencesSelectRecycleViewAdapter preferencesSelectRecycleViewAdapter = null;
    /**
     * Kept in tap order, which is the order conbineTags joins and the order the RecyclerView
     * shows. It holds at most MAX_SELECT_COUNT entries.
     */
    private List<PreferenceBubbleModel> preferenceBubbleModelSelects = new ArrayList<>();//当前已选的标签
    private RelativeLayout reBubbleContain;
    /**
     * Filled by initPrices with "0" through "55", so index i holds the string of i. A seek bar
     * position and its price key therefore share the same number.
     */
    private ArrayList<String> strPrices = new ArrayList<>();
    private CustomPerferencePriceSeekBar customPerferencePriceSeekBar;

    /**
     * SCREEN_WIDTH, CONTAIN_LEFT_RIGHT and TOTAL_WIDTH are used together. Env.screenWidth *
     * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH scales a 760-unit side margin to the device using integer
     * division. For a 1080 px screen that is 1080 * 760 / 750 = 1094.
     */
    public static final int SCREEN_WIDTH = 750;
    public static final int CONTAIN_LEFT_RIGHT = 760;
    public static final int TOTAL_WIDTH = 1895;

    /**
     * Price key as a string index into strPrices, with "15" as the default. It is overwritten by
     * the server's "price" field, by seek bar touches and by resets, and is sent as the "price"
     * extra.
     */
    private String volumeKey = "";//当前价格区间的key
    private String tags = "";//当前选择的标签

    /**
     * Keyed by preferenceTitle, with server order kept by the LinkedHashMap. If two bubbles share
     * a title, the later one replaces the earlier one in this map, but both are still drawn.
     */
    private LinkedHashMap<String, PreferenceBubbleModel> dataPreferenceBubbleHaps = new LinkedHashMap<>();//所有的气泡数据
    /**
     * Uses the same title keys as dataPreferenceBubbleHaps, so a model found by title also leads
     * to the view to invalidate.
     */
    private LinkedHashMap<String, PreferenceBubbleView> dataPreferencesBubbleViews = new LinkedHashMap<>();//所有的气泡控件
    /**
     * Set by restorePreference from stored JSON or by savePreferenceJson. resetAll sets it back to
     * null.
     */
    private PreferenceSaveModel preferenceSaveModel = null;//口味设置信息

    /**
     * x1 and y1 hold the ACTION_DOWN point and x2 and y2 the latest ACTION_MOVE point, in pixels,
     * on the bubble scroll view. They are compared against a 50 px threshold to detect a swipe.
     */
    float x1 = 0;
    float x2 = 0;
    float y1 = 0;
    float y2 = 0;
    private ImageView ivStatePic;//状态图标
    private TextView tvStateText;//状态文字
    private TextView tvStateText1;//状态文字
    private RelativeLayout reStateContain;//响应用户操作的话就点击本控件

    //气泡整体宽度和内部控件宽度的缩放比例
    public float eb = 0;
    /**
     * State codes passed to swichSateDisplay. DEFAULT_STATE is only the starting value, and
     * swichSateDisplay has no branch for it.
     */
    public static final int DEFAULT_STATE = 1;
    public static final int REQUEST_FAIL = 2;
    public static final int NETWORK_FAIL = 3;
    public static final int OK = 4;
    public int state = DEFAULT_STATE;

    /**
     * Values for the int extra "type" read in onNewIntent. A missing extra falls back to
     * TYPE_DEFAULT, which changes nothing.
     */
    public static final int TYPE_DEFAULT = 0;
    public static final int TYPE_RE = 1;


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("prefdbg", "PreferencesSettingActivity~~" + "onNewIntent");
        int type = intent.getIntExtra("type", TYPE_DEFAULT);
        if (type == TYPE_RE) {
            Log.e("prefdbg", "PreferencesSettingActivity~~" + "onNewIntent_重置");
            resetAll();
        }
    }

    /**
     * The call order matters. initPrices must run before initView, because setPriceDataDisplay
     * inside initView gives strPrices to the seek bar. The views must be bound before the
     * listeners and the adapter use them. loadPreferenceDatas comes last because its response
     * draws into reBubbleContain.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mContext = this;
        // Stores this task id in the shared Env. onDestroy and onBackPressed set it back to -1.
        Env.taskId = getTaskId();
        setContentView(R.layout.activity_preferences_layout);
        // "15" matches the seek bar progress of 15 set in setPriceDataDisplay, so the label and
        // the key agree before any server reply.
        volumeKey = "15";//默认15万元附近
        initPrices();//初始化价格数据
        initView();//初始化控件
        initListener();//初始化监听器
        moniSelectPreferences();//初始化已经选择的标签列表
        loadPreferenceDatas();//加载喜好设置数据
    }

    /**
     * Returns the screen to defaults without rebuilding the bubbles. It wipes the saved JSON,
     * empties the selected list, clears each model's select flag, fetches only the price again and
     * scrolls the bubbles back to a 770 dp offset.
     */
    private void resetAll() {
        volumeKey = "15";//默认15万元附近
        tvSelectSeekPrice.setText("15万左右");
        tags = "";
        preferenceSaveModel = null;
        deletePreferenceJson();//清除口味保存数据
        resetHorUserSelect();//重置选择的标签列表
        resetBubble();//重置气泡
        loadPrice();//加载价格
        // The scroll is posted to the scroll view with a 50 ms delay instead of being run inline.
        horPreferences.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.e("prefdbg", "Env.screenWidth*CONTAIN_LEFT_RIGHT/SCREEN_WIDTH===" + Env.screenWidth * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH);
                horPreferences.scrollTo(DisplayUtils.dip2px(mContext, 770f), 0);
            }
        }, 50);
        // Setting these flags back to true lets the slide, select and delete events be reported
        // again after a reset.
        isFirstDelete = true;
        isFirstSelectBubble = true;
        isFirstSlideBubble = true;
    }

    /**
     * 重置已选择的标签列表
     */
    private void resetHorUserSelect() {
        // Clears the shared list in place and then notifies the adapter so the row empties.
        if (preferenceBubbleModelSelects != null) {
            preferenceBubbleModelSelects.clear();
            if (preferencesSelectRecycleViewAdapter != null) {
                preferencesSelectRecycleViewAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Only the model flags change. The views were built from these same model objects in
     * drawInBubbleContain and are invalidated so they redraw.
     */
    private void resetBubble() {
        // 取消所有气泡的选中状态并重绘
        if (dataPreferenceBubbleHaps != null) {
            for (Map.Entry<String, PreferenceBubbleModel> goodSpecEntry : dataPreferenceBubbleHaps.entrySet()) {
                if (goodSpecEntry != null) {
                    goodSpecEntry.getValue().setSelect(false);
                }

            }
        }
        if (dataPreferencesBubbleViews != null) {
            for (Map.Entry<String, PreferenceBubbleView> goodSpecEntry : dataPreferencesBubbleViews.entrySet()) {
                if (goodSpecEntry != null) {
                    goodSpecEntry.getValue().invalidate();
                }
            }
        }
    }

    /**
     * Turns a price key into a seek bar position with indexOf, so volumeKey is expected to be one
     * of the strings in strPrices. Example: "20" gives position 20, progress 20 and the label
     * "20万左右". Positions 0 and 1 show "2万以下", and the last position, 55, shows "54万以上".
     */
    private void resetPriceDisplay(String volumeKey) {
        if (strPrices != null && strPrices.size() > 0) {
            int pos = strPrices.indexOf(volumeKey);
            Log.e("prefdbg", "pos===" + pos);
            customPerferencePriceSeekBar.setProgress(pos);
            String price = "";
            if (pos == 0 || pos == 1) {
                price = "2万以下";
            } else if (pos == strPrices.size() - 1) {
                price = "54万以上";
            } else {
                if (pos == 15) {
                    price = "15万左右";
                } else {
                    price = strPrices.get(pos) + "万左右";
                }
            }
            tvSelectSeekPrice.setText(price);
        }
    }

    /**
     * strPrices is already created when the field is declared, so the else branch runs and adds
     * the 56 keys "0" to "55" in order.
     */
    private void initPrices() {
        if (strPrices == null) {
            strPrices = new ArrayList<>();
        } else {
            strPrices.clear();
            strPrices.add("0");
            strPrices.add("1");
            strPrices.add("2");
            strPrices.add("3");
            strPrices.add("4");
            strPrices.add("5");
            strPrices.add("6");
            strPrices.add("7");
            strPrices.add("8");
            strPrices.add("9");
            strPrices.add("10");
            strPrices.add("11");
            strPrices.add("12");
            strPrices.add("13");
            strPrices.add("14");
            strPrices.add("15");
            strPrices.add("16");
            strPrices.add("17");
            strPrices.add("18");
            strPrices.add("19");
            strPrices.add("20");
            strPrices.add("21");
            strPrices.add("22");
            strPrices.add("23");
            strPrices.add("24");
            strPrices.add("25");
            strPrices.add("26");
            strPrices.add("27");
            strPrices.add("28");
            strPrices.add("29");
            strPrices.add("30");
            strPrices.add("31");
            strPrices.add("32");
            strPrices.add("33");
            strPrices.add("34");
            strPrices.add("35");
            strPrices.add("36");
            strPrices.add("37");
            strPrices.add("38");
            strPrices.add("39");
            strPrices.add("40");
            strPrices.add("41");
            strPrices.add("42");
            strPrices.add("43");
            strPrices.add("44");
            strPrices.add("45");
            strPrices.add("46");
            strPrices.add("47");
            strPrices.add("48");
            strPrices.add("49");
            strPrices.add("50");
            strPrices.add("51");
            strPrices.add("52");
            strPrices.add("53");
            strPrices.add("54");
            strPrices.add("55");
        }
    }

    /**
     * Binds every view first, because the two calls at the end need reBubbleContain and the seek
     * bar.
     */
    private void initView() {
        recyclerViewPreferences = (RecyclerView) findViewById(R.id.preferences_recycle);
        reBubbleContain = (RelativeLayout) findViewById(R.id.re_bubble_contain);
        horPreferences = (HorizontalScrollView) findViewById(R.id.hor_preferences);
        customPerferencePriceSeekBar = (CustomPerferencePriceSeekBar) findViewById(R.id.seekbar_price);
        tv_clip = (TextView) findViewById(R.id.tv_clip);
        tvSelectSeekPrice = (TextView) findViewById(R.id.tv_select_price);
        iv_back = (ImageView) findViewById(com.aliyun.demo.R.id.iv_back);
        re_preferences_save = (RelativeLayout) findViewById(R.id.re_preferences_save);
        reStateContain = (RelativeLayout) findViewById(R.id.re_state_contain);
        ivStatePic = (ImageView) findViewById(R.id.iv_state_pic);
        tvStateText = (TextView) findViewById(R.id.tv_state_text);
        tvStateText1 = (TextView) findViewById(R.id.tv_state_text1);
        ll_content = (LinearLayout) findViewById(com.aliyun.demo.R.id.ll_content);

        // Requires reBubbleContain to be bound, and its layout params must be
        // FrameLayout.LayoutParams for the cast inside.
        setBubbleContainLayoutParam();//设置气泡容器的宽高
        setPriceDataDisplay();//设置价格显示
    }

    private void initListener() {
        // Reports event 11119 once, on the first horizontal swipe over the bubbles in either
        // direction. The value returned comes from the Activity's own onTouchEvent and decides
        // whether the scroll view still handles the touch.
        horPreferences.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    x2 = event.getX();
                    y2 = event.getY();
                    // Vertical movement is checked first, so a diagonal drag counts as vertical
                    // and is not reported. Example: x1=300, x2=200, y1=100, y2=180 gives
                    // y2-y1=80>50, which takes the downward branch even though x1-x2=100.
                    if (y1 - y2 > 50) {
                        // 向上滑动，不统计
                    } else if (y2 - y1 > 50) {
                        // 向下滑动，不统计
                    } else if (x1 - x2 > 50) {
                        // 向左滑动
                        if (isFirstSlideBubble) {
                            Mofang.onExtEvent(mContext, 11119, "event", null, 0, null, null, null);
                            isFirstSlideBubble = false;
                        }
                    } else if (x2 - x1 > 50) {
                        // 向右滑动
                        if (isFirstSlideBubble) {
                            Mofang.onExtEvent(mContext, 11119, "event", null, 0, null, null, null);
                            isFirstSlideBubble = false;
                        }
                    }
                }
                return PreferencesSettingActivity.super.onTouchEvent(event);
            }
        });
        //返回按钮
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports 11125, then goes back through onBackPressed, which also clears
                // Env.taskId.
                Mofang.onExtEvent(mContext, 11125, "event", null, 0, null, null, null);
                onBackPressed();
            }
        });
        //按默认条件查看匹配结果
        tv_clip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the result screen with the fixed price "15" and empty tags, whatever
                // volumeKey and the selection currently hold.
                Mofang.onExtEvent(mContext, 11124, "event", null, 0, null, null, null);
                Bundle bundle = new Bundle();
                bundle.putString("price", "15");
                bundle.putString("tags", "");
                bundle.putString("regionId", Env.cityId);
                bundle.putString("deviceId", Env.deviceId);
                IntentUtils.startActivity((Activity) mContext, PreferencesMatchResultActivity.class, bundle);
            }
        });
        //保存口味设置信息
        re_preferences_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Mofang.onExtEvent(mContext, 11123, "event", null, 0, null, null, null);
                // Reports 11123, then saves and navigates in a single step inside
                // savePreferenceJson.
                savePreferenceJson();//保存口味信息
            }
        });

    }

    /**
     * Joins the selected titles in tap order with bare commas, for example A, B and C become
     * "A,B,C". An empty or null list gives "".
     */
    private String conbineTags() {
        String tags = "";
        if (preferenceBubbleModelSelects != null && preferenceBubbleModelSelects.size() > 0) {
            for (int i = 0; i < preferenceBubbleModelSelects.size(); i++) {
                PreferenceBubbleModel preferenceBubbleModel = preferenceBubbleModelSelects.get(i);
                if (i == 0) {
                    tags += preferenceBubbleModel.getPreferenceTitle();
                } else {
                    tags += "," + preferenceBubbleModel.getPreferenceTitle();
                }
            }
        }
        return tags;
    }

    /**
     * 保存口味信息
     */
    private void savePreferenceJson() {
        // Stores the price key and the whole bubble map, including every bubble's select flag,
        // then serialises it right away with JsonUtils into preferences.
        preferenceSaveModel = new PreferenceSaveModel();
        preferenceSaveModel.setPriceTag(volumeKey);
        preferenceSaveModel.setDataPreferenceBubbleHaps(dataPreferenceBubbleHaps);

        if (preferenceSaveModel != null) {
            String jsonStr = JsonUtils.toJson(preferenceSaveModel);
            PreferencesUtils.setPreferences(mContext, PRE_SAVE_PRE, PRE_SAVE_KEY, jsonStr);
            Log.e("prefdbg", "savePreferenceJson===" + jsonStr);
        }

        //跳转匹配结果页面
        Bundle bundle = new Bundle();
        // The same volumeKey and the joined titles go to the result screen, along with the city
        // and device ids from Env.
        bundle.putString("price", "" + volumeKey);
        bundle.putString("tags", "" + conbineTags());
        bundle.putString("regionId", Env.cityId);
        bundle.putString("deviceId", Env.deviceId);
        IntentUtils.startActivity((Activity) mContext, PreferencesMatchResultActivity.class, bundle);
    }

    /**
     * 删除口味信息
     */
    private void deletePreferenceJson() {
        // Writes an empty string instead of removing the entry, and restorePreference treats an
        // empty value as nothing saved.
        PreferencesUtils.setPreferences(mContext, PRE_SAVE_PRE, PRE_SAVE_KEY, "");
    }

    /**
     * 恢复口味信息
     */
    private void restorePreference() {
        // If nothing is stored, or the stored value is empty, preferenceSaveModel keeps its
        // current value.
        String json = PreferencesUtils.getPreference(mContext, PRE_SAVE_PRE, PRE_SAVE_KEY, "");
        if (!TextUtils.isEmpty(json)) {
            preferenceSaveModel = JsonUtils.fromJson(json, PreferenceSaveModel.class);
        }
    }

    /**
     * Gives the seek bar the 56 keys and starts it at position 15. On each touch the position
     * becomes volumeKey and the label. Examples: 30 gives key "30" and "30万左右"; 56 is clamped to
     * 55 and gives key "55" and "54万以上"; 0 gives key "1" and "2万以下"; 1 gives key "1" and "2万以下".
     */
    private void setPriceDataDisplay() {
        if (strPrices != null) {
            customPerferencePriceSeekBar.initData(strPrices);
            customPerferencePriceSeekBar.setProgress(15);
            customPerferencePriceSeekBar.setResponseOnTouch(new CustomPerferencePriceSeekBar.ResponseOnTouch() {
                @Override
                public void onTouchResponse(int volume) {
                    Log.e("prefdbg", "volume========================" + volume);
                    if (strPrices != null && strPrices.size() > 0) {
                        // The first price change reports 11122, and later touches do not report it
                        // again.
                        if (isFirstSetPrice) {
                            Mofang.onExtEvent(mContext, 11122, "event", null, 0, null, null, null);
                            isFirstSetPrice = false;
                        }
                        // Positions outside 0 to 56 are ignored and leave volumeKey and the label
                        // as they were.
                        if (volume >= 0 && volume <= 56) {
                            if (volume == 56) {
                                volume = 55;
                            }
                            String data = strPrices.get(volume);
                            volumeKey = data;
                            if (volume == 0) {
                                volumeKey = "1";
                            } else if (volume == strPrices.size()) {
                                volumeKey = "54";
                            } else {
                                volumeKey = volume + "";
                            }
                            if (volume == 0 || volume == strPrices.size() - 1) {
                                if (volume == 0) {
                                    tvSelectSeekPrice.setText("2万以下");
                                } else if (volume == strPrices.size() - 1) {
                                    tvSelectSeekPrice.setText("54万以上");

                                }
                            } else {
                                if (!TextUtils.isEmpty(data)) {
                                    if (volume == 1) {
                                        tvSelectSeekPrice.setText("2万以下");
                                    } else {
                                        tvSelectSeekPrice.setText(data + "万左右");
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 模拟数据
     *
     * @param json
     */
    private void moniBubbleDatas(String json) {
        // Reads the "bubbleDatas" array and turns each entry's top-left x and y into a centre by
        // adding the radius, then halves the radius. Example: x=100 and radius=80 become x=180 and
        // radius=40. Types 1 to 4 get a fixed colour; other types keep theirs. The map is then
        // refilled, each bubble is drawn, and a scroll to the screen-scaled side margin is posted.
        // Any parse error is only printed.
        try {
            JSONObject josnObj = new JSONObject(json);
            List<PreferenceBubbleModel> datas = Json4List.fromJson(josnObj.optJSONArray("bubbleDatas"), PreferenceBubbleModel.class);
            if (datas != null) {
                for (PreferenceBubbleModel preferenceBubbleModel : datas) {
                    preferenceBubbleModel.setX(preferenceBubbleModel.getX() + preferenceBubbleModel.getRadius());
                    preferenceBubbleModel.setY(preferenceBubbleModel.getY() + preferenceBubbleModel.getRadius());
                    preferenceBubbleModel.setRadius(preferenceBubbleModel.getRadius() / 2f);
                    int type = preferenceBubbleModel.getType();
                    switch (type) {
                        case 1:
                            preferenceBubbleModel.setColor("#fddb22");
                            break;
                        case 2:
                            preferenceBubbleModel.setColor("#b3b7f6");
                            break;
                        case 3:
                            preferenceBubbleModel.setColor("#fb908a");
                            break;
                        case 4:
                            preferenceBubbleModel.setColor("#a1d9fc");
                            break;
                        default:
                            break;
                    }
                }
            }

            if (datas != null) {
                if (dataPreferenceBubbleHaps == null) {
                    dataPreferenceBubbleHaps = new LinkedHashMap<>();
                } else {
                    dataPreferenceBubbleHaps.clear();
                }
                for (PreferenceBubbleModel preferenceBubbleModel : datas) {
                    dataPreferenceBubbleHaps.put(preferenceBubbleModel.getPreferenceTitle(), preferenceBubbleModel);
                    drawInBubbleContain(preferenceBubbleModel);
                }
                horPreferences.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.e("prefdbg", "Env.screenWidth*CONTAIN_LEFT_RIGHT/SCREEN_WIDTH===" + Env.screenWidth * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH);
                        horPreferences.scrollTo(Env.screenWidth * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH, 0);
                    }
                }, 50);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 画一个气泡上去
     *
     * @param preferenceBubbleModel
     */
    private void drawInBubbleContain(PreferenceBubbleModel preferenceBubbleModel) {
        // Places one bubble view in dp, using half of its top-left point. Example: after
        // loadPreferenceDatas turns x=40, radius=88 into x=128, leftf=(128-88)/2=20 dp and the
        // width is 88 dp. The height adds the view's shadow height. The view is also stored under
        // its title.
        if (preferenceBubbleModel == null || reBubbleContain == null) {
            return;
        }
        final PreferenceBubbleView preferenceBubbleView = new PreferenceBubbleView(mContext, preferenceBubbleModel);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        float leftf = preferenceBubbleModel.getX() - preferenceBubbleModel.getRadius();
        float topf = preferenceBubbleModel.getY() - preferenceBubbleModel.getRadius();
        leftf /= 2f;
        topf /= 2f;
        layoutParams.leftMargin = DisplayUtils.convertDIP2PX(mContext, leftf);
        layoutParams.topMargin = DisplayUtils.convertDIP2PX(mContext, topf);
        layoutParams.width = DisplayUtils.convertDIP2PX(mContext, preferenceBubbleModel.getRadius());
        layoutParams.height = DisplayUtils.convertDIP2PX(mContext, preferenceBubbleModel.getRadius() + preferenceBubbleView.getSHADOW_HEIGHT());
        preferenceBubbleView.setBackgroundColor(mContext.getResources().getColor(R.color.transparent));
        reBubbleContain.addView(preferenceBubbleView);
        dataPreferencesBubbleViews.put(preferenceBubbleModel.getPreferenceTitle(), preferenceBubbleView);
        preferenceBubbleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 设置点击选择功能
                PreferenceBubbleModel findObj = getPreferenceBubbleModelInHashMap(preferenceBubbleModel.getPreferenceTitle());
                if (findObj != null) {
                    if (!findObj.isSelect()) {
                        // The bubble is marked selected only when addPreferencesSelect accepts it,
                        // so at the limit the flag and the list still agree. Event 11120 fires on
                        // the first tap either way.
                        boolean b = addPreferencesSelect(-1, findObj);
                        if (isFirstSelectBubble) {
                            Mofang.onExtEvent(mContext, 11120, "event", null, 0, null, null, null);
                            isFirstSelectBubble = false;
                        }
                        if (b) {
                            findObj.setSelect(true);
                            preferenceBubbleView.invalidate();
                        }
                    } else {
                        findObj.setSelect(false);
                        preferenceBubbleView.invalidate();
                        // Removal finds the entry with indexOf, which relies on the model's
                        // equals. Nothing is removed when it returns -1.
                        int pos = getPosInPreferencesSelect(preferenceBubbleModel);
                        if (pos != -1) {
                            deletePreferencesSelect(pos);
                        }
                    }
                }
            }
        });
        preferenceBubbleView.setLayoutParams(layoutParams);
    }

    /**
     * 设置气泡外层容器的宽度
     */
    private void setBubbleContainLayoutParam() {
        if (reBubbleContain != null) {
            //计算出整体的宽度
            int leftRightLen = Env.screenWidth * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH * 2;
            int totalWidth = Env.screenWidth + leftRightLen;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) reBubbleContain.getLayoutParams();
            layoutParams.width = DisplayUtils.convertDIP2PX(mContext, TOTAL_WIDTH);
            eb = (float) (totalWidth) / DisplayUtils.convertDIP2PX(mContext, TOTAL_WIDTH);
            reBubbleContain.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载喜好设置的数据
     */
    private void loadPreferenceDatas() {
        // Without a network it shows the network-error state and sends no request. The GET request
        // carries deviceId and uses FORCE_NETWORK.
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            swichSateDisplay(NETWORK_FAIL);
            return;
        }
        String url = Urls.PREFERENCES_GET + "?deviceId=" + Env.deviceId;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                Log.e("prefdbg", String.valueOf(e.getMessage()));
                // Network availability is checked again when the failure arrives, to choose
                // between the network-error screen and the request-failed screen.
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    swichSateDisplay(NETWORK_FAIL);
                } else {
                    swichSateDisplay(REQUEST_FAIL);
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (pcResponse != null) {
                    String response = pcResponse.getResponse();
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        jsonObject.optInt("total");
                        int price = jsonObject.optInt("price");
                        // optInt gives 0 when "price" is missing, so volumeKey becomes "0" and the
                        // label shows "2万以下".
                        volumeKey = price + "";
                        // The content is shown before the bubbles are parsed, so it stays visible
                        // even if bubble parsing then throws and falls back to price "15".
                        swichSateDisplay(OK);
                        try {
                            List<PreferenceBubbleModel> datas = Json4List.fromJson(jsonObject.optJSONArray("bubbles"), PreferenceBubbleModel.class);
                            if (datas != null) {
                                for (PreferenceBubbleModel preferenceBubbleModel : datas) {
                                    // x and y are shifted by the radius here, but the radius is
                                    // not halved, unlike in moniBubbleDatas. drawInBubbleContain
                                    // subtracts the radius again.
                                    preferenceBubbleModel.setX(preferenceBubbleModel.getX() + preferenceBubbleModel.getRadius());
                                    preferenceBubbleModel.setY(preferenceBubbleModel.getY() + preferenceBubbleModel.getRadius());
                                    preferenceBubbleModel.setRadius(preferenceBubbleModel.getRadius());
                                    preferenceBubbleModel.setPreferenceTitle(preferenceBubbleModel.getPreferenceTitle());
                                    int type = preferenceBubbleModel.getType();
                                    // Each type from 1 to 4 sets a flat colour plus a gradient
                                    // start and end colour; other types keep the values they
                                    // parsed with.
                                    switch (type) {
                                        case 1:
                                            preferenceBubbleModel.setColor("#ffcd30");
                                            preferenceBubbleModel.setStartColor("#fddb22");
                                            preferenceBubbleModel.setEndColor("#ffcd30");

                                            break;
                                        case 2:
                                            preferenceBubbleModel.setColor("#95a5f2");
                                            preferenceBubbleModel.setStartColor("#b3b7f6");
                                            preferenceBubbleModel.setEndColor("#95a5f2");
                                            break;
                                        case 3:
                                            preferenceBubbleModel.setColor("#fd7e6b");
                                            preferenceBubbleModel.setStartColor("#fb908a");
                                            preferenceBubbleModel.setEndColor("#fd7e6b");
                                            break;
                                        case 4:
                                            preferenceBubbleModel.setColor("#8bc4fb");
                                            preferenceBubbleModel.setStartColor("#a1d9fc");
                                            preferenceBubbleModel.setEndColor("#8bc4fb");
                                            break;
                                        default:
                                            break;
                                    }

                                    // Exact float comparisons: only radii of exactly 88 and 108
                                    // get a text size, and every other radius keeps the model's
                                    // default.
                                    float rad = preferenceBubbleModel.getRadius();
                                    if (rad == 88f) {
                                        preferenceBubbleModel.setTextSize(16f);
                                    } else if (rad == 108f) {
                                        preferenceBubbleModel.setTextSize(20f);
                                    }
                                }
                            }

                            if (datas != null) {
                                if (dataPreferenceBubbleHaps == null) {
                                    dataPreferenceBubbleHaps = new LinkedHashMap<>();
                                } else {
                                    dataPreferenceBubbleHaps.clear();
                                }
                                // Called after the map is cleared and before the bubbles are
                                // rebuilt, so preferenceSaveModel reflects what is stored at each
                                // load.
                                restorePreference();//初始化本地保存的用户选择
                                // Old bubble views are removed before drawing, so a retry from the
                                // error screen does not stack a second set on top of the first.
                                for (PreferenceBubbleView oldView : dataPreferencesBubbleViews.values()) {
                                    reBubbleContain.removeView(oldView);
                                }
                                dataPreferencesBubbleViews.clear();
                                reInit(datas);
                                horPreferences.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.e("prefdbg", "Env.screenWidth*CONTAIN_LEFT_RIGHT/SCREEN_WIDTH===" + Env.screenWidth * CONTAIN_LEFT_RIGHT / SCREEN_WIDTH);
                                        horPreferences.scrollTo(DisplayUtils.dip2px(mContext, 770f), 0);
                                    }
                                }, 50);
                            }
                            // Runs even when "bubbles" is missing, so the price display still
                            // follows the server's price.
                            resetPriceDisplay(volumeKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            volumeKey = "15";
                            resetPriceDisplay(volumeKey);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        volumeKey = "15";
                        resetPriceDisplay(volumeKey);
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);

    }

    /**
     * Fetches the same endpoint as loadPreferenceDatas but uses only "price". Every failure or
     * parse error falls back to "15". Bubbles and the state screen are left alone, except for the
     * network check at the start.
     */
    private void loadPrice() {
        if (!NetworkUtils.isNetworkAvailable(mContext)) {
            if (!NetworkUtils.isNetworkAvailable(mContext)) {
                swichSateDisplay(NETWORK_FAIL);
            }
            return;
        }
        String url = Urls.PREFERENCES_GET + "?deviceId=" + Env.deviceId;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int i, Exception e) {
                Log.e("prefdbg", String.valueOf(e.getMessage()));
                if (!NetworkUtils.isNetworkAvailable(mContext)) {
                    volumeKey = "15";
                    resetPriceDisplay(volumeKey);
                } else {
                    volumeKey = "15";
                    resetPriceDisplay(volumeKey);
                }
            }

            @Override
            public void onResponse(Object o, HttpManager.PCResponse pcResponse) {
                if (pcResponse != null) {
                    try {
                        String response = pcResponse.getResponse();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int price = jsonObject.optInt("price");
                            volumeKey = price + "";
                            resetPriceDisplay(volumeKey);
                        } catch (Exception e) {
                            e.printStackTrace();
                            volumeKey = "15";
                            resetPriceDisplay(volumeKey);
                        }
                    } catch (Exception e) {
                        volumeKey = "15";
                        resetPriceDisplay(volumeKey);
                    }
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, url);

    }

    private void loadBubbleData() {
    }

    /**
     * Fills the map and draws in list order. In a RelativeLayout, views added later draw above
     * earlier ones.
     */
    private void reInit(List<PreferenceBubbleModel> searchDatas) {
        for (PreferenceBubbleModel preferenceBubbleModel : searchDatas) {
            dataPreferenceBubbleHaps.put(preferenceBubbleModel.getPreferenceTitle(), preferenceBubbleModel);
            drawInBubbleContain(preferenceBubbleModel);
        }
    }

    /**
     * 初始化已经选择的标签列表
     */
    private void moniSelectPreferences() {
        if (preferenceBubbleModelSelects == null) {
            preferenceBubbleModelSelects = new ArrayList<>();
        }
        loadPreferencesSelectDatas(preferenceBubbleModelSelects);
        if (preferencesSelectRecycleViewAdapter != null) {
            preferencesSelectRecycleViewAdapter.setItemChildControlListener(new PreferencesSelectRecycleViewAdapter.ItemChildControlListener() {
                @Override
                public void del(int pos) {
                    if (isFirstDelete) {
                        Mofang.onExtEvent(mContext, 11121, "event", null, 0, null, null, null);
                        isFirstDelete = false;
                    }
                    // The entry at pos is read before deletePreferencesSelect removes it, because
                    // its title is needed to find the bubble.
                    final PreferenceBubbleModel preferenceBubbleModel = preferenceBubbleModelSelects.get(pos);
                    final PreferenceBubbleModel findObj = getPreferenceBubbleModelInHashMap(preferenceBubbleModel.getPreferenceTitle());
                    if (findObj != null && dataPreferencesBubbleViews != null) {
                        PreferenceBubbleView preferencesBubbleView = dataPreferencesBubbleViews.get(findObj.getPreferenceTitle());
                        if (preferencesBubbleView != null) {
                            findObj.setSelect(false);
                            preferencesBubbleView.invalidate();
                        }
                    }
                    deletePreferencesSelect(pos);
                }
            });
        }
    }

    /**
     * Returns false and shows a toast once the list already holds MAX_SELECT_COUNT entries.
     * Example: with 9 selected, the 10th is added and true is returned; with 10, the next tap
     * returns false. A pos of -1 appends, and any other pos inserts there. After adding it
     * notifies the adapter and scrolls to the last item. A null model adds nothing but still
     * returns true.
     */
    private boolean addPreferencesSelect(int pos, PreferenceBubbleModel preferenceBubbleModel) {
        if (preferenceBubbleModelSelects == null) {
            preferenceBubbleModelSelects = new ArrayList<>();
        } else {
            //设置不能选择超过10个分类
            if (preferenceBubbleModelSelects.size() >= MAX_SELECT_COUNT) {//最多可以选择10个标签
                ToastUtils.show(mContext, "最多可以选择" + MAX_SELECT_COUNT + "个标签", 0);
                return false;
            }
            if (preferenceBubbleModel != null) {
                if (pos == -1) {
                    preferenceBubbleModelSelects.add(preferenceBubbleModel);
                } else {
                    preferenceBubbleModelSelects.add(pos, preferenceBubbleModel);
                }
            }
        }
        //重绘已选标签
        updateDisplayPreferenceSelect();
        if (preferenceBubbleModelSelects != null && preferenceBubbleModelSelects.size() > 0) {
            recyclerViewPreferences.scrollToPosition(preferenceBubbleModelSelects.size() - 1);
        }
        return true;
    }

    private void deletePreferencesSelect(int pos) {
        // A negative pos is ignored. A pos at or past the list size makes ArrayList.remove throw
        // IndexOutOfBoundsException.
        if (pos >= 0 && (preferenceBubbleModelSelects != null && preferenceBubbleModelSelects.size() > 0)) {
            preferenceBubbleModelSelects.remove(pos);
        }
        //重绘已选标签
        updateDisplayPreferenceSelect();
    }

    /**
     * Returns -1 for a null model or an empty list; otherwise returns the indexOf result.
     */
    private int getPosInPreferencesSelect(PreferenceBubbleModel preferenceBubbleModel) {
        int pos = -1;
        if (preferenceBubbleModel != null && (preferenceBubbleModelSelects != null && preferenceBubbleModelSelects.size() > 0)) {
            pos = preferenceBubbleModelSelects.indexOf(preferenceBubbleModel);
        }
        Log.e("prefdbg", "pos===" + pos);
        return pos;
    }

    /**
     * A null or empty title, or a title not in the map, gives null.
     */
    private PreferenceBubbleModel getPreferenceBubbleModelInHashMap(String title) {
        if (dataPreferenceBubbleHaps != null && !TextUtils.isEmpty(title)) {
            if (dataPreferenceBubbleHaps.containsKey(title)) {
                return dataPreferenceBubbleHaps.get(title);
            }
        }
        return null;
    }

    private void updateDisplayPreferenceSelect() {
        if (preferencesSelectRecycleViewAdapter != null) {
            preferencesSelectRecycleViewAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Gives every item a left inset of space, except positions 0, 4, 8 and so on, which get 0.
     * Example with space=10 for positions 0 to 5: 0, 10, 10, 10, 0, 10.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpaceItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = space;
            // 由于每行都只有4个，所以第一个都是4的倍数（0,4,8...）
            if (parent.getChildLayoutPosition(view) % 4 == 0) {
                outRect.left = 0;
            }
        }
    }

    /**
     * The cast requires an ArrayList, which holds here because the field is created as one. The
     * list is shown as a horizontal row.
     */
    private void loadPreferencesSelectDatas(List<PreferenceBubbleModel> searchDatas) {
        if (searchDatas != null) {
            //设置RecycleView
            preferencesSelectRecycleViewAdapter = new PreferencesSelectRecycleViewAdapter((ArrayList<PreferenceBubbleModel>) searchDatas);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
            mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerViewPreferences.setLayoutManager(mLayoutManager);
            recyclerViewPreferences.setAdapter(preferencesSelectRecycleViewAdapter);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "喜好设置");
        Mofang.onExtEvent(this, 11010, "page", null, 0, null, null, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Env.taskId = -1;
        PreferencesUtils.setPreferences(this, "smart", "exitTime", System.currentTimeMillis());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        PreferencesUtils.setPreferences(this, "smart", "exitTime", System.currentTimeMillis());
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Env.taskId = -1;
    }

    /**
     * 切换状态（网络异常、请求失败、正常显示）
     *
     * @param state
     */
    private void swichSateDisplay(int state) {
        this.state = state;
        if (this.state == NETWORK_FAIL) {
            reStateContain.setVisibility(View.VISIBLE);
            ivStatePic.setImageResource(R.drawable.network_fail_bg);
            tvStateText.setText("网络异常");
            tvStateText1.setText("刷新页面");
            ll_content.setVisibility(View.GONE);
            tvStateText1.setVisibility(View.VISIBLE);
            reStateContain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPreferenceDatas();
                }
            });
        } else if (this.state == REQUEST_FAIL) {
            reStateContain.setVisibility(View.VISIBLE);
            ivStatePic.setImageResource(R.drawable.request_fail_bg);
            tvStateText.setText("请求失败");
            ll_content.setVisibility(View.GONE);
            tvStateText1.setVisibility(View.VISIBLE);
            tvStateText1.setText("重试");
            reStateContain.setOnClickListener(null);
            tvStateText1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadPreferenceDatas();
                }
            });
        } else if (this.state == OK) {
            reStateContain.setVisibility(View.GONE);
            ll_content.setVisibility(View.VISIBLE);
        }
    }
}
