/*
 * Binds travel posts to list rows: each row shows a title, up to three images in one of two
 * layouts, a category label, and read, reply and praise counts. getView chooses the image views,
 * setImageLayout sizes and loads them and picks which container is visible, and track reports an
 * exposure event for the row to the Sensors analytics SDK. pageTag is fixed at construction and
 * decides, together with each model's imgType, whether the large-image layout is used. The adapter
 * reads the caller's list directly and never modifies it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.fragments.BbsTravelFragment;
import cn.com.fentara.android.bbs.browser.module.model.BbsTravelModel;
import cn.com.fentara.android.bbs.browser.utils.UIUtil;
import cn.com.fentara.android.bbs.common.widget.CornerImageView;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.List;

import org.json.JSONObject;

public class BbsTravelAdapter extends BaseAdapter
{

    private Context mContext;
    private List<BbsTravelModel> bbsTravelModels;
    /**
     * Compared against BbsTravelFragment.TAG_RECOMMEND; only that page can use the big-plus-two
     * layout.
     */
    private int pageTag;

    public BbsTravelAdapter(Context context, int pageTag, List<BbsTravelModel> bbsTravelModels)
    {
        this.mContext = context;
        this.pageTag = pageTag;
        this.bbsTravelModels = bbsTravelModels;
    }

    @Override
    public int getCount()
    {
        return bbsTravelModels == null ? 0 : bbsTravelModels.size();
    }

    @Override
    public Object getItem(int position)
    {
        return bbsTravelModels == null ? null : bbsTravelModels.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder = null;

        // A null entry returns before any view is inflated or bound.
        final BbsTravelModel bbsTravelModel = bbsTravelModels.get(position);

        if (null == bbsTravelModel)
        {
            return null;
        }

        // Views are looked up once per inflated row and cached in the holder. Recycled rows reuse
        // them, so every field below is rebound on each call.
        if (convertView == null)
        {
            holder = new ViewHolder();
            View view = View.inflate(mContext, R.layout.lib_bbs_travel_item, null);

            holder.title = (TextView) view.findViewById(R.id.bbs_travel_item_title);
            holder.imageType1 = (LinearLayout) view.findViewById(R.id.bbs_travel_item_image_layout_1);
            holder.imageType1Li = (LinearLayout) view.findViewById(R.id.bbs_travel_item_image_layout1_li);
            holder.imageType1_1 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_1_1);
            holder.imageType1_2 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_1_2);
            holder.imageType1_3 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_1_3);

            holder.imageType2 = (LinearLayout) view.findViewById(R.id.bbs_travel_item_image_layout_2);
            holder.imageType2_1 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_2_1);
            holder.imageType2_2 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_2_2);
            holder.imageType2_3 = (CornerImageView) view.findViewById(R.id.bbs_travel_item_image_layout_2_3);

            holder.travelType = (TextView) view.findViewById(R.id.bbs_travel_item_bottom_type);
            holder.readNum = (TextView) view.findViewById(R.id.bbs_travel_item_bottom_read_num);
            holder.replyNum = (TextView) view.findViewById(R.id.bbs_travel_item_bottom_reply_num);
            holder.supportNum = (TextView) view.findViewById(R.id.bbs_travel_item_bottom_support_num);

            view.setTag(holder);
            convertView = view;

        } else
        {
            holder = (ViewHolder) convertView.getTag();

        }
        holder.title.setText(bbsTravelModel.getTitle());
        // imgType 1 on the recommend page binds the big-plus-two layout views, and anything else
        // binds the row of three. setImageLayout decides which container is actually shown.
        CornerImageView[] imageViews = new CornerImageView[3];
        if (pageTag == BbsTravelFragment.TAG_RECOMMEND && bbsTravelModel.getImgType() == 1)
        {
            imageViews[0] = holder.imageType1_1;
            imageViews[1] = holder.imageType1_2;
            imageViews[2] = holder.imageType1_3;

        } else
        {
            imageViews[0] = holder.imageType2_1;
            imageViews[1] = holder.imageType2_2;
            imageViews[2] = holder.imageType2_3;

        }
        setImageLayout(holder, imageViews, bbsTravelModel);
        // travelType 1 picks the first label and any other value picks the second; track uses the
        // same rule for its category property.
        holder.travelType.setText(bbsTravelModel.getTravelType() == 1 ? "攻略" : "游记");
        holder.readNum.setText(bbsTravelModel.getGlanceCount() + "浏览");
        holder.replyNum.setText(bbsTravelModel.getReplyCount() + "评论");
        holder.supportNum.setText(bbsTravelModel.getPraiseCount() + "赞");

        // Runs on every bind, so a row that scrolls out and back in is reported again.
        track(position);
        return convertView;
    }

    /**
     * 设置图片类型
     */
    private void setImageLayout(ViewHolder holder, CornerImageView[] imageViews, BbsTravelModel bbsTravelModel)
    {

        // Cell width is a third of the screen after 42dp of spacing, and the height keeps a
        // 222:147 ratio. With a 1080px screen and 126px for 42dp, the width is (1080-126)/3 = 318
        // and the height is 318*147/222 ≈ 210.6.
        float minWidth = (float) ((LibEnv.screenWidth - UIUtil.dip2px(mContext, 42)) / 3.0);
        float minHeight = minWidth * 147f / 222f;
        Log.i("lgy", "screenWidth==" + LibEnv.screenWidth + "minWidth==" + minWidth + ",minHeight==" + minHeight);

        if (pageTag == BbsTravelFragment.TAG_RECOMMEND && bbsTravelModel.getImgType() == 1)
        {
            holder.imageType2.setVisibility(View.GONE);
            holder.imageType1.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = imageViews[0].getLayoutParams();
            // The lead image spans two cells plus a 1dp gap. With the numbers above and 3px for
            // 1dp, that is 639 by 424 after truncation.
            params.width = (int) (minWidth * 2 + UIUtil.dip2px(mContext, 1));
            params.height = (int) (minHeight * 2 + UIUtil.dip2px(mContext, 1));
            imageViews[0].setLayoutParams(params);

            ViewGroup.LayoutParams params1 = imageViews[1].getLayoutParams();
            params1.width = (int) minWidth;
            params1.height = (int) minHeight;
            imageViews[1].setLayoutParams(params1);

            ViewGroup.LayoutParams params2 = imageViews[2].getLayoutParams();
            params2.width = (int) minWidth;
            params2.height = (int) minHeight;
            imageViews[2].setLayoutParams(params2);

            // This branch reads indexes 0 to 2 without a size check, so an imgType 1 model on the
            // recommend page needs at least three URLs or get throws.
            ImageLoader.load(bbsTravelModel.getImgArray().get(0),imageViews[0], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            ImageLoader.load(bbsTravelModel.getImgArray().get(1),imageViews[1], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);
            ImageLoader.load(bbsTravelModel.getImgArray().get(2),imageViews[2], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);


        } else
        {
            holder.imageType1.setVisibility(View.GONE);
            // With no images at all, the whole row of three is hidden.
            if (bbsTravelModel.getImgArray().size() > 0)
            {
                holder.imageType2.setVisibility(View.VISIBLE);
                for (int i = 0; i < 3; i++)
                {
                    // Slots past the list's size are hidden so a recycled row does not show a
                    // picture from its previous item; with two URLs, slot 2 is hidden.
                    if (bbsTravelModel.getImgArray().size() > i)
                    {
                        ViewGroup.LayoutParams params = imageViews[i].getLayoutParams();
                        params.width = (int) (minWidth);
                        params.height = (int) (minHeight);
                        imageViews[i].setLayoutParams(params);

                        ImageLoader.load(bbsTravelModel.getImgArray().get(i), imageViews[i], R.drawable.bbs_image_default, R.drawable.bbs_image_default, null);

                        imageViews[i].setVisibility(View.VISIBLE);
                    } else
                    {
                        imageViews[i].setImageResource(-1);
                        imageViews[i].setVisibility(View.GONE);
                    }
                }

                // Corner flags follow the number of images. One image sets all four flags, and two
                // images get complementary flags. Three or more leave the middle image with none
                // and give the two ends complementary flags. Flags are set on every bind because
                // recycled views keep earlier ones.
                if (bbsTravelModel.getImgArray().size() == 1)
                {
                    imageViews[0].setCorners(true, true, true, true);
                } else if (bbsTravelModel.getImgArray().size() == 2)
                {
                    imageViews[0].setCorners(true, false, true, false);
                    imageViews[1].setCorners(false, true, false, true);
                } else
                {
                    imageViews[0].setCorners(true, false, true, false);
                    imageViews[1].setCorners(false, false, false, false);
                    imageViews[2].setCorners(false, true, false, true);

                }

            } else
            {
                holder.imageType2.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 神策打点(帖子曝光打点)
     */
    private void track(final int position)
    {
        // Builds the property map from the model at position and sends it as a
        // DalbeLiaContentExposure event. Card form carries imgType and show position carries the
        // adapter position, while the type, source, page, channel, module and preseat values are
        // fixed strings. Any exception from JSONObject.put or the SDK is printed and swallowed so
        // binding continues.
        try
        {
            BbsTravelModel bbsTravelModel = bbsTravelModels.get(position);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("dalbelia_content_id", bbsTravelModel.getTopicId());
            jsonObject.put("dalbelia_content_name", bbsTravelModel.getTitle());
            jsonObject.put("dalbelia_content_type", "帖子");
            jsonObject.put("dalbelia_content_category", bbsTravelModel.getTravelType() == 1 ? "攻略" : "游记");
            jsonObject.put("dalbelia_content_source", "原创");
            jsonObject.put("dalbelia_card_form", bbsTravelModel.getImgType());
            jsonObject.put("dalbelia_publish_time", bbsTravelModel.getCreateAt());
            jsonObject.put("dalbelia_page_name", "论坛");
            jsonObject.put("dalbelia_content_channel", "去旅行");
            jsonObject.put("dalbelia_belong_module", "论坛-去旅行");
            jsonObject.put("dalbelia_show_position", position);
            jsonObject.put("dalbelia_exposure_preseat", "自动刷新");
            SensorsDataAPI.sharedInstance().track("DalbeLiaContentExposure", jsonObject);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Holds both image containers and all six image views, so either layout can be bound on a
     * recycled row without new lookups.
     */
    class ViewHolder {
        TextView title;
        LinearLayout imageType1, imageType1Li, imageType2;
        CornerImageView imageType1_1, imageType1_2, imageType1_3, imageType2_1, imageType2_2, imageType2_3;
        TextView travelType, readNum, replyNum, supportNum;
    }
}
