/*
 * Binds the item_community_chosen layout, whose root is a CardView, to typed fields for seven of
 * its child views, so callers can reach them without repeated lookups. Both inflate methods
 * inflate the layout and then hand the new root to bind. A caller can also pass an already
 * inflated root straight to bind. bind resolves every child before the constructor runs, so a
 * returned binding never holds a null field; if a child is missing, bind throws
 * NullPointerException instead.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemCommunityChosenBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView authorBg;

  @NonNull
  public final LinearLayout authorLl;

  @NonNull
  public final ImageView coverIv;

  @NonNull
  public final ImageView headIv;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View help;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private, so bind is the only way to create an instance, and every field is a view found under
   * the same root.
   */
  private ItemCommunityChosenBinding(@NonNull CardView rootView, @NonNull ImageView authorBg,
      @NonNull LinearLayout authorLl, @NonNull ImageView coverIv, @NonNull ImageView headIv,
      @NonNull View help, @NonNull TextView nameTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.authorBg = authorBg;
    this.authorLl = authorLl;
    this.coverIv = coverIv;
    this.headIv = headIv;
    this.help = help;
    this.nameTv = nameTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommunityChosenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so no parent is available to turn the root's layout_ attributes into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommunityChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the new root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_community_chosen, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommunityChosenBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Ids are checked in this fixed order and the first missing one is reported; for example, if
      // cover_iv is absent, id still holds R.id.cover_iv when the block exits, and head_iv through
      // title_tv are never looked up.
      id = R.id.author_bg;
      ImageView authorBg = ViewBindings.findChildViewById(rootView, id);
      if (authorBg == null) {
        break missingId;
      }

      id = R.id.author_ll;
      LinearLayout authorLl = ViewBindings.findChildViewById(rootView, id);
      if (authorLl == null) {
        break missingId;
      }

      id = R.id.cover_iv;
      ImageView coverIv = ViewBindings.findChildViewById(rootView, id);
      if (coverIv == null) {
        break missingId;
      }

      id = R.id.head_iv;
      ImageView headIv = ViewBindings.findChildViewById(rootView, id);
      if (headIv == null) {
        break missingId;
      }

      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast assumes the root is a CardView; any other root type throws ClassCastException
      // here, after all seven children were found.
      return new ItemCommunityChosenBinding((CardView) rootView, authorBg, authorLl, coverIv,
          headIv, help, nameTv, titleTv);
    }
    // getResourceName gives the id's full package:type/entry name, so the message names exactly
    // which child id was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
