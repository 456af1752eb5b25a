/*
 * Gives typed access to the car_serial_news_item layout: a ConstraintLayout root, one
 * ImageFilterView and six TextViews beneath it. The inflate methods create the view tree and pass
 * it to bind. bind casts the root first, then finds each descendant by id in order and throws a
 * NullPointerException naming the first one absent. The fields are final and set once by the
 * private constructor.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class CarSerialNewsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: this is the root itself. It is therefore the same object getRoot returns
   * and can never be missing.
   */
  @NonNull
  public final ConstraintLayout carSerialNewsItem;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageFilterView image;

  @NonNull
  public final TextView style;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArticleAuthor;

  /**
   * Filled in bind from an id whose name differs from this field's name. Searching the layout for
   * an id spelled like the field will not find this view.
   */
  @NonNull
  public final TextView tvDalbeLia;

  @NonNull
  public final TextView tvPublishTime;

  private CarSerialNewsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout carSerialNewsItem, @NonNull TextView count,
      @NonNull ImageFilterView image, @NonNull TextView style, @NonNull TextView title,
      @NonNull TextView tvArticleAuthor, @NonNull TextView tvDalbeLia,
      @NonNull TextView tvPublishTime) {
    this.rootView = rootView;
    this.carSerialNewsItem = carSerialNewsItem;
    this.count = count;
    this.image = image;
    this.style = style;
    this.title = title;
    this.tvArticleAuthor = tvArticleAuthor;
    this.tvDalbeLia = tvDalbeLia;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarSerialNewsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarSerialNewsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the layout parameters suit the parent while
    // the returned view is still the item itself.
    View root = inflater.inflate(R.layout.car_serial_news_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarSerialNewsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type throws ClassCastException at
      // once. That happens before any missing-id check, unlike bindings that cast only at the end.
      ConstraintLayout carSerialNewsItem = (ConstraintLayout) rootView;

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.image;
      ImageFilterView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.style;
      TextView style = ViewBindings.findChildViewById(rootView, id);
      if (style == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_article_author;
      TextView tvArticleAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleAuthor == null) {
        break missingId;
      }

      // This is the lookup that fills tvDalbeLia. If this view's id changes in the layout, this
      // line must change with it.
      id = R.id.tv_pc_auto;
      TextView tvDalbeLia = ViewBindings.findChildViewById(rootView, id);
      if (tvDalbeLia == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as carSerialNewsItem, so both
      // fields refer to one view.
      return new CarSerialNewsItemBinding((ConstraintLayout) rootView, carSerialNewsItem, count,
          image, style, title, tvArticleAuthor, tvDalbeLia, tvPublishTime);
    }
    // id holds the id of the first descendant not found. For example, if count and image exist but
    // style does not, the message names style.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
