package cn.com.fendevio.liveroom.roomsutls;

/**
 * Constants of the live room (MLVB).
 */
public class MLVBCommonDef {

    /** How a custom room field is changed: set to a value, increase or decrease by a number. */
    public enum CustomFieldOp {
        SET,
        INC,
        DEC
    }
}
