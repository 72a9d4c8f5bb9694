package app.album.impl;

/**
 * What an album implementation is; AlbumImpl adds no members, so it declares none.
 */
public interface AlbumSource {
}
