package compatapp;

public class CompatDelegate {
    public static final CompatState sharedState = new CompatState();
}
