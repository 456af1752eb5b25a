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

/**
 * A view binding class for the layout resource {@code lv_special_task_item.xml}.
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
public final class LvSpecialTaskItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewBottomLine1;

  @NonNull
  public final ImageView ivTaskIcon;

  @NonNull
  public final RelativeLayout rlayoutParent;

  @NonNull
  public final TextView tvTaskName;

  @NonNull
  public final TextView tvTaskScore;

  @NonNull
  public final TextView tvTaskStatus;

  private LvSpecialTaskItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewBottomLine1, @NonNull ImageView ivTaskIcon,
      @NonNull RelativeLayout rlayoutParent, @NonNull TextView tvTaskName,
      @NonNull TextView tvTaskScore, @NonNull TextView tvTaskStatus) {
    this.rootView = rootView;
    this.imageViewBottomLine1 = imageViewBottomLine1;
    this.ivTaskIcon = ivTaskIcon;
    this.rlayoutParent = rlayoutParent;
    this.tvTaskName = tvTaskName;
    this.tvTaskScore = tvTaskScore;
    this.tvTaskStatus = tvTaskStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LvSpecialTaskItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout-parameter attributes on the root element have nothing to resolve
    // against and are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LvSpecialTaskItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the inflater return the item root rather than the parent, which
    // bind needs. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.lv_special_task_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LvSpecialTaskItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six views are searched in this order, and the first one missing breaks out. The id
    // variable then still holds its id, so the message names that view.
    missingId: {
      id = R.id.imageView_bottom_line1;
      ImageView imageViewBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewBottomLine1 == null) {
        break missingId;
      }

      id = R.id.iv_taskIcon;
      ImageView ivTaskIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskIcon == null) {
        break missingId;
      }

      id = R.id.rlayout_parent;
      // The view with this id must be a RelativeLayout, or the generic lookup throws
      // ClassCastException on assignment.
      RelativeLayout rlayoutParent = ViewBindings.findChildViewById(rootView, id);
      if (rlayoutParent == null) {
        break missingId;
      }

      id = R.id.tv_taskName;
      TextView tvTaskName = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskName == null) {
        break missingId;
      }

      id = R.id.tv_taskScore;
      TextView tvTaskScore = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskScore == null) {
        break missingId;
      }

      id = R.id.tv_taskStatus;
      TextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A non-LinearLayout root therefore fails
      // here with ClassCastException, not with a missing-view error.
      return new LvSpecialTaskItemBinding((LinearLayout) rootView, imageViewBottomLine1, ivTaskIcon,
          rlayoutParent, tvTaskName, tvTaskScore, tvTaskStatus);
    }
    // Only a failed lookup gets here. The numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
