/*
 * Binds the email_find_back_password layout, which has a LinearLayout root and four TextViews:
 * back, complete, email and title. Both inflate overloads inflate that layout and then call bind.
 * bind looks up the four ids in that order and returns a binding holding all of them, or throws
 * for the first one missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * Every field is final and set once by the private constructor, which receives only non-null views
 * from bind.
 */
public final class EmailFindBackPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvTitle;

  private EmailFindBackPasswordBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBack,
      @NonNull TextView tvComplete, @NonNull TextView tvEmail, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvBack = tvBack;
    this.tvComplete = tvComplete;
    this.tvEmail = tvEmail;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailFindBackPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFindBackPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, with no attaching at this step. If
    // attachToParent is true, the addView below attaches the root, and a null parent then throws.
    View root = inflater.inflate(R.layout.email_find_back_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailFindBackPasswordBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every search so that, after a break, it names the missing view. For
    // example, if tv_back and tv_complete are found but tv_email is not, the message names
    // tv_email and tv_title is never looked up.
    missingId: {
      id = R.id.tv_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout. That check runs only
      // after all four lookups have passed.
      return new EmailFindBackPasswordBinding((LinearLayout) rootView, tvBack, tvComplete, tvEmail,
          tvTitle);
    }
    // The exception text is the fixed prefix followed by the full resource name of the id that was
    // being looked up when the block broke.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
