// NeoForge stand-in.
package net.neoforged.neoforge.gametest;

import java.lang.annotation.*;

/** False looks a template up by its bare name, true by "classname.template". */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PrefixGameTestTemplate {
    boolean value();
}
