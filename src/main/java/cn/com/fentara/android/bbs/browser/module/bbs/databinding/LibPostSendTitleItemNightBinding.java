/*
 * Binds the title row inflated from lib_post_send_title_item_night, using the same
 * post_title_item_txt EditText and LinearLayout root as the title-row binding for
 * lib_post_send_title_item. Both inflate overloads end in bind, which finds the text field before
 * the private constructor stores it, so a returned binding never holds null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibPostSendTitleItemNightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText postTitleItemTxt;

  private LibPostSendTitleItemNightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText postTitleItemTxt) {
    this.rootView = rootView;
    this.postTitleItemTxt = postTitleItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibPostSendTitleItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibPostSendTitleItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; with attachToRoot true the inflater would return
    // the parent, so attaching is left to addView below.
    View root = inflater.inflate(R.layout.lib_post_send_title_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibPostSendTitleItemNightBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.post_title_item_txt;
      EditText postTitleItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (postTitleItemTxt == null) {
        break missingId;
      }

      // The cast requires the night layout's root to be a LinearLayout; otherwise
      // ClassCastException follows even though the EditText was found.
      return new LibPostSendTitleItemNightBinding((LinearLayout) rootView, postTitleItemTxt);
    }
    // Only one view is looked up, so the message always names post_title_item_txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
