/*
 * Shows one club's members as a paged, sectioned list and lets the user follow or unfollow members
 * and, through a popup menu and a confirm dialog, appoint or revoke a president or remove a
 * member. Startup runs initIntent, initView, init and then loadData for page 1. loadData sends a
 * GET for one page, and its callback stores adminType, pageCount and pageNo before parseData
 * builds, dedupes and swaps in the new rows. Every follow or management action is a POST through
 * asyncNetwork. Follow results toggle concernState locally, and management results reload the
 * current page. All of these paths share officialClubMembers (which the adapter also holds),
 * pageNo/pageCount, optMember and account.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.activitys;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.com.pc.framwork.android.activity.BaseFragmentActivity;
import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.HttpManager.PCResponse;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.pc.framwork.utils.network.NetworkUtils;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.adapter.ClubMembersAdapter;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.module.model.OfficialClubMember;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.SoftInputUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.sectionlist.RefreshPinnedHeaderListView;
import cn.com.fentara.android.bbs.common.utils.DisplayUtils;
import cn.com.fentara.android.bbs.common.widget.CustomException;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the click listener for the back button, the three pager controls, the option menu's top
 * area and the page-jump popup's two layouts and confirm button. onClick tells them apart by view
 * id.
 */
public class OfficialClubMembersActivity extends BaseFragmentActivity implements OnClickListener {
    /**
     * 成员列表界面
     */
    private TextView backBtn;
    /**
     * Anchor view for showAtLocation of both the option menu and the page-jump popup.
     */
    private LinearLayout rootLayout;
    /**
     * Pull-to-refresh and load-more are switched off in init, so pages change only through the
     * pager buttons and the page-jump popup.
     */
    private RefreshPinnedHeaderListView membersListView;
    private OptionMenuAdapter optionMenuAdapter;
    private ImageView membersBeforePage;
    private TextView membersSelectPage;
    private ImageView membersNextPage;
    /**
     * Holds -1 when the launching intent has no "gfClubId" extra, and loadData then refuses to
     * send any request.
     */
    private int gfClubId;
    /**
     * A null account or an empty session id counts as logged out everywhere in this class.
     * onActivityResult re-reads it after a login.
     */
    private Account account;

    /**
     * Request code for the login screen, started from asyncItemOpt and praiseMember and matched
     * again in onActivityResult.
     */
    public static int LOGIN_REQUEST = 901;
    private ClubMembersAdapter membersAdapter;
    /**
     * The ClubMembersAdapter constructor receives this same list, so it is changed in place
     * (clear/addAll, setConcernState) and then notifyDataSetChanged is called, instead of
     * assigning a new list.
     */
    private List<OfficialClubMember> officialClubMembers;
    /**
     * Labels of the management popup, also the list behind OptionMenuAdapter.
     * onOptItemClickListener compares against these exact strings, so labels added in
     * itemManagerOpt must match the branches there.
     */
    private ArrayList<String> optDatas;
    private ListView optionMenuListView;
    private PopupWindow optionMenu;
    /**
     * Set both when the management menu opens and when a member's profile is opened. onResume
     * passes it to checkMember.
     */
    private OfficialClubMember optMember;//操作的member
    private CustomException membersExceptionView;
    /**
     * Taken from the server's "pageCount". It stays 0 until the first successful response, so
     * loadData rejects any explicit page number before then.
     */
    private int pageCount;
    /**
     * Changes only when a response has status 0 (and in asyncItemOpt's last-page case), so it
     * keeps the page on screen while a request is in flight or after a failure.
     */
    private int pageNo;
    private int pageSize;
    /**
     * Scratch list filled by setData and cleaned by removeRepeatMembers. parseData copies it into
     * officialClubMembers only when it is non-empty.
     */
    private List<OfficialClubMember> tempOfficialClubMembers;
    /**
     * Taken from the server's "adminType" on each successful load and passed to the adapter in
     * parseData.
     */
    private int adminType;
    /**
     * Set in onItemClickListener and used once in onResume, which then clears it again.
     */
    private boolean checkMemberFocus;//判断点击头像后是否关注该成员

    /**
     * The order matters: initIntent sets gfClubId and pageSize, initView finds the views (and
     * builds the page popup), and init needs those views and sets account and the adapter, all of
     * which loadData reads. pointPage -1 selects the first-load path, which hides the list and
     * asks for page 1.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_official_club_members_activity);
        initIntent();
        initView();
        init();
        loadData(false, false, -1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Mofang.onResume(this,"成员列表页");
        Mofang.onExtEvent(this, LibConfig.BBS_OFFICIAL_MEMBERS, "page", null, 0, null, null, null);
        // The flag is only true when the user came back from a profile opened by tapping a row. It
        // is cleared at once, so later resumes do not query the follow state again.
        if (checkMemberFocus) {
            checkMember(optMember);
            checkMemberFocus = false;
        }
    }

    /**
     * 判断关注的状态是否修改过 并实时更新
     */
    private void checkMember(final OfficialClubMember member) {
        // Skips the check when logged out or when no member is recorded. asyncNetwork builds its
        // cookie from the account's session id.
        if (account == null || account.getSessionId().equals("") || member == null) {
            return;
        }
        String userId = account.getUserId();
        final String url = Urls.PRAISE_FOCUS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        params.put("accountId", userId);
        params.put("friendId", "" + member.getUserId());
        // Asks whether the account (accountId) follows friendId. The request is sent as a POST
        // through asyncNetwork.
        params.put("act", "isHisFocus");

        asyncNetwork(url, params, new RequestCallBackHandler() {
            @Override
            public void onResponse(Object obj, PCResponse response) {
                // The response body is a bare integer code, which is trimmed and then parsed.
                int isFocus = Integer.valueOf(response.getResponse().trim());
                // Goes on only when the server and the row disagree: server 0 while the row says
                // 1, or the row says 0 while the server says 1 or 3. For example, row 0 and server
                // 3 goes on and flips the row to 1; row 0 and server 2 returns with no change.
                if (!(isFocus == 0 && member.getConcernState() == 1) && !(member.getConcernState() == 0 && (isFocus == 1 || isFocus == 3))) {
                    return;
                }
                // Looks the row up by userId because a reload may have replaced every row object
                // since member was captured. Only the first match is flipped.
                for (int i = 0; i < officialClubMembers.size(); i++) {
                    if (member.getUserId() == officialClubMembers.get (i).getUserId() ) {
                        if (officialClubMembers.get (i) .getConcernState() == 1) {
                            officialClubMembers.get (i) .setConcernState(0);
                        } else {
                            officialClubMembers.get (i) .setConcernState(1);
                        }
                        break;
                    }
                }
                membersAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(int status, Exception e) {

            }

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        });
    }

    private void initIntent() {
        Bundle bundle = getIntent().getExtras();
        // Falls back to -1 when the extra is absent; loadData treats -1 as a load error.
        gfClubId = bundle.getInt("gfClubId", -1);
        // Fixed page size, sent as the "pageSize" request parameter.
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
        // Has to run here because it creates pageNumPopWindow and the page-jump views that onClick
        // and openPageNumPop use.
        initPageListView();
        membersExceptionView.setClickReLoadListener(new CustomException.LoadViewReloadListener() {
            @Override
            public void reLoad() {
                // Retrying from the error view repeats the first-load path (page 1, list hidden
                // until data arrives).
                loadData(false, false, -1);
            }
        });
        backBtn.setOnClickListener(this);
        membersBeforePage.setOnClickListener(this);
        membersSelectPage.setOnClickListener(this);
        membersNextPage.setOnClickListener(this);
    }

    /**
     * Until the first response arrives, the adapter shows three placeholder rows from
     * initEmptyData. The adapter only learns the user id when the account is logged in, and
     * onActivityResult sets it later after a login.
     */
    private void init() {
        account = AccountUtils.getLoginAccount(this);
        officialClubMembers = new ArrayList<OfficialClubMember>();
        initEmptyData();
        membersAdapter = new ClubMembersAdapter(this, officialClubMembers, 0);
        if (account != null && !account.getSessionId().equals("")) {
            membersAdapter.setUserId(account.getUserId());
        }
        // The header view is inflated against the list for its layout params but not attached.
        // scrollListener updates it on every scroll.
        membersListView.setPinnedHeaderView(LayoutInflater.from(this).inflate(R.layout.lib_official_club_members_item_header, membersListView, false));
        membersListView.setAdapter(membersAdapter);
        membersListView.setOnScrollListener(scrollListener);
        membersListView.setPullRefreshEnable(false);
        membersListView.setPullLoadEnable(false);
        membersAdapter.setOnItemManagerOpt(itemManagerOpt);
        // Builds the management popup once. itemManagerOpt refills its labels before each showing.
        View optView = View.inflate(this, R.layout.lib_official_member_manager_opt_pop, null);
        optionMenuListView = (ListView) optView.findViewById(R.id.manager_opt_pop_listview);
        // The popup fills the screen. Tapping its top layout reaches onClick, which dismisses it.
        optionMenu = new PopupWindow(optView, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
        optDatas = new ArrayList<String>();
        optionMenuAdapter = new OptionMenuAdapter(optDatas);
        optionMenuListView.setAdapter(optionMenuAdapter);
        optView.findViewById(R.id.manager_opt_pop_top_layout).setOnClickListener(this);
        optionMenuListView.setOnItemClickListener(onOptItemClickListener);
        // Outside touch and focus are enabled together on this popup.
        optionMenu.setOutsideTouchable(true);
        optionMenu.setFocusable(true);
        optionMenu.setAnimationStyle(R.style.take_pop_anim);
    }

    /**
     * Placeholder rows have userId -1, and that value marks a placeholder throughout the class:
     * tap handlers ignore such rows, and removeRepeatMembers neither dedupes them by id nor keeps
     * one whose next row has the same type.
     */
    private void initEmptyData() {
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "版主"));
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "会长"));
        officialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, "会员"));
    }

    /**
     * Picks the page from the flags, checked in order. loadBefore gives pageNo-1 and loadNext
     * gives pageNo+1. Otherwise pointPage is used if it lies in 1..pageCount, -1 means a first
     * load of page 1, and any other value returns without a request. Example with pageNo 3 and
     * pageCount 5: loadNext gives 4, loadBefore gives 2, pointPage 6 sends nothing.
     */
    private void loadData(boolean loadBefore, boolean loadNext, int pointPage) {
        String url = Urls.CLUB_OFFICIAL_CLUB_MEMBERS_URL;
        HashMap<String, String> params = new HashMap<String, String>();
        int willLoadPage = 0;
        if (gfClubId == -1) {
            ToastUtils.show(this, "加载失败，请返回重新进入查看", 0);
            return;
        }
        if (loadBefore) {
            // At the first page, the previous button is disabled and no request is sent. The same
            // holds for the next button at the last page below.
            if (pageNo <= 1) {
                membersBeforePage.setClickable(false);
                return;
            }
            willLoadPage = pageNo - 1;
        } else if (loadNext) {
            if (pageNo >= pageCount) {
                membersNextPage.setClickable(false);
                return;
            }
            willLoadPage = pageNo + 1;
        } else {
            // Before the first successful load pageCount is 0, so only the -1 path can fetch
            // anything.
            if (pointPage > 0 && pointPage <= pageCount) {
                willLoadPage = pointPage;
            } else if (pointPage == -1) {
                membersListView.setVisibility(View.GONE);
                willLoadPage = 1;
            } else {
                return;
            }
        }
        membersExceptionView.loading();
        params.put("clubId", "" + gfClubId);
        params.put("pageNo", "" + willLoadPage);
        params.put("pageSize", "" + pageSize);
        Map<String, String> header = new HashMap<String, String>();
        // When logged out, the cookie is only the common prefix and no userId parameter is sent.
        // When logged in, the session id is appended to the prefix and "userId" is added.
        if (account == null || account.getSessionId().equals("") || TextUtils.isEmpty(account.getUserId())) {
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE);
        } else {
            params.put("userId", account.getUserId());
            header.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        }
        // Both pager buttons stay disabled while the request runs. Each callback enables them
        // again according to pageNo and pageCount.
        membersBeforePage.setClickable(false);
        membersNextPage.setClickable(false);
        // Captures the requested page. pageNo takes this value only on a status-0 response, so a
        // failure keeps the old page number.
        final int pointPageNo = willLoadPage;
        HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
            @Override
            public void onFailure(int code, Exception e) {
                membersExceptionView.loaded();
                if (pointPage == -1) {
                    ToastUtils.show(OfficialClubMembersActivity.this, "加载失败，请返回重新进入查看", 0);
                    membersExceptionView.loadFaile();
                    membersListView.setVisibility(View.GONE);
                } else {
                    if (NetworkUtils.isNetworkAvailable(OfficialClubMembersActivity.this)) {
                        ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                    } else {
                        ToastUtils.show(OfficialClubMembersActivity.this, "网络异常", 0);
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
            public void onResponse(Object obj, PCResponse response) {
                membersExceptionView.loaded();
                try {
                    String res = response.getResponse();
                    if (!TextUtils.isEmpty(res)) {
                        JSONObject newst = new JSONObject(res);
                        // optInt yields 0 when "status" is missing, so a body without it is
                        // handled like a success.
                        int status = newst.optInt("status");
                        if (status != 0) {
                            if (pointPage == -1) {
                                membersExceptionView.setNoDataDefaultHit();
                                membersListView.setVisibility(View.GONE);
                            }
                            ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                        } else {
                            adminType = newst.optInt("adminType");
                            pageCount = newst.optInt("pageCount");
                            // Must be set before parseData, because parseData reads pageNo to
                            // decide whether to add the president section and placeholders.
                            pageNo = pointPageNo;
                            parseData(newst);
                        }
                    } else {
                        if (pointPage == -1) {
                            membersExceptionView.loadFaile();
                            membersListView.setVisibility(View.GONE);
                        } else {
                            ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                        }
                    }
                } catch (Exception ex) {
                    if (pointPage == -1) {
                        membersExceptionView.loadFaile();
                        membersListView.setVisibility(View.GONE);
                    } else {
                        ToastUtils.show(OfficialClubMembersActivity.this, "加载失败", 0);
                    }
                }
                // Runs after every response, good or bad, and recomputes clickability and icons
                // from pageNo and pageCount. Example: pageNo 1 of 3 gives a gray, disabled
                // previous button and a black, enabled next button.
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

            @Override
            public Object doInBackground(PCResponse response) {
                return null;
            }
        }, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.GET, url, header, params);
    }

    /**
     * Page 1 gets a "会长" section followed by a "会员" section. Later pages get only "会员" rows.
     * Because setData returns the size of the whole temp list, memberCount on page 1 also counts
     * the presidents; for example 2 presidents and 18 members give presidentCount 2 and
     * memberCount 20.
     */
    private void parseData(JSONObject newst) {
        if (officialClubMembers == null) {
            officialClubMembers = new ArrayList<OfficialClubMember>();
        }
        tempOfficialClubMembers = new ArrayList<OfficialClubMember>();
        int presidentCount = 0;
        int memberCount = 0;
        if (pageNo == 1) {
            presidentCount = setData(newst.optJSONArray("presidentList"), "会长");
            memberCount = setData(newst.optJSONArray("memberList"), "会员");
        } else {
            memberCount = setData(newst.optJSONArray("memberList"), "会员");
        }
        removeRepeatMembers();
        // Only a non-empty result replaces the visible rows. A later page whose memberList is
        // empty or missing adds nothing, so the old rows and the page label stay.
        if (tempOfficialClubMembers.size() > 0) {
            officialClubMembers.clear();
            officialClubMembers.addAll(tempOfficialClubMembers);
            // The temp list is dropped once copied; the next parseData call creates a new one.
            tempOfficialClubMembers = null;
            membersAdapter.setAdminType(adminType);
            membersListView.setVisibility(View.VISIBLE);
            membersAdapter.notifyDataSetChanged();
            // Jumps back to the first row so the new page starts at the top.
            membersListView.setSelection(0);
            // On page 1 with both sections empty, only the two placeholders are shown, the label
            // reads "0/pageCount" and the page picker is disabled.
            if (presidentCount <= 0 && memberCount <= 0 ) {
                if (pageNo == 1) {
                    membersSelectPage.setText(0 + "/" + pageCount);
                    membersSelectPage.setClickable(false);
                } else {
                    membersSelectPage.setText(pageNo + "/" + pageCount);
                    membersSelectPage.setClickable(true);
                }
            } else {
                membersSelectPage.setText(pageNo + "/" + pageCount);
                membersSelectPage.setClickable(true);
            }
        }
    }

    /**
     * Turns each JSON object into a member tagged with the section type; missing fields come back
     * from optInt/optString as 0 or "". An element that is not an object stops the loop, but rows
     * added before it are kept. A null or empty array on page 1 adds one placeholder for that
     * section and leaves the count at 0.
     */
    private int setData(JSONArray array, String type) {
        int dataCount = 0;
        if (array != null && array.length() > 0) {
            try {
                for (int i = 0; i < array.length(); i++) {
                    OfficialClubMember member = new OfficialClubMember();
                    JSONObject item = (JSONObject) array.get(i);
                    member.setType(type);
                    member.setConcernState(item.optInt("concernState"));
                    member.setNickName(item.optString("nickName"));
                    member.setUserId(item.optInt("userId"));
                    member.setQq(item.optString("qq"));
                    member.setLastMsgTime(item.optString("lastMsgTime"));
                    tempOfficialClubMembers.add(member);
                }
            } catch (Exception e) {

            }
            // Counts the whole temp list, including rows added by earlier calls in the same
            // parseData, not just this array.
            dataCount = tempOfficialClubMembers.size();
        } else {
            if (pageNo == 1) {
                tempOfficialClubMembers.add(new OfficialClubMember(-1, "暂无相关成员", -1, type));
            }
        }
        return dataCount;
    }

    /**
     * Does two jobs in one pass. It drops a placeholder when the next row has the same type, and
     * it removes every later row whose non-placeholder userId equals the current row's. The list
     * shrinks as it goes, so the loop bounds are re-read each time. Example: [1 "会长", 2 "会长", 2
     * "会员", 5 "会员"] ends as [1, 2 "会长", 5], so a user listed twice stays only in the earlier,
     * president section.
     */
    private void removeRepeatMembers() {
        if (tempOfficialClubMembers == null || tempOfficialClubMembers.size() <= 0) {
            return;
        }
        for (int i = 0; i < tempOfficialClubMembers.size() - 1; i++) {
            OfficialClubMember someMember = tempOfficialClubMembers.get(i);
            if (someMember.getUserId() == -1) {
                String type = someMember.getType();
                if (type.equals(tempOfficialClubMembers.get(i + 1).getType())) {
                    tempOfficialClubMembers.remove(i);
                }
            }
            for (int k = tempOfficialClubMembers.size() - 1; k > i; k--) {
                if (tempOfficialClubMembers.get(k).getUserId() != -1 && tempOfficialClubMembers.get(k).getUserId() == someMember.getUserId()) {
                    tempOfficialClubMembers.remove(k);
                }
            }
        }
    }

    private void showOptPopupWindow() {
        // The popup is shown over rootLayout with bottom gravity, using LibEnv.screenHeight as the
        // y offset.
        optionMenu.showAtLocation(rootLayout, Gravity.BOTTOM, 0, LibEnv.screenHeight);
    }

    /**
     * 异步的任职、摘销、移出车友会
     *
     * @param memberItem
     */
    private void asyncItemOpt(final int opt, OfficialClubMember memberItem) {
        // A logged-out user is sent to the login screen, and onActivityResult reloads the page
        // once a login succeeds. The action is not repeated afterwards.
        if (account == null || account.getSessionId().equals("")) {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
            return;
        }
        if (memberItem == null) {
            return;
        }
        String url = null;
        //opt 1为任职  2为摘销  3为删除成员
        if (opt == 1) {
            url = Urls.CLUB_OFFICIAL_CLUB_APPOINT_PRESIDENT;
        } else if (opt == 2) {
            url = Urls.CLUB_OFFICIAL_CLUB_DELETE_PRESIDENT;
        } else if (opt == 3) {
            url = Urls.CLUB_OFFICIAL_CLUB_DELETE_MEMBER;
        } else {
            // Any other opt value returns without a request.
            return;
        }
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        // "userId" here is the member being acted on, not the logged-in account.
        params.put("userId", "" + memberItem.getUserId());
        params.put("gfClubId", "" + gfClubId);
        asyncNetwork(url, params, new RequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                ToastUtils.show(OfficialClubMembersActivity.this, "操作失败", 2000);
            }

            @Override
            public void onResponse(Object obj, PCResponse response) {
                // json is the field filled by doInBackground below; when parsing failed it stays
                // null and nothing happens.
                if (json != null) {
                    int status = json.optInt("code");
                    String message = json.optString("message");
                    if (!TextUtils.isEmpty(message)) {
                        // The server's message is shown whatever the code is.
                        ToastUtils.show(OfficialClubMembersActivity.this, message, 2000);
                    }
                    if (status == 0) {
                        // Keeps the reload inside the page range after a removal. For example, on
                        // page 4 of 4 with one row left, pageNo becomes 3 and page 3 is reloaded.
                        // In every other case the same page is reloaded so the server's change
                        // shows.
                        if (pageNo > 1 && pageNo == pageCount) {
                            if (officialClubMembers.size() == 1) {
                                pageNo = pageNo - 1;
                            }
                        }
                        loadData(false, false, pageNo);
                    }
                }
            }

            @Override
            public Object doInBackground(PCResponse response) {
                try {
                    // On a JSONException the handler's onReceiveFailure is called and json stays
                    // null.
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onReceiveFailure(e);
                }
                return null;
            }

            // Per-request field that carries the parsed body from doInBackground to onResponse.
            JSONObject json = null;
        });
    }

    /**
     * 成员关注点赞操作
     *
     * @param member
     */
    private void praiseMember(final OfficialClubMember member) {
        // Logged-out users go to the login screen, and no follow request is sent.
        if (account == null || account.getSessionId().equals("")) {
            IntentUtils.startLoginActivityForResult(this, LOGIN_REQUEST, null);
            return;
        }
        String userId = account.getUserId();
        final String url = Urls.PRAISE_FOCUS;
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resp_enc", "utf-8");
        params.put("req_enc", "utf-8");
        params.put("userId", userId);
        params.put("accountId", userId);
        params.put("friendId", "" + member.getUserId());
        // Any concernState other than 1 counts as not followed, so it sends "add". Only that path
        // records the follow event.
        if (member.getConcernState() == 1) {
            // 已关注 取消关注
            params.put("act", "delete");
        } else {
            // 未关注 关注
            Mofang.onExtEvent(this, LibConfig.BBS_OFFICIAL_MEMBER_FOCUS, "event", null, 0, null, null, null);
            params.put("act", "add");
        }
        asyncNetwork(url, params, new RequestCallBackHandler() {
            @Override
            public void onFailure(int status, Exception e) {
                ToastUtils.show(OfficialClubMembersActivity.this, "操作失败,请重新操作", 2000);
            }

            @Override
            public void onResponse(Object obj, PCResponse response) {
                if (json != null) {
                    int status = json.optInt("code");
                    // A negative code shows the server's message and changes nothing. Any other
                    // code flips the matching row, for example from 0 to 1 after a successful
                    // "add".
                    if (status < 0) {
                        String message = json.optString("message");
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.show(OfficialClubMembersActivity.this, message, 2000);
                        }
                    } else if (status > -1) {
                        // The row is matched by userId because a reload may have replaced the
                        // object passed in. Only the first match changes.
                        for (int i = 0; i < officialClubMembers.size(); i++) {
                            if (member.getUserId() == officialClubMembers.get (i).getUserId() ) {
                                if (officialClubMembers.get (i) .getConcernState() == 1) {
                                    officialClubMembers.get (i) .setConcernState(0);
                                } else {
                                    officialClubMembers.get (i) .setConcernState(1);
                                }
                                break;
                            }
                        }
                        membersAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public Object doInBackground(PCResponse response) {
                try {
                    json = new JSONObject(response.getResponse());
                } catch (JSONException e) {
                    e.printStackTrace();
                    onReceiveFailure(e);
                }
                return null;
            }

            JSONObject json = null;
        });
    }

    /**
     * Sends a POST with the common cookie prefix followed by the session id. Each caller in this
     * class checks first that account is non-null and has a session id.
     */
    private void asyncNetwork(String url, final HashMap<String, String> params, RequestCallBackHandler handler) {
        Map<String, String> head = new HashMap<String, String>();
        head.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
        HttpManager.getInstance().asyncRequest(url, handler, HttpManager.RequestType.FORCE_NETWORK, HttpManager.RequestMode.POST, url, head, params);
    }

    /**
     * Renders the one to three labels of the management popup. getView inflates a new row on each
     * call and does not reuse convertView.
     */
    private class OptionMenuAdapter extends BaseAdapter {
        private List<String> optItemData;

        public OptionMenuAdapter(List<String> optItemData) {
            this.optItemData = optItemData;
        }

        @Override
        public int getCount() {
            // A null list gives zero rows instead of failing.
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
            View itemView = LayoutInflater.from(OfficialClubMembersActivity.this).inflate(R.layout.lib_official_member_manager_opt_pop_item, null);
            TextView txt = (TextView) itemView.findViewById(R.id.manager_opt_item);
            txt.setText(optItemData.get(position));
            return itemView;
        }
    }

    /**
     * Callbacks that ClubMembersAdapter calls for its rows: the management button, the follow
     * button, and a tap on the row itself.
     */
    ClubMembersAdapter.OnItemManagerOpt itemManagerOpt = new ClubMembersAdapter.OnItemManagerOpt() {

        @Override
        public void onItemManagerOpt(OfficialClubMember itemData, int position) {
            if (optDatas == null) {
                optDatas = new ArrayList<String>();
            }
            if (itemData != null) {
                optDatas.clear();
                // Remembered so the menu click and the confirm dialog act on this row.
                optMember = itemData;
                if ("会长".equals(itemData.getType())) {
                    optDatas.add(itemData.getConcernState() == 0 ? "+ 关注" : "取消关注");
                    optDatas.add("撤销职务");
                    optDatas.add("移出车友会");
                } else if ("会员".equals(itemData.getType())) {
                    optDatas.add(itemData.getConcernState() == 0 ? "+ 关注" : "取消关注");
                    optDatas.add("任职会长");
                    optDatas.add("移出车友会");
                } else if ("版主".equals(itemData.getType())) {
                    optDatas.add(itemData.getConcernState() == 0 ? "+ 关注" : "取消关注");
                }
                showOptPopupWindow();
            }
        }

        @Override
        public void onItemOpt(final OfficialClubMember itemData, int position) {
            // Placeholder rows (userId -1) are ignored. For real rows the follow state toggles at
            // once, with no menu.
            if (itemData == null || itemData.getUserId() == -1) {
                return;
            }
            //点击点赞和关注
            praiseMember(itemData);
        }

        @Override
        public void onItemClickListener(OfficialClubMember itemData, int position) {
            // Placeholders are ignored. Tapping the user's own row shows a toast instead of
            // opening a profile, and is found by comparing the account's userId string with the
            // member's int id written as a string.
            if (itemData == null || itemData.getUserId() == -1) {
                return;
            }
            if (account != null && !account.getSessionId().equals("") && account.getUserId().equals("" + itemData.getUserId())) {
                ToastUtils.show(OfficialClubMembersActivity.this, "您点击的是自己哦", 0);
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("userId", "" + itemData.getUserId());
            // Opens the "otherCenter" screen for this member. The flag set below makes onResume
            // check again whether the follow state changed there.
            IntentUtils.startActivity(OfficialClubMembersActivity.this, "otherCenter", bundle);
            optMember = itemData;
            checkMemberFocus = true;
        }
    };
    private OnItemClickListener onOptItemClickListener = new OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Ignores positions beyond the current labels. The popup is dismissed for any valid
            // position, even when no member is recorded.
            if (optDatas != null && optDatas.size() > position) {
                String optStr = optDatas.get(position);
                if (optMember != null) {
                    //操作关注、摘销职务、移出车友会
                    if ("+ 关注".equals(optStr)) {
                        //关注
                        praiseMember(optMember);
                    } else if ("取消关注".equals(optStr)) {
                        //取消关注
                        praiseMember(optMember);
                    } else if ("撤销职务".equals(optStr)) {//取消会长
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_DELETE_PRESIDENT, "event", null, 0, null, null, null);
                        // The three management labels record an event and then ask for
                        // confirmation in showDialog; the label is passed through so showDialog
                        // can choose the operation code.
                        showDialog("您是否要撤销 " + optMember.getNickName() + " 的会长职务？", optStr, optMember);
                    } else if ("任职会长".equals(optStr)) {
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_APPOINT_PRESIDENT, "event", null, 0, null, null, null);
                        showDialog("您是否要任命 " + optMember.getNickName() + " 为会长？", optStr, optMember);
                    } else if ("移出车友会".equals(optStr)) {
                        Mofang.onExtEvent(OfficialClubMembersActivity.this, LibConfig.BBS_OFFICIAL_MEMBER_REMOVE_OUT, "event", null, 0, null, null, null);
                        showDialog("是否将 " + optMember.getNickName() + " 移出车友会？", optStr, optMember);
                    }
                }
                optionMenu.dismiss();
            }
        }
    };

    private OnScrollListener scrollListener = new OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView absListView, int i) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (view instanceof RefreshPinnedHeaderListView) {
                RefreshPinnedHeaderListView zlistView = (RefreshPinnedHeaderListView) view;
                zlistView.configureHeaderView(firstVisibleItem);
            }
        }
    };


    @Override
    public void onClick(View v) {
        // Dispatches by view id. The pager buttons pass pointPage 1, which loadData ignores
        // because the loadBefore or loadNext flag is checked first.
        if (v.getId() == R.id.official_club_members_top_back) {
            onBackPressed();
        } else if (v.getId() == R.id.manager_opt_pop_top_layout) {
            optionMenu.dismiss();
        } else if (v.getId() == R.id.exceptionView) {
            // Tapping the exception view itself repeats the first-load path and then hides that
            // view.
            loadData(false, false, -1);
            membersExceptionView.setVisibility(View.GONE);
        } else if (v.getId() == R.id.official_club_members_before_page_btn) {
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
            // Rejects empty or non-numeric input and pages outside 1..pageCount with a toast, and
            // leaves the popup open. Example with pageCount 5: "7" is rejected; "3" loads page 3,
            // closes the popup and hides the keyboard.
            String str = mPageEditET.getText().toString().trim();
            int page = -1;
            try {
                page = Integer.parseInt(str);
            } catch (NumberFormatException e) {
                page = -1;
            }
            if (TextUtils.isEmpty(str) || page <= 0 || page > pageCount) {
                ToastUtils.show(getApplicationContext(), "输入的页码无效，请重新输入", 0);
                return;
            }
            loadData(false, false, page);
            pageNumPopWindow.dismiss();
            SoftInputUtils.closedSoftInput(this);
        }
    }

    /**
     * Views of the page-jump popup, assigned in initPageListView.
     */
    private TextView mPageTotalCountTV = null;
    private EditText mPageEditET = null;
    private TextView mPageSkipBtn = null;

    /**
     * 初始化页码显示listView
     */
    @SuppressWarnings("deprecation")
    private void initPageListView() {
        // Builds the page-jump popup once, at initView time. Its top and bottom layouts and the
        // confirm button go to onClick, and its list rows jump straight to a page.
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.lib_bbs_posts_page_num_pop, null);

        pageNumPopTopLayout = (LinearLayout) view.findViewById(R.id.pageNumPopTopLayout);
        pageNumPopButtomLayout = (LinearLayout) view.findViewById(R.id.pageNumPopButtomLayout);
        pageNumPopTopLayout.setOnClickListener(this);
        pageNumPopButtomLayout.setOnClickListener(this);

        mPageTotalCountTV = (TextView) view.findViewById(R.id.total_count);
        mPageEditET = (EditText) view.findViewById(R.id.page_edit);
        mPageSkipBtn = (TextView) view.findViewById(R.id.confirmtbtn);
        mPageSkipBtn.setOnClickListener(this);

        // The popup fills the screen; outside touch and focus are enabled, and an empty
        // BitmapDrawable is set as its background.
        pageNumPopWindow = new PopupWindow(view, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        // 点击外部消失
        pageNumPopWindow.setOutsideTouchable(true);
        // 设置可以获得焦点
        pageNumPopWindow.setFocusable(true);
        pageNumPopWindow.setBackgroundDrawable(new BitmapDrawable());

        pageNumListView = (ListView) view.findViewById(R.id.pageNumListView);
        pageNumListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows are zero-based, so row 0 loads page 1 and row n loads page n+1.
                loadData(false, false, position + 1);
                pageNumPopWindow.dismiss();
            }
        });
    }

    /**
     * 页码显示listView
     */
    private LinearLayout pageNumPopTopLayout;
    private LinearLayout pageNumPopButtomLayout;
    private ListView pageNumListView;
    /**
     * Created in initPageListView; openPageNumPop and onClick assume it already exists.
     */
    private PopupWindow pageNumPopWindow;

    /**
     * 页码显示适配器
     */
    private BaseAdapter listViewAdapter = new BaseAdapter() {

        // Turns the zero-based position into a one-based page number for the label. The row for
        // the current pageNo gets blue text and all others black. Example: with pageNo 2, row 1
        // reads page 2 in blue. The state icon is hidden in both branches.
        @Override
        public View getView(int position, View convertView, ViewGroup viewgroup) {
            position = position + 1;
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.lib_bbs_posts_page_num_pop_item, null);
            }
            LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.page_num_item_root);
            TextView textView = (TextView) convertView.findViewById(R.id.textView);
            ImageView stateIcon = (ImageView) convertView.findViewById(R.id.state_icon);
            textView.setText("第" + " " + position + " " + "页 ");
            linearLayout.setBackgroundColor(Color.parseColor("#F5F5F5"));
            textView.setBackgroundColor(Color.parseColor("#F5F5F5"));
            stateIcon.setBackgroundColor(Color.parseColor("#F5F5F5"));
            if ((position - 1) == pageNo - 1) {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.app_base_blue));
            } else {
                stateIcon.setVisibility(View.GONE);
                textView.setTextColor(getResources().getColor(R.color.black));
            }
            return convertView;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public Object getItem(int i) {
            // The item is just the row index.
            return i;
        }

        @Override
        public int getCount() {
            // One row per page, read from pageCount each time the list asks for its count.
            return pageCount;
        }
    };

    /**
     * Does nothing unless there is more than one page. The adapter is set again on every opening
     * so the list uses the current pageCount. With more than 5 pages, the list height is fixed at
     * 224dp so it scrolls.
     */
    private void openPageNumPop() {

        if (pageCount > 1) {
            mPageTotalCountTV.setText("共有" + pageCount + "页，跳到");
            // 设置页码listView的适配器
            pageNumListView.setAdapter(listViewAdapter);

            if (pageCount > 5) {
                int height = DisplayUtils.convertDIP2PX(this, 224);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.FILL_PARENT, height);
                pageNumListView.setLayoutParams(layoutParams);
            }
            // 显示页码弹窗
            pageNumPopWindow.showAtLocation(rootLayout, Gravity.NO_GRAVITY | Gravity.TOP, 0, 0);
        }
    }

    /**
     * After the login screen returns, the account is read again. If still logged out, nothing
     * happens. Otherwise the adapter gets the user id and the current page is reloaded. If pageNo
     * is still 0 (no successful load yet), loadData sends nothing for pointPage 0.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == LOGIN_REQUEST) {
            account = AccountUtils.getLoginAccount(this);
            if (account == null || account.getSessionId().equals("")) {
                return;
            }
            membersAdapter.setUserId(account.getUserId());
            loadData(false, false, pageNo);
        }
    }

    /**
     * Shows a confirm dialog whose title is the question; the content text is hidden. On confirm,
     * the label picks the operation code for asyncItemOpt: "任职会长" gives 1, "撤销职务" gives 2, "移出车友会"
     * gives 3.
     */
    private void showDialog(String str, final String optStr, final OfficialClubMember member) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LinearLayout custom_check_dialog_layout = (LinearLayout) getLayoutInflater().inflate(R.layout.lib_check_dialog_layout, null);
        builder.setView(custom_check_dialog_layout);
        TextView ok_btn = (TextView) custom_check_dialog_layout.findViewById(R.id.ok_btn);
        ok_btn.setTextSize(16);
        TextView cancel_btn = (TextView) custom_check_dialog_layout.findViewById(R.id.cancel_btn);
        cancel_btn.setTextSize(16);
        TextView title_text = (TextView) custom_check_dialog_layout.findViewById(R.id.title_text);
        title_text.setText(str);
        title_text.setTextSize(16);
        TextView content_text = (TextView) custom_check_dialog_layout.findViewById(R.id.content_text);
        content_text.setVisibility(View.GONE);
        ok_btn.setText("确定");
        cancel_btn.setText("取消");
        final AlertDialog alertDialog = builder.create();
        ok_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a network, a toast is shown and the dialog stays open so the user can
                // try again. Otherwise the request is sent and the dialog closes.
                if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                    if (member != null) {
                        if ("任职会长".equals(optStr)) {//任职会长
                            asyncItemOpt(1, member); //opt 1为任职  2为摘销  3为删除成员
                        } else if ("撤销职务".equals(optStr)) {//撤销职务
                            asyncItemOpt(2, member);
                        } else if ("移出车友会".equals(optStr)) {//移出车友会
                            asyncItemOpt(3, member);
                        }
                    }
                } else {
                    ToastUtils.show(OfficialClubMembersActivity.this, "网络异常", 0);
                    return;
                }
                alertDialog.dismiss();
            }
        });

        cancel_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
        // A tap outside the dialog cancels it, like the cancel button.
        alertDialog.setCanceledOnTouchOutside(true);
    }
}
