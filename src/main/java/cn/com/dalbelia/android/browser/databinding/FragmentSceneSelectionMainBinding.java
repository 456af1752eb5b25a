/*
 * Binds the fragment_scene_selection_main layout, which has a ConstraintLayout root, to six
 * required children. They are a close image, a FragmentContainerView, a Guideline, a
 * CustomDrawableSizeTextView, a NewHomeSearchView and a nested ConstraintLayout. The inflate
 * overloads create the tree and pass its root to bind. bind checks each id in turn and builds the
 * binding only when none is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.newhome.widget.NewHomeSearchView;

public final class FragmentSceneSelectionMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  /**
   * A Guideline is a View inside a ConstraintLayout, so it is found by id like any other child,
   * even though it draws nothing.
   */
  @NonNull
  public final Guideline gTop;

  @NonNull
  public final CustomDrawableSizeTextView locationTv;

  @NonNull
  public final NewHomeSearchView searchView;

  /**
   * A second ConstraintLayout below the root. It is separate from rootView, which getRoot returns.
   */
  @NonNull
  public final ConstraintLayout topCl;

  private FragmentSceneSelectionMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull FragmentContainerView fragmentContainer,
      @NonNull Guideline gTop, @NonNull CustomDrawableSizeTextView locationTv,
      @NonNull NewHomeSearchView searchView, @NonNull ConstraintLayout topCl) {
    this.rootView = rootView;
    this.close = close;
    this.fragmentContainer = fragmentContainer;
    this.gTop = gTop;
    this.locationTv = locationTv;
    this.searchView = searchView;
    this.topCl = topCl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSceneSelectionMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller takes the root as it is and must attach it and supply layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSceneSelectionMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params. Since the inflater does not attach, it
    // returns the layout root, and bind can cast that root to ConstraintLayout. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scene_selection_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSceneSelectionMainBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The order of checks decides which id is reported. With both close and searchView missing,
      // the message names close.
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.fragmentContainer;
      // For a FragmentContainerView, the binding only holds the view. Which fragment fills it is
      // decided elsewhere.
      FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.locationTv;
      CustomDrawableSizeTextView locationTv = ViewBindings.findChildViewById(rootView, id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.searchView;
      NewHomeSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.topCl;
      // The search skips rootView itself and looks only at its descendants, so topCl cannot match
      // the root even though both are ConstraintLayouts.
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      // After all six lookups succeed, the root is cast to ConstraintLayout. Any other root type
      // throws here.
      return new FragmentSceneSelectionMainBinding((ConstraintLayout) rootView, close,
          fragmentContainer, gTop, locationTv, searchView, topCl);
    }
    // id holds the last id tried, which is the first one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
