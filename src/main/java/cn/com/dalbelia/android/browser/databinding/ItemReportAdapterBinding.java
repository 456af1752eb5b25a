/*
 * Binds a layout rooted in a RelativeLayout and exposes its children line and reportTv as public
 * final fields. The inflate overloads create the view tree and pass it to bind. bind looks up each
 * child once and stops with the resource name of the first one it cannot find, so a binding that
 * is returned never holds a null field.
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

public final class ItemReportAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView reportTv;

  private ItemReportAdapterBinding(@NonNull RelativeLayout rootView, @NonNull View line,
      @NonNull TextView reportTv) {
    this.rootView = rootView;
    this.line = line;
    this.reportTv = reportTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root stands alone until a
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReportAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is false so that inflate returns the
    // inflated root and not the parent, and the explicit addView below then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_report_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Each failed lookup breaks out with id still holding the ID being searched for. Reaching the
    // return means both children were found.
    missingId: {
      id = R.id.line;
      // findChildViewById searches below the root rather than the root itself, so a line view must
      // be a descendant.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.reportTv;
      TextView reportTv = ViewBindings.findChildViewById(rootView, id);
      if (reportTv == null) {
        break missingId;
      }

      return new ItemReportAdapterBinding((RelativeLayout) rootView, line, reportTv);
    }
    // Turns the numeric ID into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
