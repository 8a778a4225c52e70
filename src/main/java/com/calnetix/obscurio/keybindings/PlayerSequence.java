/*
 * Records directional key presses as one base-4 number and sends a spell packet to the server when
 * the number matches a known value. addToSequence appends a digit and checks for a match at once,
 * while tick runs down an idle timer that, when it ends, clears the sequence and sends a
 * failed-spell packet. Both values can be copied or stored in NBT.
 */
package com.calnetix.obscurio.keybindings;

import com.calnetix.obscurio.networking.CustomMessages;
import com.calnetix.obscurio.networking.packet.FailedSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.HealingSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.IceAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.NormalAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.PoisonAmmoSpellC2SPacket;
import com.calnetix.obscurio.networking.packet.SeekingSpellC2SPacket;

import net.minecraft.nbt.CompoundTag;

public class PlayerSequence {
    /**
     * Starts at 1, not 0, so the leading 1 marks the length: a run of 0 presses still changes the
     * value (1, 4, 16) instead of staying at 0.
     */
    private long currentSequence = 1;
    private int ticksToIdle = 0;

    public void tick(){
        if (ticksToIdle>0){
            // The failure fires on the call that finds 1, not on reaching 0: set to 3, the calls
            // leave 2, then 1, then reset and send on the third call, and resetSequence sets the
            // timer back to 0. A value of 0 means idle and does nothing.
            if (ticksToIdle == 1){
                // Spell fail sequence
                resetSequence();
                CustomMessages.sendToServer(new FailedSpellC2SPacket());
            }else{
                ticksToIdle--;
            }
        }
    }

    public void resetSequence(){
        currentSequence = 1;
        ticksToIdle = 0;
    }

    public long getSequence(){
        return currentSequence;
    }

    public void setTicksToIdle(int ticks){
        ticksToIdle = ticks;
    }

    public int getTicksToIdle(){
        return ticksToIdle;
    }

    public void addToSequence(short addition){
        if (addition<0 || addition >3){
            System.out.println("Cant add "+addition+" to sequence, out of bounds. Range should be from 0-3");
        }
        // Shifts one base-4 digit left and appends the new one: from 1, adding 2 then 3 gives
        // 1*4+2 = 6, then 6*4+3 = 27.
        currentSequence *= 4;
        currentSequence += addition;
        testCurrentSequence();
    }

    public void testCurrentSequence(){
        // Each match sends its packet and resets to 1, and because 1 matches none of the later
        // values, at most one packet goes out per call.
        if (currentSequence == 23948){
            CustomMessages.sendToServer(new HealingSpellC2SPacket());
            resetSequence();
        }
        if (currentSequence == 4663){
            CustomMessages.sendToServer(new SeekingSpellC2SPacket());
            resetSequence();
        }
        if (currentSequence==108229490){
            CustomMessages.sendToServer(new IceAmmoSpellC2SPacket());
            resetSequence();
        }
        if (currentSequence==24322663){
            CustomMessages.sendToServer(new NormalAmmoSpellC2SPacket());
            resetSequence();
        }
        if (currentSequence==104281910){
            CustomMessages.sendToServer(new PoisonAmmoSpellC2SPacket());
            resetSequence();
        }
    }

    public void copyFrom(PlayerSequence source){
        this.currentSequence = source.getSequence();
        this.ticksToIdle = source.getTicksToIdle();
    }

    public void saveNBTData(CompoundTag nbt){
        nbt.m_128405_("obscurio.sequence.ticksToIdle",ticksToIdle);
        nbt.m_128356_("obscurio.currentSequence", currentSequence);
    }

    public void loadNBTData(CompoundTag nbt){
        ticksToIdle = nbt.m_128451_("obscurio.sequence.ticksToIdle");
        currentSequence = nbt.m_128454_("obscurio.currentSequence");
    }
}
