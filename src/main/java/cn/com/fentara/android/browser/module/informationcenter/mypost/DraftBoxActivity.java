/*
 * Shows the drafts stored in PostsDaoNew as a list. Tapping a draft reopens it in the post editor,
 * and in edit mode the user can tick several drafts and delete them together. Checkbox taps in
 * DraftListAdapter come back through the handler as messages carrying a dustbin id, which toggles
 * that id in the static deleteList. isEditting and deleteList are static so the adapter can read
 * them directly when it draws rows. onResume reloads the list and hands sendPostCallback to
 * BbsPostAsyncService, and onStop releases it; background send progress updates a label and
 * reloads the list.
 */
package cn.com.fentara.android.browser.module.informationcenter.mypost;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.bbs.browser.module.postedit.PostSendActivity;
import cn.com.fentara.android.browser.dao.PostsDaoNew;
import cn.com.fentara.android.browser.module.BaseFragmentActivity;
import cn.com.fentara.android.browser.module.bbs.utils.BbsPostAsyncService;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.browser.module.commonvalidate.PostValidateUtils;
import cn.com.fentara.android.browser.module.inforCenter.LoginActivity;
import cn.com.fentara.android.browser.utils.AccountUtils;
import cn.com.fentara.android.browser.utils.IntentUtils;
import cn.com.fentara.android.browser.utils.ToastUtils;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.widget.postedit.PostSendBean;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的草稿箱
 *
 */
public class DraftBoxActivity extends BaseFragmentActivity {

    private TextView backBtn;
    private ListView listview;
    /**
     * Draft rows in display order, replaced by queryAll on every initData; the adapter gets this
     * same list through setData, so removals in deleteFromData show once notifyDataSetChanged
     * runs.
     */
    public List<PostSendBean> datas;
    private DraftListAdapter mAdapter;
    private TextView resultTv;
    private TextView editTv;
    /**
     * Static so DraftListAdapter can read it to show checkboxes and hide the send tags; onCreate
     * resets it to false so a value left by an earlier instance doesn't carry over.
     */
    public static boolean isEditting = false;
    /**
     * Holds dustbin ids, not list positions, so a selection still points at the same drafts after
     * rows are removed; recreated in onCreate before the adapter can read it.
     */
    public static List<Integer> deleteList;
    public int getCurrentPosition() {
        return currentPosition;
    }

    private LinearLayout noDataLayout;
    private PostsDaoNew dao;

    private boolean isRelySwitch = false;
    private boolean isSwitch = false;
    /**
     * Stays -1 until the first tap; each item click sets it, including taps that open nothing.
     */
    private int currentPosition = -1;
    /**
     * Receives checkbox taps from DraftListAdapter, with the tapped draft's dustbin id in arg1,
     * and toggles that id in deleteList.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int id = msg.arg1;
            // Removal goes through an index search because deleteList.remove(id) with an int
            // argument would pick the remove-by-index overload, not the element.
            if (deleteList.contains(id)) {
                int length = deleteList.size();
                for (int i = 0; i < length; i++) {
                    if (deleteList.get(i) == id) {
                        deleteList.remove(i);
                        break;
                    }
                }
            } else {
                // The draft that BbsPostAsyncService is sending can't be ticked; if draft 7 is
                // being sent, tapping its checkbox only refreshes the view.
                if (BbsPostAsyncService.getSendingDustbinId() != id) {
                    deleteList.add(id);
                }
            }

            // Refreshes the delete counter and redraws rows so the tick images follow deleteList.
            setResultState();
            mAdapter.notifyDataSetChanged();

        };
    };

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            currentPosition = position;
            // A tap opens a draft only outside edit mode and only if that draft is not the one
            // being sent.
            if (!isEditting && datas.get(position).getDustbinId()!= BbsPostAsyncService.getSendingDustbinId()) {
                PostsDaoNew dao = PostsDaoNew.getInstance(DraftBoxActivity.this);
                // Re-reads the draft from the database; if it's no longer stored, the tap is
                // ignored.
                PostSendBean queryBean = dao.query(datas.get(position).getDustbinId());
                if (queryBean != null) {
                    Mofang.onEvent(DraftBoxActivity.this, "posts_center", "草稿箱使用次数");
                    if (position <= datas.size()) {
                        Mofang.onEvent(DraftBoxActivity.this, "发帖回帖数量", "发帖绑定手机");
                        Bundle bundle = new Bundle();
                        PostSendBean postSendBean = datas.get(position);
                        bundle.putBoolean("hasData", true);
                        // The editor opens only when bindPre returns true; the bundle flags that
                        // the editor is given existing data.
                        boolean canPost = PostValidateUtils.bindPre(DraftBoxActivity.this, PostSendActivity.class, bundle);
                        if(canPost) {
                            // A draft without a forum id shows a toast instead of opening the
                            // editor.
                            if (TextUtils.isEmpty(postSendBean.getForumId())) {
                                Toast.makeText(DraftBoxActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                            } else {
                                // Passes the draft's stored forum, topic, floor and dustbin ids so
                                // the editor reopens with this draft; getType() == 1 becomes the
                                // boolean argument.
                                BbsUITools.startPostSendActivity(DraftBoxActivity.this, postSendBean.getForumId(),
                                        postSendBean.getForumName(),
                                        postSendBean.getType() == 1,
                                        postSendBean.getCarSerialId(), postSendBean.getTopicId(),
                                        postSendBean.getFloorId(), postSendBean.getDustbinId(), 1);
                            }
                        }
                    }
                }
            }

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEditting = false;
        dao = PostsDaoNew.getInstance(this);
        // Both lists must exist before initView wires the adapter and handler, which read
        // deleteList.
        deleteList=new ArrayList<>();
        datas= new ArrayList<>();
        // The layout must be set before initView, because findViewById only finds views once it is
        // in place.
        setContentView(R.layout.draft_box_fragment);
        initView();
    }

    private void initView()
    {
        backBtn=(TextView)findViewById(R.id.app_top_banner_left_text);
        listview=(ListView) findViewById(R.id.listView_draft);
        noDataLayout=(LinearLayout) findViewById(R.id.no_draft_layout);
        resultTv=(TextView) findViewById(R.id.textView_result);
        editTv = (TextView)findViewById(R.id.tv_my_draft_edit);
        // The adapter gets the handler so its checkbox taps come back here as messages.
        mAdapter = new DraftListAdapter(this,handler);
        listview.setAdapter(mAdapter);
        listview.setOnItemClickListener(itemClickListener);
        resultTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts only when drafts are loaded; deleteFromData itself shows a toast when
                // nothing is ticked.
                if (datas != null && datas.size() > 0) {
                    deleteFromData();
                }
            }
        });
        editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Edit mode can only be toggled while logged in; otherwise LoginActivity opens and
                // the mode stays as it is.
                if(AccountUtils.isLogin(DraftBoxActivity.this)) {
                    // The label names what the next tap does: "完成" while editing, "编辑" otherwise.
                    if(isEditting) {
                        editTv.setText("编辑");
                    } else {
                        editTv.setText("完成");
                    }
                    isEditting = !isEditting;
                    changeEditMode();
                } else {
                    IntentUtils.startActivity(DraftBoxActivity.this, LoginActivity.class, null);
                }
            }
        });
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        /*******************调用发帖异步**************************/
        sendPostProView = (TextView)findViewById(R.id.bbs_post_send_progress);
    }

    /**
     * For each ticked id, scans datas for the first draft with that dustbin id, removes it from
     * the list and deletes it in the DAO, decrementing len as the list shrinks. Example: ids
     * [3,5,8] with deleteList [8,3]: 8 is found at j=2 and len becomes 2, then 3 is found at j=0,
     * leaving [5]. Ticked ids not found in datas are skipped and the database is not touched for
     * them.
     */
    private void deleteFromData()
    {
        int len=datas.size();
        int lenB=deleteList.size();
        if (lenB<=0) {
            ToastUtils.show(this, "您还没选择要删除的选项", Toast.LENGTH_SHORT);
        } else {

            for(int i=0;i<lenB;i++)
            {
                int j=0;
                while(j<len) {
                    if(datas.get(j).getDustbinId()==deleteList.get(i))
                    {
                        datas.remove(j);
                        Log.e("Test","delete 3");
                        dao.delete(deleteList.get(i));
                        len--;
                        break;
                    }
                    j++;
                }
            }

            // Clears the selection after deleting so the counter drops back to "删除(0)".
            deleteList.clear();
            setResultState();
            mAdapter.notifyDataSetChanged();

            // When no drafts are left, the empty layout replaces the list and delete button, and
            // edit mode is switched off with its label reset.
            if (datas!=null && datas.size() > 0) {
                noDataLayout.setVisibility(View.GONE);
                listview.setVisibility(View.VISIBLE);
                resultTv.setVisibility(View.VISIBLE);
            } else {
                listview.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
                resultTv.setVisibility(View.GONE);
                editTv.setText("编辑");
                isEditting = false;
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The progress label is hidden when checkIsDraftBox returns false; initData then reloads
        // on every resume so returning from the editor shows saved changes.
        if(!BbsPostAsyncService.checkIsDraftBox(sendPostCallback)) {
            showSendProgressView(false);
        }
        initData();

        Mofang.onResume(this, "我的草稿箱");
        Mofang.onExtEvent(this,
                Config.MY_DRAFT,
                "page",
                null,
                0,
                null,
                null,
                null
        );
    }


    @Override
    public void onStop() {
        // Released before stopping so the service stops reporting to this activity; onResume
        // passes the callback again.
        BbsPostAsyncService.releaseCallback(sendPostCallback);
        super.onStop();
    }

    /**
     * With ticked drafts the button turns red with white text and shows the count, for example
     * "删除(2)"; with none it turns gray with "删除(0)".
     */
    private void setResultState() {
        if (deleteList.size()!=0) {
            resultTv.setText("删除("+deleteList.size()+")");
            resultTv.setTextColor(getResources().getColor(R.color.white));
            resultTv.setBackgroundColor(getResources().getColor(R.color.background_color_red));
        } else {
            resultTv.setText("删除(0)");
            resultTv.setTextColor(getResources().getColor(R.color.black));
            resultTv.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }

    /**
     * The delete button shows only while editing; notifyDataSetChanged makes the adapter redraw
     * rows and show or hide checkboxes from the static flag.
     */
    public void changeEditMode() {
        if (isEditting) {
            resultTv.setVisibility(View.VISIBLE);
        } else {
            resultTv.setVisibility(View.GONE);
        }
        setResultState();
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Replaces datas with a fresh query; a null or empty result shows the empty layout and hides
     * the edit button, and the adapter's getCount then returns 0.
     */
    private void initData() {

        datas = dao.queryAll();
        if (datas!=null && datas.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            listview.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.VISIBLE);
        } else {
            listview.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            editTv.setVisibility(View.GONE);
        }
        mAdapter.setData(datas);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Draft chosen by sendPost.
     */
    private PostSendBean bean;
    private TextView sendPostProView;

    @Override
    public void onPause() {
        super.onPause();
    }

    public void sendPostPublic(int positon){
        sendPost(positon);
    }

    /**
     * Ignored in edit mode; otherwise it asks PostValidateUtils.bind to report to postSwitchResult
     * and keeps the chosen draft in bean.
     */
    private void sendPost(int position) {
        if (!isEditting) {

            Mofang.onEvent(this, "posts_center", "草稿箱使用次数");
            if (position <= datas.size()) {
                PostValidateUtils.bind(this, postSwitchResult);
                bean = datas.get(position);
            }
        }
    }

    /**
     * Both outcomes store the switch flags, both false on failure, then call
     * Intent2PostsActivityNew.
     */
    private PostValidateUtils.PostSwitchResult postSwitchResult = new PostValidateUtils.PostSwitchResult() {
        @Override
        public void onSuccess(boolean isSwitchOn, boolean isRelySwitchOn) {
            isSwitch = isSwitchOn;
            isRelySwitch = isRelySwitchOn;
            Intent2PostsActivityNew();
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            isSwitch = false;
            isRelySwitch = false;
            Intent2PostsActivityNew();
        }
    };
    private void Intent2PostsActivityNew() {
    }

    /**
     * onProgress shows the percentage, so 40 becomes "发表中(40%)..."; success and failure both hide
     * the label and reload the list so the row's send tag is updated.
     */
    private BbsPostAsyncService.SendPostCallback sendPostCallback = new BbsPostAsyncService.SendPostCallback() {
        @Override
        public void onProgress(int pro) {
            sendPostProView.setText("发表中(" + pro + "%)...");
            showSendProgressView(true);
        }

        @Override
        public void onSuccess(String msg, String title) {
            showSendProgressView(false);
            initData();
        }

        @Override
        public void onFail() {
            showSendProgressView(false);
            initData();
        }

    };

    /**
     * Changes visibility only when the view is in the opposite state.
     */
    private void showSendProgressView(boolean isShow){
        if (isShow){
            if (sendPostProView.getVisibility() == View.GONE)
                sendPostProView.setVisibility(View.VISIBLE);
        }else{
            if (sendPostProView.getVisibility() == View.VISIBLE)
                sendPostProView.setVisibility(View.GONE);
        }
    }

}
