/*
 * Gives typed access to the fragment_topic_category layout: a ConstraintLayout root with a left
 * RecyclerView and a right ScrollViewPager2. inflate builds the tree and calls bind. bind finds
 * both views by id, leftRv first, and either returns the binding or throws naming the missing id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.community.widget.ScrollViewPager2;

public final class FragmentTopicCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView leftRv;

  @NonNull
  public final ScrollViewPager2 rightViewPager;

  private FragmentTopicCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView leftRv, @NonNull ScrollViewPager2 rightViewPager) {
    this.rootView = rootView;
    this.leftRv = leftRv;
    this.rightViewPager = rightViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation and addView attaches the root, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_topic_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicCategoryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.leftRv;
      RecyclerView leftRv = ViewBindings.findChildViewById(rootView, id);
      if (leftRv == null) {
        break missingId;
      }

      // Reached only when leftRv was found, so a missing rightViewPager is reported under its own
      // id; with both absent, leftRv is named.
      id = R.id.rightViewPager;
      ScrollViewPager2 rightViewPager = ViewBindings.findChildViewById(rootView, id);
      if (rightViewPager == null) {
        break missingId;
      }

      return new FragmentTopicCategoryBinding((ConstraintLayout) rootView, leftRv, rightViewPager);
    }
    // getResourceName turns the failed id into its full resource name for the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
