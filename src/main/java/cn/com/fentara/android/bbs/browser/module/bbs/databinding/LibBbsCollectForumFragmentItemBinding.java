/*
 * Wraps a LinearLayout-rooted item layout and gives typed access to its top view and its text
 * view. inflate builds the view tree and hands it to bind, which finds both children by id and
 * throws a NullPointerException naming the first one that is missing. bind alone is enough for a
 * view the caller has already inflated.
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

public final class LibBbsCollectForumFragmentItemBinding implements ViewBinding {
  /**
   * This is the view returned by getRoot, which is exactly the view that was inflated or passed to
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 顶部加上边框
   */
  @NonNull
  public final View collectForumItemTop;

  /**
   * This is resolved after collectForumItemTop, so it is reported as missing only when the top
   * view was found.
   */
  @NonNull
  public final TextView collectForumItemTxt;

  private LibBbsCollectForumFragmentItemBinding(@NonNull LinearLayout rootView,
      @NonNull View collectForumItemTop, @NonNull TextView collectForumItemTxt) {
    this.rootView = rootView;
    this.collectForumItemTop = collectForumItemTop;
    this.collectForumItemTxt = collectForumItemTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibBbsCollectForumFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    // This delegates with a null parent and no attachment, so the root has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibBbsCollectForumFragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached by the inflater itself; the flag below decides, and when it is
    // true parent must be non-null.
    View root = inflater.inflate(R.layout.lib_bbs_collect_forum_fragment_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibBbsCollectForumFragmentItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // This is checked first, so when both ids are absent the error names collect_forum_item_top.
      id = R.id.collect_forum_item_top;
      View collectForumItemTop = ViewBindings.findChildViewById(rootView, id);
      if (collectForumItemTop == null) {
        break missingId;
      }

      id = R.id.collect_forum_item_txt;
      TextView collectForumItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (collectForumItemTxt == null) {
        break missingId;
      }

      // The root must be a LinearLayout, and another root type throws ClassCastException here.
      return new LibBbsCollectForumFragmentItemBinding((LinearLayout) rootView,
          collectForumItemTop, collectForumItemTxt);
    }
    // id holds whichever of the two lookups failed last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
