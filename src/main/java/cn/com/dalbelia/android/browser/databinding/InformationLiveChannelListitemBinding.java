/*
 * Binds the views of the information_live_channel_listitem layout, whose root is a RelativeLayout,
 * into final typed fields. The inflate overloads inflate that layout and delegate to bind, and
 * bind can also be called on a root that is already inflated. bind finds eight children by id in a
 * fixed order and throws at the first one that is absent, so a returned instance holds every
 * field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationLiveChannelListitemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView head;

  /**
   * Declared as AppCompatImageView, so the view with id image must be that type or a subclass of
   * it. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imageLayout;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView play;

  @NonNull
  public final ImageView tag;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  /**
   * Only stores the references; bind has already checked that each one is non-null.
   */
  private InformationLiveChannelListitemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView head, @NonNull AppCompatImageView image, @NonNull FrameLayout imageLayout,
      @NonNull TextView name, @NonNull ImageView play, @NonNull ImageView tag, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.head = head;
    this.image = image;
    this.imageLayout = imageLayout;
    this.name = name;
    this.play = play;
    this.tag = tag;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationLiveChannelListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationLiveChannelListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params. Attaching happens below through
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.information_live_channel_listitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationLiveChannelListitemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of the lookups shapes the error. If both tag and title were absent, id would hold
    // R.id.tag at the break, and only tag would be named.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.image_layout;
      FrameLayout imageLayout = ViewBindings.findChildViewById(rootView, id);
      if (imageLayout == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.play;
      ImageView play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      id = R.id.tag;
      ImageView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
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

      // The root is cast rather than looked up. A root that is not a RelativeLayout throws
      // ClassCastException here, after all eight children have been found.
      return new InformationLiveChannelListitemBinding((RelativeLayout) rootView, head, image,
          imageLayout, name, play, tag, time, title);
    }
    // Turns the failing id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
