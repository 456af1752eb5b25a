/*
 * Binds the view_search_guess layout, whose only named view is a FlexboxLayout from the Google
 * flexbox library. inflate attaches the layout to a required parent and then binds against that
 * parent, so the parent is the root that getRoot returns.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

import com.google.android.flexbox.FlexboxLayout;

public final class ViewSearchGuessBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FlexboxLayout flexboxLayout;

  private ViewSearchGuessBinding(@NonNull View rootView, @NonNull FlexboxLayout flexboxLayout) {
    this.rootView = rootView;
    this.flexboxLayout = flexboxLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchGuessBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // A non-null root makes this inflate attach the views to parent and return parent, so its
    // result can be ignored.
    inflater.inflate(R.layout.view_search_guess, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchGuessBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.flexboxLayout;
      // With a single lookup, the missing-view path can only ever report flexboxLayout, giving a
      // message ending in id/flexboxLayout.
      FlexboxLayout flexboxLayout = ViewBindings.findChildViewById(rootView, id);
      if (flexboxLayout == null) {
        break missingId;
      }

      return new ViewSearchGuessBinding(rootView, flexboxLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
