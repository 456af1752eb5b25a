/*
 * Gives typed access to the head_jizhi layout: four LinearLayouts, four RecyclerViews and five
 * text views. inflate builds the tree and always ends in bind. bind searches for thirteen child
 * ids in a fixed order, casts the root to LinearLayout and passes everything to the private
 * constructor. Each public field is non-null whenever a binding exists, because any absent id
 * makes bind throw first.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class HeadJizhiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llIpRecommend;

  @NonNull
  public final LinearLayout llRank;

  @NonNull
  public final LinearLayout llReport;

  @NonNull
  public final RecyclerView rvHead;

  @NonNull
  public final RecyclerView rvIpRecommend;

  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final RecyclerView rvReport;

  @NonNull
  public final TextView tvContentRecommend;

  @NonNull
  public final TextView tvHeadMore;

  @NonNull
  public final TextView tvIct;

  @NonNull
  public final TextView tvRankMore;

  @NonNull
  public final TextView tvReportMore;

  /**
   * Arguments are positional and fall into runs of the same type, so swapping two LinearLayouts,
   * RecyclerViews or TextViews still compiles but stores the views under the wrong fields. The
   * order here must match the call in bind.
   */
  private HeadJizhiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llHead,
      @NonNull LinearLayout llIpRecommend, @NonNull LinearLayout llRank,
      @NonNull LinearLayout llReport, @NonNull RecyclerView rvHead,
      @NonNull RecyclerView rvIpRecommend, @NonNull RecyclerView rvRank,
      @NonNull RecyclerView rvReport, @NonNull TextView tvContentRecommend,
      @NonNull TextView tvHeadMore, @NonNull TextView tvIct, @NonNull TextView tvRankMore,
      @NonNull TextView tvReportMore) {
    this.rootView = rootView;
    this.llHead = llHead;
    this.llIpRecommend = llIpRecommend;
    this.llRank = llRank;
    this.llReport = llReport;
    this.rvHead = rvHead;
    this.rvIpRecommend = rvIpRecommend;
    this.rvRank = rvRank;
    this.rvReport = rvReport;
    this.tvContentRecommend = tvContentRecommend;
    this.tvHeadMore = tvHeadMore;
    this.tvIct = tvIct;
    this.tvRankMore = tvRankMore;
    this.tvReportMore = tvReportMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadJizhiBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout parameters; the caller attaches it later if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadJizhiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the parent only shapes layout parameters, and
    // addView below does the attaching.
    View root = inflater.inflate(R.layout.head_jizhi, parent, false);
    // Requires a non-null parent when true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadJizhiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error message.
    int id;
    // Lookups run in declaration order and stop at the first miss. For example, with all four
    // LinearLayouts and rv_head present but rv_ip_recommend absent, id is R.id.rv_ip_recommend at
    // the break and the eight later ids are never searched.
    missingId: {
      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_ip_recommend;
      LinearLayout llIpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (llIpRecommend == null) {
        break missingId;
      }

      id = R.id.ll_rank;
      LinearLayout llRank = ViewBindings.findChildViewById(rootView, id);
      if (llRank == null) {
        break missingId;
      }

      id = R.id.ll_report;
      LinearLayout llReport = ViewBindings.findChildViewById(rootView, id);
      if (llReport == null) {
        break missingId;
      }

      id = R.id.rv_head;
      RecyclerView rvHead = ViewBindings.findChildViewById(rootView, id);
      if (rvHead == null) {
        break missingId;
      }

      id = R.id.rv_ip_recommend;
      RecyclerView rvIpRecommend = ViewBindings.findChildViewById(rootView, id);
      if (rvIpRecommend == null) {
        break missingId;
      }

      id = R.id.rv_rank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
        break missingId;
      }

      id = R.id.rv_report;
      RecyclerView rvReport = ViewBindings.findChildViewById(rootView, id);
      if (rvReport == null) {
        break missingId;
      }

      id = R.id.tv_content_recommend;
      TextView tvContentRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvContentRecommend == null) {
        break missingId;
      }

      id = R.id.tv_head_more;
      TextView tvHeadMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadMore == null) {
        break missingId;
      }

      id = R.id.tv_ict;
      TextView tvIct = ViewBindings.findChildViewById(rootView, id);
      if (tvIct == null) {
        break missingId;
      }

      id = R.id.tv_rank_more;
      TextView tvRankMore = ViewBindings.findChildViewById(rootView, id);
      if (tvRankMore == null) {
        break missingId;
      }

      id = R.id.tv_report_more;
      TextView tvReportMore = ViewBindings.findChildViewById(rootView, id);
      if (tvReportMore == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type ends in
      // ClassCastException rather than the missing-view message.
      return new HeadJizhiBinding((LinearLayout) rootView, llHead, llIpRecommend, llRank, llReport,
          rvHead, rvIpRecommend, rvRank, rvReport, tvContentRecommend, tvHeadMore, tvIct,
          tvRankMore, tvReportMore);
    }
    // The numeric id becomes its package:type/name form so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
