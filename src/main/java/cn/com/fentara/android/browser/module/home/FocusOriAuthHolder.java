/*
 * Shows original authors five at a time in a nested list, and lets the user page through them,
 * follow or unfollow each one, and open an author's page. setData copies the full list into a
 * static list shared by all instances and fills the visible page. The change button moves to the
 * next page, and the inner Adapter binds that page and sends row taps to focus or
 * toOriAuthActivity. focus posts a follow or unfollow request, updates the row on success and
 * broadcasts the new state. eventBusOriAuthState applies follow changes from elsewhere to the
 * static list and refreshes the static adapter.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.alilog.AliLogRequestCallback;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FollowAuthorEvent;
import cn.com.fentara.android.browser.module.inforCenter.MyArtMainActivity;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.AuthorFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;

import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FocusOriAuthHolder extends BaseViewHolder implements View.OnClickListener {
    private final Context mContext;
    private final RecyclerView focusRecyclerView;
    /**
     * Static and reassigned by every constructor call, so it holds the adapter of the most
     * recently built holder; eventBusOriAuthState refreshes only that one.
     */
    private static Adapter mAdapter;
    private final TextView focusChangeBtn;

    /**
     * Static, so every instance pages over the same list and each setData call replaces it for all
     * of them.
     */
    private static final List<FocusData.CmsAuthorDataBean> cmsAuthorData = new ArrayList<>();//全部数据
    private final int pageSize = 5;//一页5条数据
    /**
     * Holds the same bean objects as cmsAuthorData, so a follow-state change made through either
     * list shows in the other.
     */
    private final List<FocusData.CmsAuthorDataBean> showCmsAuthorData = new ArrayList<>();//当前页显示的数据
    private boolean mIsFocus;
    /**
     * Number of pages shown in the current cycle; the next page starts at index * pageSize, e.g.
     * index 2 starts at item 10.
     */
    private int index;

    public FocusOriAuthHolder(Context context) {
        super(View.inflate(context, R.layout.home_focus_ori_auth_holder, null));
        this.mContext = context;
        //原创作者进行关注
        focusRecyclerView = itemView.findViewById(R.id.home_focus_recyclerview);
        focusChangeBtn = itemView.findViewById(R.id.home_focus_change);
        focusChangeBtn.setOnClickListener(this);
        // Overrides the default row params so each row fills the width and wraps its height.
        LinearLayoutManager manager1 = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        manager1.setAutoMeasureEnabled(true);
        focusRecyclerView.setLayoutManager(manager1);
        // Asks ancestor views not to intercept touch events aimed at this list.
        focusRecyclerView.requestDisallowInterceptTouchEvent(true);
        focusRecyclerView.setAdapter(mAdapter = new Adapter());
    }

    @Override
    public void setData(Object data) {
        try {
            // Unchecked cast; a wrong type or null input throws, and the catch below logs it and
            // returns.
            Collection<FocusData.CmsAuthorDataBean> focusData = (Collection<FocusData.CmsAuthorDataBean>) data;
            List<FocusData.CmsAuthorDataBean> cmsAuthorData = FocusOriAuthHolder.cmsAuthorData;
            cmsAuthorData.clear();
            cmsAuthorData.addAll(focusData);
            showCmsAuthorData.clear();
            // The first page holds at most pageSize items: 12 authors give items 0–4, and 3
            // authors give all 3.
            showCmsAuthorData.addAll(cmsAuthorData.size() > pageSize ? cmsAuthorData.subList(0, pageSize) : cmsAuthorData);
            // One page has been shown, so the next click starts at item 5.
            index = 1;
            focusRecyclerView.getAdapter().notifyDataSetChanged();
            Log.i("lgy", "FocusOriAuthHolder.data.size==" + cmsAuthorData.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches each bean's uid, as a string, against the event's author id and sets its follow
     * flag. The page list shares the bean objects, so visible rows pick up the change on refresh.
     * An error is only logged.
     */
    public static void eventBusOriAuthState(FollowAuthorEvent event) {
        if (event == null) return;
        try {
            if (cmsAuthorData != null && cmsAuthorData.size() > 0) {
                for (int i = 0; i < cmsAuthorData.size(); i++) {
                    FocusData.CmsAuthorDataBean bean = cmsAuthorData.get(i);
                    if (bean != null) {
                        String authorId = bean.getUid() + "";
                        String eventAuthorId = event.getAuthorId();
                        if (authorId.equals(eventAuthorId)) {
                            bean.setIsFocus(event.isFollow());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Log.e("lgy", "error = " + exception.toString());
        }
    }

    @Override
    public void onClick(View view) {
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        int id = view.getId();
        if (id == R.id.home_focus_change) {
            List<FocusData.CmsAuthorDataBean> cmsAuthorData = FocusOriAuthHolder.cmsAuthorData;
            // With fewer than 10 authors there is no second full page, so the button does nothing.
            if (cmsAuthorData.size() >= 10) {
                // With 12 authors and index 1, 12 - 5 = 7 ≥ 5 shows items 5–9 and sets index to 2.
                // The next click gives 12 - 10 = 2 < 5, which returns to the first page with index
                // 1.
                if ((cmsAuthorData.size() - index * pageSize) >= pageSize) {
                    showCmsAuthorData.clear();
                    showCmsAuthorData.addAll(cmsAuthorData.subList(index * pageSize, (index + 1) * pageSize));
                    index = index + 1;
                    focusRecyclerView.getAdapter().notifyDataSetChanged();
                } else {
                    showCmsAuthorData.clear();
                    showCmsAuthorData.addAll(cmsAuthorData.size() > pageSize ? cmsAuthorData.subList(0, pageSize) : cmsAuthorData);
                    index = 1;
                    focusRecyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(View.inflate(parent.getContext(), R.layout.focus_ori_auth_item, null));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Listeners are rebuilt on each bind and capture the holder, so the click handlers
            // read the holder's adapter position at click time instead of this bind position.
            FocusData.CmsAuthorDataBean bean = showCmsAuthorData.get(position);
            String headImg = bean.getHeadImg();
            // Falls back to the default user header drawable when the avatar is missing or fails
            // to load.
            RecommandUtil.loadImage(headImg, holder.header, com.aliyun.demo.R.drawable.user_header);
            holder.name.setText(bean.getName());
            holder.desc.setText(bean.getBrief());
            holder.checkBtn.setSelected(bean.isIsFocus());
            holder.checkBtn.setText(bean.isIsFocus() ? "已关注" : "关注");
            holder.checkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    focus(holder);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    toOriAuthActivity(holder);
                }
            });

            // Records an exposure on every bind with type 0; the click handlers record type 1 with
            // an operate type added.
            Map<String, Object> sensorMap = new HashMap<>();
            sensorMap.put("dalbelia_author_Id", String.valueOf(bean.getUid()));
            sensorMap.put("dalbelia_author_name", bean.getName());
            sensorMap.put("dalbelia_show_position", position);
            SensorsHelper.INSTANCE.postPcautuAuthorItem(holder.header, sensorMap, 0, position);
        }

        @Override
        public int getItemCount() {
            // Caps the row count at 5, the same as pageSize, even if the page list were longer.
            return showCmsAuthorData.size() > 5 ? 5 : showCmsAuthorData.size();
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        CircularImage header;
        TextView name;
        TextView desc;
        TextView checkBtn;

        Holder(View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            checkBtn = itemView.findViewById(R.id.focus_check);
        }
    }

    /**
     * Uses the adapter position at click time to find the author, records an enter-homepage event,
     * then opens MyArtMainActivity with the author page URL.
     */
    private void toOriAuthActivity(Holder holder) {
        int position = holder.getAdapterPosition();
        FocusData.CmsAuthorDataBean bean = showCmsAuthorData.get(position);
        Map<String, Object> sensorMap = new HashMap<>();
        sensorMap.put("dalbelia_author_Id", String.valueOf(bean.getUid()));
        sensorMap.put("dalbelia_author_name", bean.getName());
        sensorMap.put("dalbelia_show_position", position);
        sensorMap.put("dalbelia_operate_type", "进入主页");
        SensorsHelper.INSTANCE.postPcautuAuthorItem(holder.itemView, sensorMap, 1, position);
        // For uid 42 this gives ARTICLE_SUBJECT + "?uid=42&fromapp=app&hiddenShareBtn=1".
        String substring = Urls.ARTICLE_SUBJECT + "?uid=" + bean.getUid() + "&fromapp=app&hiddenShareBtn=1";
        Bundle bd = new Bundle();
        bd.putString("url", substring);
        IntentUtils.startActivity(mContext, MyArtMainActivity.class, bd);
    }

    //关注或者是取消关注
    private void focus(Holder holder) {
        //判断登录状态
        if (!AccountUtils.isLogin(mContext)) {
            // A logged-out user is sent to login and no request is made; the user must tap again
            // after logging in.
            IntentUtils.startLoginActivity(mContext, null, null);
            return;
        }
        // Position and bean are read when the tap happens; the response handler reuses this
        // position.
        int position = holder.getAdapterPosition();
        FocusData.CmsAuthorDataBean bean = showCmsAuthorData.get(position);
        Map<String, Object> sensorMap = new HashMap<>();
        sensorMap.put("dalbelia_author_Id", String.valueOf(bean.getUid()));
        sensorMap.put("dalbelia_author_name", bean.getName());
        sensorMap.put("dalbelia_show_position", position);
        sensorMap.put("dalbelia_operate_type", "关注");
        SensorsHelper.INSTANCE.postPcautuAuthorItem(holder.itemView, sensorMap, 1, position);
        // act is captured for this request, and the callbacks read act rather than the mIsFocus
        // field, which reflects the most recent click on any row.
        mIsFocus = bean.isIsFocus();
        // The current state chooses the action: a followed author gets "delete", otherwise "add".
        String act = mIsFocus ? "delete" : "add";
        if (!mIsFocus) {
            Mofang.onExtEvent(mContext, 13028, "event", null, 0, null, null, null);
        } else {
            Mofang.onExtEvent(mContext, 13029, "event", null, 0, null, null, null);
        }
        // The request names the author (friendId), the action and the logged-in account.
        String url = UrlBuilder.url(Urls.FOLLOW_ZX_AUTHOR)
                .param("friendId", bean.getUid())
                .param("act", act)
                .param("accountId", AccountUtils.getLoginAccount(mContext).getUserId())
                .build();

        String commonSessionId = AccountUtils.getLoginAccount(mContext).getSessionId();
        Map<String, String> headers = new HashMap<>();
        // The session id travels as a cookie header so the server can tie the request to the
        // login.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + commonSessionId);
        // doInBackground returns nothing, so onResponse works only from the raw response body.
        PCHttpManager.getInstance().asyncRequest(url, new AliLogRequestCallback(url, null, "POST") {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onFailure(int e, Exception error) {
                // Picks the failure text from the act of this request.
                if (act.equals("add"))
                    ToastUtils.show(mContext, "关注失败", 300);
                else
                    ToastUtils.show(mContext, "取消关注失败", 300);
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                // An empty body is ignored: no toast, and no state change.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.getResponse());
                        // A missing code reads as -1 and is treated as failure, which shows the
                        // server message.
                        int code = jsonObject.optInt("code", -1);
                        String message = jsonObject.optString("message");
                        if (code == 0) {
                            FocusData.CmsAuthorDataBean bean1 = showCmsAuthorData.get(position);
                            // 列表已刷新成其他作者时不更新
                            if (bean1.getUid() != bean.getUid()) {
                                return;
                            }
                            // Updates the bean and this holder's button directly instead of
                            // refreshing the whole list.
                            bean1.setIsFocus(act.equals("add"));
                            holder.checkBtn.setText(act.equals("add") ? "已关注" : "关注");
                            holder.checkBtn.setSelected(act.equals("add"));
                            if (act.equals("add")) {
                                ToastUtils.show(mContext, "关注成功", 1000);
                                // Broadcasts the new state through AuthorFollowEventBusUtils. Only
                                // a follow shows a success toast; an unfollow is broadcast
                                // silently.
                                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(bean1.getUid() + "", true);
                            } else {
                                AuthorFollowEventBusUtils.eventBusForAuthorFollowState(bean1.getUid() + "", false);
                            }
                        } else {
                            ToastUtils.show(mContext, message, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);

    }


}
