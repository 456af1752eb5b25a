/*
 * Holds typed references to the views of the item_bbs_base layout, whose root is a
 * ConstraintLayout containing author, title, content, tag, image-list, time and like/comment/share
 * controls. Both inflate overloads build the view tree from R.layout.item_bbs_base and pass its
 * root to bind. bind looks up each required child by id and either returns a binding holding all
 * of them or throws, naming the first id it could not find. Instances exist only through bind, so
 * every public field is non-null once a binding is returned, and getRoot returns the same object
 * as the public root field.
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

public final class ItemBbsBaseBinding implements ViewBinding {
  /**
   * The inflated top view returned by getRoot; bind passes the same object here and in root, so
   * the two fields never differ.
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
   * Typed as the module's TagTextView rather than an AppCompat class, so the view at
   * id_bbs_new_comment must be that class or its subclass, or bind fails with a ClassCastException
   * at the typed assignment.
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
  public final AppCompatTextView idCommentBtnText;

  @NonNull
  public final AppCompatTextView idDesignation;

  /**
   * Exposed as found; the binding sets no adapter or layout manager, so the caller must supply
   * both before items can show.
   */
  @NonNull
  public final RecyclerView idImageList;

  /**
   * A plain ImageView, unlike the AppCompatImageView fields, so any view class matching ImageView
   * satisfies the lookup.
   */
  @NonNull
  public final ImageView idLikeBtnIcon;

  @NonNull
  public final AppCompatTextView idLikeBtnText;

  @NonNull
  public final LinearLayoutCompat idLikesBtn;

  @NonNull
  public final LinearLayoutCompat idLlSeriesAndCity;

  @NonNull
  public final LinearLayoutCompat idShareBtn;

  @NonNull
  public final AppCompatTextView idTime;

  /**
   * The root ConstraintLayout again; bind casts rootView for it instead of searching, because the
   * child lookup never matches the root itself.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * Private, so bind is the only way to get an instance; it stores the views as given because bind
   * has already rejected any null.
   */
  private ItemBbsBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView idApprove, @NonNull AppCompatImageView idAuthorHead,
      @NonNull AppCompatTextView idAuthorName, @NonNull AppCompatTextView idBbsContent,
      @NonNull TagTextView idBbsNewComment, @NonNull AppCompatTextView idBbsTileTag,
      @NonNull AppCompatTextView idBbsTitle, @NonNull AppCompatTextView idCarSeries,
      @NonNull AppCompatTextView idCity, @NonNull LinearLayoutCompat idCommentBtn,
      @NonNull AppCompatTextView idCommentBtnText, @NonNull AppCompatTextView idDesignation,
      @NonNull RecyclerView idImageList, @NonNull ImageView idLikeBtnIcon,
      @NonNull AppCompatTextView idLikeBtnText, @NonNull LinearLayoutCompat idLikesBtn,
      @NonNull LinearLayoutCompat idLlSeriesAndCity, @NonNull LinearLayoutCompat idShareBtn,
      @NonNull AppCompatTextView idTime, @NonNull ConstraintLayout root) {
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
    this.idCommentBtnText = idCommentBtnText;
    this.idDesignation = idDesignation;
    this.idImageList = idImageList;
    this.idLikeBtnIcon = idLikeBtnIcon;
    this.idLikeBtnText = idLikeBtnText;
    this.idLikesBtn = idLikesBtn;
    this.idLlSeriesAndCity = idLlSeriesAndCity;
    this.idShareBtn = idShareBtn;
    this.idTime = idTime;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the XML root's layout width and height get no params from a
   * container until the view is added somewhere.
   */
  @NonNull
  public static ItemBbsBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because the view is added to it afterwards.
   */
  @NonNull
  public static ItemBbsBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching: the parent, when given, still supplies layout
    // params, and the returned view stays the layout's own root rather than the parent that an
    // attaching inflate would return.
    View root = inflater.inflate(R.layout.item_bbs_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Casting rootView to ConstraintLayout throws ClassCastException for any other view type.
   * Nineteen children are looked up in a fixed order, and the search stops at the first missing
   * one, so only that one is reported.
   */
  @NonNull
  public static ItemBbsBaseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, with id still holding
    // the missing view's id. For example, if id_city is absent, the lookups from id_approve
    // through id_car_series succeed, id holds R.id.id_city, and the exception names that resource.
    missingId: {
      id = R.id.id_approve;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing matches or rootView is not a ViewGroup.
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

      id = R.id.id_comment_btn_text;
      AppCompatTextView idCommentBtnText = ViewBindings.findChildViewById(rootView, id);
      if (idCommentBtnText == null) {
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

      id = R.id.id_like_btn_icon;
      ImageView idLikeBtnIcon = ViewBindings.findChildViewById(rootView, id);
      if (idLikeBtnIcon == null) {
        break missingId;
      }

      id = R.id.id_like_btn_text;
      AppCompatTextView idLikeBtnText = ViewBindings.findChildViewById(rootView, id);
      if (idLikeBtnText == null) {
        break missingId;
      }

      id = R.id.id_likes_btn;
      LinearLayoutCompat idLikesBtn = ViewBindings.findChildViewById(rootView, id);
      if (idLikesBtn == null) {
        break missingId;
      }

      id = R.id.id_ll_series_and_city;
      LinearLayoutCompat idLlSeriesAndCity = ViewBindings.findChildViewById(rootView, id);
      if (idLlSeriesAndCity == null) {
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

      ConstraintLayout root = (ConstraintLayout) rootView;

      // rootView and the root local are the same object, so getRoot and the public root field
      // agree.
      return new ItemBbsBaseBinding((ConstraintLayout) rootView, idApprove, idAuthorHead,
          idAuthorName, idBbsContent, idBbsNewComment, idBbsTileTag, idBbsTitle, idCarSeries, idCity,
          idCommentBtn, idCommentBtnText, idDesignation, idImageList, idLikeBtnIcon, idLikeBtnText,
          idLikesBtn, idLlSeriesAndCity, idShareBtn, idTime, root);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, so the message ends in a form such as id/id_time. It throws
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the resource name, not as a
    // resource or state exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
