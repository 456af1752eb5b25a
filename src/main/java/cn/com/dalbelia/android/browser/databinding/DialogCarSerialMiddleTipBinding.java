/*
 * Binds layout dialog_car_serial_middle_tip to an object holding its root ConstraintLayout and
 * four child views, one instance per inflated tree. inflate creates the tree and delegates to
 * bind, which resolves closeIv, infoRv, titleCl and titleTv in that order and constructs the
 * object only after all four are found. closeIv, infoRv and titleCl are the same R.id constants
 * that DialogCarSerialMiddleInfoBinding looks up, so each class must be given its own layout's
 * root to pick up the right views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogCarSerialMiddleTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView infoRv;

  @NonNull
  public final ConstraintLayout titleCl;

  @NonNull
  public final TextView titleTv;

  private DialogCarSerialMiddleTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView infoRv, @NonNull ConstraintLayout titleCl,
      @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.infoRv = infoRv;
    this.titleCl = titleCl;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCarSerialMiddleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Example: inflate(inflater) is the same as inflate(inflater, null, false), yielding an
    // unattached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCarSerialMiddleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterward keeps the return value the
    // layout root itself rather than parent; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_car_serial_middle_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCarSerialMiddleTipBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.closeIv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.infoRv;
      RecyclerView infoRv = ViewBindings.findChildViewById(rootView, id);
      if (infoRv == null) {
        break missingId;
      }

      id = R.id.titleCl;
      ConstraintLayout titleCl = ViewBindings.findChildViewById(rootView, id);
      if (titleCl == null) {
        break missingId;
      }

      // titleTv is the one lookup this class adds over the three shared ids; a root without it
      // fails here, after the first three succeeded.
      id = R.id.titleTv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      return new DialogCarSerialMiddleTipBinding((ConstraintLayout) rootView, closeIv, infoRv,
          titleCl, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
