package app.event;

/**
 * Never posted: BaseActivity subscribes to it so that every screen that registers with EventBus
 * has a subscriber method, even when it handles no other event.
 */
public class MainThreadEvent {
}
