/*
 * Binds seven required child views of R.layout.item_publish_tag_comment to typed final fields. The
 * root is a LinearLayoutCompat holding two PCImageView views, a RatingBar, three AppCompatTextView
 * views and an AppCompatEditText. Callers get an instance from either inflate overload or from
 * bind on an existing view. bind walks the IDs in a fixed order and throws on the first absent
 * one, so every field of a returned binding is non-null.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.PCImageView;

public final class ItemPublishTagCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The PCImageView type is checked when bind assigns the found view. A different class under this
   * ID throws ClassCastException.
   */
  @NonNull
  public final PCImageView idItemClose;

  @NonNull
  public final RatingBar idItemRatingBar;

  @NonNull
  public final AppCompatTextView idItemScore;

  @NonNull
  public final AppCompatTextView idItemScoreLevel;

  @NonNull
  public final AppCompatEditText idTagCmmentEt;

  @NonNull
  public final PCImageView idTagIcon;

  @NonNull
  public final AppCompatTextView idTagText;

  private ItemPublishTagCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull PCImageView idItemClose, @NonNull RatingBar idItemRatingBar,
      @NonNull AppCompatTextView idItemScore, @NonNull AppCompatTextView idItemScoreLevel,
      @NonNull AppCompatEditText idTagCmmentEt, @NonNull PCImageView idTagIcon,
      @NonNull AppCompatTextView idTagText) {
    this.rootView = rootView;
    this.idItemClose = idItemClose;
    this.idItemRatingBar = idItemRatingBar;
    this.idItemScore = idItemScore;
    this.idItemScoreLevel = idItemScoreLevel;
    this.idTagCmmentEt = idTagCmmentEt;
    this.idTagIcon = idTagIcon;
    this.idTagText = idTagText;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublishTagCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflater cannot apply the root's layout attributes, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublishTagCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below instead of by the inflater, so the value
    // passed to bind is the inflated root. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_publish_tag_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublishTagCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first and breaks out on null, so the code after the block knows which ID
    // failed. For example, if id_item_close is found but id_item_rating_bar is not, the message
    // names id_item_rating_bar and no later ID is tried.
    missingId: {
      id = R.id.id_item_close;
      PCImageView idItemClose = ViewBindings.findChildViewById(rootView, id);
      if (idItemClose == null) {
        break missingId;
      }

      id = R.id.id_item_rating_bar;
      RatingBar idItemRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (idItemRatingBar == null) {
        break missingId;
      }

      id = R.id.id_item_score;
      AppCompatTextView idItemScore = ViewBindings.findChildViewById(rootView, id);
      if (idItemScore == null) {
        break missingId;
      }

      id = R.id.id_item_score_level;
      AppCompatTextView idItemScoreLevel = ViewBindings.findChildViewById(rootView, id);
      if (idItemScoreLevel == null) {
        break missingId;
      }

      id = R.id.id_tag_cmment_et;
      AppCompatEditText idTagCmmentEt = ViewBindings.findChildViewById(rootView, id);
      if (idTagCmmentEt == null) {
        break missingId;
      }

      id = R.id.id_tag_icon;
      PCImageView idTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (idTagIcon == null) {
        break missingId;
      }

      id = R.id.id_tag_text;
      AppCompatTextView idTagText = ViewBindings.findChildViewById(rootView, id);
      if (idTagText == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat. Any other root type throws ClassCastException here
      // even when all seven children were found.
      return new ItemPublishTagCommentBinding((LinearLayoutCompat) rootView, idItemClose,
          idItemRatingBar, idItemScore, idItemScoreLevel, idTagCmmentEt, idTagIcon, idTagText);
    }
    // The numeric ID is turned into its resource name so the exception identifies the missing view
    // readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
