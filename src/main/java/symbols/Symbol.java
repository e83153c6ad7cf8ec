package symbols;

// A named marker object (TextMatcher's state constants; as kotlinx.coroutines' Symbol).
public final class Symbol {
    /**
     * equals is not overridden, so two markers with the same name are still different.
     */
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }
}
