// Stand-in for Forge 40 (net.minecraftforge): Forge's own attributes.
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    static {
        // The attribute is put straight into the registry when this class loads, while Forge
        // registers it through a deferred register.
        Attribute nametag = new Attribute("forge.name_tag_distance", 64.0D, 0.0D, 64.0D);
        nametag.setRegistryName(new ResourceLocation("forge", "nametag_distance"));
        ForgeRegistries.ATTRIBUTES.register(nametag);
    }

    public static final RegistryObject<Attribute> NAMETAG_DISTANCE =
            RegistryObject.create(new ResourceLocation("forge", "nametag_distance"), ForgeRegistries.ATTRIBUTES);
}
