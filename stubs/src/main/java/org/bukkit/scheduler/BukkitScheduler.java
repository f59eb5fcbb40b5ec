// Bukkit API stand-in (see README): only what the plugin and the stand-in server call.
package org.bukkit.scheduler;

import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Asynchronous tasks run on their own thread; main-thread tasks wait until the server's thread
 * runs them.
 */
public class BukkitScheduler {

    private final Queue<Runnable> mainTasks = new ConcurrentLinkedQueue<>();
    private final List<Thread> asyncTasks = new CopyOnWriteArrayList<>();

    public void runTask(JavaPlugin plugin, Runnable task) {
        mainTasks.add(task);
    }

    public void runTaskAsynchronously(JavaPlugin plugin, Runnable task) {
        Thread thread = new Thread(task, "Async task");
        asyncTasks.add(thread);
        thread.start();
    }

    public void runMainTasks() {
        for(Runnable task; (task = mainTasks.poll()) != null; )
            task.run();
    }

    /**
     * Waits for the asynchronous tasks already started, then runs the main-thread tasks due.
     */
    public void finishTasks() throws InterruptedException {
        for(Thread thread : asyncTasks)
            thread.join();
        runMainTasks();
    }
}
