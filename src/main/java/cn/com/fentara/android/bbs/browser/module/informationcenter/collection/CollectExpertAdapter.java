/*
 * Builds rows for a list of saved articles and slides rows sideways in edit mode. Each row shows
 * an author, date, title, avatar, cover image and an optional duration label. getView reads the
 * item straight from mDatas by position, binds it, and wires the check image to report a cancel
 * for that position. It then matches the row's shift to the "太平洋号" entry of
 * MyCollectionActivity.editingStates. viewList keeps every holder ever inflated so setEditState
 * can shift all of them, and each holder's isEdit records whether its container is shifted.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.collection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.ExpertModel;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

import java.util.ArrayList;
import java.util.List;

public class CollectExpertAdapter extends BaseDataAdapter<ExpertModel.ExpertArticle>{

    /**
     * Used to inflate rows; the same context is also passed to the base adapter.
     */
    private Context context;
    private List<ViewHolder> viewList;
    /**
     * Pixels from UIUtil.dip2px for 39. A shift by minus this value and a later shift by plus it
     * cancel out.
     */
    private int SCROLL_DISTANCE;

    public CollectExpertAdapter(Context context, List<ExpertModel.ExpertArticle> list) {
        super(context, list);
        this.context = context;
        SCROLL_DISTANCE= UIUtil.dip2px(context,39);
        viewList=new ArrayList<ViewHolder>();
    }

    @Override
    public View getView(final int position, View convertContent, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertContent) {
            convertContent = LayoutInflater.from(context).inflate(
                    R.layout.collect_spe_ll, null);
            holder = new ViewHolder();
            holder.mExpertIv = (ImageView) convertContent
                    .findViewById(R.id.search_expert_iv);
            holder.mAuthorTv = (TextView) convertContent
                    .findViewById(R.id.search_expert_author_tv);
            holder.mDateTv = (TextView) convertContent
                    .findViewById(R.id.search_expert_date);
            holder.mTitleTv = (TextView) convertContent
                    .findViewById(R.id.search_expert_title);
            holder.mIconIv = (CircularImage) convertContent
                    .findViewById(R.id.search_expert_article_title);
            holder.mCheckBoxLl = (RelativeLayout) convertContent
                    .findViewById(R.id.relativeLayout_checkbox);
            holder.container=(RelativeLayout)convertContent.findViewById(R.id.container);
            holder.imageView_check = (ImageView) convertContent
                    .findViewById(R.id.imageView_check);
            holder.mTimeTv=(TextView)convertContent.findViewById(R.id.time);
            convertContent.setTag(holder);
            viewList.add(holder);
        } else {
            holder = (ViewHolder) convertContent.getTag();
        }
        // position must be a valid index into mDatas, which must already hold data.
        ExpertModel.ExpertArticle article = mDatas.get(position);
        holder.mDateTv.setText(TimeUtils.getArticleTime(article.getMtime()));
        // Concatenating with "" turns a null author or title into the text "null".
        holder.mAuthorTv.setText(article.getAuthorName() + "");
        String title=article.getTitle();
        holder.mTitleTv.setText(title+"");
        displayImage(article.getHeadPic(), holder.mIconIv, null);
        displayImage(article.getCoverImg(), holder.mExpertIv, null);
        // Set again on each bind so the captured position follows the row after reuse.
        holder.imageView_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemCancel(position);
            }
        });
        // editingStates must be non-null and hold a "太平洋号" entry, or unboxing throws. isEdit stops
        // a rebind from shifting the same row twice.
        if (MyCollectionActivity.editingStates.get("太平洋号")) {
            holder.mCheckBoxLl.setVisibility(View.VISIBLE);
            if(!holder.isEdit){
                holder.container.scrollBy(-SCROLL_DISTANCE,0);
                holder.isEdit=true;
            }
        }
        else {
            holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
            if(holder.isEdit){
                holder.container.scrollBy(SCROLL_DISTANCE,0);
                holder.isEdit=false;
            }
        }
        // With no duration text the label is GONE and takes no space; otherwise it is shown with
        // that text.
        if(TextUtils.isEmpty(article.getDurationSimple())){
            holder.mTimeTv.setVisibility(View.GONE);
        }else{
            holder.mTimeTv.setVisibility(View.VISIBLE);
            holder.mTimeTv.setText(article.getDurationSimple());
        }
        return convertContent;
    }

    @Override
    public void setEditState(boolean isEdit) {
        // Shifts every holder whatever its isEdit, then sets isEdit to the new state so the next
        // getView undoes exactly one shift.
        for(ViewHolder holder:viewList){
            if(isEdit){
                holder.container.scrollBy(-SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.VISIBLE);
                holder.isEdit=true;
            }else{
                holder.container.scrollBy(SCROLL_DISTANCE, 0);
                holder.mCheckBoxLl.setVisibility(View.INVISIBLE);
                holder.isEdit=false;
            }
        }
    }

    class ViewHolder {
        ImageView mExpertIv;

        TextView mAuthorTv;

        TextView mDateTv;

        TextView mTimeTv;

        TextView mTitleTv;

        CircularImage mIconIv;

        RelativeLayout container;

        RelativeLayout mCheckBoxLl;

        ImageView imageView_check;
        boolean isEdit;
    }
}
