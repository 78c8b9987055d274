package net.symenia.jutsuaddon.hooklib.asm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface At {
    /**
     * Has no default, so every use must name a point.
     */
    public InjectionPoint point();

    /**
     * Only makes sense for METHOD_CALL {@link At#point()}
     */
    public Shift shift() default Shift.AFTER;

    /**
     * Only makes sense for METHOD_CALL {@link At#point()}
     */
    public String target() default "";

    public int ordinal() default -1;
}
