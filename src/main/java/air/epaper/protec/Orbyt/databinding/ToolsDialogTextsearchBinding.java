/*
 * Binds the three CheckBoxes of the tools_dialog_textsearch layout, under a LinearLayout root, to
 * public fields. inflate builds the tree and hands it to bind. bind finds the boxes in order and
 * returns a binding only when all three exist; otherwise it throws a NullPointerException naming
 * the first absent ID.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ToolsDialogTextsearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox toolsDialogTextsearchCaseSensitive;

  @NonNull
  public final CheckBox toolsDialogTextsearchRegex;

  @NonNull
  public final CheckBox toolsDialogTextsearchWholeword;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the three boxes is ever
   * null in an instance.
   */
  private ToolsDialogTextsearchBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox toolsDialogTextsearchCaseSensitive,
      @NonNull CheckBox toolsDialogTextsearchRegex,
      @NonNull CheckBox toolsDialogTextsearchWholeword) {
    this.rootView = rootView;
    this.toolsDialogTextsearchCaseSensitive = toolsDialogTextsearchCaseSensitive;
    this.toolsDialogTextsearchRegex = toolsDialogTextsearchRegex;
    this.toolsDialogTextsearchWholeword = toolsDialogTextsearchWholeword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolsDialogTextsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolsDialogTextsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens afterwards and only when
    // asked for, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.tools_dialog_textsearch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolsDialogTextsearchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each lookup so that after a break it names the missing box. With
    // case_sensitive present and regex absent, the error names tools_dialog_textsearch_regex and
    // the wholeword check never runs.
    missingId: {
      id = R.id.tools_dialog_textsearch_case_sensitive;
      CheckBox toolsDialogTextsearchCaseSensitive = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogTextsearchCaseSensitive == null) {
        break missingId;
      }

      id = R.id.tools_dialog_textsearch_regex;
      CheckBox toolsDialogTextsearchRegex = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogTextsearchRegex == null) {
        break missingId;
      }

      id = R.id.tools_dialog_textsearch_wholeword;
      CheckBox toolsDialogTextsearchWholeword = ViewBindings.findChildViewById(rootView, id);
      if (toolsDialogTextsearchWholeword == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ToolsDialogTextsearchBinding((LinearLayout) rootView,
          toolsDialogTextsearchCaseSensitive, toolsDialogTextsearchRegex,
          toolsDialogTextsearchWholeword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
