/*
 * Binds one preferences_select_item row under a LinearLayout root: a delete icon, a text view, two
 * relative layouts and a left-side view. inflate builds the row from its layout resource and
 * passes the root to bind. bind looks up the five views in field order and ends at the first
 * absent one with a NullPointerException naming its resource. The returned object holds final
 * references to each view and to the root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class PreferencesSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView preferencesSelectTv;

  /**
   * Found by lookup under re_hot_item_root, so it is a descendant of the row, not the row root
   * itself.
   */
  @NonNull
  public final RelativeLayout reHotItemRoot;

  @NonNull
  public final RelativeLayout rePreferencesDel;

  @NonNull
  public final View viewLeft;

  private PreferencesSelectItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDel,
      @NonNull TextView preferencesSelectTv, @NonNull RelativeLayout reHotItemRoot,
      @NonNull RelativeLayout rePreferencesDel, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.preferencesSelectTv = preferencesSelectTv;
    this.reHotItemRoot = reHotItemRoot;
    this.rePreferencesDel = rePreferencesDel;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferencesSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferencesSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.preferences_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferencesSelectItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First lookup. With a root that is not a ViewGroup, this returns null, so bind reports
      // iv_del as missing.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, R.id.iv_del);
      if (ivDel == null) {
        id = R.id.iv_del;
        break missingId;
      }
      TextView preferencesSelectTv = ViewBindings.findChildViewById(rootView, R.id.preferences_select_tv);
      if (preferencesSelectTv == null) {
        id = R.id.preferences_select_tv;
        break missingId;
      }
      RelativeLayout reHotItemRoot = ViewBindings.findChildViewById(rootView, R.id.re_hot_item_root);
      if (reHotItemRoot == null) {
        id = R.id.re_hot_item_root;
        break missingId;
      }
      RelativeLayout rePreferencesDel = ViewBindings.findChildViewById(rootView, R.id.re_preferences_del);
      if (rePreferencesDel == null) {
        id = R.id.re_preferences_del;
        break missingId;
      }
      View viewLeft = ViewBindings.findChildViewById(rootView, R.id.view_left);
      if (viewLeft == null) {
        id = R.id.view_left;
        break missingId;
      }
      // The cast requires a LinearLayout root and runs only after all five lookups succeed. If
      // iv_del through re_preferences_del are present and view_left is absent, bind instead breaks
      // with id set to R.id.view_left.
      return new PreferencesSelectItemBinding((LinearLayout) rootView, ivDel, preferencesSelectTv,
          reHotItemRoot, rePreferencesDel, viewLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
