// Minecraft stand-in.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;
import java.util.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.state.BlockState;

public class ServerPlayer extends Entity {
    public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
    private final Map<EquipmentSlot, ItemStack> items = new EnumMap<>(EquipmentSlot.class);
    private boolean shiftKeyDown;
    public ServerPlayer(ServerLevel level, GameProfile profile) { super(EntityType.PLAYER, level); }
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) { items.put(slot, stack); }
    public ItemStack getMainHandItem() { return items.getOrDefault(EquipmentSlot.MAINHAND, ItemStack.EMPTY); }
    public void onEquippedItemBroken(Item item, EquipmentSlot slot) { setItemSlot(slot, ItemStack.EMPTY); }
    /**
     * Asks only the held item, while Minecraft's also gives true when the block needs no
     * particular tool.
     */
    public boolean hasCorrectToolForDrops(BlockState state) { return getMainHandItem().isCorrectToolForDrops(state); }
    public boolean isShiftKeyDown() { return shiftKeyDown; }
    public void setShiftKeyDown(boolean down) { shiftKeyDown = down; }
}
