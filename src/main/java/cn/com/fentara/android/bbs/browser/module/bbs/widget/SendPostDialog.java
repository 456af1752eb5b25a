/*
 * Shows a dialog offering normal, travel, question and optionally live posts for a forum. The
 * static show method is the only way in, since the constructor is private. It checks the forum id,
 * inflates the layout and gives each option a click handler that logs an analytics event chosen by
 * from, dismisses the dialog, then opens an editor through BbsUITools. Normal, question and live
 * posts use one editor with type codes 0, 1 and 2, while travel posts use a separate editor.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.fentara.android.bbs.browser.config.LibConfig;
import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.bbs.utils.BbsUITools;

import com.velrelin.android.basic.Mofang;

/**
 * 发帖dialog
 */
public class SendPostDialog extends Dialog {

    /**
     * Uses the R.style.dialog theme; instances are only created inside show.
     */
    private SendPostDialog(Context context) {
        super(context, R.style.dialog);
    }

    /**
     * @param activity
     * @param forumId   论坛id
     * @param forumName 论坛名称
     * @param from      从某个页面跳转进来用于统计
     * @param showLive  true:显示直播入口，false:不显示直播入口
     */
    public static void show(final Activity activity, final String forumId, final String forumName, final String carSerialId, final int from, boolean showLive) {
        // A null or empty forum id shows a toast and returns without building the dialog.
        if (TextUtils.isEmpty(forumId)) {
            Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
            return;
        }
        // Declared final so the click handlers below can dismiss it.
        final SendPostDialog dialog = new SendPostDialog(activity);
        View v = View.inflate(activity, R.layout.lib_dialog_bbs_send_post, null);

        TextView normalPost = (TextView) v.findViewById(R.id.normal_post);
        normalPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only from values 0 and 2 log an event, each with its own key; for example from 1
                // logs nothing but still dismisses and opens the editor.
                if (from == 0) {
                    Mofang.onExtEvent(activity, LibConfig.BBS_SEND_POST_NORMAL, "event", null, 0, null, null, null);
                } else if (from == 2) {
                    Mofang.onExtEvent(activity, LibConfig.CAR_SERIAL_SEND_POST_NORMAL, "event", null, 0, null, null, null);
                }
                dialog.dismiss();
                // Type code 0 marks a normal post; the question and live handlers pass 1 and 2,
                // and from is passed on to the editor.
                BbsUITools.startPostSendActivity(activity, forumId, forumName, 0, null, null, carSerialId, null, null,null, from);
            }
        });

        TextView travelPost = (TextView) v.findViewById(R.id.travel_post);
        travelPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Logs the same event for every from value, unlike the other options.
                Mofang.onExtEvent(activity, LibConfig.BBS_SEND_TRAVEL_POST, "event", null, 0, null, null, null);
                dialog.dismiss();
                BbsUITools.startTravelEditActivity(activity, forumId, forumName, carSerialId, null, null, null, from);
            }
        });

        TextView questionPost = (TextView) v.findViewById(R.id.question_post);
        questionPost.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (from == 0) {
                    Mofang.onExtEvent(activity, LibConfig.BBS_SEND_POST_QUESTION, "event", null, 0, null, null, null);
                } else if (from == 2) {
                    Mofang.onExtEvent(activity, LibConfig.CAR_SERIAL_SEND_POST_QUESTION, "event", null, 0, null, null, null);
                }
                dialog.dismiss();
                BbsUITools.startPostSendActivity(activity, forumId, forumName, 1, null, null, carSerialId, null, null,null, from);
            }
        });

        TextView livePost = (TextView) v.findViewById(R.id.live_post);
        // With showLive false the entry is GONE, taking no space and getting no click handler.
        if (showLive) {
            livePost.setVisibility(View.VISIBLE);
            livePost.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (from == 0) {
                        Mofang.onExtEvent(activity, LibConfig.BBS_SEND_POST_LIVE, "event", null, 0, null, null, null);
                    } else if (from == 2) {
                        Mofang.onExtEvent(activity, LibConfig.CAR_SERIAL_SEND_POST_LIVE, "event", null, 0, null, null, null);
                    }
                    dialog.dismiss();
                    BbsUITools.startPostSendActivity(activity, forumId, forumName, 2, null, null, carSerialId, null, null,null, from);
                }
            });
        } else {
            livePost.setVisibility(View.GONE);
        }

        // Width fills the dialog and height wraps the options; the view is added only after all
        // handlers are set.
        dialog.addContentView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog.show();
    }
}
