/*
 * Binds the view_achieve_node layout, which is inflated straight into a caller-supplied parent
 * rather than into a root of its own. The parent therefore serves as this binding's root, and the
 * five node views are found as its descendants. Because the layout cannot stand alone, only a
 * two-argument inflate exists, and it requires a parent. bind checks the five ids in turn and
 * throws a NullPointerException naming the first one it cannot find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAchieveNodeBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView nodeStatusIv;

  @NonNull
  public final TextView nodeSubTextTv;

  @NonNull
  public final ImageView nodeTagIv;

  @NonNull
  public final View rightLine;

  @NonNull
  public final View selectView;

  private ViewAchieveNodeBinding(@NonNull View rootView, @NonNull ImageView nodeStatusIv,
      @NonNull TextView nodeSubTextTv, @NonNull ImageView nodeTagIv, @NonNull View rightLine,
      @NonNull View selectView) {
    this.rootView = rootView;
    this.nodeStatusIv = nodeStatusIv;
    this.nodeSubTextTv = nodeSubTextTv;
    this.nodeTagIv = nodeTagIv;
    this.rightLine = rightLine;
    this.selectView = selectView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAchieveNodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Without a parent the inflated views would have nowhere to go, so this fails early with the
    // parameter name instead of failing later inside inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated views to parent
    // immediately.
    inflater.inflate(R.layout.view_achieve_node, parent);
    // parent is bound rather than the value returned by inflate, so getRoot returns the caller's
    // container. That container may also hold unrelated children.
    return bind(parent);
  }

  @NonNull
  public static ViewAchieveNodeBinding bind(@NonNull View rootView) {
    // id keeps the id of the lookup that returned null, so the exception below reports exactly
    // which view was absent.
    int id;
    missingId: {
      id = R.id.nodeStatusIv;
      ImageView nodeStatusIv = ViewBindings.findChildViewById(rootView, id);
      if (nodeStatusIv == null) {
        break missingId;
      }

      id = R.id.nodeSubTextTv;
      TextView nodeSubTextTv = ViewBindings.findChildViewById(rootView, id);
      if (nodeSubTextTv == null) {
        break missingId;
      }

      id = R.id.nodeTagIv;
      ImageView nodeTagIv = ViewBindings.findChildViewById(rootView, id);
      if (nodeTagIv == null) {
        break missingId;
      }

      id = R.id.rightLine;
      View rightLine = ViewBindings.findChildViewById(rootView, id);
      if (rightLine == null) {
        break missingId;
      }

      id = R.id.selectView;
      View selectView = ViewBindings.findChildViewById(rootView, id);
      if (selectView == null) {
        break missingId;
      }

      // rootView is kept as a plain View with no cast, because the root here is whatever container
      // the caller supplied.
      return new ViewAchieveNodeBinding(rootView, nodeStatusIv, nodeSubTextTv, nodeTagIv, rightLine,
          selectView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
