/*
 * Binds the car_serial_model_list_ai_entry layout, whose views are inflated straight into a
 * caller-supplied parent. inflate adds the layout's contents to parent and then calls bind on
 * parent itself. The binding's root is therefore the parent view rather than a new container. bind
 * fails with NullPointerException if either child id is absent.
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

public final class CarSerialModelListAiEntryBinding implements ViewBinding {
  /**
   * Typed as plain View because this is whatever view bind received. After inflate it is the
   * caller's parent.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView text;

  private CarSerialModelListAiEntryBinding(@NonNull View rootView, @NonNull ImageView bg,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.bg = bg;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no parentless overload: the layout needs a parent to inflate into, and the explicit
   * check turns a null parent into a NullPointerException with the message parent.
   */
  @NonNull
  public static CarSerialModelListAiEntryBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent. bind then searches parent, so the bg
    // and text views are found among its descendants.
    inflater.inflate(R.layout.car_serial_model_list_ai_entry, parent);
    return bind(parent);
  }

  /**
   * Takes any View and does no cast, so it works with whatever container holds the bg and text
   * children.
   */
  @NonNull
  public static CarSerialModelListAiEntryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bg;
      ImageView bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CarSerialModelListAiEntryBinding(rootView, bg, text);
    }
    // id is either bg or text, whichever lookup failed first. The message carries its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
