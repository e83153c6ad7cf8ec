package app.dispatch;

// Base of the media ratings (PercentageRating).
public abstract class Rating {
}
