/*
 * Shows a single reply to the user as a fixed two-row list, using the OtherComment passed in the
 * intent extra "message". Row 0 shows the other user's face, name and reply content. Row 1 shows
 * the logged-in account's photo and display name next to the comment's title. Tapping the bottom
 * layout forwards the same OtherComment to OtherCommentReplyActivity under the same "message" key.
 * Page pause and resume are reported to Mofang with a page label.
 */
package cn.com.fentara.android.browser.module.informationcenter.othercomment;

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
import cn.com.fentara.android.browser.model.Account;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.ui.photoview.RecyclingImageView;

import com.velrelin.android.basic.Mofang;

public class OtherCommentCheckReplyActivity extends BaseFragmentActivity {
	private FrameLayout back;
	private TextView tittle;
	private ListView listView;
	private MyAdapter adapter;
	private LinearLayout replyLayout;
	private OtherComment message;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before content is added, so this comes before
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.infor_center_message_checkreply);
		
		// The caller must put an OtherComment under "message"; getView reads it for both rows.
		message = (OtherComment) getIntent().getSerializableExtra("message");
		initView();
	}
	
	private void initView() {
		back = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);

		tittle = (TextView) findViewById(R.id.app_top_banner_centre_text);
		tittle.setText("查看回复");
		
		listView = (ListView) findViewById(R.id.infor_check_reply_list);

		replyLayout = (LinearLayout) findViewById(R.id.infor_check_reply_bottom_layout);
		
		// The adapter keeps no list of its own and reads the message and account fields directly,
		// so it needs message to be set before the list draws.
		adapter = new MyAdapter();
		listView.setAdapter(adapter);
		
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				back();
			}
		});
		
		// The same OtherComment object is handed on unchanged under the "message" key that
		// OtherCommentReplyActivity reads in its onCreate.
		replyLayout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("message", message);
				IntentUtils.startActivity(OtherCommentCheckReplyActivity.this,
						OtherCommentReplyActivity.class, bundle);
			}
		});
	}
	
	/**
	 * onBackPressed is posted 300 ms later through a Handler made on the calling thread's looper
	 * rather than called at once.
	 */
	protected void back() {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				onBackPressed();
			}
		}, 300);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		Mofang.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		Mofang.onResume(this, "个人中心-查看单条回复页");
	}
	
	/**
	 * Always reports exactly two rows, one per party in the exchange, whatever the message holds.
	 */
	private class MyAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return 2;
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself, because row data comes from activity fields and not
			// from a backing list.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// View-holder pattern: inflated rows keep their looked-up child views in the tag, so
			// recycled rows skip findViewById.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = LayoutInflater.from(OtherCommentCheckReplyActivity.this)
						.inflate(R.layout.infor_center_message_checkreply_item, null);
				
				holder.itemLayout = (LinearLayout) convertView
						.findViewById(R.id.item_layout);

				holder.imageView_head = (RecyclingImageView) convertView.findViewById(R.id.message_head);

				holder.textView_name = (TextView) convertView.findViewById(R.id.textView_name);

				holder.textView_reply = (TextView) convertView.findViewById(R.id.textView_reply);
				
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			// First row: the other user's reply; second row: the logged-in user's original post
			if (position == 0) {
				ImageLoader.load(message.getFace(), holder.imageView_head,
						R.drawable.app_user_icon_bg, R.drawable.app_user_icon_bg, null);
				holder.textView_name.setText(message.getUserName());
				holder.textView_reply.setText(message.getContent());
				holder.itemLayout.setBackgroundResource(R.color.item_default);
			} else {
				// Row 1 takes name and photo from the current login, but its text is still the
				// message's title, not any field of the account.
				Account account = AccountUtils.getLoginAccount(OtherCommentCheckReplyActivity.this);
				ImageLoader.load(account.getPhotoUrl(), holder.imageView_head,
						R.drawable.app_user_icon_bg, R.drawable.app_user_icon_bg, null);
				holder.textView_name.setText(account.getDisplayName());
				holder.textView_reply.setText(message.getTitle());
				// Each row gets its own background colour, and both branches set it, so a recycled
				// row never keeps the other row's colour.
				holder.itemLayout.setBackgroundResource(R.color.item_focuse);
			}
			
			
			return convertView;
		}
		
		class ViewHolder {
			LinearLayout itemLayout;
			RecyclingImageView imageView_head;
			TextView textView_name, textView_reply;
		}
	}
}
