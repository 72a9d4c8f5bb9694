/*
 * Serializable holder for one photo's path and display name; two photos count as equal when their
 * paths match ignoring case.
 */
package app.album;

import java.io.Serializable;

/**
 * Photo
 *
 */

public class Photo implements Serializable {

    /**
     * Photo path
     */
    public String path;

    /**
     * Photo name
     */
    public String name;

    public Photo(String path, String name) {
        this.path = path;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        try {
            Photo other = (Photo) obj;
            return path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only after the cast fails, falling back to identity comparison.
        return super.equals(obj);
    }

    public Photo() {

    }
}
