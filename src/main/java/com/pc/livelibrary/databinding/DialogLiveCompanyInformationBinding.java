/*
 * Binds the dialog_live_company_information layout, exposing its text views, the icon, the report
 * layout and the root through final fields. inflate builds the tree and passes it to bind, and
 * bind can also be called on an existing tree. bind looks up nine child ids one after another,
 * stops at the first absent one and throws, so a returned binding always has every field set.
 * idRoot is not looked up but taken from the root view itself, so it cannot be reported missing.
 */
package com.pc.livelibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.common.widget.PCImageView;

import com.pc.livelibrary.R;

public final class DialogLiveCompanyInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView idAttention;

  @NonNull
  public final AppCompatTextView idCompanyName;

  @NonNull
  public final AppCompatTextView idFans;

  @NonNull
  public final AppCompatTextView idHomepageBtn;

  @NonNull
  public final PCImageView idIcon;

  @NonNull
  public final AppCompatTextView idProduction;

  @NonNull
  public final AppCompatTextView idQuizBtn;

  @NonNull
  public final LinearLayoutCompat idReportLayout;

  /**
   * Same object as the private rootView; exposed as a public field so callers reach the root
   * without calling getRoot.
   */
  @NonNull
  public final ConstraintLayout idRoot;

  @NonNull
  public final AppCompatTextView idSynopsis;

  private DialogLiveCompanyInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView idAttention, @NonNull AppCompatTextView idCompanyName,
      @NonNull AppCompatTextView idFans, @NonNull AppCompatTextView idHomepageBtn,
      @NonNull PCImageView idIcon, @NonNull AppCompatTextView idProduction,
      @NonNull AppCompatTextView idQuizBtn, @NonNull LinearLayoutCompat idReportLayout,
      @NonNull ConstraintLayout idRoot, @NonNull AppCompatTextView idSynopsis) {
    this.rootView = rootView;
    this.idAttention = idAttention;
    this.idCompanyName = idCompanyName;
    this.idFans = idFans;
    this.idHomepageBtn = idHomepageBtn;
    this.idIcon = idIcon;
    this.idProduction = idProduction;
    this.idQuizBtn = idQuizBtn;
    this.idReportLayout = idReportLayout;
    this.idRoot = idRoot;
    this.idSynopsis = idSynopsis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCompanyInformationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCompanyInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; attachment, when asked for, is done by addView below so
    // the method still returns the inflated root. A true attachToParent with a null parent throws
    // from addView.
    View root = inflater.inflate(R.layout.dialog_live_company_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCompanyInformationBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so a missing view can be named in the exception.
    int id;
    // Each lookup assigns id before searching, so when a break leaves this block id holds the
    // first id that was not found; for example, if the first four views exist and id_icon does
    // not, the exception names id_icon and the later ids are never checked.
    missingId: {
      id = R.id.id_attention;
      AppCompatTextView idAttention = ViewBindings.findChildViewById(rootView, id);
      if (idAttention == null) {
        break missingId;
      }

      id = R.id.id_company_name;
      AppCompatTextView idCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (idCompanyName == null) {
        break missingId;
      }

      id = R.id.id_fans;
      AppCompatTextView idFans = ViewBindings.findChildViewById(rootView, id);
      if (idFans == null) {
        break missingId;
      }

      id = R.id.id_homepage_btn;
      AppCompatTextView idHomepageBtn = ViewBindings.findChildViewById(rootView, id);
      if (idHomepageBtn == null) {
        break missingId;
      }

      id = R.id.id_icon;
      PCImageView idIcon = ViewBindings.findChildViewById(rootView, id);
      if (idIcon == null) {
        break missingId;
      }

      id = R.id.id_production;
      AppCompatTextView idProduction = ViewBindings.findChildViewById(rootView, id);
      if (idProduction == null) {
        break missingId;
      }

      id = R.id.id_quiz_btn;
      AppCompatTextView idQuizBtn = ViewBindings.findChildViewById(rootView, id);
      if (idQuizBtn == null) {
        break missingId;
      }

      id = R.id.id_report_layout;
      LinearLayoutCompat idReportLayout = ViewBindings.findChildViewById(rootView, id);
      if (idReportLayout == null) {
        break missingId;
      }

      // The root is taken by cast rather than searched for, so this step cannot hit the
      // missing-view path; a root that is not a ConstraintLayout throws ClassCastException
      // instead.
      ConstraintLayout idRoot = (ConstraintLayout) rootView;

      id = R.id.id_synopsis;
      AppCompatTextView idSynopsis = ViewBindings.findChildViewById(rootView, id);
      if (idSynopsis == null) {
        break missingId;
      }

      return new DialogLiveCompanyInformationBinding((ConstraintLayout) rootView, idAttention,
          idCompanyName, idFans, idHomepageBtn, idIcon, idProduction, idQuizBtn, idReportLayout,
          idRoot, idSynopsis);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
