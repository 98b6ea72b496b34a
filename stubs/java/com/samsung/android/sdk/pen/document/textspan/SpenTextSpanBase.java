// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenTextSpanBase.
package com.samsung.android.sdk.pen.document.textspan;

/** Base of the character-level text attributes. */
public abstract class SpenTextSpanBase {
}
