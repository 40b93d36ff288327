/*
 * Holds one process-wide fixed pool of three background-priority threads named http-data-N, plus a
 * map from caller-chosen task ids to their Futures. submit records the Future under its id, and
 * getTask reads it back. Each submit also prunes entries whose Future is done, so a finished task
 * can later return null from getTask.
 */
package com.jalvalio.executor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public class ThreadPoolManager {

    private ExecutorService executor;
    private final int poolSize = 3;
    private HashMap<String, Future> tasks=new HashMap<String, Future>();

    private static ThreadPoolManager instance;

    public static ThreadPoolManager getInstance(){

        if(instance ==null) {

            instance = new ThreadPoolManager();
        }
        return instance;
    }

    private ThreadPoolManager(){
        executor= Executors.newFixedThreadPool(poolSize,new PriorityThreadFactory("http-data",android.os.Process.THREAD_PRIORITY_BACKGROUND));
    }

    public void execute(Runnable command){
        // If the pool is shut down, the command is ignored instead of being rejected with an
        // exception.
        if(executor != null && !executor.isShutdown()) {
            executor.execute(command);
        }
    }

    public Future<?> submit(String taskId, Runnable command){
        Future futureTask = null;
        if(executor != null && !executor.isShutdown()) {
            futureTask = executor.submit(command);
            // A repeated taskId replaces the earlier Future in the map, but the earlier task keeps
            // running.
            tasks.put(taskId, futureTask);
        }

        // Pruning runs after the put, so a task that finishes at once may already be gone from the
        // map, although its Future is still returned.
        removeFinished();

        // Null when the pool was shut down.
        return futureTask;
    }

    public Future getTask(String taskId){
        return tasks.get(taskId);
    }

    private void removeFinished(){
        Iterator<String> iter=tasks.keySet().iterator();
        while(iter.hasNext()){
            String onetask=iter.next();
            Future future=tasks.get(onetask);
            if(future==null|| future.isDone()){
                // Removing through the iterator avoids the ConcurrentModificationException that
                // tasks.remove would cause during the loop.
                iter.remove();
            }
        }
    }
}
