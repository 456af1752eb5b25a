/*
 * Tells DiffUtil how to compare WorthReadModel items. Two items count as the same entry when their
 * article ids are equal, with null matching null, and as unchanged when equals holds.
 */
package cn.com.fentara.android.browser.module.library.serial.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import cn.com.fentara.android.browser.model.WorthReadModel;

import java.util.Objects;

class DiffCallback extends DiffUtil.ItemCallback<WorthReadModel> {

    @Override
    public boolean areItemsTheSame(@NonNull WorthReadModel oldItem, @NonNull WorthReadModel newItem) {
        return Objects.equals(oldItem.getArticleId(), newItem.getArticleId());
    }

    @Override
    public boolean areContentsTheSame(@NonNull WorthReadModel oldItem, @NonNull WorthReadModel newItem) {
        return oldItem.equals(newItem);
    }
}
