package cache.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.request.BaseAdRequest.Priority;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

public class ExecutorRegistryTest {
    @Test
    public void onePoolPerPriority() {
        // DEFAULT gets a pool of at most 3 threads and HIGH an unbounded one. The registry and
        // each priority's pool are handed out once and reused.
        ExecutorRegistry registry = ExecutorRegistry.getInstance();
        ThreadPoolExecutor normal = (ThreadPoolExecutor) registry.getExecutor(Priority.DEFAULT);
        ThreadPoolExecutor high = (ThreadPoolExecutor) registry.getExecutor(Priority.HIGH);
        assertEquals(3, normal.getMaximumPoolSize());
        assertEquals(Integer.MAX_VALUE, high.getMaximumPoolSize());
        assertSame(normal, registry.getExecutor(Priority.DEFAULT));
        assertSame(registry, ExecutorRegistry.getInstance());
        // LOW gets a pool of its own, not DEFAULT's.
        assertTrue(registry.getExecutor(Priority.LOW) != normal);
    }
}
