/*
 * Gives typed access to fourteen views of the view_original_video_header layout: images, text
 * labels, four card containers, a horizontally scrolling video list and a media3 PlayerView.
 * Inflation creates the view tree with a ConstraintLayout root and passes it to bind. bind fetches
 * each child by id in a fixed alphabetical sequence and either constructs the binding or throws an
 * exception naming the first id it could not find. All fields are assigned once in the private
 * constructor, so instances come only from inflate or bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_original_video_header
 */
public final class ViewOriginalVideoHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; cardLayout is a separate
   * ConstraintLayout found beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ImageFilterView bigImage;

  @NonNull
  public final LinearLayout card1;

  @NonNull
  public final LinearLayout card2;

  @NonNull
  public final LinearLayout card3;

  @NonNull
  public final LinearLayout card4;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageFilterView header;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  /**
   * This class only stores the PlayerView reference and sets up no player on it.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final LinearLayout videoList;

  @NonNull
  public final HorizontalScrollView videoScrollList;

  private ViewOriginalVideoHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull ImageFilterView bigImage, @NonNull LinearLayout card1,
      @NonNull LinearLayout card2, @NonNull LinearLayout card3, @NonNull LinearLayout card4,
      @NonNull ConstraintLayout cardLayout, @NonNull TextView desc,
      @NonNull ImageFilterView header, @NonNull TextView more, @NonNull TextView name,
      @NonNull PlayerView playerView, @NonNull LinearLayout videoList,
      @NonNull HorizontalScrollView videoScrollList) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.bigImage = bigImage;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.card4 = card4;
    this.cardLayout = cardLayout;
    this.desc = desc;
    this.header = header;
    this.more = more;
    this.name = name;
    this.playerView = playerView;
    this.videoList = videoList;
    this.videoScrollList = videoScrollList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOriginalVideoHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root is built without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOriginalVideoHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true, inflate would return the parent instead
    // of the new root; attaching happens below with addView, so the same root is bound either way.
    View root = inflater.inflate(R.layout.view_original_video_header, parent, false);
    if (attachToParent) {
      // parent is marked Nullable, but this line dereferences it, so attachToParent true needs a
      // non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOriginalVideoHeaderBinding bind(@NonNull View rootView) {
    // Each lookup sets id before searching, so after a break id still identifies the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.bigImage;
      ImageFilterView bigImage = ViewBindings.findChildViewById(rootView, id);
      if (bigImage == null) {
        break missingId;
      }

      id = R.id.card1;
      LinearLayout card1 = ViewBindings.findChildViewById(rootView, id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      LinearLayout card2 = ViewBindings.findChildViewById(rootView, id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      LinearLayout card3 = ViewBindings.findChildViewById(rootView, id);
      if (card3 == null) {
        break missingId;
      }

      id = R.id.card4;
      LinearLayout card4 = ViewBindings.findChildViewById(rootView, id);
      if (card4 == null) {
        break missingId;
      }

      id = R.id.cardLayout;
      ConstraintLayout cardLayout = ViewBindings.findChildViewById(rootView, id);
      if (cardLayout == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.header;
      ImageFilterView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.more;
      TextView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.playerView;
      // The found view is cast to the variable's type at assignment, so a view with a matching id
      // but a different class fails with ClassCastException instead of taking the missing-id path.
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.videoList;
      LinearLayout videoList = ViewBindings.findChildViewById(rootView, id);
      if (videoList == null) {
        break missingId;
      }

      id = R.id.videoScrollList;
      HorizontalScrollView videoScrollList = ViewBindings.findChildViewById(rootView, id);
      if (videoScrollList == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException even after all fourteen lookups succeed.
      return new ViewOriginalVideoHeaderBinding((ConstraintLayout) rootView, arrow, bigImage, card1,
          card2, card3, card4, cardLayout, desc, header, more, name, playerView, videoList,
          videoScrollList);
    }
    // getResourceName turns the int id into a readable name such as package:id/playerView; the
    // failure is reported as a NullPointerException carrying that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
