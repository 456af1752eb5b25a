/*
 * Binds the item_greenbook_section_title layout, a ConstraintLayout root with a single
 * section_title TextView. inflate builds the layout and passes the root to bind. bind looks up
 * that one child and either returns a binding holding it or throws NullPointerException naming the
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemGreenbookSectionTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView sectionTitle;

    private ItemGreenbookSectionTitleBinding(@NonNull ConstraintLayout rootView,
        @NonNull TextView sectionTitle) {
      this.rootView = rootView;
      this.sectionTitle = sectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemGreenbookSectionTitleBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater. Attaching happens via addView when
     * attachToParent is true, before bind is reached.
     */
    @NonNull
    public static ItemGreenbookSectionTitleBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_greenbook_section_title, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * With only one lookup, a failure always reports section_title, giving a message such as
     * Missing required view with ID: package:id/section_title.
     */
    @NonNull
    public static ItemGreenbookSectionTitleBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.section_title;
        TextView sectionTitle = ViewBindings.findChildViewById(rootView, id);
        if (sectionTitle == null) {
          break missingId;
        }

        // The cast throws ClassCastException when rootView is not a ConstraintLayout.
        return new ItemGreenbookSectionTitleBinding((ConstraintLayout) rootView, sectionTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
