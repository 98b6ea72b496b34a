package com.samsung.android.spr.animation.translator;

import android.graphics.Matrix;

import com.samsung.android.spr.drawable.document.SprDocument;
import com.samsung.android.spr.drawable.document.shape.SprObjectBase;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapeGroup;
import com.samsung.android.spr.drawable.document.shape.SprObjectShapePath;

/**
 * Applies this matrix in place to every path point under a document's root object, so the document
 * itself is changed.
 */
public class SprMatrixTransformer extends Matrix{
    public void mapShapePath(SprObjectShapePath object) {
        // Holds one path entry's three points as x,y pairs and is reused for every entry.
        float[] points = new float[6];

        for (SprObjectShapePath.PathInfo pathInfo : object.mPathInfoList) {
            points[0] = pathInfo.x;
            points[1] = pathInfo.y;
            points[2] = pathInfo.x1;
            points[3] = pathInfo.y1;
            points[4] = pathInfo.x2;
            points[5] = pathInfo.y2;

            // All three points are mapped, including any unused x1/y1/x2/y2 values.
            mapPoints(points);

            pathInfo.x = points[0];
            pathInfo.y = points[1];
            pathInfo.x1 = points[2];
            pathInfo.y1 = points[3];
            pathInfo.x2 = points[4];
            pathInfo.y2 = points[5];
        }
    }

    public void mapObject(SprObjectBase object) {
        switch (object.mType) {
            // Groups are mapped depth-first, so nested groups are reached at any depth.
            case 16: // shape group
                SprObjectShapeGroup shapeGroup = (SprObjectShapeGroup) object;
                for (int i = 0; i < shapeGroup.getObjectCount(); i++) {
                    mapObject(shapeGroup.getObject(i));
                }
                break;

            case 4: // shape path
                mapShapePath((SprObjectShapePath) object);
                break;

            // Any other object type is left unchanged.
            default:
                break;
        }
    }

    public void mapDocument(SprDocument document) {
        SprObjectBase object = document.getObject();
        mapObject(object);
    }
}
