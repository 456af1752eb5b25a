/*
 * Shows a paged list of comments for the video whose id arrives in the "videoId" extra, and lets a
 * logged-in user open VideoCommentWriteActivity to add a comment or a reply. onCreate builds the
 * views and adapter, then loadData fetches page one. Scrolling to the bottom loads later pages
 * into the same commentList the adapter displays. pageNo and totalPage are shared by the load-more
 * listener and the network callbacks, and pageNo is stepped back when a load-more request fails. A
 * write-screen result of 1 reloads from page one, and tapping outside the list closes with result
 * 41.
 */
package com.aliyun.demo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import com.aliyun.demo.R;
import com.aliyun.demo.recorder.bean.CommentBean;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.JsonUtil;
import com.aliyun.svideo.common.utils.StatusBarUtil;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.aliyun.svideo.common.utils.VideoIntentUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class VideoCommentActivity extends Activity {

    private RecyclerView recyclerView;
    private CommentItemAdapter commentItemAdapter;
    /**
     * Backing list handed to the adapter; loadData changes it in place, clearing it on a refresh
     * and appending to it on load-more.
     */
    private ArrayList<CommentBean.ResultListBean> commentList;
    private String videoId;
    private LinearLayout ll_not_data;
    /**
     * One-based page requested next; it is advanced before a load-more call and decremented again
     * if that call fails, so a retry asks for the same page.
     */
    private int pageNo = 1;
    private int pageSize = 20;
    /**
     * Page count taken from the response's "pages" field; it stays 0 until the first successful
     * response, so a load-more before then only reports that there are no more comments.
     */
    private int totalPage;
    private RelativeLayout backTopRl;
    private TextView commentInputBtn;
    /**
     * Replies posted from this screen, counted only when the write screen reports isWriteRef;
     * handed back to the caller when the activity closes.
     */
    private int addedCommentCont;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_comment);
        StatusBarUtil.setStatusBarWhite(this);
        // Read once here and reused by every list request and every launch of the write screen.
        videoId = getIntent().getStringExtra("videoId");
        initView();
        initData();
    }

    private void initView() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        backTopRl = findViewById(R.id.rl_top);
        smartRefreshLayout = findViewById(R.id.common_list_refreshLayout);
        commentInputBtn = findViewById(R.id.comment_write);
        recyclerView = findViewById(R.id.common_list_recyclerview);
        commentList = new ArrayList<>();
        commentItemAdapter = new CommentItemAdapter(this, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentItemAdapter);
        // Logged-in users open the write screen with request code 100, the code onActivityResult
        // checks before reloading; other users are sent to login instead.
        commentInputBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AccountUtils.isLogin(VideoCommentActivity.this)) {
                    Intent intent = new Intent(VideoCommentActivity.this, VideoCommentWriteActivity.class);
                    intent.putExtra("videoId", videoId);
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
                } else {
                    VideoIntentUtils.startLoginActivityForResult(VideoCommentActivity.this, null,
                        49);
                }
            }
        });
        // Tapping outside the list closes the screen; the extras are attached only when at least
        // one reply was added, otherwise the caller receives an intent without them under the same
        // result code 41.
        findViewById(R.id.list_out_side_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                if (addedCommentCont > 0) {
                    intent.putExtra("videoId", videoId);
                    intent.putExtra("addedCommentCont", addedCommentCont);
                }
                setResult(41, intent);
                finish();
            }
        });

        // onRefresh is empty, so pull-to-refresh starts no request; the list reloads from page one
        // only at start-up and after a comment is posted.
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (!NetworkUtils.isNetworkAvailable(VideoCommentActivity.this)) {
                    ToastUtil.show(VideoCommentActivity.this, "网络异常");
                    smartRefreshLayout.finishLoadMore();
                    return;
                }
                // Example: with pageNo 2 and totalPage 3, pageNo becomes 3 and that page is
                // appended; with pageNo 3 the indicator is closed and the no-more-comments toast
                // is shown.
                if (pageNo < totalPage) {
                    pageNo++;
                    loadData(false);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    ToastUtil.show(VideoCommentActivity.this, "没有更多评论了");
                }
            }
        });
        backTopRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.smoothScrollToPosition(0);
            }
        });
        ll_not_data = findViewById(R.id.ll_not_data);
    }

    private void initData() {
        loadData(true);
    }

    /**
     * isRefresh decides whether results replace the list (true) or are appended (false), and
     * whether a failure rolls pageNo back (only when false).
     */
    private void loadData(boolean isRefresh) {
        String url = UrlBuilder.url(AliUrls.getInstants().GET_NEWEST_COMMENT_LIST)
                .param("videoId", videoId)
                .param("pageNo", pageNo)
                .param("pageSize", pageSize)
                .build();
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        Log.e("lgy", "url==" + url);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception error) {
                // Both indicators are closed because one callback serves refresh and load-more
                // alike; a failed load-more steps pageNo back so the next attempt retries that
                // page.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                if (!isRefresh) {
                    pageNo--;
                }
            }

            @Override
            public void onResponse(Object content, HttpManager.PCResponse response) {
                Log.e("lgy", "res==" + response.getResponse());
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                try {
                    JSONObject jsonObject = new JSONObject(response.getResponse());
                    int code = jsonObject.optInt("code");
                    // Only code 200 counts as success; any other code leaves the list untouched
                    // and, for load-more, rolls pageNo back.
                    if (code == 200) {
                        // The page count comes from the top-level "pages" field, while the
                        // comments themselves are parsed from the "data" object.
                        totalPage = jsonObject.optInt("pages");
                        CommentBean commentBean = JsonUtil.fromJson(jsonObject.optJSONObject("data"), CommentBean.class);
                        if (isRefresh) {
                            commentList.clear();
                        }
                        commentList.addAll(commentBean.getResultList());
                        // The adapter receives commentList again after the in-place change so it
                        // redraws the merged contents.
                        commentItemAdapter.setNewData(commentList);
                        // The empty placeholder is toggled only on a refresh; a load-more that
                        // adds nothing keeps the current list visible.
                        if (isRefresh) {
                            if (commentList != null && (commentList == null || commentList.size() > 0)) {
                                ll_not_data.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            } else {
                                ll_not_data.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        if (!isRefresh) {
                            pageNo--;
                        }
                    }
                } catch (JSONException e) {
                    // A body that is not valid JSON rolls pageNo back for load-more and shows a
                    // load-failure toast.
                    if (!isRefresh) {
                        pageNo--;
                    }
                    ToastUtils.show(VideoCommentActivity.this, "加载失败");
                }
                commentItemAdapter.notifyLoadMoreToLoading();
            }

            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
    }

    @Override
    public void finish() {
        super.finish();
        // Every close, including the outside tap, plays the slide-out animation in place of the
        // default transition.
        overridePendingTransition(R.anim.stand, R.anim.bottom_fade_out);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads from page one only when the write screen returns 1, which it sets after a
        // successful post; the reply count grows only when that screen reports isWriteRef true,
        // meaning it was opened with a non-zero refId.
        if (requestCode == 100 && resultCode == 1) {
            //刷新列表
            pageNo = 1;
            loadData(true);
            if (data.getBooleanExtra("isWriteRef", false)) {
                addedCommentCont++;
            }
        }
    }

    /**
     * Binds each comment into an item_dialog_comment row, loads avatars with a rounded
     * transformation and a default icon for loading and failure, and routes reply-button taps to
     * the write screen.
     */
    private class CommentItemAdapter extends BaseQuickAdapter<CommentBean.ResultListBean, BaseViewHolder> {

        private ImageLoaderConfig config;

        public CommentItemAdapter(Context context, @Nullable List<CommentBean.ResultListBean> data) {
            super(R.layout.item_dialog_comment, data);
            RoundedTransformationBuilder builder = new RoundedTransformationBuilder(context);
            builder.cornerRadiusDp(35).build();
            config = new ImageLoaderConfig.Builder()
                    .setImageDefault(R.mipmap.pc_default_header_icon)
                    .setImageOnFail(R.mipmap.pc_default_header_icon)
                    .setRoundedTransformationBuilder(builder)
                    .build();
            // The reply button is registered through addOnClickListener in convert; a tap opens
            // the write screen with the tapped comment's id as refId, so that screen posts a
            // reply.
            setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.i("lgy", "onItemChildClick");
                    CommentBean.ResultListBean item = getItem(position);
                    if (view.getId() == R.id.item_dialog_reply_btn) {

                        if (AccountUtils.isLogin(VideoCommentActivity.this)) {
                            Intent intent = new Intent(VideoCommentActivity.this, VideoCommentWriteActivity.class);
                            intent.putExtra("videoId", videoId);
                            intent.putExtra("refId", item.getCommentId());
                            startActivityForResult(intent, 100);
                            overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
                        } else {
                            VideoIntentUtils.startLoginActivityForResult(VideoCommentActivity.this, null,
                                49);

                        }
                    }

                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, CommentBean.ResultListBean item) {
            ImageLoader.load(item.getUserIcon(), (ImageView) helper.getView(R.id.item_dialog_header), config, null);
            ((TextView) helper.getView(R.id.item_dialog_nickname)).setText(item.getNickName());
            ((TextView) helper.getView(R.id.item_dialog_content)).setText(item.getContent());
            // The quoted-reply block appears only for comments that carry a replyRef; since rows
            // are recycled, the else branch must hide it again.
            if (item.getReplyRef() != null) {
                ((TextView) helper.getView(R.id.item_dialog_reply_layout_nickname)).setText(item.getReplyRef().getNickName());
                ((TextView) helper.getView(R.id.item_dialog_reply_layout_content)).setText(item.getReplyRef().getContent());
                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.GONE);
            }
            helper.addOnClickListener(R.id.item_dialog_reply_btn);

            long createTime = item.getCreateAt();
            // Elapsed whole seconds since createAt, measured against the millisecond clock.
            // Example: 3,700 s is at least 3,600 and below 86,400, so it shows 3,700 / 3,600 = 1
            // hour; 90 s shows 1 minute, as integer division truncates.
            long offset = (System.currentTimeMillis() - createTime) / 1000;
            if (offset < 60) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(offset + "秒前");
            } else if (offset < 60 * 60) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(offset / 60 + "分钟前");
            } else if (offset < 60 * 60 * 24) {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(offset / (60 * 60) + "小时前");
            } else {
                ((TextView) helper.getView(R.id.item_dialog_time)).setText(offset / (60 * 60 * 24) + "天前");
            }
        }
    }
}
