/*
 * Shows one message and the signed-in user's own text as a fixed two-row list. The message and a
 * "title" tag arrive as intent extras. The bottom bar opens MyMessageReplyActivity with the same
 * message. Back runs after a short delay. On resume, the "title" tag picks which page name and
 * event are reported to Mofang.
 */
package cn.com.fentara.android.browser.module.informationcenter.mymessage;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Config;

import com.velrelin.android.basic.Mofang;

public class MyMessageCheckReplyActivity extends BaseFragmentActivity {
	private FrameLayout back;
	private TextView tittle;
	private ListView listView;
	/**
	 * Read once in onCreate; both rows and the reply screen depend on it.
	 */
	private MyMessage message;
	private LinearLayout replyLayout;
	/**
	 * Compared with "post" in onResume to pick the reported page; any other value counts as a
	 * comment reply.
	 */
	private String title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must run before setContentView, since window features cannot be requested once content
		// is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infor_center_message_checkreply);
		message = (MyMessage) getIntent().getSerializableExtra("message");
		title = getIntent().getStringExtra("title");
		initView();
	}

	private void initView() {
		back = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
		tittle = (TextView) findViewById(R.id.app_top_banner_centre_text);
		tittle.setText("查看回复");
		listView = (ListView) findViewById(R.id.infor_check_reply_list);
		replyLayout = (LinearLayout) findViewById(R.id.infor_check_reply_bottom_layout);
		// Assigns the field declared below; the adapter reads message from the activity, so it is
		// created after the extras are read.
		adapter = new MyAdapter(this);
		listView.setAdapter(adapter);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		replyLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("message", message);
				IntentUtils.startActivity(MyMessageCheckReplyActivity.this,
						MyMessageReplyActivity.class, bundle);
			}
		});
	}

	private MyAdapter adapter;

	private class MyAdapter extends BaseAdapter {
		private Context context = null;

		public MyAdapter(Context context) {
			this.context = context;
		}

		@Override
		public int getCount() {
			// Always two rows: the incoming message, then the user's own text.
			return 2;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(
						MyMessageCheckReplyActivity.this).inflate(
						R.layout.infor_center_message_checkreply_item, null);
				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.item_layout);
				holder.imageView_head = (CircularImage) convertView
						.findViewById(R.id.message_head);
				holder.textView_name = (TextView) convertView
						.findViewById(R.id.textView_name);
				holder.textView_reply = (TextView) convertView
						.findViewById(R.id.textView_reply);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Row 0 shows the sender's face, name and content on the default background; row 1
			// shows the logged-in account on the focused background.
			if (position == 0) {
				ImageLoader.load(message.getFace(), holder.imageView_head,
						R.drawable.app_user_icon_bg,
						R.drawable.app_user_icon_bg, null);
				holder.textView_name.setText(message.getUserName());
				holder.textView_reply.setText(message.getContent());
				holder.itemLayout.setBackgroundResource(R.color.item_default);
			} else {
				// Reads the current login account on every bind of row 1, so it needs someone to
				// be logged in.
				Account account = AccountUtils
						.getLoginAccount(MyMessageCheckReplyActivity.this);
				ImageLoader.load(account.getPhotoUrl(),
						holder.imageView_head, R.drawable.app_user_icon_bg,
						R.drawable.app_user_icon_bg, null);
				holder.textView_name.setText(account.getDisplayName());
				// Matches the adapter's rules: type 1 stores the user's own text in title, other
				// types in toReply.
				if (message.getType() == 1) {
					holder.textView_reply.setText(message.getTitle());
				} else {
					holder.textView_reply.setText(message.getToReply());
				}
				holder.itemLayout.setBackgroundResource(R.color.item_focuse);
			}
			return convertView;
		}

		class ViewHolder {
			CircularImage imageView_head;
			TextView textView_name;
			TextView textView_reply;
			LinearLayout itemLayout;
		}
	}

	/**
	 * 页面延迟300毫秒跳转
	 */
	protected void back() {
		// The Handler is made on the calling thread, the UI thread for a click, so onBackPressed
		// runs there after 300 ms.
		new Handler().postDelayed(new Runnable() {

			public void run() {
				MyMessageCheckReplyActivity.this.onBackPressed();
			}
		}, 300);

	}
	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with the Mofang.onResume call so each visit to this page is both opened and
		// closed.
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// "post" reports the post-reply page name and MY_POST_REPLY_SINGLE; anything else reports
		// the comment-reply page and MY_REPLY_COMMENT_SINGLE.
		if (title.compareTo("post") == 0) {
			Mofang.onResume(MyMessageCheckReplyActivity.this, "我的-查看帖子单条回复页");
			Mofang.onExtEvent(MyMessageCheckReplyActivity.this,
					Config.MY_POST_REPLY_SINGLE, "page", null, 0, null, null,
					null);
		} else {
			Mofang.onResume(MyMessageCheckReplyActivity.this, "我的-查看评论单条回复页");
			Mofang.onExtEvent(MyMessageCheckReplyActivity.this,
					Config.MY_REPLY_COMMENT_SINGLE, "page", null, 0, null, null,
					null);
		}

	}
}
