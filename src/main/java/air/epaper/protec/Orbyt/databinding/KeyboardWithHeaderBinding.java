/*
 * Wraps the keyboard_with_header layout: a LinearLayout root with a header TextView and four key
 * rows, each wrapped by ThreeKeysViewBinding. inflate builds the tree and passes it to bind. bind
 * finds every child, builds the row bindings and keeps the header as a plain view. It throws as
 * soon as any child is missing.
 */
package air.epaper.protec.Orbyt.databinding;

import air.epaper.protec.Orbyt.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * air/epaper/protec/Orbyt/databinding/KeyboardWithHeaderBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KeyboardWithHeaderBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThreeKeysViewBinding first;

    @NonNull
    public final ThreeKeysViewBinding fourth;

    /**
     * Kept as found, with no nested binding, unlike the four rows.
     */
    @NonNull
    public final TextView header;

    @NonNull
    public final ThreeKeysViewBinding second;

    @NonNull
    public final ThreeKeysViewBinding third;

    private KeyboardWithHeaderBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewBinding first, @NonNull ThreeKeysViewBinding fourth, @NonNull TextView header, @NonNull ThreeKeysViewBinding second, @NonNull ThreeKeysViewBinding third) {
        this.rootView = rootView;
        this.first = first;
        this.fourth = fourth;
        this.header = header;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree comes back detached and its root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the explicit addView
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardWithHeaderBinding bind(@NonNull View rootView) {
        // Holds the id of the latest lookup so the message after the block names the one that
        // failed.
        int id;
        // Lookups run in the order first, fourth, header, second, third; the first missing child
        // breaks out. If only third is absent, the first four bindings are built and then
        // discarded by the throw.
        missingId: {
            id = R.id.first;
            View first;
            if ((first = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding firstBinding = ThreeKeysViewBinding.bind(first);
            id = R.id.fourth;
            View fourth;
            if ((fourth = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding fourthBinding = ThreeKeysViewBinding.bind(fourth);
            // The TextView type is inferred from this variable, so a view of another type under
            // this id fails with a ClassCastException.
            id = R.id.header;
            TextView header;
            if ((header = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            id = R.id.second;
            View second;
            if ((second = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding secondBinding = ThreeKeysViewBinding.bind(second);
            id = R.id.third;
            View third;
            if ((third = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewBinding thirdBinding = ThreeKeysViewBinding.bind(third);
            // All rows share one wrapper type, so this argument order (first, fourth, header,
            // second, third) alone ties each binding to its field.
            return new KeyboardWithHeaderBinding((LinearLayout) rootView, firstBinding, fourthBinding, header, secondBinding,
                    thirdBinding);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
