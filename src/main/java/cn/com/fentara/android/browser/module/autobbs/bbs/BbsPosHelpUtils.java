/*
 * Computes positions in a forum list grouped by first letter. Section names such as "A something"
 * and their item lists go into AlphabetIndexMapUtil. fillIndexMap tallies items per first letter
 * into a sorted TreeMap, adds the caller's extra per-letter counts, appends the letters to the
 * caller's index list and records each letter's starting row, which getPosOfLetter reads.
 * GetPosUtil works the other way, turning a flat list index into a group and child position.
 * getPosOfLetter needs fillIndexMap to have run, because the offset map is empty until then.
 */
package cn.com.fentara.android.browser.module.autobbs.bbs;

import cn.com.fentara.android.browser.module.autobbs.utils.DailySimpleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 按首字母分组的列表的位置计算工具
 */
public class BbsPosHelpUtils {
    /**
     * Compares only the first character of each section. Collections.sort is stable, so sections
     * sharing a first character keep their relative order; null items or null sections compare as
     * equal.
     */
    private static final Comparator<ListItem> COMPARTOR = new Comparator<ListItem>() {
        public int compare(final ListItem object1, final ListItem object2) {
            if (object1 == null || object2 == null || object1.section == null || object2.section == null) {
                return 0;
            }
            return object1.section.charAt(0) - object2.section.charAt(0);
        }
    };
    /**
     * Compiled on the first getLetter call and then shared by every instance.
     */
    private static Pattern pattern ;
    private AlphabetIndexMapUtil indexMapUtil;

    public BbsPosHelpUtils(final List<ListItem> listItems, final Map<String, Integer> charCountsOnlySecMap, final ArrayList<String> index) {
        // Sorts the caller's list in place before splitting it, so sections and their item lists
        // stay paired by index.
        Collections.sort(listItems, COMPARTOR);
        indexMapUtil = new AlphabetIndexMapUtil(getSections(listItems), getItems(listItems), charCountsOnlySecMap, index);
    }

    private List<List<String>> getItems(final List<ListItem> listItems) {
        final List<List<String>> items = DailySimpleUtils.Lists.newArrayList();
        // Null entries are skipped here and in getSections alike, so both lists keep the same
        // length and order.
        if (listItems == null) {
            return items;
        }
        for (int i = 0, len = listItems.size(); i < len; i++) {
            final ListItem listItem = listItems.get(i);
            if (listItem != null) {
                items.add(listItem.items);
            }
        }
        return items;
    }

    private List<String> getSections(final List<ListItem> listItems) {
        final List<String> sections = DailySimpleUtils.Lists.newArrayList();
        if (listItems == null) {
            return sections;
        }
        for (int i = 0, len = listItems.size(); i < len; i++) {
            final ListItem listItem = listItems.get(i);
            if (listItem != null) {
                sections.add(listItem.section);
            }
        }
        return sections;
    }

    public void fillIndexMap() {
        indexMapUtil.fillAlphabetIndexInMap();
    }

    public int getPosOfLetter(final String str) {
        // Unboxing throws NullPointerException for a letter with no entry, including any lookup
        // made before fillIndexMap.
        return indexMapUtil.charIndexesMap.get(str);
    }

    public GetPosUtil.Pos getPos(final List<List<String>> itemNames, final int flatPos) {
        // Builds a fresh GetPosUtil on each call, so each call walks the groups from the start.
        return new GetPosUtil(itemNames).getPos(flatPos);
    }
    /**
     * 根据扁平化一维数组中的顺序数（即ListView中的顺序数）得到二维数组中的坐标
     */
    public static class GetPosUtil {
        private final List<List<String>> itemNames;

        public GetPosUtil(final List<List<String>> itemNames) {
            this.itemNames = itemNames;
        }

        public Pos getPos(final int flatPos) {
            final Pos pos = new Pos();
            int groupPos = 0;
            int childPos = 0;
            // count is the flat index of the entry being visited, and a null group counts as one
            // entry. For groups of sizes 2 and 3, flatPos 1 gives group 0 child 1, flatPos 2 gives
            // group 1 child 0, and flatPos 4 gives group 1 child 2. An empty group adds nothing,
            // and a negative flatPos stops at the first entry.
            int count = -1;
            for (int i = 0, groupLen = itemNames.size(); i < groupLen; i++, ++groupPos) {
                childPos = 0;
                final List<String> innerSet = itemNames.get(i);
                if (innerSet != null) {
                    for (int j = 0, childLen = innerSet.size(); j < childLen; j++, ++childPos) {
                        if (++count >= flatPos) {
                            pos.groupPos = groupPos;
                            pos.childPos = childPos;
                            return pos;
                        }
                    }
                } else {
                    if (++count >= flatPos) {
                        pos.groupPos = groupPos;
                        pos.childPos = childPos;
                        return pos;
                    }
                }
            }
            // 超出范围时返回第一个位置
            return pos;
        }

        public static class Pos {
            private int groupPos; //父条目位置
            private int childPos; //组内位置

            public int getGroupPos() {
                return groupPos;
            }

            public int getChildPos() {
                return childPos;
            }

        }
    }

    public static class AlphabetIndexMapUtil {

        /**
         * section 名称列表
         */
        private final List<String> sectionNames;

        private final List<List<String>> itemNames;

        private final ArrayList<String> index;

        /**
         * Maps each letter to the flat row where its block starts; fillIndexMaps fills it.
         */
        private Map<String, Integer> charIndexesMap; //类型为 String ，Integer 的HashMap

        /**
         * Maps each letter to the number of rows under it, iterated in letter order, which
         * fillIndexes and fillIndexMaps both rely on.
         */
        private Map<String, Integer> charCountsMap; //类型为 String ，Integer 的TreeMap


        /**
         * Supplied by the caller and added to charCountsMap after the item counts, so a letter's
         * total also covers its extra rows.
         */
        private Map<String, Integer> charCountsOnlySecMap;// 这个map里面不含具体条目的个数

        public AlphabetIndexMapUtil(final List<String> listNames, final List<List<String>> itemNames,
                final Map<String, Integer> charCountsOnlySecMap, final ArrayList<String> index) {
            this.sectionNames = listNames;
            this.itemNames = itemNames;
            this.index = index;
            this.charCountsOnlySecMap = charCountsOnlySecMap;
            this.charCountsMap = new TreeMap<String, Integer>();// 有序
            this.charIndexesMap = new HashMap<String, Integer>();// 无序
        }

        /**
         * Counts must be complete before the index letters and offsets are derived from them.
         */
        private void fillAlphabetIndexInMap() {
            statisticLetterCounts();
            fillIndexes();
            fillIndexMaps();
        }

        /*
         * 填充index列表
         */
        private void fillIndexes() {
            // Appends to the caller's list, so filling again would append the letters a second
            // time.
            for (final String letter : charCountsMap.keySet()) {
                index.add(letter);
            }
        }

        /*
         * 把charCountsOnlySecMap里面的数目加到charCountsMap中
         */
        private void addOnlySecCharCounts() {
            handleOnlySecCharCounts(true);
        }

        /**
         * With isAdd true, each caller count is added to the existing total; with false, the
         * existing total is subtracted from the caller count. Null or empty keys are skipped, and
         * a key found only in the caller's map still gets an entry.
         */
        private void handleOnlySecCharCounts(final boolean isAdd) {
            if (charCountsOnlySecMap == null || charCountsMap == null) {
                return;
            }

            final Iterator<String> keys = charCountsOnlySecMap.keySet().iterator();
            String key;
            while (keys.hasNext()) {
                key = keys.next();
                if (key == null || "".equals(key)) {
                    continue;
                }
                Integer integer = null;
                if (charCountsMap != null && !charCountsMap.isEmpty()) {
                    integer = charCountsMap.get(key);
                }
                if (isAdd) {
                    final int num = charCountsOnlySecMap.get(key);
                    charCountsMap.put(key, num + (integer == null ? 0 : integer));
                    continue;
                }
                final int num = charCountsOnlySecMap.get(key);
                charCountsMap.put(key, num - (integer == null ? 0 : integer));
            }
        }

        /*
         * 统计结果存放在charCountsMap里面
         */
        private void statisticLetterCounts() {
            // Each section adds its item count to its letter, and section i takes its items from
            // itemNames at i. Names that don't match the letter pattern are counted under Z, and
            // null names are skipped.
            for (int i = 0, len = sectionNames.size(); i < len; i++) {
                final String charName = sectionNames.get(i);
                if (charName != null) {
                    final String letter = getLetter(charName);
                    if (letter != null) {
                        updateCharCounts(letter, i);
                    } else {
                        updateCharCounts("Z", i);
                    }
                }
            }

            addOnlySecCharCounts();
        }


        /*
         * 更新某一首字母的取值（当前面出现此字母时），用于填充列表
         */
        private void updateCharCounts(final String letter, final int i) {
            // A null item list adds 0 but still writes the letter's prior count, so the letter
            // gets an entry.
            final List<String> items = itemNames.get(i);
            int counts = 0;
            Integer integer = charCountsMap.get(letter);
            if (integer != null) {
                counts = integer;
            }
            if (items != null) {
                counts = counts + items.size();
            }
            charCountsMap.put(letter, counts);
        }

        private void fillIndexMaps() {
            // 填充charIndexesMap
            int tempCounts = 0;
            // Running sum over the sorted letters: counts A=3, B=2 and D=4 give offsets A=0, B=3
            // and D=5.
            for (final String letter : charCountsMap.keySet()) {
                charIndexesMap.put(letter, tempCounts);
                tempCounts += charCountsMap.get(letter);
            }
        }

    }
    /**
     * section 及其条目列表组成的基本单元
     */
    private static final class ListItem {

        private final String section;
        private final List<String> items;

        public ListItem(final String listName, final List<String> item) {
            this.section = listName;
            this.items = item;
        }


    }
    /**
     * Unlike the other constructor, this one neither sorts nor pairs the lists, so listNames and
     * children must already be in matching order.
     */
    public BbsPosHelpUtils(final List<String> listNames, final List<List<String>> children, final Map<String, Integer> charCountsOnlySecMap, final ArrayList<String> index) {
        indexMapUtil = new AlphabetIndexMapUtil(listNames, children, charCountsOnlySecMap, index);
    }

    /**
     * Pairs each name with the child list at the same index and throws if the sizes differ.
     * Returns null when either list is null.
     */
    private static List<ListItem> getListItems(final List<String> listNames, final List<List<String>> children) {
        List<ListItem> listItems = null;
        if (listNames != null && children != null) {
            final int count = listNames.size();
            final int childrenCount = children.size();
            if (count != childrenCount) {
                throw new IllegalStateException("section列表的长度及其下面的items列表的长度不一致");
            }
            listItems = DailySimpleUtils.Lists.newArrayList();
            for (int i = 0; i < count; i++) {
                listItems.add(new ListItem(listNames.get(i), children.get(i)));
            }
        }
        return listItems;
    }
    public static String getLetter(final String keyword) {
        if (pattern == null) {
            // find is not anchored, so the result is the first uppercase A to Z letter that is
            // followed by whitespace: "  B forum" gives B, "Abc D x" gives D, and "Bforum" gives
            // null.
            pattern = Pattern.compile("\\s*([A-Z])\\s+.*");
        }
        final Matcher matcher = pattern.matcher(keyword);
        if (matcher.find() && matcher.groupCount() == 1) {
            final String firstLetter = matcher.group(1);
            return firstLetter;
        }
        return null;
    }
}
