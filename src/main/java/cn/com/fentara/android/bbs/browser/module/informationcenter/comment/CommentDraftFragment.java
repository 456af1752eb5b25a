/*
 * Lists review drafts loaded from CarowerCommentDao and lets the user open one or, in edit mode,
 * select several and delete them. onCreate resets the static isEditing flag and deleteList.
 * onResume reloads all drafts through initData and gives them to CommentDraftAdapter, which reads
 * the same statics while drawing rows. Checkbox taps reach the handler as dustbinIds; the handler
 * toggles them in deleteList and updates the delete button's label and colours. The delete button
 * runs deleteFromData, which removes the matching beans from both the list and the DAO.
 * onEmptyListener is called whenever no drafts are left.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.comment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.utils.AccountUtils;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class CommentDraftFragment extends Fragment {
    /**
     * Put under "fromPage" when a draft is opened, so the receiving screen gets this value.
     */
    public static final int FROM_DRAFR = 1;

    /**
     * Static so CommentDraftAdapter can read it while drawing rows; editDraft sets it and onCreate
     * resets it to false.
     */
    public static boolean isEditing = false;
    /**
     * Holds the dustbinIds of selected drafts, not list positions. It is static and shared with
     * the adapter, and onCreate replaces it with a new empty list.
     */
    protected static ArrayList<Integer> deleteList;

    private View rootView;
    private TextView draft_delete;
    private ListView draft_listview;
    private LinearLayout noDataLayout;//无数据提示图片

    private int currentPosition = -1;//记录点击的元素位置
    private CarowerCommentDao dao;
    private ArrayList<CommentContentBean> commentContentBeans;
    private CommentDraftAdapter mAdapter;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setOnEmptyListener(onEmptyListener emptyListener) {
        this.onEmptyListener = emptyListener;
    }

    private onEmptyListener onEmptyListener;

    public interface onEmptyListener{
        void onEmpty();
    }

    /**
     * Stores the given string under "Tag" in the fragment's arguments before returning it.
     */
    public static CommentDraftFragment getInstance(String s) {
        Bundle bundle = new Bundle();
        bundle.putString("Tag", s);
        CommentDraftFragment fragment = new CommentDraftFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // rootView is inflated only once per fragment instance and returned again on later
        // onCreateView calls, so the same views survive a view rebuild.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.comment_draft_box_fragment, null);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        draft_listview = (ListView) rootView.findViewById(R.id.comment_draft_listview);
        draft_delete = (TextView) rootView.findViewById(R.id.comment_draft_result);
        noDataLayout = (LinearLayout) rootView.findViewById(R.id.comment_no_draft_layout);

        mAdapter = new CommentDraftAdapter(getContext(), handler);
        draft_listview.setAdapter(mAdapter);
        draft_listview.setOnItemClickListener(itemClickListener);
        draft_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while there are no drafts, so deleteFromData always finds both
                // lists non-null.
                if (commentContentBeans != null && commentContentBeans.size() > 0) {
                    deleteFromData();
                }
            }
        });
    }

    private void deleteFromData() {
        // Example: beans with ids [3,5,7] and deleteList [7,3]. Id 7 matches at j=2 and is
        // removed, and the size becomes 2. Id 3 matches at j=0 and is removed, leaving [5].
        // dao.delete runs for 7 and for 3. The break stops after the first match per id, and the
        // size is decremented so j stays within the shrinking list.
        int commentBeanSize = commentContentBeans.size();
        int deleteSize = deleteList.size();

        // With nothing selected the user only gets a toast, and no list or DAO changes are made.
        if (deleteSize <= 0) {
            ToastUtils.show(getActivity(), "您还没选择要删除的选项", Toast.LENGTH_SHORT);
            return;
        }

        for (int i = 0; i < deleteSize; i++) {
            for (int j = 0; j < commentBeanSize; j++) {
                if (commentContentBeans.get(j).getDustbinId() == deleteList.get(i).intValue()) {
                    commentContentBeans.remove(j);
                    Log.e("Test", "delete 3");
                    dao.delete(deleteList.get(i).intValue());
                    commentBeanSize--;
                    break;
                }
            }
        }
        // Puts the button back into the same zero-selection look that setResultState produces for
        // an empty list.
        deleteList.clear();
        draft_delete.setText("删除(0)");
        draft_delete.setTextColor(Color.BLACK);
        draft_delete.setBackgroundColor(getActivity().getResources().getColor(R.color.gray));
        mAdapter.notifyDataSetChanged();

        if (commentContentBeans != null && commentContentBeans.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            draft_listview.setVisibility(View.VISIBLE);
            draft_delete.setVisibility(View.VISIBLE);
        } else {
            draft_listview.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            draft_delete.setVisibility(View.GONE);
            if (onEmptyListener!=null){
                onEmptyListener.onEmpty();
            }
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset here because the static flag would otherwise carry over from an earlier instance
        // of this fragment.
        isEditing = false;
        dao = CarowerCommentDao.getInstance();
        deleteList = new ArrayList<>();
        commentContentBeans = new ArrayList<>();
    }

    @Override
    public void onResume() {
        super.onResume();
        initData();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        Mofang.onExtEvent(getContext(), 9454, "page", null, 0, null, null, null);
    }

    private void initData() {
        // The DAO is queried again on every resume, so the list reflects what is stored rather
        // than the earlier in-memory copy.
        commentContentBeans = dao.queryAll();
        if (commentContentBeans != null && commentContentBeans.size() > 0) {
            draft_listview.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
            mAdapter.setData(commentContentBeans);
            mAdapter.notifyDataSetChanged();
        } else {
            draft_listview.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);

            if (onEmptyListener!=null){
                onEmptyListener.onEmpty();
            }
        }
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
            // The id is taken from the in-memory list, and the bean is then read fresh from the
            // DAO. The draft opens only outside edit mode and only if the DAO still returns it.
            currentPosition= i;
            int dustbinId = commentContentBeans.get(i).getDustbinId();
            CommentContentBean bean = dao.query(dustbinId);

            if (!isEditing && bean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("fromPage",FROM_DRAFR);
                bundle.putSerializable("commentBean",bean);
                // getContext() is cast to Activity, so this fragment must be hosted by an
                // Activity.
                IntentUtils.startActivity((Activity) getContext(), "PublishCommentActivityT", bundle);
            }
        }
    };

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int dustbinId = msg.arg1;
            // Toggles the id. Removal goes through an index search because remove(int) on an
            // ArrayList of Integer removes by position, so passing the id directly would remove
            // the wrong entry.
            if (deleteList.contains(dustbinId)) {//移除
                int size = deleteList.size();
                for (int i = 0; i < size; i++) {
                    if (deleteList.get(i).intValue() == dustbinId) {
                        deleteList.remove(i);
                        break;
                    }
                }
            } else {//添加
                deleteList.add(dustbinId);
            }
            // The button label is updated first; notifyDataSetChanged then redraws the checked
            // images from the changed deleteList.
            setResultState();
            mAdapter.notifyDataSetChanged();
        }
    };

    /**
     * Edit mode changes only for a logged-in user; otherwise the login screen is opened and
     * isEditing keeps its value.
     */
    public void editDraft(boolean _isEditing) {
        if (AccountUtils.isLogin(getActivity())) {
            isEditing = _isEditing;
            changeEditMode();
        } else {//没有登录
            IntentUtils.startLoginActivity(getActivity(), true, null);
        }
    }

    private void changeEditMode() {
        if (isEditing) {//点击编辑
            draft_delete.setVisibility(View.VISIBLE);
        } else {//点击完成
            draft_delete.setVisibility(View.GONE);
        }
        // Called on both the enter and leave paths, so the button text always matches the current
        // size of deleteList.
        setResultState();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * Example: with two ids selected the button reads "删除(2)" in white on red; with none it reads
     * "删除(0)" in black on gray.
     */
    private void setResultState() {
        if (deleteList.size() != 0) {
            draft_delete.setText("删除(" + deleteList.size() + ")");
            draft_delete.setTextColor(getResources().getColor(R.color.white));
            draft_delete.setBackgroundColor(getResources().getColor(R.color.background_color_red));
        } else {
            draft_delete.setText("删除(0)");
            draft_delete.setTextColor(getResources().getColor(R.color.black));
            draft_delete.setBackgroundColor(getResources().getColor(R.color.gray));
        }
    }
}
