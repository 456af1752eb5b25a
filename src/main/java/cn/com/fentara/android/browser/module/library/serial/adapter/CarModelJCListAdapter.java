/*
 * Backs a pinned-header list of car models grouped into sections. It tracks one selected row,
 * which gets a check drawable, and reports taps through OnCarModelClickListener with the model's
 * id, year and row position. The caller supplies section titles and the row index where each
 * section starts as two parallel lists. getSectionForPosition and getPositionForSection translate
 * between rows and sections, and both the row tags in getView and the pinned header rely on them.
 * The constructor can prepend an all-models row and then picks the first selection from the given
 * model id. Scrolling tells a PinnedHeaderListView to redraw its header for the first visible row.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarModelJCList;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class CarModelJCListAdapter extends BaseDataAdapter<CarModelJCList.ModelsBean> implements PinnedHeaderListView.PinnedHeaderAdapter,
        SectionIndexer, AbsListView.OnScrollListener {
    private int mLocationPosition = -1;
    private Context context;
    private List<CarModelJCList.ModelsBean> dataList;
    private List<String> mSections;
    private List<Integer> mSectionPositions;
    /**
     * Index of the row drawn as selected. It starts at 0, may be set from carModelId in the
     * constructor, and moves to the tapped row on every click.
     */
    private Integer selectedPosition = 0;
    private String carSerialName;
    private OnCarModelClickListener listener;
    private boolean isShowAllModel;
    private String carModelId;
    private final Drawable rightDrawable;

    /**
     * Sell-status values whose rows are drawn grey and made unclickable.
     */
    List<Integer> disableList;

    public CarModelJCListAdapter(Context context, List<CarModelJCList.ModelsBean> list, List<String> sections,
            List<Integer> sectionPositions, String carSerialName, OnCarModelClickListener listener,
            String carModelId, boolean isShowAllModel, List<Integer> disableList) {
        super(context, list);
        this.context = context;
        this.dataList = list;
        this.mSections = sections;
        this.mSectionPositions = sectionPositions;
        this.carSerialName = carSerialName;
        this.listener = listener;
        this.isShowAllModel = isShowAllModel;
        this.disableList=disableList;
        // Showing all models inserts a row titled 全部车型 at index 0 of the caller's list, a matching
        // "a" section title and a section start of 0. The lists passed in are therefore changed in
        // place, and sections must be non-null in this case.
        if (null != list && isShowAllModel) {
            CarModelJCList.ModelsBean data = new CarModelJCList.ModelsBean();
            data.setTitle("全部车型");
            list.add(0, data);
            sections.add(0, "a");
            if (null != mSectionPositions) {
                mSectionPositions.add(0, 0);
            }

        }
        rightDrawable=context.getResources().getDrawable(R.drawable.velrelin_submit_img);
        this.carModelId = carModelId;
        // An empty section-start list gets a single 0, so row 0 always falls in section 0.
        if (null!=mSectionPositions&&mSectionPositions.size()==0){
            mSectionPositions.add(0);
        }
        // Must run after carModelId is assigned, because the lookup reads that field.
        getSelectPosition();

    }

    // 设置默认选中
    public void setDefaultPosition(int selectSellS) {
        // Selects the first row whose sell status equals the given value. If no row matches, the
        // selection is left as it was. No redraw is triggered here.
        if (null != dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSellStatus() == selectSellS) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    public void setSelectedPosition(int position) {
        // Does not refresh the list, so the check mark moves on the next redraw.
        selectedPosition = position;
    }

    /**
     * 根据carmodelId获取选中的位置
     */
    private void getSelectPosition() {
        // There is no break, so the last row whose id matches wins. The scan stops at the first
        // null element and keeps whatever it found before it. With no match the selection stays as
        // it was, 0 by default.
        if (null != dataList && !TextUtils.isEmpty(carModelId)) {
            for (int i = 0; i < dataList.size(); i++) {
                CarModelJCList.ModelsBean carModel = dataList.get(i);
                if (null != carModel) {
                    String id = carModel.getId();
                    if (!TextUtils.isEmpty(id) && id.equals(carModelId)) {
                        selectedPosition = i;
                    }
                }else {
                    return;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Only a PinnedHeaderListView gets its header updated for the first visible row.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Worked out before binding and used below to decide whether this row starts a section and
        // shows a tag.
        final int section = getSectionForPosition(position);
        final ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.car_model_list_ll, null);
            viewHolder.tv_name = ((TextView) convertView.findViewById(R.id.name));
            viewHolder.tv_tag = ((TextView) convertView.findViewById(R.id.tag));
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        final CarModelJCList.ModelsBean carModel = mDatas.get(position);
        final String title = carModel.getTitle();
        if (!TextUtils.isEmpty(carSerialName) && !TextUtils.isEmpty(title)) {
            // Removes the series name from the title. With series name S and title "S 1.5T" the
            // row shows " 1.5T".
            viewHolder.tv_name.setText(title.replace(carSerialName, ""));
        } else if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_name.setText(title);
        }
        // The listener is told whether this row was already selected before the selection moves to
        // it. All rows are then redrawn so the check mark follows.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onModelClick(selectedPosition == position, title, carModel.getId(), carModel.getYear(),
                            position);
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // This styling must run after setOnClickListener, which makes the view clickable again.
        // Only the later setClickable(false) inside setDrawableRight disables rows whose sell
        // status is in disableList. The disabled check wins over the selected check.
        if(null!= disableList &&  disableList.contains(carModel.getSellStatus())){
            setDrawableRight(viewHolder.tv_name,null,false);
        }else if (selectedPosition != null && selectedPosition == position) {
            setDrawableRight(viewHolder.tv_name, rightDrawable, true);
        } else
            setDrawableRight(viewHolder.tv_name, null, true);
        // 如果不是第二断的第一项
        if (isShowAllModel) {
            // With the all-models row present, row 0 gets no tag even though it starts section 0.
            if (getPositionForSection(section) == position && position != 0) {
                viewHolder.tv_tag.setVisibility(View.VISIBLE);
                viewHolder.tv_tag.setText(mSections.get(section));
            } else {
                viewHolder.tv_tag.setVisibility(View.GONE);

            }

        } else {
            // 如果是每段第一项
            if (getPositionForSection(section) == position) {
                // A row at the start of its section shows that section's title as its tag.
                viewHolder.tv_tag.setVisibility(View.VISIBLE);
                viewHolder.tv_tag.setText(mSections.get(section));
            } else {
                viewHolder.tv_tag.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return mSections.toArray();
    }

    @Override
    public int getPositionForSection(int section) {
        // Sections outside the start list map to -1, which getPinnedHeaderState reads as "no next
        // section".
        if (section < 0 || section >= mSectionPositions.size()) {
            return -1;
        }
        // 返回分类头的位置
        return mSectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Rows outside the adapter's count give -1.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        if (position == 0)
            return 0;
        // 返回具体某条信息的分类头的位置
        int index = Arrays.binarySearch(mSectionPositions.toArray(), position);
        // The boxed start positions must be in ascending order for binarySearch. An exact hit
        // returns its index; a miss returns -(insertion point) - 1, and -index - 2 turns that into
        // the section before the insertion point. With starts [0, 3, 7], row 3 yields 1, and row 5
        // gets -3, so -(-3) - 2 = 1.
        return index > 0 ? index : (-index - 2);
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || (mLocationPosition != -1 && mLocationPosition == position)) {
            return 0;
        }
        mLocationPosition = -1;
        // The all-models row at position 0 always reports state 0.
        if (isShowAllModel && position == 0)
            return 0;

        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // State 2 is returned for the last row of a section, one before the next section's start.
        // With starts [0, 3, 7], row 6 returns 2 and row 4 returns 1. Rows of the last section
        // have no next start and return 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Sets the header text to the title of the section that contains the given row.
        if (mDatas != null && mDatas.size() > 0) {
            int section = getSectionForPosition(position);
            String title = (String) getSections()[section];
            ((TextView) header.findViewById(R.id.tv_brand_name)).setText(title);
        }
    }

    class ViewHolder {
        TextView tv_name, tv_tag;
    }

    /**
     * 车型点击事件回调
     */
    public interface OnCarModelClickListener {
        /**
         * 点击事件
         *
         * @param selected           点击的是否为当前选中项
         * @param title              车型
         * @param id                 id
         * @param year               年份
         * @param modelOnListPostion 是车型列表的第几个item
         */
        void onModelClick(boolean selected, String title, String id, String year, int modelOnListPostion);
    }

    /**
     * 设置右边的图片，目前只有打勾
     *
     * @param textView       TextView
     * @param drawableRight  Drawable
     * @param drawableRightD boolean
     */
    public void setDrawableRight(TextView textView, Drawable drawableRight, boolean drawableRightD) {
        // Clickability follows the flag. Enabled rows stay clickable and show either the check
        // drawable in the selected color or no drawable in black. Disabled rows lose any drawable
        // and turn grey.
        textView.setClickable(drawableRightD);
        if (drawableRightD) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            if (null!=drawableRight){
                textView.setTextColor(context.getResources().getColor(R.color.car_listview_select));
            }else {
                textView.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
