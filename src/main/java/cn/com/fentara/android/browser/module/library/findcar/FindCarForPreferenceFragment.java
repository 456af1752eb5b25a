/*
 * A car-search filter screen where the user picks a price range on a two-thumb range bar and a
 * vehicle level from a grid, then sends the choice back through the event bus. The level grid
 * starts empty and fills when an asynchronous request on creation copies the server's level entry
 * into jbChooseItem. Levels with sub-levels open a sliding popup with a second adapter. The range
 * listeners, both adapters and the reset button all write the shared zdjValue, zgjValue, jbValue
 * and jbName fields and then call getParameter, which recomputes whether the reset button is
 * enabled. The result button packs those fields into an OptionEvent, posts it and finishes the
 * activity.
 */
package cn.com.fentara.android.browser.module.library.findcar;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.ChooseItem;
import cn.com.fentara.android.browser.model.Options;
import cn.com.fentara.android.browser.model.Partitions;
import cn.com.fentara.android.browser.model.PriceChooseOption;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.OptionEvent;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;
import cn.com.fentara.android.common.sectionlist.SlidingLayerManager;
import cn.com.fentara.android.common.widget.rangebar.AdvancedRangeSeekBar;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnChangeListener;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnClickListener;
import cn.com.fentara.android.common.widget.rangebar.RangeBarOnScrollListener;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Hosts the filter state as plain fields shared by the range bar listeners, the inner adapters,
 * the popup helper and the two buttons.
 */
public class FindCarForPreferenceFragment extends BaseFragment {

    private View rootView;

    private LinearLayout main_parameter_ll;

    private LinearLayout other_parameter_ll;

    private LinearLayout resetBtn;

    private LinearLayout resultBtn;

    private SlidingLayerManager slidingLayerManager;

    private Map<String, Integer> parameterImgMap;


    private ChooseItem jbChooseItem = new ChooseItem();

    private TextView resultTv;
    private ProgressBar progressBar;

    private TextView curScaleTv;
    private FrameLayout seekTipsFl;

    private GridView jbGridView;

    private ParameterAdapter jbGridAdapter;

    private FragmentActivity mActivity;

    /**
     * Set to 1 from the arguments, this selects the discount price range store, and range changes
     * are then not saved back to the normal store.
     */
    private int mFromPage = 0;

    private ScrollView scrollView;

    private TextView rangeTxt;
    private AdvancedRangeSeekBar rangeSeekBar;
    /**
     * Lower price bound sent as the "ps" parameter; the listeners set it to "0" when the left
     * thumb is below 5.
     */
    private String zdjValue;
    /**
     * Upper price bound sent as the "pe" parameter; null means no upper bound, which the listeners
     * choose once the right thumb passes 100.
     */
    private String zgjValue;
    /**
     * Value of the chosen level or sub-level, or null for none; the adapters mark an item checked
     * when its value equals this.
     */
    private String jbValue;
    /**
     * Half the width of the indicator bitmap, used to centre the floating value tip over the
     * thumb.
     */
    private int curScaleTipsIvWidth;
    /**
     * True once the built query holds more than the default "?ps=0"; drives whether the reset
     * button is enabled.
     */
    private boolean isChanged = false;
    private String rangValue;
    private String jbName;
    private static final int INVALID_POSITION = -1;
    private Bundle bundle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are kept so onCreateView can read a preselected level from them later.
        bundle = getArguments();
        if (bundle != null) {
            mFromPage = bundle.getInt("find_car_show_key", 0);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The cast requires the host to be a FragmentActivity; the popup helper needs that type.
        mActivity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        // The root view is built once and reused, so the filter state survives when the view is
        // recreated.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.find_car_main, null);
            // The range bar listeners refer to scrollView and seekTipsFl, which initViews sets
            // next; this works because the listeners only run after the user touches the bar.
            initRangeSeekBar();
            initViews(rootView);
            resultTv.setText("查看符合条件的车型");
            resultTv.setEnabled(false);
            // A level passed in the arguments is stored before the grid loads, so the adapter
            // checks that item when it first renders.
            if (bundle != null) {
                String jb = bundle.getString("jb");
                if (!TextUtils.isEmpty(jb)) {
                    jbValue = jb;
                }
            }

            if (other_parameter_ll != null) {
                other_parameter_ll.setVisibility(View.GONE);
            }
            initData();
        } else {
            // On reuse the cached view may still sit in its old parent, so it is detached before
            // being returned.
            ViewGroup root = (ViewGroup) rootView.getParent();
            if (root != null) {
                root.removeAllViewsInLayout();
            }
        }
        return rootView;
    }

    /**
     * Applies isChanged to the reset container and to each of its direct children, so the icon and
     * text inside also look disabled.
     */
    private void changeResetStatu() {
        resetBtn.setEnabled(isChanged);
        for (int i = 0, size = resetBtn.getChildCount(); i < size; i++) {
            resetBtn.getChildAt(i).setEnabled(isChanged);
        }
    }

    /**
     * Below 5 counts as no lower bound and above 100 as no upper bound. For example, 0 and 101
     * give "不限", 3 and 50 give "50万以下", 10 and 101 give "10万以上", and 10 and 30 give "10-30万".
     */
    private String rangeLabel(int lv, int rv) {
        if (lv < 5 && rv > 100) {
            return "不限";
        } else if (lv < 5) {
            return rv + "万以下";
        } else if (rv > 100) {
            return lv + "万以上";
        }
        return lv + "-" + rv + "万";
    }

    //区间分级条
    private void initRangeSeekBar() {
        rangValue = "不限";
        rangeTxt = (TextView) rootView.findViewById(R.id.rangeTxt);
        rangeSeekBar = (AdvancedRangeSeekBar) rootView.findViewById(R.id.rangeSeekBar);
        rangeTxt.setText(rangValue);
        int[] priceRange;
        // Discount entry reads its own saved range, so the two entry points keep separate price
        // selections.
        if (mFromPage == 1) {
            priceRange = SelectedConfig.getDiscountPriceRange(getActivity());
        } else {
            priceRange = SelectedConfig.getPriceRange(getActivity());
        }
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.seek_indicator_current);
        // Half of the bitmap width, so position minus this value centres the tip on the thumb.
        curScaleTipsIvWidth = bmp.getWidth() / 2;

        rangeSeekBar.setLeftScaleValue(priceRange[0]);
        rangeSeekBar.setRightScaleValue(priceRange[1]);
        // The saved numbers are used unchanged here, so a saved 101 stays "101" until a listener
        // maps values above 100 to a null upper bound.
        zdjValue = priceRange[0] + "";
        zgjValue = priceRange[1] + "";
        rangValue = rangeLabel(priceRange[0], priceRange[1]);
        rangeTxt.setText(rangValue);
        rangeSeekBar.setLeftIndicatorDirection(1);
        rangeSeekBar.setRightIndicatorDirection(0);
        rangeSeekBar.setIndicatorPosition(AdvancedRangeSeekBar.POSITON_SCALE_VALUE_BEHIND);
        // While the finger is down or moving, the ScrollView is told not to intercept, so a drag
        // moves the thumbs instead of scrolling the page. Returning false lets the bar handle the
        // event itself.
        rangeSeekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    scrollView.requestDisallowInterceptTouchEvent(false);
                } else {
                    scrollView.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        // 只有点击事件
        rangeSeekBar.setRangeBarOnClickListener(new RangeBarOnClickListener() {
            @Override
            public void onClick(int leftValue, int rightValue) {
                // A tap labels the range from both values and does not update zdjValue,
                // zgjValue or the reset state.
                rangValue = rangeLabel(leftValue, rightValue);
                rangeTxt.setText(rangValue);

            }
        });
        rangeSeekBar.setRangeBarOnChangeListener(new RangeBarOnChangeListener() {
            @Override
            public void onLeftChange(int lv, int rv) {
            }

            @Override
            public void onRightChange(int lv, int rv) {
                // Same labelling as rangeLabel.
                if (lv < 5 && rv > 100) {
                    rangValue = "不限";
                } else if (lv < 5) {
                    rangValue = rv + "万以下";
                } else if (rv > 100) {
                    rangValue = lv + "万以上";
                } else {
                    rangValue = lv + "-" + rv + "万";
                }
                rangeTxt.setText(rangValue);

                // Maps the thumbs to query values. With 3 and 50, ps is "3" and pe is "50", even
                // though the label reads "50万以下". With 10 and 101, ps is "10" and pe is null.
                if (lv < 5 && rv > 100) {
                    zdjValue = "0";
                    zgjValue = null;
                } else if (rv > 100) {
                    zdjValue = lv + "";
                    zgjValue = null;
                } else {
                    zdjValue = lv + "";
                    zgjValue = rv + "";
                }
                // Called for its side effect of refreshing isChanged and the reset button.
                getParameter();
                if (mFromPage != 1) {
                    SelectedConfig.setPriceRange(mActivity,lv, rv);
                }
            }

            @Override
            public void onChange(int lv, int rv) {
            }
        });
        // 只有滑动事件及其过程事件
        rangeSeekBar.setOnScrollListener(new RangeBarOnScrollListener() {
            @Override
            public void onScroll(int minValue, int maxValue, int curValue, float position) {
                // Same labelling as rangeLabel, updated live while dragging.
                if (minValue < 5 && maxValue > 100) {
                    rangValue = "不限";
                } else if (minValue < 5) {
                    rangValue = maxValue + "万以下";
                } else if (maxValue > 100) {
                    rangValue = minValue + "万以上";
                } else {
                    rangValue = minValue + "-" + maxValue + "万";
                }
                rangeTxt.setText(rangValue);

                seekTipsFl.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // Clamps the tip to the screen. With a half width of 20 and a 1080 screen,
                // position 500 gives margin 480, position 1070 gives 1040 (1080 minus 40), and
                // position 10 gives 0 through the check below.
                if ((curScaleTipsIvWidth + position) >= Env.screenWidth) {
                    params.leftMargin = Env.screenWidth - curScaleTipsIvWidth * 2;
                } else {
                    params.leftMargin = (int) position - curScaleTipsIvWidth;
                }
                if (position < curScaleTipsIvWidth) {
                    params.leftMargin = 0;
                }
                params.topMargin = DisplayUtils.dip2px(getActivity(), 10);
                // Values above 100 mean no upper bound, so the tip shows "100+" instead of the raw
                // number.
                curScaleTv.setText(curValue > 100 ? "100+" : curValue + "");
                seekTipsFl.setLayoutParams(params);
            }

            @Override
            public void onScrollFinished(int minValue, int maxValue) {
                // The tip is hidden once the drag ends, then the same mapping as onRightChange
                // stores the final bounds.
                seekTipsFl.setVisibility(View.INVISIBLE);
                if (minValue < 5 && maxValue > 100) {
                    zdjValue = "0";
                    zgjValue = null;
                } else if (maxValue > 100) {
                    zdjValue = minValue + "";
                    zgjValue = null;
                } else {
                    zdjValue = minValue + "";
                    zgjValue = maxValue + "";
                }
                getParameter();
                if (mFromPage != 1) {
                    SelectedConfig.setPriceRange(getActivity(), minValue, maxValue);
                }
            }

            @Override
            public void onScrollEnd(int minValue, int maxValue) {
            }
        });
    }

    /**
     * Icons are looked up by the level's display name; a name with no entry leaves the item
     * without an image.
     */
    private void initData() {
        parameterImgMap = new HashMap<String, Integer>();
        parameterImgMap.put("微型车", R.drawable.car_mini);
        parameterImgMap.put("小型车", R.drawable.car_small);
        parameterImgMap.put("紧凑型车", R.drawable.car_compact);
        parameterImgMap.put("中型车", R.drawable.car_middle);
        parameterImgMap.put("中大型车", R.drawable.car_middle_large);
        parameterImgMap.put("大型车", R.drawable.car_luxury);
        parameterImgMap.put("跑车", R.drawable.car_sports);
        parameterImgMap.put("MPV", R.drawable.car_mpv);
        parameterImgMap.put("SUV", R.drawable.car_suv);
        parameterImgMap.put("商用车", R.drawable.car_commercial);
        // The icon map is filled before the request starts, so it is ready when the response
        // triggers a redraw.
        getPam();
    }


    private void initViews(View rootView) {
        // This id comes from a different R class from the other views in this layout.
        scrollView = (ScrollView) rootView.findViewById(com.aliyun.demo.R.id.scrollView);
        main_parameter_ll = (LinearLayout) rootView.findViewById(R.id.main_parameter_ll);
        other_parameter_ll = (LinearLayout) rootView.findViewById(R.id.other_parameter_ll);
        resetBtn = (LinearLayout) rootView.findViewById(R.id.resetBtn);
        resultBtn = (LinearLayout) rootView.findViewById(R.id.resultBtn);
        resultTv = (TextView) rootView.findViewById(R.id.resultTv);
        seekTipsFl = (FrameLayout) rootView.findViewById(R.id.seekTipsFl);
        curScaleTv = (TextView) rootView.findViewById(R.id.curScaleTv);
        progressBar = (ProgressBar) rootView.findViewById(R.id.app_progressbar);
        // A visible progress bar is treated as busy: item clicks are ignored and the result button
        // shows a loading toast instead.
        progressBar.setVisibility(View.GONE);

        jbGridView = (GridView) rootView.findViewById(R.id.jbGridView);
        // The adapter holds the jbChooseItem instance itself, so getPam fills it by copying fields
        // into that instance rather than swapping the adapter's data.
        jbGridAdapter = new ParameterAdapter("jb", jbChooseItem);
        jbGridView.setAdapter(jbGridAdapter);
        resetBtn.setOnClickListener(onClickListener);
        resultBtn.setOnClickListener(onClickListener);

    }

    /**
     * Only the main level grid is refreshed; an open popup grid is not.
     */
    private void notificationAllAdapter() {
        jbGridAdapter.notifyDataSetChanged();
    }

    /**
     * 车型的样式
     */
    public static final class Type {
        /**
         * 车型
         */
        public static final int TYPE_CHOOSE_MODEL = 0;
        /**
         * 完整的车型参数
         */
        public static final int TYPE_CHOOSE_OPTIONS = 1;
    }

    /**
     * Renders the top-level options of one ChooseItem as checkable cells. Tapping a cell either
     * toggles it as the level or opens the popup for its sub-levels.
     */
    public class ParameterAdapter extends BaseAdapter {
        private ChooseItem chooseItem;
        private String code;
        /**
         * Position of the last leaf option tapped, used to tell a second tap that deselects from a
         * first tap that selects.
         */
        private int lastPostion = INVALID_POSITION;

        public ParameterAdapter(String code, ChooseItem chooseItem) {
            this.code = code;
            this.chooseItem = chooseItem;
        }

        public void setLastPostion(int lastPostion) {
            this.lastPostion = lastPostion;
        }

        @Override
        public int getCount() {
            // A null item or a null option list both count as empty, which is the case until
            // getPam has copied data in.
            return chooseItem == null ? 0 : chooseItem.getOptions() == null ? 0 : chooseItem.getOptions().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            // A fresh view is inflated on every call and convertView is ignored, so no state from
            // an earlier row carries over.
            ViewHolder holder = new ViewHolder();

            final View itemView = LayoutInflater.from(getActivity()).inflate
                    (R.layout.find_car_other_parameter_layout_item_item, null);
            holder.parameterNameTv = (TextView) itemView.findViewById(R.id.parameterNameTv);
            holder.parameterImgIv = (ImageView) itemView.findViewById(R.id.parameterImgIv);
            holder.hasChildIv = (ImageView) itemView.findViewById(R.id.hasChildIv);
            holder.unenableLine = (UnenableLine) itemView.findViewById(R.id.unenableLine);
            holder.parameterNameTv.setText(chooseItem.getOptions().get(position).getName());

            if (!TextUtils.isEmpty(code) && "jb".equals(code)) {
                holder.parameterImgIv.setVisibility(View.VISIBLE);
                //这里是级别的icon设置
                itemView.setBackgroundColor(Color.TRANSPARENT);
                if (parameterImgMap != null && parameterImgMap.get(chooseItem.getOptions().get(position).getName())
                        != null) {
                    holder.parameterImgIv.setImageResource(parameterImgMap.get(chooseItem.getOptions()
                            .get(position).getName()));
                }
                // Selecting here also records jbName, so a preselected level passed in the
                // arguments gets its display name once the grid renders.
                if (chooseItem.getOptions().get(position).getValue().equals(jbValue)) {
                    jbName = chooseItem.getOptions().get(position).getName();
                    ((CheckableLayout) itemView).setChecked(true);
                } else {
                    ((CheckableLayout) itemView).setChecked(false);
                }
                // When a sub-level is the current selection, the parent cell is checked and shows
                // the sub-level's name in place of its own.
                List<Partitions> partitions = chooseItem.getOptions().get(position).getPartitions();
                if (partitions != null) {
                    for (int i = 0, size = partitions.size(); i < size; i++) {
                        if (partitions.get(i).getValue().equals(jbValue)) {
                            ((CheckableLayout) itemView).setChecked(true);
                            holder.parameterNameTv.setText(partitions.get(i).getName());
                            break;
                        }
                    }
                }
            }
            holder.parameterNameTv.setTextSize(15);
            // Marks options that have sub-levels and therefore open the popup.
            if (chooseItem.getOptions().get(position).getPartitions() != null) {
                holder.hasChildIv.setVisibility(View.VISIBLE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                        return;
                    }

                    // Taps are ignored while a load is shown as in progress.
                    if (progressBar.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    List<Partitions> partitions = chooseItem.getOptions().get(position).getPartitions();
                    if (partitions != null) {
                        String titleText = null;
                        if ("jb".equals(code)) {
                            // level
                            titleText = "请选择级别";
                        }
                        new CustomSidinglayerManager(getActivity(), chooseItem.getOptions().get(position), titleText, code).show();
                    } else {
                        // lastPostion starts as INVALID_POSITION, so the first tap on a level
                        // preselected from the arguments selects it again instead of clearing it.
                        // A second tap on the same cell then clears it.
                        if (lastPostion != position) {
                            Options ops = chooseItem.getOptions().get(position);
                            jbValue = ops.getValue();
                            jbName = ops.getName();
                            ((CheckableLayout) v).setChecked(true);
                        } else {
                            jbValue = null;
                            jbName = null;
                            ((CheckableLayout) v).setChecked(false);
                        }
                        if (lastPostion == position) {
                            lastPostion = INVALID_POSITION;
                        } else {
                            lastPostion = position;
                        }
                        getParameter();
                        // The redraw unchecks every other cell, because getView rechecks each one
                        // against the new jbValue.
                        notificationAllAdapter();
                    }
                }
            });
            return itemView;
        }
    }


    /**
     * Builds the sub-level popup as soon as it is constructed; show must be called afterwards to
     * open it.
     */
    public class CustomSidinglayerManager {
        private FragmentActivity activity;
        private Options options;
        private String titleText;
        private String code;

        public CustomSidinglayerManager(FragmentActivity activity, Options options, String titleText, String code) {
            this.activity = activity;
            this.options = options;
            this.titleText = titleText;
            this.code = code;
            initView();
        }

        private void initView() {
            View popView = activity.getLayoutInflater().inflate(R.layout.find_car_popwindow_layout, null);
            TextView titleTv = (TextView) popView.findViewById(R.id.titleTv);
            GridView popGridView = (GridView) popView.findViewById(R.id.popGridView);
            titleTv.setText(titleText);
            popGridView.setAdapter(new OptionAdapter(code, options));
            // Stored in the fragment's shared field, so OptionAdapter closes whichever layer was
            // created most recently.
            slidingLayerManager = new SlidingLayerManager(activity);
            slidingLayerManager.setSlidingView(popView);
            // The submit button is hidden because tapping a sub-level applies it and closes the
            // layer at once.
            popView.findViewById(R.id.submit).setVisibility(View.GONE);
        }

        public void show() {
            if (slidingLayerManager != null) {
                slidingLayerManager.openLayerDelayed(20);
            }
        }

    }

    /**
     * Renders the sub-levels of one Options inside the popup.
     */
    public class OptionAdapter extends BaseAdapter {

        private Options chooseItem;
        private String code;
        private int lastPostion = INVALID_POSITION;

        public OptionAdapter(String code, Options chooseItem) {
            this.code = code;
            this.chooseItem = chooseItem;
        }

        @Override
        public int getCount() {
            // It is only created for options whose partition list was checked to be non-null, so
            // the list is not null-checked again here.
            return chooseItem == null ? 0 : chooseItem.getPartitions().size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = new ViewHolder();
            final View itemView = LayoutInflater.from(getActivity()).inflate(R.layout
                    .find_car_other_parameter_layout_item_item, null);
            holder.parameterNameTv = (TextView) itemView.findViewById(R.id.parameterNameTv);
            holder.parameterImgIv = (ImageView) itemView.findViewById(R.id.parameterImgIv);
            holder.unenableLine = (UnenableLine) itemView.findViewById(R.id.unenableLine);
            holder.parameterNameTv.setText(chooseItem.getPartitions().get(position).getName());

            if (!TextUtils.isEmpty(code) && "jb".equals(code)) {
                holder.parameterImgIv.setVisibility(View.VISIBLE);
                if (parameterImgMap != null && parameterImgMap.get(chooseItem.getPartitions().get(position)
                        .getName()) != null) {
                    holder.parameterImgIv.setImageResource(parameterImgMap.get(chooseItem.getPartitions()
                            .get(position).getName()));
                }

                // The cell is only checked on a match; every call inflates a new view, so nothing
                // needs resetting here.
                if (chooseItem.getPartitions().get(position).getValue().equals(jbValue)) {
                    ((CheckableLayout) itemView).setChecked(true);
                }
            }
            holder.parameterNameTv.setTextSize(15);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                        ToastUtils.show(getActivity(), "请检查网络", Toast.LENGTH_SHORT);
                        return;
                    }

                    if (progressBar.getVisibility() == View.VISIBLE) {
                        return;
                    }

                    // The toggle compares with jbValue, so tapping the current sub-level clears it
                    // and tapping any other one selects it.
                    if ("jb".equals(code)) {
                        if (jbValue != null && jbValue.equals(chooseItem.getPartitions().get(position).getValue())) {
                            jbValue = null;
                            jbName = null;
                            ((CheckableLayout) v).setChecked(false);
                        } else {
                            jbValue = chooseItem.getPartitions().get(position).getValue();
                            jbName = chooseItem.getPartitions().get(position).getName();
                            ((CheckableLayout) v).setChecked(true);
                        }
                    }
                    if (lastPostion == position) {
                        lastPostion = INVALID_POSITION;
                    } else {
                        lastPostion = position;
                    }
                    // The layer closes before the grid redraws, so the parent cell then shows the
                    // chosen sub-level's name.
                    slidingLayerManager.closeLayer();
                    getParameter();
                    notificationAllAdapter();
                }
            });
            return itemView;
        }
    }

    /**
     * Holds the looked-up views of one cell; each getView makes a new holder, so it is not kept
     * between calls.
     */
    final class ViewHolder {
        TextView parameterNameTv;
        ImageView parameterImgIv;
        ImageView hasChildIv;
        UnenableLine unenableLine;
    }

    /**
     * 获取筛选参数
     */
    private void getPam() {
        // Fetches the filter definitions using GET with the NETWORK_FIRST request type.
        String paramUrl = Urls.CAR_CHOOSE_CONDITION;

        HttpManager.getInstance().asyncRequest(paramUrl, new RequestCallBackHandler(FindCarForPreferenceFragment.this) {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                Gson gson = new Gson();
                // Parsing runs in the background callback; only the choose entry whose value is
                // "jb" is kept.
                PriceChooseOption priceChooseOption = gson.fromJson(response.getResponse(), PriceChooseOption.class);
                if (priceChooseOption != null) {
                    // Any exception while walking the list is swallowed, which leaves jbChooseItem
                    // empty and the grid blank.
                    try {
                        int size = priceChooseOption.getChoose().size();
                        for (int i = 0; i < size; i++) {
                            ChooseItem item = priceChooseOption.getChoose().get(i);
                            if (item != null) {
                                if ("jb".equals(item.getValue())) {
                                    valueCopy(item, jbChooseItem);
                                }
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                // Redraws the grid now that jbChooseItem has options.
                notificationAllAdapter();
            }

            // On failure nothing happens, so the grid stays empty.
            @Override
            public void onFailure(int what, Exception e) {
            }

        }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, "", null, null);
    }

    private String getParameter() {
        // 请求url转换
        UrlBuilder.ParamsBuilder builder = UrlBuilder.url("");
        if (!TextUtils.isEmpty(jbValue)) {
            builder.param("jb", jbValue);
        }
        if (!TextUtils.isEmpty(zdjValue)) {
            builder.param("ps", zdjValue);
        }
        if (!TextUtils.isEmpty(zgjValue)) {
            builder.param("pe", zgjValue);
        }
        String mParams = builder.build();
        // An empty result or one holding only ps=0 is the default state: no level and no price
        // limits. Any other result enables reset.
        if (mParams == null || mParams.equals("") || mParams.equals("?ps=0")) {
            isChanged = false;
        } else {
            isChanged = true;
        }
        changeResetStatu();
        return mParams;
    }


    /**
     * The option list is shared by reference, not copied element by element.
     */
    private void valueCopy(ChooseItem source, ChooseItem target) {
        target.setName(source.getName());
        target.setValue(source.getValue());
        target.setOptions(source.getOptions());
    }


    /**
     * Converts the chosen bounds back to numbers for the discount store, then reports the filter
     * to the listener and closes the screen.
     */
    private void showSearchResult() {
        if (progressBar.getVisibility() == View.VISIBLE) {
            ToastUtils.showLoadingToast(getActivity());
            return;
        }

        // A null upper bound is saved as 101 and a missing lower bound as 0, which rangeLabel
        // shows as no limit at both ends.
        int sp1 = 101;
        if (!TextUtils.isEmpty(zgjValue)) {
            sp1 = Integer.valueOf(zgjValue);
        }

        int sp2 = 0;
        if (!TextUtils.isEmpty(zdjValue)) {
            sp2 = Integer.valueOf(zdjValue);
        }

        // The discount range is saved here whatever the entry page, unlike the listeners, which
        // skip saving when mFromPage is 1.
        SelectedConfig.setDiscountPriceRange(getActivity(), sp2, sp1);

        OptionEvent optionEvent = new OptionEvent();
        optionEvent.jb = jbValue;
        optionEvent.ps = zdjValue;
        optionEvent.pe = zgjValue;
        // Combines the price label and level name, for example "10-30万/不限" when no level is
        // chosen.
        optionEvent.rangValue = rangValue + "/" + (TextUtils.isEmpty(jbName) ? "不限" : jbName);
        BusProvider.getEventBusInstance().post(optionEvent);
        // The activity is finished right after posting, so the event is the only way the selection
        // leaves this screen.
        getActivity().finish();
    }

    /**
     * Restores the default state that getParameter treats as unchanged: thumbs at 0 and 101, ps
     * "0", no pe and no level.
     */
    private void reSetParameter() {
        isChanged = false;
        rangeSeekBar.setLeftScaleValue(0);
        rangeSeekBar.setRightScaleValue(101);
        jbGridAdapter.setLastPostion(-1);
        zdjValue = "0";
        zgjValue = null;
        // An empty name makes the result label fall back to "不限", just as null does.
        jbName = "";
        jbValue = null;
        // Disables the reset button directly, without rebuilding the query.
        changeResetStatu();
        notificationAllAdapter();
    }

    /**
     * Created as a field initializer, so it exists before initViews attaches it to both buttons.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.resultBtn:
                    showSearchResult();
                    break;
                case R.id.resetBtn:
                    reSetParameter();
                    break;
            }
        }
    };
}
