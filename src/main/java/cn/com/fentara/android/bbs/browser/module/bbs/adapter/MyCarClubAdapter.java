/*
 * Lists the current user's official car clubs in a ListView. Each row shows the club name and,
 * while the join request is pending, a "审核中" label. setCarClubLists replaces the rows and triggers
 * a redraw, and getView binds each row through a ViewHolder kept in the view tag. Tapping a row
 * opens OfficialCarClubHomeActivity for that club, so the context passed to the constructor must
 * be an Activity, because the click handler casts it.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialCarClubHomeActivity;
import cn.com.fentara.android.bbs.browser.module.model.MyOfficialCarClubList;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.List;

/**
 * Function:我的官方车友会列表
 */
public class MyCarClubAdapter extends BaseAdapter {

    private Context context;

    public MyCarClubAdapter(Context context) {
        this.context = context;
    }

    /**
     * Holds the rows. It stays null until setCarClubLists is called, and getCount reports 0 while
     * it is null.
     */
    private List<MyOfficialCarClubList.CarClubList> carClubLists;

    public void setCarClubLists(List<MyOfficialCarClubList.CarClubList> carClubLists) {
        this.carClubLists = carClubLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return null == carClubLists ? 0 : carClubLists.size();
    }

    @Override
    public Object getItem(int position) {
        return carClubLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Only a new row is inflated and has its two text views looked up; recycled rows reuse the
        // ViewHolder stored in the view tag.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_activity_my_car_club_item, null);
            holder = new ViewHolder();
            holder.tv_applyCarClub = (TextView) convertView.findViewById(R.id.tv_applyCarClub);
            holder.tv_applyStatus = (TextView) convertView.findViewById(R.id.tv_applyStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MyOfficialCarClubList.CarClubList carClubList = carClubLists.get(position);
        holder.tv_applyCarClub.setText(carClubList.getGfClubName());//车友圈名称
        int joinStatus = carClubList.getJoinStatus();//申请状态
        // A joinStatus of 0 means the request is under review and shows the label; 1 means the
        // user has joined, and the label is hidden.
        if (joinStatus == 0) {
            holder.tv_applyStatus.setVisibility(View.VISIBLE);
            holder.tv_applyStatus.setText("审核中");
        } else if (joinStatus == 1) {
            holder.tv_applyStatus.setVisibility(View.GONE);
        }

        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转至官方车友会详情
                Bundle bundle = new Bundle();
                bundle.putInt("gfClubId",carClubList.getGfClubId());
                // The forum id is concatenated with an empty string so it goes into the bundle as
                // a String extra, while gfClubId stays an int.
                bundle.putString("forumId", carClubList.getForumId() + "");
                IntentUtils.startActivity((Activity) context, OfficialCarClubHomeActivity.class, bundle);
            }
        });
        return convertView;

    }

    class ViewHolder {
        TextView tv_applyCarClub;
        TextView tv_applyStatus;
    }
}
