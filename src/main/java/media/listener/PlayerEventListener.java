/*
 * One listener type for playback events: it joins the item added, item changed and range changed
 * callbacks with playback lifecycle callbacks. Most of the playback callbacks carry media and
 * playlist indices, and some also carry a track index, the play-when-ready flag or the speed. Some
 * take a MediaTrack and others a Playlist.
 */
package media.listener;

import component.MediaTrack;
import component.Playlist;

public interface PlayerEventListener extends OnRefreshListener, ItemListener, ChangeListener {

    void onPrepared(MediaTrack item, boolean playWhenReady, float speed, int mediaNo, int playlistNo, int trackNo);

    void onStarted(Playlist playlist, boolean playWhenReady, float speed, int mediaNo, int playlistNo, int trackNo);
    
    void onBuffering(Playlist playlist, int mediaNo, int playlistNo);

    void onBufferingEnd(Playlist playlist, int mediaNo, int playlistNo);

    void onStopped(Playlist playlist, boolean playWhenReady);

    void onSeeked(MediaTrack item, int mediaNo, int playlistNo);

    void onSeekComplete(MediaTrack item, int mediaNo, int playlistNo);

    void onCompleted(MediaTrack item, boolean playWhenReady);
}
