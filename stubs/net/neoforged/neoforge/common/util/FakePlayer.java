// NeoForge stand-in.
package net.neoforged.neoforge.common.util;

import com.mojang.authlib.GameProfile;
import net.minecraft.server.level.*;

public class FakePlayer extends ServerPlayer {
    /**
     * Package-private here; NeoForge's constructor is public.
     */
    FakePlayer(ServerLevel level, GameProfile profile) { super(level, profile); }
}
