/*
 * Binds the children of the car table card layout, a TableLayout, a HorizontalScrollView and three
 * text views, to typed fields. inflate attaches the layout's views directly under the caller's
 * parent and then binds against that parent, so getRoot returns the parent. bind resolves five IDs
 * in a fixed order and throws a NullPointerException naming the first one missing, so a returned
 * binding always has every field set.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class ViewAiCarTableCardBinding implements ViewBinding {
  private final View rootView;

  public final TableLayout tableLayout;

  public final HorizontalScrollView tbTable;

  public final TextView tvSeeMore;

  public final AppCompatTextView tvTableExtraText;

  public final TextView tvTableTitle;

  private ViewAiCarTableCardBinding(View rootView, TableLayout tableLayout,
      HorizontalScrollView tbTable, TextView tvSeeMore, AppCompatTextView tvTableExtraText,
      TextView tvTableTitle) {
    this.rootView = rootView;
    this.tableLayout = tableLayout;
    this.tbTable = tbTable;
    this.tvSeeMore = tvSeeMore;
    this.tvTableExtraText = tvTableExtraText;
    this.tvTableTitle = tvTableTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified parent {@link android.view.ViewGroup}.
   */
  @NonNull
  public static ViewAiCarTableCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Throws before inflating when parent is null, since the @NonNull annotation alone does not
    // prevent it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the views to parent, which is why
    // parent, not the inflate result, is bound.
    inflater.inflate(R.layout.view_ai_car_table_card, parent);
    return bind(parent);
  }

  /**
   * Bind an existing view hierarchy to the given view object.
   *
   * @param rootView the view hierarchy to bind to
   */
  @NonNull
  public static ViewAiCarTableCardBinding bind(@NonNull View rootView) {
    int id;
    // Each step saves its ID before searching. When a lookup fails and control leaves this
    // labelled block, id identifies that view: with tv_see_more absent, the message names
    // tv_see_more and the last two IDs are never searched.
    missingId: {
      id = R.id.table_layout;
      // The lookup result is cast to TableLayout on assignment, so a view of another class with
      // this ID raises ClassCastException.
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.tb_table;
      // tb_table is typed as a HorizontalScrollView and is looked up separately from table_layout,
      // so each must be found under its own ID.
      HorizontalScrollView tbTable = ViewBindings.findChildViewById(rootView, id);
      if (tbTable == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      TextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_table_extra_text;
      AppCompatTextView tvTableExtraText = ViewBindings.findChildViewById(rootView, id);
      if (tvTableExtraText == null) {
        break missingId;
      }

      id = R.id.tv_table_title;
      TextView tvTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTableTitle == null) {
        break missingId;
      }

      return new ViewAiCarTableCardBinding(rootView, tableLayout, tbTable, tvSeeMore,
          tvTableExtraText, tvTableTitle);
    }
    // Reports the first missing view by its full resource name rather than its numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
