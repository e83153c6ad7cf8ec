package banner;

// One page of the home banner (HomeOneFragment fills it from FirstActivity.banner).
public class BannerItem {
    /**
     * A plain holder whose fields stay null until filled.
     */
    public String image;
    public String title;
    public String link;
}
