/*
 * Splits a list into sublists, either into a given number of segments or into chunks of a given
 * size. The results are subList views of the input, not copies.
 */
package cn.com.fentara.android.browser.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：列表分段计算工具类
 *    例如：我想把12个元素的列表分成2段，那么就会被均匀分割为1~6和7~12
 *  例如：我想把12个元素的列表分成5段，那么就会被尽量均匀分割2,2,2,2,4，第五段不能平分就放在最后
 */

public class ListSegmentUtils<T> {

    public  List<List<T>> subListBySegment(List<T> data, int segment) {
        List<List<T>> result = new ArrayList<>();
        int dataSize = data.size();
        //防止不必要的异常
        if (dataSize > 0 && segment > 0) {
            //不能被平分的部分放在最后一段
            int step = dataSize / segment;
            for (int j = 0; j < segment; j++) {
                if (j == (segment - 1)) {
                    result.add(data.subList(step * j, dataSize));
                } else {
                    result.add(data.subList(step * j, step * (j + 1)));
                }
            }
        } else {
            // Empty data or a non-positive count yields a single entry holding the original list.
            result.add(data);
        }
        return result;
    }

    /**
     * 根据子数组长度，对list进行拆分
     */
    public List<List<T>> subListByCount(List<T> data, int length) {
        List<List<T>> result = new ArrayList<>();
        int size = data != null ? data.size() : 0;
        if (size > 0 && length > 0) {
            // The chunk count rounds up, so 10 items in chunks of 3 gives 4 chunks sized 3,3,3,1.
            // A null list returns an empty result.
            int part = size / length;
            if (size % length != 0) {//是否有余数的情况
                part = part + 1;
            }
            for (int i = 0; i < part; i++) {
                if (i == (part - 1)) {
                    result.add(data.subList(length * i, size));
                } else {
                    result.add(data.subList(length * i, length * (i + 1)));
                }
            }
        } else if(data != null){
            result.add(data);
        }
        return result;
    }
}
