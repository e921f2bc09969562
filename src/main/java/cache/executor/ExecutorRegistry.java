/*
 * Keeps one process-wide registry that creates an executor for each request priority on first use
 * and returns that same executor on later calls. LOW gets a single thread, DEFAULT a pool of three
 * and HIGH a cached pool.
 */
package cache.executor;

import ads.request.BaseAdRequest;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ExecutorRegistry {

    public Map<BaseAdRequest.Priority, ExecutorService> executors =
            new HashMap<BaseAdRequest.Priority, ExecutorService>();

    /**
     * Volatile lets the unsynchronized first check in getInstance see a fully constructed
     * instance.
     */
    public static volatile ExecutorRegistry instance = null;

    public static ExecutorRegistry getInstance() {
        if (instance == null) {
            synchronized (ExecutorRegistry.class) {
                if (instance == null) {
                    instance = new ExecutorRegistry();
                }
            }
        }
        return instance;
    }


    public final ExecutorService getExecutor(BaseAdRequest.Priority type) {
        // Locking the map keeps two threads from each creating an executor for the same priority.
        synchronized (executors) {


            ExecutorService serv = executors.get(type);
            if (serv == null) {
                switch (type) {
                    case LOW:
                        serv = Executors.newSingleThreadExecutor();
                        break;
                    case DEFAULT:
                        serv = Executors.newFixedThreadPool(3);
                        break;
                    case HIGH:
                        serv = Executors.newCachedThreadPool();
                        break;
                    default:
                        // Any other priority yields null. Because get also returns null for that
                        // stored entry, the switch runs again on every such call.
                        serv = null;
                        break;
                }
                executors.put(type, serv);
            }
            return serv;
        }
    }

}
