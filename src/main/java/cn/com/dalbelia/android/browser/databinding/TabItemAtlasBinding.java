/*
 * Turns the tab_item_atlas layout into an object with typed fields for a PCImageView and an
 * AppCompatTextView under a ConstraintLayout root. bind looks up id_tag_new, then id_tag_title,
 * and throws a NullPointerException naming the first one absent. inflate only builds the tree and
 * optionally attaches it before calling bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class TabItemAtlasBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PCImageView idTagNew;

  @NonNull
  public final AppCompatTextView idTagTitle;

  private TabItemAtlasBinding(@NonNull ConstraintLayout rootView, @NonNull PCImageView idTagNew,
      @NonNull AppCompatTextView idTagTitle) {
    this.rootView = rootView;
    this.idTagNew = idTagNew;
    this.idTagTitle = idTagTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabItemAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabItemAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind. Attaching
    // happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tab_item_atlas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabItemAtlasBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      id = R.id.id_tag_new;
      PCImageView idTagNew = ViewBindings.findChildViewById(rootView, id);
      if (idTagNew == null) {
        break missingId;
      }

      id = R.id.id_tag_title;
      AppCompatTextView idTagTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTagTitle == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups, so a root other than ConstraintLayout
      // throws ClassCastException at this point.
      return new TabItemAtlasBinding((ConstraintLayout) rootView, idTagNew, idTagTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
