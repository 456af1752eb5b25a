/*
 * Binds the six named children of a vote list item to typed final fields: a plain View, a
 * LinearLayout, two choice texts and two title texts. The root is a RelativeLayout, unlike the
 * LinearLayout roots of the other item bindings shown. Both inflate methods funnel into bind,
 * which looks up each child by ID in a fixed order. bind builds the instance only once all six are
 * present, so every public field is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationChannelVoteItem2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View informationLine;

  @NonNull
  public final LinearLayout voteLl;

  @NonNull
  public final TextView voteTvChoice1;

  @NonNull
  public final TextView voteTvChoice2;

  @NonNull
  public final TextView voteTvTitle;

  @NonNull
  public final TextView voteTvTitle2;

  private InformationChannelVoteItem2Binding(@NonNull RelativeLayout rootView,
      @NonNull View informationLine, @NonNull LinearLayout voteLl, @NonNull TextView voteTvChoice1,
      @NonNull TextView voteTvChoice2, @NonNull TextView voteTvTitle,
      @NonNull TextView voteTvTitle2) {
    this.rootView = rootView;
    this.informationLine = informationLine;
    this.voteLl = voteLl;
    this.voteTvChoice1 = voteTvChoice1;
    this.voteTvChoice2 = voteTvChoice2;
    this.voteTvTitle = voteTvTitle;
    this.voteTvTitle2 = voteTvTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelVoteItem2Binding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and false, and returns a detached
    // item.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelVoteItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the item's own root, which bind requires. The
    // parent, when given, only shapes the layout params.
    View root = inflater.inflate(R.layout.information_channel_vote_item2, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelVoteItem2Binding bind(@NonNull View rootView) {
    // Look up each required child; the first one missing is reported by its resource name.
    int id;
    // The shared id variable carries the last ID tried out of the block. If vote_tv_title is
    // missing, the four earlier lookups succeed, id equals R.id.vote_tv_title at the break, and
    // the exception names that resource.
    missingId: {
      id = R.id.information_line;
      View informationLine = ViewBindings.findChildViewById(rootView, id);
      if (informationLine == null) {
        break missingId;
      }

      id = R.id.vote_ll;
      LinearLayout voteLl = ViewBindings.findChildViewById(rootView, id);
      if (voteLl == null) {
        break missingId;
      }

      id = R.id.vote_tv_choice_1;
      TextView voteTvChoice1 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvChoice1 == null) {
        break missingId;
      }

      id = R.id.vote_tv_choice_2;
      TextView voteTvChoice2 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvChoice2 == null) {
        break missingId;
      }

      id = R.id.vote_tv_title;
      TextView voteTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (voteTvTitle == null) {
        break missingId;
      }

      id = R.id.vote_tv_title2;
      TextView voteTvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (voteTvTitle2 == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new InformationChannelVoteItem2Binding((RelativeLayout) rootView, informationLine,
          voteLl, voteTvChoice1, voteTvChoice2, voteTvTitle, voteTvTitle2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
