/*
 * Holds the icon and label views of one share item, found by id once when the holder is built, so
 * each bind sets them directly.
 */
package cn.com.fentara.android.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;

public class ShareHolder extends RecyclerView.ViewHolder {

    public ImageView iconIv;
    public TextView typeTv;

    public ShareHolder(@NonNull View itemView) {
        super(itemView);
        iconIv = itemView.findViewById(R.id.iv_share_icon);
        typeTv = itemView.findViewById(R.id.tv_share_name);
    }
}
