// Stand-in for GeckoLib 3 (software.bernie.geckolib3): the asset locations of a model and the per-frame controller run.
package software.bernie.geckolib3.model;

import java.util.Set;
import net.minecraft.resources.ResourceLocation;
import software.bernie.geckolib3.core.IAnimatable;
import software.bernie.geckolib3.core.controller.AnimationController;
import software.bernie.geckolib3.core.event.predicate.AnimationEvent;
import standin.ClientAssets;

public abstract class AnimatedGeoModel<T extends IAnimatable> {
    public abstract ResourceLocation getModelLocation(T object);

    public abstract ResourceLocation getTextureLocation(T object);

    public abstract ResourceLocation getAnimationFileLocation(T animatable);

    /** Checks that the geo, texture and animation files exist, then runs every controller of this instance once. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setLivingAnimations(T animatable, Integer uniqueID, AnimationEvent<T> event) {
        ClientAssets.geoBones(getModelLocation(animatable));
        ClientAssets.require(getTextureLocation(animatable));
        Set<String> names = ClientAssets.animationNames(getAnimationFileLocation(animatable));
        for (AnimationController controller : animatable.getFactory().getOrCreateAnimationData(uniqueID).getAnimationControllers().values())
            controller.process(event, names);
    }
}
