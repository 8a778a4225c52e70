// Stand-in for GeckoLib 3 (software.bernie.geckolib3): one named animation and whether it loops.
package software.bernie.geckolib3.core.builder;

public class Animation {
    public String animationName;
    public boolean loop;

    public Animation(String animationName, boolean loop) {
        this.animationName = animationName;
        this.loop = loop;
    }

    @Override
    public String toString() {
        return animationName + (loop ? " (loop)" : "");
    }
}
