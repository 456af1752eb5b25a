/*
 * Turns a list of draft beans into rows showing the model name and a formatted modification time,
 * plus a checkbox area. The checkbox area's visibility and checked image come from
 * CommentDraftFragment's static isEditing flag and deleteList, so the adapter holds no selection
 * state of its own. A tap on the checkbox area only posts a Message with the draft's dustbinId in
 * arg1 to the Handler given to the constructor; that handler toggles the selection and calls
 * notifyDataSetChanged to redraw. Until setData is called, getCount returns 0 and no rows appear.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.comment;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;

import java.util.List;

public class CommentDraftAdapter extends BaseAdapter {
    private Context context;
    private List<CommentContentBean> data;
    private Handler handler;

    /**
     * Stores the caller's list by reference; the caller must call notifyDataSetChanged afterwards
     * for the ListView to redraw.
     */
    public void setData(List<CommentContentBean> data) {
        this.data = data;
    }

    public CommentDraftAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder mViewHolder;
        CommentContentBean bean = null;
        // A new row is inflated and its views looked up once; a recycled row gets its ViewHolder
        // back from the tag and skips findViewById.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            // Inflated with a null parent, so the root's layout params from the XML are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.comment_draft_item, null);
            mViewHolder.checkboxLayout = (RelativeLayout) convertView.findViewById(R.id.draft_relativeLayout_checkbox);
            mViewHolder.date = (TextView) convertView.findViewById(R.id.comment_draft_time);
            mViewHolder.title = (TextView) convertView.findViewById(R.id.comment_draft_title);
            mViewHolder.draft_imageView_check = (ImageView) convertView.findViewById(R.id.draft_imageView_check);

            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }

        if (this.data != null && position <= this.data.size()) {
            bean = this.data.get(position);

            // An empty or null model name shows the placeholder title instead of a blank row.
            if (!TextUtils.isEmpty(bean.getCarModel_name())) {
                mViewHolder.title.setText(bean.getCarModel_name());
            } else {
                mViewHolder.title.setText("未填写车型名称");
            }
            // modify_time is parsed as a long stamp and formatted by TimeUtils down to the hour.
            mViewHolder.date.setText(TimeUtils.getTimeFromStampWithHour(Long.parseLong(bean.getModify_time())));

            // A fresh listener is set on every bind, so a recycled row always reports the bean now
            // at this position, not the one it showed before.
            mViewHolder.checkboxLayout.setOnClickListener(new ClickListener(bean));
        }

        // Read on every bind, so toggling edit mode followed by notifyDataSetChanged shows or
        // hides all checkboxes at once.
        if (CommentDraftFragment.isEditing) {
            mViewHolder.checkboxLayout.setVisibility(View.VISIBLE);
        } else {
            mViewHolder.checkboxLayout.setVisibility(View.GONE);
        }

        if (bean != null) {
            // contains(int) boxes the id to Integer and compares by equals, so a match means this
            // draft is currently selected for deletion.
            if (CommentDraftFragment.deleteList != null && CommentDraftFragment.deleteList.contains(bean.getDustbinId())) {
                mViewHolder.draft_imageView_check.setImageResource(R.drawable.infor_center_checked_true);
            } else {
                mViewHolder.draft_imageView_check.setImageResource(R.drawable.infor_center_checked_false);
            }
        }
        return convertView;
    }

    class ViewHolder {
        TextView date;
        TextView title;
        RelativeLayout checkboxLayout;
        ImageView draft_imageView_check;
    }

    private class ClickListener implements View.OnClickListener {
        private CommentContentBean commentBean;

        public ClickListener(CommentContentBean commentBean) {
            this.commentBean = commentBean;
        }

        @Override
        public void onClick(View view) {
            // The message carries only the dustbinId; whether it is added to or removed from the
            // selection is decided by the handler.
            Message message = handler.obtainMessage();
            message.arg1 = commentBean.getDustbinId();
            handler.sendMessage(message);
        }
    }

}
