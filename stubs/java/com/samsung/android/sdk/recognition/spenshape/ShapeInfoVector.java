// Stand-in for the SWIG wrapper ShapeInfoVector of Samsung's pen shape-recognition library (com.samsung.android.sdk.recognition.spenshape).
package com.samsung.android.sdk.recognition.spenshape;

/** Handle of a vector held by RecognitionEngineJNI. */
public class ShapeInfoVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected ShapeInfoVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(ShapeInfoVector vector) {
    return vector == null ? 0L : vector.swigCPtr;
  }
}
