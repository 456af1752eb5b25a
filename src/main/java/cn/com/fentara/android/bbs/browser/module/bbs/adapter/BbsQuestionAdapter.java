/*
 * Lists question entries, each row showing a title and a forum name from a QaListBean. Tapping a
 * row starts PostsActivity with the entry's topic id under the key "id". The context is cast to
 * Activity for that, so the adapter must be built with an Activity. setQaListBeanList swaps the
 * list without notifying, so the caller must call notifyDataSetChanged afterwards.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PostsActivity;
import cn.com.fentara.android.bbs.browser.module.model.BbsQuestionBean;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.List;

public class BbsQuestionAdapter extends BaseAdapter {
    private Context mContext;
    private List<BbsQuestionBean.QaListBean> qaListBeanList;

    public BbsQuestionAdapter(Context mContext, List<BbsQuestionBean.QaListBean> qaListBeanList){
        this.mContext=mContext;
        this.qaListBeanList=qaListBeanList;
    }
    /**
     * 设置
     */
    public void setQaListBeanList(List<BbsQuestionBean.QaListBean> qaListBeanList) {
        this.qaListBeanList = qaListBeanList;
    }
    @Override
    public int getCount() {
        return qaListBeanList != null ? qaListBeanList.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return qaListBeanList !=null ? qaListBeanList.get(i) : null;
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, or 0 when there is no list.
        return qaListBeanList !=null ? i : 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        if (view ==null){
            viewHolder=new ViewHolder();
            view= View.inflate(mContext, R.layout.lib_bbs_question_item_layout,null);
            viewHolder.title=(TextView) view.findViewById(R.id.lib_bbs_question_item_title);
            viewHolder.forumName=(TextView) view.findViewById(R.id.lib_bbs_question_item_forum_name);
            view.setTag(viewHolder);
        }else {
            viewHolder=(ViewHolder)view.getTag() ;
        }
        // An out-of-range position leaves the recycled row unfilled and keeps its old click
        // listener.
        if (qaListBeanList !=null&&position>=0&&qaListBeanList.size()>position){
            final BbsQuestionBean.QaListBean qaListBean=qaListBeanList.get(position);
            viewHolder.title.setText(qaListBean.getTitle());
            viewHolder.forumName.setText(qaListBean.getForumName());
            // The listener is replaced on each bind, so a recycled row opens the topic it now
            // shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id",qaListBean.getTopicId());
                    IntentUtils.startActivity((Activity) mContext, PostsActivity.class, bundle);

                }
            });
        }
        return view;
    }
    class ViewHolder{

        TextView title;
        TextView forumName;

    }
}
