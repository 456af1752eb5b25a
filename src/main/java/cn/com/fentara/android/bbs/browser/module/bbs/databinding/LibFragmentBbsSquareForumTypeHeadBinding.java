/*
 * Binds the lib_fragment_bbs_square_forum_type_head layout. It uses the same three child ids and
 * field types as LibFragmentBbsSquareForumTypeBinding over a FrameLayout root, but inflates a
 * different layout resource. Both inflate overloads pass the inflated root to bind, which returns
 * a binding only when all three children are present.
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

public final class LibFragmentBbsSquareForumTypeHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bbsSquareTagMore;

  @NonNull
  public final CustomHorizontalScrollView hlBbsSquareType;

  @NonNull
  public final LinearLayout llBbsSquareTypeList;

  /**
   * Private; bind supplies only views it has already confirmed are non-null.
   */
  private LibFragmentBbsSquareForumTypeHeadBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bbsSquareTagMore, @NonNull CustomHorizontalScrollView hlBbsSquareType,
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
  public static LibFragmentBbsSquareForumTypeHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only shapes the layout params. Adding the view is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.lib_fragment_bbs_square_forum_type_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibFragmentBbsSquareForumTypeHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it names the first child that was not
    // found. For example, if bbs_square_tag_more is absent, the loop stops at once and neither
    // later id is searched.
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

      // The root must be a FrameLayout for this cast to succeed.
      return new LibFragmentBbsSquareForumTypeHeadBinding((FrameLayout) rootView, bbsSquareTagMore,
          hlBbsSquareType, llBbsSquareTypeList);
    }
    // Converts the failing id into its resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
