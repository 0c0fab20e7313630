// NeoForge stand-in.
package net.neoforged.neoforge.registries;

import net.neoforged.bus.api.Event;

/** Posted once on the mod bus: every deferred register fills its built-in registry. */
public class RegisterEvent extends Event {
}
