package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.information.ui.FitScaleImageView;

/**
 * A view binding class for the layout resource {@code main_tab_video_item.xml}.
 *
 * <p>A view binding for a resource is generated for each XML file containing one or more
 * {@code id} attributes in the {@code res/} directory or subdirectories. Each binding includes
 * references to all views that have an {@code id} attribute. Binding classes are named after the
 * XML file in PascalCase (capitalizing each word and removing underscores) and with "Binding"
 * appended to the end.</p>
 *
 * <p>To get an instance of the binding class, use the static {@code inflate} and {@code bind}
 * methods.</p>
 */
public final class MainTabVideoItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bottom;

  @NonNull
  public final TextView count;

  @NonNull
  public final TextView date;

  @NonNull
  public final FitScaleImageView image;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView mainVideoTitle;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView time;

  @NonNull
  public final RelativeLayout top;

  private MainTabVideoItemBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bottom,
      @NonNull TextView count, @NonNull TextView date, @NonNull FitScaleImageView image,
      @NonNull ImageView ivPlay, @NonNull TextView mainVideoTitle, @NonNull TextView name,
      @NonNull TextView time, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.count = count;
    this.date = date;
    this.image = image;
    this.ivPlay = ivPlay;
    this.mainVideoTitle = mainVideoTitle;
    this.name = name;
    this.time = time;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout-parameter attributes on the root RelativeLayout are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the item root instead of the parent. Adding
    // it by hand keeps bind's input the same either way. A null parent with attachToParent true
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.main_tab_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabVideoItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // All nine views must be found under rootView, in this order. The first null one exits the
    // block, and id still holds its id for the error message.
    missingId: {
      id = R.id.bottom;
      RelativeLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      // The lookup is generic. The view with this id must be a FitScaleImageView or a subclass, or
      // the assignment throws ClassCastException.
      FitScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.main_video_title;
      TextView mainVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainVideoTitle == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException instead of a missing-view error.
      return new MainTabVideoItemBinding((RelativeLayout) rootView, bottom, count, date, image,
          ivPlay, mainVideoTitle, name, time, top);
    }
    // Only a failed lookup reaches here. getResourceName turns the numeric id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
