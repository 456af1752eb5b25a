/*
 * A car-model poll card with a title, a participant count and up to four options. Each option has
 * a pre-vote button and a post-vote VoteSubmittedItemView. init inflates the layout and fills two
 * parallel lists of four views. bindData walks both lists by index and shows the buttons or the
 * result rows depending on data.isSubmit. The whole view is hidden when the data is null or has
 * fewer than two options. Button taps send the project id, the poll id and the option to the
 * callback set through setCallback.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.LayoutViewVoteBinding;
import cn.com.fentara.android.bean.VoteResponseBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.helper.DrawableUtil;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 车型投票 View
 * bind 时若数据缺失，设为 GONE
 */
public class VoteView extends LinearLayoutCompat {

    /**
     * Slot i falls back to color i. There are four colors, matching the four views in each list,
     * so mDefaultColor[i] stays in range for every loop index.
     */
    private final String[] mDefaultColor = new String[] {
            "#FF007EF1", "#FFFF9900", "#FF10BA75", "#FFFF6400"
    };

    private LayoutViewVoteBinding mBinding;
    private final List<TextView> mVoteBtnList = new ArrayList<>();
    private final List<VoteSubmittedItemView> mVoteSubmittedItemList = new ArrayList<>();

    public VoteView(@NonNull Context context) {
        this(context, null);
    }

    public VoteView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoteView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Nullable
    private VoteResponseBean.Data mVoteData;
    @Nullable
    private VoteViewCallback mCallback;

    private void init(Context context) {
        View mainView = LayoutInflater.from(context).inflate(R.layout.layout_view_vote, this, true);
        setOrientation(VERTICAL);
        mBinding = LayoutViewVoteBinding.bind(mainView);

        // The order of these adds fixes each slot's position. Both lists get four entries, so
        // index i always reaches a button and a result row that belong together.
        mVoteBtnList.add(mBinding.voteLeftBtn);
        mVoteBtnList.add(mBinding.voteMiddle1Btn);
        mVoteBtnList.add(mBinding.voteMiddle2Btn);
        mVoteBtnList.add(mBinding.voteRightBtn);

        mVoteSubmittedItemList.add(mBinding.submittedItemView1);
        mVoteSubmittedItemList.add(mBinding.submittedItemView2);
        mVoteSubmittedItemList.add(mBinding.submittedItemView3);
        mVoteSubmittedItemList.add(mBinding.submittedItemView4);
    }

    /**
     * 获取 Vote 数据
     * @return VoteResponseBean.Data，调用方需做非空检查
     */
    @Nullable
    public VoteResponseBean.Data getVoteData() {
        return mVoteData;
    }

    public void bindDataFromSubmit(@Nullable VoteResponseBean.Data data) {
        // The data is stored before any checks run, so getVoteData can return it even when
        // bindData then hides the view. In contrast, bindData on its own stores only data that
        // passes its checks.
        mVoteData = data;
        bindData(data);
    }

    public void bindData(@Nullable VoteResponseBean.Data data) {

        // 数据检查
        if (null == data) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);

        // 标题
        mBinding.voteTitleTv.setText(data.name);

        // The title and the count are set before the options check, so they change even when the
        // view is then hidden. For example, totalCount 128 gives "128人参与｜投票后查看结果".
        mBinding.voteInfoTv.setText(String.format(Locale.US,
                "%d人参与｜投票后查看结果", data.totalCount));

        // When this check fails, mVoteData keeps whatever was stored before.
        if (data.options == null || data.options.size() < 2) {
            setVisibility(GONE);
            return;
        }

        mVoteData = data;

        // 选项
        int voteCount = data.options.size();
        int btnCount = mVoteBtnList.size();
        // The loop runs over all four slots, not over the options. With three options, slots 0 to
        // 2 are bound and slot 3 is hidden. Options past the fourth are never shown.
        for (int i = 0; i < btnCount; i++) {
            TextView btn = mVoteBtnList.get(i);
            VoteSubmittedItemView submittedItem = mVoteSubmittedItemList.get(i);
            if (i < voteCount) {
                VoteResponseBean.Option option = data.options.get(i);
                btn.setVisibility(data.isSubmit ? GONE : VISIBLE);
                // Both the button and the result row are bound on every pass, and only their
                // visibility depends on isSubmit. That lets the two states switch without
                // rebinding the text or the colors.
                setBtnData(btn, option, mDefaultColor[i]);

                submittedItem.setVisibility(data.isSubmit ? VISIBLE : GONE);
                submittedItem.bindData(option, mDefaultColor[i]);
                // A listener is attached only before voting. After a submit the button is GONE,
                // but any listener from an earlier binding stays on it.
                if (!data.isSubmit) {
                    btn.setOnClickListener(v -> {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        // mCallback is read when the click happens, so a callback set after
                        // bindData still receives clicks.
                        if (null != mCallback)
                            mCallback.onVoteOptionClick(data.project.id, data.id, option);
                    });
                }
            } else {
                btn.setVisibility(GONE);
                submittedItem.setVisibility(GONE);
            }
        }
    }

    private void setBtnData(TextView btn, VoteResponseBean.Option option,
                           String defaultColor) {
        // A null option leaves the button's previous background and text.
        if (null == option) {
            return;
        }

        // 设背景色
        String color = defaultColor;
        // The option's own color takes priority, and an empty or null value falls back to the slot
        // default. The same fallback rule is used in the result row, so the button and the row for
        // an option share one color.
        if (!TextUtils.isEmpty(option.optionColor)) {
            color = option.optionColor;
        }
        btn.setBackground(DrawableUtil.getGradientDrawable(Color.parseColor(color),
                Res.dp2px(4.0f)));
        // 选项文本
        btn.setText(option.optionText);
    }

    public void setCallback(@Nullable final VoteViewCallback callback) {
        mCallback = callback;
    }

    public interface VoteViewCallback {
        void onVoteOptionClick(long projectId, long themeId, @Nullable final VoteResponseBean.Option chosen);
    }

}
