/*
 * Draws one menu button as a closed loop of four cubic curves, with an optional outline, icon and
 * text, and animates that shape. An animator writes animValue through onAnimationUpdate and
 * invalidates; every onDraw then rebuilds bounds, the four points and the path from animValue plus
 * the builder's size, offset, direction and visible flag before painting. animateAccelerate chains
 * into animateBounce, whose end tells the anim listener when this item is the parent's last child.
 * Touches switch the fill to the press color, call the click listener and, with autoClose, ask the
 * parent AnimMenu to open or close. Instances come only from Builder, which loads the bitmaps and
 * fills defaults.
 */
package com.welranor.animmenu;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.BounceInterpolator;

import androidx.core.content.ContextCompat;

public class AnimMenuItem extends View implements ValueAnimator.AnimatorUpdateListener {
    /**
     * One Paint is reused for fill, stroke and bitmap; each setup method reconfigures it right
     * before its draw, so the draw order matters.
     */
    private Paint paint;
    private TextPaint textPaint;
    private Path path;
    /**
     * Icon rectangle, also the center for stroke scaling and text rotation; rebuilt by
     * updateGeometry on every draw and null until the first draw.
     */
    Rect bounds = null;
    private OnMenuItemClickListener clickListener;
    private OnMenuItemClickListener.OnMenuItemAnimListener animListener;

    /**
     * Current animator value; 0 is the rest shape, and updateGeometry turns it into animOffset.
     */
    private float animValue;
    private float curveOffset; //弧线偏移
    private int animOffset;  //动画偏移
    private float strokeScale;

    /**
     * The shape's four points (start, B, C, D), recomputed on each draw and shared with drawText,
     * which places the text from the start point.
     */
    int startX = 0, pointBX = 0, pointCX = 0, pointDX = 0;
    int startY = 0, pointBY = 0, pointCY = 0, pointDY = 0;

    /**
     * Set on touch down and cleared on touch up; selects pressColor in setupFillPaint.
     */
    private boolean pressed;
    //打开状态
    private boolean open;
    Builder builder;

    /**
     * Rotates a point about a center by degrees with the standard rotation matrix; since y grows
     * downward, a positive angle turns clockwise on screen. Example: (10,0) about (0,0) by 90
     * gives (0,10). Results are truncated to int.
     */
    private Point rotatePoint(int originX, int originY, int centerX, int centerY, float rotation) {
        double radInOrigin = (float) (rotation * Math.PI / 180);
        float cosInOrigin = (float) Math.cos(radInOrigin);
        float sinInOrigin = (float) Math.sin(radInOrigin);
        int deltaX = originX - centerX;
        int deltaY = originY - centerY;
        float pointX = centerX + (deltaX * cosInOrigin - deltaY * sinInOrigin);
        float pointY = centerY + (deltaX * sinInOrigin + deltaY * cosInOrigin);
        return new Point((int) pointX, (int) pointY);
    }


    /**
     * Rebuilds bounds, the four points and the path. animOffset = 2·size·animValue/5, so size 100
     * at animValue 1 gives 40.
     */
    private void updateGeometry() {
        animOffset = (int) (2 * builder.size * this.animValue / 5);
        // Visible items in directions 0 and 2 carry offset in their bounds, hidden ones in
        // directions 1 and 3, and animOffset grows the rectangle on one side. Example: direction
        // 0, visible, size 100, offset 300, animOffset 40 gives Rect(100, 310, 200, 450).
        switch (builder.direction) {
            case 0:
                if (builder.visible)
                    bounds = new Rect(builder.size, builder.size / 2 + builder.offset - animOffset, 2 * builder.size, 3 * builder.size / 2 + builder.offset);
                else
                    bounds = new Rect(builder.size, builder.size / 2, 2 * builder.size, 3 * builder.size / 2 + animOffset);
                break;
            case 2:
                if (builder.visible)
                    bounds = new Rect(builder.size / 2 + builder.offset - animOffset, builder.size, 3 * builder.size / 2 + builder.offset, 2 * builder.size);
                else
                    bounds = new Rect(builder.size / 2, builder.size, 3 * builder.size / 2 + animOffset, 2 * builder.size);
                break;
            case 3:
                if (builder.visible)
                    bounds = new Rect(builder.size / 2, builder.size, 3 * builder.size / 2 + animOffset, 2 * builder.size);
                else
                    bounds = new Rect(builder.size / 2 + builder.offset - animOffset, builder.size, 3 * builder.size / 2 + builder.offset, 2 * builder.size);
                break;
            case 1:
                if (builder.visible)
                    bounds = new Rect(builder.size, builder.size / 2, 2 * builder.size, 3 * builder.size / 2 + animOffset);
                else
                    bounds = new Rect(builder.size, builder.size / 2 + builder.offset - animOffset, 2 * builder.size, 3 * builder.size / 2 + builder.offset);
                break;
        }

        switch (builder.direction) {
            case 0:
                // At rest the start point is at the top (1.5s, 0), with B right, C bottom and D
                // left around (1.5s, s); animOffset pulls B and D inward and pushes C down.
                // Example: s 100, offset 300, visible, animOffset 40 gives start (150,260), B
                // (210,400), C (150,500), D (90,400).
                startX = 3 * builder.size / 2;
                pointBX = 5 * builder.size / 2 - animOffset;
                pointCX = 3 * builder.size / 2;
                pointDX = builder.size / 2 + animOffset;
                startY = 0;
                pointBY = builder.size;
                pointCY = 2 * builder.size + animOffset;
                pointDY = builder.size;
                if (builder.visible) {
                    startY += builder.offset - animOffset;
                    pointBY += builder.offset;
                    pointCY += builder.offset - animOffset;
                    pointDY += builder.offset;
                }
                break;
            case 1:
                startX = 3 * builder.size / 2;
                pointBX = 5 * builder.size / 2 - animOffset;
                pointCX = 3 * builder.size / 2;
                pointDX = builder.size / 2 + animOffset;
                // Here offset is built in for hidden items and the visible branch subtracts it
                // again, so a visible item gets exactly the points of a hidden item in direction
                // 0.
                startY = 0 - animOffset + builder.offset;
                pointBY = builder.size + builder.offset;
                pointCY = 2 * builder.size + builder.offset;
                pointDY = builder.size + builder.offset;
                if (builder.visible) {
                    startY -= builder.offset - animOffset;
                    pointBY -= builder.offset;
                    pointCY -= builder.offset - animOffset;
                    pointDY -= builder.offset;
                }
                break;
            case 2:
                // Horizontal layout with D at x 0; animOffset pushes B right and pulls start and C
                // toward the middle.
                startX = builder.size;
                pointBX = 2 * builder.size + animOffset;
                pointCX = builder.size;
                pointDX = 0;
                startY = builder.size / 2 + animOffset;
                pointBY = 3 * builder.size / 2;
                pointCY = 5 * builder.size / 2 - animOffset;
                pointDY = 3 * builder.size / 2;
                if (builder.visible) {
                    startX += builder.offset;
                    pointBX += builder.offset - animOffset;
                    pointCX += builder.offset;
                    pointDX += builder.offset - animOffset;
                }
                break;
            case 3:
                // Offset is built in for hidden items and removed in the visible branch, so a
                // visible item gets the same points as a hidden item in direction 2.
                startX = builder.size + builder.offset;
                pointBX = 2 * builder.size + builder.offset;
                pointCX = builder.size + builder.offset;
                pointDX = 0 - animOffset + builder.offset;
                startY = builder.size / 2 + animOffset;
                pointBY = 3 * builder.size / 2;
                pointCY = 5 * builder.size / 2 - animOffset;
                pointDY = 3 * builder.size / 2;
                if (builder.visible) {
                    startX -= builder.offset;
                    pointBX -= builder.offset - animOffset;
                    pointCX -= builder.offset;
                    pointDX -= builder.offset - animOffset;
                }
                break;
        }

        // Closes a loop of four cubic curves through start, B, C and D, with control points
        // curveOffset along a horizontal tangent at start and C and a vertical one at B and D. At
        // size 100 that is 200/3.6 ≈ 55.6, near the 0.552·radius used to draw circles, so the rest
        // shape is nearly round.
        path.reset();
        this.curveOffset = (builder.size * 2 / 3.6f);  //计算弧线偏移
        path.moveTo(startX, startY);
        path.cubicTo(startX + curveOffset, startY, pointBX, pointBY - curveOffset, pointBX, pointBY);
        path.cubicTo(pointBX, pointBY + curveOffset, pointCX + curveOffset, pointCY, pointCX, pointCY);
        path.cubicTo(pointCX - curveOffset, pointCY, pointDX, pointDY + curveOffset, pointDX, pointDY);
        path.cubicTo(pointDX, pointDY - curveOffset, startX - curveOffset, startY, startX, startY);
    }

    /**
     * Centers the text on the start point rotated 50° about the bounds center. fm.top is negative
     * and fm.bottom positive, so dy is minus half the line height and point.y - dy lowers the
     * baseline by that half. Example: direction 0, hidden, at rest, size 100: start (150,0) about
     * (150,100) gives (226,35).
     */
    private void drawText(Canvas canvas) {
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int dy = (fm.top - fm.bottom) / 2;

        Point point = rotatePoint(startX, startY, bounds.centerX(), bounds.centerY(), 50);

        canvas.drawText(builder.text, point.x, point.y - dy, textPaint);
    }


    /**
     * Private, so items are created only by Builder.build.
     */
    private AnimMenuItem(Builder builder) {
        super(builder.context);
        this.builder = builder;
        //若初始visible为false，则alpha为0且不响应任何事件
        if (!builder.visible) {
            this.setAlpha(0);
            this.setVisibility(View.GONE);
        }
        initPaints();
    }

    /**
     * Creates the shared paints and path and puts the item at rest, closed and not pressed; text
     * is centered horizontally on the x given to drawText.
     */
    private void initPaints() {
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);

        textPaint = new TextPaint();
        textPaint.setColor(builder.textColor);
        textPaint.setTextSize(builder.textSize);
        textPaint.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD));
        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);

        path = new Path();
        animOffset = (int) (2 * builder.size * this.animValue / 5);
        this.curveOffset = (builder.size * 2 / 3.6f);  //计算弧线偏移
        this.animValue = 0f;
        this.pressed = false;
        this.open = false;
    }

    private void setupFillPaint() {
        if (pressed)
            paint.setColor(builder.pressColor);
        else
            paint.setColor(builder.normalColor);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Restores full opacity after the fill color, whose alpha would otherwise fade the bitmap.
     */
    private void setupImagePaint() {
        paint.setAlpha(0xff);
        paint.setStyle(Paint.Style.FILL);
    }

    private void setupStrokePaint() {
        paint.setColor(builder.strokeColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(builder.strokeWidth);
        // Shrinks the outline so its outer edge meets the fill edge: width 4 at size 100 gives 1 -
        // 4/200 = 0.98, and a radius of 100 scaled to 98 plus half the width, 2, reaches 100.
        strokeScale = 1 - builder.strokeWidth / (2.0f * builder.size);
    }

    //获得view的tag
    public String getItemTag() {
        return builder.itemTag;
    }

    /**
     * Sums each character's width rounded up, so the total is never below the real width; widths
     * 10.2 and 9.5 give 11 + 10 = 21.
     */
    public int getTextWidth() {
        int len = builder.text.length();
        float[] widths = new float[len];
        textPaint.getTextWidths(builder.text, widths);
        int textWidth = 0;
        for (int j = 0; j < len; j++) {
            textWidth += (int) Math.ceil(widths[j]);// 上取整
        }

        return textWidth;
    }

    //获取该子view的可见性
    public boolean isVisible() {
        return builder.visible;
    }

    /**
     * Runs animValue from start to end with acceleration, then on end bounces it back from end to
     * start over five times the duration, for example 100 ms out and 500 ms back.
     */
    public void animateAccelerate(final long duration, final float start, final float end) {
        ValueAnimator anim = ValueAnimator.ofFloat(start, end);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                animateBounce(5 * duration, end, start);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        anim.addUpdateListener(this);
        anim.setInterpolator(new AccelerateInterpolator());
        anim.setDuration(duration);
        anim.start();
    }

    /**
     * FloatEvaluator precomputes a damped wave for this duration and range and ignores the values
     * the animator hands it; the BounceInterpolator reshapes the fraction before that lookup.
     */
    public void animateBounce(long duration, float start, final float end) {
        ValueAnimator anim = ValueAnimator.ofObject(
                new FloatEvaluator(duration, start, end), start, end);
        anim.addUpdateListener(this);
        anim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Only the parent's last child reports, so children animating together raise one
                // callback carrying the open state; the parent must be an AnimMenu.
                AnimMenuItem lastChild = (AnimMenuItem) ((AnimMenu) getParent()).getChildAt(((AnimMenu) getParent()).getChildCount() - 1);
                if (lastChild == AnimMenuItem.this && animListener != null) {
                    animListener.onAnimStateChanged(open);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        anim.setDuration(duration);
        anim.setInterpolator(new BounceInterpolator());
        anim.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // onDraw rebuilds the shape from this value, so storing it and invalidating is enough.
        this.animValue = (float) animation.getAnimatedValue();
        this.invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        updateGeometry();
        setupFillPaint();
        canvas.drawPath(path, paint);
        if (builder.hasStroke) {
            setupStrokePaint();
            canvas.save();
            // Scaling about the bounds center keeps the outline centered on the shape.
            canvas.scale(strokeScale, strokeScale, bounds.centerX(), bounds.centerY());
            canvas.drawPath(path, paint);
            canvas.restore();
        }
        // Smooths the bitmap when it is scaled into bounds.
        paint.setFilterBitmap(true);
        if (builder.icon != null) {
            setupImagePaint();
            //常显的item在展开后显示onIcon
            Bitmap icon = builder.visible && open ? builder.onIcon : builder.icon;
            canvas.drawBitmap(icon, null, bounds, paint);
        }
        if (builder.text != null && builder.text.length() > 0) {
            drawText(canvas);
        }

        super.onDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = true;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                // Ignores an up that had no down on this item.
                if(!pressed) {
                    return true;
                }
                // invalidate only schedules a redraw, which runs after pressed is cleared below,
                // so the item returns to its normal color.
                invalidate();
                if (clickListener != null) {
                    clickListener.onItemClick(builder.itemId, builder.itemTag);
                }
                //若设置了autoClose，点击后打开或关闭菜单：常显item在未打开时打开，其余情况关闭
                if (builder.autoClose) {
                    if (builder.visible && !open) {
                        ((AnimMenu) getParent()).openMenu();
                    } else if (builder.visible && open || !builder.visible) {
                        ((AnimMenu) getParent()).closeMenu();
                    }
                }
                pressed = false;
                return true;
            // Other actions, such as move, go to the default View handling.
            default:
                break;
        }

        return super.onTouchEvent(event);
    }

    /**
     * Null is ignored, so an earlier listener stays in place.
     */
    public void setItemAnimListener(OnMenuItemClickListener.OnMenuItemAnimListener animListener) {
        if (animListener == null) return;
        this.animListener = animListener;
    }

    /**
     * Same rule: null keeps the current listener.
     */
    public void setItemClickListener(OnMenuItemClickListener clickListener) {
        if (clickListener == null) {
            return;
        }
        this.clickListener = clickListener;
    }

    /**
     * Only records the state; nothing is invalidated, so it shows on the next draw or touch.
     */
    public void setOpen(boolean open) {
        this.open = open;
    }

    /**
     * Collects settings; build then loads the icons and fills defaults before creating the item.
     */
    public static final class Builder {
        private Context context;
        private Bitmap icon;
        private Bitmap onIcon;
        protected boolean visible;
        private int normalColor;
        private int pressColor;
        private int size;
        private int offset;
        private int itemId;
        private String itemTag;
        private boolean autoClose;
        private int direction;
        private float strokeWidth;
        private int strokeColor;
        private int iconRes;
        private int onIconRes;
        private boolean hasStroke;
        //文字相关
        private String text;
        private float textSize;
        private int textColor;

        /**
         * autoClose starts true and the stroke color has a default; every other setting starts at
         * zero, null or false.
         */
        public Builder(Context context) {
            this.context = context;
            this.strokeColor = 0xFFFF0000;
            this.autoClose = true;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Without a tag, build uses this id as text, so id 3 gives tag "3".
         */
        public Builder setItemId(int itemId) {
            this.itemId = itemId;
            return this;
        }

        /**
         * Picks one of the four layouts in updateGeometry, numbered 0 to 3.
         */
        public Builder setDirection(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder setAutoClose(boolean autoClose) {
            this.autoClose = autoClose;
            return this;
        }

        /**
         * Marks the item as shown while the menu is closed; only such items get onIcon and can
         * open the menu on click.
         */
        public Builder show() {
            this.visible = true;
            return this;
        }

        public Builder setNormalColor(int color) {
            this.normalColor = color;
            return this;
        }

        public Builder setPressColor(int color) {
            this.pressColor = color;
            return this;
        }

        public Builder setIcon(int resId) {
            this.iconRes = resId;
            return this;
        }

        public Builder setOnIcon(int resId) {
            this.onIconRes = resId;
            return this;
        }

        /**
         * The outline turns on only if a positive width is already set, while setStrokeWidth turns
         * it on by itself; neither setter turns it off.
         */
        public Builder setStrokeColor(int strokeColor) {
            this.strokeColor = strokeColor;
            if (strokeWidth > 0)
                this.hasStroke = true;
            return this;
        }

        public Builder setStrokeWidth(float strokeWidth) {
            this.strokeWidth = strokeWidth;
            if (this.strokeWidth > 0)
                this.hasStroke = true;
            return this;
        }

        public Builder setItemTag(String tag) {
            this.itemTag = tag;
            return this;
        }

        public Builder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        /**
         * Zero or below falls back to size/1.7 in build, which is 58.8 for size 100.
         */
        public Builder setTextSize(int textSize) {
            this.textSize = textSize;
            return this;
        }

        /**
         * Rasterizes any drawable at its intrinsic size into an ARGB_8888 bitmap, for resources
         * that are not plain bitmaps.
         */
        private Bitmap loadBitmap(Context c, int i) {
            Drawable d = ContextCompat.getDrawable(c, i);
            Bitmap bmp = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            d.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            d.draw(canvas);
            return bmp;
        }

        public AnimMenuItem build() {
            // Icon ids of 0 or below load nothing.
            if (iconRes > 0) {
                try {
                    // A resource that is not a BitmapDrawable fails this cast and goes through
                    // loadBitmap instead.
                    icon = ((BitmapDrawable) context.getResources().getDrawable(iconRes)).getBitmap();
                } catch (Exception e) {
                    icon = loadBitmap(context, iconRes);
                }
            }
            // onIcon is loaded only for shown items and defaults to icon.
            if (visible) {
                if (onIconRes > 0) {
                    try {
                        onIcon = ((BitmapDrawable) context.getResources().getDrawable(onIconRes)).getBitmap();
                    } catch (Exception e) {
                        onIcon = loadBitmap(context, onIconRes);
                    }
                } else
                    onIcon = icon;
            }
            //若tag为null，设置为自身的itemId
            if (itemTag == null)
                itemTag = String.valueOf(itemId);
            //若没有设置字体大小，默认为size/1.7
            if (textSize <= 0)
                textSize = size / 1.7f;
            return new AnimMenuItem(this);
        }
    }
}
