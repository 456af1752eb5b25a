package cn.com.dalbelia.android.livelibrary;

/**
 * Constants of the live / VOD players.
 */
public class PCLiveDef {

    /** Clockwise rotation of the picture: landscape rooms are turned 270 degrees. */
    public enum PCLiveRotation {
        Rotation_Portrait,
        Rotation_Landscape
    }

    /** How the picture fills the view. */
    public enum PCLiveFillMode {
        /** Fills the view, cropping what does not fit. */
        Fill,
        /** Shows the whole picture, with black bars where needed. */
        Fit,
        /** Stretches the picture to the view. */
        ScaleFill
    }

    /** Events of the VOD (replay) player. */
    public enum PCLiveVodPlayState {
        PlayBegin,
        PlayEnd,
        PlayPrepared,
        NetDisconnect,
        FileNotFound,
        GetPlayInfoFail,
        DecodeFail,
        Loading,
        LoadingEnd
    }
}
