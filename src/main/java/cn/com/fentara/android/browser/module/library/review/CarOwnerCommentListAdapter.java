/*
 * Fills each row of a car-owner comment list from a CarCommentBean.DatasBean: name, city, model,
 * date, score, price, fuel or electric consumption, up to two tagged rows and up to three photos.
 * CommonAdapter calls convert once per row with a recycled ViewHolderHelper, so each branch sets
 * or hides every view it touches, clearing what the previous item left there. The photo size is
 * computed once in the constructor and applied on every bind through setParams. The avatar and the
 * name share one click listener, which reads back the row position that convert stored as a view
 * tag and opens that user's info center.
 */
package cn.com.fentara.android.browser.module.library.review;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.pc.framwork.module.imageloader.ImageLoaderConfig;
import cn.com.pc.framwork.module.imageloader.ImageLoadingListener;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.utils.TimeUtils;
import cn.com.fentara.android.common.adapter.CommonAdapter;
import cn.com.fentara.android.common.adapter.ViewHolderHelper;
import cn.com.fentara.android.common.config.Env;

import java.util.ArrayList;
import java.util.List;

public class CarOwnerCommentListAdapter extends CommonAdapter<CarCommentBean.DatasBean> {

    private Context context;
    protected ImageLoaderConfig config = null;
    /**
     * When true, the first tag's description is clipped to 2 lines; setIsAll(false) lets it run to
     * 13. The change only reaches rows bound after the call.
     */
    private boolean isAll = true;
    private int imgWidth;
    private int imgHeight;
    public CarOwnerCommentListAdapter(Context context) {
        super(context, R.layout.car_owner_comment_item,new ArrayList<>());
        this.context = context;
        config = new ImageLoaderConfig.Builder().
                setImageDefault(R.drawable.car_serial_head_img_default).
                build();
        // Three photos sit side by side in the screen width minus 40dp, so each gets a third of
        // it, with a 4:3 height; e.g. a 1080px screen where 40dp converts to 120px gives
        // (1080-120)/3 = 320px wide and 320/4*3 = 240px high.
        imgWidth = (Env.screenWidth - DisplayUtils.convertDIP2PX(context, 40)) / 3;
        imgHeight = (int) (imgWidth / 4.0 * 3.0);
    }


    @Override
    public void addAll(List<CarCommentBean.DatasBean> mData) {
        super.addAll(mData);
    }

    /**
     * Reapplies the constructor's fixed size to one photo slot; the cast requires the ImageView's
     * parent to be a LinearLayout, otherwise it throws ClassCastException.
     */
    private void setParams(ImageView iv) {
        ViewGroup.LayoutParams vp = iv.getLayoutParams();
        LinearLayout.LayoutParams linear = (LinearLayout.LayoutParams) vp;
        linear.width = imgWidth;
        linear.height = imgHeight;
        iv.setLayoutParams(linear);
    }

    /**
     * An empty or null url hides the view rather than loading, so a recycled slot does not keep an
     * old picture; otherwise the view is made visible before the load starts.
     */
    protected void displayImage(String url,ImageView imageview, ImageLoadingListener animateFirstListener) {
        if (TextUtils.isEmpty(url)){
            if (imageview != null) {
                imageview.setVisibility(View.GONE);
            }
        } else {
            imageview.setVisibility(View.VISIBLE);
            ImageLoader.load(url, imageview, null, animateFirstListener);
        }
    }

    /**
     * Colours a tag label by exact text match: "优点" gets #5D92E2, "缺点" gets #FF5D5D, and any other
     * tag #999999. tag must be non-null; convert only calls this after checking that it is
     * non-empty.
     */
    private void setTextBg(ViewHolderHelper holderHelper,int id,String tag) {
        if (tag.equals("优点")) {
            holderHelper.getView(id).setBackgroundColor(Color.parseColor("#5D92E2"));
        } else if (tag.equals("缺点")) {
            holderHelper.getView(id).setBackgroundColor(Color.parseColor("#FF5D5D"));
        } else {
            holderHelper.getView(id).setBackgroundColor(Color.parseColor("#999999"));
        }
    }

    public void setIsAll(boolean isAll) {
        this.isAll = isAll;
    }


    /**
     * Binds one item into a recycled row. icon2 shows whenever getExCreateTime() is non-zero, and
     * icon1 only for flag 1 or 2, whose drawable is chosen further down.
     */
    @Override
    protected void convert(ViewHolderHelper holderHelper, CarCommentBean.DatasBean para, final int position) {
        // 1.姓名2.城市
        holderHelper.setText(R.id.name,para.getName()).
                setText(R.id.city,para.getBuyCity()).
                setText(R.id.model_name,para.getModelName()).
                setVisibility(R.id.icon2, para.getExCreateTime() != 0 ? View.VISIBLE : View.GONE).
                setBackgroundResource(R.id.icon2, R.drawable.comment_add_more_icon).
                setVisibility(R.id.icon1, para.getFlag() == 1 || para.getFlag() == 2 ? View.VISIBLE : View.GONE);

        long publicTime = para.getExCreateTime();
        long createTime = para.getCreateTime();//新增时间
        // A positive getExCreateTime() is shown in place of getCreateTime(); otherwise the
        // original creation time is used.
        if (publicTime > 0) {
            holderHelper.setText(R.id.publish_date, TimeUtils.getExpertArticleTime(publicTime));
        } else {
            holderHelper.setText(R.id.publish_date, TimeUtils.getExpertArticleTime(createTime));
        }
        // Zero or negative scores and prices show "--" instead of a number with its unit.
        if (para.getScore() > 0) {
            holderHelper.setText(R.id.score, para.getScore() + "分");
        } else {
            holderHelper.setText(R.id.score, "--");
        }
        if (para.getPrice() > 0) {
            holderHelper.setText(R.id.price, para.getPrice() + "万");
        } else {
            holderHelper.setText(R.id.price, "--");
        }
        //兼容油耗电耗
        if(para.getConsumption() > 0){
            // getIsDDC() below 1 selects the litre unit and the "油耗" label, anything else the kW·h
            // unit and "电耗"; e.g. 7.5 with isDDC 0 shows "7.5L/100km". The label is set even when
            // the value shows "--".
            if(para.getIsDDC() < 1){
                holderHelper.setText(R.id.fuel, para.getConsumption() + "L/100km");
                holderHelper.setText(R.id.consumption, "油耗");
            }else{
                holderHelper.setText(R.id.fuel, para.getConsumption() + "kW·h/100km");
                holderHelper.setText(R.id.consumption, "电耗");
            }
        }else{
            holderHelper.setText(R.id.fuel, "--");
            holderHelper.setText(R.id.consumption, para.getIsDDC() < 1 ? "油耗" : "电耗");
        }
        if (para.getFlag() == 1) {
            holderHelper.setBackgroundResource(R.id.icon1, R.drawable.comment_jinghua_icon);
        } else if (para.getFlag() == 2) {
            holderHelper.setBackgroundResource(R.id.icon1, R.drawable.comment_recommend_icon);
        }
        //优点，缺点
        List<CarCommentBean.TagMapBean> tagMap = para.getTagMap();
        // Only the first two entries are used: index 0 fills the upper row and index 1 the lower
        // one, and later entries are ignored. An entry with an empty tag or description hides its
        // row.
        if(tagMap != null && tagMap.size() >0){
            for (int i = 0; i < tagMap.size(); i++) {
                String tag = tagMap.get(i).getTag();
                String des = tagMap.get(i).getDes();
                if (i == 0) {
                    if (TextUtils.isEmpty(tag) | TextUtils.isEmpty(des)) {
                        holderHelper.setVisibility(R.id.advantage_ll, View.GONE);
                    } else {
                        holderHelper.setVisibility(R.id.advantage_ll, View.VISIBLE);
                        holderHelper.setText(R.id.advantage_tv, des).setText(R.id.tag1, tag);
                        setTextBg(holderHelper,R.id.tag1,tag);
                        // isAll applies only to the upper row; the lower row's line count is not
                        // changed here.
                        if (isAll) {
                            ((TextView)holderHelper.getView(R.id.advantage_tv)).setMaxLines(2);
                        } else {
                            ((TextView)holderHelper.getView(R.id.advantage_tv)).setMaxLines(13);
                        }
                    }
                    // Hiding the lower row while handling index 0 clears it for a one-entry list;
                    // when a second entry exists, index 1 runs afterwards and can show it again.
                    holderHelper.setVisibility(R.id.disadvantage_ll, View.GONE);
                }

                if (i == 1) {
                    if (TextUtils.isEmpty(tag) | TextUtils.isEmpty(des)) {
                        holderHelper.setVisibility(R.id.disadvantage_ll, View.GONE);
                    } else {
                        holderHelper.setVisibility(R.id.disadvantage_ll, View.VISIBLE);
                        holderHelper.setText(R.id.disadvantage_tv, des).setText(R.id.tag2, tag);
                        setTextBg(holderHelper,R.id.tag2,tag);
                        holderHelper.setText(R.id.tag2, tag);//缺点
                    }
                }
            }
        }else{
            holderHelper.setVisibility(R.id.advantage_ll, View.GONE).
                         setVisibility(R.id.disadvantage_ll, View.GONE);
        }

        ImageView iv1 = (ImageView) holderHelper.getView(R.id.image1);
        ImageView iv2 = (ImageView) holderHelper.getView(R.id.image2);
        ImageView iv3 = (ImageView) holderHelper.getView(R.id.image3);

        // Sizes are set on every bind, before any load, so each slot has its 4:3 size whatever the
        // recycled view held.
        setParams(iv1);
        setParams(iv2);
        setParams(iv3);

        //图片的处理
        String url1 = "";
        String url2 = "";
        String url3 = "";
        List<String> photos = para.getPhotos();
        // Photos past the third are skipped. A slot with no photo keeps its empty url and is
        // hidden by displayImage; e.g. two photos show image1 and image2 and hide image3.
        if (photos != null && photos.size() > 0) {
            holderHelper.setVisibility(R.id.comment_photo_ll, View.VISIBLE);
            for (int k = 0; k < photos.size(); k++) {
                String url = photos.get(k);
                if (k == 0) {
                    url1 = url;
                } else if (k == 1) {
                    url2 = url;
                } else if (k == 2) {
                    url3 = url;
                }
            }
        } else {
            holderHelper.setVisibility(R.id.comment_photo_ll, View.GONE);
        }
        displayImage(url1, iv1, null);
        displayImage(url2, iv2, null);
        displayImage(url3, iv3, null);


         ImageView view = (ImageView) holderHelper.getView(R.id.icon);
         displayImage(para.getFaceUrl(),view,null);
         // The position is stored under the key R.id.click_remove so that the shared listener can
         // fetch this row's item with getItem.
         holderHelper.setOnClickListener(R.id.icon,listener);
         holderHelper.setOnClickListener(R.id.name,listener);

         holderHelper.setTag(R.id.icon,R.id.click_remove, position);
         holderHelper.setTag(R.id.name,R.id.click_remove, position);


    }

    /**
     * Shared by the avatar and the name; it returns early if the stored position yields no item.
     * getFace() is passed as the "userId" string extra, e.g. 1024 becomes "1024".
     */
    private View.OnClickListener listener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            CarCommentBean.DatasBean para = getItem((Integer) (view.getTag(R.id.click_remove)));
            if (para == null) return;
            Context context = view.getContext();
            if (context == null) return;

            switch (view.getId()) {
                case R.id.name:
                case R.id.icon:

                    int userId = para.getFace();
                    Bundle mBundle = new Bundle();
                    mBundle.putString("userId", userId + "");
                    Intent it = new Intent(context, OtherInforCenterMainActivity.class);
                    it.putExtras(mBundle);
                    context.startActivity(it);
                    break;

                default:
            }
        }
    };
}
