package app.ludo;

/**
 * Callbacks for the banner ads.
 */
public interface AdVisibilityListener {

    /**
     * Toggles which of the two banner ads is visible.
     *
     * @param top    {@code true} to show the top banner, {@code false} to hide it
     * @param bottom {@code true} to show the bottom banner, {@code false} to hide it
     */
    public void setAdsVisible(boolean top, boolean bottom);

    /**
     * Signals that the ads are ready.
     */
    public void onAdsReady();

    /**
     * Shares the game from the host activity.
     */
    public void share();
}
