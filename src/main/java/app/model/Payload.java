package app.model;

// What ResultDispatcher hands to TaskHost.setPayload; nothing reads a member of it.
public final class Payload {
}
