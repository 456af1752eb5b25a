/*
 * Binds a list of SystemMessage objects to ListView rows. Each row shows the type name as its
 * title, the HTML content with its links made clickable, and the formatted time. getView hands the
 * content to ClickableTextUtil.addHtmlText together with this adapter's click listener. A tapped
 * link reaches URLSkipUtil along with the page's progress dialog. setData must be called, and the
 * list refreshed, before any rows appear.
 */
package cn.com.fentara.android.browser.module.informationcenter.systemmessage;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.com.dalbelia.android.browser.databinding.InforCenterSystemMessageListviewItemBinding;
import cn.com.fentara.android.browser.module.informationcenter.util.ClickableTextUtil;
import cn.com.fentara.android.browser.module.informationcenter.util.URLSkipUtil;
import cn.com.fentara.android.browser.utils.TimeUtils;

import java.util.ArrayList;

/**
 * 系统消息列表：每行显示类型名、内容（HTML 转文本）和时间。
 */
public class SystemMessageAdapter extends BaseAdapter {
    private final Context context;
    /**
     * Passed to URLSkipUtil on every link tap, so the page that owns this adapter shows the
     * loading state during navigation.
     */
    private final SystemMessageActivity.IProgressDialog progressDialog;
    /**
     * Stays null until setData is called, and getCount reports 0 while it is null. Only the
     * reference is stored, so the caller must notify the adapter after changing or replacing it.
     */
    private ArrayList<SystemMessage> data;

    public SystemMessageAdapter(Context context, SystemMessageActivity.IProgressDialog progressDialog) {
        this.context = context;
        this.progressDialog = progressDialog;
    }

    public void setData(ArrayList<SystemMessage> data) {
        this.data = data;
    }

    /**
     * 消息中的链接：由 URLSkipUtil 跳转，跳转过程中的加载提示交给页面的 progressDialog。
     */
    private final ClickableTextUtil.OnTextClickListener textClickListener = new ClickableTextUtil.OnTextClickListener() {
        @Override
        public void onTextClick(String url) {
            // If the context is not an Activity, the tap is ignored, because skipByUrl needs an
            // Activity.
            if (context instanceof Activity) {
                // The dialog is set through a static setter right before each skip. Whichever
                // adapter tapped last decides which dialog URLSkipUtil uses.
                URLSkipUtil.setiProgressDialog(progressDialog);
                URLSkipUtil.skipByUrl((Activity) context, url);
            }
        }
    };

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public SystemMessage getItem(int position) {
        // This has no null guard. The ListView only asks for positions below getCount, which is 0
        // while data is null.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InforCenterSystemMessageListviewItemBinding binding;
        // New rows keep their binding in the view tag, so recycled rows reuse it and skip
        // findViewById and inflation.
        if (convertView == null) {
            binding = InforCenterSystemMessageListviewItemBinding.inflate(LayoutInflater.from(context), parent, false);
            convertView = binding.getRoot();
            convertView.setTag(binding);
        } else {
            binding = (InforCenterSystemMessageListviewItemBinding) convertView.getTag();
        }
        SystemMessage message = getItem(position);
        MessageType type = message.getType();
        // Falls back to an empty string when the type is null or its name is empty. This also
        // clears any title left on a recycled row.
        binding.messageTitle.setText(type != null && !TextUtils.isEmpty(type.getName()) ? type.getName() : "");
        ClickableTextUtil.addHtmlText(binding.messageContent, message.getContent(), textClickListener);
        // A timestamp of 0, such as one missing from the response, shows nothing instead of a
        // time.
        binding.messageTime.setText(message.getCreateTime() > 0 ? TimeUtils.getTimeFromStampWithHour(message.getCreateTime()) : "");
        return convertView;
    }
}
