package app.event;

// The load-event info that ActionCallback and DelayedCallback carry; nothing reads a member of it.
public final class EventInfo {
}
