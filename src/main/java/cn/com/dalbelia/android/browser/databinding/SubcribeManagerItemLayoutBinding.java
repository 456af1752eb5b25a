/*
 * Gives typed access to the views of the subcribe_manager_item_layout resource, so callers can
 * reach them without repeated findViewById calls. A caller either inflates the layout through one
 * of the inflate overloads, which both end in bind, or passes an already inflated view to bind
 * directly. bind looks up sixteen child views by ID and throws a NullPointerException naming the
 * first one it cannot find; only when all of them are found does it build the binding, whose
 * fields are final. The forum, infomation and promote groups each contribute a container, a check
 * button frame, on and off text views and an order text view, and one name text view stands apart
 * from them.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class SubcribeManagerItemLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, cast to LinearLayout in bind; it is private and reached only
   * through getRoot, which returns it with its concrete type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Forum group: the check button frame, its on and off text views and the order text view, all
   * required children of the root.
   */
  @NonNull
  public final FrameLayout managerSubcribeForumCheckBtn;

  @NonNull
  public final TextView managerSubcribeForumCheckBtnOff;

  @NonNull
  public final TextView managerSubcribeForumCheckBtnOn;

  @NonNull
  public final TextView managerSubcribeForumOrder;

  /**
   * Infomation group, with the same four-view pattern as the forum group; the matching container
   * field is declared with the other containers below.
   */
  @NonNull
  public final FrameLayout managerSubcribeInfomationCheckBtn;

  @NonNull
  public final TextView managerSubcribeInfomationCheckBtnOff;

  @NonNull
  public final TextView managerSubcribeInfomationCheckBtnOn;

  @NonNull
  public final TextView managerSubcribeInfomationOrder;

  /**
   * Belongs to none of the three groups; bind checks it after the infomation views and before the
   * promote views.
   */
  @NonNull
  public final TextView managerSubcribeName;

  /**
   * Promote group, the third repeat of the same four-view pattern.
   */
  @NonNull
  public final FrameLayout managerSubcribePromoteCheckBtn;

  @NonNull
  public final TextView managerSubcribePromoteCheckBtnOff;

  @NonNull
  public final TextView managerSubcribePromoteCheckBtnOn;

  @NonNull
  public final TextView managerSubcribePromoteOrder;

  /**
   * Containers of the forum, infomation and promote groups, found through IDs with the
   * manager_subribe_ prefix.
   */
  @NonNull
  public final LinearLayout managerSubribeForumContainer;

  @NonNull
  public final LinearLayout managerSubribeInfomationContainer;

  @NonNull
  public final LinearLayout managerSubribePromoteContainer;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this constructor stores it.
   */
  private SubcribeManagerItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout managerSubcribeForumCheckBtn,
      @NonNull TextView managerSubcribeForumCheckBtnOff,
      @NonNull TextView managerSubcribeForumCheckBtnOn,
      @NonNull TextView managerSubcribeForumOrder,
      @NonNull FrameLayout managerSubcribeInfomationCheckBtn,
      @NonNull TextView managerSubcribeInfomationCheckBtnOff,
      @NonNull TextView managerSubcribeInfomationCheckBtnOn,
      @NonNull TextView managerSubcribeInfomationOrder, @NonNull TextView managerSubcribeName,
      @NonNull FrameLayout managerSubcribePromoteCheckBtn,
      @NonNull TextView managerSubcribePromoteCheckBtnOff,
      @NonNull TextView managerSubcribePromoteCheckBtnOn,
      @NonNull TextView managerSubcribePromoteOrder,
      @NonNull LinearLayout managerSubribeForumContainer,
      @NonNull LinearLayout managerSubribeInfomationContainer,
      @NonNull LinearLayout managerSubribePromoteContainer) {
    this.rootView = rootView;
    this.managerSubcribeForumCheckBtn = managerSubcribeForumCheckBtn;
    this.managerSubcribeForumCheckBtnOff = managerSubcribeForumCheckBtnOff;
    this.managerSubcribeForumCheckBtnOn = managerSubcribeForumCheckBtnOn;
    this.managerSubcribeForumOrder = managerSubcribeForumOrder;
    this.managerSubcribeInfomationCheckBtn = managerSubcribeInfomationCheckBtn;
    this.managerSubcribeInfomationCheckBtnOff = managerSubcribeInfomationCheckBtnOff;
    this.managerSubcribeInfomationCheckBtnOn = managerSubcribeInfomationCheckBtnOn;
    this.managerSubcribeInfomationOrder = managerSubcribeInfomationOrder;
    this.managerSubcribeName = managerSubcribeName;
    this.managerSubcribePromoteCheckBtn = managerSubcribePromoteCheckBtn;
    this.managerSubcribePromoteCheckBtnOff = managerSubcribePromoteCheckBtnOff;
    this.managerSubcribePromoteCheckBtnOn = managerSubcribePromoteCheckBtnOn;
    this.managerSubcribePromoteOrder = managerSubcribePromoteOrder;
    this.managerSubribeForumContainer = managerSubribeForumContainer;
    this.managerSubribeInfomationContainer = managerSubribeInfomationContainer;
    this.managerSubribePromoteContainer = managerSubribePromoteContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a parent;
   * the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static SubcribeManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubcribeManagerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned View as the inflated root rather than
    // the parent, which is what bind needs, while passing parent still lets the inflater build
    // matching layout params. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.subcribe_manager_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup writes id before it searches, so when a child is absent the break leaves id
   * holding exactly the missing resource ID. Checks run in field order, so only the first missing
   * view is reported; for example, if both manager_subcribe_name and
   * manager_subribe_forum_container are absent, the message names manager_subcribe_name.
   */
  @NonNull
  public static SubcribeManagerItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block is the single failure exit: every null result jumps past the return to the
    // error code below it.
    missingId: {
      id = R.id.manager_subcribe_forum_checkBtn;
      // findChildViewById searches only the root's children, so an ID placed on the root itself
      // would not be found here.
      FrameLayout managerSubcribeForumCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeForumCheckBtn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_forum_checkBtn_off;
      TextView managerSubcribeForumCheckBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeForumCheckBtnOff == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_forum_checkBtn_on;
      TextView managerSubcribeForumCheckBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeForumCheckBtnOn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_forum_order;
      TextView managerSubcribeForumOrder = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeForumOrder == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_infomation_checkBtn;
      FrameLayout managerSubcribeInfomationCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeInfomationCheckBtn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_infomation_checkBtn_off;
      TextView managerSubcribeInfomationCheckBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeInfomationCheckBtnOff == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_infomation_checkBtn_on;
      TextView managerSubcribeInfomationCheckBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeInfomationCheckBtnOn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_infomation_order;
      TextView managerSubcribeInfomationOrder = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeInfomationOrder == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_name;
      TextView managerSubcribeName = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribeName == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_promote_checkBtn;
      FrameLayout managerSubcribePromoteCheckBtn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribePromoteCheckBtn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_promote_checkBtn_off;
      TextView managerSubcribePromoteCheckBtnOff = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribePromoteCheckBtnOff == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_promote_checkBtn_on;
      TextView managerSubcribePromoteCheckBtnOn = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribePromoteCheckBtnOn == null) {
        break missingId;
      }

      id = R.id.manager_subcribe_promote_order;
      TextView managerSubcribePromoteOrder = ViewBindings.findChildViewById(rootView, id);
      if (managerSubcribePromoteOrder == null) {
        break missingId;
      }

      id = R.id.manager_subribe_forum_container;
      LinearLayout managerSubribeForumContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerSubribeForumContainer == null) {
        break missingId;
      }

      id = R.id.manager_subribe_infomation_container;
      LinearLayout managerSubribeInfomationContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerSubribeInfomationContainer == null) {
        break missingId;
      }

      id = R.id.manager_subribe_promote_container;
      LinearLayout managerSubribePromoteContainer = ViewBindings.findChildViewById(rootView, id);
      if (managerSubribePromoteContainer == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have succeeded; the cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      return new SubcribeManagerItemLayoutBinding((LinearLayout) rootView, managerSubcribeForumCheckBtn, managerSubcribeForumCheckBtnOff, managerSubcribeForumCheckBtnOn, managerSubcribeForumOrder, managerSubcribeInfomationCheckBtn, managerSubcribeInfomationCheckBtnOff, managerSubcribeInfomationCheckBtnOn, managerSubcribeInfomationOrder, managerSubcribeName, managerSubcribePromoteCheckBtn, managerSubcribePromoteCheckBtnOff, managerSubcribePromoteCheckBtnOn, managerSubcribePromoteOrder, managerSubribeForumContainer, managerSubribeInfomationContainer, managerSubribePromoteContainer);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
