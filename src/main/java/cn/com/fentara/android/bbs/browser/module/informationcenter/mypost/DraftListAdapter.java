/*
 * Binds each draft to a list row: forum name, a title with an optional travel icon and status
 * label, the modified time, and a checkbox. It reads the list set by DraftBoxFragment, that
 * fragment's static isEditing and deleteList, the id BbsPostAsyncService is sending, and a stored
 * string of failed draft ids. A checkbox tap does not change any state here; it sends a Message
 * whose arg1 is the dustbinId to the fragment's handler, which updates deleteList and refreshes
 * the list.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.utils.app.PreferencesUtils;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.service.BbsPostAsyncService;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.SmileyParser;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendBean;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;

import java.util.List;

/**
 * 草稿适配器
 */
public class DraftListAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The fragment's handler, the only way a checkbox tap reaches deleteList.
	 */
	private Handler handler;

	private List<PostSendBean> data;

	public DraftListAdapter(Context context, Handler handler) {
		this.context = context;
		this.handler = handler;
	}

	public void setData(List<PostSendBean> data) {
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list shows as an empty list rather than failing.
		return data == null ? 0 : data.size();
	}

	@Override
	public Object getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Caches the row's views in the view tag so recycled rows skip findViewById.
	 */
	class ViewHolder {
		TextView forum;
		TextView date;
		// 始终隐藏
		TextView userName;
		TextView content;
		RelativeLayout checkboxLayout;
		ImageView checkImg;
		// 附加 帖子信息栏
        RelativeLayout postBottomLayout;
        TextView postName;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHolder holder;
		View view;
		if (convertView == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(context).inflate(
					R.layout.lib_draft_item, null);

			holder.forum = (TextView) view.findViewById(R.id.textview_forum);
			holder.userName = (TextView) view
					.findViewById(R.id.textview_username);
            holder.date = (TextView) view.findViewById(R.id.textView_time);
            holder.content = (TextView) view.findViewById(R.id.textView_title);
            holder.checkboxLayout = (RelativeLayout) view
					.findViewById(R.id.relativeLayout_checkbox);
			holder.checkImg = (ImageView) view.findViewById(R.id.imageView_check);

            // 附加 帖子信息栏
            holder.postBottomLayout = (RelativeLayout) view.findViewById(R.id.post_bottom_layout);
            holder.postName = (TextView) view.findViewById(R.id.post_name);

            view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) view.getTag();

		}
		// With no list the recycled or new view is returned unbound.
		if (data == null || position > data.size()) {
			return view;
		}
		final PostSendBean draftBean = data.get(position);
		if (draftBean != null) {

            // 隐藏附加 帖子信息栏
            holder.postBottomLayout.setVisibility(View.GONE);
            holder.userName.setVisibility(View.GONE);

            holder.forum.setText(draftBean.getForumName());

			String message = "";
			String errString = "";
			// Status labels show only outside edit mode.
			if (!DraftBoxFragment.isEditing) {
				// 没有进入编辑状态的草稿,需要显示状态
				if (BbsPostAsyncService.getSendingDustbinId() == draftBean
						.getDustbinId()) {
					message = "【发表中】";
				}

				// 发送失败的草稿id列表
				String fail_drafts_ids = PreferencesUtils.getPreference(context,
						"FailDrafts", "fail_drafts_ids", "");
				// split takes a regex, and the class "[|]" matches a literal pipe: "12|30" gives
				// ["12","30"], while an empty preference gives one empty string that matches no
				// id.
				String separator = "[|]";
				String[] failIds = fail_drafts_ids.split(separator);
				for (String id : failIds) {
					// The failed label is checked after the sending label and replaces it when
					// both apply.
					if (id.equals(draftBean.getDustbinId()+"")) {
						message = "【发表失败】";
					}
				}
			}

			MyImageSpan icon = null;
            // For type 5 the title starts with "&& ", whose first two characters are covered by
            // the travel icon span set below.
            if(draftBean.getType() == 5)
            {
                errString = "&& ";
                icon = new MyImageSpan(context,
                        R.drawable.icon_travel);
            }

			CharSequence str = null;
			if (!TextUtils.isEmpty(draftBean.getTitle())) {
				str = new SpannableStringBuilder(errString + message + SmileyParser.replace(context,
						draftBean.getTitle()));
			} else {
				str = new SpannableStringBuilder(errString + message + "无标题");
			}

			// Labels are red by default and blue only for "【发表中】".
			int colorId = Color.parseColor("#F14C4C");
			if (message.equals("【发表中】")) {
				colorId = Color.parseColor("#007ADF");
			}
            if(icon != null)
            {
                ((SpannableStringBuilder) str).setSpan(icon, 0, 2,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
			// The colour covers placeholder plus label, e.g. a travel draft being sent colours "&&
			// 【发表中】", 3 + 5 = 8 characters.
			if (!TextUtils.isEmpty(message)) {
				((SpannableStringBuilder) str).setSpan(
						new ForegroundColorSpan(colorId), 0, message.length()
                                + errString.length(),
						Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
			}
			holder.content.setText(str);
			// modifyTime must be a numeric timestamp string; any other text throws
			// NumberFormatException here.
			holder.date.setText(TimeUtils.getTimeFromStampWithHour(Long
					.parseLong(draftBean.getModifyTime())));
		}
		// Set again on each bind so the listener captures the draft now shown in this recycled
		// row.
		holder.checkboxLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Message msg = new Message();
				msg.arg1 = draftBean.getDustbinId();
				handler.sendMessage(msg);
			}
		});
		if (DraftBoxFragment.isEditing) {
			holder.checkboxLayout.setVisibility(View.VISIBLE);
		} else {
			holder.checkboxLayout.setVisibility(View.GONE);
		}

		if (draftBean != null) {
			// A row shows as checked only when its id is in deleteList and it is not the draft
			// being sent.
			if (DraftBoxFragment.deleteList != null
					&& DraftBoxFragment.deleteList.contains(draftBean
							.getDustbinId())) {

				// 编辑状态下，发送中的草稿不能被勾选
				if (BbsPostAsyncService.getSendingDustbinId() != draftBean
						.getDustbinId())
					holder.checkImg
							.setImageResource(R.drawable.infor_center_checked_true);
				else
					holder.checkImg
							.setImageResource(R.drawable.infor_center_checked_false);

			} else {
				holder.checkImg
						.setImageResource(R.drawable.infor_center_checked_false);
			}
		}

		return view;

	}
}
