/*
 * Binds the views of the lib_draft_item layout, whose root is a LinearLayout, to typed final
 * fields so callers can reach them without their own findViewById calls. Both inflate overloads
 * end in bind, and bind is the only way to build an instance because the constructor is private.
 * bind looks up nine child views by resource id in a fixed order and stops at the first one that
 * is absent, so every binding it returns holds all of its views non-null.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibDraftItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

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
   * Private, so every instance comes from bind, which has already checked that each view argument
   * is non-null.
   */
  private LibDraftItemBinding(@NonNull LinearLayout rootView, @NonNull TextView bottomTag,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibDraftItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibDraftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets LayoutInflater build layout params that suit
    // the parent while leaving the adding to the next step. parent must be non-null whenever
    // attachToParent is true, because addView is called on it.
    View root = inflater.inflate(R.layout.lib_draft_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibDraftItemBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this labeled block to the throw below, with id still holding
    // the id being looked up. For example, if post_name is absent, id equals R.id.post_name and
    // the message names that resource.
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

      // The cast requires the layout root to be a LinearLayout; a root of any other type throws
      // ClassCastException here, after all nine lookups have passed.
      return new LibDraftItemBinding((LinearLayout) rootView, bottomTag, imageViewCheck,
          postBottomLayout, postName, relativeLayoutCheckbox, textViewTime, textViewTitle,
          textviewForum, textviewUsername);
    }
    // Reached only through a break; getResourceName turns the failing numeric id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
