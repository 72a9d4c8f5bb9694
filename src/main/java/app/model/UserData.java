/*
 * Gson model with a single id field, which is null when the response omits it.
 */
package app.model;

/**
 * An uploaded file: the id it is referred to by.
 */
public class UserData {
    private String id;

    public String getId() {
        return id;
    }
}
