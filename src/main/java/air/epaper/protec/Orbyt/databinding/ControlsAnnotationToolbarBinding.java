/*
 * Wraps one inflated toolbar layout and holds typed references to its twenty required child views,
 * so callers reach them as final fields instead of repeated lookups. Either inflate overload
 * builds the view tree from R.layout.controls_annotation_toolbar and then calls bind. bind finds
 * every child by ID in a fixed order and passes them all to the private constructor. bind can also
 * be called directly on a tree inflated elsewhere. An instance exists only when every lookup
 * succeeded, and no field changes afterwards, so no field is ever null.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ControlsAnnotationToolbarBinding implements ViewBinding {
  /**
   * The root stays private and is reached only through getRoot, which returns it typed as a
   * FrameLayout because bind casts the given root to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Cancel and save are declared as Button while the other clickable controls are ImageButton.
   * bind assigns its generic lookup result to these declared types, so if a widget's type changes
   * in the layout without a matching change here, bind throws a ClassCastException.
   */
  @NonNull
  public final Button controlsAnnotationToolbarBtnCancel;

  @NonNull
  public final ImageButton controlsAnnotationToolbarBtnClose;

  @NonNull
  public final ImageButton controlsAnnotationToolbarBtnRedo;

  @NonNull
  public final Button controlsAnnotationToolbarBtnSave;

  @NonNull
  public final ImageButton controlsAnnotationToolbarBtnUndo;

  /**
   * The two container views are bound side by side; the binding itself never shows, hides or
   * chooses between them.
   */
  @NonNull
  public final RelativeLayout controlsAnnotationToolbarStateFreehand;

  @NonNull
  public final LinearLayout controlsAnnotationToolbarStateNormal;

  /**
   * Each tool field below is an ImageButton bound by its own ID; the binding attaches no listeners
   * or state to any of them.
   */
  @NonNull
  public final ImageButton controlsAnnotationToolbarToolArrow;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolFreehand;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolFreetext;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolLine;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolOval;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolPan;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolRectangle;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolSignature;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolStickynote;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolTextHighlight;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolTextSquiggly;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolTextStrikeout;

  @NonNull
  public final ImageButton controlsAnnotationToolbarToolTextUnderline;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument. The parameter order must match the argument order in bind's constructor call,
   * because many parameters share the ImageButton type and a swap would still compile.
   */
  private ControlsAnnotationToolbarBinding(@NonNull FrameLayout rootView,
      @NonNull Button controlsAnnotationToolbarBtnCancel,
      @NonNull ImageButton controlsAnnotationToolbarBtnClose,
      @NonNull ImageButton controlsAnnotationToolbarBtnRedo,
      @NonNull Button controlsAnnotationToolbarBtnSave,
      @NonNull ImageButton controlsAnnotationToolbarBtnUndo,
      @NonNull RelativeLayout controlsAnnotationToolbarStateFreehand,
      @NonNull LinearLayout controlsAnnotationToolbarStateNormal,
      @NonNull ImageButton controlsAnnotationToolbarToolArrow,
      @NonNull ImageButton controlsAnnotationToolbarToolFreehand,
      @NonNull ImageButton controlsAnnotationToolbarToolFreetext,
      @NonNull ImageButton controlsAnnotationToolbarToolLine,
      @NonNull ImageButton controlsAnnotationToolbarToolOval,
      @NonNull ImageButton controlsAnnotationToolbarToolPan,
      @NonNull ImageButton controlsAnnotationToolbarToolRectangle,
      @NonNull ImageButton controlsAnnotationToolbarToolSignature,
      @NonNull ImageButton controlsAnnotationToolbarToolStickynote,
      @NonNull ImageButton controlsAnnotationToolbarToolTextHighlight,
      @NonNull ImageButton controlsAnnotationToolbarToolTextSquiggly,
      @NonNull ImageButton controlsAnnotationToolbarToolTextStrikeout,
      @NonNull ImageButton controlsAnnotationToolbarToolTextUnderline) {
    this.rootView = rootView;
    this.controlsAnnotationToolbarBtnCancel = controlsAnnotationToolbarBtnCancel;
    this.controlsAnnotationToolbarBtnClose = controlsAnnotationToolbarBtnClose;
    this.controlsAnnotationToolbarBtnRedo = controlsAnnotationToolbarBtnRedo;
    this.controlsAnnotationToolbarBtnSave = controlsAnnotationToolbarBtnSave;
    this.controlsAnnotationToolbarBtnUndo = controlsAnnotationToolbarBtnUndo;
    this.controlsAnnotationToolbarStateFreehand = controlsAnnotationToolbarStateFreehand;
    this.controlsAnnotationToolbarStateNormal = controlsAnnotationToolbarStateNormal;
    this.controlsAnnotationToolbarToolArrow = controlsAnnotationToolbarToolArrow;
    this.controlsAnnotationToolbarToolFreehand = controlsAnnotationToolbarToolFreehand;
    this.controlsAnnotationToolbarToolFreetext = controlsAnnotationToolbarToolFreetext;
    this.controlsAnnotationToolbarToolLine = controlsAnnotationToolbarToolLine;
    this.controlsAnnotationToolbarToolOval = controlsAnnotationToolbarToolOval;
    this.controlsAnnotationToolbarToolPan = controlsAnnotationToolbarToolPan;
    this.controlsAnnotationToolbarToolRectangle = controlsAnnotationToolbarToolRectangle;
    this.controlsAnnotationToolbarToolSignature = controlsAnnotationToolbarToolSignature;
    this.controlsAnnotationToolbarToolStickynote = controlsAnnotationToolbarToolStickynote;
    this.controlsAnnotationToolbarToolTextHighlight = controlsAnnotationToolbarToolTextHighlight;
    this.controlsAnnotationToolbarToolTextSquiggly = controlsAnnotationToolbarToolTextSquiggly;
    this.controlsAnnotationToolbarToolTextStrikeout = controlsAnnotationToolbarToolTextStrikeout;
    this.controlsAnnotationToolbarToolTextUnderline = controlsAnnotationToolbarToolTextUnderline;
  }

  /**
   * Returns the same root view every time; this is the view to add to a container when the binding
   * was inflated without attaching.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters from the layout
   * file are not resolved against a container, and the caller must add getRoot() itself.
   */
  @NonNull
  public static ControlsAnnotationToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to the inflater while keeping attachToRoot false lets parent generate the
   * root's layout parameters; the root is then added by hand only when asked. When attachToParent
   * is true, parent.addView is called, so parent must be non-null in that case.
   */
  @NonNull
  public static ControlsAnnotationToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.controls_annotation_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any addView, so when attachToParent was true the returned object wraps
    // a root that is already inside parent.
    return bind(root);
  }

  /**
   * Looks up every child in the order below and stops at the first missing one. For example, if
   * the undo ID is absent, the cancel, close, redo and save lookups still run, but nothing is
   * built and the error names the undo ID.
   */
  @NonNull
  public static ControlsAnnotationToolbarBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break out of the labeled block it still holds
    // the ID of the view that was not found.
    int id;
    missingId: {
      id = R.id.controls_annotation_toolbar_btn_cancel;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null rather than throwing when nothing matches.
      Button controlsAnnotationToolbarBtnCancel = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarBtnCancel == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_btn_close;
      ImageButton controlsAnnotationToolbarBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarBtnClose == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_btn_redo;
      ImageButton controlsAnnotationToolbarBtnRedo = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarBtnRedo == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_btn_save;
      Button controlsAnnotationToolbarBtnSave = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarBtnSave == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_btn_undo;
      ImageButton controlsAnnotationToolbarBtnUndo = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarBtnUndo == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_state_freehand;
      RelativeLayout controlsAnnotationToolbarStateFreehand = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarStateFreehand == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_state_normal;
      LinearLayout controlsAnnotationToolbarStateNormal = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarStateNormal == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_arrow;
      ImageButton controlsAnnotationToolbarToolArrow = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolArrow == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_freehand;
      ImageButton controlsAnnotationToolbarToolFreehand = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolFreehand == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_freetext;
      ImageButton controlsAnnotationToolbarToolFreetext = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolFreetext == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_line;
      ImageButton controlsAnnotationToolbarToolLine = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolLine == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_oval;
      ImageButton controlsAnnotationToolbarToolOval = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolOval == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_pan;
      ImageButton controlsAnnotationToolbarToolPan = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolPan == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_rectangle;
      ImageButton controlsAnnotationToolbarToolRectangle = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolRectangle == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_signature;
      ImageButton controlsAnnotationToolbarToolSignature = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolSignature == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_stickynote;
      ImageButton controlsAnnotationToolbarToolStickynote = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolStickynote == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_text_highlight;
      ImageButton controlsAnnotationToolbarToolTextHighlight = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolTextHighlight == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_text_squiggly;
      ImageButton controlsAnnotationToolbarToolTextSquiggly = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolTextSquiggly == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_text_strikeout;
      ImageButton controlsAnnotationToolbarToolTextStrikeout = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolTextStrikeout == null) {
        break missingId;
      }

      id = R.id.controls_annotation_toolbar_tool_text_underline;
      ImageButton controlsAnnotationToolbarToolTextUnderline = ViewBindings.findChildViewById(rootView, id);
      if (controlsAnnotationToolbarToolTextUnderline == null) {
        break missingId;
      }

      // This is reached only when all lookups succeeded. The cast throws ClassCastException if the
      // view passed to bind is not a FrameLayout.
      return new ControlsAnnotationToolbarBinding((FrameLayout) rootView,
          controlsAnnotationToolbarBtnCancel, controlsAnnotationToolbarBtnClose,
          controlsAnnotationToolbarBtnRedo, controlsAnnotationToolbarBtnSave,
          controlsAnnotationToolbarBtnUndo, controlsAnnotationToolbarStateFreehand,
          controlsAnnotationToolbarStateNormal, controlsAnnotationToolbarToolArrow,
          controlsAnnotationToolbarToolFreehand, controlsAnnotationToolbarToolFreetext,
          controlsAnnotationToolbarToolLine, controlsAnnotationToolbarToolOval,
          controlsAnnotationToolbarToolPan, controlsAnnotationToolbarToolRectangle,
          controlsAnnotationToolbarToolSignature, controlsAnnotationToolbarToolStickynote,
          controlsAnnotationToolbarToolTextHighlight, controlsAnnotationToolbarToolTextSquiggly,
          controlsAnnotationToolbarToolTextStrikeout, controlsAnnotationToolbarToolTextUnderline);
    }
    // Turns the saved numeric ID into its resource name so the message identifies the view by name
    // rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here at bind time, rather than through a later
    // null dereference of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
