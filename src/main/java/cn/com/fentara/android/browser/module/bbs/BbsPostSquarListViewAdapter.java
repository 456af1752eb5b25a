/*
 * Binds a list of IntroducePosts to square list rows, each inflated from bbs_square_listview_item
 * and cached in a ViewHolder on the row's tag. On every bind getView recolours the title and row
 * background for night or day mode. It also attaches a click listener that logs a Mofang event and
 * opens the post screen through BbsUITools with postID. The adapter keeps the caller's list by
 * reference, so it always reads the current contents.
 */
package cn.com.fentara.android.browser.module.bbs;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.com.pc.framwork.module.imageloader.ImageLoader;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;
import cn.com.fentara.android.browser.model.IntroducePosts;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class BbsPostSquarListViewAdapter extends BaseAdapter {

    /**
     * Not copied; getCount, getItem and getView index straight into the list the caller passed in.
     */
    private final ArrayList<IntroducePosts> mPostDatas;
    private final Context context;
    private boolean isWifi;

    private String postID;// 帖子id
    private String appUrl = "pcautoclub://bbs-topic/";

    public BbsPostSquarListViewAdapter(Context context, ArrayList<IntroducePosts> mPostDatas) {
        super();
        this.context= context;
        this.mPostDatas = mPostDatas;
    }

    @Override
    public int getCount() {
        return mPostDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mPostDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder hold;
        View view = convertView;
        if (view == null) {
            hold = new ViewHolder();
            // Inflated with a null parent, so the inflater applies no layout params from the
            // item's root.
            view = LayoutInflater.from(context).inflate(R.layout.bbs_square_listview_item, null);
            hold.ivBigPhoto = (ImageView) view.findViewById(R.id.ivone);
            hold.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            // Captured right after inflation, before any night bind touches the title, so it holds
            // the layout's own colour state list.
            hold.defaultTitleColors = hold.tvTitle.getTextColors();
			hold.tvDesc = (TextView) view.findViewById(R.id.tv_desc);
            view.setTag(hold);
        } else {
            hold = (ViewHolder) convertView.getTag();
        }
        // A null entry returns the row unchanged, keeping the colours and listener it had from an
        // earlier position.
        if (mPostDatas.get(position) == null || mPostDatas.get(position).equals("") ) {
            return view;
        }
        IntroducePosts recommendItem = (IntroducePosts) getItem(position);
        // Env.isNightMode is read on every bind. The day branch restores the inflated title colour.
        if (Env.isNightMode) {
            hold.tvTitle.setTextColor(context.getResources().getColor(R.color.textcolor_subtitle));
            view.setBackgroundColor(context.getResources().getColor(R.color.home_view1));
        } else {
            hold.tvTitle.setTextColor(hold.defaultTitleColors);
            view.setBackgroundColor(context.getResources().getColor(R.color.background_color_white));
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                Mofang.onEvent(context, "bbs_frontpage", "精选推荐内容");
                // The context is cast to Activity here, so the adapter must be built with an
                // Activity context for a click to open the post.
                BbsUITools.startPostActivity((Activity)context, postID);
            }
        });
        return view;
    }

    private class ViewHolder {
        private ImageView ivBigPhoto;//大图
        private TextView tvDesc;//描述
        private TextView tvTitle;//标题
        private CircularImage ivAvatar;
        private ColorStateList defaultTitleColors;
    }

    public void setWifi(boolean isWifi) {
        this.isWifi = isWifi;
    }
    
    private void dispalyImage(String url, ImageView iv_Logo, int resId) {
    	ImageLoader.load(url, iv_Logo, resId, resId, null);
    }

}
