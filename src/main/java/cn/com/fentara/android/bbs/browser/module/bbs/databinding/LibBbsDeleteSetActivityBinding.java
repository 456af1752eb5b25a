/*
 * Binds a LinearLayout-rooted screen made of a top bar with a back image, a title and a confirm
 * text, plus a fixed list, an exception view, and a row with a checked text view, a label and an
 * edit field. inflate builds the tree and passes it to bind, which resolves ten children by id in
 * a fixed order and builds the holder only when all of them are found. Any missing id stops bind
 * with a NullPointerException naming that id. The constructor only copies references, so every
 * field points into the one inflated tree and stays tied to its lifetime.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.widget.CustomException;
import cn.com.fentara.android.bbs.common.widget.FixedListView;
import cn.com.fentara.android.common.widget.PCImageView;

public final class LibBbsDeleteSetActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckedTextView bbsDeleteSetElseCtv;

  @NonNull
  public final LinearLayout bbsDeleteSetElseLayout;

  /**
   * 其他原因
   */
  @NonNull
  public final TextView bbsDeleteSetElseTxt;

  /**
   * 输入原因
   */
  @NonNull
  public final EditText bbsDeleteSetElseedt;

  /**
   * bind requires this view like all the others, so the layout must contain it even if a screen
   * never shows it.
   */
  @NonNull
  public final CustomException bbsDeleteSetExceptionView;

  @NonNull
  public final FixedListView bbsDeleteSetListview;

  @NonNull
  public final PCImageView bbsDeleteSetTopBack;

  @NonNull
  public final TextView bbsDeleteSetTopConfirm;

  @NonNull
  public final RelativeLayout bbsDeleteSetTopLayout;

  @NonNull
  public final TextView bbsDeleteSetTopTitle;

  /**
   * The constructor is private, so instances come only from bind, which passes in only views it
   * has already checked for null.
   */
  private LibBbsDeleteSetActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CheckedTextView bbsDeleteSetElseCtv,
      @NonNull LinearLayout bbsDeleteSetElseLayout, @NonNull TextView bbsDeleteSetElseTxt,
      @NonNull EditText bbsDeleteSetElseedt, @NonNull CustomException bbsDeleteSetExceptionView,
      @NonNull FixedListView bbsDeleteSetListview, @NonNull PCImageView bbsDeleteSetTopBack,
      @NonNull TextView bbsDeleteSetTopConfirm, @NonNull RelativeLayout bbsDeleteSetTopLayout,
      @NonNull TextView bbsDeleteSetTopTitle) {
    this.rootView = rootView;
    this.bbsDeleteSetElseCtv = bbsDeleteSetElseCtv;
    this.bbsDeleteSetElseLayout = bbsDeleteSetElseLayout;
    this.bbsDeleteSetElseTxt = bbsDeleteSetElseTxt;
    this.bbsDeleteSetElseedt = bbsDeleteSetElseedt;
    this.bbsDeleteSetExceptionView = bbsDeleteSetExceptionView;
    this.bbsDeleteSetListview = bbsDeleteSetListview;
    this.bbsDeleteSetTopBack = bbsDeleteSetTopBack;
    this.bbsDeleteSetTopConfirm = bbsDeleteSetTopConfirm;
    this.bbsDeleteSetTopLayout = bbsDeleteSetTopLayout;
    this.bbsDeleteSetTopTitle = bbsDeleteSetTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsDeleteSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsDeleteSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that a non-null parent can supply layout params; when
    // attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.lib_bbs_delete_set_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsDeleteSetActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed check jump to the error path with id already set to the
    // resource id that failed.
    missingId: {
      // The lookups run in the order written, and the first absent id is the one reported: if both
      // bbs_delete_set_elseedt and bbs_delete_set_top_title are missing, only
      // bbs_delete_set_elseedt appears in the message.
      id = R.id.bbs_delete_set_else_ctv;
      CheckedTextView bbsDeleteSetElseCtv = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetElseCtv == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_else_layout;
      LinearLayout bbsDeleteSetElseLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetElseLayout == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_else_txt;
      TextView bbsDeleteSetElseTxt = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetElseTxt == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_elseedt;
      EditText bbsDeleteSetElseedt = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetElseedt == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_exceptionView;
      // The found view is cast to CustomException, so a view of another class under this id throws
      // ClassCastException here instead of taking the null path.
      CustomException bbsDeleteSetExceptionView = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetExceptionView == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_listview;
      FixedListView bbsDeleteSetListview = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetListview == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_top_back;
      // The same holds for PCImageView: the view under this id must be of that class, not just be
      // present.
      PCImageView bbsDeleteSetTopBack = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetTopBack == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_top_confirm;
      TextView bbsDeleteSetTopConfirm = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetTopConfirm == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_top_layout;
      RelativeLayout bbsDeleteSetTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetTopLayout == null) {
        break missingId;
      }

      id = R.id.bbs_delete_set_top_title;
      TextView bbsDeleteSetTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (bbsDeleteSetTopTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and any other root type throws ClassCastException, but
      // only after all ten lookups succeed.
      return new LibBbsDeleteSetActivityBinding((LinearLayout) rootView, bbsDeleteSetElseCtv,
          bbsDeleteSetElseLayout, bbsDeleteSetElseTxt, bbsDeleteSetElseedt,
          bbsDeleteSetExceptionView, bbsDeleteSetListview, bbsDeleteSetTopBack,
          bbsDeleteSetTopConfirm, bbsDeleteSetTopLayout, bbsDeleteSetTopTitle);
    }
    // The message uses the resource name of the failed id, not its number, so it can be matched
    // against the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
