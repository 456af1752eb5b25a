/*
 * Binds the item_header_report_adapter layout, a ConstraintLayout root with an ImageView, a plain
 * View and a TextView, to typed fields. The inflate overloads create the tree and pass its root to
 * bind. bind resolves backIv, line and title in that order and builds the binding only when all
 * three exist. Otherwise it throws NullPointerException carrying the resource name of the first
 * missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemHeaderReportAdapterBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView backIv;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView title;

    private ItemHeaderReportAdapterBinding(@NonNull ConstraintLayout rootView,
        @NonNull ImageView backIv, @NonNull View line, @NonNull TextView title) {
      this.rootView = rootView;
      this.backIv = backIv;
      this.line = line;
      this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull
    public static ItemHeaderReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHeaderReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.item_header_report_adapter, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    /**
     * Order matters for the error: with line and title both absent, id is R.id.line when the block
     * is left, so the message names line and never title.
     */
    @NonNull
    public static ItemHeaderReportAdapterBinding bind(@NonNull View rootView) {
      // Leaves the block with the id of the first missing view.
      int id;
      missingId: {
        id = R.id.backIv;
        ImageView backIv = ViewBindings.findChildViewById(rootView, id);
        if (backIv == null) {
          break missingId;
        }

        id = R.id.line;
        View line = ViewBindings.findChildViewById(rootView, id);
        if (line == null) {
          break missingId;
        }

        id = R.id.title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title == null) {
          break missingId;
        }

        // The cast throws ClassCastException when rootView is not a ConstraintLayout.
        return new ItemHeaderReportAdapterBinding((ConstraintLayout) rootView, backIv, line, title);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
