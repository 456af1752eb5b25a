/*
 * Builds a typed holder for a RelativeLayout-rooted screen that combines a paging list, a progress
 * frame and an empty-state block of one image and two text lines. Both inflate overloads lead to
 * bind, which looks up six children by id in a fixed order and returns the holder only if every
 * one is present. The first absent id stops the search and is named in a NullPointerException, so
 * a layout edit that drops or renames any of these ids fails when bind runs, not later when the
 * field is used.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;
import cn.com.fentara.android.bbs.common.pagelistview.PageListView;

public final class LibBbsCollectForumFragmentBinding implements ViewBinding {
  /**
   * This field is private and reached only through getRoot, which the ViewBinding interface
   * requires.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PageListView collectForumListview;

  @NonNull
  public final LinearLayout collectForumNodate;

  @NonNull
  public final FrameLayout collectForumProgress;

  @NonNull
  public final ImageView imageViewNodata;

  @NonNull
  public final TextView textViewNodata1;

  @NonNull
  public final TextView textViewNodata2;

  private LibBbsCollectForumFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull PageListView collectForumListview, @NonNull LinearLayout collectForumNodate,
      @NonNull FrameLayout collectForumProgress, @NonNull ImageView imageViewNodata,
      @NonNull TextView textViewNodata1, @NonNull TextView textViewNodata2) {
    this.rootView = rootView;
    this.collectForumListview = collectForumListview;
    this.collectForumNodate = collectForumNodate;
    this.collectForumProgress = collectForumProgress;
    this.imageViewNodata = imageViewNodata;
    this.textViewNodata1 = textViewNodata1;
    this.textViewNodata2 = textViewNodata2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCollectForumFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // This is the same as inflating with a null parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCollectForumFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply layout params without the inflater attaching the
    // view; if attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.lib_bbs_collect_forum_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCollectForumFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed check break straight to the error path, with id set to
    // the resource id that was just tried and the constructor call skipped.
    missingId: {
      // The lookup order decides which id is reported when several are missing: if
      // collect_forum_progress and textView_nodata2 are both absent, only collect_forum_progress
      // is named, because the search stops there.
      id = R.id.collect_forum_listview;
      PageListView collectForumListview = ViewBindings.findChildViewById(rootView, id);
      if (collectForumListview == null) {
        break missingId;
      }

      id = R.id.collect_forum_nodate;
      LinearLayout collectForumNodate = ViewBindings.findChildViewById(rootView, id);
      if (collectForumNodate == null) {
        break missingId;
      }

      id = R.id.collect_forum_progress;
      FrameLayout collectForumProgress = ViewBindings.findChildViewById(rootView, id);
      if (collectForumProgress == null) {
        break missingId;
      }

      id = R.id.imageView_nodata;
      ImageView imageViewNodata = ViewBindings.findChildViewById(rootView, id);
      if (imageViewNodata == null) {
        break missingId;
      }

      id = R.id.textView_nodata1;
      TextView textViewNodata1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata1 == null) {
        break missingId;
      }

      id = R.id.textView_nodata2;
      TextView textViewNodata2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewNodata2 == null) {
        break missingId;
      }

      // This cast requires the layout root to be a RelativeLayout and throws ClassCastException
      // otherwise, which happens only after all six lookups have succeeded.
      return new LibBbsCollectForumFragmentBinding((RelativeLayout) rootView, collectForumListview,
          collectForumNodate, collectForumProgress, imageViewNodata, textViewNodata1,
          textViewNodata2);
    }
    // getResourceName turns the numeric id into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
