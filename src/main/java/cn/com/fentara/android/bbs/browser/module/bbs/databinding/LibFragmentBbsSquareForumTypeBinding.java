/*
 * Binds the lib_fragment_bbs_square_forum_type layout, a FrameLayout root holding an ImageView, a
 * CustomHorizontalScrollView and a LinearLayout, to typed fields. inflate creates the views and
 * passes the root to bind. bind checks the three children in order and builds the binding only
 * when all of them exist.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomHorizontalScrollView;

public final class LibFragmentBbsSquareForumTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bbsSquareTagMore;

  @NonNull
  public final CustomHorizontalScrollView hlBbsSquareType;

  @NonNull
  public final LinearLayout llBbsSquareTypeList;

  /**
   * Private, so only bind can build an instance, and only with views it has found.
   */
  private LibFragmentBbsSquareForumTypeBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bbsSquareTagMore,
      @NonNull CustomHorizontalScrollView hlBbsSquareType,
      @NonNull LinearLayout llBbsSquareTypeList) {
    this.rootView = rootView;
    this.bbsSquareTagMore = bbsSquareTagMore;
    this.hlBbsSquareType = hlBbsSquareType;
    this.llBbsSquareTypeList = llBbsSquareTypeList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. It is added to separately below, so it must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeBinding bind(@NonNull View rootView) {
    int id;
    // Breaking from this block skips the return and leaves id set to the child that was not found.
    // For example, a missing hl_bbs_square_type leaves id equal to R.id.hl_bbs_square_type, and
    // ll_bbs_square_typeList is not searched.
    missingId: {
      id = R.id.bbs_square_tag_more;
      ImageView bbsSquareTagMore = ViewBindings.findChildViewById(rootView, id);
      if (bbsSquareTagMore == null) {
        break missingId;
      }

      id = R.id.hl_bbs_square_type;
      CustomHorizontalScrollView hlBbsSquareType = ViewBindings.findChildViewById(rootView, id);
      if (hlBbsSquareType == null) {
        break missingId;
      }

      id = R.id.ll_bbs_square_typeList;
      LinearLayout llBbsSquareTypeList = ViewBindings.findChildViewById(rootView, id);
      if (llBbsSquareTypeList == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new LibFragmentBbsSquareForumTypeBinding((FrameLayout) rootView, bbsSquareTagMore,
          hlBbsSquareType, llBbsSquareTypeList);
    }
    // Reached only by a break; the full resource name of the failing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
