/*
 * Binds a dialog layout with a LinearLayout root to typed references for an EditText, an
 * ImageView, a LinearLayout container and three TextViews named cancel, sure and title. inflate
 * inflates R.layout.app_yzm_dialog_layout and passes it to bind. bind requires all six children
 * and returns a binding only if each one is found. The first absent child ends bind with a
 * NullPointerException naming it. The root is reachable only through getRoot.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AppYzmDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final EditText etYzm;

  @NonNull
  public final ImageView ivYzm;

  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  private AppYzmDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull EditText etYzm, @NonNull ImageView ivYzm, @NonNull LinearLayout makeSureBox,
      @NonNull TextView sure, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.etYzm = etYzm;
    this.ivYzm = ivYzm;
    this.makeSureBox = makeSureBox;
    this.sure = sure;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form has no parent, so the root's layout_* attributes have no parent to build layout
   * params from, and the view is left detached.
   */
  @NonNull
  public static AppYzmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppYzmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout root that bind
    // expects, whatever attachToParent says.
    View root = inflater.inflate(R.layout.app_yzm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is stored before its lookup, and a null result breaks out of the missingId block with
   * that id. Example: if iv_yzm is missing, cancel and et_yzm pass, id becomes R.id.iv_yzm, the
   * break skips the constructor, and the exception names iv_yzm.
   */
  @NonNull
  public static AppYzmDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.et_yzm;
      EditText etYzm = ViewBindings.findChildViewById(rootView, id);
      if (etYzm == null) {
        break missingId;
      }

      id = R.id.iv_yzm;
      ImageView ivYzm = ViewBindings.findChildViewById(rootView, id);
      if (ivYzm == null) {
        break missingId;
      }

      id = R.id.make_sure_box;
      LinearLayout makeSureBox = ViewBindings.findChildViewById(rootView, id);
      if (makeSureBox == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, so a root of another type throws
      // ClassCastException after all lookups have succeeded.
      return new AppYzmDialogLayoutBinding((LinearLayout) rootView, cancel, etYzm, ivYzm,
          makeSureBox, sure, title);
    }
    // id holds the last attempted lookup, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
