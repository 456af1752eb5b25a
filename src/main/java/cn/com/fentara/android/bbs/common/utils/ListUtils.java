/*
 * Generic list helpers for intersection, union and membership-based equality; intersection and
 * union return new ArrayLists and leave both inputs unmodified.
 */
package cn.com.fentara.android.bbs.common.utils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>Title: 列表操作工具类</p>
 */
public class ListUtils <T> {

    /**
     * 获取两个列表的交集
     *
     * @param list1
     * @param list2
     * @return
     */
    public List<T> getListInterSection(List<T> list1, List<T> list2) {
    	// Keeps list1's order and duplicates, so [a,a,b] and [a] give [a,a].
    	List<T> returnList = new ArrayList<T>(list1);
    	returnList.retainAll(list2);
		return returnList;
    }
    
    /**
     * 获取两个列表的合集
     * 
     * @param list1
     * @param list2
     * @return
     */
    public List<T> getListUnion(List<T> list1, List<T> list2){
    	// Starts from list2, then appends list1 items not yet present, so list1 [b,c] and list2
    	// [a,b] give [a,b,c].
    	List<T> returnList = new ArrayList<T>(list2);
    	for(Object obj : list1){
    		if(!returnList.contains(obj)){
    			returnList.add((T)obj);
    		}
    	}
    	return returnList;
    }
    
    /**
     * 判断两个列表内容是否完全相同
     * @param list1
     * @param list2
     * @return
     */
    public boolean isListEquals(List<T> list1, List<T> list2){
    	boolean flag = false;
    	if(list1 == null && list2 ==null){
    		flag = true;
    	}else if(list1 != null && list2 != null){
    		// Ignores order and counts, so [a,a,b] equals [b,a]; a single null list gives false.
    		flag = list1.containsAll(list2) && list2.containsAll(list1);
    	}
    	return flag;
    }
}
