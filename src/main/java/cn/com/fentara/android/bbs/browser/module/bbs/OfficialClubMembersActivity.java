/*
 * Shows one official club's members page by page and lets a logged-in user follow or unfollow
 * members and, through a popup menu, appoint, demote or remove them. onCreate reads the club id,
 * builds the views, creates the adapter over officialClubMembers and asks loadData for page 1.
 * loadData picks the target page, sends a GET and, on success, stores pageCount and adminType,
 * commits pageNo and passes the JSON to parseData. parseData fills tempOfficialClubMembers through
 * setData, removes duplicates with removeRepeatMembers and copies the result into the adapter's
 * list. Role changes go through asyncItemOpt and reload the page, follow changes go through
 * praiseMember and flip the row's concernState in place, and rows whose userId is -1 are
 * placeholders that the click handlers ignore.
 */
package cn.com.fentara.android.bbs.browser.module.bbs;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.HttpManager.RequestMode;
import cn.com.pc.framwork.module.http.HttpManager.RequestType;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.OfficialClubMember;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.ClubMembersAdapter;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.config.LibConfig;
import cn.com.fentara.android.bbs.common.config.LibEnv;
import cn.com.fentara.android.bbs.common.config.Urls;
import cn.com.fentara.android.bbs.common.sectionlist.RefreshPinnedHeaderListView;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OfficialClubMembersActivity extends BaseFragmentActivity implements View.OnClickListener {

    /**
     * Request code for the login screen started by praiseMember and asyncItemOpt; onActivityResult
     * matches it to reread the account and reload the current page.
     */
    public static int LOGIN_REQUEST = 901;
    private RefreshPinnedHeaderListView membersListView;
    /**
     * officialClubMembers is the list handed to ClubMembersAdapter, so it is cleared and refilled
     * instead of replaced; tempOfficialClubMembers is a scratch list built for one response and
     * set to null after it is copied.
     */
    private List<OfficialClubMember> officialClubMembers, tempOfficialClubMembers;
    private ClubMembersAdapter membersAdapter;
    /**
     * pageNo is the page on screen and changes only after a successful response; pageCount comes
     * from the server and stays 0 until the first success; pageSize is sent with every request.
     */
    private int gfClubId, pageNo, adminType, pageSize, pageCount;
    private TextView backBtn, membersSelectPage;
    private ImageView membersBeforePage, membersNextPage;
    private CustomException membersExceptionView;
    private Account account;
    private PopupWindow optionMenu, pageNumPopWindow;
    private OptionMenuAdapter optionMenuAdapter;
    private ListView optionMenuListView, pageNumListView;
    private ArrayList<String> optDatas;
    private LinearLayout rootLayout;
    /**
     * The member that the open option menu or the last profile visit refers to;
     * onOptItemClickListener and onResume read it later.
     */
    private OfficialClubMember optMember;
    /**
     * Set when another user's profile is opened, so that onResume checks that member's follow
     * state once on return and then clears the flag.
     */
    private boolean checkMemberFocus;
    private LinearLayout pageNumPopTopLayout;
    private LinearLayout pageNumPopButtomLayout;

    ClubMembersAdapter.OnItemManagerOpt itemManagerOpt = new ClubMembersAdapter.OnItemManagerOpt() {
        @Override
        public void onItemManagerOpt(OfficialClubMember officialClubMember, int position) {
            if (optDatas == null) {
                optDatas = new ArrayList<String>();
            }
            if (officialClubMember != null) {
                optDatas.clear();
                optMember = officialClubMember;
                // The menu entries depend on the row's role: "会长" gets the follow toggle, revoke
                // and remove; "会员" gets the follow toggle, appoint and remove; "版主" gets only the
                // follow toggle. The first label depends on concernState, where 0 means not
                // followed.
                if ("会长".equals(officialClubMember.getType())) {
                    optDatas.add(officialClubMember.getConcernState() == 0 ? "+ 关注" : "取消关注");
                    optDatas.add("撤销职务");
                    optDatas.add("移出车友会");
                } else if ("会员".equals(officialClubMember.getType())) {
                    optDatas.add(officialClubMember.getConcernState() == 0 ? "+ 关注" : "取消关注");
                    optDatas.add("任职会长");
                    optDatas.add("移出车友会");
                } else if ("版主".equals(officialClubMember.getType())) {
                    optDatas.add(officialClubMember.getConcernState() == 0 ? "+ 关注" : "取消关注");
                }
                showOptPopupWindow();
            }
        }

        @Override
        public void onItemOpt(OfficialClubMember officialClubMember, int position) {
            // A userId of -1 marks a placeholder row, so taps on placeholders do nothing.
            if (officialClubMember != null && officialClubMember.getUserId() != -1) {
                praiseMember(officialClubMember);
            }
        }

        @Override
        public void onItemClickListener(OfficialClubMember officialClubMember, int position) {
            if (officialClubMember != null && officialClubMember.getUserId() != -1) {
                // The account's userId string is compared with the member id turned into a string;
                // a tap on your own row only shows a toast and opens nothing.
                if (account != null && !account.getSessionId().equals("") && account.getUserId().equals("" + officialClubMember.getUserId())) {
                    ToastUtils.show(OfficialClubMembersActivity.this, "您点击的是自己哦", 0);
                    return;
                }
                Bundle b = new Bundle();
                b.putString("userId", "" + officialClubMember.getUserId());
                IntentUtils.startActivity(OfficialClubMembersActivity.this, "otherCenter", b);
                // Remembered after the profile is opened because the follow state may change
                // there; onResume then calls checkMember with this member.
                optMember = officialClubMember;
                checkMemberFocus = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_official_club_members_activity);
        initIntent();
        initView();
        // The order matters: initIntent sets gfClubId and pageSize, initView finds the list, and
        // init creates the account and adapter, all before loadData reads them. A pointPage of -1
        // marks the initial load.
        init();
        loadData(false, false, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this, "成员列表页");
        Mofang.onExtEvent(this, LibConfig.BBS_OFFICIAL_MEMBERS, "page", null, 0, null, null, null);
        if (checkMemberFocus) {
            checkMember(optMember);
            checkMemberFocus = false;
        }
    }

    /**
     * Asks the server, with act "isHisFocus", whether the account follows the member, and corrects
     * the row if the list disagrees; it does nothing when nobody is logged in or the member is
     * null.
     */
    private void checkMember(final OfficialClubMember member) {
        if (account == null || account.getSessionId().equals("") || member == null) {
            return;
        }
        String userId = account.getUserId();
        String url = Urls.PRAISE_FOCUS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        params.put("accountId", userId);
        params.put("friendId", "" + member.getUserId());
        params.put("act", "isHisFocus");
        asyncNetwork(url, params, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception ex) {

            }

            @Override
            public Object doInBackground(PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, PCResponse response) {
                // The response body is read as a bare integer after trimming.
                int codeCheck = Integer.valueOf(response.getResponse().trim());
                // && binds tighter than ||, so this reads: (server says 0 and row says 1) or (row
                // says 0 and server says 1 or 3). Example: the row has concernState 1 and the
                // server answers "0", so the row is toggled to 0.
                if (codeCheck == 0 && member.getConcernState() == 1 || member.getConcernState() == 0 && (codeCheck == 1 || codeCheck == 3)) {
                    // 关注状态与服务端不一致，切换列表中该成员的关注状态
                    for (int i = 0; i < officialClubMembers.size(); i++) {
                        // Matched by userId rather than by reference, so the row is still found if
                        // the list was refilled with new objects after member was captured.
                        if (member.getUserId() == officialClubMembers.get(i).getUserId()) {
                            if (officialClubMembers.get(i).getConcernState() == 1) {
                                officialClubMembers.get(i).setConcernState(0);
                            } else {
                                officialClubMembers.get(i).setConcernState(1);
                            }
                            break;
                        }
                    }
                    membersAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    private void initIntent() {
        // A missing extra leaves -1, and loadData then refuses to load and shows a toast.
        gfClubId = getIntent().getExtras().getInt("gfClubId", -1);
        pageSize = 20;
    }

    private void initView() {
        rootLayout = (LinearLayout) findViewById(R.id.official_club_members_root_layout);
        membersExceptionView = (CustomException) findViewById(R.id.exceptionView);
        backBtn = (TextView) findViewById(R.id.official_club_members_top_back);
        membersListView = (RefreshPinnedHeaderListView) findViewById(R.id.official_club_members_listview);

        membersBeforePage = (ImageView) findViewById(R.id.official_club_members_before_page_btn);
        membersNextPage = (ImageView) findViewById(R.id.official_club_members_next_page_btn);

        membersSelectPage = (TextView) findViewById(R.id.official_club_members_select_page_btn);
        initPageListView();

        // Retry from the error view starts again from page 1, the same as the initial load.
        membersExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                loadData(false, false, -1);
            }
        });
        backBtn.setOnClickListener(this);

        membersBeforePage.setOnClickListener(this);
        membersSelectPage.setOnClickListener(this);
        membersNextPage.setOnClickListener(this);
    }

    private void init() {
        account = AccountUtils.getLoginAccount(OfficialClubMembersActivity.this);
        officialClubMembers = new ArrayList<OfficialClubMember>();
        // The list starts with one placeholder per role ("版主", "会长", "会员"), each with userId -1,
        // so the adapter has rows before any data arrives.
        initEmptyData();
        membersAdapter = new ClubMembersAdapter(OfficialClubMembersActivity.this, officialClubMembers, 0);

        // The adapter gets the user id only for a logged-in session; onActivityResult sets it
        // again after a login.
        if (account != null && !account.getSessionId().equals("")) {
            membersAdapter.setUserId(account.getUserId());
        }
        membersListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.lib_official_club_members_item_header, membersListView, false));
        membersListView.setAdapter(membersAdapter);
        membersListView.setOnScrollListener(scrollListener);
        // Pull refresh and load-more are off, so pages change only through the before, next and
        // page-picker controls.
        membersListView.setPullRefreshEnable(false);
        membersListView.setPullLoadEnable(false);
        membersAdapter.setOnItemManagerOpt(itemManagerOpt);

        View optMenuView = View.inflate(OfficialClubMembersActivity.this, R.layout.lib_official_member_manager_opt_pop, null);
        optionMenuListView = (ListView) optMenuView.findViewById(R.id.manager_opt_pop_listview);
        // The option menu fills the screen; a tap on its top area reaches onClick and dismisses
        // it.
        optionMenu = new PopupWindow(optMenuView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        optDatas = new ArrayList<String>();
        // The adapter holds the same optDatas list that itemManagerOpt clears and refills, so the
        // menu shows whatever the last tapped row needs.
        optionMenuAdapter = new OptionMenuAdapter(optDatas);
        optionMenuListView.setAdapter(optionMenuAdapter);
        View optionMenutopLayout = optMenuView.findViewById(R.id.manager_opt_pop_top_layout);
        optionMenutopLayout.setOnClickListener(this);
        optionMenuListView.setOnItemClickListener(onOptItemClickListener);

        optionMenu.setOutsideTouchable(true);
        optionMenu.setFocusable(true);
        optionMenu.setAnimationStyle(R.style.take_pop_anim);
    }

    private void initEmptyData() {
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "版主"));
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "会长"));
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "会员"));
    }

    /**
     * 成员列表加载
     *
     * @param isBefore  加载上一页
     * @param isNext    加载下一页
     * @param pointPage 加载指定页码
     */
    private void loadData(final boolean isBefore, boolean isNext, final int pointPage) {
        // Picks the page into tempPageNo and commits it to pageNo only in onResponse. Example with
        // pageNo 3 and pageCount 5: isBefore gives 2, isNext gives 4, pointPage 5 gives 5,
        // pointPage 7 sends nothing, and pointPage -1 gives 1 and hides the list. A pointPage of
        // 0, which pageNo still holds before any success, matches no branch and sends nothing.
        String url = Urls.CLUB_OFFICIAL_CLUB_MEMBERS_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        if (gfClubId == -1) {
            ToastUtils.show(this, "加载失败，请返回重新进入查看", 0);
            return;
        }
        final int tempPageNo;
        if (isBefore) {
            // On the first page, "before" only disables its button; no request is sent.
            if (pageNo <= 1) {
                membersBeforePage.setClickable(false);
                return;
            } else {
                tempPageNo = pageNo - 1;
            }
        } else if (isNext) {
            // Because pageCount is 0 until the first success, "next" sends nothing before that.
            if (pageNo >= pageCount) {
                membersNextPage.setClickable(false);
                return;
            } else {
                tempPageNo = pageNo + 1;
            }
        } else if (pointPage > 0 && pointPage <= pageCount) {
            tempPageNo = pointPage; //切页
        } else if (pointPage == -1) { //开始加载
            tempPageNo = 1;
            membersListView.setVisibility(View.GONE);
        } else { //页码即不在总页码区间，也不是重新加载，那么应该丢弃请求
            return;
        }
        membersExceptionView.loading();
        params.put("clubId", "" + gfClubId);
        params.put("pageNo", "" + tempPageNo);
        params.put("pageSize", "" + pageSize);
        HashMap<String, String> headers = new HashMap<String, String>();
        // A guest sends only the cookie prefix; a logged-in user also sends userId and has the
        // session id appended to the cookie.
        if (account == null || account.getSessionId().equals("") || TextUtils.isEmpty(account.getUserId())) {
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
        } else {
            params.put("userId", account.getUserId());
            headers.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                    + account.getSessionId());
        }
        // Both page buttons are disabled while the request is in flight so that a second page
        // change cannot start; the callbacks enable them again from pageNo and pageCount.
        membersBeforePage.setClickable(false);
        membersNextPage.setClickable(false);
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception ex) {
                // The initial load (pointPage -1) shows the full failure view; any other load
                // shows a toast that depends on network availability and restores the buttons from
                // the unchanged pageNo.
                membersExceptionView.loaded();
                if (pointPage == -1) {
                    ToastUtils.show(OfficialClubMembersActivity.this, "加载失败，请返回重新进入查看", 0);
                    membersExceptionView.loadFaile();
                    membersListView.setVisibility(View.GONE);
                } else {
                    if (!NetworkUtils.isNetworkAvailable(OfficialClubMembersActivity.this)) {
                        ToastUtils.show(OfficialClubMembersActivity.this, "网络异常", 0);
                    } else {
                        ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                    }
                    if (pageNo > 1) {
                        membersBeforePage.setClickable(true);
                    } else {
                        membersBeforePage.setClickable(false);
                    }
                    if (pageNo < pageCount) {
                        membersNextPage.setClickable(true);
                    } else {
                        membersNextPage.setClickable(false);
                    }
                }
            }

            @Override
            public Object doInBackground(PCResponse pcResponse) {
                return null;
            }

            @Override
            public void onResponse(Object o, PCResponse response) {
                membersExceptionView.loaded();
                try {
                    String jsonText = response.getResponse();
                    if (!TextUtils.isEmpty(jsonText)) {
                        JSONObject resJson = new JSONObject(jsonText);
                        // Status 0 means success. pageNo must be set before parseData because
                        // parseData branches on pageNo == 1 and prints pageNo in the page label.
                        if (resJson != null && resJson.optInt("status") == 0) {
                            adminType = resJson.optInt("adminType");
                            pageCount = resJson.optInt("pageCount");
                            pageNo = tempPageNo;
                            parseData(resJson);
                        } else {
                            // A non-zero status replaces the list with the no-data view only on
                            // the initial load; later loads keep the current rows and show a
                            // toast.
                            if (pointPage == -1) {
                                membersExceptionView.setNoDataDefaultHit();
                                membersListView.setVisibility(View.GONE);
                            }
                            ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                        }
                    } else {
                        if (pointPage == -1) {
                            membersExceptionView.loadFaile();
                            membersListView.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                        }
                    }
                } catch (Exception e) {
                    if (pointPage == -1) {
                        membersExceptionView.loadFaile();
                        membersListView.setVisibility(View.GONE);
                    } else {
                        ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                    }
                }
                // This runs after every response, success or not, and sets both buttons and their
                // icons. Example: pageNo 1 and pageCount 3 give a gray, disabled "before" and a
                // black, enabled "next".
                if (pageNo > 1) {
                    membersBeforePage.setClickable(true);
                    membersBeforePage.setImageResource(R.drawable.page_before_black);
                } else {
                    membersBeforePage.setClickable(false);
                    membersBeforePage.setImageResource(R.drawable.page_before_gray);
                }
                if (pageNo < pageCount) {
                    membersNextPage.setClickable(true);
                    membersNextPage.setImageResource(R.drawable.page_next_black);
                } else {
                    membersNextPage.setClickable(false);
                    membersNextPage.setImageResource(R.drawable.page_next_gray);
                }
            }
        }, RequestType.FORCE_NETWORK, RequestMode.GET, url, headers, params);
    }

    /**
     * 解析json
     *
     * @param resJson
     */
    private void parseData(JSONObject resJson) {
        // Page 1 carries presidents and then members, later pages carry members only. Results go
        // into the scratch list first, so a response that yields no rows leaves the shown rows and
        // page label unchanged while pageNo already holds the new page.
        if (officialClubMembers == null) {
            officialClubMembers = new ArrayList<OfficialClubMember>();
        }
        tempOfficialClubMembers = new ArrayList<OfficialClubMember>();
        int presidentCount = 0, memberCount = 0;
        if (pageNo == 1) {  //第一页获取所有会员(包括会长)
            //获取会长
            JSONArray presidentArr = resJson.optJSONArray("presidentList");
            presidentCount = setData(presidentArr, "会长");
            //获取会员
            JSONArray memberListArr = resJson.optJSONArray("memberList");
            memberCount = setData(memberListArr, "会员");
        } else {
            //获取会员
            JSONArray memberListArr = resJson.optJSONArray("memberList");
            memberCount = setData(memberListArr, "会员");
        }
        removeRepeatMembers();

        // The shared list is copied into, never replaced, because the adapter holds a reference to
        // it.
        if (tempOfficialClubMembers.size() > 0) {
            officialClubMembers.clear();
            officialClubMembers.addAll(tempOfficialClubMembers);
            tempOfficialClubMembers = null;
            membersAdapter.setAdminType(adminType);
            membersListView.setVisibility(View.VISIBLE);
            membersAdapter.notifyDataSetChanged();
            // Each new page starts scrolled to the top.
            membersListView.setSelection(0);

            // If page 1 holds only placeholders, the label shows "0/" with the page count and the
            // picker is disabled. Example: pageCount 1 with both arrays empty gives two
            // placeholders, counts 0 and the label "0/1".
            if (presidentCount + memberCount <= 0 && pageNo == 1) {
                membersSelectPage.setText("0/" + pageCount);
                membersSelectPage.setClickable(false);
            } else {
                membersSelectPage.setText(pageNo + "/" + pageCount);
                membersSelectPage.setClickable(true);
            }
        }
    }

    /**
     * 根据JsonArray设置数据
     *
     * @param jsonArray
     * @param type      会长/会员
     */
    private int setData(JSONArray jsonArray, String type) {
        // Returns the size of the whole scratch list after adding, not just this array's count.
        // Example: 2 presidents and then 5 members give 2 and 7. parseData only compares their sum
        // with zero. An empty or missing array adds one placeholder of this type on page 1 and
        // adds nothing on later pages.
        int memberCount = 0;
        if (jsonArray != null && jsonArray.length() > 0) {
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    OfficialClubMember clubMember = new OfficialClubMember();
                    // An element that is not a JSONObject throws here; the catch below ends the
                    // loop and keeps the entries added so far.
                    JSONObject memberObj = (JSONObject) jsonArray.get(i);
                    clubMember.setType(type);
                    clubMember.setConcernState(memberObj.optInt("concernState"));
                    clubMember.setNickName(memberObj.optString("nickName"));
                    // A missing userId reads as 0 through optInt.
                    clubMember.setUserId(memberObj.optInt("userId"));
                    clubMember.setQq(memberObj.optString("qq"));
                    clubMember.setLastMsgTime(memberObj.optString("lastMsgTime"));
                    tempOfficialClubMembers.add(clubMember);
                }
            } catch (Exception e) {
            }
            memberCount = tempOfficialClubMembers.size();
        } else if (pageNo == 1) {
            tempOfficialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, type));
        }
        return memberCount;
    }

    /**
     * Drops a placeholder when the next entry has the same role, and drops later entries whose
     * real userId has already appeared, keeping the first one. Example: [president 7, member 7,
     * member 9] becomes [president 7, member 9]. The inner loop runs from the end down so that
     * removals do not shift indices it has yet to visit.
     */
    private void removeRepeatMembers() {
        if (tempOfficialClubMembers != null && tempOfficialClubMembers.size() > 0) {
            for (int i = 0; i < tempOfficialClubMembers.size() - 1; i++) {
                OfficialClubMember member = tempOfficialClubMembers.get(i);
                if (member.getUserId() == -1 && member.getType().equals(tempOfficialClubMembers.get(i + 1).getType())) {
                    tempOfficialClubMembers.remove(i);
                }
                for (int j = tempOfficialClubMembers.size() - 1; j > i; j--) {
                    if (tempOfficialClubMembers.get(j).getUserId() != -1 && tempOfficialClubMembers.get(j).getUserId() == member.getUserId()) {
                        tempOfficialClubMembers.remove(j);
                    }
                }
            }
        }
    }

    private ListView.OnScrollListener scrollListener = new ListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {

        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Keeps the pinned section header in step with the first visible row.
            if (view instanceof RefreshPinnedHeaderListView) {
                ((RefreshPinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
            }

        }
    };
    /**
     * Both follow labels call praiseMember, which picks add or delete from the member's
     * concernState. Role changes first go through a confirmation dialog. The menu closes after any
     * valid position.
     */
    private ListView.OnItemClickListener onOptItemClickListener = new ListView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (optDatas != null && optDatas.size() > position) {
                String optValue = optDatas.get(position);
                if (optMember != null) {
                    if ("+ 关注".equals(optValue)) {
                        praiseMember(optMember);
                    } else if ("取消关注".equals(optValue)) {
                        praiseMember(optMember);
                    } else if ("撤销职务".equals(optValue)) {
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT, "event", null, 0, null, null, null);
                        showDialog("您是否要撤销 " + optMember.getNickName() + " 的会长职务？", optValue, optMember);
                    } else if ("任职会长".equals(optValue)) {
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT, "event", null, 0, null, null, null);
                        showDialog("您是否要任命 " + optMember.getNickName() + " 为会长？", optValue, optMember);
                    } else if ("移出车友会".equals(optValue)) {
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_REMOVE_OUT, "event", null, 0, null, null, null);
                        showDialog("是否将 " + optMember.getNickName() + " 移出车友会？", optValue, optMember);
                    }
                }
                optionMenu.dismiss();
            }
        }
    };

    private void showOptPopupWindow() {
        optionMenu.showAtLocation(rootLayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
    }

    /**
     * The type codes are 1 appoint, 2 revoke and 3 remove; any other code is ignored. Without a
     * session the login screen opens instead. The userId parameter is the target member's id, not
     * the account's.
     */
    private void asyncItemOpt(int type, OfficialClubMember member) {
        final String url;
        if (account == null || account.getSessionId().equals("")) {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
            return;
        } else {
            if (member == null) {
                return;
            }
            if (type == 1) { //任职会长
                url = Urls.CLUB_OFFICIAL_CLUB_APPOINT_PRESIDENT;
            } else if (type == 2) { //撤销职务
                url = Urls.CLUB_OFFICIAL_CLUB_DELETE_PRESIDENT;
            } else if (type == 3) { //移出车友会
                url = Urls.CLUB_OFFICIAL_CLUB_DELETE_MEMBER;
            } else {
                return;
            }
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        params.put("userId", "" + member.getUserId());
        params.put("gfClubId", "" + gfClubId);

        asyncNetwork(url, params, new RequestCallBackHandler() {

            JSONObject json;

            @Override
            public void onFailure(int code, Exception ex) {
                ToastUtils.show(OfficialClubMembersActivity.this, "操作失败", 2000);
            }

            @Override
            public Object doInBackground(PCResponse response) {
                try {
                    // Parsing runs in doInBackground; on a parse error json stays null and
                    // onResponse does nothing.
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onReceiveFailure(e);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, PCResponse response) {
                if (json != null) {
                    int code = json.optInt("code");
                    String reason = json.optString("message");
                    // The server's message is shown whatever the code.
                    if (!TextUtils.isEmpty(reason)){
                        ToastUtils.show(OfficialClubMembersActivity.this, reason, 2000);
                    }
                    if (code == 0) {
                        // Example: pageNo 4 equals pageCount 4 and the list has one entry, so the
                        // reload asks for page 3.
                        if (pageNo > 1 && pageNo == pageCount && officialClubMembers.size() == 1) {
                            //被操作的会员为本页仅有的会员，那么本页在操作后数据为空，因此应该加载前一页
                            pageNo--;
                        }
                        // The current page is reloaded so that role changes and removals show.
                        loadData(false, false, pageNo);
                    }
                }
            }
        });
    }

    /**
     * Toggles following: "delete" when concernState is 1, otherwise "add", which also reports an
     * event. Without a session it opens the login screen and returns.
     */
    private void praiseMember(final OfficialClubMember member) {
        if (account == null || account.getSessionId().equals("")) {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
            return;
        }
        String userId = account.getUserId();
        String url = Urls.PRAISE_FOCUS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        params.put("userId", userId);
        params.put("accountId", userId);
        params.put("friendId", "" + member.getUserId());
        if (member.getConcernState() == 1) { //取消关注
            params.put("act", "delete");
        } else {
            Mofang.onExtEvent(this, LibConfig.BBS_OFFICIAL_MEMBER_FOCUS, "event", null, 0, null, null, null);
            params.put("act", "add");
        }
        asyncNetwork(url, params, new RequestCallBackHandler() {
            JSONObject json;

            @Override
            public void onFailure(int code, Exception ex) {
                ToastUtils.show(OfficialClubMembersActivity.this, "操作失败,请重新操作", 2000);
            }

            @Override
            public Object doInBackground(PCResponse pcResponse) {
                try {
                    json = new JSONObject(pcResponse.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onReceiveFailure(e);
                }
                return null;
            }

            @Override
            public void onResponse(Object o, PCResponse response) {
                if (json != null) {
                    int code = json.optInt("code");
                    // A negative code is a failure and shows the server message. Any other code
                    // flips the matching row locally, by userId, instead of fetching the list
                    // again.
                    if (code < 0) {
                        String reason = json.optString("message");
                        if (!TextUtils.isEmpty(reason)){
                            ToastUtils.show(OfficialClubMembersActivity.this, reason, 2000);
                        }
                    } else if (code > -1){
                        for (int i = 0; i < officialClubMembers.size(); i++) {
                            if (member.getUserId() == officialClubMembers.get(i).getUserId()) {
                                if (officialClubMembers.get(i).getConcernState() == 1) {
                                    officialClubMembers.get(i).setConcernState(0);
                                } else {
                                    officialClubMembers.get(i).setConcernState(1);
                                }
                                break;
                            }
                        }
                        membersAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Sends a POST with the session cookie. It reads account without a null check, and every
     * caller in this class returns earlier when account is null.
     */
    private void asyncNetwork(String url, HashMap<String, String> params,
                              RequestCallBackHandler callBackHandler) {
        Map<String, String> header = new HashMap<String, String>();
        header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE
                + account.getSessionId());
        HttpManager.getInstance().asyncRequest(url, callBackHandler,
                RequestType.FORCE_NETWORK, RequestMode.POST, url, header, params);
    }

    /**
     * Shows the option labels from the shared optDatas list and inflates a fresh row on every
     * getView call.
     */
    private class OptionMenuAdapter extends BaseAdapter {
        private List<String> optItemData;

        public OptionMenuAdapter(List<String> optItemData) {
            this.optItemData = optItemData;
        }

        @Override
        public int getCount() {
            return optItemData == null ? 0 : optItemData.size();
        }

        @Override
        public Object getItem(int position) {
            return optItemData == null ? null : optItemData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = null;
            view = LayoutInflater.from(OfficialClubMembersActivity.this).inflate(R.layout.lib_official_member_manager_opt_pop_item, null);
            TextView itemTV = (TextView) view.findViewById(R.id.manager_opt_item);
            itemTV.setText(optItemData.get(position));
            return view;
        }

    }

    /**
     * Views inside the page-jump popup, found once in initPageListView.
     */
    private TextView mPageTotalCountTV = null;
    private EditText mPageEditET = null;
    private TextView mPageSkipBtn = null;

    @Override
    public void onClick(View v) {
        // The page bar, both popups and the back button all route here by view id.
        if (v.getId() == R.id.official_club_members_top_back) {
            onBackPressed();
        } else if (v.getId() == R.id.manager_opt_pop_top_layout) {
            optionMenu.dismiss();
        } else if (v.getId() == R.id.exceptionView) {
            loadData(false, false, -1);
            membersExceptionView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.official_club_members_before_page_btn) {
            // "Before" and "next" pass a pointPage of 1, so a failure takes onFailure's toast
            // path, not the full failure view.
            loadData(true, false, 1);
        } else if (v.getId() == R.id.official_club_members_select_page_btn) {
            openPageNumPop();
        } else if (v.getId() == R.id.official_club_members_next_page_btn) {
            loadData(false, true, 1);
        } else if (v.getId() == R.id.pageNumPopTopLayout) {
            pageNumPopWindow.dismiss();
        } else if (v.getId() == R.id.pageNumPopButtomLayout) {
            pageNumPopWindow.dismiss();
        } else if (v.getId() == R.id.confirmtbtn) {
            String txt = mPageEditET.getText().toString().trim();
            // Accepted only if the text is a number from 1 to pageCount. Example: with pageCount
            // 3, "2" loads page 2 and "5" shows the invalid-page toast.
            if (!TextUtils.isEmpty(txt) && Integer.parseInt(txt) > 0 && Integer.parseInt(txt) <= pageCount) {
                int num = Integer.parseInt(txt);
                loadData(false, false, num);
                pageNumPopWindow.dismiss();
                SoftInputUtils.closedSoftInput(this);
            } else {
                ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入",
                        0);
            }
        }
    }

    /**
     * Builds the page-jump popup once; a tap on list row position p loads page p + 1, and taps on
     * the top or bottom areas dismiss it.
     */
    private void initPageListView() {
        View pageNumRootView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_page_num_pop, null);
        pageNumPopTopLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopTopLayout);
        pageNumPopButtomLayout = (LinearLayout) pageNumRootView.findViewById(R.id.pageNumPopButtomLayout);
        pageNumPopTopLayout.setOnClickListener(this);
        pageNumPopButtomLayout.setOnClickListener(this);
        mPageTotalCountTV = (TextView) pageNumRootView.findViewById(R.id.total_count);
        mPageEditET = (EditText) pageNumRootView.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) pageNumRootView.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(this);

        pageNumPopWindow = new PopupWindow(pageNumRootView, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        pageNumPopWindow.setOutsideTouchable(true);
        pageNumPopWindow.setFocusable(true);
        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());

        pageNumListView = (ListView) pageNumRootView.findViewById(R.id.pageNumListView);
        pageNumListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                int pageNum = position + 1;
                loadData(false, false, pageNum);
                pageNumPopWindow.dismiss();
            }
        });
    }

    /**
     * One row per page; the current page's row (position pageNo - 1) gets the app's blue text, and
     * the state icon is hidden in both branches.
     */
    private BaseAdapter listViewAdapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            int currentPage = position + 1;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_page_num_pop_item, null);
            }
            LinearLayout rootItem = (LinearLayout) convertView.findViewById(R.id.page_num_item_root);
            TextView textView = (TextView) convertView.findViewById(R.id.textView);
            ImageView stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);
            textView.setText("第 " + currentPage + " 页 ");
            rootItem.setBackgroundColor(Color.parseColor("#F5F5F5"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            stateIcon.setBackgroundColor(Color.parseColor("#F5F5F5"));
            if (position == pageNo - 1) {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.app_base_blue));
            } else {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }
    };

    /**
     * Opens only when there is more than one page. The adapter is set on each open so the row
     * count follows the current pageCount, and more than 5 pages cap the list at 224dp.
     */
    private void openPageNumPop() {
        if (pageCount > 1) {
            mPageTotalCountTV.setText("共有" + pageCount + "页，跳到");
            pageNumListView.setAdapter(listViewAdapter);
            if (pageCount > 5) {
                int height = DisplayUtils.convertDIP2PX(OfficialClubMembersActivity.this, 224);
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height);
                pageNumListView.setLayoutParams(param);
            }
            pageNumPopWindow.showAtLocation(rootLayout, Gravity.TOP, 0, 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == LOGIN_REQUEST) {
            account = AccountUtils.getLoginAccount(OfficialClubMembersActivity.this);
            if (account != null && !account.getSessionId().equals("")) {  //重新加载数据
                membersAdapter.setUserId(account.getUserId());
                loadData(false, false, pageNo);
            }
        }
    }

    /**
     * Confirmation for appoint, revoke and remove. When offline, OK shows a toast and the dialog
     * stays open; otherwise the label maps to an asyncItemOpt type code and the dialog closes.
     */
    private void showDialog(String title, final String optStr, OfficialClubMember optMember) {

        AlertDialog.Builder alertBuilder = new AlertDialog.Builder(OfficialClubMembersActivity.this);
        LinearLayout layout1 = (LinearLayout) getLayoutInflater().inflate(R.layout.lib_check_dialog_layout,
                null);
        alertBuilder.setView(layout1);

        TextView okBtn = (TextView) layout1.findViewById(R.id.ok_btn);
        okBtn.setTextSize(16);
        TextView cancelBtn = (TextView) layout1.findViewById(R.id.cancel_btn);
        cancelBtn.setTextSize(16);
        TextView tv_title = (TextView) layout1.findViewById(R.id.title_text);
        tv_title.setText(title);
        tv_title.setTextSize(16);
        TextView content_text = (TextView) layout1.findViewById(R.id.content_text);
        content_text.setVisibility(View.GONE);
        okBtn.setText("确定");
        cancelBtn.setText("取消");
        final AlertDialog alertDialog = alertBuilder.create();
        final OfficialClubMember member = optMember;
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!NetworkUtils.isNetworkAvailable(getApplicationContext())){
                    ToastUtils.show(OfficialClubMembersActivity.this ,"网络异常" , 0);
                }else{
                    if (member != null) {
                        if ("任职会长".equals(optStr)) {
                            asyncItemOpt(1, member);
                        } else if ("撤销职务".equals(optStr)) {
                            asyncItemOpt(2, member);
                        } else if ("移出车友会".equals(optStr)) {
                            asyncItemOpt(3, member);
                        }
                    }
                    alertDialog.dismiss();
                }

            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // A tap outside the dialog cancels it, which is the same as pressing "取消".
        alertDialog.setCanceledOnTouchOutside(true);
    }
}
