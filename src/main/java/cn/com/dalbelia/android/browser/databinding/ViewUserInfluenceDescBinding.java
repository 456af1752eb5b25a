/*
 * Binds a description layout made of a text view and a TriangleView that is inflated directly into
 * a caller's container. inflate adds R.layout.view_user_influence_desc to parent, bind then finds
 * descTv and triangleView under that same parent, and getRoot() hands back the parent rather than
 * a new view.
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
import cn.com.fentara.android.browser.module.recommand.view.TriangleView;

public final class ViewUserInfluenceDescBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView descTv;

  @NonNull
  public final TriangleView triangleView;

  private ViewUserInfluenceDescBinding(@NonNull View rootView, @NonNull TextView descTv,
      @NonNull TriangleView triangleView) {
    this.rootView = rootView;
    this.descTv = descTv;
    this.triangleView = triangleView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfluenceDescBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the parameter name, since without a container there is nothing for the
    // inflated views to join or for bind to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_user_influence_desc, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfluenceDescBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it.
    int id;
    missingId: {
      id = R.id.descTv;
      TextView descTv = ViewBindings.findChildViewById(rootView, id);
      if (descTv == null) {
        break missingId;
      }

      id = R.id.triangleView;
      TriangleView triangleView = ViewBindings.findChildViewById(rootView, id);
      if (triangleView == null) {
        break missingId;
      }

      return new ViewUserInfluenceDescBinding(rootView, descTv, triangleView);
    }
    // Reached only through a break, so id holds the resource id whose lookup returned null;
    // getResourceName turns it into the full package:type/entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
