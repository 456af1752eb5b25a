/*
 * Bundles nine views of the infocenter config layout for direct use through public final fields:
 * two RecyclerView lists, the LinearLayout and RelativeLayout containers around them, an ImageView
 * and two TextViews. inflate builds R.layout.layout_infocenter_config and passes the new root to
 * bind. bind resolves each child in a fixed order and stops at the first missing one, so the
 * private constructor runs only with a complete set. The root must be a LinearLayout because bind
 * casts it.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutInfocenterConfigBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconDalbelia;

  @NonNull
  public final LinearLayout llActivityContain;

  @NonNull
  public final LinearLayout llConfig;

  @NonNull
  public final LinearLayout llConfigContaon;

  @NonNull
  public final RelativeLayout reHuiyuan;

  @NonNull
  public final RecyclerView rvActivity;

  @NonNull
  public final RecyclerView rvConfig;

  @NonNull
  public final TextView tvXsmf;

  @NonNull
  public final TextView viptitle;

  private LayoutInfocenterConfigBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconDalbelia, @NonNull LinearLayout llActivityContain,
      @NonNull LinearLayout llConfig, @NonNull LinearLayout llConfigContaon,
      @NonNull RelativeLayout reHuiyuan, @NonNull RecyclerView rvActivity,
      @NonNull RecyclerView rvConfig, @NonNull TextView tvXsmf, @NonNull TextView viptitle) {
    this.rootView = rootView;
    this.iconDalbelia = iconDalbelia;
    this.llActivityContain = llActivityContain;
    this.llConfig = llConfig;
    this.llConfigContaon = llConfigContaon;
    this.reHuiyuan = reHuiyuan;
    this.rvActivity = rvActivity;
    this.rvConfig = rvConfig;
    this.tvXsmf = tvXsmf;
    this.viptitle = viptitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInfocenterConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give the root no parent-derived layout params and leave it
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfocenterConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, so the layout root comes back. The explicit addView below
    // does the attaching, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_infocenter_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfocenterConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // IDs are checked in field order from icon_dalbelia to viptitle, with id reassigned before
      // each search. After a break, id names the first absent view. For example, a layout lacking
      // rv_activity reports rv_activity, and rv_config, tv_xsmf and viptitle are never searched.
      id = R.id.icon_dalbelia;
      ImageView iconDalbelia = ViewBindings.findChildViewById(rootView, id);
      if (iconDalbelia == null) {
        break missingId;
      }

      id = R.id.ll_activity_contain;
      LinearLayout llActivityContain = ViewBindings.findChildViewById(rootView, id);
      if (llActivityContain == null) {
        break missingId;
      }

      id = R.id.ll_config;
      LinearLayout llConfig = ViewBindings.findChildViewById(rootView, id);
      if (llConfig == null) {
        break missingId;
      }

      id = R.id.ll_config_contaon;
      LinearLayout llConfigContaon = ViewBindings.findChildViewById(rootView, id);
      if (llConfigContaon == null) {
        break missingId;
      }

      id = R.id.re_huiyuan;
      RelativeLayout reHuiyuan = ViewBindings.findChildViewById(rootView, id);
      if (reHuiyuan == null) {
        break missingId;
      }

      // Each RecyclerView is only located here. The binding sets no adapter or layout manager on
      // it.
      id = R.id.rv_activity;
      RecyclerView rvActivity = ViewBindings.findChildViewById(rootView, id);
      if (rvActivity == null) {
        break missingId;
      }

      id = R.id.rv_config;
      RecyclerView rvConfig = ViewBindings.findChildViewById(rootView, id);
      if (rvConfig == null) {
        break missingId;
      }

      id = R.id.tv_xsmf;
      TextView tvXsmf = ViewBindings.findChildViewById(rootView, id);
      if (tvXsmf == null) {
        break missingId;
      }

      id = R.id.viptitle;
      TextView viptitle = ViewBindings.findChildViewById(rootView, id);
      if (viptitle == null) {
        break missingId;
      }

      // The root is cast only after all nine lookups succeed, so a wrong root type fails with
      // ClassCastException rather than the missing-ID message.
      return new LayoutInfocenterConfigBinding((LinearLayout) rootView, iconDalbelia,
          llActivityContain, llConfig, llConfigContaon, reHuiyuan, rvActivity, rvConfig, tvXsmf,
          viptitle);
    }
    // Converts the failing ID to package:id/name so the exception identifies the view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
