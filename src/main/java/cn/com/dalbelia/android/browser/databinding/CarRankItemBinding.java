/*
 * Binds a RelativeLayout-rooted layout with seven required children: carImage, rankScoreLayout and
 * five text views. Both inflate overloads hand the inflated root to bind. bind resolves each child
 * by id in declaration order and either returns a binding holding them all or throws with the
 * resource name of the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarRankItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView carImage;

  @NonNull
  public final TextView carName;

  @NonNull
  public final TextView rankNumber;

  @NonNull
  public final TextView rankScore;

  @NonNull
  public final RelativeLayout rankScoreLayout;

  @NonNull
  public final TextView rankScoreType;

  @NonNull
  public final TextView rankText;

  /**
   * Private, so that only bind can create an instance, and only after all seven lookups succeed.
   */
  private CarRankItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView carImage,
      @NonNull TextView carName, @NonNull TextView rankNumber, @NonNull TextView rankScore,
      @NonNull RelativeLayout rankScoreLayout, @NonNull TextView rankScoreType,
      @NonNull TextView rankText) {
    this.rootView = rootView;
    this.carImage = carImage;
    this.carName = carName;
    this.rankNumber = rankNumber;
    this.rankScore = rankScore;
    this.rankScoreLayout = rankScoreLayout;
    this.rankScoreType = rankScoreType;
    this.rankText = rankText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarRankItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the layout root's container attributes yield no layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarRankItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps inflate returning the inflated root instead of the parent, so bind
    // receives the RelativeLayout.
    View root = inflater.inflate(R.layout.car_rank_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarRankItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.car_image;
      // The generic lookup casts on assignment. A view with this id that is not an ImageView
      // throws ClassCastException rather than being reported as missing.
      ImageView carImage = ViewBindings.findChildViewById(rootView, id);
      if (carImage == null) {
        break missingId;
      }

      id = R.id.car_name;
      TextView carName = ViewBindings.findChildViewById(rootView, id);
      if (carName == null) {
        break missingId;
      }

      id = R.id.rank_number;
      TextView rankNumber = ViewBindings.findChildViewById(rootView, id);
      if (rankNumber == null) {
        break missingId;
      }

      id = R.id.rank_score;
      TextView rankScore = ViewBindings.findChildViewById(rootView, id);
      if (rankScore == null) {
        break missingId;
      }

      id = R.id.rank_score_layout;
      RelativeLayout rankScoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (rankScoreLayout == null) {
        break missingId;
      }

      id = R.id.rank_score_type;
      TextView rankScoreType = ViewBindings.findChildViewById(rootView, id);
      if (rankScoreType == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // Reached only when all seven views exist, but a root that is not a RelativeLayout still
      // fails on this cast.
      return new CarRankItemBinding((RelativeLayout) rootView, carImage, carName, rankNumber,
          rankScore, rankScoreLayout, rankScoreType, rankText);
    }
    // For example, with rank_score and rank_text both absent, rank_score is reported, since the
    // break happens at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
