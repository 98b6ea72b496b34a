/*
 * Turns two vector documents, or a chain of them, into a list of documents for a morph animation,
 * plus a matching table of progress values. For each pair, convertDocument works on emptied clones
 * of both documents. It flattens shapes and nested groups into top-level paths with inherited
 * attributes, drops degenerate paths and brings both into one coordinate space. It then equalizes
 * and orders the path lists, converts paths pairwise, aligns attribute lists by type, draws the
 * paths and verifies counts. Only then does SprMidDocumentGenerator build the result list. The
 * constructors do all of this at build time and keep the list, a clone of its first entry and the
 * rate table, which the getters return as stored.
 */
package com.samsung.android.spr.animation.converter;

import android.graphics.RectF;

import com.samsung.android.spr.animation.SprAnimationLog;
import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeBase;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeClip;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeClipPath;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeColor;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeFill;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeMatrix;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStroke;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinecap;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeLinejoin;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeMiterlimit;
import com.samsung.android.spr.drawable.document.attribute.SprAttributeStrokeWidth;
import com.samsung.android.spr.drawable.document.attribute.impl.SprLinearGradient;
import com.samsung.android.spr.drawable.document.attribute.impl.SprRadialGradient;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeCircle;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeEllipse;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeRectangle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SprDocumentConverter {
    private final static String TAG = "SPRDocumentConverter";

    /**
     * Generated documents in playback order, filled once by a constructor.
     */
    ArrayList<SprDocument>  mDocList;
    /**
     * Separate clone of the first entry of mDocList; stays null when cloning throws
     * CloneNotSupportedException.
     */
    private SprDocument     mAnimationDoc;
    /**
     * Built by makeRatingTable: for each converted pair, a start value, one or two midpoint values
     * and an end value, all within 0..1.
     */
    private final float[]   mFloatValues;
    /**
     * Read by arrangeDocument to choose between area-based object matching and plain padding of
     * the shorter object list, so it has to be set before convertDocument runs.
     */
    private boolean         mOptimize;

    /**
     * Values for generate_count: convertDocument maps 1 to 5 to their SprMidDocumentGenerator
     * factories, and any other value is handled like INTERMEDIATE_TYPE_NONE by both
     * convertDocument and makeRatingTable.
     */
    public final static int INTERMEDIATE_TYPE_NONE = 0;
    public final static int INTERMEDIATE_TYPE_DOT = 1;
    public final static int INTERMEDIATE_TYPE_MULTIDOT = 2;
    public final static int INTERMEDIATE_TYPE_CIRCLE = 3;
    public final static int INTERMEDIATE_TYPE_HORIZONTAL_LINE = 4;
    public final static int INTERMEDIATE_TYPE_VERTICAL_LINE = 5;

    /**
     * Converts a single pair and builds a rate table with one segment covering the whole 0..1
     * range.
     */
    public SprDocumentConverter(SprDocument doc1, SprDocument doc2, int generate_count, boolean optimize) {
        mOptimize = optimize;
        
        // convertDocument reaches arrangeDocument, which reads mOptimize, so the assignment above
        // has to come first.
        mDocList = convertDocument(doc1, doc2, generate_count);
        
        // With length 1 the table spans 0..1 in one step, e.g. INTERMEDIATE_TYPE_DOT gives [0,
        // 0.5, 0.5, 1].
        mFloatValues = makeRatingTable(generate_count, 1);
        
        try {
            // If cloning fails, the trace is printed and mAnimationDoc stays null.
            mAnimationDoc = mDocList.get(0).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Chains a sequence: each adjacent pair docList[i], docList[i+1] is converted with the same
     * generate_count and the results are concatenated. With fewer than two documents no pair is
     * converted, mDocList stays empty and the get(0) below throws IndexOutOfBoundsException.
     */
    public SprDocumentConverter(ArrayList<SprDocument> docList, int generate_count, boolean optimize) {
        mOptimize = optimize;
        mDocList = new ArrayList<>();
        
        int length = docList.size();
        
        // Pairs are converted independently, so an inner document is cleaned, resized and arranged
        // once as the destination of pair i-1 and again as the source of pair i.
        for (int i=0 ; i<length-1 ; i++) {
            ArrayList<SprDocument> tempList = convertDocument(docList.get(i), docList.get(i+1), generate_count);
            int length2 = tempList.size();
            
            for (int j=0 ; j<length2-1 ; j++) {
                mDocList.add(tempList.get(j)); // add document excluding last one[last doc is duplicated in the next iteration]
            }
        }
        
        // length - 1 is the number of converted pairs, so the table holds one group of rates per pair.
        mFloatValues = makeRatingTable(generate_count, length - 1);
        
        try {
            mAnimationDoc = mDocList.get(0).clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the clone made in the constructor, not an entry of the list.
     */
    public SprDocument getAnimationDocument() {
        return mAnimationDoc;
    }

    /**
     * Returns the field itself, so changes made by the caller change the converter's list.
     */
    public ArrayList<SprDocument> getDocumentList() {
        return mDocList;
    }

    /**
     * Returns the array itself; the values for pair i start at index i*(2+mid_count), where
     * mid_count is 1 or 2 as chosen in makeRatingTable.
     */
    public float[] getDocumentRate() {
        return mFloatValues;
    }
    
    /**
     * Steps depend on their order. removeWrongPath runs before arrangeDocument, so
     * measureObjectRect never meets an empty path. arrangeDocument equalizes object counts before
     * convertAllPath and arrangeAttr pair objects by index. verifyDoc throws
     * IndexOutOfBoundsException before any intermediate document is generated if the two sides
     * still differ. Both inputs' top-level objects must be SprObjectShapeGroup.
     */
    private ArrayList<SprDocument> convertDocument(SprDocument doc1, SprDocument doc2, int generate_count) {
        SprDocument src_doc = initNewDoc(doc1);
        SprDocument dst_doc = initNewDoc(doc2);
        
        // convert rect, circle to path
        modifyShapeToPath(src_doc, (SprObjectShapeGroup) doc1.getObject(), null);
        modifyShapeToPath(dst_doc, (SprObjectShapeGroup) doc2.getObject(), null);
        
        // Drops leading type 1 entries that open nothing, and paths left with no entries;
        // measureObjectRect reads entry 0 of every path.
        removeWrongPath(src_doc);
        removeWrongPath(dst_doc);
        
        // Runs before arrangeDocument, so the areas and intersections compared there are measured
        // in the scaled and offset coordinates.
        resizeDocument(src_doc, dst_doc);
        
        arrangeDocument(src_doc, dst_doc);
        
        // convert all paths pairwise
        convertAllPath(src_doc, dst_doc);
        
        // Padding paths added by arrangeDocument carry attribute lists copied from the other side;
        // this step then gives each pair matching attribute types at matching positions.
        arrangeAttr(src_doc, dst_doc);
        
        // Every child is a path by now, because modifyShapeToPath and the padding steps only
        // append SprObjectShapePath objects.
        drawPath(src_doc);
        drawPath(dst_doc);
        
        // Throws IndexOutOfBoundsException on any count mismatch, so no intermediate documents are
        // built from unequal sides.
        verifyDoc(src_doc, dst_doc);
        
        ArrayList<SprDocument> tempList = null;
        // The same mapping from generate_count is repeated in makeRatingTable to pick one or two
        // midpoint values per pair.
        switch(generate_count) {
        case INTERMEDIATE_TYPE_DOT:
            tempList = SprMidDocumentGenerator.createDotDocument(src_doc, dst_doc);
            break;
            
        case INTERMEDIATE_TYPE_MULTIDOT:
            tempList = SprMidDocumentGenerator.createMultiDotDocument(src_doc, dst_doc);
            break;
            
        case INTERMEDIATE_TYPE_CIRCLE:
            tempList = SprMidDocumentGenerator.createCircleDocument(src_doc, dst_doc);
            break;
            
        case INTERMEDIATE_TYPE_HORIZONTAL_LINE:
            tempList = SprMidDocumentGenerator.createHorizontalLineDocument(src_doc, dst_doc);
            break;
            
        case INTERMEDIATE_TYPE_VERTICAL_LINE:
            tempList = SprMidDocumentGenerator.createVerticalLineDocument(src_doc, dst_doc);
            break;
            
        case INTERMEDIATE_TYPE_NONE:
        default:
            tempList = SprMidDocumentGenerator.createHalfSkipDocument(src_doc, dst_doc);
            break;
        }
        
        return tempList;
    }
    
    /**
     * Calls drawPath on every top-level child; the cast throws ClassCastException if a child is
     * not a SprObjectShapePath.
     */
    private void drawPath(SprDocument doc) {
        SprObjectShapeGroup group = (SprObjectShapeGroup) doc.getObject();
        int objectCount = group.getObjectCount();
        
        for (int i=0 ; i<objectCount ; i++) {
            SprObjectShapePath path = (SprObjectShapePath) group.getObject(i);
            path.drawPath();
        }
    }
    
    /**
     * Splits 0..1 into length equal steps. For each step it writes the step start, mid_count
     * copies of the step midpoint and the step end, so neighbouring steps repeat their shared
     * boundary. Example: NONE with length 2 gives pointPerDoc 3 and step 0.5, so the table is [0,
     * 0.25, 0.5, 0.5, 0.75, 1].
     */
    private float[] makeRatingTable(int generate_count, int length) {
        int mid_count;
        // Types 1 to 5 use two midpoint values; NONE and unknown values use one.
        switch(generate_count) {
            case INTERMEDIATE_TYPE_DOT:
                mid_count = 2;
                break;
                
            case INTERMEDIATE_TYPE_MULTIDOT:
                mid_count = 2;
                break;
                
            case INTERMEDIATE_TYPE_CIRCLE:
                mid_count = 2;
                break;
                
            case INTERMEDIATE_TYPE_HORIZONTAL_LINE:
                mid_count = 2;
                break;
                
            case INTERMEDIATE_TYPE_VERTICAL_LINE:
                mid_count = 2;
                break;
                
            case INTERMEDIATE_TYPE_NONE:
            default:
                mid_count = 1;
                break;
        }
        
        int pointPerDoc = 2 + mid_count;
        float[] floatValues = new float[length*pointPerDoc];
        float   step;
        
        // With length 0 the array is empty and the loop never runs, so the infinite step is never
        // used.
        step = 1.0f / length;
        for (int i=0 ; i<length ; i++) {
            float value  = step * i;
            float value2 = value + step;
            
            floatValues[i*pointPerDoc] = value;
            
            for (int j=1 ; j<=mid_count ; j++) {
                floatValues[i*pointPerDoc+j] = (value + value2) / 2.0f;
            }

            floatValues[i*pointPerDoc + 1+mid_count] = value2;
        }
        
        return floatValues;
    }

    /**
     * Creates a new empty document from a given template
     * 
     * @param doc the document to use as a template
     * @return cloned document
     */
    private SprDocument initNewDoc(SprDocument doc) {
        // Stays null and is returned as null if cloning throws.
        SprDocument newDoc = null;

        try {
            newDoc = doc.clone();
            SprObjectShapeGroup group = (SprObjectShapeGroup) newDoc.getObject();
            int objectCount = group.getObjectCount();
            // Always removes index 0, objectCount times, because each removal shifts the remaining
            // children down.
            for(int i=0; i<objectCount; i++) {
                group.removeObject(group.getObject(0));
            }
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return newDoc;
    }

    /**
     * Scans each path's entries one subpath at a time, where a subpath runs from a type 1 entry to
     * just before the next type 1 entry or to the end. Only a type 1 entry at index 0 whose
     * subpath is just itself gets removed, and the scan then restarts at index 0. Example: types
     * [1, 1, 2] lose entry 0 and become [1, 2], whose subpath spans 0..1 and is kept. A type 1
     * entry later in the list that is directly followed by another is kept, since l then equals j,
     * not 0.
     */
    private void removeWrongPath(SprDocument doc) {
        SprObjectShapeGroup group = (SprObjectShapeGroup) doc.getObject();
        int objectCount = group.getObjectCount();
        
        for(int i=0; i<objectCount; i++) {
            SprObjectShapePath path = (SprObjectShapePath) group.getObject(i);
            
            int size = path.mPathInfoList.size();
            
            int j=0;
            while (j < size) {
                if (path.mPathInfoList.get(j).type == 1) {
                    int k = j + 1;
                    int l = 0;
                    
                    while (k < size) {
                        if (path.mPathInfoList.get(k).type == 1) {
                            l = k - 1;
                            break;
                        }
                        
                        k++;
                    }
                    
                    // No further type 1 entry was found, so the subpath ends at the last entry.
                    if (k == size) {
                        l = k - 1;
                    }
                    
                    // a leading move without following segments is dropped
                    if (l == 0) {
                        path.mPathInfoList.remove(0);
                        size--;
                    } else {
                        j = l + 1;
                    }
                } else {
                    j++;
                }
            }
              
            // A path whose entries were all removed, e.g. one holding a single type 1 entry, is
            // taken out of the group.
            if (path.mPathInfoList.size() == 0) {
                group.removeObject(path);

                // to correct index of the next path
                objectCount--;
                i--;
            }
        }
    }
    
    /**
     * doc2 is the group with several objects and doc1 the group with one. Empty paths are added
     * around doc1's object so it sits at the index of doc2's largest-area object, and both groups
     * end with the same count. Example: doc2 has three objects and the largest is at index 1, so
     * doc1 gets one empty path inserted at index 0 and one appended, giving [empty, original,
     * empty]. Each padding path has no path data and the attributes of doc2's object at the same
     * index.
     */
    private void arrangeObject1vsN(SprObjectShapeGroup doc2, SprObjectShapeGroup doc1) {
        List<ObjectRect> list = measureObjectRect(doc2);
        // measureObjectRect sorts by area, largest first, so entry 0 is the biggest bounding box;
        // ties keep group order because Collections.sort is stable.
        int maxAreaObjectCode = list.get(0).hashCode;
        
        // find max area object
        int maxAreaObjectIndex = 0;
        int objectCount = doc2.getObjectCount();
        
        // Finds that object's position by hashCode(); index 0 is kept if nothing matches.
        for(int i = 0; i < objectCount; i++) {
            if (doc2.getObject(i).hashCode() == maxAreaObjectCode) {
                maxAreaObjectIndex = i;
                break;
            }
        }
        
        for(int i = 0; i < maxAreaObjectIndex; i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            // ArrayList.clone copies only the list, so the padding path shares attribute objects
            // with doc2's object until arrangePathAttr rebuilds both lists from clones.
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc2.getObject(i).mAttributeList.clone();
            doc1.appendObject(i, path);// path append to the index.
        }
        for(int i = maxAreaObjectIndex + 1; i < objectCount; i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc2.getObject(i).mAttributeList.clone();
            doc1.appendObject(path);
        }
    }

    /**
     * doc1 is the group with at least as many objects. Each group is first reordered by area.
     * Empty paths then pad the front of one group so the largest objects of both land at the same
     * index. Last, the tail of the shorter group is padded until the counts match.
     */
    private void arrangeObjectNvsN(SprObjectShapeGroup doc1, SprObjectShapeGroup doc2) {
        List<ObjectRect> list = measureObjectRect(doc1);
        int listSize = list.size();
        int index;
        // Visits objects from largest area down. Each one moves earlier past preceding objects
        // whose boxes are no larger and do not intersect its own, and it stops at the first larger
        // or intersecting neighbour, so overlapping shapes keep their relative drawing order.
        // Example: non-intersecting boxes [small A, large B] become [B, A].
        for (int i = 0; i < listSize; i++) { // object rearrangement.
            index = getObjectIndex(doc1, list.get(i).hashCode);
            RectF rectf = list.get(i).rect;
            for (int j = index - 1; j >= 0; j--) {
                // The box is looked up by hashCode in the list measured before any reordering;
                // moving objects changes only their positions in the group.
                RectF tmpRectf = getObjectRect(list, doc1.getObject(j).hashCode());
                if (rectf.width() * rectf.height() < tmpRectf.width()
                        * tmpRectf.height()) {
                    break;
                } else if (RectF.intersects(rectf, tmpRectf)) {
                    break;
                }

                SprObjectBase obj = doc1.getObject(j);
                doc1.removeObject(obj);
                doc1.appendObject(j + 1, obj);
            }
        }

        // Same reordering for doc2, using its own measured list.
        List<ObjectRect> list2 = measureObjectRect(doc2);
        listSize = list2.size();
        for (int i = 0; i < listSize; i++) { // object rearrangement.
            index = getObjectIndex(doc2, list2.get(i).hashCode);
            RectF rectf = list2.get(i).rect;
            for (int j = index - 1; j >= 0; j--) {
                RectF tmpRectf = getObjectRect(list2, doc2.getObject(j).hashCode());
                if (rectf.width() * rectf.height() < tmpRectf.width()
                        * tmpRectf.height()) {
                    break;
                } else if (RectF.intersects(rectf, tmpRectf)) {
                    break;
                }
                SprObjectBase obj = doc2.getObject(j);
                doc2.removeObject(obj);
                doc2.appendObject(j + 1, obj);
            }
        }
        // Positions of each group's largest object after reordering. If doc2's lies further along,
        // doc1 gets that many empty paths at its front, with attributes copied from doc2's objects
        // at the same indices; the opposite case pads doc2. Example: largest at index 0 in doc1
        // and index 2 in doc2, so doc1 gains empty paths at indices 0 and 1.
        int objectIndex1 = getObjectIndex(doc1, list.get(0).hashCode);
        int objectIndex2 = getObjectIndex(doc2, list2.get(0).hashCode);
        for (int i = 0; i < objectIndex2 - objectIndex1; i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc2
                    .getObject(i).mAttributeList.clone();
            doc1.appendObject(i, path);
        }
        for (int i = 0; i < objectIndex1 - objectIndex2; i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc1
                    .getObject(i).mAttributeList.clone();
            doc2.appendObject(i, path);
        }
        // Tail padding: the group that is now shorter receives empty paths until the counts are
        // equal, each path taking the attribute list of the other group's object at the same
        // index. At most one of these two loops runs.
        for (int i = doc2.getObjectCount(); i < doc1.getObjectCount(); i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc1
                    .getObject(i).mAttributeList.clone();
            doc2.appendObject(i, path);
        }
        for (int i = doc1.getObjectCount(); i < doc2.getObjectCount(); i++) {
            SprObjectShapePath path = new SprObjectShapePath();
            path.mAttributeList = (ArrayList<SprAttributeBase>) doc2
                    .getObject(i).mAttributeList.clone();
            doc1.appendObject(i, path);
        }
    }

    /**
     * Makes both top-level groups hold the same number of paths, so later steps can pair them by
     * index. With mOptimize, a single object is matched against the largest of several, and two
     * multi-object groups go through arrangeObjectNvsN with the larger group passed first. When
     * optimizing, groups of one and one, or any group with zero objects, are left as they are.
     */
    private void arrangeDocument(SprDocument doc1, SprDocument doc2) {
        SprObjectShapeGroup group1 = (SprObjectShapeGroup) doc1.getObject();
        SprObjectShapeGroup group2 = (SprObjectShapeGroup) doc2.getObject();
        int doc1ObjectCount = group1.getObjectCount();
        int doc2ObjectCount = group2.getObjectCount();

        if(mOptimize) {
            if ((doc1ObjectCount == 1) && (doc2ObjectCount > 1)) {
                arrangeObject1vsN(group2, group1);
            } else if ((doc2ObjectCount == 1) && (doc1ObjectCount > 1)) {
                arrangeObject1vsN(group1, group2);
            } else if ((doc1ObjectCount > 1) && (doc2ObjectCount > 1)) {
                if (doc1ObjectCount >= doc2ObjectCount) {
                    arrangeObjectNvsN(group1, group2);
                } else if (doc1ObjectCount < doc2ObjectCount) {
                    arrangeObjectNvsN(group2, group1);
                }
            }
                
        } else {
            // simply add empty path to the lesser side.
                if (doc1ObjectCount > doc2ObjectCount) {
                    // Example: counts 3 and 1 append two empty paths to group2, carrying the
                    // attribute lists of group1's objects 1 and 2.
                    for(int i = 0; i < (doc1ObjectCount - doc2ObjectCount); i++) {
                        SprObjectShapePath path = new SprObjectShapePath();
                        path.mAttributeList = (ArrayList<SprAttributeBase>) group1.getObject(doc2ObjectCount + i).mAttributeList.clone();
                        group2.appendObject(path);
                    }
                } else if (doc1ObjectCount < doc2ObjectCount) {
                    for(int i = 0; i < (doc2ObjectCount - doc1ObjectCount); i++) {
                        SprObjectShapePath path = new SprObjectShapePath();
                        path.mAttributeList = (ArrayList<SprAttributeBase>) group2.getObject(doc1ObjectCount + i).mAttributeList.clone();
                        group1.appendObject(path);
                    }
                }
            }
    }
    
    /**
     * Pairs path i of each group and aligns their attribute lists; a count mismatch is only
     * logged, and the loop follows the source count.
     */
    private void arrangeAttr(SprDocument doc1, SprDocument doc2) {
        SprObjectShapeGroup group1 = (SprObjectShapeGroup) doc1.getObject();
        SprObjectShapeGroup group2 = (SprObjectShapeGroup) doc2.getObject();
        
        int srcObjectCount = group1.getObjectCount();
        int dstObjectCount = group2.getObjectCount();
        
        if(srcObjectCount != dstObjectCount) {
            SprAnimationLog.d("SPRDocumentConverter Error : srcObjectCount != dstObjectCount");
        }
        
        for(int i = 0; i < srcObjectCount; i++) {
            SprObjectShapePath path1 = (SprObjectShapePath) group1.getObject(i);
            SprObjectShapePath path2 = (SprObjectShapePath) group2.getObject(i);
            arrangePathAttr(path1.mAttributeList, path2.mAttributeList);
        }
    }

    /**
     * Rebuilds both lists so that each position holds the same attribute type on both sides, with
     * every entry replaced by a clone. attr1's entries come first in their own order, each paired
     * with its first same-type entry in attr2 or with a default from getAttr. attr2's unmatched
     * entries follow, paired with defaults on attr1's side. Example: attr1 types [32, 40] and
     * attr2 types [40, 35, 64] become attr1 [32, 40, new 35, new 64] and attr2 [new 32, 40, 35,
     * 64].
     */
    private void arrangePathAttr(ArrayList<SprAttributeBase> attr1, ArrayList<SprAttributeBase> attr2) {
        ArrayList<SprAttributeBase> tmpAttr1 = (ArrayList<SprAttributeBase>) attr1.clone();
        ArrayList<SprAttributeBase> tmpAttr2 = (ArrayList<SprAttributeBase>) attr2.clone();
        
        int size1 = tmpAttr1.size();
        int size2mul = tmpAttr2.size();
        
        // Both lists are emptied in place, which updates the paths that own them, and are refilled
        // from the copies. Entries are removed from the copies as they are used, with i
        // decremented so the index lands on the next unused entry.
        for(int i = 0; i < size1; i++) {
            attr1.remove(0);
        }
        for(int i = 0; i < size2mul; i++) {
            attr2.remove(0);
        }
        
        for(int i = 0; i < size1; i++) {
            boolean search = false;
            byte type_attr1 = tmpAttr1.get(i).mType;
            
            for(int k = 0; k < size2mul; k++) {
                byte type_attr2 = tmpAttr2.get(k).mType;
                if(type_attr1 == type_attr2) {
                    try {
                        attr1.add((SprAttributeBase) tmpAttr1.get(i).clone());
                        attr2.add((SprAttributeBase) tmpAttr2.get(k).clone());
                        
                        tmpAttr1.remove(i);
                        tmpAttr2.remove(k);
                        size1--;
                        size2mul--;
                        i--;
                        search = true;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            if(search == false) {
                try {
                    attr1.add((SprAttributeBase) tmpAttr1.get(i).clone());
                    tmpAttr1.remove(i);
                    size1--;
                    i--;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                attr2.add(getAttr(type_attr1));
            }
        }
        
        // When every clone succeeds, tmpAttr1 is empty by now, so size1 is 0 and each remaining
        // attr2 entry takes the no-partner branch.
        for(int i = 0; i < size2mul; i++) {
            boolean search = false;
            byte type_attr2 = tmpAttr2.get(i).mType;
            
            for(int k = 0; k < size1; k++) {
                byte type_attr1 = tmpAttr1.get(k).mType;
                if(type_attr1 == type_attr2) {
                    try {
                        attr2.add((SprAttributeBase) tmpAttr2.get(i).clone());
                        attr1.add((SprAttributeBase) tmpAttr1.get(k).clone());
                        
                        tmpAttr2.remove(i);
                        tmpAttr1.remove(k);
                        size2mul--;
                        size1--;
                        i--;
                        search = true;
                    } catch (CloneNotSupportedException e) {
                        e.printStackTrace();
                    }
                    break;
                }
            }
            if(search == false) {
                try {
                    attr2.add((SprAttributeBase) tmpAttr2.get(i).clone());
                    tmpAttr2.remove(i);
                    size2mul--;
                    i--;
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                attr1.add(getAttr(type_attr2));
            }
        }
    }

    /**
     * Builds a fresh default attribute for the side of a pair that lacks that type; a code not
     * listed here is logged and gives null, which arrangePathAttr adds to the list unchanged.
     */
    private SprAttributeBase getAttr(byte type) {
        SprAttributeBase attr = null;
        switch(type) {
            case 1:
                attr = new SprAttributeClip();
                break;
            case 3:
                attr = new SprAttributeClipPath();
                break;
            case 32:
                attr = new SprAttributeFill();
                break;
            case 35:
                attr = new SprAttributeStroke();
                break;
            case 41:
                attr = new SprAttributeStrokeMiterlimit();
                break;
            case 38:
                attr = new SprAttributeStrokeLinejoin();
                break;
            case 37:
                attr = new SprAttributeStrokeLinecap();
                break;
            case 40:
                attr = new SprAttributeStrokeWidth();
                break;
            case 64:
                attr = new SprAttributeMatrix();
                break;
            default:
                SprAnimationLog.d("SPRDocumentConverter Unknown attribute : "+ type);
                break;
        }
        return attr;
    }
    
    /**
     * Linear search by hashCode; returns null when no entry matches.
     */
    private RectF getObjectRect(List<ObjectRect> list, int hashCode){
        int length = list.size();
        for (int i = 0 ; i < length ; i++) {
            if (list.get(i).hashCode == hashCode) {
                return list.get(i).rect;
            }
        }
        return null;
    }
    
    /**
     * Returns -1 when no child has that hashCode.
     */
    private int getObjectIndex(SprObjectShapeGroup doc, int hashCode) {
        int objectCount = doc.getObjectCount();
        
        for(int i = 0; i < objectCount; i++) {
            if (hashCode == doc.getObject(i).hashCode()) {
                return i;
            }
        }
        
        return -1;
    }

    /**
     * Passes each index-aligned pair of top-level objects to SprPathGenerator.convertPath and
     * stops at the shorter group, so it relies on arrangeDocument having equalized counts and
     * order.
     */
    private void convertAllPath(SprDocument doc1, SprDocument doc2) {
        SprObjectShapeGroup group1 = (SprObjectShapeGroup) doc1.getObject();
        SprObjectShapeGroup group2 = (SprObjectShapeGroup) doc2.getObject();
        
        int ObjectCount1 = group1.getObjectCount();
        int ObjectCount2 = group2.getObjectCount();
        
        for(int i = 0; i < ObjectCount1; i++) {
            if (i >= ObjectCount2) {
                break;
            }
            SprObjectBase object1 = group1.getObject(i);
            SprObjectBase object2 = group2.getObject(i);
            SprPathGenerator.convertPath(object1, object2);
        }
    }

    /**
     * Converts shape of a path 
     * 
     * @param doc the document where the simple shape will stored
     * @param group the object that may have complex shape and will be converted
     * @param gattrlist attribute list that will be given to path
     */
    private void modifyShapeToPath(SprDocument doc, SprObjectShapeGroup group, ArrayList<SprAttributeBase> gattrlist) {
        SprObjectShapePath convertObject;
        int objectCount = group.getObjectCount();
        
        // Attributes in effect for this group: the inherited list, with the group's own attributes
        // merged over it so that each replaces an inherited one of the same type.
        ArrayList<SprAttributeBase> attrlist = new ArrayList<SprAttributeBase>();
        
        if (gattrlist != null) {
            attrlist.addAll(gattrlist);
        }
        
        appendAttrList(attrlist, group.mAttributeList);
        
        // Results are appended to doc's top-level group in depth-first order, so nested groups
        // become one flat list of paths.
        for(int i = 0; i < objectCount; i++) {
            SprObjectBase object = group.getObject(i);
            // Each child gets its own copy of the list, so its attributes don't reach its
            // siblings' lists; the copy is shallow, so attribute objects inherited from above are
            // shared among them.
            ArrayList<SprAttributeBase> attrlistTemp = (ArrayList<SprAttributeBase>) attrlist.clone();
            
            switch(object.mType) {
            case 4: // path
                try {
                    convertObject = (SprObjectShapePath) object.clone();
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    convertObject = null;
                }
                break;

                case 2: // ellipse
                    convertObject = SprShapeConverter.convertEllipseToPath((SprObjectShapeEllipse) object);
                    break;
                    
                case 1: // circle
                    convertObject = SprShapeConverter.convertCircleToPath((SprObjectShapeCircle) object);
                    break;
                    
                case 5: // rectangle
                    convertObject = SprShapeConverter.convertRectToPath((SprObjectShapeRectangle) object);
                    break;

                // The group recurses with this child's copy as its inherited list; nothing is
                // appended for the group itself.
                case 16: // group
                    modifyShapeToPath(doc, (SprObjectShapeGroup) object, attrlistTemp);
                    continue;
                    
                // Objects of any other type are logged and left out of the flattened document.
                default:
                    SprAnimationLog.d("SPRDocumentConverterWrong Type Object : " + (int) object.mType);
                    continue;
            }
            
            // The shape's own attributes override inherited ones by type, following
            // appendAttrList's rules.
            appendAttrList(attrlistTemp, convertObject.mAttributeList);
            convertObject.mAttributeList = (ArrayList<SprAttributeBase>) attrlistTemp.clone();
            
            ((SprObjectShapeGroup) doc.getObject()).appendObject(convertObject);
        }
    }
    
    /**
     * Merges append into dsign in place. For each attribute in append, every dsign entry of the
     * same type is removed and one clone of the new attribute is added at the end; with no match,
     * the clone is simply added. Example: dsign [Fill a, Stroke b] merged with [Fill c] gives
     * [Stroke b, Fill c]. A later attribute in append replaces an earlier one of the same type,
     * because sizeParent grows to cover added entries.
     */
    private void appendAttrList(ArrayList<SprAttributeBase> dsign, ArrayList<SprAttributeBase> append) {
        int sizeParent = dsign.size();
        int sizeChild = append.size();
        
        for(int i = 0; i < sizeChild; i++) {
            SprAttributeBase attrChild = append.get(i);
            boolean search = false;
            
            // Scans from the end, so remove(k) never shifts an index still to be visited; only the
            // first match found is replaced by the clone, and any others are just removed.
            for(int k = sizeParent - 1; k >= 0; k--) {
                SprAttributeBase attrParent = dsign.get(k);
                if(attrChild.mType == attrParent.mType) {
                    if(!search) {
                        try {
                            dsign.remove(k);
                            dsign.add((SprAttributeBase) attrChild.clone());
                        } catch (CloneNotSupportedException e) {
                            e.printStackTrace();
                        }
                        
                        search = true;
                    } else {
                        dsign.remove(k);
                    }
                    
                }
            }
            
            if(!search) {
                try {
                    dsign.add((SprAttributeBase) attrChild.clone());
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                }
                sizeParent++;
            }
        }
    }

    /**
     * Throws IndexOutOfBoundsException when the two sides can't be interpolated entry by entry. It
     * throws first on a document-level attribute count mismatch. Then, for each of the group's
     * element, segment and attribute totals that differ, it throws on the first object pair whose
     * own counts differ. A total mismatch with no differing pair passes.
     */
    private void verifyDoc(SprDocument doc1, SprDocument doc2) {
        if (doc1.getTotalAttributeCount() != doc2.getTotalAttributeCount()) {
            throw new IndexOutOfBoundsException("mismatch attribute count. src = " + doc1.getTotalAttributeCount() + ", dst = " + doc2.getTotalAttributeCount());
        }
        
        SprObjectShapeGroup group1 = (SprObjectShapeGroup) doc1.getObject();
        SprObjectShapeGroup group2 = (SprObjectShapeGroup) doc2.getObject();
        
        int objectCount = group1.getObjectCount();
        
        // verify element and segment
        int elementCount1 = group1.getTotalElementCount();
        int elementCount2 = group2.getTotalElementCount();
        
        if (elementCount1 != elementCount2) {
            for(int i = 0; i < objectCount; i++) {
                SprObjectBase objA = group1.getObject(i);
                SprObjectBase objB = group2.getObject(i);
                
                int elementCountA = objA.getTotalElementCount();
                int elementCountB = objB.getTotalElementCount();
                
                if (elementCountA != elementCountB) {
                    throw new IndexOutOfBoundsException("mismatch element count. src = " + elementCountA + ", dst = " + elementCountB);
                }
            }
        }
        
        int segmentCount1 = group1.getTotalSegmentCount();
        int segmentCount2 = group2.getTotalSegmentCount();
        
        if (segmentCount1 != segmentCount2) {
            for(int i = 0; i < objectCount; i++) {
                SprObjectBase objA = group1.getObject(i);
                SprObjectBase objB = group2.getObject(i);
                
                int segmentCountA = objA.getTotalSegmentCount();
                int segmentCountB = objB.getTotalSegmentCount();
                if (segmentCountA != segmentCountB) {
                    throw new IndexOutOfBoundsException("mismatch segment count. src = " + segmentCountA + ", dst = " + segmentCountB);
                }
            }
        }
        
        // verify attribute
        int attrCount1 = group1.getTotalAttributeCount();
        int attrCount2 = group2.getTotalAttributeCount();
        
        if (attrCount1 != attrCount2) {
            for(int i = 0; i < objectCount; i++) {
                SprObjectBase objA = group1.getObject(i);
                SprObjectBase objB = group2.getObject(i);
                
                int attrCountA = objA.getTotalAttributeCount();
                int attrCountB = objB.getTotalAttributeCount();
                
                if (attrCountA != attrCountB) {
                    throw new IndexOutOfBoundsException("mismatch attribute count. src = " + attrCountA + ", dst = " + attrCountB);
                }
            }
        }
    }
    
    /**
     * Brings both documents into one coordinate space. When one bounds rectangle contains the
     * other, the smaller document's paths are scaled to fit the larger one, centered along the
     * other axis, given the larger one's bounds, and its gradients and stroke widths are scaled as
     * well. Otherwise nothing is scaled: each document is shifted to center it against the other's
     * extra extent, and the bounds are widened to match. Equal rectangles leave both documents as
     * they are.
     */
    private void resizeDocument(SprDocument doc1, SprDocument doc2) {
        SprDocument tmpdoc1=null, tmpdoc2=null;
        RectF rect1 = makeRectF(doc1);
        RectF rect2 = makeRectF(doc2);
        float scale = 1.0f, xoffset = 0.0f, yoffset = 0.0f;
        
        if (!rect1.equals(rect2)) {
            // Swap so that rect1 and tmpdoc1 always refer to the containing document and tmpdoc2
            // to the one that is changed.
            if(rect2.contains(rect1)) {
                RectF tmprectf = new RectF(rect1);
                rect1 = new RectF(rect2);
                rect2 = tmprectf;
                tmpdoc1 = doc2;
                tmpdoc2 = doc1;
            } else {
                tmpdoc1 = doc1;
                tmpdoc2 = doc2;
            }
            
            boolean isReduced = rect1.contains(rect2);
            
            if(isReduced) {
                // Example: rect1 (0,0,100,100) and rect2 (0,0,50,25) give a height ratio of 0.25,
                // below the width ratio of 0.5, so scale = 2, rect2 becomes (0,0,100,50) and
                // yoffset = (100-50)/2 = 25. tmpdoc2's points are doubled, then moved down 25.
                if ((rect2.height() / rect1.height()) < (rect2.width() / rect1.width())) { // wider than taller
                    scale = rect1.width() / rect2.width();
                    
                    // fit to left and right, extra space will be store center
                    rect2.left *= scale;
                    rect2.top *= scale;
                    rect2.right *= scale;
                    rect2.bottom *= scale;
                    
                    if (rect1.equals(rect2)) {
                        scaleDocument(tmpdoc2, scale, xoffset, yoffset);
                    } else {
                        yoffset = (rect1.height() - rect2.height())/2.0f;
                        scaleDocument(tmpdoc2, scale, xoffset, yoffset);
                    }
                } else { // taller than wider
                    // The height ratio gives the smaller of the two factors here, so the scaled
                    // rectangle still fits, and half the leftover width becomes xoffset.
                    scale = rect1.height() / rect2.height();
                    
                    // fit to top and bottom, extra space will be store center
                    rect2.left *= scale;
                    rect2.top *= scale;
                    rect2.right *= scale;
                    rect2.bottom *= scale;
                    
                    if (rect1.equals(rect2)) {
                        scaleDocument(tmpdoc2, scale, xoffset, yoffset);
                    } else {
                        xoffset = (rect1.width() - rect2.width())/2.0f;
                        scaleDocument(tmpdoc2, scale, xoffset, yoffset);
                    }
                }
                
                // tmpdoc2 takes tmpdoc1's bounds, and scaleAttribute applies the same factor to
                // its size-dependent attributes.
                tmpdoc2.mLeft = tmpdoc1.mLeft;
                tmpdoc2.mRight = tmpdoc1.mRight;
                tmpdoc2.mTop = tmpdoc1.mTop;
                tmpdoc2.mBottom = tmpdoc1.mBottom;
                
                scaleAttribute(tmpdoc2, scale);
            } else {
                // Example: rect1 (0,0,100,50) and rect2 (0,0,60,80) give xoffset 20 and yoffset
                // 15. tmpdoc1's points move down 15 and its bottom becomes 80; tmpdoc2's points
                // move right 20 and its right becomes 100, so both bounds end up (0,0,100,80).
                if(rect1.width() > rect2.width()) {
                    xoffset = (rect1.width() - rect2.width())/2.0f;
                    yoffset = (rect2.height() - rect1.height())/2.0f;
                    
                    scaleDocument(tmpdoc1, 1.0f, 0.0f, yoffset);
                    scaleDocument(tmpdoc2, 1.0f, xoffset, 0.0f);
                    
                    tmpdoc1.mBottom = tmpdoc2.mBottom;
                    tmpdoc2.mRight = tmpdoc1.mRight;
                } else {
                    // Mirror case where rect2 is at least as wide: tmpdoc1 moves right and takes
                    // tmpdoc2's right, and tmpdoc2 moves down and takes tmpdoc1's bottom.
                    xoffset = (rect2.width() - rect1.width())/2.0f;
                    yoffset = (rect1.height() - rect2.height())/2.0f;
                    
                    scaleDocument(tmpdoc1, 1.0f, xoffset, 0.0f);
                    scaleDocument(tmpdoc2, 1.0f, 0.0f, yoffset);
                    
                    tmpdoc2.mBottom = tmpdoc1.mBottom;
                    tmpdoc1.mRight = tmpdoc2.mRight;
                }
            }
        }
    }
    
    /**
     * Scales each top-level path's size-dependent attributes by the factor used on its points.
     * These are fill gradients (type 32 with colorType 3 or 4) and stroke width (type 40), where
     * strokeWidth is reset from the scaled origStrokeWidth; all other types are left as they are.
     */
    private void scaleAttribute(SprDocument doc2, float scale) {
        SprObjectShapeGroup group = (SprObjectShapeGroup) doc2.getObject();
            
        int objectCount = group.getObjectCount();
        for(int i = 0; i < objectCount; i++) {
            SprObjectShapePath path = (SprObjectShapePath) group.getObject(i);
            
            int size = path.mAttributeList.size();
            for(int k = 0; k < size; k++) {
                SprAttributeBase attr = path.mAttributeList.get(k);
                switch(attr.mType) {
                    case 32: // fill
                        SprAttributeColor color = (SprAttributeColor)attr;
                        if(color.colorType == 3) { // linear gradient
                            SprLinearGradient linear = (SprLinearGradient)color.gradient;
                            linear.x1 = linear.x1 * scale;
                            linear.x2 = linear.x2 * scale;
                            linear.y1 = linear.y1 * scale;
                            linear.y2 = linear.y2 * scale;
                        } else if (color.colorType == 4) { // radial gradient
                            SprRadialGradient radial = (SprRadialGradient)color.gradient;
                            radial.r *= scale;
                            radial.cx *= scale;
                            radial.cy *= scale;
                        }
                        break;
                        
                    case 40: // stroke width
                        SprAttributeStrokeWidth strokeWidth = (SprAttributeStrokeWidth)attr;
                        strokeWidth.origStrokeWidth = strokeWidth.origStrokeWidth * scale;
                        strokeWidth.strokeWidth = strokeWidth.origStrokeWidth;
                        break;
                        
                    default:
                        break;
                }
            }
        }
    }
    
    /**
     * Maps every coordinate of each top-level path, the endpoint and both control points, as
     * v*scale + offset; other object types are skipped. Example: scale 2 with offsets (0, 25)
     * sends (10, 10) to (20, 45). The scale 1.0 branch only adds the offsets, which gives the same
     * result.
     */
    private void scaleDocument(SprDocument doc, float scale, float x, float y) {
        SprObjectShapeGroup group = (SprObjectShapeGroup) doc.getObject();
        
        int groupCount = group.getObjectCount();
        
        if (scale == 1.0f) {
            // directly give offset.
            for(int i = 0; i < groupCount; i++) {
                SprObjectBase baseobject = group.getObject(i);
                if(baseobject.mType == 4) {
                    SprObjectShapePath path = (SprObjectShapePath) baseobject;
                    int size = path.mPathInfoList.size();
                    for(int k = 0; k < size; k++) {
                        SprObjectShapePath.PathInfo pathinfo = path.mPathInfoList.get(k);
                        pathinfo.x1 += x;
                        pathinfo.x2 += x;
                        pathinfo.x += x;
                        pathinfo.y1 += y;
                        pathinfo.y2 += y;
                        pathinfo.y += y;
                    }
                }
            }
        } else {
            for(int i = 0; i < groupCount; i++) {
                SprObjectBase baseobject = group.getObject(i);
                if(baseobject.mType == 4) {
                    SprObjectShapePath path = (SprObjectShapePath) baseobject;
                    int size = path.mPathInfoList.size();
                    for(int k = 0; k < size; k++) {
                        SprObjectShapePath.PathInfo pathinfo = path.mPathInfoList.get(k);
                        pathinfo.x1 = (pathinfo.x1 * scale) + x;
                        pathinfo.x2 = (pathinfo.x2 * scale) + x;
                        pathinfo.x = (pathinfo.x * scale) + x;
                        pathinfo.y1 = (pathinfo.y1 * scale) + y;
                        pathinfo.y2 = (pathinfo.y2 * scale) + y;
                        pathinfo.y = (pathinfo.y * scale) + y;
                    }
                }
            }
        }
    }
    
    /**
     * Copies the document bounds into a RectF for the containment and size comparisons in
     * resizeDocument.
     */
    private RectF makeRectF(SprDocument doc) {
        RectF rect = new RectF();
        rect.left = doc.mLeft;
        rect.right = doc.mRight;
        rect.top = doc.mTop;
        rect.bottom = doc.mBottom;
        return rect;
    }
    
    /**
     * Computes each top-level path's bounding box from the x,y endpoints of its entries, skipping
     * type 6 entries and ignoring control points, and returns the boxes sorted by area, largest
     * first. Every child must be a path with at least one entry, since the box starts at entry 0.
     */
    private List<ObjectRect> measureObjectRect(SprObjectShapeGroup doc) {
        List<ObjectRect> list = new ArrayList<ObjectRect>();
        int objectCount = doc.getObjectCount();
        
        for(int i = 0; i < objectCount; i++) {
            ArrayList<SprObjectShapePath.PathInfo> infolist =  ((SprObjectShapePath)doc.getObject(i)).mPathInfoList;
            int objInfolist_size = infolist.size();
            // The box starts at the point of entry 0, even when that entry is type 6.
            RectF rect = new RectF(infolist.get(0).x, infolist.get(0).y, infolist.get(0).x, infolist.get(0).y);
            for (int k = 0; k < objInfolist_size; k++) {
                SprObjectShapePath.PathInfo info = infolist.get(k);
                if (info.type != 6) {
                    if (info.x < rect.left) {
                        rect.left = info.x;
                    }
                    if (info.x > rect.right) {
                        rect.right = info.x;
                    }
                    if (info.y < rect.top) {
                        rect.top = info.y;
                    }
                    if (info.y > rect.bottom) {
                        rect.bottom = info.y;
                    }
                }
            }    
            list.add(new ObjectRect(rect, ((SprObjectShapePath)doc.getObject(i)).hashCode()));
        }
        
        Collections.sort(list);
        return list;
    }
    
    /**
     * Pairs a bounding box with its area and the hashCode of the object it came from, so the
     * object can be found again after the group is reordered.
     */
    class ObjectRect implements Comparable<Object> {
        private final RectF rect;
        /**
         * Area computed once at construction; boxed as Float but compared by unboxing in
         * compareTo.
         */
        private final Float val;
        private final int hashCode;
        
        ObjectRect(RectF rtf, int objectHashCode) {
            rect = rtf;
            val = rtf.width() * rtf.height();
            hashCode = objectHashCode;
        }
    
        /**
         * Orders larger areas first; equal areas compare as 0, which keeps them in group order
         * under Collections.sort.
         */
        @Override
        public int compareTo(Object obj) {
            ObjectRect temp = (ObjectRect) obj;
            if (val > temp.val) {
                return -1;
            } else if (val < temp.val) {
                return 1;
            }
            return 0;
        }
    }
}
