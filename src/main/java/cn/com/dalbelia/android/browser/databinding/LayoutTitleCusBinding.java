/*
 * Gives typed access to the title cus layout: a LinearLayout root plus three TextViews and one
 * nested LinearLayout, each found by ID. inflate creates the tree from R.layout.layout_title_cus
 * and passes it to bind. bind checks the four children in order and builds the binding only when
 * all are present. If one is missing, bind throws a NullPointerException naming the first missing
 * ID, so the fields of a returned binding are never null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutTitleCusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView carSerialListListviewIsnewTag;

  @NonNull
  public final TextView carSerialListListviewName;

  @NonNull
  public final LinearLayout llContainName;

  @NonNull
  public final TextView vrTagTv;

  /**
   * Private, so a binding exists only after bind has found all four children.
   */
  private LayoutTitleCusBinding(@NonNull LinearLayout rootView,
      @NonNull TextView carSerialListListviewIsnewTag,
      @NonNull TextView carSerialListListviewName, @NonNull LinearLayout llContainName,
      @NonNull TextView vrTagTv) {
    this.rootView = rootView;
    this.carSerialListListviewIsnewTag = carSerialListListviewIsnewTag;
    this.carSerialListListviewName = carSerialListListviewName;
    this.llContainName = llContainName;
    this.vrTagTv = vrTagTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleCusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleCusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout root; a non-null parent only supplies
    // layout params until addView below attaches it.
    View root = inflater.inflate(R.layout.layout_title_cus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleCusBinding bind(@NonNull View rootView) {
    int id;
    // The order decides only the error message: if both ll_contain_name and vr_tag_tv were absent,
    // the message names ll_contain_name, because the block exits at the first failed check.
    missingId: {
      id = R.id.car_serial_list_listview_isnew_tag;
      TextView carSerialListListviewIsnewTag = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewIsnewTag == null) {
        break missingId;
      }

      id = R.id.car_serial_list_listview_name;
      TextView carSerialListListviewName = ViewBindings.findChildViewById(rootView, id);
      if (carSerialListListviewName == null) {
        break missingId;
      }

      id = R.id.ll_contain_name;
      LinearLayout llContainName = ViewBindings.findChildViewById(rootView, id);
      if (llContainName == null) {
        break missingId;
      }

      id = R.id.vr_tag_tv;
      TextView vrTagTv = ViewBindings.findChildViewById(rootView, id);
      if (vrTagTv == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other type throws
      // ClassCastException.
      return new LayoutTitleCusBinding((LinearLayout) rootView, carSerialListListviewIsnewTag,
          carSerialListListviewName, llContainName, vrTagTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
