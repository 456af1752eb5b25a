/*
 * Gives typed access to the child views of one inflated item_smart_tag_func layout, so callers do
 * not repeat findViewById lookups. Both inflate overloads end in bind. bind looks up each required
 * child by id in a fixed order. It then either builds the instance or throws, naming the first id
 * it could not find. The root view also serves as clFunc, so getRoot() and clFunc return the same
 * ConstraintLayout. Apart from these final view references, the class keeps no state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagFuncBinding implements ViewBinding {
  /**
   * Same object as clFunc, because bind passes the cast root for both constructor arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFunc;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final ImageView ivSan;

  @NonNull
  public final LinearLayout llNumber;

  @NonNull
  public final LinearLayout llSubFunction;

  @NonNull
  public final RecyclerView rvSubFunction;

  @NonNull
  public final TextView tvFunction;

  @NonNull
  public final TextView tvLeftNum;

  @NonNull
  public final TextView tvRightNum;

  @NonNull
  public final TextView tvSupport;

  @NonNull
  public final TextView tvSupport1;

  @NonNull
  public final View viewDivider;

  /**
   * The constructor is private, so every instance comes from bind, either directly or through
   * inflate. bind only calls it after each lookup has returned a non-null view.
   */
  private ItemSmartTagFuncBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFunc, @NonNull ImageView ivPlay, @NonNull ImageView ivSan,
      @NonNull LinearLayout llNumber, @NonNull LinearLayout llSubFunction,
      @NonNull RecyclerView rvSubFunction, @NonNull TextView tvFunction,
      @NonNull TextView tvLeftNum, @NonNull TextView tvRightNum, @NonNull TextView tvSupport,
      @NonNull TextView tvSupport1, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.clFunc = clFunc;
    this.ivPlay = ivPlay;
    this.ivSan = ivSan;
    this.llNumber = llNumber;
    this.llSubFunction = llSubFunction;
    this.rvSubFunction = rvSubFunction;
    this.tvFunction = tvFunction;
    this.tvLeftNum = tvLeftNum;
    this.tvRightNum = tvRightNum;
    this.tvSupport = tvSupport;
    this.tvSupport1 = tvSupport1;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is not attached
   * to anything.
   */
  @NonNull
  public static ItemSmartTagFuncBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so the inflater returns the layout's own root rather than
   * the parent. A non-null parent still supplies layout params. If attachToParent is true, parent
   * must be non-null, because addView is called on it directly.
   */
  @NonNull
  public static ItemSmartTagFuncBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_func, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the ConstraintLayout root of item_smart_tag_func. A root of any other type
   * fails the cast with ClassCastException.
   */
  @NonNull
  public static ItemSmartTagFuncBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id in id before the lookup, so a break leaves id holding the failed
    // one. For example, if tvLeftNum is absent but every earlier view exists, the exception names
    // tvLeftNum, even if later views are also missing.
    missingId: {
      // The root is taken as clFunc directly and is not searched for among its children.
      ConstraintLayout clFunc = (ConstraintLayout) rootView;

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.ivSan;
      ImageView ivSan = ViewBindings.findChildViewById(rootView, id);
      if (ivSan == null) {
        break missingId;
      }

      id = R.id.llNumber;
      LinearLayout llNumber = ViewBindings.findChildViewById(rootView, id);
      if (llNumber == null) {
        break missingId;
      }

      id = R.id.llSubFunction;
      LinearLayout llSubFunction = ViewBindings.findChildViewById(rootView, id);
      if (llSubFunction == null) {
        break missingId;
      }

      id = R.id.rvSubFunction;
      RecyclerView rvSubFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvSubFunction == null) {
        break missingId;
      }

      id = R.id.tvFunction;
      TextView tvFunction = ViewBindings.findChildViewById(rootView, id);
      if (tvFunction == null) {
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

      id = R.id.tvSupport;
      TextView tvSupport = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport == null) {
        break missingId;
      }

      id = R.id.tvSupport1;
      TextView tvSupport1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSupport1 == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Reached only when all eleven child lookups returned non-null.
      return new ItemSmartTagFuncBinding((ConstraintLayout) rootView, clFunc, ivPlay, ivSan,
          llNumber, llSubFunction, rvSubFunction, tvFunction, tvLeftNum, tvRightNum, tvSupport,
          tvSupport1, viewDivider);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
