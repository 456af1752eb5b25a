/*
 * Binds six views of view_square_vote_option to typed fields: option image and text, a vote-count
 * text, a progress bar, a selection image and a plain helper view. inflate adds the layout's views
 * to a caller-supplied parent and then binds against that parent. bind requires every ID to be
 * present under the root; the first one missing ends the binding with a NullPointerException that
 * names it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSquareVoteOptionBinding implements ViewBinding {
  /**
   * The container the lookups ran against. After inflate this is the parent passed in.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed only as View, so any element carrying this ID satisfies the lookup whatever its class.
   */
  @NonNull
  public final View helpView;

  @NonNull
  public final ImageView optionIv;

  @NonNull
  public final TextView optionTv;

  @NonNull
  public final TextView optionVotesNumTv;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView selectIv;

  private ViewSquareVoteOptionBinding(@NonNull View rootView, @NonNull View helpView,
      @NonNull ImageView optionIv, @NonNull TextView optionTv,
      @NonNull TextView optionVotesNumTv, @NonNull ProgressBar progressBar,
      @NonNull ImageView selectIv) {
    this.rootView = rootView;
    this.helpView = helpView;
    this.optionIv = optionIv;
    this.optionTv = optionTv;
    this.optionVotesNumTv = optionVotesNumTv;
    this.progressBar = progressBar;
    this.selectIv = selectIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSquareVoteOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a NullPointerException whose message is "parent", before anything
    // is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This attaches the inflated views to parent, which is why bind receives parent rather than a
    // newly created root.
    inflater.inflate(R.layout.view_square_vote_option, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSquareVoteOptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so after a break it names the absent view.
    // For example, a missing progressBar leaves id = R.id.progressBar, and helpView, optionIv,
    // optionTv and optionVotesNumTv have already been found.
    missingId: {
      id = R.id.helpView;
      View helpView = ViewBindings.findChildViewById(rootView, id);
      if (helpView == null) {
        break missingId;
      }

      id = R.id.optionIv;
      ImageView optionIv = ViewBindings.findChildViewById(rootView, id);
      if (optionIv == null) {
        break missingId;
      }

      id = R.id.optionTv;
      TextView optionTv = ViewBindings.findChildViewById(rootView, id);
      if (optionTv == null) {
        break missingId;
      }

      id = R.id.optionVotesNumTv;
      TextView optionVotesNumTv = ViewBindings.findChildViewById(rootView, id);
      if (optionVotesNumTv == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // The lookup casts to the declared type, so an element with this ID that is not a
      // ProgressBar throws ClassCastException here rather than the missing-ID error.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.selectIv;
      ImageView selectIv = ViewBindings.findChildViewById(rootView, id);
      if (selectIv == null) {
        break missingId;
      }

      return new ViewSquareVoteOptionBinding(rootView, helpView, optionIv, optionTv,
          optionVotesNumTv, progressBar, selectIv);
    }
    // Reached only through a break; the message joins the fixed prefix with the resource name of
    // the failing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
