/*
 * A vertical header for a community list that shows a recommended-club strip, a followed-club
 * strip, a single top club item, a search bar and an on/off text toggle, all inflated from one
 * bound layout. `bindData` fills every section at once. `computeRecommendLayout` estimates the
 * text width of the recommended names and picks a one-row list or a two-row horizontal grid.
 * Clicks, follow taps, searches and toggle changes are all forwarded to the one `Callbacks` set
 * through `setCallbacks`, and nothing is forwarded while it is null.
 */
package cn.com.fentara.android.community.widget;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.ViewAllCommunityListHeaderBinding;
import cn.com.fentara.android.browser.utils.DisplayUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.activity.AllCommunityRecommendAdapter;
import cn.com.fentara.android.community.bean.AllCommunityClubBean;
import cn.com.fentara.android.community.bean.ClubApiModel;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

public class AllCommunityListHeaderView extends LinearLayout {
    private ViewAllCommunityListHeaderBinding mBinding;
    private Callbacks mCallbacks;
    /**
     * Toggle state: set by `bindData` and flipped on each tap of `newPowerTv`, which then reports
     * the new value.
     */
    private boolean mIsNewPower = false;
    /**
     * Stored by `bindData` and handed to the top club view through its `getSelectId` callback.
     */
    private long mSelectId;
    /**
     * Created once in `init` and reused whenever the wide layout is chosen; the linear manager
     * below is created lazily on first need.
     */
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Measures club names at 12sp so the recommended layout can be chosen before any item is laid
     * out.
     */
    private final TextPaint mTextPaint = new TextPaint();
    /**
     * Lower and upper bounds that each measured name width is clamped to.
     */
    private final int dp44 = Res.dp2px(44), dp120 = Res.dp2px(120);


    private AllCommunityRecommendAdapter mRecommendAdapter;
    private AllCommunityRecommendAdapter mMyAdapter;

    public AllCommunityListHeaderView(Context context) {
        this(context, null);
    }

    public AllCommunityListHeaderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllCommunityListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public AllCommunityListHeaderView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mTextPaint.setTextSize(DisplayUtils.spTopx(12));

        setOrientation(VERTICAL);
        // Passing this view as parent attaches the layout's children directly, so the vertical
        // orientation set above stacks them.
        mBinding = ViewAllCommunityListHeaderBinding.inflate(LayoutInflater.from(context), this);
        // Two rows scrolling sideways; this is the recommended strip's layout until
        // `computeRecommendLayout` runs.
        mGridLayoutManager = new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false);
        mBinding.recommendRv.setLayoutManager(mGridLayoutManager);
        mRecommendAdapter = new AllCommunityRecommendAdapter();
        mBinding.recommendRv.setAdapter(mRecommendAdapter);
        mBinding.recommendRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(20);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
                // 最后一列加大右边距
                int childAdapterPosition = parent.getChildAdapterPosition(view);
                int itemCount = state.getItemCount();
                // With two spans and horizontal scrolling, items fill each column top to bottom,
                // so when the count is even the last two positions share the last column. For 6
                // items, positions 4 and 5 get 30dp (20 × 1.5); for 5 items only position 4 does.
                // Under the linear manager the span check fails, so only the last item widens.
                if (childAdapterPosition == itemCount - 1) {
                    outRect.right = (int) (right * 1.5);
                } else if (childAdapterPosition == itemCount - 2) {
                    if (parent.getLayoutManager() instanceof GridLayoutManager && itemCount % ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() == 0) {
                        outRect.right = (int) (right * 1.5);
                    }
                }
            }
        });
        mBinding.myRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mMyAdapter = new AllCommunityRecommendAdapter();
        mBinding.myRv.setAdapter(mMyAdapter);
        mBinding.myRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            final int right = Res.dp2px(20);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every followed-club item gets the same 20dp gap, with no wider end margin.
                outRect.right = right;
            }
        });

        mRecommendAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Adapter data is cast to `ClubApiModel`; the label passed on tells the receiver which
            // section was tapped.
            ClubApiModel model = (ClubApiModel) adapter.getData().get(position);
            if (mCallbacks != null) {
                mCallbacks.onItemClick(view, model, "社区列表页-推荐社区");
            }
            CommunitySensorHelper.communityListElementClick(String.valueOf(model.getId()),"推荐社区-社区");
        });
        mMyAdapter.setOnItemClickListener((adapter, view, position) -> {
            ClubApiModel model = (ClubApiModel) adapter.getData().get(position);
            if (mCallbacks != null) {
                mCallbacks.onItemClick(view, model, "社区列表页-我关注的社区");
            }
        });
        mBinding.topClubView.setCallbacks(new AllCommunityItemView.Callbacks() {

            @Override
            public void onItemClick(View view, ClubApiModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onItemClick(view, model, "社区列表页-社区列表");
                }
                CommunitySensorHelper.communityListElementClick(String.valueOf(model.getId()),"社区列表-社区");
            }

            @Override
            public void onFollowBtnClick(AllCommunityItemView view, ClubApiModel model) {
                if (mCallbacks != null) {
                    mCallbacks.onFollowBtnClick(view, model);
                }
            }

            @Override
            public long getSelectId() {
                return mSelectId;
            }
        });
        mBinding.searchBarView.setSearchOnEditorActionListener((v, actionId, event) -> {
            if (mCallbacks != null) {
                mCallbacks.onSearchClick(v.getText().toString());
            }
            // Returning true consumes every editor action, whatever its action id.
            return true;
        });
        // Clearing the search leaves search mode and reports an empty key so the receiver can
        // reset its results.
        mBinding.searchBarView.setOnDeleteListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            mBinding.searchBarView.exitSearch();
            if (mCallbacks != null) {
                mCallbacks.onSearchClick("");
            }
        });
        mBinding.searchBarView.setSearchOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                CommunitySensorHelper.communityListElementClick("","导航栏-搜索框");
            }
        });
    }

    public AllCommunityItemView getTopClubView() {
        return mBinding.topClubView;
    }

    // 总宽度不足1.5屏时单行展示，否则两行网格展示
    private void computeRecommendLayout(List<ClubApiModel> list) {
        // Threshold for a single row is 1.5 times this usable width; with `maxWidth` 930 px, a
        // total below 1395 px keeps one row.
        int maxWidth = Res.getScreenWidth() - Res.dp2px(50);
        float allWidth = 0f;
        // A null list adds nothing, so it takes the one-row branch and the adapter gets null data.
        if (list != null) {
            for (ClubApiModel model : list) {
                allWidth += getItemWidth(model);
            }
        }
        if (allWidth < maxWidth * 1.5f) {
            if (mLinearLayoutManager == null) {
                mLinearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            }
            mBinding.recommendRv.setLayoutManager(mLinearLayoutManager);
            // Each row is 85dp high, so the grid branch doubles it for its two rows.
            mBinding.recommendRv.getLayoutParams().height = Res.dp2px(85);
        } else {
            mBinding.recommendRv.setLayoutManager(mGridLayoutManager);
            mBinding.recommendRv.getLayoutParams().height = Res.dp2px(85 * 2);
        }
        mRecommendAdapter.setNewData(list);
    }

    private float getItemWidth(ClubApiModel model) {
        String name = model.getName();
        // The measured width is clamped to [`dp44`, `dp120`] and then 20dp is added, the same
        // amount as the decoration's right offset. A name narrower than `dp44` counts as `dp44 +
        // 20dp`, and a long name as `dp120 + 20dp`.
        float nameWidth = mTextPaint.measureText(name);
        if (nameWidth < dp44) {
            nameWidth = dp44;
        } else if (nameWidth > dp120) {
            nameWidth = dp120;
        }
        return nameWidth + Res.dp2px(20);
    }

    public void refreshMyClubs(ClubApiModel model) {
        // A null follow flag counts as 0, i.e. not followed.
        int follow = model.getFollow() == null ? 0 : model.getFollow();
        List<ClubApiModel> data = mMyAdapter.getData();
        int position = -1;
        for (int i = 0; i < data.size(); i++) {
            ClubApiModel data_model = data.get(i);
            // IDs are compared with `equals`, so boxed values match by value, and entries with a
            // null ID never match.
            if (data_model.getId() != null && data_model.getId().equals(model.getId())) {
                data_model.setFollow(follow);
                position = i;
                break;
            }
        }
        // An existing entry is removed unless it is still followed; an unknown club is appended
        // only when followed, and otherwise the list is left unchanged.
        if (position >= 0) {
            if (follow != 1) {
                data.remove(position);
            }
        } else if (follow == 1) {
            data.add(model);
        }
        // The adapter's own list is edited in place and then rebound, so an emptied list hides the
        // whole section.
        bindMyClubsData(data);
    }

    private void bindMyClubsData(List<ClubApiModel> list) {
        // On null or empty input, the title and list are hidden but the adapter keeps its previous
        // data.
        if (list != null && list.size() > 0) {
            mBinding.myClubsTv.setVisibility(VISIBLE);
            mBinding.myRv.setVisibility(VISIBLE);
            mMyAdapter.setNewData(list);
        } else {
            mBinding.myRv.setVisibility(GONE);
            mBinding.myClubsTv.setVisibility(GONE);
        }
    }

    public void bindData(List<ClubApiModel> topList, List<ClubApiModel> myList, ClubApiModel topClubBean, boolean isNewPower, boolean isVip, long selectId) {
        computeRecommendLayout(topList);
        // The ID is stored before the top club is bound, so `getSelectId` already returns the new
        // value during that bind.
        mSelectId = selectId;
        mIsNewPower = isNewPower;
        setIsNewPowerUi();
        bindMyClubsData(myList);
        bindTopClubData(topClubBean, isVip);
    }

    public void bindTopClubData(ClubApiModel data, boolean isVip) {
        if (data != null) {
            // The model is wrapped in the item view's bean type; null input hides the view
            // instead.
            AllCommunityClubBean topClubBean = new AllCommunityClubBean();
            topClubBean.club = data;
            mBinding.topClubView.setVisibility(VISIBLE);
            mBinding.topClubView.bindData(topClubBean, isVip);
        }else {
            mBinding.topClubView.setVisibility(GONE);
        }
    }

    /**
     * Sets colour and icon from `mIsNewPower`, and installs a click listener each time it is
     * called. A tap flips the state, redraws through this same method, and then reports the new
     * state.
     */
    private void setIsNewPowerUi() {
        if (mIsNewPower) {
            mBinding.newPowerTv.setTextColor(0xFFFF6400);
            mBinding.newPowerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_is_new_power_select, 0, 0, 0);
        } else {
            mBinding.newPowerTv.setTextColor(0xFF848792);
            mBinding.newPowerTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.img_is_new_power_un_select, 0, 0, 0);
        }
        mBinding.newPowerTv.setOnClickListener(v -> {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            mIsNewPower = !mIsNewPower;
            setIsNewPowerUi();
            if (mCallbacks != null) {
                mCallbacks.onNewPowerSelectChange(mIsNewPower);
            }
        });
    }

    public void hideSoftKeyboard() {
        mBinding.searchBarView.hideSoftKeyboard();
    }

    public void setCallbacks(Callbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    /**
     * Receiver for every user action in the header; click reports carry a section label naming
     * where the club was tapped.
     */
    public interface Callbacks {
        void onItemClick(View view, ClubApiModel club, String sourcePage);

        void onFollowBtnClick(AllCommunityItemView view, ClubApiModel club);

        void onNewPowerSelectChange(boolean isNewPower);

        void onSearchClick(String searchKey);
    }
}
