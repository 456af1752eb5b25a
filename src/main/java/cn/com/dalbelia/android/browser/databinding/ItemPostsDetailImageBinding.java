/*
 * Binds the nineteen required child views of R.layout.item_posts_detail_image to typed final
 * fields. The root is a ConstraintLayout holding ten AppCompatTextView views, three image views,
 * four LinearLayoutCompat containers, a RecyclerView and a TagTextView. Both inflate overloads end
 * in bind, which looks up every child in a fixed order and throws on the first one absent, so a
 * returned binding never holds a null view. The root appears twice: as private rootView, returned
 * by getRoot, and as the public field root, which is the same object.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.widget.TagTextView;

public final class ItemPostsDetailImageBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. This is the same object as the public field root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView idApprove;

  @NonNull
  public final AppCompatImageView idAuthorHead;

  @NonNull
  public final AppCompatTextView idAuthorName;

  @NonNull
  public final AppCompatTextView idBbsContent;

  /**
   * The declared type is checked when bind assigns the found view. A view of another class under
   * this ID throws ClassCastException there.
   */
  @NonNull
  public final TagTextView idBbsNewComment;

  @NonNull
  public final AppCompatTextView idBbsTileTag;

  @NonNull
  public final AppCompatTextView idBbsTitle;

  @NonNull
  public final AppCompatTextView idCarSeries;

  @NonNull
  public final AppCompatTextView idCity;

  @NonNull
  public final LinearLayoutCompat idCommentBtn;

  @NonNull
  public final AppCompatTextView idDesignation;

  /**
   * Only the RecyclerView itself is bound here. Nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView idImageList;

  @NonNull
  public final LinearLayoutCompat idLikesBtn;

  @NonNull
  public final ImageView idLikesIv;

  @NonNull
  public final AppCompatTextView idLikesTv;

  @NonNull
  public final LinearLayoutCompat idShareBtn;

  @NonNull
  public final AppCompatTextView idTime;

  @NonNull
  public final LinearLayoutCompat llCitySeries;

  /**
   * Not looked up by ID. bind fills it by casting the root view, so it aliases rootView rather
   * than naming a nested ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvComment;

  /**
   * Only bind calls this private constructor, and only after every view has been checked non-null,
   * so no field ever holds null.
   */
  private ItemPostsDetailImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idApprove, @NonNull AppCompatImageView idAuthorHead,
      @NonNull AppCompatTextView idAuthorName, @NonNull AppCompatTextView idBbsContent,
      @NonNull TagTextView idBbsNewComment, @NonNull AppCompatTextView idBbsTileTag,
      @NonNull AppCompatTextView idBbsTitle, @NonNull AppCompatTextView idCarSeries,
      @NonNull AppCompatTextView idCity, @NonNull LinearLayoutCompat idCommentBtn,
      @NonNull AppCompatTextView idDesignation, @NonNull RecyclerView idImageList,
      @NonNull LinearLayoutCompat idLikesBtn, @NonNull ImageView idLikesIv,
      @NonNull AppCompatTextView idLikesTv, @NonNull LinearLayoutCompat idShareBtn,
      @NonNull AppCompatTextView idTime, @NonNull LinearLayoutCompat llCitySeries,
      @NonNull ConstraintLayout root, @NonNull AppCompatTextView tvComment) {
    this.rootView = rootView;
    this.idApprove = idApprove;
    this.idAuthorHead = idAuthorHead;
    this.idAuthorName = idAuthorName;
    this.idBbsContent = idBbsContent;
    this.idBbsNewComment = idBbsNewComment;
    this.idBbsTileTag = idBbsTileTag;
    this.idBbsTitle = idBbsTitle;
    this.idCarSeries = idCarSeries;
    this.idCity = idCity;
    this.idCommentBtn = idCommentBtn;
    this.idDesignation = idDesignation;
    this.idImageList = idImageList;
    this.idLikesBtn = idLikesBtn;
    this.idLikesIv = idLikesIv;
    this.idLikesTv = idLikesTv;
    this.idShareBtn = idShareBtn;
    this.idTime = idTime;
    this.llCitySeries = llCitySeries;
    this.root = root;
    this.tvComment = tvComment;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostsDetailImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container to produce params from, and
    // the view comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostsDetailImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the explicit addView below attaches
    // instead. This way bind always receives the inflated root rather than the parent the inflater
    // would return when attaching. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_posts_detail_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostsDetailImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code after it. Reaching
    // the return inside means all nineteen views were found.
    missingId: {
      // Assigning id before each lookup leaves it holding the failing ID after a break, and the
      // message below names that view.
      id = R.id.id_approve;
      AppCompatImageView idApprove = ViewBindings.findChildViewById(rootView, id);
      if (idApprove == null) {
        break missingId;
      }

      id = R.id.id_author_head;
      AppCompatImageView idAuthorHead = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorHead == null) {
        break missingId;
      }

      id = R.id.id_author_name;
      AppCompatTextView idAuthorName = ViewBindings.findChildViewById(rootView, id);
      if (idAuthorName == null) {
        break missingId;
      }

      id = R.id.id_bbs_content;
      AppCompatTextView idBbsContent = ViewBindings.findChildViewById(rootView, id);
      if (idBbsContent == null) {
        break missingId;
      }

      id = R.id.id_bbs_new_comment;
      TagTextView idBbsNewComment = ViewBindings.findChildViewById(rootView, id);
      if (idBbsNewComment == null) {
        break missingId;
      }

      id = R.id.id_bbs_tile_tag;
      AppCompatTextView idBbsTileTag = ViewBindings.findChildViewById(rootView, id);
      if (idBbsTileTag == null) {
        break missingId;
      }

      id = R.id.id_bbs_title;
      AppCompatTextView idBbsTitle = ViewBindings.findChildViewById(rootView, id);
      if (idBbsTitle == null) {
        break missingId;
      }

      id = R.id.id_car_series;
      AppCompatTextView idCarSeries = ViewBindings.findChildViewById(rootView, id);
      if (idCarSeries == null) {
        break missingId;
      }

      id = R.id.id_city;
      AppCompatTextView idCity = ViewBindings.findChildViewById(rootView, id);
      if (idCity == null) {
        break missingId;
      }

      id = R.id.id_comment_btn;
      LinearLayoutCompat idCommentBtn = ViewBindings.findChildViewById(rootView, id);
      if (idCommentBtn == null) {
        break missingId;
      }

      id = R.id.id_designation;
      AppCompatTextView idDesignation = ViewBindings.findChildViewById(rootView, id);
      if (idDesignation == null) {
        break missingId;
      }

      id = R.id.id_image_list;
      RecyclerView idImageList = ViewBindings.findChildViewById(rootView, id);
      if (idImageList == null) {
        break missingId;
      }

      id = R.id.id_likes_btn;
      LinearLayoutCompat idLikesBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLikesBtn == null) {
        break missingId;
      }

      id = R.id.id_likes_iv;
      ImageView idLikesIv = ViewBindings.findChildViewById(rootView, id);
      if (idLikesIv == null) {
        break missingId;
      }

      id = R.id.id_likes_tv;
      AppCompatTextView idLikesTv = ViewBindings.findChildViewById(rootView, id);
      if (idLikesTv == null) {
        break missingId;
      }

      id = R.id.id_share_btn;
      LinearLayoutCompat idShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (idShareBtn == null) {
        break missingId;
      }

      id = R.id.id_time;
      AppCompatTextView idTime = ViewBindings.findChildViewById(rootView, id);
      if (idTime == null) {
        break missingId;
      }

      id = R.id.ll_city_series;
      LinearLayoutCompat llCitySeries = ViewBindings.findChildViewById(rootView, id);
      if (llCitySeries == null) {
        break missingId;
      }

      // The root is cast, not searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tvComment is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      // Looked up last, so if this view and an earlier one are both absent, only the earlier one
      // is reported.
      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      // This cast repeats the one above on the same object, so rootView and root end up identical.
      return new ItemPostsDetailImageBinding((ConstraintLayout) rootView, idApprove, idAuthorHead,
          idAuthorName, idBbsContent, idBbsNewComment, idBbsTileTag, idBbsTitle, idCarSeries,
          idCity, idCommentBtn, idDesignation, idImageList, idLikesBtn, idLikesIv, idLikesTv,
          idShareBtn, idTime, llCitySeries, root, tvComment);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message. A
    // missing view is reported as an exception here rather than left as a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
