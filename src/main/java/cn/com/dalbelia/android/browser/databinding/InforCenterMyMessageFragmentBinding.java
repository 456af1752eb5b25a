/*
 * Binds the infor_center_my_message_fragment layout to the same eight typed views that the
 * activity binding exposes: a pull-to-refresh list plus no-data image, text and container views
 * under a LinearLayout root. Only the layout resource differs between the two, so the lookup order
 * and the failure behaviour match. inflate builds the tree, and bind resolves every id and
 * constructs the object, or throws for the first missing view.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class InforCenterMyMessageFragmentBinding implements ViewBinding {
  /**
   * Unlike the other fields this is private; getRoot is its only accessor.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView imageViewNodata;

  @NonNull
  public final PullToRefreshListView listViewComment;

  @NonNull
  public final LinearLayout noCommentLayout;

  @NonNull
  public final RelativeLayout otherNoData;

  @NonNull
  public final TextView textViewNodata1;

  @NonNull
  public final TextView textViewNodata2;

  @NonNull
  public final TextView textViewNodata3;

  private InforCenterMyMessageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView imageViewNodata,
      @NonNull PullToRefreshListView listViewComment, @NonNull LinearLayout noCommentLayout,
      @NonNull RelativeLayout otherNoData, @NonNull TextView textViewNodata1,
      @NonNull TextView textViewNodata2, @NonNull TextView textViewNodata3) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewNodata = imageViewNodata;
    this.listViewComment = listViewComment;
    this.noCommentLayout = noCommentLayout;
    this.otherNoData = otherNoData;
    this.textViewNodata1 = textViewNodata1;
    this.textViewNodata2 = textViewNodata2;
    this.textViewNodata3 = textViewNodata3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InforCenterMyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not turned into layout parameters at
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMyMessageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attachToRoot is false gives the root parameters suited to that
    // parent without adding it. addView below does the adding when asked, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.infor_center_my_message_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InforCenterMyMessageFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The label lets any failed lookup jump straight to the error code below with id still set.
    // For example, if only textView_nodata2 is absent, six lookups succeed and the message names
    // textView_nodata2.
    missingId: {
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.imageView_nodata;
      ImageView imageViewNodata = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNodata == null) {
        break missingId;
      }

      id = R.id.listView_comment;
      // The generic lookup is assigned to the declared type, so a view of a different class under
      // this id throws ClassCastException rather than producing null.
      PullToRefreshListView listViewComment = ViewBindings.findChildViewById(rootView, id);
      if (listViewComment == null) {
        break missingId;
      }

      id = R.id.no_comment_layout;
      LinearLayout noCommentLayout = ViewBindings.findChildViewById(rootView, id);
      if (noCommentLayout == null) {
        break missingId;
      }

      id = R.id.other_no_data;
      RelativeLayout otherNoData = ViewBindings.findChildViewById(rootView, id);
      if (otherNoData == null) {
        break missingId;
      }

      id = R.id.textView_nodata1;
      TextView textViewNodata1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata1 == null) {
        break missingId;
      }

      id = R.id.textView_nodata2;
      TextView textViewNodata2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata2 == null) {
        break missingId;
      }

      id = R.id.textView_nodata3;
      TextView textViewNodata3 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata3 == null) {
        break missingId;
      }

      // Requires a LinearLayout root; the cast fails otherwise.
      return new InforCenterMyMessageFragmentBinding((LinearLayout) rootView, frameLayout,
          imageViewNodata, listViewComment, noCommentLayout, otherNoData, textViewNodata1,
          textViewNodata2, textViewNodata3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the package-qualified resource name, in the form
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
