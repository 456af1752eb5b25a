/*
 * Binds the topic list of a VigiousIngModel to rows that show a title and an assist count, reusing
 * row views through a ViewHolder kept in each view's tag. The model can be swapped after
 * construction, and each count and item lookup reads the model's list directly.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public class VigiousIngAdapter extends BaseAdapter {
    private Context mContext;

    /**
     * This does not notify the list; the caller has to call notifyDataSetChanged afterwards, as
     * VigiousIngFragment does.
     */
    public void setVigiousIngModel(VigiousIngModel vigiousIngModel) {
        this.vigiousIngModel = vigiousIngModel;
    }

    private VigiousIngModel vigiousIngModel;

    public VigiousIngAdapter(Context mContext, VigiousIngModel vigiousIngModel) {
        this.mContext = mContext;
        this.vigiousIngModel = vigiousIngModel;
    }

    @Override
    public int getCount() {
        // A null model or a null list counts as zero rows, so getView is not asked for rows until
        // data exists.
        if((vigiousIngModel != null) && (vigiousIngModel.getFieryTopicList() != null)){
            return vigiousIngModel.getFieryTopicList().size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if((vigiousIngModel != null) && (vigiousIngModel.getFieryTopicList() != null)) {
            return vigiousIngModel.getFieryTopicList().get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if(convertView == null){
            convertView = View.inflate(mContext, R.layout.lib_vigious_ing_item,null);
            viewHolder = new ViewHolder();
            viewHolder.itemTitle = (TextView) convertView.findViewById(R.id.vigious_ing_item_title);
            viewHolder.itemCount = (TextView) convertView.findViewById(R.id.vigious_ing_item_count);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        VigiousIngModel.FieryTopicListBean bean = vigiousIngModel.getFieryTopicList().get(position);
        viewHolder. itemTitle.setText(bean.getTitle());
        viewHolder.itemCount.setText("助攻数:"+bean.getAssistCount());
        return convertView;
    }

    class ViewHolder{
        TextView itemTitle;
        TextView itemCount;
    }
}
