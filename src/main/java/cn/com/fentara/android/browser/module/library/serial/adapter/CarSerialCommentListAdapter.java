/*
 * Drives a RecyclerView of car comments that starts with a summary header and ends with load-more
 * markers. The list mixes the strings "Header", "Footer" and "NoMore" with comment items, and
 * getItemViewType turns each element into a view type. setCommentBean stores the latest
 * CarCommentBean, which the header reads when it binds. It also inserts the header once when the
 * total is positive and appends the page's comments. Tapping a filter button in the header selects
 * it, logs a Mofang event, updates isAll and makes the owning CommentFragment reload from page 1
 * with the button's tag as parameters.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.home.LoadMoreAdapter;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.serial.fragment.CommentFragment;
import cn.com.fentara.android.browser.module.library.serial.ui.StarView;
import cn.com.fentara.android.browser.module.library.serial.viewholder.CommentViewHolder;
import cn.com.fentara.android.browser.module.library.serial.viewholder.ViewHolder;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListViewFooter;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class CarSerialCommentListAdapter extends RecyclerView.Adapter<BaseViewHolder>
        implements LoadMoreAdapter {

    /**
     * This list holds comment items plus the marker strings, in display order.
     */
    private List<Object> objects=new ArrayList<>();
    private CarCommentBean commentBean;
    /**
     * This value is copied from the bean on each setCommentBean call and decides whether the
     * header is added.
     */
    private int total;
    /**
     * The default true matches the header constructor, which starts with the allTv button
     * selected. Comment holders receive this flag on every bind.
     */
    private boolean isAll=true;
    private CommentFragment fragment;

    public CarSerialCommentListAdapter(CommentFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view types are: 0 for a comment, 1 for the loading footer, 2 for the no-more footer
        // and 3 for the summary header.
        switch (viewType){
            case 0:return new  CommentViewHolder(
                    View.inflate(parent.getContext(), R.layout.car_serial_comment_list_item,null));
            case 1: {
                View view = LayoutInflater
                        .from(parent.getContext())
                        .inflate(R.layout.app_pull_listview_footer, null);
                // The footer is inflated with a null root, so full-width RecyclerView params are
                // set by hand.
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            }
            case 2:{
                PullToRefreshListViewFooter view = new PullToRefreshListViewFooter(parent.getContext());
                view.setState(3);
                view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                return new BaseViewHolder.EmptyViewHolder(view);
            }
            case 3:return new  HeaderHolder(
                    View.inflate(parent.getContext(), R.layout.car_serial_comment_list_header,null));
            default:
                return null;
        }


    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Holders are recycled, so the series id and the current filter state are pushed into each
        // comment holder on every bind, before setData runs.
        if( holder instanceof CommentViewHolder){
            ((CommentViewHolder)holder).setCarSerialId(fragment.getCarSerialId());
            ((CommentViewHolder)holder).setAll(isAll);
        }
        holder.setData(objects.get(position));
    }

    @Override
    public int getItemCount() {
        return objects.size();
    }

    @Override
    public int getItemViewType(int position) {
        if("Footer".equals(objects.get(position))){
            return 1;
        }else if("NoMore".equals(objects.get(position))){
            return 2;
        }else if ("Header".equals(objects.get(position))){
            return 3;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void addFooter() {
        if(!objects.contains("Footer")){
            objects.add("Footer");
            notifyItemInserted(objects.size() - 1);
        }
    }

    @Override
    public void stopLoadMore() {
        // The reported position is correct only when the footer was the last element.
        if (objects.remove("Footer")) {
            notifyItemRemoved(objects.size());
        }
    }

    @Override
    public void hasNoMore() {
        if(!objects.contains("NoMore")){
            objects.add("NoMore");
            notifyItemInserted(objects.size() - 1);
        }
    }

    public void clear() {
        objects.clear();
    }

    /**
     * Header and items are appended, not replaced; clear() must run before a fresh load. For
     * example, on an empty list with total 30 and 20 datas, the list becomes "Header" plus 20
     * items. A later page with the same total adds only its items.
     */
    public void setCommentBean(CarCommentBean commentBean) {
        this.commentBean = commentBean;
        if(commentBean!=null){
            total=commentBean.getTotal();
           if(total>0 && !objects.contains("Header")) {
               objects.add("Header");
           }
            if(commentBean.getDatas()!=null)
            objects.addAll(commentBean.getDatas());
        }
        // The whole list is refreshed, so the header also rebinds with the new bean's counts.
        notifyDataSetChanged();
    }



    /**
     * As an inner class, the header reads the adapter's current commentBean and fragment directly,
     * rather than taking them from setData's argument.
     */
    public class HeaderHolder extends ViewHolder implements View.OnClickListener {
        TextView mScoreTv;

        TextView mCountTv;

        TextView photoTv;

        /**
         * 追加
         */
        TextView appendTv;

        StarView starView;

        /**
         * 大栏下的头部条件
         */
        ViewGroup root;

        /**
         * 燃油续航
         */
        TextView consumptionTv;

        /**
         * Each row index i-3 and button index j of the header's filter rows select one event id.
         * serialIds applies when the fragment is not showing a model.
         */
        private final int[][] serialIds=new int[][]{
                new int[]{7947,12131,12132,12133},
                new int[]{7948,7949,7950,7951,7952},
                new int[]{7953,7954,7955,7956,7957}};

        private final int[][] modelIds=new int[][]{
                new int[]{7962,12134,12135,12136},
                new int[]{7963,7964,7965,7966,7967},
                new int[]{7968,7969,7970,7971,7972}};

        HeaderHolder(View itemView) {
            super(itemView);
            mScoreTv = (TextView) itemView.findViewById(R.id.score);

            mCountTv = (TextView) itemView.findViewById(R.id.count);

            appendTv=(TextView) itemView.findViewById(R.id.appendTv);

            photoTv=(TextView) itemView.findViewById(R.id.photoTv);

            starView = (StarView) itemView.findViewById(R.id.star);

            consumptionTv= (TextView) itemView.findViewById(R.id.consumptionTv);

            // The header's root layout must be a ViewGroup whose children from index 3 onward are
            // ViewGroups of filter buttons.
            root= (ViewGroup) itemView;
            itemView.findViewById(R.id.allTv).setSelected(true);
            // Click listeners are attached only to the children of those rows, and onClick walks
            // the same rows with the same indices.
            for (int i = 3; i <root.getChildCount() ; i++) {
                ViewGroup child= (ViewGroup) root.getChildAt(i);
                for (int j = 0; j < child.getChildCount(); j++) {
                    child.getChildAt(j).setOnClickListener(this);
                }
            }
        }

        @Override
        public void setData(Object data) {
            if(commentBean!=null){
                int cnt= commentBean.getModelCommentCnt();
                mCountTv.setText(cnt + "人参与");

                double score = commentBean.getRankScore();
                // A score of 4.5 gives "4.5分", and the span then resizes only the last character,
                // "分", to 16 dip.
                SpannableString spannable = new SpannableString(score + "分");

                spannable.setSpan(new AbsoluteSizeSpan(16, true), spannable.length()-1, spannable.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                mScoreTv.setText(spannable);

                //追加总数如果 <=0 则不显示
                if(commentBean.getAppendCommentTotal()<=0){
                    appendTv.setVisibility(View.GONE);
                }else{
                    appendTv.setVisibility(View.VISIBLE);
                    appendTv.setText("追加 "+commentBean.getAppendCommentTotal());
                }

                //是否有图
                //有图数总数如果 <=0 则不显示
                if(commentBean.getPhotoCommentTotal()<=0){
                    photoTv.setVisibility(View.GONE);
                }else{
                    photoTv.setVisibility(View.VISIBLE);
                    photoTv.setText("有图 "+commentBean.getPhotoCommentTotal());
                }
                //车型有isDDC  车系是isHasDDC字段
                if(fragment.isModel()){
                    if(commentBean.getIsDDC()<1){
                        consumptionTv.setText("油耗");
                    }else{
                        consumptionTv.setText("续航");
                    }
                }else{
                    if(commentBean.getIsHasDDC()<1){
                        consumptionTv.setText("油耗");
                    }else{
                        consumptionTv.setText("续航");
                    }
                }

                starView.setScore(score);
            }

        }

        @Override
        public void onClick(View v) {

            // This pass leaves only the tapped button selected across every row, and sends the
            // event for exactly that button.
            for (int i = 3; i < root.getChildCount(); i++) {
                ViewGroup child = (ViewGroup) root.getChildAt(i);
                for (int j = 0; j < child.getChildCount(); j++) {
                    child.getChildAt(j).setSelected(v == child.getChildAt(j));
                    if(v==child.getChildAt(j)){
                        Mofang.onExtEvent(v.getContext(),fragment.isModel()?modelIds[i-3][j]:serialIds[i-3][j], "event",null,0,null, null, null);
                    }
                }
            }
            // "All" holds only when the tapped button sits in the first filter row, the child at
            // index 3.
            isAll=((ViewGroup)root.getChildAt(3)).indexOfChild(v)>-1;
            // The button's tag must be a String. Params and page are set before initData so the
            // reload starts from page 1 with the new filter.
            fragment.setParams((String) v.getTag());
            fragment.setPageNo(1);
            fragment.initData();
        }

    }

}
