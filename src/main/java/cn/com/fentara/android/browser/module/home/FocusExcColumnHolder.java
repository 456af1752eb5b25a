/*
 * Shows a home-feed column of featured channels as a two-column grid of cards, with a button that
 * pages through the full list six at a time and a link that opens the channel list. setData fills
 * a static full list and a per-instance page list; the inner adapter binds only the page list,
 * logs each card's exposure to analytics and caches a per-channel request URL. Tapping a card's
 * button toggles follow with a POST request and, on success, updates the card and broadcasts the
 * new state. eventBusExcColumnState applies follow changes made elsewhere to the shared static
 * list, refreshing through the static adapter that the most recently constructed holder installed.
 */
package cn.com.fentara.android.browser.module.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Env;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FollowIpChannelEvent;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelListActivity;
import cn.com.fentara.android.browser.module.library.ipchannel.IpChannelUtils;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.DataCache;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.browser.utils.UrlBuilder;
import cn.com.fentara.android.common.gilde.GlideUtils;

import com.aliyun.svideo.common.utils.pcutils.DisplayUtils;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class FocusExcColumnHolder extends BaseViewHolder implements View.OnClickListener {

    private final RecyclerView focusRecyclerView;
    /**
     * Static, so it holds the adapter of the most recently constructed holder; both
     * eventBusExcColumnState and the change button refresh through it.
     */
    private static Adapter mAdapter;
    /**
     * Full channel list shared by every instance; showIpData holds references to these same
     * objects, so a follow flag set here shows on a card once the adapter rebinds.
     */
    private static final List<FocusData.IpDataBean> ipData=new ArrayList<>();
    /**
     * One-based number of the page on screen; page n covers ipData indices (n-1)*pageSize to
     * n*pageSize-1.
     */
    private int index;
    private boolean mIsFocus;


    private TextView mMoreTv;
    private TextView focusChangeBtn;
    private Context mContext;
    /**
     * The page being displayed, never more than pageSize items; the adapter reads only from this
     * list.
     */
    private final List<FocusData.IpDataBean> showIpData =new ArrayList<>();
    private final int pageSize=6;

    /**
     * Inflates the column layout, wires both click listeners and builds the grid, replacing the
     * static mAdapter with a new one.
     */
    public FocusExcColumnHolder(Context context) {
        super(View.inflate(context, R.layout.home_focus_exc_column_holder, null));
        mContext=context;

        focusRecyclerView=itemView.findViewById(R.id.home_focus_recyclerview);
        mMoreTv=itemView.findViewById(R.id.column_more_tv);
        focusChangeBtn=itemView.findViewById(R.id.column_focus_change);
        mMoreTv.setOnClickListener(this);
        focusChangeBtn.setOnClickListener(this);

        // Two spans in a vertical grid lay a six-item page out as three rows.
        focusRecyclerView.setLayoutManager(new GridLayoutManager(itemView.getContext(),2, LinearLayoutManager.VERTICAL, false));
        focusRecyclerView.requestDisallowInterceptTouchEvent(true);
        focusRecyclerView.setAdapter(mAdapter=new Adapter());
        focusRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Every side gets 8dp, so neighbouring cards sit 16dp apart and outer cards 8dp
                // from the edge.
                int offset = DisplayUtils.convertDIP2PX(context, 8);
                outRect.set(offset,offset,offset,offset);
            }
        });
        if (focusRecyclerView.getItemAnimator() instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) focusRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false); //去除item刷新时的闪动
        }

    }

    /**
     * Expects a collection of IpDataBean; null or a non-collection throws inside the try, is
     * printed, and leaves ipData empty because it was already cleared. With 14 items, page one
     * shows indices 0 to 5 and index is reset to 1.
     */
    @Override
    public void setData(Object data) {
        try {
            ipData.clear();
            ipData.addAll((Collection<? extends FocusData.IpDataBean>) data);

            showIpData.clear();
            // Six or fewer items are shown in full.
            showIpData.addAll(ipData.size()>pageSize? ipData.subList(0,pageSize):ipData);
            index=1;
            focusRecyclerView.getAdapter().notifyDataSetChanged();

            Log.i("lgy", "FocusExcColumnHolder.data.size=="+ipData.size());
        }catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * Matches by comparing the bean id as a string with the event's author id; each match gets the
     * new flag and triggers a full refresh.
     */
    public static void eventBusExcColumnState(FollowIpChannelEvent followIpIdEntity){
        try {
            if (followIpIdEntity == null || ipData == null || ipData.size() <= 0) {
                return;
            }
            for (int i = 0; i < ipData.size(); i++) {
                FocusData.IpDataBean ipDataBean = ipData.get(i);
                if (ipDataBean != null && ("" + ipDataBean.getId()).equals(followIpIdEntity.getAuthorId())) {
                    ipDataBean.setIsFocus(followIpIdEntity.isFollow());
                    mAdapter.notifyDataSetChanged();
                }
            }
        }catch (Exception e){
            Log.i("lgy", "ex="+e.getMessage());
        }
    }

    /**
     * Paging trace with 14 items: on index 1, 14-6=8 is at least 6, so items 6 to 11 show and
     * index becomes 2; on the next tap 14-12=2 is below 6, so the first page returns and items 12
     * and 13 are skipped. With 6 items every tap reloads the first page.
     */
    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if(v.getId()==R.id.column_focus_change){
            try {
                // With fewer than index*pageSize items, which happens when the list has under six
                // entries, the tap does nothing.
                if(ipData.size()>=index*pageSize) {//可以换页
                    //能够分割的页数
                    if (ipData.size() - (index * pageSize) >= pageSize) {
                        showIpData.clear();
                        showIpData.addAll((ipData.subList(index * pageSize, pageSize * (index + 1))));
                        index++;
                        mAdapter.notifyDataSetChanged();
                    } else {//不能分割，直接重新加载首页
                        showIpData.clear();
                        showIpData.addAll(ipData.size() > pageSize ? ipData.subList(0, pageSize) : ipData);
                        index = 1;
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }catch (Exception e){
                Log.i("lgy", "FocusExcColumnHolder"+e.getMessage());
            }
        }else if(v.getId()==R.id.column_more_tv){
            Intent intent=new Intent(mContext, IpChannelListActivity.class);
            mContext.startActivity(intent);
        }

    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(View.inflate(parent.getContext(), R.layout.focus_exc_column_item, null));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            // Positions index the current page, not the full list.
            final FocusData.IpDataBean user=showIpData.get(position);
            GlideUtils.loadImageTopBottomRoundConnerByDontAnimate(user.getHeadImg(), holder.imageView, R.drawable.app_thumb_default_80_60, 6,0);
            holder.name.setText(user.getName());
            holder.desc.setText(user.getUpdateTime());
            holder.focusBtn.setSelected(user.isIsFocus());
            holder.focusBtn.setText(user.isIsFocus() ? "已关注" : "关注");

            // A fresh listener is attached on every bind so it captures this holder; focus reads
            // the adapter position only when clicked.
            holder.focusBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    focus(holder);
                }
            });
            // Failures while opening the channel, such as a card that is no longer bound, are
            // caught and logged here.
            holder.imageView.setOnClickListener(v -> {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                try {
                    toIPChannelActivity(holder);
                }catch (Exception ex){
                    Log.e("lgy", "FocusExcColumnHolder "+ex.getMessage());
                }
            });
            //深度做神策埋点（优质专栏作者展示）
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("dalbelia_channel_id", String.valueOf(user.getId()));
            stringObjectMap.put("dalbelia_channel_name",  user.getName());
            stringObjectMap.put("dalbelia_show_position",  position);
            // Exposure is posted with 0, while the click paths in toIPChannelActivity and focus
            // pass 1.
            SensorsHelper.INSTANCE.postPcautuExcellentChannelItem(holder.itemView,stringObjectMap,0,position);
            //缓存端口
            String type = user.getType();
            int kindId = user.getKindId();
            String kindIdStr = kindId + "";
            String ipIdStr = user.getId() + "";
            String port = "";
            // Only the cms, topic and video types build a URL; any other or empty type leaves port
            // empty and nothing is cached.
            if(!TextUtils.isEmpty(type)) {
                if ("cms".equals(type)) {//cms的接口
                    port =  UrlBuilder.url(Urls.IP_ONE_CMS)
                            .param("kindId",kindIdStr)
                            .param("ipId",ipIdStr)
                            .param("userId", AccountUtils.getUserId(mContext))
                            .param("platform","android")
                            .build();
                } else if ("topic".equals(type)) {
                    port =UrlBuilder.url(Urls.IP_ONE_TOPIC)
                            .param("kindId",kindIdStr)
                            .param("ipId",ipIdStr)
                            .param("userId", AccountUtils.getUserId(mContext))
                            .param("platform","android")
                            .build();
                } else if ("video".equals(type)) {//视频接口
                    port = UrlBuilder.url(Urls.IP_ONE_VIDEO)
                            .param("kindId",kindIdStr)
                            .param("ipId",ipIdStr)
                            .param("userId", AccountUtils.getUserId(mContext))
                            .param("platform","android")
                            .build();
                }
            }

            // Caching is skipped for a URL already known, so rebinding the same card does not
            // register it again.
            if(!TextUtils.isEmpty(port) && !DataCache.hasPort(port)) {
                DataCache.cacheCommonPort(port,false);
            }

        }

        @Override
        public int getItemCount() {
            // Capped at six, the same as pageSize.
            return Math.min(showIpData.size(),6);
        }

    }

    private class Holder extends RecyclerView.ViewHolder {

        AppCompatImageView imageView;

        TextView name;
        TextView desc;
        TextView focusBtn;

        Holder(View itemView) {
            super(itemView);

            // The image id comes from the app's own R class, while the other views use the
            // imported R.
            imageView = (AppCompatImageView) itemView.findViewById(cn.com.fentara.android.browser.R.id.image);
            name = (TextView) itemView.findViewById(R.id.name);
            desc = (TextView) itemView.findViewById(R.id.desc);
            focusBtn = (TextView) itemView.findViewById(R.id.focus_check);
        }
    }

    /**
     * Reads the position at click time; an unbound holder gives -1 and the list lookup throws,
     * which the calling listener catches and logs.
     */
    private void toIPChannelActivity(final Holder holder) {
        final int position = holder.getAdapterPosition();
        final FocusData.IpDataBean user=showIpData.get(position);
        //深度做神策埋点（优质专栏）
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("dalbelia_channel_id", String.valueOf(user.getId()));
        stringObjectMap.put("dalbelia_channel_name",  user.getName());
        stringObjectMap.put("dalbelia_show_position",  position);
        stringObjectMap.put("dalbelia_operate_type",  "进入主页");
        SensorsHelper.INSTANCE.postPcautuExcellentChannelItem(holder.itemView,stringObjectMap,1,position);
        // Type, kind id and channel id are passed as strings along with the app version.
        IpChannelUtils.startIpChannelActivity(mContext, user.getType(), String.valueOf(user.getKindId()), String.valueOf(user.getId()),Env.versionName);
    }

    /**
     * Toggles the follow state of the tapped card, but logged-out users are sent to the login
     * screen and nothing else changes.
     */
    private void focus(final Holder holder) {

        if (!AccountUtils.isLogin(mContext)) {
            IntentUtils.startLoginActivity(mContext, null, null);
            return;
        }

        // Captured once and reused in the response callback to find the same card again.
        final int position = holder.getAdapterPosition();
        final FocusData.IpDataBean user=showIpData.get(position);
        //深度做神策埋点（优质专栏作者）
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("dalbelia_channel_id", String.valueOf(user.getId()));
        stringObjectMap.put("dalbelia_channel_name",  user.getName());
        stringObjectMap.put("dalbelia_show_position",  position);
        stringObjectMap.put("dalbelia_operate_type",  "关注");
        SensorsHelper.INSTANCE.postPcautuExcellentChannelItem(holder.itemView,stringObjectMap,1,position);
        // Stored before the request. The callbacks use act, which each click captures on its own,
        // to choose the toast and the follow state to broadcast.
        mIsFocus=user.isIsFocus();
        // A followed card sends unfocus and an unfollowed one sends focus.
        final String act = mIsFocus ? "unfocus" : "focus";

        // Follow and unfollow each log their own extension event.
        if (!mIsFocus) {
            Mofang.onExtEvent(mContext, 13028, "event", null, 0, null, null, null);
        } else {

            Mofang.onExtEvent(mContext, 13029, "event", null, 0, null, null, null);
        }

        // The channel id goes as columnId with an empty callback parameter and the logged-in
        // account's user id.
        String url=UrlBuilder.url(Urls.FOLLOW_IP)
                .param("columnId", user.getId())
                .param("act", act)
                .param("callback", "")
                .param("accountId", AccountUtils.getLoginAccount(mContext).getUserId()).build();

        String sessionId= AccountUtils.getLoginAccount(mContext).getSessionId();
        Map<String, String> headers = new HashMap<>();
        // The session id rides in a Cookie header so the server can tie the request to the
        // logged-in account.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE+sessionId);
        // Always goes to the network as a POST, bypassing any cached reply.
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int errorCode, Exception e) {
                // The failure toast wording follows the attempted action.
                if ("focus".equals(act)) {
                    ToastUtils.show(mContext, "关注失败", 1000);
                } else {
                    ToastUtils.show(mContext, "取消关注失败", 1000);
                }
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object pcObject, HttpManager.PCResponse response) {
                // An empty body is ignored without feedback.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse());
                        // A missing code defaults to -1, so such replies are treated as errors and
                        // their message, empty if absent, is shown.
                        int code = json.optInt("code", -1);
                        final String message = json.optString("message");
                        if (code == 0) {

                            // If the page changed while the request ran, a different channel may
                            // sit at this position; comparing ids stops that card from being
                            // updated, and then no toast or broadcast follows.
                            FocusData.IpDataBean ipDataBean = showIpData.get(position);
                            if (ipDataBean.getId() == user.getId()) {//确保是相同的专栏

                                // Sets the flag on the shared bean so later rebinds agree, then
                                // updates this card's views directly instead of refreshing the
                                // whole adapter.
                                ipDataBean.setIsFocus(act.equals("focus"));

                                holder.focusBtn.setText(act.equals("focus") ? "已关注" : "关注");
                                holder.focusBtn.setSelected(act.equals("focus"));

                                // Only a follow shows a success toast; both outcomes broadcast the
                                // new state by channel id.
                                if ("focus".equals(act)) {
                                    ToastUtils.show(mContext, "关注成功", 1000);
                                    ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipDataBean.getId()+"",true);
                                } else {
                                    ExpertFollowEventBusUtils.eventBusForColumnFollowState(ipDataBean.getId()+"",false);
                                }
                            }
                            
                        } else {
                            // A non-zero code shows the server's message.
                            ToastUtils.show(mContext, message, 1000);
                        }
                    } catch (Exception ex) {
                        // Unparseable JSON is printed and the card is left unchanged.
                        ex.printStackTrace();
                    }
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers,null);
    }

}
