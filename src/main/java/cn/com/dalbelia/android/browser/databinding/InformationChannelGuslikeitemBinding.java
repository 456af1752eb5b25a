/*
 * Binds a layout whose LinearLayout root contains one RecyclerView and exposes it as gusLikeRecy.
 * Both inflate overloads route through bind, which searches the root's descendants for the list by
 * id. If the list is absent, bind throws a NullPointerException naming that id, so a binding it
 * returns never holds a null list.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationChannelGuslikeitemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView gusLikeRecy;

  private InformationChannelGuslikeitemBinding(@NonNull LinearLayout rootView,
                                               @NonNull RecyclerView gusLikeRecy) {
    this.rootView = rootView;
    this.gusLikeRecy = gusLikeRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelGuslikeitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelGuslikeitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns this layout's root rather than parent. The explicit addView then
    // attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.information_channel_guslikeitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelGuslikeitemBinding bind(@NonNull View rootView) {
    RecyclerView gusLikeRecy = ViewBindings.findChildViewById(rootView, R.id.gus_like_recy);
    if (gusLikeRecy == null) {
      int id = R.id.gus_like_recy;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout runs only after the lookup succeeds. A root of another type
    // therefore fails with ClassCastException rather than with the missing-id message.
    return new InformationChannelGuslikeitemBinding((LinearLayout) rootView, gusLikeRecy);
  }
}
