/*
 * Binds the single required child, a RecommendHeadView with ID content, of the recommend_ad_b
 * layout, whose root is a ShadowLayout. inflate hands the new root to bind, which builds the
 * binding once the child is found, or otherwise throws a NullPointerException naming content.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.browser.module.recommand.RecommendHeadView;
import cn.com.fentara.android.common.ui.shadowlayout.ShadowLayout;

public final class RecommendAdBBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout, so bind casts the root to it and a root of another type throws
   * ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final RecommendHeadView content;

  private RecommendAdBBinding(@NonNull ShadowLayout rootView, @NonNull RecommendHeadView content) {
    this.rootView = rootView;
    this.content = content;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecommendAdBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecommendAdBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only sets layout parameters; a true attachToParent then calls
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.recommend_ad_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecommendAdBBinding bind(@NonNull View rootView) {
    // A missing required child breaks out and is reported.
    int id;
    missingId: {
      id = R.id.content;
      // A rootView that is not a ViewGroup finds nothing here, so content is reported missing even
      // when the root type is the cause.
      RecommendHeadView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      return new RecommendAdBBinding((ShadowLayout) rootView, content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
