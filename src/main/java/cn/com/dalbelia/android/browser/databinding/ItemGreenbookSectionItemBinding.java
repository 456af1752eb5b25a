/*
 * Wraps the item_greenbook_section_item layout, a LinearLayout root holding a title TextView and a
 * RecyclerView, in a binding with one field per child. The inflate overloads build the layout and
 * hand its root to bind. bind checks that both children exist, section_title first and
 * video_recycle second, and throws NullPointerException naming the first missing one. A returned
 * instance therefore always has both fields non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemGreenbookSectionItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView sectionTitle;

    @NonNull
    public final RecyclerView videoRecycle;

    private ItemGreenbookSectionItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView sectionTitle, @NonNull RecyclerView videoRecycle) {
      this.rootView = rootView;
      this.sectionTitle = sectionTitle;
      this.videoRecycle = videoRecycle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemGreenbookSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. The root is added with addView when
     * attachToParent is true, and that happens before bind.
     */
    @NonNull
    public static ItemGreenbookSectionItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_greenbook_section_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * If both children are missing, id still holds R.id.section_title at the break, so only
     * section_title is named in the message.
     */
    @NonNull
    public static ItemGreenbookSectionItemBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.section_title;
        TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (sectionTitle == null) {
          break missingId;
        }

        id = R.id.video_recycle;
        RecyclerView videoRecycle = ViewBindings.findChildViewById(rootView, id);
        if (videoRecycle == null) {
          break missingId;
        }

        // The cast throws ClassCastException when rootView is not a LinearLayout.
        return new ItemGreenbookSectionItemBinding((LinearLayout) rootView, sectionTitle,
            videoRecycle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
