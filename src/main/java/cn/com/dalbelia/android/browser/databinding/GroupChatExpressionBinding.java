/*
 * Binds an inflated layout rooted at a RelativeLayout, exposing five LinearLayouts, a ViewPager
 * and a ViewPagerPointIndicator found below it. expressionLayout is the root cast again, so it and
 * getRoot() refer to one view. Construction happens only in bind, which is reached directly or
 * from either inflate overload. bind checks the seven required ids in declaration order and throws
 * NullPointerException naming the first one that is missing.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.com.dalbelia.android.browser.R;
import cn.com.fentara.android.common.widget.ViewPagerPointIndicator;

/**
 * A view binding class for the layout {@code group_chat_expression.xml}.
 *
 * <p>This class implements {@link ViewBinding}.
 */
@SuppressWarnings({"SourceWarnings","JSR305","JavadocReference","Nullsafe"})
public final class GroupChatExpressionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  // Not a child: bind assigns the root view itself here.
  @NonNull
  public final RelativeLayout expressionLayout;

  @NonNull
  public final LinearLayout groupExpressionCar;

  @NonNull
  public final LinearLayout groupExpressionDel;

  @NonNull
  public final LinearLayout groupExpressionLayout;

  @NonNull
  public final LinearLayout groupExpressionRecent;

  @NonNull
  public final LinearLayout groupExpressionSafe;

  // Looked up separately from groupViewpagerIndicator; the binding does not link the pager to the
  // indicator, so any such wiring must be done by the code that uses this binding.
  @NonNull
  public final ViewPager groupExpressionViewpager;

  @NonNull
  public final ViewPagerPointIndicator groupViewpagerIndicator;

  private GroupChatExpressionBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout expressionLayout, @NonNull LinearLayout groupExpressionCar,
      @NonNull LinearLayout groupExpressionDel, @NonNull LinearLayout groupExpressionLayout,
      @NonNull LinearLayout groupExpressionRecent, @NonNull LinearLayout groupExpressionSafe,
      @NonNull ViewPager groupExpressionViewpager,
      @NonNull ViewPagerPointIndicator groupViewpagerIndicator) {
    this.rootView = rootView;
    this.expressionLayout = expressionLayout;
    this.groupExpressionCar = groupExpressionCar;
    this.groupExpressionDel = groupExpressionDel;
    this.groupExpressionLayout = groupExpressionLayout;
    this.groupExpressionRecent = groupExpressionRecent;
    this.groupExpressionSafe = groupExpressionSafe;
    this.groupExpressionViewpager = groupExpressionViewpager;
    this.groupViewpagerIndicator = groupViewpagerIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  // Returns a detached view hierarchy, since parent is null and nothing is added.
  @NonNull
  public static GroupChatExpressionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  // attachToParent true requires a non-null parent; the layout is inflated with attachment off and
  // then added, so bind always receives the inflated root itself rather than the parent.
  @NonNull
  public static GroupChatExpressionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_chat_expression, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupChatExpressionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root cast comes before any id is assigned, so a root of the wrong type produces
      // ClassCastException rather than the missing-id message.
      RelativeLayout expressionLayout = (RelativeLayout) rootView;

      // From here each id is stored before its lookup; if group_expression_car,
      // group_expression_del and group_expression_layout are found but group_expression_recent is
      // not, the break leaves id equal to R.id.group_expression_recent.
      id = R.id.group_expression_car;
      LinearLayout groupExpressionCar = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionCar == null) {
        break missingId;
      }

      id = R.id.group_expression_del;
      LinearLayout groupExpressionDel = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionDel == null) {
        break missingId;
      }

      id = R.id.group_expression_layout;
      LinearLayout groupExpressionLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionLayout == null) {
        break missingId;
      }

      id = R.id.group_expression_recent;
      LinearLayout groupExpressionRecent = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionRecent == null) {
        break missingId;
      }

      id = R.id.group_expression_safe;
      LinearLayout groupExpressionSafe = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionSafe == null) {
        break missingId;
      }

      id = R.id.group_expression_viewpager;
      ViewPager groupExpressionViewpager = ViewBindings.findChildViewById(rootView, id);
      if (groupExpressionViewpager == null) {
        break missingId;
      }

      id = R.id.group_viewpager_indicator;
      ViewPagerPointIndicator groupViewpagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (groupViewpagerIndicator == null) {
        break missingId;
      }

      return new GroupChatExpressionBinding((RelativeLayout) rootView, expressionLayout,
          groupExpressionCar, groupExpressionDel, groupExpressionLayout, groupExpressionRecent,
          groupExpressionSafe, groupExpressionViewpager, groupViewpagerIndicator);
    }
    // Builds the message from the resource name of the stored id, so the report covers only the
    // first missing view; later ids were never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
