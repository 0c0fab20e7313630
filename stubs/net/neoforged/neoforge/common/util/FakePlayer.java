// NeoForge stand-in.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class FakePlayer extends ServerPlayer {
    FakePlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
}
