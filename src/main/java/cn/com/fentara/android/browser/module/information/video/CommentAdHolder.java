/*
 * Holds references to the views of one comment-list ad row. It has no behaviour: callers fill and
 * read the public fields directly.
 */
package cn.com.fentara.android.browser.module.information.video;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import cn.com.fentara.android.browser.cropphoto.CircularImage;

public class CommentAdHolder {

    public LinearLayout comment_ad_layout;
    public FrameLayout adTag;
    public CircularImage adBrandicon;
    public TextView adBrandname;
    public TextView adTitle;
    public AppCompatImageView adImage1, adImage2, adImage3;

}
