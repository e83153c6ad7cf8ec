package app.dispatch;

// Creates ratings (PercentageRating.UNSET holds the one instance).
public final class RatingCreator {
    /**
     * The private constructor makes this the only instance.
     */
    public static final RatingCreator INSTANCE = new RatingCreator();

    private RatingCreator() {
    }
}
