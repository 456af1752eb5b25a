/*
 * Binds the children of the recommand_view_3 layout, whose root is a LinearLayout, to typed public
 * fields so callers reach them without repeated lookups. Both inflate overloads end in bind, which
 * looks up all nineteen required children before calling the private constructor, so every field
 * of a returned binding is set. Control runs inflate, then bind, then the constructor. A missing
 * child ends in a NullPointerException naming its resource, and a root of another type ends in a
 * ClassCastException, so no partial binding is ever returned.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

import com.airbnb.lottie.LottieAnimationView;

public final class RecommandView3Binding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out only through getRoot because the field is private.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View alphaBackground;

  @NonNull
  public final LinearLayout finishPlay;

  @NonNull
  public final FitScaleImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout layout0;

  /**
   * Animation view used for loading; like every field here it is assigned once in the constructor
   * from a local that bind has already checked for null.
   */
  @NonNull
  public final LottieAnimationView loading;

  @NonNull
  public final TextView message0;

  @NonNull
  public final TextView message1;

  @NonNull
  public final TextView message2;

  @NonNull
  public final TextView message3;

  @NonNull
  public final LinearLayout noNetwork;

  @NonNull
  public final LinearLayout noWifi;

  @NonNull
  public final TextView replay;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView stillPlay;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView type;

  @NonNull
  public final RelativeLayout videoLayout;

  /**
   * Private, so bind is the only way to get an instance, and it passes only arguments it has
   * checked.
   */
  private RecommandView3Binding(@NonNull LinearLayout rootView, @NonNull View alphaBackground,
      @NonNull LinearLayout finishPlay, @NonNull FitScaleImageView image,
      @NonNull ImageView ivPlay, @NonNull LinearLayout layout0,
      @NonNull LottieAnimationView loading, @NonNull TextView message0, @NonNull TextView message1,
      @NonNull TextView message2, @NonNull TextView message3, @NonNull LinearLayout noNetwork,
      @NonNull LinearLayout noWifi, @NonNull TextView replay, @NonNull TextView retry,
      @NonNull TextView stillPlay, @NonNull TextView time, @NonNull TextView title,
      @NonNull TextView type, @NonNull RelativeLayout videoLayout) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.finishPlay = finishPlay;
    this.image = image;
    this.ivPlay = ivPlay;
    this.layout0 = layout0;
    this.loading = loading;
    this.message0 = message0;
    this.message1 = message1;
    this.message2 = message2;
    this.message3 = message3;
    this.noNetwork = noNetwork;
    this.noWifi = noWifi;
    this.replay = replay;
    this.retry = retry;
    this.stillPlay = stillPlay;
    this.time = time;
    this.title = title;
    this.type = type;
    this.videoLayout = videoLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
   * until the caller adds it somewhere.
   */
  @NonNull
  public static RecommandView3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommandView3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become parameters for that parent
    // type; attach is always false here and is done by the explicit addView below instead.
    View root = inflater.inflate(R.layout.recommand_view_3, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout; the cast runs only after all lookups pass, so a missing child
   * is reported before a wrong root type would be.
   */
  @NonNull
  public static RecommandView3Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // id always holds the ID of the latest lookup, so after a break it names the missing child;
    // the label and the later String can both be called missingId because Java keeps labels in a
    // separate namespace.
    missingId: {
      id = R.id.alpha_background;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a rootView that is not a ViewGroup yields null here, so the first ID,
      // alpha_background, is reported.
      View alphaBackground = ViewBindings.findChildViewById(rootView, id);
      if (alphaBackground == null) {
        break missingId;
      }

      id = R.id.finish_play;
      LinearLayout finishPlay = ViewBindings.findChildViewById(rootView, id);
      if (finishPlay == null) {
        break missingId;
      }

      id = R.id.image;
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.layout0;
      LinearLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.loading;
      LottieAnimationView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.message0;
      TextView message0 = ViewBindings.findChildViewById(rootView, id);
      if (message0 == null) {
        break missingId;
      }

      id = R.id.message1;
      TextView message1 = ViewBindings.findChildViewById(rootView, id);
      if (message1 == null) {
        break missingId;
      }

      id = R.id.message2;
      TextView message2 = ViewBindings.findChildViewById(rootView, id);
      if (message2 == null) {
        break missingId;
      }

      id = R.id.message3;
      TextView message3 = ViewBindings.findChildViewById(rootView, id);
      if (message3 == null) {
        break missingId;
      }

      id = R.id.no_network;
      LinearLayout noNetwork = ViewBindings.findChildViewById(rootView, id);
      if (noNetwork == null) {
        break missingId;
      }

      id = R.id.no_wifi;
      LinearLayout noWifi = ViewBindings.findChildViewById(rootView, id);
      if (noWifi == null) {
        break missingId;
      }

      id = R.id.replay;
      TextView replay = ViewBindings.findChildViewById(rootView, id);
      if (replay == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.still_play;
      TextView stillPlay = ViewBindings.findChildViewById(rootView, id);
      if (stillPlay == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.type;
      TextView type = ViewBindings.findChildViewById(rootView, id);
      if (type == null) {
        break missingId;
      }

      id = R.id.video_layout;
      RelativeLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null views.
      return new RecommandView3Binding((LinearLayout) rootView, alphaBackground, finishPlay, image,
          ivPlay, layout0, loading, message0, message1, message2, message3, noNetwork, noWifi,
          replay, retry, stillPlay, time, title, type, videoLayout);
    }
    // Example: if alpha_background is found but finish_play is not, the break leaves id equal to
    // R.id.finish_play, and getResourceName turns it into its package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers of bind and inflate never receive a
    // half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
