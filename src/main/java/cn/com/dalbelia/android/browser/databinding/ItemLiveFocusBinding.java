/*
 * Binds R.layout.item_live_focus, a ConstraintLayout root with two CardViews, an ImageView and a
 * RecyclerView beneath it. inflate inflates without attaching, adds the root to parent when asked,
 * and calls bind. bind resolves the four ids in order and either constructs the binding or throws,
 * naming the first id not found.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ItemLiveFocusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final CardView cvs;

  @NonNull
  public final ImageView iv;

  /**
   * The RecyclerView is exposed exactly as found; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView rvLivefocus;

  private ItemLiveFocusBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cv,
      @NonNull CardView cvs, @NonNull ImageView iv, @NonNull RecyclerView rvLivefocus) {
    this.rootView = rootView;
    this.cv = cv;
    this.cvs = cvs;
    this.iv = iv;
    this.rvLivefocus = rvLivefocus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.item_live_focus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the missing view can be named in the exception.
    int id;
    // A missing id breaks out with id still set, so the throw after the block reports that view.
    // For example, if only rvLivefocus is absent, the first three lookups pass and the message
    // names rvLivefocus.
    missingId: {
      id = R.id.cv;
      CardView cv = ViewBindings.findChildViewById(rootView, id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.cvs;
      CardView cvs = ViewBindings.findChildViewById(rootView, id);
      if (cvs == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = ViewBindings.findChildViewById(rootView, id);
      if (iv == null) {
        break missingId;
      }

      id = R.id.rvLivefocus;
      RecyclerView rvLivefocus = ViewBindings.findChildViewById(rootView, id);
      if (rvLivefocus == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all four lookups succeed, so a wrong root type
      // shows up as ClassCastException.
      return new ItemLiveFocusBinding((ConstraintLayout) rootView, cv, cvs, iv, rvLivefocus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
