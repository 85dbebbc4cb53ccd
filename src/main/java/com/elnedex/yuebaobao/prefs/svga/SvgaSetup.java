/*
 * Empty class with only a no-argument constructor; creating one has no effect.
 */
package com.elnedex.yuebaobao.prefs.svga;

public final class SvgaSetup {
    public SvgaSetup() {
    }
}
