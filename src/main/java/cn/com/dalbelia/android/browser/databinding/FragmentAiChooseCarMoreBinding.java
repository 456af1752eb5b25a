/*
 * Binds the seventeen child views of the fragment_ai_choose_car_more layout, which has a
 * FrameLayout root, to final fields. These include two ConstraintLayout Guidelines, a
 * RecyclerView, a GridLayout and custom views from the app's ui.view package. Both inflate
 * overloads end in bind, which resolves the ids in a fixed order and throws, naming the first
 * absent one, so every field of a returned instance is non-null. The root is cast to FrameLayout
 * only after all lookups.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class FragmentAiChooseCarMoreBinding implements ViewBinding {
  /**
   * Root of the layout, typed FrameLayout, unlike the ConstraintLayout roots of several sibling
   * bindings.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView calculationCar;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final TextView findCar;

  /**
   * Guideline extends View, so it is found and null-checked like any other child, even though it
   * only positions its siblings.
   */
  @NonNull
  public final Guideline gBottom;

  @NonNull
  public final Guideline gTop;

  @NonNull
  public final RecyclerView historyList;

  /**
   * Must be a UserAvatarView, the app's own view class from ui.view, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final UserAvatarView ivUserFace;

  @NonNull
  public final TextView listTitle;

  @NonNull
  public final TextView pkCar;

  @NonNull
  public final TextView randCar;

  /**
   * This field and useInfo require CustomDrawableSizeTextView or a subclass in the layout;
   * otherwise bind throws ClassCastException at the assignment.
   */
  @NonNull
  public final CustomDrawableSizeTextView searchLayout;

  @NonNull
  public final GridLayout tools;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final CustomDrawableSizeTextView useInfo;

  /**
   * Private, so instances only come from bind, after all seventeen views have been found.
   */
  private FragmentAiChooseCarMoreBinding(@NonNull FrameLayout rootView, @NonNull View bottomLine,
      @NonNull TextView calculationCar, @NonNull ConstraintLayout container,
      @NonNull ImageView emptyIcon, @NonNull ConstraintLayout emptyLayout, @NonNull TextView findCar,
      @NonNull Guideline gBottom, @NonNull Guideline gTop, @NonNull RecyclerView historyList,
      @NonNull UserAvatarView ivUserFace, @NonNull TextView listTitle, @NonNull TextView pkCar,
      @NonNull TextView randCar, @NonNull CustomDrawableSizeTextView searchLayout,
      @NonNull GridLayout tools, @NonNull TextView tvUserName,
      @NonNull CustomDrawableSizeTextView useInfo) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.calculationCar = calculationCar;
    this.container = container;
    this.emptyIcon = emptyIcon;
    this.emptyLayout = emptyLayout;
    this.findCar = findCar;
    this.gBottom = gBottom;
    this.gTop = gTop;
    this.historyList = historyList;
    this.ivUserFace = ivUserFace;
    this.listTitle = listTitle;
    this.pkCar = pkCar;
    this.randCar = randCar;
    this.searchLayout = searchLayout;
    this.tools = tools;
    this.tvUserName = tvUserName;
    this.useInfo = useInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAiChooseCarMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a parent, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAiChooseCarMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated FrameLayout root; attaching, when
    // requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_ai_choose_car_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAiChooseCarMoreBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Completing the block returns the binding; any break carries id out to the throw below.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.calculationCar;
      TextView calculationCar = ViewBindings.findChildViewById(rootView, id);
      if (calculationCar == null) {
        break missingId;
      }

      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.emptyIcon;
      ImageView emptyIcon = ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.findCar;
      TextView findCar = ViewBindings.findChildViewById(rootView, id);
      if (findCar == null) {
        break missingId;
      }

      // The id is g_bottom while the field is gBottom; the same snake_case to camelCase mapping
      // holds for g_top, iv_user_face, tv_user_name and use_info, so search the layout by id, not
      // by field name.
      id = R.id.g_bottom;
      Guideline gBottom = ViewBindings.findChildViewById(rootView, id);
      if (gBottom == null) {
        break missingId;
      }

      id = R.id.g_top;
      Guideline gTop = ViewBindings.findChildViewById(rootView, id);
      if (gTop == null) {
        break missingId;
      }

      id = R.id.historyList;
      RecyclerView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.iv_user_face;
      UserAvatarView ivUserFace = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFace == null) {
        break missingId;
      }

      id = R.id.listTitle;
      TextView listTitle = ViewBindings.findChildViewById(rootView, id);
      if (listTitle == null) {
        break missingId;
      }

      id = R.id.pkCar;
      TextView pkCar = ViewBindings.findChildViewById(rootView, id);
      if (pkCar == null) {
        break missingId;
      }

      id = R.id.randCar;
      TextView randCar = ViewBindings.findChildViewById(rootView, id);
      if (randCar == null) {
        break missingId;
      }

      id = R.id.searchLayout;
      CustomDrawableSizeTextView searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }

      id = R.id.tools;
      GridLayout tools = ViewBindings.findChildViewById(rootView, id);
      if (tools == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.use_info;
      CustomDrawableSizeTextView useInfo = ViewBindings.findChildViewById(rootView, id);
      if (useInfo == null) {
        break missingId;
      }

      // The FrameLayout cast runs only after all seventeen checks pass, so a wrong root class
      // throws ClassCastException rather than the missing-view error.
      return new FragmentAiChooseCarMoreBinding((FrameLayout) rootView, bottomLine, calculationCar,
          container, emptyIcon, emptyLayout, findCar, gBottom, gTop, historyList, ivUserFace,
          listTitle, pkCar, randCar, searchLayout, tools, tvUserName, useInfo);
    }
    // For instance, if historyList and tools are both absent, historyList is checked first, so the
    // message carries the resource name of R.id.historyList.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the id's full name, rather than
    // as a null return.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
