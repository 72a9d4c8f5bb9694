/*
 * Maps a class to the Route that describes it.
 */
package app.route;

public interface RouteResolver {
    Route resolve(Class<?> clazz);
}
