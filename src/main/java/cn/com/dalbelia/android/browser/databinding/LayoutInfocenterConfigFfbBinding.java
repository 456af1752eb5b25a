/*
 * Binds the same nine views, with the same types, IDs and lookup order, as
 * LayoutInfocenterConfigBinding, but inflates R.layout.layout_infocenter_config_ffb. Both layouts
 * must therefore declare every one of these IDs with matching view types, or bind throws. Callers
 * get the views through public final fields after inflate or bind. bind only builds an instance
 * once every child is found, and it casts the root to LinearLayout.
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

public final class LayoutInfocenterConfigFfbBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayout, the view that was given to bind.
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

  private LayoutInfocenterConfigFfbBinding(@NonNull LinearLayout rootView,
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
  public static LayoutInfocenterConfigFfbBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root is neither given parent layout
    // params nor added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInfocenterConfigFfbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view as the layout root so it can be bound. The
    // parent only contributes layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_infocenter_config_ffb, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, in which case parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInfocenterConfigFfbBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each ID is stored in id before its search, so a break leaves the first missing one. For
      // example, if re_huiyuan is absent, the message names re_huiyuan and the three later lookups
      // are skipped.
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

      // Last lookup. Reaching the return below means all nine views were found under the root.
      id = R.id.viptitle;
      TextView viptitle = ViewBindings.findChildViewById(rootView, id);
      if (viptitle == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a different root type fails with
      // ClassCastException, not the missing-ID error.
      return new LayoutInfocenterConfigFfbBinding((LinearLayout) rootView, iconDalbelia,
          llActivityContain, llConfig, llConfigContaon, reHuiyuan, rvActivity, rvConfig, tvXsmf,
          viptitle);
    }
    // Maps the remembered ID to its package:id/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
