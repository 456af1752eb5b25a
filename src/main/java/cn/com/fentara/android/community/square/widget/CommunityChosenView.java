/*
 * Shows a titled, horizontally scrolling row of recommended posts. initView inflates the layout
 * once, wires the RecyclerView to a CommunityChosenAdapter and installs the item click handler.
 * bindData then replaces the adapter's items. A tap opens the item's app URL, records a position
 * click and reports the element with a 1-based position.
 */
package cn.com.fentara.android.community.square.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.inforCenter.integration.IntegrationViewModel;
import cn.com.fentara.android.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.community.data.CommonRepository;
import cn.com.fentara.android.community.square.adapter.CommunityChosenAdapter;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenBean;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenItemBean;
import cn.com.fentara.android.community.util.CommunityContentUtils;
import cn.com.fentara.android.community.util.CommunitySensorHelper;

public class CommunityChosenView extends LinearLayout {

    private RecyclerView mChosenRv;
    private CommunityChosenAdapter mChosenAdapter;
    private TextView mChosenTitleTv;

    public CommunityChosenView(Context context) {
        this(context, null);
    }

    public CommunityChosenView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public CommunityChosenView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CommunityChosenView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }


    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_community_chosen, this, true);
        setOrientation(VERTICAL);
        mChosenTitleTv = findViewById(R.id.chosen_title_tv);
        mChosenRv = findViewById(R.id.chosen_rv);
        mChosenRv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        mChosenAdapter = new CommunityChosenAdapter();
        mChosenRv.setAdapter(mChosenAdapter);
        // Every item, the last one included, gets 12dp of space on its right and no other offset.
        mChosenRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted to pixels once when the decoration is created, not on every layout pass.
            final int right = Res.dp2px(12);

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.right = right;
            }
        });

        mChosenAdapter.setOnItemClickListener((adapter, v, position) -> {
            // The cast assumes the adapter holds only CommunitySquareChosenItemBean items.
            CommunitySquareChosenItemBean item = (CommunitySquareChosenItemBean) adapter.getData().get(position);
            if (item == null) {
                return;
            }
            IntegrationViewModel.INSTANCE.onCommunityListClick();
            // The cast requires this view to be inflated with an Activity context; the 0 and the
            // label are passed through to the URL dispatcher unchanged.
            AppUriJumpUtils.dispatchByUrl((Activity) v.getContext(), null, item.appUrl, 0, "广场页-推荐内容");
            CommonRepository.configPositionClick(item.positionId, null);
            // position + 1 reports a 1-based index, so the first card is reported as 1.
            CommunitySensorHelper.squareElementClick(CommunityContentUtils.getContentType(item.appUrl), item.id, position + 1, "推荐内容-内容卡片");
        });
    }

    public void bindData(CommunitySquareChosenBean data) {
        // A null bean, a null list or an empty list all clear the adapter, so a reused view never
        // keeps stale cards.
        if (data == null || data.selectedPosts == null || data.selectedPosts.size() <= 0) {
            mChosenAdapter.setNewData(null);
            return;
        }
        // The title height and line count go to the adapter before the data, so items bound by
        // setNewData already use them.
        mChosenAdapter.setTitleViewHeight(data.titleHeight, data.maxLintCount);
        mChosenAdapter.setNewData(data.selectedPosts);
    }
}
