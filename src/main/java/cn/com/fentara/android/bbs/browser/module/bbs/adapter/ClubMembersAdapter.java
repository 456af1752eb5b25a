/*
 * Binds official club members into rows grouped by member type, with per-row actions that depend
 * on the viewer's role, and feeds a refreshing list that pins the current group's header. A type
 * heading appears wherever the type changes from the previous row. When adminType is 2, rows get a
 * QQ column that copies on long press and a manager button; any other value shows a follow or
 * unfollow button instead. Taps go to the OnItemManagerOpt set through setOnItemManagerOpt. The
 * pinned-header methods shift list positions back by listHeaderCount before they index the
 * members.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.OfficialClubMember;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.sectionlist.RefreshPinnedHeaderListView;

import java.util.List;

public class ClubMembersAdapter extends BaseAdapter implements RefreshPinnedHeaderListView.RefreshPinnedHeaderAdapter {
    private Context context;
    private List<OfficialClubMember> officialClubMembers;
    private int adminType;
    /**
     * Starts empty, so no member matches until setUserId is called. It is compared with each
     * member's numeric id turned into text.
     */
    private String userId = "";

    public ClubMembersAdapter(Context context, List<OfficialClubMember> officialClubMembers, int adminType) {
        this.context = context;
        this.officialClubMembers = officialClubMembers;
        this.adminType = adminType;
    }

    /**
     * Affects only later binds. Rows already on screen switch between the admin and follow layouts
     * only after the adapter is told its data changed.
     */
    public void setAdminType(int adminType) {
        this.adminType = adminType;
    }

    public void setUserId(String mUserId) {
        this.userId = mUserId;
    }

    @Override
    public int getCount() {
        return officialClubMembers == null ? 0 : officialClubMembers.size();
    }

    @Override
    public Object getItem(int position) {
        return officialClubMembers == null ? null : officialClubMembers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.lib_official_club_members_item, null);
            holder.itemHeader = (LinearLayout) view.findViewById(R.id.official_club_members_header);
            holder.itemNickNameLayout = (LinearLayout) view.findViewById(R.id.official_club_members_item_nickname_layout);
            holder.tv_qqTitle = (TextView) view.findViewById(R.id.tv_qqTitle);
            // Hidden at inflate time. The bindings below show it again on heading rows and on
            // admin rows.
            holder.tv_qqTitle.setVisibility(View.GONE);
            holder.itemHeaderTxt = (TextView) view.findViewById(R.id.official_club_members_header_txt);
            holder.itemNickName = (TextView) view.findViewById(R.id.official_club_members_item_nickname);
            holder.itemMsgTime = (TextView) view.findViewById(R.id.official_club_members_item_msg_time);
            holder.tv_qqCode = (TextView) view.findViewById(R.id.tv_qqCode);
            holder.itemOpt = (TextView) view.findViewById(R.id.official_club_members_item_opt);
            holder.itemLine = view.findViewById(R.id.official_club_members_line);
            holder.itemManagerOpt = (ImageView) view.findViewById(R.id.official_club_members_item_manager_opt);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        final OfficialClubMember member = officialClubMembers.get(position);
        // A row opens a new group when it is the first row or its type differs from the previous
        // row's. Rows inside a group show the divider line and hide the heading; group-first rows
        // do the reverse.
        if (position > 0 && officialClubMembers.get(position - 1).getType().equals(member.getType())) {
            holder.itemHeader.setVisibility(View.GONE);
            holder.itemLine.setVisibility(View.VISIBLE);
        } else {
            holder.itemHeader.setVisibility(View.VISIBLE);
            String type = member.getType();
            // Any type that contains the fixed member substring is shown under one fixed heading
            // text, so several such types read the same. configurePinnedHeader applies the same
            // rule.
            if (type.contains("会员")) {
                type = "会员 (按最新加入排序)";
            }
            holder.itemHeaderTxt.setText(type);
            if (adminType == 2) {
                holder.tv_qqTitle.setVisibility(View.VISIBLE);
                holder.tv_qqTitle.setText("QQ");
            } else {
                holder.tv_qqTitle.setVisibility(View.GONE);
            }
            holder.itemLine.setVisibility(View.GONE);
        }
        holder.itemNickName.setText(member.getNickName());
        // A placeholder or empty nickname clears the QQ text. Admin rows below clear it again for
        // the same case.
        if ("暂无相关成员".equals(member.getNickName()) || TextUtils.isEmpty(member.getNickName())) {
            holder.tv_qqCode.setText("");
        }
        if (!TextUtils.isEmpty(member.getLastMsgTime())) {
            holder.itemMsgTime.setVisibility(View.VISIBLE);
            holder.itemMsgTime.setText("最后私信：" + member.getLastMsgTime());
        } else {
            holder.itemMsgTime.setVisibility(View.GONE);
        }

        // Action controls appear only for real members (userId not -1) other than the viewer. For
        // example, with userId "105", the member whose id is 105 gets neither button and no QQ
        // code.
        if (member.getUserId() != -1 && !userId.equals(member.getUserId() + "")) {
            if (adminType == 2) {
                holder.itemOpt.setVisibility(View.GONE);
                holder.itemManagerOpt.setVisibility(View.VISIBLE);
                holder.tv_qqTitle.setVisibility(View.VISIBLE);
                holder.tv_qqTitle.setText("QQ");
                holder.tv_qqCode.setVisibility(View.VISIBLE);
                final String qq = member.getQq();
                //NickName为“暂无相关成员”或为空的成员不显示QQ号
                if ("暂无相关成员".equals(member.getNickName()) || TextUtils.isEmpty(member.getNickName())) {
                    holder.tv_qqCode.setText("");
                } else {
                    holder.tv_qqCode.setText(qq);
                }

                // The copy handler is attached only when the member has a QQ value. It copies the
                // trimmed text currently on screen, which is empty for placeholder names.
                // Returning false leaves the long press unconsumed.
                if (!TextUtils.isEmpty(qq)) {
                    final ViewHolder finalViewHolder = holder;
                    holder.tv_qqCode.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                            cmb.setText(finalViewHolder.tv_qqCode.getText().toString().trim());
                            ToastUtils.show(context, "QQ号已复制成功", 0);
                            return false;
                        }
                    });
                }
            } else {
                holder.itemManagerOpt.setVisibility(View.GONE);
                holder.itemOpt.setVisibility(View.VISIBLE);

                holder.tv_qqTitle.setVisibility(View.GONE); //非管理员身份时QQ号不可见
                holder.tv_qqCode.setVisibility(View.GONE);
                // A concernState of exactly 1 takes the grey focused background with the unfollow
                // text. Every other value takes the blue default style with the follow text.
                if (member.getConcernState() == 1) {
                    //已关注 取消关注
                    holder.itemOpt.setBackground(context.getResources().getDrawable(R.drawable.shape_official_club_members_item_opt_focused_bg));
                    holder.itemOpt.setTextColor(Color.parseColor("#777777"));
                    holder.itemOpt.setText("取消关注");
                } else {
                    holder.itemOpt.setBackground(context.getResources().getDrawable(R.drawable.shape_official_club_members_item_opt_default_bg));
                    holder.itemOpt.setTextColor(Color.parseColor("#007adf"));
                    holder.itemOpt.setText("+ 关注");
                }
            }

        } else {
            holder.itemOpt.setVisibility(View.GONE);
            holder.itemManagerOpt.setVisibility(View.GONE);
            holder.tv_qqCode.setVisibility(View.GONE);
        }
        // All three click handlers are rebuilt on every bind so each captures this row's member
        // and position. Rows whose userId is -1 ignore taps. The listener must be set before a tap
        // reaches a real member.
        holder.itemManagerOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member.getUserId() != -1) {
                    onItemManagerOpt.onItemManagerOpt(member, position);
                }
            }
        });
        holder.itemOpt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member.getUserId() != -1) {
                    onItemManagerOpt.onItemOpt(member, position);
                }
            }
        });
        holder.itemNickNameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (member.getUserId() != -1) {
                    onItemManagerOpt.onItemClickListener(member, position);
                }
            }
        });
        return view;
    }

    /**
     * Receives all three kinds of row taps. A single listener serves every row.
     */
    private OnItemManagerOpt onItemManagerOpt;

    public void setOnItemManagerOpt(OnItemManagerOpt onItemManagerOpt) {
        this.onItemManagerOpt = onItemManagerOpt;
    }

    /**
     * The three callbacks are for the manager button, the follow button and the nickname area.
     * Each receives the member and the adapter position, which is not shifted by listHeaderCount.
     */
    public interface OnItemManagerOpt {
        public void onItemManagerOpt(OfficialClubMember member, int position);

        public void onItemOpt(OfficialClubMember member, int position);

        public void onItemClickListener(OfficialClubMember member, int position);
    }

    class ViewHolder {
        LinearLayout itemHeader;
        TextView itemHeaderTxt;
        LinearLayout itemNickNameLayout;
        TextView itemNickName;
        TextView itemMsgTime;
        TextView tv_qqCode;
        TextView itemOpt;
        TextView tv_qqTitle;
        View itemLine;
        ImageView itemManagerOpt;
    }

    /**
     * Rows the list puts before the members: the refresh list's own pull header. The list hands
     * positions that count it; the list-facing forms hand it to the forms with header_height,
     * which take it off.
     */
    private int listHeaderCount = 1;

    /**
     * Changes the offset that both list-facing pinned-header methods subtract. Passing 0 maps list
     * position 0 straight to member 0.
     */
    public void setListHeaderCount(int listHeaderCount) {
        this.listHeaderCount = listHeaderCount;
    }

    @Override
    public int getPinnedHeaderState(int position) {
        return getPinnedHeaderState(position, listHeaderCount);
    }

    @Override
    public void configurePinnedHeader(View header, int position, int alpha) {
        configurePinnedHeader(header, position, alpha, listHeaderCount);
    }

    /**
     * With header_height 1, position 0 becomes -1 and returns 0. Position 3 becomes member 2 and
     * returns 2 when member 3 has a different type, otherwise 1. Unlike getView's neighbours,
     * member 0 can also return 2.
     */
    public int getPinnedHeaderState(int position, int header_height) {
        position -= header_height;
        if (position < 0 || officialClubMembers == null) {
            return 0;
        }
        if (officialClubMembers.size() > position + 1 && !officialClubMembers.get(position).getType().equals(officialClubMembers.get(position + 1).getType())) {
            return 2;
        } else {
            return 1;
        }
    }

    /**
     * Expects a position at or past header_height, because the shifted value indexes the list
     * directly. It applies the same heading-text rule and QQ-title rule as getView.
     */
    public void configurePinnedHeader(View header, int position, int alpha, int header_height) {
        if (officialClubMembers == null || officialClubMembers.size() <= 0) {
            return;
        }

        position -= header_height;

        String type = officialClubMembers.get(position).getType();
        if (type.contains("会员")) {
            type = "会员 (按最新加入排序)";
        }
        ((TextView) header.findViewById(R.id.official_club_members_header_txt)).setText(type);
        TextView qqTitle = (TextView) header.findViewById(R.id.tv_qqTitle);
        if (adminType == 2) {
            qqTitle.setVisibility(View.VISIBLE);
            qqTitle.setText("QQ");
        } else {
            qqTitle.setVisibility(View.GONE);
        }
    }
}
