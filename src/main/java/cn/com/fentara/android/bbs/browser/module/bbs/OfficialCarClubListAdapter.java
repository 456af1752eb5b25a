/*
 * Lists all official car clubs of one group and shows a heading, built from the group name given
 * at construction, only on the first row. Data arrives through setAllCarClubLists, which redraws.
 * The forum id is set separately through setmForumId and read only when a club name is tapped. A
 * tap opens OfficialCarClubHomeActivity with the club id, club name and forum id in a Bundle, and
 * casts the context to Activity.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubList;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.List;

/**
 * 官方车友会列表页Adapter
 *
 */
public class OfficialCarClubListAdapter extends BaseAdapter {

    private List<OfficialCarClubList.AllCarClubList> allCarClubLists;
    private Context context;
    /**
     * Inserted into the heading text; for example, "X" gives "全部X官方车友会".
     */
    private String gfClubName;
    /**
     * Read when a name is tapped, not when a row is bound, so setting it after the rows are drawn
     * still affects later taps. It is null until set.
     */
    private String mForumId;

    public OfficialCarClubListAdapter(Context context, String gfClubName) {
        this.context = context;
        this.gfClubName = gfClubName;
    }

    public String getmForumId() {
        return mForumId;
    }

    public void setmForumId(String mForumId) {
        this.mForumId = mForumId;
    }

    public void setAllCarClubLists(List<OfficialCarClubList.AllCarClubList> allCarClubLists) {
        this.allCarClubLists = allCarClubLists;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return allCarClubLists == null ? 0 : allCarClubLists.size();
    }

    @Override
    public Object getItem(int position) {
        return allCarClubLists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lib_activity_official_car_club_list_item, null);
            holder = new ViewHolder();
            holder.llayout_title = (LinearLayout) convertView.findViewById(R.id.llayout_title);
            holder.tv_allCarClubTitle = (TextView) convertView.findViewById(R.id.tv_allCarClubTitle);
            // Looked up by R.id.tv_applyCarClub, the same id MyCarClubAdapter uses for its
            // club-name view.
            holder.tv_carClub = (TextView) convertView.findViewById(R.id.tv_applyCarClub);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The heading is shown for position 0 and hidden everywhere else. Otherwise a recycled
        // view that was once the first row would keep showing it.
        if (position == 0) {
            holder.llayout_title.setVisibility(View.VISIBLE);
            holder.tv_allCarClubTitle.setText("全部" + gfClubName + "官方车友会");
        } else {
            holder.llayout_title.setVisibility(View.GONE);
        }
        final OfficialCarClubList.AllCarClubList allCarClubList = allCarClubLists.get(position);
        holder.tv_carClub.setText(allCarClubList.getGfClubName());
        // Only the name text is clickable, not the whole row. The listener is replaced on every
        // bind, so a recycled row opens the club it currently shows.
        holder.tv_carClub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("gfClubId", allCarClubList.getGfClubId());
                bundle.putString("gfClubName", allCarClubList.getGfClubName());
                bundle.putString("forumId", mForumId);
                IntentUtils.startActivity((Activity) context, OfficialCarClubHomeActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * 优化listView适配器，把findViewById的实例缓存到ViewHolder
     */
    class ViewHolder {
        TextView tv_carClub;
        TextView tv_allCarClubTitle;
        LinearLayout llayout_title;
    }
}
