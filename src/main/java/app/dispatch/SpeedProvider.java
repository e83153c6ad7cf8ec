package app.dispatch;

// What LiveSpeedController provides: the playback speed bounds of a live stream. No member is called through this type.
public interface SpeedProvider {
}
