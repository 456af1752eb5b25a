/*
 * Binds the children of the bbs_havesubject_top_layout layout to typed final fields under a
 * RelativeLayout root. The children are a HorizontalListView, a logo image, a LinearLayout and
 * four text views. Both inflate overloads inflate the layout and pass the root to bind. bind
 * locates all seven children by ID before it constructs the binding, so an instance is only ever
 * returned complete. The first child that cannot be found makes bind throw.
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
import cn.com.fentara.android.bbs.browser.module.widget.HorizontalListView;

public final class BbsHavesubjectTopLayoutBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalListView hlSingleBbsWebmaster;

  @NonNull
  public final ImageView ivBbsLogo;

  /**
   * Looked up as a LinearLayout, so the element under ll_bbs_admin in this layout must be a
   * LinearLayout. Otherwise the assignment in bind throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public final LinearLayout llBbsAdmin;

  @NonNull
  public final TextView tvBbsTopic;

  @NonNull
  public final TextView tvBbsTopicNum;

  @NonNull
  public final TextView tvCircleAdmin;

  @NonNull
  public final TextView tvSingleBbsHeadLine;

  /**
   * Only bind calls this, and only once all seven lookups have returned views.
   */
  private BbsHavesubjectTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalListView hlSingleBbsWebmaster, @NonNull ImageView ivBbsLogo,
      @NonNull LinearLayout llBbsAdmin, @NonNull TextView tvBbsTopic,
      @NonNull TextView tvBbsTopicNum, @NonNull TextView tvCircleAdmin,
      @NonNull TextView tvSingleBbsHeadLine) {
    this.rootView = rootView;
    this.hlSingleBbsWebmaster = hlSingleBbsWebmaster;
    this.ivBbsLogo = ivBbsLogo;
    this.llBbsAdmin = llBbsAdmin;
    this.tvBbsTopic = tvBbsTopic;
    this.tvBbsTopicNum = tvBbsTopicNum;
    this.tvCircleAdmin = tvCircleAdmin;
    this.tvSingleBbsHeadLine = tvSingleBbsHeadLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BbsHavesubjectTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BbsHavesubjectTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params. attachToParent
    // true with a null parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.bbs_havesubject_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BbsHavesubjectTopLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and its ID is reported.
    int id;
    // The lookups run in alphabetical order of the ID names. Example: if tv_bbs_topic_num and
    // tv_circle_admin are both missing, id holds R.id.tv_bbs_topic_num when the block breaks, so
    // that is the only ID reported.
    missingId: {
      id = R.id.hl_single_bbs_webmaster;
      HorizontalListView hlSingleBbsWebmaster = ViewBindings.findChildViewById(rootView, id);
      if (hlSingleBbsWebmaster == null) {
        break missingId;
      }

      id = R.id.iv_bbs_logo;
      ImageView ivBbsLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivBbsLogo == null) {
        break missingId;
      }

      id = R.id.ll_bbs_admin;
      LinearLayout llBbsAdmin = ViewBindings.findChildViewById(rootView, id);
      if (llBbsAdmin == null) {
        break missingId;
      }

      id = R.id.tv_bbs_topic;
      TextView tvBbsTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsTopic == null) {
        break missingId;
      }

      id = R.id.tv_bbs_topic_num;
      TextView tvBbsTopicNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBbsTopicNum == null) {
        break missingId;
      }

      id = R.id.tv_circle_admin;
      TextView tvCircleAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleAdmin == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_head_line;
      TextView tvSingleBbsHeadLine = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsHeadLine == null) {
        break missingId;
      }

      // The cast comes after every lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even when all children were found.
      return new BbsHavesubjectTopLayoutBinding((RelativeLayout) rootView, hlSingleBbsWebmaster,
          ivBbsLogo, llBbsAdmin, tvBbsTopic, tvBbsTopicNum, tvCircleAdmin, tvSingleBbsHeadLine);
    }
    // Looks up the full resource name of the ID that ended the block, which becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
