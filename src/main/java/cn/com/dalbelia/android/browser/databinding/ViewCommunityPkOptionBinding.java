/*
 * Binds a layout made of two included sub-layouts, held as LayoutCommunityPkOptionBinding and
 * LayoutCommunityPkOptionNoPicBinding. inflate attaches the layout to a caller's parent and binds
 * that parent, so the parent becomes the root. bind finds each included root by ID, wraps it with
 * that sub-layout's own bind, and throws with the resource name if either root ID is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityPkOptionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LayoutCommunityPkOptionBinding communityPKOptionView;

  @NonNull
  public final LayoutCommunityPkOptionNoPicBinding communityPKOptionViewNoPic;

  private ViewCommunityPkOptionBinding(@NonNull View rootView,
      @NonNull LayoutCommunityPkOptionBinding communityPKOptionView,
      @NonNull LayoutCommunityPkOptionNoPicBinding communityPKOptionViewNoPic) {
    this.rootView = rootView;
    this.communityPKOptionView = communityPKOptionView;
    this.communityPKOptionViewNoPic = communityPKOptionViewNoPic;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPkOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_community_pk_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityPkOptionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The included root is fetched as a plain View, since its children are resolved by the
      // sub-layout's own binding rather than here.
      id = R.id.communityPKOptionView;
      View communityPKOptionView = ViewBindings.findChildViewById(rootView, id);
      if (communityPKOptionView == null) {
        break missingId;
      }
      // Runs between the two lookups, so the first sub-layout is already bound before the second
      // ID is even checked.
      LayoutCommunityPkOptionBinding binding_communityPKOptionView = LayoutCommunityPkOptionBinding.bind(communityPKOptionView);

      id = R.id.communityPKOptionViewNoPic;
      View communityPKOptionViewNoPic = ViewBindings.findChildViewById(rootView, id);
      if (communityPKOptionViewNoPic == null) {
        break missingId;
      }
      LayoutCommunityPkOptionNoPicBinding binding_communityPKOptionViewNoPic = LayoutCommunityPkOptionNoPicBinding.bind(communityPKOptionViewNoPic);

      return new ViewCommunityPkOptionBinding(rootView, binding_communityPKOptionView,
          binding_communityPKOptionViewNoPic);
    }
    // Reached only when one of the two root lookups broke out; e.g. a missing
    // communityPKOptionViewNoPic leaves id as R.id.communityPKOptionViewNoPic.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
