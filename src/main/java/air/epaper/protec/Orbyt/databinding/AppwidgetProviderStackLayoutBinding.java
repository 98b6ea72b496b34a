/*
 * Binds the appwidget_provider_stack_layout resource: a FrameLayout root holding a StackView and
 * an included empty-view layout. That included layout is wrapped in its own
 * InitialAppwidgetProviderLayoutBinding. bind resolves the children in a fixed order and stops at
 * the first one missing. A failure inside the nested binding's own bind therefore also stops this
 * one.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.StackView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppwidgetProviderStackLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final InitialAppwidgetProviderLayoutBinding emptyView;

  @NonNull
  public final StackView stackView;

  private AppwidgetProviderStackLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull InitialAppwidgetProviderLayoutBinding emptyView, @NonNull StackView stackView) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.stackView = stackView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppwidgetProviderStackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppwidgetProviderStackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.appwidget_provider_stack_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppwidgetProviderStackLayoutBinding bind(@NonNull View rootView) {
    // A missing child stores its id and breaks out to the error below.
    int id;
    missingId: {
      // The empty view is found as a plain View and handed to the nested binding, which checks its
      // own children in turn.
      View emptyView = ViewBindings.findChildViewById(rootView, R.id.empty_view);
      if (emptyView == null) {
        id = R.id.empty_view;
        break missingId;
      }
      // The nested bind can throw on its own for ids inside the included layout, before stack_view
      // is even searched.
      InitialAppwidgetProviderLayoutBinding binding_emptyView = InitialAppwidgetProviderLayoutBinding.bind(emptyView);

      // Lookups run in order: empty_view first, then stack_view. If a root lacks both, the error
      // names empty_view.
      StackView stackView = ViewBindings.findChildViewById(rootView, R.id.stack_view);
      if (stackView == null) {
        id = R.id.stack_view;
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new AppwidgetProviderStackLayoutBinding((FrameLayout) rootView, binding_emptyView,
          stackView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
