/*
 * Lazily creates two shared ThreadPoolProxy instances, a general one and a download one, each
 * built once under the class lock with double-checked locking. A proxy stores only its core and
 * maximum sizes. It builds its ThreadPoolExecutor on the first execute, submit or remove call, and
 * builds a new one if the old one is shut down or terminated. Tasks wait in an unbounded deque, so
 * the executor never starts threads beyond the core size and the maximum is not reached.
 */
package cn.com.fentara.android.browser.common;

import android.util.Log;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolProxyFactory {
    
    static ThreadPoolProxy mNormalThreadPoolProxy;
    static ThreadPoolProxy mDownLoadThreadPoolProxy;

    public static ThreadPoolProxy getNormalThreadPoolProxy(){
        if(null == mNormalThreadPoolProxy){
            synchronized(ThreadPoolProxyFactory.class){
                if(null == mNormalThreadPoolProxy){
                    // 获取当前设备cpu数量
                    int cpuNum = Runtime.getRuntime().availableProcessors();
                    Log.d("线程池", "getNormalThreadPoolProxy:---> availableProcessors:" + cpuNum);
                    // poolSize ≥ 5
                    int poolSize = Math.max(cpuNum, 5);
                    Log.d("线程池", "getNormalThreadPoolProxy:---> poolSize:" + poolSize);
                    // The maximum is three times the core size: 4 CPUs give 5 and 15, and 8 CPUs
                    // give 8 and 24.
                    mNormalThreadPoolProxy = new ThreadPoolProxy(poolSize, poolSize * 3);
                }
            }
        }
        return mNormalThreadPoolProxy;
    }
    
    public static ThreadPoolProxy getDownLoadThreadPoolProxy(){
        if(null == mDownLoadThreadPoolProxy){
            synchronized(ThreadPoolProxyFactory.class){
                if(null == mDownLoadThreadPoolProxy){
                    // Fixed at 5 core and 10 maximum threads, whatever the CPU count.
                    mDownLoadThreadPoolProxy = new ThreadPoolProxy(5,10);
                }
            }
        }
        return mDownLoadThreadPoolProxy;
    }
    

	public static class ThreadPoolProxy {  
	    ThreadPoolExecutor mExecutor;
	    private final int mCorePoolSize;
	    private final int mMaximumPoolSize;
	    
	    public ThreadPoolProxy( int corePoolSize, int maximumPoolSize ) {
	        mCorePoolSize = corePoolSize;
	        mMaximumPoolSize = maximumPoolSize;
	    }
	
	    /**
	     * The lock is ThreadPoolProxy.class, so every proxy instance shares it, not just this one.
	     */
	    private void initThreadPoolExecutor() {
	        if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
	            synchronized (ThreadPoolProxy.class) {
	                if (mExecutor == null || mExecutor.isShutdown() || mExecutor.isTerminated()) {
	                    // Only threads above the core size may time out after 3000 ms. Core
	                    // threads stay alive because core timeout is never enabled.
	                    long keepAliveTime = 3000;
	                    TimeUnit unit = TimeUnit.MILLISECONDS;
	                    // 任务队列
	                    BlockingQueue<Runnable> workQueue = new LinkedBlockingDeque<>();
	                    ThreadFactory threadFactory = Executors.defaultThreadFactory();
	                    // 当队列和线程池都满了,说明线程池处于饱和状态,那么必须采取一种策略拒绝添加新提交的任务
	                    RejectedExecutionHandler handler = new ThreadPoolExecutor.DiscardPolicy();
	                    
	                    mExecutor = new ThreadPoolExecutor( mCorePoolSize, mMaximumPoolSize, keepAliveTime, unit, workQueue, threadFactory, handler );
	                }
	            }
	        }
	    }
	    
	    public void execute(Runnable task) {
	        initThreadPoolExecutor();
	        // Skips the task if the executor was shut down after initialisation; submit and remove
	        // make no such check.
	        if(!mExecutor.isShutdown()){
		        mExecutor.execute(task);
	        }
	    }
	    
	    public Future submit(Runnable task) {
	        initThreadPoolExecutor();
	        // For a Runnable the returned Future completes with null, and it can be used to cancel
	        // the task.
	        Future future = mExecutor.submit(task);
	        return future;
	    }
	
	    public void remove(Runnable task){
	        initThreadPoolExecutor();
	        // Removes the task only while it is still queued; a task already running is
	        // unaffected.
	        mExecutor.remove(task);
	    }
	}
}
