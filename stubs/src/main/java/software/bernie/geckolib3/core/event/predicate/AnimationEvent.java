// Stand-in for GeckoLib 3 (software.bernie.geckolib3): what a controller predicate is given.
package software.bernie.geckolib3.core.event.predicate;

import java.util.List;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;

public class AnimationEvent<T extends IAnimatable> {
    private final boolean isMoving;
    protected AnimationController<T> controller;

    public AnimationEvent(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving, List<Object> extraData) {
        // Keeps only the moving flag and drops the other arguments, which GeckoLib stores for
        // predicates to read.
        this.isMoving = isMoving;
    }

    public boolean isMoving() {
        return isMoving;
    }

    public AnimationController<T> getController() {
        return controller;
    }

    public void setController(AnimationController<T> controller) {
        this.controller = controller;
    }
}
