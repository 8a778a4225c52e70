/*
 * Item whose m_5812_ result comes from the stack's own data: a stack passing m_41782_ answers with
 * its "obscurio.disguise_is_foil" entry, and any other stack defers to Item.
 */
package com.calnetix.obscurio.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class AnythingCakeItem extends Item{

    public AnythingCakeItem(Properties properties) {
        super(properties);
    }

    @Override
    public boolean m_5812_(ItemStack itemStack) {
        if(itemStack.m_41782_()){
            return itemStack.m_41783_().m_128471_("obscurio.disguise_is_foil");
        }else{
            return super.m_5812_(itemStack);
        }
        
    }
    


}
