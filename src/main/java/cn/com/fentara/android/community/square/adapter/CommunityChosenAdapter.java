/*
 * Binds featured-content cards for a horizontal list. Each card gets a width derived from the
 * screen, a title, a cover image and, when an author exists, a block with nickname, round avatar
 * and blurred background. The host may call setTitleViewHeight so that two-line titles all share
 * one fixed height; otherwise titles wrap their content. Views are recycled, so each branch resets
 * what the other branch sets.
 */
package cn.com.fentara.android.community.square.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.utils.Res;
import cn.com.fentara.android.common.rongyun.call.util.GlideUtils;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseQuickAdapter;
import cn.com.fentara.android.common.widget.recyclerviewadapterhelper.BaseViewHolder;
import cn.com.fentara.android.community.square.bean.CommunitySquareChosenItemBean;
import cn.com.fentara.android.community.util.UiUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 广场-首页-精选
 */
public class CommunityChosenAdapter extends BaseQuickAdapter<CommunitySquareChosenItemBean, BaseViewHolder> {

    /**
     * Fixed title height in pixels; zero means none has been supplied, and titles then wrap.
     */
    private int mTitleViewHeight;
    /**
     * The fixed height applies only when this equals 2.
     */
    private int mMaxLineCount;

    /**
     * Fits about 2.2 cards across the screen after 36dp of margins, e.g. 1080px wide at 3x
     * density: (1080 - 108) / 2.2 ≈ 441px.
     */
    public static int getItemWidth() {
        return (int) ((Res.getScreenWidth() - Res.dp2px(36)) / 2.2f);
    }

    /**
     * Read at bind time, so cards already on screen keep their old title height until they are
     * rebound.
     */
    public void setTitleViewHeight(int height, int maxLineCount) {
        mTitleViewHeight = height;
        mMaxLineCount = maxLineCount;
    }

    public CommunityChosenAdapter() {
        super(R.layout.item_community_chosen);
    }


    @Override
    protected void convert(final BaseViewHolder holder, final CommunitySquareChosenItemBean item) {
        //标题
        ViewGroup.LayoutParams itemParams = holder.itemView.getLayoutParams();
        if (itemParams != null) {
            // Set on every bind, overriding whatever width the item layout declares.
            itemParams.width = getItemWidth();
            holder.itemView.setLayoutParams(itemParams);
        }
        TextView nameTV = holder.getView(R.id.title_tv);
        nameTV.setText(item.name);
        ViewGroup.LayoutParams nameTVParams = nameTV.getLayoutParams();
        if (nameTVParams != null) {
            if (mTitleViewHeight > 0 && mMaxLineCount == 2) {
                nameTVParams.height = mTitleViewHeight;
            } else {
                nameTVParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            nameTV.setLayoutParams(nameTVParams);
        }
        ImageView authoBG = holder.getView(R.id.author_bg);
        ImageView headIV = holder.getView(R.id.head_iv);
        if (item.author != null) {     //标题/头像
            holder.setVisible(R.id.author_ll, true);
            holder.setText(R.id.name_tv, item.author.nickname);
            GlideUtils.loadImageCircleCrop(item.author.avatar, headIV, cn.com.fentara.video.R.drawable.bbs_comment_face_default);
            authoBG.setVisibility(View.VISIBLE);
            UiUtils.allCorner(authoBG, 10);
            // With a URL the background loads blurred, with a placeholder and an error drawable;
            // without one, the pending load is cleared and the image emptied so a recycled view
            // does not keep another author's background.
            if (!TextUtils.isEmpty(item.author.bgPicUrl)) {
                RequestOptions requestOptions = RequestOptions.bitmapTransform(new BlurTransformation(20, 35));
                Glide.with(authoBG).load(item.author.bgPicUrl).apply(requestOptions.placeholder(R.drawable.img_chosen_user_bg).error(R.drawable.img_chosen_user_bg)).into(authoBG);
            } else {
                Glide.with(authoBG).clear(authoBG);
                authoBG.setImageDrawable(null);
            }

        } else {
            holder.setVisible(R.id.author_ll, false);
            // INVISIBLE rather than GONE keeps the background's space in the layout.
            authoBG.setVisibility(View.INVISIBLE);

        }

        //头图
        ImageView coverIV = holder.getView(R.id.cover_iv);
        GlideUtils.loadImage(item.cover, coverIV);


    }
}
