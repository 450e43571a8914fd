// Stand-in for AndroidAutoSize: a small replacement written for this project from its callers; not the library's code.
package me.jessyan.autosize;

/** Settings of the density adaptation; this stand-in only keeps them (it scales nothing). */
public class AutoSizeConfig {
    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();
    private boolean customFragment;

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    /** Whether fragments may state their own design size too. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    public boolean isCustomFragment() {
        return customFragment;
    }
}
