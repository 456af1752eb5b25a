/*
 * Binds a group layout holding a linear layout for certification entries and an AppCompat title
 * text view. inflate adds the layout into the supplied parent, then bind searches that parent, so
 * getRoot hands back the caller's parent view.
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

public final class ViewApplyListGroupBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout llCertificationGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvGroupTitle;

  private ViewApplyListGroupBinding(@NonNull View rootView,
      @NonNull LinearLayout llCertificationGroup,
      @NonNull androidx.appcompat.widget.AppCompatTextView tvGroupTitle) {
    this.rootView = rootView;
    this.llCertificationGroup = llCertificationGroup;
    this.tvGroupTitle = tvGroupTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewApplyListGroupBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // No attach flag is taken: inflating with a non-null parent through this overload attaches the
    // views to it, which is why the next line binds parent.
    inflater.inflate(R.layout.view_apply_list_group, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewApplyListGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_certification_group;
      LinearLayout llCertificationGroup = ViewBindings.findChildViewById(rootView, id);
      if (llCertificationGroup == null) {
        break missingId;
      }

      id = R.id.tv_group_title;
      androidx.appcompat.widget.AppCompatTextView tvGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupTitle == null) {
        break missingId;
      }

      return new ViewApplyListGroupBinding(rootView, llCertificationGroup, tvGroupTitle);
    }
    // Reached only through a break, so id is the first of the two ids that failed; getResourceName
    // turns it into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
