package cn.com.fendevio.tcloud.audience;

/**
 * Rate limit (e.g. for likes): at most `counts` triggers within `seconds` seconds.
 */
public class TCFrequeControl {

    private int mCounts = 1;
    private long mPeriodMillis = 1000;
    private long[] mTimes = new long[1];
    private int mIndex;

    public void init(int counts, int seconds) {
        mCounts = Math.max(1, counts);
        mPeriodMillis = Math.max(1, seconds) * 1000L;
        mTimes = new long[mCounts];
        mIndex = 0;
    }

    /** True (and counted) when another trigger is allowed now. */
    public boolean canTrigger() {
        long now = System.currentTimeMillis();
        long oldest = mTimes[mIndex];
        if (oldest != 0 && now - oldest < mPeriodMillis) {
            return false;
        }
        mTimes[mIndex] = now;
        mIndex = (mIndex + 1) % mCounts;
        return true;
    }
}
