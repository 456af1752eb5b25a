/*
 * Binds the view_answer_bottom layout by inflating it into a caller-supplied parent, which then
 * serves as the binding's root. inflate adds the layout's views to that parent and passes the
 * parent to bind. bind looks up the seven ids in a fixed order, builds the binding only when all
 * of them are found, and otherwise throws with the name of the first missing one.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Generated class from view binding.
 */
public final class ViewAnswerBottomBinding implements ViewBinding {
  /**
   * The parent given to inflate, or the view given to bind; plain View, because bind performs no
   * cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView badIv;

  /**
   * Typed as AppCompatTextView, so the view found under bottomTipTv must be of that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatTextView bottomTipTv;

  @NonNull
  public final ImageView copyIv;

  @NonNull
  public final View l;

  @NonNull
  public final ImageView likeIv;

  @NonNull
  public final ImageView reloadIv;

  @NonNull
  public final ImageView shareIv;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ViewAnswerBottomBinding(@NonNull View rootView, @NonNull ImageView badIv,
      @NonNull AppCompatTextView bottomTipTv, @NonNull ImageView copyIv, @NonNull View l,
      @NonNull ImageView likeIv, @NonNull ImageView reloadIv, @NonNull ImageView shareIv) {
    this.rootView = rootView;
    this.badIv = badIv;
    this.bottomTipTv = bottomTipTv;
    this.copyIv = copyIv;
    this.l = l;
    this.likeIv = likeIv;
    this.reloadIv = reloadIv;
    this.shareIv = shareIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAnswerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This throws before inflating, so nothing is added to a parent when the check fails.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The views are attached to parent during inflation; bind then searches the whole parent, so
    // an existing child with one of these ids could be found instead of the new view.
    inflater.inflate(R.layout.view_answer_bottom, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAnswerBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.badIv;
      ImageView badIv = ViewBindings.findChildViewById(rootView, id);
      if (badIv == null) {
        break missingId;
      }

      id = R.id.bottomTipTv;
      // The generic lookup is cast at this assignment; a view under bottomTipTv that is not an
      // AppCompatTextView throws a ClassCastException rather than breaking out.
      AppCompatTextView bottomTipTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTipTv == null) {
        break missingId;
      }

      id = R.id.copyIv;
      ImageView copyIv = ViewBindings.findChildViewById(rootView, id);
      if (copyIv == null) {
        break missingId;
      }

      id = R.id.l;
      View l = ViewBindings.findChildViewById(rootView, id);
      if (l == null) {
        break missingId;
      }

      id = R.id.likeIv;
      ImageView likeIv = ViewBindings.findChildViewById(rootView, id);
      if (likeIv == null) {
        break missingId;
      }

      // Example: if the first five views exist but reloadIv does not, id is R.id.reloadIv at the
      // break, shareIv is never checked, and the message ends with id/reloadIv.
      id = R.id.reloadIv;
      ImageView reloadIv = ViewBindings.findChildViewById(rootView, id);
      if (reloadIv == null) {
        break missingId;
      }

      id = R.id.shareIv;
      ImageView shareIv = ViewBindings.findChildViewById(rootView, id);
      if (shareIv == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is passed on uncast.
      return new ViewAnswerBottomBinding(rootView, badIv, bottomTipTv, copyIv, l, likeIv, reloadIv,
          shareIv);
    }
    // Only a break leads here; the id left by the last lookup is turned into its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
