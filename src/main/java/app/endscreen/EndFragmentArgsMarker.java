package app.endscreen;

/**
 * Only tells the map constructor of EndFragmentArgs apart; always passed as null.
 */
public final class EndFragmentArgsMarker {
}
