/*
 * Renders an assistant conversation in one RecyclerView whose list mixes sentinel Class objects,
 * String rows, LocalText rows and AssistantCarItemModel cards; getItemViewType maps each entry to
 * a view type, onCreateViewHolder picks the holder and setData fills it. Context, listeners and
 * the horizontal find-car paging state are static, so an adapter must be constructed before any
 * holder binds or jump runs, and the last value set serves every holder. Most cards call setTags,
 * which shows follow-up chips only on the last row, so addData and removeData also rebind the
 * neighbouring row. Actions leave through started activities or the three listener interfaces.
 */
package cn.com.fentara.android.browser.module.smart;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.utils.app.LogUtils;
import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.AssistantCarItemModel;
import cn.com.fentara.android.browser.model.SerialsEntity;
import cn.com.fentara.android.browser.module.aicar.CarScoreViewAssistant;
import cn.com.fentara.android.browser.module.aicar.CarsCompeteActivity;
import cn.com.fentara.android.browser.module.aicar.LikeCarsActivity;
import cn.com.fentara.android.browser.module.inforCenter.AssistantElecModelAdapter;
import cn.com.fentara.android.browser.module.inforCenter.AssistantFindCarOpt;
import cn.com.fentara.android.browser.module.inforCenter.AssistantFindCarTagAdapter;
import cn.com.fentara.android.browser.module.inforCenter.AssistantFindCarTagTwoAdapter;
import cn.com.fentara.android.browser.module.inforCenter.AssistantParamModel7Adapter;
import cn.com.fentara.android.browser.module.inforCenter.AssistantSerialPriceAdapter;
import cn.com.fentara.android.browser.module.inforCenter.CarAssitantDiscountChildAdapter;
import cn.com.fentara.android.browser.module.inforCenter.CarAssitantParamContentItemAdapter;
import cn.com.fentara.android.browser.module.inforCenter.PreferencesSettingActivity;
import cn.com.fentara.android.browser.module.inforCenter.QuesAdapter;
import cn.com.fentara.android.browser.module.information.newcar.NewCarHeaderActivity;
import cn.com.fentara.android.browser.module.information.video.VideoListActivity;
import cn.com.fentara.android.browser.module.intelligentcar.AssistantPageIndicator;
import cn.com.fentara.android.browser.module.intelligentcar.CarSeriesSaleLineChartView;
import cn.com.fentara.android.browser.module.intelligentcar.DealerValueViewAdapter;
import cn.com.fentara.android.browser.module.intelligentcar.DealerViewList;
import cn.com.fentara.android.browser.module.intelligentcar.FindCarHorAdapter;
import cn.com.fentara.android.browser.module.intelligentcar.OnRecyclerItemClickListener;
import cn.com.fentara.android.browser.module.intelligentcar.RadarViewBean;
import cn.com.fentara.android.browser.module.intelligentcar.RadarViews;
import cn.com.fentara.android.browser.module.intelligentcar.RecyclerViewPageChangeListenerHelper;
import cn.com.fentara.android.browser.module.intelligentcar.SaleModel;
import cn.com.fentara.android.browser.module.intelligentcar.SumaryTagAdapter;
import cn.com.fentara.android.browser.module.intelligentcar.UseStrategyValueViewAdapter;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.module.library.brand.carcalculator.InsuranceCalcActivity;
import cn.com.fentara.android.browser.module.library.brand.hotsalelist.HotSaleActivity;
import cn.com.fentara.android.browser.module.library.photos.ui.CarPhotoAllActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerCommentActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialDealerActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialParamsActivity;
import cn.com.fentara.android.browser.module.photo.bigimage.PhotosScreenBigImageActivity;
import cn.com.fentara.android.browser.module.recommand.ViewHolder;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewAdapter;
import cn.com.fentara.android.browser.module.recycleview.BaseRecycleViewHolder;
import cn.com.fentara.android.browser.module.smart.viewholder.JumpHolder;
import cn.com.fentara.android.browser.module.smart.viewholder.LocalHolder;
import cn.com.fentara.android.browser.module.smart.viewholder.NormalHolder;
import cn.com.fentara.android.browser.module.subscibe.event.CarDiscountActivity;
import cn.com.fentara.android.browser.module.superlist.terminalpage.TerminalPageActivity;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.URLUtils;
import cn.com.fentara.android.common.activity.FullScreenWebView3DActivity;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.widget.FixedListView;

import com.bumptech.glide.Glide;
import com.google.android.flexbox.FlexboxLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.velrelin.android.basic.Mofang;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

import rorbin.q.radarview.RadarData;
import rorbin.q.radarview.RadarView;

/**
 * The holders below are static nested classes, so they reach the host only through static fields:
 * rows from two adapters in one process share one Context and one set of listeners.
 */
public class SessionAdapter extends RecyclerView.Adapter<ViewHolder> {
    /**
     * Overwritten by every constructor call and read by holders, jump and the other static helpers
     * at bind or click time, so all of them use the Context of the most recently created adapter.
     * Many call sites cast it to Activity to start screens, so in practice it has to be an
     * Activity rather than an application Context.
     */
    public static Context mContext;


    /**
     * Stores the context in the static field rather than in the instance; creating a second
     * adapter redirects the first adapter's holders to the new Context.
     */
    public SessionAdapter(Context context) {
        mContext = context;
    }

    /**
     * Pixel margins for chips. loadContentItemsLayout recomputes mPaddingSize as 6 dp and
     * disPlaySpotItem14 recomputes it as 5 dp, so its value reflects whichever ran last; each
     * method sets it before using it.
     */
    private static int mPaddingSize;
    private static int mPaddingSizeTop;

    /**
     * Bound to the main looper, so the delayed page loads posted from the find-car scroll listener
     * run on the UI thread, where touching the adapter is allowed.
     */
    private static Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * Display-order rows. The sentinels Type.Welcome.class and Type.Loading.class are matched by
     * identity and every other entry by its runtime type; getItemViewType holds the mapping.
     */
    private ArrayList<Object> mDatas = new ArrayList<>();

    private Paint mFPaint = new Paint();
    /**
     * The four locally produced row types sit at 50 to 53, above the card types 0 to 15 that
     * AssistantCarItemModel.getType() supplies, so the two ranges don't collide in
     * onCreateViewHolder.
     */
    static final int TYPE_WELCOME = 50;

    static final int TYPE_NORMAL = 51;
    static final int TYPE_LOCAL = 52;
    static final int TYPE_LOADING = 53;

    /**
     * Card types. The numeric suffix of each name equals its value and matches the suffix of the
     * holder class onCreateViewHolder builds, e.g. 9 builds HolderSerialPrice9; TYPE_JUMPPAGE1
     * builds JumpHolder instead. A model type with no case falls to the default NormalHolder.
     */
    static final int TYPE_TEXT0 = 0;
    static final int TYPE_JUMPPAGE1 = 1;
    static final int TYPE_FIND2 = 2;
    static final int TYPE_SUMMARY3 = 3;
    static final int TYPE_COMMENT4 = 4;
    static final int TYPE_DISCOUNT5 = 5;
    static final int TYPE_SERIALPARAM6 = 6;
    static final int TYPE_SERIALPARAM7 = 7;
    static final int TYPE_ELEC8 = 8;
    static final int TYPE_PRICE9 = 9;
    static final int TYPE_CAL10 = 10;
    static final int TYPE_BO11 = 11;
    static final int TYPE_DEALER12 = 12;
    static final int TYPE_SALE13 = 13;
    static final int TYPE_COMPARE14 = 14;
    static final int TYPE_USE15 = 15;

    /**
     * Returns the live list, not a copy; a caller that mutates it must send the matching notify
     * call itself or the RecyclerView's picture of the data goes stale.
     */
    public ArrayList<Object> getmDatas() {
        return mDatas;
    }

    /**
     * Swaps the list reference without any notify call, so the caller has to follow with
     * notifyDataSetChanged or an equivalent.
     */
    public void setmDatas(ArrayList<Object> mDatas) {
        this.mDatas = mDatas;
    }

    private CarAssitantParamContentItemAdapter carAssitantParamContentItemAdapter = null;

    /**
     * Instance accessors over a static field: setting it through any adapter changes it for every
     * holder, and holders read it when the user taps, not when they bind.
     */
    public FindCarItemControlInterface getFindCarItemControlInterface() {
        return findCarItemControlInterface;
    }

    public void setFindCarItemControlInterface(FindCarItemControlInterface findCarItemControlInterface) {
        SessionAdapter.findCarItemControlInterface = findCarItemControlInterface;
    }

    /**
     * Receives reset and tag-pick requests from HolderFindCar2. Every call site checks it for null
     * first, so leaving it unset makes those taps do nothing beyond reporting their event.
     */
    public static FindCarItemControlInterface findCarItemControlInterface = null;

    /**
     * Every layout is inflated with a null parent, so the root's own layout_width and
     * layout_height are dropped and the RecyclerView's layout manager assigns default parameters
     * when the view is attached. TYPE_TEXT0 reuses the plain text layout, but with a holder that
     * reads the maintenance text out of a card model.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TEXT0:
                return new HolderText0(View.inflate(parent.getContext(), R.layout.session_type_normal, null));
            case TYPE_FIND2:
                return new HolderFindCar2(View.inflate(parent.getContext(), R.layout.assistant_item_findcar, null));
            case TYPE_JUMPPAGE1:
                return new JumpHolder(View.inflate(parent.getContext(), R.layout.assistant_item_jumppage, null));
            case TYPE_SUMMARY3:
                return new HolderSummary3(View.inflate(parent.getContext(), R.layout.assistant_ai_select_car_item, null));
            case TYPE_DISCOUNT5:
                return new HolderDiscount5(View.inflate(parent.getContext(), R.layout.assistant_item_discount, null));
            case TYPE_COMMENT4:
                return new HolderConment4(View.inflate(parent.getContext(), R.layout.assistant_rick_item4, null));
            case TYPE_SERIALPARAM6:
                return new HolderParam6(View.inflate(parent.getContext(), R.layout.assistant_item_param7, null));
            case TYPE_SERIALPARAM7:
                return new HolderParam7(View.inflate(parent.getContext(), R.layout.assistant_item_serialparam, null));
            case TYPE_ELEC8:
                return new HolderElec8(View.inflate(parent.getContext(), R.layout.assistant_item_elec8, null));
            case TYPE_PRICE9:
                return new HolderSerialPrice9(View.inflate(parent.getContext(), R.layout.assistant_item_serialprice, null));
            case TYPE_CAL10:
                return new HolderCal10(View.inflate(parent.getContext(), R.layout.assistant_item_serialprice_cal10, null));
            case TYPE_BO11:
                return new HolderBo11(View.inflate(parent.getContext(), R.layout.assistant_item_serialprice_bankcal11, null));
            case TYPE_DEALER12:
                return new HolderDealer12(View.inflate(parent.getContext(), R.layout.assistant_item_serialprice_dealer12, null));
            case TYPE_SALE13:
                return new HolderSale13(View.inflate(parent.getContext(), R.layout.assistant_item_carseriessale, null));
            case TYPE_COMPARE14:
                return new HolderCompare14(View.inflate(parent.getContext(), R.layout.assistant_item_carseries_compare, null));
            case TYPE_USE15:
                return new HolderUse15(View.inflate(parent.getContext(), R.layout.assistant_item_usestrategy, null));
            // The loading row has no layout file: LoadingHolder sizes and pads a bare ImageView
            // itself and plays the animation in it.
            case TYPE_LOADING:
                return new LoadingHolder(new ImageView(parent.getContext()));

            case TYPE_WELCOME:
                return new ViewHolder.EmptyViewHolder(View.inflate(parent.getContext(), R.layout.session_type_welcome, null));
            case TYPE_LOCAL:
                return new LocalHolder(View.inflate(parent.getContext(), R.layout.session_type_local, null));
            case TYPE_NORMAL:
                return new NormalHolder(View.inflate(parent.getContext(), R.layout.session_type_normal, null));
            // Unknown view types, including any card type without a case above, render with the
            // plain text holder instead of throwing.
            default:
                return new NormalHolder(View.inflate(parent.getContext(), R.layout.session_type_normal, null));
        }
    }

    /**
     * Binding is entirely delegated: each holder's setData casts the entry itself, and the
     * position is passed through because setTags compares it with the item count to decide whether
     * chips show.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.setData(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    /**
     * Checks run in a fixed order: the two sentinel Class objects first by identity, then String,
     * then LocalText, then AssistantCarItemModel, whose own getType() chooses the card. For
     * example the entry "hello" gives 51, Type.Loading.class gives 53, a model whose getType() is
     * 9 gives the HolderSerialPrice9 type, and an Integer falls to 51.
     */
    @Override
    public int getItemViewType(int position) {
        if (mDatas.get(position) == Type.Welcome.class) {
            return TYPE_WELCOME;
        } else if (mDatas.get(position) == Type.Loading.class) {
            return TYPE_LOADING;
        } else if (mDatas.get(position) instanceof String) {//字符串
            return TYPE_NORMAL;
        } else if (mDatas.get(position) instanceof LocalText) {//本地字符串
            return TYPE_LOCAL;
        } else if (mDatas.get(position) instanceof AssistantCarItemModel) {
            return ((AssistantCarItemModel) mDatas.get(position)).getType();
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * Besides inserting at the end, it rebinds the row that was last until now, because setTags
     * shows question chips only on the last row; without that rebind the old row would keep its
     * chips. With three rows, adding a fourth notifies a change at index 2 and an insertion at
     * index 3; on an empty list only the insertion is sent.
     */
    public void addData(Object obj) {
        mDatas.add(obj);

        if (mDatas.size() >= 2) {
            notifyItemChanged(mDatas.size() - 2);
        }
        notifyItemInserted(mDatas.size() - 1);
    }

    /**
     * Uses equals, which for the sentinel Class entries means identity, so
     * indexOf(Type.Loading.class) finds the loading row.
     */
    public int indexOf(Object obj) {
        return mDatas.indexOf(obj);
    }

    /**
     * Guarded by contains, so repeated calls leave a single welcome row, always at index 0.
     */
    public void addWelcome() {
        if (!mDatas.contains(Type.Welcome.class)) {
            mDatas.add(0, Type.Welcome.class);
            notifyItemInserted(0);
        }
    }

    /**
     * The index is taken before removal because remove shifts later entries. If the object is
     * absent the index is -1 and neither notify call fires. After a removal the row just before it
     * is rebound so it can pick up the chips if it has become the last one: removing the loading
     * sentinel at index 5 of 6 notifies removal at 5 and a change at 4. Only the first equal entry
     * is removed.
     */
    public void removeData(Object obj) {
        int index = mDatas.indexOf(obj);
        boolean b = mDatas.remove(obj);
        if (b) {
            notifyItemRemoved(index);
        }
        if (index >= 1) {
            notifyItemChanged(index - 1);
        }
    }

    /**
     * True while the Loading sentinel is anywhere in the list; addData does not check for
     * duplicates, so this is the way to tell whether a loading row is already present.
     */
    public boolean isLoading() {
        return mDatas.contains(Type.Loading.class);
    }

    /**
     * Integer formatter with comma grouping and no fraction digits, used for the loan and cost
     * figures: 123456 formats as "123,456". It is shared and only used from binding code.
     */
    private static NumberFormat usFormat = NumberFormat.getIntegerInstance(Locale.US);

    /**
     * Routes a link by testing each known prefix with contains, in the order written; the first
     * match wins, and an empty link or one matching no prefix does nothing. Every branch starts
     * its screen from the static Context, most by casting it to Activity. Any exception, for
     * example a photo link without a question mark making substring fail, is caught and logged, so
     * a bad link never reaches the caller.
     */
    public static void jump(String url) {//根据大脑的跳转链接进行跳转
        Log.e("cww", "url ====" + url);
        try {
            if (!TextUtils.isEmpty(url)) {
                // The part between the prefix and the first question mark is the id, and the query
                // string after it is decoded by CarService.decodeUrl. For prefix +
                // "123?isSerial=1&selectTypeId=5" the id is 123 and isSerial "1" opens the album
                // as a series; any other isSerial value treats 123 as a model id, and a missing
                // isSerial opens nothing.
                if (url.contains("pcautobrowser://serial-Photo-more/")) {//车系相册更多
                    String substring = url.substring(0, url.indexOf("?"));
                    String replace = substring.replace("pcautobrowser://serial-Photo-more/", "");
                    String replace2 = url.replace(substring + "?", "");
                    if (replace2 != null) {
                        Bundle map = CarService.decodeUrl(replace2);
                        String isSerial = map.getString("isSerial");
                        String selectTypeId = map.getString("selectTypeId");

                        Bundle bundle = new Bundle();
                        if (isSerial != null) {

                            if (isSerial.equals("1")) {
                                bundle.putString("carSerialId", replace);
                                bundle.putString("where", "CarSerialActivity");
                            } else {
                                bundle.putString("carModelId", replace);
                                bundle.putString("where", "CarModelAactivity");
                            }
                            bundle.putString("typeId", selectTypeId);

                            IntentUtils.startActivity((Activity) mContext, CarPhotoAllActivity.class, bundle);

                        }
                    }
                } else if (url.contains("pcautobrowser://serial-detailCover/")) {//车系车款封面点击
                    // Everything after the prefix, query included, becomes the model id for the
                    // big-image viewer.
                    String replace = url.replace("pcautobrowser://serial-detailCover/", "");
                    Bundle bundle = new Bundle();
                    bundle.putString("detailModelId", replace);
                    IntentUtils.startActivity((Activity) mContext, PhotosScreenBigImageActivity.class, bundle);
                } else if (url.contains("pcautobrowser://serial-list-video/")) {//视频
                    // The remainder after the prefix is used as the series id; the video list
                    // request is built here with page 1, 20 items and view counts, and handed to
                    // VideoListActivity as its url.
                    String sid = url.replace("pcautobrowser://serial-list-video/", "");
                    Intent i = new Intent(mContext, VideoListActivity.class);
                    String videoUrl = UrlBuilder.url(Urls.CAR_VIDEO_LIST_URL)
                            .param("sid", sid)
                            .param("pageNo", 1)
                            .param("pageSize", 20)
                            .param("viewCount", true).build();
                    i.putExtra("url", videoUrl);
                    i.putExtra("name", "视频");
                    i.putExtra("type", 0);
                    mContext.startActivity(i);
                } else if (url.contains("pcautobrowser://bbs-topics/")) {//论坛
                    // Only forumId and serialName from the query reach the forum screen, together
                    // with the fixed area constant and flags.
                    String substring = "";
                    if (url.contains("?")) {
                        substring = url.substring(0, url.indexOf("?"));
                        String replace = substring.replace("pcautobrowser://serial-detailCover/", "");
                    }
                    Map<String, String> params = URLUtils.getParams(url);
                    String idType = params.get("idType");
                    String serialName = params.get("serialName");
                    String forumId = params.get("forumId");
                    BbsUITools.startForumActivity((Activity) mContext, forumId, serialName, true, LibConfig.BBS_AREA, 0);
                } else if (url.contains("pcautobrowser://serial-list-article/")) {//新闻列表
                    // The remainder after the prefix is the series id for the article list.
                    String carSerialId = url.replace("pcautobrowser://serial-list-article/", "");

                    Bundle bundle = new Bundle();
                    bundle.putString("carSerialId", carSerialId);
                    IntentUtils.startActivity((Activity) mContext, CarSerialArticleActivity.class, bundle);
                } else if (url.contains("pcautobrowser://new-cars/")) {//新车列表
                    // Opens the new-car screen with its channel fixed to "2".
                    Map<String, String> params = URLUtils.getParams(url);
                    String year = params.get("year");
                    String month = params.get("month");
                    Intent intent = new Intent(mContext, NewCarHeaderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("currChannelId", "2");
                    intent.putExtras(bundle);
                    IntentUtils.startActivity((Activity) mContext, intent);


                } else if (url.contains("pcautobrowser://findCar-hot-sell/")) {//最佳销量列表
                    // Needs no parameters: the hot-sales list is opened as is.
                    Intent intent = new Intent(mContext, HotSaleActivity.class);
                    IntentUtils.startActivity((Activity) mContext, intent);
                } else if (url.contains("pcautobrowser://findcar-vrcar/")) {//vr页面
                    // The uri query value is handed unchanged to the full-screen 3D web view as
                    // its url.
                    Map<String, String> params = URLUtils.getParams(url);
                    String uri = params.get("uri");
                    Intent intent = new Intent(mContext, FullScreenWebView3DActivity.class);
                    intent.putExtra("url", uri);
                    mContext.startActivity(intent);
                } else if (url.contains("pcautobrowser://ai_findCar_preference/")) {//偏好设置
                    // Delegated to jumpToPreferences, which decides between the settings screen,
                    // the liked-cars screen and an existing task.
                    jumpToPreferences();
                } else if (url.contains("pcautobrowser://super_rank_list_detail/")) {//超级页

                    // The keyword query value becomes keyTag for the terminal page.
                    Bundle bundle = new Bundle();
                    Map<String, String> params = URLUtils.getParams(url);
                    String keyword = params.get("keyword");
                    bundle.putString("keyTag", keyword);
                    IntentUtils.startActivity((Activity) mContext, TerminalPageActivity.class, bundle);

                }
            }

        } catch (Exception e) {
            // Logging both the link and the message makes a failed route traceable without
            // crashing the tap.
            e.printStackTrace();
            LogUtils.e("cww", "url===" + url + "jump_error===" + e.getMessage());
        }
    }

    /**
     * Loads the liked-car list saved as JSON (default "[]") with Gson. When Env.taskId is above -1
     * the task with that id is moved to the front instead of starting anything, whatever the list
     * holds; otherwise an empty list opens the preference settings with type 1 and a non-empty one
     * opens LikeCarsActivity with the list as a parcelable extra. For the stored default "[]" the
     * size is 0, so settings open.
     */
    private static void jumpToPreferences() {
        Gson gson = new Gson();
        String likecars = PreferencesUtils.getPreference(mContext, "dalbelia", "likecars", "[]");
        ArrayList<SerialsEntity> obj = gson.fromJson(likecars, new TypeToken<ArrayList<SerialsEntity>>() {
        }.getType());

        if (obj.size() <= 0) {//不存在
            //判断是否已存在

            if (Env.taskId > -1) {
                // getSystemService may return null, hence the check; on this path no new activity
                // is started at all.
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    am.moveTaskToFront(Env.taskId, 0);
                }
            } else {
                // overridePendingTransition only takes effect when called right after
                // startActivity, so the slide-in animation must follow the start call directly;
                // the liked-cars branch below repeats the same pairing.
                Intent intent = new Intent(mContext, PreferencesSettingActivity.class);
                intent.putExtra("type", 1);
                mContext.startActivity(intent);
                ((Activity) mContext).overridePendingTransition(R.anim.bottom_fade_in_preference, R.anim.activity_stay);


            }
        } else {
            //判断是否已存在
            if (Env.taskId > -1) {
                ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null) {
                    am.moveTaskToFront(Env.taskId, 0);
                }
            } else {
                Intent i = new Intent(mContext, LikeCarsActivity.class);
                i.putParcelableArrayListExtra("cars", obj);
                mContext.startActivity(i);
                ((Activity) mContext).overridePendingTransition(R.anim.bottom_fade_in_preference, R.anim.activity_stay);
            }
        }
    }

    /**
     * Paging state for the horizontal find-car list. These are static, so only one such list is
     * tracked at a time: each initRecyclerView call replaces the adapter, layout manager and page
     * fields that the scroll listener and updateRecyclerView read.
     */
    private static int lastVisibleItem;
    private static FindCarHorAdapter findCarHorAdapter;
    private static LinearLayoutManager linearLayoutManagerHor;

    /**
     * pageIndex is the last page loaded and pageCondition the condition string returned with it;
     * both are sent with the next request.
     */
    private static int pageIndex = 0;
    private static String pageCondition = "";

    /**
     * Resets paging from the card's first page, installs a fresh FindCarHorAdapter with a
     * horizontal layout, and replaces any scroll listeners left from an earlier bind of a recycled
     * view before adding its own. That listener waits for the list to settle at its end and then
     * either ends paging with a toast when isHasMore() is false or schedules the next page 500 ms
     * later.
     */
    public static void initRecyclerView(RecyclerView viewMoreId, final ArrayList<AssistantCarItemModel.AssistantFindCarModel> moreDates, boolean hasMore, final int initPageIndex, String initPageCondition, final String intentName) {
        pageIndex = initPageIndex;
        pageCondition = initPageCondition;
        findCarHorAdapter = new FindCarHorAdapter(moreDates, mContext, hasMore);
        linearLayoutManagerHor = new LinearLayoutManager(mContext);
        linearLayoutManagerHor.setOrientation(LinearLayoutManager.HORIZONTAL);
        viewMoreId.setLayoutManager(linearLayoutManagerHor);
        viewMoreId.setAdapter(findCarHorAdapter);
        viewMoreId.setItemAnimator(new DefaultItemAnimator());
        // Without clearing, each rebind of a recycled holder would add another listener, and one
        // idle event could then request several pages.
        viewMoreId.clearOnScrollListeners();
        viewMoreId.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Log.e("cww", "isFadeTips===" + findCarHorAdapter.isFadeTips() + "~~~~~lastVisibleItem===" + lastVisibleItem + "~~~~findCarHorAdapter.getItemCount()==" + findCarHorAdapter.getItemCount());
                    // End-of-list test when no tip item is shown: the last visible position is the
                    // last item, e.g. 6 items with lastVisibleItem 5. With no more pages the toast
                    // shows only while isFlag() is true, and setFlag(false) suppresses it for
                    // later swipes; updateList(null, false) closes the list.
                    if (!findCarHorAdapter.isFadeTips() && lastVisibleItem + 1 == findCarHorAdapter.getItemCount()) {
                        if (findCarHorAdapter != null && !findCarHorAdapter.isHasMore()) {

                            if (findCarHorAdapter.isFlag()) {
                                ToastUtils.showCenter(mContext, "无更多", Toast.LENGTH_SHORT);
                                findCarHorAdapter.setFlag(false);
                            }

                            findCarHorAdapter.updateList(null, false);
                            return;
                        }
                        // The delay runs on the main-looper handler. updateRecyclerView checks
                        // isHasMore() again, so a state change during the 500 ms still ends on the
                        // no-more path.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateRecyclerView(findCarHorAdapter.getRealLastPosition(), findCarHorAdapter.getRealLastPosition() + 3, moreDates, intentName);
                            }
                        }, 500);
                    }


                    // When isFadeTips() is true the end test allows one extra trailing item: with
                    // getItemCount() 7 it fires at lastVisibleItem 5 instead of 6. In this branch
                    // the no-more toast is shown on every settle, without the isFlag() guard.
                    if (findCarHorAdapter.isFadeTips() && lastVisibleItem + 2 == findCarHorAdapter.getItemCount()) {
                        if (findCarHorAdapter != null && !findCarHorAdapter.isHasMore()) {

                            findCarHorAdapter.updateList(null, false);
                            ToastUtils.showCenter(mContext, "无更多", Toast.LENGTH_SHORT);
                            return;
                        }
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                updateRecyclerView(findCarHorAdapter.getRealLastPosition(), findCarHorAdapter.getRealLastPosition() + 3, moreDates, intentName);
                            }
                        }, 500);
                    }
                }



            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Recorded on every scroll frame so that the idle callback above compares against
                // the position from the final frame of the scroll.
                lastVisibleItem = linearLayoutManagerHor.findLastVisibleItemPosition();

            }

        });
    }

    /**
     * pageIndex is raised before the request and lowered again on failure or on a parse error, so
     * a failed page is retried with the same number on the next swipe. On success the response's
     * own page index and condition replace the local ones. Example: after page 1 the request asks
     * for pageNo 2, and a failure puts pageIndex back to 1.
     */
    private static void updateRecyclerView(int fromIndex, int toIndex, final List<AssistantCarItemModel.AssistantFindCarModel> moreDates, final String intentName) {

        if (findCarHorAdapter != null && !findCarHorAdapter.isHasMore()) {
            findCarHorAdapter.updateList(null, false);
            ToastUtils.showCenter(mContext, "无更多", Toast.LENGTH_SHORT);

            return;
        }

        pageIndex++;
        // Request parameters: region Env.cityId, the paging condition, the page number, a page
        // size of 5 and the intent name from the card.
        String url = UrlBuilder.url(Urls.ASSISTANT_MORE_CARSERIAL)
                .param("rId", Env.cityId)
                .param("pageCondition", pageCondition)
                .param("pageNo", pageIndex)
                .param("pageSize", "5")
                .param("intentName", intentName)
                .build();
        Log.e("cww", "pageIndex===" + pageIndex);
        // doInBackground returns null, so all parsing happens in onResponse from the raw response
        // text.
        HttpManager.getInstance().asyncRequest(url,
                new RequestCallBackHandler() {
                    @Override
                    public void onFailure(int code, Exception e) {
                        // Rolls back the early increment, then picks the toast text by whether any
                        // network is available.
                        pageIndex--;
                        if (!NetworkUtils.isNetworkAvailable(mContext)) {
                            ToastUtils.show(mContext, "网络异常", Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.show(mContext, "请求失败", Toast.LENGTH_SHORT);
                        }
                    }

                    @Override
                    public Object doInBackground(HttpManager.PCResponse response) {

                        return null;
                    }

                    @Override
                    public void onResponse(Object t, HttpManager.PCResponse response) {
                        Log.v("kb", response.getResponse());
                        if (response != null) {
                            try {
                                String message = response.getResponse();
                                if (!TextUtils.isEmpty(message)) {
                                    // Round-tripping through JSONObject makes a body that isn't a
                                    // JSON object throw, which lands in the catch below and rolls
                                    // pageIndex back.
                                    JSONObject jsonObject = new JSONObject(message);
                                    String jsonString = jsonObject.toString();
                                    AssistantCarItemModel.AssistantFindCarValue assistantFindCarValue = JsonUtils.fromJson(jsonString, AssistantCarItemModel.AssistantFindCarValue.class);

                                    if (assistantFindCarValue != null) {
                                        // Taking the page index from the response rather than from
                                        // the local counter keeps the two in step even if the
                                        // response skips or repeats a page number.
                                        pageCondition = assistantFindCarValue.getPageCondition();
                                        pageIndex = assistantFindCarValue.getPageindex();
                                        Log.e("cww", "pageIndexhaha===" + pageIndex);
                                        boolean hasnext = assistantFindCarValue.isHasnext();
                                        // hasMore is stored before the list is updated; an empty
                                        // page ends the list the same way a no-more response does.
                                        findCarHorAdapter.setHasMore(hasnext);
                                        List<AssistantCarItemModel.AssistantFindCarModel> list = assistantFindCarValue.getList();
                                        if (list.size() > 0) {
                                            findCarHorAdapter.updateList(list, hasnext);
                                        } else {
                                            findCarHorAdapter.updateList(null, false);
                                        }

                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                pageIndex--;
                                ToastUtils.show(mContext, "请求失败", Toast.LENGTH_SHORT);
                            }
                        }
                    }

                }, HttpManager.RequestType.FORCE_NETWORK, url);
    }

    /**
     * 经销商
     */
    public static final class DealerViewAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantDealerValue> {
        /**
         * Shadows the outer static Context inside this adapter; it holds the context passed to the
         * constructor.
         */
        private Context mContext;
        private LayoutInflater inflater;
        View view1 = null, view2 = null;
        private DealerValueViewAdapter dealerValueViewAdapter;
        private int type = 0;
        DealerViewList dealerViewList1;
        DealerViewList dealerViewList2;
        private View[] views;
        private ArrayList<AssistantCarItemModel.AssistantDealerValue> assistantDealerValueModels;


        /**
         * HolderDealer12 passes the same dealer value twice, so there are exactly two pages:
         * bindView reads the nearby list for page 0 and the discount list for page 1 from the same
         * object.
         */
        public DealerViewAdapter(Context context, ArrayList<AssistantCarItemModel.AssistantDealerValue> assistantDealerValueModels, int layoutId) {
            super(context, assistantDealerValueModels, layoutId);
            views = new View[2];

            this.assistantDealerValueModels = assistantDealerValueModels;
            this.mContext = context;
            inflater = LayoutInflater.from(mContext);
            views[0] = dealerViewList1;
            views[1] = dealerViewList2;
        }

        public DealerViewAdapter(Context context, ArrayList<AssistantCarItemModel.AssistantDealerValue> list, int[] layoutIds) {
            super(context, list, layoutIds);
            views = new View[2];

            this.mContext = context;
            this.assistantDealerValueModels = assistantDealerValueModels;
            inflater = LayoutInflater.from(mContext);
            views[0] = dealerViewList1;
            views[1] = dealerViewList2;
        }

        /**
         * Position picks the source: page 0 takes getList() and tags each entry with type 1, page
         * 1 takes getListDiscount() with type 0; setType changes the shared model objects in
         * place. Any other position leaves nothing to show. At most the first three entries are
         * displayed: 5 dealers show the first 3, 2 show both, and none shows the no-data text in
         * place of the list.
         */
        @Override
        protected void bindView(BaseRecycleViewHolder holder, final int position, final AssistantCarItemModel.AssistantDealerValue item) {
            ArrayList<AssistantCarItemModel.AssistantDealerValueModel> alllist = null;
            RecyclerView rv_models = (RecyclerView) holder.getView(R.id.rv_models);


            if (position == 0) {
                if (item != null) {
                    alllist = item.getList();
                }

                if (alllist != null && alllist.size() > 0) {
                    for (int i = 0; i < alllist.size(); i++) {
                        alllist.get(i).setType(1);//经销商
                    }
                }

            } else if (position == 1) {//优惠

                if (item != null) {
                    alllist = item.getListDiscount();
                }
                if (alllist != null && alllist.size() > 0) {
                    for (int i = 0; i < alllist.size(); i++) {
                        alllist.get(i).setType(0);//优惠
                    }
                }
            }

            ArrayList<AssistantCarItemModel.AssistantDealerValueModel> list = new ArrayList<>();
            if (alllist != null && alllist.size() > 0) {
                if (alllist.size() > 0 && alllist.size() > 3) {
                    for (int i = 0; i < 3; i++) {
                        list.add(alllist.get(i));
                    }
                } else {
                    list.addAll(alllist);
                }
            }

            // A new child adapter is built on every bind and told its page through the position
            // argument, along with the series id and name.
            if (list.size() > 0) {
                DealerValueViewAdapter adapter = new DealerValueViewAdapter(mContext, list, R.layout.assistant_item_dealer_child_item, position);
                adapter.setCarSerialId(item.getSerialId());
                adapter.setSerialName(item.getSerialName());

                rv_models.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                rv_models.setAdapter(adapter);

                rv_models.setVisibility(View.VISIBLE);
                holder.getView(R.id.tv_notdata).setVisibility(View.GONE);

            } else {
                holder.getView(R.id.tv_notdata).setVisibility(View.VISIBLE);
                rv_models.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shows the maintenance text of a type-0 card. If the model, its item or its Maintain part is
     * missing, the TextView is left untouched, which on a recycled view means it keeps the
     * previous row's text.
     */
    public static class HolderText0 extends ViewHolder {
        TextView text;

        public HolderText0(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
        }

        @Override
        public void setData(final Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {


                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {

                        final AssistantCarItemModel.Maintain assistantMainTenance16 = assistantCarItem.getMaintain16();

                        if (assistantMainTenance16 != null) {
                            text.setText(assistantMainTenance16.getText());
                        }


                    }

                }
            }
        }
    }

    /**
     * 找车2
     */
    public static class HolderFindCar2 extends ViewHolder {
        /**
         * Views for the find-car card: option chips with a reset link, the horizontal result list,
         * and a two-level tag row in which re_tagtwo holds the second level and re_left returns to
         * the first.
         */
        RecyclerView rvOpt = null;
        RelativeLayout re_opts = null;
        TextView tv_reset = null;
        RecyclerView rv_models = null;
        RecyclerView rv_tags = null;
        RelativeLayout re_tagtwo;
        ImageView iv_left;
        RecyclerView rv_tags_two;
        RelativeLayout re_tags;
        SwipeRefreshLayout refreshLayout;
        LinearLayout ll_opts;
        LinearLayout ll_relateword;
        TextView tv_relateword;
        RelativeLayout re_left;


        public HolderFindCar2(View itemView) {
            super(itemView);

            rvOpt = itemView.findViewById(R.id.rv_opts);
            re_opts = itemView.findViewById(R.id.re_opts);
            tv_reset = itemView.findViewById(R.id.tv_reset);
            rv_models = itemView.findViewById(R.id.rv_models);
            rv_tags = itemView.findViewById(R.id.rv_tags);
            re_tagtwo = itemView.findViewById(R.id.re_tagtwo);
            iv_left = itemView.findViewById(R.id.iv_left);
            rv_tags_two = itemView.findViewById(R.id.rv_tags_two);
            re_tags = itemView.findViewById(R.id.re_tags);
            refreshLayout = itemView.findViewById(R.id.refreshLayout);
            ll_opts = itemView.findViewById(R.id.ll_opts);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            tv_relateword = itemView.findViewById(R.id.tv_relateword);
            re_left = itemView.findViewById(R.id.re_left);

            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {

                }
            });

        }

        /**
         * 找车
         *
         * @param obj
         * @param tmpPosition
         */
        @Override
        public void setData(final Object obj, final int tmpPosition) {
            // Binds in stages whose visibility writes overlap, so the last write wins: intent name
            // first, then options, then tags, then state. For example, with a non-empty intent
            // other than FIND_CAR_BY_COND and a non-empty option list, ll_opts is hidden by the
            // intent check and shown again by the option check.
            if (obj != null) {
                AssistantCarItemModel assistantFindCar2Model = (AssistantCarItemModel) obj;
                if (assistantFindCar2Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar2Model.getAssistantCarItem();
                    if (assistantCarItem != null) {
                        final AssistantCarItemModel.AssistantFindCar2 assistantFindCars2 = assistantCarItem.getAssistantFindCar2();
                        if (assistantFindCars2 != null) {
                            tv_relateword.setText(assistantFindCars2.getRelateword());
                            String intentName = assistantFindCars2.getIntentName();//当intent=FIND_CAR_BY_COND的时候要显示
                            Log.e("cww", "intentName===" + intentName);

                            // An empty intent name leaves these three views as the recycled view
                            // had them; only a non-empty name switches them.
                            if (!TextUtils.isEmpty(intentName)) {
                                if (!"FIND_CAR_BY_COND".equals(intentName)) {
                                    ll_opts.setVisibility(View.GONE);
                                    ll_relateword.setVisibility(View.GONE);
                                    re_tags.setVisibility(View.GONE);
                                } else {
                                    ll_opts.setVisibility(View.VISIBLE);
                                    ll_relateword.setVisibility(View.VISIBLE);
                                    re_tags.setVisibility(View.VISIBLE);
                                }
                            }


                            //选项对应的
                            rvOpt.setVisibility(View.VISIBLE);
                            final ArrayList<AssistantCarItemModel.Opt> opts = assistantFindCars2.getOpts();
                            // A fresh option adapter per bind; its selection-count callback shows
                            // the reset link while at least one option is selected and hides it at
                            // zero.
                            final AssistantFindCarOpt findCarOpt = new AssistantFindCarOpt(mContext, opts, R.layout.assistant_findcar_opt_item);

                            findCarOpt.setTagOnSelectListener(new AssistantFindCarOpt.TagOnSelectListener() {
                                @Override
                                public void onSelectCount(final int selectedCount) {
                                    if (selectedCount > 0) {
                                        tv_reset.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_reset.setVisibility(View.GONE);
                                    }
                                }
                            });
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rvOpt.setLayoutManager(linearLayoutManager);
                            rvOpt.setAdapter(findCarOpt);

                            if (opts != null && opts.size() > 0) {
                                rvOpt.setVisibility(View.VISIBLE);
                                re_opts.setVisibility(View.VISIBLE);
                                ll_opts.setVisibility(View.VISIBLE);
                            } else {
                                rvOpt.setVisibility(View.GONE);
                                re_opts.setVisibility(View.GONE);
                                ll_opts.setVisibility(View.GONE);
                            }

                            //车系车型列表
                            AssistantCarItemModel.AssistantFindCarValue assistantFindCarValue = assistantFindCars2.getValue();

                            // Starts or restarts the shared horizontal paging with this card's
                            // first page, hasnext flag, page index and condition. Because that
                            // state is static, binding a newer find-car card takes over paging
                            // from an older one.
                            if (assistantFindCarValue != null) {

                                final ArrayList<AssistantCarItemModel.AssistantFindCarModel> assistantFindCarModels = assistantFindCarValue.getList();


                                initRecyclerView(rv_models, assistantFindCarModels, assistantFindCarValue.isHasnext(), assistantFindCarValue.getPageindex(), assistantFindCarValue.getPageCondition(), assistantFindCars2.getIntentName());

                            }

                            //重选
                            tv_reset.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                    Mofang.onExtEvent(mContext, 11730, "event", "", 0, null, null, null);

                                    // Builds a comma-separated list of the selected option keys.
                                    // HashMap iteration order is unspecified, so {a=true, b=false,
                                    // c=true} may give "a,c" or "c,a". The card's content, that
                                    // list and the row position go to onDelete; without a listener
                                    // only the event is reported.
                                    String tags = "";
                                    if (findCarItemControlInterface != null) {
                                        if (findCarOpt != null) {
                                            HashMap<String, Boolean> ids = findCarOpt.getTags();
                                            if (ids != null) {
                                                int index = 0;

                                                for (Map.Entry<String, Boolean> entry : ids.entrySet()) {
                                                    Boolean b = entry.getValue();
                                                    String s = entry.getKey();
                                                    if (b) {
                                                        if (tags.isEmpty()) {
                                                            tags += s;
                                                        } else {
                                                            tags += "," + s;
                                                        }

                                                    }
                                                    index++;
                                                    Log.e("cww", "key= " + entry.getKey() + " and value= " + entry.getValue() + "tags===" + tags);
                                                }
                                            }
                                        }

                                        findCarItemControlInterface.onDelete(assistantFindCars2.getContent(), tags, tmpPosition);
                                    }
                                }
                            });


                            // Returns from the second-level tag row to the first level without
                            // notifying anyone.
                            re_left.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    rv_tags.setVisibility(View.VISIBLE);
                                    re_tagtwo.setVisibility(View.GONE);
                                }
                            });


                            //小标签
                            LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(mContext);
                            linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            // First-level tags. A tag of type 1 is sent straight to onTwoQuestion
                            // with its title and its first child's thinktype, and needs at least
                            // one child; any other type opens its children as a second-level row,
                            // or does nothing when it has none.
                            final ArrayList<AssistantCarItemModel.FindCarTags2> tags = assistantFindCars2.getTags();

                            if (tags != null && tags.size() > 0) {
                                final AssistantFindCarTagAdapter tagAdapter = new AssistantFindCarTagAdapter(mContext, tags, R.layout.shape_tag_white_radius4_32dp_layout);

                                tagAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener<AssistantCarItemModel.FindCarTags2>() {//name是显示在界面的
                                    @Override
                                    public void onItemClick(final int position, final AssistantCarItemModel.FindCarTags2 tMessageState) {
                                        Mofang.onExtEvent(itemView.getContext(), 11731, "event", "", 0, null, null, null);

                                        if (tMessageState != null) {

                                            final ArrayList<AssistantCarItemModel.Clist2> clists = tMessageState.getClist();
                                            int type = tMessageState.getType();
                                            if (type == 1) {
                                                if (findCarItemControlInterface != null) {
                                                    ArrayList<AssistantCarItemModel.Clist2> clists2 = tMessageState.getClist();
                                                    if (clists2 != null && clists2.size() >= 1) {
                                                        String thinktype = clists2.get(0).getThinktype();
                                                        findCarItemControlInterface.onTwoQuestion(tMessageState.getTitle(), thinktype, tmpPosition);
                                                    }
                                                }

                                            } else {
                                                // No children means there is no second level to
                                                // open, so the tap ends here after its event has
                                                // been reported.
                                                if (clists == null || (clists != null && clists.size() <= 0)) {
                                                    return;
                                                }
                                                final AssistantFindCarTagTwoAdapter assistantFindCarTagTwoAdapter = new AssistantFindCarTagTwoAdapter(mContext, clists, R.layout.shape_tag_white_radius4_32dp_layout);
                                                // Picking a child closes the second level, shows the
                                                // first level again and sends the child's message
                                                // and thinktype; the event is reported whether or
                                                // not a listener exists.
                                                assistantFindCarTagTwoAdapter.setOnRecyclerItemClickListener(new OnRecyclerItemClickListener<AssistantCarItemModel.Clist2>() {
                                                    @Override
                                                    public void onItemClick(final int position, final AssistantCarItemModel.Clist2 messageState) {
                                                        if (messageState != null) {
                                                            if (findCarItemControlInterface != null) {
                                                                re_tagtwo.setVisibility(View.GONE);
                                                                rv_tags.setVisibility(View.VISIBLE);
                                                                String thinktype = messageState.getThinktype();
                                                                findCarItemControlInterface.onTwoQuestion(messageState.getMessage(), thinktype, tmpPosition);


                                                            }
                                                        }
                                                        Mofang.onExtEvent(itemView.getContext(), 11731, "event", "", 0, null, null, null);


                                                    }
                                                });
                                                rv_tags.setVisibility(View.GONE);
                                                re_tagtwo.setVisibility(View.VISIBLE);
                                                LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(mContext);
                                                linearLayoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                                                rv_tags_two.setLayoutManager(linearLayoutManager3);
                                                rv_tags_two.setAdapter(assistantFindCarTagTwoAdapter);


                                            }


                                        }

                                    }
                                });
                                rv_tags.setLayoutManager(linearLayoutManager2);
                                rv_tags.setAdapter(tagAdapter);
                                rv_tags.setVisibility(View.VISIBLE);
                                // The related-word line is tied to the tags here, overriding what
                                // the intent check set earlier.
                                ll_relateword.setVisibility(View.VISIBLE);

                            } else {
                                rv_tags.setVisibility(View.GONE);
                                ll_relateword.setVisibility(View.GONE);
                            }

                            // State 0 shows the tag area; state 1 hides it, disables every option
                            // through setAllSetectTypeEnEnable and hides the reset link; any other
                            // state leaves re_tags as the intent check left it.
                            if (assistantFindCars2.getState() == 0) {//正常状态，显示选项
                                re_tags.setVisibility(View.VISIBLE);
                            } else if (assistantFindCars2.getState() == 1) {
                                re_tags.setVisibility(View.GONE);
                                findCarOpt.setAllSetectTypeEnEnable();

                                tv_reset.setVisibility(View.GONE);

                            }

                        }
                    }

                }
            }
        }
    }

    /**
     * Rebuilds the flex layout from scratch: one inflated chip per tag name with a 6 dp left and 8
     * dp top margin, and FlexboxLayout wraps the chips onto new lines. A null or empty list leaves
     * the layout empty.
     */
    public static void loadContentItemsLayout(final FlexboxLayout contentItemsLayout, ArrayList<AssistantCarItemModel.Tag> tagText) {//配置标签
        contentItemsLayout.removeAllViews();
        mPaddingSize = DisplayUtils.convertDIP2PX(mContext, 6);
        mPaddingSizeTop = DisplayUtils.convertDIP2PX(mContext, 8);
        int maxWidth = Env.screenWidth;//内容部分最大可用宽度
        if (tagText != null && !tagText.isEmpty()) {


            int size = tagText.size();

            for (int i = 0; i < size; i++) {
                View contentItem = LayoutInflater.from(mContext).inflate(R.layout.item_param_contentitem, null);
                FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = mPaddingSize;
                layoutParams.topMargin = mPaddingSizeTop;
                TextView tvItem = (TextView) contentItem.findViewById(R.id.tv_item);


                tvItem.setText(tagText.get(i).getName());

                contentItem.setLayoutParams(layoutParams);
                contentItemsLayout.addView(contentItem);

            }
        }
    }

    private static final int PAGE_COUNT = 3;

    /**
     * Each item is one page holding at most eight entries, split by HolderUse15, and drawn as a
     * grid.
     */
    private static final class UseStatePageAdapter extends BaseRecycleViewAdapter<AssistantCarItemModel.AssistantUseStrateValue> {

        public UseStatePageAdapter(Context context, List<AssistantCarItemModel.AssistantUseStrateValue> feedItems, int layoutId) {
            super(context, feedItems, layoutId);
        }

        public UseStatePageAdapter(Context context, List<AssistantCarItemModel.AssistantUseStrateValue> list, int[] layoutIds) {
            super(context, list, layoutIds);
        }

        @Override
        protected void bindView(BaseRecycleViewHolder holder, final int tmpPosition, final AssistantCarItemModel.AssistantUseStrateValue feedItem) {
            RecyclerView rv_uses = (RecyclerView) holder.getView(R.id.rv_uses);
            ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> useStateValueModels = feedItem.getItemlist();
            // The child adapter's clicks are forwarded to the static itemClickListener, read at
            // tap time, so it may be set after binding.
            final UseStrategyValueViewAdapter adapter = new UseStrategyValueViewAdapter(mContext, useStateValueModels, R.layout.assistant_item_use_child_item, tmpPosition);


            adapter.setItemClickListener(new UseStrategyValueViewAdapter.ItemClickListener() {
                @Override
                public void onItemClick(final String url) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(url);
                    }
                }
            });

            // Four columns: eight entries fill two rows, five fill one full row and one partial
            // row.
            rv_uses.setLayoutManager(new GridLayoutManager(mContext, 4, LinearLayoutManager.VERTICAL, false));
            rv_uses.setAdapter(adapter);

        }
    }

    /**
     * Usage-guide card: a horizontal, page-snapping list of one or two grid pages with two dot
     * views marking the current page.
     */
    public static class HolderUse15 extends ViewHolder {
        RecyclerView recyclerView;
        View view1 = null;
        View view2 = null;


        public HolderUse15(View itemView) {
            super(itemView);

            recyclerView = itemView.findViewById(R.id.rv_usestrategy);

            view1 = itemView.findViewById(R.id.v_page1);
            view2 = itemView.findViewById(R.id.v_page2);


        }

        /**
         * 使用攻略
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {
                        // Local finals so the page listener created below captures this bind's dot
                        // views.
                        final View view1 = this.view1;
                        final View view2 = this.view2;

                        // attachToRecyclerView throws IllegalStateException when the RecyclerView
                        // already has an OnFlingListener, so the one left by an earlier bind is
                        // cleared first, together with its scroll listeners, before the new helper
                        // attaches.
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        recyclerView.clearOnScrollListeners();
                        recyclerView.setOnFlingListener(null);
                        snapHelper.attachToRecyclerView(recyclerView);

                        final AssistantCarItemModel.AssistantUseStrateValue useStateValue = assistantCarItem.getAssistantUseStrate15().getValue();

                        if (useStateValue != null) {
                            ArrayList<AssistantCarItemModel.AssistantUseStrateValue> list = new ArrayList<>();
                            ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlist = useStateValue.getItemlist();
                            list.clear();
                            if (itemlist != null && itemlist.size() > 0) {
                                int size = itemlist.size();


                                // Splits into pages: up to eight entries give one page, more give
                                // the first eight and then all the rest as a second page. For 13
                                // entries that is 8 and 5; for 20 it is 8 and 12, since the
                                // remainder isn't capped. A null or empty list gives no pages and
                                // leaves the dots untouched.
                                if (size > 0 && size <= 8) {
                                    AssistantCarItemModel.AssistantUseStrateValue useStateValueok = new AssistantCarItemModel.AssistantUseStrateValue();
                                    useStateValueok.setItemlist(itemlist);
                                    list.add(useStateValueok);
                                    view1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);

                                } else {
                                    ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlist0 = new ArrayList<>();
                                    for (int i = 0; i < 8; i++) {
                                        itemlist0.add(itemlist.get(i));
                                    }
                                    AssistantCarItemModel.AssistantUseStrateValue useStateValueok = new AssistantCarItemModel.AssistantUseStrateValue();
                                    useStateValueok.setItemlist(itemlist0);
                                    list.add(useStateValueok);

                                    ArrayList<AssistantCarItemModel.AssistantUseStrateValueModel> itemlist1 = new ArrayList<>();
                                    for (int i = 8; i < itemlist.size(); i++) {
                                        itemlist1.add(itemlist.get(i));
                                    }
                                    AssistantCarItemModel.AssistantUseStrateValue useStateValueok2 = new AssistantCarItemModel.AssistantUseStrateValue();
                                    useStateValueok2.setItemlist(itemlist1);
                                    list.add(useStateValueok2);

                                    view1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                                    view2.setBackgroundResource(R.drawable.shape_usestrate_page_default);

                                }

                            }

                            // Only pages 0 and 1 exist, so the callback just swaps which dot
                            // carries the selected drawable.
                            RecyclerViewPageChangeListenerHelper myPageChangeListener = new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                                @Override
                                public void onPageSelected(final int currentPage) {
                                    Log.e("cww", "选中" + currentPage);
                                    if (currentPage == 0) {
                                        view1.setBackgroundResource(R.drawable.shape_usestrate_page_selected);
                                        view2.setBackgroundResource(R.drawable.shape_usestrate_page_default);
                                    } else if (currentPage == 1) {
                                        view1.setBackgroundResource(R.drawable.shape_usestrate_page_default);
                                        view2.setBackgroundResource(R.drawable.shape_usestrate_page_selected);

                                    }

                                }

                                @Override
                                public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

                                }

                                @Override
                                public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {

                                }
                            });
                            // Added after the clear above, so each bind leaves exactly one page
                            // listener.
                            recyclerView.addOnScrollListener(myPageChangeListener);

                            // Adapter and layout manager are replaced on each bind, discarding the
                            // previous pages.
                            final UseStatePageAdapter useStatePageAdapter = new UseStatePageAdapter(mContext, list, R.layout.assistant_item_usestrate_child);
                            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                            recyclerView.setAdapter(useStatePageAdapter);

                        }

                    }
                }
            }
        }
    }

    /**
     * Two-series comparison card: images, names, scores, class rankings and percentages side by
     * side, a radar built from each series' spider values, and each series' viewpoints as colored
     * chips.
     */
    public static class HolderCompare14 extends ViewHolder {
        ImageView iv_series1;
        ImageView iv_series2;
        TextView tv_more_compare;
        LinearLayout ll_radar;
        TextView tv_seriesname1;
        TextView tv_seriesname2;
        TextView tv_score1;
        TextView tv_score2;
        TextView tv_rank1;
        TextView tv_rank2;
        TextView tv_carserial1;
        TextView tv_carserial2;
        TextView tv_percent1;
        TextView tv_percent2;
        RadarViews radarViews;
        RadarView radarView;
        private static Handler handlerHeight = new Handler();
        private static int mPaddingSize14;
        FlexboxLayout flsplot1;
        FlexboxLayout flsplot2;
        TextView tv_nodata1;
        TextView tv_nodata2;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        public HolderCompare14(View itemView) {
            super(itemView);

            iv_series1 = itemView.findViewById(R.id.iv_series1);
            iv_series2 = itemView.findViewById(R.id.iv_series2);
            tv_more_compare = itemView.findViewById(R.id.tv_more_compare);
            ll_radar = itemView.findViewById(R.id.ll_radar);
            tv_seriesname1 = itemView.findViewById(R.id.tv_seriesname1);
            tv_seriesname2 = itemView.findViewById(R.id.tv_seriesname2);
            tv_score1 = itemView.findViewById(R.id.tv_score1);
            tv_score2 = itemView.findViewById(R.id.tv_score2);
            tv_rank1 = itemView.findViewById(R.id.tv_rank1);
            tv_rank2 = itemView.findViewById(R.id.tv_rank2);
            tv_carserial1 = itemView.findViewById(R.id.tv_carserial1);
            tv_carserial2 = itemView.findViewById(R.id.tv_carserial2);
            tv_percent1 = itemView.findViewById(R.id.tv_percent1);
            tv_percent2 = itemView.findViewById(R.id.tv_percent2);
            radarView = itemView.findViewById(R.id.radarView);

            flsplot1 = itemView.findViewById(R.id.flsplot1);
            flsplot2 = itemView.findViewById(R.id.flsplot2);
            tv_nodata1 = itemView.findViewById(R.id.tv_nodata1);
            tv_nodata2 = itemView.findViewById(R.id.tv_nodata2);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);

            ll_relateword.setOnClickListener(null);

        }

        /**
         * 车系对比14
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        // Every read of the comparison part is null-guarded, so a card without it
                        // binds only the fixed radar setup below.
                        final AssistantCarItemModel.AssistantCompare14 assistantCompare14 = assistantCarItem.getAssistantCompare14();
                        String intentName = assistantCompare14 != null ? assistantCompare14.getIntentName() : null;
                        final AssistantCarItemModel.AssistantConpareValue value = assistantCompare14 != null ? assistantCompare14.getValue() : null;


                        if (assistantCompare14 != null) {
                            // Passes the hosting Activity taken from itemView's context, because
                            // setTags looks up the session RecyclerView in it.
                            setTags(assistantCompare14.getTags(), assistantCompare14.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        if (value != null) {
                            ArrayList<AssistantCarItemModel.AssistantConpareValueModel> list = value.getList();//有两个

                            //价格 baiPic 车系名称serialName  评分 score 同级车排名rank  高于%percent   雷达图spider

                            if (list != null && list.size() > 0) {
                                // Only exactly two entries fill the series fields; with any other
                                // count they keep whatever a recycled view showed, while the
                                // viewpoint chips and no-data labels are still reset by
                                // disPlaySplos14.
                                if (list.size() == 2) {
                                    final AssistantCarItemModel.AssistantConpareValueModel finalCompare1 = list.get(0);
                                    final AssistantCarItemModel.AssistantConpareValueModel finalCompare2 = list.get(1);

                                    ArrayList<AssistantCarItemModel.Spider> spider1 = finalCompare1.getSpider();
                                    ArrayList<AssistantCarItemModel.Spider> spider2 = finalCompare2.getSpider();

                                    // Each spider entry becomes a RadarViewBean scaled by
                                    // addRadarViewBeans; the RadarViews view is rebuilt and
                                    // replaces the radar container's content on each bind.
                                    ArrayList<RadarViewBean> beansList1 = addRadarViewBeans(spider1);
                                    ArrayList<RadarViewBean> beansList2 = addRadarViewBeans(spider2);

                                    radarViews = new RadarViews(mContext, finalCompare1.getIsCdxh(), finalCompare2.getIsCdxh(), beansList1, beansList2);
                                    ll_radar.removeAllViews();
                                    ll_radar.addView(radarViews);


                                    // The whole card and the more link start the same comparison
                                    // screen with both series ids and the value's default index.
                                    itemView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                            Intent intent = new Intent((Activity) mContext, CarsCompeteActivity.class);
                                            intent.putExtra("sid1", finalCompare1.getSerialId());

                                            intent.putExtra("sid2", finalCompare2.getSerialId());

                                            intent.putExtra("index", value.getDefaultIndex());
                                            mContext.startActivity(intent);


                                        }
                                    });

                                    //更多对比
                                    tv_more_compare.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(final View v) {
                                            Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                            Intent intent = new Intent((Activity) mContext, CarsCompeteActivity.class);
                                            intent.putExtra("sid1", finalCompare1.getSerialId());

                                            intent.putExtra("sid2", finalCompare2.getSerialId());

                                            intent.putExtra("index", value.getDefaultIndex());
                                            mContext.startActivity(intent);
                                        }
                                    });

                                    ImageLoader.load(finalCompare1.getBaiPic(), iv_series1, null, null);
                                    ImageLoader.load(finalCompare2.getBaiPic(), iv_series2, null, null);

                                    tv_seriesname1.setText(finalCompare1.getSerialName());
                                    tv_seriesname2.setText(finalCompare2.getSerialName());

                                    // A score of zero or less shows the placeholder text instead
                                    // of the number.
                                    if (finalCompare1.getScore() > 0) {
                                        tv_score1.setText(finalCompare1.getScore() + "");
                                    } else {
                                        tv_score1.setText("暂无");
                                    }

                                    if (finalCompare2.getScore() > 0) {
                                        tv_score2.setText(finalCompare2.getScore() + "");
                                    } else {
                                        tv_score2.setText("暂无");
                                    }

                                    tv_carserial1.setText(finalCompare1.getSerialName() + "");
                                    tv_carserial2.setText(finalCompare2.getSerialName() + "");

                                    // The rank text is set and then replaced by setColorSpan,
                                    // which colors just the number. For rank 3 the text is the
                                    // five-character label, two spaces and "3"; the label holds no
                                    // digits, so indexOf finds the number itself at index 7 and
                                    // the span runs from 7 to 8.
                                    if (finalCompare1.getRank() > 0) {
                                        tv_rank1.setText("同级车排名  " + finalCompare1.getRank());

                                        setColorSpan("同级车排名  " + finalCompare1.getRank(), tv_rank1, R.color.color_333333, ("同级车排名  " + finalCompare1.getRank()).indexOf(finalCompare1.getRank() + ""), ("同级车排名  " + finalCompare1.getRank()).length());
                                    } else {
                                        tv_rank1.setText("同级车排名  暂无");
                                        setColorSpan("同级车排名  暂无", tv_rank1, R.color.color_333333, ("同级车排名  暂无").indexOf("暂无"), ("同级车排名  暂无").length());
                                    }
                                    if (finalCompare2.getRank() > 0) {
                                        tv_rank2.setText("同级车排名  " + finalCompare2.getRank());
                                        setColorSpan("同级车排名  " + finalCompare2.getRank(), tv_rank2, R.color.color_333333, ("同级车排名  " + finalCompare2.getRank()).indexOf(finalCompare2.getRank() + ""), ("同级车排名  " + finalCompare2.getRank()).length());
                                    } else {
                                        tv_rank2.setText("同级车排名  暂无");
                                        setColorSpan("同级车排名  暂无", tv_rank2, R.color.color_333333, ("同级车排名  暂无").indexOf("暂无"), ("同级车排名  暂无").length());
                                    }

                                    // The percentage sits between a fixed two-character prefix and
                                    // a suffix, and only it is colored: for "85%" the span covers
                                    // indexes 2 to 5. An empty percentage hides the line.
                                    if (!TextUtils.isEmpty(finalCompare1.getPercent())) {
                                        String percent = finalCompare1.getPercent() + "";
                                        String s = "高于" + finalCompare1.getPercent() + "同级车";
                                        tv_percent1.setText("高于" + finalCompare1.getPercent() + "同级车");
                                        if (!TextUtils.isEmpty(percent)) {
                                            setColorSpan(s, tv_percent1, R.color.color_333333, s.indexOf(percent + ""), s.indexOf(percent + "") + percent.length());
                                        }
                                        tv_percent1.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_percent1.setVisibility(View.GONE);
                                    }

                                    if (!TextUtils.isEmpty(finalCompare2.getPercent())) {
                                        String percent = finalCompare2.getPercent() + "";
                                        String s = "高于" + finalCompare2.getPercent() + "同级车";
                                        tv_percent2.setText("高于" + finalCompare2.getPercent() + "同级车");
                                        if (!TextUtils.isEmpty(percent)) {
                                            setColorSpan(s, tv_percent2, R.color.color_333333, s.indexOf(percent + ""), s.indexOf(percent + "") + percent.length());
                                        }
                                        tv_percent2.setVisibility(View.VISIBLE);
                                    } else {
                                        tv_percent2.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // The layout's library RadarView gets a setup that does not depend on the
                        // model: eight vertex icons and labels, one layer color and two series of
                        // eight values, the second with value labels drawn in white.
                        radarView.setEmptyHint("无数据");
                        ArrayList vertexIcons = new ArrayList();
                        Collections.addAll(vertexIcons, R.drawable.delete, R.drawable.delete, R.drawable.delete, R.drawable.delete, R.drawable.delete
                                , R.drawable.delete, R.drawable.delete, R.drawable.delete);
                        ArrayList vertexTexts = new ArrayList();
                        Collections.addAll(vertexTexts, "text1", "text2", "text3", "text4", "text5", "text6", "text7", "text8");
                        //设置多边形颜色
                        ArrayList layerColors = new ArrayList();
                        Collections.addAll(layerColors, R.color.green_bg);//设置每层颜色
                        radarView.setVertexIconResid(vertexIcons);
                        radarView.setLayerColor(layerColors);
                        radarView.setVertexText(vertexTexts);
                        //添加数据
                        ArrayList data1 = new ArrayList();
                        Collections.addAll(data1, 3f, 6f, 2f, 7f, 5f, 1f, 9f, 3f);
                        RadarData radarData1 = new RadarData(data1);
                        radarView.addData(radarData1);
                        ArrayList data2 = new ArrayList();
                        Collections.addAll(data2, 7f, 1f, 4f, 2f, 8f, 3f, 4f, 6f);
                        RadarData radarData2 = new RadarData(data2);
                        radarData2.setValueTextEnable(true);
                        radarData2.setVauleTextColor(0xffffffff);
                        radarData2.setValueTextSize(DisplayUtils.convertDIP2PX(mContext, 10));
                        radarData2.setLineWidth(DisplayUtils.dip2px(mContext, 1));
                        radarView.addData(radarData2);


                        // Viewpoint chips are rebuilt only when a value exists; without one the
                        // chip rows keep their earlier state.
                        if (value != null) {
                            disPlaySplos14(value.getList(), flsplot1, flsplot2, tv_nodata1, tv_nodata2);
                        }


                    }

                }
            }
        }

        /**
         * Parses each spider value as a float and multiplies it by 20, so "4.5" becomes 90; a null
         * or empty list gives an empty list. A value that is not a number throws
         * NumberFormatException out of the bind.
         */
        public static ArrayList<RadarViewBean> addRadarViewBeans(ArrayList<AssistantCarItemModel.Spider> adpaterList) {
            RadarViewBean bean = null;
            ArrayList<RadarViewBean> beans = new ArrayList<>();
            if (adpaterList != null && adpaterList.size() > 0) {

                for (int i = 0; i < adpaterList.size(); i++) {
                    String name = adpaterList.get(i).getName();
                    String value = adpaterList.get(i).getValue();

                    bean = new RadarViewBean();
                    bean.setTitle(name);
                    bean.setValue(10 * Float.parseFloat(value) * 2);

                    beans.add(bean);
                }

            }
            return beans;

        }

        /**
         * Wraps the whole text in a builder and colors only [startIndex, endIndex) with the color
         * resource; indexes outside the text make setSpan throw.
         */
        private static void setColorSpan(String text, TextView textView, int color, int startIndex, int
                endIndex) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            builder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(color)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(builder);
        }

        /**
         * Takes the two series only when the list has exactly two entries; otherwise both name
         * arrays stay null. Each flex row is cleared and then either filled with chips or hidden
         * behind its no-data label, so a series without viewpoints shows the label rather than an
         * empty row.
         */
        private static void disPlaySplos14(ArrayList<AssistantCarItemModel.AssistantConpareValueModel> list, FlexboxLayout fl1, FlexboxLayout fl2,
                                           TextView tv_nodata1, TextView tv_nodata2) {
            AssistantCarItemModel.AssistantConpareValueModel assistantConpareValueModel1 = null;
            AssistantCarItemModel.AssistantConpareValueModel assistantConpareValueModel2 = null;

            String[] names1 = null;
            String[] names2 = null;

            if (list != null && list.size() > 0) {
                if (list.size() == 2) {
                    assistantConpareValueModel1 = list.get(0);
                    assistantConpareValueModel2 = list.get(1);
                }
            }

            if (assistantConpareValueModel1 != null) {
                if (assistantConpareValueModel1.getViewpoints().size() > 0) {
                    names1 = new String[assistantConpareValueModel1.getViewpoints().size()];
                    for (int i = 0; i < assistantConpareValueModel1.getViewpoints().size(); i++) {
                        names1[i] = assistantConpareValueModel1.getViewpoints().get(i).getName();
                    }

                }
            }
            if (assistantConpareValueModel2 != null) {
                if (assistantConpareValueModel2.getViewpoints().size() > 0) {
                    names2 = new String[assistantConpareValueModel2.getViewpoints().size()];
                    for (int i = 0; i < assistantConpareValueModel2.getViewpoints().size(); i++) {
                        names2[i] = assistantConpareValueModel2.getViewpoints().get(i).getName();
                    }

                }
            }

            mPaddingSize14 = DisplayUtils.convertDIP2PX(mContext, 10);

            if (fl1 != null) {
                fl1.removeAllViews();
                if (names1 != null && names1.length > 0) {
                    disPlaySpotItem14(fl1, names1, 0);
                    tv_nodata1.setVisibility(View.GONE);
                    fl1.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata1.setVisibility(View.VISIBLE);
                    fl1.setVisibility(View.GONE);
                }
            }
            if (fl2 != null) {
                fl2.removeAllViews();
                if (names2 != null && names2.length > 0) {
                    disPlaySpotItem14(fl2, names2, 1);
                    tv_nodata2.setVisibility(View.GONE);
                    fl2.setVisibility(View.VISIBLE);
                } else {
                    tv_nodata2.setVisibility(View.VISIBLE);
                    fl2.setVisibility(View.GONE);

                }
            }

            handlerHeight.postDelayed(new Runnable() {
                @Override
                public void run() {


                }
            }, 150);

        }

        /**
         * The third argument chooses the chip layout, 0 for the first series and 1 for the second;
         * disPlaySplos14 passes only these two. It also sets the shared mPaddingSize to 5 dp, used
         * as every chip's left margin, with an 8 dp top margin.
         */
        private static void disPlaySpotItem14(FlexboxLayout fl, String[] names, int size) {

            mPaddingSize = DisplayUtils.convertDIP2PX(mContext, 5);


            View contentItem = null;
            if (names != null && fl != null) {

                for (int i = 0; i < names.length; i++) {
                    if (size == 0) {
                        contentItem = LayoutInflater.from(mContext).inflate(R.layout.item_param_contentitem_color_ff5a50, null);

                    } else if (size == 1) {
                        contentItem = LayoutInflater.from(mContext).inflate(R.layout.item_param_contentitem_color_3c82f0, null);
                    }

                    FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, FlexboxLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.leftMargin = mPaddingSize;
                    layoutParams.topMargin = DisplayUtils.convertDIP2PX(mContext, 8);
                    TextView tvItem = (TextView) contentItem.findViewById(R.id.tv_item);
                    tvItem.setText(names[i]);
                    contentItem.setLayoutParams(layoutParams);
                    fl.addView(contentItem);
                }
            }

        }

    }

    /**
     * 车系销量13
     */
    public static class HolderSale13 extends ViewHolder {
        /**
         * Sales card: a line chart of monthly totals with padded month labels, or a no-data panel;
         * the whole card opens the hot-sales list.
         */
        TextView tv_salecount_tip;
        TextView tv_indication;
        LinearLayout ll_linearChat;
        RelativeLayout re_notdata;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;
        ImageView iv_series1;
        ImageView iv_series2;
        TextView tv_percent1;
        TextView tv_percent2;
        TextView tv_rank1;
        TextView tv_rank2;
        TextView tv_score1;
        TextView tv_score2;
        TextView tv_seriesname1;
        TextView tv_seriesname2;

        public HolderSale13(View itemView) {
            super(itemView);

            tv_salecount_tip = itemView.findViewById(R.id.tv_salecount_tip);
            tv_indication = itemView.findViewById(R.id.tv_indication);
            ll_linearChat = itemView.findViewById(R.id.ll_linearChat);
            re_notdata = itemView.findViewById(R.id.re_notdata);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);

            ll_relateword.setOnClickListener(null);
            // Set once in the constructor because the target does not depend on the bound data.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    Intent intent = new Intent(mContext, HotSaleActivity.class);
                    IntentUtils.startActivity((Activity) mContext, intent);
                }
            });


        }
        /**
         * 车系销量13
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {

                        AssistantCarItemModel.AssistantSale13 assistantSale13 = assistantCarItem.getAssistantSale13();
                        AssistantCarItemModel.AssistantSaleValue value = assistantSale13.getValue();

                        LinearLayout ll_linearChat = this.ll_linearChat;

                        if (assistantSale13 != null) {
                            setTags(assistantSale13.getTags(), assistantSale13.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        if (value != null) {
                            // Only saleFlag 1 draws the chart; any other value shows the no-data
                            // panel and hides both the chart and the note.
                            int saleFlag = value.getSaleFlag();

                            tv_indication.setVisibility(View.VISIBLE);
                            tv_salecount_tip.setText(value.getTitle());
                            tv_indication.setText("注:  " + value.getIndication());
                            if (saleFlag == 1) {
                                re_notdata.setVisibility(View.GONE);
                                ll_linearChat.setVisibility(View.VISIBLE);

                                ArrayList<AssistantCarItemModel.SaleData> xList = value.getxList();

                                ArrayList<String> xData = new ArrayList<>();
                                ArrayList<String> xDateTtip = new ArrayList<>();
                                ArrayList<Integer> xData2 = new ArrayList<>();
                                ArrayList<Integer> yData = new ArrayList<>();
                                // x labels are the months with one extra month added before the
                                // first and after the last, wrapping between 12 and 1, while
                                // xData2 keeps only the real totals, so xData has two more
                                // entries. Months 3 to 8 give labels 2 to 9; months 1 to 6 give
                                // 12, then 1 to 7; months 7 to 12 give 6 to 12, then 1.
                                if (xList != null && xList.size() > 0) {
                                    for (int i = 0; i < xList.size(); i++) {

                                        xData.add(xList.get(i).getMonth() + "月");

                                        xData2.add(xList.get(i).getTotal());
                                    }

                                    AssistantCarItemModel.SaleData saleData1 = xList.get(0);
                                    AssistantCarItemModel.SaleData saleData2 = xList.get(xList.size() - 1);
                                    int month1 = saleData1.getMonth();
                                    if (month1 == 1) {
                                        xData.add(0, "12" + "月");
                                    } else {
                                        xData.add(0, saleData1.getMonth() - 1 + "月");
                                    }

                                    int month2 = saleData2.getMonth();
                                    if (month2 == 12) {
                                        xData.add(xData.size(), "1" + "月");
                                    } else {
                                        xData.add(xData.size(), saleData2.getMonth() + 1 + "月");
                                    }
                                }
                                int[] ylist = value.getYlist();
                                ArrayList<Integer> yCJ = new ArrayList<>();
                                for (int i = 0; ylist != null && i < ylist.length; i++) {
                                    yCJ.add(ylist[i]);
                                }
                                int min = yCJ.isEmpty() ? 0 : (int) Collections.min(yCJ);
                                int max = yCJ.isEmpty() ? 0 : (int) Collections.max(yCJ);

                                // Eleven y ticks from min in steps of (max − min) / 10 with
                                // integer division, so the top tick can fall short of max: min 100
                                // and max 1234 give a step of 113 and ticks 100, 213 up to 1230.
                                // Without y values there are no ticks; when all values are equal
                                // the step is 0 and every tick equals min.
                                if (!yCJ.isEmpty()) {
                                    for (int i = 0; i < 11; i++) {
                                        yData.add(((max - min) / 10) * i + min);
                                    }
                                }
                                // A new chart view replaces the old one on each bind.
                                CarSeriesSaleLineChartView carSeriesSaleLineChartView = new CarSeriesSaleLineChartView(mContext, xData, yData, xData2);
                                ll_linearChat.removeAllViews();
                                ll_linearChat.addView(carSeriesSaleLineChartView);
                            } else {
                                re_notdata.setVisibility(View.VISIBLE);
                                ll_linearChat.setVisibility(View.GONE);
                                tv_indication.setVisibility(View.GONE);

                            }


                        }

                    }
                }
            }

        }
    }

    /**
     * 经销商12
     */
    public static class HolderDealer12 extends ViewHolder {
        /**
         * Dealer card: two tabs over a two-page, snapping horizontal list of nearby dealers and
         * discount dealers, plus a link to the full dealer list.
         */
        TextView tv_near;
        TextView tv_discounter;
        View viewNear;
        View viewDiscounter;
        RecyclerView viewpager;
        AssistantPageIndicator indicator = null;
        DealerViewAdapter dealerViewAdapter = null;
        TextView tv_more_dealer;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        public HolderDealer12(View itemView) {
            super(itemView);
            tv_near = itemView.findViewById(R.id.tv_near);
            tv_discounter = itemView.findViewById(R.id.tv_discounter);
            viewNear = itemView.findViewById(R.id.view_near);
            viewDiscounter = itemView.findViewById(R.id.view_discounter);
            viewpager = itemView.findViewById(R.id.viewpager);
            tv_more_dealer = itemView.findViewById(R.id.tv_more_dealer);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 附近经销商12
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {

                        AssistantCarItemModel.AssistantDealer12 assistantDealer12 = assistantCarItem.getAssistantDealer12();
                        final AssistantCarItemModel.AssistantDealerValue value = assistantDealer12.getValue();

                        if (assistantDealer12 != null) {
                            setTags(assistantDealer12.getTags(), assistantDealer12.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }
                        // Same reason as in HolderUse15: attaching while an OnFlingListener is
                        // still set would throw, so the old one is removed first.
                        PagerSnapHelper snapHelper = new PagerSnapHelper();
                        viewpager.clearOnScrollListeners();
                        viewpager.setOnFlingListener(null);
                        snapHelper.attachToRecyclerView(viewpager);

                        // Tab taps scroll the pager and restyle the tabs directly, while swipes
                        // restyle through onPageSelected; both go through setDisplay12, so the two
                        // paths look the same.
                        tv_near.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                viewpager.smoothScrollToPosition(0);
                                setDisplay12(value, tv_near, tv_discounter, viewNear, viewDiscounter, 0);

                            }
                        });
                        tv_discounter.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                viewpager.smoothScrollToPosition(1);

                                setDisplay12(value, tv_near, tv_discounter, viewNear, viewDiscounter, 1);

                            }
                        });

                        tv_more_dealer.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                //跳至经销商更多页面
                                Bundle bundle = new Bundle();
                                // The dealer list opens with this value's series id and region id
                                // and name, plus the "assistant" marker extra.
                                bundle.putString("id", value.getSerialId());

                                bundle.putString("assistant", "assistant");
                                bundle.putString("areaId", value.getrId());
                                bundle.putString("areaName", value.getrName());
                                IntentUtils.startActivity((Activity) mContext, CarSerialDealerActivity.class, bundle);

                            }
                        });
                        // Registered after clearOnScrollListeners above, so a rebind keeps a
                        // single page listener.
                        viewpager.addOnScrollListener(new RecyclerViewPageChangeListenerHelper(snapHelper, new RecyclerViewPageChangeListenerHelper.OnPageChangeListener() {
                            @Override
                            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {

                            }

                            @Override
                            public void onScrolled(final RecyclerView recyclerView, final int dx, final int dy) {

                            }

                            @Override
                            public void onPageSelected(final int currentPage) {
                                Log.e("cww", "选中" + currentPage);
                                setDisplay12(value, tv_near, tv_discounter, viewNear, viewDiscounter, currentPage);

                            }

                        }));

                        // Pages exist only when the value is present; otherwise the pager keeps
                        // the adapter it already had.
                        if (value != null) {
                            ArrayList<AssistantCarItemModel.AssistantDealerValueModel> list = value.getList();

                            ArrayList<AssistantCarItemModel.AssistantDealerValue> listAll = new ArrayList<>();
                            // Adding the value twice yields the two pages; DealerViewAdapter reads
                            // a different sublist of the same object at each position.
                            listAll.add(value);
                            listAll.add(value);//添加两次，分别显示"就近不优惠"和"优惠"


                            if (value != null) {
                                dealerViewAdapter = new DealerViewAdapter(mContext, listAll, R.layout.assistant_item_dealer_child);
                                viewpager.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                viewpager.setAdapter(dealerViewAdapter);
                            }
                        }

                    }
                }
            }
        }
    }

    /**
     * Restyles the two tabs for the selected page: the selected tab becomes 20 sp bold with no top
     * margin and its underline shown, the other 14 sp normal, moved 5 dp down, with its underline
     * hidden. Pages other than 0 and 1 change nothing. setTextSize with a plain number uses sp
     * units.
     */
    private static void setDisplay12(final AssistantCarItemModel.AssistantDealerValue value, final TextView tv_near, final TextView
            tv_discounter, final View viewNear, final View viewDiscounter, final int position) {

        ArrayList<AssistantCarItemModel.AssistantDealerValueModel> list = null;
        ArrayList<AssistantCarItemModel.AssistantDealerValueModel> listDiscount = null;

        if (value != null) {
            list = value.getList();//就近经销商
            listDiscount = value.getListDiscount();//优惠车型经销商
        }

        if (position == 0) {//就近经销商
            tv_discounter.setTextSize(14);
            tv_discounter.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

            tv_near.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_near.setTextSize(20);

            setMarginTop(tv_discounter, DisplayUtils.convertDIP2PX(mContext, 5));
            setMarginTop(tv_near, DisplayUtils.convertDIP2PX(mContext, 0));

            viewNear.setVisibility(View.VISIBLE);
            viewDiscounter.setVisibility(View.GONE);

            if (list != null && list != null) {
                int size = list.size();//就近不优惠的车有多少
            }
        } else if (position == 1) {//优惠经销商
            tv_discounter.setTextSize(20);
            tv_discounter.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_near.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            tv_near.setTextSize(14);

            setMarginTop(tv_near, DisplayUtils.convertDIP2PX(mContext, 5));
            setMarginTop(tv_discounter, DisplayUtils.convertDIP2PX(mContext, 0));

            viewNear.setVisibility(View.GONE);
            viewDiscounter.setVisibility(View.VISIBLE);

            if (listDiscount != null && listDiscount != null) {
                int size = listDiscount.size();//优惠的车有多少
            }

        }
    }

    /**
     * Casts to RelativeLayout.LayoutParams, so the view must sit directly in a RelativeLayout or
     * the cast throws; a null view is ignored. Setting the params again makes the view request a
     * new layout.
     */
    private static void setMarginTop(TextView view, int marginTop) {
        if (view != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
            layoutParams.topMargin = marginTop;
            view.setLayoutParams(layoutParams);
        }

    }

    /**
     * 购车贷款11
     */
    public static class HolderBo11 extends ViewHolder {
        /**
         * Loan card: series image and names, first payment, monthly payment, interest and total
         * repayment, with a link into the calculator on its loan tab.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_modelname;
        TextView tv_tolprice;
        RelativeLayout re_detail;
        TextView tv_l_price;
        TextView tv_b_cost;
        TextView tv_totalprice;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        public HolderBo11(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_modelname = itemView.findViewById(R.id.tv_modelname);
            tv_tolprice = itemView.findViewById(R.id.tv_tolprice);
            re_detail = itemView.findViewById(R.id.re_detail);
            tv_l_price = itemView.findViewById(R.id.tv_l_price);
            tv_b_cost = itemView.findViewById(R.id.tv_b_cost);
            tv_totalprice = itemView.findViewById(R.id.tv_totalprice);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 购车分期，购车贷款11
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        // The loan part comes back as an AssistantCarLoan10, the same type the
                        // cost card uses, so both holders read the same value fields.
                        AssistantCarItemModel.AssistantCarLoan10 assistantBuyCar9 = assistantCarItem.getAssistantCarLoan11();
                        final AssistantCarItemModel.AssistantCarLoanValue assistantBuyCarValue = assistantBuyCar9 != null ? assistantBuyCar9.getValue() : null;

                        if (assistantBuyCar9 != null) {
                            setTags(assistantBuyCar9.getTags(), assistantBuyCar9.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        if (assistantBuyCarValue != null) {


                            tv_serialname.setText(assistantBuyCarValue.getSerialName());
                            tv_modelname.setText(assistantBuyCarValue.getModelName());
                            ImageLoader.load(assistantBuyCarValue.getBaiPic(), iv_serial_img, null, null);

                            //price
                            final AssistantCarItemModel.BuyCarInfo buyCarInfo = assistantBuyCarValue.getBuyCarInfo();

                            re_detail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    // Opens the calculator with tax mode 1 and the DAI tab; an
                                    // empty string goes out as the brand key.
                                    jumpInsuranceCal(assistantBuyCarValue.getSerialName(), assistantBuyCarValue.getModelName(), assistantBuyCarValue.getPrice(), assistantBuyCarValue.getPl(),
                                            assistantBuyCarValue.getRjBzzw(), assistantBuyCarValue.getIntroduce(), assistantBuyCarValue.getGzs(), "", assistantBuyCarValue.getYqQdms(), 1, InsuranceCalcActivity.DAI);


                                }
                            });
                            if (buyCarInfo != null) {
                                // The first payment total is turned into text, stripped of
                                // separators by getIntFromEditText and formatted again with
                                // grouping, so a first payment of 58000 shows as "58,000".
                                int sum = getIntFromEditText(buyCarInfo.getFirstPayTotal() + "");

                                String format = usFormat.format(sum);//仅格式化
                                tv_tolprice.setText(format + "");

                                tv_l_price.setText(usFormat.format(buyCarInfo.getMonthPay()));//每月月供
                                // Interest is the loan total minus the principal total: a loan
                                // total of 210000 against 200000 shows "10,000".
                                tv_b_cost.setText(usFormat.format(buyCarInfo.getLoantotal() - buyCarInfo.getTotal()));//贷款总利息
                                tv_totalprice.setText(usFormat.format(buyCarInfo.getLoantotal()));
                            }

                        }

                    }
                }
            }
        }

    }

    /**
     * 购车费用10
     */
    public static class HolderCal10 extends ViewHolder {
        /**
         * Full-payment cost card: total price, landing price, other fees and insurance, with a
         * link into the calculator on its single-payment tab.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_modelname;
        TextView tv_tolprice;
        RelativeLayout re_detail;
        TextView tv_l_price;
        TextView tv_b_cost;
        TextView tv_bx;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        public HolderCal10(View itemView) {
            super(itemView);

            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_modelname = itemView.findViewById(R.id.tv_modelname);
            tv_tolprice = itemView.findViewById(R.id.tv_tolprice);
            re_detail = itemView.findViewById(R.id.re_detail);
            tv_l_price = itemView.findViewById(R.id.tv_l_price);
            tv_b_cost = itemView.findViewById(R.id.tv_b_cost);
            tv_bx = itemView.findViewById(R.id.tv_bx);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 购车费用10
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        AssistantCarItemModel.AssistantCarLoan10 assistantBuyCar9 = assistantCarItem.getAssistantCarLoan10();
                        final AssistantCarItemModel.AssistantCarLoanValue assistantBuyCarValue = assistantBuyCar9.getValue();

                        if (assistantBuyCar9 != null) {
                            setTags(assistantBuyCar9.getTags(), assistantBuyCar9.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        if (assistantBuyCarValue != null) {


                            tv_serialname.setText(assistantBuyCarValue.getSerialName());
                            tv_modelname.setText(assistantBuyCarValue.getModelName());
                            ImageLoader.load(assistantBuyCarValue.getBaiPic(), iv_serial_img, null, null);

                            //price
                            final AssistantCarItemModel.BuyCarInfo buyCarInfo = assistantBuyCarValue.getBuyCarInfo();

                            re_detail.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    // Same calculator entry as the loan card but with tax mode 0
                                    // and the ONE tab.
                                    jumpInsuranceCal(assistantBuyCarValue.getSerialName(), assistantBuyCarValue.getModelName(), assistantBuyCarValue.getPrice(), assistantBuyCarValue.getPl(),
                                            assistantBuyCarValue.getRjBzzw(), assistantBuyCarValue.getIntroduce(), assistantBuyCarValue.getGzs(), "", assistantBuyCarValue.getYqQdms(), 0, InsuranceCalcActivity.ONE);


                                }
                            });
                            if (buyCarInfo != null) {
                                // Here the headline figure is the plain total rather than the
                                // first payment; the three breakdown figures below are formatted
                                // directly.
                                int sum = getIntFromEditText(buyCarInfo.getTotal() + "");

                                String format = usFormat.format(sum);//仅格式化
                                tv_tolprice.setText(format + "");

                                tv_l_price.setText(usFormat.format(buyCarInfo.getLuochePrice()));//落地价
                                tv_b_cost.setText(usFormat.format(buyCarInfo.getNecesPay()));//其他购车税费
                                tv_bx.setText(usFormat.format(buyCarInfo.getSurTotal()));//保险
                            }


                        }
                    }


                }
            }


        }
    }

    /**
     * 购车预算9
     */
    public static class HolderSerialPrice9 extends ViewHolder {
        /**
         * Budget card: series header, guide and dealer prices, on-sale count and a short model
         * list, with links to the series page and the full price list.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_price;
        TextView tv_dealer_tip;
        TextView tv_dealerprice;
        TextView tv_onsalecount;
        TextView tv_more_allmodels;
        RecyclerView rv_models;
        LinearLayout ll_dealerprice;
        LinearLayout ll_tou;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        public HolderSerialPrice9(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_dealer_tip = itemView.findViewById(R.id.tv_dealer_tip);
            tv_dealerprice = itemView.findViewById(R.id.tv_dealerprice);
            tv_onsalecount = itemView.findViewById(R.id.tv_onsalecount);
            tv_more_allmodels = itemView.findViewById(R.id.tv_more_allmodels);
            rv_models = itemView.findViewById(R.id.rv_models);
            ll_dealerprice = itemView.findViewById(R.id.ll_dealerprice);
            ll_tou = itemView.findViewById(R.id.ll_tou);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 购车预算9
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        AssistantCarItemModel.AssistantBuyCar9 assistantBuyCar9 = assistantCarItem.getAssistantBuyCar9();
                        final AssistantCarItemModel.AssistantBuyCarValue assistantBuyCarValue = assistantBuyCar9.getValue();

                        if (assistantBuyCar9 != null) {
                            setTags(assistantBuyCar9.getTags(), assistantBuyCar9.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        if (assistantBuyCarValue != null) {

                            // The header opens the series page and the more link the series price
                            // list; both report event 11729 first.
                            ll_tou.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    //跳车系详情页
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", assistantBuyCarValue.getSerialId());
                                    IntentUtils.startActivity((Activity) mContext, CarSerialActivity.class, bundle);
                                }
                            });
                            tv_more_allmodels.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    //跳车系报价列表
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("serialId", assistantBuyCarValue.getSerialId());
                                    bundle.putString("serialName", assistantBuyCarValue.getSerialName());
                                    IntentUtils.startActivity((Activity) mContext, SerialPriceListActivity.class, bundle);


                                }
                            });

                            tv_serialname.setText(assistantBuyCarValue.getSerialName());


                            // An empty price or the strings "0" and "0.0" show the placeholder
                            // instead; the dealer price below follows the same rule.
                            if (!TextUtils.isEmpty(assistantBuyCarValue.getPrice()) && !("0").equals(assistantBuyCarValue.getPrice()) && !("0.0").equals(assistantBuyCarValue.getPrice())) {
                                tv_price.setText(assistantBuyCarValue.getPrice());

                            } else {
                                tv_price.setText("暂无报价");

                            }
                            ImageLoader.load(assistantBuyCarValue.getBaiPic(), iv_serial_img, null, null);

                            if (!TextUtils.isEmpty(assistantBuyCarValue.getDealerPrice()) && !("0").equals(assistantBuyCarValue.getDealerPrice()) && !("0.0").equals(assistantBuyCarValue.getDealerPrice())) {
                                tv_dealerprice.setText(assistantBuyCarValue.getDealerPrice());

                            } else {
                                tv_dealerprice.setText("暂无报价");

                            }
                            String onSaleNumber = assistantBuyCarValue.getOnSaleNumber();
                            // The condition reduces to non-empty and not "0": "12" shows the count
                            // sentence, while an empty value or "0" shows the no-models text.
                            if (!TextUtils.isEmpty(onSaleNumber) && ((TextUtils.isEmpty(onSaleNumber) || !("0").equals(onSaleNumber)))) {
                                tv_onsalecount.setText("共" + assistantBuyCarValue.getOnSaleNumber() + "个在售车型");
                            } else {
                                tv_onsalecount.setText("暂无在售车型");
                            }
                            ArrayList<AssistantCarItemModel.AssistantBuyCarValueModel> models = assistantBuyCarValue.getModels();

                            // The model list adapter is given the series id and name; an empty or
                            // null list hides it.
                            if (models != null && models.size() > 0) {
                                rv_models.setVisibility(View.VISIBLE);
                                AssistantSerialPriceAdapter assistantSerialPriceAdapter = new AssistantSerialPriceAdapter(mContext, models, R.layout.item_assistant_serialprice_child);
                                assistantSerialPriceAdapter.setSerialId(assistantBuyCarValue.getSerialId());
                                assistantSerialPriceAdapter.setSerialName(assistantBuyCarValue.getSerialName());
                                rv_models.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                rv_models.setAdapter(assistantSerialPriceAdapter);
                            } else {
                                rv_models.setVisibility(View.GONE);
                            }

                        } else {
                            // Without a value every field is reset to its placeholder, so a
                            // recycled view doesn't show the previous card's figures.
                            tv_onsalecount.setText("暂无在售车型");
                            rv_models.setVisibility(View.GONE);
                            tv_price.setText("暂无报价");

                            tv_dealerprice.setText("暂无报价");

                        }


                    }

                }
            }
        }
    }

    /**
     * 新能源车补贴8
     */
    public static class HolderElec8 extends ViewHolder {
        /**
         * New-energy subsidy card: series header, guide price, price after subsidy, a model list
         * and an update-time note, or the description alone when there are no models.
         */
        ImageView iv_serial_img;
        TextView tv_updatetime;
        TextView tv_serialname;
        TextView tv_price;
        TextView tv_none_butie;
        TextView tv_more_elec_s;
        TextView tv_spot_tip;
        TextView tv_guideprice;
        LinearLayout ll_spot;
        RelativeLayout re_more;
        RecyclerView rv_models;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        AssistantElecModelAdapter adapter = null;

        public HolderElec8(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_updatetime = itemView.findViewById(R.id.tv_updatetime);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_none_butie = itemView.findViewById(R.id.tv_none_butie);
            tv_more_elec_s = itemView.findViewById(R.id.tv_more_elec_s);
            tv_spot_tip = itemView.findViewById(R.id.tv_spot_tip);
            tv_guideprice = itemView.findViewById(R.id.tv_guideprice);
            ll_spot = itemView.findViewById(R.id.ll_spot);
            re_more = itemView.findViewById(R.id.re_more);
            rv_models = itemView.findViewById(R.id.rv_models);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 新能源车补贴8
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {
                        AssistantCarItemModel.NewElecCarSubsidy8 newElecCarSubsidy8 = assistantCarItem.getNewElecCarSubsidy8();
                        final AssistantCarItemModel.NewElecCarSubsidyValue newElecCarSubsidyValue = newElecCarSubsidy8.getValue();
                        if (newElecCarSubsidy8 != null) {
                            setTags(newElecCarSubsidy8.getTags(), newElecCarSubsidy8.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }

                        ll_relateword.setOnClickListener(null);

                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                //车系详情页
                                if (newElecCarSubsidyValue == null) {
                                    // The tap handler checks the captured value itself, so a card
                                    // without a value ignores taps.
                                    return;
                                }
                                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                Bundle bundle = new Bundle();
                                bundle.putString("id", newElecCarSubsidyValue.getSerialId() + "");
                                bundle.putString("carSerialTitle", newElecCarSubsidyValue.getSerialName());
                                bundle.putString("carSerialImage", newElecCarSubsidyValue.getBaiPic());
                                IntentUtils.startActivity((Activity) mContext, CarSerialActivity.class, bundle);

                            }
                        });

                        if (newElecCarSubsidyValue != null) {


                            tv_none_butie.setText(newElecCarSubsidyValue.getDes());
                            tv_updatetime.setText("注：更新时间:" + newElecCarSubsidyValue.getUpdateTime());

                            tv_serialname.setText(newElecCarSubsidyValue.getSerialName());


                            if (!TextUtils.isEmpty(newElecCarSubsidyValue.getGuidePrice())) {
                                tv_price.setText("官方价：" + newElecCarSubsidyValue.getGuidePrice());
                            } else {
                                tv_price.setText("官方价：暂无补贴");
                            }
                            ImageLoader.load(newElecCarSubsidyValue.getBaiPic(), iv_serial_img, null, null);

                            // Visibility set here for the price after subsidy is overridden just
                            // below by the model check: with models ll_spot is shown even when
                            // this price is empty, and without models it is hidden.
                            if (!TextUtils.isEmpty(newElecCarSubsidyValue.getBtPrice())) {
                                ll_spot.setVisibility(View.VISIBLE);

                                tv_spot_tip.setText("补贴后的参考价： ");
                                tv_guideprice.setText(newElecCarSubsidyValue.getBtPrice());

                            } else {
                                ll_spot.setVisibility(View.GONE);

                            }

                            ArrayList<AssistantCarItemModel.NewElecCarSubsidyModel> models = newElecCarSubsidyValue.getModels();

                            // With models, the list, note and more area appear and the description
                            // hides; without them the description is shown alone, set a second
                            // time to the same text.
                            if (models != null && models.size() > 0) {
                                rv_models.setVisibility(View.VISIBLE);
                                tv_updatetime.setVisibility(View.VISIBLE);
                                re_more.setVisibility(View.VISIBLE);
                                ll_spot.setVisibility(View.VISIBLE);
                                tv_none_butie.setVisibility(View.GONE);


                                // The adapter field is replaced on every bind and receives the
                                // series id, name and image.
                                adapter = new AssistantElecModelAdapter(mContext, models, R.layout.item_assistant_elec_child);
                                adapter.setSerialId(newElecCarSubsidyValue.getSerialId());
                                adapter.setSerialName(newElecCarSubsidyValue.getSerialName());
                                adapter.setBaiPic(newElecCarSubsidyValue.getBaiPic());
                                rv_models.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                rv_models.setAdapter(adapter);
                            } else {
                                rv_models.setVisibility(View.GONE);
                                tv_updatetime.setVisibility(View.GONE);
                                ll_spot.setVisibility(View.GONE);
                                re_more.setVisibility(View.GONE);
                                tv_none_butie.setVisibility(View.VISIBLE);


                                tv_none_butie.setText(newElecCarSubsidyValue.getDes());

                            }

                        } else {
                            // A missing value hides everything except the description, which keeps
                            // its previous text.
                            rv_models.setVisibility(View.GONE);
                            tv_updatetime.setVisibility(View.GONE);
                            ll_spot.setVisibility(View.GONE);
                            re_more.setVisibility(View.GONE);
                            tv_none_butie.setVisibility(View.VISIBLE);
                        }


                    }

                }
            }
        }
    }

    /**
     * 车系参数#第2种（多车型）7
     */
    public static class HolderParam7 extends ViewHolder {
        /**
         * Series parameter card: header, a block of highlighted configuration lines and up to
         * three models, with the whole card opening the parameter screen filtered to the on-sale
         * model ids.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_price;
        TextView tv_more_param;
        TextView tv_quetext;
        RecyclerView ques_recycle;
        TextView tv_power;
        View view_line;
        LinearLayout ll_relateword;


        QuesAdapter adapter = null;
        RecyclerView rvModelList = null;
        AssistantParamModel7Adapter model7Adapter = null;


        public HolderParam7(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_more_param = itemView.findViewById(R.id.tv_more_param);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            rvModelList = itemView.findViewById(R.id.rv_model_list);
            tv_power = itemView.findViewById(R.id.tv_power);
            view_line = itemView.findViewById(R.id.view_line);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 车系参数详情7
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantParamModel assistantParamModel = assistantFindCar7Model.getAssistantCarItem().getAssistantParamModel();
                    if (assistantParamModel != null) {
                        setTags(assistantParamModel.getTags(), assistantParamModel.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                    }
                    // Cleared again after setTags, so the related-word row carries no click
                    // listener from any earlier bind.
                    ll_relateword.setOnClickListener(null);

                    final AssistantCarItemModel.AssistantParamModelContent assistantParamModelContent = assistantParamModel.getValue();

                    if (assistantParamModelContent != null) {
                        // The parameter screen receives the series id, the series name and the
                        // on-sale model ids produced by getIds.
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(final View v) {
                                Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                Intent intent = new Intent();
                                intent.setComponent(new ComponentName(v.getContext(), CarSerialParamsActivity.class));
                                intent.putExtra("id", assistantParamModelContent.getSerialId() + "");
                                intent.putExtra("carSerialTitle", assistantParamModelContent.getSerialName());
                                //modelIds
                                intent.putStringArrayListExtra("ids", getIds(assistantParamModelContent.getSaleModels()));
                                mContext.startActivity(intent);

                            }
                        });


                        ImageLoader.load(assistantParamModelContent.getBaiPic(), iv_serial_img, null, null);

                        tv_serialname.setText(assistantParamModelContent.getSerialName());

                        if (!TextUtils.isEmpty(assistantParamModelContent.getPrice())) {
                            tv_price.setText(assistantParamModelContent.getPrice());
                        } else {
                            tv_price.setText("暂无报价");
                        }

                        String intentName = assistantParamModel.getIntentName();
                        ArrayList<String> confitems = assistantParamModelContent.getConfitems();

                        // Each non-empty line is followed by two newlines, so ["a", "", "b"] gives
                        // a, an empty line, b and an empty line. An empty or null list hides the
                        // block.
                        if (confitems != null && confitems.size() > 0) {
                            tv_power.setVisibility(View.VISIBLE);
                            String ydsx = "";
                            for (int i = 0; i < confitems.size(); i++) {
                                if (!TextUtils.isEmpty(confitems.get(i))) {
                                    ydsx += confitems.get(i) + "\n\n";
                                }

                            }
                            tv_power.setText(ydsx);
                        } else {
                            tv_power.setVisibility(View.GONE);
                        }

                        List list = assistantParamModelContent.getList();
                        if (list != null) {

                            if (list != null && list.size() > 0) {
                                ArrayList listok = new ArrayList<>();
                                // At most three models are listed: five become the first three,
                                // two stay two.
                                if (list.size() > 3) {
                                    for (int i = 0; i < 3; i++) {
                                        listok.add(list.get(i));
                                    }
                                } else {
                                    listok.addAll(list);
                                }
                                view_line.setVisibility(View.VISIBLE);

                                model7Adapter = new AssistantParamModel7Adapter(mContext, listok, R.layout.item_assistant_param7_modellist_item);
                                model7Adapter.setSerialId(assistantParamModelContent.getSerialId());
                                model7Adapter.setSerialName(assistantParamModelContent.getSerialName());
                                // The model adapter gets the same id list as the card's click.
                                model7Adapter.setIds(getIds(assistantParamModelContent.getSaleModels()));
                                rvModelList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
                                rvModelList.setOnClickListener(null);
                                rvModelList.setAdapter(model7Adapter);
                            } else {
                                view_line.setVisibility(View.GONE);
                            }

                        } else {
                            view_line.setVisibility(View.GONE);
                        }


                    }
                }
            }


        }
    }

    /**
     * Copies each SaleModel id to a string in list order, e.g. ids 101 and 102 give ["101",
     * "102"]. The list must not be null, since the for-each loop dereferences it; an empty list
     * gives an empty result.
     */
    public static ArrayList<String> getIds(ArrayList<SaleModel> saleModels) {
        ArrayList<String> list = new ArrayList<String>();
        for (SaleModel saleModel : saleModels) {
            list.add(saleModel.getId() + "");
        }
        return list;

    }

    /**
     * 车系参数#第一种（多车型）
     */
    public static class HolderParam6 extends ViewHolder {
        /**
         * Series parameter variant with a rank line and configuration tags in a flex layout;
         * tapping opens the parameter screen by series id.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_price;
        TextView tv_ranker;
        TextView tv_spot_tip;
        RecyclerView ques_recycle;
        FlexboxLayout flowLayout;
        TextView tv_quetext;
        LinearLayout ll_relateword;

        QuesAdapter adapter = null;


        public HolderParam6(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_price = itemView.findViewById(R.id.tv_price);
            tv_ranker = itemView.findViewById(R.id.tv_ranker);
            tv_spot_tip = itemView.findViewById(R.id.tv_spot_tip);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            flowLayout = itemView.findViewById(R.id.fl_spot);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);

        }

        /**
         * 车系参数详情6
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        AssistantCarItemModel.AssistantSerialParam assistantParamSerial = assistantCarItem.getAssistantParamSerial();
                        final AssistantCarItemModel.AssistantParamSerialModel value = assistantParamSerial.getValue();

                        if (assistantParamSerial != null) {
                            setTags(assistantParamSerial.getTags(), assistantParamSerial.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }
                        ll_relateword.setOnClickListener(null);

                        if (value != null) {

                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", value.getSerialId());
                                    // Only the id identifies the series here; the title extra is
                                    // an empty string.
                                    bundle.putString("carSerialTitle", "");
                                    IntentUtils.startActivity((Activity) mContext, CarSerialParamsActivity.class, bundle);

                                }
                            });

                            tv_serialname.setText(value.getSerialName());
                            tv_price.setText(value.getPrice());
                            ImageLoader.load(value.getBaiPic(), iv_serial_img, null, null);
                            // The rank line appears only when a rank percentage exists, placed
                            // between a fixed prefix and suffix.
                            if (!TextUtils.isEmpty(value.getRankPer())) {
                                tv_ranker.setText("该车配置高于" + value.getRankPer() + "同级车");
                                tv_ranker.setVisibility(View.VISIBLE);
                            } else {
                                tv_ranker.setVisibility(View.GONE);

                            }


                            ArrayList<AssistantCarItemModel.Tag> tags = value.getTags();

                            // Tags go through loadContentItemsLayout, which rebuilds the chips on
                            // each bind; no tags hide both the chips and their heading.
                            if (flowLayout != null && tags != null && tags.size() > 0) {
                                loadContentItemsLayout(flowLayout, tags);
                                flowLayout.setVisibility(View.VISIBLE);
                                tv_spot_tip.setVisibility(View.VISIBLE);
                            } else {
                                flowLayout.setVisibility(View.GONE);
                                tv_spot_tip.setVisibility(View.GONE);
                            }


                        }
                    }

                }
            }
        }
    }

    /**
     * 车系优惠5列表
     */
    public static class HolderDiscount5 extends ViewHolder {
        /**
         * Discount card: series header, area, on-sale count, discount range and a list of
         * discounted models, with both the card and its more link opening the discount screen.
         */
        ImageView iv_serial_img;
        TextView tv_serialname;
        TextView tv_salecount;
        TextView tv_quetext;
        TextView tv_area;
        TextView tv_reducePriceRange;
        RecyclerView ques_recycle;
        TextView tv_more_discount;
        FixedListView lv_discount_child;
        LinearLayout ll_relateword;

        QuesAdapter adapter = null;

        public HolderDiscount5(View itemView) {
            super(itemView);
            iv_serial_img = itemView.findViewById(R.id.iv_serial_img);
            tv_serialname = itemView.findViewById(R.id.tv_serialname);
            tv_salecount = itemView.findViewById(R.id.tv_salecount);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            tv_area = itemView.findViewById(R.id.tv_area);
            tv_reducePriceRange = itemView.findViewById(R.id.tv_reducePriceRange);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_more_discount = itemView.findViewById(R.id.tv_more_discount);
            lv_discount_child = itemView.findViewById(R.id.lv_discount_child);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);

            // A null divider with zero height leaves the child list without separators.
            lv_discount_child.setDivider(null);
            lv_discount_child.setDividerHeight(0);
            ll_relateword.setOnClickListener(null);

        }

        /**
         * 车系优惠列表5
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {
                        AssistantCarItemModel.AssistantDiscount assistantDiscount = assistantCarItem.getAssistantDiscount();
                        final AssistantCarItemModel.AssistantDiscountSerialModel value = assistantDiscount.getValue();

                        if (assistantDiscount != null) {
                            setTags(assistantDiscount.getTags(), assistantDiscount.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }
                        if (value != null) {

                            tv_more_discount.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    //跳车系优惠页
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    Intent intent = new Intent();
                                    intent.setClass(mContext, CarDiscountActivity.class);
                                    intent.putExtra("assistant", "assistant");
                                    intent.putExtra("areaId", value.getAreaId());
                                    intent.putExtra("city", value.getArea());
                                    intent.putExtra(Config.KEY_CAR_SERIAL_ID, value.getSerialId());
                                    mContext.startActivity(intent);
                                }
                            });


                            ll_relateword.setOnClickListener(null);
                            // Same target and extras as the more link, so a tap anywhere on the
                            // card behaves the same.
                            itemView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    //跳车系优惠页
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, CarDiscountActivity.class);
                                    intent.putExtra("assistant", "assistant");
                                    intent.putExtra("areaId", value.getAreaId());
                                    intent.putExtra("city", value.getArea());
                                    intent.putExtra(Config.KEY_CAR_SERIAL_ID, value.getSerialId());


                                    mContext.startActivity(intent);
                                }
                            });
                            tv_serialname.setText(value.getSerialName());
                            tv_area.setText(value.getArea());

                            tv_salecount.setText("共" + value.getOnSaleNumber() + "个在售车型");


                            // An empty range, "0" or "0.0" shows the no-discount placeholder.
                            if (!TextUtils.isEmpty(value.getReducePriceRange()) && !("0.0").equals(value.getReducePriceRange()) && !("0").equals(value.getReducePriceRange())) {
                                tv_reducePriceRange.setText(value.getReducePriceRange());
                            } else {
                                tv_reducePriceRange.setText("暂无优惠");


                            }
                            ImageLoader.load(value.getBaiPic(), iv_serial_img, null, null);


                            // The child list gets the series image; with a null list the previous
                            // adapter stays in place.
                            ArrayList<AssistantCarItemModel.AssistantDiscountModel> list = value.getList();
                            if (list != null) {

                                CarAssitantDiscountChildAdapter discountChildAdapter = new CarAssitantDiscountChildAdapter(mContext, list);

                                discountChildAdapter.setImage(value.getBaiPic());
                                lv_discount_child.setAdapter(discountChildAdapter);


                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * 车系口碑4
     */
    public static class HolderConment4 extends ViewHolder {
        /**
         * Review card: a heading and a plain-text excerpt that opens the owner-review screen, or a
         * fixed fallback sentence when there is no review.
         */
        TextView tv_text;
        TextView tv_ricktext;

        public HolderConment4(View itemView) {
            super(itemView);
            tv_text = itemView.findViewById(R.id.tv_text);
            tv_ricktext = itemView.findViewById(R.id.tv_ricktext);
        }

        /**
         * 车系口碑4
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {

                        final AssistantCarItemModel.AssistantRick4 assistantRick4 = assistantCarItem.getAssistantRick4();

                        if (assistantRick4 != null) {
                            tv_text.setText(assistantRick4.getText());
                            tv_text.setVisibility(View.VISIBLE);
                            // Html.fromHtml followed by toString drops all markup, so the excerpt
                            // shows as plain text with no links or styles.
                            tv_ricktext.setText(Html.fromHtml(assistantRick4.getRicktext()).toString());
                            tv_ricktext.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {

                                    //跳车系口碑
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                                    String de = assistantRick4.getDefaultIndex();
                                    final Bundle bundle = new Bundle();
                                    bundle.putString(Config.KEY_CAR_SERIAL_ID, assistantRick4.getSerialId());
                                    bundle.putBoolean("isModelPage", false);
                                    // An empty default index is sent as -1; otherwise it is
                                    // parsed, so "2" gives 2, and a non-numeric string throws when
                                    // tapped.
                                    bundle.putInt("index", !TextUtils.isEmpty(de) ? Integer.parseInt(de) : -1);
                                    bundle.putInt("from", CarOwnerCommentActivity.FROM_ASSISTANT);
                                    IntentUtils.startActivity((Activity) mContext, CarOwnerCommentActivity.class, bundle);
                                }
                            });

                        } else {
                            //就显示这个消息
                            tv_text.setVisibility(View.VISIBLE);
                            // With no review part only the fallback sentence remains visible.
                            tv_ricktext.setVisibility(View.GONE);
                            tv_text.setText("这个......我也不知道，还没有人点评过呢。");

                        }
                    }

                }
            }
        }
    }

    /**
     * 车系摘要3和推荐车系
     */
    public static class HolderSummary3 extends ViewHolder {

        /**
         * Series summary card: image, name, prices, brand facts, discount, sales rank,
         * recommendation, score breakdown and comment tags, with links to the series page, its
         * parameters and a panorama.
         */
        SumaryTagAdapter sumaryTagAdapter = null;

        RecyclerView tagLayout;
        RelativeLayout re_not_series_data;
        TextView tv_not_text;
        RelativeLayout re_have_data;
        TextView tv_series_detailnot;
        //评分以及标签
        CarScoreViewAssistant carScoreView;
        ImageView image;
        ImageView side;
        ImageView params;
        TextView name;
        TextView name_not;
        RelativeLayout re_rank;
        LinearLayout tv_tt;
        TextView score_title;
        //厂商指导价
        TextView price;
        //品牌
        TextView tv_branch;
        TextView tv_kind;
        TextView tv_origin;
        //降价
        TextView discount;
        //车系详情
        TextView tv_series_detail;
        //排名
        TextView rank;
        //推荐文案
        TextView recommend_content;
        RecyclerView ques_recycle;
        TextView tv_quetext;
        LinearLayout ll_relateword;


        public HolderSummary3(View itemView) {
            super(itemView);
            carScoreView = itemView.findViewById(R.id.score_content);
            tagLayout = itemView.findViewById(R.id.comment);
            re_not_series_data = itemView.findViewById(R.id.re_not_series_data);
            tv_series_detailnot = itemView.findViewById(R.id.tv_series_detailnot);
            re_have_data = itemView.findViewById(R.id.re_have_data);
            tv_not_text = itemView.findViewById(R.id.tv_not_text);
            image = itemView.findViewById(R.id.image);
            side = itemView.findViewById(R.id.side);
            params = itemView.findViewById(R.id.params);
            name = itemView.findViewById(R.id.name);
            name_not = itemView.findViewById(R.id.name_not);
            re_rank = itemView.findViewById(R.id.re_rank);
            tv_tt = itemView.findViewById(R.id.tv_tt);
            score_title = itemView.findViewById(R.id.score_title);
            price = itemView.findViewById(R.id.price);
            tv_branch = itemView.findViewById(R.id.tv_branch);
            tv_kind = itemView.findViewById(R.id.tv_kind);
            tv_origin = itemView.findViewById(R.id.tv_origin);
            discount = itemView.findViewById(R.id.discount);
            tv_series_detail = itemView.findViewById(R.id.tv_series_detail);
            rank = itemView.findViewById(R.id.rank);
            recommend_content = itemView.findViewById(R.id.recommend_content);
            ques_recycle = itemView.findViewById(R.id.ques_recycle);
            tv_quetext = itemView.findViewById(R.id.tv_quetext);
            ll_relateword = itemView.findViewById(R.id.ll_relateword);
            ll_relateword.setOnClickListener(null);


        }

        /**
         * 获取车系数据摘要3
         *
         * @param obj
         * @param position
         */
        @Override
        public void setData(Object obj, final int position) {
            if (obj != null) {
                AssistantCarItemModel assistantFindCar7Model = (AssistantCarItemModel) obj;
                if (assistantFindCar7Model != null) {
                    AssistantCarItemModel.AssistantCarItem assistantCarItem = assistantFindCar7Model.getAssistantCarItem();
                    if (assistantCarItem != null) {


                        AssistantCarItemModel.AssistantSeriesData3 assistantSeries8 = assistantCarItem.getAssistantSeriesData3();
                        final AssistantCarItemModel.AssistantSeriesDataValue scoreModel = assistantSeries8.getValue();

                        if (assistantSeries8 != null) {

                            setTags(assistantSeries8.getTags(), assistantSeries8.getRelateword(), tv_quetext, ques_recycle, ll_relateword, (Activity) itemView.getContext(), position);
                        }
                        if (scoreModel != null) {
                            // A non-empty text means the short panel is shown with the series name
                            // and that text instead of the full block; the full block's fields are
                            // still filled below either way.
                            String text = scoreModel.getText();
                            if (TextUtils.isEmpty(text)) {
                                re_not_series_data.setVisibility(View.GONE);
                                re_have_data.setVisibility(View.VISIBLE);
                                re_rank.setVisibility(View.VISIBLE);
                                tv_tt.setVisibility(View.VISIBLE);

                            } else {
                                re_not_series_data.setVisibility(View.VISIBLE);
                                re_have_data.setVisibility(View.GONE);
                                re_rank.setVisibility(View.GONE);
                                tv_tt.setVisibility(View.GONE);
                                name_not.setText(scoreModel.getSerialName());
                                tv_not_text.setText(text);
                            }
                            //baiPic
                            ImageLoader.load(scoreModel.getBaiPic(), image, null, null);

                            //车名

                            name.setText(scoreModel.getSerialName());


                            //厂商指导价
                            price.setText(scoreModel.getPrice());

                            //品牌
                            tv_branch.setText(scoreModel.getBrand());

                            // Kind and origin are copied as given; setText with null leaves the
                            // view empty.
                            tv_kind.setText(scoreModel.getKind());

                            tv_origin.setText(scoreModel.getOrigin());


                            //降价
                            if (!TextUtils.isEmpty(scoreModel.getReducePrice()) && !("0").equals(scoreModel.getReducePrice())) {
                                // Shown only when the reduction is non-empty and not "0", with the
                                // ten-thousand unit character appended.
                                discount.setVisibility(View.VISIBLE);
                                discount.setText(scoreModel.getReducePrice() + "万");
                            } else {
                                discount.setVisibility(View.GONE);
                            }

                            //车系详情
                            tv_series_detail.setOnClickListener(new View.OnClickListener() {
                                // Both detail links, in the full and the short panel, open the
                                // series page with id, name and image.
                                @Override
                                public void onClick(final View v) {
                                    //跳转车系详情页面
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    //车系详情页面
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", scoreModel.getSerialId() + "");
                                    bundle.putString("carSerialTitle", scoreModel.getSerialName());
                                    bundle.putString("carSerialImage", scoreModel.getBaiPic());
                                    IntentUtils.startActivity((Activity) mContext, CarSerialActivity.class, bundle);

                                }
                            });

                            tv_series_detailnot.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    //跳转车系详情页面
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    //车系详情页面
                                    Bundle bundle = new Bundle();
                                    bundle.putString("id", scoreModel.getSerialId() + "");
                                    bundle.putString("carSerialTitle", scoreModel.getSerialName());
                                    bundle.putString("carSerialImage", scoreModel.getBaiPic());
                                    IntentUtils.startActivity((Activity) mContext, CarSerialActivity.class, bundle);
                                }
                            });

                            //车系参数
                            params.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);

                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName(v.getContext(), CarSerialParamsActivity.class));
                                    intent.putExtra("id", scoreModel.getSerialId() + "");
                                    intent.putExtra("carSerialTitle", scoreModel.getSerialName());

                                    //modelIds
                                    intent.putStringArrayListExtra("ids", getIds(scoreModel.getSaleModels()));
                                    mContext.startActivity(intent);
                                }
                            });

                            // The parameter link appears only with a non-empty model list, which
                            // also keeps getIds from receiving null when it is tapped.
                            if (scoreModel.getSaleModels() != null && scoreModel.getSaleModels().size() > 0) {
                                params.setVisibility(View.VISIBLE);
                                params.setTag(scoreModel);
                            } else {
                                params.setVisibility(View.GONE);
                            }

                            //车系销量排名
                            if (TextUtils.isEmpty(scoreModel.getSaleRankDes())) {
                                // INVISIBLE rather than GONE keeps the rank row's space, so the
                                // layout doesn't shift.
                                rank.setVisibility(View.INVISIBLE);
                                re_rank.setVisibility(View.INVISIBLE);
                            } else {
                                rank.setVisibility(View.VISIBLE);
                                re_rank.setVisibility(View.VISIBLE);
                                rank.setText(scoreModel.getSaleRankDes());
                            }

                            //车辆推荐语
                            if (TextUtils.isEmpty(scoreModel.getViewpointDes())) {
                                recommend_content.setVisibility(View.GONE);
                            } else {
                                recommend_content.setVisibility(View.VISIBLE);
                                recommend_content.setText(scoreModel.getViewpointDes());
                            }


                            //全景
                            side.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(final View v) {
                                    Mofang.onExtEvent(mContext, 11729, "event", "", 0, null, null, null);
                                    Intent intent = new Intent(mContext, FullScreenWebView3DActivity.class);
                                    intent.putExtra("url", scoreModel.getFullviewLink());
                                    mContext.startActivity(intent);

                                }
                            });
                            // The panorama link shows only when a link exists; its tap passes that
                            // link to the 3D web view.
                            if (TextUtils.isEmpty(scoreModel.getFullviewLink())) {
                                side.setVisibility(View.GONE);
                            } else {
                                side.setVisibility(View.VISIBLE);
                                side.setTag(scoreModel);
                            }


                            AssistantCarItemModel.CmtInfo cmtInfo = scoreModel.getCmtInfo();
                            if (cmtInfo != null) {
                                //车系口碑评分模块
                                try {
                                    // The score view reads the first four percentage entries;
                                    // fewer than four throw IndexOutOfBoundsException, which the
                                    // catch turns into hiding the score area, the same as a
                                    // missing list.
                                    final ArrayList<AssistantCarItemModel.Percent> percents = cmtInfo.getPerents();
                                    if (cmtInfo != null && percents != null) {
                                        carScoreView.setData(cmtInfo.getScore(),
                                                percents.get(0).getPer(),
                                                percents.get(1).getPer(),
                                                percents.get(2).getPer(),
                                                percents.get(3).getPer());
                                        score_title.setVisibility(View.VISIBLE);
                                        carScoreView.setVisibility(View.VISIBLE);
                                    } else {
                                        score_title.setVisibility(View.GONE);
                                        carScoreView.setVisibility(View.GONE);

                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    score_title.setVisibility(View.GONE);
                                    carScoreView.setVisibility(View.GONE);
                                }


                                // Tags are copied into a new list before the adapter is built, so
                                // the adapter doesn't share the model's list.
                                List cmtTags = cmtInfo.getCmtTags();
                                List cmtTagsOK = new ArrayList<>();
                                if (cmtTags != null && cmtTags.size() > 0) {

                                    for (int i = 0; i < cmtTags.size(); i++) {
                                        cmtTagsOK.add(cmtTags.get(i));
                                    }

                                    sumaryTagAdapter = new SumaryTagAdapter(mContext, cmtTagsOK, R.layout.summary_item_child);
                                    tagLayout.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                                    tagLayout.setAdapter(sumaryTagAdapter);
                                    tagLayout.setVisibility(View.VISIBLE);
                                } else {
                                    tagLayout.setVisibility(View.GONE);
                                }
                            } else {
                                score_title.setVisibility(View.GONE);
                                carScoreView.setVisibility(View.GONE);
                            }


                        } else {
                            // No summary value falls back to the short panel without changing its
                            // texts.
                            re_not_series_data.setVisibility(View.VISIBLE);
                            re_have_data.setVisibility(View.GONE);
                            re_rank.setVisibility(View.GONE);
                            tv_tt.setVisibility(View.GONE);
                        }
                    }


                }
            }
        }
    }

    /**
     * Marks text that should render with LocalHolder: getItemViewType sends plain Strings to
     * NormalHolder and LocalText to LocalHolder, so the wrapper type is what selects the layout.
     * The constructor is package-private, so only this package creates them.
     */
    public static class LocalText {
        String text;

        LocalText(String t) {
            text = t;
        }

        public void setText(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }

        /**
         * Null-tolerant: a null text counts as length 0, whereas toString returns null.
         */
        public int length() {
            return text != null ? text.length() : 0;
        }
    }

    /**
     * Sizes a bare ImageView to the animation area plus padding on every side: with dimens of 40,
     * 20 and 16 px it becomes 72 by 52 px, padded 16 px, on the session_bg2 background. Glide
     * plays the animated drawable in it; setData does nothing because the row carries no data.
     */
    public static class LoadingHolder extends ViewHolder {
        public LoadingHolder(View itemView) {
            super(itemView);

            Resources res = itemView.getResources();
            int width = res.getDimensionPixelOffset(R.dimen.margin40);
            int height = res.getDimensionPixelOffset(R.dimen.margin20);
            int padding = res.getDimensionPixelOffset(R.dimen.margin16);

            itemView.setLayoutParams(new RecyclerView.LayoutParams(width + padding * 2, height + padding * 2));
            itemView.setPadding(padding, padding, padding, padding);
            itemView.setBackgroundResource(R.drawable.session_bg2);

            Glide.with(itemView.getContext()).asGif().load(R.drawable.session_loading).into((ImageView) itemView);
        }

        @Override
        public void setData(Object obj, int position) {

        }
    }

    /**
     * Packs the calculator arguments into a bundle and starts InsuranceCalcActivity on the static
     * Context. rjBzzw uses the part after the last slash, e.g. "2/4/5" gives 5, and defaults to
     * "4" when empty; pl is parsed as a double, and both parses throw on non-numeric text. taxNum
     * becomes calType, type becomes tabType, and a counter is incremented asynchronously before
     * the start.
     */
    private static void jumpInsuranceCal(final String serialName, final String modelName, final String price2, final String pl, final String rjBzzw, final int introduce, final String gzs, final String urlParamStr, final String YqQdms, final int taxNum, final int type) {
        String temp = serialName + " " + modelName;
        String p = price2 + "";
        Bundle bundle = new Bundle();
        bundle.putString("price", p);
        bundle.putString("name", temp);
        bundle.putDouble("pl", Double.parseDouble(pl));
        String r = "4";
        if (!TextUtils.isEmpty(rjBzzw)) {
            String[] arr = rjBzzw.split("/");
            if (arr != null && arr.length > 0) {
                // split drops trailing empty strings, so "4/" gives ["4"], and a text without
                // slashes gives itself.
                r = arr[arr.length - 1];
            }
        }
        bundle.putInt("rjBzzw", Integer.parseInt(r));
        bundle.putInt("introduce", introduce);
        bundle.putString("brand_name_key", urlParamStr);
        bundle.putString("gzs", gzs + "");
        bundle.putString("yqQdms", YqQdms + "");
        CountUtils.incCounterAsyn(Config.COUNTER_FULL_PAYMENT);
        bundle.putInt("calType", taxNum);
        bundle.putInt("tabType", type);
        IntentUtils.startActivity((Activity) mContext, InsuranceCalcActivity.class, bundle);

    }

    /**
     * Removes thousands separators and the yuan suffix, trims and parses: "12,345元" gives 12345,
     * and a text that is empty once commas are removed gives 0.
     */
    private static int getIntFromEditText(String s) {

        return s.replace("", "").replace(",", "").trim().length() == 0 ? 0 : Integer.parseInt(s.replace("", "").replace(",", "").replace("元", "").trim());

    }

    /**
     * Receives urls from usage-guide entries through UseStatePageAdapter.
     */
    public interface ItemClickListener {
        void onItemClick(final String url);
    }

    /**
     * Static, so the last adapter to set it serves every usage card; it is read at tap time.
     */
    private static ItemClickListener itemClickListener = null;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(final ItemClickListener itemClickListener) {
        SessionAdapter.itemClickListener = itemClickListener;
    }

    /**
     * Receives the follow-up chips' text and thinktype from setTags; static like the other
     * listeners.
     */
    private static QueItemListener queItemListener = null;

    public QueItemListener getQueItemListener() {
        return queItemListener;
    }

    public void setQueItemListener(final QueItemListener itemClickListener) {
        SessionAdapter.queItemListener = itemClickListener;
    }


    /**
     * Sets the related word when one is given, then shows chips only when there are tags and this
     * row is the last item of the RecyclerView with id session in the given activity; every other
     * row hides the chips, the heading and the related-word row. With 6 items, position 5 shows
     * chips and position 4 hides them. The activity must host that RecyclerView with an adapter
     * attached, or the lookup throws.
     */
    public static void setTags(ArrayList<AssistantCarItemModel.Tag> tags, String
            relateword, final TextView tv_quetext, RecyclerView ques_recycle, LinearLayout ll_relateword, Activity activity, int position) {

        if (tv_quetext != null && !TextUtils.isEmpty(relateword)) {
            tv_quetext.setText(relateword);
        }
        if (tags != null && tags.size() > 0) {

            // Reading the count from the attached adapter means the check follows whatever list
            // that RecyclerView currently shows.
            if (position == ((RecyclerView) activity.findViewById(R.id.session)).getAdapter().getItemCount() - 1) {
                tv_quetext.setVisibility(View.VISIBLE);
                if (ll_relateword != null) {
                    ll_relateword.setVisibility(View.VISIBLE);
                }

                ques_recycle.setVisibility(View.VISIBLE);
                if (tags != null && tags.size() > 0) {


                    ques_recycle.setVisibility(View.VISIBLE);
                    // A new chip adapter per bind; a chip tap reports event 11731 and forwards its
                    // text and thinktype only when queItemListener is set.
                    QuesAdapter adapter = new QuesAdapter(mContext, tags, R.layout.questio_tag_item);
                    adapter.setQueItemListener(new QuesAdapter.QueItemListener() {
                        @Override
                        public void onItemClick(final String text, final String thinktype) {
                            if (queItemListener != null) {
                                Mofang.onExtEvent(mContext, 11731, "event", "", 0, null, null, null);

                                queItemListener.onItemClick(text, thinktype);
                            }
                        }
                    });
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                    linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                    ques_recycle.setLayoutManager(linearLayoutManager);
                    ques_recycle.setAdapter(adapter);

                } else {
                    ques_recycle.setVisibility(View.GONE);
                }

            } else {


                tv_quetext.setVisibility(View.GONE);
                ques_recycle.setVisibility(View.GONE);
                if (ll_relateword != null) {
                    ll_relateword.setVisibility(View.GONE);
                }

            }
        } else {
            tv_quetext.setVisibility(View.GONE);
            ques_recycle.setVisibility(View.GONE);
            if (ll_relateword != null) {
                ll_relateword.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Receives a question chip's text and thinktype.
     */
    public interface QueItemListener {
        void onItemClick(final String text, final String thinktype);
    }

    /**
     * Callbacks from the find-car card: onDelete carries the card content, the comma-joined
     * selected option keys and the row position when reset is tapped; onTwoQuestion carries a
     * question text, its thinktype and the row position when a tag or child tag is picked.
     */
    public interface FindCarItemControlInterface {

        void onDelete(final String request, final String reqselect, final int position);

        void onTwoQuestion(final String q, final String thinktype, final int position);
    }

}
