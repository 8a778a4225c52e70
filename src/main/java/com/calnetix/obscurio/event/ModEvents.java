package com.calnetix.obscurio.event;

import com.calnetix.obscurio.entity.JackalopeEntity;
import com.calnetix.obscurio.entity.MothmanEntity;
import com.calnetix.obscurio.init.EffectInit;
import com.calnetix.obscurio.init.EnchantmentInit;
import com.calnetix.obscurio.init.EntityTypeInit;
import com.calnetix.obscurio.keybindings.PlayerSequenceProvider;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.BonemealEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerXpEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Handlers are registered on the Forge event bus; every handler here runs on both logical sides
 * unless it checks the side itself.
 */
@Mod.EventBusSubscriber(modid = "obscurio", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ModEvents {

    /** This event handles a number of features related to bone meal, which is to say the boneMealEvent.
     * First, it will help cactus plants and sugarcane plants grow by one block, up to a height of three blocks.
     * Second, it will help lilypads spread onto a random neighbouring spot above water.
     */
    @SubscribeEvent
    public void boneMealGrowsCactusSugarLillypad(BonemealEvent event) {
        // Bone meal can be used on any block, so each of the three plant checks below tests the
        // block at pos before acting.
        Level level = event.getWorld();
        BlockPos pos = event.getPos();
        // Cactus
        boolean grow = false;
        // Default target is directly above the clicked block; the two-tall case below moves it up
        // one more.
        BlockPos growPos = pos.m_7494_();
        // A column stays at most three tall: a block with one of the same below and none two below
        // gets one above, giving three.
        if (level.m_8055_(pos).m_60713_(Blocks.f_50128_)) {
            if (level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50128_)) {
                if (!level.m_8055_(pos.m_7495_().m_7495_()).m_60713_(Blocks.f_50128_)) {
                    // There is cactus at the position and one below, but not two below
                    if (level.m_8055_(pos.m_7494_()).m_60795_()) {
                        // There is air above the cactus
                        grow = true;
                    }
                }
            }
            else if (level.m_8055_(pos.m_7494_()).m_60795_()) {
                // Clicked block has no cactus below and air above, so the column grows from one to
                // two.
                grow = true;
            }
            else if (level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50128_)) {
                if (level.m_8055_(pos.m_7494_().m_7494_()).m_60795_()) {
                    // Clicked the bottom of a two-tall column, so the new block goes on top of the
                    // upper one, making three.
                    growPos = pos.m_7494_().m_7494_();
                    grow = true;
                }
            }
            // When no branch sets grow, the result is left unchanged and the event falls back to
            // its default handling.
            if (grow) {
                level.m_46597_(growPos, Blocks.f_50128_.m_49966_());
                event.setResult(Event.Result.ALLOW);
            }
        }
        // Sugarcane
        if (level.m_8055_(pos).m_60713_(Blocks.f_50130_)) {
            if (level.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50130_)) {
                if (!level.m_8055_(pos.m_7495_().m_7495_()).m_60713_(Blocks.f_50130_)) {
                    // There is sugarcane at the position and one below, but not two below
                    if (level.m_8055_(pos.m_7494_()).m_60795_()) {
                        grow = true;
                    }
                }
            }
            else if (level.m_8055_(pos.m_7494_()).m_60795_()) {
                grow = true;
            }
            else if (level.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_50130_)) {
                if (level.m_8055_(pos.m_7494_().m_7494_()).m_60795_()) {
                    growPos = pos.m_7494_().m_7494_();
                    grow = true;
                }
            }
            if (grow) {
                level.m_46597_(growPos, Blocks.f_50130_.m_49966_());
                event.setResult(Event.Result.ALLOW);
            }
        }
        // Lilypad
        if (level.m_8055_(pos).m_60713_(Blocks.f_50196_)) {
            // Placement runs only on the server side; the client gets the new block from the
            // server.
            if (!level.m_5776_()) {
                // Determine a random factor that determines a direction pending a few criteria
                int randomSeed = level.m_5822_().nextInt();
                // floorMod keeps the index in 0..3 even for a negative nextInt(), so each
                // neighbour has a one in four chance.
                switch (Math.floorMod(randomSeed, 4)) {
                    // Each case tries one of the four horizontal neighbours
                    case 0:
                        // Checks the fluid one block below the neighbour, so the new lilypad sits
                        // on the surface at the clicked lilypad's height.
                        if (level.m_6425_(pos.m_7495_().m_142127_()).m_192917_(Fluids.f_76193_)) {
                            // The neighbouring spot is above still water
                            if (level.m_8055_(pos.m_142127_()).m_60795_()) {
                                // Spot is empty: no lilypad or other block yet
                                level.m_46597_(pos.m_142127_(), Blocks.f_50196_.m_49966_());
                            }
                        }
                        break;
                    case 1:
                        if (level.m_6425_(pos.m_7495_().m_142126_()).m_192917_(Fluids.f_76193_)) {
                            // The neighbouring spot is above still water
                            if (level.m_8055_(pos.m_142126_()).m_60795_()) {
                                // Spot is empty: no lilypad or other block yet
                                level.m_46597_(pos.m_142126_(), Blocks.f_50196_.m_49966_());
                            }
                        }
                        break;
                    case 2:
                        if (level.m_6425_(pos.m_7495_().m_142128_()).m_192917_(Fluids.f_76193_)) {
                            // The neighbouring spot is above still water
                            if (level.m_8055_(pos.m_142128_()).m_60795_()) {
                                // Spot is empty: no lilypad or other block yet
                                level.m_46597_(pos.m_142128_(), Blocks.f_50196_.m_49966_());
                            }
                        }
                        break;
                    case 3:
                        if (level.m_6425_(pos.m_7495_().m_142125_()).m_192917_(Fluids.f_76193_)) {
                            // The neighbouring spot is above still water
                            if (level.m_8055_(pos.m_142125_()).m_60795_()) {
                                // Spot is empty: no lilypad or other block yet
                                level.m_46597_(pos.m_142125_(), Blocks.f_50196_.m_49966_());
                            }
                        }
                        break;
                }
            }
            event.setResult(Event.Result.ALLOW); // Bone meal is used up even when no lilypad was placed
        }
    }

    // Forge Events

    /** Event firing when a mob spawns; a creeper is ignored from being able to spawn with the Pokerus effect.
     * Everything else though has a one in 500 chance to spawn with Pokerus.
     */
    @SubscribeEvent
    public void mobsSpawnWithPokerus(LivingSpawnEvent.SpecialSpawn event) {
        // SpecialSpawn fires once for a mob spawned through the normal spawn path, before it
        // enters the world.
        LivingEntity mob = event.getEntityLiving();
        if (!(mob instanceof Creeper)) {
            // One chance in 500
            int odds = 500;
            // nextDouble() is in [0,1), so multiplying by 500 and testing below 1 gives a chance
            // of exactly 1/500.
            if ((mob.m_21187_().nextDouble() * odds) < 1) {
                // 18000 ticks is fifteen minutes at 20 ticks per second, at amplifier 0 with
                // ambient and particles off.
                mob.m_7292_(new MobEffectInstance(EffectInit.ACTIVE_POKERUS.get(), 18000, 0, false, false));
            }
        }
    }

    /** Event functioning as an entity gain xp from orb event. Specifically, we are trying to deal with the Pokerus
     * effects which will increase the ammount of xp a player gains when aquiring xp.
     */
    @SubscribeEvent
    public void pokerusXpIncrease(PlayerXpEvent.PickupXp event) {
        Player player = event.getPlayer();
        ExperienceOrb orb = event.getOrb();
        
        // The orb's value is still awarded by the normal pickup; this call adds the same amount a
        // second time.
        if (player.m_21023_(EffectInit.ACTIVE_POKERUS.get()) || player.m_21023_(EffectInit.PASSIVE_POKERUS.get())) {
            // The player definitely has an effect of some kind
            if (player.m_21187_().nextFloat() < 0.25) {
                // 25% chance to give the orb's xp a second time
                player.m_6756_(orb.f_20770_);
            }
        }
        // Having both pokerus effects does not double the chance
    }

    /** Event will break the non-occluding, non-fluid block under a player whose boots carry the heavy boots
     * enchantment
     */
    @SubscribeEvent
    public void heavyBootsBreak(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.END || event.player.f_19853_.m_5776_()) { return; }

        // Reads the highest heavy boots level across the player's equipment; 0 means nothing is
        // enchanted with it.
        int level = EnchantmentHelper.m_44836_(EnchantmentInit.HEAVY_BOOTS.get(), event.player);
        if (level == 0) { return; }

        // Player related information
        Player player = event.player;
        Level world = player.f_19853_;
        // m_20097_ gives the block under the player's feet, not the block the player stands
        // inside.
        BlockPos pos = player.m_20097_();

        BlockState block = world.m_8055_(pos); // Block the player is standing on
        // The empty fluid state rules out waterlogged blocks and liquids; non-occluding leaves
        // thin blocks such as glass, panes or crops.
        if (block.m_60819_().equals(Fluids.f_76191_.m_76145_()) && !block.m_60795_() && !block.m_60815_()) {
            // Block holds no fluid, is not air and does not occlude
            world.m_46961_(pos, true);
        }
    }

    /**
     * Fires on both sides; the cast to ServerLevel below needs a server level.
     */
    @SubscribeEvent
    public void lightningSummonsJackalope(EntityStruckByLightningEvent event) {
        Entity entity = event.getEntity();
        LightningBolt lightning = event.getLightning();

        if (entity instanceof Rabbit) {
            // Stops the bolt from hitting again so the same rabbit isn't converted twice.
            lightning.m_20874_(true);
            // Turn the rabbit struck by lightning into a jackalope
            JackalopeEntity jackalope = EntityTypeInit.JACKALOPE.get().m_20592_((ServerLevel) entity.m_183503_(), null, null, entity.m_20097_(), MobSpawnType.CONVERSION, true, true);
            // Keeps the jackalope from despawning, as a converted mob would otherwise vanish like
            // a wild spawn.
            jackalope.m_21530_();
            if (entity.m_8077_()) {
                jackalope.m_6593_(entity.m_7755_());
            }
            // The rabbit is removed only after its custom name has been copied.
            entity.m_146870_();
        }
    }

    @SubscribeEvent
    public void sequenceUpdate(TickEvent.PlayerTickEvent event) {
        // Runs only on the client, once per tick at the START phase, unlike the server-only heavy
        // boots handler.
        if (event.phase == TickEvent.Phase.END || !event.player.f_19853_.m_5776_()) { return; }
        Player player = event.player;
        player.getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).ifPresent((playerSequence) -> {
            playerSequence.tick();
        });
    }

    @SubscribeEvent
    public void mothmanSpawn(LivingSpawnEvent.CheckSpawn event) {
        LivingEntity mob = event.getEntityLiving();
        Level level = mob.m_183503_();

        if (!(mob instanceof Phantom)) { return; }   
        // nextDouble() at or above 0.1 returns, so 10% of phantom spawns go on to try.
        if (mob.m_21187_().nextDouble() >= 0.1) { return; } // Only one in ten phantom spawns tries to bring a mothman

        // X,Y,Z coordinate
        int x = mob.m_146903_();
        int y = mob.m_146904_();
        int z = mob.m_146907_();

        // Searches a 37 by 37 square (radius 18 on each side) across the layers from y+7 down to
        // y-7.
        int radius = 18;
        int tries = 50;
        while (tries > 0) {
            BlockPos blockpos = null;
            boolean firstScan = true;
            // Only the first, highest layer climbs columns to find open air; lower layers count
            // any solid block as a spot.
            for (int desiredY = y + 7; desiredY > y - 8; --desiredY) {
                int validSpots = 0;
                for (int i = -radius; i < radius + 1; i++) { 
                    for (int j = -radius; j < radius + 1; j++) {
                        BlockPos considering = new BlockPos(x+i, desiredY, z+j);
                        if (!level.m_8055_(considering).m_60795_()) {
                            if (firstScan) {
                                if (level.m_8055_(considering.m_7494_()).m_60795_()) {
                                    validSpots++;
                                }
                                else {
                                    boolean scaning = true;
                                    while (scaning) {
                                        considering = considering.m_7494_();     
                                        // Stops climbing once above the build height, so a column
                                        // that never reaches air counts as no spot.
                                        if (!level.m_46739_(considering)) {
                                            scaning = false;
                                            continue;
                                        }                          
                                        if (level.m_8055_(considering.m_7494_()).m_60795_()) {
                                            validSpots++;
                                            scaning = false;
                                        }
                                    }
                                }
                            }
                            else {
                                validSpots++;
                            }
                        }
                    }
                }
                if (validSpots > 0) {
                    // chosenSpot is in 0..validSpots-1; the second pass counts down non-air blocks
                    // to reach that index.
                    int chosenSpot = Mth.m_14143_(mob.m_21187_().nextFloat() * validSpots);
                    for (int i=-radius;i<radius+1;i++) { 
                        for (int j=-radius;j<radius+1;j++) {
                            BlockPos considering = new BlockPos(x+i,desiredY,z+j);
                            if (!(level.m_8055_(considering).m_60795_())) {
                                if (chosenSpot==0) {
                                    if (firstScan) {
                                        if (level.m_8055_(considering.m_7494_()).m_60795_()) {
                                            blockpos = new BlockPos(x+i,desiredY+1,z+j);
                                            --chosenSpot;
                                        }
                                        else {
                                            boolean scaning = true;
                                            while (scaning) {
                                                considering = considering.m_7494_();     
                                                if (!level.m_46739_(considering)) {
                                                    scaning = false;
                                                    continue;
                                                }
                                                if (level.m_8055_(considering.m_7494_()).m_60795_()) {
                                                    blockpos = new BlockPos(x+i,considering.m_123342_()+1 ,z+j);
                                                    --chosenSpot;
                                                    scaning = false;
                                                }
                                            }
                                        }
                                    }
                                    else {
                                        blockpos = new BlockPos(x+i,desiredY+1,z+j);
                                        --chosenSpot;
                                    }
                                }
                                else {
                                    // The countdown goes negative after the chosen spot, so no
                                    // later block is picked.
                                    --chosenSpot;    
                                }
                            }
                        }
                    }
                }
                if (blockpos != null) { break; }
                firstScan = false;
            }
            if (blockpos != null) {
                MothmanEntity mothman = EntityTypeInit.MOTHMAN.get().m_20615_(level);        
                mothman.m_6034_(blockpos.m_123341_(), blockpos.m_123342_(), blockpos.m_123343_());        
                // Spawns only where there is no collision and no liquid in the mothman's bounding
                // box.
                if(level.m_45786_(mothman) && !level.m_46855_(mothman.m_142469_())) {
                    // happy found a spot
                    mothman.m_6710_(mob);
                    level.m_7967_(mothman);
                    // Setting tries to 0 and then decrementing makes it -1, which ends the loop.
                    tries = 0;
                }
            }
            --tries;
        }
    }

    /** Carries the pokerus effects over from the player who originally died to the copy of that player.
     * Passive pokerus is given again for 200 ticks, active pokerus keeps its remaining duration.
     */
    @SubscribeEvent
    public void pokerusLastsBeyondDeath(PlayerEvent.Clone event){
        System.out.println("Player was cloned");
        if (event.getOriginal().m_21023_(EffectInit.PASSIVE_POKERUS.get())) {
            // Passive pokerus is not carried over with its own duration; it always restarts at 200
            // ticks.
            event.getPlayer().m_7292_(new MobEffectInstance(EffectInit.PASSIVE_POKERUS.get(), 200));
        }
        if (event.getOriginal().m_21023_(EffectInit.ACTIVE_POKERUS.get())) {
            // Active pokerus keeps its remaining duration but is recreated at amplifier 0 with
            // default visibility.
            event.getPlayer().m_7292_(new MobEffectInstance(EffectInit.ACTIVE_POKERUS.get(), event.getOriginal().m_21124_(EffectInit.ACTIVE_POKERUS.get()).m_19557_()));
        }
    }

    /**
     * Every player gets a PlayerSequence: the holly-cross keys (keyInputHandler) fill it and sequenceUpdate counts it down.
     */
    @SubscribeEvent
    public void attachPlayerSequence(AttachCapabilitiesEvent<Entity> event) {
        if (event.getObject() instanceof Player) {
            event.addCapability(new ResourceLocation("obscurio", "player_sequence"), new PlayerSequenceProvider());
        }
    }

    /**
     * A player copied after death or a return from the End keeps the sequence being entered. The original's
     * capabilities were invalidated when it was removed, so they are revived only for the copy.
     */
    @SubscribeEvent
    public void playerSequenceLastsBeyondDeath(PlayerEvent.Clone event) {
        event.getOriginal().reviveCaps();
        event.getOriginal().getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).ifPresent(oldSequence ->
                event.getPlayer().getCapability(PlayerSequenceProvider.PLAYER_SEQUENCE).ifPresent(newSequence ->
                        newSequence.copyFrom(oldSequence)));
        event.getOriginal().invalidateCaps();
    }
}
