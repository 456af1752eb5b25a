/*
 * Backs a pinned-header section list of car serials. Items arrive already grouped by section.
 * updateTotalCount counts the runs of equal sections, and fillSections turns them into parallel
 * arrays of section names and run lengths. A MySectionIndexer built from those arrays answers
 * every position/section lookup. A DataSetObserver registered on the adapter repeats the recount
 * on every change or invalidation, and setDataList repeats it when the list is replaced. getView
 * binds each row and shows the inline header only on a section's first row, while the scroll
 * callbacks drive the floating header through getPinnedHeaderState and configurePinnedHeader. A
 * few geometry helpers test whether a view is fully on screen.
 */
package cn.com.fentara.android.browser.module.library.brand;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarSerialList.CarSerialListB;
import cn.com.fentara.android.browser.module.library.CarService;
import cn.com.fentara.android.browser.utils.ImageLoaderUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.adapter.BaseDataAdapter;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView.PinnedHeaderAdapter;
import cn.com.fentara.android.common.sectionlist.SectionListItem;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.common.widget.FlowLayout;

import java.util.ArrayList;

public class CarSerialListSectionListViewHomeAdapter extends BaseDataAdapter<SectionListItem> implements OnItemClickListener, PinnedHeaderAdapter, SectionIndexer, OnScrollListener {
    /**
     * Last first-visible row index reported by onScroll; it stays 0 until the first scroll
     * callback arrives.
     */
    private int firstVisibleItem;
    /**
     * Parallel to mCounts: mSections[i] names the i-th run of equal sections and mCounts[i] holds
     * its row count. fillSections rebuilds both, and both are empty for an empty or null list.
     */
    private String[] mSections;
    private int[] mCounts;
    /**
     * Number of section runs. updateTotalCount computes it before fillSections uses it to size the
     * arrays.
     */
    private int mSectionCounts = 0;

    /**
     * Must be ordered so that equal sections are adjacent. Because updateTotalCount and getView
     * cast items, it must hold CarSerialListB instances. The adapter keeps the caller's list
     * reference.
     */
    private ArrayList<? extends SectionListItem> dataList = null;
    SpannableStringBuilder style = null;
    private Handler handler = new Handler();
    /**
     * Receiver that onItemClick forwards to; while it is null, clicks do nothing.
     */
    private OnItemClickListener linkedListener;

    protected final LayoutInflater inflater;
    private Context context;
    /**
     * for drawing the section header tag(the blue round corner rectangle), normal model
     */
    private Drawable headerBg;
    /**
     * for drawing the section header tag(the blue round corner rectangle), night model
     */
    private Drawable headerBgNight;

    private FlowLayout fl_name;


    /**
     * 自定义的datasetobserver，当数据发生变化时，需要重新更新分段的相关信息
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {

        @Override
        public void onChanged() {
            super.onChanged();
            // Recounts so that the section arrays and the indexer match the list after a
            // notification.
            updateTotalCount();

        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateTotalCount();

        }

    };

    /**
     * The observer is registered before the first count, so any later notification from this
     * adapter also recounts. Building mIndexer after updateTotalCount replaces the one it already
     * built with an equivalent one.
     */
    public CarSerialListSectionListViewHomeAdapter(LayoutInflater inflater, ArrayList<? extends SectionListItem> dataList, Context context) {
        super(context, ImageLoaderUtils.ImgDefault.IMAGE_RECTANGULAR_SMALL);
        this.dataList = dataList;
        this.inflater = inflater;

        this.context = context;
        Resources res = context.getResources();
        if (null != context) {
            headerBg = res.getDrawable(R.drawable.app_listitem_tag_bg);
            headerBgNight = res.getDrawable(R.drawable.app_listitem_tag_bg_night);
        }

        // Registered on this adapter itself, so its own change and invalidation notifications
        // trigger updateTotalCount.
        this.registerDataSetObserver(this.dataSetObserver);

        updateTotalCount();

        this.mIndexer = new MySectionIndexer(mSections, mCounts);

    }

    /**
     * Null-tolerant equality: two nulls match, and null never matches a non-null string.
     */
    private boolean isTheSame(String strA, String strB) {
        return strA == null ? strB == null : strA.equals(strB);
    }

    /**
     * 填充sections：mSections为分组（例如 A , B , C...），mCounts为对应section的数量
     */
    private void fillSections() {
        // Sized from mSectionCounts, so this must run after that count was taken from the same
        // list; otherwise the position index would run past the arrays.
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        int sum = dataList != null ? dataList.size() : 0;
        String string = null;
        int count = 0;
        int position = 0;

        // count is skewed at each boundary: it already includes the new run's first row, but it
        // was reset on the previous run's first row, so it equals the finished run's size. Example
        // A,A,B,C,C,C: at i=2 count=3 and position==1, so mCounts[0]=2; at i=3 count=1, so
        // mCounts[1]=1; at i=5 count=2, so mCounts[2]=3.
        for (int i = 0, n = sum; i < n; i++) {
            count++;
            String currentSection = dataList.get(i).getSection();
            if (!isTheSame(string, currentSection)) {
                mSections[position] = currentSection;
                // The first run was not reset at row 0, so its count still includes the current
                // row and needs minus one.
                if (position == 1) {
                    mCounts[0] = count - 1;
                } else if (position != 0) {
                    mCounts[position - 1] = count;
                }
                // Reset only after row 0. Row 0 keeps count=1 so the first run counts its own
                // first row.
                count = i != 0 ? 0 : count;

                position++;

                string = currentSection;

            }
            // Closes the final run. With a single run the count is already exact; otherwise the
            // first row dropped by the reset is added back. A,A gives mCounts[0]=2, and A,B gives
            // mCounts[1]=0+1=1.
            if (i == n - 1) {
                // 到达最后一个元素
                mCounts[position - 1] = position == 1 ? count : count + 1;
            }
        }
    }

    /**
     * 统计list中section的总数mSectionCounts（例如按A-Z字母排列时即字母分组的个数），然后填充sections
     */
    private synchronized void updateTotalCount() {

        // -1 for a null list only skips the loop; the section count then stays 0 and the arrays
        // end up empty.
        int num = dataList != null ? dataList.size() : -1;
        mSectionCounts = 0;

        String str = null;
        CarSerialListB item = null;
        for (int i = 0; i < num; i++) {

            // Every item must be a CarSerialListB. A section that reappears after a different one
            // is counted as a new run with a duplicate name.
            item = (CarSerialListB) dataList.get(i);
            // 数据按section有序排列，section变化时计数加一
            if (!isTheSame(str, item.getSection())) {
                mSectionCounts++;
                str = item.getSection();
            }
        }

        // 根据section的个数来填充mSections以及每个section的个数mCounts
        this.fillSections();
        // Replaces the indexer so that every lookup uses the freshly filled arrays.
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * 列表总数
     */
    @Override
    public synchronized int getCount() {
        return (dataList != null ? dataList.size() : 0);
    }

    @Override
    public synchronized Object getItem(int position) {
        return (dataList != null ? ((SectionListItem) dataList.get(position)) : null);

    }

    protected Integer getLinkedPosition(int position) {
        return position;
    }

    protected void setSectionText(String section, View target) {
        ((TextView) target.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(section);
    }

    /**
     * Rows are recycled, so each bind resets every visual property, the status badges included.
     * Otherwise a reused row would keep the previous item's look.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        Cache cache;

        // The Cache of child views rides on the row's tag, so reused rows skip the findViewById
        // lookups.
        if (convertView == null) {

            cache = new Cache();
            convertView = inflater.inflate(R.layout.car_serial_list_listview_home_item, null);

            cache.header = (TextView) convertView.findViewById(R.id.car_serial_list_listview_header);
            cache.image = (RecyclingImageView) convertView.findViewById(R.id.car_serial_list_listview_image);
            cache.name = (TextView) convertView.findViewById(R.id.car_serial_list_listview_name);
            cache.priceRange = (TextView) convertView.findViewById(R.id.car_serial_list_listview_pricerange);
            cache.isNew = (RecyclingImageView) convertView.findViewById(R.id.car_serial_listitem_isnew_tag);
            cache.style = (TextView) convertView.findViewById(R.id.car_serial_list_listview_style);
            cache.vrTag = (TextView) convertView.findViewById(R.id.vr_tag_tv);
            cache.tvSale = (TextView) convertView.findViewById(R.id.car_serial_list_listview_isnew_tag);
            cache.fl_name = (FlowLayout) convertView.findViewById(R.id.fl_name);
            cache.iv_new_state = (ImageView) convertView.findViewById(R.id.iv_new_state);
            convertView.setTag(cache);

        } else {
            cache = (Cache) convertView.getTag();
        }
        convertView.setBackgroundResource(R.drawable.app_listview_default_item_bg);
        cache.header.setBackgroundResource(R.color.color_f5f6f8);
        cache.name.setTextColor(context.getResources().getColor(com.aliyun.demo.R.color.color_333333));
        cache.priceRange.setTextColor(context.getResources().getColor(R.color.color_ff5a50));
        cache.style.setTextColor(context.getResources().getColor(R.color.textcolor_tag_shallow));

        int size = dataList.size();

        // An out-of-range position or empty data leaves the row with only the default styling
        // applied above.
        if (dataList != null && size > 0 && position < size) {

            CarSerialListB item = (CarSerialListB) getItem(position);
            cache.header.setText(item.getSection());

            // 加载图片
            final String img = item.getPhoto();

            // Clearing the drawable keeps a recycled row from showing the previous item's photo.
            if (img != null && !"".equals(img)) {
                displayImage(img, cache.image);
            } else {
                cache.image.setImageDrawable(null);
            }
            // The VR tag shows only when the item has a full-view link.
            if (!StringUtils.isEmpty(item.getFullviewLink())) {
                cache.vrTag.setVisibility(View.VISIBLE);
            } else {
                cache.vrTag.setVisibility(View.GONE);
            }

            String name = item.getName();
            cache.name.setText(name);

            if (!TextUtils.isEmpty(item.getPriceRange())) {
                // These three fixed placeholder texts are set as plain text; any other range goes
                // through a SpannableStringBuilder kept in the style field.
                if ("暂无报价".equals(item.getPriceRange()) || "国内未发售".equals(item.getPriceRange()) || "未量产发售".equals(item.getPriceRange())) {
                    cache.priceRange.setText(item.getPriceRange());
                } else {
                    style = new SpannableStringBuilder(item.getPriceRange());
                    cache.priceRange.setText(style);
                }
            } else {
                cache.priceRange.setText("");
            }
            cache.style.setText(item.getKind());
            cache.style.setVisibility(View.VISIBLE);

            // Sell status 4, or 3 with isNew, shows the iv_new_state icon and hides tvSale. Status
            // 2 or 1 shows tvSale in grey and hides the icon. Anything else, including 3 without
            // isNew, hides both.
            if (item.getSellStatus() == 4) {
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_yes_bg);
                cache.tvSale.setVisibility(View.GONE);
                cache.tvSale.setText("将上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(R.color.color_ffbd46));
                //新车将上市逻辑
                cache.iv_new_state.setVisibility(View.VISIBLE);
                cache.iv_new_state.setImageResource(R.drawable.listview_item_before_icon);
            } else if (item.getSellStatus() == 3 && item.getIsNew()) {
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_yes_bg);
                cache.tvSale.setVisibility(View.GONE);
                cache.tvSale.setText("新上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(R.color.color_ffbd46));
                cache.iv_new_state.setVisibility(View.VISIBLE);
                cache.iv_new_state.setImageResource(R.drawable.listview_item_is_new_icon);
            } else if (item.getSellStatus() == 2) {
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_no_bg);
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setText("未上市");
                cache.tvSale.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_999999));
                cache.iv_new_state.setVisibility(View.GONE);
            } else if (item.getSellStatus() == 1) {
                cache.tvSale.setBackgroundResource(R.drawable.in_sale_no_bg);
                cache.tvSale.setText("停售");
                cache.tvSale.setVisibility(View.VISIBLE);
                cache.tvSale.setTextColor(mContext.getResources().getColor(com.aliyun.demo.R.color.color_999999));
                cache.iv_new_state.setVisibility(View.GONE);
            } else {
                cache.tvSale.setVisibility(View.GONE);
                cache.iv_new_state.setVisibility(View.GONE);
            }

            cache.fl_name.setRowNum(1);
            cache.isNew.setVisibility(View.GONE);

            // The inline header is decided last, once the item is bound.
            setSectionVisible(position, item, convertView);

        }

        return convertView;
    }

    /**
     * Shows the inline header on row 0 and on each row whose section differs from the previous
     * row's; sections A,A,B show it at rows 0 and 2. equals is called on this row's section, so
     * rows after 0 need a non-null section.
     */
    private void setSectionVisible(int position, CarSerialListB nextItem, View convertView) {

        if (position > 0) {
            CarSerialListB preItem = (CarSerialListB) getItem(position - 1);
            if (!nextItem.getSection().equals(preItem.getSection())) {
                convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.VISIBLE);
            } else {
                convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.GONE);
            }
        }
        if (position == 0) {
            convertView.findViewById(R.id.car_serial_list_listview_header).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are forwarded unchanged to the listener set through setOnItemClickListener.
        if (linkedListener != null)
            linkedListener.onItemClick(parent, view, position, id);
    }

    public void setOnItemClickListener(OnItemClickListener linkedListener) {
        this.linkedListener = linkedListener;
    }

    /**
     * 返回固定头部的状态：0 隐藏，1 可见，2 被下一个section顶起
     */
    @Override
    public int getPinnedHeaderState(int position) {

        if (mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        // Returns 2 when the position is the last row of its section, because the next section's
        // header then meets the pinned one. With runs A(2),B(1), position 1 lies in section 0,
        // section 1 starts at 2, and 1 == 2-1 gives 2; position 0 gives 1.
        int section = getSectionForPosition(position);
        section = section + 1;
        int nextSectionPosition = getPositionForSection(section);
        // A -1 result is treated as having no next section, and the state stays 1.
        if (nextSectionPosition != -1 && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {

        if (dataList != null && dataList.size() > 0) {
            // The header text follows the section of the given row; an empty or null list leaves
            // the header unchanged.
            String section = dataList.get(position).getSection();
            ((TextView) header.findViewById(R.id.car_pinnedheaderlistview_header_text_padding20)).setText(section);
        }

    }

    @Override
    public Object[] getSections() {
        // Before an indexer exists, a one-element array is returned so callers always receive an
        // array.
        if (mIndexer == null) {
            return new String[] {""};
        } else {
            return mIndexer.getSections();
        }
    }

    /**
     * Built from mSections and mCounts and rebuilt on each recount; every lookup method returns a
     * fallback while it is null.
     */
    private SectionIndexer mIndexer;

    @Override
    public int getPositionForSection(int sectionIndex) {
        // -1 signals that no indexer is available.
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getPositionForSection(sectionIndex);
    }

    /**
     * 得到position所在section的数组index
     */
    @Override
    public int getSectionForPosition(int pos) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getSectionForPosition(pos);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Forwards the scroll state to CarService's image-fetcher hook.
        CarService.setImageFetcherOnScrollStateChanged(scrollState);
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Stored for getFirstVisibleItem. The pinned header is repositioned only when the list is
        // a PinnedHeaderListView.
        this.firstVisibleItem = firstVisibleItem;
        if (absListView instanceof PinnedHeaderListView)
            ((PinnedHeaderListView) absListView).configureHeaderView(firstVisibleItem);
    }

    public int getFirstVisibleItem() {
        return firstVisibleItem;
    }

    /**
     * 用section获取当前的position
     */
    public int getPositionbySection(String section) {

        // Falls back to index 0 when no name matches, so an unknown section maps to the first
        // section's start. section must be non-null because equals is called on it.
        int sectionPostion = 0;

        int sectionLength = mSections.length;

        for (int i = 0; i < sectionLength; i++) {

            if (section.equals(mSections[i])) {
                sectionPostion = i;
                break;
            }
        }

        return getPositionForSection(sectionPostion);
    }

    /**
     * Per-row child views, stored as the row tag by getView.
     */
    private class Cache {
        private TextView header; // 节头
        private RecyclingImageView image; // 车型图片
        private TextView name; // 车型名称
        private TextView priceRange; //车型价格
        private RecyclingImageView isNew; // 新车图标
        private TextView style; //车型类别
        private TextView vrTag;  //车型VR标签
        private TextView tvSale; //是否上市图标
        private FlowLayout fl_name;
        private ImageView iv_new_state; //新车状态
    }

    /**
     * Swaps the list, recounts sections and returns this for chaining. It does not send a data-set
     * notification itself.
     */
    public CarSerialListSectionListViewHomeAdapter setDataList(ArrayList<CarSerialListB> dataList) {

        this.dataList = dataList;

        updateTotalCount();

        mIndexer = new MySectionIndexer(mSections, mCounts);
        return this;
    }

    /**
     * 判断view是否未完全可见或被其上层的兄弟view遮挡
     */
    public boolean isViewCovered(View view) {
        // A view counts as covered in four cases: its global visible rect is shorter or narrower
        // than its measured size, nothing of it is visible, an ancestor is not VISIBLE, or a later
        // sibling at any ancestor level intersects it.
        Rect currentViewRect = new Rect();
        boolean partVisible = view.getGlobalVisibleRect(currentViewRect);
        boolean totalViewVisible = currentViewRect.bottom - currentViewRect.top >= view.getMeasuredHeight();
        boolean totalWidthVisible = currentViewRect.right - currentViewRect.left >= view.getMeasuredWidth();
        boolean totalViewVisible2 = partVisible && totalViewVisible && totalWidthVisible;
        if (!totalViewVisible2)
            return true;
        View current = view;
        // 逐级向上检查每一层父布局
        while (current.getParent() instanceof ViewGroup) {
            ViewGroup currentParent = (ViewGroup) current.getParent();
            if (currentParent.getVisibility() != View.VISIBLE)
                return true;
            // If current is not among the parent's children, the index equals the child count and
            // no siblings are checked.
            int start = indexOfViewInParent(current, currentParent);
            for (int i = start + 1; i < currentParent.getChildCount(); i++) {
                Rect viewRect = new Rect();
                view.getGlobalVisibleRect(viewRect);
                View otherView = currentParent.getChildAt(i);
                Rect otherViewRect = new Rect();
                otherView.getGlobalVisibleRect(otherViewRect);
                if (Rect.intersects(viewRect, otherViewRect))
                    return true;
            }
            current = currentParent;
        }

        return false;
    }

    private int indexOfViewInParent(View view, ViewGroup parent) {
        int index;
        // Linear scan by identity; returns getChildCount() when the view is absent.
        for (index = 0; index < parent.getChildCount(); index++) {
            if (parent.getChildAt(index) == view)
                break;
        }
        return index;
    }

    public boolean isVisibleLocal(View v) {
        boolean isvisble = false;
        Rect r = new Rect();
        v.getLocalVisibleRect(r);
        // True only when the local visible rect's right edge is 0.
        isvisble = (r.right == 0) ? true : false;
        return isvisble;
    }

    protected boolean isCover(View v) {
        Rect r = new Rect();
        v.getGlobalVisibleRect(r);
        // Logs the view's global left edge, visibility and sizes under the tag cww; the method
        // then always returns true.
        Log.e("cww", "left==" + r.left + "~~~~visibile===" + v.getVisibility() + "~~getMeasuredWidth==" + v.getMeasuredWidth() + "~~~view.width()===" + v.getWidth() + "~~~~~view.getright===" + v.getRight());
        return true;
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, so an id follows the row slot rather than the item.
        return position;
    }
}
