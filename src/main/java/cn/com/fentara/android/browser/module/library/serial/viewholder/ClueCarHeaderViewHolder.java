/*
 * A header row for the clue car list that shows only its inflated layout, since setData ignores
 * whatever is bound.
 */
package cn.com.fentara.android.browser.module.library.serial.viewholder;

import android.view.View;

import androidx.annotation.NonNull;

public class ClueCarHeaderViewHolder extends ViewHolder {
    public ClueCarHeaderViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    public void setData(Object data) {
    }
}
