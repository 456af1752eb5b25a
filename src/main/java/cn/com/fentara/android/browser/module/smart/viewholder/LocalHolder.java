/*
 * Shows a plain text row taken from the data's toString in R.id.text. Long-pressing the text calls
 * SessionHelper.showCopyButton on it and logs event 11727.
 */
package cn.com.fentara.android.browser.module.smart.viewholder;

import android.view.View;
import android.widget.TextView;

import cn.com.fentara.android.browser.module.recommand.ViewHolder;
import cn.com.fentara.android.browser.module.smart.SessionHelper;

import com.huawei.hms.R;
import com.velrelin.android.basic.Mofang;

public class LocalHolder extends ViewHolder implements View.OnLongClickListener{
    private TextView textView;

    public LocalHolder(View view) {
        super(view);
        textView = view.findViewById(R.id.text);
        textView.setOnLongClickListener(this);
    }

    @Override
    public boolean onLongClick(View v) {
        SessionHelper.showCopyButton((TextView) v);
        Mofang.onExtEvent(v.getContext(), 11727, "event", null, 0, null, null, null);
        // Returning false reports the long click as not consumed.
        return false;
    }

    @Override
    public void setData(Object data, int position) {
        // Any object is accepted and shown by its toString, so null data throws
        // NullPointerException.
        textView.setText(data.toString());
    }
}
