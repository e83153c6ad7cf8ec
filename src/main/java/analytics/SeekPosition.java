package analytics;

// The value WrappedValueMapper hands back; nothing reads any member of it.
public class SeekPosition {
}
