/*
 * Binds the six required children of the view_question_category_list layout to public fields.
 * Their types include a RecyclerView and a NewCustomException view. inflate attaches the layout to
 * a parent and binds against that parent, so the parent becomes the root. bind searches the ids in
 * a fixed order and either returns a binding with every field set or throws a NullPointerException
 * naming the first id it could not find.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class ViewQuestionCategoryListBinding implements ViewBinding {
  /**
   * Whatever view bind received. After inflate this is the parent the layout was added to.
   */
  @NonNull
  private final View rootView;

  /**
   * All public fields are assigned once, in the constructor, from lookups that bind has already
   * null-checked.
   */
  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView deepSeekFl;

  @NonNull
  public final NewCustomException exceptionView;

  @NonNull
  public final TextView giftTv;

  @NonNull
  public final ImageView robotDescIv;

  @NonNull
  public final ImageView robotIv;

  /**
   * Only bind calls this, after all six lookups returned views.
   */
  private ViewQuestionCategoryListBinding(@NonNull View rootView,
      @NonNull RecyclerView categoryRv, @NonNull TextView deepSeekFl,
      @NonNull NewCustomException exceptionView, @NonNull TextView giftTv,
      @NonNull ImageView robotDescIv, @NonNull ImageView robotIv) {
    this.rootView = rootView;
    this.categoryRv = categoryRv;
    this.deepSeekFl = deepSeekFl;
    this.exceptionView = exceptionView;
    this.giftTv = giftTv;
    this.robotDescIv = robotDescIv;
    this.robotIv = robotIv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewQuestionCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected explicitly, since @NonNull does not stop one at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null parent attaches the views, so bind(parent) can
    // locate them. Calling inflate again on the same parent adds another copy.
    inflater.inflate(R.layout.view_question_category_list, parent);
    return bind(parent);
  }

  /**
   * The declared local type drives each lookup. If exceptionView's id resolves to a view of
   * another class, this fails with a ClassCastException rather than the missing-id message.
   */
  @NonNull
  public static ViewQuestionCategoryListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.categoryRv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.deepSeekFl;
      TextView deepSeekFl = ViewBindings.findChildViewById(rootView, id);
      if (deepSeekFl == null) {
        break missingId;
      }

      id = R.id.exceptionView;
      NewCustomException exceptionView = ViewBindings.findChildViewById(rootView, id);
      if (exceptionView == null) {
        break missingId;
      }

      id = R.id.giftTv;
      TextView giftTv = ViewBindings.findChildViewById(rootView, id);
      if (giftTv == null) {
        break missingId;
      }

      id = R.id.robotDescIv;
      ImageView robotDescIv = ViewBindings.findChildViewById(rootView, id);
      if (robotDescIv == null) {
        break missingId;
      }

      id = R.id.robotIv;
      ImageView robotIv = ViewBindings.findChildViewById(rootView, id);
      if (robotIv == null) {
        break missingId;
      }

      // Only reached once categoryRv through robotIv were all found.
      return new ViewQuestionCategoryListBinding(rootView, categoryRv, deepSeekFl, exceptionView,
          giftTv, robotDescIv, robotIv);
    }
    // Reports only the first failing id. For example, if giftTv and robotIv are both missing, the
    // message names giftTv, because its lookup runs earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
