/*
 * Wraps the popupwindow_im_serial_ques layout, a RelativeLayout root containing a RecyclerView
 * exposed as popupImRecyclerview. Both inflate overloads delegate to bind, which finds the list,
 * casts the root and builds the binding. When the list is missing, bind throws a
 * NullPointerException naming popup_im_recyclerview.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PopupwindowImSerialQuesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found among the root's descendants, not the root itself; bind never returns a binding with
   * this unset.
   */
  @NonNull
  public final RecyclerView popupImRecyclerview;

  private PopupwindowImSerialQuesBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView popupImRecyclerview) {
    this.rootView = rootView;
    this.popupImRecyclerview = popupImRecyclerview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowImSerialQuesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowImSerialQuesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popupwindow_im_serial_ques, parent, false);
    if (attachToParent) {
      // Only here is the view attached; calling with attachToParent true and a null parent throws
      // NullPointerException at this addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowImSerialQuesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_im_recyclerview;
      RecyclerView popupImRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (popupImRecyclerview == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails here with ClassCastException after the child
      // lookup has succeeded.
      return new PopupwindowImSerialQuesBinding((RelativeLayout) rootView, popupImRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
