/*
 * Binds the dialog_reason layout: a LinearLayout root with a close ImageView, a container, a
 * RecyclerView of reasons, an EditText for a remark, title texts and a submit TextView. bind
 * resolves seven children by id. It also stores the root view a second time in the root field, so
 * root and getRoot() return the same LinearLayout. inflate only creates the tree and defers to
 * bind, which throws naming the first missing id.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class DialogReasonBinding implements ViewBinding {
  /**
   * Returned by getRoot; the same object as the public root field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final EditText etRemovedMark;

  /**
   * Not a child lookup: bind assigns the root view here, so this field can never be missing and
   * needs no null check.
   */
  @NonNull
  public final LinearLayout root;

  /**
   * Only located here; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvReasons;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final TextView tvRemarkTitle;

  @NonNull
  public final TextView tvSubmit;

  private DialogReasonBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull LinearLayout container, @NonNull EditText etRemovedMark,
      @NonNull LinearLayout root, @NonNull RecyclerView rvReasons,
      @NonNull AppCompatTextView title, @NonNull TextView tvRemarkTitle,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.etRemovedMark = etRemovedMark;
    this.root = root;
    this.rvReasons = rvReasons;
    this.title = title;
    this.tvRemarkTitle = tvRemarkTitle;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters; attaching depends on the flag below.
    View root = inflater.inflate(R.layout.dialog_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error below can name it.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.et_removed_mark;
      EditText etRemovedMark = ViewBindings.findChildViewById(rootView, id);
      if (etRemovedMark == null) {
        break missingId;
      }

      // Casting here instead of looking up means a root of another type throws a
      // ClassCastException before rv_reasons is searched for.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rv_reasons;
      RecyclerView rvReasons = ViewBindings.findChildViewById(rootView, id);
      if (rvReasons == null) {
        break missingId;
      }

      // title is also an id in the posting-status layout; the lookups here search only under this
      // root, so the two do not clash.
      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_remark_title;
      TextView tvRemarkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRemarkTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // rootView is passed twice, once for the private root and once for the public root field.
      return new DialogReasonBinding((LinearLayout) rootView, close, container, etRemovedMark, root,
          rvReasons, title, tvRemarkTitle, tvSubmit);
    }
    // id holds whichever lookup broke out, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
