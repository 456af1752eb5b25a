package cn.com.fentara.android.browser.module.informationcenter.mycomment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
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

public class MyCommentCheckReplyActivity extends BaseFragmentActivity {

    private MyAdapter adapter;
    private MyComment message;

    private FrameLayout back;
    private TextView tittle;
    private ListView listView;
    private LinearLayout replyLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.infor_center_message_checkreply);

        message = (MyComment) getIntent().getSerializableExtra("message");
        initView();
    }

    private void initView() {
        back = (FrameLayout) findViewById(R.id.app_top_banner_left_layout);
        tittle = (TextView) findViewById(R.id.app_top_banner_centre_text);
        tittle.setText("查看回复");

        listView = (ListView) findViewById(R.id.infor_check_reply_list);
        replyLayout = (LinearLayout) findViewById(R.id.infor_check_reply_bottom_layout);

        adapter = new MyAdapter();
        listView.setAdapter(adapter);

        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                back();
            }
        });
        replyLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("message", message);
                IntentUtils.startActivity(MyCommentCheckReplyActivity.this, MyCommentReplyActivity.class, bundle);
            }
        });
    }

    protected void back() {
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                onBackPressed();
            }
        }, 300);
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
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
            ViewHolder holder = null;
            View view = null;
            if (convertView == null) {
                holder = new ViewHolder();
                view = LayoutInflater.from(MyCommentCheckReplyActivity.this).inflate(
                        R.layout.infor_center_message_checkreply_item, null);
                holder.itemLayout = (LinearLayout) view.findViewById(R.id.item_layout);
                holder.imageView_head = (RecyclingImageView) view.findViewById(R.id.message_head);
                holder.textView_name = (TextView) view.findViewById(R.id.textView_name);
                holder.textView_reply = (TextView) view.findViewById(R.id.textView_reply);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
                view = convertView;
            }
            if (position == 0) {
                ImageLoader.load(message.getFace(), holder.imageView_head, R.drawable.app_user_icon_bg,
                        R.drawable.app_user_icon_bg, null);
                holder.textView_name.setText(message.getUserName());
                holder.textView_reply.setText(message.getContent());
                holder.itemLayout.setBackgroundResource(R.color.item_default);
            } else {
                Account loginAccount = AccountUtils.getLoginAccount(MyCommentCheckReplyActivity.this);
                ImageLoader.load(loginAccount.getPhotoUrl(), holder.imageView_head, R.drawable.app_user_icon_bg,
                        R.drawable.app_user_icon_bg, null);
                holder.textView_name.setText(loginAccount.getDisplayName());
                holder.textView_reply.setText(message.getTitle());
                holder.itemLayout.setBackgroundResource(R.color.item_focuse);
            }
            return view;
        }

        class ViewHolder {
            RecyclingImageView imageView_head;
            TextView textView_name;
            TextView textView_reply;
            LinearLayout itemLayout;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Mofang.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        /** 上报统计信息 **/
        Mofang.onResume(this, "我的-查看单条回复页");
    }

}
