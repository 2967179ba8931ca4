package app.endscreen;

/**
 * Only tells the map constructor of WebFragmentArgs apart; always passed as null.
 */
public final class WebFragmentArgsMarker {
}
