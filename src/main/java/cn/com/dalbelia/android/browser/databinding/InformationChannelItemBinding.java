/*
 * Binds a list row laid out under a RelativeLayout root and exposes fourteen views: thirteen found
 * by id, plus the root itself as infoChannelListviewContainer. inflate creates the row detached,
 * adds it to a parent only on request, and then hands the root to bind. bind looks the views up
 * one after another inside a labelled block and records each id before its lookup. The first null
 * breaks out to one shared error path, so the exception names exactly the missing view and later
 * lookups are skipped.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InformationChannelItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final AppCompatImageView infoChannelItemImage;

  @NonNull
  public final RelativeLayout infoChannelItemImageRl;

  /**
   * This is not a child: bind assigns the root view itself here, so this field and getRoot() refer
   * to the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout infoChannelListviewContainer;

  @NonNull
  public final TextView informationItemAuthor;

  @NonNull
  public final TextView informationItemCommentText;

  @NonNull
  public final TextView informationItemCommentnum;

  @NonNull
  public final TextView informationItemTitle;

  @NonNull
  public final TextView informationItemType;

  @NonNull
  public final TextView informationSubscriptionType;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView videoType;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private InformationChannelItemBinding(@NonNull RelativeLayout rootView,
                                        @NonNull RelativeLayout container, @NonNull AppCompatImageView infoChannelItemImage,
                                        @NonNull RelativeLayout infoChannelItemImageRl,
                                        @NonNull RelativeLayout infoChannelListviewContainer,
                                        @NonNull TextView informationItemAuthor,
                                        @NonNull TextView informationItemCommentText,
                                        @NonNull TextView informationItemCommentnum,
                                        @NonNull TextView informationItemTitle,
                                        @NonNull TextView informationItemType,
                                        @NonNull TextView informationSubscriptionType,
                                        @NonNull LinearLayout linearLayout1,
                                        @NonNull RelativeLayout relativeLayout1, @NonNull TextView time,
                                        @NonNull TextView videoType) {
    this.rootView = rootView;
    this.container = container;
    this.infoChannelItemImage = infoChannelItemImage;
    this.infoChannelItemImageRl = infoChannelItemImageRl;
    this.infoChannelListviewContainer = infoChannelListviewContainer;
    this.informationItemAuthor = informationItemAuthor;
    this.informationItemCommentText = informationItemCommentText;
    this.informationItemCommentnum = informationItemCommentnum;
    this.informationItemTitle = informationItemTitle;
    this.informationItemType = informationItemType;
    this.informationSubscriptionType = informationSubscriptionType;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout1 = relativeLayout1;
    this.time = time;
    this.videoType = videoType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InformationChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InformationChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the call return this row's root. Attaching afterwards keeps that
    // return value, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.information_channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InformationChannelItemBinding bind(@NonNull View rootView) {
    // On the first missing view, leave the block with its id set for the error below.
    int id;
    // Example: if the title view is absent, id holds R.id.information_item_title when the break
    // fires, so the return inside the block is skipped and control falls to the throw below with
    // that id. Ids checked earlier have been overwritten, and the lookups after the title never
    // run.
    missingId: {
      // Each id is stored before its lookup, not after, so a break still sees the id of the view
      // that was just found missing.
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image;
      AppCompatImageView infoChannelItemImage = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImage == null) {
        break missingId;
      }

      id = R.id.info_channel_item_image_rl;
      RelativeLayout infoChannelItemImageRl = ViewBindings.findChildViewById(rootView, id);
      if (infoChannelItemImageRl == null) {
        break missingId;
      }

      // findChildViewById never matches the root itself, so this view comes from a cast with no
      // lookup, and id keeps its last value. A root that is not a RelativeLayout throws
      // ClassCastException here instead of taking the missing-id path.
      RelativeLayout infoChannelListviewContainer = (RelativeLayout) rootView;

      id = R.id.information_item_author;
      TextView informationItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (informationItemAuthor == null) {
        break missingId;
      }

      id = R.id.information_item_comment_text;
      TextView informationItemCommentText = ViewBindings.findChildViewById(rootView, id);
      if (informationItemCommentText == null) {
        break missingId;
      }

      id = R.id.information_item_commentnum;
      TextView informationItemCommentnum = ViewBindings.findChildViewById(rootView, id);
      if (informationItemCommentnum == null) {
        break missingId;
      }

      id = R.id.information_item_title;
      TextView informationItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (informationItemTitle == null) {
        break missingId;
      }

      id = R.id.information_item_type;
      TextView informationItemType = ViewBindings.findChildViewById(rootView, id);
      if (informationItemType == null) {
        break missingId;
      }

      id = R.id.information_subscription_type;
      TextView informationSubscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (informationSubscriptionType == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.relativeLayout1;
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.video_type;
      TextView videoType = ViewBindings.findChildViewById(rootView, id);
      if (videoType == null) {
        break missingId;
      }

      // This is reached only when all thirteen lookups succeeded. The root is passed twice: once
      // as rootView for getRoot() and once as infoChannelListviewContainer.
      return new InformationChannelItemBinding((RelativeLayout) rootView, container,
          infoChannelItemImage, infoChannelItemImageRl, infoChannelListviewContainer,
          informationItemAuthor, informationItemCommentText, informationItemCommentnum,
          informationItemTitle, informationItemType, informationSubscriptionType, linearLayout1,
          relativeLayout1, time, videoType);
    }
    // Only a break reaches here, so id names the first view that was not found. getResourceName
    // resolves it to the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
