package cn.com.fentara.android.browser.behavior;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;

import cn.com.fentara.android.browser.R;

/**
 * Lays the child out directly below the view named by under_layout_id, and sizes it to the parent
 * height left beneath that view.
 */
public class UnderLayoutBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	protected CoordinatorLayout parent;
	protected V child;

	public UnderLayoutBehavior() {
	}

	public UnderLayoutBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.UnderLayoutBehavior_Layout);
		layoutId = typedArray.getResourceId(R.styleable.UnderLayoutBehavior_Layout_under_layout_id, -1);
		typedArray.recycle();
	}

	@Override
	public boolean layoutDependsOn(CoordinatorLayout parent, V child, View dependency) {
		// Only the first call caches parent and child. findFirstDependency reads this parent, so
		// it needs at least one call here first.
		if (this.parent == null)
			this.parent = parent;
		if (this.child == null)
			this.child = child;
		return super.layoutDependsOn(parent, child, dependency);
	}

	@Override
	public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		final int childLpHeight = child.getLayoutParams().height;
		if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT ||
				childLpHeight == ViewGroup.LayoutParams.WRAP_CONTENT) {
			// If the menu's height is set to match_parent/wrap_content then measure it
			// with the maximum visible height

			final View dependency = findFirstDependency();
			if (dependency != null) {
				if (ViewCompat.getFitsSystemWindows(dependency) && !ViewCompat.getFitsSystemWindows(child)) {
					// If the menu is busy applying window insets itself, we need to stub
					// out the window insets on the child so that we don't consume them
					// for the header.
					ViewCompat.setFitsSystemWindows(child, true);

					// Returns before measuring, so the child is measured on the layout pass this
					// requestLayout triggers.
					if (ViewCompat.getFitsSystemWindows(child)) {
						// If the window insets have changed as a result, trigger a request layout
						child.requestLayout();
						// We need to measure + layout the header now so that we can use it to
						// get the expected menu bounds below
						return true;
					}
				}

				// Now measure the sheet with the maximum height
				int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
				// A spec size of 0, for example an UNSPECIFIED spec, falls back to the parent's
				// current height.
				if (availableHeight == 0) {
					availableHeight = parent.getHeight();
				}

				// The max available height to the sheet is the bottom of the parent
				// minus the top of its dependency. (e.g. menu's below app bar)
				int height = availableHeight - dependency.getMeasuredHeight();

				// Example: with 1920 px available and a 168 px dependency, height is 1752.
				final int heightSpec;
				if (childLpHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
					// If the menu's height is set to match parent, we then measure it to fit
					// the maximum height.
					heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
				} else {
					// Otherwise we measure it with at-most the calculated height above
					heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
				}

				// Now measure the child using our calculated height spec
				parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed,
						heightSpec, heightUsed);
				return true;
			}
		}
		// Returning false lets CoordinatorLayout measure the child itself. This happens for fixed
		// heights or when there is no dependency.
		return false;
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		View dependency = findFirstDependency();
		if (dependency != null) {
			CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
			Rect availableBounds = tempRect1;
			availableBounds.set(parent.getPaddingLeft() + lp.leftMargin,
					parent.getPaddingTop() + lp.topMargin,
					parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
					parent.getHeight() - parent.getPaddingBottom() - lp.bottomMargin);
			Rect tempRect = tempRect2;
			GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(),
					child.getMeasuredHeight(), availableBounds, tempRect, layoutDirection);
			// Moves the gravity-placed rect down by the dependency's measured height, so the child
			// starts under it.
			child.layout(tempRect.left, tempRect.top + dependency.getMeasuredHeight(), tempRect.right, tempRect.bottom + dependency.getMeasuredHeight());
		}
		// Returns false when no dependency is found, so CoordinatorLayout lays this child out
		// itself.
		return dependency != null;
	}

	private static int resolveGravity(int gravity) {
		// Example: NO_GRAVITY becomes top-start.
		return gravity == Gravity.NO_GRAVITY ? GravityCompat.START | Gravity.TOP : gravity;
	}

	/**
	 * Scratch rects reused on every layout to avoid allocating.
	 */
	final Rect tempRect1 = new Rect();
	final Rect tempRect2 = new Rect();

	/**
	 * Id of the view this child is laid out under; -1 if none is set.
	 */
	private int layoutId;

	/**
	 * Returns null when no under_layout_id was set. Otherwise it looks the id up in the cached
	 * parent.
	 */
	public View findFirstDependency() {
		if (layoutId != -1) {
			return this.parent.findViewById(layoutId);
		}
		return null;
	}
}
