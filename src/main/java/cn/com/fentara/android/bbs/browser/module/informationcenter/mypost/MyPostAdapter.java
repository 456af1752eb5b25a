/*
 * Binds a list of the user's forum posts to list rows. getView reuses or inflates a row and caches
 * its TextViews in a ViewHolder. It fills in the forum name, capped view and reply counts, time
 * and a title that may start with icon spans. It then shows or hides an edit entry and a one-click
 * copy entry, and makes three row regions open the post. Every click handler casts the shared
 * context to Activity, so the adapter must be built with an Activity. The copy handlers also use
 * showNormalDialog for their confirmation prompts.
 */
package cn.com.fentara.android.bbs.browser.module.informationcenter.mypost;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.config.LibEnv;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.activitys.CarOwnerApproveNewActivity;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.bbs.browser.module.commonvalidate.BbsValidateActivity;
import cn.com.fentara.android.bbs.browser.module.model.Posts;
import cn.com.fentara.android.bbs.browser.utils.IntentUtils;
import cn.com.fentara.android.bbs.browser.utils.TimeUtils;
import cn.com.fentara.android.bbs.browser.utils.ToastUtils;
import cn.com.fentara.android.bbs.common.ui.dialog.NormalDialog;
import cn.com.fentara.android.bbs.common.widget.MyImageSpan;

import com.velrelin.android.basic.Mofang;

import java.util.ArrayList;

public class MyPostAdapter extends BaseAdapter {

    /**
     * Compared with Posts.getEditor(); only posts with this editor value can show the copy entry.
     */
    private final int EDITOR_NEW = 1;
    /**
     * Besides an empty topic type, this is the only topic type that allows the copy entry.
     */
    private final String TOPICTYPE_QUESTION = "question";

    private Context context;
    private ArrayList<Posts> data;
    /**
     * Only the value "post" enables the edit and copy entries. getView calls equals on it, so it
     * must not be null.
     */
    private String type;
    /**
     * Chooses which copy listener is attached: the copy flow for true, the owner-approval prompt
     * for false.
     */
    private boolean isVip;
    private String gfClubNames;

    public MyPostAdapter(Context context, ArrayList<Posts> list, String type, boolean isVip, String gfClubNames) {
        super();
        this.context = context;
        this.data = list;
        this.type = type;
        this.isVip = isVip;
        this.gfClubNames = gfClubNames;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the ListView shows no rows instead of failing.
        return data != null ? data.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Has no bounds or null check; it relies on the ListView asking only for positions below
        // getCount.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow row order, not post identity.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View contentView = null;
        ViewHolder mViewHolder = null;
        // A null convertView means a fresh row: the layout is inflated once and its views are
        // looked up once, then stored as the tag so recycled rows skip findViewById.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            contentView = LayoutInflater.from(context).inflate(R.layout.lib_infor_center_post_listview_item, null);
            mViewHolder.title = (TextView) contentView.findViewById(R.id.textView_title);
            mViewHolder.forum = (TextView) contentView.findViewById(R.id.textview_forum);
            mViewHolder.record = (TextView) contentView.findViewById(R.id.textView_record);
            mViewHolder.time = (TextView) contentView.findViewById(R.id.textView_time);
            mViewHolder.editPost = (TextView) contentView.findViewById(R.id.textView_editPost);
            mViewHolder.copyPost = (TextView) contentView.findViewById(R.id.textView_copyPost);
            contentView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
            contentView = convertView;
        }
        // When the entry is null, nothing below runs and the row keeps whatever it showed when
        // inflated or last bound.
        final Posts bean = data.get(position);
        if (bean != null) {
            String title = null;
            SpannableString msp = null;
            String mforum;
            String mrecord;
            String mtime;

            mforum = bean.getForumName();

            // Only the view count is capped. For example, 123456 views and 7 replies show "99999浏览
            // 7回复", while 500 views show "500浏览 7回复".
            if (bean.getViewNum() > 99999) {
                mrecord = "99999浏览 " + bean.getReplyNum() + "回复";

            } else {
                mrecord = bean.getViewNum() + "浏览 " + bean.getReplyNum() + "回复";

            }
            mtime = TimeUtils.getTimeWithHour(bean.getCreateAt());

            // The forum text is cleared explicitly because a recycled row would otherwise keep the
            // previous post's forum name.
            if (mforum != null && !"".equals(mforum)) {
                mViewHolder.forum.setText(mforum);
            } else {
                mViewHolder.forum.setText("");
            }

            mViewHolder.record.setText(mrecord);
            mViewHolder.time.setText(mtime);
            // Icon choice from pick1, pick and flag. With pick1 1: pick 2 gives ribao then
            // tuijian, pick 1 gives tuijian then jinghua, and pick 0 gives tuijian alone. With
            // pick1 0: pick 2 gives ribao, pick 1 gives jinghua, and pick 0 with flag "图" gives
            // tuji. Any other combination leaves msp null, so the plain title is shown.
            if (bean.getPick1() == 1) {
                if (bean.getPick() > 0) {
                    MyImageSpan picknum2 = null;
                    MyImageSpan picknum1 = null;
                    if (bean.getPick() == 2) {
                        picknum2 = new MyImageSpan(context, R.drawable.lib_icon_ribao);
                        picknum1 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);

                    } else if (bean.getPick() == 1) {
                        picknum2 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);
                        picknum1 = new MyImageSpan(context, R.drawable.lib_icon_jinghua);

                    }
                    // Each image span replaces a two-character "&&" placeholder. Spans cover
                    // characters 0 to 2 and 3 to 5, with spaces at 2 and 5. A title "Hi" becomes
                    // "&& && Hi", eight characters, with the text starting at index 6.
                    msp = new SpannableString("&& &&" + " " + bean.getTitle());
                    msp.setSpan(picknum2, 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);
                    msp.setSpan(picknum1, 3, 5, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    if (bean.getPick() == 0) {
                        MyImageSpan picknum1 = new MyImageSpan(context, R.drawable.lib_icon_tuijian);
                        // With a single icon, one "&&" placeholder at 0 to 2 and a space put the
                        // title at index 3.
                        msp = new SpannableString("&&" + " " + bean.getTitle());
                        msp.setSpan(picknum1, 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    }

                }

            } else if (bean.getPick1() == 0) {
                if (bean.getPick() > 0) {
                    MyImageSpan picknum1 = null;
                    if (bean.getPick() == 2) {
                        picknum1 = new MyImageSpan(context, R.drawable.lib_icon_ribao);

                    } else if (bean.getPick() == 1) {
                        picknum1 = new MyImageSpan(context, R.drawable.lib_icon_jinghua);
                    }
                    msp = new SpannableString("&&" + " " + bean.getTitle());

                    msp.setSpan(picknum1, 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                } else {
                    String flag = bean.getFlag();
                    if (bean.getPick() == 0 && "图".equals(flag)) {
                        MyImageSpan picknum1 = new MyImageSpan(context, R.drawable.bbs_tuji);
                        msp = new SpannableString("&&" + " " + bean.getTitle());
                        msp.setSpan(picknum1, 0, 2, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

                    }

                }
            }
            // A null msp means no icon case matched, so the raw title string is set.
            if (msp == null) {

                title = bean.getTitle();
                mViewHolder.title.setText(title);
            } else {
                mViewHolder.title.setText(msp);
            }

            // Visibility is set on both branches because recycled rows must not keep an edit entry
            // shown for an earlier post.
            if (type.equals("post") && bean.isSpecial()) {

                // 是专属用户，显示编辑图标
                mViewHolder.editPost.setVisibility(View.VISIBLE);
                mViewHolder.editPost.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The modifyPickB flag decides whether editing is allowed. When it is
                        // false, the post's tip is shown, or "网络异常" if the tip is empty.
                        if (bean.isModifyPickB()) {
                            // Without a forum id the editor cannot be opened, so only a toast is
                            // shown.
                            if (TextUtils.isEmpty(bean.getBbsId())) {
                                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
                            } else {
                                // 跳转到帖子编辑页面
                                if ("travel".equals(bean.getTopicType())) {
                                    Log.i("lgy", "forumName==" + bean.getForumName() + ",bbsName==" + bean.getBbsName());
                                    BbsUITools.startTravelEditActivity((Activity) context, bean.getBbsId(), bean.getForumName(), null,
                                            bean.getId(), bean.getFloorId(), null, 3);
                                } else {
                                    // The edit event is recorded only on the non-travel path.
                                    Mofang.onExtEvent(context, LibConfig.BBS_POST_MAIN_EDIT,
                                            "event", null, 0, null, null, null);
                                    BbsUITools.startPostSendActivity(
                                            (Activity) context,
                                            bean.getBbsId(),
                                            bean.getForumName(),
                                            bean.isQuestionPost() ? 1 : 0, null,
                                            null, null, bean.getId(),
                                            bean.getFloorId(), null,
                                            3);
                                }
                            }
                        } else {
                            if (TextUtils.isEmpty(bean.getModifyPickBTips())) {
                                ToastUtils.show(context, "网络异常", Toast.LENGTH_SHORT);
                            } else {
                                ToastUtils.show(context, bean.getModifyPickBTips() + "", Toast.LENGTH_SHORT);
                            }
                        }

                    }
                });

            } else {
                // 不是专属用户
                mViewHolder.editPost.setVisibility(View.GONE);
            }

            // 复制发帖
            String topicType = bean.getTopicType();
            int editor = bean.getEditor();

            // The copy entry needs all of these: type "post", the new editor, not older than seven
            // days, and a topic type that is empty or "question". Otherwise it is hidden.
            if (type.equals("post") && editor == EDITOR_NEW && !bean.isOverSevenDay()) {
                if (TextUtils.isEmpty(topicType) || TOPICTYPE_QUESTION.equals(topicType)) {

                    mViewHolder.copyPost.setVisibility(View.VISIBLE);
                    // 是车主用户，显示 一键复制功能入口
                    if (isVip) {
                        mViewHolder.copyPost.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // When hadBind is 0, the user is sent to validation first, and the
                                // copy dialog is not shown.
                                if (LibEnv.hadBind == 0) {
                                    IntentUtils.startActivity((Activity) context, BbsValidateActivity.class, null);
                                } else {
                                    showNormalDialog(false, "选择论坛后，即可将该帖子复制发布到该论坛，在更多论坛以车会友", "去选择论坛", new DialogInterface.OnClickListener() {

                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // The dialog is dismissed before navigating, and the
                                            // copy event is recorded. The chooser gets the same
                                            // ids as the edit path but the final argument 8
                                            // instead of 3.
                                            dialog.dismiss();
                                            Mofang.onExtEvent(context, LibConfig.BBS_POST_MAIN_COPY,
                                                    "event", null, 0, null, null, null);
                                            BbsUITools.MyPostCopyChooseActivity((Activity) context,
                                                    bean.getBbsId(), bean.getForumName(), bean.isQuestionPost() ? 1 : 0,
                                                    null, null, null, bean.getId(), bean.getFloorId(), null, 8);
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // 不是车主用户，点击后的提示 - 前往车主认证页面进行认证
                        mViewHolder.copyPost.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                // Users for whom isVip is false get a prompt whose action opens
                                // the car-owner approval screen instead of copying.
                                showNormalDialog(false, "您还未认证车主，不可使用一键复制功能", "马上认证", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        IntentUtils.startActivity((Activity) context, CarOwnerApproveNewActivity.class, null);
                                    }
                                });
                            }
                        });
                    }
                } else {
                    mViewHolder.copyPost.setVisibility(View.GONE);
                }
            } else {
                mViewHolder.copyPost.setVisibility(View.GONE);
            }

            // The forum, title and bottom regions all open the same post detail. A null or empty
            // id makes the click do nothing. The listeners are set again on each bind, so they
            // capture the current bean, not a recycled row's old one.
            contentView.findViewById(R.id.forum_layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String id = bean.getId();
                    if (id != null && !"".equals(id)) {
                        BbsUITools.startPostActivity((Activity) context, id);
                    }
                }
            });

            contentView.findViewById(R.id.title_layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String id = bean.getId();
                    if (id != null && !"".equals(id)) {
                        BbsUITools.startPostActivity((Activity) context, id);
                    }
                }
            });

            contentView.findViewById(R.id.bottom_layout).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    String id = bean.getId();
                    if (id != null && !"".equals(id)) {
                        BbsUITools.startPostActivity((Activity) context, id);
                    }
                }
            });
        }
        return contentView;
    }

    /**
     * 提示对话框
     */
    private NormalDialog showNormalDialog(boolean cancelable, String message, String positiveText, DialogInterface.OnClickListener onclickListener) {
        // The builder's positive button is fixed to "取消" and only dismisses. The caller's label
        // and listener go on the negative button. showChooseDialog builds the dialog, show()
        // displays it, and the dialog is returned to the caller.
        NormalDialog dialog = new NormalDialog.Builder(context, cancelable).setMessage(message).setPositiveButton("取消",
                context.getResources().getColor(R.color.app_setting_textcolor_describe),
                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(positiveText, onclickListener).showChooseDialog();
        dialog.show();
        return dialog;
    }

    /**
     * Holds the row's TextViews so getView can rebind a recycled row straight from the view's tag.
     */
    class ViewHolder {

        TextView time;
        TextView forum;
        TextView title;
        TextView record;
        TextView editPost;
        TextView copyPost;
    }
}
