/*
 * Lists the AnimMenu attribute ids in one array, with one index constant per entry.
 */
package com.welranor.animmenu;

public final class R$styleable {
    private R$styleable() {
    }

    public static final int[] AnimMenu = {0x7f040051, 0x7f040052, 0x7f040053, 0x7f040054, 0x7f040055, 0x7f040056,
            0x7f040057, 0x7f040058, 0x7f040059, 0x7f04005a, 0x7f04005b};

    /**
     * Each constant indexes the array above; AnimMenu_am_icon is 9, and entry 9 equals
     * R$attr.am_icon.
     */
    public static final int AnimMenu_am_animDuration = 0;

    public static final int AnimMenu_am_autoOpen = 1;

    public static final int AnimMenu_am_badgeColor = 2;

    public static final int AnimMenu_am_badgeSize = 3;

    public static final int AnimMenu_am_buttonNormalColor = 4;

    public static final int AnimMenu_am_buttonPressColor = 5;

    public static final int AnimMenu_am_circleRadius = 6;

    public static final int AnimMenu_am_dimens = 7;

    public static final int AnimMenu_am_expandDirect = 8;

    public static final int AnimMenu_am_icon = 9;

    public static final int AnimMenu_am_onIcon = 10;
}
