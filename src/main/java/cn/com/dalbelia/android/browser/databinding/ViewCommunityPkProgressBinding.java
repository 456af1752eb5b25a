/*
 * Gives typed access to the four child views of the view_community_pk_progress layout: left and
 * right linear layouts, each paired with a CustomDrawableSizeTextView. inflate attaches the layout
 * to a caller's parent and binds that parent, and bind can also run on an existing tree. bind
 * resolves the IDs left before right and throws at the first one missing, naming it by resource
 * name, so a built binding has all four fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewCommunityPkProgressBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout leftProgressLl;

  @NonNull
  public final CustomDrawableSizeTextView leftVotesNumTv;

  @NonNull
  public final LinearLayout rightProgressLl;

  @NonNull
  public final CustomDrawableSizeTextView rightVotesNumTv;

  private ViewCommunityPkProgressBinding(@NonNull View rootView,
      @NonNull LinearLayout leftProgressLl, @NonNull CustomDrawableSizeTextView leftVotesNumTv,
      @NonNull LinearLayout rightProgressLl, @NonNull CustomDrawableSizeTextView rightVotesNumTv) {
    this.rootView = rootView;
    this.leftProgressLl = leftProgressLl;
    this.leftVotesNumTv = leftVotesNumTv;
    this.rightProgressLl = rightProgressLl;
    this.rightVotesNumTv = rightVotesNumTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommunityPkProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Catches a null parent before inflation; the annotation alone does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to parent lets bind search parent for the four IDs.
    inflater.inflate(R.layout.view_community_pk_progress, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommunityPkProgressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup; e.g. if only rightVotesNumTv is absent, three lookups pass and
    // the break leaves id as R.id.rightVotesNumTv.
    missingId: {
      id = R.id.leftProgressLl;
      LinearLayout leftProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (leftProgressLl == null) {
        break missingId;
      }

      id = R.id.leftVotesNumTv;
      CustomDrawableSizeTextView leftVotesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (leftVotesNumTv == null) {
        break missingId;
      }

      id = R.id.rightProgressLl;
      LinearLayout rightProgressLl = ViewBindings.findChildViewById(rootView, id);
      if (rightProgressLl == null) {
        break missingId;
      }

      id = R.id.rightVotesNumTv;
      CustomDrawableSizeTextView rightVotesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (rightVotesNumTv == null) {
        break missingId;
      }

      return new ViewCommunityPkProgressBinding(rootView, leftProgressLl, leftVotesNumTv,
          rightProgressLl, rightVotesNumTv);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
