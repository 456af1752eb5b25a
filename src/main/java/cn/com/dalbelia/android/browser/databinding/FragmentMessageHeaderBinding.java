/*
 * Gives typed, final access to the views of the fragment_message_header layout, so callers need no
 * findViewById of their own. Both inflate overloads end in bind, and a caller that already holds
 * an inflated root can call bind directly. bind looks up twenty-two child views by id in a fixed
 * order and stops at the first absent one, throwing a NullPointerException that names its id, so
 * an instance exists only when every view was found. The layout root must be a LinearLayout, and
 * getRoot hands it back as that type.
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

public final class FragmentMessageHeaderBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot as the ViewBinding
   * contract requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field from here on holds the child view that bind found under the matching id; all
   * are final and set once by the constructor, so a binding stays tied to the one tree it was
   * built from.
   */
  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ImageView headerBtn1;

  @NonNull
  public final TextView headerBtn2;

  @NonNull
  public final RelativeLayout headerBtn3;

  @NonNull
  public final ImageView headerBtn3Img;

  @NonNull
  public final TextView headerBtn3Red;

  @NonNull
  public final RelativeLayout headerBtn4;

  @NonNull
  public final ImageView headerBtn4Img;

  @NonNull
  public final TextView headerBtn4Red;

  @NonNull
  public final RelativeLayout headerBtn5;

  @NonNull
  public final ImageView headerBtn5Img;

  @NonNull
  public final TextView headerBtn5Red;

  @NonNull
  public final LinearLayout headerLayout1;

  @NonNull
  public final RelativeLayout headerLayout2;

  @NonNull
  public final LinearLayout headerLayout3;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView name;

  @NonNull
  public final View sepLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final LinearLayout timeNotifice;

  @NonNull
  public final TextView tvMessageRedDot;

  /**
   * Private so that bind is the only caller, which means every argument reaching here was already
   * checked non-null.
   */
  private FragmentMessageHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout contentLayout, @NonNull ImageView header,
      @NonNull ImageView headerBtn1, @NonNull TextView headerBtn2,
      @NonNull RelativeLayout headerBtn3, @NonNull ImageView headerBtn3Img,
      @NonNull TextView headerBtn3Red, @NonNull RelativeLayout headerBtn4,
      @NonNull ImageView headerBtn4Img, @NonNull TextView headerBtn4Red,
      @NonNull RelativeLayout headerBtn5, @NonNull ImageView headerBtn5Img,
      @NonNull TextView headerBtn5Red, @NonNull LinearLayout headerLayout1,
      @NonNull RelativeLayout headerLayout2, @NonNull LinearLayout headerLayout3,
      @NonNull TextView info, @NonNull TextView name, @NonNull View sepLine, @NonNull TextView time,
      @NonNull LinearLayout timeNotifice, @NonNull TextView tvMessageRedDot) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.header = header;
    this.headerBtn1 = headerBtn1;
    this.headerBtn2 = headerBtn2;
    this.headerBtn3 = headerBtn3;
    this.headerBtn3Img = headerBtn3Img;
    this.headerBtn3Red = headerBtn3Red;
    this.headerBtn4 = headerBtn4;
    this.headerBtn4Img = headerBtn4Img;
    this.headerBtn4Red = headerBtn4Red;
    this.headerBtn5 = headerBtn5;
    this.headerBtn5Img = headerBtn5Img;
    this.headerBtn5Red = headerBtn5Red;
    this.headerLayout1 = headerLayout1;
    this.headerLayout2 = headerLayout2;
    this.headerLayout3 = headerLayout3;
    this.info = info;
    this.name = name;
    this.sepLine = sepLine;
    this.time = time;
    this.timeNotifice = timeNotifice;
    this.tvMessageRedDot = tvMessageRedDot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that was passed to bind, so after the one-argument inflate it
    // is a view with no parent yet.
    return rootView;
  }

  @NonNull
  public static FragmentMessageHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater builds no layout params from the root element's attributes,
    // so whoever adds the returned root to a container supplies them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here because attaching inside inflate would make it return parent rather
    // than the new root, and bind needs the root itself; passing parent still lets the inflater
    // create matching layout params.
    View root = inflater.inflate(R.layout.fragment_message_header, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent since addView is
      // called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView and their descendants but never
      // matches rootView itself, so none of these ids may sit on the root.
      id = R.id.content_layout;
      // The generic return is cast to the declared type on assignment, so a view of another class
      // under this id fails with a ClassCastException rather than the missing-view error.
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header_btn_1;
      ImageView headerBtn1 = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn1 == null) {
        break missingId;
      }

      // For example, if header_btn_2 is absent, the three lookups above succeed, id now holds
      // R.id.header_btn_2, the break fires, and none of the later eighteen ids are checked.
      id = R.id.header_btn_2;
      TextView headerBtn2 = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn2 == null) {
        break missingId;
      }

      id = R.id.header_btn_3;
      RelativeLayout headerBtn3 = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn3 == null) {
        break missingId;
      }

      id = R.id.header_btn_3_img;
      ImageView headerBtn3Img = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn3Img == null) {
        break missingId;
      }

      id = R.id.header_btn_3_red;
      TextView headerBtn3Red = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn3Red == null) {
        break missingId;
      }

      id = R.id.header_btn_4;
      RelativeLayout headerBtn4 = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn4 == null) {
        break missingId;
      }

      id = R.id.header_btn_4_img;
      ImageView headerBtn4Img = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn4Img == null) {
        break missingId;
      }

      id = R.id.header_btn_4_red;
      TextView headerBtn4Red = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn4Red == null) {
        break missingId;
      }

      id = R.id.header_btn_5;
      RelativeLayout headerBtn5 = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn5 == null) {
        break missingId;
      }

      id = R.id.header_btn_5_img;
      ImageView headerBtn5Img = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn5Img == null) {
        break missingId;
      }

      id = R.id.header_btn_5_red;
      TextView headerBtn5Red = ViewBindings.findChildViewById(rootView, id);
      if (headerBtn5Red == null) {
        break missingId;
      }

      id = R.id.header_layout1;
      LinearLayout headerLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout1 == null) {
        break missingId;
      }

      id = R.id.header_layout2;
      RelativeLayout headerLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout2 == null) {
        break missingId;
      }

      id = R.id.header_layout3;
      LinearLayout headerLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout3 == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sep_line;
      View sepLine = ViewBindings.findChildViewById(rootView, id);
      if (sepLine == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_notifice;
      LinearLayout timeNotifice = ViewBindings.findChildViewById(rootView, id);
      if (timeNotifice == null) {
        break missingId;
      }

      id = R.id.tv_message_red_dot;
      TextView tvMessageRedDot = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageRedDot == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups found a view; the cast to LinearLayout throws
      // ClassCastException if the layout root has another type.
      return new FragmentMessageHeaderBinding((LinearLayout) rootView, contentLayout, header,
          headerBtn1, headerBtn2, headerBtn3, headerBtn3Img, headerBtn3Red, headerBtn4, headerBtn4Img,
          headerBtn4Red, headerBtn5, headerBtn5Img, headerBtn5Red, headerLayout1, headerLayout2,
          headerLayout3, info, name, sepLine, time, timeNotifice, tvMessageRedDot);
    }
    // Runs only after a break, when id is the first id whose view was absent; getResourceName
    // turns it into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
