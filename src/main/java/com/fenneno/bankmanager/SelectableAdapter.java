/*
 * Tracks which adapter positions are selected and redraws rows as their state changes, so
 * subclasses can read isSelected while binding. toggleall_iteamSelection sets a position without
 * redrawing, so a caller selecting many rows must refresh the adapter itself.
 */
package com.fenneno.bankmanager;

import android.util.SparseBooleanArray;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that keeps a set of selected positions.
 */
public abstract class SelectableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    /**
     * Keys are positions; a deselected position is deleted rather than stored as false, so size()
     * equals the selected count.
     */
    private SparseBooleanArray selectedItems = new SparseBooleanArray();

    public boolean isSelected(int position) {
        return selectedItems.get(position, false);
    }

    public void toggleSelection(int position) {
        if (selectedItems.get(position, false)) {
            selectedItems.delete(position);
        } else {
            selectedItems.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * Marks the position selected; callers redraw once they are done.
     */
    public void toggleall_iteamSelection(int position) {
        selectedItems.put(position, true);
    }

    public void clear_all_Selection() {
        // Copied before the clear so the rows that were selected can still be redrawn afterwards.
        List<Integer> selection = getSelectedItems();
        selectedItems.clear();
        for (Integer position : selection) {
            notifyItemChanged(position);
        }
    }

    public int getSelectedItemCount() {
        return selectedItems.size();
    }

    /**
     * Selected positions in ascending order.
     */
    public List<Integer> getSelectedItems() {
        List<Integer> items = new ArrayList<>(selectedItems.size());
        for (int i = 0; i < selectedItems.size(); i++) {
            // SparseBooleanArray keeps its keys sorted, which gives the ascending order.
            items.add(selectedItems.keyAt(i));
        }
        return items;
    }
}
