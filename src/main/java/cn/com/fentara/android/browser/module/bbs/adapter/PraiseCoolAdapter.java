/*
 * Lists the users who liked a topic, with avatar, nickname, VIP badge and a follow toggle on each
 * row. The logged-in user id is read once at construction and hides the toggle on the viewer's own
 * row. A tap on the toggle posts an add or delete request to the follow endpoint. A response with
 * a non-negative code flips the bean's followed flag and swaps the icon. A viewer who is not
 * logged in is sent to login instead, with the topic id and PraiseCoolActivity passed along.
 */
package cn.com.fentara.android.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.PraiseCoolModel;
import cn.com.fentara.android.browser.module.bbs.PraiseCoolActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.HttpUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseCoolAdapter extends BaseAdapter {
    private Context mContext;
    private List<PraiseCoolModel.DataBean> lists;
    private String topicId = "";
    /**
     * Read only in the constructor. It stays empty when nobody is logged in then, and a later
     * login does not change it.
     */
    private String userId = "";


    public PraiseCoolAdapter(Context context, List<PraiseCoolModel.DataBean> datas, String topicId) {
        this.mContext = context;
        this.lists = datas;
        this.topicId = topicId;
        if (AccountUtils.isLogin(mContext)){
            userId = AccountUtils.getLoginAccount(mContext).getUserId();
        }
    }


    @Override
    public int getCount() {
        // A null list is reported as zero rows.
        return lists == null ? 0 : lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final HolderView holderView;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.mContext).inflate(R.layout.praise_cool_item, null);
            holderView = new HolderView();
            holderView.avatarIv = (CircularImage) convertView.findViewById(R.id.avatar_iv);
            holderView.nickName = (TextView) convertView.findViewById(R.id.nickname_tv);
            holderView.praiseIv = (ImageView) convertView.findViewById(R.id.praise_iv);
            holderView.vipIv = (ImageView) convertView.findViewById(R.id.vip_iv);
            holderView.lineView = convertView.findViewById(R.id.praise_item_line);
            convertView.setTag(holderView);
        } else {
            holderView = (HolderView) convertView.getTag();
        }

        // Colours are reapplied on each bind because a recycled row keeps the colours of its last
        // bind.
        if (Env.isNightMode) {
            holderView.nickName.setTextColor(Color.parseColor("#999999"));
            holderView.lineView.setBackgroundColor(Color.parseColor("#2b2b2c"));
        }else{
            holderView.nickName.setTextColor(Color.parseColor("#333333"));
            holderView.lineView.setBackgroundColor(Color.parseColor("#e9e9eb"));
        }

        final PraiseCoolModel.DataBean bean = lists.get(position);
        if (bean != null) {
            // The user id is turned into a string and combined with a 100×100 size to build the
            // avatar URL. The placeholder is used while loading and on error.
            ImageLoader.load(AccountUtils.pieceAvatarUrl("" + bean.getUserId(), 100, 100),
                    holderView.avatarIv, R.drawable.car_brand_img_bg, R.drawable.car_brand_img_bg, null);
            holderView.nickName.setText(bean.getNickname());
            // Compares the ids as strings. The viewer's own row hides the toggle.
            if (!userId.equals(String.valueOf(bean.getUserId()))){
                holderView.praiseIv.setVisibility(View.VISIBLE);
                // The cancel icon means the viewer already follows this user, and the add icon
                // means they do not.
                if (bean.isHasFollowed()){
                    holderView.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_cancel));
                }else {
                    holderView.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_add));
                }
            }else {
                holderView.praiseIv.setVisibility(View.GONE);
            }
            if (bean.isIsVip()){
                holderView.vipIv.setVisibility(View.VISIBLE);
            }else {
                holderView.vipIv.setVisibility(View.GONE);
            }
            final HolderView finalHolder = holderView;
            // A new listener is set on each bind, so it acts on the bean now shown in this row.
            holderView.praiseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Login is checked again at tap time, and the current account id is read here
                    // rather than the cached userId.
                    if (AccountUtils.isLogin(mContext)){
                        String user = AccountUtils.getLoginAccount(mContext).getUserId();
                        String follow_url = UrlBuilder.url(Urls.PRAISE_FOCUS)
                                .param("req_enc", "utf-8")
                                .param("resp_enc", "utf-8")
                                .build();
                        HashMap<String, String> param = new HashMap<>();
                        param.put("accountId", user);
                        param.put("friendId",String.valueOf(bean.getUserId()));
                        // The action comes from the bean's current flag: a followed user is
                        // unfollowed with "delete", and anyone else is followed with "add".
                        if (bean.isHasFollowed()){
                            param.put("act","delete");
                        }else {
                            param.put("act","add");
                        }

                        // doInBackground parses the body into the json field, which onResponse
                        // reads. A parse error is passed to onReceiveFailure and leaves json null,
                        // so onResponse changes nothing.
                        HttpUtils.post( mContext, follow_url, null, param, new RequestCallBackHandler() {
                            JSONObject json;
                            @Override
                            public Object doInBackground(HttpManager.PCResponse response) {
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    onReceiveFailure(e);
                                }
                                return null;
                             }

                            @Override
                            public void onResponse(Object data, HttpManager.PCResponse response) {
                                if (json!=null && bean!= null){
                                    // optInt gives 0 when "code" is missing, so a missing code
                                    // counts as success. Only a negative code, such as -1, leaves
                                    // the state as it was.
                                    boolean success = json.optInt("code") > -1 ;
                                    if (success){
                                        // The bean and the icon are updated directly, without
                                        // notifyDataSetChanged.
                                        if (bean.isHasFollowed()){
                                            bean.setHasFollowed(false);
                                            finalHolder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_add));
                                        }else {
                                            bean.setHasFollowed(true);
                                            finalHolder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_cancel));
                                        }

                                    }
                                }
                            }

                            @Override
                            public void onFailure(int error_no, Exception e) {
                            }
                        });
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", topicId);
                        // The cast requires mContext to be an Activity.
                        IntentUtils.startLogingActivity((Activity) mContext, PraiseCoolActivity.class, bundle);
                    }
                }
            });

        }

        return convertView;
    }

    /**
     * Subviews cached per row so recycled rows skip findViewById.
     */
    class HolderView{
        CircularImage avatarIv;
        TextView nickName;
        ImageView praiseIv;
        ImageView vipIv;
        View lineView;
    }
}
