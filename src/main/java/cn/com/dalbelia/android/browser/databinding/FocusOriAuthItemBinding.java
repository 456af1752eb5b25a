/*
 * Wraps the focus_ori_auth_item layout in typed references to its desc, focus_check, header and
 * name views and its RelativeLayout root, which is also exposed as itemRoot. Both inflate
 * overloads inflate the layout without attaching, optionally add the result to the given parent,
 * and pass it to bind. bind either returns an instance with every reference set or throws a
 * NullPointerException naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.cropphoto.CircularImage;

public final class FocusOriAuthItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView focusCheck;

  @NonNull
  public final CircularImage header;

  /**
   * Always the root view itself, so changes made through itemRoot and through getRoot affect one
   * view.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final TextView name;

  private FocusOriAuthItemBinding(@NonNull RelativeLayout rootView, @NonNull TextView desc,
      @NonNull TextView focusCheck, @NonNull CircularImage header,
      @NonNull RelativeLayout itemRoot, @NonNull TextView name) {
    this.rootView = rootView;
    this.desc = desc;
    this.focusCheck = focusCheck;
    this.header = header;
    this.itemRoot = itemRoot;
    this.name = name;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FocusOriAuthItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FocusOriAuthItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.focus_ori_auth_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FocusOriAuthItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Checks desc, focus_check, header, then name; one missing view stops the rest from being
    // looked up.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.focus_check;
      TextView focusCheck = ViewBindings.findChildViewById(rootView, id);
      if (focusCheck == null) {
        break missingId;
      }

      id = R.id.header;
      CircularImage header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The lookup helper searches rootView's children, not rootView itself, so the root is cast
      // directly; a root that is not a RelativeLayout throws here.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new FocusOriAuthItemBinding((RelativeLayout) rootView, desc, focusCheck, header,
          itemRoot, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
