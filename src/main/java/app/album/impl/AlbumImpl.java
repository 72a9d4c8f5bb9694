/*
 * AlbumImpl implements AlbumSource but declares no members of its own.
 */
package app.album.impl;

public class AlbumImpl implements AlbumSource {
}
