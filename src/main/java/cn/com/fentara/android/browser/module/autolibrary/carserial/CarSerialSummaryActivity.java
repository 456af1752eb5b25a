/*
 * Shows the summary page of one car series: its header facts, a list of its models, a favourite
 * toggle and a tray of models picked for side-by-side comparison. onCreate reads the series id and
 * title from the intent, builds the views, reads the favourite state and the stored comparison
 * picks, then requests the series JSON. loadSuccess fills dataList, builds the list adapter and
 * header, and reveals the header; loadFailure clears the list and shows the reload panel, whose
 * click fetches again. The badge text in addNumImg doubles as the running count of comparison
 * picks: clickAdd and clickVS parse it back into a number. onResume re-reads the stored picks so
 * the badge and rows follow changes made on other screens.
 */
package cn.com.fentara.android.browser.module.autolibrary.carserial;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.model.CarSummary;
import cn.com.fentara.android.browser.model.Favorate;
import cn.com.fentara.android.browser.module.BaseMultiImgActivity;
import cn.com.fentara.android.browser.module.autobbs.Service.FavorateService;
import cn.com.fentara.android.browser.module.autobbs.bbs.postlist.AutoBbsPostListActivity;
import cn.com.fentara.android.browser.module.autolibrary.CarService;
import cn.com.fentara.android.browser.module.library.model.CarModelActivity;
import cn.com.fentara.android.browser.module.library.brand.dealer.CarModelDealerActivity;
import cn.com.fentara.android.browser.module.library.model.CarModelQueryPriceActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsActivity;
import cn.com.fentara.android.browser.utils.AsyncDownloadUtils;
import cn.com.fentara.android.browser.utils.CountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.SkinUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Interface;
import cn.com.fentara.android.common.ui.SimpleToast;
import cn.com.fentara.android.framework.http.client.CacheParams;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

import org.json.JSONObject;

public class CarSerialSummaryActivity extends BaseMultiImgActivity {

    /**
     * 车款父布局
     */
    private View headerView;

    /**
     * Footer appended to the list when a load returns at least one model, and removed again when a
     * later load returns none.
     */
    private View footerView;

    /**
     * Series name: taken from the intent, or from the response's serial group name when the intent
     * had none; prefixes model names in comparison picks and in the data sent to the model page.
     */
    private String title;
    /**
     * Forum id from the response; tobbs opens the forum only when it parses to a positive integer.
     */
    private String bbsId;
    private String carSerialId;
    /**
     * photoUrl, kind and price stay null until a successful load; the favourite toggles refuse to
     * act while any of them is null.
     */
    private String photoUrl;
    private String kind;
    private String price;

    private LinearLayout reLoadLayout;
    private ListView listView;
    private ImageView topBack;
    private TextView topText;
    private ImageView topLike;

    private ProgressBar progressBar;

    /**
     * Models of the series, replaced on each successful load; it is non-null only after
     * loadSuccess, which also creates the adapter, so code that checks dataList != null can use
     * adpater.
     */
    private ArrayList<CarSummary.CarSummaryItem> dataList;
    private CarSerialSummaryFragmentListViewAdapter adpater;

    /**
     * Comparison picks read from CarService, loaded before initView because initView writes their
     * count into the badge.
     */
    private ArrayList<CarService.CarVsSelect> sharedPreList;

    private ImageView reLoad;

    // 本地是否收藏
    private boolean isLike;

    // 添加车款的
    private TextView addNumImg;
    // 加到车款对比的提示
    private TextView toastAddNum;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The loaded image size is set before super.onCreate and the placeholder size after it;
        // the order is kept as written.
        this.setLoadedImgSize((int) getResources().getDimension(R.dimen.small_img_list_w), (int) getResources().getDimension(
                R.dimen.small_img_lis_h));
        super.onCreate(savedInstanceState);
        setLoadingImgSize((int) getResources().getDimension(R.dimen.small_img_list_bg_w), (int) getResources().getDimension(
                R.dimen.small_img_list_bg_h), R.drawable.car_serial_summary_img_bg);

        // 用来存放可以进行对比的车型
        sharedPreList = CarService.getVsSelectData(this);

        // The root view's background is kept in the inherited drawable field.
        View view = getLayoutInflater().inflate(R.layout.car_serial_summary_activity, null);
        setContentView(view);
        drawable = view.getBackground();

        // Intent data must be read before initView, which puts the title in the top bar, and
        // before setLike and loadData, which both use carSerialId.
        getTransferData();

        initView();

        setLike();

        loadData();

        // 设置标题栏皮肤背景
        RelativeLayout topbar = (RelativeLayout) findViewById(R.id.car_serial_summary_top_bar);
        SkinUtils.setTopBannerSkin(getApplication(), topbar, "app_top_banner_layout_background.png");

    }

    public void loadData() {
        Log.i("summarylog", Interface.CAR_SERIAL_SUMMARY + carSerialId);
        // The cache settings are passed to AsyncDownloadUtils unchanged; the request URL is the
        // summary endpoint with the series id appended.
        CacheParams cP = new CacheParams(2, 60 * 60, false);
        AsyncDownloadUtils.getJson(this, Interface.CAR_SERIAL_SUMMARY + carSerialId, cP, jsonHttoHandler);
    }

    /**
     * Sends a parsed response to loadSuccess and a failed request to loadFailure, which then
     * defers to the default failure handling.
     */
    private AsyncDownloadUtils.JsonHttpHandler jsonHttoHandler = new AsyncDownloadUtils.JsonHttpHandler() {

        @Override
        public void onSuccess(int statusCode, JSONObject response) {
            loadSuccess(response);
        }

        @Override
        public void onFailure(Throwable error, String content) {
            loadFailure();
            super.onFailure(error, content);
        }
    };

    /**
     * 加载数据失败
     */
    private void loadFailure() {
        // dataList is non-null only after an earlier success, which also built the adapter, so the
        // list is emptied in place and redrawn.
        if (dataList != null) {
            dataList.clear();
            adpater.setDataList(dataList).notifyDataSetChanged();
        }
        reLoadLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 加载数据成功
     * 
     * @param response
     */
    private void loadSuccess(JSONObject response) {
        if (response != null) {
            // A missing response or one that CarService cannot parse goes down the same failure
            // path as a network error.
            CarSummary carSummary = CarService.getCarSummaryJsonData(response);
            if (carSummary != null) {

                bbsId = carSummary.getBbsId();
                kind = carSummary.getKind();
                price = carSummary.getPriceRange();

                dataList = carSummary.getItemList();

                // A footer is added only when models came back; with none, any existing footer is
                // removed.
                if (dataList != null && !dataList.isEmpty()) {
                    listViewAddHeaderView(true);
                } else {
                    listViewAddHeaderView(false);
                }
                // setListView runs before the adapter is filled, so each successful load gets a
                // new adapter with a fresh add-to-compare listener.
                setListView();

                adpater.setDataList(dataList).notifyDataSetChanged();

                setHeaderView(carSummary);

                // Runs after the adapter has data, so any rows it marks as added show after the
                // later notifyDataSetChanged calls.
                checkIsAddToVs();

                if (title == null) {
                    // 未传入标题时取接口返回的车系名
                    title = carSummary.getSerialGroupName();
                    topText.setText(title);
                }
                // Loading ends here: the spinner hides, which lets clickVS act; the error panel
                // hides; and the header built in initView finally shows.
                progressBar.setVisibility(View.GONE);
                reLoadLayout.setVisibility(View.GONE);
                headerView.setVisibility(View.VISIBLE);

                // The badge hides when no comparison picks are stored, matching setNumBack's rule
                // for a count of zero.
                if (sharedPreList.size() == 0) {
                    addNumImg.setVisibility(View.GONE);
                } else {
                    addNumImg.setVisibility(View.VISIBLE);
                }
            } else {
                loadFailure();
            }
        } else {
            loadFailure();
        }
    }

    /**
     * 对已添加车款添加到对比栏
     */
    private void checkIsAddToVs() {
        // Both sizes stay zero unless dataList and sharedPreList are both set, so the nested loop
        // does nothing when either is missing.
        int dataListSize = 0;
        int sharedPreListSize = 0;

        if (dataList != null && sharedPreList != null) {
            dataListSize = dataList.size();
            sharedPreListSize = sharedPreList.size();
        }

        for (int i = 0; i < dataListSize; i++) {
            for (int j = 0; j < sharedPreListSize; j++) {
                // For every item whose id equals an entry of sharedPreList, the badge and toast
                // are updated with the whole pick count, and the item is offered to CarService
                // again through setClickAddData.
                if (dataList.get(i) != null && dataList.get(i).getId() != null && dataList.get(i).getId().equals(sharedPreList.get(j))) {
                    setNum(sharedPreListSize, i);
                    setClickAddData(sharedPreListSize - 1, i);
                }
            }
        }

    }

    /**
     * 设置添加加入车型对比上限
     * 
     * @param preListSize
     * @param position
     */
    private void setNum(int preListSize, int position) {
        // Six picks is the limit. Example: the badge reads 2 and a row is tapped, so clickAdd
        // passes 3; the row is marked added, the badge shows 3, and the toast reads that 3 models
        // are added. With a badge of 6 it passes 7, the row is marked not added, and a limit toast
        // is shown instead.
        if (preListSize <= 6) {
            toastAddNum.setBackgroundColor(getResources().getColor(R.color.car_mask));
            dataList.get(position).setIsAdd(true);

            addNumImg.setText(String.valueOf(preListSize));
            addNumImg.setBackgroundResource(R.drawable.car_summary_fragment_add_number_after);
            // A single pick cannot be compared yet, so the toast asks for one more model.
            if (preListSize == 1) {
                toastAddNum.setText("请再添1款车型");
            } else {
                toastAddNum.setText("已添加" + preListSize + "款车型，可进行对比");
            }
            
            // Slides the comparison toast in, holds it for 1000 ms, then slides it out.
            CarService.viewInWaitOneSOut(getApplication(), toastAddNum, 1000);

        } else {
            dataList.get(position).setIsAdd(false);
            SimpleToast.show(this, "最多只能添加6款车型进行对比", 0);
        }
    }

    /**
     * Restores the badge from a stored count: at zero it is hidden with the "before" background,
     * otherwise shown with the "after" background; the text is always the count, so later parsing
     * of the badge still works.
     */
    private void setNumBack(int preListSize) {
        if (preListSize == 0) {
            addNumImg.setBackgroundResource(R.drawable.car_summary_fragment_add_number_before);
            addNumImg.setVisibility(View.GONE);
        } else {
            addNumImg.setBackgroundResource(R.drawable.car_summary_fragment_add_number_after);
            addNumImg.setVisibility(View.VISIBLE);
        }
        addNumImg.setText(String.valueOf(preListSize));
    }

    /**
     * Redraws the rows, so per-item added flags changed elsewhere show on screen.
     */
    private void setSelectBack() {
        if (dataList != null) {
            adpater.setDataList(dataList).notifyDataSetChanged();
        }
    }

    /**
     * 设置添加加入车型对比上限
     * 
     * @param position
     */
    private void setClickAddData(int preListSize, int position) {
        // Checks the same limit as setNum, one step earlier. Example: preListSize 5 stores a sixth
        // pick; preListSize 6 stores nothing. The stored name is the series title, a space, then
        // the model title.
        if (preListSize + 1 <= 6) {
            CarService.setVsSelectItem(dataList.get(position).getId(), title + " " + dataList.get(position).getTitle(), dataList.get(position)
                    .getPhoto(), this);

        }
    }

    /**
     * Fills the hidden header with the series photo, photo count and specs; kind and displacement
     * fall back to the no_data string when empty, while the price range is shown as received.
     */
    private void setHeaderView(CarSummary carSummary) {
        // 设置图片
        ImageView imageView = (ImageView) headerView.findViewById(R.id.car_serial_summary_listview_headerview_image);
        photoUrl = carSummary.getPhoto();
        // photoUrl is kept in a field because isLike stores it in the favourite.
        imageFetcher.loadImage(photoUrl, imageView);

        // 图片个数
        TextView imageNum = (TextView) headerView.findViewById(R.id.car_serial_summary_listview_headerview_image_num);
        imageNum.setText("点击查看(" + carSummary.getPhotoTotal() + "张)");

        // 车身结构
        TextView kind = (TextView) headerView.findViewById(R.id.car_serial_summary_listview_headerview_text_kind);
        kind.setText(carSummary.getKind().equals("") ? getResources().getString(R.string.no_data) : carSummary.getKind());

        // 车型排量
        TextView displacement = (TextView) headerView.findViewById(R.id.car_serial_summary_listview_headerview_text_displacement);
        displacement.setText(carSummary.getDisplacement().equals("") ? getResources().getString(R.string.no_data) : carSummary
                .getDisplacement());

        // 价格区间
        TextView level = (TextView) headerView.findViewById(R.id.car_serial_summary_listview_headerview_text_pricerange);
        level.setText(carSummary.getPriceRange());
    }

    /**
     * true inflates a new footer and appends it; false removes the stored footer only if the list
     * already has one, so a first empty load changes nothing.
     */
    private void listViewAddHeaderView(boolean isOrNot) {
        if (isOrNot) {
            if (listView != null) {
                footerView = getLayoutInflater().inflate(R.layout.car_serial_summary_listview_footer, null);
                listView.addFooterView(footerView);
            }
        } else {
            if (listView != null && listView.getFooterViewsCount() > 0) {
                listView.removeFooterView(footerView);
            }
        }
    }

    /**
     * 从上一个页面取得传递的数据
     */
    private void getTransferData() {
        // Without extras, title and carSerialId stay null, which later shows fallback text or
        // makes the navigation buttons do nothing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            title = bundle.getString("title");
            carSerialId = bundle.getString("id");
        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        topBack = (ImageView) findViewById(R.id.car_top_left_image);
        topText = (TextView) findViewById(R.id.car_top_centre_text);
        topLike = (ImageView) findViewById(R.id.car_top_right_image);

        addNumImg = (TextView) findViewById(R.id.car_serial_summary_listview_add_num);
        toastAddNum = (TextView) findViewById(R.id.car_serial_summary_listview_add_num_toast);

        // With fill-after, the comparison toast stays in the animation's end state; the view is
        // made visible only when an animation was obtained.
        Animation outAnim = CarService.getAnimRightOut(this);

        if (outAnim != null) {
            outAnim.setFillAfter(true);
            toastAddNum.setAnimation(outAnim);
            toastAddNum.setVisibility(View.VISIBLE);
        }

        topBack.setBackgroundResource(R.drawable.app_back_white);

        if (title != null) {
            topText.setText(title);
        }
        listView = (ListView) findViewById(R.id.car_serials_summary_listview);
        progressBar = (ProgressBar) findViewById(R.id.car_serial_summary_progressbar);
        reLoadLayout = (LinearLayout) findViewById(R.id.car_serial_summary_no_data);
        reLoad = (ImageView) findViewById(R.id.app_exception_reload);

        // The badge starts with the stored pick count; clickAdd and clickVS later parse this text
        // as a number.
        addNumImg.setText(String.valueOf(sharedPreList.size()));
        // A match-parent error panel with its top margin set to the top banner height, so it sits
        // below the title bar instead of covering it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
        params.topMargin = Env.topBannerHeight;
        reLoadLayout.setLayoutParams(params);

        CarSummarywFragmentOnClick click = new CarSummarywFragmentOnClick();

        // 添加头文件view
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerView = inflater.inflate(R.layout.car_serial_summary_fragment_listview_headerview, null);

        // 设置4个头文件按钮宽度
        setHeaderViewBtMargin();

        // The header is added before setListView sets an adapter and is not selectable; it stays
        // hidden until a load succeeds and fills it.
        listView.addHeaderView(headerView, null, false);
        headerView.setVisibility(View.GONE);

        setClick(click);

        this.findViewById(R.id.car_top_left_layout).setOnClickListener(click);
        this.findViewById(R.id.car_top_right_layout).setOnClickListener(click);
        addNumImg.setOnClickListener(click);

    }

    private void setHeaderViewBtMargin() {
        // Four buttons share the screen width minus 50 dp. Example: screen 1080 px at density 3
        // gives (1080 - 150) / 4 = 232 px each after integer division.
        int width = (Env.screenWidth - DisplayUtils.convertDIP2PX(getApplication(), 50.0F)) / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, -2);

        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_price).setLayoutParams(params);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_dealer).setLayoutParams(params);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_article).setLayoutParams(params);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_bbs).setLayoutParams(params);

    }

    /**
     * One shared listener serves the header photo and the four header buttons, the reload
     * controls, the top bar and the badge, and onClick tells them apart by view id.
     */
    private void setClick(CarSummarywFragmentOnClick click) {
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_image).setOnClickListener(click);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_image_num).setOnClickListener(click);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_price).setOnClickListener(click);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_dealer).setOnClickListener(click);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_article).setOnClickListener(click);
        headerView.findViewById(R.id.car_serial_summary_listview_headerview_bt_bbs).setOnClickListener(click);

        reLoadLayout.setOnClickListener(click);
        reLoad.setOnClickListener(click);
    }

    /**
     * Favourite type 0 is the same type that isLike stores and cancelLike removes; with no series
     * id the icon is left as the layout sets it and isLike stays false.
     */
    private void setLike() {
        if (carSerialId != null) {
            if (FavorateService.isFavorate(carSerialId, 0)) {
                isLike = true;
                topLike.setBackgroundResource(R.drawable.car_collect_after);
            } else {
                isLike = false;
                topLike.setBackgroundResource(R.drawable.car_collect_before);
            }
        }

    }

    /**
     * Dispatches clicks by view id; the photo and its count both open the gallery, and a tap on
     * the error panel is passed on to the reload button.
     */
    class CarSummarywFragmentOnClick implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.car_top_left_layout) {
                CarSerialSummaryActivity.this.onBackPressed();

            } else if (id == R.id.car_top_right_layout) {
                // The heart icon plays a scale animation on every tap, even when the toggle below
                // refuses to act.
                Animation viewanim = AnimationUtils.loadAnimation(CarSerialSummaryActivity.this, R.anim.article_mode_scale_in);
                CarSerialSummaryActivity.this.findViewById(R.id.car_top_right_image).startAnimation(viewanim);

                if (isLike) {
                    cancelLike();
                } else {
                    isLike();
                }

            } else if (id == R.id.car_serial_summary_listview_headerview_image
                    || id == R.id.car_serial_summary_listview_headerview_image_num) {
                toPhotos();

            } else if (id == R.id.car_serial_summary_listview_headerview_bt_price) {
                toqueryPrice();

            } else if (id == R.id.car_serial_summary_listview_headerview_bt_dealer) {
                todealer();

            } else if (id == R.id.car_serial_summary_listview_headerview_bt_article) {
                toarticle();

            } else if (id == R.id.car_serial_summary_listview_headerview_bt_bbs) {
                tobbs();

            } else if (id == R.id.car_serial_summary_listview_add_num) {
                clickVS();

            } else if (id == R.id.app_exception_reload) {
                reLoadData();

            } else if (id == R.id.car_serial_summary_no_data) {
                reLoad.performClick();

            }
        }
    }

    /**
     * 前往车型对比
     */
    private void clickVS() {
        // The comparison page opens only once loading has ended; the pick count comes from the
        // badge text, and an empty text counts as zero. Zero and one each show a toast, since at
        // least two models are needed.
        if (progressBar.getVisibility() == View.GONE) {
            int preListSize = 0;
            if (!addNumImg.getText().toString().equals("")) {
                preListSize = Integer.parseInt(addNumImg.getText().toString());
            }
            if (preListSize == 0) {
                SimpleToast.show(this, "您还没有添加可对比项", 0);
            } else if (preListSize == 1) {
                SimpleToast.show(this, "至少添加两款才能进行对比", 0);
            } else {
                Mofang.onEvent(this, "车型对比", "进入对比");
                IntentUtils.startActivity(this, CarVsActivity.class, null);
            }
        } else {
            SimpleToast.show(this, getResources().getString(R.string.no_favorate), 0);
        }
    }

    /**
     * 前往图集
     */
    private void toPhotos() {
        // The gallery needs both the series id and title; the fromWhere extra names this screen to
        // the gallery.
        if (carSerialId == null || title == null) {
            SimpleToast.show(this, "暂无相关图集", 0);
        } else {
            Bundle back = new Bundle();
            back.putString("carSerialId", carSerialId);
            back.putString("title", title);
            back.putString("fromWhere", "CarSerialSummaryActivity");
            IntentUtils.startActivity(this, CarSerialPhotosActivity.class, back);
        }
    }

    /**
     * 前往询价
     */
    private void toqueryPrice() {
        // The first model in the list stands in for the whole series when asking for a price.
        // Nothing happens when both id and title are missing, and a toast is shown when the id is
        // missing or there are no models.
        if (carSerialId != null && title != null) {
            if (dataList != null) {
                if (dataList.size() > 0 && dataList.get(0).getId() != null) {
                    Mofang.onEvent(this, "车型库询底价", "车系询底价");
                    Bundle link = new Bundle();
                    link.putString("modelId", dataList.get(0).getId());
                    link.putString("modelName", title);
                    link.putString("title", title);
                    IntentUtils.startActivity(this, CarModelQueryPriceActivity.class, link);
                } else {
                    SimpleToast.show(this, "暂无相关询价信息", 0);
                }
            } else {
                SimpleToast.show(this, "暂无相关询价信息", 0);
            }
        } else if (carSerialId == null && title != null) {
            SimpleToast.show(this, "暂无相关询价信息", 0);
        }
    }

    /**
     * 前往经销商
     */
    private void todealer() {
        // Uses the first model, as toqueryPrice does, and also passes the series id and name along
        // with the fromWhere extra.
        if (carSerialId != null && title != null) {
            if (dataList != null) {
                // 跳转经销商
                Bundle link = new Bundle();
                if (dataList.size() > 0 && dataList.get(0).getId() != null) {
                    link.putString("carModelId", dataList.get(0).getId());
                    link.putString("carModelName", dataList.get(0).getTitle());
                    link.putString("carSerialId", carSerialId);
                    link.putString("carSerialName", title);
                    link.putString("fromWhere", "CarSerialSummaryActivity");
                    IntentUtils.startActivity(this, CarModelDealerActivity.class, link);
                } else {
                    SimpleToast.show(this, "暂无相关经销商", 0);
                }
            } else {
                SimpleToast.show(this, "暂无相关经销商", 0);
            }
        } else if (carSerialId == null && title != null) {
            SimpleToast.show(this, "暂无相关经销商", 0);
        }
    }

    /**
     * 前往论坛
     */
    private void tobbs() {
        // Short-circuit evaluation means Integer.valueOf runs only on a non-null, non-empty bbsId.
        // Example: a bbsId of "0" opens no forum and, when a title is set, shows the no-forum
        // toast.
        if (carSerialId != null && bbsId != null && !bbsId.equals("") && Integer.valueOf(bbsId) > 0 && title != null) {
            Bundle link = new Bundle();
            link.putString("carSerialId", carSerialId);
            link.putString("bbsId", bbsId);
            link.putString("forumName", title);
            IntentUtils.startActivity(this, AutoBbsPostListActivity.class, link);
        } else if ((carSerialId == null || bbsId == null || bbsId.equals("") || Integer.valueOf(bbsId) <= 0) && title != null) {
            SimpleToast.show(this, "暂无相关论坛", 0);
        }
    }

    /**
     * 前往文章
     */
    private void toarticle() {
        // The toast appears only when the id is missing and a title exists; with a null title the
        // tap is ignored.
        if (carSerialId == null || title == null) {
            if (carSerialId == null && title != null) {
                SimpleToast.show(this, "暂无相关文章", 0);
            }
        } else {
            Bundle link = new Bundle();
            link.putString("carSerialId", carSerialId);
            link.putString("title", title);
            IntentUtils.startActivity(this, CarSerialArticleActivity.class, link);
        }
    }

    /**
     * Removes the favourite only after a successful load has set all five fields, as isLike does,
     * so the two toggles accept the same states.
     */
    private void cancelLike() {
        if (carSerialId == null || title == null || photoUrl == null || kind == null || price == null) {
            SimpleToast.show(this, getResources().getString(R.string.no_favorate), 0);
        } else {

            FavorateService.removeFavorate(carSerialId, 0);
            topLike.setBackgroundResource(R.drawable.car_collect_before);
            SimpleToast.show(this, "已取消收藏", 0);
            isLike = false;
            Mofang.onEvent(this, "车系终端页", "取消车系收藏");
        }
    }

    private void isLike() {
        if (carSerialId == null || title == null || photoUrl == null || kind == null || price == null) {
            SimpleToast.show(this, getResources().getString(R.string.no_favorate), 0);
        } else {
            Favorate favorate = new Favorate();

            // The favourite bundles type 0, series id, title, header photo URL, body kind and
            // price range, all taken from the intent and the last successful load.
            favorate.setType(0).setId(carSerialId).setTitle(title).setUrl(photoUrl).setKind(kind)
                    .setPrice(price);

            FavorateService.favorate(favorate);
            topLike.setBackgroundResource(R.drawable.car_collect_after);

            SimpleToast.show(this, "收藏成功", 0);
            isLike = true;
            Mofang.onEvent(this, "车系终端页", "添加车系收藏");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Pairs with the Mofang.onResume call in onResume, so each visible period is reported to
        // the analytics SDK.
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    public void onResume() {
        // Also runs right after onCreate, so the badge is set here before the summary has loaded.
        super.onResume();
        CountUtils.incCounterAsyn(Config.COUNTER_CAR_SERIALS);

        Mofang.onResume(this, "车型库-车系页");
        // The picks are read again on every return to the screen, so the badge count follows
        // changes made on other screens.
        sharedPreList = CarService.getVsSelectData(this);
        if (sharedPreList != null) {
            setNumBack(sharedPreList.size());
        }

        setSelectBack();

    }

    private void setListView() {
        adpater = new CarSerialSummaryFragmentListViewAdapter(this);
        // A tapped add button passes the badge count plus one to setNum and the unchanged count to
        // setClickAddData; both apply the six-pick limit to the same number. Integer.valueOf
        // expects the badge to hold a decimal count, which initView, setNum and setNumBack keep.
        listView.setAdapter(adpater.setAddClick(new CarSerialSummaryFragmentListViewAdapter.CarSummaryAddListener() {

            @Override
            public void clickAdd(int position) {
                addNumImg.setVisibility(View.VISIBLE);
                int preListSize = Integer.valueOf(addNumImg.getText().toString());
                setNum(preListSize + 1, position);
                // 添加
                setClickAddData(preListSize, position);

                adpater.notifyDataSetChanged();
            }
        }));

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The row id, cast to int, is used as the index into dataList; packTransferData
                // bounds-checks it.
                IntentUtils.startActivity(CarSerialSummaryActivity.this, CarModelActivity.class, packTransferData((int) id));
            }
        });
    }

    private Bundle packTransferData(int position) {
        Bundle bundle = new Bundle();
        // An out-of-range index or a missing list yields an empty bundle, so the model page still
        // opens but gets no id, title or photo.
        if (dataList != null && position >= 0 && position < dataList.size()) {

            bundle.putString("id", dataList.get(position).getId());
            bundle.putString("title", title + " " + dataList.get(position).getTitle());
            bundle.putString("carModelPhoto", dataList.get(position).getPhoto());

            setSelectBack();

        }
        return bundle;
    }

    /**
     * Shows the spinner again, which also blocks clickVS until the new load ends, hides the error
     * panel and repeats the request.
     */
    private void reLoadData() {
        progressBar.setVisibility(View.VISIBLE);
        reLoadLayout.setVisibility(View.GONE);
        loadData();
    }
}
