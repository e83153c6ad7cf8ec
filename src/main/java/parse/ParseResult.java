package parse;

/** A video link found by VideoParser: {@link #getUrl()} is played, {@link #getText()} is the link as text to copy. */
public class ParseResult {
    private final String url;

    public ParseResult(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    /**
     * The same string as getUrl(); the link is copied as it was found.
     */
    public String getText() {
        return url;
    }
}
