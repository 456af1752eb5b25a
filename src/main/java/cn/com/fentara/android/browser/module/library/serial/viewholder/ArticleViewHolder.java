/*
 * Row holders for a car series' article list: an article row, an empty placeholder, a footer and a
 * header. The article row stores its data in its tag in setData, and its click reads it back to
 * open the article. The footer switches the host activity's pager, and the header opens the series
 * forum with data from carSerialInfo. The three nested holders ignore setData.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.app.Activity;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.activitys.BbsPostsListActivity;
import cn.com.fentara.android.browser.model.CarSerialInfo;
import cn.com.fentara.android.browser.module.information.InformationArticleActivity;
import cn.com.fentara.android.browser.module.library.serial.CarSerialActivity;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.IntentUtils;

import com.aliyun.demo.R;
import com.velrelin.android.basic.Mofang;

public class ArticleViewHolder extends ViewHolder implements View.OnClickListener {

    private ImageView image;
    private TextView title,count,date;

    public ArticleViewHolder(View itemView) {
        super(itemView);

        image = (ImageView)itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(com.huawei.hms.R.id.title);
        count = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.count);
        date = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.date);

        itemView.setOnClickListener(this);
    }

    @Override
    public void setData(Object object) {
        CarSerialInfo.Article vo = (CarSerialInfo.Article) object;

        RecommandUtil.loadImageRoundConner(vo.getPicUrl(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60_night);

        title.setText(vo.getArticleTitle());

        // Shows the comment count followed by the word for comments, so 12 becomes "12评论".
        count.setText(vo.getCmtCount()+ "评论");
        date.setText(vo.getPublishTime());

        itemView.setTag(object);
    }

    @Override
    public void onClick(View v) {
        // Logs the click event before reading the article from the tag.
        Mofang.onExtEvent(v.getContext(), 12112, "event", null, 0, null, null, null);
        CarSerialInfo.Article vo = (CarSerialInfo.Article) v.getTag();
        Bundle bundle = new Bundle();
        // The id is passed as a string, built by appending the number to an empty string.
        bundle.putString("id", "" + vo.getArticleId());
        IntentUtils.startActivity((Activity) v.getContext(), InformationArticleActivity.class, bundle);
    }

    /**
     * Placeholder row built in code; the item view itself must be a TextView, and it shows a
     * centered gray notice.
     */
    public static class ArticleEmpty extends ViewHolder{
        TextView textView;

        public ArticleEmpty(View itemView) {
            super(itemView);
            textView = (TextView) itemView;
            float margin1 = itemView.getResources().getDimension(cn.com.dalbelia.android.browser.R.dimen.margin1);
            textView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            // Padding is a multiple of the margin1 dimension: 20 times above and 34 times below.
            textView.setPadding(0,(int)(20 * margin1),0,(int)(34 * margin1));
            textView.setText("暂无文章");
            textView.setTextSize(14);
            textView.setTextColor(0xFF999999);
            textView.setGravity(Gravity.CENTER);
        }

        @Override
        public void setData(Object object) {

        }
    }

    /**
     * Footer row whose tap switches the host CarSerialActivity to pager page 1, so the context
     * must be that activity.
     */
    public static class ArticleFooter extends ViewHolder implements View.OnClickListener{

        public ArticleFooter(View itemView) {
            super(itemView);
            itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            itemView.setOnClickListener(this);
        }

        @Override
        public void setData(Object object) {

        }

        @Override
        public void onClick(View v) {
            ((CarSerialActivity)v.getContext()).setViewPagerItem(1);
        }
    }

    /**
     * Header row whose forum button opens the post list for this series.
     */
    public static class ArticleHeader extends ViewHolder implements View.OnClickListener{
        public ArticleHeader(View itemView) {
            super(itemView);
            itemView.findViewById(cn.com.dalbelia.android.browser.R.id.bbs).setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Bundle bundle = new Bundle();
            // The series id, forum id and series name all come from carSerialInfo.
            bundle.putString("id",carSerialInfo.getCarSerialId());
            bundle.putString("bbsId",carSerialInfo.getBbsId());
            bundle.putString("bbsName",carSerialInfo.getCarSerialName());
            // Flags the post list as opened from a car series.
            bundle.putBoolean("isCarserils",true);
            IntentUtils.startActivity((Activity) v.getContext(), BbsPostsListActivity.class, bundle);
            // The event is logged after the activity is started.
            Mofang.onExtEvent(v.getContext(), 10493, "event", null, 0, null, null, null);
        }

        @Override
        public void setData(Object object) {

        }
    }
}
