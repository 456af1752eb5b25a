/*
 * Binds one grid cell of a short-video list and opens the video detail screen when the cell is
 * tapped. setData accepts either a LittleMineVideoInfo.VideoListBean or a SmallVideoData row. From
 * either it fills the cover, description, play and like counts, a round avatar and the nickname.
 * onClick hands the list shared with the adapter, together with this holder's adapter position, to
 * a detail-activity launcher. SmallVideoData rows are first converted with initVideoListDatas.
 * setDetailOptions only affects which launcher is used for lists of VideoListBean.
 */
package cn.com.fentara.android.browser.module.video;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.GlideCircleTransform;
import cn.com.fentara.android.browser.module.information.other.BaseViewHolder;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleMineVideoInfo;
import com.aliyun.apsara.alivclittlevideo.net.data.PcHomeserial;
import com.aliyun.apsara.alivclittlevideo.utils.PocketLinkUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.huawei.hms.R;
import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

public class SmallVideoViewHolder extends BaseViewHolder implements View.OnClickListener {

    private TextView title;
    private TextView message2;

    private TextView play;
    private TextView like;
    private ImageView image;
    private ImageView message1;
    /**
     * The adapter's full item list rather than just this row; onClick passes all of it so the
     * detail screen receives every item along with the tapped index.
     */
    private List lists;
    /**
     * Set only when a SmallVideoData row is bound; it is reset to null for a VideoListBean, so a
     * recycled holder keeps no stale row.
     */
    private SmallVideoData.DataEntity.ResultListEntity data;
    private Context mContext;
    private boolean supportRefresh = true;
    private boolean supportLoadMore = true;
    private int videoType = -1;

    public SmallVideoViewHolder(Context mContext, View itemView,List lists) {
        super(itemView);
        // init runs before mContext and lists are assigned, which works because it only looks up
        // views from itemView.
        init();
        this.mContext=mContext;
        this.lists=lists;
    }

    private void init() {
        title = itemView.findViewById(R.id.title);
        like = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.like);
        play = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.play);
        image = itemView.findViewById(com.aliyun.demo.R.id.image);
        message1 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message1);
        message2 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.message2);

        // The whole cell is the click target.
        itemView.setOnClickListener(this);
    }

    /** Options for opening VideoListBean entries; videoType -1 opens the small video player. */
    public void setDetailOptions(boolean supportRefresh, boolean supportLoadMore, int videoType) {
        this.supportRefresh = supportRefresh;
        this.supportLoadMore = supportLoadMore;
        this.videoType = videoType;
    }

    @Override
    public void setData(Object t) {
        if (t instanceof LittleMineVideoInfo.VideoListBean) {
            LittleMineVideoInfo.VideoListBean bean = (LittleMineVideoInfo.VideoListBean) t;
            data = null;
            RecommandUtil.loadImage(bean.getCoverUrl(), image,cn.com.dalbelia.android.browser.R.drawable.small_video_default);
            title.setText(bean.getDescription());
            play.setText(formatNumber(bean.getPlayNum()));
            like.setText(formatNumber(bean.getPraiseNum()));
            // The avatar shows user_header while loading and on error, and is cropped to a circle.
            Glide.with(itemView).load(bean.getUserIcon()).apply(new RequestOptions().
                    placeholder(cn.com.dalbelia.android.browser.R.drawable.user_header).error(cn.com.dalbelia.android.browser.R.drawable.user_header).transform(new GlideCircleTransform(itemView.getContext()))).into(message1);
            message2.setText(bean.getNickName());
            return;
        }
        data = (SmallVideoData.DataEntity.ResultListEntity) t;
        RecommandUtil.loadImage(data.getCoverUrl(), image,cn.com.dalbelia.android.browser.R.drawable.small_video_default);
        title.setText(data.getDescription());
        play.setText(formatNumber(data.getPlayNum()));
        like.setText(formatNumber(data.getLikeNum()));
        Glide.with(itemView).load(data.getUserIcon()).apply(new RequestOptions().
                placeholder(cn.com.dalbelia.android.browser.R.drawable.user_header).error(cn.com.dalbelia.android.browser.R.drawable.user_header).transform(new GlideCircleTransform(itemView.getContext()))).into(message1);
        message2.setText(data.getNickName());

    }

    /**
     * Counts above 9999 are shown in units of ten thousand with one decimal: 12345 gives 12345 /
     * 10000f = 1.2345, shown as 1.2万, and 10000 shows as 1.0万, while 9999 stays 9999.
     */
    private String formatNumber(int plays) {
        if (plays > 9999) {
            return String.format("%.1f万", plays / 10000f);
        }
        return plays + "";
    }

    @Override
    public void onClick(View v) {
        Mofang.onExtEvent(v.getContext(), 12608, "event", null, 0, null, null, null);
        // The list's type is judged by its first element alone; a VideoListBean list is copied as
        // it is, and any other list goes through initVideoListDatas.
        if (lists != null && !lists.isEmpty() && lists.get(0) instanceof LittleMineVideoInfo.VideoListBean) {
            ArrayList<LittleMineVideoInfo.VideoListBean> beans = new ArrayList<LittleMineVideoInfo.VideoListBean>(lists);
            // A videoType of -1, the default, uses the library launcher; any other value uses the
            // app's launcher, which also takes the refresh, load-more and type options.
            if (videoType == -1) {
                PocketLinkUtils.appToRecorderVideoDetailActivity(mContext, beans, getAdapterPosition());
            } else {
                cn.com.fentara.android.util.PocketLinkUtils.appToRecorderVideoDetailActivity(mContext, beans, getAdapterPosition(), supportRefresh, supportLoadMore, videoType, null);
            }
            return;
        }
        // This path expects lists to hold SmallVideoData rows; a null or empty list becomes an
        // empty ArrayList.
        ArrayList<LittleMineVideoInfo.VideoListBean> videoList = initVideoListDatas(lists);
        PocketLinkUtils.appToRecorderVideoDetailActivity(mContext, videoList, getAdapterPosition());
    }

    /**
     * Copies each SmallVideoData row into a new VideoListBean in the same order, so index i of the
     * result matches index i of data and the adapter position stays valid for the detail screen.
     * Title and censor status are set to fixed values rather than copied, and the like count is
     * stored as praiseNum.
     */
    public static ArrayList<LittleMineVideoInfo.VideoListBean> initVideoListDatas(List<SmallVideoData.DataEntity.ResultListEntity> data) {
        ArrayList<LittleMineVideoInfo.VideoListBean> mList = new ArrayList<>();

        if (data!=null && data.size()>0){
            for (int i=0;i<data.size();i++){
                LittleMineVideoInfo.VideoListBean videoListBean=new LittleMineVideoInfo.VideoListBean();
                SmallVideoData.DataEntity.ResultListEntity resultListEntity=data.get(i);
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
                // Concatenating with "" produces a String even from a number, and a null value
                // becomes the text null rather than staying null.
                videoListBean.setRealAccountId(resultListEntity.getRealAccountId()+"");
                videoListBean.setNickName(resultListEntity.getNickName()+"");
                videoListBean.setCoverUrl(resultListEntity.getCoverUrl()+"");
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
                List<SmallVideoData.DataEntity.ResultListEntity.SerialListEntity> serialListSerial = resultListEntity.getSerialList();
                ArrayList<PcHomeserial> serialList = new ArrayList<>();
                // The serial list is set only when the row has at least one serial; otherwise the
                // bean keeps whatever serial list it started with.
                if (serialListSerial!=null && serialListSerial.size()>0){
                    for (int k=0;k<serialListSerial.size();k++){
                        SmallVideoData.DataEntity.ResultListEntity.SerialListEntity serial=serialListSerial.get(k);
                        PcHomeserial pc=new PcHomeserial();
                        pc.setSerialId(serial.getSerialId());
                        pc.setSerialName(serial.getSerialName());
                        serialList.add(pc);

                    }
                    videoListBean.setSerialList(serialList);
                }
                mList.add(videoListBean);
            }

        }

        return mList;
    }
}
