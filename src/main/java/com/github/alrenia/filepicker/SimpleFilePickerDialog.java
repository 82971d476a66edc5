package com.github.alrenia.filepicker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.github.alrenia.filepicker.comparator.FileNameComparator;

import java.io.File;
import java.util.Arrays;

/**
 * Folder picker: lists the folders under the start folder, sorted by name. A tap chooses the
 * folder and hands its path to the host's onResult under SELECTED_SINGLE_PATH.
 */
public class SimpleFilePickerDialog {

    public static final String SELECTED_SINGLE_PATH = "simpleListDialogselectedSinglePath";

    public enum CompositeMode {
        FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE
    }

    /**
     * Implemented by the activity that shows the picker and receives the choice.
     */
    public interface InteractionListenerString {
        void showListItemDialog(String title, String path, CompositeMode mode, String requestKey);

        boolean onResult(String requestKey, int which, Bundle extras);
    }

    private final String startPath;
    private String title;
    private String neut;

    private SimpleFilePickerDialog(String startPath) {
        this.startPath = startPath;
    }

    /**
     * Only FOLDER_ONLY_DIRECT_CHOICE_IMMEDIATE exists, so mode changes nothing.
     */
    public static SimpleFilePickerDialog build(String startPath, CompositeMode mode) {
        return new SimpleFilePickerDialog(startPath);
    }

    public SimpleFilePickerDialog title(String title) {
        this.title = title;
        return this;
    }

    /**
     * Text of the neutral button, which closes the picker without a choice.
     */
    public SimpleFilePickerDialog neut(String neut) {
        this.neut = neut;
        return this;
    }

    /**
     * The activity must implement InteractionListenerString.
     */
    public void show(final Activity activity, final String requestKey) {
        File[] folders = new File(startPath).listFiles(File::isDirectory);
        if (folders == null) {
            folders = new File[0];
        }
        Arrays.sort(folders, new FileNameComparator(true));
        final File[] list = folders;
        String[] names = new String[list.length];
        for (int i = 0; i < list.length; i++) {
            names[i] = list[i].getName();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle extras = new Bundle();
                        extras.putString(SELECTED_SINGLE_PATH, list[which].getAbsolutePath());
                        ((InteractionListenerString) activity).onResult(requestKey, DialogInterface.BUTTON_POSITIVE, extras);
                    }
                });
        if (neut != null) {
            builder.setNeutralButton(neut, null);
        }
        builder.show();
    }
}
