/*
 * Binds the expert_subject_layout screen. inflate builds the tree, and bind collects ten required
 * descendants into a binding whose fields are all non-null; these include a PullToRefreshListView
 * and several RelativeLayout containers. bind checks the IDs one by one and throws a
 * NullPointerException naming the first one missing, so a binding is never built from a partial
 * layout. The root must be a RelativeLayout and is exposed only through getRoot.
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
import cn.com.fentara.android.common.widget.refreshlist.PullToRefreshListView;

public final class ExpertSubjectLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final RelativeLayout llConcern;

  /**
   * Because this field is typed as PullToRefreshListView, the layout must place that class or a
   * subclass under lv_subject, or bind throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView lvSubject;

  @NonNull
  public final RelativeLayout reBack;

  @NonNull
  public final RelativeLayout reConcern;

  @NonNull
  public final RelativeLayout reConcerned;

  @NonNull
  public final RelativeLayout reListview;

  @NonNull
  public final RelativeLayout reTops;

  @NonNull
  public final TextView tvTitle;

  /**
   * Six of the ten view parameters share the RelativeLayout type, so bind must pass them in this
   * exact order. A swap would compile and silently bind the wrong views.
   */
  private ExpertSubjectLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull RelativeLayout llConcern,
      @NonNull PullToRefreshListView lvSubject, @NonNull RelativeLayout reBack,
      @NonNull RelativeLayout reConcern, @NonNull RelativeLayout reConcerned,
      @NonNull RelativeLayout reListview, @NonNull RelativeLayout reTops,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llConcern = llConcern;
    this.lvSubject = lvSubject;
    this.reBack = reBack;
    this.reConcern = reConcern;
    this.reConcerned = reConcerned;
    this.reListview = reListview;
    this.reTops = reTops;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpertSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpertSubjectLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root, not parent. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.expert_subject_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened when bind runs, so a missing ID leaves the view attached
    // while the call throws.
    return bind(root);
  }

  @NonNull
  public static ExpertSubjectLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID in id first. A null result breaks out of the block with that ID,
    // which the code after the block reports.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_concern;
      RelativeLayout llConcern = ViewBindings.findChildViewById(rootView, id);
      if (llConcern == null) {
        break missingId;
      }

      id = R.id.lv_subject;
      PullToRefreshListView lvSubject = ViewBindings.findChildViewById(rootView, id);
      if (lvSubject == null) {
        break missingId;
      }

      id = R.id.re_back;
      RelativeLayout reBack = ViewBindings.findChildViewById(rootView, id);
      if (reBack == null) {
        break missingId;
      }

      id = R.id.re_concern;
      RelativeLayout reConcern = ViewBindings.findChildViewById(rootView, id);
      if (reConcern == null) {
        break missingId;
      }

      id = R.id.re_concerned;
      RelativeLayout reConcerned = ViewBindings.findChildViewById(rootView, id);
      if (reConcerned == null) {
        break missingId;
      }

      id = R.id.re_listview;
      RelativeLayout reListview = ViewBindings.findChildViewById(rootView, id);
      if (reListview == null) {
        break missingId;
      }

      id = R.id.re_tops;
      RelativeLayout reTops = ViewBindings.findChildViewById(rootView, id);
      if (reTops == null) {
        break missingId;
      }

      // tv_title is the last ID checked, so it is reported only when the nine IDs before it were
      // all found.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Unlike ExpertArticleLayoutBinding, this binding does not expose the root as a separate
      // field; only getRoot returns it.
      return new ExpertSubjectLayoutBinding((RelativeLayout) rootView, ivBack, ivShare, llConcern,
          lvSubject, reBack, reConcern, reConcerned, reListview, reTops, tvTitle);
    }
    // For example, a layout without re_concerned gets past the first six lookups and fails with a
    // message naming re_concerned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
