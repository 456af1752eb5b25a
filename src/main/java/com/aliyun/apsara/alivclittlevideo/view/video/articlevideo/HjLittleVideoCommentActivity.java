/*
 * Shows a paged, refreshable list of comments for one video and lets a logged-in user write a
 * comment or reply to one. The launching intent supplies the video URL, id, list position and the
 * comment count the caller already shows. loadData fetches one page at a time; pull-to-refresh
 * restarts at page 1, and load-more advances pageNo while it is below totalPage. Each response
 * refreshes totalPage and mTotalNum, and posts a sticky VideoCmtEvent when the total differs from
 * the count passed in. The write screen is started with request code 100, and its result code 1
 * reloads the first page. Tapping outside the list closes the screen with result code 41, carrying
 * the total and the loaded flag.
 */
package com.aliyun.apsara.alivclittlevideo.view.video.articlevideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.RoundedTransformationBuilder;
import cn.com.pc.framwork.utils.network.NetworkUtils;

import cn.com.fentara.android.browser.module.library.greenvideo.GreenVideoData;
import com.aliyun.apsara.alivclittlevideo.view.video.articlevideo.bean.VideoCmtEvent;
import com.aliyun.demo.R;
import com.aliyun.svideo.common.AliUrls;
import com.aliyun.svideo.common.AliVideoCommonModule;
import com.aliyun.svideo.common.utils.AccountUtils;
import com.aliyun.svideo.common.utils.StatusBarUtils;
import com.aliyun.svideo.common.utils.ToastUtils;
import com.aliyun.svideo.common.utils.UrlBuilder;
import com.aliyun.svideo.common.utils.VideoIntentUtils;
import com.aliyun.svideo.common.utils.pcutils.ToastUtil;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import com.bumptech.glide.Glide;
import com.pc.utils.json.JsonUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * article详情：  视频评论页面
 */
public class HjLittleVideoCommentActivity extends Activity {

    /**
     * Result-intent key for isLoadOver; the outside-tap handler writes the same literal string
     * rather than this constant.
     */
    public static final String IS_LOADING_OVER = "IS_LOADING_OVER";
    /**
     * Result-intent key for mTotalNum; the outside-tap handler also uses the literal string.
     */
    public static final String COMMENT_NUM = "CommentNum";



    private RecyclerView recyclerView;
    private CommentItemAdapter commentItemAdapter;
    /**
     * Single list instance shared with the adapter: loadData clears it on refresh and appends each
     * new page, so adapter positions index into it.
     */
    private ArrayList<GreenVideoData.DataBean> commentList;
    /**
     * One-based page requested by loadData; reset to 1 on refresh and after a successful write.
     */
    private int pageNo = 1;
    /**
     * Page count from the latest response; stays 0 until then, so a load-more before the first
     * response disables load-more at once.
     */
    private int totalPage;
    /**
     * Index of this video in the caller's list, echoed in VideoCmtEvent so the receiver can update
     * the right item.
     */
    private int position = 0;
    private String videoUrl;
    /**
     * Count the caller already displays; compared with the server total to decide whether to post
     * an event. It is never updated after onCreate.
     */
    private int cmtNum = 0;
    /**
     * Set true after the first parsed response and handed back to the caller on close.
     */
    private boolean isLoadOver = false;
    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout mLoadingLayout;
    /**
     * Server-reported total of comments; stays 0 until a response is parsed.
     */
    private int mTotalNum;


    private LinearLayout ll_not_data;
    private String videoId; //视频ID

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.hj_video_comment);
        StatusBarUtils.setStatusBarWhite(this);
        Intent intent = getIntent();
        // The write screen gets videoUrl as its "url", and loadData sends it as the "url" query
        // parameter; missing int extras default to 0.
        videoUrl = intent.getStringExtra("videoUrl");
        videoId = intent.getStringExtra("video_id");
        position = intent.getIntExtra("position", 0);
        cmtNum = intent.getIntExtra("cmtNum", 0);
        // initView must run first because loadData and its callbacks use smartRefreshLayout, the
        // adapter and the views it looks up.
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * 初始化视图控件
     */
    private void initView() {


        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        RelativeLayout rl_top = findViewById(R.id.rl_top);

        smartRefreshLayout = (SmartRefreshLayout) findViewById(R.id.common_list_refreshLayout);
        mLoadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
        TextView commentWriteView = (TextView) findViewById(R.id.comment_write);
        recyclerView = (RecyclerView) findViewById(R.id.common_list_recyclerview);
        // Created before the adapter so the adapter and loadData work on the same list.
        commentList = new ArrayList<>();
        commentItemAdapter = new CommentItemAdapter(this, commentList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(commentItemAdapter);


        commentWriteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Users who are not logged in go to the login screen with request code 49;
                // onActivityResult ignores that code, so they must tap again after logging in.
                if (AccountUtils.isLogin(HjLittleVideoCommentActivity.this)) {
                    Intent intent = new Intent(HjLittleVideoCommentActivity.this, HjVideoCommentWriteActivity.class);
                    intent.putExtra("url", videoUrl);
                    // For a top-level comment replyFloor2 carries the video URL, whereas the row
                    // reply button passes the comment's floor.
                    intent.putExtra("replyFloor2", videoUrl);
                    intent.putExtra("content_type", 2);
                    intent.putExtra("video_id", videoId);
                    // Request code 100 is matched in onActivityResult, where result code 1 from
                    // the write screen reloads page 1.
                    startActivityForResult(intent, 100);
                    overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
                } else {
                    VideoIntentUtils.startLoginActivityForResult(HjLittleVideoCommentActivity.this, null, 49);
                }
            }
        });

        // Tapping outside the list returns result 41 with the total and the loaded flag; finish
        // adds the slide-out animation.
        findViewById(R.id.list_out_side_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                Intent intent = new Intent();
                intent.putExtra("CommentNum", mTotalNum);
                intent.putExtra("IS_LOADING_OVER", isLoadOver);
                setResult(41, intent);
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // When offline, only the spinner is stopped; pageNo is unchanged, so a later
                // attempt asks for the same page.
                if (!NetworkUtils.isNetworkAvailable(HjLittleVideoCommentActivity.this)) {
                    ToastUtil.show(HjLittleVideoCommentActivity.this,getString(R.string.network_unavailable));
                    smartRefreshLayout.finishLoadMore();
                    return;
                }

                // pageNo is advanced before the request. With totalPage 3 and pageNo 3, load-more
                // is switched off and a toast says there are no more comments.
                if (pageNo < totalPage) {
                    pageNo++;
                    loadData(false);
                } else {
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.setEnableLoadMore(false);
                    ToastUtil.show(HjLittleVideoCommentActivity.this, "没有更多评论了");
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarts from the first page; loadData(true) clears the list and re-enables
                // load-more.
                pageNo=1;
                loadData(true);
            }
    });


        rl_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                // Tapping the header bar scrolls the list back to the first comment.
                recyclerView.smoothScrollToPosition(0);
            }
        });

        ll_not_data = findViewById(R.id.ll_not_data);


    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The first load counts as a refresh, so the list starts empty and load-more is enabled.
        loadData(true);
    }

    /**
     * 加载数据
     */
    private void loadData(boolean isRefresh) {
        // Loading from page 1 lets load-more run again after it stopped at the last page.
        if (isRefresh) {
            smartRefreshLayout.setEnableLoadMore(true);
        }
        // Requests page pageNo of 20 comments for videoUrl; the fixed page size must match what
        // the server uses to compute the page count.
        String url = UrlBuilder.url(AliUrls.getInstants().GET_ARTICLE_COMMENT_LIST)

                .param("reverse", 0)
                .param("url", videoUrl)
                .param("pageNo", pageNo)
                .param("isEmoji", 1)
                .param("noUbb", 1)
                .param("pageSize", 20)
                .build();
        HashMap<String, String> header = new HashMap<>();
        header.put("Content-Type", "application/x-www-form-urlencoded");
        // doInBackground returns null, so onResponse does all parsing from the raw body on the
        // callback.
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onFailure(int errcode, Exception e) {
                // On failure only the indicators stop; the list, page number and loading overlay
                // stay as they were, because mLoadingLayout is hidden only in onResponse.
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
            }

            @Override
            public void onResponse(Object obj, HttpManager.PCResponse response) {
                Log.e("devlog","res=="+response.getResponse());
                // The overlay and both indicators are cleared for every response, whatever its
                // content.
                mLoadingLayout.setVisibility(View.GONE);
                smartRefreshLayout.finishRefresh();
                smartRefreshLayout.finishLoadMore();
                try {
                    // An empty body changes nothing else; only the notifyLoadMoreToLoading call
                    // below still runs.
                    if (!TextUtils.isEmpty(response.getResponse())) {

                        GreenVideoData hjVideoData = (GreenVideoData) JsonUtil.fromJson(response.getResponse(), GreenVideoData.class);
                        if (hjVideoData != null) {
                            // The page count is taken from each response, so it can grow or shrink
                            // between pages.
                            totalPage = hjVideoData.getAvailablePageCount();
                            isLoadOver = true;


                            mTotalNum = hjVideoData.getTotal();
                            // Example: opened with cmtNum 5 and a server total of 7, this posts
                            // VideoCmtEvent(position, 7); being sticky, a subscriber that
                            // registers later still receives it. Because cmtNum is not updated,
                            // every later response with 7 posts again.
                            if (mTotalNum != cmtNum) {
                                //通知评论个数
                                EventBus.getDefault().postSticky(new VideoCmtEvent(position, mTotalNum));
                            }


                            List<GreenVideoData.DataBean> data = hjVideoData.getData();
                            // An empty page shows the empty-state view and hides the list, even
                            // when it comes from a load-more after earlier pages.
                            if (data != null && data.size() > 0) {
                                ll_not_data.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                // Only a refresh clears the list; a load-more appends to what is
                                // already shown.
                                if (isRefresh) {
                                    commentList.clear();
                                }
                                commentItemAdapter.setNewData(commentList);
                                ll_not_data.setVisibility(View.GONE);
                                smartRefreshLayout.setVisibility(View.VISIBLE);
                                commentList.addAll(hjVideoData.getData());
                                // This second setNewData, after addAll, is what makes the adapter
                                // show the appended page.
                                commentItemAdapter.setNewData(commentList);
                            } else {
                                ll_not_data.setVisibility(View.VISIBLE);
                                smartRefreshLayout.setVisibility(View.GONE);
                            }

                        } else {
                            ll_not_data.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setVisibility(View.GONE);

                        }

                    }
                } catch (Exception e) {
                    // Any parse or binding exception is treated as a failed load: toast plus
                    // empty-state view.
                    ToastUtils.show(HjLittleVideoCommentActivity.this, "加载失败");
                    ll_not_data.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setVisibility(View.GONE);
                }
                // Runs after every response, resetting the adapter's own load-more state.
                commentItemAdapter.notifyLoadMoreToLoading();

            }


        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, null);
    }


    @Override
    public void finish() {
        super.finish();
        // Every exit path, including the outside tap, uses this exit animation.
        overridePendingTransition(R.anim.stand, R.anim.bottom_fade_out);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a write that returned result code 1 reloads; other request codes, such as 49 from
        // login, are ignored.
        if (requestCode == 100 && resultCode == 1) {
            pageNo = 1;
            loadData(true);
        }

    }

    /**
     * Binds each comment: avatar, nickname, emoji-converted text, an optional quoted reply and a
     * relative time.
     */
    private class CommentItemAdapter extends BaseQuickAdapter<GreenVideoData.DataBean, BaseViewHolder> {

        private final AliVideoCommonModule.AliVideoModuleListener mListener;

        public CommentItemAdapter(Context context, List<GreenVideoData.DataBean> list) {
            super(R.layout.item_dialog_comment, list);
            // When the module has no listener, convert never sets the comment or quoted-reply
            // text.
            mListener = AliVideoCommonModule.getInstance().getListener();
            RoundedTransformationBuilder builder = new RoundedTransformationBuilder(context)
                    .cornerRadiusDp(35);
            builder.build();
            setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.i("devtag", "onItemChildClick");
                    GreenVideoData.DataBean articleCommentList = getItem(position);
                    if (view.getId() == R.id.item_dialog_reply_btn) {
                        if (AccountUtils.isLogin(HjLittleVideoCommentActivity.this)) {
                            if (articleCommentList != null) {
                                Intent intent = new Intent(HjLittleVideoCommentActivity.this, HjVideoCommentWriteActivity.class);
                                intent.putExtra("url", videoUrl);
                                // Here replyFloor2 is the tapped comment's floor, so the write
                                // screen replies to that comment.
                                intent.putExtra("replyFloor2", articleCommentList.getFloor());
                                intent.putExtra("content_type", 2);
                                intent.putExtra("video_id", videoId);
                                startActivityForResult(intent, 100);
                                overridePendingTransition(R.anim.bottom_fade_in, R.anim.stand);
                            }
                        } else {
                            VideoIntentUtils.startLoginActivityForResult(HjLittleVideoCommentActivity.this, null, 49);
                        }
                    }
                }
            });
        }

        @Override
        protected void convert(BaseViewHolder helper, GreenVideoData.DataBean entity) {
            try {
                // The avatar URL is built by prefixing "https:" to face100; load errors are only
                // printed.
                Glide.with((ImageView) helper.getView(R.id.item_dialog_header)).load("https:" + entity.getFace100()).into((ImageView) helper.getView(R.id.item_dialog_header));
            } catch (Exception e) {
                e.printStackTrace();
            }
            TextView tvAuthorName = helper.getView(R.id.item_dialog_nickname);
            tvAuthorName.setText(entity.getNickName());

            // Registers the reply button so taps reach the adapter's child-click listener.
            helper.addOnClickListener(R.id.item_dialog_reply_btn);
            if (mListener != null) {
                String content = (entity.getContent());
                // transEmojiStr hands back the converted text through the callback; an empty
                // result hides the content view.
                mListener.transEmojiStr(mContext, content, charSequence -> {
                    if (!TextUtils.isEmpty(charSequence)) {
                        helper.getView(R.id.item_dialog_content).setVisibility(View.VISIBLE);
                        TextView tvComment = helper.getView(R.id.item_dialog_content);
                        tvComment.setText(charSequence);
                    } else {
                        helper.getView(R.id.item_dialog_content).setVisibility(View.GONE);
                    }
                });
            }

            // With a non-null reply whose text is empty, the reply block's visibility is not set,
            // so it keeps the state of the recycled row.
            if (entity.getReplyRef() != null) {
                TextView tvAuthorName1 = helper.getView(R.id.item_dialog_reply_layout_nickname);
                tvAuthorName1.setText(entity.getReplyRef().getNickName());
                String content = entity.getReplyRef().getContent();
                if (!TextUtils.isEmpty(content)) {
                    if (mListener != null) {
                        mListener.transEmojiStr(mContext, content, charSequence -> {
                            if (!TextUtils.isEmpty(charSequence)) {
                                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.VISIBLE);
                                TextView tvComment = helper.getView(R.id.item_dialog_reply_layout_content);
                                tvComment.setText(charSequence);
                            } else {
                                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.GONE);
                            }
                        });
                    }
                }

            } else {
                helper.getView(R.id.item_dialog_reply_layout).setVisibility(View.GONE);
            }

            try {
                // createTime is parsed as "yyyy-MM-dd HH:mm:ss" in the device's default time zone;
                // a parse failure skips to the catch and leaves the time view as it was.
                String timeStampX = entity.getCreateTime();

                String dateFormat = "yyyy-MM-dd HH:mm:ss";

                SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);

                Date date = sdf.parse(timeStampX);

                long timeStamp = date.getTime();

                long currentTimeStamp = System.currentTimeMillis();


                // Integer division truncates. Example: 90 s gives "1分钟前", 3725 s gives "1小时前",
                // 90000 s gives "1天前", and a future time (negative diff) shows "1秒前".
                long timeDiffInSeconds = (currentTimeStamp - timeStamp)/1000;

                String timeAgo ="";

                if (timeDiffInSeconds < 60) {
                    if (timeDiffInSeconds<0){
                        timeAgo = "1秒前";
                    }else {
                        timeAgo = timeDiffInSeconds + "秒前";
                    }
                } else if (timeDiffInSeconds < 3600) {
                    long minutes = timeDiffInSeconds / 60;
                    timeAgo = minutes + "分钟前";
                } else if (timeDiffInSeconds < 86400) {
                    long hours = timeDiffInSeconds / 3600;
                    timeAgo = hours + "小时前";
                } else {
                    long days = timeDiffInSeconds / 86400;
                    timeAgo = days + "天前";
                }


                    // Registers the same reply button id a second time.
                    helper.addOnClickListener(R.id.item_dialog_reply_btn);
                    if (!TextUtils.isEmpty(timeAgo)) {
                        helper.getView(R.id.item_dialog_time).setVisibility(View.VISIBLE);
                        TextView tvComment = helper.getView(R.id.item_dialog_time);
                        tvComment.setText(timeAgo);
                    } else {
                        helper.getView(R.id.item_dialog_time).setVisibility(View.GONE);
                    }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes the new intent to the push tracking helper as well as to the base class.
        PushAutoTrackHelper.onNewIntent(this, intent);
    }

}
