/*
 * Serializable holder for an album's name, path, cover photo and photo list; two albums count as
 * equal when their paths match ignoring case.
 */
package app.album;

import java.io.Serializable;
import java.util.List;

/**
 * Album album class
 *
 */

public class Album implements Serializable {

    /**
     * Album name
     */
    public String name;

    /**
     * Album path
     */
    public String path;

    /**
     * 封面图片
     */
    public Photo cover;

    /**
     * 相册中对应的图片
     */
    public List<Photo> images;


    @Override
    public boolean equals(Object obj) {
        try {
            Album other = (Album) obj;
            return path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        // Reached only after the cast fails, falling back to identity comparison.
        return super.equals(obj);
    }
}
