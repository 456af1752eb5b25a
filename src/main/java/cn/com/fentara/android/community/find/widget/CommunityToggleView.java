/*
 * A compound header view that sits above a post list and lets the user switch between all and
 * superior posts, open a sort-order filter and, if enabled, toggle a browse mode. Clicks update
 * local flags and are forwarded to the host through CommunityToggleViewCallbacks. The browse-mode
 * button's visibility comes from an XML attribute read once during construction. bindData pushes
 * the selection and sort order in from outside, and must run once before the all and superior
 * buttons respond, because their click listeners are attached there.
 */
package cn.com.fentara.android.community.find.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewCommunityToggleBinding;
import cn.com.fentara.android.browser.utils.Res;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 帖子列表上面的选择去view
 */
public class CommunityToggleView extends ConstraintLayout implements View.OnClickListener {

    private ViewCommunityToggleBinding mBinding;

    /**
     * Only ever set from the XML attribute in initAttrs; nothing changes it after construction.
     */
    private boolean mShowBrowseLayout = false;           // 是否显示浏览模式
    /**
     * Starts false and is flipped by each tap on browseModeTv.
     */
    private boolean mBrowseMode = false;          // 是否是浏览模式
    private CommunityToggleViewCallbacks mCallbacks;
    /**
     * onClick changes this flag and notifies the callback but does not restyle the buttons; only
     * bindData repaints them.
     */
    private boolean mIsSuperior = false;                 // 是否是精华还是全部，默认是false，选择的是全部
    /**
     * Kept from the last bindData so bindFilterArrow can redraw the same text and icon; it
     * defaults to 0, shown as 最新发布.
     */
    private int mOrderType = 0;                     // 选择将按照什么顺序来

    public CommunityToggleView(Context context) {
        this(context, null);
    }

    public CommunityToggleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityToggleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    public CommunityToggleView(Context context, AttributeSet attrs, int defStyleAttr,
                               int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // Attributes must be read first, because setBrowseModeLayout below depends on
        // mShowBrowseLayout.
        initAttrs(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflating with this as parent adds the layout's children directly into this view.
        mBinding = ViewCommunityToggleBinding.inflate(inflater, this);

        mBinding.filterTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            if (mCallbacks != null) {
                // The filter view itself is passed on, so the host receives the view that was
                // tapped.
                mCallbacks.onFilterClick(mBinding.filterTv);
            }
        });
        setBrowseModeLayout();
        setBrowseModeUi();
    }

    private void setBrowseModeUi() {
        if (mBrowseMode) {    // 处于浏览模式中
            mBinding.browseModeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_browse_mode_orange, 0, 0, 0);
            mBinding.browseModeTv.setTextColor(0xFFFF6400);
        } else {
            mBinding.browseModeTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_browse_mode, 0, 0, 0);
            mBinding.browseModeTv.setTextColor(0xFF2D313E);
        }
    }

    /***
     * 设置是否显示浏览模式 UI
     */
    private void setBrowseModeLayout() {
        // The cast assumes filterTv's parent layout gives it margin params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mBinding.filterTv.getLayoutParams();
        if (layoutParams != null) {
            // The 12dp end margin separates filterTv from the browse button and is dropped when
            // that button is GONE. Without this, a gap would be left.
            layoutParams.setMarginEnd(mShowBrowseLayout ? Res.dp2px(12.0f) : 0);
            mBinding.filterTv.setLayoutParams(layoutParams);
        }
        mBinding.browseModeTv.setVisibility(mShowBrowseLayout ? VISIBLE : GONE);
        // The listener is attached even when the button is hidden, so it has no effect until the
        // view is shown.
        mBinding.browseModeTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // The order is flip, repaint, then notify, so the callback always receives the new
            // mode.
            mBrowseMode = !mBrowseMode;
            setBrowseModeUi();
            if (mCallbacks != null) {
                mCallbacks.onBrowseModeChange(mBrowseMode);
            }
        });
    }

    /***
     * 设置filterTv的 上下箭头的 UI显示
     */
    public void bindFilterArrow(boolean filterArrowUp) {
        mBinding.filterTv.setText(getOrderTypeText(mOrderType));
        // The arrow is inverted on purpose: filterArrowUp true draws the down arrow, false draws
        // the up arrow.
        mBinding.filterTv.setCompoundDrawablesWithIntrinsicBounds(
                getOrderTypeResId(mOrderType), 0, filterArrowUp ?
                        R.drawable.img_community_toggle_down_arrow :                 // 如果是up，则应该显示down图标
                        R.drawable.img_community_toggle_up_arrow,                   // 如果是down，则显示up图标
                0);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) {
            return;
        }
        // Index 0 below is the first attribute of the CommunityToggleView styleable.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CommunityToggleView);
        try {
            // If the attribute is missing, the default is false, which hides the browse button.
            mShowBrowseLayout = typedArray.getBoolean(0, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (typedArray != null) {
            typedArray.recycle();
        }

    }

    public interface CommunityToggleViewCallbacks {
        /***
         * 精华按钮的点击回调
         * @param superiorSelected 是否是精华按钮
         */
        void onSuperiorSelectOrNot(boolean superiorSelected);

        /***
         * 顺序筛选的回调
         */
        void onFilterClick(View view);

        /***
         * 浏览模式和非浏览模式的切换点击回调
         */
        void onBrowseModeChange(boolean browseMode);
    }

    public void setCallbacks(CommunityToggleViewCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /***
     * 将外部的数据绑定到控件上
     *
     * @param superior    是否是选择的精华（true：精华，false：全部）
     * @param orderType   是进行什么样的排序（0：最新发布；1：最多评论；2：最新评论）
     */
    public void bindData(boolean superior, int orderType) {
        // Both values are stored so that onClick and bindFilterArrow work from the latest bound
        // state.
        this.mIsSuperior = superior;
        this.mOrderType = orderType;
        if (mIsSuperior) {          // 是否是精华还是全部
            mBinding.allTv.setBackgroundResource(R.drawable.shape_solid_f7f8fb_corner_14dp);
            mBinding.allTv.setTextColor(0xFF2D313E);
            mBinding.chosenTv.setBackgroundResource(R.drawable.shape_solid_ff6400_corner_14dp);
            mBinding.chosenTv.setTextColor(0xFFFFFFFF);
        } else {
            mBinding.allTv.setBackgroundResource(R.drawable.shape_solid_ff6400_corner_14dp);
            mBinding.allTv.setTextColor(0xFFFFFFFF);
            mBinding.chosenTv.setBackgroundResource(R.drawable.shape_solid_f7f8fb_corner_14dp);
            mBinding.chosenTv.setTextColor(0xFF2D313E);
        }
        // 选择的筛选
        mBinding.filterTv.setText(getOrderTypeText(orderType));
        // 设置筛选右边的图片
        mBinding.filterTv.setCompoundDrawablesWithIntrinsicBounds(
                getOrderTypeResId(orderType), 0, R.drawable.img_community_toggle_down_arrow, 0);
        // 设置全部和精华的点击事件
        mBinding.allTv.setOnClickListener(this);
        // Re-binding only replaces the same listener, so repeated calls do not stack handlers.
        mBinding.chosenTv.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v == mBinding.allTv) {              // 点击全部
            // Tapping the side that is already selected returns early, so the callback fires only
            // on a real change.
            if (!mIsSuperior) {                 // 是精华还是全部
                return;
            }
            mIsSuperior = false;
            if (mCallbacks != null) {
                mCallbacks.onSuperiorSelectOrNot(false);
            }
        } else if (v == mBinding.chosenTv) {    // 点击精华
            if (mIsSuperior) {
                return;
            }
            mIsSuperior = true;
            if (mCallbacks != null) {
                mCallbacks.onSuperiorSelectOrNot(true);
            }
        }
    }

    /***
     * 根据排序方式获取对应的图片资源
     */
    public int getOrderTypeResId(int orderType) {
        // Any value other than 0, 1 or 2 returns 0, which leaves filterTv without a start icon.
        if (orderType == 0) {
            return R.drawable.img_newly_publish;
        }
        if (orderType == 1) {
            return R.drawable.img_most_answer;
        }
        if (orderType == 2) {
            return R.drawable.img_newly_answer;
        }
        return 0;
    }

    /***
     * 根据排序方式获取对应的字符串展示
     */
    public String getOrderTypeText(int orderType) {
        // Unknown codes return an empty string; for example, orderType 3 shows blank filter text.
        if (orderType == 0) {
            return "最新发布";
        }
        if (orderType == 1) {
            return "最多评论";
        }
        if (orderType == 2) {
            return "最新评论";
        }
        return "";
    }
}
