/*
 * Lists the users who liked a topic. Each row shows an avatar, a nickname, a VIP badge and a
 * follow toggle. getView binds a PraiseCoolModel.DataBean into a HolderView kept in the view tag,
 * and the toggle is hidden on the logged-in user's own row. Tapping the toggle while logged out
 * starts login. If the user is logged in but LibEnv.hadBind is 0, it opens BbsValidateActivity.
 * Otherwise it posts a follow add or delete, and once the server's code is not negative it flips
 * the bean's hasFollowed flag and the icon.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.PraiseCoolActivity;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.PraiseCoolModel;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;
import cn.com.fentara.android.bbs.common.cropphoto.CircularImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PraiseCoolAdapter extends BaseAdapter {

    private Context mContext;
    private List<PraiseCoolModel.DataBean> lists;
    private String topicId;
    /**
     * Captured once in the constructor. It stays empty when nobody is logged in, so the comparison
     * in getView then shows the toggle on every row.
     */
    private String userId = "";

    public PraiseCoolAdapter(Context context, List<PraiseCoolModel.DataBean> lists, String topicId) {
        this.mContext = context;
        this.lists = lists;
        this.topicId = topicId;
        if (AccountUtils.isLogin(context)) {
            userId = AccountUtils.getLoginAccount(context).getUserId();
        }
    }

    @Override
    public int getCount() {
        return null == lists ? 0 : lists.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        HolderView holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.lib_praise_cool_item, null);
            holder = new HolderView();
            holder.avatarIv = (CircularImage) convertView.findViewById(R.id.avatar_iv);
            holder.nickName = (TextView) convertView.findViewById(R.id.nickname_tv);
            holder.praiseIv = (ImageView) convertView.findViewById(R.id.praise_iv);
            holder.vipIv = (ImageView) convertView.findViewById(R.id.vip_iv);
            holder.lineView = convertView.findViewById(R.id.praise_item_line);
            convertView.setTag(holder);
        } else {
            holder = (HolderView) convertView.getTag();
        }
        // Colors are set on every bind so a recycled row always starts from the same text and
        // divider colors.
        holder.nickName.setTextColor(Color.parseColor("#333333"));
        holder.lineView.setBackgroundColor(Color.parseColor("#e9e9eb"));
        final PraiseCoolModel.DataBean bean = lists.get(position);
        if (null != bean) {
            // The avatar URL requests a 100 by 100 image, with the same placeholder used while
            // loading and on failure.
            ImageLoader.load(AccountUtils.pieceAvatarUrl(bean.getUserId() + "", 100, 100), holder.avatarIv, R.drawable.lib_car_brand_img_bg, R.drawable.lib_car_brand_img_bg, null);
            holder.nickName.setText(bean.getNickname());
            // The bean's user id is turned into a string to compare with the stored login id. On a
            // match the row belongs to the viewer and gets no toggle.
            if (!userId.equals(bean.getUserId() + "")) {
                holder.praiseIv.setVisibility(View.VISIBLE);
                // The icon shows the action a tap will perform: cancel when already followed, add
                // otherwise.
                if (bean.isHasFollowed()) {
                    holder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_cancel));
                } else {
                    holder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_add));
                }
            } else {
                holder.praiseIv.setVisibility(View.GONE);
            }
            if (bean.isIsVip()) {
                holder.vipIv.setVisibility(View.VISIBLE);
            } else {
                holder.vipIv.setVisibility(View.GONE);

            }
            // A final copy so the response callback can update this row's icon.
            final HolderView finalHolder = holder;
            holder.praiseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AccountUtils.isLogin(mContext)) {
                        if (LibEnv.hadBind == 0) {
                            Intent intent = new Intent(mContext, BbsValidateActivity.class);
                            mContext.startActivity(intent);
                            return;
                        }
                        // The login account is read again at click time, so the request uses
                        // whoever is logged in at that moment rather than the id cached in userId.
                        String ownUserId = AccountUtils.getLoginAccount(mContext).getUserId();
                        String url = UrlBuilder.url(Urls.PRAISE_FOCUS).param("resp_enc", "utf-8").param("req_enc", "utf-8").param("userId", ownUserId).build();
                        Map<String, String> postParams = new HashMap<>();
                        postParams.put("accountId", ownUserId);
                        postParams.put("friendId", bean.getUserId() + "");
                        // The act value comes from the bean's current state: a followed user sends
                        // delete, and an unfollowed user sends add.
                        if (bean.isHasFollowed()) {
                            postParams.put("act", "delete");
                        } else {
                            postParams.put("act", "add");
                        }
                        Map<String, String> requestHeader = new HashMap<String, String>();
                        // Sends the logged-in account's session id as a cookie so the server ties
                        // the request to that account.
                        requestHeader.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(mContext).getSessionId());
                        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                            // Parsed in the background step and read in onResponse. Each click
                            // creates its own callback, so results from different clicks don't
                            // mix.
                            JSONObject json;
                            @Override
                            public Object doInBackground(HttpManager.PCResponse response) {
                                try {
                                    json = new JSONObject(response.getResponse());
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    // On a parse error json stays null, and onResponse then does
                                    // nothing.
                                    onReceiveFailure(e);
                                }
                                return null;
                            }

                            @Override
                            public void onResponse(Object result, HttpManager.PCResponse response) {
                                if (null != json && null != bean){
                                    // optInt returns 0 when code is absent, which counts as
                                    // success. A negative code shows the server message for 2000
                                    // ms, if there is one, and leaves the state unchanged. Any
                                    // code of 0 or more flips the state, so code -1 shows a toast
                                    // while code 0 toggles the follow.
                                    int status = json.optInt("code");
                                    if(status<0){
                                        String errorMessage = json.optString("message");
                                        if (!TextUtils.isEmpty(errorMessage))
                                            ToastUtils.show(mContext, errorMessage, 2000);
                                    }
                                    if (status > -1) {
                                        if (bean.isHasFollowed()) {
                                            bean.setHasFollowed(false);
                                            finalHolder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_add));
                                        } else {
                                            bean.setHasFollowed(true);
                                            finalHolder.praiseIv.setImageDrawable(mContext.getResources().getDrawable(R.drawable.bg_attention_cancel));
                                        }
                                    }

                                }
                            }

                            @Override
                            public void onFailure(int i, Exception e) {

                            }
                        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, requestHeader, postParams);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", topicId);
                        // A logged-out tap starts the login flow through IntentUtils, with
                        // PraiseCoolActivity as the target class and this topicId in the bundle.
                        IntentUtils.startLoginActivity((Activity) mContext, PraiseCoolActivity.class, true, bundle);
                    }

                }
            });
        }
        return convertView;
    }

    class HolderView {
        CircularImage avatarIv;
        TextView nickName;
        ImageView praiseIv;
        ImageView vipIv;
        View lineView;
    }
}
