/*
 * Holds a native list of ShapeInfoVector lists through a raw pointer and forwards each operation
 * to RecognitionEngineJNI. Objects made by the public constructors own the native list, and
 * delete, run directly or from finalize, releases it. Elements are passed in as pointers from
 * ShapeInfoVector.getCPtr and handed back as wrappers that do not own them.
 */
package com.samsung.android.sdk.recognition.spenshape;

public class VectorShapeInfoVectors {
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected VectorShapeInfoVectors(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Returns 0 for null, so a missing container reaches native code as a null pointer.
   */
  protected static long getCPtr(VectorShapeInfoVectors vectors) {
    return vectors == null ? 0L : vectors.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  /**
   * Only an owning wrapper frees native memory; a non-owning one just drops its pointer. Either
   * way the pointer ends at 0, which makes later calls no-ops.
   */
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        RecognitionEngineJNI.delete_VectorShapeInfoVectors(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public VectorShapeInfoVectors() {
    this(RecognitionEngineJNI.new_VectorShapeInfoVectors__SWIG_0(), true);
  }
  
  public VectorShapeInfoVectors(long n) {
    this(RecognitionEngineJNI.new_VectorShapeInfoVectors__SWIG_1(n), true);
  }
  
  public long size() {
    return RecognitionEngineJNI.VectorShapeInfoVectors_size(swigCPtr, this);
  }
  
  public long capacity() {
    return RecognitionEngineJNI.VectorShapeInfoVectors_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
	  RecognitionEngineJNI.VectorShapeInfoVectors_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return RecognitionEngineJNI.VectorShapeInfoVectors_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
    RecognitionEngineJNI.VectorShapeInfoVectors_clear(swigCPtr, this);
  }
  
  public void add(ShapeInfoVector vector) {
    RecognitionEngineJNI.VectorShapeInfoVectors_add(swigCPtr, this, ShapeInfoVector.getCPtr(vector), vector);
  }
  
  /**
   * Wrapped with ownership false, so the element stays with this container and is not freed when
   * the wrapper is deleted or finalized.
   */
  public ShapeInfoVector get(int index) {
    return new ShapeInfoVector(RecognitionEngineJNI.VectorShapeInfoVectors_get(swigCPtr, this, index), false);
  }
  
  public void set(int index, ShapeInfoVector vector) {
	RecognitionEngineJNI.VectorShapeInfoVectors_set(swigCPtr, this, index, ShapeInfoVector.getCPtr(vector), vector);
  }
}
