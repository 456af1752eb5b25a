/*
 * Binds the ai_select_car_guide layout, whose RelativeLayout root is also exposed as guide and
 * holds one required TextView, guideDislike. inflate produces the root and passes it to bind. bind
 * either builds the binding or throws with the missing id's resource name.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class AiSelectCarGuideBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same object as rootView, obtained by casting rather than by id search.
   */
  @NonNull
  public final RelativeLayout guide;

  @NonNull
  public final TextView guideDislike;

  private AiSelectCarGuideBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout guide,
      @NonNull TextView guideDislike) {
    this.rootView = rootView;
    this.guide = guide;
    this.guideDislike = guideDislike;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AiSelectCarGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AiSelectCarGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ai_select_car_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AiSelectCarGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before id is first set, so a wrong root type fails with ClassCastException
      // rather than the missing-view error. The only break follows the assignment below, so id is
      // always set on the error path.
      RelativeLayout guide = (RelativeLayout) rootView;

      id = R.id.guide_dislike;
      TextView guideDislike = ViewBindings.findChildViewById(rootView, id);
      if (guideDislike == null) {
        break missingId;
      }

      return new AiSelectCarGuideBinding((RelativeLayout) rootView, guide, guideDislike);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
