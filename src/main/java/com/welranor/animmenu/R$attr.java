/*
 * Resource ids of the AnimMenu XML attributes, one constant per attribute; the same values, in the
 * same order, form the R$styleable.AnimMenu array.
 */
package com.welranor.animmenu;

public final class R$attr {
    private R$attr() {
    }

    public static final int am_animDuration = 0x7f040051;

    public static final int am_autoOpen = 0x7f040052;

    public static final int am_badgeColor = 0x7f040053;

    public static final int am_badgeSize = 0x7f040054;

    public static final int am_buttonNormalColor = 0x7f040055;

    public static final int am_buttonPressColor = 0x7f040056;

    public static final int am_circleRadius = 0x7f040057;

    public static final int am_dimens = 0x7f040058;

    public static final int am_expandDirect = 0x7f040059;

    public static final int am_icon = 0x7f04005a;

    public static final int am_onIcon = 0x7f04005b;
}
