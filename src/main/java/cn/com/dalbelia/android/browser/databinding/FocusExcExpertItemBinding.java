/*
 * Wraps the focus_exc_expert_item layout in typed references to its desc, focus_check, header and
 * name children and its RelativeLayout root. inflate creates the tree unattached, adds it to the
 * parent on request, and hands the root to bind. bind resolves the children in declaration order,
 * reuses the root as itemRoot, and throws naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class FocusExcExpertItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView focusCheck;

  @NonNull
  public final CircularImage header;

  /**
   * Refers to the same view as rootView and getRoot.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView name;

  private FocusExcExpertItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView focusCheck, @NonNull CircularImage header,
      @NonNull RelativeLayout itemRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.focusCheck = focusCheck;
    this.header = header;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusExcExpertItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusExcExpertItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.focus_exc_expert_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusExcExpertItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Example: if header is absent, the block exits with id equal to R.id.header before the root
    // cast or the name lookup runs.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.focus_check;
      TextView focusCheck = ViewBindings.findChildViewById(rootView, id);
      if (focusCheck == null) {
        break missingId;
      }

      id = R.id.header;
      CircularImage header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // Taken from the cast root because the child lookups only search below rootView; throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FocusExcExpertItemBinding((RelativeLayout) rootView, desc, focusCheck, header,
          itemRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
