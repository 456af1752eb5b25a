/*
 * Wraps the fragmen_ai_selection_main layout in typed references to ten child views under a
 * ConstraintLayout root: a FragmentContainerView, two Guidelines, a nested ConstraintLayout, three
 * ImageViews, two TextViews and a FrameLayout. inflate creates the tree without attaching it, adds
 * it to a parent only when asked, and hands the root to bind. bind resolves the ten ids in a fixed
 * order and either builds the instance with all references set or throws a NullPointerException
 * naming the first id not found. Nothing is looked up again after construction, so the fields stay
 * fixed for the binding's life.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class FragmenAiSelectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * Guidelines are Views, so they are found by the same child lookup as visible widgets and must
   * exist in the layout like the others.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gTop;

  /**
   * A nested ConstraintLayout; views inside it are still found by the lookups below, since each
   * search covers all descendants of rootView's children.
   */
  @NonNull
  public final ConstraintLayout mavCl;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final ImageView navBackIv;

  @NonNull
  public final ImageView newChatIv;

  @NonNull
  public final TextView subTitleTv;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final FrameLayout topLayout;

  private FragmenAiSelectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainer, @NonNull Guideline gBottom,
      @NonNull Guideline gTop, @NonNull ConstraintLayout mavCl, @NonNull ImageView moreIv,
      @NonNull ImageView navBackIv, @NonNull ImageView newChatIv, @NonNull TextView subTitleTv,
      @NonNull TextView titleTv, @NonNull FrameLayout topLayout) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.gBottom = gBottom;
    this.gTop = gTop;
    this.mavCl = mavCl;
    this.moreIv = moreIv;
    this.navBackIv = navBackIv;
    this.newChatIv = newChatIv;
    this.subTitleTv = subTitleTv;
    this.titleTv = titleTv;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmenAiSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmenAiSelectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value as the layout root that bind casts; a null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.fragmen_ai_selection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmenAiSelectionMainBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // The order is fragmentContainer, g_bottom, g_top, mavCl, moreIv, navBackIv, newChatIv,
    // subTitleTv, titleTv, topLayout; only the first missing one is reported.
    missingId: {
      id = R.id.fragmentContainer;
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.mavCl;
      ConstraintLayout mavCl = ViewBindings.findChildViewById(rootView, id);
      if (mavCl == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.navBackIv;
      ImageView navBackIv = ViewBindings.findChildViewById(rootView, id);
      if (navBackIv == null) {
        break missingId;
      }

      id = R.id.newChatIv;
      ImageView newChatIv = ViewBindings.findChildViewById(rootView, id);
      if (newChatIv == null) {
        break missingId;
      }

      id = R.id.subTitleTv;
      TextView subTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (subTitleTv == null) {
        break missingId;
      }

      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.topLayout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmenAiSelectionMainBinding((ConstraintLayout) rootView, fragmentContainer,
          gBottom, gTop, mavCl, moreIv, navBackIv, newChatIv, subTitleTv, titleTv, topLayout);
    }
    // Example: a layout lacking only topLayout passes nine lookups and leaves id at
    // R.id.topLayout, so the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
