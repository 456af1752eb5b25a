/*
 * Gives typed access to the information_channel_customize layout: a LinearLayout root holding a
 * PCImageView and a RecyclerView. Both inflate overloads produce the tree and pass it to bind.
 * bind requires both children to exist, checking bbs_square_forum_tag_close before gridchannel,
 * and then builds the binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class InformationChannelCustomizeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PCImageView bbsSquareForumTagClose;

  @NonNull
  public final RecyclerView gridchannel;

  private InformationChannelCustomizeBinding(@NonNull LinearLayout rootView,
      @NonNull PCImageView bbsSquareForumTagClose, @NonNull RecyclerView gridchannel) {
    this.rootView = rootView;
    this.bbsSquareForumTagClose = bbsSquareForumTagClose;
    this.gridchannel = gridchannel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout params for it; attaching is left to
    // the flag check below.
    View root = inflater.inflate(R.layout.information_channel_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelCustomizeBinding bind(@NonNull View rootView) {
    int id;
    // If both children are missing, only bbs_square_forum_tag_close is reported, since the first
    // failed lookup ends the search.
    missingId: {
      id = R.id.bbs_square_forum_tag_close;
      PCImageView bbsSquareForumTagClose = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareForumTagClose == null) {
        break missingId;
      }

      id = R.id.gridchannel;
      RecyclerView gridchannel = ViewBindings.findChildViewById(rootView, id);
      if (gridchannel == null) {
        break missingId;
      }

      // The RecyclerView is stored as found; no adapter or layout manager is set by this class, so
      // callers configure it themselves.
      return new InformationChannelCustomizeBinding((LinearLayout) rootView, bbsSquareForumTagClose,
          gridchannel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
