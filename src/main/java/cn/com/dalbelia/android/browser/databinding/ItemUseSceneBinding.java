/*
 * Binds the item_use_scene layout, a LinearLayout root holding one image view and one text view,
 * to typed fields. Both inflate overloads lead into bind, which looks up the two children by id in
 * order and passes them to the private constructor only when both exist.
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

@SuppressWarnings("all")
public final class ItemUseSceneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView useSceneIv;

  @NonNull
  public final TextView useSceneTv;

  private ItemUseSceneBinding(@NonNull LinearLayout rootView, @NonNull ImageView useSceneIv,
      @NonNull TextView useSceneTv) {
    this.rootView = rootView;
    this.useSceneIv = useSceneIv;
    this.useSceneTv = useSceneTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUseSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params derived from a container and is
    // left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUseSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_use_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUseSceneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.useSceneIv;
      ImageView useSceneIv = ViewBindings.findChildViewById(rootView, id);
      if (useSceneIv == null) {
        break missingId;
      }

      id = R.id.useSceneTv;
      TextView useSceneTv = ViewBindings.findChildViewById(rootView, id);
      if (useSceneTv == null) {
        break missingId;
      }

      return new ItemUseSceneBinding((LinearLayout) rootView, useSceneIv, useSceneTv);
    }
    // Reached only by a break, so id holds the last id tried. If useSceneIv is present but
    // useSceneTv is not, the message names useSceneTv in the package:id/name form that
    // getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
