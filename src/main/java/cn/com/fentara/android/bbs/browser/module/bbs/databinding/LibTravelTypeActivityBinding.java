/*
 * Holds typed references to the widgets of lib_travel_type_activity, whose root is a
 * RelativeLayout: two ListViews, plus a top bar made of a RelativeLayout, an ImageView and two
 * TextViews. Both inflate overloads end in bind, which finds all six views by ID before the
 * private constructor runs, so an instance never has an empty field. A missing ID raises an
 * exception instead of producing a binding.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

/**
 * Gives access to the widgets in {@link cn.com.fentara.android.bbs.browser.module.bbs.R.layout#lib_travel_type_activity}.
 */
public final class LibTravelTypeActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * libTravelTypeFirstList and libTravelTypeSecondList are plain ListViews. This class sets no
   * adapter on either, so they show no rows until the caller supplies one.
   */
  @NonNull
  public final ListView libTravelTypeFirstList;

  @NonNull
  public final ListView libTravelTypeSecondList;

  @NonNull
  public final RelativeLayout travelTypeTopLayout;

  @NonNull
  public final ImageView travelTypeTopLeft;

  @NonNull
  public final TextView travelTypeTopSend;

  @NonNull
  public final TextView travelTypeTopTitle;

  /**
   * Only bind calls this, and only after checking every argument for null.
   */
  private LibTravelTypeActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView libTravelTypeFirstList, @NonNull ListView libTravelTypeSecondList,
      @NonNull RelativeLayout travelTypeTopLayout, @NonNull ImageView travelTypeTopLeft,
      @NonNull TextView travelTypeTopSend, @NonNull TextView travelTypeTopTitle) {
    this.rootView = rootView;
    this.libTravelTypeFirstList = libTravelTypeFirstList;
    this.libTravelTypeSecondList = libTravelTypeSecondList;
    this.travelTypeTopLayout = travelTypeTopLayout;
    this.travelTypeTopLeft = travelTypeTopLeft;
    this.travelTypeTopSend = travelTypeTopSend;
    this.travelTypeTopTitle = travelTypeTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false), so the returned root is not attached to any container.
   */
  @NonNull
  public static LibTravelTypeActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelTypeActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned View is the RelativeLayout root itself. When
    // attaching is requested, addView does it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_travel_type_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casts rootView to RelativeLayout only after the six lookups, so a wrong root type shows up as
   * a ClassCastException only when every ID is present.
   */
  @NonNull
  public static LibTravelTypeActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Each break leaves id at the lookup that failed. For example, if travel_type_top_send is
    // missing, bind stops after four successful lookups and reports that name.
    missingId: {
      id = R.id.lib_travel_type_first_list;
      ListView libTravelTypeFirstList = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTypeFirstList == null) {
        break missingId;
      }

      id = R.id.lib_travel_type_second_list;
      ListView libTravelTypeSecondList = ViewBindings.findChildViewById(rootView, id);
      if (libTravelTypeSecondList == null) {
        break missingId;
      }

      id = R.id.travel_type_top_layout;
      RelativeLayout travelTypeTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeTopLayout == null) {
        break missingId;
      }

      id = R.id.travel_type_top_left;
      ImageView travelTypeTopLeft = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeTopLeft == null) {
        break missingId;
      }

      id = R.id.travel_type_top_send;
      TextView travelTypeTopSend = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeTopSend == null) {
        break missingId;
      }

      id = R.id.travel_type_top_title;
      TextView travelTypeTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (travelTypeTopTitle == null) {
        break missingId;
      }

      return new LibTravelTypeActivityBinding((RelativeLayout) rootView, libTravelTypeFirstList,
          libTravelTypeSecondList, travelTypeTopLayout, travelTypeTopLeft, travelTypeTopSend,
          travelTypeTopTitle);
    }
    // Turns the int ID into its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
