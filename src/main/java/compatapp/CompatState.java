package compatapp;

/**
 * The state that CompatDelegate shares on releases before Lollipop; it holds nothing here.
 */
public class CompatState {
}
