/*
 * Puts the closed subpaths of a path list into one common drawing direction and a common start
 * point, editing the list in place. The list is split at move-to entries. Each subpath's pivot is
 * the midpoint of its x range, and getStartIndex picks an endpoint of the topmost segment crossing
 * that vertical pivot line. The first closed subpath decides, through isPathToClockwize, whether
 * every closed subpath is only rotated to begin at that point or is also reversed.
 * arrangePathToClockwize then rewrites each closed subpath as a move-to followed by cubic entries,
 * so cubic control points must already be in place.
 */
package com.samsung.android.spr.animation.converter;

import android.graphics.PointF;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath.PathInfo;

import java.util.ArrayList;

public class SprPathClockwiseConverter {

    /**
     * Starting value of the minimum-y search in getStartIndex; a crossing whose y is not below it
     * is never chosen.
     */
    private static final int INF = 987654321;

    /**
     * @brief convert drawing sequence to clockwise if the sequence is counterclockwise
     */
    public static void makeClockwizePath(SprDocument document) {
        // Treats the document root as a group whose direct children are all paths. Each child's
        // list is processed on its own, so direction is decided per child, not across the
        // document.
        SprObjectShapeGroup treeRoot = (SprObjectShapeGroup) document.getObject();
        int size = treeRoot.getObjectCount();
        for (int i = 0; i < size; i++) {
            SprObjectShapePath path = (SprObjectShapePath) treeRoot.getObject(i);
            makeClockwizePath(path.mPathInfoList);
        }
    }

    /**
     * @brief convert drawing list to clockwise if the sequence is counterclockwise
     */
    public static void makeClockwizePath(ArrayList<PathInfo> pathInfoList) {
        // isClockwize starts true and is set only by the first closed subpath. Later subpaths
        // reuse that value, and so do any open ones before it, though arrangePathToClockwize
        // leaves open ones unchanged.
        boolean isBasePath = true, isClockwize = true;
        int i, j, pathCount = pathInfoList.size();
        for (i = 0; i < pathCount; ) {
            j = i + 1;
            // The pivot range covers the move-to point and every entry up to the next move-to
            // except closes, whose coordinates are ignored. Example: points at x 10, 40 and 30
            // give pivot 25.
            float minX = pathInfoList.get(i).x;
            float maxX = pathInfoList.get(i).x;
            while (j < pathCount) {
                // 1: move-to, 6: close
                if (pathInfoList.get(j).type == 1) {
                    break;
                } else if (pathInfoList.get(j).type != 6) {
                    if (pathInfoList.get(j).x < minX) {
                        minX = pathInfoList.get(j).x;
                    }
                    if (pathInfoList.get(j).x > maxX) {
                        maxX = pathInfoList.get(j).x;
                    }
                }
                j++;
            }
            // j - 1 is the subpath's last entry and j - 2 its last drawing entry before the close.
            // The same start index is found here and again in arrangePathToClockwize, so the
            // direction is judged at the vertex the rotated subpath will begin from.
            if (isBasePath && isClosedPath(i, j - 1, pathInfoList)) {
                int startIdx = getStartIndex(i, j - 2, pathInfoList, (maxX + minX) / 2.f);
                // isPathToClockwize returns true when the vertex before the start lies at or left
                // of the one after it. That case sets the flag false, which makes
                // arrangePathToClockwize reverse the subpath.
                isClockwize = !isPathToClockwize(i, j - 2, startIdx, pathInfoList);
                isBasePath = false;
            }
            arrangePathToClockwize(i, j - 1, pathInfoList, (maxX + minX) / 2.f, isClockwize);
            i = j;
        }
    }

    /**
     * @brief convert one path to clockwise or counterclockwise path
     */
    private static void arrangePathToClockwize(int fromIdx, int toIdx, ArrayList<PathInfo> pathInfoList,
            float pivotX, boolean isClockwize) {
        // Open subpaths are left as they are.
        if (!isClosedPath(fromIdx, toIdx, pathInfoList)) {
            return;
        }
        int fromIdxRef = fromIdx;
        // toIdx is the close entry, which stays in place; only fromIdx through toIdx - 1 are
        // rewritten.
        int toIdxRef = toIdx - 1;
        int arrangedStartIdx = getStartIndex(fromIdx, toIdxRef, pathInfoList, pivotX);
        ArrayList<PathInfo> arrangedPath = new ArrayList<PathInfo>();
        // The new run always begins with a move-to at the chosen start point, which replaces the
        // old move-to entry.
        PathInfo newPathInfo = new PathInfo();
        newPathInfo.type = 1;
        newPathInfo.x = pathInfoList.get(arrangedStartIdx).x;
        newPathInfo.y = pathInfoList.get(arrangedStartIdx).y;
        arrangedPath.add(newPathInfo);
        if (isClockwize) {
            if (arrangedStartIdx == fromIdx) {
                // Clockwize already : do nothing
                return;
            } else {
                // Rotation keeps each entry's own control points and end point. Entries after the
                // start come first, then entries from just after the old move-to up to the start.
                // The step from the old last entry to the next one treats the last entry's end
                // point and the move-to point as the same place.
                for (int i = arrangedStartIdx + 1; i <= toIdxRef; i++) {
                    PathInfo pathInfoRef = pathInfoList.get(i);
                    addNewPathInfo(arrangedPath, pathInfoRef, getDstPoint(pathInfoRef), isClockwize);
                }
                for (int i = fromIdx + 1; i <= arrangedStartIdx; i++) {
                    PathInfo pathInfoRef = pathInfoList.get(i);
                    addNewPathInfo(arrangedPath, pathInfoRef, getDstPoint(pathInfoRef), isClockwize);
                }
            }
        } else {
            // Reversal walks backwards. Each entry keeps its curve but gets the previous entry's
            // end point as its new end, and addNewPathInfo swaps its two controls. Example: entry
            // i from P(i-1) to P(i) with controls c1, c2 becomes P(i) to P(i-1) with controls c2,
            // c1.
            for (int i = arrangedStartIdx; i > fromIdx; i--) {
                PathInfo pathInfoRef = pathInfoList.get(i);
                addNewPathInfo(arrangedPath, pathInfoRef, getDstPoint(pathInfoList.get(i - 1)),
                        isClockwize);
            }
            // After reaching the move-to, the walk goes on from the last drawing entry down to
            // just past the start.
            for (int i = toIdxRef; i > arrangedStartIdx; i--) {
                PathInfo pathInfoRef = pathInfoList.get(i);
                addNewPathInfo(arrangedPath, pathInfoRef, getDstPoint(pathInfoList.get(i - 1)),
                        isClockwize);
            }
        }
        // Both branches build exactly toIdxRef - fromIdx + 1 entries: one move-to plus one per
        // remaining entry. The overwrite therefore replaces the range one for one, and the list
        // size does not change.
        for (int i = fromIdxRef, j = 0; i <= toIdxRef; i++, j++) {
            pathInfoList.set(i, arrangedPath.get(j));
        }
    }

    /**
     * @brief check the shape is closed or not
     */
    private static boolean isClosedPath(int fromIdx, int toIdx,
            ArrayList<PathInfo> pathInfoList) {
        // Only the entry at toIdx is checked: the subpath counts as closed when that entry is a
        // close.
        if (pathInfoList.get(toIdx).type == 6) {
            return true;
        } else {
            return false;
        }

    }

    /**
     * @brief find a starting point based on the pivot X
     */
    private static int getStartIndex(int fromIdx, int toIdx,
            ArrayList<PathInfo> pathInfoList, float pivotX) {
        // Walks consecutive end points from the move-to through toIdx; the segment from toIdx back
        // to the move-to is not tested.
        PathInfo prevPathInfo = pathInfoList.get(fromIdx);
        PathInfo currPathInfo;
        int startIdx = fromIdx;
        float minY = INF;
        for (int i = fromIdx + 1; i <= toIdx; i++) {
            currPathInfo = pathInfoList.get(i);
            PointF target = getCrossPointToXaxis(
                    getDstPoint(prevPathInfo),
                    getDstPoint(currPathInfo),
                    pivotX);
            if (target != null) {
                // Of all segments crossing the pivot line, the one whose crossing has the smallest
                // y wins; ties keep the earlier one.
                if (minY > target.y) {
                    minY = target.y;
                    // The start is the segment's endpoint that lies on the pivot, or otherwise the
                    // one left of it. Example: pivot 5, prev x 2 and curr x 8 picks i - 1; prev x
                    // 8 and curr x 2 picks i.
                    if (prevPathInfo.x != pivotX) {
                        if (currPathInfo.x != pivotX) {
                            if (prevPathInfo.x < pivotX && currPathInfo.x > pivotX) {
                                startIdx = i - 1;
                            } else if (prevPathInfo.x > pivotX && currPathInfo.x < pivotX) {
                                startIdx = i;
                            }
                        } else {
                            startIdx = i;
                        }
                    } else {
                        startIdx = i - 1;
                    }
                }
            }
            prevPathInfo = currPathInfo;
        }
        return startIdx;
    }

    /**
     * @brief add new path information to path list
     */
    private static void addNewPathInfo(ArrayList<PathInfo> addedPathList, PathInfo pathInfo,
            PointF resultPoint, boolean isClockwize) {
        // Every added entry is a cubic, whatever the source type, so the source's x1 to y2 must
        // already be cubic control points. On the reverse path the two controls change places.
        PathInfo addingPathInfo = new PathInfo();
        // cubic bezier curve
        addingPathInfo.type = 4;
        if (isClockwize) {
            addingPathInfo.x1 = pathInfo.x1;
            addingPathInfo.y1 = pathInfo.y1;
            addingPathInfo.x2 = pathInfo.x2;
            addingPathInfo.y2 = pathInfo.y2;
            addingPathInfo.x = resultPoint.x;
            addingPathInfo.y = resultPoint.y;
        } else {
            addingPathInfo.x1 = pathInfo.x2;
            addingPathInfo.y1 = pathInfo.y2;
            addingPathInfo.x2 = pathInfo.x1;
            addingPathInfo.y2 = pathInfo.y1;
            addingPathInfo.x = resultPoint.x;
            addingPathInfo.y = resultPoint.y;
        }
        addedPathList.add(addingPathInfo);
    }

    /**
     * @brief check the shape is clockwise of counterclockwise
     */
    private static boolean isPathToClockwize(int startIdx, int endIdx, int currIdx,
            ArrayList<PathInfo> pathInfoList) {
        // Neighbours wrap around within startIdx..endIdx, so the previous neighbour of startIdx is
        // the entry at endIdx.
        int nextIdx = currIdx == endIdx ? startIdx : currIdx + 1;
        int prevIdx = currIdx == startIdx ? endIdx : currIdx - 1;
        // Only x coordinates are compared: a previous neighbour strictly right of the next one
        // gives false.
        if (pathInfoList.get(prevIdx).x > pathInfoList.get(nextIdx).x) {
            return false;
        } else {
            return true;
        }
    }

    private static PointF getDstPoint(PathInfo pathInfo) {
        // Returns a new PointF holding only the entry's end point; control points are not used.
        PointF result = new PointF();
        result.x = pathInfo.x;
        result.y = pathInfo.y;
        return result;
    }

    /**
     * @brief calculate the X cross point
     */
    private static PointF getCrossPointToXaxis(PointF aPoint, PointF bPoint, float xPos) {
        // Returns where the segment meets the vertical line x = xPos, or null when both ends lie
        // strictly on one side; touching the line at one end still counts. When both ends lie on
        // the line, the end with the larger y is returned itself rather than a new point.
        if (aPoint.x > xPos && bPoint.x > xPos) {
            // case 1: the line is over the X
            return null;
        } else if (aPoint.x < xPos && bPoint.x < xPos) {
            // case 2: the line is under the X
            return null;
        } else if (bPoint.x == aPoint.x) {
            // case 3: the line is vertical
            return aPoint.y >= bPoint.y ? aPoint : bPoint;
        }
        // Linear interpolation along the segment; the vertical case is caught above, so the
        // divisor is never zero here. Example: a (0,0), b (4,8) and xPos 1 give gradient 2 and y
        // 2.
        float gradient = (bPoint.y - aPoint.y) / (bPoint.x - aPoint.x);
        PointF target = new PointF();
        target.x = xPos;
        target.y = aPoint.y + gradient * (xPos - aPoint.x);
        return target;
    }

}
