/*
 * Binds the seven required children of the view_hot_point_focus_item layout, two images, four text
 * views and a plain View named line, into final public fields. inflate adds the layout's children
 * straight into a non-null parent and binds that parent. bind looks each child up in declaration
 * order and throws with the resource name of the first one not found, so a returned binding has
 * every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

/**
 * A view binding class for the layout 'view_hot_point_focus_item'.
 */
public final class ViewHotPointFocusItemBinding implements ViewBinding {
  /**
   * Root of the binding; when created through inflate this is the caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView focusAuthorIv;

  @NonNull
  public final TextView focusAuthorTv;

  @NonNull
  public final ImageView focusCoverIv;

  @NonNull
  public final TextView focusDateTv;

  @NonNull
  public final TextView focusPvTv;

  @NonNull
  public final TextView focusTitleTv;

  /**
   * Typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View line;

  /**
   * Private so only bind, after every lookup has succeeded, can create an instance.
   */
  private ViewHotPointFocusItemBinding(@NonNull View rootView, @NonNull ImageView focusAuthorIv,
      @NonNull TextView focusAuthorTv, @NonNull ImageView focusCoverIv,
      @NonNull TextView focusDateTv, @NonNull TextView focusPvTv, @NonNull TextView focusTitleTv,
      @NonNull View line) {
    this.rootView = rootView;
    this.focusAuthorIv = focusAuthorIv;
    this.focusAuthorTv = focusAuthorTv;
    this.focusCoverIv = focusCoverIv;
    this.focusDateTv = focusDateTv;
    this.focusPvTv = focusPvTv;
    this.focusTitleTv = focusTitleTv;
    this.line = line;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewHotPointFocusItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null check with a named message, since @NonNull does not stop null arguments at runtime.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a parent without an attach flag attaches the content to it; the returned view is not
    // needed.
    inflater.inflate(R.layout.view_hot_point_focus_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewHotPointFocusItemBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block with id still set to the missing view's id.
    missingId: {
      id = R.id.focusAuthorIv;
      ImageView focusAuthorIv = ViewBindings.findChildViewById(rootView, id);
      if (focusAuthorIv == null) {
        break missingId;
      }

      id = R.id.focusAuthorTv;
      TextView focusAuthorTv = ViewBindings.findChildViewById(rootView, id);
      if (focusAuthorTv == null) {
        break missingId;
      }

      id = R.id.focusCoverIv;
      ImageView focusCoverIv = ViewBindings.findChildViewById(rootView, id);
      if (focusCoverIv == null) {
        break missingId;
      }

      id = R.id.focusDateTv;
      TextView focusDateTv = ViewBindings.findChildViewById(rootView, id);
      if (focusDateTv == null) {
        break missingId;
      }

      id = R.id.focusPvTv;
      TextView focusPvTv = ViewBindings.findChildViewById(rootView, id);
      if (focusPvTv == null) {
        break missingId;
      }

      id = R.id.focusTitleTv;
      TextView focusTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (focusTitleTv == null) {
        break missingId;
      }

      id = R.id.line;
      // The last lookup; getting past it means all seven children exist under rootView.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      return new ViewHotPointFocusItemBinding(rootView, focusAuthorIv, focusAuthorTv, focusCoverIv,
          focusDateTv, focusPvTv, focusTitleTv, line);
    }
    // Converts the numeric id into its package:type/entry resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
