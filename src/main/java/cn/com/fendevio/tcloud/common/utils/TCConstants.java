package cn.com.fendevio.tcloud.common.utils;

/**
 * Shared values of the live rooms.
 */
public class TCConstants {

    /** IM group (activity) id of the Fengtuan room currently joined. */
    public static String activityID = "";
}
