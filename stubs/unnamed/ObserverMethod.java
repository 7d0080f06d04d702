// Stands in for AndroidX Lifecycle's ClassesInfoCache.MethodReference: an @OnLifecycleEvent method and its argument count.
package unnamed;

import java.lang.reflect.Method;

public class ObserverMethod {
    public final int callType;
    public final Method method;

    public ObserverMethod(int callType, Method method) {
        this.callType = callType;
        this.method = method;
        method.setAccessible(true);
    }
}
