/*
 * Wraps the keyboard_text layout: a LinearLayout root whose four key rows, first, second, third
 * and fourth, are each wrapped by ThreeKeysViewTextBinding. inflate builds the tree and passes it
 * to bind. bind finds each row, builds the nested binding and stores all four in final fields. It
 * throws as soon as one row is missing.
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

/**
 * air/epaper/protec/Orbyt/databinding/KeyboardTextBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KeyboardTextBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind fills it by casting the passed view, so the layout's top element
     * must be a LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ThreeKeysViewTextBinding first;

    @NonNull
    public final ThreeKeysViewTextBinding fourth;

    @NonNull
    public final ThreeKeysViewTextBinding second;

    @NonNull
    public final ThreeKeysViewTextBinding third;

    private KeyboardTextBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewTextBinding first, @NonNull ThreeKeysViewTextBinding fourth, @NonNull ThreeKeysViewTextBinding second, @NonNull ThreeKeysViewTextBinding third) {
        this.rootView = rootView;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardTextBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree comes back detached and its root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the explicit addView
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardTextBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so the code after the block can name the one that
        // failed.
        int id;
        // Lookups run in the order first, fourth, second, third; the first missing row breaks out,
        // so with both second and third absent, the message names second.
        missingId: {
            id = R.id.first;
            View first;
            if ((first = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewTextBinding firstBinding = ThreeKeysViewTextBinding.bind(first);
            id = R.id.fourth;
            View fourth;
            if ((fourth = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewTextBinding fourthBinding = ThreeKeysViewTextBinding.bind(fourth);
            id = R.id.second;
            View second;
            if ((second = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewTextBinding secondBinding = ThreeKeysViewTextBinding.bind(second);
            id = R.id.third;
            View third;
            if ((third = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewTextBinding thirdBinding = ThreeKeysViewTextBinding.bind(third);
            // All four rows share one wrapper type, so only the argument order (first, fourth,
            // second, third) ties each binding to its field; a swap would still compile.
            return new KeyboardTextBinding((LinearLayout) rootView, firstBinding, fourthBinding, secondBinding, thirdBinding);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
