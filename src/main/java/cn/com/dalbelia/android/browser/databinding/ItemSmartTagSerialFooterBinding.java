/*
 * Binds an inflated item_smart_tag_serial_footer layout. It exposes a RecyclerView and a title
 * text view under a LinearLayout root. The inflate overloads create the tree and defer to bind.
 * bind finds rvRecommendSerial and then tvTitle, and throws a NullPointerException naming the
 * first one that is absent. Any adapter or layout manager for the RecyclerView is left to the
 * caller.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagSerialFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRecommendSerial;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only with views it has already checked are non-null.
   */
  private ItemSmartTagSerialFooterBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRecommendSerial, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvRecommendSerial = rvRecommendSerial;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSmartTagSerialFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches. When attachToParent is true the root is added with addView, which
   * requires parent to be non-null.
   */
  @NonNull
  public static ItemSmartTagSerialFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_serial_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTagSerialFooterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvRecommendSerial is checked before tvTitle. If both are missing, only rvRecommendSerial's
    // id is reported.
    missingId: {
      id = R.id.rvRecommendSerial;
      RecyclerView rvRecommendSerial = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendSerial == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemSmartTagSerialFooterBinding((LinearLayout) rootView, rvRecommendSerial,
          tvTitle);
    }
    // The resource name, not the raw integer, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
