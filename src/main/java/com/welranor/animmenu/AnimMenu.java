/*
 * Lays out a stack of overlapping AnimMenuItem children: a main button built in the constructor
 * and kept as the last child, and items inserted before it by addItem. Every child is measured to
 * the same size and shifted along the expand direction by whole spacing steps. openMenu and
 * closeMenu flip the shared open flag, pass it to every child and fade in or out the children
 * whose isVisible() is false. Touches are routed by hand to the top-most shown child whose bounds
 * contain them.
 */
package com.welranor.animmenu;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * 弹出式菜单：一个常显的主按钮，点开后其余按钮沿 am_expandDirect 方向依次弹出（间距 am_dimens）。
 * 子 View 都是 {@link AnimMenuItem}，由 {@link #addItem(int, int, String)} 添加。
 */
public class AnimMenu extends ViewGroup {
    /**
     * Button size in px, default 28dp; the measured child size is built from it.
     */
    private final int size;
    private final int spacing;
    /**
     * Values 0 and 1 expand vertically, 0 and 2 toward the start; see vertical and onLayout.
     */
    private final int direction;
    private final long duration;
    private final int normalColor;
    private final int pressColor;
    /**
     * Shared state copied into every child with setOpen, items added later included.
     */
    private boolean open;
    private OnMenuItemClickListener clickListener;
    private OnMenuItemClickListener.OnMenuItemAnimListener animListener;
    /**
     * Child picked on ACTION_DOWN that receives the rest of the gesture.
     */
    private AnimMenuItem touchTarget;

    public AnimMenu(Context context) {
        this(context, null);
    }

    public AnimMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.AnimMenu, defStyleAttr, 0);
        size = array.getDimensionPixelSize(R.styleable.AnimMenu_am_circleRadius, (int) (28 * density));
        spacing = array.getDimensionPixelSize(R.styleable.AnimMenu_am_dimens, (int) (64 * density));
        direction = array.getInt(R.styleable.AnimMenu_am_expandDirect, 0);
        duration = array.getInt(R.styleable.AnimMenu_am_animDuration, 100);
        normalColor = array.getColor(R.styleable.AnimMenu_am_buttonNormalColor, Color.parseColor("#FF2196F3"));
        pressColor = array.getColor(R.styleable.AnimMenu_am_buttonPressColor, Color.parseColor("#FF1565C0"));
        boolean autoOpen = array.getBoolean(R.styleable.AnimMenu_am_autoOpen, true);
        int icon = array.getResourceId(R.styleable.AnimMenu_am_icon, R.drawable.aaa);
        int onIcon = array.getResourceId(R.styleable.AnimMenu_am_onIcon, icon);
        array.recycle();
        // The main button: always shown, and with autoOpen a tap opens and closes the menu.
        addView(new AnimMenuItem.Builder(context)
                .setSize(size)
                .setOffset(spacing)
                .setDirection(direction)
                .setNormalColor(normalColor)
                .setPressColor(pressColor)
                .setIcon(icon)
                .setOnIcon(onIcon)
                .setAutoClose(autoOpen)
                .show()
                .build());
    }

    /**
     * 加一个弹出的按钮
     */
    public AnimMenuItem addItem(int itemId, int iconRes, String tag) {
        AnimMenuItem item = new AnimMenuItem.Builder(getContext())
                .setSize(size)
                .setOffset(spacing)
                .setDirection(direction)
                .setNormalColor(normalColor)
                .setPressColor(pressColor)
                .setIcon(iconRes)
                .setItemId(itemId)
                .setItemTag(tag)
                .build();
        // New items take the listeners and open state already set, so addItem and the setters can
        // be called in any order.
        item.setItemClickListener(clickListener);
        item.setItemAnimListener(animListener);
        item.setOpen(open);
        // Popped items go below the main button, which stays last (on top).
        addView(item, getChildCount() - 1);
        // Added while open, the item is shown at once, since openMenu would return early.
        if (open) {
            item.setVisibility(VISIBLE);
            item.setAlpha(1f);
        }
        return item;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        clickListener = listener;
        // Includes the main button, as it is also a child.
        for (int i = 0; i < getChildCount(); i++) {
            ((AnimMenuItem) getChildAt(i)).setItemClickListener(listener);
        }
    }

    public void setOnMenuItemAnimListener(OnMenuItemClickListener.OnMenuItemAnimListener listener) {
        animListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            ((AnimMenuItem) getChildAt(i)).setItemAnimListener(listener);
        }
    }

    public boolean isOpen() {
        return open;
    }

    public void openMenu() {
        if (open) return;
        open = true;
        for (int i = 0; i < getChildCount(); i++) {
            final AnimMenuItem item = (AnimMenuItem) getChildAt(i);
            item.setOpen(true);
            if (!item.isVisible()) {
                item.setVisibility(VISIBLE);
                item.animate().alpha(1f).setDuration(duration).setListener(null).start();
            }
            item.animateAccelerate(duration, 0f, 1f);
        }
    }

    public void closeMenu() {
        if (!open) return;
        open = false;
        for (int i = 0; i < getChildCount(); i++) {
            final AnimMenuItem item = (AnimMenuItem) getChildAt(i);
            item.setOpen(false);
            if (!item.isVisible()) {
                item.animate().alpha(0f).setDuration(duration).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // Checks open again, so reopening before the fade ends leaves the item
                        // visible.
                        if (!open) item.setVisibility(GONE);
                    }
                }).start();
            }
            item.animateAccelerate(duration, 0f, 1f);
        }
    }

    private boolean vertical() {
        return direction == 0 || direction == 1;
    }

    /**
     * Every popped item needs one spacing step, so the menu is 3 button sizes across plus one
     * step per popped item along the expand direction.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int steps = Math.max(0, getChildCount() - 1);
        int childWidth = 3 * size + (vertical() ? 0 : spacing);
        int childHeight = 3 * size + (vertical() ? spacing : 0);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        // With size 84, spacing 192, a vertical direction and three popped items, each child is
        // 252 x 444 and the menu is 444 + 2 * 192 = 828 high.
        int width = childWidth + (vertical() ? 0 : Math.max(0, steps - 1) * spacing);
        int height = childHeight + (vertical() ? Math.max(0, steps - 1) * spacing : 0);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /**
     * Expanding up or left, the main button (last child) draws itself one spacing step in from
     * the far end and popped item k is laid out k steps nearer the start; expanding down or right,
     * the popped items draw themselves one step out and item k is laid out k steps further. Either
     * way popped item k appears (k + 1) steps from the main button.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Number of popped items, which is also the index of the main button.
        int popped = getChildCount() - 1;
        boolean towardStart = direction == 0 || direction == 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int shift;
            if (i == popped) {
                shift = towardStart ? Math.max(0, popped - 1) * spacing : 0;
            } else {
                // With three popped items and spacing 192, expanding toward the start puts the
                // main button at 384 and items 0, 1, 2 at 384, 192 and 0; the other way puts the
                // main button at 0 and the items at 0, 192 and 384.
                shift = towardStart ? (popped - 1 - i) * spacing : i * spacing;
            }
            int left = vertical() ? 0 : shift;
            int top = vertical() ? shift : 0;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Items overlap, so a touch goes to the top-most shown item whose button contains it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchTarget = null;
            // Scanning from the last child tests the top-most child first, starting with the main
            // button.
            for (int i = getChildCount() - 1; i >= 0; i--) {
                AnimMenuItem item = (AnimMenuItem) getChildAt(i);
                if (item.getVisibility() != VISIBLE || item.bounds == null) continue;
                // bounds is in the child's own coordinates, so the touch point is moved by the
                // child's top-left first.
                if (item.bounds.contains((int) ev.getX() - item.getLeft(), (int) ev.getY() - item.getTop())) {
                    touchTarget = item;
                    break;
                }
            }
        }
        // With no target the event is declined, so it can go to views behind the menu.
        if (touchTarget == null) return false;
        // A shifted copy is sent and then recycled, leaving the caller's event untouched.
        MotionEvent event = MotionEvent.obtain(ev);
        event.offsetLocation(-touchTarget.getLeft(), -touchTarget.getTop());
        boolean handled = touchTarget.dispatchTouchEvent(event);
        event.recycle();
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) touchTarget = null;
        return handled;
    }
}
