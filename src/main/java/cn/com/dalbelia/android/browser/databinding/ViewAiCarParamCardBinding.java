/*
 * Binds the parameter card layout: a RecyclerView of parameters, a more text and a title text.
 * inflate attaches the layout into the caller's parent and binds that parent, so getRoot returns
 * the parent. bind throws naming the first required id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarParamCardBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Only the RecyclerView reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvParams;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvVrTitle;

  private ViewAiCarParamCardBinding(@NonNull View rootView, @NonNull RecyclerView rvParams,
      @NonNull TextView tvMore, @NonNull TextView tvVrTitle) {
    this.rootView = rootView;
    this.rvParams = rvParams;
    this.tvMore = tvMore;
    this.tvVrTitle = tvVrTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiCarParamCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front, since the layout is attached to and bound through the
    // parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_ai_car_param_card, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiCarParamCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in id.
    int id;
    // Order is rv_params, tv_more, tv_vr_title; for example, if only tv_vr_title is missing, the
    // first two lookups succeed and the exception names tv_vr_title.
    missingId: {
      id = R.id.rv_params;
      RecyclerView rvParams = ViewBindings.findChildViewById(rootView, id);
      if (rvParams == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_vr_title;
      TextView tvVrTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVrTitle == null) {
        break missingId;
      }

      return new ViewAiCarParamCardBinding(rootView, rvParams, tvMore, tvVrTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
