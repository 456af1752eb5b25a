package cn.com.fentara.android.common.sectionlist;

import android.widget.SectionIndexer;

import java.util.Arrays;

/**
 * SectionIndexer over sections given as titles plus the number of rows in each: section i starts
 * at the sum of the counts before it.
 */
public class MySectionIndexer implements SectionIndexer {

    private final Object[] mSections;
    private final int[] mPositions;
    private final int mCount;

    public MySectionIndexer(Object[] sections, int[] counts) {
        if (sections == null || counts == null) {
            throw new NullPointerException();
        }
        if (sections.length != counts.length) {
            throw new IllegalArgumentException("The sections and counts arrays must have the same length");
        }
        this.mSections = sections;
        mPositions = new int[counts.length];
        int position = 0;
        for (int i = 0; i < counts.length; i++) {
            if (mSections[i] == null) {
                mSections[i] = "";
            } else if (mSections[i] instanceof String) {
                mSections[i] = ((String) mSections[i]).trim();
            }
            mPositions[i] = position;
            position += counts[i];
        }
        mCount = position;
    }

    @Override
    public Object[] getSections() {
        return mSections;
    }

    /** First row of the section; -1 for a section index outside the list. */
    @Override
    public int getPositionForSection(int section) {
        if (section < 0 || section >= mSections.length) {
            return -1;
        }
        return mPositions[section];
    }

    /** Section that holds the row; -1 for a row outside the list. */
    @Override
    public int getSectionForPosition(int position) {
        if (position < 0 || position >= mCount) {
            return -1;
        }
        int index = Arrays.binarySearch(mPositions, position);
        // Empty sections share a start with the next one: take the last section starting there.
        if (index >= 0) {
            while (index + 1 < mPositions.length && mPositions[index + 1] == position) {
                index++;
            }
            return index;
        }
        return -index - 2;
    }
}
