/*
 * Builds the in-between SprDocument frames used to morph one drawing into another. Each public
 * factory clones the start and/or end document and rewrites the clones' path points, by collapsing
 * them to a point or a line, blending them halfway, or swapping in a circle. It returns the frames
 * in playback order, with start first and end last. Every factory expects each document's root
 * object to be an SprObjectShapeGroup whose children are SprObjectShapePath instances, and the
 * pairing factories match start and end children and path entries by index. The private helpers
 * split a path's mPathInfoList into sub paths that begin at move-to entries, and treat a sub path
 * whose cubics all sit on their move-to point as a dummy.
 */
package com.samsung.android.spr.animation.converter;

import android.graphics.RectF;

import com.samsung.android.spr.animation.animator.SprAnimationColorEvaluator;
import com.samsung.android.spr.animation.animator.SprAnimationStrokeWidthEvaluator;
import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeBase;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeColor;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStroke;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;

import java.util.ArrayList;

class SprMidDocumentGenerator {

    /**
     * Returns four frames: start, a copy of start squeezed to one point, a copy of end squeezed to
     * that same point, and end, so the start drawing shrinks into a dot and the end drawing grows
     * out of it. The point is the centre of the start document's bounds; for example, bounds
     * 0..200 by 0..100 give (100, 50). Returns null if cloning fails.
     */
    public static ArrayList<SprDocument> createDotDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument beginDummyDocument = startDocument.clone();
            SprDocument endDummyDocument = endDocument.clone();
            // The centre comes from the start document only and is reused for the end copy below,
            // so both middle frames meet at the same dot even when the two documents have
            // different bounds.
            float endX = (beginDummyDocument.mRight + beginDummyDocument.mLeft) / 2;
            float endY = (beginDummyDocument.mBottom + beginDummyDocument.mTop) / 2;
            SprObjectShapeGroup beginDummySprGroup = (SprObjectShapeGroup)beginDummyDocument.getObject();
            int beginDummySprGroupCount = beginDummySprGroup.getObjectCount();
            for (int i = 0; i < beginDummySprGroupCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)beginDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    // Every control point and end point is overwritten, whatever the entry type,
                    // so curves collapse along with their anchors.
                    pathInfo.x1 = endX;
                    pathInfo.y1 = endY;
                    pathInfo.x2 = endX;
                    pathInfo.y2 = endY;
                    pathInfo.x = endX;
                    pathInfo.y = endY;

                }
            }
            // The end copy is collapsed to the start centre computed above, not to the centre of
            // its own bounds.
            SprObjectShapeGroup endDummySprGroup = (SprObjectShapeGroup)endDummyDocument.getObject();
            int endDummySprGroupObjectCount = endDummySprGroup.getObjectCount();
            for (int i = 0; i < endDummySprGroupObjectCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)endDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    pathInfo.x1 = endX;
                    pathInfo.y1 = endY;
                    pathInfo.x2 = endX;
                    pathInfo.y2 = endY;
                    pathInfo.x = endX;
                    pathInfo.y = endY;

                }
            }
            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            // The input documents themselves, not copies, sit at both ends of the list.
            genDocList.add(startDocument);
            genDocList.add(beginDummyDocument);
            genDocList.add(endDummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            // After a failed clone the trace is printed and execution falls through to return
            // null, so callers get null instead of a list.
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Works like createDotDocument, but each child path gets its own meeting point: the midpoint
     * between the bounds centres of the start child and the end child at the same index. Several
     * shapes therefore shrink to separate dots and grow back from them. Children are paired by
     * index, so the end group is expected to have at least as many children as the start group.
     */
    public static ArrayList<SprDocument> createMultiDotDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument beginDummyDocument = startDocument.clone();
            SprDocument endDummyDocument = endDocument.clone();

            SprObjectShapeGroup beginDummySprGroup = (SprObjectShapeGroup)beginDummyDocument.getObject();
            SprObjectShapeGroup endDummySprGroup = (SprObjectShapeGroup)endDummyDocument.getObject();
            int beginDummySprGroupCount = beginDummySprGroup.getObjectCount();
            for (int i = 0; i < beginDummySprGroupCount; i++) {
                SprObjectShapePath beginDummyPath = (SprObjectShapePath)beginDummySprGroup.getObject(i);
                RectF beginRect = new RectF();
                // computeBounds gives the box around the Path's control points, so for curves it
                // can be larger than the drawn shape.
                beginDummyPath.path.computeBounds(beginRect, false);
                SprObjectShapePath endDummyPath = (SprObjectShapePath)endDummySprGroup.getObject(i);
                RectF endRect = new RectF();
                endDummyPath.path.computeBounds(endRect, false);
                // Midpoint of the two centres; for example, start centre (10, 20) and end centre
                // (30, 40) give (20, 30), and both the start child and the end child are collapsed
                // onto it below.
                float endX = (beginRect.centerX() + endRect.centerX()) / 2;
                float endY = (beginRect.centerY() + endRect.centerY()) / 2;

                int pathCount = beginDummyPath.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = beginDummyPath.mPathInfoList.get(j);
                    pathInfo.x1 = endX;
                    pathInfo.y1 = endY;
                    pathInfo.x2 = endX;
                    pathInfo.y2 = endY;
                    pathInfo.x = endX;
                    pathInfo.y = endY;
                }
                // The end child is collapsed to the same point, with pathCount reused for its own,
                // possibly different, entry count.
                pathCount = endDummyPath.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = endDummyPath.mPathInfoList.get(j);
                    pathInfo.x1 = endX;
                    pathInfo.y1 = endY;
                    pathInfo.x2 = endX;
                    pathInfo.y2 = endY;
                    pathInfo.x = endX;
                    pathInfo.y = endY;
                }
            }

            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            genDocList.add(startDocument);
            genDocList.add(beginDummyDocument);
            genDocList.add(endDummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns start, start flattened, end flattened, and end. Flattening sets only x values, so
     * every point lands on a vertical line through the horizontal centre of the bounds and keeps
     * its y. Unlike createDotDocument, each copy uses its own document's bounds; for example,
     * mLeft 0 and mRight 80 give x = 40.
     */
    public static ArrayList<SprDocument> createVerticalLineDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument beginDummyDocument = startDocument.clone();
            SprDocument endDummyDocument = endDocument.clone();
            float endX = (beginDummyDocument.mRight + beginDummyDocument.mLeft) / 2;
            SprObjectShapeGroup beginDummySprGroup = (SprObjectShapeGroup)beginDummyDocument.getObject();
            int beginDummySprGroupCount = beginDummySprGroup.getObjectCount();
            for (int i = 0; i < beginDummySprGroupCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)beginDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    pathInfo.x1 = endX;
                    pathInfo.x2 = endX;
                    pathInfo.x = endX;
                }
            }
            // Recomputed from the end copy's bounds, so the two middle frames can sit on different
            // vertical lines when the documents' bounds differ.
            endX = (endDummyDocument.mRight + endDummyDocument.mLeft) / 2;
            SprObjectShapeGroup endDummySprGroup = (SprObjectShapeGroup)endDummyDocument.getObject();
            int endDummySprGroupObjectCount = endDummySprGroup.getObjectCount();
            for (int i = 0; i < endDummySprGroupObjectCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)endDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    pathInfo.x1 = endX;
                    pathInfo.x2 = endX;
                    pathInfo.x = endX;
                }
            }
            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            genDocList.add(startDocument);
            genDocList.add(beginDummyDocument);
            genDocList.add(endDummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Mirror of createVerticalLineDocument: only y values are replaced, using the vertical centre
     * of each document's own bounds, so each copy becomes a horizontal line across its original x
     * range. For example, mTop 10 and mBottom 50 give y = 30.
     */
    public static ArrayList<SprDocument> createHorizontalLineDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument beginDummyDocument = startDocument.clone();
            SprDocument endDummyDocument = endDocument.clone();
            float endY = (beginDummyDocument.mTop + beginDummyDocument.mBottom) / 2;
            SprObjectShapeGroup beginDummySprGroup = (SprObjectShapeGroup)beginDummyDocument.getObject();
            int beginDummySprGroupCount = beginDummySprGroup.getObjectCount();
            for (int i = 0; i < beginDummySprGroupCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)beginDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    pathInfo.y1 = endY;
                    pathInfo.y2 = endY;
                    pathInfo.y = endY;
                }
            }
            // The end copy uses its own bounds, not the start centre.
            endY = (endDummyDocument.mTop + endDummyDocument.mBottom) / 2;
            SprObjectShapeGroup endDummySprGroup = (SprObjectShapeGroup)endDummyDocument.getObject();
            int endDummySprGroupObjectCount = endDummySprGroup.getObjectCount();
            for (int i = 0; i < endDummySprGroupObjectCount; i++) {
                SprObjectShapePath path = (SprObjectShapePath)endDummySprGroup.getObject(i);
                int pathCount = path.mPathInfoList.size();
                for (int j = 0; j < pathCount; j++){
                    SprObjectShapePath.PathInfo pathInfo = path.mPathInfoList.get(j);
                    pathInfo.y1 = endY;
                    pathInfo.y2 = endY;
                    pathInfo.y = endY;
                }
            }
            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            genDocList.add(startDocument);
            genDocList.add(beginDummyDocument);
            genDocList.add(endDummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns three frames: start, one halfway frame, and end. The halfway frame is a clone of
     * start whose path points are blended with end through convertPath, and whose fill colour,
     * stroke colour and stroke width attributes are evaluated at fraction 0.5. All three documents
     * are read with the same indices i and j, so start and end must line up child by child, entry
     * by entry and attribute by attribute.
     */
    public static ArrayList<SprDocument> createHalfSkipDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument dummyDocument = startDocument.clone();
            SprObjectShapeGroup startSprGroup = (SprObjectShapeGroup)startDocument.getObject();
            SprObjectShapeGroup dummySprGroup = (SprObjectShapeGroup)dummyDocument.getObject();
            SprObjectShapeGroup endSprGroup = (SprObjectShapeGroup)endDocument.getObject();
            // The count comes from the start group and is also used for the end and dummy groups.
            int objectCount = startSprGroup.getObjectCount();
            for (int i = 0; i < objectCount; i++) {
                convertPath(startSprGroup.getObject(i), endSprGroup.getObject(i), dummySprGroup.getObject(i));
            }
            // Attributes are handled in a second pass, after all of the paths have been blended.
            for (int i = 0; i < objectCount; i++) {
                int attCount = dummySprGroup.getObject(i).mAttributeList.size();
                ArrayList<SprAttributeBase> attributeList = dummySprGroup.getObject(i).mAttributeList;
                for (int j = 0; j < attCount; j++) {
                    // Attributes are matched by position j, so the start and end attributes at j
                    // are assumed to have the same type as the dummy's attribute.
                    byte attType = attributeList.get(j).mType;
                    switch (attType)
                    {
                        // The evaluator is built on the dummy's own colour attribute and object,
                        // and receives the start and end attributes found at the same position.
                        case 32: {
                            // fill color
                            SprAnimationColorEvaluator animationEvaluator = new SprAnimationColorEvaluator((SprAttributeColor)attributeList.get(j), dummySprGroup.getObject(i));
                            // 1 over 2 as floats is 0.5, the midpoint between start and end.
                            float fraction = (float)(1) / (float)2;
                            animationEvaluator.evaluate(fraction, startSprGroup.getObject(i).mAttributeList.get(j),
                                                        endSprGroup.getObject(i).mAttributeList.get(j));
                            break;
                        }
                        // Stroke colour goes through the same colour evaluator, with the attribute
                        // cast to SprAttributeStroke.
                        case 35: {
                            // stroke color
                            SprAnimationColorEvaluator animationEvaluator = new SprAnimationColorEvaluator((SprAttributeStroke)attributeList.get(j), dummySprGroup.getObject(i));
                            float fraction = (float)(1) / (float)2;
                            animationEvaluator.evaluate(fraction, startSprGroup.getObject(i).mAttributeList.get(j),
                                                        endSprGroup.getObject(i).mAttributeList.get(j));
                            break;
                        }
                        case 40: {
                            // stroke width
                            SprAttributeStrokeWidth strokeEvaluator = (SprAttributeStrokeWidth)attributeList.get(j);

                            // The width evaluator is built from the dummy's
                            // SprAttributeStrokeWidth alone, without the object.
                            SprAnimationStrokeWidthEvaluator animationEvaluator = new SprAnimationStrokeWidthEvaluator(strokeEvaluator);
                            float fraction = (float)(1) / (float)2;
                            animationEvaluator.evaluate(fraction, startSprGroup.getObject(i).mAttributeList.get(j),
                                                        endSprGroup.getObject(i).mAttributeList.get(j));
                            break;
                        }
                        // Any other attribute type keeps the value cloned from start.
                        default: {
                            break;
                        }
                    }
                }
            }
            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            genDocList.add(startDocument);
            // There is only one middle frame here, so the list has three entries, not four.
            genDocList.add(dummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns start, start reshaped around a circle, end reshaped around the same circle, and end.
     * In each copy, a path whose original consists only of dummy sub paths gets fresh dummies at
     * the centre. Any other path gets the circle in place of its first visible sub path and
     * dummies for the rest. Each rebuilt path is then passed, together with its original, to
     * SprPathGenerator.convertPath.
     */
    public static ArrayList<SprDocument>createCircleDocument(SprDocument startDocument, SprDocument endDocument) {
        try {
            SprDocument beginDummyDocument = startDocument.clone();
            SprDocument endDummyDocument = endDocument.clone();

            // both dummy documents share the circle taken from the start document bounds
            float centerX = (beginDummyDocument.mLeft + beginDummyDocument.mRight) / 2;
            float centerY = (beginDummyDocument.mTop + beginDummyDocument.mBottom) / 2;
            // The radius is half of the smaller centre coordinate, not of the width or height. For
            // example, bounds 0..100 by 0..60 give centre (50, 30) and radius 15, which is a
            // quarter of the smaller side only when mLeft and mTop are 0.
            float radius = (centerX > centerY) ? (centerY / 2) : (centerX / 2);

            SprObjectShapeGroup beginDummySprGroup = (SprObjectShapeGroup)beginDummyDocument.getObject();
            SprObjectShapeGroup beginTargetSprGroup = (SprObjectShapeGroup)startDocument.getObject();
            int beginDummySprGroupCount = beginDummySprGroup.getObjectCount();
            for (int i = 0; i < beginDummySprGroupCount; i++) {
                SprObjectShapePath beginDummyPath = (SprObjectShapePath)beginDummySprGroup.getObject(i);
                SprObjectShapePath beginTargetPath = (SprObjectShapePath)beginTargetSprGroup.getObject(i);

                // The decision reads the original start path: if every one of its sub paths is
                // already collapsed, the copy gets no circle at all.
                if (isDummyPathObject(beginTargetPath) == true) {
                    // Type 1 is passed on to makeDummyPath, which gives four cubics per dummy sub
                    // path.
                    fillDummyPathObject(beginDummyPath, centerX, centerY, 1);
                }
                else {
                    fillPathObject(beginDummyPath, centerX, centerY, radius, 1);
                }
                SprPathGenerator.convertPath(beginTargetPath, beginDummyPath);
            }

            SprObjectShapeGroup endDummySprGroup = (SprObjectShapeGroup)endDummyDocument.getObject();
            // End paths are judged against the end document but use the centre and radius derived
            // from start, so both middle frames share one circle.
            SprObjectShapeGroup endTargetSprGroup = (SprObjectShapeGroup)endDocument.getObject();
            int endDummySprGroupObjectCount = endDummySprGroup.getObjectCount();
            for (int i = 0; i < endDummySprGroupObjectCount; i++) {
                SprObjectShapePath endDummyPath = (SprObjectShapePath)endDummySprGroup.getObject(i);
                SprObjectShapePath endTargetPath = (SprObjectShapePath)endTargetSprGroup.getObject(i);

                if (isDummyPathObject(endTargetPath) == true) {
                    fillDummyPathObject(endDummyPath, centerX, centerY, 1);
                }
                else {
                    fillPathObject(endDummyPath, centerX, centerY, radius, 1);
                }
                SprPathGenerator.convertPath(endTargetPath, endDummyPath);
            }
            ArrayList<SprDocument> genDocList = new ArrayList<SprDocument>();
            genDocList.add(startDocument);
            genDocList.add(beginDummyDocument);
            genDocList.add(endDummyDocument);
            genDocList.add(endDocument);

            return genDocList;
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds a path's entry list with one sub path for each original sub path. The first sub
     * path that is not a dummy is replaced by the circle from SprCirclePathGenerator.makePath, and
     * every other one by a dummy from makeDummyPath. The old entries are read only to find sub
     * path boundaries, so the sub path count stays the same while the entry counts change. An
     * empty list stays empty.
     */
    private static void fillPathObject(SprObjectShapePath pathObject, float centerX, float centerY, float radius,
                                       int type) {
        ArrayList<SprObjectShapePath.PathInfo> pathInfoListRemainedDummy = pathObject.mPathInfoList;
        ArrayList<SprObjectShapePath.PathInfo> pathInfoList = new ArrayList<>();
        int listSize = pathInfoListRemainedDummy.size();
        // Limits each path to one circle even when several of its sub paths are visible.
        boolean hasRemainedCircle = true;

        int nextIndex;
        // Each pass covers one sub path, from i up to but not including nextIndex, and the first
        // sub path starts at index 0 whatever that entry's type. For example, types 1,4,4,6,1,4,6
        // give the sub paths [0,4) and [4,7).
        for (int i = 0; i < listSize; i = nextIndex) {
            // find the next move-to (type 1), which starts the next sub path
            for (nextIndex = i + 1; nextIndex < listSize && pathInfoListRemainedDummy.get(nextIndex).type != 1; nextIndex++) {
            }
            // A dummy sub path that comes before the first visible one also becomes a dummy, so
            // the circle always takes the place of the first visible sub path.
            if (hasRemainedCircle == true && isDummyPath(pathInfoListRemainedDummy, i, nextIndex) == false) {
                ArrayList<SprObjectShapePath.PathInfo> pathInfoListWithCircle =
                      SprCirclePathGenerator.makePath(centerX, centerY, radius, type, 1);
                int listSizeWithCircle = pathInfoListWithCircle.size();
                for (int k = 0; k < listSizeWithCircle; k++) {
                    pathInfoList.add(pathInfoListWithCircle.get(k));
                }
                hasRemainedCircle = false;
            }
            else {
                ArrayList<SprObjectShapePath.PathInfo> pathInfoListWithDummy =
                      makeDummyPath(centerX, centerY, type);
                int listSizeWithDummy = pathInfoListWithDummy.size();
                for (int k = 0; k < listSizeWithDummy; k++) {
                    pathInfoList.add(pathInfoListWithDummy.get(k));
                }
            }
        }

        // The list is replaced rather than edited in place, because the entry counts differ from
        // the original.
        pathObject.mPathInfoList = pathInfoList;
    }

    /**
     * Builds one collapsed sub path: a move-to at the centre, cubics whose every point is the
     * centre, and a close. With type 1 that is 4 cubics and 6 entries in all; any other type gives
     * 8 cubics and 10 entries. isDummyPath accepts the result, since every cubic point equals the
     * move-to point.
     */
    private static ArrayList<SprObjectShapePath.PathInfo> makeDummyPath(float centerX, float centerY, int type) {
        ArrayList<SprObjectShapePath.PathInfo> pathInfoList = new ArrayList<>();
        SprObjectShapePath.PathInfo newPathInfo = new SprObjectShapePath.PathInfo();
        // move to
        newPathInfo.type = 1;
        newPathInfo.x = centerX;
        newPathInfo.y = centerY;
        pathInfoList.add(newPathInfo);

        int count = (type == 1) ? 4 : 8;
        for (int k = 0; k < count; k++) {
            newPathInfo = new SprObjectShapePath.PathInfo();
            // cubic to
            newPathInfo.type = 4;
            newPathInfo.x2 = centerX;
            newPathInfo.x1 = centerX;
            newPathInfo.x = centerX;
            newPathInfo.y2 = centerY;
            newPathInfo.y1 = centerY;
            newPathInfo.y = centerY;
            pathInfoList.add(newPathInfo);
        }

        newPathInfo = new SprObjectShapePath.PathInfo();
        // close
        newPathInfo.type = 6;
        pathInfoList.add(newPathInfo);

        return pathInfoList;
    }

    /**
     * Replaces every sub path with a makeDummyPath sub path at the centre and keeps only the sub
     * path count; for example, an entry list with move-tos at 0 and 5 becomes two dummies. An
     * empty list stays empty.
     */
    private static void fillDummyPathObject(SprObjectShapePath pathObject, float centerX, float centerY, int type) {
        ArrayList<SprObjectShapePath.PathInfo> pathInfoListRemainedDummy = pathObject.mPathInfoList;
        ArrayList<SprObjectShapePath.PathInfo> pathInfoList = new ArrayList<>();
        int listSize = pathInfoListRemainedDummy.size();

        int i = 0;
        // Each outer pass moves i past the current entry to the next move-to, so one dummy is
        // appended per sub path, and the first sub path begins at index 0 whatever its type.
        while (i < listSize) {
            // skip to the next move-to (type 1)
            while (++i < listSize && pathInfoListRemainedDummy.get(i).type != 1) {
            }

            ArrayList<SprObjectShapePath.PathInfo> pathInfoListDummy = makeDummyPath(centerX, centerY, type);
            int listSizeDummy = pathInfoListDummy.size();
            for (int k = 0; k < listSizeDummy; k++) {
                pathInfoList.add(pathInfoListDummy.get(k));
            }
        }

        pathObject.mPathInfoList = pathInfoList;
    }

    /**
     * True when every sub path, split the same way as in fillPathObject, passes isDummyPath. An
     * empty list also gives true, so createCircleDocument fills an empty path with dummies rather
     * than a circle.
     */
    private static boolean isDummyPathObject(SprObjectShapePath pathObject) {
        ArrayList<SprObjectShapePath.PathInfo> pathInfoList = pathObject.mPathInfoList;
        int listSize = pathInfoList.size();

        int nextIndex;
        for (int i = 0; i < listSize; i = nextIndex) {
            for (nextIndex = i + 1; nextIndex < listSize && pathInfoList.get(nextIndex).type != 1; nextIndex++) {
            }
            if (isDummyPath(pathInfoList, i, nextIndex) == false) {
                return false;
            }
        }

        return true;
    }

    /**
     * Blends one child into the halfway frame, one sub path at a time. If the end sub path is a
     * dummy, the dummy takes the end's entries. Otherwise, if the start sub path is visible too,
     * each coordinate becomes the average of start and end; for example, start x 10 and end x 30
     * give 20. If only start is a dummy, the cloned start entries stay. The three lists are
     * assumed to share lengths and sub path boundaries.
     */
    private static void convertPath(SprObjectBase startObject, SprObjectBase endObject, SprObjectBase dummyObject) {
        ArrayList<SprObjectShapePath.PathInfo> startPathList = ((SprObjectShapePath)startObject).mPathInfoList;
        ArrayList<SprObjectShapePath.PathInfo> endPathList = ((SprObjectShapePath)endObject).mPathInfoList;
        ArrayList<SprObjectShapePath.PathInfo> dummyPathList = ((SprObjectShapePath)dummyObject).mPathInfoList;

        int listSize = dummyPathList.size();
        int nextIndex;
        // Sub path boundaries come from the end list's move-tos, while the loop length comes from
        // the dummy list, which is a copy of start.
        for (int i = 0; i < listSize; i = nextIndex) {
            for (nextIndex = i + 1; nextIndex < listSize && endPathList.get(nextIndex).type != 1; nextIndex++) {
            }

            if (isDummyPath(endPathList, i, nextIndex) == true) {
                for (int j = i; j < nextIndex; j++) {
                    // The end's PathInfo objects are stored as they are, so afterwards the halfway
                    // frame and the end document share these entries, and a later change to one
                    // shows in the other.
                    dummyPathList.set(j, endPathList.get(j));
                }
            }
            else {
                if (isDummyPath(startPathList, i, nextIndex) == false) {
                    for (int j = i; j < nextIndex; j++) {
                        SprObjectShapePath.PathInfo inPathInfo = startPathList.get(j);
                        SprObjectShapePath.PathInfo outPathInfo = dummyPathList.get(j);
                        SprObjectShapePath.PathInfo endPathInfo = endPathList.get(j);
                        // The dummy's own entry is edited in place: its type stays as cloned, and
                        // only the six coordinates are averaged.
                        outPathInfo.x1 = (inPathInfo.x1 + endPathInfo.x1) / 2;
                        outPathInfo.x2 = (inPathInfo.x2 + endPathInfo.x2) / 2;
                        outPathInfo.x = (inPathInfo.x + endPathInfo.x) / 2;
                        outPathInfo.y1 = (inPathInfo.y1 + endPathInfo.y1) / 2;
                        outPathInfo.y2 = (inPathInfo.y2 + endPathInfo.y2) / 2;
                        outPathInfo.y = (inPathInfo.y + endPathInfo.y) / 2;
                        dummyPathList.set(j, outPathInfo);
                    }
                }
            }
        }
    }

    /**
     * Tests whether the entries in [startIndex, endIndex) collapse onto their anchor. Every cubic
     * must have both control points and its end point exactly equal, by float comparison, to the
     * latest move-to point, starting from the entry at startIndex. Entries of other types, such as
     * close, are not checked, and a range that holds only its first entry counts as a dummy.
     */
    private static boolean isDummyPath(ArrayList<SprObjectShapePath.PathInfo> pathInfoList, int startIndex,
                                       int endIndex) {
        // The first entry is taken as the anchor without checking its type.
        SprObjectShapePath.PathInfo point = pathInfoList.get(startIndex);

        for (int i = startIndex + 1; i < endIndex; i++) {
            SprObjectShapePath.PathInfo currentPathInfo = pathInfoList.get(i);
            // 4: cubic to, 1: move to
            if (currentPathInfo.type == 4) {
                if (point.x != currentPathInfo.x1 || point.x != currentPathInfo.x2 || point.x != currentPathInfo.x ||
                    point.y != currentPathInfo.y1 || point.y != currentPathInfo.y2 || point.y != currentPathInfo.y) {
                    return false;
                }
            } else if (currentPathInfo.type == 1) {
                // A move-to inside the range resets the anchor, so a range that spans several sub
                // paths is still judged one sub path at a time.
                point = pathInfoList.get(i);
            }
        }

        return true;
    }
}
