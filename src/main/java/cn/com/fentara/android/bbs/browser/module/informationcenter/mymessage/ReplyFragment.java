/*
 * Hosts two ReplyToMeFragment children, created with arguments 1 and 2, in one frame, with two tab
 * TextViews to switch between them. It also fetches an unread count to label the second tab.
 * initData places the first child with replace, marks the first tab selected and requests the
 * count. A tab click logs a Mofang event, swaps the selected state and backgrounds, and calls
 * switchContent, which hides one child and adds or shows the other through the child fragment
 * manager. reFreshList forwards to both children, so they must already exist.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mymessage;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.com.pc.framwork.module.http.HttpManager;
import cn.com.pc.framwork.module.http.RequestCallBackHandler;
import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.Urls;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.model.Account;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.EnvUtil;
import cn.com.fentara.android.bbs.browser.utils.UrlBuilder;

import com.velrelin.android.basic.Mofang;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ReplyFragment extends Fragment {

    TextView replyShowAll;
    /**
     * Its label is rewritten by loadUnReadDataCount to carry the unread total.
     */
    public TextView replyShowUnRead;
    FrameLayout replyShowPage;
    /**
     * Both children are created once in initData; the null checks keep the same instances if the
     * view is built again.
     */
    ReplyToMeFragment allReplyFragment;
    ReplyToMeFragment notReplyFragment;

    FragmentManager fragmentManager;
    /**
     * Replaced with a new transaction on each switch, because a committed transaction cannot be
     * committed again.
     */
    FragmentTransaction fragmentTransaction;

    public static ReplyFragment newInstance() {
        ReplyFragment replyFragment = new ReplyFragment();
        return replyFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.reply_fragment, null);
        initView(view);
        initData();
        initListener();
        return view;

    }

    private void initView(View view) {
        replyShowAll = (TextView) view.findViewById(R.id.reply_show_all);
        replyShowUnRead = (TextView) view.findViewById(R.id.reply_show_unread);

        replyShowPage = (FrameLayout) view.findViewById(R.id.reply_show_page);
    }

    private void initData() {
        if (allReplyFragment == null) {
            allReplyFragment = ReplyToMeFragment.newInstance(1);
        }
        if (notReplyFragment == null) {
            notReplyFragment = ReplyToMeFragment.newInstance(2);
        }
        // The child fragment manager ties both children to this fragment rather than to the
        // activity.
        fragmentManager = getChildFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        // Only the first child is placed here; the second is added the first time its tab is
        // chosen.
        fragmentTransaction.replace(R.id.reply_show_page, allReplyFragment);
        fragmentTransaction.commit();
        replyShowAll.setSelected(true);
        replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
        replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
        loadUnReadDataCount();
    }

    private void initListener() {
        replyShowAll.setOnClickListener(onClickListener);
        replyShowUnRead.setOnClickListener(onClickListener);
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.reply_show_all) {
                // Logs the tab choice with a LibConfig event key; the other arguments are fixed as
                // "page", zero and nulls.
                Mofang.onExtEvent(getActivity(), LibConfig.MY_POST_REPLY_LIST, "page", null, 0, null, null, null);
                replyShowAll.setSelected(true);
                replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                replyShowUnRead.setSelected(false);
                replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                // Hides the unread child and shows the all child; the unread child is kept, not
                // removed.
                switchContent(notReplyFragment, allReplyFragment);

            } else if (v.getId() == R.id.reply_show_unread) {
                Mofang.onExtEvent(getActivity(), LibConfig.LIB_SEE_UNREPLY, "page", null, 0, null, null, null);
                replyShowAll.setSelected(false);
                replyShowAll.setBackgroundResource(R.drawable.post_reply_title_btn_bg_default);
                replyShowUnRead.setSelected(true);
                replyShowUnRead.setBackgroundResource(R.drawable.post_reply_title_btn_bg_selected);
                switchContent(allReplyFragment, notReplyFragment);
            }

        }
    };

    private void switchContent(Fragment from, Fragment to) {
        fragmentTransaction = fragmentManager.beginTransaction();

        // Add happens only on the first switch to a child; after that it is only shown, so it
        // keeps its loaded state.
        if (!to.isAdded()) { // 先判断是否被add过
            fragmentTransaction
                    .hide(from).add(R.id.reply_show_page, to) // 隐藏当前的fragment，add下一个到Activity中
                    .commit();
        } else {
            fragmentTransaction
                    .hide(from).show(to) // 隐藏当前的fragment，显示下一个
                    .commit();
        }
    }

    /**
     * Both fields are set in initData, which runs in onCreateView, so this must be called only
     * after the view exists.
     */
    public void reFreshList() {
        allReplyFragment.reFreshList();
        notReplyFragment.reFreshList();
    }

    public void loadUnReadDataCount(){
        // When no one is logged in, no request is made and the tab label is left as it is.
        if (AccountUtils.isLogin(getActivity())) {

            final Account account = AccountUtils.getLoginAccount(getActivity());
            // Asks for page 1 with size 20, but only the total in the response is used.
            String url = UrlBuilder.url(Urls.MY_TOPIC_REPLY_NOT_READ).
                    param("pageSize", 20).
                    param("pageNo", 1).
                    build();
            Map map = new HashMap<>();
            // The cookie is added only when the session id is non-empty.
            if (!TextUtils.isEmpty(account.getSessionId())) {
                map.put("Cookie", EnvUtil.COMMON_SESSION_ID_IN_COOKIE + account.getSessionId());
            }
            HttpManager.getInstance().asyncRequest(url, new RequestCallBackHandler() {
                @Override
                public void onFailure(int errorCode, Exception exception) {
                    // On failure the label falls back to the plain text with no count.
                    replyShowUnRead.setText("只看未回复");
                }

                @Override
                public void onResponse(Object object, HttpManager.PCResponse response) {
                    if (!TextUtils.isEmpty(response.getResponse())) {
                        try {
                            // A JSON parse error is caught and printed, and the label stays
                            // unchanged, as it also does when the message list is null.
                            MyMessageObj myMessage = MyMessageUtil.getMyMessageNoRead(new JSONObject(response.getResponse()));
                            if (myMessage != null && myMessage.getMyMessages() != null) {
                                int total = myMessage.getTotal();
                                // For example, a total of 45 gives "(45)", 12000 gives "(9999+)",
                                // and 0 or a negative value gives no count.
                                if (total>0&&total<=9999){
                                    replyShowUnRead.setText("只看未回复("+myMessage.getTotal()+")");
                                }else if (total <= 0){
                                    replyShowUnRead.setText("只看未回复");
                                }else if (total > 9999){
                                    replyShowUnRead.setText("只看未回复(9999+)");
                                }
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                }

                @Override
                public Object doInBackground(HttpManager.PCResponse response) {
                    return null;
                }
            }, HttpManager.RequestType.NETWORK_FIRST, HttpManager.RequestMode.GET, url, map, null);
        }

    }


}
