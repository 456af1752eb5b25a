/*
 * Gives typed access to a section heading built from the brand_sectionhead_layout layout. inflate
 * creates the view tree and passes its root to bind, which looks up one required TextView by id
 * and passes it, with the root, to the private constructor. The root must be a LinearLayout, cast
 * only once the lookup succeeds. If brand_section_title is absent, bind throws a
 * NullPointerException naming it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class BrandSectionheadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView brandSectionTitle;

  /**
   * Only bind calls this, once the title lookup is non-null.
   */
  private BrandSectionheadLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView brandSectionTitle) {
    this.rootView = rootView;
    this.brandSectionTitle = brandSectionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrandSectionheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BrandSectionheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so that the returned view is this layout's root.
    View root = inflater.inflate(R.layout.brand_sectionhead_layout, parent, false);
    // When true, parent must not be null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BrandSectionheadLayoutBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // Searches below rootView; the single lookup, so any missing-view error names
      // brand_section_title.
      id = R.id.brand_section_title;
      TextView brandSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (brandSectionTitle == null) {
        break missingId;
      }

      // The LinearLayout cast is done here, after the lookup, so a wrong root type surfaces only
      // when the title exists.
      return new BrandSectionheadLayoutBinding((LinearLayout) rootView, brandSectionTitle);
    }
    // Converts the id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
