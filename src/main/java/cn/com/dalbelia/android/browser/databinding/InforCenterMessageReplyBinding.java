/*
 * Binds a reply screen layout, rooted in a RelativeLayout, to typed final fields for its ten named
 * child views. inflate creates the view tree and hands it to bind. bind can also be called with a
 * tree inflated elsewhere, and it resolves each id in turn. It either returns a fully populated
 * instance or throws, naming the first absent view. After construction the object holds no other
 * state and only exposes these references.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;

public final class InforCenterMessageReplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView appBackBtn;

  @NonNull
  public final FrameLayout appBackLayout;

  @NonNull
  public final TextView appPageTittle;

  @NonNull
  public final EditText editTextContent;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * Typed as plain View, so bind accepts a view of any class under this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ProgressBar loadprogress;

  @NonNull
  public final RelativeLayout reReply;

  @NonNull
  public final TextView submit;

  @NonNull
  public final RelativeLayout topLayout;

  private InforCenterMessageReplyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView appBackBtn, @NonNull FrameLayout appBackLayout,
      @NonNull TextView appPageTittle, @NonNull EditText editTextContent,
      @NonNull FrameLayout frameLayout, @NonNull View line, @NonNull ProgressBar loadprogress,
      @NonNull RelativeLayout reReply, @NonNull TextView submit,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.appBackBtn = appBackBtn;
    this.appBackLayout = appBackLayout;
    this.appPageTittle = appPageTittle;
    this.editTextContent = editTextContent;
    this.frameLayout = frameLayout;
    this.line = line;
    this.loadprogress = loadprogress;
    this.reReply = reReply;
    this.submit = submit;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root that bind received, typed as RelativeLayout.
    return rootView;
  }

  @NonNull
  public static InforCenterMessageReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so no container layout parameters apply and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InforCenterMessageReplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. The flag is acted on only by the explicit addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.infor_center_message_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The same lookup path runs whether or not the root was attached, so attaching never skips the
    // missing-view check.
    return bind(root);
  }

  @NonNull
  public static InforCenterMessageReplyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order from app_back_btn to top_layout and stop at the first null, with
    // id still holding that view's id. For example, if loadprogress is missing after six views
    // were found, id stays at R.id.loadprogress for the message.
    missingId: {
      id = R.id.app_back_btn;
      ImageView appBackBtn = ViewBindings.findChildViewById(rootView, id);
      if (appBackBtn == null) {
        break missingId;
      }

      id = R.id.app_back_layout;
      FrameLayout appBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBackLayout == null) {
        break missingId;
      }

      id = R.id.app_page_tittle;
      TextView appPageTittle = ViewBindings.findChildViewById(rootView, id);
      if (appPageTittle == null) {
        break missingId;
      }

      id = R.id.editText_content;
      EditText editTextContent = ViewBindings.findChildViewById(rootView, id);
      if (editTextContent == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loadprogress;
      ProgressBar loadprogress = ViewBindings.findChildViewById(rootView, id);
      if (loadprogress == null) {
        break missingId;
      }

      id = R.id.re_reply;
      RelativeLayout reReply = ViewBindings.findChildViewById(rootView, id);
      if (reReply == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new InforCenterMessageReplyBinding((RelativeLayout) rootView, appBackBtn,
          appBackLayout, appPageTittle, editTextContent, frameLayout, line, loadprogress, reReply,
          submit, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an unchecked NullPointerException at bind time, rather than as
    // a later null dereference in caller code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
