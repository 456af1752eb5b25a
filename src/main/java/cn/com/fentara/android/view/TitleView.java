/*
 * Shows an article title as selectable plain text and hides the view when the title is null or
 * empty.
 */
package cn.com.fentara.android.view;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;

public class TitleView extends FrameLayout {

    private TextView mTitleTv;

    public TitleView(Context context) {
        super(context);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_view_title, this);
        mTitleTv = findViewById(R.id.tv_article_title);
        // Lets the reader select and copy the title.
        mTitleTv.setTextIsSelectable(true);
    }

    public void bindData(String title) {
        if (TextUtils.isEmpty(title)) {
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);

            try {
                // Parses any HTML markup and keeps only its text, so "<b>New</b> car" becomes "New
                // car"; if parsing throws, the raw title is shown unchanged.
                title = Html.fromHtml(title).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTitleTv.setText(title);
        }
    }



}
