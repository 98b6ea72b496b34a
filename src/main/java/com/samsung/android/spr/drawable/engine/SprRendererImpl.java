package com.samsung.android.spr.drawable.engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.Log;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeBase;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeClip;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeClipPath;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeFill;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStroke;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinecap;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinejoin;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeMiterlimit;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeCircle;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeEllipse;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeLine;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeRectangle;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeUse;

/**
 * Internal class which renders a SprDocument into a canvas.
 * @hide
 */
class SprRendererImpl extends SprRenderer {
    private static final String TAG = "SPRRenderer";

    private static final Paint.Cap[] sCapArray = { Paint.Cap.BUTT, Paint.Cap.ROUND, Paint.Cap.SQUARE };
    private static final Paint.Join[] sJoinArray = { Paint.Join.MITER, Paint.Join.ROUND, Paint.Join.BEVEL };

    private SprDocument mDocument = null;

    public SprRendererImpl() {
    }

    /**
     * Draw entire spr document to given canvas. Application developer doesn't usually use
     * this API.
     * @param canvas a canvas which is given to the rendering system before drawing.
     * @param document a SPRDocument instance which is rendered into given canvas.
     * @param fitToBounds if true, scaleX is used for both axes; otherwise the scale is
     *        derived from width and height.
     * @param scaleX scale factor used when fitToBounds is true.
     * @param width width of the drawing rectangle.
     * @param height height of the drawing rectangle.
     */
    @Override
    public void draw(Canvas canvas, SprDocument document, boolean fitToBounds,
            float scaleX, int width, int height) {
        // The document is kept so that use and clip-path links can be resolved while drawing.
        mDocument = document;

        float scaleY;
        if (fitToBounds) {
            scaleY = scaleX;
        } else {
            // The document is stretched to fill the rectangle. For example, a document 24 units
            // wide drawn 48 pixels wide gives scaleX 2.
            scaleX = width / (mDocument.mRight - mDocument.mLeft);
            scaleY = height / (mDocument.mBottom - mDocument.mTop);
        }

        // The clip is set before the scale, so its bounds stay in unscaled canvas units. Moving it
        // after the scale would scale the clip as well.
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.clipRect(document.mLeft, document.mTop, document.mLeft + width,
                document.mTop + height, Region.Op.INTERSECT);
        canvas.scale(scaleX, scaleY);

        draw(canvas, document.getObject(), scaleX, scaleY);

        canvas.restore();
    }

    /**
     * Internal drawing method to draw object into given canvas.
     * @param canvas a canvas which is given to the rendering system before drawing.
     * @param obj a SPR object which is used for drawing into given canvas.
     * @param scaleX x-coordinate scale factor.
     * @param scaleY y-coordinate scale factor.
     */
    private void draw(Canvas canvas, SprObjectBase obj, float scaleX, float scaleY) {
        // Each object gets its own save/restore, so its clip and matrix attributes reach only it
        // and its children, not its siblings.
        canvas.save(Canvas.ALL_SAVE_FLAG);

        // Attributes go before the shape or children are drawn, so a matrix or clip here also
        // applies to everything below this object.
        if (obj.mAttributeList.size() > 0) {
            applyAttribute(canvas, obj);
        }
        SprObjectShapeGroup group;

        switch (obj.mType) {
            case 16: // group
                group = (SprObjectShapeGroup) obj;
                // Children are drawn in list order, so later ones paint over earlier ones.
                for (int i = 0, cnt = group.getObjectCount(); i < cnt; i++) {
                    draw(canvas, group.getObject(i), scaleX, scaleY);
                }
                break;
            case 17: // use
                // The link is looked up on every draw. A missing target is skipped without a log
                // here; preDraw logs it.
                final SprObjectBase objbase = mDocument.getReference(((SprObjectShapeUse) obj).link);
                if (objbase != null) {
                    draw(canvas, objbase, scaleX, scaleY);
                }
                break;
            case 1: // circle
                draw(canvas, (SprObjectShapeCircle)obj);
                break;
            case 2: // ellipse
                draw(canvas, (SprObjectShapeEllipse)obj);
                break;
            case 3: // line
                draw(canvas, (SprObjectShapeLine)obj);
                break;
            case 4: // path
                draw(canvas, (SprObjectShapePath)obj, scaleX, scaleY);
                break;
            case 5: // rectangle
                draw(canvas, (SprObjectShapeRectangle)obj);
                break;
            default:
                Log.d(TAG, "Object type = " + obj.mType + "is not supported type");
                break;
        }

        canvas.restore();
    }

    private void draw(Canvas canvas, SprObjectShapeCircle obj) {
        // Fill is drawn before stroke so the outline stays on top.
        if (obj.isVisibleFill) {
            canvas.drawCircle(obj.cx, obj.cy, obj.cr, obj.fillPaint);
        }

        if (obj.isVisibleStroke) {
            canvas.drawCircle(obj.cx, obj.cy, obj.cr, obj.strokePaint);
        }
    }
    
    private void draw(Canvas canvas, SprObjectShapeEllipse obj) {
        final RectF rect = new RectF(obj.left, obj.top, obj.right, obj.bottom);

        if (obj.isVisibleFill) {
            canvas.drawOval(rect, obj.fillPaint);
        }
        if (obj.isVisibleStroke) {
            canvas.drawOval(rect, obj.strokePaint);
        }
    }
    private void draw(Canvas canvas, SprObjectShapeLine obj) {
        if (obj.isVisibleStroke) {
            canvas.drawLine(obj.x1, obj.y1, obj.x2, obj.y2, obj.strokePaint);
        }
    }
    private void draw(Canvas canvas, SprObjectShapePath obj, float scaleX, float scaleY) {
        if (obj.isVisibleFill) {
            canvas.drawPath(obj.path, obj.fillPaint);
        }
        if (obj.isVisibleStroke) {
            canvas.drawPath(obj.path, obj.strokePaint);
        }
    }
    private void draw(Canvas canvas, SprObjectShapeRectangle obj) {
        final RectF rect = new RectF(obj.left, obj.top, obj.right, obj.bottom);

        // The plain rectangle is used only when both radii are zero. A single nonzero radius
        // already selects the rounded form.
        if (obj.rx == 0 && obj.ry == 0) {
            if (obj.isVisibleFill) {
                canvas.drawRect(rect, obj.fillPaint);
            }
            if (obj.isVisibleStroke) {
                canvas.drawRect(rect, obj.strokePaint);
            }
        } else {
            if (obj.isVisibleFill) {
                canvas.drawRoundRect(rect, obj.rx, obj.ry, obj.fillPaint);
            }
            if (obj.isVisibleStroke) {
                canvas.drawRoundRect(rect, obj.rx, obj.ry, obj.strokePaint);
            }
        }
    }

    private void applyAttribute(Canvas canvas, SprObjectBase obj) {
        for (SprAttributeBase attr : obj.mAttributeList) {
            switch (attr.mType) {
                case 1: // clip
                    SprAttributeClip clip = (SprAttributeClip) attr;
                    canvas.clipRect(clip.left, clip.top, clip.right, clip.bottom, Region.Op.INTERSECT);
                    break;
                case 3: // clip path
                    SprAttributeClipPath clipPath = (SprAttributeClipPath) attr;
                    SprObjectBase clipObject = mDocument.getReference(clipPath.link);
                    if (clipObject != null) {
                        // Only path and rectangle targets can clip; other types are ignored
                        // without a log. A rectangle clips by its plain bounds, ignoring rx and
                        // ry.
                        switch (clipObject.mType) {
                            case 4: // path
                                canvas.clipPath(((SprObjectShapePath)clipObject).path,
                                        Region.Op.INTERSECT);
                                break;
                            case 5: // rectangle
                                SprObjectShapeRectangle rect = (SprObjectShapeRectangle) clipObject;
                                canvas.clipRect(rect.left, rect.top, rect.right, rect.bottom,
                                        Region.Op.INTERSECT);
                                break;
                        }
                    }
                    break;
                // Matrices are concatenated in list order. A clip listed before a matrix uses the
                // coordinates in effect before it.
                case 64: // matrix
                    SprAttributeMatrix matrix = (SprAttributeMatrix) attr;
                    canvas.concat(matrix.matrix);
                    break;
                // Paint attributes were already applied to the object's paints in preDraw, so
                // drawing ignores them.
                case 32: // fill
                case 35: // stroke
                case 37: // stroke linecap
                case 38: // stroke linejoin
                case 40: // stroke width
                case 41: // stroke miterlimit
                    // Do nothing
                    break;
                default:
                    Log.d(TAG, "Attribute type = " + attr.mType + "is not supported type");
                    break;
            }
        }
    }

    /**
     * Do Pre Drawing steps for each object in document.
     * @param document a SprDocument instance whose objects are prepared for drawing.
     * @param paint a paint instance which is used to default values of stroke and fill paint instance.
     * @param width drawing rectangle's width
     * @param height drawing rectangle's height
     */
    @Override
    public void preDraw(SprDocument document, Paint paint, int width, int height) {
        // Copies are made so the caller's paint is never changed by document attributes.
        Paint strokePaint = new Paint(paint);
        Paint fillPaint = new Paint(paint);

        mDocument = document;

        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        // This stroke width of 1 stays in effect until a stroke width attribute overrides it.
        strokePaint.setStrokeWidth(1.0f);

        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);

        // The root starts with fill and stroke both hidden. A shape becomes visible only through a
        // fill or stroke attribute on itself or an ancestor.
        preDraw(strokePaint, fillPaint, document.getObject(), false, false);
    }

    /**
     * Do Pre drawing steps for a single object which already has its paints.
     * @see #preDraw(SprDocument document, Paint drawpaint, int width, int height).
     * @param object SPR document's object to prepare.
     */
    @Override
    public void preDraw(SprObjectBase object) {
        // Null default paints are passed, so the object's own paints are kept as they are. An
        // object that was never prepared is skipped.
        if (object.strokePaint == null || object.fillPaint == null)
            return;
        preDraw(null, null, object, object.isVisibleStroke, object.isVisibleFill);
    }

    /**
     * Prepares stroke and fill paints of the object and its children.
     * An object which already owns a paint keeps it, taking over shader and color filter
     * of the given paint; otherwise a copy of the given paint is used.
     * @param strokePaint a default stroke paint instance
     * @param fillPaint a default fill paint instance
     * @param object a SpR object that callee use preDraw method.
     * @param isVisibleStroke flag value that decide whether object have to render stroke
     * @param isVisibleFill flag value that decide whether object have to render fill
     */
    protected void preDraw(Paint strokePaint, Paint fillPaint, SprObjectBase object,
            boolean isVisibleStroke, boolean isVisibleFill) {

        // Visibility is first inherited from the parent. The fill and stroke attributes of this
        // object may then change it.
        object.isVisibleStroke = isVisibleStroke;
        object.isVisibleFill = isVisibleFill;

        // Only objects with attributes get paints of their own. Objects without attributes pass
        // the parent's paint instances straight to their children.
        if (object.mAttributeList.size() > 0) {
            Paint updatedStrokePaint;
            Paint updatedFillPaint;

            // A copy is made when the object has no paint yet or holds the very instance it
            // inherited, so its attributes never change the parent's paint. An object that already
            // owns a paint keeps it across calls and only takes the inherited shader and color
            // filter.
            if (object.strokePaint != null && object.strokePaint != strokePaint) {
                updatedStrokePaint = object.strokePaint;
                if (strokePaint != null) {
                    updatedStrokePaint.setShader(strokePaint.getShader());
                    updatedStrokePaint.setColorFilter(strokePaint.getColorFilter());
                }
            } else {
                updatedStrokePaint = new Paint(strokePaint);
            }

            if (object.fillPaint != null && object.fillPaint != fillPaint) {
                updatedFillPaint = object.fillPaint;
                if (fillPaint != null) {
                    updatedFillPaint.setShader(fillPaint.getShader());
                    updatedFillPaint.setColorFilter(fillPaint.getColorFilter());
                }
            } else {
                updatedFillPaint = new Paint(fillPaint);
            }

            strokePaint = updatedStrokePaint;
            fillPaint = updatedFillPaint;

            applyPreAttribute(strokePaint, fillPaint, object);
        }

        SprObjectShapeGroup group;
        switch (object.mType) {
            case 16: // group
                group = (SprObjectShapeGroup) object;
                for (int i = 0, cnt = group.getObjectCount(); i < cnt; i++) {
                    preDraw(strokePaint, fillPaint, group.getObject(i),
                            object.isVisibleStroke, object.isVisibleFill);
                }
                break;
            case 17: // use
                if (mDocument.getReference(((SprObjectShapeUse) object).link) == null) {
                    Log.e(TAG, "can't find link object!!!" + object);
                    break;
                }
                // A referenced object holds a single set of paints. When several uses point at it,
                // the last use prepared decides them.
                preDraw(strokePaint, fillPaint,
                        mDocument.getReference(((SprObjectShapeUse) object).link),
                        object.isVisibleStroke,
                        object.isVisibleFill);
                break;
            case 1: // circle
            case 2: // ellipse
            case 3: // line
            case 4: // path
            case 5: // rectangle
                if (fillPaint != null) {
                    object.fillPaint = fillPaint;
                }
                if (strokePaint != null) {
                    object.strokePaint = strokePaint;
                }
                break;
            default:
                Log.d(TAG, "Object type = " + object.mType + "is not supported type");
                break;
        }

    }

    /**
     * Applies the paint-related attributes of the object to the given stroke and fill paints.
     * @param strokePaint a stroke paint instance
     * @param fillPaint a fill paint instance
     * @param obj SPR object that contain attribute list for paint
     */
    private void applyPreAttribute(Paint strokePaint, Paint fillPaint, SprObjectBase obj) {
        for (SprAttributeBase attr : obj.mAttributeList) {
            switch (attr.mType) {
                // Clip, clip path and matrix act on the canvas in applyAttribute, not on paints.
                case 1: // clip
                    // do nothing here
                    break;
                case 32: // fill
                    SprAttributeFill fill = (SprAttributeFill) attr;
                    // Attributes are applied in list order, so a later fill replaces an earlier
                    // one. An unknown color type leaves paint and visibility unchanged.
                    switch (fill.colorType) {
                        case 1: // rgb
                            obj.isVisibleFill = true;
                            // The shader is cleared because an inherited gradient would otherwise
                            // cover the plain color.
                            fillPaint.setShader(null);
                            fillPaint.setColor(fill.color);
                            break;
                        case 2: // theme color
                            // An out-of-range index leaves the paint and visibility as inherited.
                            if (isThemeColorIndex(fill.color)) {
                                obj.isVisibleFill = true;
                                fillPaint.setShader(null);
                                // The table entry is made fully opaque whatever its alpha bits
                                // hold.
                                fillPaint.setColor((SprColorTable.colorThemeTable[fill.color])
                                        | 0xFF000000);
                            }
                            break;
                        case 3: // gradient
                        case 4:
                            obj.isVisibleFill = true;
                            // Full alpha keeps an inherited translucent color from dimming the
                            // gradient.
                            fillPaint.setAlpha(255);
                            fillPaint.setShader(fill.gradient.shader);
                            break;
                        case 0: // none
                            // Only visibility changes here; the paint keeps its settings, so a
                            // child attribute can show the fill again.
                            obj.isVisibleFill = false;
                            break;
                        default:
                            break;
                    }
                    break;
                case 35: // stroke
                    SprAttributeStroke stroke = (SprAttributeStroke) attr;
                    switch (stroke.colorType) {
                        case 1: // rgb
                            obj.isVisibleStroke = true;
                            // The shader is cleared because an inherited gradient would otherwise
                            // cover the plain color.
                            strokePaint.setShader(null);
                            strokePaint.setColor(stroke.color);
                            break;
                        case 2: // theme color
                            if (isThemeColorIndex(stroke.color)) {
                                obj.isVisibleStroke = true;
                                strokePaint.setShader(null);
                                // The table entry is made fully opaque whatever its alpha bits
                                // hold.
                                strokePaint.setColor((SprColorTable.colorThemeTable[stroke.color])
                                        | 0xFF000000);
                            }
                            break;
                        case 3: // gradient
                        case 4:
                            obj.isVisibleStroke = true;
                            // Full alpha keeps an inherited translucent color from dimming the
                            // gradient.
                            strokePaint.setAlpha(255);
                            strokePaint.setShader(stroke.gradient.shader);
                            break;
                        case 0: // none
                            obj.isVisibleStroke = false;
                            break;
                        default:
                            break;
                    }
                    break;
                case 37: // stroke linecap
                    final int linecap = ((SprAttributeStrokeLinecap) attr).linecap;
                    // Linecap values are 1-based: 1 is BUTT, 2 ROUND, 3 SQUARE. Zero or values out
                    // of range are logged and leave the cap unchanged.
                    if (linecap >= 1 && linecap <= sCapArray.length) {
                        strokePaint.setStrokeCap(sCapArray[linecap - 1]);
                    } else {
                        Log.d(TAG, "Stroke linecap = " + linecap + " is not supported");
                    }
                    break;
                case 38: // stroke linejoin
                    final int linejoin = ((SprAttributeStrokeLinejoin) attr).linejoin;
                    // Linejoin values are 1-based: 1 is MITER, 2 ROUND, 3 BEVEL. Any other value
                    // is logged and leaves the join unchanged.
                    if (linejoin >= 1 && linejoin <= sJoinArray.length) {
                        strokePaint.setStrokeJoin(sJoinArray[linejoin - 1]);
                    } else {
                        Log.d(TAG, "Stroke linejoin = " + linejoin + " is not supported");
                    }
                    break;
                case 41: // stroke miterlimit
                    strokePaint.setStrokeMiter(((SprAttributeStrokeMiterlimit) attr).miterLimit);
                    break;
                case 40: // stroke width
                    strokePaint.setStrokeWidth(((SprAttributeStrokeWidth) attr).strokeWidth);
                    break;
                case 3: // clip path
                    // do nothing here
                    break;
                case 64: // matrix
                    // do nothing here
                    break;
                default:
                    Log.d(TAG, "Attribute type = " + attr.mType + "is not supported type");
                    break;
            }
        }
    }

    /**
     * Valid indexes run from 0 to the table length minus one. A negative or too-large index is
     * logged and rejected before the table is read.
     */
    private static boolean isThemeColorIndex(int index) {
        if (index >= 0 && index < SprColorTable.colorThemeTable.length) {
            return true;
        }
        Log.d(TAG, "Theme color index = " + index + " is not supported");
        return false;
    }

}
