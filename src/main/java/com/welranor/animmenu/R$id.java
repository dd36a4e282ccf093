/*
 * Resource ids named for the four expansion directions: down, left, right and top.
 */
package com.welranor.animmenu;

public final class R$id {
    private R$id() {
    }

    public static final int expandDirectDown = 0x7f090220;

    public static final int expandDirectLeft = 0x7f090221;

    public static final int expandDirectRight = 0x7f090222;

    public static final int expandDirectTop = 0x7f090223;
}
