package app.event;

// The event listener that ActionCallback and DelayedCallback carry; nothing calls a member of it.
public interface Listener {
}
