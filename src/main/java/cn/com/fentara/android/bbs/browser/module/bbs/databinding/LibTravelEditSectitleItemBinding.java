/*
 * Binds the views of the lib_travel_edit_sectitle_item layout to typed fields, so callers reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand it to bind.
 * bind finds each of the five required child views by ID and passes them, with the root, to the
 * private constructor. A binding therefore exists only once every field has been found, and
 * because the fields are final each instance stays tied to the one tree it was built from.
 */
package cn.com.fentara.android.bbs.browser.module.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.fentara.android.bbs.browser.module.bbs.R;

public final class LibTravelEditSectitleItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout libTravelSectitleDragLayout;

  @NonNull
  public final TextView libTravelSectitleDragText;

  @NonNull
  public final ImageView libTravelSectitleItemDel;

  @NonNull
  public final EditText libTravelSectitleItemTxt;

  @NonNull
  public final LinearLayout libTravelSectitleLayout;

  private LibTravelEditSectitleItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout libTravelSectitleDragLayout,
      @NonNull TextView libTravelSectitleDragText, @NonNull ImageView libTravelSectitleItemDel,
      @NonNull EditText libTravelSectitleItemTxt, @NonNull LinearLayout libTravelSectitleLayout) {
    this.rootView = rootView;
    this.libTravelSectitleDragLayout = libTravelSectitleDragLayout;
    this.libTravelSectitleDragText = libTravelSectitleDragText;
    this.libTravelSectitleItemDel = libTravelSectitleItemDel;
    this.libTravelSectitleItemTxt = libTravelSectitleItemTxt;
    this.libTravelSectitleLayout = libTravelSectitleLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibTravelEditSectitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container and is left detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibTravelEditSectitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build the root's layout parameters, but attaching
    // is always left to the addView below. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.lib_travel_edit_sectitle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibTravelEditSectitleItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing child view.
    int id;
    // Each step assigns id before searching, so a break leaves id naming the view that was not
    // found. Checks run in field order, so if both the drag text and the delete icon are absent,
    // only the drag text ID is reported.
    missingId: {
      id = R.id.lib_travel_sectitle_drag_layout;
      // findChildViewById returns a generic type, so the cast happens at this assignment; if the
      // layout's view under this ID has another class, a ClassCastException is thrown here rather
      // than null.
      LinearLayout libTravelSectitleDragLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelSectitleDragLayout == null) {
        break missingId;
      }

      id = R.id.lib_travel_sectitle_drag_text;
      TextView libTravelSectitleDragText = ViewBindings.findChildViewById(rootView, id);
      if (libTravelSectitleDragText == null) {
        break missingId;
      }

      id = R.id.lib_travel_sectitle_item_del;
      ImageView libTravelSectitleItemDel = ViewBindings.findChildViewById(rootView, id);
      if (libTravelSectitleItemDel == null) {
        break missingId;
      }

      id = R.id.lib_travel_sectitle_item_txt;
      EditText libTravelSectitleItemTxt = ViewBindings.findChildViewById(rootView, id);
      if (libTravelSectitleItemTxt == null) {
        break missingId;
      }

      id = R.id.lib_travel_sectitle_layout;
      LinearLayout libTravelSectitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (libTravelSectitleLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here, even after all five children were found.
      return new LibTravelEditSectitleItemBinding((FrameLayout) rootView,
          libTravelSectitleDragLayout, libTravelSectitleDragText, libTravelSectitleItemDel,
          libTravelSectitleItemTxt, libTravelSectitleLayout);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message names the
    // view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
