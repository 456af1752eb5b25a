/*
 * Shows a home-feed card that lists up to six authors at a time, each with an avatar, name,
 * description and follow toggle. It also has a "change" button that pages through the full list
 * and a "more" link that opens the full author list screen. setData fills a static master list and
 * copies its first page into the displayed list that the inner Adapter binds. Tapping a row's
 * toggle runs focus, which posts a follow or unfollow request and flips the author's flag on
 * success; tapping the row opens that author's page. The static eventBusExpertState lets follow
 * changes made elsewhere update the shared list and redraw through the static adapter.
 */
package cn.com.fentara.android.browser.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.SensorsHelper;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.http.PCHttpManager;
import cn.com.fentara.android.browser.model.FollowEvent;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.library.expert.ExpertAllListActivity;
import cn.com.fentara.android.browser.module.library.expert.expertsubject.ui.ExpertSubjectNewActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.ExpertFollowEventBusUtils;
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

public class FocusExcExpertHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Master list of every author passed to setData. It is static, so all instances share it and
     * the static eventBusExpertState can reach it.
     */
    private static final List<FocusData.HjAuthorDataBean> hjAuthorData = new ArrayList<>();
    /**
     * The page currently on screen, never more than pageSize entries. It holds the same bean
     * objects as hjAuthorData, so a flag changed through either list shows in both.
     */
    private final List<FocusData.HjAuthorDataBean> showhjAuthorData = new ArrayList<>();
    private final Context mContext;
    private final TextView focusChangeBtn;
    /**
     * Static so that eventBusExpertState can refresh it; each new holder replaces it with its own
     * adapter.
     */
    public static Adapter mAdapter;
    private final TextView mMoreTv;
    private final RecyclerView focusRecyclerView;
    private final int pageSize = 6;
    /**
     * Count of pages shown since the last reset, so the next page starts at index * pageSize.
     * After setData it is 1, meaning the next tap shows entries 6 to 11.
     */
    private int index;
    /**
     * Follow state of the author tapped last in focus; the request callbacks read their own
     * captured copy rather than this field.
     */
    private boolean mIsFocus;//关注

    public FocusExcExpertHolder(Context context) {
        super(View.inflate(context, R.layout.home_focus_exc_expert_holder, null));
        this.mContext = context;
        focusRecyclerView = itemView.findViewById(R.id.home_focus_recyclerview);
        mMoreTv = itemView.findViewById(R.id.expert_more_tv);
        focusChangeBtn = itemView.findViewById(R.id.expect_focus_change);
        focusChangeBtn.setOnClickListener(this);
        mMoreTv.setOnClickListener(this);
        // Items are inflated without a parent, so they carry no layout params and RecyclerView
        // falls back to these defaults: full width, with height fitted to content.
        LinearLayoutManager manager = new LinearLayoutManager(itemView.getContext(), RecyclerView.VERTICAL, false) {
            @Override
            public RecyclerView.LayoutParams generateDefaultLayoutParams() {
                return new RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT);
            }
        };
        // Lets the vertical list take its height from its items inside the card.
        manager.setAutoMeasureEnabled(true);
        focusRecyclerView.setLayoutManager(manager);
        focusRecyclerView.requestDisallowInterceptTouchEvent(true);
        mAdapter = new Adapter();
        focusRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void setData(Object data) {
        try {
            hjAuthorData.clear();
            // The caller must pass a collection of author beans; any other type throws here, and
            // the catch below only prints the trace.
            hjAuthorData.addAll((Collection<FocusData.HjAuthorDataBean>) data);
            showhjAuthorData.clear();
            // Only the first page is shown at first: 10 authors show entries 0 to 5, while 4
            // authors show all 4.
            if (hjAuthorData.size() > pageSize) {
                showhjAuthorData.addAll(hjAuthorData.subList(0, pageSize));
            } else {
                showhjAuthorData.addAll(hjAuthorData);
            }
            // Marks one page as shown so the change button continues from entry 6.
            index = 1;
            mAdapter.notifyDataSetChanged();
            Log.i("lgy", "FocusExcExperHolder.data.size==" + hjAuthorData.size());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        if (v.getId() == R.id.expect_focus_change) {
            List<FocusData.HjAuthorDataBean> data = hjAuthorData;
            // Paging works only with at least 12 authors, i.e. two full pages; with fewer, the
            // button does nothing.
            if (data.size() >= 12) {
                // Moves on only when a full page remains. With 15 authors, index 1 gives 15 - 6 =
                // 9, so entries 6 to 11 show and index becomes 2; the next tap gives 15 - 12 = 3,
                // which is less than 6, so it wraps to entries 0 to 5.
                if (data.size() - index * pageSize >= pageSize) {
                    showhjAuthorData.clear();
                    showhjAuthorData.addAll(data.subList(index * pageSize, (index + 1) * pageSize));
                    index++;
                    mAdapter.notifyDataSetChanged();
                } else {
                    showhjAuthorData.clear();
                    // Always true here since size is at least 12, so the wrap shows the first
                    // page.
                    if (data.size() > pageSize) {
                        showhjAuthorData.addAll(data.subList(0, pageSize));
                    } else {
                        showhjAuthorData.addAll(data);
                    }
                    index = 1;
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else if (v.getId() == R.id.expert_more_tv) {
            Intent intent = new Intent(mContext, ExpertAllListActivity.class);
            // The cast requires the holder to have been built with an Activity context.
            IntentUtils.startActivity((Activity) mContext, intent);
        }
    }

    /**
     * Receives follow changes posted from elsewhere and compares the event's author id string with
     * each bean's id turned into a string, setting the flag on each match. A null event or an
     * empty list does nothing, and any exception is only logged.
     */
    public static void eventBusExpertState(FollowEvent event) {
        if (event != null) {
            try {
                if (hjAuthorData != null && hjAuthorData.size() > 0) {
                    for (int i = 0; i < hjAuthorData.size(); i++) {
                        FocusData.HjAuthorDataBean bean = hjAuthorData.get(i);
                        if (bean != null) {
                            if (("" + bean.getId()).equals(event.getAuthorId())) {
                                bean.setIsFocus(event.isFollow());
                                // Refreshes through the static adapter; because the displayed list
                                // shares bean objects with the master list, the new flag appears
                                // if that author is on the current page.
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            } catch (Exception ex) {
                Log.i("lgy","ex="+ex.getMessage());
            }
        }
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(View.inflate(parent.getContext(), R.layout.focus_exc_expert_item, null));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            final FocusData.HjAuthorDataBean bean = showhjAuthorData.get(position);
            // Loads the avatar into the round image, passing a default header drawable taken from
            // another module's resources.
            RecommandUtil.loadImage(bean.getHeadImg(), holder.header, com.aliyun.demo.R.drawable.user_header);
            holder.name.setText(bean.getName());
            holder.desc.setText(bean.getDesc());
            // Selected state and label both follow the bean's flag: "已关注" (followed) when
            // following, "关注" (follow) otherwise. focus updates both the same way after a
            // successful request.
            holder.checkBtn.setSelected(bean.isIsFocus());
            holder.checkBtn.setText(bean.isIsFocus() ? "已关注" : "关注");

            // Listeners are set anew on every bind and capture the holder, not the bean, so focus
            // and toItemExcExper look up the row's position at tap time.
            holder.checkBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    focus(holder);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    try {
                        toItemExcExper(holder);
                    } catch (Exception ex) {
                        Log.e("lgy", "FocusExcExpertHolder " + ex.getMessage());
                    }
                }
            });
            // Each bind posts an analytics event with type 0 and the row position; taps post the
            // same keys with type 1 plus an operation type.
            Map<String, Object> analysisData = new HashMap<>();
            analysisData.put("dalbelia_author_Id", String.valueOf(bean.getId()));
            analysisData.put("dalbelia_author_name", bean.getName());
            analysisData.put("dalbelia_show_position", position);
            SensorsHelper.INSTANCE.postPcautuExcellentWriterItem(holder.itemView, analysisData, 0, position);
        }

        @Override
        public int getItemCount() {
            int size = showhjAuthorData.size();
            // The displayed list is built to hold at most one page, so the cap keeps the row count
            // at six or fewer.
            return Math.min(size, pageSize);
        }
    }

    private class Holder extends RecyclerView.ViewHolder {
        CircularImage header;
        TextView name, desc, checkBtn;

        Holder(final View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.header);
            name = itemView.findViewById(R.id.name);
            desc = itemView.findViewById(R.id.desc);
            checkBtn = itemView.findViewById(R.id.focus_check);
        }
    }

    /**
     * Logs the tap with operation type "进入主页" (enter home page), then opens the author's subject
     * page with the author id under "expertId".
     */
    private void toItemExcExper(FocusExcExpertHolder.Holder holder) {
        int position = holder.getAdapterPosition();
        final FocusData.HjAuthorDataBean bean = showhjAuthorData.get(position);
        Map<String, Object> analysisData = new HashMap<>();
        analysisData.put("dalbelia_author_Id", String.valueOf(bean.getId()));
        analysisData.put("dalbelia_author_name", bean.getName());
        analysisData.put("dalbelia_show_position", position);
        analysisData.put("dalbelia_operate_type", "进入主页");
        SensorsHelper.INSTANCE.postPcautuExcellentWriterItem(holder.itemView, analysisData, 1, position);
        Bundle bundle = new Bundle();
        bundle.putInt("expertId", bean.getId());
        IntentUtils.startActivity(mContext, ExpertSubjectNewActivity.class, bundle);
    }

    private void focus(final Holder holder) {
        // A logged-out user is sent to login, and nothing is posted or toggled.
        if (!AccountUtils.isLogin(mContext)) {
            IntentUtils.startLoginActivity(mContext, null, null);
            return;
        }
        final int position = holder.getAdapterPosition();
        final FocusData.HjAuthorDataBean bean = showhjAuthorData.get(position);
        Map<String, Object> analysisData = new HashMap<>();
        analysisData.put("dalbelia_author_Id", String.valueOf(bean.getId()));
        analysisData.put("dalbelia_author_name", bean.getName());
        analysisData.put("dalbelia_show_position", position);
        analysisData.put("dalbelia_operate_type", "关注");
        SensorsHelper.INSTANCE.postPcautuExcellentWriterItem(holder.itemView, analysisData, 1, position);
        // Captured before the request so that the response and failure handlers know whether this
        // was a follow or an unfollow. Each request keeps its own copy of the flag.
        mIsFocus = bean.isIsFocus();
        final boolean wasFocus = mIsFocus;
        // Picks one of two analytics event ids depending on whether the author is already
        // followed.
        if (mIsFocus) {
            Mofang.onExtEvent(mContext, 13029, "event", null, 0, null, null, null);
        } else {
            Mofang.onExtEvent(mContext, 13028, "event", null, 0, null, null, null);
        }
        // An already-followed author gets the cancel endpoint and any other gets the add endpoint;
        // both take the author id as a query parameter.
        String url = UrlBuilder.url(mIsFocus ? Urls.EXPERT_CANCEL_CONCERNED : Urls.EXPERT_ADD_CONCERNED)
                .param("authorId", bean.getId())
                .build();
        String session = AccountUtils.getLoginAccount(mContext).getSessionId();
        Map<String, String> headers = new HashMap<>();
        // The session id from the logged-in account is sent as a cookie so the server can tie the
        // request to that user.
        headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + session);
        PCHttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }

            @Override
            public void onResponse(Object data, HttpManager.PCResponse response) {
                // An empty body is ignored: the button stays unchanged and no toast appears.
                if (!TextUtils.isEmpty(response.getResponse())) {
                    try {
                        JSONObject json = new JSONObject(response.getResponse());

                        // A missing code defaults to -1, so only an explicit 0 counts as success;
                        // any other code shows the server's message.
                        int code = json.optInt("code", -1);
                        String message = json.optString("message");
                        if (code == 0) {
                            FocusData.HjAuthorDataBean hjAuthorDataBean = bean;
                            // Toggles the flag rather than setting it from wasFocus. The bean is
                            // the shared object, so the master list changes too.
                            hjAuthorDataBean.setIsFocus(!hjAuthorDataBean.isIsFocus());
                            holder.checkBtn.setText(hjAuthorDataBean.isIsFocus() ? "已关注" : "关注");
                            holder.checkBtn.setSelected(hjAuthorDataBean.isIsFocus());
                            if (!wasFocus) {
                                SensorsHelper.INSTANCE.postWriterfollow(String.valueOf(bean.getId()), "首页_关注TAB页_优秀太平洋号");
                                ToastUtils.show(mContext, "关注成功", 1000);
                                String items = hjAuthorDataBean.getId() + "";
                                // Broadcasts the new state so other listeners, including
                                // eventBusExpertState here, can sync the same author.
                                ExpertFollowEventBusUtils.eventBusForExpertFollowState(items, true);
                            } else {
                                ToastUtils.show(mContext, "取消成功", 1000);
                                String items = hjAuthorDataBean.getId() + "";
                                ExpertFollowEventBusUtils.eventBusForExpertFollowState(items, false);
                            }
                        } else {
                            ToastUtils.show(mContext, message, 1000);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(int code, Exception e) {
                // A failed request leaves the flag as it was and only shows a toast that matches
                // the attempted action.
                if (!wasFocus) {
                    ToastUtils.show(mContext, "关注失败", 1000);
                } else {
                    ToastUtils.show(mContext, "取消关注失败", 1000);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, headers, null);
    }

}
