/*
 * Binds the lib_fragment_bbs_square_forum_type_item layout, a LinearLayout root with a single
 * TextView, to a typed field. inflate creates the view and passes it to bind, which looks up that
 * one child and throws if it is absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibFragmentBbsSquareForumTypeItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBbsSquareForum;

  /**
   * Private, so instances come only from bind with a TextView it has found.
   */
  private LibFragmentBbsSquareForumTypeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvBbsSquareForum) {
    this.rootView = rootView;
    this.tvBbsSquareForum = tvBbsSquareForum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching happens below. attachToParent set
    // to true with a null parent would fail at addView.
    View root = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeItemBinding bind(@NonNull View rootView) {
    // With only one required child there is no labeled block; a failed lookup throws directly,
    // naming R.id.tv_bbs_square_forum.
    int id = R.id.tv_bbs_square_forum;
    TextView tvBbsSquareForum = ViewBindings.findChildViewById(rootView, id);
    if (tvBbsSquareForum == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the item root is not a LinearLayout.
    return new LibFragmentBbsSquareForumTypeItemBinding((LinearLayout) rootView, tvBbsSquareForum);
  }
}
