/*
 * Backs a pinned-header list of car models split into sections. It keeps one selected row marked
 * with a check drawable and reports taps through OnCarModelClickListener with the selection flag,
 * title and id. Section titles and section start rows arrive from the caller as two parallel
 * lists. getSectionForPosition and getPositionForSection map between rows and sections for both
 * the row tags drawn in getView and the pinned header. The constructor may prepend an all-models
 * row before choosing the first selection from carModelId. Each scroll event asks a
 * PinnedHeaderListView to reconfigure its header for the first visible row.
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
import cn.com.fentara.android.browser.model.CarModelList;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;

import java.util.Arrays;
import java.util.List;

public class CarModelListAdapter extends BaseDataAdapter<CarModelList.ModelsBean> implements PinnedHeaderListView.PinnedHeaderAdapter,
        SectionIndexer, AbsListView.OnScrollListener {
    private int mLocationPosition = -1;
    private Context context;
    private List<CarModelList.ModelsBean> dataList;
    private List<String> mSections;
    private List<Integer> mSectionPositions;
    /**
     * Row index drawn with the check mark. It defaults to 0, can be set from carModelId at
     * construction, and moves to whichever row is tapped.
     */
    private Integer selectedPosition = 0;
    private String carSerialName;
    private OnCarModelClickListener listener;
    private boolean isShowAllModel;
    private String carModelId;
    private final Drawable rightDrawable;

    /**
     * Rows whose sell status is listed here are shown grey and cannot be clicked.
     */
    List<Integer> disableList;

    public CarModelListAdapter(Context context, List<CarModelList.ModelsBean> list, List<String> sections,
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
        this.disableList = disableList;
        // When all models are shown, a row titled 全部车型, a section title "a" and a section start of
        // 0 are each inserted at index 0 of the caller's lists, which are modified in place.
        // sections must not be null in this case.
        if (null != list && isShowAllModel) {
            CarModelList.ModelsBean data = new CarModelList.ModelsBean();
            data.setTitle("全部车型");
            list.add(0, data);
            sections.add(0, "a");
            if (null != mSectionPositions) {
                mSectionPositions.add(0, 0);
            }

        }
        rightDrawable = context.getResources().getDrawable(R.drawable.velrelin_submit_img);
        this.carModelId = carModelId;
        // An empty section-start list receives one 0, so row 0 always belongs to section 0.
        if (null != mSectionPositions && mSectionPositions.size() == 0) {
            mSectionPositions.add(0);
        }
        // Called after carModelId is stored, since the lookup depends on it.
        getSelectPosition();

    }

    // 设置默认选中
    public void setDefaultPosition(int selectSellS) {
        // Picks the first row with the given sell status. The selection is unchanged when nothing
        // matches, and no redraw happens here.
        if (null != dataList) {
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).getSellStatus() == selectSellS) {
                    selectedPosition = i;
                    break;
                }
            }
        }
    }

    /**
     * 根据carmodelId获取选中的位置
     */
    private void getSelectPosition() {
        // Without a break, the last matching id wins. A null element ends the scan early and keeps
        // any earlier match. If nothing matches, the selection keeps its previous value.
        if (null != dataList && !TextUtils.isEmpty(carModelId)) {
            for (int i = 0; i < dataList.size(); i++) {
                CarModelList.ModelsBean carModel = dataList.get(i);
                if (null != carModel) {
                    String id = carModel.getId();
                    if (!TextUtils.isEmpty(id) && id.equals(carModelId)) {
                        selectedPosition = i;
                    }
                } else {
                    return;
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // The header is reconfigured only when the list is a PinnedHeaderListView.
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Looked up up front so the tag logic below can check whether this row opens its section.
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

        final CarModelList.ModelsBean carModel = mDatas.get(position);
        final String title = carModel.getTitle();
        if (!TextUtils.isEmpty(carSerialName) && !TextUtils.isEmpty(title)) {
            // Drops the series name from the title, so series S and title "S 1.5T" display "
            // 1.5T".
            viewHolder.tv_name.setText(title.replace(carSerialName, ""));
        } else if (!TextUtils.isEmpty(title)) {
            viewHolder.tv_name.setText(title);
        }
        // The callback's first argument says whether the tapped row was already selected. Only
        // then does the selection move and the whole list redraw.
        viewHolder.tv_name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != listener)
                    listener.onModelClick(selectedPosition == position, title, carModel.getId());
                selectedPosition = position;
                notifyDataSetChanged();
            }
        });
        // Runs after setOnClickListener, because that call turns clickable back on; the
        // setClickable(false) in setDrawableRight has to come later to disable rows in
        // disableList. A disabled row is never drawn as selected.
        if (null != disableList && disableList.contains(carModel.getSellStatus())) {
            setDrawableRight(viewHolder.tv_name, null, false);
        } else if (selectedPosition != null && selectedPosition == position) {
            setDrawableRight(viewHolder.tv_name, rightDrawable, true);
        } else
            setDrawableRight(viewHolder.tv_name, null, true);
        // 如果不是第二断的第一项
        if (isShowAllModel) {
            // Row 0, the all-models row, never shows a tag even though it opens section 0.
            if (getPositionForSection(section) == position && position != 0) {
                viewHolder.tv_tag.setVisibility(View.VISIBLE);
                viewHolder.tv_tag.setText(mSections.get(section));
            } else {
                viewHolder.tv_tag.setVisibility(View.GONE);

            }

        } else {
            // 如果是每段第一项
            if (getPositionForSection(section) == position) {
                // The first row of each section carries that section's title as a tag.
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
        // An out-of-range section yields -1, which is how getPinnedHeaderState detects that there
        // is no next section.
        if (section < 0 || section >= mSectionPositions.size()) {
            return -1;
        }
        // 返回分类头的位置
        return mSectionPositions.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Positions outside the adapter's count return -1.
        if (position < 0 || position >= getCount()) {
            return -1;
        }
        if (position == 0)
            return 0;
        // 返回具体某条信息的分类头的位置
        int index = Arrays.binarySearch(mSectionPositions.toArray(), position);
        // Section starts must be ascending for binarySearch. A found row returns its own index;
        // otherwise -index - 2 picks the section before the insertion point. With starts [0, 3,
        // 7], row 8 gives -4, and -(-4) - 2 = 2.
        return index > 0 ? index : (-index - 2);
    }

    @Override
    public int getPinnedHeaderState(int position) {
        if (position < 0 || (mLocationPosition != -1 && mLocationPosition == position)) {
            return 0;
        }
        mLocationPosition = -1;
        // The all-models row always reports state 0.
        if (isShowAllModel && position == 0)
            return 0;

        int section = getSectionForPosition(position);
        int nextSectionPosition = getPositionForSection(section + 1);
        // The row just before the next section's start returns 2. With starts [0, 3, 7], row 2
        // returns 2 and row 1 returns 1. Rows in the final section always return 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        // Writes the title of the section holding the given row into the header.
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
         * @param selected 点击的是否为当前选中项
         * @param title    车型
         * @param id       id
         */
        void onModelClick(boolean selected, String title, String id);
    }

    /**
     * 设置右边的图片，目前只有打勾
     *
     * @param textView       TextView
     * @param drawableRight  Drawable
     * @param drawableRightD boolean
     */
    public void setDrawableRight(TextView textView, Drawable drawableRight, boolean drawableRightD) {
        // Enabled rows stay clickable, with the check drawable in the selected color or no
        // drawable in black. Disabled rows drop any drawable and are drawn grey.
        textView.setClickable(drawableRightD);
        if (drawableRightD) {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
            if (null != drawableRight) {
                textView.setTextColor(context.getResources().getColor(R.color.car_listview_select));
            } else {
                textView.setTextColor(context.getResources().getColor(R.color.black));
            }
        } else {
            textView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            textView.setTextColor(Color.parseColor("#999999"));
        }
    }
}
