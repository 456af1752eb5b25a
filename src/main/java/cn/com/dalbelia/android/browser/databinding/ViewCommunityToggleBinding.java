/*
 * Binds the four text views of the view_community_toggle layout to typed fields. inflate attaches
 * the layout to the given parent and binds that parent, so getRoot returns the caller's container.
 * bind looks up all_tv, browse_mode_tv, chosen_tv and filter_tv in that order and throws an
 * exception naming the first one that is absent.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommunityToggleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView allTv;

  @NonNull
  public final TextView browseModeTv;

  @NonNull
  public final TextView chosenTv;

  @NonNull
  public final TextView filterTv;

  private ViewCommunityToggleBinding(@NonNull View rootView, @NonNull TextView allTv,
      @NonNull TextView browseModeTv, @NonNull TextView chosenTv, @NonNull TextView filterTv) {
    this.rootView = rootView;
    this.allTv = allTv;
    this.browseModeTv = browseModeTv;
    this.chosenTv = chosenTv;
    this.filterTv = filterTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityToggleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null explicitly because the NonNull annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_community_toggle, parent);
    return ViewCommunityToggleBinding.bind(parent);
  }

  @NonNull
  public static ViewCommunityToggleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so at the break it holds the missing view's id. For
    // example, a layout lacking both chosen_tv and filter_tv reports only chosen_tv, because
    // lookups stop at the first miss.
    int id;
    missingId: {
      id = R.id.all_tv;
      TextView allTv = ViewBindings.findChildViewById(rootView, id);
      if (allTv == null) {
        break missingId;
      }

      id = R.id.browse_mode_tv;
      TextView browseModeTv = ViewBindings.findChildViewById(rootView, id);
      if (browseModeTv == null) {
        break missingId;
      }

      id = R.id.chosen_tv;
      TextView chosenTv = ViewBindings.findChildViewById(rootView, id);
      if (chosenTv == null) {
        break missingId;
      }

      id = R.id.filter_tv;
      TextView filterTv = ViewBindings.findChildViewById(rootView, id);
      if (filterTv == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a view, so each field of the binding is set.
      return new ViewCommunityToggleBinding(rootView, allTv, browseModeTv, chosenTv, filterTv);
    }
    // getResourceName turns the numeric id into its full resource name, giving a readable message
    // such as one ending in id/filter_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
