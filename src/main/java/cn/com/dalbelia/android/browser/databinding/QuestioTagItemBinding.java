/*
 * Binds the questio_tag_item layout: a LinearLayout root with a RelativeLayout, a TextView and a
 * plain View child. Both inflate overloads end in bind. bind looks up the three children in order
 * and either builds an instance or throws naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class QuestioTagItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout reQueItemRoot;

  @NonNull
  public final TextView tvQue;

  /**
   * This is typed as plain View, so any view class with the id view_left satisfies the lookup.
   */
  @NonNull
  public final View viewLeft;

  private QuestioTagItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout reQueItemRoot, @NonNull TextView tvQue, @NonNull View viewLeft) {
    this.rootView = rootView;
    this.reQueItemRoot = reQueItemRoot;
    this.tvQue = tvQue;
    this.viewLeft = viewLeft;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestioTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestioTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without the root being attached, which matters when the
    // item goes into a list container that attaches its own items.
    View root = inflater.inflate(R.layout.questio_tag_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestioTagItemBinding bind(@NonNull View rootView) {
    int id;
    // A break keeps the id of the failed lookup in id; the three checks run in the order below, so
    // the first missing one is the one reported.
    missingId: {
      id = R.id.re_que_item_root;
      RelativeLayout reQueItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (reQueItemRoot == null) {
        break missingId;
      }

      id = R.id.tv_que;
      TextView tvQue = ViewBindings.findChildViewById(rootView, id);
      if (tvQue == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root type throws ClassCastException here.
      return new QuestioTagItemBinding((LinearLayout) rootView, reQueItemRoot, tvQue, viewLeft);
    }
    // The numeric id is turned into its resource name so the exception identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
