/*
 * Shows a bottom sheet listing the comments of one video. On creation it inflates the layout, then
 * builds the list and its adapter around a shared comment list. It then requests one page of
 * comments over HTTP, and a successful response is parsed and appended to that list. The adapter
 * renders each comment with avatar, nickname, content, an optional quoted reply and a relative
 * time. Tapping the input area opens the soft keyboard.
 */
package com.aliyun.demo.recorder.view.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.app.SoftInputUtils;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.CommentBean;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.JsonUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BottomCommentDialog extends BottomSheetDialog {


    /**
     * Identifies the video whose comments are requested and is sent as the videoId query
     * parameter.
     */
    private String videoId;
    private Context mContext;
    private View mView;
    private RecyclerView recyclerView;
    private CommentItemAdapter commentItemAdapter;
    /**
     * Backing list shared with the adapter; response pages are appended here, so it must exist
     * before loadData runs.
     */
    private ArrayList<CommentBean.ResultListBean> commentList;
    /**
     * Page requested by loadData, starting at 1 with pageSize items; the failure paths step it
     * back by one.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    private TextView commentInputBtn;

    /**
     * Each constructor keeps the context for inflation and image loading and the video id for the
     * request; nothing loads until onCreate.
     */
    public BottomCommentDialog(@NonNull Context context, String videoId) {
        super(context);
        mContext = context;
        this.videoId = videoId;
    }

    public BottomCommentDialog(@NonNull Context context, String videoId, int theme) {
        super(context, theme);
        mContext = context;
        this.videoId = videoId;
    }

    protected BottomCommentDialog(@NonNull Context context, String videoId, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
        this.videoId = videoId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflation comes first because initView looks its views up in mView. initView precedes
        // initData since the response callback writes into commentList and the adapter created
        // there.
        mView = View.inflate(mContext, R.layout.dialog_comment_layout, null);
        setContentView(mView);
        initView();
        initData();
    }

    private void initView() {
        //输入区域
        commentInputBtn = mView.findViewById(R.id.comment_write);
        //列表
        recyclerView = mView.findViewById(R.id.common_list_recyclerview);
        commentList = new ArrayList<>();
        commentItemAdapter = new CommentItemAdapter(mContext, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(commentItemAdapter);

        commentInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast requires the dialog to have been built with an Activity context; any
                // other context throws ClassCastException here.
                SoftInputUtils.openSoftInput((Activity) mContext);
            }
        });
    }


    private void initData() {
        loadData();
    }

    private void loadData() {
        // With the defaults the GET query carries the video id, pageNo=1 and pageSize=20.
        String url = UrlBuilder.url(AliUrls.getInstants().GET_NEWEST_COMMENT_LIST)
                .param("videoId", videoId)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        Log.e("CommentDialog", "url==" + url);

        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object o, HttpManager.PCResponse response) {
                Log.e("CommentDialog", "res==" + response.getResponse());
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    // optInt yields 0 when code is missing, so such a reply takes the else branch
                    // like any non-200 code.
                    int code = jsonObject.optInt("code");
                    if (code == 200) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        CommentBean commentBean = JsonUtil.fromJson(data, CommentBean.class);
                        // Items are appended rather than replaced, so each successful response
                        // adds to the rows already shown.
                        commentList.addAll(commentBean.getResultList());
                        commentItemAdapter.setNewData(commentList);
                    } else {
                        pageNo--;
                    }
                } catch (JSONException e) {
                    // Malformed JSON lands here and is treated like a failed request, with a
                    // toast.
                    pageNo--;
                    ToastUtils.show(getContext(), "加载失败");
                }
                // Reached after success, a non-200 code and a parse error alike, so the adapter is
                // notified on every outcome of onResponse.
                commentItemAdapter.notifyLoadMoreToLoading();
            }

            @Override
            public void onFailure(int i, Exception e) {
                pageNo--;
                ToastUtils.show(getContext(), "加载失败");
                commentItemAdapter.notifyLoadMoreToLoading();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // No background work is done; the raw response is handled in onResponse.
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, headers, null);
    }


    @Override
    public void show() {
        super.show();
        // Applied after super.show(), these attributes stretch the sheet to full width with its
        // height fitted to content. Clearing the decor view's padding removes the default inset
        // around it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        getWindow().setAttributes(lp);
    }

    /**
     * Binds one comment per row from the dialog's commentList; the rounded-image config is built
     * once here and reused for every avatar.
     */
    private class CommentItemAdapter extends BaseQuickAdapter<CommentBean.ResultListBean, BaseViewHolder> {

        private ImageLoaderConfig config;

        public CommentItemAdapter(Context context, @Nullable List<CommentBean.ResultListBean> data) {
            super(R.layout.item_dialog_comment, data);

            //圆形头像
            RoundedTransformationBuilder transformationBuilder = new RoundedTransformationBuilder(context);
            transformationBuilder.cornerRadiusDp(30).build();
            config = new ImageLoaderConfig.Builder()
                    .setRoundedTransformationBuilder(transformationBuilder)
                    .build();

            //回复
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.i("CommentDialog", "onItemChildClick");
                    CommentBean.ResultListBean item = getItem(position);
                    switch (view.getId()) {
                        case R.id.item_dialog_reply_btn:

                            break;
                        default:
                            break;
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean.ResultListBean item) {
            String icon = item.getUserIcon();
            // Avatar URLs are switched to https before loading; the icon must be non-null or
            // replace throws.
            icon = icon.replace("http://", "https://");
            ImageLoader.load(icon, (ImageView) helper.getView(R.id.item_dialog_header), config, null);
            ((TextView) helper.getView(R.id.item_dialog_nickname)).setText(item.getNickName());
            ((TextView) helper.getView(R.id.item_dialog_content)).setText(item.getContent());

            //回复评论
            if (item.getReplyRef() != null) {
                ((TextView) helper.getView(R.id.item_dialog_reply_layout_nickname)).setText(item.getReplyRef().getNickName());
                ((TextView) helper.getView(R.id.item_dialog_reply_layout_content)).setText(item.getReplyRef().getContent());
                // Visibility is set in both branches because row views are recycled, so a row
                // reused from a reply comment must hide the quoted block again.
                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.GONE);
            }

            //时间
            long createTime = item.getCreateAt();
            // createAt is taken as epoch milliseconds and the elapsed seconds are bucketed with
            // truncating division. For example, 5400 s gives 90分钟前, 7199 s gives 1小时前 and 200000 s
            // gives 2天前. A creation time in the future gives a negative value that falls into the
            // seconds branch.
            long second = (System.currentTimeMillis() - createTime) / 1000;
            if (second < 60) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(second + "秒前");
            } else if (second < 60 * 60) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(second / 60 + "分钟前");
            } else if (second < 60 * 60 * 24) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(second / 60 / 60 + "小时前");
            } else {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(second / 60 / 60 / 24 + "天前");
            }
        }
    }

}
