/*
 * Binds the evaluation recommendation item layout, a CardView root with seven required children,
 * to final typed fields. One of those children is the NonConsumingRecyclerView evaluationPicRv.
 * Inflation goes through inflate, which hands the root to bind. bind resolves each child in order
 * and throws on the first missing id, so a returned binding always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;
import cn.com.fentara.android.browser.module.home.view.widget.NonConsumingRecyclerView;

/**
 * ViewBinding 视图绑定
 * 快速将 XML 布局文件和在里面定义的视图绑定，并消灭 findViewById 的使用。
 * └../cn/com/dalbelia/android/browser/databinding/ItemRecommendEvaluationViewHolderBinding.java
 */
public final class ItemRecommendEvaluationViewHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * bottomTv and summaryTv both use CustomDrawableSizeTextView, so each must be that class in the
   * layout or bind throws ClassCastException.
   */
  @NonNull
  public final CustomDrawableSizeTextView bottomTv;

  /**
   * Typed as NonConsumingRecyclerView; the view with this id must be that class, or bind fails
   * with ClassCastException when assigning it.
   */
  @NonNull
  public final NonConsumingRecyclerView evaluationPicRv;

  @NonNull
  public final TextView evaluationTitleTv;

  @NonNull
  public final ImageView evaluationTopBg;

  /**
   * Plain View type, so the lookup accepts a view of any class with this id.
   */
  @NonNull
  public final View lineView;

  @NonNull
  public final ImageView middleBg;

  @NonNull
  public final CustomDrawableSizeTextView summaryTv;

  /**
   * Private; bind is the only caller and passes only non-null lookups.
   */
  private ItemRecommendEvaluationViewHolderBinding(@NonNull CardView rootView,
      @NonNull CustomDrawableSizeTextView bottomTv,
      @NonNull NonConsumingRecyclerView evaluationPicRv, @NonNull TextView evaluationTitleTv,
      @NonNull ImageView evaluationTopBg, @NonNull View lineView, @NonNull ImageView middleBg,
      @NonNull CustomDrawableSizeTextView summaryTv) {
    this.rootView = rootView;
    this.bottomTv = bottomTv;
    this.evaluationPicRv = evaluationPicRv;
    this.evaluationTitleTv = evaluationTitleTv;
    this.evaluationTopBg = evaluationTopBg;
    this.lineView = lineView;
    this.middleBg = middleBg;
    this.summaryTv = summaryTv;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendEvaluationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendEvaluationViewHolderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching; the addView below attaches once when
    // asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_recommend_evaluation_view_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendEvaluationViewHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // Each break exits with id set to the lookup that failed, skipping the constructor call.
    missingId: {
      id = R.id.bottomTv;
      CustomDrawableSizeTextView bottomTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomTv == null) {
        break missingId;
      }

      id = R.id.evaluationPicRv;
      NonConsumingRecyclerView evaluationPicRv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationPicRv == null) {
        break missingId;
      }

      id = R.id.evaluationTitleTv;
      TextView evaluationTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTitleTv == null) {
        break missingId;
      }

      id = R.id.evaluationTopBg;
      ImageView evaluationTopBg = ViewBindings.findChildViewById(rootView, id);
      if (evaluationTopBg == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.middleBg;
      ImageView middleBg = ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.summaryTv;
      CustomDrawableSizeTextView summaryTv = ViewBindings.findChildViewById(rootView, id);
      if (summaryTv == null) {
        break missingId;
      }

      // Requires a CardView root; otherwise ClassCastException is thrown after all lookups
      // succeed.
      return new ItemRecommendEvaluationViewHolderBinding((CardView) rootView, bottomTv,
          evaluationPicRv, evaluationTitleTv, evaluationTopBg, lineView, middleBg, summaryTv);
    }
    // For example, if summaryTv is the only view absent, six lookups succeed, id holds
    // R.id.summaryTv, and the message ends in id/summaryTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
