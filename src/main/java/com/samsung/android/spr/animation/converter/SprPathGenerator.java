/*
 * Makes two paths ready for point-by-point interpolation, editing both lists in place. When both
 * have entries, each path goes through five steps in order. It is closed back to its start, turned
 * into cubics only, and given a common direction and start point by SprPathClockwiseConverter. Its
 * close entries are then turned into curves, and matching subpaths are padded to the same entry
 * count. The direction step reads close entries and cubic control points, so it must come after
 * convertPathType and before convertPathCloseToCurve. When one path is empty, it is filled with
 * collapsed copies of the other's entries so both have entries to interpolate.
 */
package com.samsung.android.spr.animation.converter;

import com.samsung.android.spr.animation.SprAnimationLog;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprPathGenerator {

    private static final String TAG = "SPRPathGenerator";

    /**
     * @brief convert between two paths for interpolation
     */
    public static void convertPath(SprObjectBase shape1, SprObjectBase shape2) {
        // Both shapes must be SprObjectShapePath instances; their lists are changed in place.
        ArrayList<PathInfo> p1 = ((SprObjectShapePath) shape1).mPathInfoList;
        ArrayList<PathInfo> p2 = ((SprObjectShapePath) shape2).mPathInfoList;
        int count1 = p1.size();
        int count2 = p2.size();
        if (count1 > 0 && count2 > 0) {
            addClosedPoint(p1);
            addClosedPoint(p2);
            convertPathType(p1);
            convertPathType(p2);
            SprPathClockwiseConverter.makeClockwizePath(p1);
            SprPathClockwiseConverter.makeClockwizePath(p2);
            convertPathCloseToCurve(p1);
            convertPathCloseToCurve(p2);
            arrangePath(p1, p2);
        } else if (count1 == 0 && count2 > 0) {
            // Only the non-empty path is converted; the empty one receives collapsed entries of
            // the same types.
            convertPathType(p2);
            fillPath(p1, p2, 0);
        } else if (count1 > 0 && count2 == 0) {
            convertPathType(p1);
            fillPath(p2, p1, 0);
        } else {
            SprAnimationLog.d("SPRPathGenerator Error : count1 == 0 && count2 == 0");
        }
    }

    /**
     * @brief correct the pathinfo based on the count(where paths starts and ends)
     */
    private static void addClosedPoint(ArrayList<PathInfo> p1) {
        int i, j, n;
        // i sits on a subpath's first entry; j stops at the next move-to or the list end.
        for (i = 0, n = p1.size(); i < n; ) {
            PathInfo moveToInfo = p1.get(i);
            // 1: move-to
            for (j = i + 1; j < n && p1.get(j).type != 1; j++) {
            }
            // 6: close
            for (int k = j - 1; k > i && p1.get(k).type == 6; k--) {
                // The scan covers the subpath's trailing close entries. When the entry before a
                // close does not end at the move-to point, a cubic with all three points at the
                // move-to point is inserted before the close, drawing a straight line back.
                // Example: move-to (0,0) and a last end of (10,5) insert a cubic ending at (0,0).
                PathInfo lastInfo = p1.get(k - 1);
                if (lastInfo.x != moveToInfo.x || lastInfo.y != moveToInfo.y) {
                    PathInfo newPathInfo = new PathInfo();
                    newPathInfo.type = 4;
                    newPathInfo.x1 = moveToInfo.x;
                    newPathInfo.y1 = moveToInfo.y;
                    newPathInfo.x2 = moveToInfo.x;
                    newPathInfo.y2 = moveToInfo.y;
                    newPathInfo.x = moveToInfo.x;
                    newPathInfo.y = moveToInfo.y;
                    p1.add(k, newPathInfo);
                    // n grows with each insertion so later subpaths are still scanned to the new
                    // end.
                    n++;
                }
            }
            i = j;
        }
    }

    /**
     * @brief fill up the path to match up
     */
    private static void fillPath(ArrayList<PathInfo> p1, ArrayList<PathInfo> p2, int index) {
        int i, j, n;
        // A starting entry that is not a move-to is only logged; filling goes ahead.
        if (p2.get(index).type != 1) {
            SprAnimationLog.d("SPRPathGenerator p2.get(index).type != SprObjectShapePath.TYPE_MOVETO");
        }
        for (i = index, n = p2.size(); i < n; ) {
            for (j = i + 1; j < n && p2.get(j).type != 1; j++) {
            }
            int nextMoveToIdx = j;
            float minX, maxX, minY, maxY;
            // Each subpath's bounds come from its first entry and its cubic end points; other
            // entry types are logged and skipped.
            minX = maxX = p2.get(i).x;
            minY = maxY = p2.get(i).y;
            for (j = i + 1; j < nextMoveToIdx; j++) {
                if (p2.get(j).type != 4) {
                    SprAnimationLog.d("SPRPathGenerator p2.get(i).type != SprObjectShapePath.TYPE_BEZIER_CURVETO");
                    continue;
                }
                if (minX > p2.get(j).x) {
                    minX = p2.get(j).x;
                }
                if (maxX < p2.get(j).x) {
                    maxX = p2.get(j).x;
                }
                if (minY > p2.get(j).y) {
                    minY = p2.get(j).y;
                }
                if (maxY < p2.get(j).y) {
                    maxY = p2.get(j).y;
                }
            }
            // Every added entry takes p2's type but has all its points at the bounds' center.
            // Example: points (0,0), (10,0) and (10,20) give center (5,10).
            float cx = (minX + maxX) / 2.f;
            float cy = (minY + maxY) / 2.f;

            // Entries are appended at the end of p1, one for each entry of this p2 subpath.
            for (j = i; j < nextMoveToIdx; j++) {
                PathInfo newPathInfo = new PathInfo();
                newPathInfo.type = p2.get(j).type;
                newPathInfo.x1 = cx;
                newPathInfo.y1 = cy;
                newPathInfo.x2 = cx;
                newPathInfo.y2 = cy;
                newPathInfo.x = cx;
                newPathInfo.y = cy;
                p1.add(newPathInfo);
            }
            i = j;
        }
    }

    /**
     * @brief convert line and quadratic segments to cubic curves
     */
    private static void convertPathType(ArrayList<PathInfo> p1) {
        // Line and quadratic entries read the previous entry's end point as their start, so a line
        // or quadratic at index 0 would fail on index -1. Cubics, move-tos and closes pass through
        // unchanged.
        for (int i = 0, n = p1.size(); i < n; i++) {
            switch (p1.get(i).type) {
                case 2: // line
                    SprPathConverter.convertLineToCubic(p1.get(i), p1.get(i - 1));
                    break;
                case 3: // quadratic curve
                    SprPathConverter.convertQuadToCubic(p1.get(i), p1.get(i - 1));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @brief convert path shape for interpolation
     */
    private static void convertPathCloseToCurve(ArrayList<PathInfo> p1) {
        // curFrontRefNo tracks the latest move-to, so each close becomes a cubic back to its own
        // subpath's start. Entries keep their positions, so the count is unchanged.
        int curFrontRefNo = 0;
        for (int i = 0, n = p1.size(); i < n; i++) {
            switch (p1.get(i).type) {
                case 6: // close
                    SprPathConverter.convertCloseToCubic(p1.get(i), p1.get(i - 1),
                            p1.get(curFrontRefNo));
                    break;
                case 1: // move-to
                    curFrontRefNo = i;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @brief match the point counts of both paths for interpolation
     */
    private static void arrangePath(ArrayList<PathInfo> p1, ArrayList<PathInfo> p2) {
        int n1 = p1.size();
        int n2 = p2.size();
        int i = 0;
        int repeatCount, repeatExCount;
        // Both lists are walked one subpath at a time from the same index, with i on a move-to in
        // each. Subpaths whose next move-to falls at the same index already match and are skipped.
        while (i < n1 && i < n2) {
            int next = i + 1;
            int j1, j2;
            for (j1 = next; j1 < n1 && p1.get(j1).type != 1; j1++) {
            }
            for (j2 = next; j2 < n2 && p2.get(j2).type != 1; j2++) {
            }
            if (j1 == j2) {
                i = j1;
                continue;
            }

            // the shorter subpath gets its points duplicated up to the longer one's count
            ArrayList<PathInfo> target;
            int end;
            if (j1 > j2) {
                // The shorter subpath's entries after its move-to are spread over the longer
                // count. Both need at least one entry after the move-to, since the shorter count
                // is the divisor. Example: 7 against 3 gives repeatCount 2 and repeatExCount 1.
                repeatCount = (j1 - i - 1) / (j2 - i - 1);
                repeatExCount = (j1 - i - 1) % (j2 - i - 1);
                target = p2;
                end = j1;
            } else {
                repeatCount = (j2 - i - 1) / (j1 - i - 1);
                repeatExCount = (j2 - i - 1) % (j1 - i - 1);
                target = p1;
                end = j2;
            }
            // Each original entry is followed by repeatCount - 1 clones, plus one more while the
            // remainder lasts. With 2 and 1, three entries become 3, 2 and 2 copies, 7 in all, so
            // the shorter subpath's next move-to lands on end.
            while (next < end) {
                int k = next;
                for (int r = 1; r < repeatCount; r++) {
                    addClonedPathInfo(target, k);
                    k++;
                }
                if (repeatExCount > 0) {
                    addClonedPathInfo(target, next);
                    k++;
                }
                repeatExCount--;
                next = k + 1;
            }
            // Sizes are read again because clones were inserted; both lists now hold their next
            // move-to at end.
            n1 = p1.size();
            n2 = p2.size();
            i = end;
        }

        // When one list has more entries, the rest of its current subpath is matched by cubics
        // sitting on the other list's previous end point, inserted at the same index. Whole extra
        // subpaths then go to fillPath, which appends collapsed copies.
        if (n1 > n2) {
            for (; i < n1 && p1.get(i).type != 1; i++) {
                float refX = p2.get(i - 1).x;
                float refY = p2.get(i - 1).y;
                PathInfo newPathInfo = new PathInfo();
                newPathInfo.type = 4;
                newPathInfo.x1 = refX;
                newPathInfo.y1 = refY;
                newPathInfo.x2 = refX;
                newPathInfo.y2 = refY;
                newPathInfo.x = refX;
                newPathInfo.y = refY;
                p2.add(i, newPathInfo);
                n2++;
            }
            if (n1 > n2) {
                fillPath(p2, p1, i);
            }
        } else if (n1 < n2) {
            for (; i < n2 && p2.get(i).type != 1; i++) {
                float refX = p1.get(i - 1).x;
                float refY = p1.get(i - 1).y;
                PathInfo newPathInfo = new PathInfo();
                newPathInfo.type = 4;
                newPathInfo.x1 = refX;
                newPathInfo.y1 = refY;
                newPathInfo.x2 = refX;
                newPathInfo.y2 = refY;
                newPathInfo.x = refX;
                newPathInfo.y = refY;
                p1.add(i, newPathInfo);
                n1++;
            }
            if (n1 < n2) {
                fillPath(p1, p2, i);
            }
        }
    }

    /**
     * Inserts right after index a copy with the same type whose end and control points all sit at
     * the source's end point, so an entry is added without changing the drawn shape.
     */
    private static void addClonedPathInfo(ArrayList<PathInfo> targetList, int index) {
        PathInfo p = targetList.get(index);
        PathInfo newPathInfo = new PathInfo();
        newPathInfo.type = p.type;
        newPathInfo.x = p.x;
        newPathInfo.x1 = p.x;
        newPathInfo.x2 = p.x;
        newPathInfo.y = p.y;
        newPathInfo.y1 = p.y;
        newPathInfo.y2 = p.y;
        targetList.add(index + 1, newPathInfo);
    }

}
