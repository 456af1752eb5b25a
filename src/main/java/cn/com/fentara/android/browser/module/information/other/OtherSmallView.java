/*
 * Row holder for the small single-image layout, used for articles and some ads. setData fills the
 * title, time, comment count, author and thumbnail, and stores the record as the item view's tag.
 * OtherView.onClick and the focus callback read the record back from that tag. While the row is
 * attached, the holder listens for window focus so it can re-check read history and grey out
 * titles that have been read.
 */
package cn.com.fentara.android.browser.module.information.other;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.fentara.android.browser.model.InfoData;
import cn.com.fentara.android.browser.model.ReadHistory;
import cn.com.fentara.android.browser.module.recommand.RecommandUtil;
import cn.com.fentara.android.browser.utils.ReadHistoryUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;

import com.aliyun.demo.R;

public class OtherSmallView extends OtherView implements ViewTreeObserver.OnWindowFocusChangeListener {
    private ImageView image;
    private TextView title;
    private TextView count;
    private TextView time;
    private TextView type;
    private TextView author;

    public OtherSmallView(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        image = (ImageView) itemView.findViewById(R.id.image);
        title = (TextView) itemView.findViewById(com.huawei.hms.R.id.title);
        count = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.count);
        time = (TextView) itemView.findViewById(R.id.time);
        type = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.type);
        author = (TextView) itemView.findViewById(cn.com.dalbelia.android.browser.R.id.author);
        // The click handler is OtherView.onClick, which reads the record from the tag set in
        // setData.
        itemView.setOnClickListener(this);
        // The focus listener is tied to attachment. It is added when the row appears and removed
        // when it leaves the window, so a detached holder is not kept registered.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.getViewTreeObserver().addOnWindowFocusChangeListener(OtherSmallView.this);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                v.getViewTreeObserver().removeOnWindowFocusChangeListener(OtherSmallView.this);
            }
        });
    }

    @Override
    public void setData(Object data) {
        super.setData(data);

        InfoData infoData = (InfoData) data;

        title.setText(infoData.getTitle());

        // Holders are recycled, so ad rows blank the metadata fields left over from an earlier
        // article and always use the unread colour.
        if (infoData.getType() == 12) {
            author.setText("");
            count.setText("");
            time.setText("");
            type.setVisibility(View.VISIBLE);
            setReadedView(false);
        } else {
            type.setVisibility(View.GONE);
            // A positive modification time is formatted by TimeUtils. Otherwise the raw publish
            // date string is shown.
            if (infoData.getMtime() > 0) {
                time.setText(TimeUtils.getExpertArticleTime(infoData.getMtime()));
            } else {
                time.setText(infoData.getPubDate());
            }
            int cmtCount = infoData.getCmtCount();
            // Falls back to the second count when the comment count is not positive. For example,
            // cmtCount 0 and count 7 shows "7评论", and both at 0 shows "抢沙发".
            if (cmtCount <= 0) {
                cmtCount = infoData.getCount();
                if(cmtCount <= 0) {
                    count.setText("抢沙发");
                } else {
                    count.setText(cmtCount + "评论");
                }
            } else {
                count.setText(cmtCount + "评论");
            }

            if (!TextUtils.isEmpty(infoData.getTag_2())) {
                author.setText(infoData.getTag_2());
            }else{
                author.setText("");
            }

            // Read state is looked up with read type 0 and the article id.
            ReadHistory readHistory = new ReadHistory();
            readHistory.setReadType(0);
            readHistory.setReadId(infoData.getId());
            setReadedView(ReadHistoryUtil.isRead(readHistory));
        }
        RecommandUtil.loadImage(infoData.getImage(), image, cn.com.dalbelia.android.browser.R.drawable.app_thumb_default_80_60);
        // The tag is what onClick and onWindowFocusChanged read, so it must be set on every bind.
        itemView.setTag(data);
    }

    private void setReadedView(boolean isReaded) {
        if(isReaded) {
            // Read titles turn grey (0x888888), unread ones stay black.
            title.setTextColor(Color.rgb(0x88, 0x88, 0x88));
        } else {
            title.setTextColor(Color.BLACK);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // When the window regains focus, the read state is checked again from the tagged record,
        // so titles opened since the last bind turn grey.
        if(hasFocus) {
            InfoData infoData = (InfoData) itemView.getTag();
            String id = infoData.getId();
            ReadHistory readHistory = new ReadHistory();
            readHistory.setReadType(0);
            readHistory.setReadId(id);
            setReadedView(ReadHistoryUtil.isRead(readHistory));
        }
    }
}
