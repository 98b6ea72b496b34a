/*
 * Builds point-by-point morph animations that turn a set of input pen strokes into a set of output
 * strokes, or shrink them away when there are no outputs. add() chooses a builder from the
 * strategy fixed at construction and the per-call mode value. Each builder pairs input and output
 * point arrays, brings them to equal stroke and point counts through shared helpers, and appends
 * StrokeAnimator entries to mAnimatorList. Each animator owns a slice of the timeline, so
 * two-phase effects go from the input to an intermediate shape over 0 to 0.5 and from there to the
 * output over 0.5 to 1. getAnimationStroke(progress) eases the progress and collects the
 * interpolated stroke of every animator active at that moment, so add() must run before it, and
 * later add() calls layer onto earlier ones.
 */
package com.samsung.android.sdk.pen.engine;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.Log;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import com.samsung.android.sdk.pen.document.SpenObjectBase;
import com.samsung.android.sdk.pen.document.SpenObjectShape;
import com.samsung.android.sdk.pen.document.SpenObjectStroke;
import com.samsung.android.sdk.pen.util.Profiler;
import com.samsung.android.sdk.pen.util.StopWatch;

import java.util.ArrayList;

class SpenStrokeAnimation {
    private static final String TAG = "SpenStrokeAnimation";
    private static final boolean POINTMATCHLOG = false;
    private static final boolean TRACKING = false;
    /**
     * Upper bound for nearest-candidate searches. getDistance returns squared lengths, so this
     * 1.0e6 limit corresponds to a straight-line distance of 1000 units, and candidates farther
     * than that are never chosen.
     */
    private static final float MAX_DISTANCE = 1.0e6f;
    /**
     * Strategy values for mMode, fixed at construction and switched on in add(). They are separate
     * from the per-call mode argument, which the builders use to pick shape-specific handling.
     */
    public static final int MODE_NEAREST_POINT_MATCHING = 1;
    public static final int MODE_LINEAR = 2;
    public static final int MODE_DOT = 3;
    public static final int MODE_MULTIDOT = 4;
    public static final int MODE_CIRCLE = 5;
    public static final int MODE_HORIZONTAL_LINE = 6;
    public static final int MODE_VERTICAL_LINE = 7;
    public static final int MODE_DIAGONAL_LINE = 8;
    public static final int MODE_HALF_MID = 9;
    public static final int MODE_SAND = 10;

    /**
     * MODE_MIX has no case of its own in add(), so it reaches the default branch and lets the
     * per-call mode value pick the builder.
     */
    public static final int MODE_MIX = 11;
    /**
     * In profile mode every builder runs on the same input, and the Profiler singleton is cleared
     * after a call that had no output strokes.
     */
    public static final int MODE_PROFILE = 12;

    ArrayList<SpenObjectBase> mAnimatedStrokeList;
    /**
     * Eases the raw progress before it reaches the animators, so each animator's 0 to 0.5 or 0.5
     * to 1 window is measured against the eased value, not against the caller's linear progress.
     */
    private Interpolator mInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Both constructors overwrite this initial value.
     */
    private int mMode = MODE_MIX;

    /**
     * Filled by the add builders and read by getAnimationStroke. Nothing in this class removes
     * entries, so the animators from every add() call stay and are drawn together.
     */
    private ArrayList<StrokeAnimator> mAnimatorList = new ArrayList<StrokeAnimator>();

    /**
     * Defaults to matching each input stroke against its nearest output outline.
     */
    public SpenStrokeAnimation() {
        this(MODE_NEAREST_POINT_MATCHING);
    }

    /**
     * Any value without its own case in add(), MODE_MIX included, routes to
     * addAutoAnimationStroke.
     */
    public SpenStrokeAnimation(int mode) {
        mMode = mode;
    }

    /**
     * Add in/out {@link ArrayList<SpenObjectStroke>} for animation stroke
     *
     * @param inputStroke input stoke list
     * @param outputStroke shape stroke list
     * @param mode action mode
     */
    public void add(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        // With no output strokes the input only shrinks away. inputStroke itself must be non-null
        // and non-empty, because the log line dereferences it and the builders take pen name,
        // pressure, time stamp, size and color from its first stroke.
        if (outputStroke == null || outputStroke.size() <= 0) {
            Log.d(TAG, "Add Type:" + mode + " input:" + inputStroke.size());
            addFadeOutAnimationStroke(inputStroke, mode);
        } else {
            Log.d(TAG, "Add Type:" + mode + " input:" + inputStroke.size() + " output:" + outputStroke.size());
            // Number of passes made in profile mode; at 1, every builder runs once.
            int modeRepeat = 1;
            // The branch depends on the strategy in mMode, while the per-call mode value is only
            // forwarded to the builders.
            switch (mMode) {
            case MODE_NEAREST_POINT_MATCHING:
                // A single target outline can take all inputs directly. With several targets, each
                // input first has to be assigned to the outline it matches best.
                if (outputStroke.size() == 1) {
                    addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
                } else {
                    addNearestPointMatch(inputStroke, outputStroke);
                }
                break;
            case MODE_LINEAR:
                addLinearAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_DOT:
                addDotAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_MULTIDOT:
                addMultiDotAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_CIRCLE:
                addCircleAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_DIAGONAL_LINE:
                // Per-call mode values 44 to 49 go to the slanted-line builder. That builder
                // itself falls back to the vertical or horizontal builder when the outline's edges
                // are axis aligned.
                if (mode >= 44 && mode <= 49) {
                    addVerticalHorizontal(inputStroke, outputStroke, mode);
                } else {
                    addVerticalAnimationStroke(inputStroke, outputStroke, mode);
                }
                break;
            case MODE_HORIZONTAL_LINE:
                addHorizontalAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_VERTICAL_LINE:
                addVerticalAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_HALF_MID:
                addHalfMidAnimationStroke(inputStroke, outputStroke, mode);
                break;
            case MODE_SAND:
                addSandAnimationStroke(inputStroke, outputStroke, mode);
                // falls through: every animation type is added as well
            case MODE_PROFILE:
                // Each builder appends its own animators, so after this loop the list holds every
                // effect at once, and the Profiler records the time each builder took.
                for (int i = 0; i < modeRepeat; i++) {
                    addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
                    addNearestPointMatch(inputStroke, outputStroke);
                    addLinearAnimationStroke(inputStroke, outputStroke, mode);
                    addDotAnimationStroke(inputStroke, outputStroke, mode);
                    addMultiDotAnimationStroke(inputStroke, outputStroke, mode);
                    addCircleAnimationStroke(inputStroke, outputStroke, mode);
                    addHorizontalAnimationStroke(inputStroke, outputStroke, mode);
                    addVerticalAnimationStroke(inputStroke, outputStroke, mode);
                    addVerticalHorizontal(inputStroke, outputStroke, mode);
                    addHalfMidAnimationStroke(inputStroke, outputStroke, mode);
                    addFadeOutAnimationStroke(inputStroke, mode);
                }
                break;
            default:
                // Covers MODE_MIX and any unlisted strategy value.
                addAutoAnimationStroke(inputStroke, outputStroke, mode);
                break;
            }
        }

        // Clears the Profiler only in profile mode, and only after a call with no output strokes,
        // which is the shrink-away case.
        if (mMode == MODE_PROFILE && (outputStroke == null || outputStroke.size() == 0))
            Profiler.getInstance().clear();
    }

    /**
     * Picks the builder from the per-call mode value alone. Values without a case here use
     * connecting or nearest-point matching, depending on the number of output strokes.
     */
    private void addAutoAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke,
            int mode) {
        // The StopWatch is labelled from the current thread's stack trace, and its time is handed
        // to the Profiler singleton at the end; every timed method here follows the same pattern.
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        switch (mode) {
        // For mode 21, one or two input strokes use the matching split routines, and three or more
        // fall back to the dot builder.
        case 21:
            if (inputStroke.size() == 1) {
                addMoonAnimationFor1Stroke(inputStroke, outputStroke);
            } else if (inputStroke.size() == 2) {
                addMoonAnimationFor2Stroke(inputStroke, outputStroke);
            } else {
                addDotAnimationStroke(inputStroke, outputStroke, mode);
            }
            break;
        case 11:
        case 13:
        case 17:
            addCircleAnimationStroke(inputStroke, outputStroke, mode);
            break;
        case 78:
        case 80:
            addCallOutAnimationStroke(inputStroke, outputStroke);
            break;
        case 44:
        case 45:
        case 46:
        case 47:
        case 48:
        case 49:
            addVerticalHorizontal(inputStroke, outputStroke, mode);
            break;
        default:
            if (outputStroke.size() == 1) {
                addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
            } else {
                addNearestPointMatch(inputStroke, outputStroke);
            }
            break;
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Returns 1 when it built animators itself or when a single input stroke went straight to
     * connecting matching. It returns 0 when the output outline did not fit the expected corner
     * pattern and connecting matching was used instead; addAutoAnimationStroke ignores the value.
     * All input strokes but the last form one merged body outline, and the last one is animated as
     * a separate line.
     */
    private int addCallOutAnimationStroke(ArrayList<SpenObjectStroke> inputStroke,
                                           ArrayList<SpenObjectStroke> outputStroke) {

        if (inputStroke.size() == 1) {
            addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
            return 1;
        }
        // The last input stroke is left out of the merge because it is animated on its own toward
        // the part of the outline outside the chosen four corners.
        ArrayList<PointF[]> targetStroke = new ArrayList<PointF[]>();
        for (int i = 0; i < inputStroke.size()-1; i++)
            targetStroke.add(inputStroke.get(i).getPoints());
        makeMergeStroke(targetStroke);
        // Per-call mode 80 is non-zero, so the merged outline is handled as closed and gains a
        // repeat of its start point at the end.
        makeStrokeToClockWise(targetStroke, 80);

        PointF[] arrSrc = targetStroke.get(0);

        PointF[] input = inputStroke.get(inputStroke.size()-1).getPoints();
        PointF startPoint = input[0];
        PointF endPoint = input[input.length-1];

        // The output outline's points are edited in place below. Each candidate corner is scaled
        // by 1000, compared and divided back, so coordinates that differ by less than 0.001 count
        // as the same corner.
        PointF[] mergedPoint = outputStroke.get(0).getPoints();

        PointF[] arrDst1 = new PointF[outputStroke.get(0).getPoints().length];
        PointF[] arrDst2 = new PointF[outputStroke.get(0).getPoints().length];

        // CheckPoints holds corner coordinates in the 1000-scaled integer space, and
        // lineCheckPoints keeps, in its x field, the outline index where each corner sits. Slot 0
        // is the outline's first point, at index 0.
        Point[] CheckPoints = new Point[outputStroke.get(0).getPoints().length];
        Point[] lineCheckPoints = new Point[outputStroke.get(0).getPoints().length];
        CheckPoints[0] = new Point(0, 0);
        lineCheckPoints[0] = new Point(0, 0);

        mergedPoint[0].x = mergedPoint[0].x * 1000;
        mergedPoint[0].y = mergedPoint[0].y * 1000;
        CheckPoints[0].x = (int)mergedPoint[0].x;
        CheckPoints[0].y = (int)mergedPoint[0].y;

        int checkCount=1;

        // corner points are the repeated points of the shape outline
        for(int i=1;i<mergedPoint.length;i++){
            // Only the first point of a repeated pair is taken, and a corner equal to the one
            // recorded just before is skipped, so a run of three identical points still yields one
            // corner. For points A, B, B, C, C the corners are A, B and C.
            if((i+1)<mergedPoint.length && mergedPoint[i].x == mergedPoint[i+1].x && mergedPoint[i].y == mergedPoint[i+1].y){
                CheckPoints[checkCount] = new Point(0, 0);
                lineCheckPoints[checkCount] = new Point(0, 0);

                mergedPoint[i].x= mergedPoint[i].x*1000;
                mergedPoint[i].y= mergedPoint[i].y*1000;
                int AX = (int)mergedPoint[i].x, AY = (int)mergedPoint[i].y;
                if(CheckPoints[checkCount-1].x ==AX && CheckPoints[checkCount-1].y ==AY ){
                    mergedPoint[i].x= mergedPoint[i].x /1000;
                    mergedPoint[i].y= mergedPoint[i].y /1000;
                }
                else{
                    CheckPoints[checkCount].x = (int)mergedPoint[i].x;
                    CheckPoints[checkCount].y = (int)mergedPoint[i].y;
                    lineCheckPoints[checkCount].x = i;
                    checkCount++;
                    mergedPoint[i].x = mergedPoint[i].x / 1000;
                    mergedPoint[i].y = mergedPoint[i].y / 1000;
                }
            }
        }
        mergedPoint[0].x = mergedPoint[0].x / 1000;
        mergedPoint[0].y = mergedPoint[0].y / 1000;

        // The expected pattern is the first point plus exactly six repeated corners. Any other
        // count falls back to connecting matching and returns 0.
        if(checkCount!=7){
            addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
            return 0;
        }

        PointF dist1 = new PointF(0,0);
        PointF dist2 = new PointF(0,0);

        float cross;
        // getDistance is squared and works here on 1000-scaled coordinates. So only a group whose
        // diagonal midpoints lie within about 3.16 original units of each other can replace this
        // start value; if none does, rect1 and rect2 stay 0.
        float acurations = 9999999f;
        int rect1 = 0, rect2 = 0;
        // For four consecutive corners, the diagonals run from corner i to i+2 and from i+1 to
        // i+3. Their midpoints coincide for a parallelogram, so the group with the closest
        // midpoints is taken as the four-corner body, remembered by its first corner rect1 and its
        // last corner rect2.
        for (int i = 0; i < 4; i++) {

            dist1.x = (CheckPoints[i].x + CheckPoints[i + 2].x) / 2.0f;
            dist1.y = (CheckPoints[i].y + CheckPoints[i + 2].y) / 2.0f;
            dist2.x = (CheckPoints[i + 1].x + CheckPoints[i + 3].x) / 2.0f;
            dist2.y = (CheckPoints[i + 1].y + CheckPoints[i + 3].y) / 2.0f;
            cross = getDistance(dist1, dist2);

            if (acurations > cross)  {
                acurations = cross;
                rect1 = i;
                rect2 = i + 3;
            }

        }

        // These three checks repeat the test for the groups that wrap past corner 6 back to corner
        // 0: 4-5-6-0, 5-6-0-1 and 6-0-1-2.
        dist1.x = (CheckPoints[4].x + CheckPoints[6].x) / 2.0f;
        dist1.y = (CheckPoints[4].y + CheckPoints[6].y) / 2.0f;
        dist2.x = (CheckPoints[5].x + CheckPoints[0].x) / 2.0f;
        dist2.y = (CheckPoints[5].y + CheckPoints[0].y) / 2.0f;
        cross = getDistance(dist1, dist2);
        if (acurations > cross) {
            acurations = cross;
            rect1 = 4;
            rect2 = 0;
        }

        dist1.x = (CheckPoints[5].x + CheckPoints[0].x) / 2.0f;
        dist1.y = (CheckPoints[5].y + CheckPoints[0].y) / 2.0f;
        dist2.x = (CheckPoints[6].x + CheckPoints[1].x) / 2.0f;
        dist2.y = (CheckPoints[6].y + CheckPoints[1].y) / 2.0f;
        cross = getDistance(dist1, dist2);
        if (acurations > cross) {
            acurations = cross;
            rect1 = 5;
            rect2 = 1;
        }

        dist1.x = (CheckPoints[6].x + CheckPoints[1].x) / 2.0f;
        dist1.y = (CheckPoints[6].y + CheckPoints[1].y) / 2.0f;
        dist2.x = (CheckPoints[0].x + CheckPoints[2].x) / 2.0f;
        dist2.y = (CheckPoints[0].y + CheckPoints[2].y) / 2.0f;
        cross = getDistance(dist1, dist2);

        if (acurations > cross) {
            acurations = cross;
            rect1 = 6;
            rect2 = 2;
        }

        // split the outline into the part between the chosen corners and the remaining part
        int rect1start = lineCheckPoints[(rect2 + 1) % 7].x;
        int rect1end = lineCheckPoints[rect1 != 0 ? rect1 - 1 : 6].x;
        int count1 = 0;
        for (int i=rect1start;i<=rect1end;i++){
            arrDst1[count1] = mergedPoint[i];
            count1++;
        }

        // The rest of the outline becomes the body target arrSrc2: from after the span to the end,
        // then from index 0 up to the span's start, keeping the outline's order across the wrap.
        int count2 = 0;
        for (int i=rect1end+1;i<mergedPoint.length;i++){
            arrDst2[count2] = mergedPoint[i];
            count2++;
        }

        for (int i=0;i<rect1start;i++){
            arrDst2[count2] = mergedPoint[i];
            count2++;
        }

        PointF[] arrSrc1 = new PointF[count1];
        for(int i=0;i<count1;i++) arrSrc1[i]=arrDst1[i];
        PointF[] arrSrc2 = new PointF[count2];
        for(int i=0;i<count2;i++) arrSrc2[i]=arrDst2[i];

        PointF[] newInputline = input.clone();

        // startLine is 1 to 4 only when rect2 is 0 to 3. The checks orient the separate line to
        // run left to right, top to bottom, right to left or bottom to top respectively, in screen
        // coordinates where y grows downward.
        int startLine = rect2 + 1;
        if(startLine == 1){
            if(startPoint.x > endPoint.x) {
                newInputline = reversePoints(input);
            }
        }else if(startLine == 2) {
            if(startPoint.y > endPoint.y){
                newInputline = reversePoints(input);
            }
        } else if(startLine == 3) {
            if(startPoint.x < endPoint.x){
                newInputline = reversePoints(input);
            }
        } else if(startLine == 4){
            if(startPoint.y < endPoint.y){
                newInputline = reversePoints(input);
            }
        } else {
            addConnectingAnimationStroke(inputStroke, outputStroke.get(0));
            return 0;
        }

        // Midpoint between the first and last points of the separate span. The merged body is
        // rotated to start at its point nearest this spot, so the body's start lies next to the
        // span's ends.
        PointF newInputLineMid = new PointF(0,0);
        newInputLineMid.x = (arrSrc1[0].x + arrSrc1[arrSrc1.length - 1].x)/2.0f;
        newInputLineMid.y = (arrSrc1[0].y + arrSrc1[arrSrc1.length - 1].y)/2.0f;

        float minDist = 9999999f;
        int nearest = 0;
        for (int i=0;i<arrSrc.length;i++){
            PointF fistpoint = new PointF(0,0);
            fistpoint.x = arrSrc[i].x;
            fistpoint.y = arrSrc[i].y;
            float dist = getDistance(newInputLineMid, fistpoint);
            if(dist<minDist){
                nearest = i;
                minDist = dist;
            }
        }

        // Rotation keeps every point: for a 10-point outline with nearest 7, the order becomes 7,
        // 8, 9, 0, 1 and so on up to 6.
        PointF[] pointTemp = new PointF[arrSrc.length];
        int position = 0;
        for (int i=nearest;i<arrSrc.length;i++,position++){
            pointTemp[position] = arrSrc[i];
        }

        for (int i=0;i<nearest;i++,position++){
            pointTemp[position] = arrSrc[i];
        }

        ArrayList<PointF[]> arrTemp = new ArrayList<PointF[]>();
        arrTemp.add(pointTemp);
        arrTemp.add(newInputline);
        ArrayList<PointF[]> arrDst = new ArrayList<PointF[]>();
        arrDst.add(arrSrc2);
        arrDst.add(arrSrc1);

        // Pairs the rotated body with arrSrc2 and the line with arrSrc1, stretching the shorter
        // array of each pair by repeating points.
        adjustPointCount(arrTemp, arrDst);

        // The shared pressure and time-stamp arrays are sized to the larger of the original
        // outline length and the two resampled targets together, so both animators can reuse them.
        int pointCount = 0;
        if(mergedPoint.length >= (arrDst.get(0).length + arrDst.get(1).length) )
        {
            pointCount = mergedPoint.length;
        }
        else
        {
            pointCount = (arrDst.get(0).length + arrDst.get(1).length);
        }

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        float[] pressures = new float[pointCount];
        int[] timeStamps = new int[pointCount];
        for (int i = 0; i < pointCount; i++) {
            pressures[i] = pressure;
            timeStamps[i] = timeStamp;
        }

        StrokeAnimator sa = new StrokeAnimator(penName, arrTemp.get(0), arrDst.get(0), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);

        sa = new StrokeAnimator(penName, arrTemp.get(1), arrDst.get(1), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);

        return 1;
    }
    /**
     * Handles two input strokes. The output outline is cut in two at its farthest point, and each
     * input stroke is oriented and resampled against one half, giving two animators over the whole
     * timeline.
     */
    private void addMoonAnimationFor2Stroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke) {
        PointF[] arrSrc1 = inputStroke.get(0).getPoints();
        PointF[] arrSrc2 = inputStroke.get(1).getPoints();
        PointF[] arrDst = outputStroke.get(0).getPoints();
        float maxDist = 0f;
        int maxPoint = 0;
        // maxPoint records i while the distance is measured to i+1, so the point farthest from the
        // start becomes the first point of the second half. With 10 points and the farthest at
        // index 5, maxPoint is 4, giving halves 0 to 4 and 5 to 9. An outline under three points
        // leaves maxPoint at 0.
        for (int i = 1; i < arrDst.length - 1; i++) {
            float dist = getDistance(arrDst[0], arrDst[i+1]);
            if (maxDist < dist) {
                maxDist = dist;
                maxPoint = i;
            }
        }
        PointF[] arrDst1 = new PointF[maxPoint + 1];
        for (int i = 0; i <= maxPoint; i++) {
            arrDst1[i] = new PointF(0, 0);
            arrDst1[i].x = arrDst[i].x;
            arrDst1[i].y = arrDst[i].y;
        }
        PointF[] arrDst2 = new PointF[arrDst.length - maxPoint - 1];
        for (int i = maxPoint + 1, j = 0; i < arrDst.length; i++, j++) {
            arrDst2[j] = new PointF(0, 0);
            arrDst2[j].x = arrDst[i].x;
            arrDst2[j].y = arrDst[i].y;
        }
        // sortOutInLine returns the two input strokes ordered by how far each lies from their
        // shared chord, and they are paired with the outline halves in that order.
        ArrayList<PointF[]> arrList1 = sortOutInLine(arrSrc1, arrSrc2);
        ArrayList<PointF[]> arrList2 = new ArrayList<PointF[]>();
        arrList2.add(arrDst1);
        arrList2.add(arrDst2);
        // Each input piece is reversed in place if its last point lies nearer the start of its
        // target half than its first point does, so its points travel the shorter way.
        setDirectionStroke(arrList1.get(0), arrList2.get(0));
        setDirectionStroke(arrList1.get(1), arrList2.get(1));
        adjustPointCount(arrList1, arrList2);
        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        float[] pressures = new float[arrList2.get(0).length + arrList2.get(1).length];
        int[] timeStamps = new int[arrList2.get(0).length + arrList2.get(1).length];
        for (int i = 0; i < arrList2.get(0).length + arrList2.get(1).length; i++) {
            pressures[i] = pressure;
            timeStamps[i] = timeStamp;
        }
        StrokeAnimator sa = new StrokeAnimator(penName, arrList1.get(0), arrList2.get(0), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);
        sa = new StrokeAnimator(penName, arrList1.get(1), arrList2.get(1), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);
    }

    /**
     * Handles one input stroke by cutting both the stroke and the output outline in two. The
     * outline is split as in the two-stroke case. The stroke is split at a point chosen against
     * the chord of the outline's first half and that chord's perpendicular bisector.
     */
    private void addMoonAnimationFor1Stroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke) {
        PointF[] arrDst = outputStroke.get(0).getPoints();
        PointF[] arrSrc = inputStroke.get(0).getPoints();
        float maxDist = 0f;
        int maxPoint = 0;
        for (int i = 1; i < arrDst.length - 1; i++) {
            float dist = getDistance(arrDst[0], arrDst[i+1]);
            if (maxDist < dist) {
                maxDist = dist;
                maxPoint = i;
            }
        }
        PointF[] arrDst1 = new PointF[maxPoint + 1];
        for (int i = 0; i <= maxPoint; i++) {
            arrDst1[i] = new PointF(0, 0);
            arrDst1[i].x = arrDst[i].x;
            arrDst1[i].y = arrDst[i].y;
        }
        PointF[] arrDst2 = new PointF[arrDst.length - maxPoint - 1];
        for (int i = maxPoint + 1, j = 0; i < arrDst.length; i++, j++) {
            arrDst2[j] = new PointF(0, 0);
            arrDst2[j].x = arrDst[i].x;
            arrDst2[j].y = arrDst[i].y;
        }
        // Chord from the outline's first point to the end of its first half, as y = mA x + mB. The
        // Line formulas divide by the slope, so this needs a chord that is neither vertical nor
        // horizontal.
        Line lineDst = new Line(arrDst[0], arrDst[maxPoint]);
        // changed is 0 when the middle point of the first half satisfies mA x + mB - y >= 0, and 1
        // otherwise. It records which side of the chord that half bows toward.
        int changed = (lineDst.mA * arrDst[maxPoint/2].x + lineDst.mB - arrDst[maxPoint/2].y >= 0f) ? 0 : 1;
        PointF midDst = new PointF(0f, 0f);
        midDst.x = (arrDst[0].x + arrDst[maxPoint].x)/2f;
        midDst.y = (arrDst[0].y + arrDst[maxPoint].y)/2f;
        // Perpendicular bisector of the chord: slope -1/mA through the chord's midpoint.
        Line lineMin = new Line(-1 * (1f/lineDst.mA), midDst);
        int maxPoint1 = 0, maxPoint2 = 0;
        float minDist = 9999999f;
        float maxDist1 = -9999999f;
        // Only stroke points on the opposite side of the bisector from the stroke's first point
        // are considered. Among them, a point on the other side of the chord from the half's
        // middle point wins by largest distance, and a point on the same side wins by smallest
        // distance.
        if ((lineMin.mA * arrSrc[0].x + lineMin.mB - arrSrc[0].y >= 0f ? 0 : 1) == 0) {
            for (int i = 1; i < arrSrc.length; i++) {
                if (lineMin.mA * arrSrc[i].x + lineMin.mB - arrSrc[i].y < 0f) {
                    float changed1 = lineDst.mA * arrSrc[i].x + lineDst.mB - arrSrc[i].y;
                    if (changed == 0) {
                        float dist = lineDst.getOrthogonalDistance(arrSrc[i]);
                        if (changed1 < 0) {
                            if (dist > maxDist1) {
                                maxDist1 = dist;
                                maxPoint1 = i;
                            }
                        } else {
                            if (dist < minDist) {
                                minDist = dist;
                                maxPoint2 = i;
                            }
                        }
                    } else {
                        float dist = lineDst.getOrthogonalDistance(arrSrc[i]);
                        if (changed1 > 0) {
                            if (dist > maxDist1) {
                                maxDist1 = dist;
                                maxPoint1 = i;
                            }
                        } else {
                            if (dist < minDist) {
                                minDist = dist;
                                maxPoint2 = i;
                            }
                        }
                    }
                }
            }
        } else {
            for (int i = 1; i < arrSrc.length; i++) {
                if (lineMin.mA * arrSrc[i].x + lineMin.mB - arrSrc[i].y > 0f) {
                    float changed1 = lineDst.mA * arrSrc[i].x + lineDst.mB - arrSrc[i].y;
                    if (changed == 0) {
                        float dist = lineDst.getOrthogonalDistance(arrSrc[i]);
                        if (changed1 < 0) {
                            if (dist > maxDist1) {
                                maxDist1 = dist;
                                maxPoint1 = i;
                            }
                        } else {
                            if (dist < minDist) {
                                minDist = dist;
                                maxPoint2 = i;
                            }
                        }
                    } else {
                        float dist = lineDst.getOrthogonalDistance(arrSrc[i]);
                        if (changed1 > 0) {
                            if (dist > maxDist1) {
                                maxDist1 = dist;
                                maxPoint1 = i;
                            }
                        } else {
                            if (dist < minDist) {
                                minDist = dist;
                                maxPoint2 = i;
                            }
                        }
                    }
                }
            }
        }
        // Squared distances are never negative, so any far-side hit replaces the sentinel, and
        // that farthest point becomes the cut. Otherwise the nearest same-side point is used. With
        // no candidate at all the cut stays at index 0, leaving a one-point first piece.
        if (maxDist1 != -9999999f) {
            maxPoint2 = maxPoint1;
        }
        PointF[] arrSrc1 = new PointF[maxPoint2 + 1];
        for (int i = 0; i <= maxPoint2; i++) {
            arrSrc1[i] = new PointF(0, 0);
            arrSrc1[i].x = arrSrc[i].x;
            arrSrc1[i].y = arrSrc[i].y;
        }
        PointF[] arrSrc2 = new PointF[arrSrc.length - maxPoint2 - 1];
        for (int i = maxPoint2 + 1, j = 0; i < arrSrc.length; i++, j++) {
            arrSrc2[j] = new PointF(0, 0);
            arrSrc2[j].x = arrSrc[i].x;
            arrSrc2[j].y = arrSrc[i].y;
        }
        ArrayList<PointF[]> arrList1 = sortOutInLine(arrSrc1, arrSrc2);
        ArrayList<PointF[]> arrList2 = new ArrayList<PointF[]>();
        arrList2.add(arrDst1);
        arrList2.add(arrDst2);
        setDirectionStroke(arrList1.get(0), arrList2.get(0));
        setDirectionStroke(arrList1.get(1), arrList2.get(1));
        adjustPointCount(arrList1, arrList2);
        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        float[] pressures = new float[arrList2.get(0).length + arrList2.get(1).length];
        int[] timeStamps = new int[arrList2.get(0).length + arrList2.get(1).length];
        for (int j = 0; j < arrList2.get(0).length + arrList2.get(1).length; j++) {
            pressures[j] = pressure;
            timeStamps[j] = timeStamp;
        }
        StrokeAnimator sa = new StrokeAnimator(penName, arrList1.get(0), arrList2.get(0), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);
        sa = new StrokeAnimator(penName, arrList1.get(1), arrList2.get(1), pressures, timeStamps, penSize, color, 0f, 1f);
        mAnimatorList.add(sa);
    }

    /**
     * Every input stroke collapses toward one shared point over the first half of the timeline.
     * After 0.5 these animators return null, so the strokes disappear for the rest of the
     * animation.
     */
    private void addFadeOutAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();

        // The shared point is the centre of the bounding range of all input points on each axis.
        float centerX = getMidPoint(arrSrc, null, 0);
        float centerY = getMidPoint(arrSrc, null, 1);

        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = setMidPoints(arr1, centerX, centerY, 2);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Moves each matched input outline straight to its output outline over the whole timeline.
     */
    private void addLinearAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst = getSortedStroke(outputStroke);

        // With several outputs, the stroke lists are padded to the same length. With one output,
        // all inputs are chained into a single polyline so there is exactly one pair.
        if (outputStroke.size() > 1) {
            adjustStrokeCount(arrSrc, arrDst);
        } else {
            makeMergeStroke(arrSrc);
        }
        // The per-call mode decides whether outlines are treated as open or closed. Mode 0 means
        // open: the points are at most reversed. Any other value means closed: the points are
        // rotated to a start point, which is repeated at the end.
        makeStrokeToClockWise(arrSrc, mode);
        makeStrokeToClockWise(arrDst, mode);
        // Must run after the clockwise step, since that step can add a point. Afterwards each pair
        // has equal lengths, which StrokeAnimator relies on when indexing both arrays.
        adjustPointCount(arrSrc, arrDst);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Two-phase morph through an intermediate outline made of the midpoints of each matched pair,
     * pulled toward the centre of all midpoints.
     */
    private void addHalfMidAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst = getSortedStroke(outputStroke);

        ArrayList<PointF[]> arrMid = new ArrayList<PointF[]>();

        if (outputStroke.size() > 1) {
            adjustStrokeCount(arrSrc, arrDst);
        } else {
            makeMergeStroke(arrSrc);
        }
        makeStrokeToClockWise(arrSrc, mode);
        makeStrokeToClockWise(arrDst, mode);
        adjustPointCount(arrSrc, arrDst);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);
            PointF[] midArr = new PointF[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                midArr[j] = new PointF(0, 0);
                midArr[j].x = (arr1[j].x + arr2[j].x) / 2f;
                midArr[j].y = (arr1[j].y + arr2[j].y) / 2f;
            }
            arrMid.add(midArr);
        }
        float centerX = getMidPoint(arrMid, null, 0);
        float centerY = getMidPoint(arrMid, null, 1);
        for (int i = 0; i < arrMid.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);
            PointF[] midArr = arrMid.get(i);
            for (int j = 0; j < midArr.length; j++) {
                // Moves each midpoint 30% of the way to the centre: a midpoint x of 100 with
                // centerX 200 becomes (700 + 600) / 10 = 130.
                midArr[j].x = (midArr[j].x * 7f + centerX * 3f) / 10f;
                midArr[j].y = (midArr[j].y * 7f + centerY * 3f) / 10f;
            }
            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            // Both halves of a pair share the same midArr, pressures and time stamps.
            StrokeAnimator sa = new StrokeAnimator(penName, arr1, midArr, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
            sa = new StrokeAnimator(penName, midArr, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Two-phase morph: every input stroke shrinks to the centre of all input points by 0.5, then
     * grows from that point into its matched output stroke.
     */
    private void addDotAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst = getSortedStroke(outputStroke);

        if (outputStroke.size() > 1) {
            adjustStrokeCount(arrSrc, arrDst);
        } else {
            makeMergeStroke(arrSrc);
        }
        makeStrokeToClockWise(arrSrc, mode);
        makeStrokeToClockWise(arrDst, mode);
        adjustPointCount(arrSrc, arrDst);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();

        float centerX = getMidPoint(arrSrc, null, 0);
        float centerY = getMidPoint(arrSrc, null, 1);

        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);
            // All points of the intermediate array sit at the same centre, so at the phase
            // boundary each stroke has no extent.
            PointF[] arradd = setMidPoints(arr1, centerX, centerY, 2);
            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arradd, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
            sa = new StrokeAnimator(penName, arradd, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Like the dot builder, except that each stroke shrinks to the centre of its own bounding box
     * instead of a shared one.
     */
    private void addMultiDotAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst = getSortedStroke(outputStroke);

        if (outputStroke.size() > 1) {
            adjustStrokeCount(arrSrc, arrDst);
        } else {
            makeMergeStroke(arrSrc);
        }
        makeStrokeToClockWise(arrSrc, mode);
        makeStrokeToClockWise(arrDst, mode);
        adjustPointCount(arrSrc, arrDst);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);

            PointF[] arradd = new PointF[arr1.length];
            float xmin = arr1[0].x, xmax = arr1[0].x, ymin = arr1[0].y, ymax = arr1[0].y;
            for (int j = 0; j < arr1.length - 1; j++) {
                if (arr1[j+1].x < xmin) xmin = arr1[j+1].x;
                if (arr1[j+1].x > xmax) xmax = arr1[j+1].x;
                if (arr1[j+1].y < ymin) ymin = arr1[j+1].y;
                if (arr1[j+1].y > ymax) ymax = arr1[j+1].y;
            }
            // For a stroke spanning x 10 to 50 and y 20 to 40, the collapse point is (30, 30).
            float centerX = (xmin + xmax)/2;
            float centerY = (ymin + ymax)/2;
            for (int j = 0; j < arradd.length; j++) {
                arradd[j] = new PointF(0f, 0f);
                arradd[j].x = centerX;
                arradd[j].y = centerY;
            }

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arradd, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
            sa = new StrokeAnimator(penName, arradd, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Builds a two-phase fold for outlines with slanted edges. Input strokes are projected onto a
     * middle line over 0 to 0.5, then the projections of the output points unfold to the outline
     * over 0.5 to 1. It always returns 0, and it hands off to the vertical or horizontal builder
     * when the edges are axis aligned.
     */
    private int addVerticalHorizontal(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        PointF[] arrDst = outputStroke.get(0).getPoints();
        for(int i=0;i<arrDst.length; i++)
            Log.d("tag", "x : " + arrDst[i].x + ", y : " + arrDst[i].y);
        int samex = 0, samey = 0;

        float incline = 0, intercept = 0;

        // The scan starts at segment 1 to 2 and stops at the first segment that is neither
        // vertical nor horizontal within 0.001. A repeated point has diffX 0, so it counts as
        // vertical. After two vertical segments, the next axis-aligned one selects the vertical
        // builder; after two horizontal ones, the horizontal builder. The scan has no bound of its
        // own, so the outline must reach one of these exits before its end.
        int count = 1;
        while (true) {
            float diffY = arrDst[count].y - arrDst[count + 1].y;
            float diffX = arrDst[count].x - arrDst[count + 1].x;
            if (diffX <= 0.001 && diffX > -0.001) {
                if (samex >= 2) {
                    incline = 9999999;
                    break;

                } else if (samey >= 2) {
                    incline = 0;
                    break;

                } else {
                    samex++;
                }
            } else if (diffY <= 0.001 && diffY > -0.001) {

                if (samex >= 2) {
                    incline = 9999999;
                    break;

                } else if (samey >= 2) {
                    incline = 0;
                    break;

                } else {
                    samey++;
                }

            } else {
                incline = diffY / diffX;
                intercept = arrDst[count].y - incline * arrDst[count].x;
                break;
            }
            count++;
        }

        // 9999999 marks a vertical outline. A slope of exactly 0 only arises from the horizontal
        // branch, since the slanted branch requires diffY away from 0.
        if (incline == 9999999) {
            addVerticalAnimationStroke(inputStroke, outputStroke, mode);
            return 0;

        } else if (incline == 0) {
            addHorizontalAnimationStroke(inputStroke, outputStroke, mode);
            return 0;
        }

        int samePointCount = 0;
        // From the slope's segment, the scan moves on until the second repeated point (modes 44 to
        // 47) or the fifth (modes 48 and 49). The segment leaving that repeated point gives the
        // second slope. Other mode values, as in profile mode, use the vertical builder.
        if (mode >= 44 && mode <= 47) {
            while (true) {
                if(arrDst[count+1].y == arrDst[count + 2].y && arrDst[count+1].x == arrDst[count + 2].x) {
                    samePointCount++;

                    if(samePointCount == 2)
                        break;
                }
                count++;
            }

        } else if (mode == 48 || mode == 49) {

            while (true) {
                if(arrDst[count+1].y == arrDst[count + 2].y && arrDst[count+1].x == arrDst[count + 2].x){
                    samePointCount++;
                    if(samePointCount ==5)
                        break;
                }
                count++;
            }

        } else {
            addVerticalAnimationStroke(inputStroke, outputStroke, mode);
            return 0;
        }

        // At the break, count+1 and count+2 are the repeated pair. Stepping once makes count+1 the
        // repeated point and count+2 the point after it.
        count++;

        // the middle line keeps the first slope and averages both intercepts
        float incline2 = (arrDst[count+1].y - arrDst[count+2].y) / (arrDst[count+1].x -arrDst[count+2].x);
        intercept = (intercept + (arrDst[count+1].y - incline2 * arrDst[count+1].x)) / 2;
        if(intercept == 0)
            intercept = 1;

        // Each output point is dropped perpendicularly onto the middle line; these feet are where
        // the second phase starts.
        PointF[] arrSrcadd = new PointF[arrDst.length];
        for (int i = 0; i < arrDst.length; i++) {
            Line line = new Line(incline, intercept);
            arrSrcadd[i] = line.getOrthogonalPoints(arrDst[i]);
            Log.d("tag", "mid_x : " + arrSrcadd[i].x + ", mid_y : " + arrSrcadd[i].y);
        }

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        // Input strokes are used here in their given order, not sorted by length.
        for (int j = 0; j < inputStroke.size(); j++) {
            PointF[] arr1 = inputStroke.get(j).getPoints();
            PointF[] arr2 = new PointF[arr1.length];

            // The three steps compute the foot of the perpendicular from the input point to y =
            // incline x + intercept. This is the same formula Line.getOrthogonalPoints uses, so
            // every input stroke has collapsed onto the middle line by 0.5.
            for (int i = 0; i < arr1.length; i++) {
                arr2[i] = new PointF(0, 0);
                arr2[i].y = arr1[i].y + (arr1[i].x / incline);
                arr2[i].x = (arr2[i].y - intercept) / (incline + (1 / incline));
                arr2[i].y = (arr2[i].x * incline) + intercept;
            }

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int i = 0; i < arr1.length; i++) {
                pressures[i] = pressure;
                timeStamps[i] = timeStamp;
            }
            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
        }

        float[] pressures = new float[arrDst.length];
        int[] timeStamps = new int[arrDst.length];
        for (int i = 0; i < arrDst.length; i++) {
            pressures[i] = pressure;
            timeStamps[i] = timeStamp;
        }

        // One animator carries the whole output outline in the second phase, however many input
        // strokes there were.
        StrokeAnimator sa = new StrokeAnimator(penName, arrSrcadd, arrDst, pressures, timeStamps, penSize, color, 0.5f, 1f);
        mAnimatorList.add(sa);

        Profiler.getInstance().addCallEvent(sw.stop());
        return 0;
    }

    /**
     * Two-phase fold about a vertical line at the midpoint of the outputs' x range. Input strokes
     * flatten onto it, keeping their y values, then output strokes grow out of it. The two phases
     * are separate animator sets, so input and output stroke counts need not match.
     */
    private void addVerticalAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        PointF[] arrDst = outputStroke.get(0).getPoints();
        // This loop only logs pairs of repeated output points.
        for(int i=0;i<arrDst.length; i++)
        {
            if(i+1 < arrDst.length && arrDst[i].x == arrDst[i+1].x && arrDst[i].y == arrDst[i+1].y) {
                Log.d("tag", "x : " + arrDst[i].x + ", y : " + arrDst[i].y);
                Log.d("tag", "x2 : " + arrDst[i + 1].x + ", y2 : " + arrDst[i + 1].y);
            }
        }

        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst2 = getSortedStroke(outputStroke);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();

        // With the first list null, getMidPoint returns the centre of the output points' x range
        // alone.
        float centerX = getMidPoint(null, arrDst2, 0);
        ArrayList<PointF[]> arrMid = new ArrayList<PointF[]>();
        for (int i = 0; i < arrSrc.size(); i++)
            arrMid.add(i, setMidPoints(arrSrc.get(i), centerX, 0, 0));

        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrMid.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
        }

        ArrayList<PointF[]> arrMid2 = new ArrayList<PointF[]>();
        for (int i = 0; i < arrDst2.size(); i++)
            arrMid2.add(i, setMidPoints(arrDst2.get(i), centerX, 0, 0));

        for (int i = 0; i < arrMid2.size(); i++) {
            PointF[] arr1 = arrMid2.get(i);
            PointF[] arr2 = arrDst2.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Same two-phase fold as the vertical builder, but about a horizontal line. centerX here holds
     * the midpoint of the outputs' y range, and each point keeps its x.
     */
    private void addHorizontalAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst2 = getSortedStroke(outputStroke);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();

        float centerX = getMidPoint(null, arrDst2, 1);
        ArrayList<PointF[]> arrMid = new ArrayList<PointF[]>();
        for (int i = 0; i < arrSrc.size(); i++)
            arrMid.add(i, setMidPoints(arrSrc.get(i), 0, centerX, 1));

        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrMid.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 0.5f);
            mAnimatorList.add(sa);
        }

        ArrayList<PointF[]> arrMid2 = new ArrayList<PointF[]>();
        for (int i = 0; i < arrDst2.size(); i++)
            arrMid2.add(i, setMidPoints(arrDst2.get(i), 0, centerX, 1));

        for (int i = 0; i < arrMid2.size(); i++) {
            PointF[] arr1 = arrMid2.get(i);
            PointF[] arr2 = arrDst2.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j = 0; j < arr1.length; j++) {
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Orients arrSrc1 against arrSrc2, then returns both in a list ordered by how far each stroke
     * lies from the chord joining their average start and average end.
     */
    private ArrayList<PointF[]> sortOutInLine(PointF[] arrSrc1, PointF[] arrSrc2) {
        PointF pointSrc1 = new PointF(0,0);
        PointF pointSrc2 = new PointF(0,0);
        setDirectionStroke(arrSrc1, arrSrc2);
        for(int i=0; i<arrSrc1.length; i++)
            Log.d("tag", "x : " + arrSrc1[i].x + ", y : " + arrSrc1[i].y);
        for(int i=0; i<arrSrc2.length; i++)
            Log.d("tag", "x : " + arrSrc2[i].x + ", y : " + arrSrc2[i].y);

        pointSrc1.x = (arrSrc1[0].x + arrSrc2[0].x) / 2;
        pointSrc1.y = (arrSrc1[0].y + arrSrc2[0].y) / 2;

        pointSrc2.x = (arrSrc1[arrSrc1.length - 1].x + arrSrc2[arrSrc2.length - 1].x) / 2;
        pointSrc2.y = (arrSrc1[arrSrc1.length - 1].y + arrSrc2[arrSrc2.length - 1].y) / 2;

        // line joins the midpoint of the two starts to the midpoint of the two ends. line1 is its
        // perpendicular through the middle, and each stroke's point nearest line1 stands for where
        // that stroke crosses it.
        Line line = new Line(pointSrc1, pointSrc2);
        PointF midPoint = new PointF(0,0);
        midPoint.x = (pointSrc1.x + pointSrc2.x) / 2;
        midPoint.y = (pointSrc1.y + pointSrc2.y) / 2;

        Line line1 = line.getOrthogonalLine(midPoint);

        PointF pointAX = new PointF(0,0);
        PointF pointBX = new PointF(0,0);
        float minDistX = 9999999;
        float minDistY = 9999999;
        for (int i = 0; i < arrSrc1.length; i++) {
            float minDist = line1.getOrthogonalDistance(arrSrc1[i]);
            if (minDistX > minDist) {
                pointAX = arrSrc1[i];
                minDistX = minDist;
            }
        }

        for (int i = 0; i < arrSrc2.length; i++) {
            float minDist = line1.getOrthogonalDistance(arrSrc2[i]);
            if (minDistY > minDist) {
                pointBX = arrSrc2[i];
                minDistY = minDist;
            }
        }

        // Both distances are squared. The stroke whose crossing lies farther from the chord goes
        // first, and on a tie arrSrc2 goes first.
        float distationx = line.getOrthogonalDistance(pointAX);
        float distationy = line.getOrthogonalDistance(pointBX);

        ArrayList<PointF[]> arrAdd = new ArrayList<PointF[]>();
        if(distationx > distationy) {
            arrAdd.add(arrSrc1);
            arrAdd.add(arrSrc2);

        } else {
            arrAdd.add(arrSrc2);
            arrAdd.add(arrSrc1);
        }
        return arrAdd;
    }

	/**
	 * Reverses arrSrcReturn in place when its last point is nearer arrSrcInput's first point than
	 * its own first point is; on a tie the order stays. The swap loop pairs index i-1 with
	 * length-i, so for five points it swaps 0 with 4 and 1 with 3 and leaves 2.
	 */
	private void setDirectionStroke(PointF[] arrSrcReturn, PointF[] arrSrcInput) {
		PointF pointTemp = new PointF(0, 0);
		float distInput = getDistance(arrSrcReturn[0], arrSrcInput[0]);
		float distInput1 = getDistance(arrSrcReturn[arrSrcReturn.length - 1], arrSrcInput[0]);
		if (distInput > distInput1) {
			for (int i = 1; i <= arrSrcReturn.length / 2; i++) {
				pointTemp = arrSrcReturn[i - 1];
				arrSrcReturn[i - 1] = arrSrcReturn[arrSrcReturn.length - i];
				arrSrcReturn[arrSrcReturn.length - i] = pointTemp;
			}
		}
	}

	/**
	 * Returns the centre of the bounding range on one axis (option 0 for x, anything else for y)
	 * of pointx or of pointy, or the average of both centres when both are given. Minima start at
	 * 9999999 and maxima at 0, so the result matches the true range only for coordinates inside
	 * that span. Points spanning x 100 to 300 give 200.
	 */
	private float getMidPoint(ArrayList<PointF[]> pointx, ArrayList<PointF[]> pointy, int option) {
		StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
		float minpointx = 9999999;
		float minpointy = 9999999;
		float maxpointx = 0;
		float maxpointy = 0;

		if (option == 0) {// x
			if (pointx != null) {
				minpointx = 9999999;
				maxpointx = 0;
				for (int i = 0; i < pointx.size(); i++) {
					for (int j = 0; j < pointx.get(i).length; j++) {
						if (minpointx > pointx.get(i)[j].x)
							minpointx = pointx.get(i)[j].x;
						if (maxpointx < pointx.get(i)[j].x)
							maxpointx = pointx.get(i)[j].x;
					}
				}
			}

			if (pointy != null) {
				for (int i = 0; i < pointy.size(); i++) {
					for (int j = 0; j < pointy.get(i).length; j++) {
						if (minpointy > pointy.get(i)[j].x)
							minpointy = pointy.get(i)[j].x;
						if (maxpointy < pointy.get(i)[j].x)
							maxpointy = pointy.get(i)[j].x;
					}
				}
			}

		} else {// y
			if (pointx != null) {
				minpointx = 9999999;
				maxpointx = 0;
				for (int i = 0; i < pointx.size(); i++) {
					for (int j = 0; j < pointx.get(i).length; j++) {
						if (minpointx > pointx.get(i)[j].y)
							minpointx = pointx.get(i)[j].y;
						if (maxpointx < pointx.get(i)[j].y)
							maxpointx = pointx.get(i)[j].y;
					}
				}
			}

			if (pointy != null) {
				for (int i = 0; i < pointy.size(); i++) {
					for (int j = 0; j < pointy.get(i).length; j++) {
						if (minpointy > pointy.get(i)[j].y)
							minpointy = pointy.get(i)[j].y;
						if (maxpointy < pointy.get(i)[j].y)
							maxpointy = pointy.get(i)[j].y;
					}
				}
			}
		}

		float pointxCenter = (minpointx + maxpointx) / 2;
		float pointyCenter = (minpointy + maxpointy) / 2;

		float midPoint = 0;
		midPoint = (pointxCenter + pointyCenter) / 2;

		Profiler.getInstance().addCallEvent(sw.stop());
		if (pointx == null) {
			return pointyCenter;
		} else if (pointy == null) {
			return pointxCenter;
		} else {
			return midPoint;
		}
	}

	/**
	 * Builds a new array of the same length. Mode 0 moves every point onto x = xCenter, mode 1
	 * onto y = yCenter, and mode 2 onto the single point (xCenter, yCenter); any other mode leaves
	 * the entries null.
	 */
	private PointF[] setMidPoints(PointF[] pointSrc, float xCenter, float yCenter, int mode) {
		StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
		PointF[] pointAdd = new PointF[pointSrc.length];
		if (mode == 0) { // x
			for (int i = 0; i < pointSrc.length; i++) {
				pointAdd[i] = new PointF(0, 0);
				pointAdd[i].x = xCenter;
				pointAdd[i].y = pointSrc[i].y;
			}

		} else if (mode == 1) { // y
			for (int i = 0; i < pointSrc.length; i++) {
				pointAdd[i] = new PointF(0, 0);
				pointAdd[i].x = pointSrc[i].x;
				pointAdd[i].y = yCenter;

			}
		} else if(mode == 2){ // x y
			for (int i = 0; i < pointSrc.length; i++) {
				pointAdd[i] = new PointF(0, 0);
				pointAdd[i].x = xCenter;
				pointAdd[i].y = yCenter;

			}
		}

		Profiler.getInstance().addCallEvent(sw.stop());
		return pointAdd;
	}

    /**
     * Builds the intermediate outline. A shape object created with type value 1 and sized to the
     * given rectangle is converted to strokes. The result and inputStroke are then padded to the
     * same stroke count, ordered like the other outlines and resampled pairwise. Both lists can
     * change here, so the caller's inputStroke may afterwards hold padded or stretched arrays.
     */
    private ArrayList<PointF[]> makeCirclePoint(ArrayList<PointF[]> inputStroke, RectF rtCircle, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        SpenShapeStrokeConverter mca = new SpenShapeStrokeConverter();

        SpenObjectBase shape = new SpenObjectShape(1);
        shape.setRect(rtCircle, false);
        ArrayList<SpenObjectStroke> outputStrokes = mca.Convert(shape);

        ArrayList<PointF[]> arrSrc = new ArrayList<PointF[]>();
        for (SpenObjectStroke stroke: outputStrokes)
        {
        	arrSrc.add(stroke.getPoints());
        }

        adjustStrokeCount(inputStroke, arrSrc);
        makeStrokeToClockWise(arrSrc, mode);
        // An empty conversion result skips resampling and is returned empty; the circle builder
        // checks for that before using it.
        if (arrSrc.size() > 0)
            adjustPointCount(inputStroke, arrSrc);

        Profiler.getInstance().addCallEvent(sw.stop());
        return arrSrc;
    }

    /**
     * Returns a square centred on the union of all input and output bounds, with half side
     * min(width, height) / 2 * ratio. For a 200 by 100 union and ratio 0.7 the half side is 35,
     * giving a 70 by 70 square.
     */
    private RectF getStrokeRectF(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, float ratio) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        RectF rtInputMerge = new RectF();
        PointF centerPoint = new PointF();

        for (SpenObjectStroke stroke: inputStroke)
        	rtInputMerge.union(stroke.getRect());
        for (SpenObjectStroke stroke: outputStroke)
        	rtInputMerge.union(stroke.getRect());

        centerPoint.x = rtInputMerge.centerX();
        centerPoint.y = rtInputMerge.centerY();
        float r = rtInputMerge.width() > rtInputMerge.height() ? rtInputMerge.height() : rtInputMerge.width();
        r = r / 2 * ratio;
        Profiler.getInstance().addCallEvent(sw.stop());
        return new RectF(centerPoint.x - r, centerPoint.y - r, centerPoint.x + r, centerPoint.y + r);
    }

    /**
     * Two-phase morph through an intermediate outline built inside a square shared by input and
     * output. Inputs move onto it over 0 to 0.5, and a second copy, resampled against the outputs,
     * moves out to them over 0.5 to 1.
     */
    private void addCircleAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc1 = getSortedStroke(inputStroke);
        ArrayList<PointF[]> arrDst1 = getSortedStroke(outputStroke);

        String penName = inputStroke.get(0).getPenName();
        float pressure = inputStroke.get(0).getPressures()[0];
        int timeStamp = inputStroke.get(0).getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();

        if (outputStroke.size() > 1) {
            adjustStrokeCount(arrSrc1, arrDst1);
        } else {
            makeMergeStroke(arrSrc1);
        }
        makeStrokeToClockWise(arrSrc1, mode);
        makeStrokeToClockWise(arrDst1, mode);
        adjustPointCount(arrSrc1, arrDst1);

        RectF rtStroke = getStrokeRectF(inputStroke, outputStroke, 0.7f);

        // makeCirclePoint may pad and resample arrSrc1 itself, so the loop below reads the list as
        // it stands after that call.
        ArrayList<PointF[]> arrCircle = makeCirclePoint(arrSrc1, rtStroke, mode);
        if (arrCircle.size() > 0) {
            for (int i = 0; i < arrSrc1.size(); i++) {
                PointF[] arr1 = arrSrc1.get(i);
                PointF[] arr2 = arrCircle.get(i);

                float[] pressures = new float[arr1.length];
                int[] timeStamps = new int[arr1.length];
                for (int j = 0; j < arr1.length; j++) {
                    pressures[j] = pressure;
                    timeStamps[j] = timeStamp;
                }

                StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 0.5f);
                mAnimatorList.add(sa);
            }
        }

        // The second intermediate set is resampled against the outputs, so its point counts can
        // differ from the first set's; each phase's pairs match in length only among themselves.
        arrCircle = makeCirclePoint(arrDst1, rtStroke, mode);
        if (arrCircle.size() > 0) {
            for (int i = 0; i < arrCircle.size(); i++) {
                PointF[] arr1 = arrCircle.get(i);
                PointF[] arr2 = arrDst1.get(i);

                float[] pressures = new float[arr1.length];
                int[] timeStamps = new int[arr1.length];
                for (int j = 0; j < arr1.length; j++) {
                    pressures[j] = pressure;
                    timeStamps[j] = timeStamp;
                }

                StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0.5f, 1f);
                mAnimatorList.add(sa);
            }
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Collects the point arrays and bubble-sorts them by point count, shortest first. Swaps happen
     * only on a strict difference, so equal lengths keep their input order. Lengths 30, 10, 20
     * come out as 10, 20, 30, and an empty list returns empty. A moved array is replaced by its
     * clone, a new array holding the same PointF objects.
     */
    private ArrayList<PointF[]> getSortedStroke(ArrayList<SpenObjectStroke> stroke) {

        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = new ArrayList<PointF[]>();
        int count = 0;
        for (SpenObjectStroke spenStroke: stroke) {
        	arrSrc.add(count, spenStroke.getPoints());
            count++;
        }
        count--;
        for (int i = count; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                if (arrSrc.get(j).length > arrSrc.get(j+1).length) {
                    PointF[] arrTemp = arrSrc.get(j).clone();
                    arrSrc.remove(j);
                    arrSrc.add(j + 1, arrTemp);
                }
            }
        }
        Profiler.getInstance().addCallEvent(sw.stop());
        return arrSrc;
    }

    /**
     * Replaces the list with one array chaining every stroke: stroke 0 first, then repeatedly the
     * unplaced stroke whose start or end is nearest the current tail, reversed when its end is the
     * nearer one. The list must not be empty. A null or empty stroke ends the method early and
     * leaves the list unmerged.
     */
    private void makeMergeStroke(ArrayList<PointF[]> arrSrc) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        int pointCount = 0;
        for (PointF[] arr : arrSrc) {
            pointCount += arr.length;
        }
        PointF[] arrMerge = new PointF[pointCount];
        for (int i = 0; i < arrSrc.get(0).length; i++)
            arrMerge[i] = arrSrc.get(0)[i];
        PointF pointStart = arrMerge[arrSrc.get(0).length - 1];
        int count = arrSrc.get(0).length - 1;
        count++;
        int strokeCount = arrSrc.size();
        boolean[] isPut = new boolean[strokeCount];
        isPut[0] = true;
        for (int j = 1; j < isPut.length; j++) {
            isPut[j] = false;
        }
        for (int j = 1; j < strokeCount; j++) {
            // Squared distances are compared. The first unplaced candidate in each round is always
            // accepted regardless of this start value. Later candidates replace it only when
            // closer, and their end is tested only when their start does not already beat the
            // current best.
            float minDist = 1000;
            int findStroke = 0;
            boolean isDirectionBoolean = true;
            for (int i = 1; i < strokeCount; i++) {
                if (isPut[i]) continue;
                if (findStroke != 0) {
                    PointF[] nextPoint = arrSrc.get(i);
                    if (nextPoint == null || nextPoint.length == 0) {
                        Log.d("MergeStroke", "nextPoint is null");
                        return;
                    }
                    float dist1 = (pointStart.x - nextPoint[0].x) * (pointStart.x - nextPoint[0].x) + (pointStart.y - nextPoint[0].y) * (pointStart.y - nextPoint[0].y);
                    if (minDist > dist1) {
                        minDist = dist1;
                        findStroke = i;
                        isDirectionBoolean = true;
                    } else {
                        float dist2 = (pointStart.x - nextPoint[nextPoint.length - 1].x) * (pointStart.x - nextPoint[nextPoint.length - 1].x) + (pointStart.y - nextPoint[nextPoint.length - 1].y) * (pointStart.y - nextPoint[nextPoint.length - 1].y);
                        if (minDist > dist2) {
                            minDist = dist2;
                            findStroke = i;
                            isDirectionBoolean = false;
                        }
                    }
                } else {
                    PointF[] nextPoint = arrSrc.get(i);
                    if (nextPoint == null || nextPoint.length == 0) {
                        Log.d("MergeStroke", "nextPoint is null");
                        return;
                    }
                    float dist1 = (pointStart.x - nextPoint[0].x) * (pointStart.x - nextPoint[0].x) + (pointStart.y - nextPoint[0].y) * (pointStart.y - nextPoint[0].y);
                    float dist2 = (pointStart.x - nextPoint[nextPoint.length - 1].x) * (pointStart.x - nextPoint[nextPoint.length - 1].x) + (pointStart.y - nextPoint[nextPoint.length - 1].y) * (pointStart.y - nextPoint[nextPoint.length - 1].y);
                    if (dist1 > dist2) {
                        minDist = dist2;
                        findStroke = i;
                        isDirectionBoolean = false;
                    } else {
                        minDist = dist1;
                        findStroke = i;
                        isDirectionBoolean = true;
                    }
                }
            }
            // findStroke 0 means no unplaced stroke was left, since stroke 0 is placed before the
            // loop.
            if (findStroke != 0) {
                isPut[findStroke] = true;
                PointF[] addPoint = arrSrc.get(findStroke);
                if (isDirectionBoolean) {
                    for (int k = 0; k < addPoint.length; k++) {
                        pointStart = addPoint[k];
                        arrMerge[count] = addPoint[k];
                        count++;
                    }
                } else {
                    for (int k = addPoint.length - 1; k >= 0; k--) {
                        pointStart = addPoint[k];
                        arrMerge[count] = addPoint[k];
                        count++;
                    }
                }
            } else {
                break;
            }
        }
        arrSrc.clear();
        arrSrc.add(arrMerge);
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Evens out stroke counts. For each stroke the longer list has beyond the shorter list's size,
     * the shorter list gains a stroke of the same point count whose entries are all the same
     * PointF, placed at that stroke's centroid. When both lists come from getSortedStroke, these
     * extra strokes are the longest ones. The square (0,0), (10,0), (10,10), (0,10) adds four
     * references to (5,5).
     */
    private void adjustStrokeCount(ArrayList<PointF[]> arrSrc1, ArrayList<PointF[]> arrSrc2) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        int minus = arrSrc2.size() - arrSrc1.size();
        if (minus > 0) {
            for (int i = arrSrc1.size(); i < arrSrc2.size(); i++) {
                PointF pointAdd = new PointF(0, 0);
                for (int j = 0; j < arrSrc2.get(i).length; j++) {
                    pointAdd.x += arrSrc2.get(i)[j].x;
                    pointAdd.y += arrSrc2.get(i)[j].y;
                }
                pointAdd.x = pointAdd.x / arrSrc2.get(i).length;
                pointAdd.y = pointAdd.y / arrSrc2.get(i).length;
                PointF[] arrPointAdd = new PointF[arrSrc2.get(i).length];
                for (int j = 0; j < arrSrc2.get(i).length; j++) {
                    arrPointAdd[j] = pointAdd;
                }
                arrSrc1.add(arrPointAdd);
            }
        } else if (minus < 0) {
            for (int i = arrSrc2.size(); i < arrSrc1.size(); i++) {
                PointF pointAdd = new PointF(0, 0);
                for (int j = 0; j < arrSrc1.get(i).length; j++) {
                    pointAdd.x += arrSrc1.get(i)[j].x;
                    pointAdd.y += arrSrc1.get(i)[j].y;
                }
                pointAdd.x = pointAdd.x / arrSrc1.get(i).length;
                pointAdd.y = pointAdd.y / arrSrc1.get(i).length;
                PointF[] arrPointAdd = new PointF[arrSrc1.get(i).length];
                for (int j = 0; j < arrSrc1.get(i).length; j++) {
                    arrPointAdd[j] = pointAdd;
                }
                arrSrc2.add(arrPointAdd);
            }
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Stretches the shorter array of each pair to the longer one's length by repeating points,
     * replacing it in its list; arrays of equal length stay as they are. arrDst needs at least as
     * many entries as arrSrc, and the shorter array needs at least two points, since slot 1 reads
     * index 1 before any clamp.
     */
    private void adjustPointCount(ArrayList<PointF[]> arrSrc, ArrayList<PointF[]> arrDst) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        float expax = 1;
        for (int i = 0; i < arrSrc.size(); i++) {
            PointF[] arr1 = arrSrc.get(i);
            PointF[] arr2 = arrDst.get(i);
            if (arr1.length > arr2.length) { //Source
                PointF[] arrAdd = new PointF[arr1.length];
                expax = (float) arr1.length / arr2.length;
                arrAdd[0] = arr2[0];
                // Slot cal takes shorter[j], and j moves on once cal / j reaches the stretch
                // ratio. Stretching 3 points to 6 (ratio 2) yields a0, a1, a1, a2, a2, a2, with j
                // clamped at the last index.
                for (int cal = 1, j = 1; cal < arr1.length; cal++) {
                    float caltemp = (float) cal / j;
                    arrAdd[cal] = arr2[j];
                    if (caltemp >= expax) {
                        j++;
                        if (j >= arr2.length) j=arr2.length-1;
                    }
                }
                arrDst.remove(i);
                arrDst.add(i, arrAdd);

            } else if (arr2.length > arr1.length) { //Destination
                PointF[] arrTemp = new PointF[arr2.length];
                expax = (float) arr2.length / arr1.length;
                arrTemp[0] = arr1[0];
                for (int cal = 1, j = 1; cal < arr2.length; cal++) {
                    float caltemp = (float) cal / j;
                    arrTemp[cal] = arr1[j];
                    if (caltemp >= expax) {
                        j++;
                        if (j >= arr1.length) j=arr1.length-1;
                    }
                }
                arrSrc.remove(i);
                arrSrc.add(i, arrTemp);
            }
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * For each array, takes the centre of its x range, reorders the points around it and replaces
     * the array in the list.
     */
    private void makeStrokeToClockWise(ArrayList<PointF[]> arrSrc, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        for (int i = 0, length = arrSrc.size(); i < length; i++) {
            PointF[] pointArr = arrSrc.get(i);
            int pointLength = pointArr.length;
            float centerX = 0f;
            float xMax = pointArr[0].x;
            float xMin = pointArr[0].x;
            for (int j = 0; j < pointLength-1; j++) {
                if (pointArr[j+1].x < xMin) xMin = pointArr[j+1].x;
                if (pointArr[j+1].x > xMax) xMax = pointArr[j+1].x;
            }
            centerX = (xMax + xMin)/2;
            PointF[] pointList = arrangePointsToClockwise(0, pointLength-1,
                        pointArr, centerX, mode);
            arrSrc.remove(i);
            arrSrc.add(i, pointList);

        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }


    /**
     * True when the point before minStartPoint does not lie to the right of the point after it,
     * wrapping at both ends, so the reordered walk heads toward larger x from its start.
     */
    private static boolean isPathToClockwize(int startPoint, int endPoint, int minStartPoint, PointF[] ptArray)	{
    	int nextPosition = minStartPoint == endPoint ? startPoint : minStartPoint + 1;
    	int prePosition = minStartPoint == startPoint ? endPoint : minStartPoint -1;
    	return !(ptArray[prePosition].x > ptArray[nextPosition].x);
    }


    /**
     * Returns a reordered copy of ptArray. Open paths (mode 0) start at index 0 and are at most
     * reversed. Closed paths start at the point from getStartIndex, walk in the direction with the
     * larger x next, and repeat the start point at the end. For five points starting at 2 this
     * gives 2, 3, 4, 0, 1, 2 forward or 2, 1, 0, 4, 3, 2 backward.
     */
    private PointF[] arrangePointsToClockwise(int startPoint, int endPoint,
	        PointF[] ptArray, float centerX, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
	    boolean isOpen = (mode == 0);
	    int insertPosition = 0;
	    int mincurationsMinPoint = isOpen ? 0 : getStartIndex(startPoint, endPoint, ptArray, centerX);
	    boolean isClockWise = isPathToClockwize(startPoint, endPoint, mincurationsMinPoint, ptArray);
	    if(!isClockWise && isOpen)  mincurationsMinPoint = endPoint;
	    PointF[] ptClockWisePoint = isOpen ? new PointF[ptArray.length] : new PointF[ptArray.length+1];
	    if (isClockWise) {
	    	for(int j = mincurationsMinPoint; j <= endPoint; j++)
	    		ptClockWisePoint[insertPosition++] = ptArray[j];

	    	for(int j = startPoint ; j<mincurationsMinPoint; j++)
	    		ptClockWisePoint[insertPosition++] = ptArray[j];

	    	if (!isOpen) ptClockWisePoint[ptArray.length] = ptArray[mincurationsMinPoint];
	    } else {
	    	for(int j = mincurationsMinPoint; j >= startPoint; j--)
	    		ptClockWisePoint[insertPosition++] = ptArray[j];
	    	for(int j = endPoint; j > mincurationsMinPoint; j--)
	    		ptClockWisePoint[insertPosition++] = ptArray[j];

	    	if (!isOpen) ptClockWisePoint[ptArray.length] = ptArray[mincurationsMinPoint];
	    }
        Profiler.getInstance().addCallEvent(sw.stop());
	    return ptClockWisePoint;
	}

	/**
	 * Scans each segment from index start to end for a crossing of the vertical line x =
	 * start_point and keeps the crossing with the smallest y, the topmost in screen coordinates.
	 * For that segment it returns the endpoint lying on the line, or else the one left of it. The
	 * closing segment from the last point back to the first is not tested, and with no crossing
	 * the first index is returned.
	 */
	private int getStartIndex(int start, int end, PointF[] ptArray, float start_point) {
	    StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
		float curation = 9.8765434E08f;
		PointF ptCompare = new PointF(0, 0);
		int minStartIndex = start;
		start++;
		PointF ptNew = ptArray[minStartIndex];
		while (start <= end) {
			ptNew = ptArray[start];
			ptCompare = getCrossPointToXaxis(ptArray[start-1], ptNew, start_point);
			if (ptCompare != null && curation > ptCompare.y) {
				curation = ptCompare.y;
				if (ptArray[start-1].x == start_point)
					minStartIndex = start-1;
				else if (ptNew.x == start_point)
					minStartIndex = start;
				else if (ptArray[start-1].x < start_point && ptNew.x > start_point)
					minStartIndex = start - 1;
				else if (ptArray[start-1].x > start_point && ptNew.x < start_point)
					minStartIndex = start;
			}
			start++;
		}
        Profiler.getInstance().addCallEvent(sw.stop());
		return minStartIndex;
	}

	/**
	 * Returns the point where segment pt1-pt2 meets x = axisX, or null when both ends lie strictly
	 * on the same side. A vertical segment on the line returns its endpoint with the larger y, as
	 * the input object itself rather than a new point.
	 */
	private PointF getCrossPointToXaxis(PointF pt1, PointF pt2, float axisX) {
	    StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
	    if ((pt1.x > axisX && pt2.x > axisX) || (pt1.x < axisX && pt2.x < axisX))
	        return null;
	    if (pt2.x == pt1.x)
	        return pt1.y >= pt2.y ? pt1 : pt2;
	    float incline = (pt2.y - pt1.y) / (pt2.x - pt1.x);
	    PointF result = new PointF();
	    result.x = axisX;
	    result.y = pt1.y + (axisX - pt1.x)*incline;
        Profiler.getInstance().addCallEvent(sw.stop());
	    return result;
	}

	/**
	 * progress runs through the interpolator first. Each animator returns a new stroke only when
	 * the eased value falls in its window, so the list length changes as phases begin and end.
	 */
	public ArrayList<SpenObjectBase> getAnimationStroke(float progress) {
	    StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
		ArrayList<SpenObjectBase> sl = new ArrayList<SpenObjectBase>();
		for (StrokeAnimator sa: mAnimatorList)
		{
			SpenObjectStroke stroke = sa.getAnimatedStoke(mInterpolator.getInterpolation(progress));
			if (stroke != null)
				sl.add(stroke);
		}
        Profiler.getInstance().addCallEvent(sw.stop());
		return sl;
	}

    /**
     * Each input stroke is scored against every output outline with a fresh generator, by the
     * average squared distance of its matched points, and goes to the lowest score. Ties keep the
     * earlier output, and total failure leaves the stroke with output 0. Outputs that receive no
     * input get no animators and do not appear.
     */
    private void addNearestPointMatch(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = new ArrayList<PointF[]>();
        ArrayList<ArrayList<SpenObjectStroke>> strokeSrc = new ArrayList<ArrayList<SpenObjectStroke>>();
        for (SpenObjectStroke targetStroke: outputStroke)
        {
        	arrSrc.add(targetStroke.getPoints());
        	strokeSrc.add(new ArrayList<SpenObjectStroke>());
        }

        //assign each input stroke to its nearest output stroke
        for (SpenObjectStroke srcStroke: inputStroke)
        {
        	int nearestIndex = 0;
        	PointF[] src = srcStroke.getPoints();
        	float accuration = MAX_DISTANCE;
        	for (int i = 0; i<arrSrc.size(); i++)
	        {
        		AnimationPointGenerator apg = new AnimationPointGenerator(arrSrc.get(i));
        		if(apg.addStartPoints(src) && accuration > apg.getAverageDistance()) {
        			accuration = apg.getAverageDistance();
        			nearestIndex = i;
        		}
	        }

        	strokeSrc.get(nearestIndex).add(srcStroke);
        }

        for (int i = 0; i<outputStroke.size(); i++)
        {
        	if (strokeSrc.get(i).size() > 0)
        	{
        		//matching points
        		addConnectingAnimationStroke(strokeSrc.get(i), outputStroke.get(i));
        	}
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Chains the input strokes end to end, matches each piece onto a consecutive stretch of the
     * output outline with one generator, and adds one whole-timeline animator per piece. Pen,
     * pressure, time stamp, size and color all come from the first input stroke.
     */
    private void addConnectingAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, SpenObjectStroke outputStroke) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF[]> arrSrc = new ArrayList<PointF[]>();
        SpenObjectStroke first = inputStroke.get(0);
        String penName = first.getPenName();
        float pressure = first.getPressures()[0];
        int timeStamp = first.getTimeStamps()[0];
        float penSize = inputStroke.get(0).getPenSize();
        int color = inputStroke.get(0).getColor();
        for (SpenObjectStroke spenStroke: inputStroke)
        {
        	arrSrc.add(spenStroke.getPoints());
        }
        arrSrc = sortPointList(arrSrc);

        AnimationPointGenerator apg = new AnimationPointGenerator(outputStroke.getPoints());
        // Pieces must be added in chain order, since each continues matching from where the
        // previous one stopped on the outline.
        for (PointF[] arr: arrSrc){
        	apg.addStartPoints(arr);
        }

        // The first of these getters runs optimize(), which pads each pair so every outline point
        // between matches is visited; start and end arrays then have equal lengths.
        ArrayList<PointF[]> start = apg.getStartPointList();
        ArrayList<PointF[]> end = apg.getEndPointList();
        for (int i = 0; i<start.size(); i++)
        {
        	PointF[] arr1 = start.get(i);
            PointF[] arr2 = end.get(i);

            float[] pressures = new float[arr1.length];
            int[] timeStamps = new int[arr1.length];
            for (int j=0; j<arr1.length; j++){
                pressures[j] = pressure;
                timeStamps[j] = timeStamp;
            }

            StrokeAnimator sa = new StrokeAnimator(penName, arr1, arr2, pressures, timeStamps, penSize, color, 0f, 1f);
            mAnimatorList.add(sa);
        }
        Profiler.getInstance().addCallEvent(sw.stop());
    }

    /**
     * Greedy chaining: starting from the first array, it repeatedly takes the remaining array
     * whose start or end lies nearest the current end, reversing it when its end is nearer, and
     * removes it from input, which ends empty. On equal distances the start wins. If nothing lies
     * within MAX_DISTANCE, the first remaining array is taken unreversed.
     */
    private ArrayList<PointF[]> sortPointList(ArrayList<PointF[]> input) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());

        ArrayList<PointF[]> result = new ArrayList<PointF[]>();
        PointF[] first = input.get(0);
        input.remove(0);
        result.add(first);
        PointF endPoint = first[first.length-1];

        while (input.size()>0)  {
        	PointF[] nextArray = input.get(0);

    		float minDistance = MAX_DISTANCE;
    		boolean reverse = false;
        	for (PointF[] candidate:input){
        		float distance = getDistance(endPoint, candidate[0]);
        		if (distance < minDistance){
        			minDistance = distance;
        			nextArray = candidate;
        			reverse = false;
        		}
        		distance = getDistance(endPoint, candidate[candidate.length-1]);
        		if (distance < minDistance){
        			minDistance = distance;
        			nextArray = candidate;
        			reverse = true;
        		}
        	}

        	if (nextArray != null) {
	        	input.remove(nextArray);
	        	endPoint = reverse ? nextArray[0] : nextArray[nextArray.length-1];

	        	result.add(reverse ? reversePoints(nextArray) : nextArray);
        	}
        }

        Profiler.getInstance().addCallEvent(sw.stop());
        return result;
    }

    /**
     * Returns a new array in reverse order holding the same PointF objects.
     */
    private PointF[] reversePoints(PointF[] input) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        PointF[] result = new PointF[input.length];
        for (int i=0; i<input.length; i++)
        {
        	result[input.length-1-i] = input[i];
        }
        Profiler.getInstance().addCallEvent(sw.stop());

        return result;
    }

    /**
     * Squared Euclidean distance without the root: (0,0) to (3,4) gives 25. Every threshold
     * compared with it is squared too.
     */
    private float getDistance(PointF a, PointF b) {
        return (b.x-a.x)*(b.x-a.x)+(b.y-a.y)*(b.y-a.y);
    }

    /**
     * Keeps the first point, then each point whose squared distance from the last kept point
     * exceeds distance; the final point can be dropped. With distance 18, a point must be more
     * than about 4.24 units from the last kept one.
     */
    private PointF[] reducePoints(PointF[] input, float distance) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        ArrayList<PointF> result = new ArrayList<PointF>();
        int pivot = 0;
        result.add(input[0]);
        for (int i=1; i<input.length; i++)
        {
        	float dis = getDistance(input[i], input[pivot]);
        	if (dis > distance)
        	{
        		result.add(input[i]);
        		pivot = i;
        	}
        }
        Log.d("SpenStrokeAnimation", "reducePoints "+input.length+"->"+result.size());
        Profiler.getInstance().addCallEvent(sw.stop());
    	return result.toArray(new PointF[result.size()]);
    }

    private PointF[] makeLines(ArrayList<SpenObjectStroke> inputStroke, int divide) {
        PointF[] line = new PointF[divide*2];
        PathMeasure measure;
        Path[] path = new Path[inputStroke.size()];
        PathMeasure[] measureList = new PathMeasure[inputStroke.size()];
        float[] lineLength = new float[inputStroke.size()];

        for (SpenObjectStroke stroke: inputStroke) {
            path[0] = new Path();
            PointF[] arr = stroke.getPoints();
            path[0].moveTo(arr[0].x, arr[0].y);
            if (arr.length > 1) {
                // The path runs from the first point to the first midpoint, then through quadratic
                // pieces that use each interior point as control and the next midpoint as end, so
                // the curve touches only the first and last points exactly.
                path[0].lineTo((arr[0].x + arr[1].x)/2, (arr[0].y + arr[1].y)/2);
                for (int k = 1; k < arr.length-1; k++)
                    path[0].quadTo(arr[k].x, arr[k].y, (arr[k].x + arr[k + 1].x)/2, (arr[k].y + arr[k + 1].y)/2);

                path[0].lineTo(arr[arr.length - 1].x, arr[arr.length - 1].y);
            } else {
                path[0].lineTo(arr[0].x, arr[0].y);
            }
            measure = new PathMeasure(path[0], false);
            measureList[0] = measure;
            lineLength[0] = measureList[0].getLength();
        }
        return line;
    }

    private void addSandAnimationStroke(ArrayList<SpenObjectStroke> inputStroke, ArrayList<SpenObjectStroke> outputStroke, int mode) {
        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
        int pointDivide = 100;

        if (outputStroke.size() == 0)
            return;

        PointF[] startPoints = makeLines(inputStroke, pointDivide);
        PointF[] endPoints = makeLines(outputStroke, pointDivide);
        if (startPoints.length == endPoints.length)
            return;

        Profiler.getInstance().addCallEvent(sw.stop());
    }

	/**
	 * Matches a series of input point arrays onto one walk along a destination outline. The first
	 * array fixes the start point and direction on the outline, and later arrays continue from
	 * where the previous match ended. The start and end lists should be read only after every
	 * array is added, because reading them pads the pairs once.
	 */
	private class AnimationPointGenerator {
        CirclePointQueue mDstPointQueue;
		ArrayList<PointF[]> mStartPointList;
		ArrayList<PointF[]> mEndPointList;
		float mAverageDistance;
		float mDstPointDistance;
		int mMatchedPivot;
		boolean mOptimized;

		/**
		 * mDstPointDistance is the squared gap between the outline's first point and the first
		 * point that differs from it, and it is used as the outline's point spacing. The outline
		 * needs at least two points, since pts[1] is read first.
		 */
		public AnimationPointGenerator(PointF[] pts) {
			mDstPointQueue = new CirclePointQueue(pts);
			mOptimized = false;
			mStartPointList = new ArrayList<PointF[]>();
			mEndPointList =   new ArrayList<PointF[]>();
			int p = 1;
			while (pts[0].equals(pts[p]) && p < pts.length-1) p++;
			mDstPointDistance = getDistance(pts[0], pts[p]);
		}

		public boolean addStartPoints(PointF[] pts) {
	        StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
            if (mOptimized) {
                Log.e(TAG, "AnimationPointGenerator Fail to addStartPoints. Add points before get Points");
            }
			// Input points are thinned to about √2 times the outline's spacing, because the
			// threshold is twice a squared distance. An outline spacing of 3 gives a threshold of
			// 18, about 4.24 units.
			PointF[] start = reducePoints(pts, mDstPointDistance*2);
			// On the first call, the queue is scanned once to find the outline point nearest the
			// input's first point, which becomes the queue's start. Both directions are matched
			// from it, and the one with the lower average squared distance is kept, along with its
			// direction, the pivot where matching stopped and the score. Returns false only when
			// no outline point lies within MAX_DISTANCE.
			if (mStartPointList.size() == 0) {
				float min =MAX_DISTANCE;
				int minPosition = -1;

				while (!mDstPointQueue.isEnded()) {
					PointF dst = mDstPointQueue.getPoint();
					float dis = getDistance(start[0], dst);
					if (dis < min) {
						minPosition = mDstPointQueue.mPivot;
						min = dis;
					}
					mDstPointQueue.next();
				}

				if (minPosition == -1) {
					Log.e(TAG, "AnimationPointGenerator cannot find min Distance point");
					return false;
				}
				mDstPointQueue.mStart = minPosition;
				mDstPointQueue.reset();
				PointF[] end = getMatchPoints(start);
				float average = getAverageDistance(start, end);
				int pivot = mDstPointQueue.getPivot();
				// The reversed pass starts from the same nearest point but walks the outline
				// backward.
				mDstPointQueue.mReverse = true;
				mDstPointQueue.reset();
				PointF[] endR = getMatchPoints(start);
				float averageR = getAverageDistance(start, endR);

				if (average < averageR) {
					mEndPointList.add(end);
					mDstPointQueue.mReverse = false;
					mMatchedPivot = pivot;
					mAverageDistance = average;
				} else {
					mEndPointList.add(endR);
					mMatchedPivot = mDstPointQueue.getPivot();
					mAverageDistance = averageR;
				}
				mDstPointQueue.reset();
			} else {
				// Later arrays resume at the pivot of the previous match, in the direction chosen
				// on the first call.
				mDstPointQueue.setPivot(mMatchedPivot);
				mEndPointList.add(getMatchPoints(start));
				mMatchedPivot = mDstPointQueue.getPivot();
			}
			mStartPointList.add(start);
			Profiler.getInstance().addCallEvent(sw.stop());
			return true;
		}

		/**
		 * Only the first addStartPoints call sets this score.
		 */
		public float getAverageDistance(){
			return mAverageDistance;
		}

		public ArrayList<PointF[]> getEndPointList() {
            if (!mOptimized) {
                optimize();
            }
			return mEndPointList;
		}

		public ArrayList<PointF[]> getStartPointList() {
            if (!mOptimized) {
                optimize();
            }
            return mStartPointList;
        }

		/**
		 * Mean squared distance between paired points. b must be at least as long as a, and an
		 * empty a gives NaN from 0 / 0.
		 */
		private float getAverageDistance(PointF[] a, PointF[] b) {
			float dist = 0;
			for (int i=0; i<a.length; i++)
			{
				dist += getDistance(a[i], b[i]);
			}
			return dist/a.length;
		}

		/**
		 * Returns one outline point per input point. The first takes the queue's current point.
		 * Each later one looks at the current point and up to seven further points in the walk
		 * direction, and the queue moves to the nearest of these, so matches never go backward
		 * along the outline. Once the walk has ended, the remaining inputs all take the current
		 * point.
		 */
		protected PointF[] getMatchPoints(PointF[] input) {
		    PointF[] result = new PointF[input.length];
		    result[0] = mDstPointQueue.getPoint();
		    for (int i=1; i<input.length; i++)
		    {
		    	if (!mDstPointQueue.isEnded()) {
		    		float min = getDistance(input[i], mDstPointQueue.getPoint());
                    int minPosition = mDstPointQueue.getPivot();
		    		for (int count = 0; count<7; count++) {
			    		if (!mDstPointQueue.isEnded()) {
			    			mDstPointQueue.next();
			    			float dis = getDistance(input[i], mDstPointQueue.getPoint());
			    			if (dis < min) {
			    				minPosition = mDstPointQueue.getPivot();
			    				min = dis;
			    			}
			    		} else
			    			break;
			    	}
		    		mDstPointQueue.setPivot(minPosition);
		    	}
		    	result[i] = mDstPointQueue.getPoint();
		    }
		    return result;
		}

		/**
		 * Walks the outline again from its start. Before each matched pair, every outline point
		 * skipped since the previous match is added, paired with the current input point, so the
		 * animated stroke keeps all outline points between matches. Points are compared by
		 * reference, which works because end points are the queue's own objects. After the last
		 * array, the points left in the walk are appended, paired with its final input point.
		 */
		private void optimize() {
            StopWatch sw = new StopWatch(Thread.currentThread().getStackTrace()[2].getMethodName());
            mDstPointQueue.reset();
            for (int j = 0; j < mStartPointList.size(); j++) {
                PointF[] s = mStartPointList.get(j);
                PointF[] e = mEndPointList.get(j);
                ArrayList<PointF> startAdd = new ArrayList<PointF>();
                ArrayList<PointF> destAdd = new ArrayList<PointF>();

                for (int i = 0; i < s.length; i++) {
                    // The queue still sits on the previous match, which has already been emitted,
                    // so it steps off that point first unless the same point is matched again.
                    if (e[i] != mDstPointQueue.getPoint())
                        mDstPointQueue.next();

                    while (e[i] != mDstPointQueue.getPoint()) {
                        startAdd.add(s[i]);
                        destAdd.add(mDstPointQueue.getPoint());
                        mDstPointQueue.next();
                    }

                    startAdd.add(s[i]);
                    destAdd.add(e[i]);
                }

                if (j == mStartPointList.size() - 1) {
                    while (!mDstPointQueue.isEnded()) {
                        mDstPointQueue.next();
                        startAdd.add(s[s.length - 1]);
                        destAdd.add(mDstPointQueue.getPoint());
                    }
                }
                mStartPointList.remove(j);
                mStartPointList.add(j, startAdd.toArray(new PointF[startAdd.size()]));
                mEndPointList.remove(j);
                mEndPointList.add(j, destAdd.toArray(new PointF[destAdd.size()]));
                mOptimized = true;
            }
            Profiler.getInstance().addCallEvent(sw.stop());
		}

	}

	/**
	 * Walks an outline array from a start index in either direction. mPivot counts steps without
	 * bounds, so it can go negative or past the length, while mIndex is the real array slot. An
	 * outline whose first point equals its last is treated as a loop and wraps; otherwise the
	 * index sticks at the ends.
	 */
	private class CirclePointQueue {
		PointF[] mPoints;
		public int mPivot;
		public int mStart;
		public boolean mReverse;
		int mIndex;
		boolean mIsCycle;

		public CirclePointQueue(PointF[] pts) {
			mPoints = pts;
			mPivot = 0;
			mStart = 0;
			mReverse = false;
			mIndex = 0;
			mIsCycle = pts[0].equals(pts[pts.length-1]);
		}

		public PointF getPoint() {
			return mPoints[mIndex];
		}

		/**
		 * Returns both pivot and index to mStart, so mStart must be a valid array slot.
		 */
		public void reset() {
			mIndex = mPivot = mStart;
		}

		public void next() {
			if (mReverse)
				down();
			else
				up();
		}

		/**
		 * For a loop, the walk ends after one full lap: forward pivots run from mStart to mStart +
		 * length - 1, backward ones from mStart down to mStart - length + 1. With five points and
		 * mStart 3, forward pivots 3 to 7 are live and 8 has ended. An open outline ends once the
		 * pivot leaves 0 to length - 1, whatever the start or direction.
		 */
		public boolean isEnded() {
			if (mIsCycle) {
				if (mReverse && mPivot > mStart - mPoints.length && mPivot <= mStart)
					return false;
				if (!mReverse && mPivot >= mStart && mPivot < mStart+mPoints.length)
					return false;
			} else {
				if (mPivot < 0 || mPivot >= mPoints.length)
					return true;
				return false;
			}
			return true;
		}

		public int getPivot() {
			return mPivot;
		}

		/**
		 * Maps any pivot to a slot with a modulo: with five points, pivot 7 gives index 2 and
		 * pivot -1 gives (-1 % 5 + 5) % 5 = 4.
		 */
		public void setPivot(int p) {
			mPivot = p;
			if (mPivot >= mPoints.length)
				mIndex = mPivot % mPoints.length;
			else if (mPivot < 0)
				mIndex = (mPivot % mPoints.length + mPoints.length) % mPoints.length;
			else
				mIndex = mPivot;
		}

		/**
		 * On an open outline the index stays on the last point while the pivot keeps counting,
		 * which is what lets isEnded notice the end.
		 */
		private void up() {
			mPivot++;
			mIndex++;
			if (mIndex >= mPoints.length)
				mIndex = mIsCycle ? 0 : mPoints.length-1;
		}

		private void down() {
			mPivot--;
			mIndex--;
			if (mIndex < 0)
				mIndex = mIsCycle ? mPoints.length-1 : 0;
		}
	}

    /**
     * One animated stroke that interpolates paired start and end points over its own slice of the
     * eased timeline. endPoints must be at least as long as startPoints.
     */
    private class StrokeAnimator {
        float mPenSize;
        int mColor;
        String mPenName;
        int[] mTimestamps;
        float[] mPressures;
        PointF[] mStartPoints;
        PointF[] mEndPoints;

        float mStartFraction;
        float mEndFraction;

        public StrokeAnimator(String penName, PointF[] startPoints, PointF[] endPoints, float[] pressures, int[] timestamps, float penSize, int color, float startFraction, float endFraction)
        {
            mPenName = penName;
            mStartPoints = startPoints;
            mEndPoints = endPoints;
            mPressures = pressures;
            mTimestamps = timestamps;
            mPenSize = penSize;
            mColor = color;
            mStartFraction = startFraction;
            mEndFraction = endFraction;
        }

        /**
         * Active when fraction lies inside the slice, except that a slice starting at 0 also takes
         * any earlier value and one ending at 1 any later value; outside the slice it returns
         * null. At exactly 0.5 both halves of a two-phase pair are active. Within the slice the
         * ratio is rescaled: fraction 0.75 in a 0.5 to 1 slice gives 0.5, halfway between start
         * and end points.
         */
        public SpenObjectStroke getAnimatedStoke(float fraction) {
            if ((mStartFraction == 0 || !(fraction < mStartFraction))
                && (mEndFraction == 1 || !(fraction > mEndFraction))) {

                float ratio = (fraction - mStartFraction) / (mEndFraction - mStartFraction);
                PointF[] tmpPoints = new PointF[mStartPoints.length];
                for (int i = 0; i < mStartPoints.length; i++) {
                    tmpPoints[i] = new PointF();
                    tmpPoints[i].x = getFractionValue(mStartPoints[i].x, mEndPoints[i].x, ratio);
                    tmpPoints[i].y = getFractionValue(mStartPoints[i].y, mEndPoints[i].y, ratio);

                }

                SpenObjectStroke stroke = new SpenObjectStroke(mPenName, tmpPoints, mPressures, mTimestamps);
                stroke.setPenSize(mPenSize);
                stroke.setColor(mColor);

                return  stroke;
            }

            return null;
        }

        private float getFractionValue(float a, float b, float fraction) {
            return a + (b - a) * fraction;
        }

    }

	/**
	 * A straight line y = mA x + mB. The perpendicular formulas divide by mA, so they need a slope
	 * that is finite and non-zero.
	 */
	private class Line {
		float mA;
		float mB;

		public Line(PointF a, PointF b) {

			mA = (a.y - b.y) / (a.x - b.x);
			mB = a.y - mA * a.x;
		}

		public Line(float a, PointF b) {

			mA = a;
			mB = b.y - mA * b.x;
		}


		public Line(float a, float b) {
			mA = a;
			mB = b;
		}

		/**
		 * Perpendicular through newPoint: slope -1/mA, with intercept y + x / mA so that the line
		 * passes through the point.
		 */
		public Line getOrthogonalLine(PointF newPoint) {
			Line newline = new Line(0f, 0f);
			newline.mB = newPoint.y + newPoint.x/mA;
			newline.mA = -(1/mA);
			return newline;
		}

		/**
		 * Foot of the perpendicular from dstPoint. The form (y + x/mA - b) / (mA + 1/mA) equals (x
		 * + mA (y - b)) / (1 + mA²).
		 */
		public PointF getOrthogonalPoints(PointF dstPoint) {
		    PointF orthogonalPoint = new PointF(0, 0);
		    orthogonalPoint.x = (dstPoint.y + dstPoint.x/mA - mB) / (mA + (1/mA));
		    orthogonalPoint.y = (mA * orthogonalPoint.x) + mB;
		    return orthogonalPoint;
		}

		/**
		 * Squared distance from dstPoint to its foot on the line, via getDistance.
		 */
		public float getOrthogonalDistance(PointF dstPoint) {
			PointF orthogonalPoint = new PointF(0, 0);
			orthogonalPoint.x = (dstPoint.y + dstPoint.x/mA - mB) / (mA + (1/mA));
			orthogonalPoint.y = (mA * orthogonalPoint.x) + mB;
			return getDistance(orthogonalPoint, dstPoint);
		}
	}

}
