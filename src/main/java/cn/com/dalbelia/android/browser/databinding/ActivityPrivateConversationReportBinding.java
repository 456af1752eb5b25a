/*
 * Wraps the inflated private-conversation report layout, rooted at a ConstraintLayout, and exposes
 * typed references to nineteen of its child views. Either inflate overload inflates the layout and
 * passes its root to bind, which can also be used on a view inflated elsewhere. bind resolves each
 * child by id in declaration order and builds the instance only after every lookup has returned a
 * view. If one is absent, it throws a NullPointerException carrying the missing id's resource
 * name, so every public field of a constructed binding refers to a real view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.UserAvatarView;

public final class ActivityPrivateConversationReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final AppCompatEditText edt;

  @NonNull
  public final TextView knowTv;

  /**
   * Declared as plain View, so any view class found under this id satisfies the lookup in bind;
   * only its absence can make binding fail.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ImageView moreIv;

  @NonNull
  public final RecyclerView reasonRv;

  @NonNull
  public final TextView reportTitleTv;

  @NonNull
  public final ImageView resultIv;

  @NonNull
  public final TextView resultTv;

  @NonNull
  public final TextView resultTv2;

  @NonNull
  public final ConstraintLayout submitResultCl;

  @NonNull
  public final AppCompatTextView submitTv;

  @NonNull
  public final ConstraintLayout topCl;

  @NonNull
  public final TextView topNameTv;

  @NonNull
  public final UserAvatarView userAvatarView;

  @NonNull
  public final ConstraintLayout userCl;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView userTitle;

  @NonNull
  public final TextView wordsLimitTv;

  /**
   * Assigns the resolved views one to one and does no checking. Presence and type are enforced
   * earlier in bind.
   */
  private ActivityPrivateConversationReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull AppCompatEditText edt, @NonNull TextView knowTv,
      @NonNull View line, @NonNull ImageView moreIv, @NonNull RecyclerView reasonRv,
      @NonNull TextView reportTitleTv, @NonNull ImageView resultIv, @NonNull TextView resultTv,
      @NonNull TextView resultTv2, @NonNull ConstraintLayout submitResultCl,
      @NonNull AppCompatTextView submitTv, @NonNull ConstraintLayout topCl,
      @NonNull TextView topNameTv, @NonNull UserAvatarView userAvatarView,
      @NonNull ConstraintLayout userCl, @NonNull TextView userNameTv, @NonNull TextView userTitle,
      @NonNull TextView wordsLimitTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.edt = edt;
    this.knowTv = knowTv;
    this.line = line;
    this.moreIv = moreIv;
    this.reasonRv = reasonRv;
    this.reportTitleTv = reportTitleTv;
    this.resultIv = resultIv;
    this.resultTv = resultTv;
    this.resultTv2 = resultTv2;
    this.submitResultCl = submitResultCl;
    this.submitTv = submitTv;
    this.topCl = topCl;
    this.topNameTv = topNameTv;
    this.userAvatarView = userAvatarView;
    this.userCl = userCl;
    this.userNameTv = userNameTv;
    this.userTitle = userTitle;
    this.wordsLimitTv = wordsLimitTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivateConversationReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root gets no parent layout parameters and stays
    // detached until the caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivateConversationReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned View is always the layout's own root, never
    // parent. Attachment is done separately below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_private_conversation_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivateConversationReportBinding bind(@NonNull View rootView) {
    // Tracks the id currently being resolved, so that after a failed lookup it still names the
    // view that was not found.
    int id;
    // A break out of this labeled block skips the return and falls through to the single throw
    // after it. The first missing view in field order is the one reported.
    missingId: {
      id = R.id.closeIv;
      // findChildViewById looks among the views below rootView and yields null for an unknown id.
      // The declared type of the local decides the cast, so a mismatched view class raises
      // ClassCastException rather than a missing-view error.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.edt;
      AppCompatEditText edt = ViewBindings.findChildViewById(rootView, id);
      if (edt == null) {
        break missingId;
      }

      id = R.id.knowTv;
      TextView knowTv = ViewBindings.findChildViewById(rootView, id);
      if (knowTv == null) {
        break missingId;
      }

      id = R.id.line;
      // Because this local is a plain View, this lookup can fail only on absence, not on type.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.moreIv;
      ImageView moreIv = ViewBindings.findChildViewById(rootView, id);
      if (moreIv == null) {
        break missingId;
      }

      id = R.id.reasonRv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      id = R.id.reportTitleTv;
      TextView reportTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTitleTv == null) {
        break missingId;
      }

      id = R.id.resultIv;
      ImageView resultIv = ViewBindings.findChildViewById(rootView, id);
      if (resultIv == null) {
        break missingId;
      }

      id = R.id.resultTv;
      TextView resultTv = ViewBindings.findChildViewById(rootView, id);
      if (resultTv == null) {
        break missingId;
      }

      id = R.id.resultTv2;
      TextView resultTv2 = ViewBindings.findChildViewById(rootView, id);
      if (resultTv2 == null) {
        break missingId;
      }

      id = R.id.submitResultCl;
      ConstraintLayout submitResultCl = ViewBindings.findChildViewById(rootView, id);
      if (submitResultCl == null) {
        break missingId;
      }

      id = R.id.submitTv;
      AppCompatTextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.topCl;
      ConstraintLayout topCl = ViewBindings.findChildViewById(rootView, id);
      if (topCl == null) {
        break missingId;
      }

      id = R.id.topNameTv;
      TextView topNameTv = ViewBindings.findChildViewById(rootView, id);
      if (topNameTv == null) {
        break missingId;
      }

      id = R.id.userAvatarView;
      UserAvatarView userAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (userAvatarView == null) {
        break missingId;
      }

      id = R.id.userCl;
      ConstraintLayout userCl = ViewBindings.findChildViewById(rootView, id);
      if (userCl == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.userTitle;
      TextView userTitle = ViewBindings.findChildViewById(rootView, id);
      if (userTitle == null) {
        break missingId;
      }

      id = R.id.wordsLimitTv;
      TextView wordsLimitTv = ViewBindings.findChildViewById(rootView, id);
      if (wordsLimitTv == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups returned non-null views. The root cast happens
      // here, after the children were found.
      return new ActivityPrivateConversationReportBinding((ConstraintLayout) rootView, closeIv, edt,
          knowTv, line, moreIv, reasonRv, reportTitleTv, resultIv, resultTv, resultTv2,
          submitResultCl, submitTv, topCl, topNameTv, userAvatarView, userCl, userNameTv, userTitle,
          wordsLimitTv);
    }
    // Builds the message from the id left by the failed lookup. For instance, if every view up to
    // reasonRv is present but reportTitleTv is missing, id equals R.id.reportTitleTv and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see either a complete binding or an exception, never one with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
