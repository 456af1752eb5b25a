/*
 * Binds a RecyclerView and a ViewPager2Indicator from a layout that is inflated straight into a
 * caller's parent. inflate requires that parent, adds the views into it and binds against it. bind
 * looks up comprehensiveIndicator and then comprehensiveRv. It either returns both or throws with
 * the resource name of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.ViewPager2Indicator;

/**
 * A view binding class for the layout 'view_comprehensive'.
 */
public final class ViewComprehensiveBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the custom indicator class, so a view of another class under this id fails in bind
   * with a ClassCastException.
   */
  @NonNull
  public final ViewPager2Indicator comprehensiveIndicator;

  @NonNull
  public final RecyclerView comprehensiveRv;

  private ViewComprehensiveBinding(@NonNull View rootView, @NonNull ViewPager2Indicator comprehensiveIndicator, @NonNull RecyclerView comprehensiveRv) {
    this.rootView = rootView;
    this.comprehensiveIndicator = comprehensiveIndicator;
    this.comprehensiveRv = comprehensiveRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewComprehensiveBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent, so the binding's root is parent itself, and any
    // children it already had stay alongside.
    inflater.inflate(R.layout.view_comprehensive, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewComprehensiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comprehensiveIndicator;
      ViewPager2Indicator comprehensiveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveIndicator == null) {
        break missingId;
      }

      id = R.id.comprehensiveRv;
      RecyclerView comprehensiveRv = ViewBindings.findChildViewById(rootView, id);
      if (comprehensiveRv == null) {
        break missingId;
      }

      // Only stores the two views; no link between the indicator and the list is made here.
      return new ViewComprehensiveBinding(rootView, comprehensiveIndicator, comprehensiveRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
