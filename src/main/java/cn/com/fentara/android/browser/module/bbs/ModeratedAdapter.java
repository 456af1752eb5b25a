/*
 * Lists the text entries of a moderation pop-up, one TextView per string. setModeratedData
 * supplies the strings, and setModeratedState supplies a flag deciding how the "推荐给编辑" entry is
 * shown. getView reads both on every bind, so later changes appear only once the rows are redrawn.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.config.Env;

import java.util.List;

public class ModeratedAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> lists = null;
    /**
     * When false, the "推荐给编辑" entry is replaced by a grey "已推荐" label; false is also the default
     * until setModeratedState is called.
     */
    private boolean recommendTopicBoolen;

    public ModeratedAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setModeratedData(List<String> lList) {
        this.lists = lList;
    }

    public void setModeratedState(boolean recommendTopicBoolen) {
        this.recommendTopicBoolen = recommendTopicBoolen;
    }
    @Override
    public int getCount() {
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists == null ? null : lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView hold;
        if (convertView == null) {
            // The night or day layout is picked only on inflation, so a recycled row keeps the
            // layout chosen when it was created, even if the mode has changed since.
            if (Env.isNightMode) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_posts_moderated_pop_item_night, null);
            } else {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.bbs_posts_moderated_pop_item, null);
            }
            hold = new HoldView();
            hold.textView = (TextView) convertView.findViewById(R.id.moderated_tv_item);
            convertView.setTag(hold);
        } else {
            hold = (HoldView) convertView.getTag();
        }
        if (lists != null) {
            String contentStr = lists.get(position);
            // The blue color is reset on every bind because a recycled row may have been greyed
            // for the recommend entry.
            hold.textView.setTextColor(Color.parseColor("#007ADF"));
            //不可再推荐时，文字改为“已推荐”并置灰
            if (contentStr.equals("推荐给编辑")) {
                // For example, with the flag false the entry reads "已推荐" in grey, and with it true
                // the original text stays in blue.
                if (!recommendTopicBoolen) {
                    contentStr= "已推荐";
                    hold.textView.setTextColor(Color.parseColor("#AAAAAA"));
                } else {
                    hold.textView.setTextColor(Color.parseColor("#007ADF"));
                }
            }
            hold.textView.setText(contentStr);
        }
        return convertView;
    }
    class HoldView{
        TextView textView;
    }
}
