/*
 * Wraps the fragment_my_like layout so callers reach its seven child views through typed fields.
 * Both inflate overloads build the view tree and pass it to bind, which looks up each required
 * child by ID, casts the root to LinearLayout and calls the private constructor. bind also accepts
 * a tree inflated elsewhere. A binding exists only when every child was found, so no field is null
 * afterwards.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.NewCustomException;

public final class FragmentMyLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final NewCustomException exception;

  @NonNull
  public final AppCompatTextView likeTotal;

  @NonNull
  public final RecyclerView likes;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final ConstraintLayout topContainer;

  @NonNull
  public final AppCompatTextView typeSwitch;

  private FragmentMyLikeBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull NewCustomException exception, @NonNull AppCompatTextView likeTotal,
      @NonNull RecyclerView likes, @NonNull AppCompatTextView title,
      @NonNull ConstraintLayout topContainer, @NonNull AppCompatTextView typeSwitch) {
    this.rootView = rootView;
    this.close = close;
    this.exception = exception;
    this.likeTotal = likeTotal;
    this.likes = likes;
    this.title = title;
    this.topContainer = topContainer;
    this.typeSwitch = typeSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even when not attaching, so the root's layout params
    // come from it; attaching happens separately so bind always receives the bare root.
    View root = inflater.inflate(R.layout.fragment_my_like, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyLikeBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every failed lookup one exit: id keeps the resource ID last tried,
    // so after a break it names the first missing child in lookup order. For example, a tree
    // lacking both like_total and title reports like_total.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.exception;
      NewCustomException exception = ViewBindings.findChildViewById(rootView, id);
      if (exception == null) {
        break missingId;
      }

      id = R.id.like_total;
      AppCompatTextView likeTotal = ViewBindings.findChildViewById(rootView, id);
      if (likeTotal == null) {
        break missingId;
      }

      id = R.id.likes;
      RecyclerView likes = ViewBindings.findChildViewById(rootView, id);
      if (likes == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.top_container;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      id = R.id.type_switch;
      AppCompatTextView typeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (typeSwitch == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
      // children were found.
      return new FragmentMyLikeBinding((LinearLayout) rootView, close, exception, likeTotal, likes,
          title, topContainer, typeSwitch);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
