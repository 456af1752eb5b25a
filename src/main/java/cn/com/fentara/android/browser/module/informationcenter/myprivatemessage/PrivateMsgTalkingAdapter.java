/*
 * Renders a private-message conversation in a list, placing the logged-in user's own messages on
 * the right and everyone else's on the left. setDate must be called before the list is shown. It
 * copies the messages into a fresh list and marks each one with whether its time header is hidden,
 * and getView reads that mark together with userId to pick the side. setUrlList builds a
 * target-to-url map from a separate list. Avatar taps and link taps cast context to an Activity,
 * so the adapter needs an Activity context.
 */
package cn.com.fentara.android.browser.module.informationcenter.myprivatemessage;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.AppUriJumpUtils;
import cn.com.fentara.android.browser.model.MessageDialogue;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.HTMLSpirit;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PrivateMsgTalkingAdapter extends BaseAdapter {

    /**
     * Copy built by setDate; it stays null until setDate runs, and getCount then reports zero
     * rows.
     */
    private List<MessageDialogue.ResultListEntity> messageDialogue;
    private List<MessageDialogue.UrlListEntity> urlList;
    /**
     * Rebuilt from scratch on every setUrlList call and keyed by target; pairs with a null target
     * or url are skipped, and a repeated target keeps the last url.
     */
    private HashMap<String, String> urlHashMap;
    private Context context;
    /**
     * Creation time of the last message that showed a time header. It is reset at the start of
     * each setDate call.
     */
    private long preTime;
    private ImageLoaderConfig imageLoaderConfig;
    /**
     * Read only once, in the constructor, and left empty when no one is logged in, so a login
     * after the adapter is built moves no message to the right side.
     */
    private String userId = "";

    public PrivateMsgTalkingAdapter(Context context) {
        this.context = context;
        imageLoaderConfig = new ImageLoaderConfig.Builder().setImageDefault(R.drawable.app_member_avatar_default_rectangle).build();

        if (AccountUtils.isLogin(context)) {
            userId = AccountUtils.getUserId(context);
        }
    }

    /**
     * Does not call notifyDataSetChanged, so the caller refreshes the list after setting data.
     */
    public void setDate(List<MessageDialogue.ResultListEntity> messageDialogue) {
        List<MessageDialogue.ResultListEntity> updateDialogue = new ArrayList<MessageDialogue.ResultListEntity>();
        // Resetting here stops the previous batch's anchor from hiding the first header of the new
        // batch.
        preTime = 0;
        if (messageDialogue != null && messageDialogue.size() > 0) {
            for (MessageDialogue.ResultListEntity bean : messageDialogue) {
                // Each message is checked against preTime, the last message that showed a header,
                // not against the message just before it. With times 0:00, 0:06 and 0:12 and a
                // ten-minute window, 0:06 is hidden next to 0:00. 0:12 is compared with 0:00
                // again, gets its own header and becomes the new anchor.
                if (TimeUtils.isIn10Minutes(bean.getCreateTime(), preTime)) {
                    bean.setIsIn10Minutes(true);
                } else {
                    bean.setIsIn10Minutes(false);
                    preTime = bean.getCreateTime();
                }
                updateDialogue.add(bean);
            }
        }
        this.messageDialogue = updateDialogue;
    }

    public void setUrlList(List<MessageDialogue.UrlListEntity> urlList) {
        this.urlList = urlList;
        urlHashMap = new HashMap<String, String>();
        if (this.urlList != null) {
            for (MessageDialogue.UrlListEntity UrlList : this.urlList) {
                if (UrlList.getTarget() != null && UrlList.getUrl() != null) {
                    urlHashMap.put(UrlList.getTarget(), UrlList.getUrl());
                }
            }
        }
    }

    @Override
    public int getCount() {
        return messageDialogue != null ? messageDialogue.size() : 0;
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
        View view = null;
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.private_msg_talking_item, null);
            holder.sendTimeTV = (TextView) view.findViewById(R.id.send_time_tv);
            holder.leftRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_left);
            holder.rightRLayout = (RelativeLayout) view.findViewById(R.id.rlayout_right);
            holder.leftAvatarIV = (ImageView) view.findViewById(R.id.imageView_avatar_left);
            holder.rightAvatarIV = (ImageView) view.findViewById(R.id.imageView_avatar_right);
            holder.leftContentIV = (TextView) view.findViewById(R.id.textView_content_left);
            holder.rightContentIV = (TextView) view.findViewById(R.id.textView_content_right);
            view.setTag(holder);
        } else {
            // Recycled rows start with both sides invisible. The sender check below then shows one
            // side and sets the other to GONE, and a null entry leaves both hidden.
            view = convertView;
            holder = (ViewHolder) view.getTag();
            // 左右内容布局设为不可见
            holder.leftRLayout.setVisibility(View.INVISIBLE);
            holder.rightRLayout.setVisibility(View.INVISIBLE);
        }

        final MessageDialogue.ResultListEntity bean = messageDialogue.get(position);
        if (bean != null) {
            // The flag from setDate decides the header; unflagged rows show the formatted creation
            // time.
            if (bean.getIsIn10Minutes()) {
                holder.sendTimeTV.setVisibility(View.GONE);
            } else {
                holder.sendTimeTV.setVisibility(View.VISIBLE);
                holder.sendTimeTV
                        .setText(TimeUtils.getTimeStringForTalkingRecord(bean.getCreateTime()));
            }

            // senderId is turned into a string so it can be compared with the stored userId
            // string.
            if (("" + bean.getSenderId()).equals(userId)) {
                holder.leftRLayout.setVisibility(View.GONE);
                holder.rightRLayout.setVisibility(View.VISIBLE);
                // The view shows the text after HTMLSpirit conversion, while the link helper gets
                // the raw content and sends taps to textClickListener.
                holder.rightContentIV.setText(HTMLSpirit.ReplaceSpecialchar(bean.getContent()));
                // 添加超链接
                ClickableTextUtil
                        .addHttpLinkText(holder.rightContentIV, bean.getContent(), textClickListener);

                ImageLoader.load(AccountUtils.pieceAvatarUrl("" + bean.getSenderId(), 100, 100), holder.rightAvatarIV, imageLoaderConfig, null);

                // A new listener is set on every bind, so a recycled avatar always belongs to the
                // current row; tapping one's own avatar only shows a toast.
                holder.rightAvatarIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.imageView_avatar_right:
                                // 该用户是自己
                                ToastUtils.show(context, "抱歉，不能完成该操作", 0);
                                break;
                        }
                    }
                });
            } else {
                holder.rightRLayout.setVisibility(View.GONE);
                holder.leftRLayout.setVisibility(View.VISIBLE);
                holder.leftContentIV.setText(HTMLSpirit.ReplaceSpecialchar(bean.getContent()));

                // 添加超链接
                ClickableTextUtil
                        .addHttpLinkText(holder.leftContentIV, bean.getContent(), textClickListener);
                ImageLoader.load(AccountUtils.pieceAvatarUrl("" + bean.getSenderId(), 100, 100), holder.leftAvatarIV, imageLoaderConfig, null);

                // The listener captures this row's bean, so the Bundle carries the sender of the
                // message being shown.
                holder.leftAvatarIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.imageView_avatar_left:
                                Bundle bundle = new Bundle();
                                bundle.putString("userId", "" + bean.getSenderId());
                                IntentUtils.startActivity4OtherCenter((Activity) context, OtherInforCenterMainActivity.class, bundle);
                                break;
                        }
                    }
                });
            }
        }

        return view;
    }

    class ViewHolder {
        TextView sendTimeTV;
        RelativeLayout leftRLayout;
        RelativeLayout rightRLayout;
        ImageView leftAvatarIV;
        ImageView rightAvatarIV;
        TextView leftContentIV;
        TextView rightContentIV;
    }

    /**
     * Shared by every row; it hands the tapped link text to AppUriJumpUtils.skipByUrl with the
     * adapter's context cast to an Activity.
     */
    private ClickableTextUtil.OnTextClickListener textClickListener = new ClickableTextUtil.OnTextClickListener() {
        @Override
        public void onTextClick(String clickText) {
            AppUriJumpUtils.skipByUrl((Activity) context, clickText);
        }
    };
}
