/*
 * Wraps the lib_page_skipto_layout view tree in a typed object whose final fields hold one
 * EditText and three TextViews found under a RelativeLayout root. Both inflate overloads end in
 * bind, and bind calls the private constructor only after all four lookups succeed, so an instance
 * never holds a null view. getRoot returns the same root that bind received.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPageSkiptoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView confirmtbtn;

  @NonNull
  public final TextView fontTag;

  @NonNull
  public final EditText pageEdit;

  @NonNull
  public final TextView totalCount;

  private LibPageSkiptoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView confirmtbtn, @NonNull TextView fontTag, @NonNull EditText pageEdit,
      @NonNull TextView totalCount) {
    this.rootView = rootView;
    this.confirmtbtn = confirmtbtn;
    this.fontTag = fontTag;
    this.pageEdit = pageEdit;
    this.totalCount = totalCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPageSkiptoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPageSkiptoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout parameters for the root. Attaching
    // stays false here and is done by addView below, so attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.lib_page_skipto_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPageSkiptoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so when a break leaves the block, id still names the view
    // that was not found. Only the first such view in lookup order is reported.
    missingId: {
      id = R.id.confirmtbtn;
      TextView confirmtbtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmtbtn == null) {
        break missingId;
      }

      id = R.id.font_tag;
      TextView fontTag = ViewBindings.findChildViewById(rootView, id);
      if (fontTag == null) {
        break missingId;
      }

      id = R.id.page_edit;
      // If the view with this ID exists but is not an EditText, the assignment throws
      // ClassCastException rather than reaching the NullPointerException below.
      EditText pageEdit = ViewBindings.findChildViewById(rootView, id);
      if (pageEdit == null) {
        break missingId;
      }

      id = R.id.total_count;
      TextView totalCount = ViewBindings.findChildViewById(rootView, id);
      if (totalCount == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new LibPageSkiptoLayoutBinding((RelativeLayout) rootView, confirmtbtn, fontTag,
          pageEdit, totalCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
