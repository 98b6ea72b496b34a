// Stand-in for Samsung Pen SDK class com.samsung.android.sdk.pen.document.textspan.SpenTextParagraphBase.
package com.samsung.android.sdk.pen.document.textspan;

/** Base of the paragraph-level text attributes. */
public abstract class SpenTextParagraphBase {
}
