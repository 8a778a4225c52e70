// Stand-in for GeckoLib 3 (software.bernie.geckolib3): what a controller predicate returns.
package software.bernie.geckolib3.core;

public enum PlayState {
    CONTINUE, STOP
}
