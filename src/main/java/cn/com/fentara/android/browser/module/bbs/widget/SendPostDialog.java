/*
 * Offers a choice between a normal post and a question post for a forum, then opens the post
 * editor with that choice. The static show method is the only way in, as the constructor is
 * private. It refuses an empty forum id with a toast and builds the two options. Each click logs
 * an analytics event when from is 0 or 2, closes the dialog and calls
 * BbsUITools.startPostSendActivity with the question flag false or true. Night mode swaps the
 * background and text color before the content is added and the dialog is shown.
 */
package cn.com.fentara.android.browser.module.bbs.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.bbs.utils.BbsUITools;
import cn.com.fentara.android.common.config.Config;
import cn.com.fentara.android.common.config.Env;

import com.velrelin.android.basic.Mofang;

public class SendPostDialog extends Dialog {
    private SendPostDialog(Context context) {
        super(context, R.style.dialog);
    }

    public static void show(final Activity activity, final String forumId, final String forumName, final String carSerialId,final int from) {
        // An empty or null forum id stops here with a toast and no dialog.
        if(TextUtils.isEmpty(forumId)){
            Toast.makeText(activity,"网络异常",Toast.LENGTH_SHORT).show();
            return;
        }
        final Dialog dialog = new SendPostDialog(activity);
        View v = View.inflate(activity, R.layout.bbs_send_post_dialog, null);
        TextView normalTv = (TextView) v.findViewById(R.id.normal_post);
        TextView questionTv = (TextView) v.findViewById(R.id.question_post);
        normalTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only sources 0 and 2 log an event, each with its own key; other values skip
                // logging but still open the editor.
                if(from == 0) {
                    Mofang.onExtEvent(activity, Config.BBS_SEND_POST_NORMAL, "event", null, 0, null, null, null);
                }else if(from ==2) {
                    Mofang.onExtEvent(activity, Config.CAR_SERIAL_SEND_POST_NORMAL, "event", null, 0, null, null, null);

                }
                dialog.dismiss();
                BbsUITools.startPostSendActivity(activity, forumId, forumName, false,carSerialId,null, null, null,from);
            }
        });
        questionTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(from == 0) {
                    Mofang.onExtEvent(activity, Config.BBS_SEND_POST_QUESTION, "event", null, 0, null, null, null);
                }else if(from ==2) {
                    Mofang.onExtEvent(activity, Config.CAR_SERIAL_SEND_POST_QUESTION, "event", null, 0, null, null, null);

                }
                dialog.dismiss();
                // Same call as the normal option except that the question flag is true.
                BbsUITools.startPostSendActivity(activity, forumId, forumName, true,carSerialId,null, null, null,from);
            }
        });

        if (Env.isNightMode) {
            v.setBackgroundResource(R.drawable.shape_bbs_send_dialog_night);
            normalTv.setTextColor(Color.rgb(119, 119, 119));
            questionTv.setTextColor(Color.rgb(119, 119, 119));
        }

        // The content fills the dialog width and wraps its height.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(v, lp);
        dialog.show();
    }
}
