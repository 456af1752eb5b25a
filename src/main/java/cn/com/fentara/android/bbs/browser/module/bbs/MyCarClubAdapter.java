/*
 * Binds the user's car clubs to rows that show the club name and, for pending applications, a
 * status label. The activity supplies the list through setCarClubLists, which also redraws.
 * Tapping a row opens OfficialCarClubHomeActivity with the club id and forum id in a Bundle. The
 * stored context is cast to Activity at that point, so the adapter has to be created with an
 * Activity.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.MyOfficialCarClubList;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.List;

public class MyCarClubAdapter extends BaseAdapter {

    private List<MyOfficialCarClubList.CarClubList> carClubLists;
    private Context context;

    public MyCarClubAdapter(Context context) {
        this.context = context;
    }

    public void setCarClubLists(List<MyOfficialCarClubList.CarClubList> carClubLists) {
        this.carClubLists = carClubLists;
        // Redraws at once so the rows match the new list. The list reference is kept rather than
        // copied.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return carClubLists == null ? 0 : carClubLists.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_activity_my_car_club_item, null);
            holder = new ViewHolder();
            holder.tv_applyCarClub = (TextView) convertView.findViewById(R.id.tv_applyCarClub);
            holder.tv_applyStatus = (TextView) convertView.findViewById(R.id.tv_applyStatus);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MyOfficialCarClubList.CarClubList carClubList = carClubLists.get(position);
        holder.tv_applyCarClub.setText(carClubList.getGfClubName());
        // A status of 0 shows the "审核中" label and 1 hides it. Any other value leaves the label as
        // the recycled row last had it.
        int joinStatus = carClubList.getJoinStatus();
        //0申请中，1加入
        if (joinStatus == 0) {
            holder.tv_applyStatus.setVisibility(View.VISIBLE);
            holder.tv_applyStatus.setText("审核中");
        } else if (joinStatus == 1) {
            holder.tv_applyStatus.setVisibility(View.GONE);
        }
        // A new listener replaces the old one on each bind, so a recycled row opens the club it
        // now shows.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("gfClubId", carClubList.getGfClubId());
                // The forum id is turned into a String by adding ""; for example, 42 becomes "42".
                bundle.putString("forumId", carClubList.getForumId() + "");
                IntentUtils.startActivity((Activity) context, OfficialCarClubHomeActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * 优化listView适配器，把findViewById的实例缓存到ViewHolder
     */
    class ViewHolder {
        TextView tv_applyCarClub;
        TextView tv_applyStatus;
    }
}
