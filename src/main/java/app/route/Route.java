/*
 * Describes a route by its target class, its interceptors and its parent route.
 */
package app.route;

import bus.Interceptor;

public interface Route {
    Interceptor[] getInterceptors();

    Class<?> getTargetClass();

    Route getParentRoute();
}
