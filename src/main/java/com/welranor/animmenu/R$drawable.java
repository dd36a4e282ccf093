/*
 * Holds the resource id of one drawable, aaa.
 */
package com.welranor.animmenu;

public final class R$drawable {
    private R$drawable() {
    }

    public static final int aaa = 0x7f080027;
}
