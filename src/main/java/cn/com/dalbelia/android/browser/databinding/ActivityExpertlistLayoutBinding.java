/*
 * Holds typed references to the views of a layout with a RelativeLayout root: a CustomException, a
 * ListView, a RadioGroup with two RadioButtons, and a nested RelativeLayout. inflate creates the
 * layout and calls bind. bind looks up the six children in a fixed order and throws on the first
 * absent one, so a returned instance never has a null field. Beyond these view references, nothing
 * is stored.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class ActivityExpertlistLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CustomException expertException;

  @NonNull
  public final ListView lvExpertList;

  @NonNull
  public final RadioButton raAll;

  @NonNull
  public final RadioButton raAlreadyConcerned;

  @NonNull
  public final RadioGroup raExpertGroup;

  @NonNull
  public final RelativeLayout reNotlogin;

  /**
   * Private, so bind is the only caller, and each field is assigned exactly once here.
   */
  private ActivityExpertlistLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomException expertException, @NonNull ListView lvExpertList,
      @NonNull RadioButton raAll, @NonNull RadioButton raAlreadyConcerned,
      @NonNull RadioGroup raExpertGroup, @NonNull RelativeLayout reNotlogin) {
    this.rootView = rootView;
    this.expertException = expertException;
    this.lvExpertList = lvExpertList;
    this.raAll = raAll;
    this.raAlreadyConcerned = raAlreadyConcerned;
    this.raExpertGroup = raExpertGroup;
    this.reNotlogin = reNotlogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpertlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExpertlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters; attaching is left to the next lines so that the
    // inflater returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_expertlist_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call fails.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExpertlistLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order written, and id is updated before each one. If ra_all is absent,
    // expert_exception and lv_expert_list are found first, id is set to ra_all, and the break
    // skips the last three lookups. Only ra_all is named, even if re_notlogin is also missing.
    missingId: {
      id = R.id.expert_exception;
      CustomException expertException = ViewBindings.findChildViewById(rootView, id);
      if (expertException == null) {
        break missingId;
      }

      id = R.id.lv_expert_list;
      // The found view is cast to the variable's type at assignment. A view with the right id but
      // a different class throws ClassCastException rather than the missing-view error.
      ListView lvExpertList = ViewBindings.findChildViewById(rootView, id);
      if (lvExpertList == null) {
        break missingId;
      }

      id = R.id.ra_all;
      RadioButton raAll = ViewBindings.findChildViewById(rootView, id);
      if (raAll == null) {
        break missingId;
      }

      id = R.id.ra_already_concerned;
      RadioButton raAlreadyConcerned = ViewBindings.findChildViewById(rootView, id);
      if (raAlreadyConcerned == null) {
        break missingId;
      }

      id = R.id.ra_expert_group;
      RadioGroup raExpertGroup = ViewBindings.findChildViewById(rootView, id);
      if (raExpertGroup == null) {
        break missingId;
      }

      id = R.id.re_notlogin;
      RelativeLayout reNotlogin = ViewBindings.findChildViewById(rootView, id);
      if (reNotlogin == null) {
        break missingId;
      }

      // The root itself is cast, not looked up; a root that is not a RelativeLayout throws
      // ClassCastException here.
      return new ActivityExpertlistLayoutBinding((RelativeLayout) rootView, expertException,
          lvExpertList, raAll, raAlreadyConcerned, raExpertGroup, reNotlogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the resource name in its package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
