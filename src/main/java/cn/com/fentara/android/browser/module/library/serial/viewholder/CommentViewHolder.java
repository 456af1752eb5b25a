/*
 * Binds one car owner's review record to a list row and turns taps on that row into navigation.
 * The constructor looks up each child view once and registers the holder as click listener on the
 * avatar, the name and the whole row. setData fills those views from a CarCommentBean.DatasBean
 * and stores that same bean as a tag on the three clickable views. onClick reads the tag back, so
 * setData must run before the row can be clicked. setAll sets how many lines the first tag's text
 * may take, and must be called before setData for the change to show.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.model.CarCommentBean;
import cn.com.fentara.android.browser.module.inforCenter.OtherInforCenterMainActivity;
import cn.com.fentara.android.browser.module.library.review.CarOwnerReviewActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.TimeUtils;

import com.huawei.hms.R;

import java.util.List;

public class CommentViewHolder extends ViewHolder implements View.OnClickListener {

    private ImageView icon;
    private TextView name;
    private TextView city;
    private TextView modelName;
    private TextView date;
    private TextView score;
    private TextView price;
    private TextView fuel;
    private TextView consumption;
    private TextView advantage;
    private TextView disadvantage;
    private TextView tag1;
    private TextView tag2;
    private ImageView image1;
    private ImageView image2;
    private ImageView image3;
    /**
     * These five views are containers and badges, not text: view1 wraps the photos, view2 and
     * view3 are badges, view4 and view5 are the first and second tag rows.
     */
    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    /**
     * True limits the first tag's description to 2 lines, false to 13; it is read only inside
     * setData.
     */
    private boolean isAll = true;


    public CommentViewHolder(View itemView) {
        super(itemView);

        icon = itemView.findViewById(R.id.icon);
        name = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.name);
        city = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.city);
        modelName = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.model_name);
        date = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.publish_date);
        score = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.score);
        price = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.price);
        fuel = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.fuel);
        consumption = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.consumption);
        advantage = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.advantage_tv);
        disadvantage = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.disadvantage_tv);
        tag1 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.tag1);
        tag2 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.tag2);
        image1 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.image1);
        image2 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.image2);
        image3 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.image3);

        view1 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.comment_photo_ll);
        view2 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.icon1);
        view3 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.icon2);
        view4 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.advantage_ll);
        view5 = itemView.findViewById(cn.com.dalbelia.android.browser.R.id.disadvantage_ll);

        // One listener serves all three views; onClick tells them apart first by identity with
        // itemView, then by view id.
        icon.setOnClickListener(this);
        name.setOnClickListener(this);
        itemView.setOnClickListener(this);

    }

    @Override
    public void setData(Object obj) {
        // The adapter must pass a DatasBean here, or the cast throws ClassCastException.
        CarCommentBean.DatasBean datasBean = (CarCommentBean.DatasBean) obj;
        name.setText(datasBean.getName());
        String buyCity = datasBean.getBuyCity();
        city.setText(buyCity);
        String modelN = datasBean.getModelName();
        modelName.setText(modelN);

        // View2 表示精华/推荐 ， View3表示有追加
        String exCreateTime = String.valueOf(datasBean.getExCreateTime());
        // String.valueOf turns a zero long into "0", so the follow-up badge hides only when
        // exCreateTime is exactly zero.
        view3.setVisibility(exCreateTime.equals("0") ? View.GONE : View.VISIBLE);
        view3.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.comment_add_more_icon);
        int flag = datasBean.getFlag();
        // Only flag values 1 and 2 show this badge, for example flag 3 hides it; the badge picture
        // is chosen further down.
        view2.setVisibility(flag != 1 && flag != 2 ? View.GONE : View.VISIBLE);

        //是否有追加
        long aLong = datasBean.getExCreateTime();
        long createTime = datasBean.getCreateTime();
        // A follow-up time takes priority over the original post time, so the date reflects the
        // latest addition.
        if (aLong > 0) {
            date.setText(TimeUtils.getExpertArticleTime(aLong));
        } else {
            date.setText(TimeUtils.getExpertArticleTime(createTime));
        }

        //综合评分 --.- 显示为0的情况时
        double dScore = datasBean.getScore();
        // A zero or negative score shows "--"; 4.5 renders as "4.5" through double-to-string
        // concatenation.
        if (dScore > 0) {
            score.setText(dScore + "");
        } else {
            score.setText("--");
        }
        //价格
        double dPrice = datasBean.getPrice();
        if (dPrice > 0) {
            // The 万 unit is appended to the raw double, so 12.98 becomes "12.98万" and a whole
            // value like 15.0 keeps its ".0".
            String s = dPrice + "万";
            price.setText(s);
        } else {
            price.setText("--");
        }
        //耗油这里的单位为：L/100km  ； 电动车为：kW·h/100km
        double aDouble = datasBean.getConsumption();
        if (aDouble > 0) {
            // An isDDC below 1 is treated as a fuel car: 6.5 shows "6.5L/100km" labelled 油耗. An
            // isDDC of 1 or more switches to electric units, for example "15.2kW·h/100km" labelled
            // 电耗.
            if (datasBean.getIsDDC() < 1.0F) {
                fuel.setText(aDouble + "L/100km");
                consumption.setText("油耗");
            } else {
                fuel.setText(aDouble + "kW·h/100km");
                consumption.setText("电耗");
            }
        } else {
            fuel.setText("--");
        }
        // 1精华 2推荐
        if (datasBean.getFlag() == 1) {
            view2.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.comment_jinghua_icon);
        } else if (datasBean.getFlag() == 2) {
            view2.setBackgroundResource(cn.com.dalbelia.android.browser.R.drawable.comment_recommend_icon);
        }

        //tag map 优缺点
        String tagS = "";
        String des = "";
        List<CarCommentBean.TagMapBean> tagMap = datasBean.getTagMap();
        if (tagMap != null && tagMap.size() > 0) {
            // Only the first two entries are used: index 0 fills the upper row and index 1 the
            // lower row. Any further entries are looped over but change nothing.
            for (int i = 0; i < tagMap.size(); i++) {
                tagS = tagMap.get(i).getTag();
                des = tagMap.get(i).getDes();
                if (i == 0) {
                    // A row is shown only when both its tag and its description are non-empty.
                    if (!TextUtils.isEmpty(tagS) & !TextUtils.isEmpty(des)) {
                        view4.setVisibility(View.VISIBLE);
                        advantage.setText(des);
                        tag1.setText(tagS);
                        setTextBg(tag1, tagS);
                        // True gives a 2-line preview; false lets up to 13 lines show.
                        if (isAll) {
                            advantage.setMaxLines(2);
                        } else {
                            advantage.setMaxLines(13);
                        }
                    } else {
                        view4.setVisibility(View.GONE);
                    }
                    // Hiding the second row here resets what a recycled row showed before. With a
                    // single entry it stays hidden; with two, index 1 decides again.
                    view5.setVisibility(View.GONE);
                }
                if (i == 1) {
                    if (!TextUtils.isEmpty(tagS) & !TextUtils.isEmpty(des)) {
                        view5.setVisibility(View.VISIBLE);
                        disadvantage.setText(des);
                        tag2.setText(tagS);
                        setTextBg(tag2, tagS);
                    } else {
                        view5.setVisibility(View.GONE);
                    }
                }
            }
        } else {
            view4.setVisibility(View.GONE);
            view5.setVisibility(View.GONE);
        }
        //只显示三张
        String viewImg1 = "";
        String viewImg2 = "";
        String viewImg3 = "";
        List<String> photos = datasBean.getPhotos();
        // Photos past the third are skipped, and any unfilled slot keeps an empty string; for
        // example, with one photo, image2 and image3 get "".
        if (photos != null && photos.size() > 0) {
            view1.setVisibility(View.VISIBLE);
            for (int i = 0; i < photos.size(); i++) {
                String s = photos.get(i);
                if (i == 0) {
                    viewImg1 = s;
                } else if (i == 1) {
                    viewImg2 = s;
                } else if (i == 2) {
                    viewImg3 = s;
                }
            }
        } else {
            view1.setVisibility(View.GONE);
        }

        // All three image views go to the loader on every bind, each with the same default
        // drawable.
        RecommandUtil.loadImage(viewImg1, image1, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60_night);
        RecommandUtil.loadImage(viewImg2, image2, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60_night);
        RecommandUtil.loadImage(viewImg3, image3, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60_night);

        //头像
        String faceUrl = datasBean.getFaceUrl();
        RecommandUtil.loadImage(faceUrl, icon, 0);
        // Tag 实现点击跳转
        icon.setTag(cn.com.dalbelia.android.browser.R.id.click_remove, obj);
        name.setTag(cn.com.dalbelia.android.browser.R.id.click_remove, obj);
        itemView.setTag(cn.com.dalbelia.android.browser.R.id.click_remove, obj);

    }

    @Override
    public void onClick(View v) {
        CarCommentBean.DatasBean object = (CarCommentBean.DatasBean) v.getTag(cn.com.dalbelia.android.browser.R.id.click_remove);
        // A tap on the row body opens the full review, passing carSerialId and the comment id as
        // strings; for example, comment 1024 becomes "1024".
        if (v == itemView) {
            int commentId = object.getCommentId();
            Bundle bundle = new Bundle();
            bundle.putString("carSerialId", carSerialId);
            bundle.putString("commentId", commentId + "");
            IntentUtils.startActivity((Activity) v.getContext(), CarOwnerReviewActivity.class, bundle);
        } else {
            int i = v.getId();
            // The avatar and the name both open the author's profile, with the id from getFace
            // sent as a string.
            if (i == R.id.icon || i == cn.com.dalbelia.android.browser.R.id.name) {
                int userId = object.getFace();
                Bundle bundle = new Bundle();
                bundle.putString("userId", userId + "");
                Intent intent = new Intent(v.getContext(), OtherInforCenterMainActivity.class);
                intent.putExtras(bundle);
                v.getContext().startActivity(intent);
            }
        }

    }

    private void setTextBg(TextView view, String s) {
        // Known labels get fixed colors: 优点 gets blue text on light blue, 缺点 gets red on light
        // red, and any other label gets orange on light orange. All colors are ARGB with full
        // alpha.
        if (s.equals("优点")) {
            view.setTextColor(0xFF3C82F0);
            view.setBackground(getDrawable(0xFFEBF2FD));
        } else if (s.equals("缺点")) {
            view.setTextColor(0xFFFF4444);
            view.setBackground(getDrawable(0xFFFFECEC));
        } else {
            view.setTextColor(0xFFFF9900);
            view.setBackground(getDrawable(0xFFFFF5E5));
        }
    }


    private GradientDrawable getDrawable(int color) {
        // A new drawable is built on each call, so each tag owns its own background. The corner
        // radius is the margin2 dimension converted to whole pixels.
        GradientDrawable gd = new GradientDrawable();//创建drawable
        gd.setShape(GradientDrawable.RECTANGLE);
        float radius = itemView.getResources().getDimensionPixelOffset(cn.com.dalbelia.android.browser.R.dimen.margin2);
        gd.setCornerRadius(radius);
        gd.setColor(color);
        return gd;
    }

    public void setAll(boolean all) {
        // This takes effect on the next setData call, because the line limit is applied only
        // there.
        isAll = all;
    }
}
