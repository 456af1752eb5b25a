/*
 * Shows a side-by-side comparison of car model parameters: a horizontally scrolling header with
 * one column per model, above a list of parameter rows grouped into sections. Loading belongs to
 * subclasses. onCreate reads the arguments built by initBundle, then onCreateView inflates the
 * layout once and calls getParams, which runs initUrl then getData. onGetParamsSuccess and
 * notifyDataSetChanged then read mCarParams, carParamsModels, params, allParams, length and url,
 * which this class does not load. The user can switch params between allParams and
 * differentParams, delete a column (this updates mCarParams, carParamsModels, ids and the header
 * together) or add a model (this appends to ids and reloads). The host activity must implement
 * CarParamsInterface, because section lists and group changes are pushed to it by cast.
 */
package cn.com.fentara.android.browser.module.library.params;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarParams;
import cn.com.fentara.android.browser.model.CarParamsModel;
import cn.com.fentara.android.browser.module.BaseFragment;
import cn.com.fentara.android.browser.module.library.AddToCompareEvent;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddActivity;
import cn.com.fentara.android.browser.module.library.vs.CarVsAddItemActivity;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.BusProvider;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.widget.CustomException;
import cn.com.fentara.android.common.widget.CustomHorizontalScrollView;
import cn.com.fentara.android.common.widget.ItemHorizonScrollListView;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 参配的基类
 */
public abstract class CarParamsBaseFragment extends BaseFragment implements OnClickListener {
    protected final static String TAG = "CarParamsBaseFragment";
    protected View view;
    protected ItemHorizonScrollListView listView;
    protected Activity mActivity;
    protected CustomException mExceptionTV;
    protected CarParamsAdapter adapter;
    protected ArrayList<String> ids;
    protected ImageView leftScrollButton, rightScrollButton;
    protected CustomHorizontalScrollView tableTitleScrollView;
    protected LinearLayout tableTitleLayout;
    protected ImageView toastImageView;
    /**
     * Boxed Boolean. onCreate overwrites it from the arguments with a plain getBoolean, which
     * gives false when the key is absent.
     */
    protected Boolean mEnableAddMore = false; //默认不能添加
    protected boolean mLastPositionaddMore = false; //最后一个位置显示添加
    protected boolean mEnableDelete = true; //显示删除 false隐藏
    protected boolean mEnableTitile = true; //显示Title true显示
    private LinearLayout layout;
    private boolean isLastAddHide = false;
    /**
     * Most columns the header may hold before the trailing add slot is dropped. When arguments are
     * present, onCreate replaces this with "size", defaulting to 2 and raised to at least 2.
     */
    protected int limit = 11; //默认数量为11 种车型
    /**
     * Only the first successful load plays the fading hint image; onGetParamsSuccess clears this
     * flag as it starts the animation.
     */
    private boolean needShowToast = true;
    protected String mCarserialId = null;
    protected String mCarserialTitle;
    private boolean isSerialPage = false;  //车系页面值为true
    /**
     * Mirrors whether params currently points at allParams; doDeleteCarModelParams uses it to
     * choose between refreshing and switching back to all.
     */
    protected boolean showAllParam = true; // 当前显示模块，全部参配为true，不同参配为false
    protected CarParams mCarParams;
    protected List<CarParamsModel> carParamsModels;
    /**
     * params is the map the adapter shows and is always set to either allParams or
     * differentParams. Keys are section titles, and the LinkedHashMap keeps section order.
     */
    protected LinkedHashMap<String, List<CarParamsHelper.Row>> params, allParams, differentParams;
    protected TextView showAll, showDifferent;
    private TextView mNoDataTv;
    private LinearLayout paramsLayout;
    protected LinearLayout paramsShowAllLayout, paramsShowDifferentLayout;
    protected String url;
    /**
     * length is the header column count handed to the adapter, including the trailing add slot
     * when one is built. deleteCarmodelPosition records which column the last delete removed.
     */
    protected int length, deleteCarmodelPosition;
    /**
     * Written both by add-button clicks (the column tag) and by onGroupChanged (the current
     * section), so its meaning depends on which ran last.
     */
    protected int mCurrentPosition;
    /**
     * Last section reported by the adapter; section changes that repeat it are ignored.
     */
    private int curSection;
    private Button classfyBt;
    private PopupWindow classfyPopWindow;
    private ParamGridAdapter mModelParamAdapter;
    private GridView mGridView;
    private List<String> paramsGuideStrings;
    private ImageView goBack;
    private boolean needHideModelName = false; //车款名称中是否去掉车系名称


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Kept so that callbacks running after onDetach, which clears it, can tell the fragment is
        // gone and do nothing.
        mActivity = activity;
    }



    /**
     * Builds the argument bundle that onCreate reads back. The keys must match there exactly, for
     * example "carserialName" for the series title and "size" for the column limit.
     */
    protected static Bundle initBundle(ArrayList<String> ids, boolean enableAddMore,
                                       boolean lastPositionaddMore, String carSerialId,
                                       String carSerialTitle, boolean enableDelete, boolean enableTitle,
                                       boolean enableShowToast, int size, boolean needHideModelName) {
        Bundle mBundle = new Bundle();
        // A null list is replaced so that the fragment always receives a non-null ids list through
        // the arguments.
        if (ids == null) {
            ids = new ArrayList<String>();
        }
        mBundle.putInt("size", size);
        mBundle.putString("carserialName", carSerialTitle);
        mBundle.putBoolean("enableTitle", enableTitle);
        mBundle.putBoolean("enableShowToast", enableShowToast);
        mBundle.putSerializable("ids", ids);
        mBundle.putBoolean("enableAddMore", enableAddMore);
        mBundle.putBoolean("lastPositionaddMore", lastPositionaddMore);
        mBundle.putString("carserialId", carSerialId);
        mBundle.putBoolean("enableDelete", enableDelete);
        mBundle.putBoolean("needHideModelName", needHideModelName);
        return mBundle;
    }

    /**
     * 初始化URL
     */
    protected abstract void initUrl();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field keeps its declared default, including limit 11 and a null
        // ids.
        Bundle bundle = getArguments();
        if (bundle != null) {
            ids = (ArrayList<String>) bundle.getSerializable("ids");
            needShowToast = bundle.getBoolean("enableShowToast");
            mCarserialId = bundle.getString("carserialId");
            mEnableAddMore = bundle.getBoolean("enableAddMore");
            mLastPositionaddMore = bundle.getBoolean("lastPositionaddMore");
            mEnableDelete = bundle.getBoolean("enableDelete", true);
            mEnableTitile = bundle.getBoolean("enableTitle", true);
            // Falls back to 2 rather than to the field default of 11. The check below also lifts a
            // passed 0 or 1 to 2, so at least two columns are always allowed.
            limit = bundle.getInt("size", 2);
            mCarserialTitle = bundle.getString("carserialName");
            // Empty or null titles become "" so that makeView can use the title in String.replace
            // without a null check.
            if (TextUtils.isEmpty(mCarserialTitle)) {
                mCarserialTitle = "";
            }
            needHideModelName = bundle.getBoolean("needHideModelName");
            if (limit < 2) {
                limit = 2;
            }
        }
    }

    public boolean isLastAddHide() {
        return isLastAddHide;
    }

    public void setSerialPage(boolean isSerialPage) {
        this.isSerialPage = isSerialPage;
    }

    public void setLastAddHide(boolean isLastAddHide) {
        this.isLastAddHide = isLastAddHide;
    }

    public ArrayList<ViewHolder> getContainer() {
        return container;
    }

    /**
     * 来源类型，为1时不在创建视图时加载参数
     */
    protected abstract int createFrom();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No parent container means the fragment has no UI slot, so nothing is inflated or loaded.
        if (container == null) {
            return null;
        }

        // The inflated view is cached across view re-creations, so findView and the first load run
        // only once per fragment instance.
        if (view == null) {
            view = inflater.inflate(R.layout.carseries_params_fragment, null);
            findView();
            if (createFrom() != 1) {
                getParams();
            }
        } else {
            // A reused view may still be attached to the previous container; Android refuses to
            // add a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }

        }
        // The back arrow appears only in landscape; onConfigurationChanged keeps it in step
        // afterwards.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            goBack.setVisibility(View.VISIBLE);
        } else {
            goBack.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * 获取车款参数
     */
    protected abstract void getData();


    /**
     * Replaces the id list wholesale and reloads. initUrl runs here and again inside getParams.
     */
    public void reloadData(ArrayList<String> ids) {
        this.ids = ids;
        initUrl();
        getParams();
    }

    protected void getParams() {
        // Switches the exception view into its loading state before the subclass fetch starts.
        mExceptionTV.setVisible(true, false);
        initUrl();
        getData();

    }

    protected void onGetParamsSuccess() {
        // The fetch may complete after onDetach has cleared mActivity, so the result is dropped
        // rather than touching detached views.
        if (mActivity == null) return;
        classfyBt.setVisibility(View.VISIBLE);
        // The hint fades from fully opaque to transparent over 2000 ms. fillAfter keeps it
        // transparent until onAnimationEnd sets it GONE, so it does not flash back.
        if (needShowToast) {
            needShowToast = false;
            //半透明信息动画效果
            toastImageView.setVisibility(View.VISIBLE);
            AlphaAnimation localAlphaAnimation = new AlphaAnimation(1.0F, 0.0F);
            localAlphaAnimation.setDuration(2000L);
            localAlphaAnimation.setFillAfter(true);
            localAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationEnd(Animation animation) {
                    toastImageView.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
            toastImageView.startAnimation(localAlphaAnimation);
        } else {
            toastImageView.setVisibility(View.GONE);
        }
        mExceptionTV.setVisible(false, false);
        // Every load resets the mode indicators to show "all" selected and "different" unselected.
        // setBounds is needed because setCompoundDrawables draws nothing without bounds.
        Drawable drawable = getResources().getDrawable(R.drawable.carparams_showmode_select);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        showAll.setCompoundDrawables(drawable, null, null, null);
        showAll.setTextColor(getResources().getColor(R.color.app_base_blue));
        Drawable drawable2 = getResources().getDrawable(R.drawable.carparams_showmode_default);
        drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
        showDifferent.setCompoundDrawables(drawable2, null, null, null);
        showDifferent.setTextColor(getActivity().getResources().getColor(R.color.textcolor_title));
        // With titles disabled, the header's touch forwarding is removed and both mode switches
        // are hidden, so only the parameter list is shown.
        if (mEnableTitile) {
            paramsShowAllLayout.setVisibility(View.VISIBLE);
            paramsShowDifferentLayout.setVisibility(View.VISIBLE);
            initTableTitle();
        } else {
            if (listView != null) {
                listView.setHorizontalScrollListener(null);
            }
            paramsShowAllLayout.setVisibility(View.GONE);
            paramsShowDifferentLayout.setVisibility(View.GONE);
        }
        // Example: length 4 with needHideModelName becomes 3 before the adapter is built.
        // initTableTitle above has already made the header columns from the value 4.
        if (needHideModelName && length > 0) {
            length--;
        }
        notifyDataSetChanged();
        // Set after notifyDataSetChanged because that method replaces adapter with a new instance;
        // setting it earlier would leave the list scrolling an old adapter.
        listView.setOnScrollListener(adapter);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Posted runnables and late load callbacks check mActivity for null, which is how they
        // learn of the detach.
        mActivity = null;
    }

    /**
     * 根据车型id获取该车型在mCarParams.getDetailArray()中的位置
     */
    protected int getPositionByCarModelId(String carModelId) {
        // Linear search by model id over the detail list; returns the first matching index, or -1
        // when no model matches.
        for (int i = 0; i < mCarParams.getDetailArray().size(); i++) {
            if (mCarParams.getDetailArray().get(i).getModelId().equals(carModelId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Out-of-range indexes, including -1 from getPositionByCarModelId, are ignored rather than
     * thrown.
     */
    protected void deleteCarModelParams(int index) {
        if (index < mCarParams.getDetailArray().size() && index >= 0)
            mCarParams.getDetailArray().remove(index);
    }

    /**
     * 删除车款参数对比
     */
    protected void doDeleteCarModelParams(String carModelId, boolean addmore) {
        // Nothing has loaded yet, so there is nothing to delete.
        if (mCarParams == null) return;
        // Removes only the first detail with the id and records its column for the header. If none
        // matches, length is unchanged and deleteCarmodelPosition keeps its earlier value.
        for (int i = 0; i < mCarParams.getDetailArray().size(); i++) {
            if (mCarParams.getDetailArray().get(i).getModelId().equals(carModelId)) {
                mCarParams.getDetailArray().remove(i);
                deleteCarmodelPosition = i;
                length--;
                break;
            }
        }
        // The same model is removed from carParamsModels and, below, from ids, so all three lists
        // stay aligned with the header columns.
        for (int i = 0; i < carParamsModels.size(); i++) {
            if (carParamsModels.get(i).getModelId().equals(carModelId)) {
                carParamsModels.remove(i);
                break;
            }
        }
        //更新添加车款数据
        int len = ids.size();
        for (int j = 0; j < len; j++) {
            String addId = ids.get(j);
            if (addId.equals(carModelId)) {
                ids.remove(j);
                break;
            }
        }
        // equals compares map contents, not identity. allParams is rebuilt from the reduced
        // mCarParams in both branches, and differentParams is rebuilt only when it is the one on
        // screen.
        if (params.equals(allParams)) {
            allParams = CarParamsHelper.parseParams(mCarParams, addmore);
            params = allParams;
        } else {
            allParams = CarParamsHelper.parseParams(mCarParams, addmore);

            differentParams = CarParamsHelper.parseDifferentParams(allParams);
            params = differentParams;

        }
        // The header column is removed only after the data, because doDeleteTableTitleCarModel
        // re-tags the remaining columns against the new order.
        doDeleteTableTitleCarModel(deleteCarmodelPosition, carModelId);
        // If the add slot had been dropped because the limit was reached, freeing a column lets
        // the slot be built again at the end of the header.
        if (mEnableAddMore && isLastAddHide) {
            makeView(container.size(), true);
            isLastAddHide = false;
        }
        // In "different" mode the switch back to all happens through showAllCarParam, which works
        // because params equals differentParams at this point.
        if (showAllParam) { // 展示全部参配车款
            if (needHideModelName) {
                length++;
            }
            notifyDataSetChanged();
        } else { // showDifferentParam
            showAllCarParam();
        }

    }

    private void findView() {
        // The pinned header layout is inflated against the list (attachToRoot false) so that its
        // layout params resolve without adding it as a child.
        listView = (ItemHorizonScrollListView) view.findViewById(R.id.pinnedheader_listview);
        listView.setPinnedHeaderView(mActivity.getLayoutInflater().inflate(
                R.layout.carparams_pinnedheaderlistview_header_layout, listView, false));
        tableTitleLayout = (LinearLayout) view.findViewById(R.id.carserise_params_title_layout);
        tableTitleScrollView = (CustomHorizontalScrollView) view.findViewById(R.id.carserise_params_content_sv_title);
        mNoDataTv = (TextView) view.findViewById(R.id.no_data_tv);
        // Horizontal drags on the list are forwarded to the header scroll view so the model names
        // move with the value columns. Forwarding is skipped until the header has content.
        listView.setHorizontalScrollListener(new ItemHorizonScrollListView.HorizontalScrollListener() {
            @Override
            public void onTouchEvent(MotionEvent event) {
                try {
                    if (tableTitleScrollView != null && tableTitleScrollView.getChildCount()>0){
                        tableTitleScrollView.onTouchEvent(event);
                    }
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                }

            }
        });
        toastImageView = (ImageView) view.findViewById(R.id.carparams_toast);
        mExceptionTV = (CustomException) view.findViewById(R.id.exceptionView);
        mExceptionTV.setCustomHit(getResources().getString(R.string.hit_network_failure));
        leftScrollButton = (ImageView) view.findViewById(R.id.carparams_leftscroll_btn);
        rightScrollButton = (ImageView) view.findViewById(R.id.carparams_rightscroll_btn);
        showAll = (TextView) view.findViewById(R.id.carparams_tabletitle_showall);
        showDifferent = (TextView) view.findViewById(R.id.carparams_tabletitle_showdifferent);
        paramsLayout = (LinearLayout) view.findViewById(R.id.carparams_showmode_layout);
        paramsShowAllLayout = (LinearLayout) view.findViewById(R.id.carparams_tabletitle_showall_layout);
        paramsShowDifferentLayout = (LinearLayout) view.findViewById(R.id.carparams_tabletitle_showdifferent_layout);
        classfyBt = (Button) view.findViewById(R.id.classfy_bt);
        mModelParamAdapter = new ParamGridAdapter(getActivity());
        // Both mode switches get the same fixed size: margin100 wide and 35 dp high.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.margin100), DisplayUtils.convertDIP2PX(mActivity, 35));
        paramsShowAllLayout.setLayoutParams(params);
        paramsShowDifferentLayout.setLayoutParams(params);
        classfyBt.setOnClickListener(this);
        paramsShowAllLayout.setOnClickListener(this);
        paramsShowDifferentLayout.setOnClickListener(this);
        mExceptionTV.setOnClickListener(this);
        // The retry action in the exception view runs the full load again through getParams.
        mExceptionTV.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                getParams();
            }
        });
        leftScrollButton.setOnClickListener(this);
        rightScrollButton.setOnClickListener(this);
        goBack = (ImageView) view.findViewById(R.id.go_back);
        goBack.setOnClickListener(this);
    }

    /**
     * index is not used; the new id is appended and the whole table is reloaded. The null check on
     * container skips the add until a header has been built.
     */
    protected void doAddCarmodel(int index, String carModelId) {
        if (container != null) {
            //更新添加车款数据
            addId(carModelId);
            getParams();
        }
    }

    private void addId(String id) {
        ids.add(id);
    }

    /**
     * One header column. temp holds the model name and delete button. addCarModelBtn replaces it
     * when the column shows no model.
     */
    private final class ViewHolder {
        FrameLayout temp;
        TextView addCarModelBtn;
        TextView carmodelName;
        ImageView deleteCarModelBtn;
    }

    /**
     * Holders in the same order as the children of layout, so index i is both header column i and
     * detail i of mCarParams.
     */
    private ArrayList<ViewHolder> container;

    void showModelName(int index) {
        // No bounds check here, unlike hideModelName; callers pass a column that makeView has just
        // ensured exists.
        ViewHolder holder = container.get(index);
        holder.temp.setVisibility(View.VISIBLE);
        holder.addCarModelBtn.setVisibility(View.GONE);
    }

    private void hideModelName(int index) {
        // Out-of-range indexes are ignored. On a series page the add button stays hidden even for
        // an empty column.
        if (container == null || container.size() <= index || index < 0) {
            return;
        }
        ViewHolder holder = container.get(index);
        holder.temp.setVisibility(View.GONE);
        if (!isSerialPage) {
            holder.addCarModelBtn.setVisibility(View.VISIBLE);
        } else {
            holder.addCarModelBtn.setVisibility(View.GONE);
        }
    }


    /**
     * 车款无数据时显示View
     */
    protected void showNoDataView() {
        mNoDataTv.setVisibility(View.VISIBLE);
        classfyBt.setVisibility(View.GONE);
        tableTitleLayout.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
    }

    /**
     * 车款无数据时，隐藏提示View
     */
    protected void hideNoDataView() {
        mNoDataTv.setVisibility(View.GONE);
        classfyBt.setVisibility(View.VISIBLE);
        tableTitleLayout.setVisibility(View.VISIBLE);
        listView.setVisibility(View.VISIBLE);
    }

    /**
     * 制作显示组件,isAddButton值为true,制作添加车型部分;否则添加车型名称,删除车型按钮
     */
    protected void makeView(int position, boolean isAddButton) {
        // layout exists only after initTableTitle, so columns can't be built before the header is.
        if (layout == null) return;
        final ViewHolder holder;
        // An index outside container builds a new column, and that column is always appended at
        // the end, not inserted at position. An index already in container reuses its holder.
        if (container.size() <= position || position < 0) {
            holder = new ViewHolder();
            RelativeLayout convertView = (RelativeLayout) LayoutInflater.from(mActivity).inflate(
                    R.layout.carparams_tabletitle_item, null);
            holder.addCarModelBtn = (TextView) convertView.findViewById(R.id.add_carmodel);
            holder.carmodelName = (TextView) convertView.findViewById(R.id.carparams_tabletitle_carmodelname);
            holder.temp = (FrameLayout) convertView.findViewById(R.id.show_carmodel_container);
            holder.deleteCarModelBtn = (ImageView) convertView.findViewById(R.id.carParams_deleteCarModel_btn);
            if (!mEnableDelete) {
                holder.deleteCarModelBtn.setVisibility(View.INVISIBLE);
                holder.deleteCarModelBtn.setEnabled(false);
            } else {
                holder.deleteCarModelBtn.setVisibility(View.VISIBLE);
            }
            // Each column is 101 times the margin1 dimension wide and as tall as the header.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (101 * getResources().getDimension(R.dimen.margin1)), ViewGroup.LayoutParams.MATCH_PARENT);
            layout.addView(convertView, params);
            container.add(holder);
        } else {
            holder = container.get(position);
        }
        // The tag holds the column index read by both click listeners. doDeleteTableTitleCarModel
        // rewrites it when earlier columns are removed.
        holder.addCarModelBtn.setTag(position);
        if (!isAddButton) { //添加车型名称,删除车型按钮
            final String modelId = mCarParams.getDetailArray().get(position).getModelId();
            holder.deleteCarModelBtn.setTag(modelId);
            String modelName = mCarParams.getDetailArray().get(position).getModelName();
            // Example: title "X5" and model name "X5 2.0T" gives "2.0T". A name that is only the
            // series title becomes empty after trim and falls to hideModelName.
            if (needHideModelName) {
                modelName = mCarParams.getDetailArray().get(position).getModelName().replace(mCarserialTitle, "").trim();
            }
            // An empty name leaves the column blank and shows the add button in its place.
            if (!TextUtils.isEmpty(modelName)) {
                holder.carmodelName.setText(modelName);
                showModelName(position);
            } else {
                hideModelName(position);
            }
            holder.addCarModelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a series id, the picker for any model opens. With one, the picker is
                    // restricted to that series. In both cases the fragment's toString is passed
                    // under "reult_class_key".
                    mCurrentPosition = (Integer) holder.addCarModelBtn.getTag();
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(mCarserialId)) {//添加车型页
                        bundle.putString("reult_class_key", CarParamsBaseFragment.this.toString());
                        bundle.putInt("from", 3);
                        bundle.putBoolean("add", true);
                        IntentUtils.startActivity(getActivity(), CarVsAddActivity.class, bundle);
                    } else {
                        bundle.putString("carSerialId", mCarserialId);//当前车系id
                        bundle.putString("carSerialTitle", mCarserialTitle);//当前车系名称,车系页添加时用.
                        bundle.putBoolean("show_all", false);
                        bundle.putString("reult_class_key", CarParamsBaseFragment.this.toString());
                        IntentUtils.startActivity(getActivity(), CarVsAddItemActivity.class, bundle);
                    }
                }
            });

            // The delete button carries the model id rather than an index, so it stays correct
            // after other columns are removed.
            holder.deleteCarModelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    String modelId = (String) holder.deleteCarModelBtn.getTag();
                    doDeleteCarModelParams(modelId, mEnableAddMore);
                }
            });
        } else { //已添加到最后一项时,显示添加车型按钮
            // This branch never reads mCarParams, so it works for the trailing slot at length - 1,
            // which has no detail entry.
            hideModelName(position);
            holder.addCarModelBtn.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCurrentPosition = (Integer) holder.addCarModelBtn.getTag();
                    Bundle bundle = new Bundle();
                    if (TextUtils.isEmpty(mCarserialId)) {//添加车型页
                        bundle.putString("reult_class_key", CarParamsBaseFragment.this.toString());
                        bundle.putInt("from", 3);
                        // Unlike the per-column add, this one sends isParamTwo, and on the series
                        // path it also sends the current ids.
                        bundle.putBoolean("isParamTwo", true);
                        bundle.putBoolean("add", true);
                        IntentUtils.startActivity(getActivity(), CarVsAddActivity.class, bundle);
                    } else {
                        bundle.putString("carSerialId", mCarserialId);//当前车系id
                        bundle.putString("carSerialTitle", mCarserialTitle);//当前车系名称,车系页添加时用.
                        bundle.putSerializable("ids", ids);
                        bundle.putBoolean("show_all", false);
                        bundle.putString("reult_class_key", CarParamsBaseFragment.this.toString());
                        IntentUtils.startActivity(getActivity(), CarVsAddItemActivity.class, bundle);
                    }
                }
            });
        }
    }

    /**
     * 添加车型选项
     */
    protected void initTableTitle() {
        tableTitleLayout.setVisibility(View.VISIBLE);
        // The header is rebuilt from scratch on each call. The old layout and holders are dropped
        // and replaced below.
        tableTitleScrollView.removeAllViews();
        // Header scroll offsets are pushed to the adapter so the visible rows scroll together with
        // the model names.
        tableTitleScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                adapter.notifyOnscrollChanged(l, t, oldl, oldt);
            }
        });
        layout = new LinearLayout(mActivity);
        container = new ArrayList<ViewHolder>(length);
        // Builds model columns 0 to length - 2 and leaves index length - 1 for the add slot.
        // Example: length 4 builds columns 0, 1 and 2, and with limit 11 the add slot goes at 3.
        if (length > 0)
            for (int i = 0; i < length - 1; i++) {
                makeView(i, false);
            }
        // Example: length 4 and limit 3 gives three model columns, which is not below 3, so no add
        // slot is made and isLastAddHide becomes true.
        if (mLastPositionaddMore && container.size() < limit) {
            makeView(length - 1, true);
            isLastAddHide = false;
        } else {
            isLastAddHide = true;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        tableTitleScrollView.addView(layout, params);
    }

    /**
     * 删除，更新添加车型UI
     */
    protected void doDeleteTableTitleCarModel(int position, String carId) {
        // The removal event is posted on the bus before any view work, even when the position is
        // negative.
        BusProvider.getEventBusInstance().post(new AddToCompareEvent(0, carId));
        // A negative position removes nothing, and the loop below then re-tags every column.
        if (position >= 0) {
            layout.removeViewAt(position);
            container.remove(position);
        }
        // Example: deleting column 1 of four re-tags the former columns 2 and 3 as 1 and 2, so the
        // add clicks report the right index.
        for (int i = Math.max(position, 0); i < container.size(); i++) {
            ViewHolder holder = container.get(i);
            holder.addCarModelBtn.setTag(i);
        }

    }

    /**
     * 刷新数据
     */
    protected void notifyDataSetChanged() {
        // The scroll arrows are hidden on every refresh; nothing in this class shows them again.
        leftScrollButton.setVisibility(View.GONE);
        rightScrollButton.setVisibility(View.GONE);
        // A new adapter is built on each refresh from the current params and length, so toggling
        // mode or deleting a column both go through here.
        adapter = new CarParamsAdapter(mActivity, params, length, carParamsModels, url, createFrom(),
                isSerialPage, mCarserialId);
        adapter.setTableTitleScrollView(tableTitleScrollView);
        listView.setAdapter(adapter);
        ((CarParamsInterface) mActivity).setModelParamGuide(adapter.getSectionsList());
        // The same section titles go to the host activity through the cast just above and to the
        // pop-up grid, so both guides list identical sections.
        setModelParamGuide(adapter.getSectionsList());

        adapter.setOnSelectChangedListener(new CarParamsAdapter.OnSelectChangedListener() {
            @Override
            public void changed(final int section) {
                // Only real section changes are passed on. They are posted to run later and
                // dropped if the fragment has been detached by then.
                if (section != curSection) {
                    curSection = section;
                    new Handler().post(new Runnable() {

                        @Override
                        public void run() {
                            if (mActivity != null) {
                                ((CarParamsInterface) mActivity).onGroupChanged(section);
                                onGroupChanged(section);
                            }
                        }
                    });
                }
            }
        });

        // After each refresh the activity is told that the first group is current, without
        // changing curSection.
        new Handler().post(new Runnable() {

            @Override
            public void run() {
                if (mActivity != null) {
                    ((CarParamsInterface) mActivity).onGroupChanged(0);
                }
            }
        });

        // currentCounts leaves out the add slot when one is shown. Example: length 3 with an add
        // slot gives 2, which enables "different" only if ids also holds at least two.
        int carmodelCounts = Integer.valueOf(length);
        int currentCounts;
        if (isLastAddHide) {
            currentCounts = carmodelCounts;
        } else {
            currentCounts = carmodelCounts - 1;
        }
        if (currentCounts >= 2 && ids.size() >= 2) {
            paramsShowDifferentLayout.setEnabled(true);
        } else {
            paramsShowDifferentLayout.setEnabled(false);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.carparams_leftscroll_btn:
                // Each arrow click scrolls the header by a third of the screen width.
                tableTitleScrollView.smoothScrollBy(-(Env.screenWidth / 3), 0);
                break;
            case R.id.carparams_rightscroll_btn:
                tableTitleScrollView.smoothScrollBy((Env.screenWidth / 3), 0);
                break;
            case R.id.carparams_tabletitle_showall_layout:
                showAllCarParam();
                break;
            case R.id.carparams_tabletitle_showdifferent_layout:
                if (params == null || allParams == null) {
                    return;
                }
                // Acts only while showing all. differentParams is rebuilt from allParams each
                // time, then the indicator styles are swapped.
                if (params.equals(allParams)) {
                    showAllParam = false;
                    differentParams = CarParamsHelper.parseDifferentParams(allParams);
                    params = differentParams;
                    notifyDataSetChanged();
                    Drawable drawable = getResources().getDrawable(
                            R.drawable.carparams_showmode_select);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    showDifferent.setCompoundDrawables(drawable, null, null, null);
                    showDifferent.setTextColor(getResources().getColor(R.color.app_base_blue));
                    Drawable drawable2 = getResources().getDrawable(
                            R.drawable.carparams_showmode_default);
                    drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                            drawable2.getMinimumHeight());
                    showAll.setCompoundDrawables(drawable2, null, null, null);
                    showAll.setTextColor(getActivity().getResources().getColor(R.color.textcolor_title));
                }
                break;
            case R.id.classfy_bt:
                // The section guide needs at least one selected model, so an empty or null id list
                // shows a toast instead.
                if (ids == null || ids.size() <= 0) {
                    ToastUtils.show(getActivity(), "请先选择车型", 1);
                    return;
                }
                Mofang.onEvent(getActivity(), "autolib_compare", "参配导航");
                showPopWindow(classfyBt);
                break;
            case R.id.go_back:
                getActivity().finish();
                break;
        }
    }

    /**
     * 全部参数对比
     */
    public void showAllCarParam() {
        // Acts only while differentParams is on screen; otherwise this is a no-op.
        // doDeleteCarModelParams relies on that to restore the all view.
        if (params == null || differentParams == null) {
            return;
        }
        if (params.equals(differentParams)) {
            if (allParams == null) {
                return;
            }
            showAllParam = true;
            params = allParams;
            notifyDataSetChanged();
            Drawable drawable = getResources().getDrawable(R.drawable.carparams_showmode_select);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            showAll.setCompoundDrawables(drawable, null, null, null);
            showAll.setTextColor(getResources().getColor(R.color.app_base_blue));
            Drawable drawable2 = getResources().getDrawable(
                    R.drawable.carparams_showmode_default);
            drawable2.setBounds(0, 0, drawable2.getMinimumWidth(),
                    drawable2.getMinimumHeight());
            showDifferent.setCompoundDrawables(drawable2, null, null, null);
            showDifferent.setTextColor(getActivity().getResources().getColor(R.color.textcolor_title));
        }
    }

    private void showPopWindow(View parent) {
        View popView = getActivity().getLayoutInflater().inflate(R.layout.app_classfy_gridview, null);
        // A new pop-up is built on each open. Outside-touchable, focusable and a background let
        // taps outside dismiss it.
        classfyPopWindow = new PopupWindow(popView);
        classfyPopWindow.setOutsideTouchable(true);
        classfyPopWindow.setFocusable(true);
        classfyPopWindow.setBackgroundDrawable(getActivity().getResources().getDrawable(R.drawable.classfy_bg));
        mGridView = (GridView) popView.findViewById(R.id.gridview);
        // Landscape uses a 4-column grid of 540 by 240 dp; portrait uses 2 columns of 270 by 450
        // dp.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mGridView.setNumColumns(4);
            classfyPopWindow.setWidth(DisplayUtils.convertDIP2PX(getActivity(), 540));
            classfyPopWindow.setHeight(DisplayUtils.convertDIP2PX(getActivity(), 240));
        } else {
            mGridView.setNumColumns(2);
            classfyPopWindow.setWidth(DisplayUtils.convertDIP2PX(getActivity(), 270));
            classfyPopWindow.setHeight(DisplayUtils.convertDIP2PX(getActivity(), 450));
        }

        mGridView.setAdapter(mModelParamAdapter);
        mModelParamAdapter.notifyDataSetChanged();
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Places the pop-up up and to the left of the button, with its bottom-right corner 27 dp
        // inside the button's top-left. Example: button at x 1000 px, width 810 px and 27 dp equal
        // to 81 px gives x 271.
        classfyPopWindow.showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - classfyPopWindow.getWidth() + DisplayUtils.convertDIP2PX(getActivity(), 27),
                location[1] - classfyPopWindow.getHeight() + DisplayUtils.convertDIP2PX(getActivity(), 27));
        mGridView.setOnItemClickListener(paramLayerItemListener);
    }

    /**
     * Tapping a guide entry scrolls the list to that section and closes the pop-up.
     */
    AdapterView.OnItemClickListener paramLayerItemListener = new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mModelParamAdapter != null) {
                onParamsChangedEvent(position);
            }
            if (classfyPopWindow != null) {
                classfyPopWindow.dismiss();
            }
        }
    };

    private void onParamsChangedEvent(int position) {
        // getPositionForSection turns the guide index into the list row where that section starts.
        listView.setSelection(adapter.getPositionForSection(position));
    }

    /**
     * Skipped before findView creates the grid adapter.
     */
    private void setModelParamGuide(List<String> sectionsList) {
        if (mModelParamAdapter == null) {
            return;
        }
        paramsGuideStrings = sectionsList;
        mModelParamAdapter.resetData(paramsGuideStrings);
        mModelParamAdapter.notifyDataSetChanged();
    }

    /**
     * Highlights the section the list is showing in the pop-up grid.
     */
    private void onGroupChanged(int position) {
        mCurrentPosition = position;
        mModelParamAdapter.setCurPosition(mCurrentPosition);
        mModelParamAdapter.notifyDataSetChanged();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An open pop-up is closed because its size and column count were chosen for the old
        // orientation.
        if (classfyPopWindow != null) {
            classfyPopWindow.dismiss();
        }
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            goBack.setVisibility(View.VISIBLE);
        } else {
            goBack.setVisibility(View.GONE);
        }
    }
}
