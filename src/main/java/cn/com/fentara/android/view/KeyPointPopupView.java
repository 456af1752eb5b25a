/*
 * A bottom popup listing KeyPointBean names, with the item at the given index coloured as
 * selected. The list, selected index and callback are fixed at construction and used in onCreate
 * to build the RecyclerView. Tapping a row's key_point_cl view reports the position and bean to
 * the callback and closes the popup.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bean.KeyPointBean;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.List;

/**
 * @desc 选择重点弹窗
 */
public class KeyPointPopupView extends BottomPopupView {
    private RecyclerView mKeyPointRv;
    /**
     * Compared against each row's layout position; it is not updated while the popup is open.
     */
    private int mSelectIndex; //选中的下标
    private List<KeyPointBean> mList;
    private KeyPointAdapter mAdapter;
    private OnItemClickCallback mCallback;

    /**
     * The list is stored as given and handed to the adapter in onCreate.
     */
    public KeyPointPopupView(@NonNull Context context, List<KeyPointBean> list, int selectIndex,
                             OnItemClickCallback callback) {
        super(context);
        mList = list;
        mSelectIndex = selectIndex;
        mCallback = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_popup_view_key_point;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mKeyPointRv = findViewById(R.id.key_point_rv);

        mKeyPointRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mKeyPointRv.setAdapter(mAdapter = new KeyPointAdapter(R.layout.layout_adapter_key_point, mSelectIndex));
        mKeyPointRv.addItemDecoration(new RecyclerView.ItemDecoration() {
            // Converted once: 20dp left and right, 6dp top and bottom around every row.
            final int h = Res.dp2px(20f);
            final int v = Res.dp2px(6f);
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.set(h, v, h, v);
            }
        });
        mAdapter.setNewData(mList);
        // Child clicks fire only for the key_point_cl view registered in convert. With a null
        // callback the tap does nothing and the popup stays open.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (mCallback != null){
                // The position indexes mList directly, which matches because this adapter has no
                // header rows.
                mCallback.onItemClick(position, mList.get(position));
                dismiss();
            }
        });
    }

    public interface OnItemClickCallback{
        void onItemClick(int position, KeyPointBean bean);
    }

    /**
     * Colours a row orange when its layout position equals mSelectIndex and dark grey otherwise,
     * then shows the bean's name.
     */
    public static class KeyPointAdapter extends BaseQuickAdapter<KeyPointBean, BaseViewHolder> {
        // 当前选中的下标
        int mSelectIndex;
        public KeyPointAdapter(int layoutResId, int selectIndex) {
            super(layoutResId);
            this.mSelectIndex = selectIndex;
        }

        @Override
        protected void convert(BaseViewHolder helper, KeyPointBean item) {
            // getLayoutPosition gives the row's current position, so only the row at the initial
            // index is highlighted.
            if (mSelectIndex == helper.getLayoutPosition()) {
                helper.setTextColor(R.id.key_point_tv, Color.parseColor("#FF6300"));
            } else {
                helper.setTextColor(R.id.key_point_tv, Color.parseColor("#2D313E"));

            }
            helper.setText(R.id.key_point_tv, item.name);
            // Registers key_point_cl as the child-click target that feeds the
            // setOnItemChildClickListener in onCreate.
            helper.addOnClickListener(R.id.key_point_cl);
        }
    }
}
