/*
 * Binds the email_find_back_password_night layout with the same root type, four TextView ids and
 * fields as the email_find_back_password binding; the only difference is which layout resource
 * inflate uses. Inflating goes through bind, which finds tv_back, tv_complete, tv_email and
 * tv_title in that order. bind either builds the binding or throws for the first id it cannot
 * find.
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

public final class EmailFindBackPasswordNightBinding implements ViewBinding {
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

  /**
   * bind calls this private constructor only after all four views have been found, so none of the
   * fields is ever null.
   */
  private EmailFindBackPasswordNightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBack, @NonNull TextView tvComplete, @NonNull TextView tvEmail,
      @NonNull TextView tvTitle) {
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
  public static EmailFindBackPasswordNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailFindBackPasswordNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This names the night layout resource. bind below checks the same ids as the other email
    // binding, so a root from either layout passes it if those ids are present.
    View root = inflater.inflate(R.layout.email_find_back_password_night, parent, false);
    // Attaching is separate from inflation, which passes false. This branch calls addView on the
    // parent, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailFindBackPasswordNightBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its search. When a search returns null, the break carries that id
    // to the error message. For example, if tv_back is missing, only tv_back is reported and
    // nothing after it is searched.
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

      // The root is cast to LinearLayout only here, after the lookups, so a wrong root type
      // surfaces as ClassCastException and not as a missing-id error.
      return new EmailFindBackPasswordNightBinding((LinearLayout) rootView, tvBack, tvComplete,
          tvEmail, tvTitle);
    }
    // The resource name of the first missing id is appended to the fixed prefix to build the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
