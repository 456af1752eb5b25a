/*
 * Shows a horizontal row of recommended user cards under a title that opens the full expert list.
 * initView builds the RecyclerView with a CommunityExpertAdapter and 6dp spacing and installs both
 * click handlers. bindData swaps in the list. setCallbacks stores the follow-button callback and
 * forwards it to the adapter, which is expected to hand it to each card.
 */
package cn.com.fentara.android.community.square.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.databinding.ViewCommunityExpertListBinding;
import cn.com.dalbelia.android.browser.ui.recyclerview.LinearSpacingItemDecoration;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.square.ExpertListActivity;
import cn.com.fentara.android.community.square.adapter.CommunityExpertAdapter;
import cn.com.fentara.android.community.square.bean.CommunityExpertBean;
import cn.com.fentara.android.community.square.bean.CommunityExpertListBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

public class CommunityExpertListView extends ConstraintLayout {

    private ViewCommunityExpertListBinding mBinding;
    private CommunityExpertAdapter mAdapter;

    /**
     * Holds the same follow callback that setCallbacks forwards to the adapter.
     */
    CommunityExpertView.Callbacks mCallbacks;

    public CommunityExpertListView(@NonNull Context context) {
        this(context, null);
    }

    public CommunityExpertListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommunityExpertListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommunityExpertListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context){
        mBinding = ViewCommunityExpertListBinding.inflate(LayoutInflater.from(context), this);
        mBinding.expertRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mAdapter = new CommunityExpertAdapter();
        mBinding.expertRv.setAdapter(mAdapter);
        mBinding.expertRv.addItemDecoration(new LinearSpacingItemDecoration.Builder(context, 6.0f).build());

        // The "see more" tap reports an empty content type, id "0" and position 0, because it
        // refers to no particular card.
        mBinding.expertTitleTv.setOnClickListener( v -> {
            ExpertListActivity.start(context, "广场页-推荐达人");
            CommunitySensorHelper.squareElementClick("", String.valueOf(0), 0, "推荐达人-查看更多");
        });

        // A tap on a card opens that user's page, reports the element with a 1-based position and
        // records the position click, in that order.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Reads from mAdapter directly; the adapter argument of the lambda is the same
            // adapter.
            CommunityExpertBean expertBean = mAdapter.getData().get(position);
            if (expertBean != null) {
                CommunityContentUtils.toPersonPage(getContext(), expertBean.id, expertBean.nickname, "广场页-推荐达人");
                CommunitySensorHelper.squareElementClick("用户", expertBean.id, position + 1, "推荐达人-达人卡片");
                CommonRepository.configPositionClick(expertBean.positionId, null);
            }
        });
    }

    public void bindData(CommunityExpertListBean data) {
        // A null bean leaves the current list in place instead of clearing it.
        if (data != null) {
            mAdapter.setNewData(data.data);
        }
    }

    public void setCallbacks(CommunityExpertView.Callbacks cb) {
        mCallbacks = cb;
        // mAdapter is always created in the constructor, so in practice this check always passes
        // and the callback reaches the adapter.
        if (mAdapter != null) {
            mAdapter.setCallbacks(cb);
        }
    }
}
