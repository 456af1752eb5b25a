/*
 * Binds the lib_draft_item_night layout to typed fields. It looks up the same nine child ids as
 * LibDraftItemBinding, but the root here must be a RelativeLayout instead of a LinearLayout. Both
 * inflate overloads hand the inflated root to bind. bind is the only place the private constructor
 * is called, and it returns a binding only when every view was found.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibDraftItemNightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bottomTag;

  @NonNull
  public final ImageView imageViewCheck;

  @NonNull
  public final RelativeLayout postBottomLayout;

  @NonNull
  public final TextView postName;

  @NonNull
  public final RelativeLayout relativeLayoutCheckbox;

  @NonNull
  public final TextView textViewTime;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textviewForum;

  @NonNull
  public final TextView textviewUsername;

  /**
   * Private, so instances exist only after bind has found each of these views.
   */
  private LibDraftItemNightBinding(@NonNull RelativeLayout rootView, @NonNull TextView bottomTag,
      @NonNull ImageView imageViewCheck, @NonNull RelativeLayout postBottomLayout,
      @NonNull TextView postName, @NonNull RelativeLayout relativeLayoutCheckbox,
      @NonNull TextView textViewTime, @NonNull TextView textViewTitle,
      @NonNull TextView textviewForum, @NonNull TextView textviewUsername) {
    this.rootView = rootView;
    this.bottomTag = bottomTag;
    this.imageViewCheck = imageViewCheck;
    this.postBottomLayout = postBottomLayout;
    this.postName = postName;
    this.relativeLayoutCheckbox = relativeLayoutCheckbox;
    this.textViewTime = textViewTime;
    this.textViewTitle = textViewTitle;
    this.textviewForum = textviewForum;
    this.textviewUsername = textviewUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDraftItemNightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDraftItemNightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, because attachToRoot is false. Adding the
    // view happens in the next step, which calls addView on parent and therefore needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_draft_item_night, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDraftItemNightBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id before searching, so a break leaves id set to the first view that
    // could not be found. For example, a layout without textView_time breaks here with id equal to
    // R.id.textView_time, and the later views are never searched.
    missingId: {
      id = R.id.bottom_tag;
      TextView bottomTag = ViewBindings.findChildViewById(rootView, id);
      if (bottomTag == null) {
        break missingId;
      }

      id = R.id.imageView_check;
      ImageView imageViewCheck = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCheck == null) {
        break missingId;
      }

      id = R.id.post_bottom_layout;
      RelativeLayout postBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (postBottomLayout == null) {
        break missingId;
      }

      id = R.id.post_name;
      TextView postName = ViewBindings.findChildViewById(rootView, id);
      if (postName == null) {
        break missingId;
      }

      id = R.id.relativeLayout_checkbox;
      RelativeLayout relativeLayoutCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayoutCheckbox == null) {
        break missingId;
      }

      id = R.id.textView_time;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      id = R.id.textView_title;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textview_forum;
      TextView textviewForum = ViewBindings.findChildViewById(rootView, id);
      if (textviewForum == null) {
        break missingId;
      }

      id = R.id.textview_username;
      TextView textviewUsername = ViewBindings.findChildViewById(rootView, id);
      if (textviewUsername == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the inflated layout is not a
      // RelativeLayout, even though all child lookups succeeded.
      return new LibDraftItemNightBinding((RelativeLayout) rootView, bottomTag, imageViewCheck,
          postBottomLayout, postName, relativeLayoutCheckbox, textViewTime, textViewTitle,
          textviewForum, textviewUsername);
    }
    // Only a break reaches this point; the message carries the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
