/*
 * Holds typed references to the views of the activity_allmodel_price_layout layout, whose
 * top-level view is a LinearLayout. Both inflate overloads inflate that layout and hand the result
 * to bind. bind finds every required child by id and only then calls the private constructor, so
 * each public field is set once and is never null afterwards. If a child is absent, bind throws
 * instead of returning a partial binding.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.sectionlist.PinnedHeaderListView;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityAllmodelPriceLayoutBinding implements ViewBinding {
  /**
   * The top-level view given to bind and returned by getRoot; the public root field refers to this
   * same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView ivNotData;

  @NonNull
  public final PinnedHeaderListView listviewprice;

  @NonNull
  public final CustomException loadview;

  @NonNull
  public final RelativeLayout reState;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView text;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvNot;

  /**
   * Private, so an instance exists only after bind has found every argument.
   */
  private ActivityAllmodelPriceLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ImageView ivNotData, @NonNull PinnedHeaderListView listviewprice,
      @NonNull CustomException loadview, @NonNull RelativeLayout reState,
      @NonNull LinearLayout root, @NonNull TextView text, @NonNull FrameLayout topLayout,
      @NonNull TextView tvNot) {
    this.rootView = rootView;
    this.back = back;
    this.ivNotData = ivNotData;
    this.listviewprice = listviewprice;
    this.loadview = loadview;
    this.reState = reState;
    this.root = root;
    this.text = text;
    this.topLayout = topLayout;
    this.tvNot = tvNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllmodelPriceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to take layout parameters from for the
    // top-level view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllmodelPriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so it can still supply layout parameters; when
    // attachToParent is true the view is added just below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_allmodel_price_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllmodelPriceLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first one missing is reported by its id.
    int id;
    // id is assigned before each lookup, so after a break it still holds the id that was not
    // found. For example, if back is found but iv_not_data is not, the message names iv_not_data
    // and the later ids are never checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.iv_not_data;
      ImageView ivNotData = ViewBindings.findChildViewById(rootView, id);
      if (ivNotData == null) {
        break missingId;
      }

      id = R.id.listviewprice;
      PinnedHeaderListView listviewprice = ViewBindings.findChildViewById(rootView, id);
      if (listviewprice == null) {
        break missingId;
      }

      id = R.id.loadview;
      CustomException loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.re_state;
      RelativeLayout reState = ViewBindings.findChildViewById(rootView, id);
      if (reState == null) {
        break missingId;
      }

      // The top-level view itself becomes root and is cast rather than looked up; a rootView that
      // is not a LinearLayout throws ClassCastException here, before text is checked.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.top_layout;
      FrameLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_not;
      TextView tvNot = ViewBindings.findChildViewById(rootView, id);
      if (tvNot == null) {
        break missingId;
      }

      return new ActivityAllmodelPriceLayoutBinding((LinearLayout) rootView, back, ivNotData,
          listviewprice, loadview, reState, root, text, topLayout, tvNot);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
