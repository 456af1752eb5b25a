/*
 * Draws each saved draft as a row with its forum name, title and modification time, plus a
 * checkbox in edit mode. The list comes from setData and is the same list DraftBoxActivity holds.
 * Selection state is read from the activity's static isEditting and deleteList rather than kept
 * here. A checkbox tap changes nothing in the adapter: it sends a Message with the draft's dustbin
 * id to the given handler, and the activity toggles the selection and calls notifyDataSetChanged.
 * Outside edit mode, a coloured prefix on the title marks the draft being sent or a draft recorded
 * as failed.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.widget.postedit.PostSendBean;
import cn.com.pc.framwork.utils.app.PreferencesUtils;

import java.util.List;

public class DraftListAdapter extends BaseAdapter {
    private Context context;
    /**
     * Null until setData is called; getCount then reports 0 rows.
     */
    private List<PostSendBean> data;
    private Handler handler;

    /**
     * The handler receives checkbox taps; the context is used for inflating rows and reading
     * preferences.
     */
    public DraftListAdapter(Context context,Handler handler) {
        this.context = context;
        this.handler=handler;
    }

    public void setData(List<PostSendBean> data) {
        this.data = data;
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
        // Row ids are just positions, so they change when drafts are removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows get a ViewHolder stored as the tag; recycled rows reuse it to skip the
        // findViewById lookups.
        if (convertView==null)
        {
            holder=new ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.draft_item, null);

            holder.forum=(TextView) convertView.findViewById(R.id.textview_forum);
            holder.userName = (TextView)convertView.findViewById(R.id.textview_username);
            holder.date = (TextView) convertView.findViewById(R.id.textView_time);
            holder.content=(TextView) convertView.findViewById(R.id.textView_title);
            holder.checkboxLayout=(RelativeLayout) convertView.findViewById(R.id.relativeLayout_checkbox);
            holder.checkImg=(ImageView) convertView.findViewById(R.id.imageView_check);
            holder.postBottomLayout = (RelativeLayout) convertView.findViewById(R.id.post_bottom_layout);
            holder.postName = (TextView) convertView.findViewById(R.id.post_name);
            convertView.setTag(holder);
        } else {
            holder=(ViewHolder) convertView.getTag();
        }

        if (data!=null && position <= data.size()) {
            final PostSendBean post = data.get(position);
            if (post!=null) {
                // The bottom bar and user name are hidden for every draft row.
                holder.postBottomLayout.setVisibility(View.GONE);
                holder.userName.setVisibility(View.GONE);
                holder.forum.setText(post.getForumName());
                String blue = "#007ADF";
                String red = "#F14C4C";
                String sendTagSending = "【发表中】";
                String sendTagFailure = "【发表失败】";
                String titlePretag = "";

                // Send-state prefixes are shown only outside edit mode.
                if (!DraftBoxActivity.isEditting) {
                    if (BbsPostAsyncService.getSendingDustbinId() == post.getDustbinId()) {
                        titlePretag = sendTagSending;
                    }
                    // failed draft ids are stored joined by '|'
                    String[] failDrafts = PreferencesUtils.getPreference(context, "FailDrafts", "fail_drafts_ids", "").split("\\|");
                    // The failure check runs after the sending check, so an id in both gets
                    // 【发表失败】; for example, stored ids "4|9" split into ["4","9"], and draft 9 is
                    // tagged as failed.
                    for (String drafts : failDrafts) {
                        if (drafts.equals("" + post.getDustbinId())) {
                            titlePretag = sendTagFailure;
                        }
                    }
                }
                SpannableStringBuilder style;
                // A title goes through SmileyParser.replace; an empty title shows "无标题" after any
                // prefix.
                if (!TextUtils.isEmpty(post.getTitle())) {
                    style = new SpannableStringBuilder(titlePretag + SmileyParser.replace(context, post.getTitle()));
                } else {
                    style = new SpannableStringBuilder(titlePretag + "无标题");
                }

                // Blue marks a sending draft and red a failed one; the colour is only applied
                // below when a prefix exists.
                int color = titlePretag.equals(sendTagSending) ? Color.parseColor(blue) : Color.parseColor(red);
                if (!TextUtils.isEmpty(titlePretag)) {
                    // The span covers only the prefix, so for "【发表中】" it colours characters 0 to 5
                    // and leaves the title plain.
                    style.setSpan(new ForegroundColorSpan(color), 0, titlePretag.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }

                holder.content.setText(style);
                // The modify time is stored as a timestamp string and parsed to long; a
                // non-numeric value makes Long.parseLong throw NumberFormatException.
                holder.date.setText(TimeUtils.getTimeFromStampWithHour(Long.parseLong(post.getModifyTime())));

            }
            // Set on every bind so a recycled row reports the draft it now shows, not its previous
            // one.
            holder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message=new Message();
                    message.arg1=post.getDustbinId();
                    handler.sendMessage(message);
                }
            });
            if (DraftBoxActivity.isEditting) {
                holder.checkboxLayout.setVisibility(View.VISIBLE);
            } else {
                holder.checkboxLayout.setVisibility(View.GONE);
            }
            if (post!=null) {
                if (DraftBoxActivity.deleteList != null &&
                        DraftBoxActivity.deleteList.contains(post.getDustbinId())) {
                    // A row looks ticked only if its id is in deleteList and it is not the draft
                    // being sent.
                    if(BbsPostAsyncService.getSendingDustbinId() != post.getDustbinId()) {
                        holder.checkImg.setImageResource(R.drawable.infor_center_checked_true);
                    } else {
                        holder.checkImg.setImageResource(R.drawable.infor_center_checked_false);
                    }
                } else {
                    holder.checkImg.setImageResource(R.drawable.infor_center_checked_false);
                }
            }

        }

        return convertView;
    }

    class ViewHolder {
        TextView forum;
        TextView userName;
        TextView content;
        TextView date;
        RelativeLayout checkboxLayout;
        ImageView checkImg;
        RelativeLayout postBottomLayout;
        TextView postName;
    }
}
