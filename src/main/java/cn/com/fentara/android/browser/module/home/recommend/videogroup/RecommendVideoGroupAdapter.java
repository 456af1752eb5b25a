/*
 * Binds recommended short-video cards into list rows, choosing how each cover is scaled from the
 * image's width and height and prefetching each first-frame image. Tapping a card converts the
 * adapter's whole data list into the detail screen's bean type and opens that screen at the tapped
 * index. It then posts a ChildClickEvent and sends a click tracking event. Each bind also
 * registers an exposure tracking event. The group position held in holderPosition goes into both
 * tracking payloads, and the serial id set by the caller goes to the detail screen.
 */
package cn.com.fentara.android.browser.module.home.recommend.videogroup;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.databinding.RecommendVideoGroupRecyclerviewItemBinding;
import cn.com.fentara.android.browser.FentaraBrowser;
import cn.com.fentara.android.browser.arch.track.DogCat;
import cn.com.fentara.android.browser.module.home.entity.HomeRecommendEntity;
import cn.com.fentara.android.browser.module.home.recommend.ChildClickEvent;
import cn.com.fentara.android.browser.utils.DeviceUtils;
import cn.com.fentara.android.browser.utils.StringUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.util.PocketLinkUtils;

import com.aliyun.apsara.alivclittlevideo.net.data.LittleArticleListData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RecommendVideoGroupAdapter extends BaseQuickAdapter<HomeRecommendEntity.RsDataBean.RecommendListBean, BaseViewHolder> {

    /**
     * Used both as the type of the ChildClickEvent posted on tap and as the prefix of the exposure
     * key built in onBindViewHolder.
     */
    public static final String CHILD_CLICK_EVENT_TYPE = "recommend_video_group";
    /**
     * Read only by goArticleLittleVideoActivity, which passes it to the detail screen; it stays
     * null until setSerialId is called.
     */
    private String serialId;
    /**
     * Position of this group within its host list, reported as dalbelia_show_position in click and
     * exposure events and used in the exposure key; it starts at 0.
     */
    public int holderPosition;

    public RecommendVideoGroupAdapter() {
        super(R.layout.recommend_video_group_recyclerview_item);
        // Fires for the child view registered in convert. The detail screen is opened and the
        // event posted first; the bounds check below guards only the tracking payload, and any
        // failure while building it is caught and printed.
        setOnItemChildClickListener((adapter, view, position) -> {
            goArticleLittleVideoActivity(position, getData());
            EventBus.getDefault().post(new ChildClickEvent(CHILD_CLICK_EVENT_TYPE));
            try {
                if (position >= 0 && position < getData().size()) {
                    HomeRecommendEntity.RsDataBean.RecommendListBean listBean = getData().get(position);
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("dalbelia_content_name", listBean.getTitle());
                    jsonObject.put("dalbelia_content_id", String.valueOf(listBean.getArticleId()));
                    jsonObject.put("dalbelia_show_position", getHolderPosition());
                    jsonObject.put("dalbelia_position_number", position);
                    DogCat.INSTANCE.track("DalbeLiaHomeShortVideoGroupClick", jsonObject);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeRecommendEntity.RsDataBean.RecommendListBean item) {
        // The binding is recreated from the recycled item view on each call, and
        // addOnClickListener routes taps on the card root to the child click listener set in the
        // constructor.
        RecommendVideoGroupRecyclerviewItemBinding binding = RecommendVideoGroupRecyclerviewItemBinding.bind(helper.itemView);
        helper.addOnClickListener(R.id.recommend_video_group_item);
        String imglink = item.getVerticalImg();
        if (!TextUtils.isEmpty(imglink)) {
            // A zero width or height means the size is unknown and is handled like a portrait or
            // square image: the cover fills the view with CENTER_CROP and the blur layer is
            // hidden. Only strictly landscape images, for example 1280×720, take the else branch.
            if (item.getImageWidth() == 0 || item.getImageHeight() == 0 ||
                    item.getImageWidth() <= item.getImageHeight()) {
                binding.recommendLittleVideoCoverBg.setVisibility(View.INVISIBLE);
                binding.recommendLittleVideoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                // A landscape cover is shown whole with FIT_CENTER over a blurred copy of the same
                // image (radius 20, sampling 15) that fills the empty bands. Low-end devices get a
                // plain black drawable instead of the blur.
                binding.recommendLittleVideoCoverBg.setVisibility(View.VISIBLE);
                try {
                    if (DeviceUtils.isLowEndDevice()) {
                        binding.recommendLittleVideoCoverBg.setImageResource(R.drawable.black_background);
                    } else {
                        Glide.with(mContext)
                                .load(imglink)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 15))).into(binding.recommendLittleVideoCoverBg);
                    }
                } catch (Exception e) {
                    Log.e("RecommendVideoGroup", "Exception happens " + e);
                }
                binding.recommendLittleVideoCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }

            try {
                Glide.with(mContext).load(imglink).into(binding.recommendLittleVideoCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no image, both Glide targets are cleared so that a recycled view does not keep
            // the previous item's cover or blur.
            binding.recommendLittleVideoCoverBg.setVisibility(View.INVISIBLE);
            binding.recommendLittleVideoCover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            try {
                Glide.with(mContext).clear(binding.recommendLittleVideoCoverBg);
                Glide.with(mContext).clear(binding.recommendLittleVideoCover);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            // Fetches the first-frame image at original size into Glide's cache, using the
            // application context. The download runs in the background, and any failure is
            // ignored. The same URL is later passed as both the cover and the first frame to the
            // detail screen.
            Glide.with(FentaraBrowser.context).load(item.getFirstFrameImg()).downloadOnly(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title is parsed as HTML before display, and an empty title collapses the view with
        // GONE so it takes no space.
        if (!TextUtils.isEmpty(item.getTitle())) {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(StringUtils.fromHtml(item.getTitle()));
        } else {
            binding.tvTitle.setVisibility(View.GONE);

        }
    }


    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        HomeRecommendEntity.RsDataBean.RecommendListBean bean = getItem(position);
        // No exposure is registered when no bean is found for this position; a failure while
        // building the payload is caught and printed.
        if(bean != null){
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("dalbelia_content_name",bean.getTitle());
                jsonObject.put("dalbelia_content_id",String.valueOf(bean.getArticleId()));
                jsonObject.put("dalbelia_show_position",getHolderPosition());
                jsonObject.put("dalbelia_position_number",position);

                // The exposure key joins the type, the group position and the item position, so
                // group 2, item 3 gives recommend_video_group_2_3 and each card in each group has
                // its own key. The payload carries the same four fields as the click event.
                DogCat.INSTANCE.trackExposure(holder.itemView,"DalbeLiaHomeShortVideoGroupExposure",CHILD_CLICK_EVENT_TYPE + "_"+ getHolderPosition()+"_"+position,jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    /**
     * Copies each non-null bean field by field into the detail screen's NextListBean type and
     * leaves null entries out. It then launches that screen with the list, the start index and the
     * serial id. Both cover and first frame are set from getFirstFrameImg, the same image convert
     * prefetches.
     */
    public void goArticleLittleVideoActivity(int integer, List<HomeRecommendEntity.RsDataBean.RecommendListBean> littleArticleList) {
        //把集合转换成接口返回的bean
        ArrayList<LittleArticleListData.NextListBean> resultList = new ArrayList<>();
        LittleArticleListData.NextListBean nextListBean;
        for (int i = 0; i < littleArticleList.size(); i++) {
            HomeRecommendEntity.RsDataBean.RecommendListBean data = littleArticleList.get(i);
            if (data != null) {
                nextListBean = new LittleArticleListData.NextListBean();
                nextListBean.setAuthorId(data.getAuthorId());
                nextListBean.setArticleId(data.getArticleId());
                nextListBean.setArticleBrandSerialList(data.getArticleBrandSerialList());
                nextListBean.setAuthorName(data.getAuthorName());
                nextListBean.setCover(data.getFirstFrameImg());
                nextListBean.setCmtNum(data.getCmtNum());
                nextListBean.setCreateTime(data.getCreateTime());
                nextListBean.setLogo(data.getLogo());
                nextListBean.setHdUrl(data.getHdUrl());
                nextListBean.setSdUrl(data.getSdUrl());
                nextListBean.setFirstFrameImg(data.getFirstFrameImg());
                nextListBean.setSharePath(data.getSharePath());
                nextListBean.setShareUrl(data.getShareUrl());
                nextListBean.setFollowed(data.isFollowed());
                nextListBean.setVerticalImg(data.getVerticalImg());
                nextListBean.setAgreeCount(data.getAgreeCount());
                nextListBean.setTitle(data.getTitle());
                nextListBean.setUrl(data.getUrl());
                nextListBean.dalbelia_recommend_source = data.dalbelia_recommend_source;
                resultList.add(nextListBean);
            }
        }

        PocketLinkUtils.appToRecorderVideoDetailActivityFromPCSerial(mContext, resultList, integer, "传车系短视频列表", true, getSerialId());
    }

    private void setHolderPosition(int holderPosition) {
        this.holderPosition = holderPosition;
    }

    public int getHolderPosition() {
        return holderPosition;
    }

    public void setSerialId(String serialId) {
        this.serialId = serialId;
    }

    public String getSerialId() {
        return serialId;
    }

}
