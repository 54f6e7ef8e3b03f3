package app.ads;

/**
 * The listener NewRoulette holds; it publishes the wheel's angle through the MainFragment that
 * implements this.
 */
public interface RotationListener {
}
