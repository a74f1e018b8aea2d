/*
 * Shows a titled counter for one item in one of two states: a zero state with only the add button
 * visible, and a counted state with the delete button and the count visible and the add button
 * hidden. The caller owns the count and pushes it in through setCount; the view keeps no count of
 * its own and only passes clicks on to the listeners the caller sets.
 */
package com.pelvinex.pstr.deployment.impl.producer.ui.positem.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvinex.pstr.ids.secondary.LayoutIds;
import com.pelvinex.pstr.ids.secondary.ViewIds;

@SuppressLint("ViewConstructor")
public final class ItemCounterView extends ConstraintLayout {

    private TextView titleView;
    private ImageView deleteButton;
    private TextView countView;
    private ImageView addButton;

    public ItemCounterView(final Context context, final String title) {
        super(context);

        // Inflating with this view as root attaches the layout as its children, so the lookups
        // below search this view's own hierarchy.
        final View view = LayoutInflater.from(context).inflate(LayoutIds.view_item_counter, this);
        View findViewById = view.findViewById(ViewIds.tv_title);
        titleView = (TextView) findViewById;
        View findViewById2 = view.findViewById(ViewIds.btn_delete);
        deleteButton = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(ViewIds.tv_count);
        countView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(ViewIds.btn_add);
        addButton = (ImageView) findViewById4;

        setTitle(title);
        setClickable(true);
    }

    public final void setTitleColor(int color) {
        titleView.setTextColor(color);

    }

    public final void resetCount() {
        // INVISIBLE rather than GONE keeps the space of the hidden views, so the layout does not
        // shift between the two states.
        deleteButton.setVisibility(View.INVISIBLE);
        countView.setVisibility(View.INVISIBLE);
        addButton.setVisibility(View.VISIBLE);
        countView.setText("0");
    }

    public final void setCount(int count) {
        // Zero takes the reset path; a negative count is shown as a number, just like a positive
        // one.
        if (count == 0) {
            resetCount();
            return;
        }
        deleteButton.setVisibility(View.VISIBLE);
        countView.setVisibility(View.VISIBLE);
        addButton.setVisibility(View.INVISIBLE);
        countView.setText(String.valueOf(count));
    }

    public final void setOnAddButtonClickListener(View.OnClickListener l) {
        addButton.setOnClickListener(l);
        // The count text gets the same listener, and it is visible only while the add button is
        // hidden, so in the counted state a tap on the number acts as add.
        countView.setOnClickListener(l);
    }

    public final void setOnDeleteButtonClickListener(View.OnClickListener l) {
        deleteButton.setOnClickListener(l);
        deleteButton.setOnClickListener(l);
    }

    public final void setTitle(String title) {
        titleView.setText(title);
        // The add button's content description follows the title, so accessibility services
        // announce the item's name for that button.
        addButton.setContentDescription(title);
    }
}
