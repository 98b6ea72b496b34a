/*
 * Holds a native list of PointFVector lists through a raw pointer and forwards each call to
 * RecognitionEngineJNI. The public constructors take ownership, so delete (also run from finalize)
 * frees the native list once and zeroes the pointer. Elements go in as native pointers taken with
 * PointFVector.getCPtr and come back as non-owning wrappers.
 */
package com.samsung.android.sdk.recognition.spenshape;

public class VectorPointFVectors {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected VectorPointFVectors(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  protected static long getCPtr(VectorPointFVectors vectors) {
    return vectors == null ? 0L : vectors.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Synchronized and idempotent: after the first call the pointer is 0, so later calls, including
   * the one from finalize, do nothing.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RecognitionEngineJNI.delete_VectorPointFVectors(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public VectorPointFVectors() {
    this(RecognitionEngineJNI.new_VectorPointFVectors__SWIG_0(), true);
  }
  
  public VectorPointFVectors(long n) {
    this(RecognitionEngineJNI.new_VectorPointFVectors__SWIG_1(n), true);
  }
  
  public long size() {
    return RecognitionEngineJNI.VectorPointFVectors_size(swigCPtr, this);
  }
  
  public long capacity() {
    return RecognitionEngineJNI.VectorPointFVectors_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
	  RecognitionEngineJNI.VectorPointFVectors_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return RecognitionEngineJNI.VectorPointFVectors_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    RecognitionEngineJNI.VectorPointFVectors_clear(swigCPtr, this);
  }
  
  public void add(PointFVector vector) {
    RecognitionEngineJNI.VectorPointFVectors_add(swigCPtr, this, PointFVector.getCPtr(vector), vector);
  }
  
  /**
   * The returned wrapper is built with ownership false, so deleting or collecting it never frees
   * the native element.
   */
  public PointFVector get(int index) {
    return new PointFVector(RecognitionEngineJNI.VectorPointFVectors_get(swigCPtr, this, index), false);
  }
  
  public void set(int index, PointFVector vector) {
	RecognitionEngineJNI.VectorPointFVectors_set(swigCPtr, this, index, PointFVector.getCPtr(vector), vector);
  }
}
