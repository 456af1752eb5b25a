/*
 * Binds the seven required children of the view_hot_point_share_post layout, which mix AppCompat
 * text views, a gradient text view, a poster wrapper and a plain divider. inflate expands the
 * layout into a non-null parent and binds that parent as root. bind can also be applied to any
 * view already containing these children. bind resolves the ids in declaration order and throws
 * with the resource name of the first missing one, so a returned binding always has every field
 * set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.poster.PosterWrapperView;
import cn.com.dalbelia.android.browser.ui.view.GradientTextView;

/**
 * A view binding class for the layout 'view_hot_point_share_post'.
 */
public final class ViewHotPointSharePostBinding implements ViewBinding {
  /**
   * Root handed to bind; via inflate it is the caller's parent container.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView contentTv;

  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final TextView tvShareDate;

  @NonNull
  public final GradientTextView tvShareTime;

  @NonNull
  public final TextView tvShareWeek;

  @NonNull
  public final PosterWrapperView wrapperView;

  /**
   * Only bind calls this, after checking that each argument is non-null.
   */
  private ViewHotPointSharePostBinding(@NonNull View rootView,
      @NonNull AppCompatTextView contentTv, @NonNull View divider,
      @NonNull AppCompatTextView titleTv, @NonNull TextView tvShareDate,
      @NonNull GradientTextView tvShareTime, @NonNull TextView tvShareWeek,
      @NonNull PosterWrapperView wrapperView) {
    this.rootView = rootView;
    this.contentTv = contentTv;
    this.divider = divider;
    this.titleTv = titleTv;
    this.tvShareDate = tvShareDate;
    this.tvShareTime = tvShareTime;
    this.tvShareWeek = tvShareWeek;
    this.wrapperView = wrapperView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Reject a null parent up front; the annotation alone does not enforce this.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_hot_point_share_post, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointSharePostBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and leaves id on the view that was not
    // found.
    missingId: {
      id = R.id.contentTv;
      AppCompatTextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.titleTv;
      AppCompatTextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // From here the ids are snake_case while the fields are camelCase, e.g. R.id.tv_share_date
      // is stored in tvShareDate.
      id = R.id.tv_share_date;
      TextView tvShareDate = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDate == null) {
        break missingId;
      }

      id = R.id.tv_share_time;
      // Typed as GradientTextView, so the view with this id must be that class, or the assignment
      // throws ClassCastException.
      GradientTextView tvShareTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTime == null) {
        break missingId;
      }

      id = R.id.tv_share_week;
      TextView tvShareWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWeek == null) {
        break missingId;
      }

      id = R.id.wrapper_view;
      PosterWrapperView wrapperView = ViewBindings.findChildViewById(rootView, id);
      if (wrapperView == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view.
      return new ViewHotPointSharePostBinding(rootView, contentTv, divider, titleTv, tvShareDate,
          tvShareTime, tvShareWeek, wrapperView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
