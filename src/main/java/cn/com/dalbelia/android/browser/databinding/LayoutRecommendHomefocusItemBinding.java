/*
 * Binds the home focus recommendation layout: a LinearLayout root holding one required
 * RecyclerView. Both inflate overloads route to bind, which looks up the RecyclerView by id. It
 * either wraps the RecyclerView with the root or throws a NullPointerException naming the missing
 * id.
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

public final class LayoutRecommendHomefocusItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvHomefocus;

  private LayoutRecommendHomefocusItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvHomefocus) {
    this.rootView = rootView;
    this.rvHomefocus = rvHomefocus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecommendHomefocusItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecommendHomefocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, so the view handed to bind is always this layout's
    // root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_recommend_homefocus_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecommendHomefocusItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rv_homefocus;
      RecyclerView rvHomefocus = ViewBindings.findChildViewById(rootView, id);
      if (rvHomefocus == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LayoutRecommendHomefocusItemBinding((LinearLayout) rootView, rvHomefocus);
    }
    // Only rv_homefocus is searched, so id here always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
