/*
 * Holds a tag row's TextView, looked up once when the holder is created so binding does not search
 * the view again.
 */
package cn.com.fentara.android.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.com.dalbelia.android.browser.R;

public class TagHolder extends RecyclerView.ViewHolder{

    public TextView tagTv;

    public TagHolder(View itemView) {
        super(itemView);
        tagTv = itemView.findViewById(R.id.tv_tag_name);
    }

}
