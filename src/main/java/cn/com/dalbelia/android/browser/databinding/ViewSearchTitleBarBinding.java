/*
 * Binds the search title bar layout to typed view fields without giving it a separate root.
 * inflate adds the layout's views straight into a required parent and passes that parent to bind.
 * That makes the parent the root that getRoot returns. bind looks up ten children by ID in a fixed
 * order. It either builds the binding from all ten or throws for the first one it cannot find, and
 * instances can only come from bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewSearchTitleBarBinding implements ViewBinding {
  /**
   * Not looked up by ID: after inflate this is the caller's parent, so getRoot returns a container
   * that can hold views besides those of this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView cameraIv;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final View lineView;

  @NonNull
  public final View searchBg;

  @NonNull
  public final EditText searchEdt;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final TextView searchTv1;

  @NonNull
  public final CustomDrawableSizeTextView thinkingSwitchTv;

  /**
   * Called only from bind after every lookup has succeeded, so each field is set once and is never
   * null.
   */
  private ViewSearchTitleBarBinding(@NonNull View rootView, @NonNull ImageView backIv,
      @NonNull ImageView cameraIv, @NonNull ConstraintLayout cl, @NonNull ImageView deleteIv,
      @NonNull View lineView, @NonNull View searchBg, @NonNull EditText searchEdt,
      @NonNull TextView searchTv, @NonNull TextView searchTv1,
      @NonNull CustomDrawableSizeTextView thinkingSwitchTv) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.cameraIv = cameraIv;
    this.cl = cl;
    this.deleteIv = deleteIv;
    this.lineView = lineView;
    this.searchBg = searchBg;
    this.searchEdt = searchEdt;
    this.searchTv = searchTv;
    this.searchTv1 = searchTv1;
    this.thinkingSwitchTv = thinkingSwitchTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSearchTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, and without a parent the inflated views would have
    // nowhere to go and bind would have nothing to search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent; its return value is dropped
    // because bind searches parent itself.
    inflater.inflate(R.layout.view_search_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSearchTitleBarBinding bind(@NonNull View rootView) {
    // Assigned before each lookup so that, once a lookup fails and breaks out of the block, id
    // still names the missing view.
    int id;
    missingId: {
      id = R.id.backIv;
      // findChildViewById searches the views under rootView; if parent already holds another view
      // with one of these IDs, whichever match the search reaches first is the one bound.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.cameraIv;
      ImageView cameraIv = ViewBindings.findChildViewById(rootView, id);
      if (cameraIv == null) {
        break missingId;
      }

      id = R.id.cl;
      ConstraintLayout cl = ViewBindings.findChildViewById(rootView, id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.deleteIv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.searchBg;
      View searchBg = ViewBindings.findChildViewById(rootView, id);
      if (searchBg == null) {
        break missingId;
      }

      id = R.id.searchEdt;
      EditText searchEdt = ViewBindings.findChildViewById(rootView, id);
      if (searchEdt == null) {
        break missingId;
      }

      id = R.id.searchTv;
      TextView searchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchTv == null) {
        break missingId;
      }

      id = R.id.searchTv1;
      TextView searchTv1 = ViewBindings.findChildViewById(rootView, id);
      if (searchTv1 == null) {
        break missingId;
      }

      id = R.id.thinkingSwitchTv;
      CustomDrawableSizeTextView thinkingSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (thinkingSwitchTv == null) {
        break missingId;
      }

      return new ViewSearchTitleBarBinding(rootView, backIv, cameraIv, cl, deleteIv, lineView,
          searchBg, searchEdt, searchTv, searchTv1, thinkingSwitchTv);
    }
    // Example: backIv is found but cameraIv is missing, so the block is left with id set to
    // R.id.cameraIv; the message then ends in cameraIv's resource name (package:id/cameraIv), and
    // the eight views after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
