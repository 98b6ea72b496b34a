/*
 * Wraps a native list of integer values through a raw pointer and forwards every operation to
 * RecognitionEngineJNI along with that pointer. Objects built by the public constructors own their
 * native memory. delete, called directly or from finalize, frees that memory once and then zeroes
 * the pointer.
 */
package com.samsung.android.sdk.recognition.spenshape;

public class UInt32Vector {
  /**
   * When true, delete frees the native list. It is cleared before the free, so a second call
   * cannot free the list again.
   */
  protected boolean swigCMemOwn;
  private long swigCPtr;
  
  protected UInt32Vector(long cPtr, boolean cMemoryOwn)
  {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }
  
  /**
   * Yields 0 for a null wrapper, so a missing vector reaches native code as a null pointer.
   */
  protected static long getCPtr(UInt32Vector vector) {
    return vector == null ? 0L : vector.swigCPtr;
  }
  
  protected void finalize() {
    delete();
  }
  
  public synchronized void delete()
  {
    if (swigCPtr != 0L) {
      if (swigCMemOwn) {
    	swigCMemOwn = false;
    	RecognitionEngineJNI.delete_UInt32Vector(swigCPtr);
      }
      swigCPtr = 0L;
    }
  }
  
  public UInt32Vector() {
    this(RecognitionEngineJNI.new_UInt32Vector__SWIG_0(), true);
  }
  
  public UInt32Vector(long n) {
    this(RecognitionEngineJNI.new_UInt32Vector__SWIG_1(n), true);
  }
  
  public long size() {
    return RecognitionEngineJNI.UInt32Vector_size(swigCPtr, this);
  }
  
  public long capacity() {
    return RecognitionEngineJNI.UInt32Vector_capacity(swigCPtr, this);
  }
  
  public void reserve(long n) {
	RecognitionEngineJNI.UInt32Vector_reserve(swigCPtr, this, n);
  }
  
  public boolean isEmpty() {
    return RecognitionEngineJNI.UInt32Vector_isEmpty(swigCPtr, this);
  }
  
  public void clear() {
	RecognitionEngineJNI.UInt32Vector_clear(swigCPtr, this);
  }
  
  public void add(long value) {
	RecognitionEngineJNI.UInt32Vector_add(swigCPtr, this, value);
  }
  
  public long get(int index) {
    return RecognitionEngineJNI.UInt32Vector_get(swigCPtr, this, index);
  }
  
  public void set(int index, long value) {
	RecognitionEngineJNI.UInt32Vector_set(swigCPtr, this, index, value);
  }
}
