/*
 * Gives typed access to the views of a square list row built from the bbs_square_listview_item_old
 * layout. inflate creates the view tree and hands its root to bind, which resolves four required
 * children by id and passes them to the private constructor. The root must be a RelativeLayout and
 * is kept both as rootView and as bbsPostItemRel. When a child is absent, bind throws a
 * NullPointerException naming the first one missing, so each returned binding has all fields set.
 */
package cn.com.dalbelia.android.browser.databinding;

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

import cn.com.dalbelia.android.browser.R;

public final class BbsSquareListviewItemOldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same RelativeLayout instance as rootView.
   */
  @NonNull
  public final RelativeLayout bbsPostItemRel;

  @NonNull
  public final ImageView ivone;

  /**
   * Found by id and must be a RelativeLayout, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout llimage;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind passes only views it has already checked for null.
   */
  private BbsSquareListviewItemOldBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bbsPostItemRel, @NonNull ImageView ivone,
      @NonNull RelativeLayout llimage, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bbsPostItemRel = bbsPostItemRel;
    this.ivone = ivone;
    this.llimage = llimage;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsSquareListviewItemOldBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsSquareListviewItemOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; a given parent only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.bbs_square_listview_item_old, parent, false);
    // Needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsSquareListviewItemOldBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds the one that was not found.
    int id;
    missingId: {
      // The cast happens before any lookup, so a non-RelativeLayout root throws ClassCastException
      // first.
      RelativeLayout bbsPostItemRel = (RelativeLayout) rootView;

      // id is set before each search so that a failed search leaves it holding the missing view's
      // id.
      id = R.id.ivone;
      ImageView ivone = ViewBindings.findChildViewById(rootView, id);
      if (ivone == null) {
        break missingId;
      }

      id = R.id.llimage;
      RelativeLayout llimage = ViewBindings.findChildViewById(rootView, id);
      if (llimage == null) {
        break missingId;
      }

      // Example: if tv_desc and tv_title are both absent, this is the first failure, so the
      // message names tv_desc.
      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BbsSquareListviewItemOldBinding((RelativeLayout) rootView, bbsPostItemRel, ivone,
          llimage, tvDesc, tvTitle);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
