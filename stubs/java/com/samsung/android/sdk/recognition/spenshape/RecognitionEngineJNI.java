// Stand-in for RecognitionEngineJNI, the native (SWIG/JNI) bridge of Samsung's pen shape-recognition library.
package com.samsung.android.sdk.recognition.spenshape;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The native library isn't here, so the vectors it would hold live in this class, addressed by
 * handles as the native pointers were. A vector of vectors holds its own copies of the inner
 * vectors, as std::vector does.
 */
public class RecognitionEngineJNI {
  private static final class Vec {
    final boolean nested;
    final ArrayList<Long> items = new ArrayList<>();
    long capacity;

    Vec(boolean nested) {
      this.nested = nested;
    }
  }

  private static final HashMap<Long, Vec> sVectors = new HashMap<>();
  private static long sNextHandle = 1;

  private static synchronized long create(boolean nested, long n) {
    Vec vec = new Vec(nested);
    for (long i = 0; i < n; i++) {
      vec.items.add(nested ? create(false, 0) : 0L);
    }
    vec.capacity = n;
    long handle = sNextHandle++;
    sVectors.put(handle, vec);
    return handle;
  }

  private static synchronized Vec vec(long handle) {
    Vec vec = sVectors.get(handle);
    if (vec == null) {
      throw new NullPointerException("no vector at " + handle);
    }
    return vec;
  }

  private static synchronized long copy(long handle) {
    Vec source = vec(handle);
    long copy = create(source.nested, 0);
    for (long item : source.items) {
      vec(copy).items.add(source.nested ? copy(item) : item);
    }
    return copy;
  }

  private static synchronized void delete(long handle) {
    Vec vec = sVectors.remove(handle);
    if (vec != null && vec.nested) {
      for (long item : vec.items) {
        delete(item);
      }
    }
  }

  private static synchronized long size(long handle) {
    return vec(handle).items.size();
  }

  private static synchronized long capacity(long handle) {
    Vec vec = vec(handle);
    return Math.max(vec.capacity, vec.items.size());
  }

  private static synchronized void reserve(long handle, long n) {
    Vec vec = vec(handle);
    vec.capacity = Math.max(vec.capacity, n);
  }

  private static synchronized void clear(long handle) {
    Vec vec = vec(handle);
    if (vec.nested) {
      for (long item : vec.items) {
        delete(item);
      }
    }
    vec.items.clear();
  }

  private static synchronized void add(long handle, long item) {
    Vec vec = vec(handle);
    // Handles taken earlier from get stay valid after add here, whereas std::vector's push_back
    // may reallocate its storage and leave earlier element references dangling.
    vec.items.add(vec.nested ? copy(item) : item);
  }

  private static synchronized long get(long handle, int index) {
    return vec(handle).items.get(index);
  }

  private static synchronized void set(long handle, int index, long item) {
    Vec vec = vec(handle);
    if (vec.nested) {
      long old = vec.items.get(index);
      // Unlike std::vector, where assigning an element copies into the existing inner vector so an
      // earlier reference to that slot stays valid, this stores a fresh copy under a new handle
      // and deletes the old one, so a handle got earlier from get for this index then throws
      // NullPointerException in vec.
      vec.items.set(index, copy(item));
      delete(old);
    } else {
      vec.items.set(index, item);
    }
  }

  private static long uint32(long value) {
    return value & 0xFFFFFFFFL;
  }

  public static long new_UInt32Vector__SWIG_0() { return create(false, 0); }
  public static long new_UInt32Vector__SWIG_1(long n) { return create(false, n); }
  public static void delete_UInt32Vector(long cPtr) { delete(cPtr); }
  public static long UInt32Vector_size(long cPtr, UInt32Vector self) { return size(cPtr); }
  public static long UInt32Vector_capacity(long cPtr, UInt32Vector self) { return capacity(cPtr); }
  public static void UInt32Vector_reserve(long cPtr, UInt32Vector self, long n) { reserve(cPtr, n); }
  public static boolean UInt32Vector_isEmpty(long cPtr, UInt32Vector self) { return size(cPtr) == 0; }
  public static void UInt32Vector_clear(long cPtr, UInt32Vector self) { clear(cPtr); }
  public static void UInt32Vector_add(long cPtr, UInt32Vector self, long value) { add(cPtr, uint32(value)); }
  public static long UInt32Vector_get(long cPtr, UInt32Vector self, int index) { return get(cPtr, index); }
  public static void UInt32Vector_set(long cPtr, UInt32Vector self, int index, long value) { set(cPtr, index, uint32(value)); }

  public static long new_VectorPointFVectors__SWIG_0() { return create(true, 0); }
  public static long new_VectorPointFVectors__SWIG_1(long n) { return create(true, n); }
  public static void delete_VectorPointFVectors(long cPtr) { delete(cPtr); }
  public static long VectorPointFVectors_size(long cPtr, VectorPointFVectors self) { return size(cPtr); }
  public static long VectorPointFVectors_capacity(long cPtr, VectorPointFVectors self) { return capacity(cPtr); }
  public static void VectorPointFVectors_reserve(long cPtr, VectorPointFVectors self, long n) { reserve(cPtr, n); }
  public static boolean VectorPointFVectors_isEmpty(long cPtr, VectorPointFVectors self) { return size(cPtr) == 0; }
  public static void VectorPointFVectors_clear(long cPtr, VectorPointFVectors self) { clear(cPtr); }
  public static void VectorPointFVectors_add(long cPtr, VectorPointFVectors self, long itemPtr, PointFVector item) { add(cPtr, itemPtr); }
  public static long VectorPointFVectors_get(long cPtr, VectorPointFVectors self, int index) { return get(cPtr, index); }
  public static void VectorPointFVectors_set(long cPtr, VectorPointFVectors self, int index, long itemPtr, PointFVector item) { set(cPtr, index, itemPtr); }

  public static long new_VectorShapeInfoVectors__SWIG_0() { return create(true, 0); }
  public static long new_VectorShapeInfoVectors__SWIG_1(long n) { return create(true, n); }
  public static void delete_VectorShapeInfoVectors(long cPtr) { delete(cPtr); }
  public static long VectorShapeInfoVectors_size(long cPtr, VectorShapeInfoVectors self) { return size(cPtr); }
  public static long VectorShapeInfoVectors_capacity(long cPtr, VectorShapeInfoVectors self) { return capacity(cPtr); }
  public static void VectorShapeInfoVectors_reserve(long cPtr, VectorShapeInfoVectors self, long n) { reserve(cPtr, n); }
  public static boolean VectorShapeInfoVectors_isEmpty(long cPtr, VectorShapeInfoVectors self) { return size(cPtr) == 0; }
  public static void VectorShapeInfoVectors_clear(long cPtr, VectorShapeInfoVectors self) { clear(cPtr); }
  public static void VectorShapeInfoVectors_add(long cPtr, VectorShapeInfoVectors self, long itemPtr, ShapeInfoVector item) { add(cPtr, itemPtr); }
  public static long VectorShapeInfoVectors_get(long cPtr, VectorShapeInfoVectors self, int index) { return get(cPtr, index); }
  public static void VectorShapeInfoVectors_set(long cPtr, VectorShapeInfoVectors self, int index, long itemPtr, ShapeInfoVector item) { set(cPtr, index, itemPtr); }
}
