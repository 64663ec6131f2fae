/*
 * Holds one lazily created, shared TaskExecutor that builds its thread pool on the first execute
 * call and rebuilds it after a shutdown. Once every thread is busy, tasks wait in an unbounded
 * queue, and remove can take a task off that queue before it starts.
 */
package app.image;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolHolder {

	private static Object LOCK = new Object();
	private static TaskExecutor instance;

	public static TaskExecutor getInstance() {
		synchronized (LOCK) {
			if (instance == null) {
				// Core and maximum sizes are equal and the queue is unbounded, so the pool never
				// exceeds ten threads; the keep-alive value is read as milliseconds.
				instance = new TaskExecutor(10, 10, 5);
			}
			return instance;
		}
	}

	public static class TaskExecutor {
		private ThreadPoolExecutor executor;
		private int maxPoolSize;
		private int corePoolSize;
		private long keepAliveTime;

		public TaskExecutor(int corePoolSize, int maxPoolSize, long keepAliveTime) {
			this.corePoolSize = corePoolSize;
			this.maxPoolSize = maxPoolSize;
			this.keepAliveTime = keepAliveTime;
		}

		public void remove(Runnable runnable) {
			if (runnable == null || executor == null || executor.isShutdown()) {
				return;
			}
			BlockingQueue<Runnable> queue = executor.getQueue();
			// This only removes a task that is still waiting; a task that has already started
			// keeps running.
			queue.remove(runnable);
		}

		/**
		 * Synchronized so that concurrent first calls cannot each build a separate pool.
		 */
		public synchronized void execute(final Runnable runnable) {
			if (runnable == null) {
				return;
			}
			// 线程池尚未创建或已关闭时重新创建
			if (executor == null || executor.isShutdown()) {
				executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize,
						keepAliveTime, TimeUnit.MILLISECONDS,
						new LinkedBlockingQueue<Runnable>(),
						Executors.defaultThreadFactory(),
						new ThreadPoolExecutor.AbortPolicy());
			}
			executor.execute(runnable);
		}
	}
}
