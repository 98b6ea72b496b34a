// Stand-in for the SWIG wrapper PointFVector of Samsung's pen shape-recognition library (com.samsung.android.sdk.recognition.spenshape).
package com.samsung.android.sdk.recognition.spenshape;

/** Handle of a vector held by RecognitionEngineJNI. */
public class PointFVector {
  protected boolean swigCMemOwn;
  private long swigCPtr;

  protected PointFVector(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(PointFVector vector) {
    return vector == null ? 0L : vector.swigCPtr;
  }
}
