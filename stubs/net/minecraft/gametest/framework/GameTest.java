// Minecraft stand-in.
package net.minecraft.gametest.framework;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface GameTest {
    /**
     * Required here, while Minecraft gives it an empty default.
     */
    String template();
    int timeoutTicks() default 100;
}
