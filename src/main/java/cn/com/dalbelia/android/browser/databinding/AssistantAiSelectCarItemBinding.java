/*
 * Holds typed references to the views of the assistant_ai_select_car_item layout, which is rooted
 * at a LinearLayout. inflate turns the layout into views and passes the root to bind, and bind
 * also accepts a view that already holds this layout. bind looks up twenty-six descendants in a
 * fixed order, then either builds the binding or throws, naming the first id it could not find.
 * All fields are final and are set only by the private constructor, which only bind calls.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.aicar.CarScoreViewAssistant;

public final class AssistantAiSelectCarItemBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the descendant that bind found for the matching R.id entry, such as
   * ivNot for R.id.iv_not. None of them is null once the binding exists.
   */
  @NonNull
  public final RecyclerView comment;

  @NonNull
  public final TextView discount;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView ivNot;

  @NonNull
  public final LinearLayout llRelateword;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameNot;

  @NonNull
  public final ImageView params;

  @NonNull
  public final TextView price;

  /**
   * A second RecyclerView alongside comment. The binding only locates both views and gives neither
   * an adapter nor a layout manager, so callers must set those before the views can show items.
   */
  @NonNull
  public final RecyclerView quesRecycle;

  @NonNull
  public final TextView rank;

  @NonNull
  public final RelativeLayout reHaveData;

  @NonNull
  public final RelativeLayout reNotSeriesData;

  @NonNull
  public final RelativeLayout reRank;

  @NonNull
  public final TextView recommendContent;

  /**
   * Typed as the project's CarScoreViewAssistant. If the view under R.id.score_content has another
   * class, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CarScoreViewAssistant scoreContent;

  @NonNull
  public final TextView scoreTitle;

  @NonNull
  public final ImageView side;

  @NonNull
  public final TextView tvBranch;

  @NonNull
  public final TextView tvKind;

  @NonNull
  public final TextView tvNotText;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvQuetext;

  @NonNull
  public final TextView tvSeriesDetail;

  @NonNull
  public final TextView tvSeriesDetailnot;

  /**
   * Declared as a LinearLayout, unlike the other tv-prefixed fields, which are TextViews. The
   * lookup in bind must find a LinearLayout under R.id.tv_tt, or the assignment fails.
   */
  @NonNull
  public final LinearLayout tvTt;

  /**
   * The parameter order must match the call at the end of bind. Most neighbouring parameters are
   * TextViews or ImageViews, so a swapped pair would still compile but would bind the wrong views.
   */
  private AssistantAiSelectCarItemBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView comment, @NonNull TextView discount, @NonNull ImageView image,
      @NonNull ImageView ivNot, @NonNull LinearLayout llRelateword, @NonNull TextView name,
      @NonNull TextView nameNot, @NonNull ImageView params, @NonNull TextView price,
      @NonNull RecyclerView quesRecycle, @NonNull TextView rank, @NonNull RelativeLayout reHaveData,
      @NonNull RelativeLayout reNotSeriesData, @NonNull RelativeLayout reRank,
      @NonNull TextView recommendContent, @NonNull CarScoreViewAssistant scoreContent,
      @NonNull TextView scoreTitle, @NonNull ImageView side, @NonNull TextView tvBranch,
      @NonNull TextView tvKind, @NonNull TextView tvNotText, @NonNull TextView tvOrigin,
      @NonNull TextView tvQuetext, @NonNull TextView tvSeriesDetail,
      @NonNull TextView tvSeriesDetailnot, @NonNull LinearLayout tvTt) {
    this.rootView = rootView;
    this.comment = comment;
    this.discount = discount;
    this.image = image;
    this.ivNot = ivNot;
    this.llRelateword = llRelateword;
    this.name = name;
    this.nameNot = nameNot;
    this.params = params;
    this.price = price;
    this.quesRecycle = quesRecycle;
    this.rank = rank;
    this.reHaveData = reHaveData;
    this.reNotSeriesData = reNotSeriesData;
    this.reRank = reRank;
    this.recommendContent = recommendContent;
    this.scoreContent = scoreContent;
    this.scoreTitle = scoreTitle;
    this.side = side;
    this.tvBranch = tvBranch;
    this.tvKind = tvKind;
    this.tvNotText = tvNotText;
    this.tvOrigin = tvOrigin;
    this.tvQuetext = tvQuetext;
    this.tvSeriesDetail = tvSeriesDetail;
    this.tvSeriesDetailnot = tvSeriesDetailnot;
    this.tvTt = tvTt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so layout params written on the root element are dropped and nothing is
   * attached. The caller must add getRoot() where it is needed.
   */
  @NonNull
  public static AssistantAiSelectCarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout params during inflation only. Attaching is done afterwards through
   * addView when attachToParent is true, so a true flag requires a non-null parent.
   */
  @NonNull
  public static AssistantAiSelectCarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root instead of the parent, and bind must
    // receive the root.
    View root = inflater.inflate(R.layout.assistant_ai_select_car_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so if an id is missing the exception is thrown while
    // the view is already attached.
    return bind(root);
  }

  @NonNull
  public static AssistantAiSelectCarItemBinding bind(@NonNull View rootView) {
    // On the first missing child, leave the block with its id for the error message.
    int id;
    // Leaving this block by break is the only path to the exception. Completing every check always
    // ends in the return inside the block.
    missingId: {
      id = R.id.comment;
      RecyclerView comment = ViewBindings.findChildViewById(rootView, id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.iv_not;
      ImageView ivNot = ViewBindings.findChildViewById(rootView, id);
      if (ivNot == null) {
        break missingId;
      }

      id = R.id.ll_relateword;
      LinearLayout llRelateword = ViewBindings.findChildViewById(rootView, id);
      if (llRelateword == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_not;
      TextView nameNot = ViewBindings.findChildViewById(rootView, id);
      if (nameNot == null) {
        break missingId;
      }

      id = R.id.params;
      ImageView params = ViewBindings.findChildViewById(rootView, id);
      if (params == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.ques_recycle;
      RecyclerView quesRecycle = ViewBindings.findChildViewById(rootView, id);
      if (quesRecycle == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      id = R.id.re_have_data;
      RelativeLayout reHaveData = ViewBindings.findChildViewById(rootView, id);
      if (reHaveData == null) {
        break missingId;
      }

      id = R.id.re_not_series_data;
      RelativeLayout reNotSeriesData = ViewBindings.findChildViewById(rootView, id);
      if (reNotSeriesData == null) {
        break missingId;
      }

      id = R.id.re_rank;
      RelativeLayout reRank = ViewBindings.findChildViewById(rootView, id);
      if (reRank == null) {
        break missingId;
      }

      id = R.id.recommend_content;
      TextView recommendContent = ViewBindings.findChildViewById(rootView, id);
      if (recommendContent == null) {
        break missingId;
      }

      id = R.id.score_content;
      CarScoreViewAssistant scoreContent = ViewBindings.findChildViewById(rootView, id);
      if (scoreContent == null) {
        break missingId;
      }

      id = R.id.score_title;
      TextView scoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (scoreTitle == null) {
        break missingId;
      }

      id = R.id.side;
      ImageView side = ViewBindings.findChildViewById(rootView, id);
      if (side == null) {
        break missingId;
      }

      id = R.id.tv_branch;
      TextView tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.tv_kind;
      TextView tvKind = ViewBindings.findChildViewById(rootView, id);
      if (tvKind == null) {
        break missingId;
      }

      id = R.id.tv_not_text;
      TextView tvNotText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotText == null) {
        break missingId;
      }

      id = R.id.tv_origin;
      TextView tvOrigin = ViewBindings.findChildViewById(rootView, id);
      if (tvOrigin == null) {
        break missingId;
      }

      id = R.id.tv_quetext;
      TextView tvQuetext = ViewBindings.findChildViewById(rootView, id);
      if (tvQuetext == null) {
        break missingId;
      }

      id = R.id.tv_series_detail;
      TextView tvSeriesDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDetail == null) {
        break missingId;
      }

      id = R.id.tv_series_detailnot;
      TextView tvSeriesDetailnot = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesDetailnot == null) {
        break missingId;
      }

      id = R.id.tv_tt;
      LinearLayout tvTt = ViewBindings.findChildViewById(rootView, id);
      if (tvTt == null) {
        break missingId;
      }

      // Reached only when all twenty-six lookups have succeeded. The cast then throws
      // ClassCastException if the root is not a LinearLayout.
      return new AssistantAiSelectCarItemBinding((LinearLayout) rootView, comment, discount, image,
          ivNot, llRelateword, name, nameNot, params, price, quesRecycle, rank, reHaveData,
          reNotSeriesData, reRank, recommendContent, scoreContent, scoreTitle, side, tvBranch,
          tvKind, tvNotText, tvOrigin, tvQuetext, tvSeriesDetail, tvSeriesDetailnot, tvTt);
    }
    // Converts the numeric id into its full package:type/entry resource name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the @NonNull contract: callers get a complete binding or an exception, never
    // a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
