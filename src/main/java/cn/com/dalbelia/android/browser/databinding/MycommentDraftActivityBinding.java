/*
 * Binds mycomment_draft_activity, whose LinearLayout root holds one required FrameLayout. inflate
 * builds the tree and calls bind, which needs only that single view. A missing container throws a
 * NullPointerException naming its ID.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class MycommentDraftActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout draftFragmentContain;

  private MycommentDraftActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout draftFragmentContain) {
    this.rootView = rootView;
    this.draftFragmentContain = draftFragmentContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycommentDraftActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycommentDraftActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater, so the returned view is the layout root, which bind needs;
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.mycomment_draft_activity, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycommentDraftActivityBinding bind(@NonNull View rootView) {
    // With a single lookup the failing ID is known, so its name is resolved inside the block
    // before the break and carried out in this string rather than in an int ID.
    String missingId;
    missingId: {
      FrameLayout draftFragmentContain = ViewBindings.findChildViewById(rootView, R.id.draft_fragment_contain);
      if (draftFragmentContain == null) {
        missingId = rootView.getResources().getResourceName(R.id.draft_fragment_contain);
        break missingId;
      }
      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new MycommentDraftActivityBinding((LinearLayout) rootView, draftFragmentContain);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
