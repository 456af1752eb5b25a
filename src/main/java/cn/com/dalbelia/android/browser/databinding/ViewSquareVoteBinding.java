/*
 * Binds seven views of view_square_vote to typed fields: texts for join count, select count, time
 * and title, an options container, a view-more container and a type image. inflate places the
 * layout's views inside the given parent and binds against that parent, so getRoot returns the
 * caller's container. bind checks the IDs in a fixed order and throws on the first one that is
 * absent, so any binding it returns has all seven fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewSquareVoteBinding implements ViewBinding {
  /**
   * Set to the parent when the binding is built by inflate; getRoot returns this container, not a
   * view made from the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView joinNumTv;

  @NonNull
  public final LinearLayout optionsLl;

  @NonNull
  public final TextView selectNumTv;

  @NonNull
  public final LinearLayout viewMoreLl;

  @NonNull
  public final TextView voteTimeTv;

  @NonNull
  public final TextView voteTitleTv;

  @NonNull
  public final ImageView voteTypeIv;

  private ViewSquareVoteBinding(@NonNull View rootView, @NonNull TextView joinNumTv,
      @NonNull LinearLayout optionsLl, @NonNull TextView selectNumTv,
      @NonNull LinearLayout viewMoreLl, @NonNull TextView voteTimeTv,
      @NonNull TextView voteTitleTv, @NonNull ImageView voteTypeIv) {
    this.rootView = rootView;
    this.joinNumTv = joinNumTv;
    this.optionsLl = optionsLl;
    this.selectNumTv = selectNumTv;
    this.viewMoreLl = viewMoreLl;
    this.voteTimeTv = voteTimeTv;
    this.voteTitleTv = voteTitleTv;
    this.voteTypeIv = voteTypeIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSquareVoteBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws a NullPointerException with the message "parent" before inflation, because the
    // non-null annotation is not enforced at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent given and no attach flag, the inflater adds the views to parent and returns
    // parent itself, so its return value is not needed and bind works on parent.
    inflater.inflate(R.layout.view_square_vote, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSquareVoteBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so breaking out leaves the failing ID behind. For
    // example, if the first four views are found but voteTimeTv is not, id ends as R.id.voteTimeTv
    // and the exception names that entry. The lookups later in the order are never tried.
    missingId: {
      id = R.id.joinNumTv;
      TextView joinNumTv = ViewBindings.findChildViewById(rootView, id);
      if (joinNumTv == null) {
        break missingId;
      }

      id = R.id.optionsLl;
      LinearLayout optionsLl = ViewBindings.findChildViewById(rootView, id);
      if (optionsLl == null) {
        break missingId;
      }

      id = R.id.selectNumTv;
      TextView selectNumTv = ViewBindings.findChildViewById(rootView, id);
      if (selectNumTv == null) {
        break missingId;
      }

      id = R.id.viewMoreLl;
      LinearLayout viewMoreLl = ViewBindings.findChildViewById(rootView, id);
      if (viewMoreLl == null) {
        break missingId;
      }

      id = R.id.voteTimeTv;
      TextView voteTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTimeTv == null) {
        break missingId;
      }

      id = R.id.voteTitleTv;
      TextView voteTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (voteTitleTv == null) {
        break missingId;
      }

      id = R.id.voteTypeIv;
      ImageView voteTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (voteTypeIv == null) {
        break missingId;
      }

      return new ViewSquareVoteBinding(rootView, joinNumTv, optionsLl, selectNumTv, viewMoreLl,
          voteTimeTv, voteTitleTv, voteTypeIv);
    }
    // The numeric ID is resolved to its "package:type/entry" name so the message identifies the
    // missing view. If the number is not a known resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
