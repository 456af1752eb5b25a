/*
 * Binds the views of the expertno__list_layout resource. The LinearLayout root is itself exposed
 * as llNoRoot, and bind looks up four more required children, throwing NullPointerException on the
 * first one missing. The inflate overloads inflate the layout and hand the root to bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.NoScrollViewPager;

public final class ExpertnoListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the cast root for both; it is not a separate
   * child view.
   */
  @NonNull
  public final LinearLayout llNoRoot;

  @NonNull
  public final RadioGroup raGroup;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCennerned;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ExpertnoListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llNoRoot, @NonNull RadioGroup raGroup, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbCennerned, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.llNoRoot = llNoRoot;
    this.raGroup = raGroup;
    this.rbAll = rbAll;
    this.rbCennerned = rbCennerned;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertnoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertnoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is done explicitly so that inflate returns
    // the layout root, and a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.expertno__list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpertnoListLayoutBinding bind(@NonNull View rootView) {
    // The root is cast first, before any lookup, so a root that is not a LinearLayout fails with
    // ClassCastException even when all four children exist.
    LinearLayout llNoRoot = (LinearLayout) rootView;
    int id;
    // On a break, id still names the missing view; the code after the block turns it into a
    // resource name and throws.
    missingId: {
      id = R.id.ra_group;
      RadioGroup raGroup = ViewBindings.findChildViewById(rootView, id);
      if (raGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_cennerned;
      RadioButton rbCennerned = ViewBindings.findChildViewById(rootView, id);
      if (rbCennerned == null) {
        break missingId;
      }

      id = R.id.viewPager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views; the same cast root fills both
      // rootView and llNoRoot.
      return new ExpertnoListLayoutBinding((LinearLayout) rootView, llNoRoot, raGroup, rbAll,
          rbCennerned, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
