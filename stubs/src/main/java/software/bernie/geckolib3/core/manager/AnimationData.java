// Stand-in for GeckoLib 3 (software.bernie.geckolib3): the controllers of one animatable instance, in registration order.
package software.bernie.geckolib3.core.manager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import software.bernie.geckolib3.core.controller.AnimationController;

@SuppressWarnings("rawtypes")
public class AnimationData {
    /**
     * Ordered here, unlike GeckoLib's plain HashMap.
     */
    private final HashMap<String, AnimationController> animationControllers = new LinkedHashMap<>();

    public AnimationController addAnimationController(AnimationController value) {
        animationControllers.put(value.getName(), value);
        return value;
    }

    public HashMap<String, AnimationController> getAnimationControllers() {
        return animationControllers;
    }
}
