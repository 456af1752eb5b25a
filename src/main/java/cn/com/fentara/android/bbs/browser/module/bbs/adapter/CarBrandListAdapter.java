/*
 * Backs a brand list grouped by letter, with a pinned section header and a section index. Rows are
 * expected in letter order. updateTotalCount counts runs of equal letters, fillSections turns
 * those runs into parallel name and size arrays, and a MySectionIndexer built from them answers
 * the SectionIndexer calls and the pinned-header state. A DataSetObserver registered on the
 * adapter itself reruns that rebuild on every notifyDataSetChanged or notifyDataSetInvalidated, so
 * callers who change the list must notify. Each row also shows its own letter header, but only
 * when it starts a run.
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
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.CarBrand;
import cn.com.fentara.android.bbs.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.bbs.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.bbs.common.ui.photoview.RecyclingImageView;

import java.util.List;

public class CarBrandListAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer
{
    private List<CarBrand.CarBrandB> carBrandBS;
    private LayoutInflater inflater;
    private String tag = "";
    private Resources mRes;
    /**
     * Counts runs of consecutive equal letters, not distinct letters, so A,B,A counts as 3.
     */
    private int mSectionCounts = 0;
    // index for the sections
    private SectionIndexer mIndexer;
    // list of section names
    private String[] mSections;
    // list of counts for each section
    private int[] mCounts;
    /**
     * Row whose background uses the select drawable; -1 matches no position.
     */
    private int selectItemPos = -1;

    public int[] getmCounts()
    {
        return mCounts;
    }

    public String[] getmSections()
    {
        return mSections;
    }

    public CarBrandListAdapter(Context paramContext, List<CarBrand.CarBrandB> paramSortList)
    {
        this.mRes = paramContext.getResources();
        this.inflater = LayoutInflater.from(paramContext);
        this.carBrandBS = paramSortList;
        // Registered before the first rebuild so that later notifications keep the sections in
        // step with the list.
        registerDataSetObserver(dataSetObserver);
        updateTotalCount();

        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    /**
     * Counts runs in one pass, then sizes and fills the arrays and replaces the indexer.
     * fillSections depends on mSectionCounts being set first. A null list gives empty arrays.
     */
    protected synchronized void updateTotalCount()
    {
        mSectionCounts = 0;
        if (null != this.carBrandBS)
        {
            String letter = null;
            int size = this.carBrandBS.size();
            for (int index = 0; index < size; ++index)
            {
                CarBrand.CarBrandB localItem = this.carBrandBS.get(index);
                if (!isTheSame(letter, localItem.getLetter()))
                {
                    mSectionCounts++;
                    letter = localItem.getLetter();
                }

            }

        }
        fillSections();
        mIndexer = new MySectionIndexer(mSections, mCounts);
    }

    private class ViewHolder
    {
        private LinearLayout headerLayout;
        private TextView header;
        private RelativeLayout itemLayout;
        private TextView name;
        private RecyclingImageView image;
    }

    public int getCount()
    {
        if (this.carBrandBS != null)
            return this.carBrandBS.size();
        else
            return 0;

    }

    public Object getItem(int position)
    {
        if (this.carBrandBS != null)
            return this.carBrandBS.get(position);
        else
            return null;
    }

    public long getItemId(int position)
    {
        return position;
    }

    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHolder viewHolder;

        if (null == convertView)
        {
            viewHolder = new ViewHolder();
            convertView = this.inflater.inflate(R.layout.lib_car_brand_listview_item, null);
            viewHolder.headerLayout = ((LinearLayout) convertView.findViewById(R.id.car_brand_listview_head_layout));
            viewHolder.header = ((TextView) convertView.findViewById(R.id.car_brand_listview_head_text));
            viewHolder.itemLayout = ((RelativeLayout) convertView.findViewById(R.id.car_brand_listview_item_layout));
            viewHolder.name = ((TextView) convertView.findViewById(R.id.friends_item));
            viewHolder.image = (RecyclingImageView) convertView.findViewById(R.id.car_brand_listview_item_image);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();


        // Colour and image visibility are reset on each bind because the row may be recycled.
        if (mRes != null)
            viewHolder.name.setTextColor(mRes.getColor(R.color.black));

        if (getItem(position) != null)
        {
            CarBrand.CarBrandB carBrandB = (CarBrand.CarBrandB) getItem(position);
            viewHolder.header.setText(carBrandB.getLetter());
            setSectionVisible(position, carBrandB, viewHolder.headerLayout);
            viewHolder.name.setText(carBrandB.getName());
            viewHolder.image.setVisibility(View.VISIBLE);
            String imgUrl = carBrandB.getLogo();
            // With no logo URL, the image is cleared and only the placeholder background shows, so
            // a recycled row does not keep another brand's logo.
            if (!TextUtils.isEmpty(imgUrl))
            {
                ImageLoader.load(imgUrl, viewHolder.image, R.drawable.lib_car_brand_img_bg, R.drawable.lib_car_brand_img_bg, null);
            } else
            {
                viewHolder.image.setImageDrawable(null);
                viewHolder.image.setBackgroundResource(R.drawable.lib_car_brand_img_bg);
            }

        }

        setSelectItemBackgroundColor(position, viewHolder);

        return convertView;
    }

    private void setSectionVisible(int position, CarBrand.CarBrandB carBrandB, View headerView) {
        // The header shows for row 0 and for any row whose letter differs from the row above, and
        // is hidden otherwise; rows A,A,B give show, hide, show.
        if (position > 0) {
            CarBrand.CarBrandB preCarBrandB = (CarBrand.CarBrandB) getItem(position - 1);
            if (!isTheSame(carBrandB.getLetter(), preCarBrandB.getLetter())) {
                headerView.setVisibility(View.VISIBLE);
            } else {
                headerView.setVisibility(View.GONE);
            }
        } else if (position == 0) {
            headerView.setVisibility(View.VISIBLE);
        }
    }

    private void setSelectItemBackgroundColor(int position, ViewHolder viewHolder) {

        if (position == selectItemPos)
        {
            Drawable localDrawable = viewHolder.itemLayout.getBackground();
            if (localDrawable != null)
                localDrawable.setCallback(null);
            viewHolder.itemLayout.setBackgroundResource(R.drawable.car_brand_list_select);
        } else {
            viewHolder.itemLayout.setBackgroundResource(R.drawable.app_listview_item_bg_new);
        }
    }

    private boolean isTheSame(String letter1, String letter2) {
        // Null-safe equality: two null letters count as the same section, so rows without a letter
        // form one run.
        if (letter1 == null) {
            return letter2 == null;
        }
        return letter1.equals(letter2);
    }

    /**
     * valueCounts counts rows since the last reset. It is not reset at row 0, which makes the
     * first section one too large (hence the -1). After each later reset it excludes the row that
     * opened the new section, so at the next change it equals that section's size, and the last
     * section needs +1. Trace A,A,B,C,C,C: at B, mCounts[0]=3-1=2; at C, mCounts[1]=1; the final
     * step sets mCounts[2]=2+1=3, giving [2,1,3]. With one section, valueCounts is never reset, so
     * the final step uses it as is.
     */
    private void fillSections() {
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];
        if (this.carBrandBS != null) {
            int size = this.carBrandBS.size();
            int sectionCounts = 0;
            String lastSection = null, currentSection = null;
            int valueCounts = 0;
            for (int i = 0; i < size; i++) {
                valueCounts++;
                currentSection = this.carBrandBS.get(i).getLetter();
                if (!isTheSame(lastSection, currentSection)) {
                    mSections[sectionCounts] = currentSection;
                    if (sectionCounts == 1) {
                        mCounts[0] = valueCounts - 1;
                    } else if (sectionCounts != 0) {
                        mCounts[sectionCounts - 1] = valueCounts;
                    }
                    if (i != 0) {
                        valueCounts = 0;
                    }
                    sectionCounts++;
                    lastSection = currentSection;
                } else {
                    if (i == (size - 1)) {
                        mCounts[sectionCounts - 1] = valueCounts + 1;
                    }
                }
            }
            // This final write overrides the in-loop write for the last row; for A,A the loop sets
            // 3 and this sets 2.
            if (sectionCounts > 0) {
                mCounts[sectionCounts - 1] = sectionCounts == 1 ? valueCounts : valueCounts + 1;
            }
        }
    }

    /**
     * Both callbacks rebuild the section data from the current list.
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

    // 0: header gone, 1: header visible, 2: header pushed up
    @Override
    public int getPinnedHeaderState(int position) {

        if (mIndexer == null)
        {
            return 0;
        }

        if (position < 0)
        {
            return 0;
        }

        // State 2 means position is the last row before the next section starts, so the next
        // header pushes the pinned one up. If the indexer places section 1 at position 2, then
        // position 1 returns 2 and positions 0 and 2 return 1.
        final int section = getSectionForPosition(position);

        final int nextSectionPosition = getPositionForSection(section + 1);

        if (nextSectionPosition != -1 && position == nextSectionPosition - 1)
        {
            return 2;
        }

        return 1;
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if (carBrandBS != null && carBrandBS.size() > 0) {
            // Shows the letter of the row at position, and the header is only updated when the
            // list is non-empty.
            String text = carBrandBS.get(position).getLetter();
            final TextView tv_section_header = (TextView) header.findViewById(R.id.car_brand_listview_head_text);
            tv_section_header.setVisibility(View.VISIBLE);

            tv_section_header.setText(text);
        }
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public Object[] getSections() {
        // Before an indexer exists, these methods fall back to a one-element section array and -1.
        if (mIndexer == null) {
            return new String[] { "" };
        } else {
            return mIndexer.getSections();
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getPositionForSection(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        }
        return mIndexer.getSectionForPosition(position);
    }
}
