/*
 * A list row that shows a dealer's short videos in a horizontal RecyclerView, filled by setData
 * from a Data.DataEntity. One list is shared by the outer holder, the inner adapter and each
 * item's click handler. The click handler passes that whole list and the clicked position to the
 * video detail screen. The holder registers on the default EventBus when it is built and
 * unregisters when its view leaves the window. In between, PraiseEvent messages patch entries in
 * the shared list on the main thread and refresh the affected item. The more button opens the
 * dealer's video web page.
 */
package cn.com.fentara.android.browser.module.dealer;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.pc.framwork.module.imageloader.GlideCircleTransform;
import cn.com.fentara.android.browser.R;
import cn.com.fentara.android.browser.config.Urls;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.event.PraiseEvent;
import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.velrelin.android.basic.Mofang;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * The inner horizontal list, found by the id content inside the row view.
     */
    private final RecyclerView recyclerView;
    private Data.DataEntity dataEntity;
    /**
     * Backs the adapter. setData refills it in place, onEvent edits its entries, and item clicks
     * hand it to the detail screen.
     */
    private final ArrayList<LittleMineVideoInfo.VideoListBean> list = new ArrayList<>();

    public VideoHolder(View view) {
        super(view);
        float density = view.getResources().getDisplayMetrics().density;
        recyclerView = view.findViewById(R.id.content);
        recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
        recyclerView.setAdapter(new Adapter());
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets 20dp on its left and 2dp on its right, the last item the
                // reverse, and every other item 2dp on each side. At density 3 the first item gets
                // 60px and 6px. A lone item matches position 0 first, so it gets the first-item
                // spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.set((int)(density * 20), 0, (int)(density * 2), 0);
                } else if (parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.set((int)(density * 2), 0, (int)(density * 20), 0);
                } else {
                    outRect.set((int)(density * 2), 0, (int)(density * 2), 0);
                }
            }
        });

        // Paired with the window-detach listener below, so events arrive from construction until
        // the row's view leaves its window.
        EventBus.getDefault().register(this);
        view.findViewById(cn.com.dalbelia.android.browser.R.id.more).setOnClickListener(this);

        view.getViewTreeObserver().addOnWindowAttachListener(new ViewTreeObserver.OnWindowAttachListener() {
            @Override
            public void onWindowAttached() {
            }

            @Override
            public void onWindowDetached() {
                EventBus.getDefault().unregister(VideoHolder.this);
            }
        });
    }

    @Override
    public void setData(Object object) {
        // The object passed in must be a Data.DataEntity, otherwise the cast throws.
        dataEntity = (Data.DataEntity) object;
        // The same list instance is cleared and refilled, so the adapter and the click handlers
        // keep a valid reference.
        list.clear();
        list.addAll(dataEntity.getVideos());
        //noinspection ConstantConditions,unchecked
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        Bundle bundle = new Bundle();
        // The page URL carries dealerId as a query parameter, and setData must have run before a
        // click, since dataEntity is read here.
        bundle.putString("url", Urls.DEALER_VIDEO + "?dealerId=" + dataEntity.getDealer().getId());
        bundle.putString("dealerId" , dataEntity.getDealer().getId() + "");
        IntentUtils.startActivity(v.getContext(), DealerWebActivity.class, bundle);
    }

    private class Adapter extends RecyclerView.Adapter<Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated with no parent, so the item gets the layout params set in Holder.init.
            return new Holder(View.inflate(parent.getContext(), cn.com.dalbelia.android.browser.R.layout.small_video_item_2, null));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.setData(list.get(position));
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    private class Holder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image,message1,livingIcon;
        private TextView title,message2,play;
        private LittleMineVideoInfo.VideoListBean data;
        Holder(View itemView) {
            super(itemView);
            init();
        }

        private void init() {
            float density = itemView.getResources().getDisplayMetrics().density;
            // Every item has a fixed size of 126 by 224 dp, for example 252 by 448 px at density
            // 2.
            itemView.setLayoutParams(new RecyclerView.LayoutParams((int)(126 * density), (int)(224 * density)));
            title = itemView.findViewById(R.id.title);
            message1 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message1);
            message2 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message2);
            play = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.play);
            image = itemView.findViewById(R.id.image);
            livingIcon = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.iv_recommend_live_icon);
            // The four colour stops sit at 0, 1/3, 2/3 and 1, so the overlay is clear over the top
            // two thirds and fades to black across the bottom third. The radii array runs
            // top-left, top-right, bottom-right, bottom-left as x,y pairs, so only the bottom
            // corners are rounded, at 16px.
            GradientDrawable gradientDrawable = new  GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0, 0, 0, 0xff000000});
            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
            gradientDrawable.setCornerRadii(new float[]{0, 0, 0, 0, 16, 16, 16, 16});
            image.setForeground(gradientDrawable);
            GradientDrawable gradientDrawable2 = new GradientDrawable();
            gradientDrawable2.setColor(0xff000000);
            gradientDrawable2.setShape(GradientDrawable.RECTANGLE);
            // A black background with all four corners rounded at 16px shows behind the cover
            // image.
            gradientDrawable2.setCornerRadii(new float[]{16, 16, 16, 16, 16, 16, 16, 16});
            image.setBackground(gradientDrawable2);
            itemView.setOnClickListener(this);
        }

        public void setData(LittleMineVideoInfo.VideoListBean videoListBean) {
            data = videoListBean;
            RecommandUtil.loadImageRoundConner(videoListBean.getCoverUrl(),image, cn.com.dalbelia.android.browser.R.drawable.small_video_default);
            title.setText(videoListBean.getDescription());
            play.setText(formatNumber(videoListBean.getPlayNum()));
            try {
                // The user icon is loaded as a circle, with the default header drawable as
                // placeholder and error image. If the request itself throws, the same drawable is
                // set directly.
                Glide.with(message1).load(videoListBean.getUserIcon())
                        .apply(new RequestOptions()
                                .placeholder(com.aliyun.demo.R.drawable.user_header)
                                .error(com.aliyun.demo.R.drawable.user_header)
                                .transform(new GlideCircleTransform(itemView.getContext())))
                        .into(message1);
            }catch (Exception e){
                if (message1 != null) {
                    message1.setImageResource(com.aliyun.demo.R.drawable.user_header);
                }
            }
            try {
                // Any exception while loading the live animation is swallowed, and the visibility
                // below is still applied.
                Glide.with(itemView).asGif().load(cn.com.dalbelia.android.browser.R.drawable.ic_small_video_live_flag).into(livingIcon);
            } catch (Exception e) {
            }
            message2.setText(data.getNickName());
            // Visibility is set on every bind because item holders are recycled between videos.
            if (data.isLive()){
                livingIcon.setVisibility(View.VISIBLE);
            }else {
                livingIcon.setVisibility(View.GONE);
            }
        }

        private String formatNumber(long num) {
            // Counts above 9999 are shown in units of ten thousand with one decimal, so 12345
            // becomes "1.2万" while 9999 stays "9999".
            if (num > 9999) {
                return String.format("%.1f万", num / 10000f);
            } else {
                return num + "";
            }
        }

        @Override
        public void onClick(View v) {
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
            // Passes the adapter position together with the shared list, so the detail screen
            // opens on the same video inside the same sequence.
            PocketLinkUtils.appToRecorderOtherVideoDetailActivity((Activity) v.getContext(),
                    getAdapterPosition(), data.getRealAccountId(), String.valueOf(data.getAccountType()),
                    list
            );

            // Records an analytics event for the click after the detail screen is requested.
            Mofang.onExtEvent(v.getContext(), 13075, "event", null, 0, null, null, null);
        }
    }

    /**
     * Delivered on the main thread, so the list and the adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PraiseEvent praiseEvent) {
        Log.i("VideoHolder", "pricese = " + praiseEvent.toString());
        if (praiseEvent != null) {
            // For event types 1 to 3 this position must index the current list, because list.get
            // is called with it directly.
            int position = praiseEvent.getPosition();

            if (praiseEvent.getEventType() == 1) {
                // Type 1 marks the entry as praised and stores the new like count, narrowed from
                // long to int.
                long praisenum = praiseEvent.getNum();
                list.get(position).setPraise(true);
                list.get(position).setLikeNum((int) praisenum);
            } else if (praiseEvent.getEventType() == 2) {
                // Type 2 stores the new comment count, narrowed to int.
                long comment = praiseEvent.getNum();
                list.get(position).setCommentNum((int) comment);
            } else if (praiseEvent.getEventType() == 3) {
                // For type 3 the number holds an account id. The entry at the position and every
                // entry with that account id are marked collected when action is 0, and
                // uncollected otherwise.
                long accountId = praiseEvent.getNum();
                list.get(position).setCollect(praiseEvent.getAction() == 0);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getAccountId() == accountId) {
                        list.get(i).setCollect(praiseEvent.getAction() == 0);
                    }
                }
            } else if (praiseEvent.getEventType() == 4) {
                // Type 4 matches by video id rather than by position and updates only the first
                // match. An empty or null id changes nothing.
                if (!TextUtils.isEmpty(praiseEvent.getVideoId())) {
                    for (int i = 0; i < list.size(); i++) {
                        String videoId = list.get(i).getVideoId();
                        if (praiseEvent.getVideoId().equals(videoId)) {
                            list.get(i).setCollection(praiseEvent.getAction() == 0);
                            break;
                        }
                    }
                }
            }
            //noinspection ConstantConditions,unchecked
            recyclerView.getAdapter().notifyItemChanged(position);
        }
    }
}
