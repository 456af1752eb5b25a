/*
 * Binds the comment toast views: two parallel sets of content text, header image and container
 * layout, one set with the suffix 1 and one without. inflate adds the layout's views straight into
 * the given parent and binds that parent as the root, so getRoot returns the caller's own
 * container. bind then looks up all six children under that root. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class LayoutViewCommentToastBinding implements ViewBinding {
  /**
   * Typed as View and never cast, since the root is whatever container the views were added to
   * rather than a view from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView informationCommentToastContent;

  @NonNull
  public final TextView informationCommentToastContent1;

  @NonNull
  public final AppCompatImageView informationCommentToastHeader;

  @NonNull
  public final AppCompatImageView informationCommentToastHeader1;

  @NonNull
  public final LinearLayout informationCommentToastLayout;

  @NonNull
  public final LinearLayout informationCommentToastLayout1;

  private LayoutViewCommentToastBinding(@NonNull View rootView,
      @NonNull TextView informationCommentToastContent,
      @NonNull TextView informationCommentToastContent1,
      @NonNull AppCompatImageView informationCommentToastHeader,
      @NonNull AppCompatImageView informationCommentToastHeader1,
      @NonNull LinearLayout informationCommentToastLayout,
      @NonNull LinearLayout informationCommentToastLayout1) {
    this.rootView = rootView;
    this.informationCommentToastContent = informationCommentToastContent;
    this.informationCommentToastContent1 = informationCommentToastContent1;
    this.informationCommentToastHeader = informationCommentToastHeader;
    this.informationCommentToastHeader1 = informationCommentToastHeader1;
    this.informationCommentToastLayout = informationCommentToastLayout;
    this.informationCommentToastLayout1 = informationCommentToastLayout1;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout's views need an existing container to be
   * added to, so parent is required.
   */
  @NonNull
  public static LayoutViewCommentToastBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected here before inflate
    // is called.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, adding the layout's views to it; bind then
    // searches parent for the six ids.
    inflater.inflate(R.layout.layout_view_comment_toast, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutViewCommentToastBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child view can be reported by name.
    int id;
    missingId: {
      // Worked case: if the content, content1 and header views exist but header1 does not, the
      // block exits with id set to R.id.information_comment_toast_header1, and that name is what
      // the exception reports.
      id = R.id.information_comment_toast_content;
      TextView informationCommentToastContent = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastContent == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_content1;
      TextView informationCommentToastContent1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastContent1 == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_header;
      AppCompatImageView informationCommentToastHeader = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastHeader == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_header1;
      AppCompatImageView informationCommentToastHeader1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastHeader1 == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_layout;
      LinearLayout informationCommentToastLayout = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastLayout == null) {
        break missingId;
      }

      id = R.id.information_comment_toast_layout1;
      LinearLayout informationCommentToastLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (informationCommentToastLayout1 == null) {
        break missingId;
      }

      // No cast is made here, so any View can be passed to bind as long as all six ids are found
      // beneath it.
      return new LayoutViewCommentToastBinding(rootView, informationCommentToastContent,
          informationCommentToastContent1, informationCommentToastHeader,
          informationCommentToastHeader1, informationCommentToastLayout,
          informationCommentToastLayout1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
