/*
 * Binds the lib_activity_lock_user layout: a LinearLayout root with one EditText and eight
 * TextViews, among them options from one day to permanent plus excerpts and full-site entries.
 * inflate builds the view tree and hands its root to bind, which resolves all nine children in a
 * fixed order and stores them in final fields. A caller that already has the inflated view can
 * call bind directly. Either path yields a binding only when every child is present.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibActivityLockUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText lockEt;

  @NonNull
  public final TextView tvExcerpts;

  @NonNull
  public final TextView tvFifteenDay;

  @NonNull
  public final TextView tvFullSite;

  @NonNull
  public final TextView tvOneDay;

  @NonNull
  public final TextView tvOneMonth;

  @NonNull
  public final TextView tvPermanent;

  @NonNull
  public final TextView tvSevenDay;

  @NonNull
  public final TextView tvThreeDay;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found and is non-null.
   */
  private LibActivityLockUserBinding(@NonNull LinearLayout rootView, @NonNull EditText lockEt,
      @NonNull TextView tvExcerpts, @NonNull TextView tvFifteenDay, @NonNull TextView tvFullSite,
      @NonNull TextView tvOneDay, @NonNull TextView tvOneMonth, @NonNull TextView tvPermanent,
      @NonNull TextView tvSevenDay, @NonNull TextView tvThreeDay) {
    this.rootView = rootView;
    this.lockEt = lockEt;
    this.tvExcerpts = tvExcerpts;
    this.tvFifteenDay = tvFifteenDay;
    this.tvFullSite = tvFullSite;
    this.tvOneDay = tvOneDay;
    this.tvOneMonth = tvOneMonth;
    this.tvPermanent = tvPermanent;
    this.tvSevenDay = tvSevenDay;
    this.tvThreeDay = tvThreeDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibActivityLockUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibActivityLockUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root itself rather than parent, while
    // parent still supplies layout params. When attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.lib_activity_lock_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibActivityLockUserBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so it names the missing one on failure.
    int id;
    // The labelled block lets each null check jump straight to the error path with id still naming
    // the view that failed. For example, if both tv_excerpts and tv_one_day are absent, lookup
    // stops at tv_excerpts and only that name is reported.
    missingId: {
      id = R.id.lock_et;
      EditText lockEt = ViewBindings.findChildViewById(rootView, id);
      if (lockEt == null) {
        break missingId;
      }

      id = R.id.tv_excerpts;
      TextView tvExcerpts = ViewBindings.findChildViewById(rootView, id);
      if (tvExcerpts == null) {
        break missingId;
      }

      id = R.id.tv_fifteen_day;
      TextView tvFifteenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvFifteenDay == null) {
        break missingId;
      }

      id = R.id.tv_full_site;
      TextView tvFullSite = ViewBindings.findChildViewById(rootView, id);
      if (tvFullSite == null) {
        break missingId;
      }

      id = R.id.tv_one_day;
      TextView tvOneDay = ViewBindings.findChildViewById(rootView, id);
      if (tvOneDay == null) {
        break missingId;
      }

      id = R.id.tv_one_month;
      TextView tvOneMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvOneMonth == null) {
        break missingId;
      }

      id = R.id.tv_permanent;
      TextView tvPermanent = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanent == null) {
        break missingId;
      }

      id = R.id.tv_seven_day;
      TextView tvSevenDay = ViewBindings.findChildViewById(rootView, id);
      if (tvSevenDay == null) {
        break missingId;
      }

      id = R.id.tv_three_day;
      TextView tvThreeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvThreeDay == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast assumes the layout's root element is
      // a LinearLayout.
      return new LibActivityLockUserBinding((LinearLayout) rootView, lockEt, tvExcerpts,
          tvFifteenDay, tvFullSite, tvOneDay, tvOneMonth, tvPermanent, tvSevenDay, tvThreeDay);
    }
    // The int id is converted to its package:type/entry resource name so the exception identifies
    // the absent view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
