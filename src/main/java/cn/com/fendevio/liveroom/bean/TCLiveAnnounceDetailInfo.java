package cn.com.fendevio.liveroom.bean;

/**
 * Announce detail carried by {@link TCLiveAnnounceInfo}; the same data as {@link TCLiveAnnounceData}.
 */
public class TCLiveAnnounceDetailInfo extends TCLiveAnnounceData {
}
