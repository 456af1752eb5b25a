/*
 * Tells DiffUtil how to compare CarSerialParamIconBean items. Two items count as the same entry
 * when their ids are equal, with null matching null, and their contents as unchanged when equals
 * returns true.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import cn.com.fentara.android.browser.module.library.serial.data.CarSerialParamIconBean;

import java.util.Objects;

class IconDiffCallback extends DiffUtil.ItemCallback<CarSerialParamIconBean> {

    @Override
    public boolean areItemsTheSame(@NonNull CarSerialParamIconBean oldItem, @NonNull CarSerialParamIconBean newItem) {
        return Objects.equals(oldItem.getId(), newItem.getId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull CarSerialParamIconBean oldItem, @NonNull CarSerialParamIconBean newItem) {
        return oldItem.equals(newItem);
    }
}
