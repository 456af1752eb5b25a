/*
 * Binds the single-forum tab layout: a LinearLayout root with seven TextView children. inflate
 * creates the tree and passes it to bind. bind resolves the seven ids in a fixed order, then
 * either builds the binding with all of them or throws a NullPointerException naming the first one
 * absent.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibBbsSingleTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClubDynamic;

  @NonNull
  public final TextView tvSingleBbsAll;

  @NonNull
  public final TextView tvSingleBbsEssence;

  @NonNull
  public final TextView tvSingleBbsPub;

  @NonNull
  public final TextView tvSingleBbsQuestion;

  @NonNull
  public final TextView tvSingleBbsTravel;

  @NonNull
  public final TextView tvTabLine;

  /**
   * All seven view parameters share the TextView type, so the order here and the order at the call
   * in bind must agree; the compiler cannot catch a swap.
   */
  private LibBbsSingleTabBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvClubDynamic, @NonNull TextView tvSingleBbsAll,
      @NonNull TextView tvSingleBbsEssence, @NonNull TextView tvSingleBbsPub,
      @NonNull TextView tvSingleBbsQuestion, @NonNull TextView tvSingleBbsTravel,
      @NonNull TextView tvTabLine) {
    this.rootView = rootView;
    this.tvClubDynamic = tvClubDynamic;
    this.tvSingleBbsAll = tvSingleBbsAll;
    this.tvSingleBbsEssence = tvSingleBbsEssence;
    this.tvSingleBbsPub = tvSingleBbsPub;
    this.tvSingleBbsQuestion = tvSingleBbsQuestion;
    this.tvSingleBbsTravel = tvSingleBbsTravel;
    this.tvTabLine = tvTabLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsSingleTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsSingleTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation, so the parent only supplies layout parameters and the
    // method returns the tab root. Attaching happens through addView below, which needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.lib_bbs_single_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsSingleTabBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup so that on any break it names the view that failed. With
    // tv_single_bbs_pub missing, for instance, the lookups for dynamic, all and essence succeed
    // and the block exits at the fourth lookup. The last three lookups are never attempted.
    missingId: {
      id = R.id.tv_club_dynamic;
      TextView tvClubDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvClubDynamic == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_all;
      TextView tvSingleBbsAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsAll == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_essence;
      TextView tvSingleBbsEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsEssence == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_pub;
      TextView tvSingleBbsPub = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsPub == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_question;
      TextView tvSingleBbsQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsQuestion == null) {
        break missingId;
      }

      id = R.id.tv_single_bbs_travel;
      TextView tvSingleBbsTravel = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleBbsTravel == null) {
        break missingId;
      }

      id = R.id.tv_tab_line;
      // Looked up as a TextView like the others, so the layout element must be a TextView or the
      // assignment throws ClassCastException instead of reporting a missing id.
      TextView tvTabLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTabLine == null) {
        break missingId;
      }

      return new LibBbsSingleTabBinding((LinearLayout) rootView, tvClubDynamic, tvSingleBbsAll,
          tvSingleBbsEssence, tvSingleBbsPub, tvSingleBbsQuestion, tvSingleBbsTravel, tvTabLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
