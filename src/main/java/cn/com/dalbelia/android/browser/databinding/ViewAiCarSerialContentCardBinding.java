/*
 * Binds the child views of the car serial content card layout to typed fields, so callers can
 * reach them without repeated lookups. inflate attaches the layout's views directly under a
 * caller-supplied parent and then hands that same parent to bind. bind finds each required child
 * by ID in a fixed order and builds the holder. If any child is missing, binding stops with a
 * NullPointerException naming the first absent ID, so either every field is set or no instance
 * exists.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.ai.widget.VisitMoreView;
import cn.com.fentara.android.ai.widget.card.AiCarSerialContentItem;

public final class ViewAiCarSerialContentCardBinding implements ViewBinding {
  private final View rootView;

  public final View help;

  public final AiCarSerialContentItem item1;

  public final AiCarSerialContentItem item2;

  public final TextView tvTitle;

  public final VisitMoreView visitMore;

  private ViewAiCarSerialContentCardBinding(View rootView, View help,
      AiCarSerialContentItem item1, AiCarSerialContentItem item2, TextView tvTitle,
      VisitMoreView visitMore) {
    this.rootView = rootView;
    this.help = help;
    this.item1 = item1;
    this.item2 = item2;
    this.tvTitle = tvTitle;
    this.visitMore = visitMore;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarSerialContentCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation alone does not stop a null argument, so this check fails fast with the
    // message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, the two-argument inflate adds the inflated views to parent. Parent,
    // not a new view, therefore becomes the root that is passed to bind and later returned by
    // getRoot.
    inflater.inflate(R.layout.view_ai_car_serial_content_card, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarSerialContentCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID before looking it up. When a lookup returns null and breaks out of
    // this labelled block, id still names the missing view: if item_1 is absent, id is R.id.item_1
    // and item_2 onward are never searched.
    missingId: {
      id = R.id.help;
      View help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.item_1;
      // The generic lookup result is cast to the declared type on assignment, so a view found
      // under this ID but of another class throws ClassCastException rather than the missing-view
      // error.
      AiCarSerialContentItem item1 = ViewBindings.findChildViewById(rootView, id);
      if (item1 == null) {
        break missingId;
      }

      id = R.id.item_2;
      AiCarSerialContentItem item2 = ViewBindings.findChildViewById(rootView, id);
      if (item2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.visit_more;
      VisitMoreView visitMore = ViewBindings.findChildViewById(rootView, id);
      if (visitMore == null) {
        break missingId;
      }

      return new ViewAiCarSerialContentCardBinding(rootView, help, item1, item2, tvTitle,
          visitMore);
    }
    // getResourceName turns the numeric ID into its full package:type/entry resource name, so the
    // message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
