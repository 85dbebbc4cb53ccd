/*
 * Builds SvgaCache on demand: SvgaCache's lazy holder calls invoke on this shared instance, which
 * creates a new cache through the marker constructor.
 */
package com.elnedex.yuebaobao.prefs.svga;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class InstanceFactory extends Lambda<SvgaCache> implements Function0<SvgaCache> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    @Override
    @NotNull
    public final SvgaCache invoke() {
        return new SvgaCache((DefaultConstructorMarker) null);
    }

    InstanceFactory() {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
    }
}
