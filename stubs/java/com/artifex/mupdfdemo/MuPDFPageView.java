// Stands in for com.artifex.mupdfdemo.MuPDFPageView (the app's fork of the MuPDF viewer, not
// available here). With no renderer, a page is drawn as a blank sheet of the document's page size
// with its number, its saved marks, the text selection and the ink being drawn. The view maps its
// coordinates to page points for the reader's taps, zoom and edits.
package com.artifex.mupdfdemo;

import air.epaper.protec.Orbyt.visor.IReaderEvents;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

public class MuPDFPageView extends View {

    /**
     * Sent after every accepted edit, so the reader's owner can save the document and reload it.
     */
    static final String EDIT_ACTION_FINISH = "air.epaper.orbyt.EDIT_ACTION_FINISH";
    static final float MAX_ZOOM = 5f;

    private final MuPDFCore core;
    private final int page;
    final IReaderEvents events;
    private final PointF pageSize;

    private float zoom = 1f;
    private float panX;
    private float panY;
    private RectF selection;
    private final List<List<PointF>> ink = new ArrayList<>();

    private final Paint sheetPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MuPDFPageView(Context context, MuPDFCore core, int page, IReaderEvents events) {
        super(context);
        this.core = core;
        this.page = page;
        this.events = events;
        this.pageSize = core != null ? core.getPageSize() : new PointF();
        sheetPaint.setColor(core != null ? Color.WHITE : Color.LTGRAY);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
    }

    public int getPage() {
        return page;
    }

    public MuPDFCore getCore() {
        return core;
    }

    /**
     * Page size in points.
     */
    public PointF getPageSize() {
        return new PointF(pageSize.x, pageSize.y);
    }

    // --- geometry: page points, origin at the top left, to view pixels and back ---

    private float fitScale() {
        if (pageSize.x <= 0 || pageSize.y <= 0 || getWidth() == 0 || getHeight() == 0) {
            return 1f;
        }
        return Math.min(getWidth() / pageSize.x, getHeight() / pageSize.y);
    }

    private float scale() {
        return fitScale() * zoom;
    }

    private float left() {
        return (getWidth() - pageSize.x * scale()) / 2f + panX;
    }

    private float top() {
        return (getHeight() - pageSize.y * scale()) / 2f + panY;
    }

    float toPageX(float x) {
        return (x - left()) / scale();
    }

    float toPageY(float y) {
        return (y - top()) / scale();
    }

    boolean isZoomed() {
        return zoom > 1f;
    }

    /**
     * Zooms by the given factor over the fitted size, centring the page point (x, y).
     */
    void zoomTo(float factor, float x, float y) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, factor));
        float s = scale();
        panX = getWidth() / 2f - x * s - (getWidth() - pageSize.x * s) / 2f;
        panY = getHeight() / 2f - y * s - (getHeight() - pageSize.y * s) / 2f;
        clampPan();
        invalidate();
    }

    /**
     * Zooms so that the page rectangle fills the view, centred on it.
     */
    void zoomToRect(RectF area) {
        float factor = Math.min(getWidth() / (area.width() * fitScale()), getHeight() / (area.height() * fitScale()));
        zoomTo(factor, area.centerX(), area.centerY());
    }

    void resetZoom() {
        zoom = 1f;
        panX = 0f;
        panY = 0f;
        invalidate();
    }

    void panBy(float dx, float dy) {
        panX -= dx;
        panY -= dy;
        clampPan();
        invalidate();
    }

    /**
     * A page larger than the view cannot be moved past its edges; a smaller one stays centred.
     */
    private void clampPan() {
        float maxX = Math.max(0f, (pageSize.x * scale() - getWidth()) / 2f);
        float maxY = Math.max(0f, (pageSize.y * scale() - getHeight()) / 2f);
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
    }

    // --- selection and ink, in page points ---

    void select(float x0, float y0, float x1, float y1) {
        selection = new RectF(Math.min(x0, x1), Math.min(y0, y1), Math.max(x0, x1), Math.max(y0, y1));
        invalidate();
    }

    void startDraw(float x, float y) {
        List<PointF> stroke = new ArrayList<>();
        stroke.add(new PointF(x, y));
        ink.add(stroke);
        invalidate();
    }

    void continueDraw(float x, float y) {
        if (!ink.isEmpty()) {
            ink.get(ink.size() - 1).add(new PointF(x, y));
            invalidate();
        }
    }

    public void deselectText() {
        selection = null;
        invalidate();
    }

    public void cancelDraw() {
        ink.clear();
        invalidate();
    }

    /**
     * Copying needs the page's text, which this viewer does not extract; nothing is copied.
     */
    public boolean copySelection() {
        deselectText();
        finishEdit();
        return false;
    }

    /**
     * Marks the selected area with an annotation of that type. False when nothing is selected.
     */
    public boolean markupSelection(Annotation.Type type) {
        boolean marked = core != null && selection != null && !selection.isEmpty();
        if (marked) {
            core.addAnnotation(new Annotation(type, selection));
        }
        deselectText();
        finishEdit();
        return marked;
    }

    /**
     * Keeps every stroke drawn since the last save or cancel as an ink mark. False when there is none.
     */
    public boolean saveDraw() {
        boolean saved = false;
        if (core != null) {
            for (List<PointF> stroke : ink) {
                core.addAnnotation(new Annotation(stroke.toArray(new PointF[0])));
                saved = true;
            }
        }
        cancelDraw();
        finishEdit();
        return saved;
    }

    private void finishEdit() {
        LocalBroadcastManager.getInstance(getContext()).sendBroadcast(new Intent(EDIT_ACTION_FINISH));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clampPan();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float s = scale();
        canvas.save();
        canvas.translate(left(), top());
        canvas.scale(s, s);
        canvas.drawRect(0, 0, pageSize.x, pageSize.y, sheetPaint);
        borderPaint.setStrokeWidth(1f / s);
        canvas.drawRect(0, 0, pageSize.x, pageSize.y, borderPaint);
        textPaint.setTextSize(Math.max(12f, pageSize.y / 20f));
        canvas.drawText(String.valueOf(page + 1), pageSize.x / 2f, pageSize.y / 2f, textPaint);
        if (core != null) {
            for (Annotation annotation : core.getAnnotations()) {
                drawMark(canvas, annotation);
            }
        }
        if (selection != null) {
            markPaint.setColor(Color.argb(80, 0, 120, 255));
            canvas.drawRect(selection, markPaint);
        }
        linePaint.setColor(Color.RED);
        linePaint.setStrokeWidth(2f);
        for (List<PointF> stroke : ink) {
            canvas.drawPath(path(stroke.toArray(new PointF[0])), linePaint);
        }
        canvas.restore();
    }

    private void drawMark(Canvas canvas, Annotation mark) {
        float thickness = Math.max(1f, mark.height() / 12f);
        linePaint.setStrokeWidth(thickness);
        switch (mark.type) {
            case HIGHLIGHT:
                markPaint.setColor(Color.argb(100, 255, 235, 0));
                canvas.drawRect(mark, markPaint);
                break;
            case UNDERLINE:
                linePaint.setColor(Color.rgb(0, 0, 200));
                canvas.drawLine(mark.left, mark.bottom, mark.right, mark.bottom, linePaint);
                break;
            case STRIKEOUT:
                linePaint.setColor(Color.RED);
                canvas.drawLine(mark.left, mark.centerY(), mark.right, mark.centerY(), linePaint);
                break;
            case INK:
                linePaint.setColor(Color.RED);
                linePaint.setStrokeWidth(2f);
                canvas.drawPath(path(mark.points), linePaint);
                break;
        }
    }

    private static Path path(PointF[] stroke) {
        Path path = new Path();
        if (stroke.length > 0) {
            path.moveTo(stroke[0].x, stroke[0].y);
            for (PointF point : stroke) {
                path.lineTo(point.x, point.y);
            }
        }
        return path;
    }
}
