/*
 * Wraps a header layout in typed references. The root is a FrameLayout holding four numbered
 * groups (One to Four), each with a RelativeLayout container, an AppCompatImageView and a
 * TextView, plus a More container and a second RelativeLayout and TextView pair. inflate builds
 * the tree and always delegates to bind. bind looks up fifteen descendants in alphabetical
 * field-name order and throws at the first one it cannot find. Every field is final and non-null,
 * so a returned binding never needs null checks.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsSquareHeadLayoutBinding implements ViewBinding {
  /**
   * Same object as bbsLlListhead, because bind passes the root view into both.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Not looked up by ID: bind sets it to the root view cast to FrameLayout.
   */
  @NonNull
  public final FrameLayout bbsLlListhead;

  @NonNull
  public final RelativeLayout forumRecentFour;

  @NonNull
  public final AppCompatImageView forumRecentFourBg;

  @NonNull
  public final TextView forumRecentFourName;

  /**
   * A bare container; unlike the numbered groups, it has no image or name field of its own.
   */
  @NonNull
  public final RelativeLayout forumRecentMore;

  @NonNull
  public final RelativeLayout forumRecentOne;

  @NonNull
  public final AppCompatImageView forumRecentOneBg;

  @NonNull
  public final TextView forumRecentOneName;

  @NonNull
  public final RelativeLayout forumRecentThree;

  @NonNull
  public final AppCompatImageView forumRecentThreeBg;

  @NonNull
  public final TextView forumRecentThreeName;

  @NonNull
  public final RelativeLayout forumRecentTwo;

  @NonNull
  public final AppCompatImageView forumRecentTwoBg;

  @NonNull
  public final TextView forumRecentTwoName;

  /**
   * Paired with registResultTv2; these two are the last lookups in bind.
   */
  @NonNull
  public final RelativeLayout idResultLl2;

  @NonNull
  public final TextView registResultTv2;

  /**
   * Parameters run Four, More, One, Three, Two, not numeric order, and several neighbours share a
   * type. Swapping two RelativeLayout or AppCompatImageView arguments would still compile, so keep
   * this list aligned with the field assignments and with the single call in bind.
   */
  private LibBbsSquareHeadLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bbsLlListhead, @NonNull RelativeLayout forumRecentFour,
      @NonNull AppCompatImageView forumRecentFourBg, @NonNull TextView forumRecentFourName,
      @NonNull RelativeLayout forumRecentMore, @NonNull RelativeLayout forumRecentOne,
      @NonNull AppCompatImageView forumRecentOneBg, @NonNull TextView forumRecentOneName,
      @NonNull RelativeLayout forumRecentThree, @NonNull AppCompatImageView forumRecentThreeBg,
      @NonNull TextView forumRecentThreeName, @NonNull RelativeLayout forumRecentTwo,
      @NonNull AppCompatImageView forumRecentTwoBg, @NonNull TextView forumRecentTwoName,
      @NonNull RelativeLayout idResultLl2, @NonNull TextView registResultTv2) {
    this.rootView = rootView;
    this.bbsLlListhead = bbsLlListhead;
    this.forumRecentFour = forumRecentFour;
    this.forumRecentFourBg = forumRecentFourBg;
    this.forumRecentFourName = forumRecentFourName;
    this.forumRecentMore = forumRecentMore;
    this.forumRecentOne = forumRecentOne;
    this.forumRecentOneBg = forumRecentOneBg;
    this.forumRecentOneName = forumRecentOneName;
    this.forumRecentThree = forumRecentThree;
    this.forumRecentThreeBg = forumRecentThreeBg;
    this.forumRecentThreeName = forumRecentThreeName;
    this.forumRecentTwo = forumRecentTwo;
    this.forumRecentTwoBg = forumRecentTwoBg;
    this.forumRecentTwoName = forumRecentTwoName;
    this.idResultLl2 = idResultLl2;
    this.registResultTv2 = registResultTv2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSquareHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSquareHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parameters of the parent's
    // type. Attaching happens on the next line only when requested, which then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.lib_bbs_square_head_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSquareHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control breaks out of this block to the exception code below, and id
    // still names the view that was missing.
    missingId: {
      // findChildViewById searches only the root's descendants, so the root is taken by cast
      // instead. A root of another type throws ClassCastException here, before any child is
      // checked.
      FrameLayout bbsLlListhead = (FrameLayout) rootView;

      // Lookups stop at the first miss. For example, if both forum_recent_more and
      // forum_recent_two_name were absent, the exception would name forum_recent_more, because it
      // is checked fourth and the other thirteenth.
      id = R.id.forum_recent_four;
      RelativeLayout forumRecentFour = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentFour == null) {
        break missingId;
      }

      id = R.id.forum_recent_four_bg;
      AppCompatImageView forumRecentFourBg = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentFourBg == null) {
        break missingId;
      }

      id = R.id.forum_recent_four_name;
      TextView forumRecentFourName = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentFourName == null) {
        break missingId;
      }

      id = R.id.forum_recent_more;
      RelativeLayout forumRecentMore = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentMore == null) {
        break missingId;
      }

      id = R.id.forum_recent_one;
      RelativeLayout forumRecentOne = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentOne == null) {
        break missingId;
      }

      id = R.id.forum_recent_one_bg;
      AppCompatImageView forumRecentOneBg = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentOneBg == null) {
        break missingId;
      }

      id = R.id.forum_recent_one_name;
      TextView forumRecentOneName = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentOneName == null) {
        break missingId;
      }

      id = R.id.forum_recent_three;
      RelativeLayout forumRecentThree = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentThree == null) {
        break missingId;
      }

      id = R.id.forum_recent_three_bg;
      AppCompatImageView forumRecentThreeBg = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentThreeBg == null) {
        break missingId;
      }

      id = R.id.forum_recent_three_name;
      TextView forumRecentThreeName = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentThreeName == null) {
        break missingId;
      }

      id = R.id.forum_recent_two;
      RelativeLayout forumRecentTwo = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentTwo == null) {
        break missingId;
      }

      id = R.id.forum_recent_two_bg;
      AppCompatImageView forumRecentTwoBg = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentTwoBg == null) {
        break missingId;
      }

      id = R.id.forum_recent_two_name;
      TextView forumRecentTwoName = ViewBindings.findChildViewById(rootView, id);
      if (forumRecentTwoName == null) {
        break missingId;
      }

      id = R.id.id_result_ll2;
      RelativeLayout idResultLl2 = ViewBindings.findChildViewById(rootView, id);
      if (idResultLl2 == null) {
        break missingId;
      }

      id = R.id.regist_result_tv2;
      TextView registResultTv2 = ViewBindings.findChildViewById(rootView, id);
      if (registResultTv2 == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so rootView and bbsLlListhead end up as the
      // same object.
      return new LibBbsSquareHeadLayoutBinding((FrameLayout) rootView, bbsLlListhead,
          forumRecentFour, forumRecentFourBg, forumRecentFourName, forumRecentMore, forumRecentOne,
          forumRecentOneBg, forumRecentOneName, forumRecentThree, forumRecentThreeBg,
          forumRecentThreeName, forumRecentTwo, forumRecentTwoBg, forumRecentTwoName, idResultLl2,
          registResultTv2);
    }
    // getResourceName returns the name as package:type/entry, so the message ends with something
    // like package:id/forum_recent_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
