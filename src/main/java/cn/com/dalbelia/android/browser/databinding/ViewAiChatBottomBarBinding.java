/*
 * Binds the view_ai_chat_bottom_bar layout, which is inflated straight into a caller-supplied
 * parent. There is no detached form of inflate. The parent becomes the binding's root, and bind
 * searches it for eight child views. These include two CustomDrawableSizeTextViews, an
 * AppCompatTextView and a ConstraintLayout Barrier. As in the other bindings, the first missing id
 * aborts bind with a NullPointerException that names the id.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.dalbelia.android.browser.ui.view.CustomDrawableSizeTextView;

public final class ViewAiChatBottomBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView call;

  @NonNull
  public final LinearLayout callContainer;

  @NonNull
  public final Barrier containerBarrier;

  @NonNull
  public final ConstraintLayout inputContainer;

  @NonNull
  public final CustomDrawableSizeTextView searchSwitchTv;

  @NonNull
  public final CustomDrawableSizeTextView thinkingSwitchTv;

  @NonNull
  public final ConstraintLayout voiceContainer;

  @NonNull
  public final TextView voiceTips;

  private ViewAiChatBottomBarBinding(@NonNull View rootView, @NonNull AppCompatTextView call,
      @NonNull LinearLayout callContainer, @NonNull Barrier containerBarrier,
      @NonNull ConstraintLayout inputContainer, @NonNull CustomDrawableSizeTextView searchSwitchTv,
      @NonNull CustomDrawableSizeTextView thinkingSwitchTv,
      @NonNull ConstraintLayout voiceContainer, @NonNull TextView voiceTips) {
    this.rootView = rootView;
    this.call = call;
    this.callContainer = callContainer;
    this.containerBarrier = containerBarrier;
    this.inputContainer = inputContainer;
    this.searchSwitchTv = searchSwitchTv;
    this.thinkingSwitchTv = thinkingSwitchTv;
    this.voiceContainer = voiceContainer;
    this.voiceTips = voiceTips;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAiChatBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are added straight into it. The null check
    // reports the argument by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this inflate call attaches the inflated content to parent. bind then
    // runs on parent, so its lookups search everything under parent, not just the views added
    // here.
    inflater.inflate(R.layout.view_ai_chat_bottom_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewAiChatBottomBarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.call;
      AppCompatTextView call = ViewBindings.findChildViewById(rootView, id);
      if (call == null) {
        break missingId;
      }

      id = R.id.call_container;
      LinearLayout callContainer = ViewBindings.findChildViewById(rootView, id);
      if (callContainer == null) {
        break missingId;
      }

      id = R.id.container_barrier;
      Barrier containerBarrier = ViewBindings.findChildViewById(rootView, id);
      if (containerBarrier == null) {
        break missingId;
      }

      id = R.id.input_container;
      ConstraintLayout inputContainer = ViewBindings.findChildViewById(rootView, id);
      if (inputContainer == null) {
        break missingId;
      }

      id = R.id.searchSwitchTv;
      CustomDrawableSizeTextView searchSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (searchSwitchTv == null) {
        break missingId;
      }

      id = R.id.thinkingSwitchTv;
      CustomDrawableSizeTextView thinkingSwitchTv = ViewBindings.findChildViewById(rootView, id);
      if (thinkingSwitchTv == null) {
        break missingId;
      }

      id = R.id.voice_container;
      ConstraintLayout voiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (voiceContainer == null) {
        break missingId;
      }

      id = R.id.voice_tips;
      TextView voiceTips = ViewBindings.findChildViewById(rootView, id);
      if (voiceTips == null) {
        break missingId;
      }

      // rootView is stored as passed, with no cast, so the root's class can never make bind fail.
      return new ViewAiChatBottomBarBinding(rootView, call, callContainer, containerBarrier,
          inputContainer, searchSwitchTv, thinkingSwitchTv, voiceContainer, voiceTips);
    }
    // Example: if voice_container is missing, the six earlier lookups succeed, and the message
    // names R.id.voice_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
