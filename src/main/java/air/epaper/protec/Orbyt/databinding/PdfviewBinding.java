/*
 * Gives typed access to the pdfview layout, whose LinearLayout root holds one MuPDFReaderView.
 * inflate builds the tree and passes its root to bind. bind looks up that view by ID and either
 * returns the binding or throws with the missing ID's resource name.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.artifex.mupdfdemo.MuPDFReaderView;

public final class PdfviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MuPDFReaderView muPDFReaderView;

  private PdfviewBinding(@NonNull LinearLayout rootView,
      @NonNull MuPDFReaderView muPDFReaderView) {
    this.rootView = rootView;
    this.muPDFReaderView = muPDFReaderView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is done by the explicit addView
    // below when requested.
    View root = inflater.inflate(R.layout.pdfview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfviewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup skip the return and fall through to the throw.
    missingId: {
      id = R.id.muPDFReaderView;
      MuPDFReaderView muPDFReaderView = ViewBindings.findChildViewById(rootView, id);
      if (muPDFReaderView == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the layout's root is not a LinearLayout.
      return new PdfviewBinding((LinearLayout) rootView, muPDFReaderView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
