/*
 * Binds the video recommend content, whose layout is inflated into a parent the caller supplies;
 * that parent then serves as the binding's root. bind finds seven views under that root, including
 * two Guidelines and two CustomDrawableSizeTextViews, and throws a NullPointerException naming the
 * first that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewVideoRecommendContentBinding implements ViewBinding {
  /**
   * Holds the caller's parent after inflate, typed as View because bind accepts any root and
   * applies no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Guideline gEnd;

  @NonNull
  public final Guideline gStart;

  @NonNull
  public final LinearLayout llYears;

  @NonNull
  public final HorizontalScrollView svYears;

  @NonNull
  public final CustomDrawableSizeTextView tvFilterScene;

  @NonNull
  public final CustomDrawableSizeTextView tvFilterSerial;

  @NonNull
  public final TextView tvTitle;

  private ViewVideoRecommendContentBinding(@NonNull View rootView, @NonNull Guideline gEnd,
      @NonNull Guideline gStart, @NonNull LinearLayout llYears,
      @NonNull HorizontalScrollView svYears,
      @NonNull CustomDrawableSizeTextView tvFilterScene,
      @NonNull CustomDrawableSizeTextView tvFilterSerial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.gEnd = gEnd;
    this.gStart = gStart;
    this.llYears = llYears;
    this.svYears = svYears;
    this.tvFilterScene = tvFilterScene;
    this.tvFilterSerial = tvFilterSerial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVideoRecommendContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Explicit check because @NonNull is not enforced at run time; a null parent fails here,
    // before inflation, with the message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, and its return value is ignored because bind
    // works on parent directly.
    inflater.inflate(R.layout.view_video_recommend_content, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewVideoRecommendContentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.g_end;
      // Guidelines are views too, so they are found by id like the rest, and a missing one stops
      // binding just the same.
      Guideline gEnd = ViewBindings.findChildViewById(rootView, id);
      if (gEnd == null) {
        break missingId;
      }

      id = R.id.g_start;
      Guideline gStart = ViewBindings.findChildViewById(rootView, id);
      if (gStart == null) {
        break missingId;
      }

      id = R.id.ll_years;
      LinearLayout llYears = ViewBindings.findChildViewById(rootView, id);
      if (llYears == null) {
        break missingId;
      }

      id = R.id.sv_years;
      HorizontalScrollView svYears = ViewBindings.findChildViewById(rootView, id);
      if (svYears == null) {
        break missingId;
      }

      id = R.id.tv_filter_scene;
      // Both filter views must be CustomDrawableSizeTextView instances, or the assignment throws
      // ClassCastException rather than the missing-view error.
      CustomDrawableSizeTextView tvFilterScene = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterScene == null) {
        break missingId;
      }

      id = R.id.tv_filter_serial;
      CustomDrawableSizeTextView tvFilterSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSerial == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached after all seven lookups succeed; if g_end and g_start exist but ll_years is
      // absent, control instead leaves the block with id set to ll_years.
      return new ViewVideoRecommendContentBinding(rootView, gEnd, gStart, llYears, svYears,
          tvFilterScene, tvFilterSerial, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
