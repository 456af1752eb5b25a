/*
 * Binds the share layout's card and inner container, both LinearLayouts, plus the root itself.
 * inflate builds the layout and passes it to bind. bind looks up ll_card, then ll_root, and throws
 * a NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PcShareLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llRoot;

  /**
   * Always the same object as rootView and the value getRoot returns, since bind assigns it from
   * the root rather than from a lookup.
   */
  @NonNull
  public final LinearLayout reRoot;

  private PcShareLayoutBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llRoot, @NonNull LinearLayout reRoot) {
    this.rootView = rootView;
    this.llCard = llCard;
    this.llRoot = llRoot;
    this.reRoot = reRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here; attaching is left to the addView below.
    View root = inflater.inflate(R.layout.pc_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_root;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      // No id check here, so this field cannot cause the missing-view error; a root that is not a
      // LinearLayout throws ClassCastException at this cast.
      LinearLayout reRoot = (LinearLayout) rootView;

      return new PcShareLayoutBinding((LinearLayout) rootView, llCard, llRoot, reRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
