/*
 * Holds typed references to the views of the lib_bbs_post_cream_set_layout layout. An inflate
 * overload inflates the layout, optionally attaches it to a parent, and passes its root to bind.
 * bind looks up six required children by id in field order and throws a NullPointerException
 * naming the first one it cannot find. bbsScroll is not looked up: it is the root LinearLayout
 * itself, so it and getRoot return the same object.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.browser.module.widget.OpenedGridView;

/**
 * All fields are final and set once in the private constructor, so a binding always refers to the
 * one view tree it was built from.
 */
public final class LibBbsPostCreamSetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OpenedGridView bbsGvClassifys;

  @NonNull
  public final TextView bbsGvClassifysTag;

  @NonNull
  public final ScrollView bbsGvLayout;

  @NonNull
  public final OpenedGridView bbsGvType;

  /**
   * The root LinearLayout itself, not a child found by id.
   */
  @NonNull
  public final LinearLayout bbsScroll;

  @NonNull
  public final EditText etCause;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvConfirm;

  private LibBbsPostCreamSetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull OpenedGridView bbsGvClassifys, @NonNull TextView bbsGvClassifysTag,
      @NonNull ScrollView bbsGvLayout, @NonNull OpenedGridView bbsGvType,
      @NonNull LinearLayout bbsScroll, @NonNull EditText etCause, @NonNull TextView textView3,
      @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bbsGvClassifys = bbsGvClassifys;
    this.bbsGvClassifysTag = bbsGvClassifysTag;
    this.bbsGvLayout = bbsGvLayout;
    this.bbsGvType = bbsGvType;
    this.bbsScroll = bbsScroll;
    this.etCause = etCause;
    this.textView3 = textView3;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsPostCreamSetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsPostCreamSetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params from parent
    // without adding it yet.
    View root = inflater.inflate(R.layout.lib_bbs_post_cream_set_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; the Nullable annotation only holds when attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsPostCreamSetLayoutBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so a missing view can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are missing, the exception names the
    // earliest one checked, with bbs_gv_classifys first and tv_confirm last.
    missingId: {
      id = R.id.bbs_gv_classifys;
      // findChildViewById is generic, so if the view with this id is not an OpenedGridView, the
      // assignment throws ClassCastException instead of reaching the null check.
      OpenedGridView bbsGvClassifys = ViewBindings.findChildViewById(rootView, id);
      if (bbsGvClassifys == null) {
        break missingId;
      }

      id = R.id.bbs_gv_classifys_tag;
      TextView bbsGvClassifysTag = ViewBindings.findChildViewById(rootView, id);
      if (bbsGvClassifysTag == null) {
        break missingId;
      }

      id = R.id.bbs_gv_layout;
      ScrollView bbsGvLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsGvLayout == null) {
        break missingId;
      }

      id = R.id.bbs_gv_type;
      OpenedGridView bbsGvType = ViewBindings.findChildViewById(rootView, id);
      if (bbsGvType == null) {
        break missingId;
      }

      // A cast rather than a lookup, so id is not updated; a non-LinearLayout root throws
      // ClassCastException here, after the four earlier lookups have passed.
      LinearLayout bbsScroll = (LinearLayout) rootView;

      id = R.id.et_cause;
      EditText etCause = ViewBindings.findChildViewById(rootView, id);
      if (etCause == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // rootView is cast again for the root field, so bbsScroll and getRoot hold the same object.
      return new LibBbsPostCreamSetLayoutBinding((LinearLayout) rootView, bbsGvClassifys,
          bbsGvClassifysTag, bbsGvLayout, bbsGvType, bbsScroll, etCause, textView3, tvConfirm);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
