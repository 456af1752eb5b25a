/*
 * Binds a list of Forum rows to a ListView in which consecutive rows with the same letter form a
 * section with a header, and feeds section data to a pinned-header list and to a SectionIndexer.
 * At construction and on every data-set change, updateTotalCount counts the runs of letters,
 * fillSections builds the section labels and per-section row counts, and a new MySectionIndexer is
 * built from those arrays. The index, jump and pinned-header methods all read through that
 * indexer. The tag string switches per-module behaviour: "车系" shows the supplied hot-brand view as
 * row 0 and shows brand logos, while "地区" hides section headers and appends "分会" to names. A
 * position set from outside gets a highlight background.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.Forum;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.sectionlist.MySectionIndexer;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import java.util.List;

/**
 * 带索引和粘性头部的列表适配器
 *
 */
public class BbsPHListViewAdapter extends BaseAdapter implements PinnedHeaderListView.PinnedHeaderAdapter, SectionIndexer {

    /**
     * Only the four-argument constructor sets this, so with the other constructor it stays null.
     * getView returns this same instance for row 0 in the "车系" module instead of inflating a row.
     */
    private View bbsHotBrandView=null;   //车系列表中的热门品牌
    private SectionIndexer mIndexer;    //索引器
    private Context context;
    private List<Forum> dataForums;
    private Resources mRes;
    /**
     * Both arrays are replaced with new arrays by fillSections on each rebuild, and the getters
     * below return whichever arrays are current.
     */
    private String[] mSections;     //用来存sections的数组
    private int[] mCounts;      //每个section的条目数

    /**
     * -1 matches no row, because positions start at 0, so no row is highlighted until
     * setSelectItemPosition is called.
     */
    private int selectItemPos = -1;
    /*
    通过传的tag，判断当前数据是哪一个模块的
    */
    private String tag = "";

    /**
     * Found only when row 0 is first built with no convertView, and reused on later binds of that
     * row.
     */
    private TextView bbsHeader;

    /**
     * Registering the observer makes later notifyDataSetChanged calls rebuild the index.
     * Registering does not fire onChanged, so the first build is done here directly.
     */
    public BbsPHListViewAdapter(Context context, List<Forum> forums, String tag) {
            this.context = context;
            mRes = context.getResources();
            inflater = LayoutInflater.from(context);
            dataForums = forums;
            this.tag = tag;

            registerDataSetObserver(dataSetObserver);
            //统计section数量并填充索引
            updateTotalCount();
            mIndexer = new MySectionIndexer(mSections, mCounts);
        }

    /**
     * Builds the same index as the other constructor. The hot-brand view is stored after that
     * build, which does not read it.
     */
    public BbsPHListViewAdapter(Context context, List<Forum> forums, String tag, View bbsHotBrandView) {
        this.context = context;
        mRes = context.getResources();
        inflater = LayoutInflater.from(context);
        dataForums = forums;
        this.tag = tag;

        registerDataSetObserver(dataSetObserver);
        //统计section数量并填充索引
        updateTotalCount();
        mIndexer = new MySectionIndexer(mSections, mCounts);

        this.bbsHotBrandView = bbsHotBrandView;
    }

    public int[] getmCounts() {
        return mCounts;
    }

    public String[] getmSections() {
        return mSections;
    }

    /**
     * Written by updateTotalCount and read by fillSections to size both arrays.
     */
    private int mSectionCounts = 0;//section的数量

    //在adapter对集合数据进行修改的时候会调用这个方法
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        public void onChanged() {
            super.onChanged();
            updateTotalCount();
            mIndexer = new MySectionIndexer(mSections, mCounts);
        }

        public void onInvalidated() {
            super.onInvalidated();
            updateTotalCount();
            mIndexer = new MySectionIndexer(mSections, mCounts);
        }
    };


    /**
     * 统计当前列表中section的数量，并填充sections
     */
    protected synchronized void updateTotalCount() {
        mSectionCounts = 0;
        String preLetter = null;//上一个Forum.Section的header
        if (dataForums != null) {
            int size = dataForums.size();
            for (int position = 0; position < size; position++) {
                Forum forum = dataForums.get(position);
                //首次添加、或则下一个字母不相同的时候添加sections
                if (isTheSame(preLetter, forum.getLetter()) == false) {
                    mSectionCounts++;
                    preLetter = forum.getLetter();
                }
            }
        }
        fillSections();
    }

    /**
     * 获得ListView有多少条目
     *
     * @return 多少条目
     */
    public int getCount() {
        // A null list is reported as zero rows.
        return (dataForums != null) ? dataForums.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return (dataForums != null) ? dataForums.get(position) : null;
    }


    @Override
    public long getItemId(int position) {
        return position;
    }
    private LayoutInflater inflater;

    /**
     * Caches the subviews of an ordinary row so that recycled rows skip findViewById. The
     * hot-brand row has no holder.
     */
    private class ViewHolder {

        private TextView header;
        private View spaceView;
        private RelativeLayout itemLayout;
        private TextView name;
        private RecyclingImageView image;
        private View viewLine;

    }


    //在重用布局的时候，只有重用布局的类型相同的时候才会进行重用
    @Override
    public int getViewTypeCount() {
        // Pairs with getItemViewType, which marks row 0 as type 0 and every later row as type 1.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);//0表示第一个条目
        ViewHolder holder;
        if (convertView == null) {
            //如果新的位置上面没有可以复用的布局，则需要去inflate布局
            if (!tag.equals("车系") || type!=0) {
                convertView = inflater.inflate(R.layout.bbs_carseries_brand_listview_item, null);
                holder = new ViewHolder();

                holder.header = (TextView) convertView.findViewById(R.id.car_brand_listview_header);
                holder.spaceView = convertView.findViewById(R.id.space_view);
                holder.itemLayout = (RelativeLayout) convertView.findViewById(R.id.car_brand_listview_item_layout);
                holder.name = (TextView) convertView.findViewById(R.id.friends_item);
                holder.image = (RecyclingImageView) convertView.findViewById(R.id.car_brand_listview_image);
                holder.viewLine = convertView.findViewById(R.id.ll_view_line);

                convertView.setTag(holder);
            }else{
                // The same hot-brand view is returned whenever row 0 is first built. Its header
                // text view is kept in bbsHeader for the bind step below.
                convertView=bbsHotBrandView;
                bbsHeader = (TextView) convertView.findViewById(R.id.bbs_hot_brand_header);
                holder = null;
            }

        } else {
            //车系列表的第一个条目是热门品牌布局，没有holder
            if (tag.equals("车系") && type==0){
                holder=null;
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
        }

        // The hot-brand row only gets its header text and a white background. Every other row goes
        // through colours, headers, text, logo and selection below.
        if (tag.equals("车系") && type==0){
            bbsHeader.setText("热门品牌");
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));
        }else{
            // Colours are applied on each bind because a recycled row may still carry the other
            // mode's colours.
            if (Env.isNightMode) {
                holder.header.setBackgroundResource(R.drawable.app_listitem_tag_bg_night_5);
                holder.viewLine.setBackgroundResource(R.color.black_space_view_night);
                if (mRes != null) {
                    holder.name.setTextColor(mRes.getColor(R.color.app_listview_othertextcolor_night));
                }

            } else {
                holder.header.setBackgroundResource(R.drawable.app_listitem_tag_bg_5);
                holder.viewLine.setBackgroundResource(R.color.lv_divider_color);
                if (mRes != null) {
                    holder.name.setTextColor(mRes.getColor(R.color.black));
                }

            }

            // In the "地区" module every header and gap is hidden. setSectionVisible also never
            // shows them for this tag.
            if (tag.equals("地区")) {
                holder.spaceView.setVisibility(View.GONE);
                holder.header.setVisibility(View.GONE);
            }

            if (getItem(position) != null) {
                if (Env.isNightMode) {
                    holder.spaceView.setBackgroundResource(R.color.black_space_view_night);
                } else {
                    holder.spaceView.setBackgroundResource(R.color.black_space_view);
                }
                Forum item = (Forum) getItem(position);
                //header是每一个section一个的头部字母
                holder.header.setText(item.getLetter());
                // Shows the header and gap only on the first row of each section.
                setSectionVisible(position, item, holder.header, holder.spaceView);

                if (tag.equals("地区") && item.getPname() != null ) {
                    // For example, "东区" becomes "东区分会", while a name that already contains "分会" is
                    // kept as it is.
                    String name = item.getPname().contains("分会") ? item.getPname() : item.getPname() + "分会";
                    holder.name.setText(name);
                } else {
                    holder.name.setText(item.getName());
                }
                if (tag.equals("车系")) {
                    holder.image.setVisibility(View.VISIBLE);
                    String logo = item.getLogo();
                    // A null or empty logo sets the placeholder directly instead of starting a
                    // load.
                    if (!TextUtils.isEmpty(logo)) {
                        ImageLoader.load(logo, holder.image, R.drawable.car_brand_img_bg, R.drawable.car_brand_img_bg, null);
                    } else {
                        holder.image.setImageResource(R.drawable.car_brand_img_bg);
                    }
                } else {
                    holder.image.setVisibility(View.GONE);
                }
            }

            // Set last, so the highlight or the mode background replaces whatever the recycled row
            // had.
            setSelectItemBackgroundColor(position, holder);
        }


        return convertView;
    }

    /**
     * Compares each row with the row above it: for letters A,A,B, the header shows on rows 0 and 2
     * only. For "地区", rows after the first are hidden here. Row 0 is left as getView already set
     * it, which is hidden.
     */
    private void setSectionVisible(int pos, Forum curForum, View section, View spaceView) {
        if (pos > 0) {
            Forum preForum = (Forum) getItem(pos - 1);
            if (curForum.getLetter().equals(preForum.getLetter()) == false && tag.equals("地区")==false) {
                section.setVisibility(View.VISIBLE);
                spaceView.setVisibility(View.VISIBLE);
            } else {
                section.setVisibility(View.GONE);
                spaceView.setVisibility(View.GONE);
            }
        } else if (pos == 0 && tag.equals("地区")==false) {
            section.setVisibility(View.VISIBLE);
            spaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selected row gets the select drawable whatever the mode. The old background's callback
     * is cleared before that background is replaced.
     */
    private void setSelectItemBackgroundColor(int curPos, ViewHolder holder) {
        if (curPos == selectItemPos) {
            Drawable d = holder.itemLayout.getBackground();
            if (d != null) {
                d.setCallback(null);
            }
            holder.itemLayout.setBackgroundResource(R.drawable.car_brand_list_select);

        } else {
            if (Env.isNightMode) {
                holder.itemLayout.setBackgroundResource(R.drawable.app_listview_item_bg_night_5);
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.app_listview_item_bg_new);
            }
        }
    }

    /**
     * Null-safe string equality in which two nulls count as equal, so the first row, where
     * preLetter is null, starts a section unless its letter is also null.
     */
    private boolean isTheSame(String key1, String key2) {
        if (key1 == null) {
            return (key2 == null);
        }
        return key1.equals(key2);
    }

    //fillSections必须要放到updateToTalCount后面（）
    private void fillSections() {
        // Example: letters A,A,B,C,C give mSections [A,B,C] and mCounts [2,1,2]. The first
        // section's counter is not reset at row 0, so it subtracts 1 for the row that opens the
        // next section. The final section adds 1 for its opening row unless it is also the first.
        mSections = new String[mSectionCounts];
        mCounts = new int[mSectionCounts];     //每个section的条目数
        if (dataForums != null) {
            int size = dataForums.size();
            String preLetter = null;
            int pos = 0;   //当前section的下标
            int indexCount = 0;       //当前section的条目计数
            for (int position = 0; position < size; position++) {
                indexCount++;
                Forum item = dataForums.get(position);
                String letter = item.getLetter();
                //首次添加、或则下一个字母不相同的时候添加sections
                if (isTheSame(preLetter, letter) == false) {
                    //将头部保存起来
                    if ( letter.equals("热门品牌")) {
                        // The "热门品牌" section is indexed under "#", while the row and pinned
                        // headers still show the full label taken from the row's letter.
                        mSections[pos] = "#";
                    } else {
                        mSections[pos] = letter;
                    }
                    if (pos == 1) {
                        mCounts[0] = indexCount - 1;
                    } else if (pos != 0) {// 0 not save
                        mCounts[pos - 1] = indexCount;
                    }
                    if (position != 0) {
                        indexCount = 0;
                    }
                    pos++;
                    preLetter = letter;
                    if (position == size - 1) {
                        // A new section that opens on the last row holds exactly that one row.
                        mCounts[pos - 1] = 1;
                    }
                } else if (position == size - 1) {// end
                    mCounts[pos - 1] = (pos == 1) ? indexCount : indexCount + 1;
                }
            }
        }
    }

    //select颜色
    public BbsPHListViewAdapter setSelectItemPosition(int pos) {
        selectItemPos = pos;
        return this;
    }

    /**
     * Matches the given string against the first character of each section label. For example, "B"
     * finds section "B", and "#" finds the hot-brand section. Empty labels are skipped, and if
     * nothing matches, the first section's position is returned.
     */
    public int getPositionbySection(String letter) {
        for (int i = 0; i < mSections.length; i++) {
            if (TextUtils.isEmpty(mSections[i])) {
                continue;
            }
            if (letter.equals(mSections[i].charAt(0)+"")) {
                return getPositionForSection(i);
            }
        }
        return getPositionForSection(0);
    }

    @Override
    public Object[] getSections() {
        // The constructors always build mIndexer, so these fallback values apply only if it is
        // null.
        if (mIndexer == null) {
            return new String[]{""};
        } else {
            return mIndexer.getSections();
        }
    }

    @Override
    public int getPositionForSection(int section) {
        if (mIndexer == null) {
            return -1;
        } else {
            return mIndexer.getPositionForSection(section);
        }
    }

    @Override
    public int getSectionForPosition(int position) {
        if (mIndexer == null) {
            return -1;
        } else {
            return mIndexer.getSectionForPosition(position);
        }
    }

    //头部的滚动状态：0隐藏，1显示，2被推上去
    @Override
    public int getPinnedHeaderState(int position) {
        if (mIndexer == null) {
            return 0;
        }
        if (position < 0) {
            return 0;
        }
        int realPosition = position;
        int section = getSectionForPosition(realPosition);//当前那一个section
        int nextSectionPosition = getPositionForSection(section + 1);
        if (nextSectionPosition != -1
                && position == nextSectionPosition - 1) {
            return 2;
        }
        return 1;
    }

    //设置滚动时的头部
    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        if ((dataForums != null) && (dataForums.size() > 0)) {
            Forum item = dataForums.get(position);
            String letter = item.getLetter();
            TextView textView = (TextView) header.findViewById(R.id.friends_list_header_text);
            if(tag.equals("地区")){
                textView.setVisibility(View.GONE);
            }else {
                textView.setVisibility(View.VISIBLE);
                textView.setText(letter);
            }
        }
    }

        /**
         * Row 0 gets its own type so that the hot-brand view and the ordinary rows never recycle
         * into each other.
         */
        @Override
        public int getItemViewType(int position) {
            //0表示第一个条目
            return (position > 0) ? 1 : 0;
        }

}
