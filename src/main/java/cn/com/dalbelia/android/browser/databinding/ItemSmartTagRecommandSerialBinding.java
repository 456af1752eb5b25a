/*
 * Holds typed references to the image and three text views of an inflated
 * item_smart_tag_recommand_serial layout, whose root is a ConstraintLayout. Callers use inflate,
 * which inflates the layout and passes it to bind, or call bind directly on an existing tree. bind
 * looks up ivPic, tvEvaluate, tvName and tvVs in that order. If one is absent, bind throws a
 * NullPointerException naming the first missing id, so a partly matching layout never yields an
 * instance.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemSmartTagRecommandSerialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVs;

  /**
   * Private, so every instance comes from bind after all four lookups succeeded.
   */
  private ItemSmartTagRecommandSerialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPic, @NonNull TextView tvEvaluate, @NonNull TextView tvName,
      @NonNull TextView tvVs) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvEvaluate = tvEvaluate;
    this.tvName = tvName;
    this.tvVs = tvVs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attach. The root gets no layout params from a container.
   */
  @NonNull
  public static ItemSmartTagRecommandSerialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. Attaching is done here with addView, which needs
   * a non-null parent when attachToParent is true.
   */
  @NonNull
  public static ItemSmartTagRecommandSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_smart_tag_recommand_serial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSmartTagRecommandSerialBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress. For example, if ivPic is found but
    // tvEvaluate is not, id still equals R.id.tvEvaluate when the break fires.
    missingId: {
      id = R.id.ivPic;
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvEvaluate;
      TextView tvEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvVs;
      TextView tvVs = ViewBindings.findChildViewById(rootView, id);
      if (tvVs == null) {
        break missingId;
      }

      // Reached only with all four views non-null. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemSmartTagRecommandSerialBinding((ConstraintLayout) rootView, ivPic, tvEvaluate,
          tvName, tvVs);
    }
    // The numeric id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
