package component;

/**
 * An item that the media listeners report; they only pass it on.
 */
public class Playlist {
}
