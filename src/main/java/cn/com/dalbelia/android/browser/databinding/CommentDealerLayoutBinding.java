/*
 * Binds the comment_dealer_layout layout: a LinearLayout root with a ListView, an image view, a
 * CustomException view found by id exceptionView, and a title text view. inflate builds the tree
 * and hands it to bind, which looks up the four children in field order and returns a binding only
 * when all are present, otherwise throwing with the first missing id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.CustomException;

public final class CommentDealerLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView commentDealerListview;

  @NonNull
  public final ImageView commentSlidingBack;

  /**
   * findChildViewById returns a generic type that is assigned to this declared type in bind, so a
   * view with this id of another class fails with ClassCastException at that assignment.
   */
  @NonNull
  public final CustomException exceptionView;

  @NonNull
  public final TextView title;

  private CommentDealerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ListView commentDealerListview, @NonNull ImageView commentSlidingBack,
      @NonNull CustomException exceptionView, @NonNull TextView title) {
    this.rootView = rootView;
    this.commentDealerListview = commentDealerListview;
    this.commentSlidingBack = commentSlidingBack;
    this.exceptionView = exceptionView;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommentDealerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommentDealerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the explicit addView so the return value is always the layout's
    // own root; a true attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.comment_dealer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommentDealerLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.comment_dealer_listview;
      ListView commentDealerListview = ViewBindings.findChildViewById(rootView, id);
      if (commentDealerListview == null) {
        break missingId;
      }

      id = R.id.comment_sliding_back;
      ImageView commentSlidingBack = ViewBindings.findChildViewById(rootView, id);
      if (commentSlidingBack == null) {
        break missingId;
      }

      // This id is camelCase unlike the others, and the resource name in any error message keeps
      // that spelling.
      id = R.id.exceptionView;
      CustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new CommentDealerLayoutBinding((LinearLayout) rootView, commentDealerListview,
          commentSlidingBack, exceptionView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
