package holder;

/**
 * Lock object for creating the ConsentManager singleton.
 */
public final class ManagerHolder {
}
