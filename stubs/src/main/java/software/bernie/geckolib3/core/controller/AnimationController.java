// Stand-in for GeckoLib 3 (software.bernie.geckolib3): a named controller whose predicate picks the animation; no keyframes are played.
package software.bernie.geckolib3.core.controller;

import java.util.Set;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.PlayState;
import software.bernie.geckolib3.core.builder.Animation;
import software.bernie.geckolib3.core.builder.AnimationBuilder;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;

public class AnimationController<T extends IAnimatable> {
    protected T animatable;
    protected IAnimationPredicate<T> animationPredicate;
    private final String name;
    public float transitionLengthTicks;
    protected double animationSpeed = 1;
    private AnimationBuilder currentAnimationBuilder;

    public AnimationController(T animatable, String name, float transitionLengthTicks, IAnimationPredicate<T> animationPredicate) {
        this.animatable = animatable;
        this.name = name;
        this.transitionLengthTicks = transitionLengthTicks;
        this.animationPredicate = animationPredicate;
    }

    public void setAnimation(AnimationBuilder builder) {
        currentAnimationBuilder = builder;
    }

    /** The first queued animation (the one that starts playing), or null. */
    public Animation getCurrentAnimation() {
        return currentAnimationBuilder == null || currentAnimationBuilder.getRawAnimationList().isEmpty()
                ? null : currentAnimationBuilder.getRawAnimationList().get(0);
    }

    public String getName() {
        return name;
    }

    /**
     * Only stored here and never read, whereas GeckoLib scales playback speed by it.
     */
    public void setAnimationSpeed(double animationSpeed) {
        this.animationSpeed = animationSpeed;
    }

    /** Stand-in for the per-frame update: runs the predicate; a queued animation missing from the model's animation file fails loudly. */
    public void process(AnimationEvent<T> event, Set<String> animationNames) {
        event.setController(this);
        if (animationPredicate.test(event) == PlayState.STOP) currentAnimationBuilder = null;
        // A queued name missing from the animation file throws here, whereas GeckoLib prints a
        // message and ignores that builder.
        if (currentAnimationBuilder != null)
            for (Animation animation : currentAnimationBuilder.getRawAnimationList())
                if (!animationNames.contains(animation.animationName))
                    throw new IllegalStateException("Could not find animation " + animation.animationName + " for controller " + name);
    }

    @FunctionalInterface
    public interface IAnimationPredicate<P extends IAnimatable> {
        PlayState test(AnimationEvent<P> event);
    }
}
