/*
 * Binds the dialog_buy_car_subsidy_rules layout to seven typed, final view fields. Both inflate
 * overloads build the tree from R.layout.dialog_buy_car_subsidy_rules and end in bind. bind
 * resolves each child view by id and passes them, with the root, to the private constructor. A
 * missing id makes bind throw, naming the first id not found, so no binding exists with a null
 * field.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogBuyCarSubsidyRulesBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot. bind casts it to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout contentContainer;

  /**
   * These rule ids also appear in DialogBuyCarSubsidyBinding, which additionally has
   * rules_content. This class does not look up rules_content.
   */
  @NonNull
  public final ImageView rulesBg;

  @NonNull
  public final ImageView rulesClose;

  @NonNull
  public final LinearLayout rulesContainer;

  @NonNull
  public final AppCompatTextView rulesGetBtn;

  @NonNull
  public final NestedScrollView rulesScroller;

  @NonNull
  public final TextView rulesTitle;

  private DialogBuyCarSubsidyRulesBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView rulesBg,
      @NonNull ImageView rulesClose, @NonNull LinearLayout rulesContainer,
      @NonNull AppCompatTextView rulesGetBtn, @NonNull NestedScrollView rulesScroller,
      @NonNull TextView rulesTitle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.rulesBg = rulesBg;
    this.rulesClose = rulesClose;
    this.rulesContainer = rulesContainer;
    this.rulesGetBtn = rulesGetBtn;
    this.rulesScroller = rulesScroller;
    this.rulesTitle = rulesTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBuyCarSubsidyRulesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params. attachToRoot stays false so the inflater returns the
   * new root for bind, and a true attachToParent then needs a non-null parent for addView.
   */
  @NonNull
  public static DialogBuyCarSubsidyRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_buy_car_subsidy_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the seven ids in the order written and stops at the first null. The root must be a
   * FrameLayout.
   */
  @NonNull
  public static DialogBuyCarSubsidyRulesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The id is set before each lookup so the error path can name the one that failed. Example:
      // if rules_close is absent, id is R.id.rules_close at the break.
      id = R.id.content_container;
      ConstraintLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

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

      // Reached only when all seven views were found.
      return new DialogBuyCarSubsidyRulesBinding((FrameLayout) rootView, contentContainer, rulesBg,
          rulesClose, rulesContainer, rulesGetBtn, rulesScroller, rulesTitle);
    }
    // Turns the failing numeric id into a package:type/entry name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
