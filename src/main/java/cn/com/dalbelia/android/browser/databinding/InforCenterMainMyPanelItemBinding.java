/*
 * Wraps one item of the infor_center_main_my_panel_item layout, exposing its icon and its text as
 * typed fields over a LinearLayout root. It is created through inflate, which always ends in bind,
 * or through bind on an existing root. bind throws naming the first missing ID, so a returned
 * binding always holds both children.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterMainMyPanelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView panelIcon;

  @NonNull
  public final TextView panelText;

  private InforCenterMainMyPanelItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView panelIcon, @NonNull TextView panelText) {
    this.rootView = rootView;
    this.panelIcon = panelIcon;
    this.panelText = panelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterMainMyPanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMainMyPanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and uses parent only to shape the root's layout params; attaching happens
    // on the next line if requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.infor_center_main_my_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMainMyPanelItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing breaks out to report its ID.
    int id;
    missingId: {
      // panel_icon is checked before panel_text, so when both are absent the error names
      // panel_icon.
      id = R.id.panel_icon;
      ImageView panelIcon = ViewBindings.findChildViewById(rootView, id);
      if (panelIcon == null) {
        break missingId;
      }

      id = R.id.panel_text;
      TextView panelText = ViewBindings.findChildViewById(rootView, id);
      if (panelText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after both
      // children were found.
      return new InforCenterMainMyPanelItemBinding((LinearLayout) rootView, panelIcon, panelText);
    }
    // Resolves the failed ID to its resource name, such as one ending in id/panel_text when only
    // the second lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
