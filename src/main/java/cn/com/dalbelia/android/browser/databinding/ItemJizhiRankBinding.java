/*
 * Wraps the view tree inflated from R.layout.item_jizhi_rank, whose root is a ShadowLayout, and
 * exposes twenty-three of its descendant views as final public fields. Both inflate overloads lead
 * into bind. bind looks up every required id beneath the root in a fixed order. It then either
 * builds the binding through the private constructor or throws, naming the first id it could not
 * find. Callers get a fully populated object or an exception, never a partly filled one, and an
 * instance holds nothing but these view references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class ItemJizhiRankBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as ShadowLayout because bind casts the view it receives;
   * getRoot returns it with that type.
   */
  @NonNull
  private final ShadowLayout rootView;

  /**
   * Each public view field is set once by the constructor, and bind has already rejected null for
   * each one, so the NonNull marks hold for the life of the object.
   */
  @NonNull
  public final ImageView ivModelBg;

  @NonNull
  public final ImageView ivModelPic;

  @NonNull
  public final ImageView ivRankSerialFirst;

  @NonNull
  public final ImageView ivRankSerialSecond;

  @NonNull
  public final LinearLayout llModel;

  @NonNull
  public final LinearLayout llRankContainer;

  @NonNull
  public final RelativeLayout rlyRankFirst;

  @NonNull
  public final RelativeLayout rlyRankSecond;

  @NonNull
  public final TextView tvBrandName;

  @NonNull
  public final TextView tvFullScore;

  @NonNull
  public final TextView tvModelName;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRankModelNameFirst;

  @NonNull
  public final TextView tvRankModelNameSecond;

  @NonNull
  public final TextView tvRankSerialFirst;

  @NonNull
  public final TextView tvRankSerialNameFirst;

  @NonNull
  public final TextView tvRankSerialNameSecond;

  @NonNull
  public final TextView tvRankSerialSecond;

  @NonNull
  public final TextView tvScore;

  @NonNull
  public final TextView tvSerialName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Typed as plain View, so whatever widget class carries view_rank_first in the layout passes the
   * lookup without a type mismatch.
   */
  @NonNull
  public final View viewRankFirst;

  /**
   * Only bind calls this, after all twenty-three lookups have succeeded. The argument order must
   * match the call in bind exactly. There are fourteen TextView parameters, so swapping two of
   * them still compiles but binds the wrong views.
   */
  private ItemJizhiRankBinding(@NonNull ShadowLayout rootView, @NonNull ImageView ivModelBg,
      @NonNull ImageView ivModelPic, @NonNull ImageView ivRankSerialFirst,
      @NonNull ImageView ivRankSerialSecond, @NonNull LinearLayout llModel,
      @NonNull LinearLayout llRankContainer, @NonNull RelativeLayout rlyRankFirst,
      @NonNull RelativeLayout rlyRankSecond, @NonNull TextView tvBrandName,
      @NonNull TextView tvFullScore, @NonNull TextView tvModelName, @NonNull TextView tvRank,
      @NonNull TextView tvRankModelNameFirst, @NonNull TextView tvRankModelNameSecond,
      @NonNull TextView tvRankSerialFirst, @NonNull TextView tvRankSerialNameFirst,
      @NonNull TextView tvRankSerialNameSecond, @NonNull TextView tvRankSerialSecond,
      @NonNull TextView tvScore, @NonNull TextView tvSerialName, @NonNull TextView tvTitle,
      @NonNull TextView tvVersion, @NonNull View viewRankFirst) {
    this.rootView = rootView;
    this.ivModelBg = ivModelBg;
    this.ivModelPic = ivModelPic;
    this.ivRankSerialFirst = ivRankSerialFirst;
    this.ivRankSerialSecond = ivRankSerialSecond;
    this.llModel = llModel;
    this.llRankContainer = llRankContainer;
    this.rlyRankFirst = rlyRankFirst;
    this.rlyRankSecond = rlyRankSecond;
    this.tvBrandName = tvBrandName;
    this.tvFullScore = tvFullScore;
    this.tvModelName = tvModelName;
    this.tvRank = tvRank;
    this.tvRankModelNameFirst = tvRankModelNameFirst;
    this.tvRankModelNameSecond = tvRankModelNameSecond;
    this.tvRankSerialFirst = tvRankSerialFirst;
    this.tvRankSerialNameFirst = tvRankSerialNameFirst;
    this.tvRankSerialNameSecond = tvRankSerialNameSecond;
    this.tvRankSerialSecond = tvRankSerialSecond;
    this.tvScore = tvScore;
    this.tvSerialName = tvSerialName;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
    this.viewRankFirst = viewRankFirst;
  }

  /**
   * Returns the root as ShadowLayout rather than View, so callers can use ShadowLayout methods on
   * it without casting.
   */
  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static ItemJizhiRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static ItemJizhiRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params are built for that container, but attach is
    // false here. LayoutInflater returns the parent rather than the layout root when it attaches,
    // so attaching by hand below ensures bind always receives the layout root.
    View root = inflater.inflate(R.layout.item_jizhi_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id throws after the root has already been added to
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected ids, not only one from inflate. The root
   * itself must be a ShadowLayout, or the cast before the constructor throws ClassCastException.
   */
  @NonNull
  public static ItemJizhiRankBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the missing view can be named in the exception.
    int id;
    // The labeled block lets each failed lookup jump straight to the throw below while id still
    // holds the id that failed. The return inside the block is reached only when all twenty-three
    // lookups succeed.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the exception names the
      // earliest one; for example, iv_model_bg is reported before tv_title.
      // ViewBindings.findChildViewById searches beneath rootView, not rootView itself.
      id = R.id.iv_model_bg;
      ImageView ivModelBg = ViewBindings.findChildViewById(rootView, id);
      if (ivModelBg == null) {
        break missingId;
      }

      id = R.id.iv_model_pic;
      ImageView ivModelPic = ViewBindings.findChildViewById(rootView, id);
      if (ivModelPic == null) {
        break missingId;
      }

      id = R.id.iv_rank_serial_first;
      ImageView ivRankSerialFirst = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSerialFirst == null) {
        break missingId;
      }

      id = R.id.iv_rank_serial_second;
      ImageView ivRankSerialSecond = ViewBindings.findChildViewById(rootView, id);
      if (ivRankSerialSecond == null) {
        break missingId;
      }

      id = R.id.ll_model;
      LinearLayout llModel = ViewBindings.findChildViewById(rootView, id);
      if (llModel == null) {
        break missingId;
      }

      id = R.id.ll_rank_container;
      LinearLayout llRankContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRankContainer == null) {
        break missingId;
      }

      id = R.id.rly_rank_first;
      RelativeLayout rlyRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (rlyRankFirst == null) {
        break missingId;
      }

      id = R.id.rly_rank_second;
      RelativeLayout rlyRankSecond = ViewBindings.findChildViewById(rootView, id);
      if (rlyRankSecond == null) {
        break missingId;
      }

      id = R.id.tv_brand_name;
      TextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
      if (tvBrandName == null) {
        break missingId;
      }

      id = R.id.tv_full_score;
      TextView tvFullScore = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScore == null) {
        break missingId;
      }

      id = R.id.tv_model_name;
      TextView tvModelName = ViewBindings.findChildViewById(rootView, id);
      if (tvModelName == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_rank_model_name_first;
      TextView tvRankModelNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankModelNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_rank_model_name_second;
      TextView tvRankModelNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankModelNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_rank_serial_first;
      TextView tvRankSerialFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSerialFirst == null) {
        break missingId;
      }

      id = R.id.tv_rank_serial_name_first;
      TextView tvRankSerialNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSerialNameFirst == null) {
        break missingId;
      }

      id = R.id.tv_rank_serial_name_second;
      TextView tvRankSerialNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSerialNameSecond == null) {
        break missingId;
      }

      id = R.id.tv_rank_serial_second;
      TextView tvRankSerialSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvRankSerialSecond == null) {
        break missingId;
      }

      id = R.id.tv_score;
      TextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      id = R.id.tv_serial_name;
      TextView tvSerialName = ViewBindings.findChildViewById(rootView, id);
      if (tvSerialName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.view_rank_first;
      View viewRankFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewRankFirst == null) {
        break missingId;
      }

      // The cast runs only after every child is found, so a root of the wrong type fails with
      // ClassCastException rather than with the missing-view message.
      return new ItemJizhiRankBinding((ShadowLayout) rootView, ivModelBg, ivModelPic,
          ivRankSerialFirst, ivRankSerialSecond, llModel, llRankContainer, rlyRankFirst,
          rlyRankSecond, tvBrandName, tvFullScore, tvModelName, tvRank, tvRankModelNameFirst,
          tvRankModelNameSecond, tvRankSerialFirst, tvRankSerialNameFirst, tvRankSerialNameSecond,
          tvRankSerialSecond, tvScore, tvSerialName, tvTitle, tvVersion, viewRankFirst);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // carries a readable view name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException is thrown on purpose, and its message ends with the resource name
    // of the first view that was not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
