/*
 * Feeds a pinned-header list of Forum rows grouped by their letter, and also acts as that list's
 * section indexer. Whenever the adapter notifies a change, its own observer recounts the groups in
 * two passes and builds a new MySectionIndexer. updateTotalCount sizes the arrays and fillSections
 * fills in the titles and sizes. getSections, getPositionForSection, getPinnedHeaderState and
 * getPositionbySection all read that indexer. Under the tag "车系", row 0 is a hot-brand grid:
 * either a view passed in, or one inflated here that setHotException switches between the grid and
 * a failure view. Under "地区", letter headers stay hidden.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.BbsHotBands;
import cn.com.fentara.android.bbs.browser.module.model.Forum;
import cn.com.fentara.android.bbs.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import java.util.ArrayList;
import java.util.List;

public class BbsPHListViewAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer {
    private List<Forum> dataForums;
    private Context context;
    private LayoutInflater inflater;
    private SectionIndexer mIndexer;
    private Resources mRes;

    /**
     * When set, this view is returned unchanged for row 0 under "车系"; only the four-argument
     * constructor sets it.
     */
    private View bbsHotBrandView = null;
    /**
     * -1 matches no row, so nothing is highlighted until setSelectItemPosition is called.
     */
    private int selectItemPos = -1;
    private String tag = "";
    private HotBrandAdapter hotBrandAdapter;
    private AdapterView.OnItemClickListener hotBrandGridViewItemClick;
    private CustomException.LoadViewReloadListener loadViewReloadListener;

    private List<BbsHotBands.HotBandlistBean> bbsHotBrands;
    /**
     * When true, row 0 shows the failure view instead of the grid at its next bind.
     */
    private boolean hotException;
    public BbsPHListViewAdapter(Context context, List<Forum> dataForums, String tag) {
        this.context = context;
        mRes = context.getResources();
        inflater = LayoutInflater.from(context);
        this.dataForums = dataForums;
        this.tag=tag;
        // Registering on itself means every notifyDataSetChanged or notifyDataSetInvalidated
        // recounts the sections, so callers that change dataForums must notify to keep the indexer
        // in step.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        // The indexer is built from the arrays that exist at this point. Later recounts create new
        // arrays and rebuild it.
        mIndexer = new MySectionIndexer(mSections, mCounts);

    }
    /**
     * For "车系" with a hot-brand view that the screen has made and fills itself (grid and
     * exception view): it is shown as row 0.
     */
    public BbsPHListViewAdapter(Context context, List<Forum> dataForums, String tag, View bbsHotBrandView) {
        this(context, dataForums, tag);
        this.bbsHotBrandView = bbsHotBrandView;
    }
    /**
     * Builds the same state as the three-argument constructor but keeps the grid click and reload
     * listeners for an inflated hot-brand row; bbsHotBrandView stays null, so row 0 under "车系" is
     * inflated in getView.
     */
    public BbsPHListViewAdapter(Context context, List<Forum> dataForums, String tag,
                                AdapterView.OnItemClickListener hotBrandGridViewItemClick, CustomException.LoadViewReloadListener loadViewReloadListener) {
        this.context = context;
        mRes = context.getResources();
        inflater = LayoutInflater.from(context);
        this.dataForums = dataForums;
        this.tag=tag;
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);
        this.hotBrandGridViewItemClick = hotBrandGridViewItemClick;
        this.loadViewReloadListener =loadViewReloadListener;
        this.hotException=false;

    }
    /**
     * Only the grid adapter is notified; the swap between grid and failure view in row 0 happens
     * when getView next binds that row.
     */
    public void setHotException(boolean hotException) {
        this.hotException = hotException;
        if (hotBrandAdapter != null) {
            hotBrandAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Before row 0 has been bound once there is no grid adapter and nothing is notified; the list
     * is then read at that first bind.
     */
    public void setBbsHotBrands(List<BbsHotBands.HotBandlistBean> bbsHotBrands) {
        this.bbsHotBrands = bbsHotBrands;
        if (hotBrandAdapter != null) {
            notifyDataSetChanged();
        }
    }
    /**
     * Change and invalidation both recount, so sections follow the data either way.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            super.onChanged();
            updateTotalCount();
        }

        @Override
        public void onInvalidated() {
            super.onInvalidated();
            updateTotalCount();
        }
    };

    /**
     * Section titles in list order; a "热门品牌" group is stored as "#".
     */
    private String[] mSections;

    /**
     * Row count of each section, index for index with mSections.
     */
    private int[] mCounts;
    /**
     * Number of letter changes found by the first pass; it sizes both arrays.
     */
    private int mSectionCounts = 0;

    /**
     * 获取
     */
    public int[] getmCounts() {
        // Returns the live array; a recount builds new arrays, so a reference kept across a change
        // goes stale.
        return mCounts;
    }

    /**
     * 获取
     */
    public String[] getmSections() {
        return mSections;
    }

    /**
     * First pass: counts each change of letter between neighbouring rows, so A, A, B, C gives 3
     * sections; a null or empty list gives zero sections and empty arrays.
     */
    protected synchronized void updateTotalCount() {
        String oldLetter = null;
        mSectionCounts = 0;
        if (dataForums != null) {
            int len = dataForums.size();
            for (int i = 0; i < len; ++i) {
                Object service = dataForums.get(i);

                // Every element is treated as a Forum.
                Forum entity = (Forum) service;

                if (!isTheSame(oldLetter, entity.getLetter())) {
                    ++mSectionCounts;
                    oldLetter = entity.getLetter();
                }
            }
        }
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    @Override
    public int getCount() {
        return dataForums != null ? dataForums.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return dataForums != null ? dataForums.get(i) : null;
    }

    @Override
    public int getItemViewType(int position) {

        // Only row 0 has type 0, whatever the tag; for tags other than "车系" it still uses the
        // normal item layout, but its recycled views come from a separate pool.
        return position > 0?1:0;
    }

    @Override
    public int getViewTypeCount() {

        return 2;
    }

    @Override
    public long getItemId(int i) {
        // The id is simply the position.
        return i;
    }
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {

        HotHolder hotHolder = null;
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // A hot-brand view made and filled by the screen itself stands as row 0 as it is.
        if (bbsHotBrandView != null && tag.equals("车系") && type == 0) {
            return bbsHotBrandView;
        }

        if (view == null) {

            // Under "车系", row 0 gets the hot-brand layout with its grid and failure view; every
            // other row, and row 0 under any other tag, gets the letter item layout.
            if(tag.equals("车系")&&type == 0 ){
                view = inflater.inflate(R.layout.lib_bbs_hot_brand_layout, null);
                hotHolder = new HotHolder();
                hotHolder.hotBrandGridView = (GridView) view.findViewById(R.id.hot_brand_gv);
                hotHolder.hotException=(CustomException) view.findViewById(R.id.exceptionView);
                view.setTag(hotHolder);
            }else {
                view = inflater.inflate(R.layout.lib_bbs_carseries_brand_listview_item, null);
                holder = new ViewHolder();
                holder.header = (TextView) view.findViewById(R.id.friends_list_header_text);
                holder.spaceView = view.findViewById(R.id.friends_list_header_view);
                holder.itemLayout = (RelativeLayout) view.findViewById(R.id.car_brand_listview_item_layout);
                holder.name = (TextView) view.findViewById(R.id.friends_item);
                holder.image = (RecyclingImageView) view.findViewById(R.id.car_brand_listview_image);
                holder.viewLine = view.findViewById(R.id.ll_view_line);
                view.setTag(holder);
            }
        } else {

            // Type 0 and type 1 views are recycled separately, so the tag read back is a holder of
            // the matching kind.
            if(tag.equals("车系")&&type == 0 ){
                hotHolder = (HotHolder) view.getTag();
            }else {
                holder = (ViewHolder) view.getTag();
            }
        }
        /**
         * 添加热门品牌item
         */
        if(tag.equals("车系")&&type == 0 ){
            // Listeners are set again on each bind, so a recycled row 0 uses the current ones.
            hotHolder.hotBrandGridView.setOnItemClickListener(hotBrandGridViewItemClick);
            hotHolder.hotException.setClickReLoadListener(loadViewReloadListener);
            // On failure the grid is hidden and the load-failed state is shown with its reload
            // listener.
            if (hotException) {
                hotHolder.hotBrandGridView.setVisibility(View.GONE);
                hotHolder.hotException.loaded();
                hotHolder.hotException.setLoadFaileException();
                hotHolder.hotException.getExceptionView().setVisibility(View.VISIBLE);
                hotHolder.hotException.setVisibility(View.VISIBLE);
            } else {
                hotHolder.hotException.loaded();
                hotHolder.hotException.setVisibility(View.GONE);
                hotHolder.hotBrandGridView.setVisibility(View.VISIBLE);
                if (bbsHotBrands != null) {
                    // A new grid adapter is created on each bind and kept in the field, so
                    // setHotException above can notify it.
                    hotBrandAdapter = new HotBrandAdapter(context, bbsHotBrands);
                    hotHolder.hotBrandGridView.setAdapter(hotBrandAdapter);
                } else {
                    // A missing list becomes an empty one kept in the field, so the grid shows no
                    // items until setBbsHotBrands replaces it.
                    bbsHotBrands=new ArrayList<>();

                    hotBrandAdapter = new HotBrandAdapter(context, bbsHotBrands);
                    hotHolder.hotBrandGridView.setAdapter(hotBrandAdapter);
                }
            }

        }else{
            // Backgrounds and colour are reset on every bind because a recycled row may carry
            // another row's state.
            holder.header.setBackgroundResource(R.drawable.app_listitem_tag_bg_5);
            holder.viewLine.setBackgroundResource(R.color.lv_divider_color);
            if (mRes != null)
                holder.name.setTextColor(mRes.getColor(R.color.black));
            // For "地区" headers and spacers never show; setSectionVisible applies the same rule.
            if (tag.equals("地区")) {
                holder.spaceView.setVisibility(View.GONE);
                holder.header.setVisibility(View.GONE);
            }
            if (getItem(position) != null) {
                holder.spaceView.setBackgroundResource(R.color.black_space_view);
                Forum item = (Forum) getItem(position);
                String headerValue = item.getLetter();
                holder.header.setText(headerValue);
                setSectionVisible(position, item, holder.header, holder.spaceView);
                // Under "地区" the province name is used when present, otherwise the forum name.
                if (tag.equals("地区") && item.getPname() != null) {
                    String provnce = item.getPname();

                    holder.name.setText(provnce);
                } else {
                    holder.name.setText(item.getName());
                }

                if (tag.equals("车系")) {
                    holder.image.setVisibility(View.VISIBLE);
                    String imageUrl = item.getLogo();
                    // Without a logo URL the image is cleared so a recycled row does not keep
                    // another brand's logo.
                    if (!TextUtils.isEmpty(imageUrl)) {
                        ImageLoader.load(imageUrl, holder.image, R.drawable.lib_car_brand_img_bg,
                                R.drawable.lib_car_brand_img_bg, null);
                    } else {
                        holder.image.setImageDrawable(null);
                        holder.image.setBackgroundResource(R.drawable.lib_car_brand_img_bg);
                    }
                } else {
                    holder.image.setVisibility(View.GONE);

                }

            }
            // Runs for every normal row, so a recycled view loses an earlier highlight.
            setSelectItemBackgroundColor(position, holder);
        }
        return view;

    }

    /**
     * A header and spacer show only on the first row of a letter group, found by comparing with
     * the row above; row 0 always starts a group unless the tag is "地区".
     */
    private void setSectionVisible(int position, Forum entity, View tv_header, View spaceView) {
        if (position > 0) {
            Forum preEntity = (Forum) getItem(position - 1);
            if (entity.getLetter().equals(preEntity.getLetter()) || tag.equals("地区")) {
                tv_header.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            } else {
                tv_header.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
            }
        } else if (position == 0 && !tag.equals("地区")) {
            tv_header.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only selectItemPos gets the selected background, and the old drawable's callback is cleared
     * before it is replaced; every other row is reset to the default background.
     */
    private void setSelectItemBackgroundColor(int position, ViewHolder holder) {
        if (position == selectItemPos) {
            Drawable ShapeDrawable = holder.itemLayout.getBackground();
            if (null != ShapeDrawable) {
                ShapeDrawable.setCallback(null);
            }
            holder.itemLayout.setBackgroundResource(R.drawable.car_brand_list_select);
        } else {
            holder.itemLayout.setBackgroundResource(R.drawable.app_listview_item_bg_new);
        }
    }

    /**
     * Null-tolerant equality: two nulls match, and null never matches a letter.
     */
    private boolean isTheSame(String oldLetter, String newLetter) {
        if (oldLetter == null) {
            return newLetter == null;
        }
        return oldLetter.equals(newLetter);
    }


    /**
     * 按字母分段，记录每段的标题和条目数
     */
    private void fillSections() {
        // Second pass: count grows by one per row, the previous group's size is written when a new
        // letter starts, and the final row closes the last group. For A, A, B, C, C, C: at B
        // mCounts[0] = 3 - 1 = 2 and count resets; at C mCounts[1] = 1 and count resets; at the
        // end mCounts[2] = 2 + 1 = 3, giving [2, 1, 3].
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (dataForums != null) {
            int len = dataForums.size();
            String oldLetter = null;
            int section = 0;
            int count = 0;
            for (int i = 0; i < len; ++i) {
                ++count;
                Object service = dataForums.get(i);
                Forum entity = (Forum) service;
                String letter = entity.getLetter();
                if (!isTheSame(oldLetter, letter)) {

                    if (letter.equals("热门品牌")) {
                        mSections[section++] = "#";
                    } else {
                        mSections[section++] = letter;
                    }
                    // The first group is never reset, so its count includes the row that opens the
                    // next group and needs the minus one; for later groups the reset leaves count
                    // one behind, which the current row's increment makes up.
                    if (section == 2) {

                        mCounts[section - 2] = count - 1;
                    } else if (section != 1) {

                        mCounts[section - 2] = count;

                    }
                    // Row 0 opens the first group without a reset, so that group's count keeps its
                    // first row.
                    int position = i;
                    if (position != 0) {
                        count = 0;
                    }

                    oldLetter = letter;
                }
                if (i == len - 1) {

                    // The last section's size is set at the final item. A single section was
                    // never reset, so its count already holds every item.
                    mCounts[section - 1] = section == 1 ? count : (count + 1);
                }
            }

        }

    }


    /**
     * Returns this for chaining; the highlight appears on rows bound after the call.
     */
    public BbsPHListViewAdapter setSelectItemPosition(int position) {
        this.selectItemPos = position;
        return this;
    }



    /**
     * @param sign  字母标识
     * @return 移动到position位置开始显示
     */
    public int getPositionbySection(String sign){
        // Matches sign against the first character of each title, so "#" finds a "热门品牌" group;
        // empty titles are skipped, and with no match it falls back to section 0's position.
        for (int i = 0; i < mSections.length; i++) {
            if (TextUtils.isEmpty(mSections[i])){

            }else if (sign.equals(""+mSections[i].charAt(0))){
                return getPositionForSection(i);
            }
        }
        return getPositionForSection(0);
    }


    /**
     * 字母索引
     */
    @Override
    public Object[] getSections() {
        // Before an indexer exists, a single empty title is returned.
        if(mIndexer == null) {
            return new String[] {""};
        } else {
            return mIndexer.getSections();
        }
    }
    /**
     * 根据点击位置移动到字母首次出现的位置
     * @param sectionIndex
     */
    @Override
    public int getPositionForSection(int sectionIndex) {
        // Returns -1 when there is no indexer; getPinnedHeaderState reads -1 as no next section.
        if(mIndexer == null){
            return -1;
        }
        return mIndexer.getPositionForSection(sectionIndex);
    }

    /**
     * 根据当前item获段索引的位置
     * @param position
     */
    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getSectionForPosition(position);
    }

    /**
     * 根据位置判断headView的模式，是移动还是固定还是消失
     * @param position
     */
    @Override
    public int getPinnedHeaderState(int position) {
        // 0: 隐藏
        if(mIndexer == null) {
            return 0;
        }

        if (position < 0) {
            return 0;
        }

        // The row just before the next section's start gets state 2, so that section pushes the
        // header up. For example, if the next section starts at row 2, row 1 gives 2 and row 0
        // gives 1.
        int section = getSectionForPosition(position);

        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            // 2: 被下一段顶起
            return 2;
        }

        // 1: 固定显示
        return 1;
    }

    /**
     * 配置当前headView的属性显示
     * @param headerView
     * @param position
     * @param alpha
     */
    @Override
    public void configurePinnedHeader(View headerView, int position, int alpha) {
        // The pinned header shows the letter of the row at position; under "地区" it stays hidden.
        if (dataForums != null && dataForums.size() > 0) {
            Object service = dataForums.get(position);
            Forum entity = (Forum) service;
            String tagName = entity.getLetter();
            TextView tv_header = (TextView) headerView.findViewById(R.id.friends_list_header_text);
            if (tag.equals("地区")) {
                tv_header.setVisibility(View.GONE);
            } else {
                tv_header.setVisibility(View.VISIBLE);
                tv_header.setText(tagName);
            }
        }
    }

    /**
     * Views of a normal list row, looked up once at inflation.
     */
    private class ViewHolder {
        private RelativeLayout itemLayout;
        private TextView name;
        private RecyclingImageView image;
        private TextView header;
        private View spaceView;
        private View viewLine;

    }
    /**
     * Views of the hot-brand row 0: the grid and the failure view, which replace each other.
     */
    private class HotHolder {
        /**
         * 热门品牌
         */
        private GridView hotBrandGridView;
        private CustomException hotException;
    }
}
