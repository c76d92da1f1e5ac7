/*
 * Playback lifecycle states; copyValues returns a fresh array that callers may modify.
 */
package unnamed;

public enum PlayerState {
    INIT, PLAYING, PAUSED, HIDDEN, SHOWING, COMPLETED, RELEASED;
    
    public static PlayerState[] copyValues() {
        return values().clone();
    }
}
