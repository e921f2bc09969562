package cache.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import ads.request.BaseAdRequest.SimpleMarker;

import java.util.concurrent.ThreadPoolExecutor;

import org.junit.Test;

public class ExecutorRegistryTest {
    @Test
    public void onePoolPerPriority() {
        ExecutorRegistry registry = ExecutorRegistry.getInstance();
        ThreadPoolExecutor normal = (ThreadPoolExecutor) registry.getExecutor(SimpleMarker.DEFAULT);
        ThreadPoolExecutor high = (ThreadPoolExecutor) registry.getExecutor(SimpleMarker.HIGH);
        assertEquals(3, normal.getMaximumPoolSize());
        assertEquals(Integer.MAX_VALUE, high.getMaximumPoolSize());
        assertSame(normal, registry.getExecutor(SimpleMarker.DEFAULT));
        assertSame(registry, ExecutorRegistry.getInstance());
        assertTrue(registry.getExecutor(SimpleMarker.LOW) != normal);
    }
}
