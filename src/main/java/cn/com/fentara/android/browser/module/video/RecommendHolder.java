/*
 * Shows a horizontal strip of recommended short videos inside a larger list, with a more button
 * that switches to the video tab. setData ignores its argument and fetches the first five
 * recommended videos over HTTP. The parsed response is kept in the recommend field. The inner
 * Adapter reads that field for its item count and for binding, and setPraiseEvent and the item
 * click read it as well. setPraiseEvent patches like, comment and follow state into those same
 * entries in place. Tapping a card converts the whole list with initVideoListDatas and opens the
 * detail player at the tapped position.
 */
package cn.com.fentara.android.browser.module.video;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.module.imageloader.GlideCircleTransform;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.main.DalbeliaMainTabActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.EnvUtil;
import cn.com.fentara.android.browser.utils.JsonUtils;
import cn.com.fentara.android.common.config.Env;
import cn.com.fentara.android.common.config.Urls;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.PcHomeserial;
import com.aliyun.apsara.alivclittlevideo.utils.PocketLinkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecommendHolder extends BaseViewHolder implements View.OnClickListener {

    /**
     * Last event passed to setPraiseEvent; it is stored even when there is no data to patch, and
     * is otherwise only returned by getPraiseEvent.
     */
    private PraiseEvent praiseEvent = null;

    private RecyclerView recyclerView;
    /**
     * Event ids sent with Mofang.onExtEvent: id1 when the more button is tapped, id2 when a video
     * card is tapped.
     */
    private int id1, id2;
    /**
     * Null until the first successful response arrives. It is replaced wholesale on each later
     * response, so changes made by setPraiseEvent last only until the next reload.
     */
    private SmallVideoData.Recommend recommend;

    public RecommendHolder(View itemView, int id1, int id2) {
        super(itemView);
        this.id1 = id1;
        this.id2 = id2;
        // Captured by the item decoration below to turn dp margins into pixels; for example,
        // density 3 turns 20 dp into 60 px and 2 dp into 6 px.
        float density = itemView.getResources().getDisplayMetrics().density;

        {
            recyclerView = (RecyclerView) itemView.findViewById(R.id.content);
            // Horizontal and not reversed. The adapter is attached before any data exists and
            // reports zero items until recommend is filled.
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            recyclerView.setAdapter(new Adapter());

            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first card gets a 20 dp left edge and the last a 20 dp right edge; every
                    // other edge is 2 dp, so neighbours sit 4 dp apart. With a single card only
                    // the first branch runs, giving 20 dp left and 2 dp right.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.set((int) (density * 20), 0, (int) (density * 2), 0);
                    } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                        outRect.set((int) (density * 2), 0, (int) (density * 20), 0);
                    } else {
                        outRect.set((int) (density * 2), 0, (int) (density * 2), 0);
                    }
                }
            });

        }
        // The more button is wired once here and handled by onClick below; the video cards have
        // their own listener in Holder.
        itemView.findViewById(R.id.more).setOnClickListener(this);
    }


    public PraiseEvent getPraiseEvent() {
        return praiseEvent;
    }

    public void setPraiseEvent(PraiseEvent praiseEvent) {
        // The whole update sits in a try whose catch ignores every exception. A bad position in
        // event type 2 or 3 therefore returns quietly, and any change made before the throw stays
        // in place.
        try {
            this.praiseEvent = praiseEvent;
            // With nothing loaded there is nothing to patch, but the event has already been stored
            // above.
            if (recommend == null || recommend.getData() == null) return;
            List<SmallVideoData.DataEntity.ResultListEntity> datas = recommend.getData();
            String videoId;
            int likeNum;
            int commentNum;
            // Event type 1 updates like state by video id, type 2 sets a comment count at a list
            // position, and type 3 sets follow state. Null or any other type only stores the
            // event.
            if (praiseEvent != null && praiseEvent.getEventType() == 1) {
                //点赞或取消点赞

                if (!TextUtils.isEmpty(praiseEvent.getVideoId())) {
                    for (int i = 0; i < datas.size(); i++) {
                        videoId = datas.get(i).getVideoId();
                        if (!TextUtils.isEmpty(videoId)) {
                            if (praiseEvent.getVideoId().equals(videoId)) {
                                // Example: an event with video id v2, num 12 and action 0 marks
                                // the first entry whose id is v2 as praised with 12 likes. Any
                                // other action marks it not praised. The loop stops at the first
                                // match, and entries with an empty id are skipped.
                                likeNum = (int) praiseEvent.getNum();
                                datas.get(i).setIsPraise(praiseEvent.getAction() == 0);
                                datas.get(i).setLikeNum(likeNum);
                                break;
                            }
                        }
                    }
                }
            } else if (praiseEvent != null && praiseEvent.getEventType() == 2) {
                //评论数
                int position = praiseEvent.getPosition();
                commentNum = (int) praiseEvent.getNum();
                // The event position is used directly as the index into this holder's list, so it
                // must follow the same order as recommend.getData().
                datas.get(position).setCommentNum(commentNum);

            } else if (praiseEvent != null && praiseEvent.getEventType() == 3) {
                //关注或取消关注
                int position = praiseEvent.getPosition();
                // For this event type the number carries an account id. Every item by that account
                // gets the same state, not just the one at the position.
                long accId = praiseEvent.getNum();
                // Action 0 sets isCollect to true; any other action sets it to false.
                boolean collect = praiseEvent.getAction() == 0;
                // The entry at the event position is set even if its account id differs from the
                // event's.
                datas.get(position).setIsCollect(collect);
                for (int i = 0; i < datas.size(); i++) {
                    if (datas.get(i).getAccountId() == accId) {
                        datas.get(i).setIsCollect(collect);
                    }
                }

            }
        } catch (Exception e) {

        }
    }

    /**
     * Every bind starts a new request for page 1 with page size 5 for the current Env.cityId.
     * FORCE_NETWORK is passed, and the object handed in is not used.
     */
    @Override
    public void setData(Object data) {
        Map<String, String> heads = new HashMap<>();
        // A session cookie is added only for a logged-in account; otherwise the request goes out
        // with an empty header map.
        if (AccountUtils.isLogin(itemView.getContext())) {
            heads.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + AccountUtils.getLoginAccount(itemView.getContext()).getSessionId());
        }
        HttpManager.getInstance().asyncRequest(Urls.SMALL_VIDEO_LIST_2 + "?pageNo=1&pageSize=5" + "&cityId=" + Env.cityId, new RequestCallBackHandler() {
            @Override
            public Object doInBackground(HttpManager.PCResponse response) {
                // The result is returned, and onResponse stores it in the shared field.
                return JsonUtils.fromJson(response.getResponse(), SmallVideoData.Recommend.class);
            }

            @Override
            public void onResponse(Object result, HttpManager.PCResponse response) {
                // The adapter is notified right after the swap, so its count follows the new list
                // before visibility changes. A null result falls into the hidden branch below.
                recommend = (SmallVideoData.Recommend) result;
                recyclerView.getAdapter().notifyDataSetChanged();
                // A missing or empty list hides the strip, the more button and the title together;
                // a list with any entries shows all three.
                if (recommend == null || recommend.getData() == null || recommend.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    itemView.findViewById(R.id.more).setVisibility(View.GONE);
                    itemView.findViewById(com.huawei.hms.R.id.title).setVisibility(View.GONE);
                } else {
                    recyclerView.setVisibility(View.VISIBLE);
                    itemView.findViewById(R.id.more).setVisibility(View.VISIBLE);
                    itemView.findViewById(com.huawei.hms.R.id.title).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(int code, Exception ex) {
                // On failure the views are hidden only when no earlier response left data, so a
                // previously loaded strip stays on screen.
                if (recommend == null || recommend.getData() == null || recommend.getData().size() == 0) {
                    recyclerView.setVisibility(View.GONE);
                    itemView.findViewById(R.id.more).setVisibility(View.GONE);
                    itemView.findViewById(com.huawei.hms.R.id.title).setVisibility(View.GONE);
                }
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, Urls.RECOMMEND_VIDEO_2, heads, null);
    }

    /**
     * Static, so one value is shared by every holder; onClick sets it to true just before
     * switching tabs.
     */
    public static boolean toSmallVideo;

    /**
     * Casts the view's context directly to DalbeliaMainTabActivity. It logs id1 and selects tab 1.
     * When a CarVideoFragment tagged with its simple class name is found, it moves that fragment
     * to item 2.
     */
    @Override
    public void onClick(View v) {
        Mofang.onExtEvent(v.getContext(), id1, "event", null, 0, null, null, null);
        toSmallVideo = true;
        ((DalbeliaMainTabActivity) v.getContext()).tabHost.setCurrentTab(1);
        CarVideoFragment fragment = (CarVideoFragment) ((DalbeliaMainTabActivity) v.getContext()).getSupportFragmentManager().findFragmentByTag(CarVideoFragment.class.getSimpleName());
        if (fragment != null) fragment.setCurrentItem(2);
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so each card's size comes from the layout params that
            // Holder.init sets.
            return new Holder(View.inflate(parent.getContext(), R.layout.small_video_item_2, null));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            // Reads recommend directly. getItemCount returns 0 while recommend or its list is
            // null, so binding only happens once data has arrived.
            holder.setData(recommend.getData().get(position));
        }

        @Override
        public int getItemCount() {
            return recommend != null && recommend.getData() != null ? recommend.getData().size() : 0;
        }
    }

    private class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image, message1;
        private TextView title, message2, play;
        private SmallVideoData.DataEntity.ResultListEntity data;

        Holder(View itemView) {
            super(itemView);
            init();
        }

        private void init() {
            float density = itemView.getResources().getDisplayMetrics().density;
            // Every card is fixed at 126 by 224 dp; at density 2 that is 252 by 448 px.
            itemView.setLayoutParams(new RecyclerView.LayoutParams((int) (126 * density), (int) (224 * density)));
            title = (TextView) itemView.findViewById(com.huawei.hms.R.id.title);
            message1 = (ImageView) itemView.findViewById(R.id.message1);
            message2 = (TextView) itemView.findViewById(R.id.message2);
            play = (TextView) itemView.findViewById(R.id.play);
            image = (ImageView) itemView.findViewById(com.aliyun.demo.R.id.image);
            {
                // Four evenly spaced stops run from the top: transparent at 0, at one third and at
                // two thirds, then black at the bottom, so only the lowest third darkens. Radii
                // are x,y pairs for top-left, top-right, bottom-right and bottom-left in pixels,
                // so only the bottom corners round by 16 px.
                GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[] {0, 0, 0, Color.BLACK});
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadii(new float[] {0, 0, 0, 0, 16, 16, 16, 16});
                image.setForeground(drawable);
            }
            {
                // A black backdrop with all four corners rounded by 16 px sits behind the cover
                // image.
                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.BLACK);
                drawable.setShape(GradientDrawable.RECTANGLE);
                drawable.setCornerRadii(new float[] {16, 16, 16, 16, 16, 16, 16, 16});
                image.setBackground(drawable);
            }

            itemView.setOnClickListener(this);
        }

        public void setData(SmallVideoData.DataEntity.ResultListEntity data) {
            this.data = data;
            // The cover falls back to small_video_default.
            RecommandUtil.loadImageRoundConner(data.getCoverUrl(), image, R.drawable.small_video_default);
            title.setText(data.getDescription());
            play.setText(formatNumber(data.getPlayNum()));
            // The avatar shows user_header both while loading and on error, and it is cropped to a
            // circle.
            Glide.with(itemView)
                    .load(data.getUserIcon())
                    .apply(new RequestOptions().placeholder(R.drawable.user_header).error(R.drawable.user_header)
                            .transform(new GlideCircleTransform(itemView.getContext())))
                    .into(message1);
            message2.setText(this.data.getNickName());
        }

        /**
         * Counts above 9999 are shown in ten-thousands with one decimal, followed by the unit
         * character: 12345 gives 1.2 and 10000 gives 1.0. Counts of 9999 and below print as plain
         * integers.
         */
        private String formatNumber(int number) {
            if (number > 9999) {
                return String.format("%.1f万", number / 10000F);
            }
            return number + "";
        }

        @Override
        public void onClick(View v) {
            Mofang.onExtEvent(v.getContext(), id2, "event", null, 0, null, null, null);
            // Converts the whole recommend list, not just the tapped item, and passes this card's
            // adapter position as the starting index.
            ArrayList<LittleMineVideoInfo.VideoListBean> videoListDatas = initVideoListDatas(recommend.getData());
            PocketLinkUtils.appToRecorderVideoDetailActivity(v.getContext(), videoListDatas,
                    getAdapterPosition());
        }
    }

    /**
     * Maps each entry to a VideoListBean in list order, so indices stay aligned with adapter
     * positions. Null or empty input gives an empty list.
     */
    public ArrayList<LittleMineVideoInfo.VideoListBean> initVideoListDatas(List<SmallVideoData.DataEntity.ResultListEntity> resultList) {
        ArrayList<LittleMineVideoInfo.VideoListBean> datas = new ArrayList<>();
        if (resultList == null || resultList.size() <= 0)
            return datas;
        for (int i = 0; i < resultList.size(); i++) {
            LittleMineVideoInfo.VideoListBean videoListBean = new LittleMineVideoInfo.VideoListBean();
            SmallVideoData.DataEntity.ResultListEntity resultListEntity = resultList.get(i);

            // The title and, further down, the censor status are fixed values rather than taken
            // from the entry.
            videoListBean.setTitle("标题");
            videoListBean.setDealerId(resultListEntity.getDealerId());
            videoListBean.setCommentNum(resultListEntity.getCommentNum());
            videoListBean.setPraiseNum(resultListEntity.getLikeNum());
            videoListBean.setCollect(resultListEntity.isIsCollect());
            videoListBean.setPraise(resultListEntity.isIsPraise());
            videoListBean.setAccountId(resultListEntity.getAccountId());
            videoListBean.setAccountType(resultListEntity.getAccountType());
            videoListBean.setCreateAt(resultListEntity.getCreateAt());
            videoListBean.setDuration(resultListEntity.getDuration());
            videoListBean.setPlayNum(resultListEntity.getPlayNum());
            videoListBean.setPlayUrl(resultListEntity.getPlayUrl());
            // String concatenation turns the int realAccountId into its decimal text. It also
            // turns a null nickName or coverUrl into the text null.
            videoListBean.setRealAccountId(resultListEntity.getRealAccountId() + "");
            videoListBean.setNickName(resultListEntity.getNickName() + "");
            videoListBean.setCoverUrl(resultListEntity.getCoverUrl() + "");
            videoListBean.setSaleId(resultListEntity.getSaleId());
            videoListBean.setSize(resultListEntity.getSize());
            videoListBean.setUserIcon(resultListEntity.getUserIcon());
            videoListBean.setShareUrl(resultListEntity.getShareUrl());
            videoListBean.setCensorStatus("success");
            videoListBean.setDescription(resultListEntity.getDescription());
            videoListBean.setCommentNum(resultListEntity.getCommentNum());
            videoListBean.setVideoId(resultListEntity.getVideoId());
            videoListBean.setFirstFrameUrl(resultListEntity.getFirstFrameUrl());
            videoListBean.setTopSaleId(resultListEntity.getTopSaleId());

            // Serial entries are copied field by field into PcHomeserial. When the source list is
            // null or empty, setSerialList is not called and the bean keeps its own default.
            List<SmallVideoData.DataEntity.ResultListEntity.SerialListEntity> serialList = resultListEntity.getSerialList();
            ArrayList<PcHomeserial> datas2 = new ArrayList<PcHomeserial>();
            if (serialList != null && serialList.size() > 0) {
                for (int j = 0; j < serialList.size(); j++) {
                    SmallVideoData.DataEntity.ResultListEntity.SerialListEntity serialListEntity = serialList.get(j);
                    PcHomeserial pcHomeserial = new PcHomeserial();
                    pcHomeserial.setSerialId(serialListEntity.getSerialId());
                    pcHomeserial.setSerialName(serialListEntity.getSerialName());
                    datas2.add(pcHomeserial);
                }
                videoListBean.setSerialList(datas2);
            }
            datas.add(videoListBean);
        }
        return datas;
    }
}
