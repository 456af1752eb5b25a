/*
 * Binds the fourteen views of the view_original_video_item layout under a ConstraintLayout root.
 * These are a header image with name, description, arrow and more label, views numbered 1 and 2
 * that each have an image, text and time, and three cover views. Both inflate overloads feed the
 * new root to bind, which looks up each child by id in a fixed order and stops at the first absent
 * one to throw an exception naming it. Instances are immutable once built and can be obtained only
 * through inflate or bind.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * ViewBinding for R.layout.view_original_video_item
 */
public final class ViewOriginalVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * cover1, cover2 and coverTop are typed as plain View, so the lookup accepts any view class
   * carrying those ids.
   */
  @NonNull
  public final View cover1;

  @NonNull
  public final View cover2;

  @NonNull
  public final View coverTop;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageFilterView header;

  @NonNull
  public final ImageFilterView image1;

  @NonNull
  public final ImageFilterView image2;

  @NonNull
  public final TextView more;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView time1;

  @NonNull
  public final TextView time2;

  private ViewOriginalVideoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull View cover1, @NonNull View cover2, @NonNull View coverTop,
      @NonNull TextView desc, @NonNull ImageFilterView header, @NonNull ImageFilterView image1,
      @NonNull ImageFilterView image2, @NonNull TextView more, @NonNull TextView name,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView time1,
      @NonNull TextView time2) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.cover1 = cover1;
    this.cover2 = cover2;
    this.coverTop = coverTop;
    this.desc = desc;
    this.header = header;
    this.image1 = image1;
    this.image2 = image2;
    this.more = more;
    this.name = name;
    this.text1 = text1;
    this.text2 = text2;
    this.time1 = time1;
    this.time2 = time2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOriginalVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached item: no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOriginalVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item root itself, which is what bind needs;
    // attaching here would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.view_original_video_item, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOriginalVideoItemBinding bind(@NonNull View rootView) {
    // The labeled block ends either with a return or with a break, and id carries the last id
    // tried across the break.
    int id;
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.cover1;
      View cover1 = ViewBindings.findChildViewById(rootView, id);
      if (cover1 == null) {
        break missingId;
      }

      id = R.id.cover2;
      View cover2 = ViewBindings.findChildViewById(rootView, id);
      if (cover2 == null) {
        break missingId;
      }

      id = R.id.coverTop;
      View coverTop = ViewBindings.findChildViewById(rootView, id);
      if (coverTop == null) {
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

      id = R.id.image1;
      ImageFilterView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageFilterView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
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

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.time1;
      TextView time1 = ViewBindings.findChildViewById(rootView, id);
      if (time1 == null) {
        break missingId;
      }

      // Last lookup; e.g. if every view but time2 exists, the block breaks here with id set to
      // R.id.time2.
      id = R.id.time2;
      TextView time2 = ViewBindings.findChildViewById(rootView, id);
      if (time2 == null) {
        break missingId;
      }

      // Casting assumes the root is a ConstraintLayout, matching getRoot's return type; any other
      // root class throws ClassCastException.
      return new ViewOriginalVideoItemBinding((ConstraintLayout) rootView, arrow, cover1, cover2,
          coverTop, desc, header, image1, image2, more, name, text1, text2, time1, time2);
    }
    // Resolves the failing id to its resource name, such as package:id/time2, so the message
    // identifies the missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
