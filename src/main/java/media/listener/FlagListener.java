/*
 * Callback for a boolean value change, given both the previous and the new value.
 */
package media.listener;

public interface FlagListener {
    void onChange(boolean oldValue, boolean newValue);
}
