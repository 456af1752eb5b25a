package cn.com.pc.framwork.utils.operation;

import java.util.List;

/**
 * The framework's name for the list helpers (cn.com.fentara.android.bbs.common.utils.ListUtils).
 */
public class ListUtils<T> extends cn.com.fentara.android.bbs.common.utils.ListUtils<T> {

    /** Whether both lists hold the same elements (both null counts as equal). */
    public boolean isEquals(List<T> list1, List<T> list2) {
        return isListEquals(list1, list2);
    }
}
