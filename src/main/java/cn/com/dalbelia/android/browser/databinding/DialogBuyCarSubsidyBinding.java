/*
 * Connects the dialog_buy_car_subsidy layout to typed view fields. Both inflate overloads build
 * the view tree from R.layout.dialog_buy_car_subsidy and pass its root to bind. A caller that
 * already holds an inflated root can call bind directly. bind looks up twenty-three child views by
 * id in a fixed order and hands them, with the root, to the private constructor. Every field is
 * final and set once, so the object does not change after it is built. If any id has no view under
 * the root, bind throws instead of returning a partial binding, and the message names the first id
 * it failed to find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogBuyCarSubsidyBinding implements ViewBinding {
  /**
   * The inflated root itself, reachable only through getRoot. bind casts the root to FrameLayout,
   * so a root of any other class fails with ClassCastException before this object exists.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child view that bind found under the id matching its name, e.g.
   * cbSubsidyProtocol for cb_subsidy_protocol. None can be null, because the constructor is only
   * called after every lookup has succeeded.
   */
  @NonNull
  public final CheckBox cbSubsidyProtocol;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * rulesBg through rulesTitle come from the same root as the subsidy views.
   * DialogBuyCarSubsidyRulesBinding looks up the same rule ids, except rules_content, in its own
   * layout.
   */
  @NonNull
  public final ImageView rulesBg;

  @NonNull
  public final ImageView rulesClose;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final ConstraintLayout rulesContent;

  @NonNull
  public final AppCompatTextView rulesGetBtn;

  @NonNull
  public final NestedScrollView rulesScroller;

  @NonNull
  public final TextView rulesTitle;

  @NonNull
  public final ImageView subsidyBg;

  @NonNull
  public final ImageView subsidyClose;

  @NonNull
  public final LinearLayout subsidyInfo;

  @NonNull
  public final AppCompatEditText subsidyPhone;

  @NonNull
  public final ImageView subsidyPhoneClean;

  @NonNull
  public final ConstraintLayout subsidyPhoneContainer;

  @NonNull
  public final TextView subsidyPhoneOneClickFilling;

  @NonNull
  public final AppCompatTextView subsidyPhoneTitle;

  @NonNull
  public final LinearLayout subsidyProtocol;

  @NonNull
  public final AppCompatTextView subsidySubmit;

  @NonNull
  public final LinearLayout subsidyTickets;

  @NonNull
  public final AppCompatTextView subsidyTips;

  @NonNull
  public final ImageView subsidyTitle;

  @NonNull
  public final TextView tvSubsidyProtocolLink;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor just stores the references and does no lookups of its own.
   */
  private DialogBuyCarSubsidyBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSubsidyProtocol, @NonNull ConstraintLayout contentContainer,
      @NonNull ImageView rulesBg, @NonNull ImageView rulesClose,
      @NonNull LinearLayout rulesContainer, @NonNull ConstraintLayout rulesContent,
      @NonNull AppCompatTextView rulesGetBtn, @NonNull NestedScrollView rulesScroller,
      @NonNull TextView rulesTitle, @NonNull ImageView subsidyBg, @NonNull ImageView subsidyClose,
      @NonNull LinearLayout subsidyInfo, @NonNull AppCompatEditText subsidyPhone,
      @NonNull ImageView subsidyPhoneClean, @NonNull ConstraintLayout subsidyPhoneContainer,
      @NonNull TextView subsidyPhoneOneClickFilling, @NonNull AppCompatTextView subsidyPhoneTitle,
      @NonNull LinearLayout subsidyProtocol, @NonNull AppCompatTextView subsidySubmit,
      @NonNull LinearLayout subsidyTickets, @NonNull AppCompatTextView subsidyTips,
      @NonNull ImageView subsidyTitle, @NonNull TextView tvSubsidyProtocolLink) {
    this.rootView = rootView;
    this.cbSubsidyProtocol = cbSubsidyProtocol;
    this.contentContainer = contentContainer;
    this.rulesBg = rulesBg;
    this.rulesClose = rulesClose;
    this.rulesContainer = rulesContainer;
    this.rulesContent = rulesContent;
    this.rulesGetBtn = rulesGetBtn;
    this.rulesScroller = rulesScroller;
    this.rulesTitle = rulesTitle;
    this.subsidyBg = subsidyBg;
    this.subsidyClose = subsidyClose;
    this.subsidyInfo = subsidyInfo;
    this.subsidyPhone = subsidyPhone;
    this.subsidyPhoneClean = subsidyPhoneClean;
    this.subsidyPhoneContainer = subsidyPhoneContainer;
    this.subsidyPhoneOneClickFilling = subsidyPhoneOneClickFilling;
    this.subsidyPhoneTitle = subsidyPhoneTitle;
    this.subsidyProtocol = subsidyProtocol;
    this.subsidySubmit = subsidySubmit;
    this.subsidyTickets = subsidyTickets;
    this.subsidyTips = subsidyTips;
    this.subsidyTitle = subsidyTitle;
    this.tvSubsidyProtocolLink = tvSubsidyProtocolLink;
  }

  /**
   * Returns the same root that was passed to bind, typed as FrameLayout rather than View so
   * callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is attached
   * nowhere. The caller must add getRoot() to a window or a view group itself.
   */
  @NonNull
  public static DialogBuyCarSubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBuyCarSubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build the root's layout params from its
    // attributes. attachToRoot stays false because with true the inflater would return the parent
    // instead of the new root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_buy_car_subsidy, parent, false);
    // Attaching is done by hand after inflating, so a non-null parent is needed whenever
    // attachToParent is true. bind still receives the inflated root, not the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root from either inflate overload or on one inflated elsewhere. The root must be a
   * FrameLayout and must contain every id below. Lookups run in the order written and stop at the
   * first one that returns null.
   */
  @NonNull
  public static DialogBuyCarSubsidyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is stored in the shared variable before each lookup. After a break it still holds
      // the id of the failed lookup, which the error path turns into a name.
      id = R.id.cb_subsidy_protocol;
      CheckBox cbSubsidyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbSubsidyProtocol == null) {
        break missingId;
      }

      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // Example: if cb_subsidy_protocol and content_container are found but rules_bg is not, id
      // equals R.id.rules_bg at the break. The twenty ids after it are never looked up.
      id = R.id.rules_bg;
      ImageView rulesBg = ViewBindings.findChildViewById(rootView, id);
      if (rulesBg == null) {
        break missingId;
      }

      id = R.id.rules_close;
      ImageView rulesClose = ViewBindings.findChildViewById(rootView, id);
      if (rulesClose == null) {
        break missingId;
      }

      id = R.id.rules_container;
      LinearLayout rulesContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesContainer == null) {
        break missingId;
      }

      id = R.id.rules_content;
      ConstraintLayout rulesContent = ViewBindings.findChildViewById(rootView, id);
      if (rulesContent == null) {
        break missingId;
      }

      id = R.id.rules_get_btn;
      AppCompatTextView rulesGetBtn = ViewBindings.findChildViewById(rootView, id);
      if (rulesGetBtn == null) {
        break missingId;
      }

      id = R.id.rules_scroller;
      NestedScrollView rulesScroller = ViewBindings.findChildViewById(rootView, id);
      if (rulesScroller == null) {
        break missingId;
      }

      id = R.id.rules_title;
      TextView rulesTitle = ViewBindings.findChildViewById(rootView, id);
      if (rulesTitle == null) {
        break missingId;
      }

      id = R.id.subsidy_bg;
      ImageView subsidyBg = ViewBindings.findChildViewById(rootView, id);
      if (subsidyBg == null) {
        break missingId;
      }

      id = R.id.subsidy_close;
      ImageView subsidyClose = ViewBindings.findChildViewById(rootView, id);
      if (subsidyClose == null) {
        break missingId;
      }

      id = R.id.subsidy_info;
      LinearLayout subsidyInfo = ViewBindings.findChildViewById(rootView, id);
      if (subsidyInfo == null) {
        break missingId;
      }

      // The phone field is typed AppCompatEditText. A view under this id of an unrelated class
      // would fail the assignment when the lookup result is cast, rather than returning null.
      id = R.id.subsidy_phone;
      AppCompatEditText subsidyPhone = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhone == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_clean;
      ImageView subsidyPhoneClean = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneClean == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_container;
      ConstraintLayout subsidyPhoneContainer = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneContainer == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_one_click_filling;
      TextView subsidyPhoneOneClickFilling = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneOneClickFilling == null) {
        break missingId;
      }

      id = R.id.subsidy_phone_title;
      AppCompatTextView subsidyPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsidyPhoneTitle == null) {
        break missingId;
      }

      id = R.id.subsidy_protocol;
      LinearLayout subsidyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (subsidyProtocol == null) {
        break missingId;
      }

      id = R.id.subsidy_submit;
      AppCompatTextView subsidySubmit = ViewBindings.findChildViewById(rootView, id);
      if (subsidySubmit == null) {
        break missingId;
      }

      id = R.id.subsidy_tickets;
      LinearLayout subsidyTickets = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTickets == null) {
        break missingId;
      }

      id = R.id.subsidy_tips;
      AppCompatTextView subsidyTips = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTips == null) {
        break missingId;
      }

      id = R.id.subsidy_title;
      ImageView subsidyTitle = ViewBindings.findChildViewById(rootView, id);
      if (subsidyTitle == null) {
        break missingId;
      }

      id = R.id.tv_subsidy_protocol_link;
      TextView tvSubsidyProtocolLink = ViewBindings.findChildViewById(rootView, id);
      if (tvSubsidyProtocolLink == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views. The cast of rootView
      // is the last check before the binding exists.
      return new DialogBuyCarSubsidyBinding((FrameLayout) rootView, cbSubsidyProtocol,
          contentContainer, rulesBg, rulesClose, rulesContainer, rulesContent, rulesGetBtn,
          rulesScroller, rulesTitle, subsidyBg, subsidyClose, subsidyInfo, subsidyPhone,
          subsidyPhoneClean, subsidyPhoneContainer, subsidyPhoneOneClickFilling,
          subsidyPhoneTitle, subsidyProtocol, subsidySubmit, subsidyTickets, subsidyTips,
          subsidyTitle, tvSubsidyProtocolLink);
    }
    // getResourceName turns the numeric id into a package:type/entry string ending in, for
    // example, id/rules_bg, so the message names the layout id instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException whichever view is absent. No binding object is created when
    // this line runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
