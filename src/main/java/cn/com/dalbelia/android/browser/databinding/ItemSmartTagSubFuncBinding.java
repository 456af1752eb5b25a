/*
 * Gives typed access to six views of an inflated item_smart_tag_sub_func layout: a play image, a
 * number container with left and right text views, and two further text views, all under a
 * ConstraintLayout root. inflate builds the view tree and passes it to bind. bind finds each view
 * by id in a fixed order. It either returns an instance holding all six or throws a
 * NullPointerException that names the first missing id. Several of these ids also appear in
 * ItemSmartTagFuncBinding's layout. Each binding searches only its own root, so lookups here never
 * reach into another item's views.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagSubFuncBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvSubFunction;

  @NonNull
  public final TextView tvSubSupport;

  /**
   * The constructor is private, so every instance has passed bind's full set of non-null checks.
   */
  private ItemSmartTagSubFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPlay, @NonNull LinearLayout llNumber, @NonNull TextView tvLeftNum,
      @NonNull TextView tvRightNum, @NonNull TextView tvSubFunction,
      @NonNull TextView tvSubSupport) {
    this.rootView = rootView;
    this.ivPlay = ivPlay;
    this.llNumber = llNumber;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvSubFunction = tvSubFunction;
    this.tvSubSupport = tvSubSupport;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the root starts without container layout params.
   */
  @NonNull
  public static ItemSmartTagSubFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so the returned root is the layout
   * root. When attachToParent is true, parent must be non-null for addView.
   */
  @NonNull
  public static ItemSmartTagSubFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_sub_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is expected to be the ConstraintLayout root of item_smart_tag_sub_func. The cast at
   * the end fails with ClassCastException otherwise.
   */
  @NonNull
  public static ItemSmartTagSubFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id first, so a break carries that id out. For example, if tvRightNum is
    // missing, the exception names tvRightNum, even if tvSubFunction or tvSubSupport are also
    // missing.
    missingId: {
      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.tvLeftNum;
      TextView tvLeftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftNum == null) {
        break missingId;
      }

      id = R.id.tvRightNum;
      TextView tvRightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRightNum == null) {
        break missingId;
      }

      id = R.id.tvSubFunction;
      TextView tvSubFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvSubFunction == null) {
        break missingId;
      }

      id = R.id.tvSubSupport;
      TextView tvSubSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSubSupport == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null.
      return new ItemSmartTagSubFuncBinding((ConstraintLayout) rootView, ivPlay, llNumber,
          tvLeftNum, tvRightNum, tvSubFunction, tvSubSupport);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
