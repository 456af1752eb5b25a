/*
 * Binds three child views of the view_comment_disadvantage layout, whose content is inflated
 * straight into a caller-supplied parent. inflate adds the content to that parent and then runs
 * bind on the parent itself. The parent therefore becomes the binding's root, and every lookup
 * starts from it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewCommentDisadvantageBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView disadvantageTv;

  @NonNull
  public final TextView helpTv;

  @NonNull
  public final View pv;

  private ViewCommentDisadvantageBinding(@NonNull View rootView, @NonNull TextView disadvantageTv,
      @NonNull TextView helpTv, @NonNull View pv) {
    this.rootView = rootView;
    this.disadvantageTv = disadvantageTv;
    this.helpTv = helpTv;
    this.pv = pv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCommentDisadvantageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with a NullPointerException whose message is
    // "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the content to parent. Its return
    // value is unused because bind searches parent directly.
    inflater.inflate(R.layout.view_comment_disadvantage, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewCommentDisadvantageBinding bind(@NonNull View rootView) {
    // Lookups run in the order written and stop at the first missing view, whose ID is left in id
    // for the exception.
    int id;
    missingId: {
      id = R.id.disadvantageTv;
      TextView disadvantageTv = ViewBindings.findChildViewById(rootView, id);
      if (disadvantageTv == null) {
        break missingId;
      }

      id = R.id.helpTv;
      TextView helpTv = ViewBindings.findChildViewById(rootView, id);
      if (helpTv == null) {
        break missingId;
      }

      id = R.id.pv;
      // Held as a plain View, so any found view type is accepted for pv.
      View pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      return new ViewCommentDisadvantageBinding(rootView, disadvantageTv, helpTv, pv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
