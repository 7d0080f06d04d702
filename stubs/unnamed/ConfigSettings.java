// Stands in for a library's pool settings: a pool size and a flag, and the bounded pool made from them.
package unnamed;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;

public final class ConfigSettings {
    public final int maxSize;
    public final boolean flag;
    public BlockingQueue<Object> pool;

    public ConfigSettings(int maxSize, boolean flag) {
        this.maxSize = maxSize;
        this.flag = flag;
    }

    public BlockingQueue<Object> createPool() {
        return new ArrayBlockingQueue<>(maxSize);
    }
}
