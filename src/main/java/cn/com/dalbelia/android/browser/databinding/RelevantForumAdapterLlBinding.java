/*
 * Binds relevant_forum_adapter_ll, a LinearLayout root holding an icon ImageView and a name
 * TextView. inflate creates the tree and calls bind. bind looks up forum_icon and then forum_name,
 * and throws a NullPointerException naming whichever is missing first. forumLl is not looked up:
 * bind fills it with the root itself, so forumLl and getRoot() return the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class RelevantForumAdapterLlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView forumIcon;

  /**
   * The same object as rootView, because bind assigns the root to both.
   */
  @NonNull
  public final LinearLayout forumLl;

  @NonNull
  public final TextView forumName;

  private RelevantForumAdapterLlBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView forumIcon, @NonNull LinearLayout forumLl, @NonNull TextView forumName) {
    this.rootView = rootView;
    this.forumIcon = forumIcon;
    this.forumLl = forumLl;
    this.forumName = forumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RelevantForumAdapterLlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelevantForumAdapterLlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.relevant_forum_adapter_ll, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelevantForumAdapterLlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records the current lookup so that a break can report the failing id.
    missingId: {
      id = R.id.forum_icon;
      ImageView forumIcon = ViewBindings.findChildViewById(rootView, id);
      if (forumIcon == null) {
        break missingId;
      }

      // No search happens here and id is not updated; this cannot mislabel an error, because id is
      // reassigned before the next break.
      LinearLayout forumLl = (LinearLayout) rootView;

      id = R.id.forum_name;
      TextView forumName = ViewBindings.findChildViewById(rootView, id);
      if (forumName == null) {
        break missingId;
      }

      return new RelevantForumAdapterLlBinding((LinearLayout) rootView, forumIcon, forumLl,
          forumName);
    }
    // On failure, the message names the id as a resource name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
