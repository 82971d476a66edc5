/*
 * Orders files so directories come before plain files, then lets a subclass's comp decide,
 * swapping its arguments for a descending sort.
 */
package com.github.alrenia.filepicker.comparator;

import java.io.File;
import java.util.Comparator;

abstract class FileComparator implements Comparator<File> {
    private boolean ascending = true;

    FileComparator(boolean ascending) {
        this.ascending = ascending;
    }

    FileComparator() {
        this(true);
    }

    @Override
    public int compare(File lhs, File rhs) {

        // This check runs before the direction swap, so directories stay first in descending sorts
        // too.
        if (lhs.isDirectory() && rhs.isFile()) return -1;
        if (lhs.isFile() && rhs.isDirectory()) return 1;
        return ascending
                ? comp(lhs, rhs)
                : comp(rhs, lhs);
    }

    protected abstract int comp(File lhs, File rhs);
}
