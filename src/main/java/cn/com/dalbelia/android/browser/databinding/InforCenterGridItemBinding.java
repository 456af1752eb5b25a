/*
 * Binds the infor_center_grid_item layout, a RelativeLayout root holding one TextView that callers
 * reach through hotwordTextview. inflate creates the tree and passes it to bind, which finds the
 * TextView by ID or throws NullPointerException naming hotword_textview, then stores both
 * references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterGridItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView hotwordTextview;

  private InforCenterGridItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView hotwordTextview) {
    this.rootView = rootView;
    this.hotwordTextview = hotwordTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.infor_center_grid_item, parent, false);
    // attachToParent true requires a non-null parent, and the root is added to it before bind
    // checks for the TextView, so a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterGridItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.hotword_textview;
      TextView hotwordTextview = ViewBindings.findChildViewById(rootView, id);
      if (hotwordTextview == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after the TextView is found, so a root of another
      // ViewGroup type that contains it fails here with ClassCastException.
      return new InforCenterGridItemBinding((RelativeLayout) rootView, hotwordTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
