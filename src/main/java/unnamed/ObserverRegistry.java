/*
 * Groups reflected lifecycle callback methods by the event each one handles, and invokes them on a
 * target. The constructor keeps the given method-to-event map as it is and builds the inverse: a
 * list of methods for each event. notifyObservers then calls every method in one such list,
 * passing zero, one or two arguments according to that method's call type. Any failure is rethrown
 * as a RuntimeException.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ObserverRegistry {
    public final HashMap eventsByObserver;
    public final HashMap observersByEvent;

    public ObserverRegistry(HashMap callbackMethods) {
        this.eventsByObserver = callbackMethods;
        this.observersByEvent = new HashMap();
        // Each list follows the map's iteration order, which HashMap leaves undefined.
        for (Map.Entry entry : (Set<Map.Entry>) callbackMethods.entrySet()) {
            LifecycleEvent event = (LifecycleEvent) entry.getValue();
            List<ObserverMethod> methods = (List) this.observersByEvent.get(event);
            if (methods == null) {
                methods = new ArrayList<>();
                this.observersByEvent.put(event, methods);
            }
            methods.add((ObserverMethod) entry.getKey());
        }
    }

    /**
     * A null list, meaning no methods for that event, does nothing.
     */
    public static void notifyObservers(List list, Owner source, LifecycleEvent event, Object target) {
        if (list != null) {
            // Methods are called from the last index down to the first.
            for (int i = list.size() - 1; i >= 0; i--) {
                ObserverMethod observerMethod = (ObserverMethod) list.get(i);
                Method method = observerMethod.method;
                try {
                    int callType = observerMethod.callType;
                    if (callType == 0) {
                        // Call type 0 gets no arguments, 1 gets the owner, 2 gets the owner and
                        // the event, and any other value is skipped without a call.
                        method.invoke(target, null);
                    } else if (callType == 1) {
                        method.invoke(target, source);
                    } else if (callType == 2) {
                        method.invoke(target, source, event);
                    }
                } catch (InvocationTargetException e) {
                    // The cause is unwrapped, so the RuntimeException carries the exception the
                    // callback itself threw.
                    throw new RuntimeException("Failed to call observer method", e.getCause());
                } catch (IllegalAccessException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
