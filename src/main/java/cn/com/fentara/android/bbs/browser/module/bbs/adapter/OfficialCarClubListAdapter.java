/*
 * Shows the car clubs found by a selection or search as a ListView. A header above the first row
 * reads "全部" + the name given to the constructor + "官方车友会". setAllCarClubLists replaces the rows
 * and refreshes the list, and setmForumId supplies the forum id that every row's click passes on.
 * Tapping a club name opens OfficialCarClubHomeActivity with the club id, the club name and that
 * forum id, so the context must be an Activity.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.OfficialCarClubHomeActivity;
import cn.com.fentara.android.bbs.browser.module.model.OfficialCarClubList;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;

import java.util.List;

/**
 * Function:选择或搜索之后的车友会列表
 */
public class OfficialCarClubListAdapter extends BaseAdapter  {
 private Context context;
 private String gfClubName;

 public OfficialCarClubListAdapter(Context context, String gfClubName) {
  this.context = context;
  this.gfClubName = gfClubName;
 }

 private List<OfficialCarClubList.AllCarClubList> allCarClubLists;
 /**
  * Read only when a name is clicked, so a value set after binding still reaches the next click. If
  * it is never set, the forumId extra is null.
  */
 private String mForumId;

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
  return null == allCarClubLists ? 0 : allCarClubLists.size();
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
 public View getView(final int position, View convertView, ViewGroup parent) {
  ViewHolder holder;
  if (null == convertView) {
   convertView = LayoutInflater.from(context).inflate(R.layout.lib_activity_official_car_club_list_item, null);
   holder = new ViewHolder();
   holder.llayout_title = (LinearLayout) convertView.findViewById(R.id.llayout_title);
   holder.tv_allCarClubTitle = (TextView) convertView.findViewById(R.id.tv_allCarClubTitle);
   // The club-name view is looked up by the same id the my-clubs row layout uses.
   holder.tv_carClub = (TextView) convertView.findViewById(R.id.tv_applyCarClub);
   convertView.setTag(holder);
  } else {
   holder = (ViewHolder) convertView.getTag();
  }
  // The header layout is part of every row layout. Only position 0 shows it, and all other rows
  // hide it explicitly so recycled views don't keep it visible.
  if (position == 0) {
   holder.llayout_title.setVisibility(View.VISIBLE);
   holder.tv_allCarClubTitle.setText("全部" + gfClubName + "官方车友会");
  } else {
   holder.llayout_title.setVisibility(View.GONE);
  }
  final OfficialCarClubList.AllCarClubList allCarClubList = allCarClubLists.get(position);
  holder.tv_carClub.setText(allCarClubList.getGfClubName());
  // The listener is attached to the name text, not the whole row, so only taps on the text
  // navigate.
  holder.tv_carClub.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    //跳转至官方车友会详情
    Bundle bundle = new Bundle();
    bundle.putInt("gfClubId", allCarClubList.getGfClubId());
    bundle.putString("gfClubName", allCarClubList.getGfClubName());
    bundle.putString("forumId", mForumId);
    IntentUtils.startActivity((Activity) context, OfficialCarClubHomeActivity.class, bundle);
   }
  });
  return convertView;

 }

 class ViewHolder {
  LinearLayout llayout_title;
  TextView tv_allCarClubTitle;
  TextView tv_carClub;
 }
}
