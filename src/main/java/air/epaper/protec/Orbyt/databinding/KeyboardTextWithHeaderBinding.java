/*
 * Wraps the keyboard_text_with_header layout: a LinearLayout root with a header TextView and four
 * key rows, each wrapped by ThreeKeysViewTextBinding. inflate builds the tree and hands it to
 * bind. bind finds every child, wraps the rows and keeps the header as a plain view. A missing
 * child ends binding with an exception naming its id.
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
 * air/epaper/protec/Orbyt/databinding/KeyboardTextWithHeaderBinding.java - air/epaper/protec/Orbyt/databinding
 *
 * Auto-generated class for binding on View.
 *
 */
public final class KeyboardTextWithHeaderBinding implements ViewBinding {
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

    /**
     * Stored as found, with no nested binding, unlike the four rows.
     */
    @NonNull
    public final TextView header;

    @NonNull
    public final ThreeKeysViewTextBinding second;

    @NonNull
    public final ThreeKeysViewTextBinding third;

    private KeyboardTextWithHeaderBinding(@NonNull LinearLayout rootView, @NonNull ThreeKeysViewTextBinding first, @NonNull ThreeKeysViewTextBinding fourth, @NonNull TextView header, @NonNull ThreeKeysViewTextBinding second, @NonNull ThreeKeysViewTextBinding third) {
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
    public static KeyboardTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the tree comes back detached and its root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardTextWithHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so the inflater only reads layout params from parent; the explicit addView
        // attaches, so attachToParent set to true needs a non-null parent.
        View root = inflater.inflate(R.layout.keyboard_text_with_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardTextWithHeaderBinding bind(@NonNull View rootView) {
        // Keeps the id of the latest lookup so the message after the block names the one that
        // failed.
        int id;
        // Lookups run in the order first, fourth, header, second, third; the first absent child
        // breaks out. For example, with fourth and header both missing, the message names fourth.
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
            // The variable's TextView type drives the generic lookup, so a view of another type
            // under this id fails with a ClassCastException.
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
            ThreeKeysViewTextBinding secondBinding = ThreeKeysViewTextBinding.bind(second);
            id = R.id.third;
            View third;
            if ((third = ViewBindings.findChildViewById(rootView, id)) == null) {
                break missingId;
            }
            ThreeKeysViewTextBinding thirdBinding = ThreeKeysViewTextBinding.bind(third);
            // The four rows share one wrapper type, so only this argument order (first, fourth,
            // header, second, third) ties each binding to its field.
            return new KeyboardTextWithHeaderBinding((LinearLayout) rootView, firstBinding, fourthBinding, header,
                    secondBinding, thirdBinding);
        }
        // getResourceName turns the numeric id into package:type/name text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
