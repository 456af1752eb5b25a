/*
 * Binds the lib_dialog_app_tip layout, a tip dialog with title and content texts, left and right
 * button TextViews, two dividers and a makeSureBox container, to typed fields. Both inflate
 * overloads end in bind, which resolves seven children by ID and takes the dialog field from the
 * root. Because bind throws on the first absent view, a constructed binding has every field
 * non-null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibDialogAppTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final TextView content;

  /**
   * Refers to the root LinearLayout, the same instance getRoot returns.
   */
  @NonNull
  public final LinearLayout dialog;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout makeSureBox;

  @NonNull
  public final TextView title;

  /**
   * Private; bind calls it only after all seven ID lookups have succeeded.
   */
  private LibDialogAppTipBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull TextView content, @NonNull LinearLayout dialog,
      @NonNull View line1, @NonNull View line2, @NonNull LinearLayout makeSureBox,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.content = content;
    this.dialog = dialog;
    this.line1 = line1;
    this.line2 = line2;
    this.makeSureBox = makeSureBox;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDialogAppTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDialogAppTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only shapes the layout parameters; when attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.lib_dialog_app_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDialogAppTipBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource ID for the exception message.
    int id;
    missingId: {
      // Lookups run btn_left, btn_right, content, line1, line2, make_sure_box, title; the first
      // null breaks out and skips every later one.
      id = R.id.btn_left;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btn_right;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Not a lookup, so it never sets id or breaks; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      LinearLayout dialog = (LinearLayout) rootView;

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      // A view with this ID that is not a LinearLayout fails at the assignment with
      // ClassCastException rather than the missing-view error.
      id = R.id.make_sure_box;
      LinearLayout makeSureBox = ViewBindings.findChildViewById(rootView, id);
      if (makeSureBox == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // For example, a layout with every view but title passes six lookups and then throws naming
      // title, so this line runs only when all seven were found.
      return new LibDialogAppTipBinding((LinearLayout) rootView, btnLeft, btnRight, content, dialog,
          line1, line2, makeSureBox, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
