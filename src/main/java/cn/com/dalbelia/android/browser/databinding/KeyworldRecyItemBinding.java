/*
 * Binds the keyworld_recy_item layout, a LinearLayout root with a delete image, a keyword text and
 * a nested LinearLayout with id re_preferences_del. The root is exposed twice, through getRoot and
 * as keywordLayout. Both inflate overloads end in bind, which resolves the children in order and
 * either builds the binding or throws, naming the first missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class KeyworldRecyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView keywordDel;

  @NonNull
  public final LinearLayout keywordLayout;

  @NonNull
  public final TextView keywordTv;

  @NonNull
  public final LinearLayout rePreferencesDel;

  private KeyworldRecyItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView keywordDel,
      @NonNull LinearLayout keywordLayout, @NonNull TextView keywordTv,
      @NonNull LinearLayout rePreferencesDel) {
    this.rootView = rootView;
    this.keywordDel = keywordDel;
    this.keywordLayout = keywordLayout;
    this.keywordTv = keywordTv;
    this.rePreferencesDel = rePreferencesDel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyworldRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyworldRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyworld_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyworldRecyItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.keyword_del;
      ImageView keywordDel = ViewBindings.findChildViewById(rootView, id);
      if (keywordDel == null) {
        break missingId;
      }

      // The root layout itself serves as keywordLayout
      LinearLayout keywordLayout = (LinearLayout) rootView;

      // keywordLayout is taken without a lookup, because findChildViewById searches only below the
      // root. That step can never fail, and the checks resume here with keyword_tv.
      id = R.id.keyword_tv;
      TextView keywordTv = ViewBindings.findChildViewById(rootView, id);
      if (keywordTv == null) {
        break missingId;
      }

      id = R.id.re_preferences_del;
      LinearLayout rePreferencesDel = ViewBindings.findChildViewById(rootView, id);
      if (rePreferencesDel == null) {
        break missingId;
      }

      // The same root object is passed twice, so changes made through getRoot or through
      // keywordLayout affect one view.
      return new KeyworldRecyItemBinding((LinearLayout) rootView, keywordDel, keywordLayout,
          keywordTv, rePreferencesDel);
    }
    // Because keywordLayout is never looked up, only keyword_del, keyword_tv and
    // re_preferences_del can be reported, checked in that order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
