/*
 * Gives typed access to the audio_ctrl layout, whose children are buttons, seek bars, text views,
 * a nested LinearLayout and a TCMusicSelectView. inflate builds the view tree from the resource,
 * and bind walks 31 ids in a fixed order, stopping at the first one that finds no view. Only when
 * every view is found is the root cast to LinearLayout and all references passed to the private
 * constructor. Each field is final and set once, so a caller that needs fresh views must inflate
 * or bind again.
 */
package cn.com.dalbelia.android.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.dalbelia.android.browser.R;
import cn.com.fendevio.tcloud.anchor.music.TCMusicSelectView;

@SuppressWarnings("unused")
public final class AudioCtrlBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. It is private, so callers reach it only
   * through that method.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Seven reverb buttons follow, six numbered ones and a default. Each is a required child that
   * bind resolves by the matching btn_reverb id.
   */
  @NonNull
  public final Button btnReverb1;

  @NonNull
  public final Button btnReverb2;

  @NonNull
  public final Button btnReverb3;

  @NonNull
  public final Button btnReverb4;

  @NonNull
  public final Button btnReverb5;

  @NonNull
  public final Button btnReverb6;

  @NonNull
  public final Button btnReverbDefault;

  /**
   * Found by btn_select_bgm. Like every field here, it is never null once the binding exists,
   * because bind throws rather than build a partial object.
   */
  @NonNull
  public final Button btnSelectBgm;

  @NonNull
  public final Button btnStopBgm;

  /**
   * Voice-changer buttons are declared in text order of their names, so 10 and 11 sit between 1
   * and 2. The constructor parameters and the lookups in bind use the same order.
   */
  @NonNull
  public final Button btnVoicechanger1;

  @NonNull
  public final Button btnVoicechanger10;

  @NonNull
  public final Button btnVoicechanger11;

  @NonNull
  public final Button btnVoicechanger2;

  @NonNull
  public final Button btnVoicechanger3;

  @NonNull
  public final Button btnVoicechanger4;

  @NonNull
  public final Button btnVoicechanger5;

  @NonNull
  public final Button btnVoicechanger6;

  @NonNull
  public final Button btnVoicechanger7;

  @NonNull
  public final Button btnVoicechanger8;

  @NonNull
  public final Button btnVoicechanger9;

  @NonNull
  public final Button btnVoicechangerDefault;

  /**
   * The four seek bars and the four text views below pair up by suffix: bgm pitch, bgm seek, bgm
   * volume and voice volume. This class only holds them and sets no listeners or values.
   */
  @NonNull
  public final SeekBar seekBarBgmPitch;

  @NonNull
  public final SeekBar seekBarBgmSeek;

  @NonNull
  public final SeekBar seekBarBgmVolume;

  @NonNull
  public final SeekBar seekBarVoiceVolume;

  @NonNull
  public final TextView textViewBgmPitch;

  @NonNull
  public final TextView textViewBgmSeek;

  @NonNull
  public final TextView textViewBgmVolume;

  @NonNull
  public final TextView textViewVoiceVolume;

  /**
   * A LinearLayout child separate from the root, found by xml_music_control_part. It has the same
   * type as rootView but is looked up rather than taken from the root.
   */
  @NonNull
  public final LinearLayout xmlMusicControlPart;

  /**
   * If the view carrying xml_music_select_view, or any id in bind, is of another class, the
   * assignment in bind throws ClassCastException instead of taking the missing-id path.
   */
  @NonNull
  public final TCMusicSelectView xmlMusicSelectView;

  /**
   * Private, so instances come only from bind. It stores the 32 references as given and checks
   * nothing, relying on bind having found each one.
   */
  private AudioCtrlBinding(@NonNull LinearLayout rootView, @NonNull Button btnReverb1,
      @NonNull Button btnReverb2, @NonNull Button btnReverb3, @NonNull Button btnReverb4,
      @NonNull Button btnReverb5, @NonNull Button btnReverb6, @NonNull Button btnReverbDefault,
      @NonNull Button btnSelectBgm, @NonNull Button btnStopBgm, @NonNull Button btnVoicechanger1,
      @NonNull Button btnVoicechanger10, @NonNull Button btnVoicechanger11,
      @NonNull Button btnVoicechanger2, @NonNull Button btnVoicechanger3,
      @NonNull Button btnVoicechanger4, @NonNull Button btnVoicechanger5,
      @NonNull Button btnVoicechanger6, @NonNull Button btnVoicechanger7,
      @NonNull Button btnVoicechanger8, @NonNull Button btnVoicechanger9,
      @NonNull Button btnVoicechangerDefault, @NonNull SeekBar seekBarBgmPitch,
      @NonNull SeekBar seekBarBgmSeek, @NonNull SeekBar seekBarBgmVolume,
      @NonNull SeekBar seekBarVoiceVolume, @NonNull TextView textViewBgmPitch,
      @NonNull TextView textViewBgmSeek, @NonNull TextView textViewBgmVolume,
      @NonNull TextView textViewVoiceVolume, @NonNull LinearLayout xmlMusicControlPart,
      @NonNull TCMusicSelectView xmlMusicSelectView) {
    this.rootView = rootView;
    this.btnReverb1 = btnReverb1;
    this.btnReverb2 = btnReverb2;
    this.btnReverb3 = btnReverb3;
    this.btnReverb4 = btnReverb4;
    this.btnReverb5 = btnReverb5;
    this.btnReverb6 = btnReverb6;
    this.btnReverbDefault = btnReverbDefault;
    this.btnSelectBgm = btnSelectBgm;
    this.btnStopBgm = btnStopBgm;
    this.btnVoicechanger1 = btnVoicechanger1;
    this.btnVoicechanger10 = btnVoicechanger10;
    this.btnVoicechanger11 = btnVoicechanger11;
    this.btnVoicechanger2 = btnVoicechanger2;
    this.btnVoicechanger3 = btnVoicechanger3;
    this.btnVoicechanger4 = btnVoicechanger4;
    this.btnVoicechanger5 = btnVoicechanger5;
    this.btnVoicechanger6 = btnVoicechanger6;
    this.btnVoicechanger7 = btnVoicechanger7;
    this.btnVoicechanger8 = btnVoicechanger8;
    this.btnVoicechanger9 = btnVoicechanger9;
    this.btnVoicechangerDefault = btnVoicechangerDefault;
    this.seekBarBgmPitch = seekBarBgmPitch;
    this.seekBarBgmSeek = seekBarBgmSeek;
    this.seekBarBgmVolume = seekBarBgmVolume;
    this.seekBarVoiceVolume = seekBarVoiceVolume;
    this.textViewBgmPitch = textViewBgmPitch;
    this.textViewBgmSeek = textViewBgmSeek;
    this.textViewBgmVolume = textViewBgmVolume;
    this.textViewVoiceVolume = textViewVoiceVolume;
    this.xmlMusicControlPart = xmlMusicControlPart;
    this.xmlMusicSelectView = xmlMusicSelectView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudioCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached. To show it, the caller adds getRoot
    // to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudioCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater make layout params for it without adding
    // the view. Because the add below is done by hand, attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.audio_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a view is missing, the root has already been added to
    // parent by the time the exception is thrown.
    return bind(root);
  }

  @NonNull
  public static AudioCtrlBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress, so when the labelled block is left by break, it
    // names the view that was not found.
    int id;
    missingId: {
      // Lookups follow the field order and the first absent id ends the search; with both
      // btn_reverb_1 and btn_stop_bgm missing, the error names only btn_reverb_1.
      id = R.id.btn_reverb_1;
      Button btnReverb1 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb1 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_2;
      Button btnReverb2 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb2 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_3;
      Button btnReverb3 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb3 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_4;
      Button btnReverb4 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb4 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_5;
      Button btnReverb5 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb5 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_6;
      Button btnReverb6 = ViewBindings.findChildViewById(rootView, id);
      if (btnReverb6 == null) {
        break missingId;
      }

      id = R.id.btn_reverb_default;
      Button btnReverbDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnReverbDefault == null) {
        break missingId;
      }

      id = R.id.btn_select_bgm;
      Button btnSelectBgm = ViewBindings.findChildViewById(rootView, id);
      if (btnSelectBgm == null) {
        break missingId;
      }

      id = R.id.btn_stop_bgm;
      Button btnStopBgm = ViewBindings.findChildViewById(rootView, id);
      if (btnStopBgm == null) {
        break missingId;
      }

      // From here on, the voice-changer ids are resolved in text order: 1, 10, 11, then 2 through
      // 9, and the default last.
      id = R.id.btn_voicechanger_1;
      Button btnVoicechanger1 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger1 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_10;
      Button btnVoicechanger10 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger10 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_11;
      Button btnVoicechanger11 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger11 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_2;
      Button btnVoicechanger2 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger2 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_3;
      Button btnVoicechanger3 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger3 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_4;
      Button btnVoicechanger4 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger4 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_5;
      Button btnVoicechanger5 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger5 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_6;
      Button btnVoicechanger6 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger6 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_7;
      Button btnVoicechanger7 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger7 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_8;
      Button btnVoicechanger8 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger8 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_9;
      Button btnVoicechanger9 = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechanger9 == null) {
        break missingId;
      }

      id = R.id.btn_voicechanger_default;
      Button btnVoicechangerDefault = ViewBindings.findChildViewById(rootView, id);
      if (btnVoicechangerDefault == null) {
        break missingId;
      }

      // Seek bars come next, then the matching text views, each with the same null check and early
      // exit.
      id = R.id.seekBar_bgm_pitch;
      SeekBar seekBarBgmPitch = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgmPitch == null) {
        break missingId;
      }

      id = R.id.seekBar_bgm_seek;
      SeekBar seekBarBgmSeek = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgmSeek == null) {
        break missingId;
      }

      id = R.id.seekBar_bgm_volume;
      SeekBar seekBarBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBgmVolume == null) {
        break missingId;
      }

      id = R.id.seekBar_voice_volume;
      SeekBar seekBarVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVoiceVolume == null) {
        break missingId;
      }

      id = R.id.textView_bgm_pitch;
      TextView textViewBgmPitch = ViewBindings.findChildViewById(rootView, id);
      if (textViewBgmPitch == null) {
        break missingId;
      }

      id = R.id.textView_bgm_seek;
      TextView textViewBgmSeek = ViewBindings.findChildViewById(rootView, id);
      if (textViewBgmSeek == null) {
        break missingId;
      }

      id = R.id.textView_bgm_volume;
      TextView textViewBgmVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewBgmVolume == null) {
        break missingId;
      }

      id = R.id.textView_voice_volume;
      TextView textViewVoiceVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewVoiceVolume == null) {
        break missingId;
      }

      // Required like the rest, so a layout that omits it makes bind fail even though every button
      // and bar before it was found.
      id = R.id.xml_music_control_part;
      LinearLayout xmlMusicControlPart = ViewBindings.findChildViewById(rootView, id);
      if (xmlMusicControlPart == null) {
        break missingId;
      }

      id = R.id.xml_music_select_view;
      TCMusicSelectView xmlMusicSelectView = ViewBindings.findChildViewById(rootView, id);
      if (xmlMusicSelectView == null) {
        break missingId;
      }

      // Reached only when all 31 lookups succeeded. The cast of rootView to LinearLayout is the
      // last check and throws ClassCastException if the layout root is another type.
      return new AudioCtrlBinding((LinearLayout) rootView, btnReverb1, btnReverb2, btnReverb3,
          btnReverb4, btnReverb5, btnReverb6, btnReverbDefault, btnSelectBgm, btnStopBgm,
          btnVoicechanger1, btnVoicechanger10, btnVoicechanger11, btnVoicechanger2,
          btnVoicechanger3, btnVoicechanger4, btnVoicechanger5, btnVoicechanger6, btnVoicechanger7,
          btnVoicechanger8, btnVoicechanger9, btnVoicechangerDefault, seekBarBgmPitch,
          seekBarBgmSeek, seekBarBgmVolume, seekBarVoiceVolume, textViewBgmPitch, textViewBgmSeek,
          textViewBgmVolume, textViewVoiceVolume, xmlMusicControlPart, xmlMusicSelectView);
    }
    // getResourceName gives the package:type/entry form, so a missing btn_stop_bgm yields a
    // message ending in id/btn_stop_bgm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
